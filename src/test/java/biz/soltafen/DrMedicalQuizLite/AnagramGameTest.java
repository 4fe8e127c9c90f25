package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
public class AnagramGameTest {

    /**
     * The anagram screen uses the photo-guess layout ids for its twelve letter keys.
     */
    private static final int[] KEYS = {R.id.textView_PhotoGuess_Key0, R.id.textView_PhotoGuess_Key1,
            R.id.textView_PhotoGuess_Key2, R.id.textView_PhotoGuess_Key3, R.id.textView_PhotoGuess_Key4,
            R.id.textView_PhotoGuess_Key5, R.id.textView_PhotoGuess_Key6, R.id.textView_PhotoGuess_Key7,
            R.id.textView_PhotoGuess_Key8, R.id.textView_PhotoGuess_Key9, R.id.textView_PhotoGuess_Key10,
            R.id.textView_PhotoGuess_Key11};
    /**
     * The answer slots, in order; a tapped letter lands in the first empty one.
     */
    private static final int[] BLOCKS = {R.id.textView_block_1, R.id.textView_block_2, R.id.textView_block_3,
            R.id.textView_block_4, R.id.textView_block_5, R.id.textView_block_6, R.id.textView_block_7,
            R.id.textView_block_8, R.id.textView_block_9, R.id.textView_block_10, R.id.textView_block_11,
            R.id.textView_block_12};
    /**
     * Each tap places one right letter and costs one coin.
     */
    private static final int HINT = R.id.LinearLayout__PhotoGuess_bomb1;

    private AppDriver app;
    private RealmCore store;

    /** Buys premium (Microbiology is premium-only), then opens Microbiology level 1. */
    @Before
    public void openMicrobiologyLevel1() {
        app = new AppDriver();
        store = new RealmCore(app.activity);
        // Must be set before the buy tap, since the buy button asks BillingStandIn.purchase.
        BillingStandIn.setPaidForTests(true);
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion)
                .tap(R.id.imageView_premium_btn_buy).tap(R.id.textView_title_main_backStopper);
        // MainActivity opens the anagram game for game type 3. The extra second lets the first
        // question load.
        app.tap(R.id.imageView_main_terminology).tap(R.id.imageView_GameMenu_microbiology)
                .tap(R.id.imageView_btn_levels_1).idle(1000);
        assertTrue(app.screen() instanceof GameAnagramFragment);
    }

    @After
    public void close() {
        // The flag is static and would otherwise carry over into the next test.
        BillingStandIn.setPaidForTests(false);
        // Stopping the activity also unregisters it from the default bus.
        app.controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The shown question's word, found in level 1's data by the hint text on the screen. */
    private String word() {
        // Assumes level 1 has a question with the shown hint; with no match, word stays null and
        // the replace below throws.
        HelperDBDataSource data = new HelperDBDataSource(app.activity);
        data.open();
        String word = null;
        for (HelperDbTableConstants.AnagramConstans q : data.getAllAnagmas(1)) {
            if (q.getHinttext().equals(text(R.id.textView_Anagram_HintText))) word = q.getWord();
        }
        data.close();
        // Spaces dropped and lower-cased so that each character matches a key's text.
        return word.replace(" ", "").toLowerCase();
    }

    /** Taps, for each letter, a key still showing it. */
    private void spell(String letters) {
        for (char c : letters.toCharArray()) {
            for (int key : KEYS) {
                // A key at full alpha is still unused. The break makes each letter take one key,
                // so a repeated letter needs a second key showing it.
                if (app.find(key).getAlpha() == 1f && text(key).equals(String.valueOf(c))) {
                    app.tap(key);
                    break;
                }
            }
        }
    }

    private void submit() {
        // Three more seconds, so that what the submit starts has finished before the next question
        // is read.
        app.tap(R.id.textView_PhotosGuess_SubmitText).idle(3000);
    }

    private int keysLeft() {
        int n = 0;
        for (int key : KEYS) if (app.find(key).getAlpha() == 1f) n++;
        return n;
    }

    private int blocksFilled() {
        int n = 0;
        for (int block : BLOCKS) if (!text(block).isEmpty()) n++;
        return n;
    }

    @Test
    public void wonRoundSavesScoreAndUnlocksLevel2() {
        // A round is three questions.
        for (int q = 0; q < 3; q++) {
            spell(word());
            submit();
        }
        // Three right answers at 33 points each: 3 × 33 = 99.
        assertEquals("99", text(R.id.textView_Score));
        assertTrue(app.dialog("summary_frag") instanceof FragSummary);
        assertEquals("completed", app.prefs().getString("sp_Game_status", ""));
        // Level 1 of game type 3.
        assertEquals(99, store.getLevelsScoreForLevel(1, 3));
        // The won round unlocks level 2.
        assertEquals(2, store.getSettingsNowLevel(3));
    }

    @Test
    public void wrongWordCountsWrongAndFailsTheRound() {
        String word = word();
        // The word turned by one letter, e.g. "cell" gives "ellc". A word made of one repeated
        // letter would stay the same and still count as right.
        spell(word.substring(1) + word.charAt(0));
        submit();
        // The wrong answer adds no points.
        assertEquals("0", text(R.id.textView_Score));
        for (int q = 1; q < 3; q++) {
            spell(word());
            submit();
        }
        assertEquals("failed", app.prefs().getString("sp_Game_status", ""));
        // The two right answers still make 2 × 33 = 66, yet the round counts as failed, saves no
        // level score and unlocks nothing.
        assertEquals(66, app.prefs().getInt("sp_Completed_Score_save_GrantScore", 0));
        assertEquals(0, store.getLevelsScoreForLevel(1, 3));
        assertEquals(1, store.getSettingsNowLevel(3));
    }

    @Test
    public void hintPlacesARightLetterAndCostsACoin() {
        // A new player starts with 450 coins.
        assertEquals("450", text(R.id.textView_Coins));
        String word = word();
        app.tap(HINT);
        assertEquals(1, blocksFilled());
        for (int b = 0; b < word.length(); b++) {
            // Any filled block holds the word's letter at that same position.
            if (!text(BLOCKS[b]).isEmpty()) assertEquals(String.valueOf(word.charAt(b)), text(BLOCKS[b]));
        }
        assertEquals("449", text(R.id.textView_Coins));
        // The spent coin is saved in the store, not only shown.
        assertEquals(449, store.getSettingsCoins());
    }

    @Test
    public void tappedBlockAndResetGiveLettersBack() {
        // A key tapped again while it flies fills one block, the first.
        app.find(KEYS[0]).performClick();
        app.tap(KEYS[0]);
        // The second tap did not fill a second block.
        assertEquals(text(KEYS[0]), text(BLOCKS[0]));
        assertEquals(1, blocksFilled());
        // Tapping the filled block gives its letter back, so all twelve keys are free again.
        app.tap(BLOCKS[0]);

        spell(word().substring(0, 2));
        // Two letters spelled: 12 − 2 = 10 keys left.
        assertEquals(10, keysLeft());
        // Emptying a block gives its letter back to its key: 10 + 1 = 11.
        app.tap(BLOCKS[1]);
        assertEquals("", text(BLOCKS[1]));
        assertEquals(1, blocksFilled());
        assertEquals(11, keysLeft());

        app.tap(HINT);
        for (int key : KEYS) {
            // blocksFilled is checked on each pass, so the tapping stops at three filled blocks.
            if (app.find(key).getAlpha() == 1f && blocksFilled() < 3) app.tap(key);
        }
        assertEquals(3, blocksFilled());
        app.tap(R.id.imageView_photoGuess_resetimg);
        // One block stays filled after the reset and one key stays used: 12 − 1 = 11.
        assertEquals(1, blocksFilled());
        assertEquals(11, keysLeft());
    }
}
