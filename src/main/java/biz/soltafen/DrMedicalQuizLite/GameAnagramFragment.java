/*
 * Runs one three-question anagram round for the stored level. Each answer word is laid out as
 * empty blocks, and the question's letter set appears shuffled on twelve key tiles. The player
 * fills blocks by tapping keys, returns letters by tapping blocks, pays coins to reveal letters,
 * and submits once every block is filled. After the first layout pass, gameStart resets counters,
 * styles the views, loads the level's questions and calls nextStepDecider, which either shows the
 * next question and starts the seconds timer or, after the third question, ends the game as won or
 * failed by score. Per-slot state lives in parallel twelve-slot lists shared by every tap handler
 * and animation callback, and the boolQuizGameBtns flag blocks input while animations run.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.helpers.Colors;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperScoreManager;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperSimpleSoundsManager;
import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragPremium;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All game state lives in instance fields that the click handlers, animation listeners and delayed
 * handlers read and write on the main thread. The one exception is the seconds counter, which the
 * quiz timer bumps on its own thread. View fields are bound in onCreateView, so no game method may
 * run before that has returned and the first layout pass has fired.
 */
public class GameAnagramFragment extends Fragment {

    //Game constants & flags
    private final String TAG = "Medical";
    /**
     * The default event bus, used only by sendGeneralNotifToMainActivity to post notifications
     * such as the exit request.
     */
    private EventBus bus = EventBus.getDefault();
    /**
     * Display score shown in TVScore, raised by 33 for each correct answer; it is kept apart from
     * intgrandScore, which is the value that decides a win.
     */
    private int addScore;
    /**
     * Multiplies the time term in answerSubmitted; because it is a final 0.0, that term is always
     * zero and each correct answer adds exactly intPointsForCorrectAns to intgrandScore.
     */
    private final double kPointsFactor = 0.0;
    /**
     * mainTimer cancels itself when the seconds counter reaches this value; nothing in this class
     * ends the question at that point, so the player can still answer after thirty seconds.
     */
    private final int kGameSeconds = 30;
    /**
     * With three questions the maximum total is 3 × 33 = 99, the only total that clears the 95
     * threshold in nextStepDecider; two correct answers give 66 and a failed game.
     */
    private final int intPointsForCorrectAns = 33;
    /**
     * Win-deciding total, reset to 0 in variableReset, increased only on a correct submission and
     * saved by gameCompleted or gameFailedSegue.
     */
    private int intgrandScore;
    private int intCoins;
    /**
     * Coins taken by each reveal that finds at least one unlocked block; a reveal press with every
     * block already locked costs nothing.
     */
    private final int intCoinsForBomb1 = 1;
    private final int intCoinsForBomb2 = 0;
    private final int kPhotoAnagPhotoRevealsBuyPrice = 5;
    /**
     * Reveals used on the current question by a non-premium player; nextQuestion resets it to 0,
     * so the limit of three applies per question, not per game.
     */
    private int intIfNotPremiumThreeLetters;
    private final int kNumberOfQuestionsTopresent = 3; // number of questions presented
    private int intNowLevel; //got from sp
    /**
     * Count of questions loaded so far: nextQuestion reads DBQuestion at this index and then
     * increments it, so it is 1 while the first question is on screen and 3 when nextStepDecider
     * ends the game.
     */
    private int intCurrentQuestionNo;
    /**
     * Incremented for each wrong submission and only logged in nextStepDecider; the win test looks
     * at the score instead.
     */
    private int intNoOfWrongAns;
    /**
     * Written by the timer thread in mainTimer and reset to 0 on the main thread in
     * nextStepDecider before each new question's timer starts.
     */
    private int intNoOfSeconds; //for how many seconds game has been played
    private boolean boolImageQuestion;
    private boolean boolButtonsEnable;

    /**
     * Next piano tone, in the range 1..11. Placing a key moves it up and wraps from 12 back to 1;
     * returning one moves it down, but not below 1.
     */
    private int intPianoToneCount = 1; //sound
    private int intRevealSoundsCount = 21; //sound

    //objects
    private HelperDbTableConstants.AnagramConstans currentQuestionSet;
    /**
     * Anagram rows for the current level, filled by getQuestions; nextQuestion reads indices 0, 1
     * and 2, so the level needs at least three rows.
     */
    private List<HelperDbTableConstants.AnagramConstans> DBQuestion;
    /**
     * Null whenever no timer is running; timerCancel sets it back to null so mainTimer's null
     * check can create a fresh Timer, since a cancelled Timer cannot be rescheduled.
     */
    private Timer quizTimer;
    private Timer oneTimeTimer;
    /**
     * Supplies colour strings by theme and colour index; every result is passed to
     * Color.parseColor, so it must be a string that method accepts.
     */
    private Colors gameColor;

    //shared preferences
    SharedPreferences sp;

    //data-holders for questions, answers etc
    private int intthemeNo;
    /**
     * Starts at 1 and moves up by one on each submission, so after answers correct, wrong and
     * correct, indicators 1 and 3 hold the correct colour and indicator 2 holds the wrong colour.
     */
    private int intAnswerIndicatorNo = 1; //for the indicator


    /**
     * Root of the game area, captured as a JPEG by the screenshot sharing code.
     */
    LinearLayout LMainLayout;
    /**
     * Reveal button; its click handler checks premium status and the per-question reveal count
     * before calling revealNextLetter.
     */
    LinearLayout LLBomb1;

    //Textviews+UI eleements etc
    private TextView TVKey0;private TextView TVKey1;    private TextView TVKey2;
    private TextView TVKey3;    private TextView TVKey4;    private TextView TVKey5;
    private TextView TVKey6;    private TextView TVKey7;    private TextView TVKey8;    private TextView TVKey9;
    private TextView TVKey10;    private TextView TVKey11;

    /**
     * Home screen coordinates of each key, captured by getLocationOnScreen in quizViewSetUp after
     * layout; moving a key to a block and sending it back both measure their offsets from these
     * points.
     */
    int[] Key0Pos; int[] Key1Pos; int[] Key2Pos; int[] Key3Pos; int[] Key4Pos; int[] Key5Pos; int[] Key6Pos;
    int[] Key7Pos; int[] Key8Pos; int[] Key9Pos; int[] Key10Pos; int[] Key11Pos;

    /**
     * Answer slots; block N stands for letter N of the word with spaces removed, so a word is
     * limited to twelve letters.
     */
    private TextView TVBlock0;private TextView TVBlock1;private TextView TVBlock2;private TextView TVBlock3;private TextView TVBlock4;
    private TextView TVBlock5;private TextView TVBlock6;private TextView TVBlock7;private TextView TVBlock8;private TextView TVBlock9;
    private TextView TVBlock10;private TextView TVBlock11;

    /**
     * Screen coordinates of each block, read in nextQuestion right after the blocks are
     * positioned; animateViewfromKeyToBlock uses them as the targets of key moves.
     */
    int[] Block0Pos; int[] Block1Pos; int[] Block2Pos; int[] Block3Pos; int[] Block4Pos; int[] Block5Pos; int[] Block6Pos;
    int[] Block7Pos; int[] Block8Pos; int[] Block9Pos; int[] Block10Pos;int[] Block11Pos;

    /**
     * Per-question result markers; onCreateView hides the fourth through eighth, leaving one for
     * each of the three questions.
     */
    private TextView TVIndc1; private TextView TVIndc2; private TextView TVIndc3;
    private TextView TVIndc4; private TextView TVIndc5; private TextView TVIndc6;
    private TextView TVIndc7; private TextView TVIndc8;

    private ImageView imgPhotoGuessReset;
    Button btnExit;
    private TextView TVPhotoGuessSubmitText;

    private ImageView imgCoinLogo;
    private TextView TVQuestionHint;
    private TextView TVBomb1Coins;
    private TextView TVBomb2Coins;
    private TextView TVCoins;
    private TextView TVScore;
    private TextView TVcurrentLevel;
    /**
     * Lowercased answer word for the current question; correctness itself is checked letter by
     * letter through ArrayWordWithoutSpace and ArrayCorrect.
     */
    private String strCorrectWord;
    private String tempA;
    private String tempB;


    /**
     * Screen width read from preferences in onCreateView, defaulting to 400; nextQuestion uses it
     * to centre the blocks and skips block layout entirely when it is 0.
     */
    private int intContainerWidth = 0;

    /**
     * Read from settings in onCreateView; when true the ad view is hidden and the reveal button
     * has no per-question limit.
     */
    boolean isPremium;
    View rootView;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Input gate shared by every key, block, reveal, reset and submit handler; each of them does
     * nothing while it is false, and it is cleared while a letter is in flight, while the board
     * fades, and after a submission.
     */
    private boolean boolQuizGameBtns = false;

    //sound
    HelperSimpleSoundsManager soundsManager;

    //animations
    Animation animShake;
    Animation animGrowNShrink;
    Animation animShrink;
    Animation animGrowBack;
    Animation animAlphaToOne;
    Animation animAlphaToZero;

    //arrays
    ArrayList<String> ArrayLettersArray = new ArrayList<>();
    /**
     * Letters of the current word in order, spaces kept, used only to position blocks so that a
     * space leaves a gap; the shuffled key letters in ArrayLettersArray are indexed by key number
     * instead.
     */
    ArrayList<String> ArrayWord = new ArrayList<>();
    /**
     * Letters of the current word with spaces removed; its size is the number of blocks in use,
     * and index N is the letter that block N must hold.
     */
    ArrayList<String> ArrayWordWithoutSpace = new ArrayList<>();
    /**
     * True while block N holds a key, whether placed by the player or by a reveal; submission is
     * allowed only when the first n entries are all true.
     */
    ArrayList<Boolean> ArrayOccupied = new ArrayList<>();
    /**
     * True for blocks shown for the current word; nextQuestion sets entries 0..n-1, and
     * AssignKeyToBlock only fills blocks whose entry is true.
     */
    ArrayList<Boolean> ArrayDisplayed = new ArrayList<>();
    /**
     * True for blocks filled by a reveal; locked blocks ignore taps and survive reset and later
     * reveals.
     */
    ArrayList<Boolean> ArrayLocked = new ArrayList<>();
    /**
     * Key index sitting in block N, or null when none has ever been placed there this question;
     * block taps, reveals and resets use it to find which key to send home.
     */
    ArrayList<Integer> ArrayOccupiedBy = new ArrayList<>();
    /**
     * Whether the letter placed in block N matches the word at that position; answerSubmitted
     * accepts the answer only when all of 0..n-1 are true.
     */
    ArrayList<Boolean> ArrayCorrect = new ArrayList<>();
    /**
     * Indexed by key rather than by block: true while key N is at home and may be placed or used
     * for a reveal; a move clears it only when the key lands.
     */
    ArrayList<Boolean> ArrayTVKeyAvailable = new ArrayList<>();

    public GameAnagramFragment() {
        // Required empty public constructor
    }

    /**
     * Binds every view, wires the twelve key and twelve block listeners, creates the twelve-slot
     * state lists and decides on ads. The game itself starts only from the one-shot global layout
     * listener, so screen positions can be read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_game_anagram, container, false);

        //getting level and container width
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
        // A missing level reads as 0, which matches none of the theme ranges in variableReset.
        intNowLevel = sp.getInt("sp_current_Level",0);
        intContainerWidth = sp.getInt("sp_Screen_Width", 400);
        gameColor = new Colors();

        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.animshake);
        animGrowNShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowandback);
        animShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.animshrink);
        animGrowBack = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowbackto1);
        animAlphaToOne  = AnimationUtils.loadAnimation(getActivity(), R.anim.animalphato1);
        animAlphaToZero = AnimationUtils.loadAnimation(getActivity(), R.anim.animalphato0);

        TVScore = (TextView) rootView.findViewById(R.id.textView_Score);
        TVCoins = (TextView) rootView.findViewById(R.id.textView_Coins);
        TVcurrentLevel = (TextView) rootView.findViewById(R.id.textView_currentLevel);
        TVcurrentLevel.setText("Level "+intNowLevel);
        imgCoinLogo = (ImageView) rootView.findViewById(R.id.imageView_CoinIcon);

        TVQuestionHint = (TextView) rootView.findViewById(R.id.textView_Anagram_HintText);

        TVIndc1 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_1);
        TVIndc2 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_2);
        TVIndc3 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_3);
        TVIndc4 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_4);
        TVIndc5 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_5);
        TVIndc6 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_6);
        TVIndc7 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_7);
        TVIndc8 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_8);

        // Only three indicators stay visible, matching the three questions per game.
        TVIndc4.setVisibility(View.GONE);TVIndc5.setVisibility(View.GONE);TVIndc6.setVisibility(View.GONE);TVIndc7.setVisibility(View.GONE);
        TVIndc8.setVisibility(View.GONE);

        btnExit = (Button) rootView.findViewById(R.id.btn_Exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment does nothing else on exit; leaving is up to whoever handles the
                // posted event.
                sendGeneralNotifToMainActivity("Exit_Game_fragment");
                Log.i(TAG, "exit");
            }
        });

        LMainLayout = (LinearLayout) rootView.findViewById(R.id.LL_photo_guess_Main_Layout);
        LLBomb1 = (LinearLayout) rootView.findViewById(R.id.LinearLayout__PhotoGuess_bomb1);

        LLBomb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reveals go through only while input is open. A non-premium player gets three per
                // question: the counter goes 0 to 1 to 2 to 3 after each reveal, and the fourth
                // press opens the premium alert instead.
                if (boolQuizGameBtns) {
                    if (isPremium){
                        revealNextLetter();
                    }else{
                        if (intIfNotPremiumThreeLetters<3){
                            revealNextLetter();
                            intIfNotPremiumThreeLetters++;
                        }else{
                            showAlert();
                        }
                    }
                }
            }
        });

        TVPhotoGuessSubmitText = (TextView) rootView.findViewById(R.id.textView_PhotosGuess_SubmitText);
        TVPhotoGuessSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission needs every block filled; the gate is closed before answerSubmitted,
                // so a second tap cannot submit the same answer twice while the result animates.
                if (boolQuizGameBtns){
                    if (submitButtonEnable()){
                        boolQuizGameBtns = false;
                        answerSubmitted();
                    }
                }
            }
        });

        imgPhotoGuessReset = (ImageView) rootView.findViewById(R.id.imageView_photoGuess_resetimg);
        imgPhotoGuessReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends every unlocked placed letter home at once; revealed letters stay in their
                // blocks.
                if (boolQuizGameBtns){
                    resetTVs();
                }
            }
        });

        // Listener indexes are 0-based while the layout ids run from block_1 to block_12, so
        // textView_block_1 is block 0.
        TVBlock0 = (TextView) rootView.findViewById(R.id.textView_block_1);TVBlock0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(0);
            }
        });
        TVBlock1 = (TextView) rootView.findViewById(R.id.textView_block_2);TVBlock1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(1);
            }
        });
        TVBlock2 = (TextView) rootView.findViewById(R.id.textView_block_3);TVBlock2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(2);
            }
        });
        TVBlock3 = (TextView) rootView.findViewById(R.id.textView_block_4);TVBlock3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(3);
            }
        });
        TVBlock4 = (TextView) rootView.findViewById(R.id.textView_block_5);TVBlock4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(4);
            }
        });
        TVBlock5 = (TextView) rootView.findViewById(R.id.textView_block_6);TVBlock5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(5);
            }
        });
        TVBlock6 = (TextView) rootView.findViewById(R.id.textView_block_7);TVBlock6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(6);
            }
        });
        TVBlock7 = (TextView) rootView.findViewById(R.id.textView_block_8);TVBlock7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(7);
            }
        });
        TVBlock8 = (TextView) rootView.findViewById(R.id.textView_block_9);TVBlock8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(8);
            }
        });
        TVBlock9 = (TextView) rootView.findViewById(R.id.textView_block_10);TVBlock9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(9);
            }
        });
        TVBlock10 = (TextView) rootView.findViewById(R.id.textView_block_11);TVBlock10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(10);
            }
        });
        TVBlock11 = (TextView) rootView.findViewById(R.id.textView_block_12);TVBlock11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(11);
            }
        });

        Block0Pos = new int[2];Block1Pos = new int[2];Block2Pos = new int[2];Block3Pos = new int[2];
        Block4Pos = new int[2];Block5Pos = new int[2];Block6Pos = new int[2];Block7Pos = new int[2];
        Block8Pos = new int[2];Block9Pos = new int[2];Block10Pos = new int[2];Block11Pos = new int[2];

        // Key listener indexes match the Key0 to Key11 layout ids, and the same index selects the
        // key's letter in ArrayLettersArray.
        TVKey0 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key0);TVKey0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(0);
            }
        });
        TVKey1 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key1);TVKey1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(1);
            }
        });
        TVKey2 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key2);TVKey2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(2);
            }
        });
        TVKey3 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key3);TVKey3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(3);
            }
        });
        TVKey4 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key4);TVKey4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(4);
            }
        });
        TVKey5 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key5);TVKey5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(5);
            }
        });
        TVKey6 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key6);TVKey6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(6);
            }
        });
        TVKey7 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key7);TVKey7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(7);
            }
        });
        TVKey8 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key8);TVKey8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(8);
            }
        });
        TVKey9 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key9);TVKey9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(9);
            }
        });
        TVKey10 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key10);TVKey10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(10);
            }
        });
        TVKey11 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key11);TVKey11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(11);
            }
        });

        Key0Pos = new int[2];Key1Pos = new int[2];Key2Pos = new int[2];Key3Pos = new int[2];
        Key4Pos = new int[2];Key5Pos = new int[2];Key6Pos = new int[2];Key7Pos = new int[2];
        Key8Pos = new int[2];Key9Pos = new int[2];Key10Pos = new int[2];Key11Pos = new int[2];

        //arrays
        for (int i = 0; i<12;i++){
            // Twelve slots are created once here; every later change uses set, so each list keeps
            // exactly twelve entries for the life of the fragment.
            ArrayDisplayed.add(i,false);
            ArrayOccupied.add(i,false);
            ArrayOccupiedBy.add(i,null);
            ArrayLocked.add(i,false);
            ArrayCorrect.add(i,false);
            ArrayTVKeyAvailable.add(i,false);
        }

        // Only the manager is created here; its piano and general sound pools are loaded after the
        // first layout, next to the game start.
        soundsManager = new HelperSimpleSoundsManager(getActivity());

        // The listener removes itself first, so the game starts once. Running gameStart from here,
        // not directly, means getLocationOnScreen in quizViewSetUp and nextQuestion sees laid-out
        // views; before layout those positions would be zero.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        doUntilPositive();
                        soundsManager.initializePianoSounds();
                        soundsManager.initializeGeneralSounds();
                    }
                }
        );

        //reset the went-away-while-playing flag
        SharedPreferences.Editor e = sp.edit();
        // Clearing the went-away flag at creation means the check in onResume, which follows in
        // the same start-up, sees false and does not treat a fresh game as abandoned.
        e.putBoolean("sp_went_away_while_playing", false);
        e.commit();

        mAdView = (AdView) rootView.findViewById(R.id.adMobView);

        //realm get settings
        RealmCore realmCore = new RealmCore(getActivity());
        // Premium status is read once per view creation; changing it while this fragment is
        // showing does not affect ads or the reveal limit here.
        isPremium = realmCore.getSettingsPremium();

        if (!isPremium) {
            mAdView.setVisibility(View.VISIBLE);
            loadAdmobAds();
        } else {
            mAdView.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Entry point called from the first layout pass; it only delegates to gameStart.
     */
    public void doUntilPositive() {
        gameStart();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "Frag Photo onStart");
    }

    @Override
    public void onResume() {
        // Marks a game in progress, then checks the went-away flag before the single commit, so
        // both preference changes use one editor.
        super.onResume();
        Log.i(TAG, "Photo Guess onResume");

        //mark the game as being played
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", true);

        //check if we went away?
        if (sp.getBoolean("sp_went_away_while_playing", false)) {
            exitLostaLifeFrag();
        }

        e.commit();
    }

    @Override
    public void onPause() {
        // Stops the seconds counter; it starts again only when nextStepDecider loads the next
        // question, so time spent paused is not counted.
        super.onPause();
        Log.i(TAG, "Frag Photo onPause");
        timerCancel();
    }

    @Override
    public void onDestroy() {

        // Releases the ad view, the sound pool and any timer, then clears the playing flag that
        // onResume set, so preferences no longer show a game running.
        if (adRequest != null){
            adRequest = null;
        }
        mAdView.destroy();
        super.onDestroy();
        soundsManager.shutdownSoundPool();
        Log.i(TAG, "Frag Photo onDestroy");

        timerCancel();

        //clear the playing flag in sp
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", false);
        e.commit();

    }

    ///variables
    private void variableReset() {
        // Resets all per-game counters, reloads the coin balance from settings into the coin
        // label, restarts the piano tone at 1 and picks the colour theme from the level.
        intCurrentQuestionNo = 0;
        intNoOfWrongAns = 0;
        intgrandScore = 0;
        addScore = 0;
        intCoins = new RealmCore(getActivity()).getSettingsCoins();
        updateCoinsTV();
        intNoOfSeconds = 0;
        boolButtonsEnable = false;
        intAnswerIndicatorNo = 1;

        //sound
        intPianoToneCount = 1;
        intRevealSoundsCount = 21;

        // Levels 1–15 give theme 21, 16–30 give 22, 31–46 give 23, 47–58 give 24 and 59–81 give
        // 25; level 0 or anything above 81 matches no branch and leaves intthemeNo unchanged.
        if (intNowLevel>=1 && intNowLevel<=15){
            Log.i(TAG, "Theme ------- 1 "+intNowLevel);
            intthemeNo = 21;
        }
        if (intNowLevel>=16 && intNowLevel<=30){
            Log.i(TAG, "Theme ------- 1 "+intNowLevel);
            intthemeNo = 22;
        }
        if (intNowLevel>=31 && intNowLevel<=46){
            Log.i(TAG, "Theme ------- 1 "+intNowLevel);
            intthemeNo = 23;
        }
        if (intNowLevel>=47 && intNowLevel<=58){
            Log.i(TAG, "Theme ------- 1 "+intNowLevel);
            intthemeNo = 24;
        }
        if (intNowLevel>=59 && intNowLevel<=81){
            Log.i(TAG, "Theme ------- 1 "+intNowLevel);
            intthemeNo = 25;
        }
    }

    /**
     * Hides every block, disables block taps and paints each block background with the empty-slot
     * colour before the first question; unlike setupView it leaves the keys alone.
     */
    private void InitialColorssetupView() {

        boolQuizGameBtns = false;

        //make blocks invisible
        TVBlock0.setVisibility(View.INVISIBLE);
        TVBlock1.setVisibility(View.INVISIBLE);
        TVBlock2.setVisibility(View.INVISIBLE);
        TVBlock3.setVisibility(View.INVISIBLE);
        TVBlock4.setVisibility(View.INVISIBLE);
        TVBlock5.setVisibility(View.INVISIBLE);
        TVBlock6.setVisibility(View.INVISIBLE);
        TVBlock7.setVisibility(View.INVISIBLE);
        TVBlock8.setVisibility(View.INVISIBLE);
        TVBlock9.setVisibility(View.INVISIBLE);
        TVBlock10.setVisibility(View.INVISIBLE);
        TVBlock11.setVisibility(View.INVISIBLE);

        //set Blocks Clickable False
        TVBlock0.setClickable(false);
        TVBlock1.setClickable(false);
        TVBlock2.setClickable(false);
        TVBlock3.setClickable(false);
        TVBlock4.setClickable(false);
        TVBlock5.setClickable(false);
        TVBlock6.setClickable(false);
        TVBlock7.setClickable(false);
        TVBlock8.setClickable(false);
        TVBlock9.setClickable(false);
        TVBlock10.setClickable(false);
        TVBlock11.setClickable(false);

        //set BLock Colors
        GradientDrawable blockDrawable0 = (GradientDrawable) TVBlock0.getBackground();
        blockDrawable0.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable1 = (GradientDrawable) TVBlock1.getBackground();
        blockDrawable1.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable2 = (GradientDrawable) TVBlock2.getBackground();
        blockDrawable2.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable3 = (GradientDrawable) TVBlock3.getBackground();
        blockDrawable3.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable4 = (GradientDrawable) TVBlock4.getBackground();
        blockDrawable4.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable5 = (GradientDrawable) TVBlock5.getBackground();
        blockDrawable5.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable6 = (GradientDrawable) TVBlock6.getBackground();
        blockDrawable6.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable7 = (GradientDrawable) TVBlock7.getBackground();
        blockDrawable7.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable8 = (GradientDrawable) TVBlock8.getBackground();
        blockDrawable8.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable9 = (GradientDrawable) TVBlock9.getBackground();
        blockDrawable9.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable10 = (GradientDrawable) TVBlock10.getBackground();
        blockDrawable10.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable11 = (GradientDrawable) TVBlock11.getBackground();
        blockDrawable11.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));

    }

    /**
     * Prepares the board between questions: blocks hidden, untappable and recoloured as empty, and
     * every key sent back to its home position at alpha 0 and marked available, ready for
     * nextQuestion to relabel and fade them in.
     */
    private void setupView() {

        boolQuizGameBtns = false;

        //make blocks invisible
        TVBlock0.setVisibility(View.INVISIBLE);
        TVBlock1.setVisibility(View.INVISIBLE);
        TVBlock2.setVisibility(View.INVISIBLE);
        TVBlock3.setVisibility(View.INVISIBLE);
        TVBlock4.setVisibility(View.INVISIBLE);
        TVBlock5.setVisibility(View.INVISIBLE);
        TVBlock6.setVisibility(View.INVISIBLE);
        TVBlock7.setVisibility(View.INVISIBLE);
        TVBlock8.setVisibility(View.INVISIBLE);
        TVBlock9.setVisibility(View.INVISIBLE);
        TVBlock10.setVisibility(View.INVISIBLE);
        TVBlock11.setVisibility(View.INVISIBLE);

        //set Blocks Clickable False
        TVBlock0.setClickable(false);
        TVBlock1.setClickable(false);
        TVBlock2.setClickable(false);
        TVBlock3.setClickable(false);
        TVBlock4.setClickable(false);
        TVBlock5.setClickable(false);
        TVBlock6.setClickable(false);
        TVBlock7.setClickable(false);
        TVBlock8.setClickable(false);
        TVBlock9.setClickable(false);
        TVBlock10.setClickable(false);
        TVBlock11.setClickable(false);

        //set BLock Colors
        GradientDrawable blockDrawable0 = (GradientDrawable) TVBlock0.getBackground();
        blockDrawable0.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable1 = (GradientDrawable) TVBlock1.getBackground();
        blockDrawable1.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable2 = (GradientDrawable) TVBlock2.getBackground();
        blockDrawable2.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable3 = (GradientDrawable) TVBlock3.getBackground();
        blockDrawable3.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable4 = (GradientDrawable) TVBlock4.getBackground();
        blockDrawable4.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable5 = (GradientDrawable) TVBlock5.getBackground();
        blockDrawable5.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable6 = (GradientDrawable) TVBlock6.getBackground();
        blockDrawable6.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable7 = (GradientDrawable) TVBlock7.getBackground();
        blockDrawable7.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable8 = (GradientDrawable) TVBlock8.getBackground();
        blockDrawable8.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable9 = (GradientDrawable) TVBlock9.getBackground();
        blockDrawable9.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable10 = (GradientDrawable) TVBlock10.getBackground();
        blockDrawable10.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable blockDrawable11 = (GradientDrawable) TVBlock11.getBackground();
        blockDrawable11.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));

        //reset key buttons
        for (int i=0;i<=11;i++){
            // Keys are reset hidden here; the fade-in in nextPhotoAnagmaAnimateLettersLblDisplay
            // brings them back once the next question's letters are on them.
            ResetKeyButtons(i, false);
            ArrayTVKeyAvailable.set(i,true);
        }

        animGrowBack.setFillAfter(true);
    }

    /**
     * Opens the database, reads every anagram row for the current level into DBQuestion and closes
     * it again; the three questions are the first three rows in the order returned.
     */
    private void getQuestions() {
        HelperDBDataSource dataSource = new HelperDBDataSource(getActivity());
        dataSource.open();
        DBQuestion = dataSource.getAllAnagmas(intNowLevel);
        dataSource.close();
    }

    /**
     * Order matters: the level and theme from variableReset feed the colours in quizViewSetUp,
     * which also records the keys' home positions, and the questions must be loaded before
     * nextStepDecider reads the first one.
     */
    private void gameStart() {
        variableReset();
        quizViewSetUp();
        InitialColorssetupView();
        getQuestions();
        nextStepDecider();
    }

    /**
     * One-time styling at game start: blocks are set transparent with fresh backgrounds so they
     * can be faded in, keys get their background and text colours, the key home positions are
     * recorded, and indicators, reset, submit and hint views are coloured.
     */
    private void quizViewSetUp() {

        //make blocks invisible
        TVBlock0.setVisibility(View.INVISIBLE);
        TVBlock1.setVisibility(View.INVISIBLE);
        TVBlock2.setVisibility(View.INVISIBLE);
        TVBlock3.setVisibility(View.INVISIBLE);
        TVBlock4.setVisibility(View.INVISIBLE);
        TVBlock5.setVisibility(View.INVISIBLE);
        TVBlock6.setVisibility(View.INVISIBLE);
        TVBlock7.setVisibility(View.INVISIBLE);
        TVBlock8.setVisibility(View.INVISIBLE);
        TVBlock9.setVisibility(View.INVISIBLE);
        TVBlock10.setVisibility(View.INVISIBLE);
        TVBlock11.setVisibility(View.INVISIBLE);

        //set Blocks Clickable False
        TVBlock0.setClickable(false);
        TVBlock1.setClickable(false);
        TVBlock2.setClickable(false);
        TVBlock3.setClickable(false);
        TVBlock4.setClickable(false);
        TVBlock5.setClickable(false);
        TVBlock6.setClickable(false);
        TVBlock7.setClickable(false);
        TVBlock8.setClickable(false);
        TVBlock9.setClickable(false);
        TVBlock10.setClickable(false);
        TVBlock11.setClickable(false);

        //set alpha 0
        TVBlock0.setAlpha(0);
        TVBlock1.setAlpha(0);
        TVBlock2.setAlpha(0);
        TVBlock3.setAlpha(0);
        TVBlock4.setAlpha(0);
        TVBlock5.setAlpha(0);
        TVBlock6.setAlpha(0);
        TVBlock7.setAlpha(0);
        TVBlock8.setAlpha(0);
        TVBlock9.setAlpha(0);
        TVBlock10.setAlpha(0);
        TVBlock11.setAlpha(0);

        //block backgrounds
        TVBlock0.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock1.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock2.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock3.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock4.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock5.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock6.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock7.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock8.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock9.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock10.setBackgroundResource(R.drawable.round_corner_btnblock);
        TVBlock11.setBackgroundResource(R.drawable.round_corner_btnblock);

        //set BLock Colors
        GradientDrawable blockDrawable0 = (GradientDrawable) TVBlock0.getBackground();
        blockDrawable0.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock0.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable1 = (GradientDrawable) TVBlock1.getBackground();
        blockDrawable1.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock1.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable2 = (GradientDrawable) TVBlock2.getBackground();
        blockDrawable2.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock2.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable3 = (GradientDrawable) TVBlock3.getBackground();
        blockDrawable3.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock3.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable4 = (GradientDrawable) TVBlock4.getBackground();
        blockDrawable4.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock4.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable5 = (GradientDrawable) TVBlock5.getBackground();
        blockDrawable5.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock5.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable6 = (GradientDrawable) TVBlock6.getBackground();
        blockDrawable6.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock6.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable7 = (GradientDrawable) TVBlock7.getBackground();
        blockDrawable7.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock7.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable8 = (GradientDrawable) TVBlock8.getBackground();
        blockDrawable8.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock8.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable9 = (GradientDrawable) TVBlock9.getBackground();
        blockDrawable9.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock9.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable10 = (GradientDrawable) TVBlock10.getBackground();
        blockDrawable10.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock10.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable blockDrawable11 = (GradientDrawable) TVBlock11.getBackground();
        blockDrawable11.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock11.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));

        //key backgrounds
        TVKey0.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey1.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey2.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey3.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey4.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey5.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey6.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey7.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey8.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey9.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey10.setBackgroundResource(R.drawable.round_corner_btnkey);
        TVKey11.setBackgroundResource(R.drawable.round_corner_btnkey);

        // Key background colour; the text colour below is the same one used for the reset icon and
        // submit text.
        int intthemex,intcolorx;
        intthemex = 0;intcolorx = 55;
        GradientDrawable keyDrawable0 = (GradientDrawable) TVKey0.getBackground();
        keyDrawable0.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey0.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable1 = (GradientDrawable) TVKey1.getBackground();
        keyDrawable1.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey1.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable2 = (GradientDrawable) TVKey2.getBackground();
        keyDrawable2.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey2.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable3 = (GradientDrawable) TVKey3.getBackground();
        keyDrawable3.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey3.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable4 = (GradientDrawable) TVKey4.getBackground();
        keyDrawable4.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey4.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable5 = (GradientDrawable) TVKey5.getBackground();
        keyDrawable5.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey5.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable6 = (GradientDrawable) TVKey6.getBackground();
        keyDrawable6.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey6.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable7 = (GradientDrawable) TVKey7.getBackground();
        keyDrawable7.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey7.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable8 = (GradientDrawable) TVKey8.getBackground();
        keyDrawable8.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey8.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable9 = (GradientDrawable) TVKey9.getBackground();
        keyDrawable9.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey9.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable10 = (GradientDrawable) TVKey10.getBackground();
        keyDrawable10.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey10.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));
        GradientDrawable keyDrawable11 = (GradientDrawable) TVKey11.getBackground();
        keyDrawable11.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey11.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));

        // These home coordinates are read once per game, so every later key move and reset returns
        // keys to where they sat at game start.
        TVKey0.getLocationOnScreen(Key0Pos);
        TVKey1.getLocationOnScreen(Key1Pos);
        TVKey2.getLocationOnScreen(Key2Pos);
        TVKey3.getLocationOnScreen(Key3Pos);
        TVKey4.getLocationOnScreen(Key4Pos);
        TVKey5.getLocationOnScreen(Key5Pos);
        TVKey6.getLocationOnScreen(Key6Pos);
        TVKey7.getLocationOnScreen(Key7Pos);
        TVKey8.getLocationOnScreen(Key8Pos);
        TVKey9.getLocationOnScreen(Key9Pos);
        TVKey10.getLocationOnScreen(Key10Pos);
        TVKey11.getLocationOnScreen(Key11Pos);

        //reveals
        GradientDrawable gdReveals = new GradientDrawable();
        gdReveals.setColor(Color.parseColor(gameColor.themeNoForColor(intthemeNo, 4)));
        gdReveals.setStroke(2, Color.parseColor(gameColor.themeNoForColor(intthemeNo, 3)));

        //answer indicators
        GradientDrawable gdReveals1 = new GradientDrawable();
        // All indicators share this one drawable at first; indicatorCorrect and indicatorWrong
        // each give a single indicator its own new drawable.
        gdReveals1.setColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));

        TVIndc1.setBackground(gdReveals1);
        TVIndc2.setBackground(gdReveals1);
        TVIndc3.setBackground(gdReveals1);
        TVIndc4.setBackground(gdReveals1);
        TVIndc5.setBackground(gdReveals1);
        TVIndc6.setBackground(gdReveals1);
        TVIndc7.setBackground(gdReveals1);
        TVIndc8.setBackground(gdReveals1);

        //Reset Image button
        imgPhotoGuessReset.setBackgroundResource(R.drawable.round_corner_btnkey);
        GradientDrawable resetDrawable = (GradientDrawable) imgPhotoGuessReset.getBackground();
        resetDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 57)));
        imgPhotoGuessReset.setColorFilter(Color.parseColor(gameColor.themeNoForColor(0,59)));

        //Submit textview
        TVPhotoGuessSubmitText.setBackgroundResource(R.drawable.round_corner_btnkey);
        GradientDrawable submitDrawable = (GradientDrawable) TVPhotoGuessSubmitText.getBackground();
        submitDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 57)));
        TVPhotoGuessSubmitText.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,59)));

        //hint
        TVQuestionHint.setTextColor(Color.parseColor(gameColor.themeNoForColor(0,63)));
        TVQuestionHint.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));

    }

    /**
     * Lowers the local balance, saves it through the score manager, shakes the coin icon and
     * refreshes the label; with 10 coins one reveal leaves 9. No lower limit is checked here.
     */
    private void deductCoins(int deductAmout) {
        intCoins = intCoins - deductAmout;
        HelperScoreManager sManager = new HelperScoreManager(getActivity());
        sManager.updateCoins(intCoins);
        imgCoinLogo.startAnimation(animShake);
        updateCoinsTV();
    }

    /**
     * Writes the balance as plain decimal text.
     */
    private void updateCoinsTV() {
        TVCoins.setText(String.format("%s", intCoins));
    }

    /**
     * Called at game start and after every answer's fade-out. Once three questions have been
     * loaded it ends the game, saving the score first on a win; otherwise it loads the next
     * question, fades it in and restarts the seconds counter from zero.
     */
    private void nextStepDecider() {

        if (intCurrentQuestionNo == kNumberOfQuestionsTopresent) {

            // With 33 points per correct answer, only 99, all three correct, reaches 95; 66 or
            // less goes to the failure path, which leaves the saved score alone.
            if (intgrandScore < 95) {
                Log.i(TAG, "Wrong Questions: " + intNoOfWrongAns);
                timerCancel();
                intNoOfSeconds = 0;
                gameDoneHide(false);

            } else {
                gameCompleted();
                timerCancel();
                intNoOfSeconds = 0;
                gameDoneHide(true);
            }
        } else {
            // The old timer is cancelled and the count zeroed before nextQuestion, so the new
            // question's timer starts from 0.
            timerCancel();
            intNoOfSeconds = 0;
            nextQuestion();
            nextPhotoAnagmaAnimateLettersLblDisplay(true);
            mainTimer();
        }

    }

    /**
     * Loads question number intCurrentQuestionNo. It puts the shuffled letter set on the keys,
     * splits the word with and without spaces, clears all per-slot state, lays out one centred
     * block per non-space letter, records the block positions, then advances the question counter.
     */
    private void nextQuestion() {

        if (intCurrentQuestionNo < kNumberOfQuestionsTopresent) {

            // Each question starts with a fresh allowance of three reveals for non-premium
            // players.
            intIfNotPremiumThreeLetters = 0;

            ArrayWord.clear();
            ArrayWordWithoutSpace.clear();
            ArrayLettersArray.clear();

            //display the question, layouts etc
            currentQuestionSet = DBQuestion.get(intCurrentQuestionNo);
            strCorrectWord = currentQuestionSet.getWord().toLowerCase();

            // Whitespace is stripped and letters lowercased so they compare equal to the
            // lowercased word letters in AssignKeyToBlock and assignTobeRevealedLetter.
            String strLetters = currentQuestionSet.getLetters()
                    .replaceAll("\\s","")
                    .toLowerCase();
            for (int i = 0; i < strLetters.length(); i++) {
                ArrayLettersArray.add(i,  Character.toString(new Character(strLetters
                        .charAt(i))));
            }
            // After the shuffle, key N shows and stands for ArrayLettersArray[N]; placement and
            // reveal rely on that shared index. The letter set must hold at least twelve non-space
            // characters, since all twelve keys read from the list.
            Collections.shuffle(ArrayLettersArray);

            //set buttons
            TVKey0.setText(ArrayLettersArray.get(0).toString());
            TVKey1.setText(ArrayLettersArray.get(1).toString());
            TVKey2.setText(ArrayLettersArray.get(2).toString());
            TVKey3.setText(ArrayLettersArray.get(3).toString());
            TVKey4.setText(ArrayLettersArray.get(4).toString());
            TVKey5.setText(ArrayLettersArray.get(5).toString());
            TVKey6.setText(ArrayLettersArray.get(6).toString());
            TVKey7.setText(ArrayLettersArray.get(7).toString());
            TVKey8.setText(ArrayLettersArray.get(8).toString());
            TVKey9.setText(ArrayLettersArray.get(9).toString());
            TVKey10.setText(ArrayLettersArray.get(10).toString());
            TVKey11.setText(ArrayLettersArray.get(11).toString());

            //question hint
            TVQuestionHint.setText(currentQuestionSet.getHinttext());

            //split the word
            String strWord = currentQuestionSet.getWord().toLowerCase();

            // Keeps spaces so block x positions can leave a gap where a space falls.
            for (int i = 0; i < strWord.length(); i++) {
                ArrayWord.add(i, Character.toString(new Character(strWord
                        .charAt(i))));
            }

            //split word without space

            String strWordWithout = currentQuestionSet.getWord()
                    .replaceAll("\\s","")
                    .toLowerCase();

            // For "Red Cell" this gives r,e,d,c,e,l,l, seven letters, so blocks 0..6 are used,
            // while the spaced list above has eight entries.
            for (int i = 0; i < strWordWithout.length(); i++) {
                ArrayWordWithoutSpace.add(i, Character.toString(new Character(strWordWithout
                        .charAt(i))));
            }

            //arrays Displayed
            for (int i = 0; i<12;i++){
                // Every slot is cleared, including those past the word's length, so no flag or key
                // index leaks from the previous question.
                ArrayDisplayed.set(i,false);
                ArrayOccupied.set(i,false);
                ArrayOccupiedBy.set(i,null);
                ArrayLocked.set(i,false);
                ArrayCorrect.set(i,false);
                ArrayTVKeyAvailable.set(i,true);
            }

            //Visibility
            if (intContainerWidth != 0) {

                // The block size and gap come from dimension resources in pixels and are applied
                // to every block shown.
                int intWidthHeight = (int) getResources().getDimension(R.dimen.Dimen_Photo_Guess_Block_Size);
                int intGap = (int) getResources().getDimension(R.dimen.Dimens_Block_Margine);

                //centre the blocks in the container
                float xOffset = (intContainerWidth/2)-((intWidthHeight+intGap)*ArrayWord.size()/2);

                // The centring offset is half the container width minus half the row width, in
                // integer arithmetic: width 400, size 40, gap 4 and "heart" give 200 − (44 × 5 /
                // 2) = 90, so block i sits at 44 × i + 90. This counter picks the block, while i
                // picks the x slot.
                int intPositionBlocksShow = 0;
                for (int i = 0; i < ArrayWord.size(); i++) {
                    // A space uses up an x slot but no block. In "red cell", with width 400 and an
                    // offset of 200 − 176 = 24, "c" is word index 4 at x = 200 but goes into block
                    // 3.
                    if (ArrayWord.get(i).equals(" ")) {
                        //spaces get no block
                    } else {
                        switch (intPositionBlocksShow) {
                            case 0:
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) TVBlock0.getLayoutParams();
                                params.width = intWidthHeight;
                                params.height = intWidthHeight;
                                TVBlock0.setLayoutParams(params);
                                TVBlock0.setVisibility(View.VISIBLE);
                                TVBlock0.setText("");
                                TVBlock0.setX((intWidthHeight + intGap) *i+xOffset);

                                break;
                            case 1:
                                TVBlock1.setVisibility(View.VISIBLE);TVBlock1.setText("");
                                LinearLayout.LayoutParams paramsa = (LinearLayout.LayoutParams) TVBlock1.getLayoutParams();
                                paramsa.width = intWidthHeight;
                                paramsa.height = intWidthHeight;
                                TVBlock1.setLayoutParams(paramsa);
                                TVBlock1.setX((intWidthHeight + intGap) *i+xOffset);

                                break;
                            case 2: TVBlock2.setVisibility(View.VISIBLE);TVBlock2.setText("");
                                LinearLayout.LayoutParams paramsb = (LinearLayout.LayoutParams) TVBlock2.getLayoutParams();
                                paramsb.width = intWidthHeight;
                                paramsb.height = intWidthHeight;
                                TVBlock2.setLayoutParams(paramsb);
                                TVBlock2.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            case 3: TVBlock3.setVisibility(View.VISIBLE);TVBlock3.setText("");
                                LinearLayout.LayoutParams paramsc = (LinearLayout.LayoutParams) TVBlock3.getLayoutParams();
                                paramsc.width = intWidthHeight;
                                paramsc.height = intWidthHeight;
                                TVBlock3.setLayoutParams(paramsc);
                                TVBlock3.setX((intWidthHeight + intGap) *i+xOffset);

                                break;
                            case 4: TVBlock4.setVisibility(View.VISIBLE);TVBlock4.setText("");
                                LinearLayout.LayoutParams paramsd = (LinearLayout.LayoutParams) TVBlock4.getLayoutParams();
                                paramsd.width = intWidthHeight;
                                paramsd.height = intWidthHeight;
                                TVBlock4.setLayoutParams(paramsd);
                                TVBlock4.setX((intWidthHeight + intGap) *i+xOffset);

                                break;

                            case 5: TVBlock5.setVisibility(View.VISIBLE);TVBlock5.setText("");
                                LinearLayout.LayoutParams paramse = (LinearLayout.LayoutParams) TVBlock5.getLayoutParams();
                                paramse.width = intWidthHeight;
                                paramse.height = intWidthHeight;
                                TVBlock5.setLayoutParams(paramse);
                                TVBlock5.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            case 6:TVBlock6.setVisibility(View.VISIBLE);TVBlock6.setText("");
                                LinearLayout.LayoutParams paramsf = (LinearLayout.LayoutParams) TVBlock6.getLayoutParams();
                                paramsf.width = intWidthHeight;
                                paramsf.height = intWidthHeight;
                                TVBlock6.setLayoutParams(paramsf);
                                TVBlock6.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            case 7: TVBlock7.setVisibility(View.VISIBLE);TVBlock7.setText("");
                                LinearLayout.LayoutParams paramsg = (LinearLayout.LayoutParams) TVBlock7.getLayoutParams();
                                paramsg.width = intWidthHeight;
                                paramsg.height = intWidthHeight;
                                TVBlock7.setLayoutParams(paramsg);
                                TVBlock7.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            case 8: TVBlock8.setVisibility(View.VISIBLE);TVBlock8.setText("");
                                LinearLayout.LayoutParams paramsh = (LinearLayout.LayoutParams) TVBlock8.getLayoutParams();
                                paramsh.width = intWidthHeight;
                                paramsh.height = intWidthHeight;
                                TVBlock8.setLayoutParams(paramsh);
                                TVBlock8.setX((intWidthHeight + intGap) *i+xOffset);
                                break;

                            case 9: TVBlock9.setVisibility(View.VISIBLE);TVBlock9.setText("");
                                LinearLayout.LayoutParams parmsi = (LinearLayout.LayoutParams) TVBlock9.getLayoutParams();
                                parmsi.width = intWidthHeight;
                                parmsi.height = intWidthHeight;
                                TVBlock9.setLayoutParams(parmsi);
                                TVBlock9.setX((intWidthHeight + intGap) *i+xOffset);

                                break;
                            case 10:TVBlock10.setVisibility(View.VISIBLE);TVBlock10.setText("");
                                LinearLayout.LayoutParams paramsj = (LinearLayout.LayoutParams) TVBlock10.getLayoutParams();
                                paramsj.width = intWidthHeight;
                                paramsj.height = intWidthHeight;
                                TVBlock10.setLayoutParams(paramsj);
                                TVBlock10.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            case 11:TVBlock11.setVisibility(View.VISIBLE);TVBlock11.setText("");
                                LinearLayout.LayoutParams paramsk = (LinearLayout.LayoutParams) TVBlock11.getLayoutParams();
                                paramsk.width = intWidthHeight;
                                paramsk.height = intWidthHeight;
                                TVBlock11.setLayoutParams(paramsk);
                                TVBlock11.setX((intWidthHeight + intGap) *i+xOffset);
                                break;
                            default:
                                break;
                        }
                        // Displayed flags run contiguously from block 0, which is what lets
                        // AssignKeyToBlock fill blocks left to right.
                        ArrayDisplayed.set(intPositionBlocksShow, true);
                        intPositionBlocksShow++;
                    }
                }

                // Positions are read after setX, so key moves target the blocks' new places for
                // this question.
                TVBlock0.getLocationOnScreen(Block0Pos);
                TVBlock1.getLocationOnScreen(Block1Pos);
                TVBlock2.getLocationOnScreen(Block2Pos);
                TVBlock3.getLocationOnScreen(Block3Pos);
                TVBlock4.getLocationOnScreen(Block4Pos);
                TVBlock5.getLocationOnScreen(Block5Pos);
                TVBlock6.getLocationOnScreen(Block6Pos);
                TVBlock7.getLocationOnScreen(Block7Pos);
                TVBlock8.getLocationOnScreen(Block8Pos);
                TVBlock9.getLocationOnScreen(Block9Pos);
                TVBlock10.getLocationOnScreen(Block10Pos);
                TVBlock11.getLocationOnScreen(Block11Pos);
            }
            // Advanced only after a question is fully set up, so nextStepDecider sees 3 exactly
            // after the third question has been loaded.
            intCurrentQuestionNo++;
        }
    }

    /**
     * Starts a one-second repeating count: the first tick runs at once and sets the count to 1, so
     * it reaches 30 about 29 seconds in, when the timer is cancelled.
     */
    private void mainTimer() {
        //first cancel any timer running
        timerCancel();

        if (quizTimer == null){
            quizTimer = new Timer();
            quizTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The count changes on the timer thread, while the stop check runs on the main
                    // thread, the same thread that cancels timers elsewhere.
                    intNoOfSeconds++;
                    //check the time on the UI thread
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (intNoOfSeconds == kGameSeconds) {
                                timerCancel();
                            }
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    /**
     * Cancels and clears both timers so each can be recreated; safe to call when neither exists,
     * and called on pause, on destroy and around every question change.
     */
    private void timerCancel() {
        if (quizTimer != null){
            quizTimer.cancel();
            quizTimer = null;
        }
        if (oneTimeTimer != null){
            oneTimeTimer.cancel();
            oneTimeTimer = null;
        }
    }

    /**
     * Stores a winning result twice: through the score manager for the level, and as level, score
     * and a completed flag in preferences.
     */
    private void gameCompleted() {
        HelperScoreManager scoreManager = new HelperScoreManager(getActivity());
        scoreManager.saveGameScore(intNowLevel, intgrandScore, 3);

        SharedPreferences.Editor e = sp.edit();
        e.putInt("sp_Completed_Score_save_level", intNowLevel);
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", true);
        e.commit();
    }

    /**
     * Fades every block and key out over 200 ms with input closed, then after 205 ms hands over to
     * the completed or failed path, so the summary appears once the board is gone.
     */
    private void gameDoneHide(boolean boolWon) {

        boolQuizGameBtns = false;
        long showTime = 200;
        float hideAlpha = (float) 0.0;

        for (int i = 0; i<=ArrayWordWithoutSpace.size(); i++){
            switch (i){
                case 0: //which Tet View
                    TVBlock0.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                    break;

                case 1: TVBlock1.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;

                case 2: TVBlock2.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 3: TVBlock3.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 4: TVBlock4.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 5: TVBlock5.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 6: TVBlock6.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;

                case 7: TVBlock7.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 8: TVBlock8.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 9: TVBlock9.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;
                case 10: TVBlock10.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;

                case 11: TVBlock11.animate()
                        .alpha(hideAlpha)
                        .setDuration(showTime);
                    break;

                default:
                    break;
            }
        }

        TVKey0.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);

        TVKey1.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);

        TVKey2.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey3.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey4.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey5.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey6.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey7.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey8.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey9.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey10.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);
        TVKey11.animate()
                .alpha(hideAlpha)
                .setDuration(showTime);

        // The 5 ms margin past the fade time lets the 200 ms hide finish before the summary dialog
        // opens.
        if (boolWon){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameCompletedSegue();
                }
            }, showTime+5);
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameFailedSegue();
                }
            }, showTime+5);
        }

    }

    /**
     * Records the completed status and shows the summary; the score was already stored by
     * gameCompleted.
     */
    private void gameCompletedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "completed");
        e.commit();
        showSummary();
    }

    /**
     * A failed game stores the status, the score reached and a false completed flag in one commit
     * before the summary is shown.
     */
    private void gameFailedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "failed");
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", false); // set to no save
        e.commit();
        showSummary();
    }

    /**
     * Called only after one of the segue methods has committed the game status, so the summary
     * dialog opens with that outcome already in preferences.
     */
    private void showSummary() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragSummary fragSummary = new FragSummary();
        Bundle dataBundle = new Bundle();
        fragSummary.show(fm, "summary_frag");
    }

    /**
     * Moves a key onto a block (boolToOn true) or back home (false). The key and block are looked
     * up by index; both indexes must be 0..11, since any other value leaves the view null. The
     * slot list changes are made by the callers, while the block's colour and letter change only
     * when the move ends.
     */
    private void animateViewfromKeyToBlock(boolean boolToOn, final int intMovingTVFromNo, final int intMovingToBlockNo, final boolean boolWithAnimation) {

        long animMoveTime = 0;
        long animBackTime = 0;
        boolean boolWithMusic = false;

        // Without animation both durations are 0 and no tone plays; every call in this class asks
        // for animation.
        if (boolWithAnimation){
            animMoveTime = 200;
            animBackTime = 100;
            boolWithMusic = true;
        }

        int[] PosMovingFrom = new int[2];
        int[] PosMovingTo = new int[2];

        //declare what to do for TV and block pos for moving
        final TextView TVTemp;
        final TextView TVBlockTemp;

        switch (intMovingTVFromNo){
            case 0: PosMovingFrom = Key0Pos;
                TVTemp = TVKey0;
                break;
            case 1: PosMovingFrom = Key1Pos;
                TVTemp = TVKey1;
                break;
            case 2: PosMovingFrom = Key2Pos;
                TVTemp = TVKey2;
                break;
            case 3: PosMovingFrom = Key3Pos;
                TVTemp = TVKey3;
                break;
            case 4: PosMovingFrom = Key4Pos;
                TVTemp = TVKey4;
                break;
            case 5: PosMovingFrom = Key5Pos;
                TVTemp = TVKey5;
                break;
            case 6: PosMovingFrom = Key6Pos;
                TVTemp = TVKey6;
                break;
            case 7: PosMovingFrom = Key7Pos;
                TVTemp = TVKey7;
                break;
            case 8: PosMovingFrom = Key8Pos;
                TVTemp = TVKey8;
                break;
            case 9: PosMovingFrom = Key9Pos;
                TVTemp = TVKey9;
                break;
            case 10: PosMovingFrom = Key10Pos;
                TVTemp = TVKey10;
                break;
            case 11: PosMovingFrom = Key11Pos;
                TVTemp = TVKey11;
                break;
            default:
                TVTemp = null;
                break;
        }

        //declare what to do for TV and block pos for moving
        switch (intMovingToBlockNo){
            case 0: PosMovingTo = Block0Pos;
                TVBlockTemp = TVBlock0;
                break;
            case 1: PosMovingTo = Block1Pos;
                TVBlockTemp = TVBlock1;
                break;
            case 2: PosMovingTo = Block2Pos;
                TVBlockTemp = TVBlock2;
                break;
            case 3: PosMovingTo = Block3Pos;
                TVBlockTemp = TVBlock3;
                break;
            case 4: PosMovingTo = Block4Pos;
                TVBlockTemp = TVBlock4;
                break;
            case 5: PosMovingTo = Block5Pos;
                TVBlockTemp = TVBlock5;
                break;
            case 6: PosMovingTo = Block6Pos;
                TVBlockTemp = TVBlock6;
                break;
            case 7: PosMovingTo = Block7Pos;
                TVBlockTemp = TVBlock7;
                break;
            case 8: PosMovingTo = Block8Pos;
                TVBlockTemp = TVBlock8;
                break;
            case 9: PosMovingTo = Block9Pos;
                TVBlockTemp = TVBlock9;
                break;
            case 10: PosMovingTo = Block10Pos;
                TVBlockTemp = TVBlock10;
                break;
            case 11: PosMovingTo = Block11Pos;
                TVBlockTemp = TVBlock11;
                break;
            default:
                TVBlockTemp = null;
                break;
        }

        final TextView finalTVTemp = TVTemp;
        final TextView finalTVBlockTemp = TVBlockTemp;

        if (boolToOn){

            // The offset is taken from the key's home point, so a key must start at home: home
            // (50, 900) and block (90, 300) move it by (40, −600).
            int xDiff = PosMovingTo[0]-PosMovingFrom[0];
            int yDiff = PosMovingTo[1]-PosMovingFrom[1];

            if (boolWithMusic) {
                // After eleven placements the count is 12, so the twelfth plays tone 1 again and
                // leaves the count at 2.
                if (intPianoToneCount == 12) {
                    intPianoToneCount = 1;
                }
                soundsManager.playPianoSound(intPianoToneCount);
                intPianoToneCount++;
            }
            //completely hiding the moved key
            TVTemp.animate()
                    .translationXBy(xDiff)
                    .translationYBy(yDiff)
                    .setDuration(animMoveTime)
                    .alpha(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // Only once the key has landed does the block take its letter and the
                            // placed colour and become tappable, and the key stops taking taps.
                            GradientDrawable blockDrawable = (GradientDrawable) finalTVBlockTemp.getBackground();
                            blockDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                            finalTVBlockTemp.setText(finalTVTemp.getText().toString());
                            finalTVBlockTemp.setClickable(true);
                            finalTVTemp.setClickable(false);

                            // The key turns unavailable only on landing, so a reveal started
                            // mid-flight could still pick it.
                            ArrayTVKeyAvailable.set(intMovingTVFromNo, false);

                            boolQuizGameBtns = true; //follow up for the animation
                            finalTVTemp.animate().setListener(null); //later fades of the key must not run this again
                        }
                    });
        }else{//move back

            // Returning plays the current tone and steps down: with the count at 4 it plays 4 and
            // leaves 3; at 0 the count is first raised to 1.
            if (boolWithMusic) {
                if (intPianoToneCount < 1) {
                    intPianoToneCount = 1;
                }
                soundsManager.playPianoSound(intPianoToneCount);
                intPianoToneCount--;
            }

            // The return offset is home minus the key's current screen location, so it works from
            // wherever the key now sits.
            int [] tmpXY = new int[2];
            TVTemp.getLocationOnScreen(tmpXY);
            int xDiff = PosMovingFrom[0]-tmpXY[0];
            int yDiff = PosMovingFrom[1]-tmpXY[1];

            // The key becomes tappable and available at the start of the return, while the block
            // is emptied only when the move ends.
            TVTemp.setClickable(true);
            ArrayTVKeyAvailable.set(intMovingTVFromNo,true);

            TVTemp.animate()
                    .translationXBy(xDiff)
                    .translationYBy(yDiff)
                    .setDuration(animBackTime)
                    .alpha(1)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // The block loses its letter and goes back to the empty colour;
                            // ArrayCorrect and ArrayOccupiedBy keep their old values until the
                            // next placement there overwrites them.
                            GradientDrawable blockDrawable = (GradientDrawable) finalTVBlockTemp.getBackground();
                            blockDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
                            finalTVBlockTemp.setText("");
                            finalTVBlockTemp.setClickable(false);

                            boolQuizGameBtns = true; //follow up for the animation
                            finalTVTemp.animate().setListener(null); //later fades of the key must not run this again
                        }
                    });
        }
    }

    /**
     * true fades the new question's blocks and keys in over 500 ms and opens input when done.
     * false closes input, fades the board out over 300 ms, resets it with setupView, then calls
     * nextStepDecider.
     */
    private void nextPhotoAnagmaAnimateLettersLblDisplay(final boolean boolShow) {

        if (boolShow){

            long showTime = 500;
            float showAlpha = (float) 1.0;

            for (int i = 0; i<=ArrayWordWithoutSpace.size(); i++){
                switch (i){
                    case 0: //which Tet View
                        TVBlock0.animate()
                                .alpha(showAlpha)
                                .setDuration(showTime);
                        break;

                    case 1: TVBlock1.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;

                    case 2: TVBlock2.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 3: TVBlock3.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 4: TVBlock4.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 5: TVBlock5.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 6: TVBlock6.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;

                    case 7: TVBlock7.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 8: TVBlock8.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 9: TVBlock9.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;
                    case 10: TVBlock10.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;

                    case 11: TVBlock11.animate()
                            .alpha(showAlpha)
                            .setDuration(showTime);
                        break;

                    default:
                        break;
                }
            }

            TVKey0.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);

            TVKey1.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);

            TVKey2.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey3.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey4.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey5.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey6.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey7.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey8.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey9.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey10.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);
            TVKey11.animate()
                    .alpha(showAlpha)
                    .setDuration(showTime);


            animAlphaToOne.setFillAfter(true);

            // Input opens only when the 500 ms fade-in ends, so taps during the fade are ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    boolQuizGameBtns = true;
                }
            }, showTime);

        }else if (!boolShow){

            // Closing input first means no tap can change state while the board is being torn down
            // between questions.
            boolQuizGameBtns = false;
            long showTime = 300;
            float hideAlpha = (float) 0.0;

            for (int i = 0; i<=ArrayWordWithoutSpace.size(); i++){
                switch (i){
                    case 0: //which Tet View
                        TVBlock0.animate()
                                .alpha(hideAlpha)
                                .setDuration(showTime);
                        break;

                    case 1: TVBlock1.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;

                    case 2: TVBlock2.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 3: TVBlock3.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 4: TVBlock4.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 5: TVBlock5.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 6: TVBlock6.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;

                    case 7: TVBlock7.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 8: TVBlock8.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 9: TVBlock9.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;
                    case 10: TVBlock10.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;

                    case 11: TVBlock11.animate()
                            .alpha(hideAlpha)
                            .setDuration(showTime);
                        break;

                    default:
                        break;
                }
            }

            TVKey0.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);

            TVKey1.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);

            TVKey2.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey3.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey4.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey5.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey6.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey7.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey8.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey9.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey10.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);
            TVKey11.animate()
                    .alpha(hideAlpha)
                    .setDuration(showTime);

            animAlphaToZero.setFillAfter(true);

            // setupView runs once the 300 ms fade-out has finished, so keys are sent home while
            // invisible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupView();
                }
            }, showTime);

            //make the next step or question only after view hidden
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // At 350 ms setupView has already hidden and homed the keys, so the next
                    // question relabels a clean board.
                    nextStepDecider();

                }
            }, showTime + 50);
        }
    }

    /**
     * Puts a key straight back at its home position with a zero-length move, makes it tappable,
     * and sets it fully visible or hidden. The empty listener replaces any listener still on the
     * key's animator, so an earlier move's end action does not run again.
     */
    private void ResetKeyButtons(final int intMovingTVFromNo, final boolean boolShow) {

        float alhpaShow = (float) 0.0;
        if (boolShow){ alhpaShow = (float) 1.0;}

        int[] PosMovingFrom = new int[2];
        final TextView TVTemp;

        switch (intMovingTVFromNo){
            case 0: PosMovingFrom = Key0Pos;
                TVTemp = TVKey0;
                break;
            case 1: PosMovingFrom = Key1Pos;
                TVTemp = TVKey1;
                break;
            case 2: PosMovingFrom = Key2Pos;
                TVTemp = TVKey2;
                break;
            case 3: PosMovingFrom = Key3Pos;
                TVTemp = TVKey3;
                break;
            case 4: PosMovingFrom = Key4Pos;
                TVTemp = TVKey4;
                break;
            case 5: PosMovingFrom = Key5Pos;
                TVTemp = TVKey5;
                break;
            case 6: PosMovingFrom = Key6Pos;
                TVTemp = TVKey6;
                break;
            case 7: PosMovingFrom = Key7Pos;
                TVTemp = TVKey7;
                break;
            case 8: PosMovingFrom = Key8Pos;
                TVTemp = TVKey8;
                break;
            case 9: PosMovingFrom = Key9Pos;
                TVTemp = TVKey9;
                break;
            case 10: PosMovingFrom = Key10Pos;
                TVTemp = TVKey10;
                break;
            case 11: PosMovingFrom = Key11Pos;
                TVTemp = TVKey11;
                break;
            default:
                TVTemp = null;
                break;
        }

        int [] tmpXY = new int[2];
        // Offset is home minus current screen location; for a key already at home it is (0, 0) and
        // nothing moves.
        TVTemp.getLocationOnScreen(tmpXY);
        int xDiff = PosMovingFrom[0]-tmpXY[0];
        int yDiff = PosMovingFrom[1]-tmpXY[1];

        // Alpha is set directly rather than animated, so a key returned by a reveal or reset shows
        // at once.
        TVTemp.setClickable(true);
        TVTemp.setAlpha(alhpaShow);

        TVTemp.animate()
                .translationXBy(xDiff)
                .translationYBy(yDiff)
                .setDuration(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                });
    }

    /**
     * Empties a block straight away: empty colour, no text, no taps. The slot lists are left to
     * the caller, and the index must be 0..11, since any other value leaves the view null.
     */
    private void ResetBlockButtons(int intBlockBtn) {

        final TextView TVBlockTemp;

        switch (intBlockBtn){
            case 0:
                TVBlockTemp = TVBlock0;
                break;
            case 1:
                TVBlockTemp = TVBlock1;
                break;
            case 2:
                TVBlockTemp = TVBlock2;
                break;
            case 3:
                TVBlockTemp = TVBlock3;
                break;
            case 4:
                TVBlockTemp = TVBlock4;
                break;
            case 5:
                TVBlockTemp = TVBlock5;
                break;
            case 6:
                TVBlockTemp = TVBlock6;
                break;
            case 7:
                TVBlockTemp = TVBlock7;
                break;
            case 8:
                TVBlockTemp = TVBlock8;
                break;
            case 9:
                TVBlockTemp = TVBlock9;
                break;
            case 10:
                TVBlockTemp = TVBlock10;
                break;
            case 11:
                TVBlockTemp = TVBlock11;
                break;

            default:
                TVBlockTemp = null;
                break;
        }

        GradientDrawable blockDrawable = (GradientDrawable) TVBlockTemp.getBackground();
        blockDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlockTemp.setText("");
        TVBlockTemp.setClickable(false);
    }

    /**
     * Key taps only act while input is open; a key that has landed is unclickable, so its taps
     * never arrive here.
     */
    private void keyTVClicked(final int intTVNumber) {

        if (boolQuizGameBtns) {
            AssignKeyToBlock(intTVNumber);
        }
    }

    /**
     * Only a filled, unlocked block reacts: its key flies home and the block is marked free at
     * once, while its colour and text clear when the move ends.
     */
    private void blockTVClicked(final int intTVNumber) {
        if (boolQuizGameBtns) {

            // Locked blocks, which are filled by reveals, ignore taps, so a paid letter cannot be
            // sent back.
            if (ArrayOccupied.get(intTVNumber) && !ArrayLocked.get(intTVNumber)){

                Log.i(TAG, "BlockTV: "+intTVNumber+" clicked");

                animateViewfromKeyToBlock(false, ArrayOccupiedBy.get(intTVNumber), intTVNumber, true);
                ArrayOccupied.set(intTVNumber, false);
            }
        }
    }

    /**
     * Places the tapped key in the first shown block that is still free, scanning from block 0,
     * and records whether its letter fits that position. With every shown block full the tap does
     * nothing.
     */
    private void AssignKeyToBlock(final int intTVKeyNo) {

        boolean boolBockAvailable = false;
        int intBlockPosition = 0;
        //first displayed block that is still free
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (ArrayDisplayed.get(i) && !ArrayOccupied.get(i)){
                boolBockAvailable = true;
                intBlockPosition = i;
                break;
            }
        }

        if (boolBockAvailable){

            // Letters are compared, not key indexes, so with two "e" keys either one satisfies an
            // "e" block.
            String WordLetter = ArrayWordWithoutSpace.get(intBlockPosition);
            String BtnLetter = ArrayLettersArray.get(intTVKeyNo);

            if (WordLetter.equals(BtnLetter)){
                ArrayCorrect.set(intBlockPosition,true);
            }else{
                ArrayCorrect.set(intBlockPosition,false);
            }

            ArrayDisplayed.set(intBlockPosition,true);
            ArrayOccupied.set(intBlockPosition,true);
            ArrayOccupiedBy.set(intBlockPosition,intTVKeyNo);
            ArrayLocked.set(intBlockPosition,false);

            boolQuizGameBtns = false; //until the key has landed
            animateViewfromKeyToBlock(true, intTVKeyNo, intBlockPosition, true);
        }
    }

    /**
     * Reveals one correct letter in a random unlocked block. It first sends every key in an
     * unlocked block back home, so the revealed letter can take any key holding it, then charges a
     * coin and places the letter a moment later.
     */
    private void revealNextLetter() {
        boolQuizGameBtns = false;

        //blocks not locked
        ArrayList<Integer> ArrayAvailableBlocks = new ArrayList<Integer>();
        //not locked but occupied, to be removed
        ArrayList<Integer> ArrayBlocksToBeRemoved = new ArrayList<Integer>();

        // Only blocks 0..n-1 of the current word are considered; locked blocks keep their revealed
        // letters.
        for (int i = 0; i<ArrayWordWithoutSpace.size();i++){
            if (!ArrayLocked.get(i)){
                ArrayAvailableBlocks.add(i);
                if (ArrayOccupied.get(i)){
                    ArrayBlocksToBeRemoved.add(i);
                }
            }
        }

        //remove occupied off the screen

        for(final int member : ArrayBlocksToBeRemoved){

            // Cleared instantly rather than animated, and the returned key is made available again
            // so the reveal can use it.
            ArrayOccupied.set(member, false);
            ResetBlockButtons(member);

            ResetKeyButtons(ArrayOccupiedBy.get(member), true);
            ArrayTVKeyAvailable.set(ArrayOccupiedBy.get(member),true);

        }

        // Shuffling makes the first entry a random unlocked block, and that is the block the
        // reveal fills.
        Collections.shuffle(ArrayAvailableBlocks);

        // When every block is already locked no coin is taken and input opens again.
        if (ArrayAvailableBlocks.size() == 0) {
            //no free block anymore
            boolQuizGameBtns = true;
        }else {

            // The coin is charged before the letter lands; the non-premium reveal count was
            // already checked by the click handler.
            deductCoins(intCoinsForBomb1);

            // The placement is posted 10 ms later on the main thread rather than done inline; by
            // then the returned keys above are home and marked available.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    assignTobeRevealedLetter(ArrayAvailableBlocks);
                }
            }, 10);
        }
    }

    /**
     * Fills the block at the head of the shuffled list with the lowest-numbered available key
     * showing that block's letter, marks the block correct, filled and locked, and flies the key
     * in.
     */
    private void assignTobeRevealedLetter(ArrayList<Integer> ArrayAvailableBlocks) {

        // The target letter is the word letter for the chosen block, for example "a" when block 1
        // of "heart" was drawn.
        String strRevealLetter = ArrayWordWithoutSpace.get(ArrayAvailableBlocks.get(0));

        // Each index from 0 to 11 sets the clickable flag exactly when its key is available, so
        // the scan checks every key in order.
        for (int i = 0; i < 12; i++) {
            boolean TVKeyClicable = false;
            final TextView TVKeyusedforReveal;
            switch (i){
                case 0: if (ArrayTVKeyAvailable.get(i)) {
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey0;
                        }
                        break;
                case 1: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey1;
                        }
                        break;
                case 2: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey2;
                        }
                        break;
                case 3: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey3;
                        }
                        break;
                case 4: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey4;
                        }
                        break;
                case 5: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey5;
                        }
                        break;
                case 6: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey6;
                        }
                        break;
                case 7: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                            TVKeyusedforReveal = TVKey7;
                        }
                        break;
                case 8: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                        }
                        break;
                case 9: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                        }
                        break;
                case 10: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                        }
                        break;
                case 11: if (ArrayTVKeyAvailable.get(i)){
                            TVKeyClicable = true;
                        }
                        break;
                default:
                    break;
            }

            //use the first available key holding the letter
            if (TVKeyClicable){

                // The first match wins, so with two matching keys the lower index is used.
                if (ArrayLettersArray.get(i).toString().equals(strRevealLetter.toString())){

                    ArrayCorrect.set(ArrayAvailableBlocks.get(0),true);
                    ArrayOccupied.set(ArrayAvailableBlocks.get(0),true);
                    ArrayOccupiedBy.set(ArrayAvailableBlocks.get(0),i);
                    // Locking happens before the key flies, so block taps, reset and later reveals
                    // already skip this block.
                    ArrayLocked.set(ArrayAvailableBlocks.get(0),true);

                    animateViewfromKeyToBlock(true, i, ArrayAvailableBlocks.get(0), true);
                    break;
                }
            }
        }

    }

    /**
     * Sends every key in an unlocked block straight home and empties those blocks, then opens
     * input; locked, revealed blocks and their keys stay put.
     */
    private void resetTVs() {
        boolQuizGameBtns = false;

        //unlocked, occupied blocks to be cleared
        ArrayList<Integer> ArrayBlocksToBeRemoved = new ArrayList<Integer>();

        for (int i = 0; i<ArrayWordWithoutSpace.size();i++){
            if (!ArrayLocked.get(i)){
                if (ArrayOccupied.get(i)){
                    ArrayBlocksToBeRemoved.add(i);
                }
            }
        }

        //remove occupied off the screen

        for(final int member : ArrayBlocksToBeRemoved){

            ArrayOccupied.set(member, false);
            ResetBlockButtons(member);

            ResetKeyButtons(ArrayOccupiedBy.get(member), true);
            ArrayTVKeyAvailable.set(ArrayOccupiedBy.get(member),true);

        }
        boolQuizGameBtns = true;
    }

    /**
     * True only when each of the word's n blocks is filled: for "heart" with four blocks filled it
     * returns false. For an empty word both counts are 0 and it returns true.
     */
    private boolean submitButtonEnable() {

        int intOccupied = 0;
        for (int i = 0; i<ArrayWordWithoutSpace.size();i++){
            if (ArrayOccupied.get(i)){
                intOccupied++;
            }
        }
        return ArrayWordWithoutSpace.size() == intOccupied;
    }

    /**
     * Judges the filled word. Every block correct earns 33 display points and 33 win points, a
     * correct marker, a sound and a staggered flash; otherwise it counts a wrong answer and plays
     * the wrong sound and marker. Both paths end in the fade-out that leads to the next question.
     */
    private void answerSubmitted() {
        //reset sounds
        intPianoToneCount = 1;
        intRevealSoundsCount = 21;

        //check if correct?
        boolean boolAnswerCorrect = false;
        // The answer is correct only if every slot 0..n-1 holds a matching letter; the first wrong
        // slot stops the scan, and with no slots the result stays false.
        for (int i = 0; i<ArrayWordWithoutSpace.size();i++){
            if (!ArrayCorrect.get(i)){
                boolAnswerCorrect = false;
                break;
            }else {
                boolAnswerCorrect = true;
            }
        }

        if (boolAnswerCorrect){

            Log.i(TAG, "Answer Correct");
            // Only the display score is written to TVScore; the win-deciding score is updated next
            // and shown nowhere here.
            addScore+=intPointsForCorrectAns;

            // The compound assignment casts the double sum back to int; with the factor at 0.0 the
            // sum is 33.0 whatever the elapsed seconds, so 33 is added.
            intgrandScore +=intPointsForCorrectAns+(31-intNoOfSeconds)*kPointsFactor;

            //put score on tv
            TVScore.setText(String.format("%s", addScore));
            animateEndResult(true);

            indicatorCorrect();
            soundsManager.playSFX("correct");
        }else{
            Log.i(TAG, "Answer Wrong");
            intNoOfWrongAns++;

            animateEndResult(false);
            indicatorWrong();

            soundsManager.playSFX("wrong");
        }
    }

    /**
     * Flashes each block in turn, 20 ms apart for a correct answer and all at once for a wrong
     * one. After the last block it waits 1300 ms and starts the fade-out: for five blocks the last
     * flash is at 80 ms and the fade-out at 1380 ms. With no blocks nothing is scheduled.
     */
    private void animateEndResult(final boolean boolCorrect) {
        int inttime = 0;
        if (boolCorrect) {
            inttime = 20;
        }else{
            inttime = 0; // on wrong animate simultaneously
        }

        Handler handler1 = new Handler();
        // Each runnable captures its own index, so each block flashes exactly once at i × delay.
        for(int i=0;i<ArrayWordWithoutSpace.size();i++){
            final int capturedIndex = i;
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //what button you want to act with animate
                    TextView TVBlockTemp = null;
                    switch (capturedIndex) {
                        case 0: TVBlockTemp = TVBlock0; break;
                        case 1: TVBlockTemp = TVBlock1; break;
                        case 2: TVBlockTemp = TVBlock2; break;
                        case 3: TVBlockTemp = TVBlock3; break;
                        case 4: TVBlockTemp = TVBlock4; break;
                        case 5: TVBlockTemp = TVBlock5; break;
                        case 6: TVBlockTemp = TVBlock6; break;
                        case 7: TVBlockTemp = TVBlock7; break;
                        case 8: TVBlockTemp = TVBlock8; break;
                        case 9: TVBlockTemp = TVBlock9; break;
                        case 10: TVBlockTemp = TVBlock10; break;
                        case 11: TVBlockTemp = TVBlock11; break;
                        default: break;
                    }

                    animateCorrectWrongTV(boolCorrect, TVBlockTemp);
                    // Only the runnable for the last block schedules the fade-out, so the question
                    // advances once, not once per block.
                    if (capturedIndex==ArrayWordWithoutSpace.size()-1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextPhotoAnagmaAnimateLettersLblDisplay(false);
                            }
                        }, 1300);
                    }
                }
            }, inttime * i);
        }
    }

    /**
     * Correct: the block takes a colour, dims to half over 15 ms, then takes the placed colour and
     * returns to full over 5 ms. Wrong: the block only changes colour, which setupView later
     * resets.
     */
    private void animateCorrectWrongTV(boolean boolCorrect, final TextView tempTV) {

        if (boolCorrect) {
            GradientDrawable drawable = (GradientDrawable) tempTV.getBackground();
            drawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));

            tempTV.animate()
                    .setDuration(15)
                    .alpha((float) 0.5)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                            GradientDrawable tvDrawable = (GradientDrawable) tempTV.getBackground();
                            tvDrawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));

                            tempTV.animate()
                                    .setDuration(5)
                                    .alpha(1)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                        }
                                    });
                        }
                    });
        }else{
            // The wrong colour stays until setupView repaints every block between questions.
            GradientDrawable drawable = (GradientDrawable) tempTV.getBackground();
            drawable.setColor(Color.parseColor(gameColor.themeNoForColor(0, 7)));
        }
    }

    /**
     * Colours the indicator for the current answer number with the correct colour, plays the
     * grow-and-shrink animation on it and moves to the next number; numbers above 8 change nothing
     * but still count up.
     */
    private void indicatorCorrect() {
        animShrink.setFillAfter(true);

        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();
        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 60)));

        switch (intAnswerIndicatorNo){
            case 1: TVIndc1.startAnimation(animGrowNShrink); TVIndc1.setBackground(GDintAnswerIndicatorColor); break;
            case 2: TVIndc2.startAnimation(animGrowNShrink); TVIndc2.setBackground(GDintAnswerIndicatorColor); break;
            case 3: TVIndc3.startAnimation(animGrowNShrink); TVIndc3.setBackground(GDintAnswerIndicatorColor); break;
            case 4: TVIndc4.startAnimation(animGrowNShrink); TVIndc4.setBackground(GDintAnswerIndicatorColor); break;
            case 5: TVIndc5.startAnimation(animGrowNShrink); TVIndc5.setBackground(GDintAnswerIndicatorColor); break;
            case 6: TVIndc6.startAnimation(animGrowNShrink); TVIndc6.setBackground(GDintAnswerIndicatorColor); break;
            case 7: TVIndc7.startAnimation(animGrowNShrink); TVIndc7.setBackground(GDintAnswerIndicatorColor); break;
            case 8: TVIndc8.startAnimation(animGrowNShrink); TVIndc8.setBackground(GDintAnswerIndicatorColor); break;
            default: break;
        }
        intAnswerIndicatorNo++;
    }

    /**
     * Same as indicatorCorrect but with the wrong-answer colour; the shared counter keeps markers
     * in answer order whatever the results.
     */
    private void indicatorWrong() {

        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();
        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 61)));

        switch (intAnswerIndicatorNo){
            case 1: TVIndc1.startAnimation(animGrowNShrink); TVIndc1.setBackground(GDintAnswerIndicatorColor); break;
            case 2: TVIndc2.startAnimation(animGrowNShrink); TVIndc2.setBackground(GDintAnswerIndicatorColor); break;
            case 3: TVIndc3.startAnimation(animGrowNShrink); TVIndc3.setBackground(GDintAnswerIndicatorColor); break;
            case 4: TVIndc4.startAnimation(animGrowNShrink); TVIndc4.setBackground(GDintAnswerIndicatorColor); break;
            case 5: TVIndc5.startAnimation(animGrowNShrink); TVIndc5.setBackground(GDintAnswerIndicatorColor); break;
            case 6: TVIndc6.startAnimation(animGrowNShrink); TVIndc6.setBackground(GDintAnswerIndicatorColor); break;
            case 7: TVIndc7.startAnimation(animGrowNShrink); TVIndc7.setBackground(GDintAnswerIndicatorColor); break;
            case 8: TVIndc8.startAnimation(animGrowNShrink); TVIndc8.setBackground(GDintAnswerIndicatorColor); break;
            default: break;
        }
        intAnswerIndicatorNo++;
    }

    //screencap
    private void AskFriend() {

        // Shares a picture of the main game area through the screenshot method.
        takeScreenshot(getActivity(), LMainLayout);
    }

    /**
     * Renders the view's drawing cache to a JPEG at quality 90 in the external storage root and
     * offers it to a share chooser. Any failure, for example missing storage access, is printed
     * and swallowed, and no chooser appears.
     */
    public void takeScreenshot(Context context, View view) {

        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            // create bitmap screen capture
            Bitmap bitmap;
            view.setDrawingCacheEnabled(true);

            // The file name is fixed, so each share overwrites the previous picture.
            File sdcard = Environment.getExternalStorageDirectory();
            File f = new File(sdcard, "tempHelpme.jpg");
            FileOutputStream out = new FileOutputStream(f);

            view.setDrawingCacheEnabled(true);
            // The cache bitmap is copied so it stays usable after the drawing cache is turned off
            // below.
            bitmap = view.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.close();

            view.setDrawingCacheEnabled(false);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));

            // share screenshot
            sharingIntent.setType("image/jpg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            startActivity(Intent.createChooser(sharingIntent,"Please Help Me. #ScienceQuiz"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view into a new bitmap of its current size after laying it out at its layout-param
     * width and height.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(canvas);
        return returnedBitmap;
    }

    //save or exit game if went away
    private void exitLostaLifeFrag() {
    }

    //send a notification to the activity
    public void sendGeneralNotifToMainActivity(String type) {
        // The event is an inner class of NotificationEvents, so it needs an outer instance to be
        // created. Posting to the default bus reaches whatever subscribers are registered there.
        NotificationEvents GeneralNotif = new NotificationEvents();
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
        bus.post(generalNtofis);
    }

    private void looseaLife() {
    }

    //load ads
    private void loadAdmobAds(){
        // Called only for non-premium players; the request is kept in a field so onDestroy can
        // drop it.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    //alert
    private void showAlert(){
        // Shown when a non-premium player asks for a fourth reveal on one question.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Premium version!");
        alertDialogBuilder.setMessage("Please get the premium version to reveal all the letters!");
        // The positive button only dismisses the dialog; the reveal counter is unchanged, so the
        // next press shows this alert again.
        alertDialogBuilder.setPositiveButton("Remind me later!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });

        // The negative button is the one that opens the premium dialog, so the two labels must
        // stay paired with these actions.
        alertDialogBuilder.setNegativeButton("I'm in", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                FragmentManager fm = getActivity().getFragmentManager();
                FragPremium fragPremium = new FragPremium();
                fragPremium.show(fm, "Pro_frag");
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
