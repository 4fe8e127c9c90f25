package biz.soltafen.DrMedicalQuizLite.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the question photos shipped in assets/photos, named by photo id: photos/[id].png.
 */
public class HelperFileManager {

    private static final String TAG = "Medical";

    Context context;

    public HelperFileManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no photo has that id.
     */
    public Bitmap getQuestionPhoto(String id) {
        // The id is used as given, so a null id looks for "photos/null.png". The stream is closed
        // even when decoding fails.
        try (InputStream in = context.getAssets().open("photos/" + id + ".png")) {
            // A file that exists but cannot be decoded also gives null.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "No question photo " + id, e);
            return null;
        }
    }
}
