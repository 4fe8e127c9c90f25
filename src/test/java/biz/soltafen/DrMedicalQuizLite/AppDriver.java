package biz.soltafen.DrMedicalQuizLite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Starts MainActivity as the launcher does and taps through it as a user would.
 */
public class AppDriver {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    public AppDriver() {
        // setup runs create, start and resume, so the activity is already registered on the bus.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the first screen's animations and delayed posts finish.
        idle(1000);
    }

    /** Runs the main looper's animations and delayed posts for the given time. */
    public void idle(long millis) {
        // Time moves on the main looper only through this call, so delayed work runs only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view with this id in the topmost showing dialog that has it, else on the screen. */
    public View find(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the last shown dialog, so the topmost one wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            // Dismissed dialogs can stay in the list, so only dialogs still showing are searched.
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        // Can be null when the screen has no view with this id either.
        return activity.findViewById(id);
    }

    /** Taps the view and lets what it starts run for a second. */
    public AppDriver tap(int id) {
        View view = find(id);
        // Fails with the resource name, which is clearer than a NullPointerException inside
        // performClick.
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceName(id));
        // performClick calls the listener even on a disabled view, so callers check isEnabled
        // themselves where that matters.
        view.performClick();
        idle(1000);
        return this;
    }

    /** The screen shown in fragment_container. */
    public Fragment screen() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Null when no fragment with this tag is added, e.g. after its dialog is dismissed.
     */
    public Fragment dialog(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    public SharedPreferences prefs() {
        // The same preferences file MainActivity writes.
        return activity.getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
    }
}
