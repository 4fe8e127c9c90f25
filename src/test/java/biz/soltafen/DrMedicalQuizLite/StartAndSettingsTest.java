/*
 * Checks the start screen and the settings popups. A fresh start shows the main screen with 450
 * coins and no premium. Settings toggles music and sends rate and share intents, and help loads
 * its page. Premium is bought only when the store answers paid. Each test builds its own driver,
 * and the After method only resets the paid flag so that tests setting it do not leave it set.
 */
package biz.soltafen.DrMedicalQuizLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import biz.soltafen.DrMedicalQuizLite.popups.FragHelp;
import biz.soltafen.DrMedicalQuizLite.popups.FragPremium;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {

    @After
    public void unpaid() {
        BillingStandIn.setPaidForTests(false);
    }

    @Test
    public void startShowsMainScreenOnSeededStore() {
        AppDriver app = new AppDriver();

        assertTrue(app.screen() instanceof MainFragment);
        assertTrue(app.find(R.id.imageView_main_terminology).isShown());
        // Startup stores the display width in preferences as sp_Screen_Width.
        assertEquals(app.activity.getResources().getDisplayMetrics().widthPixels,
                app.prefs().getInt("sp_Screen_Width", 0));
        assertEquals(450, new RealmCore(app.activity).getSettingsCoins());
        assertFalse(new RealmCore(app.activity).getSettingsPremium());
    }

    @Test
    public void settingsTogglesMusicAndSendsRateAndShare() {
        AppDriver app = new AppDriver();
        app.tap(R.id.linearLayout_main_btn_backSettings);

        // Music starts on; the defaults passed to getBoolean, false here and true after the
        // toggle, make each check fail if the key is missing.
        assertTrue(app.prefs().getBoolean("sp_Sounds_Music", false));
        app.tap(R.id.toggleButton_Music);
        assertFalse(app.prefs().getBoolean("sp_Sounds_Music", true));

        app.tap(R.id.textView_Settings_Rate);
        // getNextStartedActivity takes the rate intent off the list, so the share check reads its
        // own intent.
        Intent rate = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        app.tap(R.id.textView_Settings_share);
        Intent share = Shadows.shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so the
        // next rate tap fails and the app shows its toast.
        Shadows.shadowOf(app.activity.getApplication()).checkActivities(true);
        app.tap(R.id.textView_Settings_Rate);
        assertEquals("No app store is installed to rate the app.", ShadowToast.getTextOfLatestToast());

        // The back stopper closes the settings dialog.
        app.tap(R.id.textView_title_main_backStopper);
        assertNull(app.dialog("enter_settings_frag"));
    }

    @Test
    public void helpShowsAndCloses() {
        AppDriver app = new AppDriver();
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView__Settings_Help);

        assertTrue(app.dialog("help_frag") instanceof FragHelp);
        WebView help = (WebView) app.find(R.id.webView_help);
        // The help WebView loads help.html from the app's assets.
        assertEquals("file:///android_asset/help.html", Shadows.shadowOf(help).getLastLoadedUrl());
        app.tap(R.id.textView_help_close);
        assertNull(app.dialog("help_frag"));
    }

    @Test
    public void premiumStaysUnpaidUntilTheStoreAnswersPaid() {
        AppDriver app = new AppDriver();
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion);
        assertTrue(app.dialog("Pro_frag") instanceof FragPremium);

        // Unpaid, the buy tap leaves premium false, shows a toast and keeps the dialog open.
        app.tap(R.id.imageView_premium_btn_buy);
        assertFalse(new RealmCore(app.activity).getSettingsPremium());
        assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.dialog("Pro_frag"));

        BillingStandIn.setPaidForTests(true);
        // Paid, the same tap sets premium and closes the dialog; opening Pro again then only shows
        // a toast.
        app.tap(R.id.imageView_premium_btn_buy);
        assertTrue(new RealmCore(app.activity).getSettingsPremium());
        assertNull(app.dialog("Pro_frag"));

        app.tap(R.id.textView_Settings_ProVersion);
        assertEquals("You are using premium version!", ShadowToast.getTextOfLatestToast());
    }
}
