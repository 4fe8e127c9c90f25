/*
 * Runs one timed round of a three-option quiz. Questions for the stored level and game type are
 * loaded from the database, and five are shown in turn, each answered against a 30-second
 * countdown. gameStart resets the state, loads the questions and prepares the views, then hands
 * control to nextStepDecider. That method shows a question and starts mainTimer, and is called
 * again after each answer's hide animation or when the countdown runs out. Answers are checked in
 * answerDecider against the shuffled option texts, and the round ends as passed or failed by its
 * grand score. Lifecycle methods stop and restart the countdown through shared-preference flags,
 * and the outcome is written to shared preferences before the summary dialog opens.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.helpers.Colors;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperFileManager;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperScoreManager;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperSimpleSoundsManager;
import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.plattysoft.leonids.ParticleSystem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All round state lives in fields of this fragment and is touched only from the UI thread: click
 * handlers, Handler callbacks, animation listeners and the countdown ticks posted through
 * runOnUiThread.
 */
public class GameQuizFragment extends Fragment {

    /**
     * boolButtonsEnable gates the three answer click handlers, so taps made while views are fading
     * or a result is showing are ignored.
     */
    private boolean                         boolButtonsEnable, isPremium, boolImageQuestion;
    private Colors                          gameColor;
    private Timer                           quizTimer;
    private TimerTask                       mTimerTask;
    private final String TAG                = "Medical";
    /**
     * intNoOfSeconds counts elapsed countdown ticks for the current question (0 to kGameSeconds).
     * intCurrentQuestionNo counts questions already shown, not questions answered.
     */
    private int                             intCurrentQuestionNo, intNoOfSeconds, intNoOfWrongAns, intCoins, intgrandScore,intNowLevel, intthemeNo;
    private String                          strAnsA, strAnsB, strAnsC, strCorrectAns;
    private HelperSimpleSoundsManager       soundsManager;
    private EventBus                        bus = EventBus.getDefault();
    /**
     * Filled by getQuestions; nextQuestion reads entries 0 to kNumberOfQuestionsTopresent - 1 by
     * index, so the list needs at least that many entries.
     */
    private List<HelperDbTableConstants.QuizConstans>   DBQuestion;
    private HelperDbTableConstants.QuizConstans         currentQuestionSet;

    /**
     * Loaded once in onCreateView and reused for every question. The anticlockwise rotation is
     * loaded twice so that one instance can carry the end listener that continues the round.
     */
    Animation                               animGrowNShrink, animClockwiseRotationSeq, animAntiClockwiseRotationSeq,animAntiClockwiseRotationSeqDoneTracker, animShake,animSecondsalongate,animSecondsShake,animSecondsShake2;

    SharedPreferences sp;

    AdView adView;
    AdRequest adRequest;

    TextView TVQuestion;
    TextView TVAnsA;
    TextView TVAnsC;
    TextView TVAnsB;
    ProgressBar barTimer;
    TextView TVCoins;
    TextView TVScore;
    private TextView TVcurrentLevel;
    Button btnExit;
    ImageView imgCoinLogo;
    ImageView imgBomb1;
    ImageView imgBomb2;

    View LLQuestion_box;
    LinearLayout LLMainForBGColor;

    private TextView TVIndc1;
    private TextView TVIndc2;
    private TextView TVIndc3;
    private TextView TVIndc4;
    private TextView TVIndc5;
    private TextView TVIndc6;
    private TextView TVIndc7;
    private TextView TVIndc8;

    /**
     * The round ends once this many questions have been shown and dealt with; nextStepDecider
     * compares intCurrentQuestionNo against it.
     */
    private final int kNumberOfQuestionsTopresent   = 5;

    /**
     * Multiplier for the time bonus (31 - seconds) added to intgrandScore per correct answer. With
     * 0 the bonus adds nothing, so each correct answer is worth exactly intPointsForCorrectAns.
     */
    private final double kPointsFactor              = 0;
    private final int kGameSeconds                  = 30;
    private final int intPointsForCorrectAns        = 20;
    private final int intCoinsForBomb1              = 1;
    private final int intCoinsForBomb2              = 5;

    /**
     * The score shown in TVScore, kept apart from intgrandScore, which is the value saved and used
     * for pass or fail.
     */
    private int addScore;

    /**
     * Created when the fragment is constructed, so it posts to the looper of the constructing
     * thread. mainTimerBK uses it to get ticks onto that thread.
     */
    final Handler handler = new Handler();

    /**
     * Which answer slot a bomb has faded out: 0 for none, 1 for A, 2 for B, 3 for C. The hide
     * animations skip that slot so it is not animated again.
     */
    private int intBombHiddenAns  = 0;
    /**
     * One-based position of the next answer indicator to colour. Each indicatorCorrect or
     * indicatorWrong call advances it by one.
     */
    private int intAnswerIndicatorNo = 1;

    public GameQuizFragment() {
        // Required empty public constructor
    }


    /**
     * Binds the views, loads the premium flag and current level, then starts the round through
     * gameStart before the ads are set up. Because gameStart runs here, the first question and its
     * countdown start when the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_game_quiz, container, false);

        // Every flag and score this fragment reads or writes goes through this one private
        // preferences file, which is how it passes state across lifecycle calls and to the
        // summary.
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);

        gameColor = new Colors();

        LLMainForBGColor = (LinearLayout) rootView.findViewById(R.id.layout_quiz_main_bg_color);

        /* possitive and negative animation using normal android animation style*/
        animGrowNShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowandback);
        animClockwiseRotationSeq = AnimationUtils.loadAnimation(getActivity(), R.anim.animclockrotation);
        animAntiClockwiseRotationSeq = AnimationUtils.loadAnimation(getActivity(), R.anim.animanticlockrotation);
        animAntiClockwiseRotationSeqDoneTracker = AnimationUtils.loadAnimation(getActivity(), R.anim.animanticlockrotation);
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.animshake);
        animSecondsalongate = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowyaxis);
        animSecondsShake = AnimationUtils.loadAnimation(getActivity(), R.anim.animfinalsecondsshake);
        animSecondsShake2 = AnimationUtils.loadAnimation(getActivity(), R.anim.animfinalsecondsshake2);

        /*Timer bar range in seconds*/
        barTimer = (ProgressBar) rootView.findViewById(R.id.barTimer);
        barTimer.setMax(kGameSeconds);

        imgCoinLogo = (ImageView) rootView.findViewById(R.id.imageView_CoinIcon);

        TVIndc1 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_1);
        TVIndc2 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_2);
        TVIndc3 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_3);
        TVIndc4 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_4);
        TVIndc5 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_5);
        TVIndc6 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_6);
        TVIndc7 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_7);
        TVIndc8 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_8);

        btnExit = (Button) rootView.findViewById(R.id.btn_Exit);
        TVAnsA = (TextView) rootView.findViewById(R.id.textView_Ans_A);
        TVAnsB = (TextView) rootView.findViewById(R.id.textView_Ans_B);
        TVAnsC = (TextView) rootView.findViewById(R.id.textView_Ans_C);
        TVScore = (TextView) rootView.findViewById(R.id.textView_Score);
        TVCoins = (TextView) rootView.findViewById(R.id.textView_Coins);
        TVQuestion = (TextView) rootView.findViewById(R.id.text_view_Question);
        LLQuestion_box = rootView.findViewById(R.id.lL_Question_Container);

        /*check premium or not, if yes, then get rid of admobe*/
        RealmCore realmCore = new RealmCore(getActivity());
        // Premium decides only whether the banner ad is shown; it has no effect on the game logic.
        isPremium = realmCore.getSettingsPremium();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGeneralNotifToMainActivity("Exit_Game_fragment");
            }
        });

        TVAnsA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each answer view reports a fixed slot letter. Which text is in that slot is
                // resolved in answerDecider through strAnsA, strAnsB and strAnsC.
                if (boolButtonsEnable) {
                    answerDecider("A");
                }
            }
        });

        TVAnsB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolButtonsEnable) {
                    answerDecider("B");
                }
            }
        });

        TVAnsC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolButtonsEnable) {
                    answerDecider("C");
                }
            }
        });

        // The level defaults to 1 when nothing is stored. It picks both the questions and the
        // theme number in variableReset, so it must be read before gameStart.
        intNowLevel = sp.getInt("sp_current_Level", 1);
        TVcurrentLevel = (TextView) rootView.findViewById(R.id.textView_currentLevel);
        TVcurrentLevel.setText("Level " + intNowLevel);

        // gameStart runs before the flags below are cleared. The countdown it starts is therefore
        // not restarted a second time by onResume, which finds sp_went_away_while_playing false.
        gameStart();

        //lets save something in sharef Ref
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_went_away_while_playing", false);
        e.putBoolean("sp_frag_exit_lostlife_showing", false);
        e.commit();

        adView = (AdView) rootView.findViewById(R.id.adMobView);

        // Non-premium users get a banner request; premium users get the ad view removed from
        // layout.
        if(!isPremium){
            Log.i(TAG, "Load banner Ad");
            adView.setVisibility(View.VISIBLE);
            loadAdmobAds();
        }else{
            adView.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Builds a banner request with a test device registered and loads it into adView. onDestroy
     * drops the request and destroys the view.
     */
    private void loadAdmobAds()
    {
        //banner ad
        adRequest = new AdRequest.Builder()
                .addTestDevice("FC324745CFA85CB0C0746052BFB4826C")
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * The sounds manager is recreated on every start, because onPause shuts its sound pool down.
     */
    @Override
    public void onStart() {
        super.onStart();
        // This must be in place before any indicator or countdown tick plays a sound effect.
        soundsManager = new HelperSimpleSoundsManager(getActivity());
        soundsManager.initializeGeneralSounds();

        Log.i(TAG, "Frag Quiz onStart");
    }

    /**
     * Together with onResume, this lets a brief absence continue the same question's countdown
     * from the tick where it stopped.
     */
    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "Frag Quiz onPause");

        // onPause stops the countdown and sounds. It records when the user left, so onResume can
        // decide whether the round may continue; only a countdown that was running goes on.
        boolean boolWasCounting = quizTimer != null;
        // The sound pool is shut here and only rebuilt in onStart.
        soundsManager.shutdownSoundPool();
        timerCancel();

        if(bus.isRegistered(this))
        {
            bus.unregister(this);
        }

        SharedPreferences.Editor e = sp.edit();
        // quizTimer is checked before timerCancel nulls it, so this flag is true only if a
        // countdown was running when the user left.
        e.putBoolean("sp_went_away_while_playing", boolWasCounting);
        e.putLong("sp_Went_Away_time", System.currentTimeMillis());
        e.commit();


    }

    /**
     * Cleans up the ad and the countdown, leaves the event bus, and marks the game as no longer
     * playing, so other readers of the preferences see the round as closed.
     */
    @Override
    public void onDestroy() {
        if(adRequest !=null)
        {
            adRequest=null;
        }
        adView.destroy();

        super.onDestroy();

        Log.i(TAG, "Frag Quiz onDestroy");

        timerCancel();

        if(bus.isRegistered(this))
        {
            bus.unregister(this);
        }

        // Clears the playing flag that onResume set, and the lost-life flag that onCreateView also
        // clears.
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", false);
        e.putBoolean("sp_frag_exit_lostlife_showing", false);
        e.commit();

    }
    /**
     * Marks the game as playing each time the fragment comes to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", true);
        e.commit();

        // Restarts the countdown only if one was running at pause and the absence lasted 3000 ms
        // or less. Example: leaving for 2 s resumes from the saved tick; leaving for 5 s leaves
        // the countdown stopped.
        if(sp.getBoolean("sp_went_away_while_playing", false) && !shouldEndGame())
        {
            // The flag is cleared first, so a later resume without a new pause does not start a
            // second countdown.
            e.putBoolean("sp_went_away_while_playing", false);
            e.commit();
            mainTimer();
        }
    }

    /**
     * Sets every per-round counter back to zero and the indicator position back to 1, then derives
     * the bar theme from the level.
     */
    private void variableReset() {
        intCurrentQuestionNo  = 0;
        intNoOfWrongAns       = 0;
        intgrandScore         = 0;
        addScore              = 0;
        intCoins              = 0;
        intNoOfSeconds        = 0;
        boolButtonsEnable     = false;

        intAnswerIndicatorNo  = 1;

        // Level ranges map to themes: 1-15 gives 11, 16-30 gives 12, 31-46 gives 13, 47-58 gives
        // 14 and 59-81 gives 15. Example: level 20 matches only the second range, giving 12. A
        // level outside 1-81 matches none, so intthemeNo keeps its earlier value.
        if(intNowLevel <= 15 && intNowLevel > 0){
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 11;
        }
        if(intNowLevel <= 30 && intNowLevel > 15){
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 12;
        }
        if(intNowLevel <= 46 && intNowLevel > 30){
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 13;
        }
        if(intNowLevel <= 58 && intNowLevel > 46){
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 14;
        }
        if(intNowLevel <= 81 && intNowLevel > 58){
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 15;
        }
    }

    /**
     * Prepares a fresh round: the question views are made invisible and the answer views, all
     * eight indicators and the timer bar get their neutral colours before the first question fades
     * in.
     */
    private void quizViewSetUp() {
        // Reason 1 sets the question and answer views to zero alpha at once.
        // showQuestionViewsForReason then fades them in from there.
        hideQuestionViewsForReason(1);

TVQuestion.setText(null);

        TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));
        TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));
        TVAnsC.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));

        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadii(new float[] { 0, 0, 0, 0, 0, 0, 0, 0});

        final int sdk = Build.VERSION.SDK_INT;


        /*Rivice indicator*/
        GradientDrawable gdReveals = new GradientDrawable();
        // One drawable is shared by all eight indicators. The indicator methods give a marked
        // indicator its own new drawable, so this shared one is never recoloured.
        gdReveals.setColor(Color.parseColor(gameColor.themeNoForColor(0,56)));

        TVIndc1.setBackground(gdReveals);
        TVIndc2.setBackground(gdReveals);
        TVIndc3.setBackground(gdReveals);
        TVIndc4.setBackground(gdReveals);
        TVIndc5.setBackground(gdReveals);
        TVIndc6.setBackground(gdReveals);
        TVIndc7.setBackground(gdReveals);
        TVIndc8.setBackground(gdReveals);

        TVIndc1.setAlpha(0.9f);
        TVIndc2.setAlpha(0.9f);
        TVIndc3.setAlpha(0.9f);
        TVIndc4.setAlpha(0.9f);
        TVIndc5.setAlpha(0.9f);
        TVIndc6.setAlpha(0.9f);
        TVIndc7.setAlpha(0.9f);
        TVIndc8.setAlpha(0.9f);

        //level jumping set progress bar to main back color
        barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 63)), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Subtracts the amount from the coin balance, stores the new balance through
     * HelperScoreManager, shakes the coin icon and refreshes the label.
     */
    private void deductCoins(int deductAmout) {
        intCoins = intCoins - deductAmout;

        //database update
        HelperScoreManager sManager = new HelperScoreManager(getActivity());
        sManager.updateCoins(intCoins);

        imgCoinLogo.startAnimation(animShake);
        updateCoinsTV();
    }

    /**
     * Shows the in-memory coin count. It does not read the stored balance.
     */
    private void updateCoinsTV() {
        TVCoins.setText(String.format("%s", intCoins));
    }

    /**
     * Opens the data source, loads all questions for the level and game type, and closes it again.
     * DBQuestion therefore holds a detached list for the rest of the round.
     */
    private void getQuestions() {
        HelperDBDataSource dataSource = new HelperDBDataSource(getActivity());
        dataSource.open();
        // The game type defaults to 1 here and in gameCompleted, so scores are saved under the
        // same type the questions were loaded for.
        DBQuestion = dataSource.getAllQuestions(intNowLevel, sp.getInt("sp_game_type", 1));
        dataSource.close();
    }

    /**
     * The order matters: counters are reset before questions are fetched, and views are prepared
     * before nextStepDecider shows the first question and starts the countdown.
     */
    private void gameStart() {
        Log.i(TAG, "gameStart for Quiz with level " + intNowLevel);
        variableReset();
        getQuestions();
        quizViewSetUp();
        nextStepDecider();
    }

    /**
     * Central step of the round, chosen in order: a timed-out question is first counted as wrong;
     * after the fifth question the round ends by score; otherwise the next question is shown and
     * the countdown restarts.
     */
    private void nextStepDecider() {
        /*time reset to zero*/
        if(intNoOfSeconds == kGameSeconds){
            // A timeout counts as a wrong answer and marks the next indicator. The call then
            // recurses once with the seconds at 0, to either end the round or show the next
            // question.
            intNoOfSeconds = 0;
            intNoOfWrongAns++;
            indicatorWrong();
            nextStepDecider();
        } else if (intCurrentQuestionNo == kNumberOfQuestionsTopresent) {
            // Pass needs at least 60 points. With 20 points per correct answer and no time bonus,
            // 3 of 5 correct gives 60 and passes, while 2 correct gives 40 and fails.
            if (intgrandScore < 59) {
                Log.i(TAG, "Wrong Questions: " + intNoOfWrongAns);
                timerCancel();
                intNoOfSeconds = 0;
                hideQuestionViewsForReason(3);
            }else{
                Log.i(TAG, "Question complete: " + intCurrentQuestionNo);
                gameCompleted();
                timerCancel();
                intNoOfSeconds = 0;
                hideQuestionViewsForReason(4);
            }
        } else {
            // Any countdown still running is cancelled and the seconds reset before the new
            // question appears, so the new countdown starts from 0.
            Log.i(TAG, "Next Questions: " + intCurrentQuestionNo);
            timerCancel();
            intNoOfSeconds = 0;

            nextQuestion();
            showQuestionViewsForReason();
            mainTimer();
        }
    }

    /**
     * Loads question number intCurrentQuestionNo into the views with its three options in random
     * order, then advances the counter. Past the last question it does nothing.
     */
    private void nextQuestion() {

        if (intCurrentQuestionNo < kNumberOfQuestionsTopresent) {
            /*QuizCDO*/
            currentQuestionSet = DBQuestion.get(intCurrentQuestionNo);

            /*check question type*/
            if (currentQuestionSet.getImg().equals("YES")) {
                /*image selection*/
                boolImageQuestion = true;

                /*get file from folder*/
                HelperFileManager fileFBPic = new HelperFileManager(getActivity());
                // For image questions the photo is loaded by its image id. Only boolImageQuestion
                // changes the layout, giving the question view a larger weight in
                // showQuestionViewsForReason.
                Resources res = getResources();
                Bitmap src = fileFBPic.getQuestionPhoto(currentQuestionSet.getImgid());

                RoundedBitmapDrawableFactory.create(res, src);
            } else {
                boolImageQuestion = false;
            }

            /*correct answer selection*/
            if (currentQuestionSet.getAns().equals("A")) {
                // The stored answer is a slot letter, turned here into the option text. If the
                // letter is none of A, B or C, strCorrectAns keeps the previous question's text.
                strCorrectAns = currentQuestionSet.getA();
            } else {
                if (currentQuestionSet.getAns().equals("B")) {
                    strCorrectAns = currentQuestionSet.getB();
                } else {
                    if (currentQuestionSet.getAns().equals("C")) {
                        strCorrectAns = currentQuestionSet.getC();
                    }
                }
            }

            /*Options randomize*/
            List<String> list = new ArrayList<>();
            // Options are compared by text after shuffling. If two options had the same text,
            // either slot holding it would count as correct.
            list.add(currentQuestionSet.getA());
            list.add(currentQuestionSet.getB());
            list.add(currentQuestionSet.getC());

            /*shuffle array*/
            Collections.shuffle(list);

            // strAnsA, strAnsB and strAnsC record which shuffled text sits in which slot.
            // answerDecider and bombUser compare against them.
            strAnsA = list.get(0);
            strAnsB = list.get(1);
            strAnsC = list.get(2);

            /*View setup*/
            TVAnsA.setText(list.get(0));
            TVAnsB.setText(list.get(1));
            TVAnsC.setText(list.get(2));

            TVQuestion.setText(currentQuestionSet.getQuestion());

            // The counter is raised after the question is shown. A value of 5 thus means the fifth
            // question is on screen or already answered.
            intCurrentQuestionNo++;
        }
    }

    /**
     * Fades the question and the three answers in over 500 ms, with B and C given later start
     * offsets. Taps are enabled only after 1000 ms, once the fades are done.
     */
    private void showQuestionViewsForReason() {
        AlphaAnimation alphaZero = new AlphaAnimation(1.0f, 0.0f);
        AlphaAnimation alphaFull = new AlphaAnimation(0.0f, 1.0f);
        alphaZero.setDuration(0);
        alphaFull.setDuration(500);
        alphaZero.setFillAfter(true);
        alphaFull.setFillAfter(true);

        // Resets the answer colours left by the previous result (correct or wrong) before the new
        // options appear.
        TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));
        TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));
        TVAnsC.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));

        TVQuestion.startAnimation(alphaFull);
        LLQuestion_box.startAnimation(alphaFull);

        // An image question gets weight 0.8 for the question area, a text question 0.1.
        if (boolImageQuestion) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);
            TVQuestion.setLayoutParams(param);
        } else {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.1f);
            TVQuestion.setLayoutParams(param);
        }

        // All three answers share one animation object, and its start offset is changed between
        // the calls.
        TVAnsA.startAnimation(alphaFull);
        alphaFull.setStartOffset(200);
        TVAnsB.startAnimation(alphaFull);
        alphaFull.setStartOffset(400);
        TVAnsC.startAnimation(alphaFull);

        // buttonsEnable(true) also re-enables any answer view a bomb disabled in the previous
        // question.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonsEnable(true);
            }
        }, 1000);
    }

    /**
     * Disables taps, then hides the question area in one of four ways. Reason 1 hides everything
     * at once, 2 fades out and then continues with nextStepDecider, 3 fades out and then shows the
     * failed summary, and 4 fades out and then shows the completed summary.
     */
    private void hideQuestionViewsForReason(final int ReasonForHide) {

        // Taps are blocked first, so no answer can be taken while views disappear.
        buttonsEnable(false);
        AlphaAnimation alphaZero = new AlphaAnimation(1.0f, 0.0f);
        AlphaAnimation alphaFull = new AlphaAnimation(0.0f, 1.0f);

        alphaZero.setDuration(0);
        alphaFull.setDuration(0);
        alphaZero.setFillAfter(true);
        alphaFull.setFillAfter(true);

        // Used only from quizViewSetUp, before any question is shown.
        if (ReasonForHide == 1) {

            /*prepare all view to be zero alpha*/
           TVQuestion.startAnimation(alphaZero);
            TVAnsA.startAnimation(alphaZero);
            TVAnsB.startAnimation(alphaZero);
            TVAnsC.startAnimation(alphaZero);
            LLQuestion_box.startAnimation(alphaZero);

        } else if (ReasonForHide == 2) {

            // An alpha animation from 0 to 0 keeps the answers invisible for 500 ms. It is used
            // for its duration, so the end listener below can time the next step.
            AlphaAnimation alphaZeroNext = new AlphaAnimation(0.0f, 0.0f);
            alphaZeroNext.setDuration(500);
            alphaZeroNext.setFillAfter(true);

            TVQuestion.startAnimation(alphaZero);
            LLQuestion_box.startAnimation(alphaZero);

            // The bombed slot is skipped because it has already faded out. At most one slot is
            // skipped, so at least two views run alphaZeroNext and its end listener fires.
            if (intBombHiddenAns != 1) {
                TVAnsA.startAnimation(alphaZeroNext);
            }
            if (intBombHiddenAns != 2) {
                TVAnsB.startAnimation(alphaZeroNext);
            }
            if (intBombHiddenAns != 3) {
                TVAnsC.startAnimation(alphaZeroNext);
            }

            // The listener is attached after the animations start; this works because it is only
            // needed at their end.
            alphaZeroNext.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bomb slot is cleared at the end of the fade, so the next question starts
                    // with all three answers available. The 200 ms delay then leads into the next
                    // question or the end of the round.
                    intBombHiddenAns = 0;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextStepDecider();
                        }
                    }, 200);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        } else if (ReasonForHide == 3) {

            // The failure path uses the same invisible hold as reason 2, but hands over to
            // gameFailedSegue after a fixed 500 ms instead of through a listener.
            AlphaAnimation alphaZero1 = new AlphaAnimation(0.0f, 0.0f);
            alphaZero1.setDuration(500);
            alphaZero1.setFillAfter(true);

            TVQuestion.startAnimation(alphaZero1);
            LLQuestion_box.startAnimation(alphaZero1);

            if (intBombHiddenAns != 1) {
                TVAnsA.startAnimation(alphaZero1);
            }
            if (intBombHiddenAns != 2) {
                TVAnsB.startAnimation(alphaZero1);
            }
            if (intBombHiddenAns != 3) {
                TVAnsC.startAnimation(alphaZero1);
            }

            // The bomb slot is cleared right away here, since no further question follows.
            intBombHiddenAns = 0;

            // The 500 ms delay matches alphaZero1's duration, so the summary appears after the
            // views are hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameFailedSegue();
                }
            }, 500);

        }else if (ReasonForHide == 4) {

            // Same as reason 3, except it ends with gameCompletedSegue. gameCompleted has already
            // saved the score in nextStepDecider.
            AlphaAnimation alphaZero1 = new AlphaAnimation(0.0f, 0.0f);
            alphaZero1.setDuration(500);
            alphaZero1.setFillAfter(true);

            TVQuestion.startAnimation(alphaZero1);
            LLQuestion_box.startAnimation(alphaZero1);

            if (intBombHiddenAns != 1) {
                TVAnsA.startAnimation(alphaZero1);
            }
            if (intBombHiddenAns != 2) {
                TVAnsB.startAnimation(alphaZero1);
            }
            if (intBombHiddenAns != 3) {
                TVAnsC.startAnimation(alphaZero1);
            }

            intBombHiddenAns = 0;

            // Shows the summary once the 500 ms hold has passed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameCompletedSegue();
                }
            }, 500);

        }
    }

    /**
     * Scores one tap by slot letter: colours the slot, updates both scores and the indicator, then
     * waits for an effect before hiding the question (reason 2). A correct answer waits 1000 ms; a
     * wrong one waits for its rotation to end, then another 400 ms.
     */
    private void answerDecider(String btn) {
        // For the last question the countdown is cancelled here, and the general cancel below runs
        // for every question.
        if (intCurrentQuestionNo == kNumberOfQuestionsTopresent - 1) {
            timerCancel();
        }

        // Taps are disabled and the countdown stopped before scoring. A second tap or a late tick
        // can then no longer reach nextStepDecider for the same question.
        buttonsEnable(false);
        timerCancel();

        // Starts as true and is set false only in a wrong branch. A letter other than A, B or C
        // would be treated as correct, with no score change.
        boolean boolCorrect = true;
        if (btn.equals("A")) {
            // Compares the option text in the tapped slot with the correct text, because the slots
            // were filled in shuffled order.
            if( strAnsA.equals( strCorrectAns ) ){
                TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                addScore += intPointsForCorrectAns;
                // The int-plus-double sum is cast back to int by the compound assignment. Example:
                // at 12 seconds, 20 + (31 - 12) * 0 = 20.0, which adds 20.
                intgrandScore += (intPointsForCorrectAns + ( 31-intNoOfSeconds )*kPointsFactor);

                indicatorCorrect();
                correctSpark(TVAnsA);
            } else {
                TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
                intNoOfWrongAns++;

                indicatorWrong();
                boolCorrect = false;
            }
        } else if (btn.equals("B")) {
            if( strAnsB.equals( strCorrectAns ) ){
                TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                addScore += intPointsForCorrectAns;
                intgrandScore += (intPointsForCorrectAns+ ( 31-intNoOfSeconds )*kPointsFactor);

                indicatorCorrect();
                correctSpark(TVAnsB);
            }else{
                TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
                intNoOfWrongAns++;

                indicatorWrong();
                boolCorrect = false;
            }
        } else if (btn.equals("C")) {
            if( strAnsC.equals( strCorrectAns ) ){
                TVAnsC.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                addScore += intPointsForCorrectAns;
                intgrandScore += (intPointsForCorrectAns+ ( 31-intNoOfSeconds )*kPointsFactor);

                indicatorCorrect();
                correctSpark(TVAnsC);
            }else{
                TVAnsC.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
                intNoOfWrongAns++;

                indicatorWrong();
                boolCorrect = false;
            }
        }

        // Only addScore is displayed; intgrandScore is kept for saving and the pass check.
        TVScore.setText(String.format("%s",addScore));

        // Both paths end in hideQuestionViewsForReason(2), which then calls nextStepDecider for
        // the next step.
        if(boolCorrect){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideQuestionViewsForReason(2);
                }
            }, 1000);
        }else{
            // Fill-after keeps the views at their final rotation until the hide animation replaces
            // it.
            animClockwiseRotationSeq.setFillAfter(true);
            animAntiClockwiseRotationSeq.setFillAfter(true);
            animAntiClockwiseRotationSeqDoneTracker.setFillAfter(true);

            LLQuestion_box.startAnimation(animClockwiseRotationSeq);

            // TVAnsA gets the separate tracker instance, so one listener on it fires once for the
            // whole wrong-answer effect.
            TVAnsA.startAnimation(animAntiClockwiseRotationSeqDoneTracker);
            TVAnsB.startAnimation(animClockwiseRotationSeq);
            TVAnsC.startAnimation(animAntiClockwiseRotationSeq);

            // Continues the round 400 ms after the tracker rotation ends, giving the rotation
            // effect time to be seen before the views are hidden.
            animAntiClockwiseRotationSeqDoneTracker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideQuestionViewsForReason(2);
                        }
                    }, 400);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Plays the correct sound and colours the indicator at intAnswerIndicatorNo with a fresh
     * drawable at full alpha, then advances the position.
     */
    private void indicatorCorrect() {
        soundsManager.playSFX("correct");

        // A new drawable per call means recolouring one indicator never changes the others.
        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();

        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0,60)));

        // Only positions 1 to 8 have a view. Any higher position changes no view, though the
        // counter still advances.
        switch (intAnswerIndicatorNo){
            case 1:
                TVIndc1.startAnimation(animGrowNShrink);
                TVIndc1.setBackground(GDintAnswerIndicatorColor);
                TVIndc1.setAlpha(1.0f);
                break;
            case 2:
                TVIndc2.startAnimation(animGrowNShrink);
                TVIndc2.setBackground(GDintAnswerIndicatorColor);
                TVIndc2.setAlpha(1.0f);
                break;
            case 3:
                TVIndc3.startAnimation(animGrowNShrink);
                TVIndc3.setBackground(GDintAnswerIndicatorColor);
                TVIndc3.setAlpha(1.0f);
                break;
            case 4:
                TVIndc4.startAnimation(animGrowNShrink);
                TVIndc4.setBackground(GDintAnswerIndicatorColor);
                TVIndc4.setAlpha(1.0f);
                break;
            case 5:
                TVIndc5.startAnimation(animGrowNShrink);
                TVIndc5.setBackground(GDintAnswerIndicatorColor);
                TVIndc5.setAlpha(1.0f);
                break;
            case 6:
                TVIndc6.startAnimation(animGrowNShrink);
                TVIndc6.setBackground(GDintAnswerIndicatorColor);
                TVIndc6.setAlpha(1.0f);
                break;
            case 7:
                TVIndc7.startAnimation(animGrowNShrink);
                TVIndc7.setBackground(GDintAnswerIndicatorColor);
                TVIndc7.setAlpha(1.0f);
                break;
            case 8:
                TVIndc8.startAnimation(animGrowNShrink);
                TVIndc8.setBackground(GDintAnswerIndicatorColor);
                TVIndc8.setAlpha(1.0f);
                break;
        }

        // Incremented once per answer or timeout. With five questions, indicators 1 to 5 are used
        // in a round.
        intAnswerIndicatorNo++;
    }

    /**
     * Mirrors indicatorCorrect with the wrong sound and a different colour, and shares the same
     * position counter, so correct and wrong marks fill positions in answer order.
     */
    private void indicatorWrong() {
        soundsManager.playSFX("wrong");

        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();

        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0,61)));

        switch (intAnswerIndicatorNo){
            case 1:
                TVIndc1.startAnimation(animGrowNShrink);
                TVIndc1.setBackground(GDintAnswerIndicatorColor);
                TVIndc1.setAlpha(1.0f);
                break;
            case 2:
                TVIndc2.startAnimation(animGrowNShrink);
                TVIndc2.setBackground(GDintAnswerIndicatorColor);
                TVIndc2.setAlpha(1.0f);
                break;
            case 3:
                TVIndc3.startAnimation(animGrowNShrink);
                TVIndc3.setBackground(GDintAnswerIndicatorColor);
                TVIndc3.setAlpha(1.0f);
                break;
            case 4:
                TVIndc4.startAnimation(animGrowNShrink);
                TVIndc4.setBackground(GDintAnswerIndicatorColor);
                TVIndc4.setAlpha(1.0f);
                break;
            case 5:
                TVIndc5.startAnimation(animGrowNShrink);
                TVIndc5.setBackground(GDintAnswerIndicatorColor);
                TVIndc5.setAlpha(1.0f);
                break;
            case 6:
                TVIndc6.startAnimation(animGrowNShrink);
                TVIndc6.setBackground(GDintAnswerIndicatorColor);
                TVIndc6.setAlpha(1.0f);
                break;
            case 7:
                TVIndc7.startAnimation(animGrowNShrink);
                TVIndc7.setBackground(GDintAnswerIndicatorColor);
                TVIndc7.setAlpha(1.0f);
                break;
            case 8:
                TVIndc8.startAnimation(animGrowNShrink);
                TVIndc8.setBackground(GDintAnswerIndicatorColor);
                TVIndc8.setAlpha(1.0f);
                break;
        }

        intAnswerIndicatorNo++;
    }

    /**
     * Fires a one-shot burst of up to 100 star particles, each living 800 ms, from the tapped
     * answer view.
     */
    private void correctSpark(TextView tempTV){

        // The particle system is built per call and not kept, so each correct answer starts its
        // own burst.
        new ParticleSystem(getActivity(), 100, R.drawable.star_pink, 800)
                .setSpeedRange(0.1f, 0.25f)
                .oneShot(tempTV, 100);
    }

    /**
     * Runs the same per-second countdown as mainTimer, but delivers ticks through the fragment's
     * handler and keeps the task in mTimerTask. It also clears boolButtonsEnable when time runs
     * out.
     */
    public void mainTimerBK() {

        // cancel previous timers if running
        timerCancel();

        // recreate new
        if(mTimerTask== null) {
            // The task is created only if timerCancel left mTimerTask null, which it always does
            // just above.
            mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            intNoOfSeconds++;
                            // From the 25th second each tick plays a tick sound and flashes the
                            // bar, giving six warnings before the 30-second limit.
                            if(intNoOfSeconds >= 25){
                                //tick sound
                                soundsManager.playSFX("tick");
                                barColorAnim();
                            }
                            barTimer.setProgress(intNoOfSeconds);
                            // Stops the timer before calling nextStepDecider, which then counts
                            // the timeout as a wrong answer.
                            if(intNoOfSeconds == kGameSeconds){
                                boolButtonsEnable = false;
                                //cancel timer to avoid further run
                                timerCancel();
                                nextStepDecider();
                            }
                        }
                    });
                }
            };
            // quizTimer is null after timerCancel, so a new Timer is made every time.
            if (quizTimer == null) {
                quizTimer = new Timer();
            }
            // The first tick runs at once and then every 1000 ms, so the bar reads 1 immediately.
            quizTimer.schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * Starts the per-question countdown from the current intNoOfSeconds, one tick per second. A
     * resumed countdown therefore continues where onPause stopped it rather than restarting from
     * 0.
     */
    private void mainTimer() {

        // cancel previous timers if running
        timerCancel();

        // recreate new
        if(quizTimer == null) {
            // quizTimer is non-null only while a countdown runs. onPause relies on that to decide
            // whether to record the round as paused mid-question.
            quizTimer = new Timer();
            // Delay 0 and period 1000 make the first tick immediate. The 30th tick, which ends the
            // question, comes about 29 s after the start.
            quizTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The seconds count is kept on the UI thread, where it is read and
                            // reset, so no tick is lost or counted past 30.
                            intNoOfSeconds++;

                            // Seconds 25 through 29 only warn. Second 30 also warns and then ends
                            // the question below.
                            if(intNoOfSeconds >= 25){
                                //tick sound
                                soundsManager.playSFX("tick");
                                barColorAnim();
                            }
                            barTimer.setProgress(intNoOfSeconds);
                            // Equality is enough because the ticks run on the UI thread and the
                            // timer is cancelled here. Example: tick 30 cancels, then
                            // nextStepDecider sees 30 and records a timeout.
                            if(intNoOfSeconds == kGameSeconds){
                                //cancel timer to avoid further run
                                timerCancel();
                                nextStepDecider();
                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Flashes the bar in the colour used for wrong answers, then 200 ms later sets it to colour 4
     * of the level's theme. From second 25 the bar therefore stays in the theme colour between
     * flashes.
     */
    private void barColorAnim() {
        // The colour filter tints the whole progress drawable; SRC_IN keeps the drawable's shape.
        barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 8)), PorterDuff.Mode.SRC_IN);

        // The restore is posted separately from the timer ticks, so each tick schedules its own
        // restore.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(intthemeNo, 4)), PorterDuff.Mode.SRC_IN);
            }
        }, 200);
    }

    /**
     * Cancels whichever timer and task exist and nulls both. That null is the signal mainTimer and
     * onPause use to tell that no countdown is running.
     */
    private void timerCancel() {

        // Only mainTimerBK sets mTimerTask; mainTimer keeps its task inside the Timer only.
        if(mTimerTask!=null)
        {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        // Cancelling the Timer also drops any task scheduled on it, so no further ticks are posted
        // after this.
        if (quizTimer != null) {
            quizTimer.cancel();
            quizTimer = null;
        }
    }

    /**
     * Applies a bomb. Bomb 1 resets the current countdown to 0 seconds. Bomb 2 fades out and
     * disables one wrong answer, recording its slot in intBombHiddenAns.
     */
    private void bombUser(int intBomb){
        // Resetting the count gives a fresh 30 seconds. The bar updates on the next tick.
        if(intBomb == 1){
            intNoOfSeconds = 0;
        }
        // intBomb values other than 1 and 2 have no effect.
        if(intBomb == 2){

            AlphaAnimation alphaZero = new AlphaAnimation(1.0f, 0.0f);
            alphaZero.setDuration(250);
            alphaZero.setFillAfter(true);


            Random r = new Random();
            int Low = 1;
            int High = 3;
            // nextInt(2) + 1 gives 1 or 2, which picks which of the two wrong slots to remove.
            // Example: with the correct answer in A, 1 removes B and 2 removes C.
            int intRandom = r.nextInt(High-Low) + Low;

            // The three checks are not exclusive. If options repeat the correct text, more than
            // one block runs and the last one sets intBombHiddenAns.
            if( strAnsA.equals( strCorrectAns ) ){
                if(intRandom == 1){
                    TVAnsB.startAnimation(alphaZero);
                    TVAnsB.setEnabled(false);
                    intBombHiddenAns = 2;
                }else{
                    TVAnsC.startAnimation(alphaZero);
                    TVAnsC.setEnabled(false);
                    intBombHiddenAns = 3;
                }

            }
            if( strAnsB.equals( strCorrectAns ) ){
                if(intRandom == 1){
                    TVAnsA.startAnimation(alphaZero);
                    TVAnsA.setEnabled(false);
                    intBombHiddenAns = 1;
                }else{
                    TVAnsC.startAnimation(alphaZero);
                    TVAnsC.setEnabled(false);
                    intBombHiddenAns = 3;
                }
            }
            if( strAnsC.equals( strCorrectAns ) ){
                if(intRandom == 1){
                    TVAnsA.startAnimation(alphaZero);
                    TVAnsA.setEnabled(false);
                    intBombHiddenAns = 1;
                }else{
                    TVAnsB.startAnimation(alphaZero);
                    TVAnsB.setEnabled(false);
                    intBombHiddenAns = 2;
                }
            }
        }

    }

    /**
     * Sets the tap gate. Passing true also re-enables all three answer views, undoing a bomb's
     * setEnabled(false); passing false leaves the views enabled and relies on the gate alone.
     */
    private void buttonsEnable(boolean Enable) {
        boolButtonsEnable = Enable;
        // Disabling never calls setEnabled(false), so a bombed view is the only one ever disabled.
        if(Enable){
            TVAnsA.setEnabled(true);
            TVAnsB.setEnabled(true);
            TVAnsC.setEnabled(true);
        }
    }

    /**
     * Saves the passed round's score through HelperScoreManager for the level and game type, and
     * stores the level, score and a completed flag in shared preferences.
     */
    private void gameCompleted() {
        HelperScoreManager scoreManager = new HelperScoreManager(getActivity());
        // Runs in nextStepDecider as soon as the pass is decided, before the 500 ms hide and the
        // summary.
        scoreManager.saveGameScore(intNowLevel, intgrandScore, sp.getInt("sp_game_type", 1));

        SharedPreferences.Editor e = sp.edit();

        // These keys hold the values for the completed-round summary.
        e.putInt("sp_Completed_Score_save_level", intNowLevel);
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", true);
        e.commit();
    }

    /**
     * Records the status as completed and opens the summary after the hide animation of reason 4.
     */
    private void gameCompletedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "completed");
        e.commit();

        showSummary();
    }

    /**
     * Records the failure status together with the score reached and a false completed flag, then
     * opens the summary.
     */
    private void gameFailedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "failed");

        // A failed round stores its score under the same key as a passed one, with
        // sp_boolCompleted telling them apart.
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", false);
        e.commit();

        showSummary();
    }

    /**
     * Shows FragSummary as a dialog tagged "summary_frag". No arguments are attached; the outcome
     * values are the ones the caller wrote to shared preferences just before.
     */
    private void showSummary() {

        // Uses the activity's fragment manager, so the dialog belongs to the activity rather than
        // to this fragment.
        FragmentManager fm = getActivity().getFragmentManager();
        FragSummary fragSummary = new FragSummary();

        Bundle args = new Bundle();
        // The bundle is never attached to the dialog.
        fragSummary.show(fm, "summary_frag");

    }

    /**
     * Wraps the type string in a general notification event and posts it on the default EventBus.
     * The exit button sends "Exit_Game_fragment" this way.
     */
    public void sendGeneralNotifToMainActivity (String type) {
        /*Send notification to Main Activity*/
        NotificationEvents GeneralNotif = new NotificationEvents();
        // generalNotifEvent is an inner class, so it is created through an instance of
        // NotificationEvents.
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);

        //fire even to main activity
        bus.post(generalNtofis);
    }

    /**
     * Check if it should end the game
     **/
    private boolean shouldEndGame(){
        // Measures the time since onPause stored sp_Went_Away_time and returns true when it
        // exceeds 3000 ms. Example: paused at T and resumed at T + 3200 gives 3200, which returns
        // true.
        long longNowTime        = System.currentTimeMillis();
        // With no stored time the default 0 makes the difference the full current epoch time, so
        // the result is true.
        long SavedTime          = sp.getLong("sp_Went_Away_time", 0);

        long result             = longNowTime - SavedTime;

        Log.i(TAG, "Stay away miliseconds: " + result);

        // Exactly 3000 ms still lets the round continue; only longer absences count as ending it.
        if (result > 3000) {
            return true;
        } else {
            return false;
        }
    }
}
