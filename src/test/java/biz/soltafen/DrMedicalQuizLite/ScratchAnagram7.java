package biz.soltafen.DrMedicalQuizLite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.List;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchAnagram7 {
    static void shot(AppDriver app, String name) throws Exception {
        View v = app.activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h7/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
    static final int[] KEYS = {R.id.textView_PhotoGuess_Key0, R.id.textView_PhotoGuess_Key1, R.id.textView_PhotoGuess_Key2,
        R.id.textView_PhotoGuess_Key3, R.id.textView_PhotoGuess_Key4, R.id.textView_PhotoGuess_Key5, R.id.textView_PhotoGuess_Key6,
        R.id.textView_PhotoGuess_Key7, R.id.textView_PhotoGuess_Key8, R.id.textView_PhotoGuess_Key9, R.id.textView_PhotoGuess_Key10,
        R.id.textView_PhotoGuess_Key11};

    String word(AppDriver app) {
        HelperDBDataSource ds = new HelperDBDataSource(app.activity);
        ds.open();
        List<HelperDbTableConstants.AnagramConstans> qs = ds.getAllAnagmas(1);
        ds.close();
        String hint = ((TextView) app.find(R.id.textView_Anagram_HintText)).getText().toString();
        for (HelperDbTableConstants.AnagramConstans q : qs) if (q.getHinttext().equals(hint)) return q.getWord().toLowerCase();
        throw new AssertionError(hint);
    }
    void spell(AppDriver app, String w) {
        boolean[] used = new boolean[12];
        for (char c : w.replace(" ", "").toCharArray()) {
            for (int k = 0; k < 12; k++) {
                TextView key = (TextView) app.find(KEYS[k]);
                if (!used[k] && key.getAlpha() > 0.5f && key.getText().toString().equals("" + c)) { used[k] = true; app.tap(KEYS[k]); break; }
            }
        }
    }

    @Test
    public void render() throws Exception {
        AppDriver app = new AppDriver();
        BillingStandIn.setPaidForTests(true);
        app.tap(R.id.linearLayout_main_btn_backSettings).tap(R.id.textView_Settings_ProVersion).tap(R.id.imageView_premium_btn_buy);
        app.tap(R.id.textView_title_main_backStopper);
        System.out.println("S1 " + app.screen()+" "+app.dialog("enter_settings_frag")); shot(app,"main");
        app.tap(R.id.imageView_main_terminology);
        System.out.println("S2 " + app.screen()); shot(app,"menu");
        app.tap(R.id.imageView_GameMenu_microbiology);
        shot(app, "levels");
        app.tap(R.id.imageView_btn_levels_1); app.idle(2000);
        System.out.println("SCREEN " + app.screen());
        shot(app, "game0");
        String w = word(app);
        System.out.println("WORD " + w + " coins " + ((TextView) app.find(R.id.textView_Coins)).getText());
        spell(app, w.substring(0, 3));
        shot(app, "game_partial");
        app.tap(R.id.LinearLayout__PhotoGuess_bomb1); app.idle(1000);
        shot(app, "game_hint");
        System.out.println("coins " + ((TextView) app.find(R.id.textView_Coins)).getText() + " store " + new RealmCore(app.activity).getSettingsCoins());
        app.tap(R.id.imageView_photoGuess_resetimg);
        shot(app, "game_reset");
        for (int q = 0; q < 3; q++) {
            w = word(app);
            System.out.println("WORD " + w);
            app.tap(R.id.imageView_photoGuess_resetimg);
            // spell the letters not locked: simpler to just spell full word after reset when no hint locked
            spell(app, w);
            shot(app, "q" + q);
            app.tap(R.id.textView_PhotosGuess_SubmitText); app.idle(3000);
        }
        app.idle(3000);
        shot(app, "summary");
        RealmCore rc = new RealmCore(app.activity);
        System.out.println("score " + rc.getLevelsScoreForLevel(1, 3) + " now " + rc.getSettingsNowLevel(3) + " status " + app.prefs().getString("sp_Game_status", ""));
        BillingStandIn.setPaidForTests(false);
    }
}
