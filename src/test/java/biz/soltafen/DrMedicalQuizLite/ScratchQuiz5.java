package biz.soltafen.DrMedicalQuizLite;

import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchQuiz5 {
    static void shot(View v, String name) throws Exception {
        java.lang.reflect.Field f = View.class.getDeclaredField("mAttachInfo"); f.setAccessible(true);
        Object ai = f.get(v);
        java.lang.reflect.Field t = ai.getClass().getDeclaredField("mDrawingTime"); t.setAccessible(true);
        t.setLong(ai, android.os.SystemClock.uptimeMillis());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/q5/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    String right(AppDriver app) {
        String q = ((TextView) app.find(R.id.text_view_Question)).getText().toString();
        HelperDBDataSource ds = new HelperDBDataSource(app.activity);
        ds.open();
        for (HelperDbTableConstants.QuizConstans c : ds.getAllQuestions(app.prefs().getInt("sp_current_Level", 1), app.prefs().getInt("sp_game_type", 1))) {
            if (c.getQuestion().equals(q)) { ds.close(); return c.getAns().equals("A") ? c.getA() : c.getAns().equals("B") ? c.getB() : c.getC(); }
        }
        ds.close();
        throw new AssertionError("question not found: " + q);
    }

    @Test
    public void play() throws Exception {
        AppDriver app = new AppDriver();
        app.tap(R.id.imageView_main_terminology); app.idle(1000);
        app.tap(R.id.imageView_GameMenu_terminology);
        app.idle(1500);
        app.tap(R.id.imageView_btn_levels_1);
        System.out.println("screen " + app.screen());
        app.idle(1000);
        shot(app.activity.getWindow().getDecorView(), "quiz1");
        app.idle(1000);
        shot(app.activity.getWindow().getDecorView(), "quiz1b");
        app.idle(10);
        shot(app.activity.getWindow().getDecorView(), "quiz1c");
        for (int i = 0; i < 5; i++) {
            String r = right(app);
            int id = 0;
            for (int a : new int[]{R.id.textView_Ans_A, R.id.textView_Ans_B, R.id.textView_Ans_C})
                if (((TextView) app.find(a)).getText().toString().equals(r)) id = a;
            if (i == 1) id = id == R.id.textView_Ans_A ? R.id.textView_Ans_B : R.id.textView_Ans_A;
            System.out.println("Q" + i + " answer " + r);
            app.tap(id);
            if (i == 1) { shot(app.activity.getWindow().getDecorView(), "quiz_wrong"); app.idle(100); shot(app.activity.getWindow().getDecorView(), "quiz_wrong2"); }
            app.idle(3000);
            if (i == 2) shot(app.activity.getWindow().getDecorView(), "quiz3");
        }
        app.idle(4000);
        DialogFragment s = (DialogFragment) app.dialog("summary_frag");
        System.out.println("summary " + s + " score " + ((TextView) app.find(R.id.textView_Score)).getText());
        shot(s.getDialog().getWindow().getDecorView(), "summary");
        System.out.println("level now " + new RealmCore(app.activity).getSettingsNowLevel(1));
        app.tap(R.id.textView_summary_btn_right);
        app.idle(2000);
        System.out.println("screen " + app.screen());
        shot(app.activity.getWindow().getDecorView(), "levels_after");
    }
}
