/*
 * Plays the spelling game on Physiology level 1 after buying premium. The static helpers open the
 * level and read tb_twister for level 1 to tell which of the two shown spellings is right. They
 * also read the color of an answer indicator. One test wins with five right spellings. The other
 * checks that a wrong pick scores nothing, that the first bomb answers right for 20 points, and
 * that time running out ends the round with the answers given so far.
 */
package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
public class TwisterGameTest {

    private AppDriver app;

    @After
    public void close() {
        BillingStandIn.setPaidForTests(false);
        if (app != null) app.controller.pause().stop().destroy();
    }

    /** Buys premium in Settings, then opens Physiology level 1 from the main screen. */
    static AppDriver startPhysiologyLevel1() {
        AppDriver app = new AppDriver();
        BillingStandIn.setPaidForTests(true);
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion)
                .tap(R.id.imageView_premium_btn_buy).tap(R.id.textView_title_main_backStopper);
        app.tap(R.id.imageView_main_terminology).tap(R.id.imageView_GameMenu_physiology)
                .tap(R.id.imageView_btn_levels_1);
        assertTrue(app.screen() instanceof GameTwisterFragment);
        return app;
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The spelling shown that tb_twister marks right for level 1. */
    static int rightSpelling(AppDriver app) {
        HelperDBDataSource db = new HelperDBDataSource(app.activity);
        db.open();
        // A set of the lowercased right spellings; level 1 must have five distinct ones.
        Set<String> rights = new HashSet<>();
        for (HelperDbTableConstants.TwisterConstans t : db.getAllTwisters(1)) {
            rights.add((t.getAns().equals("A") ? t.getAnsa() : t.getAnsb()).toLowerCase());
        }
        db.close();
        assertEquals(5, rights.size());
        // If option A's text is in the set A is taken as right, otherwise B; A's text is compared
        // without lowering its case.
        return rights.contains(text(app, R.id.textView_Twister_A))
                ? R.id.textView_Twister_A : R.id.textView_Twister_B;
    }

    static int indicatorColor(AppDriver app, int id) {
        return ((GradientDrawable) app.find(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void fiveRightSpellingsWinTheRoundAndUnlockLevel2() {
        app = startPhysiologyLevel1();
        assertEquals("Select the correct spelling", text(app, R.id.textView_Twister_heading));

        for (int i = 0; i < 5; i++) {
            // 2.5 s after each tap lets the answer finish and the next pair come up.
            app.tap(rightSpelling(app)).idle(2500);
        }

        assertTrue(app.dialog("summary_frag") instanceof FragSummary);
        assertEquals("5 out of 5", text(app, R.id.textView_summary_out_of_number));
        RealmCore realm = new RealmCore(app.activity);
        assertEquals(100, realm.getLevelsScoreForLevel(1, 4));
        assertEquals(2, realm.getSettingsNowLevel(4));
    }

    @Test
    public void wrongCountsWrongBombAnswersRightAndTimeUpEndsWithWhatWasAnswered() throws Exception {
        app = startPhysiologyLevel1();

        int right = rightSpelling(app);
        // Taps whichever option is not the right one.
        app.tap(right == R.id.textView_Twister_A ? R.id.textView_Twister_B : R.id.textView_Twister_A).idle(2500);
        assertEquals("0", text(app, R.id.textView_Score));
        assertEquals(Color.parseColor("#ED6A6B"), indicatorColor(app, R.id.textView_Indc_ans_1));

        // The first bomb answers right: the score goes from 0 to 20 and the second indicator turns
        // #45C7A9.
        app.tap(R.id.LinearLayout__Quiz_bomb1).idle(2500);
        assertEquals("20", text(app, R.id.textView_Score));
        assertEquals(Color.parseColor("#45C7A9"), indicatorColor(app, R.id.textView_Indc_ans_2));
        app.tap(rightSpelling(app)).idle(2500);

        // The round's Timer counts real seconds: answer at 44 and let time run out while that
        // answer's animations still wait.
        ProgressBar bar = (ProgressBar) app.find(R.id.barTimer);
        // A 60 s real-time limit ends both waits even if the bar stops short.
        long end = System.currentTimeMillis() + 60000;
        // Waits until the timer bar reaches 44, then answers the fourth question right.
        while (bar.getProgress() < 44 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            app.idle(100);
        }
        app.find(rightSpelling(app)).performClick();
        // Records the spelling shown just after that answer, to check it is still shown once the
        // round has ended.
        String lastShown = text(app, R.id.textView_Twister_A);
        while (bar.getProgress() < 45 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            app.idle(0);
        }
        app.idle(3000);
        assertTrue(app.dialog("summary_frag") instanceof FragSummary);
        // Wrong, bomb, right, then the answer given at 44 make 3 right of 5 and 60 points, which
        // still passes and opens level 2.
        assertEquals("3 out of 5", text(app, R.id.textView_summary_out_of_number));
        // No further question came up: option A still shows the spelling from the moment of the
        // last answer.
        assertEquals(lastShown, text(app, R.id.textView_Twister_A));
        assertEquals(60, new RealmCore(app.activity).getLevelsScoreForLevel(1, 4));
        assertEquals(2, new RealmCore(app.activity).getSettingsNowLevel(4));
    }
}
