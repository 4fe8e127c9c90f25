package biz.soltafen.DrMedicalQuizLite;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * The start: seeds the store, keeps the screen width for the games and swaps the screen in
 * fragment_container on each general notification the screens post.
 */
public class MainActivity extends Activity {

    private EventBus bus = EventBus.getDefault();

    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Seeds the store before the first screen is shown, since that screen reads from it.
        new RealmCore(this).initialSetup();

        sp = getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        // Rewritten on every create, so after a rotation the games read the current width.
        e.putInt("sp_Screen_Width", getResources().getDisplayMetrics().widthPixels);
        // commit writes at once, so the width is saved before any fragment reads it.
        e.commit();

        // After a recreate the fragment manager restores the shown screen itself; adding a new one
        // here would replace it.
        if (savedInstanceState == null) {
            showFragment(new MainFragment());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped do not
        // reach it.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        bus.unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onGeneralEvents(NotificationEvents.generalNotifEvent event) {
        String type = event.getGeneralNotifEvent();

        // A type that matches none of these branches leaves the shown screen as it is.
        if (type.equals("To_main_menu")) {
            showFragment(new MainFragment());
        } else if (type.equals("To_game_menu") || type.equals("Exit_Levels_fragment")) {
            showFragment(new MenuGamesFragment());
        } else if (type.equals("To_Levels") || type.equals("Exit_Game_fragment")) {
            showFragment(new LevelsFragment());
        } else if (type.equals("To_ScoreFromMain")) {
            // The score screen reads its back target from the "exitTo" argument.
            showScore("To_main_menu");
        } else if (type.equals("To_ScoreFromGame")) {
            showScore("To_Levels");
        } else if (type.equals("To_DiscoverFromMain")) {
            showFragment(new DiscoverFragment());
        } else if (type.equals("load_game")) {
            // With no game type stored, 1 is used, which opens the quiz.
            showGame(sp.getInt("sp_game_type", 1));
        }
    }

    /**
     * Subjects 1 (Terminology) and 5 (Histology) are quizzes; 2 Embryology, 3 Microbiology and 4
     * Physiology have a game each.
     */
    private void showGame(int gameType) {
        // Every value other than 2, 3 and 4, including 0, 1 and 5, opens the quiz.
        if (gameType == 2) {
            showFragment(new GamePhotoGuessFragment());
        } else if (gameType == 3) {
            showFragment(new GameAnagramFragment());
        } else if (gameType == 4) {
            showFragment(new GameTwisterFragment());
        } else {
            showFragment(new GameQuizFragment());
        }
    }

    private void showScore(String exitTo) {
        ScoreFragment scoreFragment = new ScoreFragment();
        Bundle args = new Bundle();
        args.putString("exitTo", exitTo);
        scoreFragment.setArguments(args);
        showFragment(scoreFragment);
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever screen the container holds, and nothing goes on the back stack,
        // so Back leaves the activity instead of returning to the previous screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
    }
}
