/*
 * Drives the app from the main screen to the game menu, a subject's levels, the score screen and
 * the discover screen. It taps back buttons and checks which fragment app.screen() reports after
 * each step. The score test also posts the general notification event itself on the default
 * EventBus. It then checks that the score screen's back button returns to the screen that opened
 * it.
 */
package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own driver
     * that starts at the main screen.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void close() {
        // Runs the activity through its remaining lifecycle steps in order after every test.
        app.controller.pause().stop().destroy();
    }

    @Test
    public void gameMenuToSubjectLevelsAndBackToMain() {
        // A second main button tapped while the screen is leaving changes nothing.
        app.find(R.id.imageView_main_terminology).performClick();
        // The terminology button was clicked without idling, so this tap reaches the score button
        // while the main screen is still leaving.
        app.tap(R.id.imageView_main_score);
        assertTrue(app.screen() instanceof MenuGamesFragment);

        app.tap(R.id.imageView_GameMenu_microbiology);
        assertTrue(app.screen() instanceof LevelsFragment);
        // The default 0 passed to getInt would show if choosing Microbiology stored nothing under
        // sp_game_type.
        assertEquals(3, app.prefs().getInt("sp_game_type", 0));
        assertEquals("Microbiology", ((TextView) app.find(R.id.textView_levels_game_title)).getText());

        app.tap(R.id.linearLayout_levels_menu_btn_back);
        assertTrue(app.screen() instanceof MenuGamesFragment);
        app.tap(R.id.linearLayout_game_menu_btn_back);
        assertTrue(app.screen() instanceof MainFragment);
    }

    @Test
    public void scoreCardReturnsWhereItWasOpenedFrom() {
        app.tap(R.id.imageView_main_score);
        assertTrue(app.screen() instanceof ScoreFragment);
        app.tap(R.id.linearLayout_levels_menu_btn_back);
        assertTrue(app.screen() instanceof MainFragment);

        // As FragSummary's score card does at the end of a round.
        app.tap(R.id.imageView_main_terminology).tap(R.id.imageView_GameMenu_terminology);
        // The event is posted while a subject's levels screen is showing, so going back must
        // return there rather than to the main screen.
        EventBus.getDefault().post(new NotificationEvents().new generalNotifEvent("To_ScoreFromGame"));
        app.idle(1000);
        assertTrue(app.screen() instanceof ScoreFragment);
        app.tap(R.id.linearLayout_levels_menu_btn_back);
        assertTrue(app.screen() instanceof LevelsFragment);
    }

    @Test
    public void discoverAndBack() {
        app.tap(R.id.imageView_main_discover);
        assertTrue(app.screen() instanceof DiscoverFragment);
        app.tap(R.id.linearLayout_levels_menu_btn_back);
        assertTrue(app.screen() instanceof MainFragment);
    }
}
