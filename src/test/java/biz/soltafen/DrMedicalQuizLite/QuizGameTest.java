/*
 * Plays the multiple-choice quiz through the UI. openLevelOne walks from the main screen to a
 * subject's level 1. answer looks up the shown question in tb_questions_<table> for the stored
 * level and taps the right or a wrong choice. The tests check the summary dialog's texts, the
 * stored score and next level, the level icons and a question left to the timer. They also cover
 * the summary buttons' targets and a premium subject with its own questions and score percentages.
 */
package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
public class QuizGameTest {

    /**
     * The three answer views in the order A, B, C; answer taps the first whose text matches the
     * correct option, or does not match it.
     */
    private static final int[] ANSWERS = {R.id.textView_Ans_A, R.id.textView_Ans_B, R.id.textView_Ans_C};
    private AppDriver app;

    /** Ends the app, so its game Timer and EventBus subscription don't run on into later tests. */
    @After
    public void close() {
        BillingStandIn.setPaidForTests(false);
        if (app != null) app.controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** How opaque the view shows once its animation has run its course (1 = fully shown). */
    private static float shownAlpha(View v) {
        Transformation t = new Transformation();
        // getTransformation at the current uptime yields the animation's present alpha. With no
        // animation, t keeps its default alpha of 1, so the result is the view's own alpha; a view
        // at 1 fading halfway gives 0.5.
        if (v.getAnimation() != null) v.getAnimation().getTransformation(SystemClock.uptimeMillis(), t);
        return v.getAlpha() * t.getAlpha();
    }

    /** From the main screen (started if need be): the subject's level 1. */
    private void openLevelOne(int subject) {
        // Reuses a driver already built, as the histology test builds one first to buy premium.
        if (app == null) app = new AppDriver();
        // Idles between taps give each screen time to come up before the next tap.
        app.tap(R.id.imageView_main_terminology).idle(1000);
        app.tap(subject).idle(1500);
        app.tap(R.id.imageView_btn_levels_1).idle(1000);
    }

    /** Taps the right (or a wrong) answer to the question shown, found in tb_questions_<table>. */
    private void answer(int table, boolean right) {
        // The question is answered only once both its container and its text are fully shown, not
        // while they are still fading in.
        assertEquals(1f, shownAlpha(app.find(R.id.lL_Question_Container)) * shownAlpha(app.find(R.id.text_view_Question)), 0f);
        String shown = text(R.id.text_view_Question), correct = null;
        HelperDBDataSource data = new HelperDBDataSource(app.activity);
        data.open();
        // Questions are read for the level stored in sp_current_Level, so the helper works
        // unchanged on level 2.
        for (HelperDbTableConstants.QuizConstans q : data.getAllQuestions(app.prefs().getInt("sp_current_Level", 0), table)) {
            // The stored key A or B picks that option's text; any other key falls through to C.
            if (q.getQuestion().equals(shown)) correct = q.getAns().equals("A") ? q.getA() : q.getAns().equals("B") ? q.getB() : q.getC();
        }
        data.close();
        assertNotNull("not in tb_questions_" + table + ": " + shown, correct);
        for (int id : ANSWERS) {
            // When right is true this picks the first option equal to the correct text, and when
            // false the first one that differs; if none fits, nothing is tapped.
            if (text(id).equals(correct) == right) {
                // 3 s after the tap lets the answer's feedback and the next question, or the
                // summary, come up.
                app.tap(id).idle(3000);
                return;
            }
        }
    }

    private int image(int id) {
        // The resource id the button's drawable was created from, such as
        // R.drawable.imgbtncompleted.
        return shadowOf(((ImageView) app.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wonTerminologyRoundSavesScoreAndOpensLevelTwo() {
        openLevelOne(R.id.imageView_GameMenu_terminology);
        assertTrue(app.screen() instanceof GameQuizFragment);
        assertEquals("Level 1", text(R.id.textView_currentLevel));
        // Five right answers earn 100 points, which is 20 each, matching the score of 20 after one
        // right answer on level 2.
        for (int i = 0; i < 5; i++) answer(1, true);
        app.idle(3000);

        assertTrue(app.dialog("summary_frag") instanceof FragSummary);
        assertEquals("Welldone!", text(R.id.textView_summary_welldone_tryagain));
        assertEquals("You have earned 100 points", text(R.id.textView_summary_yourhaveearned));
        assertEquals("5 out of 5", text(R.id.textView_summary_out_of_number));
        RealmCore store = new RealmCore(app.activity);
        assertEquals(100, store.getLevelsScoreForLevel(1, 1));
        assertEquals(2, store.getSettingsNowLevel(1));

        // The right summary button on a won round opens the levels, where level 1 shows completed
        // and level 2 playable.
        app.tap(R.id.textView_summary_btn_right).idle(1500);
        assertTrue(app.screen() instanceof LevelsFragment);
        assertEquals(R.drawable.imgbtncompleted, image(R.id.imageView_btn_levels_1));
        assertEquals(R.drawable.imgbtnplay, image(R.id.imageView_btn_levels_2));
        app.tap(R.id.imageView_btn_levels_2).idle(1000);
        assertEquals("Level 2", text(R.id.textView_currentLevel));
        answer(1, true);
        assertEquals("20", text(R.id.textView_Score));
    }

    @Test
    public void failedRoundShowsTryAgainAndUnlocksNothing() {
        openLevelOne(R.id.imageView_GameMenu_terminology);
        // i < 2 makes the first two answers right and the last three wrong: 2 of 5 for 40 points
        // fails, while 3 of 5 passes in the timer test.
        for (int i = 0; i < 5; i++) answer(1, i < 2);
        app.idle(3000);

        assertEquals("Try Again!", text(R.id.textView_summary_welldone_tryagain));
        assertEquals("You have earned 40 points", text(R.id.textView_summary_yourhaveearned));
        assertEquals("2 out of 5", text(R.id.textView_summary_out_of_number));
        // The cup is hidden on a failed round, and the store keeps score 0 and level 1.
        assertEquals(View.GONE, app.find(R.id.imageView_summary_cup).getVisibility());
        RealmCore store = new RealmCore(app.activity);
        assertEquals(0, store.getLevelsScoreForLevel(1, 1));
        assertEquals(1, store.getSettingsNowLevel(1));
    }

    @Test
    public void questionLeftToTheTimerCountsAsWrong() throws Exception {
        openLevelOne(R.id.imageView_GameMenu_terminology);
        String first = text(R.id.text_view_Question);
        // The 30 s countdown ticks on a real Timer thread: wait real time, running the main looper.
        for (int i = 0; i < 400 && text(R.id.text_view_Question).equals(first); i++) {
            // Up to 400 turns of 100 ms, 40 s of real time, cover the 30 s countdown; the loop
            // stops as soon as the question text changes.
            Thread.sleep(100);
            app.idle(100);
        }
        assertNotEquals(first, text(R.id.text_view_Question));
        // The first indicator takes the same red that a wrong pick gives in TwisterGameTest.
        assertEquals(Color.parseColor("#ED6A6B"),
                ((GradientDrawable) app.find(R.id.textView_Indc_ans_1).getBackground()).getColor().getDefaultColor());
        app.idle(1000);
        // The four remaining questions: three right, then one wrong.
        for (int i = 0; i < 4; i++) answer(1, i < 3);
        app.idle(3000);

        // 3 right of 5 (60 points) still passes.
        assertEquals("Welldone!", text(R.id.textView_summary_welldone_tryagain));
        assertEquals("3 out of 5", text(R.id.textView_summary_out_of_number));
    }

    @Test
    public void summaryButtonsLeadToTheirScreens() {
        app = new AppDriver();
        // Sets game type 1 and level 1 directly, so the summary can be shown without playing a
        // round.
        app.prefs().edit().putInt("sp_game_type", 1).putInt("sp_current_Level", 1).commit();
        // Each row holds whether the round was completed, the button to tap, the label it must
        // show, and the screen it must open.
        Object[][] cases = {
                {true, R.id.textView_summary_btn_left, "Replay", GameQuizFragment.class},
                {true, R.id.textView_summary_btn_right, "Next", LevelsFragment.class},
                {false, R.id.textView_summary_btn_left, "Back", LevelsFragment.class},
                {false, R.id.textView_summary_btn_right, "Replay", GameQuizFragment.class},
                {true, R.id.textView_summary_scorecard, "Score card", ScoreFragment.class}};
        for (Object[] c : cases) {
            // sp_boolCompleted picks the button labels: Replay and Next for a completed round,
            // Back and Replay for a failed one.
            app.prefs().edit().putBoolean("sp_boolCompleted", (Boolean) c[0]).commit();
            new FragSummary().show(app.activity.getFragmentManager(), "summary_frag");
            app.idle(3000);
            assertEquals(c[2], text((Integer) c[1]));
            app.tap((Integer) c[1]);
            // Each button must close the summary dialog as well as change the screen.
            assertNull(app.dialog("summary_frag"));
            assertEquals(c[3], app.screen().getClass());
        }
        // The last case leaves the score screen open, and its arguments name To_Levels as where it
        // exits to.
        assertEquals("To_Levels", app.screen().getArguments().getString("exitTo"));
    }

    @Test
    public void histologyAfterPremiumPurchasePlaysItsOwnQuestions() {
        // Set before the driver is built and before the buy tap, so the purchase completes.
        BillingStandIn.setPaidForTests(true);
        app = new AppDriver();
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion)
                .tap(R.id.imageView_premium_btn_buy).tap(R.id.textView_title_main_backStopper);
        openLevelOne(R.id.imageView_GameMenu_histology);
        // Histology's questions come from tb_questions_5; its progress is stored under 5, while
        // Terminology's stays at 1.
        for (int i = 0; i < 5; i++) answer(5, true);
        app.idle(3000);

        assertEquals("5 out of 5", text(R.id.textView_summary_out_of_number));
        RealmCore store = new RealmCore(app.activity);
        assertEquals(2, store.getSettingsNowLevel(5));
        assertEquals(1, store.getSettingsNowLevel(1));
        app.tap(R.id.textView_summary_btn_right).idle(1500);
        assertEquals(R.drawable.imgbtncompleted, image(R.id.imageView_btn_levels_1));
        assertEquals(R.drawable.imgbtnplay, image(R.id.imageView_btn_levels_2));

        // The round's 100 points over Histology's 20 levels, and the average of the five subjects.
        app.tap(R.id.linearLayout_levels_menu_btn_back).tap(R.id.linearLayout_game_menu_btn_back);
        app.tap(R.id.imageView_main_score).idle(2000);
        // 5% is 100 of 2000 possible points (20 levels of 100); the total is (5 + 0 + 0 + 0 + 0) /
        // 5 = 1%.
        assertEquals("5%", text(R.id.textView_Percent_Histology));
        assertEquals("1%", text(R.id.textView_score_total));
    }
}
