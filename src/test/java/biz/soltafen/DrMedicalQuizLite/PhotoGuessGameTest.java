/*
 * Plays the photo-guess game on Embryology level 1 through the UI, after buying premium with the
 * store set to answer paid. The helpers read the twelve letter keys and find the level-1 question
 * whose letters match them. They then tap keys to spell that word, or a wrong ordering of it. The
 * tests check the saved score and next level, the game-status preferences, the one-coin hint and
 * what revealing image tiles costs.
 */
package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
public class PhotoGuessGameTest {

    private AppDriver app;

    @After
    public void close() {
        // Reset after every test so that a paid store answer does not carry into later tests.
        BillingStandIn.setPaidForTests(false);
        if (app != null) app.controller.pause().stop().destroy();
    }

    /** Buys premium (Embryology is premium-only), sets the coins, then opens Embryology level 1. */
    private void openLevel1(int coins) {
        app = new AppDriver();
        // Set before the buy tap, because buying only marks premium when the store answers paid,
        // as StartAndSettingsTest shows.
        BillingStandIn.setPaidForTests(true);
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion)
                .tap(R.id.imageView_premium_btn_buy).tap(R.id.textView_title_main_backStopper);
        // Coins are set after the purchase and before the level opens, so the game screen shows
        // this count; 9 in the reveal test shows as "9".
        new RealmCore(app.activity).updateSettingsCoins(coins);
        app.tap(R.id.imageView_main_terminology).tap(R.id.imageView_GameMenu_embryology)
                .tap(R.id.imageView_btn_levels_1);
        assertTrue(app.screen() instanceof GamePhotoGuessFragment);
    }

    private TextView view(String name) {
        // Looks an id up by its resource name, so loops can build names such as
        // textView_PhotoGuess_Key0 through Key11.
        return (TextView) app.find(app.activity.getResources().getIdentifier(name, "id", app.activity.getPackageName()));
    }

    /** The shown question's word: the level-1 row whose letters are on the keys. */
    private String shownWord() {
        // Sorting the key letters gives the same array whatever order the keys show them in.
        char[] keys = new char[12];
        for (int i = 0; i < 12; i++) keys[i] = view("textView_PhotoGuess_Key" + i).getText().charAt(0);
        Arrays.sort(keys);
        HelperDBDataSource db = new HelperDBDataSource(app.activity);
        db.open();
        String word = null;
        for (HelperDbTableConstants.PhotoConstans q : db.getAllPhotoGuessQs(1)) {
            // Whitespace is stripped and the case folded, so letters "Ab C" become "abc" before
            // sorting; a match needs the same characters with the same counts as the keys.
            char[] letters = q.getLetters().replaceAll("\\s", "").toLowerCase().toCharArray();
            Arrays.sort(letters);
            // If several rows match, the last one wins; if none matches, word stays null and the
            // assertion below fails.
            if (Arrays.equals(letters, keys)) word = q.getWord().replaceAll("\\s", "").toLowerCase();
        }
        db.close();
        assertNotNull("a level-1 question has the shown letters", word);
        return word;
    }

    /** Taps, letter by letter, a key not used yet that shows the letter, then submits. */
    private void answer(String word) {
        // used stops one key from being tapped twice when the word repeats a letter; for "ada",
        // the second a goes to another key that shows a.
        boolean[] used = new boolean[12];
        for (char c : word.toCharArray()) {
            for (int i = 0; i < 12; i++) {
                TextView key = view("textView_PhotoGuess_Key" + i);
                if (!used[i] && key.getText().charAt(0) == c) {
                    used[i] = true;
                    key.performClick();
                    // A short idle lets each key tap be handled before the next.
                    app.idle(300);
                    break;
                }
            }
        }
        // Idles 3 s after submitting so that the next question or the summary is up before the
        // caller reads the keys again.
        app.tap(R.id.textView_PhotosGuess_SubmitText).idle(3000);
    }

    @Test
    public void wonRoundSavesScoreAndUnlocksLevel2() {
        openLevel1(450);
        answer(shownWord());
        // The second answer reads the keys again, because the first submit brought up a new
        // question.
        answer(shownWord());

        RealmCore store = new RealmCore(app.activity);
        // In this run two right answers end a won round: the level stores 100 and the next level
        // becomes 2.
        assertEquals(100, store.getLevelsScoreForLevel(1, 2));
        assertEquals(2, store.getSettingsNowLevel(2));
        assertEquals("100", view("textView_Score").getText().toString());
        assertEquals("completed", app.prefs().getString("sp_Game_status", ""));
        assertNotNull(app.dialog("summary_frag"));
    }

    @Test
    public void wrongWordCountsWrongAndFailsTheRound() {
        openLevel1(450);
        String word = shownWord();
        // Moving the first letter to the end ("cell" to "ellc") uses the same keys but is wrong
        // for any word whose letters are not all the same.
        answer(word.substring(1) + word.charAt(0));
        answer(shownWord());

        assertEquals("failed", app.prefs().getString("sp_Game_status", ""));
        // A failed round still writes 50 as the grant score in preferences, while the store keeps
        // 0 and level 1.
        assertEquals(50, app.prefs().getInt("sp_Completed_Score_save_GrantScore", 0));
        assertEquals(0, new RealmCore(app.activity).getLevelsScoreForLevel(1, 2));
        assertEquals(1, new RealmCore(app.activity).getSettingsNowLevel(2));
    }

    @Test
    public void aKeyTappedAgainWhileItFliesFillsOneBlock() {
        openLevel1(450);
        // The first click gets no idle, so the driver's tap reaches Key0 again before the first
        // has settled; only block 1 may fill.
        view("textView_PhotoGuess_Key0").performClick();
        app.tap(R.id.textView_PhotoGuess_Key0);
        assertEquals(view("textView_PhotoGuess_Key0").getText().toString(), view("textView_block_1").getText().toString());
        assertEquals("", view("textView_block_2").getText().toString());
    }

    @Test
    public void hintPlacesARightLetterForOneCoin() {
        openLevel1(450);
        String word = shownWord();
        // The first bomb is the hint: it costs one coin (450 to 449) and puts exactly one letter
        // into the block at that letter's position in the word.
        app.tap(R.id.LinearLayout__PhotoGuess_bomb1);

        int filled = 0;
        for (int i = 0; i < word.length(); i++) {
            String text = view("textView_block_" + (i + 1)).getText().toString();
            if (!text.isEmpty()) {
                assertEquals(String.valueOf(word.charAt(i)), text);
                filled++;
            }
        }
        assertEquals(1, filled);
        assertEquals(449, new RealmCore(app.activity).getSettingsCoins());
        assertEquals("449", view("textView_Coins").getText().toString());
    }

    @Test
    public void eightFreeRevealsThenFiveBoughtThenTooFewCoins() {
        // With 9 coins, tiles 0–7 open free and tile 8 asks to pay 5 (9 to 4), which opens 8–12;
        // tile 13 then finds 4 coins too few.
        openLevel1(9);
        assertEquals("9", view("textView_Coins").getText().toString());
        for (int i = 0; i < 8; i++) app.tap(view("textView_Img_RevealBtn_" + i).getId());
        // Alpha 0 means the reveal button has been cleared; alpha 1 means it is still in place.
        assertEquals(0f, view("textView_Img_RevealBtn_7").getAlpha(), 0);

        app.tap(view("textView_Img_RevealBtn_8").getId());
        assertEquals(1f, view("textView_Img_RevealBtn_8").getAlpha(), 0);
        // Tile 8 shows a confirm dialog instead of revealing, and pressing its positive button
        // pays.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle(500);
        assertEquals(4, new RealmCore(app.activity).getSettingsCoins());
        assertEquals("4", view("textView_Coins").getText().toString());

        for (int i = 8; i < 13; i++) app.tap(view("textView_Img_RevealBtn_" + i).getId());
        // Tile 12 ending at alpha 0 shows that the one purchase covered tiles 8 through 12.
        assertEquals(0f, view("textView_Img_RevealBtn_12").getAlpha(), 0);
        app.tap(view("textView_Img_RevealBtn_13").getId());
        assertEquals(1f, view("textView_Img_RevealBtn_13").getAlpha(), 0);
        assertEquals("You do not have enough coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, new RealmCore(app.activity).getSettingsCoins());
    }
}
