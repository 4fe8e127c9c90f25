package biz.soltafen.DrMedicalQuizLite;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * The start command (see README): starts the app at MainActivity, taps the view ids named in
 * -Dtaps=id1,id2,... in turn (waitN lets N seconds pass) and writes what the screen shows after each step to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        File dir = new File("target/screens");
        dir.mkdirs();
        int step = 0;
        // Files are numbered by step, so they sort in tap order, with 0 for the start.
        shoot(app, new File(dir, step + "-start.png"));
        // An empty property splits into one empty name, which is skipped.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) continue;
            if (name.matches("wait\\d+")) {
                // waitN runs N × 4 steps of 250 ms, e.g. wait5 is 20 steps or 5 s. The real sleeps
                // let Timer threads advance too.
                for (int i = 0; i < 4 * Integer.parseInt(name.substring(4)); i++) {
                    Thread.sleep(250);
                    app.idle(250);
                }
            } else app.tap(app.activity.getResources().getIdentifier(name, "id", app.activity.getPackageName()));
            shoot(app, new File(dir, ++step + "-" + name + ".png"));
        }
        System.out.println("Screens written to " + dir.getAbsolutePath());
    }

    private static void shoot(AppDriver app, File file) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog still showing is drawn instead of the activity behind it.
        View root = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : app.activity.getWindow().getDecorView();
        // A drawing by hand keeps the window's last drawing time: move it to now, so that running
        // view animations are drawn as they stand.
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(root);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        // The root must be laid out already, since a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
