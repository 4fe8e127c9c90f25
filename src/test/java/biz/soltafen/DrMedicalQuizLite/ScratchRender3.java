package biz.soltafen.DrMedicalQuizLite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchRender3 {
    static void shot(AppDriver app, String name) throws Exception {
        View v = app.activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/h3/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void render() throws Exception {
        AppDriver app = new AppDriver();
        RealmCore rc = new RealmCore(app.activity);
        rc.updateSettingsLevelNow(5, 1);
        rc.updateLevelsScoreForLevel(1, 1650, 1);
        rc.updateLevelsScoreForLevel(1, 2100, 2);
        rc.updateLevelsScoreForLevel(2, 1000, 3);
        rc.updateLevelsScoreForLevel(1, 1800, 4);
        app.tap(R.id.linearlayout_main_btn_game); app.idle(1000);
        shot(app, "gamemenu");
        app.tap(R.id.imageView_GameMenu_terminology); app.idle(2000);
        shot(app, "levels_term");
        app.tap(R.id.linearLayout_levels_menu_btn_back).tap(R.id.imageView_GameMenu_histology); app.idle(2000);
        shot(app, "levels_hist");
        app.tap(R.id.linearLayout_levels_menu_btn_back).tap(R.id.linearLayout_game_menu_btn_back);
        app.tap(R.id.linearlayout_main_btn_score); app.idle(3000);
        shot(app, "score");
        app.tap(R.id.linearLayout_levels_menu_btn_back).tap(R.id.linearlayout_main_btn_discover); app.idle(1000);
        shot(app, "discover");
    }
}
