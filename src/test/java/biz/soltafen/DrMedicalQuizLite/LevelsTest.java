package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragPremium;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Records the type of every general notification posted while it is registered.
     */
    public static class Recorder {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(NotificationEvents.generalNotifEvent event) {
            events.add(event.getGeneralNotifEvent());
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts its own activity.
     */
    private final AppDriver app = new AppDriver();
    private final RealmCore store = new RealmCore(app.activity);
    private final Recorder bus = new Recorder();

    @After
    public void close() {
        BillingStandIn.setPaidForTests(false);
        // The default bus is shared by all tests, so the recorder must leave it.
        EventBus.getDefault().unregister(bus);
        app.controller.pause().stop().destroy();
    }

    private void openLevels(int subject) {
        app.tap(R.id.imageView_main_terminology).tap(subject);
        // Registered after the taps, so only events from the levels screen are recorded.
        EventBus.getDefault().register(bus);
    }

    private ImageView level(int n) {
        return (ImageView) app.find(buttonId(n));
    }

    /**
     * Looks up imageView_btn_levels_[n] by name; the result is 0 when no such id exists.
     */
    private int buttonId(int n) {
        return app.activity.getResources().getIdentifier("imageView_btn_levels_" + n, "id",
                app.activity.getPackageName());
    }

    private int art(int n) {
        // The drawable resource the button's image was made from.
        return shadowOf(level(n).getDrawable()).getCreatedFromResId();
    }

    /** Taps level n and tells whether it asked for the premium popup (else it loaded the game). */
    private boolean tapAsksPremium(int n) {
        // Checked first because performClick fires even on a disabled button.
        assertTrue("level " + n + " tappable", level(n).isEnabled());
        app.tap(buttonId(n));
        // FragPremium is shown under the tag "help_frag".
        boolean premium = app.dialog("help_frag") instanceof FragPremium;
        if (!premium) {
            // A level that loads stores its number and then posts load_game.
            assertEquals(n, app.prefs().getInt("sp_current_Level", 0));
            assertEquals("load_game", bus.events.get(bus.events.size() - 1));
        }
        return premium;
    }

    @Test
    public void newPlayerSeesLevelOnePlayableAndTheRestLocked() {
        openLevels(R.id.imageView_GameMenu_terminology);
        assertEquals(R.drawable.imgbtnplay, art(1));
        // The screen has 40 level buttons; Terminology uses 33 and the rest are hidden.
        for (int n = 2; n <= 33; n++) {
            assertEquals(R.drawable.imgbtnlocked, art(n));
            assertFalse(level(n).isEnabled());
        }
        for (int n = 34; n <= 40; n++) assertEquals(View.GONE, level(n).getVisibility());

        app.tap(R.id.linearLayout_levels_menu_btn_back).tap(R.id.imageView_GameMenu_physiology);
        // Physiology uses 20 of the buttons.
        assertEquals(View.VISIBLE, level(20).getVisibility());
        assertEquals(View.GONE, level(21).getVisibility());
    }

    @Test
    public void freeTerminologyLevelsLoadTheGameLaterOnesAskForPremium() {
        // Level 17 reached in game type 1; every level before it shows as completed. 16 is the
        // last free level and 17 the first that asks for premium.
        store.updateSettingsLevelNow(17, 1);
        openLevels(R.id.imageView_GameMenu_terminology);
        assertEquals(R.drawable.imgbtncompleted, art(16));

        assertTrue(tapAsksPremium(17));
        // A level that asks for premium stores no current level.
        assertEquals(0, app.prefs().getInt("sp_current_Level", 0));
        // imageView3 closes the premium popup.
        app.tap(R.id.imageView3);
        assertFalse(tapAsksPremium(16));
    }

    @Test
    public void otherSubjectsAskForPremiumUntilItIsBought() {
        openLevels(R.id.imageView_GameMenu_embryology);
        assertTrue(tapAsksPremium(1));

        BillingStandIn.setPaidForTests(true);
        // Buying dismisses the popup and rebuilds the levels screen behind it.
        app.tap(R.id.imageView_premium_btn_buy);
        assertNull(app.dialog("help_frag"));

        // The levels screen behind the popup is made again and sees the purchase at once.
        assertFalse(tapAsksPremium(1));
        // Embryology is game type 2, which opens the photo guess game.
        assertTrue(app.screen() instanceof GamePhotoGuessFragment);
    }

    @Test
    public void premiumPlayerSeesTheStepToTheNextLevel() {
        store.updateSettingsPremium(true);
        // Level 3 reached in game type 4.
        store.updateSettingsLevelNow(3, 4);
        app.tap(R.id.imageView_main_terminology);
        // The game menu clears the flag as it opens; a won round sets it again.
        app.prefs().edit().putBoolean("sp_animateNextLevel", true).commit();
        // Clicked without tap's one-second idle, so the state before the step can be seen.
        app.find(R.id.imageView_GameMenu_physiology).performClick();
        app.idle(100);
        // At 100 ms the step has not run yet.
        assertEquals(R.drawable.imgbtnplay, art(2));
        assertEquals(R.drawable.imgbtnlocked, art(3));
        assertFalse(app.prefs().getBoolean("sp_animateNextLevel", true));

        // 1.6 s in all, enough for the step to finish.
        app.idle(1500);
        assertEquals(R.drawable.imgbtncompleted, art(2));
        assertEquals(R.drawable.imgbtnplay, art(3));
        assertTrue(level(3).isEnabled());
    }

    @Test
    public void scoreCardShowsEachSubjectsShareAndTheirAverage() {
        // Arguments are level, score and game type.
        store.updateLevelsScoreForLevel(1, 1000, 1);
        store.updateLevelsScoreForLevel(2, 650, 1);
        store.updateLevelsScoreForLevel(1, 2100, 2);
        store.updateLevelsScoreForLevel(5, 1000, 3);
        store.updateLevelsScoreForLevel(1, 1800, 4);
        app.tap(R.id.imageView_main_score).idle(2000);

        // Sum of the subject's level scores over 33, 28, 37, 20 and 20; the total averages the five.
        int[] ids = {R.id.textView_Percent_Terminology, R.id.textView_Percent_Embryology,
                R.id.textView_Percent_Microbiology, R.id.textView_Percent_Physiology,
                R.id.textView_Percent_Histology, R.id.textView_score_total};
        // 1000 + 650 = 1650 and 1650 / 33 = 50; 2100 / 28 = 75; 1000 / 37 ≈ 27; 1800 / 20 = 90; no
        // Histology score gives 0. Total: (50 + 75 + 27 + 90 + 0) / 5 = 48.4, shown as 48.
        String[] shown = {"50%", "75%", "27%", "90%", "0%", "48%"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) app.find(ids[i])).getText().toString());
        }
    }
}
