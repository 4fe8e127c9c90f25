/*
 * Main menu screen with three animated main buttons (terminology, score, discover) and a settings
 * button. Once the first layout pass is done, a one-shot listener records the on-screen positions
 * of the first sentence and the three buttons. A tap on a main button fades out the other menu
 * elements. The tapped button slides up to the sentence's height and grows slightly. When that
 * move ends, a string notification is posted on the default EventBus, which is how this fragment
 * asks for the next view. The fragment is registered on the bus only between onStart and onStop,
 * so it hears events only while started.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.animation.Animator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragSettings;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MainFragment extends Fragment {

    View rootView;

    private final String TAG = "Medical";
    private LinearLayout LLIntrowords;

    private LinearLayout LLBackColor;
    private TextView TVFirstSentance;
    private ImageView imgLine;
    private TextView TVLabelGame, TVLabelScore, TVLabelDiscore;

    private LinearLayout LLBtnGame;
    private LinearLayout LLBtnScore;
    private LinearLayout LLBtnDiscover;
    private LinearLayout LLMainBtnSettingsBack;

    SharedPreferences sp;

    private ImageView imgBtnTerminology;
    private ImageView imgBtnScore;
    private ImageView imgBtnDiscover;

    /**
     * Two-element {x, y} arrays filled by getLocationOnScreen with each main button's start
     * position in screen pixels; only index 1 (y) is used.
     */
    private int[] FromPosGameBtn, FromPosScoreBtn, FromPosDiscoverBtn;
    /**
     * Screen position of the first sentence, the vertical target every tapped button slides
     * toward.
     */
    private int[] ToPos;

    private boolean boolShown;
    // Set by the first main button tapped: the screen is leaving, so other taps are ignored.
    private boolean boolLeaving;

    /**
     * The process-wide default bus, the same instance MenuGamesFragment posts to, so both
     * fragments' notifications reach the same subscribers.
     */
    private EventBus bus = EventBus.getDefault();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // Same private preferences file name that MenuGamesFragment writes the chosen game type
        // into.
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES",
                Context.MODE_PRIVATE);

        LLIntrowords = (LinearLayout) rootView.findViewById(R.id.linearlayout_main_intro_words);
        LLBtnGame = (LinearLayout) rootView.findViewById(R.id.linearlayout_main_btn_game);
        LLBtnScore = (LinearLayout) rootView.findViewById(R.id.linearlayout_main_btn_score);
        LLBtnDiscover = (LinearLayout) rootView.findViewById(R.id.linearlayout_main_btn_discover);
        LLBackColor = (LinearLayout) rootView.findViewById(R.id.linearlayout_main_low_bg_color);
        TVFirstSentance = (TextView) rootView.findViewById(R.id.textView_main_sentance_1);
        imgLine = (ImageView) rootView.findViewById(R.id.imageView_main_line);
        TVLabelGame = (TextView) rootView.findViewById(R.id.textView_main_frag_label1);
        TVLabelScore = (TextView) rootView.findViewById(R.id.textView_main_frag_label2);
        TVLabelDiscore = (TextView) rootView.findViewById(R.id.textView_main_frag_label3);

        imgBtnTerminology = (ImageView) rootView.findViewById(R.id.imageView_main_terminology);
        // Unlike the score and discover buttons, this one keeps its image while it animates.
        imgBtnTerminology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolLeaving) return;
                boolLeaving = true;
                animateGameButton();
            }
        });
        imgBtnScore = (ImageView) rootView.findViewById(R.id.imageView_main_score);
        imgBtnScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (boolLeaving) return;
                boolLeaving = true;
                // Swaps to the open-state image before the move starts, so the button already
                // shows it while it slides.
                imgBtnScore.setImageResource(R.drawable.imgbtnmainscorecardopen);
                animateScoreButton();
            }
        });
        imgBtnDiscover = (ImageView) rootView.findViewById(R.id.imageView_main_discover);
        imgBtnDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (boolLeaving) return;
                boolLeaving = true;
                imgBtnDiscover.setImageResource(R.drawable.imgbtnmaindiscoveropen);
                animateDiscoverButton();
            }
        });

        LLMainBtnSettingsBack = (LinearLayout) rootView.findViewById(R.id.linearLayout_main_btn_backSettings);
        // Opens the settings popup over this screen; it does not touch boolLeaving, so it neither
        // blocks nor is blocked by the main buttons.
        LLMainBtnSettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getActivity().getFragmentManager();
                FragSettings fragSettings = new FragSettings();
                Bundle args = new Bundle();
                // The popup receives the key "slider" with value "Settings" in its arguments; the
                // tag names the transaction in the activity's fragment manager.
                args.putString("slider", "Settings");
                fragSettings.setArguments(args);
                fragSettings.show(fm, "enter_settings_frag");
            }
        });

        // This local RealmCore is used only for the log line below.
        RealmCore realmCore = new RealmCore(getActivity());

        Log.i(TAG, "calling realm " + realmCore.getSettingsFBID());


        // Allocated before the layout listener is added so it has arrays to write into; they hold
        // {0, 0} until the first layout pass runs.
        ToPos  = new int[2];
        FromPosGameBtn = new int[2];
        FromPosScoreBtn = new int[2];
        FromPosDiscoverBtn = new int[2];

        // Positions are read here rather than directly in onCreateView because views have no
        // screen location until they have been laid out.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(

                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removed first so the positions are captured once; later layout passes
                        // don't overwrite them.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        TVFirstSentance.getLocationOnScreen(ToPos);
                        imgBtnTerminology.getLocationOnScreen(FromPosGameBtn);
                        imgBtnScore.getLocationOnScreen(FromPosScoreBtn);
                        imgBtnDiscover.getLocationOnScreen(FromPosDiscoverBtn);
                        Log.i(TAG, "From: "+ FromPosGameBtn[1] + " To " + ToPos[1] );
                    }
                }
        );

        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is what lets onGeneralEvents receive events; it is paired with the
        // unregister in onStop.
        bus.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onStop() {
        // Unregistered before the superclass stop so no events are delivered to a stopped
        // fragment.
        bus.unregister(this);
        super.onStop();
    }

    /**
     * Score transition: fades everything except the score button's own container, then slides the
     * score button up and sends "To_ScoreFromMain" when the move ends.
     */
    private void animateScoreButton() {
        Log.i(TAG, "show");

        long timing = 500;

        // Each fade starts on its own with the same 500 ms duration, so all elements finish fading
        // as the button arrives; no listener waits on them.
        LLIntrowords.animate().setDuration(timing).alpha(0.0f);
        LLBtnGame.animate().setDuration(timing).alpha(0.0f);
        LLBtnDiscover.animate().setDuration(timing).alpha(0.0f);
        LLBackColor.animate().setDuration(timing).alpha(0.0f);
        imgLine.animate().setDuration(timing).alpha(0.0f);
        TVLabelGame.animate().setDuration(timing).alpha(0.0f);
        TVLabelDiscore.animate().setDuration(timing).alpha(0.0f);
        TVLabelScore.animate().setDuration(timing).alpha(0.0f);


        //Move, translate and change scale of the button
        //NEXT: Go To View wih Animation.
        int yDiff = ToPos[1] - FromPosScoreBtn[1];
        Log.i(TAG, "From: "+ FromPosScoreBtn[1] + " To " + ToPos[1] + " Difference: " + yDiff );
        // yDiff is negative when the button is below the sentence; for example, sentence at y=300
        // and button at y=900 give yDiff = -600, so translationY becomes -591. scaleXBy and
        // scaleYBy add 0.15 to the current scale, from 1.0 to 1.15.
        imgBtnScore.animate()
                .translationX(0.f)
                .translationY(yDiff + 9 ) //FIXED MAGIC NUMBER
                .scaleXBy(0.15f)
                .scaleYBy(0.15f)
                .setDuration(timing)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    // Navigation waits for the move to finish, so the notification goes out about
                    // 500 ms after the tap.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //send the notification to change view
                        sendGeneralNotif("To_ScoreFromMain");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

    }

    /**
     * Same sequence as animateScoreButton, but it fades the score container instead of the game
     * container, moves the terminology button from FromPosGameBtn and posts "To_game_menu".
     */
    private void animateGameButton() {

        Log.i(TAG, "show");

        long timing = 500;

        LLIntrowords.animate().setDuration(timing).alpha(0.0f);
        LLBtnScore.animate().setDuration(timing).alpha(0.0f);
        LLBtnDiscover.animate().setDuration(timing).alpha(0.0f);
        LLBackColor.animate().setDuration(timing).alpha(0.0f);
        TVLabelGame.animate().setDuration(timing).alpha(0.0f);
        TVLabelDiscore.animate().setDuration(timing).alpha(0.0f);
        TVLabelScore.animate().setDuration(timing).alpha(0.0f);
        imgLine.animate().setDuration(timing).alpha(0.0f);


        //NEXT: Go To View wih Animation.
        int yDiff = ToPos[1] - FromPosGameBtn[1];
        Log.i(TAG, "From: "+ FromPosGameBtn[1] + " To " + ToPos[1] + " Difference: " + yDiff );
        imgBtnTerminology.animate()
                .translationX(0.f)
                .translationY(yDiff + 9 ) //FIXED MAGIC NUMBER
                .scaleXBy(0.15f)
                .scaleYBy(0.15f)
                .setDuration(timing)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //send the notification to change view
                        //"To_game_menu", go to the game menu
                        sendGeneralNotif("To_game_menu");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

    }

    /**
     * Same sequence again, fading the game and score containers, moving the discover button from
     * FromPosDiscoverBtn and posting "To_DiscoverFromMain".
     */
    private void animateDiscoverButton() {

        Log.i(TAG, "show");

        long timing = 500;

        LLIntrowords.animate().setDuration(timing).alpha(0.0f);
        LLBtnGame.animate().setDuration(timing).alpha(0.0f);
        LLBtnScore.animate().setDuration(timing).alpha(0.0f);
        LLBackColor.animate().setDuration(timing).alpha(0.0f);
        TVLabelGame.animate().setDuration(timing).alpha(0.0f);
        TVLabelDiscore.animate().setDuration(timing).alpha(0.0f);
        TVLabelScore.animate().setDuration(timing).alpha(0.0f);
        imgLine.animate().setDuration(timing).alpha(0.0f);


        //NEXT: Go To View wih Animation.
        int yDiff = ToPos[1] - FromPosDiscoverBtn[1];
        Log.i(TAG, "From: "+ FromPosDiscoverBtn[1] + " To " + ToPos[1] + " Difference: " + yDiff );
        imgBtnDiscover.animate()
                .translationX(0.f)
                .translationY(yDiff + 9 ) //FIXED MAGIC NUMBER
                .scaleXBy(0.15f)
                .scaleYBy(0.15f)
                .setDuration(timing)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //send the notification to change view
                        sendGeneralNotif("To_DiscoverFromMain");
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();

    }


    /**
     * Called by EventBus for every generalNotifEvent posted while registered, including the ones
     * this fragment sends itself through sendGeneralNotif, and logs its type.
     */
    @Subscribe
    public void onGeneralEvents(NotificationEvents.generalNotifEvent event) {
        Log.i(TAG, "MainActivity: General Type: " + event.getGeneralNotifEvent());

        if (event.getGeneralNotifEvent().equals("Exit_Game_fragment")) {

        }
    }

    private void sendGeneralNotif(String type) {

        NotificationEvents GeneralNotif = new NotificationEvents();
        // generalNotifEvent is an inner class of NotificationEvents, so an enclosing
        // NotificationEvents instance must exist before one can be built.
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
        bus.post(generalNtofis);
    }

}
