/*
 * Shows the player's score in each of five quiz categories as animated bars and counting
 * percentages, and has buttons that move elsewhere in the app. onCreateView binds the views and
 * starts CalculateTask, which reads the five level scores from RealmCore on a background thread
 * and turns each into a whole-number percentage in the shared int fields. Its onPostExecute runs
 * on the UI thread and calls animateBars, which reads those fields, so the bars only animate once
 * the calculation has finished. Navigation never happens here: every button posts a general
 * notification on the default EventBus, and whatever subscribes to it acts on the type string.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;

public class ScoreFragment extends Fragment {

    private LinearLayout  LLBarSize, LLMainBtnSettingsBack;
    private TextView TVTerminologyBar, TVEmbryologyBar, TVMicrobiologyBar,
            TVPhysiologyBar, TVHistologyBar,
            TVTerminologyScore, TVEmbryologyScore, TVMicrobiologyScore, TVPhysiologyScore,
            TVHistologyScore, TVScoreTotal, TVBtnDiscover, TVBtnPlayGames;
    /**
     * Category percentages that doInBackground writes and animateBars reads after onPostExecute;
     * each stays 0 until the task finishes.
     */
    int intTerminologyTotal, intEmbryologyTotal, intMicrobiologyTotal,
        intPhysiologyTotal, intHistologyTotal;
    boolean isPremium;//if user has premium enabled
    View rootView;
    SharedPreferences sp;
    private final String TAG = "Medical";//key for log
    private EventBus bus = EventBus.getDefault();

    public ScoreFragment() {    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_score, container, false);
        // Keeps a handle to the app's private preferences file "MEDICAL_PREFERENCES".
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);//set the sharedpreferences file
        final String strExitTo;
        // The fragment must be created with an arguments bundle; without one, getArguments()
        // returns null and creating the view throws. The value is captured as final so the back
        // button's listener can post it later as the notification type.
        strExitTo=getArguments().getString("exitTo");

        LLMainBtnSettingsBack = (LinearLayout) rootView.findViewById(R.id.linearLayout_levels_menu_btn_back);
        LLMainBtnSettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGeneralNotif(strExitTo);
            }
        });

        LLBarSize = (LinearLayout)rootView.findViewById(R.id.Linearlayout_bar_size);
        TVTerminologyBar = (TextView)rootView.findViewById(R.id.textView_Score_bar_Terminology);
        TVEmbryologyBar = (TextView)rootView.findViewById(R.id.textView_Score_bar_Embryology);
        TVMicrobiologyBar = (TextView)rootView.findViewById(R.id.textView_Score_bar_Microbiology);
        TVPhysiologyBar = (TextView)rootView.findViewById(R.id.textView_Score_bar_Physiology);
        TVHistologyBar = (TextView)rootView.findViewById(R.id.textView_Score_bar_Histology);
        TVTerminologyScore = (TextView)rootView.findViewById(R.id.textView_Percent_Terminology);
        TVEmbryologyScore = (TextView)rootView.findViewById(R.id.textView_Percent_Embryology);
        TVMicrobiologyScore = (TextView)rootView.findViewById(R.id.textView_Percent_Microbiology);
        TVPhysiologyScore = (TextView)rootView.findViewById(R.id.textView_Percent_Physiology);
        TVHistologyScore = (TextView)rootView.findViewById(R.id.textView_Percent_Histology);
        TVScoreTotal = (TextView)rootView.findViewById(R.id.textView_score_total);
        //textbuttons for Discover and PlayGames
        TVBtnDiscover =(TextView)rootView.findViewById(R.id.textView_scorecard_discover);
        TVBtnDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call->discover
                sendGeneralNotif("To_DiscoverFromMain");
            }
        });
        TVBtnPlayGames=(TextView)rootView.findViewById(R.id.textView_scorecard_play_games);
        TVBtnPlayGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //call->gameMenu
                sendGeneralNotif("To_game_menu");
            }
        });

        //Check here for premium version
        RealmCore realmCore = new RealmCore(getActivity());
        // Premium status comes from RealmCore and is stored when the view is created.
        isPremium = realmCore.getSettingsPremium();
        //calculate from data base

        CalculateTask calculateTask = new CalculateTask();
        // The task runs off the UI thread, so the view is returned at once and the bars animate
        // later, when onPostExecute calls animateBars.
        calculateTask.execute();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so it fires at most once
                // and does nothing else.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return rootView;
    }

    //animate score bars
    private void animateBars(){
        //animate scale from full width to score
        final float TWidth = (float)intTerminologyTotal / 100;
        final float EWidth = (float)intEmbryologyTotal / 100;
        final float MWidth = (float)intMicrobiologyTotal / 100;
        final float PWidth = (float)intPhysiologyTotal / 100;
        final float HWidth = (float)intHistologyTotal / 100;
        final int TP = intTerminologyTotal;
        final int EP = intEmbryologyTotal;
        final int MP = intMicrobiologyTotal;
        final int PP = intPhysiologyTotal;
        final int HP = intHistologyTotal;
        // The total is the integer mean of the five percentages, with the remainder dropped: 30,
        // 40, 50, 60 and 71 sum to 251, and 251 / 5 gives 50.
        int TotalP = (intTerminologyTotal + intEmbryologyTotal + intMicrobiologyTotal + intPhysiologyTotal+ intHistologyTotal) / 5;

        long timing = 1000;
        // Scales only horizontally, from full width (1) down to score/100. Pivot type 0 is an
        // absolute pivot, so the pivot sits at x = 0 and the bar shrinks toward its left edge. A
        // score of 30 ends at 0.30 of the bar's width.
        ScaleAnimation scale = new ScaleAnimation(1, TWidth, 1, 1, 0, 0);
        // setFillAfter keeps the final scale once the animation ends; without it the bar would
        // snap back to full width.
        scale.setFillAfter(true);
        scale.setDuration(timing);
        TVTerminologyBar.startAnimation(scale);

        ScaleAnimation scale1 = new ScaleAnimation(1, EWidth, 1, 1, 0, 0);
        scale1.setFillAfter(true);
        scale1.setDuration(timing);
        // Each later bar starts 100 ms after the one before (0, 100, 200, 300, 400), which
        // staggers the five bars.
        scale1.setStartOffset(100);
        TVEmbryologyBar.startAnimation(scale1);

        ScaleAnimation scale2 = new ScaleAnimation(1, MWidth, 1, 1, 0, 0);
        scale2.setFillAfter(true);
        scale2.setDuration(timing);
        scale2.setStartOffset(200);
        TVMicrobiologyBar.startAnimation(scale2);

        ScaleAnimation scale3 = new ScaleAnimation(1, PWidth, 1, 1, 0, 0);
        scale3.setFillAfter(true);
        scale3.setDuration(timing);
        scale3.setStartOffset(300);
        TVPhysiologyBar.startAnimation(scale3);

        ScaleAnimation scale4 = new ScaleAnimation(1, HWidth, 1, 1, 0, 0);
        scale4.setFillAfter(true);
        scale4.setDuration(timing);
        scale4.setStartOffset(400);
        TVHistologyBar.startAnimation(scale4);

        //animate count from 100 to actual value
        countdown(TVTerminologyScore, TP,0);
        countdown(TVEmbryologyScore, EP,100);
        countdown(TVMicrobiologyScore, MP,200);
        countdown(TVPhysiologyScore, PP,300);
        countdown(TVHistologyScore, HP,400);
        // The total uses a 100 ms delay, so it starts counting together with the second category,
        // not after the last one.
        countdown(TVScoreTotal, TotalP,100);
    }

    /**
     * Animates the text from 100% down to count over one second, after delay milliseconds. Values
     * above 100 would count upward instead.
     */
    private void countdown(final TextView Tview, int count, int delay){

        ValueAnimator animator = new ValueAnimator();
        // Integer objects are used here, not floats, so the custom evaluator below has to supply
        // the interpolation.
        animator.setObjectValues(100, count);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is always an Integer, so the label shows whole percentages
                // such as "65%".
                Tview.setText(animation.getAnimatedValue() + "%");
            }
        });
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                // Interpolates linearly and rounds to the nearest integer. From 100 to 30 at
                // fraction 0.5 this gives 100 + (30 - 100) * 0.5 = 65.
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });

        animator.setDuration(1000);
        animator.setStartDelay(delay);
        animator.start();
    }

    private void sendGeneralNotif(String type) {//send general notification of the given type
        NotificationEvents GeneralNotif = new NotificationEvents();
        // generalNotifEvent is an inner, non-static class, so it needs an enclosing
        // NotificationEvents instance to be built.
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
        // Every button ends here; subscribers on the default bus decide what to do with the type
        // string.
        bus.post(generalNtofis);
    }

    private class CalculateTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            //check/open data base
            RealmCore realmCore = new RealmCore(getActivity());
            // The five level scores are read in a fixed order, and that order matches the five
            // bars.
            intTerminologyTotal = realmCore.getLevelsScoreForLevel1();
            intEmbryologyTotal = realmCore.getLevelsScoreForLevel2();
            intMicrobiologyTotal = realmCore.getLevelsScoreForLevel3();
            intPhysiologyTotal = realmCore.getLevelsScoreForLevel4();
            intHistologyTotal = realmCore.getLevelsScoreForLevel5();
            //get the category Totals by division over preset numbers
            intTerminologyTotal = intTerminologyTotal / 33;
            intEmbryologyTotal = intEmbryologyTotal / 28;
            intMicrobiologyTotal = intMicrobiologyTotal / 37;
            intPhysiologyTotal = intPhysiologyTotal / 20;
            intHistologyTotal = intHistologyTotal / 20;

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // AsyncTask makes the fields written in doInBackground visible here on the UI thread,
            // so the logged values are the computed percentages.
            Log.i(TAG, "Totals for Quiz: " + intTerminologyTotal + " Photo: " + intEmbryologyTotal + " Ana: " + intMicrobiologyTotal + " Twi: " + intPhysiologyTotal + " s " + intHistologyTotal);
            animateBars();
        }
    }

}
