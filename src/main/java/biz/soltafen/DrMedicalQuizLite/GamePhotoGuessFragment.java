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
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.soltafen.DrMedicalQuizLite.database.HelperDBDataSource;
import biz.soltafen.DrMedicalQuizLite.database.HelperDbTableConstants;
import biz.soltafen.DrMedicalQuizLite.helpers.Colors;
import biz.soltafen.DrMedicalQuizLite.helpers.GameMap;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperFileManager;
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

public class GamePhotoGuessFragment extends Fragment {
    private final String TAG = "Medical";
    /**
     * Process-wide default bus; sendGeneralNotifToMainActivity posts the exit request on it.
     */
    private EventBus bus = EventBus.getDefault();
    /**
     * Weight of the time bonus in answerSubmitted. At 0.0 the (31 - seconds) term adds nothing, so
     * each correct answer adds exactly intPointsForCorrectAns to intgrandScore whatever the
     * elapsed time.
     */
    private final double kPointsFactor = 0.0;
    /**
     * Tick count at which mainTimer stops itself; the timer ticks once a second, so it runs for
     * about 30 seconds per question.
     */
    private final int kGameSeconds = 30;
    /**
     * Points for a correct answer, added both to the shown score addScore and to the win-test
     * total intgrandScore.
     */
    private final int intPointsForCorrectAns = 50;
    /**
     * Coins charged by revealNextLetter when at least one unlocked block is left to fill.
     */
    private final int intCoinsForBomb1 = 1;
    private final int intCoinsForBomb2 = 0;
    /**
     * Serves both as the coin price and as the number of photo reveals granted when the free ones
     * run out; the OK handler in photoReveal sets the reveal count to this value.
     */
    private final int kPhotoAnagPhotoRevealsBuyPrice = 5;
    /**
     * Questions per game; nextStepDecider ends the game once intCurrentQuestionNo reaches this, so
     * DBQuestion needs at least this many entries.
     */
    private final int kNumberOfQuestionsTopresent = 2;
    /**
     * Questions loaded so far; nextQuestion reads DBQuestion at this index and then increments it,
     * so after the second question it equals kNumberOfQuestionsTopresent.
     */
    private int intCurrentQuestionNo;
    private boolean boolButtonsEnable;
    /**
     * Free photo-tile reveals left for the current question; setupView and InitialColorssetupView
     * set it back to 8.
     */
    private int intPhotoRevealsLeft = 8;
    /**
     * Seconds elapsed in the current question. It is incremented on the Timer thread, compared on
     * the UI thread, and zeroed by nextStepDecider before each question.
     */
    private int intNoOfSeconds;
    /**
     * Total compared with 95 in nextStepDecider and saved by gameCompleted and gameFailedSegue.
     */
    private int intgrandScore;
    /**
     * Wrong submissions in this game; only logged.
     */
    private int intNoOfWrongAns;
    /**
     * Score shown in TVScore; grows by intPointsForCorrectAns per correct answer.
     */
    private int addScore;
    private Colors gameColor;
    /**
     * Cancelled and cleared by timerCancel together with quizTimer.
     */
    private Timer oneTimeTimer;
    /**
     * Per-question seconds timer built by mainTimer. It is null whenever no timer is running, and
     * mainTimer relies on that to create a new one.
     */
    private Timer quizTimer;
    /**
     * Piano tone index for letter moves. Moving a key forward wraps the index back to 1 when it
     * reaches 12; moving one back lowers it, but not below 1.
     */
    private int intPianoToneCount = 1;
    /**
     * Tone index for photo tile reveals. It cycles 21 to 25 in photoReveal and goes back to 21 at
     * each game start and each submission.
     */
    private int intRevealSoundsCount = 21;
    /**
     * Coin balance, loaded from RealmCore at game start and written back through
     * HelperScoreManager by deductCoins.
     */
    private int intCoins;
    /**
     * Letter reveals used in the current question by a non-premium player. The bomb handler allows
     * three and then shows the premium alert; nextQuestion zeroes the count.
     */
    private int intIfNotPremiumThreeLetters;
    private ImageView imgCoinLogo;
    private TextView TVScore, TVcurrentLevel,TVCoins;
    private String tempA, tempB;
    /**
     * Colour theme chosen from the level in variableReset and used for the photo tiles' fill and
     * border in quizViewSetUp.
     */
    private int intthemeNo;
    /**
     * Level read from shared preferences; it selects the questions in getQuestions and the theme
     * in variableReset.
     */
    private int intNowLevel;
    /**
     * Screen width in pixels from preferences, default 400, used to centre the block row. At 0,
     * nextQuestion lays out no blocks.
     */
    private int intContainerWidth = 0;
    /**
     * Input gate for keys, blocks, submit, reset, letter reveal and photo tiles. It is false while
     * a letter is flying, a result is animating or the board is changing questions.
     */
    private boolean boolQuizGameBtns = false;
    /**
     * Questions for the current level in load order; nextQuestion takes entry
     * intCurrentQuestionNo.
     */
    private List<HelperDbTableConstants.PhotoConstans> DBQuestion;
    private HelperDbTableConstants.PhotoConstans currentQuestionSet;
    /**
     * Lowercased answer of the current question.
     */
    private String strCorrectWord;
    /**
     * The twelve key letters after shuffling. Index k is the letter shown on key k, and it is what
     * AssignKeyToBlock and assignTobeRevealedLetter compare against the answer.
     */
    ArrayList<String> ArrayLettersArray = new ArrayList<String>();
    /**
     * Answer characters including spaces. Its size sets the width of the block row, and each space
     * leaves an empty slot in it.
     */
    ArrayList<String> ArrayWord = new ArrayList<String>();
    /**
     * Answer characters with whitespace removed. Index i is the letter expected in block i, and
     * its size bounds every per-block loop.
     */
    ArrayList<String> ArrayWordWithoutSpace = new ArrayList<String>();
    /**
     * Per block: true while a letter sits in it. Set by AssignKeyToBlock and
     * assignTobeRevealedLetter; cleared by blockTVClicked, resetTVs and revealNextLetter.
     */
    ArrayList<Boolean> ArrayOccupied = new ArrayList<Boolean>();
    /**
     * Per block: true when nextQuestion made the block visible for a letter of the word;
     * AssignKeyToBlock fills only these.
     */
    ArrayList<Boolean> ArrayDisplayed = new ArrayList<Boolean>();
    /**
     * Per block: true when the letter came from a letter reveal. Such blocks ignore taps and keep
     * their letter through resetTVs and revealNextLetter.
     */
    ArrayList<Boolean> ArrayLocked = new ArrayList<Boolean>();
    /**
     * Per block: index of the key whose letter is in it, or null at question start; used to send
     * that key home.
     */
    ArrayList<Integer> ArrayOccupiedBy = new ArrayList<Integer>();
    /**
     * Per block: whether the letter placed there matched the answer when it was placed;
     * answerSubmitted needs all of them true.
     */
    ArrayList<Boolean> ArrayCorrect = new ArrayList<Boolean>();
    /**
     * Per key: true while the key sits in the keyboard rather than in a block.
     * assignTobeRevealedLetter picks only available keys.
     */
    ArrayList<Boolean> ArrayTVKeyAvailable = new ArrayList<Boolean>();
    private TextView TVBlock0, TVBlock1, TVBlock2, TVBlock3, TVBlock4, TVBlock5, TVBlock6, TVBlock7, TVBlock8, TVBlock9, TVBlock10, TVBlock11;
    private TextView TVKey0, TVKey1, TVKey2, TVKey3, TVKey4, TVKey5, TVKey6, TVKey7, TVKey8, TVKey9, TVKey10, TVKey11;
    private TextView TVBomb1Coins, TVBomb2Coins;
    /**
     * Answer indicators in submission order; indicatorCorrect and indicatorWrong colour them one
     * at a time.
     */
    private TextView TVIndc1, TVIndc2, TVIndc3, TVIndc4, TVIndc5, TVIndc6, TVIndc7, TVIndc8;
    /**
     * 36 tiles laid over the question photo. photoReveal hides one per tap and setupView restores
     * them all.
     */
    private TextView TVReveal0, TVReveal1, TVReveal2, TVReveal3, TVReveal4, TVReveal5, TVReveal6, TVReveal7, TVReveal8, TVReveal9, TVReveal10, TVReveal11, TVReveal12, TVReveal13, TVReveal14, TVReveal15, TVReveal16, TVReveal17, TVReveal18, TVReveal19, TVReveal20, TVReveal21, TVReveal22, TVReveal23, TVReveal24, TVReveal25, TVReveal26, TVReveal27, TVReveal28, TVReveal29, TVReveal30, TVReveal31, TVReveal32, TVReveal33, TVReveal34, TVReveal35;
    private ImageView imgPhotoGuessReset;
    private TextView TVPhotoGuessSubmitText;
    private ImageView imgQuestion;
    /**
     * Next indicator to colour, counting from 1; only values 1 to 8 match a view.
     */
    private int intAnswerIndicatorNo = 1;
    /**
     * Home screen positions of the keys, read in quizViewSetUp. Every key move is computed as an
     * offset from these.
     */
    int[] Key0Pos, Key1Pos, Key2Pos, Key3Pos, Key4Pos, Key5Pos, Key6Pos, Key7Pos, Key8Pos, Key9Pos, Key10Pos, Key11Pos;
    /**
     * Screen positions of the blocks, read at the end of nextQuestion once the blocks are placed.
     * Each one gets a fresh two-element array in onCreateView.
     */
    int[] Block0Pos, Block1Pos, Block2Pos, Block3Pos, Block4Pos, Block5Pos, Block6Pos, Block7Pos, Block8Pos, Block9Pos, Block10Pos, Block11Pos = new int[2];
    RelativeLayout RLayout, RLayoutPhotoGuessImageContainer;
    Animation animShake, animGrowNShrink, animShrink, animGrowBack, animAlphaToOne, animAlphaToZero;
    Button btnExit;
    LinearLayout LMainLayout, LLBomb1;
    View rootView;
    HelperSimpleSoundsManager soundsManager;
    /**
     * Preferences file shared across the app, opened in onCreateView.
     */
    SharedPreferences sp;
    /**
     * Premium status from RealmCore; it decides ad visibility and the letter reveal limit.
     * isPremium is assigned only in onCreateView.
     */
    boolean isPremium;
    AdView mAdView;
    AdRequest adRequest;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_game_photo_guess, container, false);
        // Level, screen width and the playing and away flags all live in this preferences file.
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
        // Level 0 when unset; variableReset then matches no theme range and intthemeNo stays 0.
        intNowLevel = sp.getInt("sp_current_Level", 0);
        intContainerWidth = (sp.getInt("sp_Screen_Width", 400));
        gameColor = new Colors();
        animShake = AnimationUtils.loadAnimation(getActivity(), R.anim.animshake);
        animGrowNShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowandback);
        animShrink = AnimationUtils.loadAnimation(getActivity(), R.anim.animshrink);
        animGrowBack = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowbackto1);
        animAlphaToOne = AnimationUtils.loadAnimation(getActivity(), R.anim.animalphato1);
        animAlphaToZero = AnimationUtils.loadAnimation(getActivity(), R.anim.animalphato0);
        RLayoutPhotoGuessImageContainer = (RelativeLayout) rootView.findViewById(R.id.RL_PhotoGuess_ImageContainer);
        imgQuestion = (ImageView) rootView.findViewById(R.id.imageView_PhotoGuess_Img);
        TVScore = (TextView) rootView.findViewById(R.id.textView_Score);
        TVCoins = (TextView) rootView.findViewById(R.id.textView_Coins);
        TVcurrentLevel = (TextView) rootView.findViewById(R.id.textView_currentLevel);
        TVcurrentLevel.setText("Level " + intNowLevel);
        imgCoinLogo = (ImageView) rootView.findViewById(R.id.imageView_CoinIcon);
        TVIndc1 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_1);
        TVIndc2 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_2);
        TVIndc3 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_3);
        TVIndc4 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_4);
        TVIndc5 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_5);
        TVIndc6 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_6);
        TVIndc7 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_7);
        TVIndc8 = (TextView) rootView.findViewById(R.id.textView_Indc_ans_8);
        // Only two indicators stay visible, one per question of the game
        // (kNumberOfQuestionsTopresent is 2).
        TVIndc3.setVisibility(View.GONE);
        TVIndc4.setVisibility(View.GONE);
        TVIndc5.setVisibility(View.GONE);
        TVIndc6.setVisibility(View.GONE);
        TVIndc7.setVisibility(View.GONE);
        TVIndc8.setVisibility(View.GONE);
        // The 36 photo tiles are bound before the rest of the board.
        revealImageTVOnClick();
        btnExit = (Button) rootView.findViewById(R.id.btn_Exit);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit is not gated by boolQuizGameBtns, so it still works during animations.
                sendGeneralNotifToMainActivity("Exit_Game_fragment");
            }
        });
        LMainLayout = (LinearLayout) rootView.findViewById(R.id.LL_photo_guess_Main_Layout);
        LLBomb1 = (LinearLayout) rootView.findViewById(R.id.LinearLayout__PhotoGuess_bomb1);
        LLBomb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Letter reveal: premium players may use it freely; others get three per question
                // and then the premium prompt.
                if (boolQuizGameBtns) {
                    if (isPremium) {
                        revealNextLetter();
                    } else {
                        if (intIfNotPremiumThreeLetters < 3) {
                            revealNextLetter();
                            // The count goes up after the call even when revealNextLetter found no
                            // block to fill and charged nothing.
                            intIfNotPremiumThreeLetters++;
                        } else {
                            showAlert();
                        }
                    }
                }
            }
        });
        TVPhotoGuessSubmitText = (TextView) rootView.findViewById(R.id.textView_PhotosGuess_SubmitText);
        TVPhotoGuessSubmitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boolQuizGameBtns) {
                    // Submit works only when every block holds a letter. The gate closes before
                    // scoring so taps during the result animation do nothing; the next fade-in
                    // reopens it.
                    if (submitButtonEnable()) {
                        boolQuizGameBtns = false;
                        answerSubmitted();
                    }
                }
            }
        });
        imgPhotoGuessReset = (ImageView) rootView.findViewById(R.id.imageView_photoGuess_resetimg);
        imgPhotoGuessReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boolQuizGameBtns) {
                    // Sends every unlocked placed letter back; revealed letters stay.
                    resetTVs();
                }
            }
        });
        // Views textView_block_1 to textView_block_12 become block indexes 0 to 11, the indexes
        // used by all per-block lists.
        TVBlock0 = (TextView) rootView.findViewById(R.id.textView_block_1);
        TVBlock0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(0);
            }
        });
        TVBlock1 = (TextView) rootView.findViewById(R.id.textView_block_2);
        TVBlock1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(1);
            }
        });
        TVBlock2 = (TextView) rootView.findViewById(R.id.textView_block_3);
        TVBlock2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(2);
            }
        });
        TVBlock3 = (TextView) rootView.findViewById(R.id.textView_block_4);
        TVBlock3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(3);
            }
        });
        TVBlock4 = (TextView) rootView.findViewById(R.id.textView_block_5);
        TVBlock4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(4);
            }
        });
        TVBlock5 = (TextView) rootView.findViewById(R.id.textView_block_6);
        TVBlock5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(5);
            }
        });
        TVBlock6 = (TextView) rootView.findViewById(R.id.textView_block_7);
        TVBlock6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(6);
            }
        });
        TVBlock7 = (TextView) rootView.findViewById(R.id.textView_block_8);
        TVBlock7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(7);
            }
        });
        TVBlock8 = (TextView) rootView.findViewById(R.id.textView_block_9);
        TVBlock8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(8);
            }
        });
        TVBlock9 = (TextView) rootView.findViewById(R.id.textView_block_10);
        TVBlock9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(9);
            }
        });
        TVBlock10 = (TextView) rootView.findViewById(R.id.textView_block_11);
        TVBlock10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(10);
            }
        });
        TVBlock11 = (TextView) rootView.findViewById(R.id.textView_block_12);
        TVBlock11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blockTVClicked(11);
            }
        });

        // The position arrays are allocated here and filled later by getLocationOnScreen, which
        // writes into them in place.
        Block0Pos = new int[2];
        Block1Pos = new int[2];
        Block2Pos = new int[2];
        Block3Pos = new int[2];
        Block4Pos = new int[2];
        Block5Pos = new int[2];
        Block6Pos = new int[2];
        Block7Pos = new int[2];
        Block8Pos = new int[2];
        Block9Pos = new int[2];
        Block10Pos = new int[2];
        Block11Pos = new int[2];
        // Key N passes index N to keyTVClicked; the same index selects that key's letter in
        // ArrayLettersArray.
        TVKey0 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key0);
        TVKey0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(0);

            }
        });
        TVKey1 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key1);
        TVKey1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(1);
            }
        });
        TVKey2 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key2);
        TVKey2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(2);
            }
        });
        TVKey3 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key3);
        TVKey3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(3);
            }
        });
        TVKey4 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key4);
        TVKey4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(4);
            }
        });
        TVKey5 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key5);
        TVKey5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(5);
            }
        });
        TVKey6 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key6);
        TVKey6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(6);
            }
        });
        TVKey7 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key7);
        TVKey7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(7);
            }
        });
        TVKey8 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key8);
        TVKey8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(8);
            }
        });
        TVKey9 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key9);
        TVKey9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(9);
            }
        });
        TVKey10 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key10);
        TVKey10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(10);
            }
        });
        TVKey11 = (TextView) rootView.findViewById(R.id.textView_PhotoGuess_Key11);
        TVKey11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyTVClicked(11);
            }
        });

        Key0Pos = new int[2];
        Key1Pos = new int[2];
        Key2Pos = new int[2];
        Key3Pos = new int[2];
        Key4Pos = new int[2];
        Key5Pos = new int[2];
        Key6Pos = new int[2];
        Key7Pos = new int[2];
        Key8Pos = new int[2];
        Key9Pos = new int[2];
        Key10Pos = new int[2];
        Key11Pos = new int[2];
        // Each per-block and per-key list gets twelve entries here. The rest of the code only
        // calls get and set on them, which need this size.
        for (int i = 0; i < 12; i++) {
            ArrayDisplayed.add(i, false);
            ArrayOccupied.add(i, false);
            // null marks a block that no key has filled yet.
            ArrayOccupiedBy.add(i, null);
            ArrayLocked.add(i, false);
            ArrayCorrect.add(i, false);
            ArrayTVKeyAvailable.add(i, false);
        }
        soundsManager = new HelperSimpleSoundsManager(getActivity());
        // The game starts only after the first layout pass, because quizViewSetUp and nextQuestion
        // read view positions with getLocationOnScreen, and those are not valid before layout.
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes do not start the game again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.i(TAG, "--------View loaded and set");
                GameMap NewDBLevel = new GameMap(intNowLevel);
                // Both branches start the game the same way, whatever level GameMap reports.
                if (NewDBLevel.getDBlevel() == 1) {
                    doUntilPositive();
                } else {
                    doUntilPositive();
                }
                // Sounds are set up after the game has started; the first piano tone plays only on
                // the first key tap.
                soundsManager.initializePianoSounds();
                soundsManager.initializeGeneralSounds();
            }
        });

        // Clears the away flag at creation so that onResume does not treat this new game as an
        // interrupted one.
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_went_away_while_playing", false);
        e.commit();
        mAdView = (AdView) rootView.findViewById(R.id.adMobView);
        RealmCore realmCore = new RealmCore(getActivity());
        isPremium = realmCore.getSettingsPremium();
        // Ads are made visible and requested only for non-premium players.
        if (!isPremium) {
            mAdView.setVisibility(View.VISIBLE);
            loadAdmobAds();
        } else {
            mAdView.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Finds the 36 tiles over the photo and makes tile N call photoReveal(N).
     */
    private void revealImageTVOnClick() {
        TVReveal0 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_0);
        TVReveal0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(0);
            }
        });
        TVReveal1 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_1);
        TVReveal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(1);
            }
        });
        TVReveal2 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_2);
        TVReveal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(2);
            }
        });
        TVReveal3 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_3);
        TVReveal3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(3);
            }
        });
        TVReveal4 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_4);
        TVReveal4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(4);
            }
        });
        TVReveal5 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_5);
        TVReveal5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(5);
            }
        });
        TVReveal6 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_6);
        TVReveal6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(6);
            }
        });
        TVReveal7 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_7);
        TVReveal7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(7);
            }
        });
        TVReveal8 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_8);
        TVReveal8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(8);
            }
        });
        TVReveal9 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_9);
        TVReveal9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(9);
            }
        });
        TVReveal10 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_10);
        TVReveal10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(10);
            }
        });
        TVReveal11 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_11);
        TVReveal11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(11);
            }
        });
        TVReveal12 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_12);
        TVReveal12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(12);
            }
        });
        TVReveal13 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_13);
        TVReveal13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(13);
            }
        });
        TVReveal14 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_14);
        TVReveal14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(14);
            }
        });
        TVReveal15 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_15);
        TVReveal15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(15);
            }
        });
        TVReveal16 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_16);
        TVReveal16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(16);
            }
        });
        TVReveal17 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_17);
        TVReveal17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(17);
            }
        });
        TVReveal18 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_18);
        TVReveal18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(18);
            }
        });
        TVReveal19 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_19);
        TVReveal19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(19);
            }
        });
        TVReveal20 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_20);
        TVReveal20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(20);
            }
        });
        TVReveal21 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_21);
        TVReveal21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(21);
            }
        });
        TVReveal22 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_22);
        TVReveal22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(22);
            }
        });
        TVReveal23 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_23);
        TVReveal23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(23);
            }
        });
        TVReveal24 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_24);
        TVReveal24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(24);
            }
        });
        TVReveal25 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_25);
        TVReveal25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(25);
            }
        });
        TVReveal26 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_26);
        TVReveal26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(26);
            }
        });
        TVReveal27 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_27);
        TVReveal27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(27);
            }
        });
        TVReveal28 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_28);
        TVReveal28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(28);
            }
        });
        TVReveal29 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_29);
        TVReveal29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(29);
            }
        });
        TVReveal30 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_30);
        TVReveal30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(30);
            }
        });
        TVReveal31 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_31);
        TVReveal31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(31);
            }
        });
        TVReveal32 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_32);
        TVReveal32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(32);
            }
        });
        TVReveal33 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_33);
        TVReveal33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(33);
            }
        });
        TVReveal34 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_34);
        TVReveal34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(34);
            }
        });
        TVReveal35 = (TextView) rootView.findViewById(R.id.textView_Img_RevealBtn_35);
        TVReveal35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoReveal(35);
            }
        });
    }

    /**
     * Entry point from the layout listener; it runs gameStart once.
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
        // Sets the playing flag that onDestroy clears. The away flag is read before this edit is
        // committed, and a set away flag leads to exitLostaLifeFrag.
        super.onResume();
        Log.i(TAG, "Photo Guess onResume");
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", true);
        if (sp.getBoolean("sp_went_away_while_playing", false)) {
            exitLostaLifeFrag();
        }
        e.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "Frag Photo onPause");
        // Stops the seconds timer while paused. Only mainTimer recreates it, at the next question,
        // so the current question carries on without a running timer after a resume.
        timerCancel();
    }

    @Override
    public void onDestroy() {
        // Drops the ad request and destroys the ad view; the sound pool and timers are released
        // after the superclass call.
        if (adRequest != null) {
            adRequest = null;
        }
        mAdView.destroy();
        super.onDestroy();
        soundsManager.shutdownSoundPool();
        Log.i(TAG, "Frag Photo onDestroy");
        timerCancel();
        // Clears the playing flag that onResume set.
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean("sp_playing_game", false);
        e.commit();
    }

    /**
     * Per-game reset, called first in gameStart; it also picks the colour theme from the level.
     * Example: level 20 falls in 16 to 30 and gives theme 22. Levels outside 1 to 81 match no
     * range and keep the previous intthemeNo.
     */
    private void variableReset() {
        intCurrentQuestionNo = 0;
        intNoOfWrongAns = 0;
        intgrandScore = 0;
        addScore = 0;
        // Coins are read fresh from RealmCore each game, so balances saved earlier through
        // deductCoins carry over.
        intCoins = new RealmCore(getActivity()).getSettingsCoins();
        updateCoinsTV();
        intNoOfSeconds = 0;
        boolButtonsEnable = false;
        intPhotoRevealsLeft = 8;
        intAnswerIndicatorNo = 1;
        intPianoToneCount = 1;
        intRevealSoundsCount = 21;

        // The ranges do not overlap, so at most one branch assigns the theme.
        if (intNowLevel >= 1 && intNowLevel <= 15) {
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 21;
        }
        if (intNowLevel >= 16 && intNowLevel <= 30) {
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 22;
        }
        if (intNowLevel >= 31 && intNowLevel <= 46) {
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 23;
        }
        if (intNowLevel >= 47 && intNowLevel <= 58) {
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 24;
        }
        if (intNowLevel >= 59 && intNowLevel <= 81) {
            Log.i(TAG, "Theme ------- 1 " + intNowLevel);
            intthemeNo = 25;
        }
    }

    /**
     * Hides and disables every block and paints it with colour 54 of theme 0. The backgrounds are
     * cast to GradientDrawable, so this must run after quizViewSetUp has set the
     * round_corner_btnblock backgrounds, as gameStart does.
     */
    private void InitialColorssetupView() {
        intPhotoRevealsLeft = 8;
        boolQuizGameBtns = false;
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
        GradientDrawable TVBlock0Background = (GradientDrawable) TVBlock0.getBackground();
        TVBlock0Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock1Background = (GradientDrawable) TVBlock1.getBackground();
        TVBlock1Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock2Background = (GradientDrawable) TVBlock2.getBackground();
        TVBlock2Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock3Background = (GradientDrawable) TVBlock3.getBackground();
        TVBlock3Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock4Background = (GradientDrawable) TVBlock4.getBackground();
        TVBlock4Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock5Background = (GradientDrawable) TVBlock5.getBackground();
        TVBlock5Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock6Background = (GradientDrawable) TVBlock6.getBackground();
        TVBlock6Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock7Background = (GradientDrawable) TVBlock7.getBackground();
        TVBlock7Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock8Background = (GradientDrawable) TVBlock8.getBackground();
        TVBlock8Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock9Background = (GradientDrawable) TVBlock9.getBackground();
        TVBlock9Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock10Background = (GradientDrawable) TVBlock10.getBackground();
        TVBlock10Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock11Background = (GradientDrawable) TVBlock11.getBackground();
        TVBlock11Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
    }

    /**
     * Clears the board between questions. It runs 300 ms into the fade-out, before nextStepDecider
     * fills in the next question, which then shows the blocks the new word needs.
     */
    private void setupView() {
        intPhotoRevealsLeft = 8;
        boolQuizGameBtns = false;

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
        GradientDrawable TVBlock0Background = (GradientDrawable) TVBlock0.getBackground();
        TVBlock0Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock1Background = (GradientDrawable) TVBlock1.getBackground();
        TVBlock1Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock2Background = (GradientDrawable) TVBlock2.getBackground();
        TVBlock2Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock3Background = (GradientDrawable) TVBlock3.getBackground();
        TVBlock3Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock4Background = (GradientDrawable) TVBlock4.getBackground();
        TVBlock4Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock5Background = (GradientDrawable) TVBlock5.getBackground();
        TVBlock5Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock6Background = (GradientDrawable) TVBlock6.getBackground();
        TVBlock6Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock7Background = (GradientDrawable) TVBlock7.getBackground();
        TVBlock7Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock8Background = (GradientDrawable) TVBlock8.getBackground();
        TVBlock8Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock9Background = (GradientDrawable) TVBlock9.getBackground();
        TVBlock9Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock10Background = (GradientDrawable) TVBlock10.getBackground();
        TVBlock10Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        GradientDrawable TVBlock11Background = (GradientDrawable) TVBlock11.getBackground();
        TVBlock11Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));

        // All twelve keys snap home at alpha 0 and become available again; the fade-in in
        // nextPhotoAnagmaAnimateLettersLblDisplay brings them back into view.
        for (int l = 0; l <= 11; l++) {
            ResetKeyButtons(l, false);
            ArrayTVKeyAvailable.set(l, true);
        }

        // All 36 tiles become visible and clickable again, undoing the previous question's
        // photoReveal taps.
        TVReveal0.setAlpha(1);
        TVReveal0.setClickable(true);
        TVReveal13.setAlpha(1);
        TVReveal13.setClickable(true);
        TVReveal1.setAlpha(1);
        TVReveal1.setClickable(true);
        TVReveal14.setAlpha(1);
        TVReveal14.setClickable(true);
        TVReveal2.setAlpha(1);
        TVReveal2.setClickable(true);
        TVReveal15.setAlpha(1);
        TVReveal15.setClickable(true);
        TVReveal3.setAlpha(1);
        TVReveal3.setClickable(true);
        TVReveal16.setAlpha(1);
        TVReveal16.setClickable(true);
        TVReveal4.setAlpha(1);
        TVReveal4.setClickable(true);
        TVReveal17.setAlpha(1);
        TVReveal17.setClickable(true);
        TVReveal5.setAlpha(1);
        TVReveal5.setClickable(true);
        TVReveal18.setAlpha(1);
        TVReveal18.setClickable(true);
        TVReveal6.setAlpha(1);
        TVReveal6.setClickable(true);
        TVReveal19.setAlpha(1);
        TVReveal19.setClickable(true);
        TVReveal7.setAlpha(1);
        TVReveal7.setClickable(true);
        TVReveal20.setAlpha(1);
        TVReveal20.setClickable(true);
        TVReveal8.setAlpha(1);
        TVReveal8.setClickable(true);
        TVReveal21.setAlpha(1);
        TVReveal21.setClickable(true);
        TVReveal9.setAlpha(1);
        TVReveal9.setClickable(true);
        TVReveal22.setAlpha(1);
        TVReveal22.setClickable(true);
        TVReveal10.setAlpha(1);
        TVReveal10.setClickable(true);
        TVReveal23.setAlpha(1);
        TVReveal23.setClickable(true);
        TVReveal11.setAlpha(1);
        TVReveal11.setClickable(true);
        TVReveal24.setAlpha(1);
        TVReveal24.setClickable(true);
        TVReveal12.setAlpha(1);
        TVReveal12.setClickable(true);
        TVReveal25.setAlpha(1);
        TVReveal25.setClickable(true);
        TVReveal26.setAlpha(1);
        TVReveal26.setClickable(true);
        TVReveal31.setAlpha(1);
        TVReveal31.setClickable(true);
        TVReveal27.setAlpha(1);
        TVReveal27.setClickable(true);
        TVReveal32.setAlpha(1);
        TVReveal32.setClickable(true);
        TVReveal28.setAlpha(1);
        TVReveal28.setClickable(true);
        TVReveal33.setAlpha(1);
        TVReveal33.setClickable(true);
        TVReveal29.setAlpha(1);
        TVReveal29.setClickable(true);
        TVReveal34.setAlpha(1);
        TVReveal34.setClickable(true);
        TVReveal30.setAlpha(1);
        TVReveal30.setClickable(true);
        TVReveal35.setAlpha(1);
        TVReveal35.setClickable(true);

        // Fill-after keeps the tiles at the grow-back end state, replacing the shrink that
        // indicatorCorrect left in place after a correct answer.
        animGrowBack.setFillAfter(true);
        TVReveal0.startAnimation(animGrowBack);
        TVReveal9.startAnimation(animGrowBack);
        TVReveal18.startAnimation(animGrowBack);
        TVReveal27.startAnimation(animGrowBack);
        TVReveal1.startAnimation(animGrowBack);
        TVReveal10.startAnimation(animGrowBack);
        TVReveal19.startAnimation(animGrowBack);
        TVReveal28.startAnimation(animGrowBack);
        TVReveal2.startAnimation(animGrowBack);
        TVReveal11.startAnimation(animGrowBack);
        TVReveal20.startAnimation(animGrowBack);
        TVReveal29.startAnimation(animGrowBack);
        TVReveal3.startAnimation(animGrowBack);
        TVReveal12.startAnimation(animGrowBack);
        TVReveal21.startAnimation(animGrowBack);
        TVReveal30.startAnimation(animGrowBack);
        TVReveal4.startAnimation(animGrowBack);
        TVReveal13.startAnimation(animGrowBack);
        TVReveal22.startAnimation(animGrowBack);
        TVReveal31.startAnimation(animGrowBack);
        TVReveal5.startAnimation(animGrowBack);
        TVReveal14.startAnimation(animGrowBack);
        TVReveal23.startAnimation(animGrowBack);
        TVReveal32.startAnimation(animGrowBack);
        TVReveal6.startAnimation(animGrowBack);
        TVReveal15.startAnimation(animGrowBack);
        TVReveal24.startAnimation(animGrowBack);
        TVReveal33.startAnimation(animGrowBack);
        TVReveal7.startAnimation(animGrowBack);
        TVReveal16.startAnimation(animGrowBack);
        TVReveal25.startAnimation(animGrowBack);
        TVReveal34.startAnimation(animGrowBack);
        TVReveal8.startAnimation(animGrowBack);
        TVReveal17.startAnimation(animGrowBack);
        TVReveal26.startAnimation(animGrowBack);
        TVReveal35.startAnimation(animGrowBack);

    }

    /**
     * Loads every photo-guess question for the level in one call and closes the source.
     * nextQuestion takes them in list order, so that order decides which questions are asked.
     */
    private void getQuestions() {
        HelperDBDataSource dataSource = new HelperDBDataSource(getActivity());
        dataSource.open();
        DBQuestion = dataSource.getAllPhotoGuessQs(intNowLevel);
        dataSource.close();
    }

    /**
     * Order matters: variableReset sets intthemeNo before quizViewSetUp uses it, quizViewSetUp
     * sets the GradientDrawable backgrounds that InitialColorssetupView casts, and the questions
     * must be loaded before nextStepDecider calls nextQuestion.
     */
    private void gameStart() {
        variableReset();
        quizViewSetUp();
        InitialColorssetupView();
        getQuestions();
        nextStepDecider();
    }

    /**
     * One-time styling at game start. Blocks are hidden at alpha 0 so the later fade-in shows,
     * theme colours go onto blocks, keys and buttons, and the keys' home positions are recorded.
     */
    private void quizViewSetUp() {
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
        // Alpha 0 is the starting point for the 500 ms fade-in in
        // nextPhotoAnagmaAnimateLettersLblDisplay.
        TVBlock0.setAlpha(0.00f);
        TVBlock1.setAlpha(0.00f);
        TVBlock2.setAlpha(0.00f);
        TVBlock3.setAlpha(0.00f);
        TVBlock4.setAlpha(0.00f);
        TVBlock5.setAlpha(0.00f);
        TVBlock6.setAlpha(0.00f);
        TVBlock7.setAlpha(0.00f);
        TVBlock8.setAlpha(0.00f);
        TVBlock9.setAlpha(0.00f);
        TVBlock10.setAlpha(0.00f);
        TVBlock11.setAlpha(0.00f);

        // Each block gets its drawable resource before its background is cast to GradientDrawable
        // below; the cast depends on this resource.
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

        GradientDrawable TVBlock0Background = (GradientDrawable) TVBlock0.getBackground();
        TVBlock0Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock0.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock1Background = (GradientDrawable) TVBlock1.getBackground();
        TVBlock1Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock1.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock2Background = (GradientDrawable) TVBlock2.getBackground();
        TVBlock2Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock2.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock3Background = (GradientDrawable) TVBlock3.getBackground();
        TVBlock3Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock3.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock4Background = (GradientDrawable) TVBlock4.getBackground();
        TVBlock4Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock4.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock5Background = (GradientDrawable) TVBlock5.getBackground();
        TVBlock5Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock5.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock6Background = (GradientDrawable) TVBlock6.getBackground();
        TVBlock6Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock6.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock7Background = (GradientDrawable) TVBlock7.getBackground();
        TVBlock7Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock7.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock8Background = (GradientDrawable) TVBlock8.getBackground();
        TVBlock8Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock8.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock9Background = (GradientDrawable) TVBlock9.getBackground();
        TVBlock9Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock9.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock10Background = (GradientDrawable) TVBlock10.getBackground();
        TVBlock10Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock10.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
        GradientDrawable TVBlock11Background = (GradientDrawable) TVBlock11.getBackground();
        TVBlock11Background.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlock11.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));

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

        // Theme 0, colour 55 is the key fill; key text uses colour 59 of theme 0.
        int intthemex = 0;
        int intcolorx = 55;
        GradientDrawable TVKey0Background = (GradientDrawable) TVKey0.getBackground();
        TVKey0Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey0.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey1Background = (GradientDrawable) TVKey1.getBackground();
        TVKey1Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey1.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey2Background = (GradientDrawable) TVKey2.getBackground();
        TVKey2Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey2.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey3Background = (GradientDrawable) TVKey3.getBackground();
        TVKey3Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey3.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey4Background = (GradientDrawable) TVKey4.getBackground();
        TVKey4Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey4.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey5Background = (GradientDrawable) TVKey5.getBackground();
        TVKey5Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey5.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey6Background = (GradientDrawable) TVKey6.getBackground();
        TVKey6Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey6.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey7Background = (GradientDrawable) TVKey7.getBackground();
        TVKey7Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey7.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey8Background = (GradientDrawable) TVKey8.getBackground();
        TVKey8Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey8.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey9Background = (GradientDrawable) TVKey9.getBackground();
        TVKey9Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey9.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey10Background = (GradientDrawable) TVKey10.getBackground();
        TVKey10Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey10.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        GradientDrawable TVKey11Background = (GradientDrawable) TVKey11.getBackground();
        TVKey11Background.setColor(Color.parseColor(gameColor.themeNoForColor(intthemex, intcolorx)));
        TVKey11.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));

        // Home positions are captured once per game, while every key is still untranslated; all
        // later moves are offsets from these.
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
        Log.i(TAG, "Location Default: " + Key0Pos[0] + " " + Key0Pos[1]);
        // One drawable is shared by all 36 tiles, so they all show the same fill and the same
        // 2-pixel border from theme intthemeNo.
        GradientDrawable gdReveals = new GradientDrawable();
        gdReveals.setColor(Color.parseColor(gameColor.themeNoForColor(intthemeNo, 4)));
        gdReveals.setStroke(2, Color.parseColor(gameColor.themeNoForColor(intthemeNo, 3)));
        TVReveal0.setBackground(gdReveals);
        TVReveal10.setBackground(gdReveals);
        TVReveal20.setBackground(gdReveals);
        TVReveal30.setBackground(gdReveals);
        TVReveal1.setBackground(gdReveals);
        TVReveal11.setBackground(gdReveals);
        TVReveal21.setBackground(gdReveals);
        TVReveal31.setBackground(gdReveals);
        TVReveal2.setBackground(gdReveals);
        TVReveal12.setBackground(gdReveals);
        TVReveal22.setBackground(gdReveals);
        TVReveal32.setBackground(gdReveals);
        TVReveal3.setBackground(gdReveals);
        TVReveal13.setBackground(gdReveals);
        TVReveal23.setBackground(gdReveals);
        TVReveal33.setBackground(gdReveals);
        TVReveal4.setBackground(gdReveals);
        TVReveal14.setBackground(gdReveals);
        TVReveal24.setBackground(gdReveals);
        TVReveal34.setBackground(gdReveals);
        TVReveal5.setBackground(gdReveals);
        TVReveal15.setBackground(gdReveals);
        TVReveal25.setBackground(gdReveals);
        TVReveal35.setBackground(gdReveals);
        TVReveal6.setBackground(gdReveals);
        TVReveal16.setBackground(gdReveals);
        TVReveal26.setBackground(gdReveals);
        TVReveal7.setBackground(gdReveals);
        TVReveal17.setBackground(gdReveals);
        TVReveal27.setBackground(gdReveals);
        TVReveal8.setBackground(gdReveals);
        TVReveal18.setBackground(gdReveals);
        TVReveal28.setBackground(gdReveals);
        TVReveal9.setBackground(gdReveals);
        TVReveal19.setBackground(gdReveals);
        TVReveal29.setBackground(gdReveals);

        // The eight indicators share one neutral drawable here; indicatorCorrect and
        // indicatorWrong later give each submitted one its own drawable.
        GradientDrawable gdReveals1 = new GradientDrawable();
        gdReveals1.setColor(Color.parseColor(gameColor.themeNoForColor(0, 56)));
        TVIndc1.setBackground(gdReveals1);
        TVIndc2.setBackground(gdReveals1);
        TVIndc3.setBackground(gdReveals1);
        TVIndc4.setBackground(gdReveals1);
        TVIndc5.setBackground(gdReveals1);
        TVIndc6.setBackground(gdReveals1);
        TVIndc7.setBackground(gdReveals1);
        TVIndc8.setBackground(gdReveals1);
        imgPhotoGuessReset.setBackgroundResource(R.drawable.round_corner_btnkey);
        GradientDrawable Photoguessreset = (GradientDrawable) imgPhotoGuessReset.getBackground();
        Photoguessreset.setColor(Color.parseColor(gameColor.themeNoForColor(0, 57)));
        imgPhotoGuessReset.setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 59)));
        TVPhotoGuessSubmitText.setBackgroundResource(R.drawable.round_corner_btnkey);
        GradientDrawable Phototextsubmit = (GradientDrawable) TVPhotoGuessSubmitText.getBackground();
        Phototextsubmit.setColor(Color.parseColor(gameColor.themeNoForColor(0, 57)));
        TVPhotoGuessSubmitText.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 59)));
    }

    /**
     * Subtracts the amount, saves the new balance through HelperScoreManager, shakes the coin icon
     * and refreshes the label. It does not check the balance itself; photoReveal checks before it
     * offers a purchase.
     */
    private void deductCoins(int deductAmout) {
        intCoins = intCoins - deductAmout;
        HelperScoreManager sManager = new HelperScoreManager(getActivity());
        sManager.updateCoins(intCoins);
        imgCoinLogo.startAnimation(animShake);
        updateCoinsTV();
    }

    private void updateCoinsTV() {
        TVCoins.setText(String.format("%s",intCoins));
    }

    /**
     * Called at game start and 350 ms into each fade-out. After two questions the game ends: each
     * correct answer adds 50 to intgrandScore because the time term is zero, so two correct
     * answers give 100 and win, while one correct gives 50, which is below 95, and fails.
     */
    private void nextStepDecider() {
        if (intCurrentQuestionNo == kNumberOfQuestionsTopresent) {
            // The win path saves the score through gameCompleted before the board hides.
            if (intgrandScore >= 95) {
                gameCompleted();
                timerCancel();
                intNoOfSeconds = 0;
                //AnimateViewout
                gameDoneHide(true);
            } else {
                Log.i(TAG, "Wrong Questions: " + intNoOfWrongAns);
                timerCancel();
                intNoOfSeconds = 0;
                gameDoneHide(false);
            }
        } else {
            // The timer is stopped and zeroed before the next question loads, so the new
            // question's count starts from zero.
            timerCancel();
            intNoOfSeconds = 0;
            nextQuestion();
            // The fade-in reopens input after 500 ms; mainTimer then starts its first tick
            // immediately.
            nextPhotoAnagmaAnimateLettersLblDisplay(true);
            mainTimer();
        }
    }

    /**
     * Fills the board for question intCurrentQuestionNo and then advances the counter. The
     * question's letters need at least twelve characters once whitespace is removed, because each
     * key reads a fixed index. The word needs at most twelve letters without spaces, one per
     * block.
     */
    private void nextQuestion() {
        if (intCurrentQuestionNo < kNumberOfQuestionsTopresent) {
            // Each question grants a fresh three letter reveals to non-premium players.
            intIfNotPremiumThreeLetters = 0;
            ArrayWord.clear();
            ArrayWordWithoutSpace.clear();
            ArrayLettersArray.clear();
            // DBQuestion must hold an entry at this index.
            currentQuestionSet = DBQuestion.get(intCurrentQuestionNo);
            strCorrectWord = currentQuestionSet.getWord().toLowerCase();
            HelperFileManager fileFBPic = new HelperFileManager(getActivity());
            Resources res = getResources();
            // The photo is looked up by the question's hint image id and shown through a rounded
            // drawable.
            Bitmap src = fileFBPic.getQuestionPhoto(currentQuestionSet.getHintimgid());
            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(res, src);
            imgQuestion.setImageDrawable(dr);
            // Whitespace is stripped and the letters lowercased, so they compare equal to the
            // lowercased word; the shuffle puts them on the keys in random order.
            String strLetters = currentQuestionSet.getLetters().replaceAll("\\s", "").toLowerCase();
            for (int i = 0; i < strLetters.length(); i++) {
                ArrayLettersArray.add(i, Character.toString(new Character(strLetters.charAt(i))));
            }
            Collections.shuffle(ArrayLettersArray);
            // Keys read indexes 0 to 11 only, so any letters past the twelfth are shuffled but
            // never shown.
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
            String strWord = currentQuestionSet.getWord().toLowerCase();
            // ArrayWord keeps spaces for the layout; ArrayWordWithoutSpace below holds the
            // per-block letters.
            for (int i = 0; i < strWord.length(); i++) {
                ArrayWord.add(i, Character.toString(new Character(strWord.charAt(i))));
            }
            String strWordWithout = currentQuestionSet.getWord().replaceAll("\\s", "").toLowerCase();
            for (int i = 0; i < strWordWithout.length(); i++) {
                ArrayWordWithoutSpace.add(i, Character.toString(new Character(strWordWithout.charAt(i))));
            }
            // Per-block and per-key state starts clean for each question, with every key
            // available.
            for (int i = 0; i < 12; i++) {
                ArrayDisplayed.set(i, false);
                ArrayOccupied.set(i, false);
                ArrayOccupiedBy.set(i, null);
                ArrayLocked.set(i, false);
                ArrayCorrect.set(i, false);
                ArrayTVKeyAvailable.set(i, true);
            }
            // With a width of 0 no blocks are placed and the row stays hidden.
            if (intContainerWidth != 0) {
                // Block size and gap come from dimension resources; each visible block is made a
                // square of intWidthHeight through its LinearLayout params.
                int intWidthHeight = (int) getResources().getDimension(R.dimen.Dimen_Photo_Guess_Block_Size);
                int intGap = (int) getResources().getDimension(R.dimen.Dimens_Block_Margine);
                // Centres a row of ArrayWord.size() cells, spaces included. Example: width 400,
                // cell 40, gap 4, word 'ab cd' (size 5): 200 - (44 * 5) / 2 = 90. Blocks 0 to 3
                // land at x = 90, 134, 222 and 266, and the space leaves the slot at 178 empty.
                float xOffset = (intContainerWidth / 2) - ((((intWidthHeight + intGap) * ArrayWord.size())) / 2);
                int intPositionBlocksShow = 0;
                // i walks the word with its spaces and decides x; intPositionBlocksShow counts
                // only letters and picks the block view, so block k holds the k-th letter of
                // ArrayWordWithoutSpace.
                for (int i = 0; i < ArrayWord.size(); i++) {
                    if (!ArrayWord.get(i).equals(" ")) {
                        switch (intPositionBlocksShow) {
                            case 0:
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)TVBlock0.getLayoutParams();
                                params.width =intWidthHeight;
                                params.height = intWidthHeight;
                                TVBlock0.setLayoutParams(params);
                                TVBlock0.setVisibility(View.VISIBLE);
                                TVBlock0.setText("");
                                TVBlock0.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 1:
                                TVBlock1.setVisibility(View.VISIBLE);
                                TVBlock1.setText("");
                                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)TVBlock1.getLayoutParams();
                                params1.width =intWidthHeight;
                                params1.height = intWidthHeight;
                                TVBlock1.setLayoutParams(params1);
                                TVBlock1.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 2:
                                TVBlock2.setVisibility(View.VISIBLE);
                                TVBlock2.setText("");
                                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)TVBlock2.getLayoutParams();
                                params2.width =intWidthHeight;
                                params2.height = intWidthHeight;
                                TVBlock2.setLayoutParams(params2);
                                TVBlock2.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 3:
                                TVBlock3.setVisibility(View.VISIBLE);
                                TVBlock3.setText("");
                                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams)TVBlock3.getLayoutParams();
                                params3.width =intWidthHeight;
                                params3.height = intWidthHeight;
                                TVBlock3.setLayoutParams(params3);
                                TVBlock3.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 4:
                                TVBlock4.setVisibility(View.VISIBLE);
                                TVBlock4.setText("");
                                LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams)TVBlock4.getLayoutParams();
                                params4.width =intWidthHeight;
                                params4.height = intWidthHeight;
                                TVBlock4.setLayoutParams(params4);
                                TVBlock4.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 5:
                                TVBlock5.setVisibility(View.VISIBLE);
                                TVBlock5.setText("");
                                LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams)TVBlock5.getLayoutParams();
                                params5.width =intWidthHeight;
                                params5.height = intWidthHeight;
                                TVBlock5.setLayoutParams(params5);
                                TVBlock5.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 6:
                                TVBlock6.setVisibility(View.VISIBLE);
                                TVBlock6.setText("");
                                LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams)TVBlock6.getLayoutParams();
                                params6.width =intWidthHeight;
                                params6.height = intWidthHeight;
                                TVBlock6.setLayoutParams(params6);
                                TVBlock6.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 7:
                                TVBlock7.setVisibility(View.VISIBLE);
                                TVBlock7.setText("");
                                LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams)TVBlock7.getLayoutParams();
                                params7.width =intWidthHeight;
                                params7.height = intWidthHeight;
                                TVBlock7.setLayoutParams(params7);
                                TVBlock7.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 8:
                                TVBlock8.setVisibility(View.VISIBLE);
                                TVBlock8.setText("");
                                LinearLayout.LayoutParams params8 = (LinearLayout.LayoutParams)TVBlock8.getLayoutParams();
                                params8.width =intWidthHeight;
                                params8.height = intWidthHeight;
                                TVBlock8.setLayoutParams(params8);
                                TVBlock8.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 9:
                                TVBlock9.setVisibility(View.VISIBLE);
                                TVBlock9.setText("");
                                LinearLayout.LayoutParams params9 = (LinearLayout.LayoutParams)TVBlock9.getLayoutParams();
                                params9.width =intWidthHeight;
                                params9.height = intWidthHeight;
                                TVBlock9.setLayoutParams(params9);
                                TVBlock9.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 10:
                                TVBlock10.setVisibility(View.VISIBLE);
                                TVBlock10.setText("");
                                LinearLayout.LayoutParams paramsa = (LinearLayout.LayoutParams)TVBlock10.getLayoutParams();
                                paramsa.width =intWidthHeight;
                                paramsa.height = intWidthHeight;
                                TVBlock10.setLayoutParams(paramsa);
                                TVBlock10.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                            case 11:
                                TVBlock11.setVisibility(View.VISIBLE);
                                TVBlock11.setText("");
                                LinearLayout.LayoutParams paramsb = (LinearLayout.LayoutParams)TVBlock11.getLayoutParams();
                                paramsb.width =intWidthHeight;
                                paramsb.height = intWidthHeight;
                                TVBlock11.setLayoutParams(paramsb);
                                TVBlock11.setX((intWidthHeight + intGap) * i + xOffset);
                                break;
                        }
                        // Marks block k as one that AssignKeyToBlock may fill.
                        ArrayDisplayed.set(intPositionBlocksShow, true);
                        intPositionBlocksShow++;
                    }
                }
                // Positions are read after setX, whose translation takes effect at once; they
                // become the targets for key flights.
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
            // Advanced last, so nextStepDecider sees how many questions have already been shown.
            intCurrentQuestionNo++;
        }
    }

    /**
     * Restarts the per-question timer: the first tick runs immediately, then one follows every
     * 1000 ms on a background thread.
     */
    private void mainTimer() {
        timerCancel();
        if (quizTimer == null) {
            quizTimer = new Timer();
            quizTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Incremented on the Timer thread; the tick at time 0 makes the count 1 as the
                    // question starts.
                    intNoOfSeconds++;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the UI thread; at kGameSeconds the timer only stops.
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
     * Nulls both fields so mainTimer can build a new timer. Calling it with no timer running does
     * nothing.
     */
    private void timerCancel() {
        if (quizTimer != null) {
            quizTimer.cancel();
            quizTimer = null;
        }
        if (oneTimeTimer != null) {
            oneTimeTimer.cancel();
            oneTimeTimer = null;
        }
    }

    /**
     * Saves level and score through HelperScoreManager, then records the same values and a
     * completed flag in preferences.
     */
    private void gameCompleted() {
        HelperScoreManager scoresaver = new HelperScoreManager(getActivity());
        scoresaver.saveGameScore(intNowLevel, intgrandScore, 2);
        SharedPreferences.Editor e = sp.edit();
        e.putInt("sp_Completed_Score_save_level", intNowLevel);
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", true);
        e.commit();
    }

    /**
     * Closes input, fades blocks and keys to 0 over 200 ms and hides the photo at once, then after
     * 205 ms shows the win or fail summary.
     */
    private void gameDoneHide(boolean boolWon) {
        boolQuizGameBtns = false;
        long showTime = 200;
        float hideAlpha = 0;
        // Runs up to the size inclusive, so one block past the word is faded too; indexes above 11
        // fall to the default.
        for (int l = 0; l <= ArrayWordWithoutSpace.size(); l++) {
            switch (l) {
                case 0:
                    TVBlock0.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 1:
                    TVBlock1.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 2:
                    TVBlock2.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 3:
                    TVBlock3.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 4:
                    TVBlock4.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 5:
                    TVBlock5.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 6:
                    TVBlock6.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 7:
                    TVBlock7.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 8:
                    TVBlock8.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 9:
                    TVBlock9.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 10:
                    TVBlock10.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                case 11:
                    TVBlock11.animate().alpha(hideAlpha).setDuration(showTime);
                    break;
                default:
                    break;
            }
        }
        TVKey0.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey1.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey2.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey3.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey4.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey5.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey6.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey7.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey8.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey9.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey10.animate().alpha(hideAlpha).setDuration(showTime);
        TVKey11.animate().alpha(hideAlpha).setDuration(showTime);
        RLayoutPhotoGuessImageContainer.setAlpha(0);
        if (boolWon) {
            // Waits 5 ms past the 200 ms fade, so the summary opens once the board is hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameCompletedSegue();
                }
            }, (showTime + 5));
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gameFailedSegue();
                }
            }, (showTime + 5));
        }
    }

    /**
     * Marks the game completed in preferences, then opens the summary.
     */
    private void gameCompletedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "completed");
        e.commit();
        showSummary();
    }

    /**
     * The fail path records the status, the score and completed=false, since gameCompleted did not
     * run.
     */
    private void gameFailedSegue() {
        SharedPreferences.Editor e = sp.edit();
        e.putString("sp_Game_status", "failed");
        e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
        e.putBoolean("sp_boolCompleted", false);
        e.commit();
        showSummary();
    }

    /**
     * Shows FragSummary as a dialog on the activity's fragment manager under the tag summary_frag.
     */
    private void showSummary() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragSummary fragSummary = new FragSummary();
        Bundle data = new Bundle();
        fragSummary.show(fm, "summary_frag");
    }

    /**
     * Moves key intMovingTVFromNo onto block intMovingToBlockNo when boolToOn, or back home
     * otherwise, by translating the key view. Animated, the move takes 200 ms, the return 100 ms,
     * and a piano tone plays; otherwise both run in 0 ms without sound. Some state changes happen
     * at once and the rest in onAnimationEnd.
     */
    private void animateViewfromKeyToBlock(final boolean boolToOn, final int intMovingTVFromNo, final int intMovingToBlockNo, boolean boolWithAnimation) {
        long animMoveTime = 0;
        long animBackTime = 0;
        boolean boolWithMusic = false;
        if (boolWithAnimation) {
            animMoveTime = 200;
            animBackTime = 100;
            boolWithMusic = true;
        }
        int[] PosMovingFrom = new int[2];
        int[] PosMovingTo = new int[2];
        TextView TVTemp = null;
        TextView TVBlockTemp = null;
        switch (intMovingTVFromNo) {
            case 0:
                PosMovingFrom = Key0Pos;
                TVTemp = TVKey0;
                break;
            case 1:
                PosMovingFrom = Key1Pos;
                TVTemp = TVKey1;
                break;
            case 2:
                PosMovingFrom = Key2Pos;
                TVTemp = TVKey2;
                break;
            case 3:
                PosMovingFrom = Key3Pos;
                TVTemp = TVKey3;
                break;
            case 4:
                PosMovingFrom = Key4Pos;
                TVTemp = TVKey4;
                break;
            case 5:
                PosMovingFrom = Key5Pos;
                TVTemp = TVKey5;
                break;
            case 6:
                PosMovingFrom = Key6Pos;
                TVTemp = TVKey6;
                break;
            case 7:
                PosMovingFrom = Key7Pos;
                TVTemp = TVKey7;
                break;
            case 8:
                PosMovingFrom = Key8Pos;
                TVTemp = TVKey8;
                break;
            case 9:
                PosMovingFrom = Key9Pos;
                TVTemp = TVKey9;
                break;
            case 10:
                PosMovingFrom = Key10Pos;
                TVTemp = TVKey10;
                break;
            case 11:
                PosMovingFrom = Key11Pos;
                TVTemp = TVKey11;
                break;
            default:
                break;
        }
        switch (intMovingToBlockNo) {
            case 0:
                PosMovingTo = Block0Pos;
                TVBlockTemp = TVBlock0;
                break;
            case 1:
                PosMovingTo = Block1Pos;
                TVBlockTemp = TVBlock1;
                break;
            case 2:
                PosMovingTo = Block2Pos;
                TVBlockTemp = TVBlock2;
                break;
            case 3:
                PosMovingTo = Block3Pos;
                TVBlockTemp = TVBlock3;
                break;
            case 4:
                PosMovingTo = Block4Pos;
                TVBlockTemp = TVBlock4;
                break;
            case 5:
                PosMovingTo = Block5Pos;
                TVBlockTemp = TVBlock5;
                break;
            case 6:
                PosMovingTo = Block6Pos;
                TVBlockTemp = TVBlock6;
                break;
            case 7:
                PosMovingTo = Block7Pos;
                TVBlockTemp = TVBlock7;
                break;
            case 8:
                PosMovingTo = Block8Pos;
                TVBlockTemp = TVBlock8;
                break;
            case 9:
                PosMovingTo = Block9Pos;
                TVBlockTemp = TVBlock9;
                break;
            case 10:
                PosMovingTo = Block10Pos;
                TVBlockTemp = TVBlock10;
                break;
            case 11:
                PosMovingTo = Block11Pos;
                TVBlockTemp = TVBlock11;
                break;
            default:
                break;
        }
        final TextView finalTVTemp = TVTemp;
        final TextView finalTVBlockTemp = TVBlockTemp;
        if (boolToOn) {
            // Offset from the key's home to the block. Example: key home (50, 800) and block (90,
            // 400) give (40, -400); translationXBy adds this to the key's current translation,
            // which is zero while the key is at home.
            int xDiff = PosMovingTo[0] - PosMovingFrom[0];
            int yDiff = PosMovingTo[1] - PosMovingFrom[1];
            if (boolWithMusic) {
                // The tone steps up per placed letter. Example from 11: it plays 11 and stores 12;
                // the next placement plays 1 and stores 2.
                if (intPianoToneCount == 12) {
                    intPianoToneCount = 1;
                }
                soundsManager.playPianoSound(intPianoToneCount);
                intPianoToneCount = intPianoToneCount + 1;
            }
            // The key fades to 0 as it flies, so only the block shows the letter after landing.
            TVTemp.animate().translationXBy(xDiff).translationYBy(yDiff).setDuration(animMoveTime).alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only once the key has landed does the block take its letter, colour 10 and
                    // clickability, and does input reopen.
                    GradientDrawable TVBlockTempBackground = (GradientDrawable) finalTVBlockTemp.getBackground();
                    TVBlockTempBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                    finalTVBlockTemp.setText(finalTVTemp.getText().toString());
                    finalTVBlockTemp.setClickable(true);
                    finalTVTemp.setClickable(false);
                    ArrayTVKeyAvailable.set(intMovingTVFromNo, false);
                    boolQuizGameBtns = true;
                    // The listener stays on the key's animator: drop it, so later fades of the key
                    // do not run this again.
                    finalTVTemp.animate().setListener(null);
                }
            });
        } else {
            if (boolWithMusic) {
                // The tone steps down per returned letter. From 1 it plays 1 and stores 0, and the
                // next return resets to 1 and plays 1 again.
                if (intPianoToneCount < 1) {
                    intPianoToneCount = 1;
                }
                soundsManager.playPianoSound(intPianoToneCount);
                intPianoToneCount = intPianoToneCount - 1;
            }
            int[] tmpXY = new int[2];
            // Offset from where the key is now, on its block, back to its home position.
            TVTemp.getLocationOnScreen(tmpXY);
            int xDiff = PosMovingFrom[0] - tmpXY[0];
            int yDiff = PosMovingFrom[1] - tmpXY[1];
            // The key becomes usable again at once, before the 100 ms return finishes; the block
            // is cleared only when the return ends.
            TVTemp.setClickable(true);
            ArrayTVKeyAvailable.set(intMovingTVFromNo, true);
            TVTemp.animate().translationXBy(xDiff).translationYBy(yDiff).setDuration(animBackTime).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    GradientDrawable TVBlockTempBackground = (GradientDrawable) finalTVBlockTemp.getBackground();
                    TVBlockTempBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
                    finalTVBlockTemp.setText("");
                    finalTVBlockTemp.setClickable(false);
                    boolQuizGameBtns = true;
                    // The listener stays on the key's animator: drop it, so later fades of the key
                    // do not run this again.
                    finalTVTemp.animate().setListener(null);
                }
            });
        }
    }

    /**
     * With true, fades the board in for a new question and reopens input after 500 ms. With false,
     * fades it out over 300 ms, then runs setupView at 300 ms and nextStepDecider at 350 ms, so
     * the board is cleared before the next question is written into it.
     */
    private void nextPhotoAnagmaAnimateLettersLblDisplay(boolean boolShow) {
        if (boolShow) {
            long showTime = 500;
            float showAlpha = 1;
            // Blocks outside the word stay INVISIBLE, so raising their alpha shows nothing.
            for (int l = 0; l <= ArrayWordWithoutSpace.size(); l++) {
                switch (l) {
                    case 0:
                        TVBlock0.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 1:
                        TVBlock1.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 2:
                        TVBlock2.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 3:
                        TVBlock3.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 4:
                        TVBlock4.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 5:
                        TVBlock5.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 6:
                        TVBlock6.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 7:
                        TVBlock7.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 8:
                        TVBlock8.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 9:
                        TVBlock9.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 10:
                        TVBlock10.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    case 11:
                        TVBlock11.animate().alpha(showAlpha).setDuration(showTime);
                        break;
                    default:
                        break;
                }
            }
            TVKey0.animate().alpha(showAlpha).setDuration(showTime);
            TVKey1.animate().alpha(showAlpha).setDuration(showTime);
            TVKey2.animate().alpha(showAlpha).setDuration(showTime);
            TVKey3.animate().alpha(showAlpha).setDuration(showTime);
            TVKey4.animate().alpha(showAlpha).setDuration(showTime);
            TVKey5.animate().alpha(showAlpha).setDuration(showTime);
            TVKey6.animate().alpha(showAlpha).setDuration(showTime);
            TVKey7.animate().alpha(showAlpha).setDuration(showTime);
            TVKey8.animate().alpha(showAlpha).setDuration(showTime);
            TVKey9.animate().alpha(showAlpha).setDuration(showTime);
            TVKey10.animate().alpha(showAlpha).setDuration(showTime);
            TVKey11.animate().alpha(showAlpha).setDuration(showTime);
            // Fill-after keeps the photo container at full alpha after the animation ends.
            animAlphaToOne.setFillAfter(true);
            RLayoutPhotoGuessImageContainer.startAnimation(animAlphaToOne);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Input reopens only after the 500 ms fade-in has run.
                    boolQuizGameBtns = true;
                }
            }, showTime);
        } else if (!boolShow) {
            boolQuizGameBtns = false;
            long showTime = 300;
            float hideAlpha = 0;
            for (int l = 0; l <= ArrayWordWithoutSpace.size(); l++) {
                switch (l) {
                    case 0:
                        TVBlock0.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 1:
                        TVBlock1.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 2:
                        TVBlock2.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 3:
                        TVBlock3.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 4:
                        TVBlock4.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 5:
                        TVBlock5.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 6:
                        TVBlock6.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 7:
                        TVBlock7.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 8:
                        TVBlock8.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 9:
                        TVBlock9.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 10:
                        TVBlock10.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    case 11:
                        TVBlock11.animate().alpha(hideAlpha).setDuration(showTime);
                        break;
                    default:
                        break;
                }
            }
            TVKey0.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey1.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey2.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey3.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey4.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey5.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey6.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey7.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey8.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey9.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey10.animate().alpha(hideAlpha).setDuration(showTime);
            TVKey11.animate().alpha(hideAlpha).setDuration(showTime);
            animAlphaToZero.setFillAfter(true);
            RLayoutPhotoGuessImageContainer.startAnimation(animAlphaToZero);
            // setupView must come first: it hides every block, and nextQuestion, reached through
            // nextStepDecider 50 ms later, then shows the blocks the new word needs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupView();
                }
            }, showTime);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextStepDecider();
                }
            }, (showTime + 50));
        }
    }

    /**
     * Snaps key intMovingTVFromNo back to its home position with a 0 ms translation, sets its
     * alpha to 1 when boolShow or to 0 otherwise, and makes it clickable. It leaves
     * ArrayTVKeyAvailable to the caller.
     */
    private void ResetKeyButtons(int intMovingTVFromNo, boolean boolShow) {
        float alhpaShow = 0.00f;
        if (boolShow) {
            alhpaShow = 1.00f;
        }
        int[] PosMovingFrom = new int[2];
        TextView TVTemp = null;
        switch (intMovingTVFromNo) {
            case 0:
                PosMovingFrom = Key0Pos;
                Log.i(TAG, "Location: " + Key0Pos[0] + " " + Key0Pos[1]);
                TVTemp = TVKey0;
                break;
            case 1:
                PosMovingFrom = Key1Pos;
                TVTemp = TVKey1;
                break;
            case 2:
                PosMovingFrom = Key2Pos;
                TVTemp = TVKey2;
                break;
            case 3:
                PosMovingFrom = Key3Pos;
                TVTemp = TVKey3;
                break;
            case 4:
                PosMovingFrom = Key4Pos;
                TVTemp = TVKey4;
                break;
            case 5:
                PosMovingFrom = Key5Pos;
                TVTemp = TVKey5;
                break;
            case 6:
                PosMovingFrom = Key6Pos;
                TVTemp = TVKey6;
                break;
            case 7:
                PosMovingFrom = Key7Pos;
                TVTemp = TVKey7;
                break;
            case 8:
                PosMovingFrom = Key8Pos;
                TVTemp = TVKey8;
                break;
            case 9:
                PosMovingFrom = Key9Pos;
                TVTemp = TVKey9;
                break;
            case 10:
                PosMovingFrom = Key10Pos;
                TVTemp = TVKey10;
                break;
            case 11:
                PosMovingFrom = Key11Pos;
                TVTemp = TVKey11;
                break;
            default:
                break;
        }
        int[] tmpXY = new int[2];
        TVTemp.getLocationOnScreen(tmpXY);
        // Offset from the key's current screen spot to home; a key already at home gets (0, 0) and
        // does not move.
        int xDiff = PosMovingFrom[0] - tmpXY[0];
        int yDiff = PosMovingFrom[1] - tmpXY[1];
        TVTemp.setClickable(true);
        TVTemp.setAlpha(alhpaShow);
        // The empty listener replaces any listener left on the key's animator, so no earlier
        // move's end handler runs on this snap.
        TVTemp.animate().translationXBy(xDiff).translationYBy(yDiff).setDuration(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    /**
     * Empties the view of block intBlockBtn: neutral colour 54, no text, not clickable. The
     * per-block lists are left to the caller.
     */
    private void ResetBlockButtons(int intBlockBtn) {
        TextView TVBlockTemp = null;
        switch (intBlockBtn) {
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
                break;
        }
        // The cast relies on the GradientDrawable background set in quizViewSetUp.
        GradientDrawable TVBlockTempBackground = (GradientDrawable) TVBlockTemp.getBackground();
        TVBlockTempBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 54)));
        TVBlockTemp.setText("");
        TVBlockTemp.setClickable(false);
    }

    /**
     * A key already in a block has been made unclickable, so its listener does not fire; during a
     * flight the gate is closed.
     */
    private void keyTVClicked(int intTVNumber) {
        if (boolQuizGameBtns) {
            AssignKeyToBlock(intTVNumber);
        }
    }

    /**
     * Sends a placed letter home. Only occupied, unlocked blocks react, so revealed letters cannot
     * be removed. The block is marked free at once, while ArrayOccupiedBy and ArrayCorrect keep
     * their old values until it is filled again; submit needs every block occupied, so both are
     * rewritten before answerSubmitted reads them.
     */
    private void blockTVClicked(int intTVNumber) {
        if (boolQuizGameBtns) {
            if (ArrayOccupied.get(intTVNumber)) {
                if (!ArrayLocked.get(intTVNumber)) {
                    Log.i(TAG, "BlockTV: " + intTVNumber + " clicked");
                    // ArrayOccupiedBy names the key to fly home; this block's text is cleared when
                    // the return ends.
                    animateViewfromKeyToBlock(false, ArrayOccupiedBy.get(intTVNumber), intTVNumber, true);
                    ArrayOccupied.set(intTVNumber, false);
                }
            }
        }
    }

    /**
     * Places key intTVKeyNo in the lowest-numbered displayed block that is still empty; with no
     * free block the tap does nothing. Correctness is stored at placement by comparing letters, so
     * any key with the right letter counts. Example: word 'heart' with blocks 0 and 1 filled, a
     * key showing 'a' goes to block 2 and matches ArrayWordWithoutSpace at index 2, 'a'.
     */
    private void AssignKeyToBlock(int intTVKeyNo) {
        boolean boolBockAvailable = false;
        int intBlockPosition = 0;
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (ArrayDisplayed.get(i)) {
                if (!ArrayOccupied.get(i)) {
                    boolBockAvailable = true;
                    intBlockPosition = i;
                    break;
                }
            }
        }
        if (boolBockAvailable) {
            String WordLetter = ArrayWordWithoutSpace.get(intBlockPosition);
            String BtnLetter = ArrayLettersArray.get(intTVKeyNo);
            if (WordLetter.equals(BtnLetter)) {
                ArrayCorrect.set(intBlockPosition, true);
            } else {
                ArrayCorrect.set(intBlockPosition, false);
            }
            // ArrayLocked false marks a player placement, which taps, reset and letter reveals may
            // undo.
            ArrayDisplayed.set(intBlockPosition, true);
            ArrayOccupied.set(intBlockPosition, true);
            ArrayOccupiedBy.set(intBlockPosition, intTVKeyNo);
            ArrayLocked.set(intBlockPosition, false);
            // Input waits until the key has landed, so a second tap cannot send it again.
            boolQuizGameBtns = false;
            animateViewfromKeyToBlock(true, intTVKeyNo, intBlockPosition, true);
        }
    }

    /**
     * Letter reveal. Every unlocked placed letter is sent home first, so any key whose letter
     * might be needed is available again. Then one random unlocked block is chosen, one coin is
     * charged and, 10 ms later, assignTobeRevealedLetter fills it.
     */
    private void revealNextLetter() {
        boolQuizGameBtns = false;
        final ArrayList<Integer> ArrayAvailableBlocks = new ArrayList<Integer>();
        final ArrayList<Integer> ArrayBlocksToBeRemoved = new ArrayList<Integer>();
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (!ArrayLocked.get(i)) {
                ArrayAvailableBlocks.add(i);
                if (ArrayOccupied.get(i)) {
                    ArrayBlocksToBeRemoved.add(i);
                }
            }
        }
        // Keys return instantly at full alpha, and ArrayTVKeyAvailable is set so the search in
        // assignTobeRevealedLetter can choose them.
        for (int member : ArrayBlocksToBeRemoved) {
            ArrayOccupied.set(member, false);
            ResetBlockButtons(member);
            ResetKeyButtons(ArrayOccupiedBy.get(member), true);
            ArrayTVKeyAvailable.set(ArrayOccupiedBy.get(member), true);
        }
        // Shuffling makes the first entry the random block to reveal.
        Collections.shuffle(ArrayAvailableBlocks);
        if (ArrayAvailableBlocks.size() != 0) {
            deductCoins(intCoinsForBomb1);
            // Filling waits 10 ms after the instant key resets above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    assignTobeRevealedLetter(ArrayAvailableBlocks);
                }
            }, 10);
        } else {
            // Every block is locked: input reopens and nothing is charged.
            boolQuizGameBtns = true;
        }
    }

    /**
     * Takes the first block of the shuffled list, scans keys 0 to 11 in order and sends the first
     * available key whose letter equals that block's answer letter, marking the block correct,
     * occupied and locked. Example: answer 'heart' and list [3, 0, 4]: block 3 needs 'r', and the
     * lowest-numbered available key showing 'r' flies there. The flight's end handler reopens
     * input.
     */
    private void assignTobeRevealedLetter(ArrayList<Integer> ArrayAvailableBlocks) {
        String strRevealLetter = ArrayWordWithoutSpace.get(ArrayAvailableBlocks.get(0));
        for (int i = 0; i < 12; i++) {
            boolean TVKeyClicable = false;
            TextView TVKeyClickeLettert = null;
            switch (i) {
                case 0:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey0;
                    }
                    break;
                case 1:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey1;
                    }
                    break;
                case 2:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey2;
                    }
                    break;
                case 3:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey3;
                    }
                    break;
                case 4:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey4;
                    }
                    break;
                case 5:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey5;
                    }
                    break;
                case 6:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey6;
                    }
                    break;
                case 7:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                        TVKeyClickeLettert = TVKey7;
                    }
                    break;
                case 8:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                    }
                    break;
                case 9:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                    }
                    break;
                case 10:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                    }
                    break;
                case 11:
                    if (ArrayTVKeyAvailable.get(i)) {
                        TVKeyClicable = true;
                    }
                    break;
                default:
                    break;
            }
            // The letter is read from ArrayLettersArray by index, so from the switch above only
            // the availability check matters.
            if (TVKeyClicable) {
                if (ArrayLettersArray.get(i).toString().equals(strRevealLetter.toString())) {
                    ArrayCorrect.set(ArrayAvailableBlocks.get(0), true);
                    ArrayOccupied.set(ArrayAvailableBlocks.get(0), true);
                    ArrayOccupiedBy.set(ArrayAvailableBlocks.get(0), i);
                    ArrayLocked.set(ArrayAvailableBlocks.get(0), true);
                    animateViewfromKeyToBlock(true, i, ArrayAvailableBlocks.get(0), true);
                    // Stops at the first match, so only one key moves per reveal.
                    break;
                }
            }
        }
    }

    /**
     * Sends every unlocked placed letter home instantly at full alpha, then reopens input;
     * revealed letters stay locked in place.
     */
    private void resetTVs() {
        boolQuizGameBtns = false;
        ArrayList<Integer> ArrayBlocksToBeRemoved = new ArrayList<Integer>();
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (!ArrayLocked.get(i)) {
                if (ArrayOccupied.get(i)) {
                    ArrayBlocksToBeRemoved.add(i);
                }
            }
        }
        for (int member : ArrayBlocksToBeRemoved) {
            ArrayOccupied.set(member, false);
            ResetBlockButtons(member);
            ResetKeyButtons(ArrayOccupiedBy.get(member), true);
            ArrayTVKeyAvailable.set(ArrayOccupiedBy.get(member), true);
        }
        boolQuizGameBtns = true;
    }

    /**
     * True when every block of the word is occupied. Example: a five-letter word with four blocks
     * filled gives 4 against 5, so false.
     */
    private boolean submitButtonEnable() {
        int intOccupied = 0;
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (ArrayOccupied.get(i)) {
                intOccupied++;
            }
        }
        if (ArrayWordWithoutSpace.size() == intOccupied) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scores a full row. The answer counts only if every block's ArrayCorrect is true; the loop
     * stops at the first false. Both tone counters restart for the next question.
     */
    private void answerSubmitted() {
        intPianoToneCount = 1;
        intRevealSoundsCount = 21;
        boolean boolAnswerCorrect = false;
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            if (!(ArrayCorrect.get(i))) {
                boolAnswerCorrect = false;
                break;
            } else {
                boolAnswerCorrect = true;
            }
        }
        if (boolAnswerCorrect) {
            Log.i(TAG, "Answer Correct");
            addScore = addScore + intPointsForCorrectAns;
            // The time term (31 - seconds) * kPointsFactor is zero while the factor is 0.0.
            // Example at 10 seconds: 50 + 21 * 0.0 = 50.0, cast to 50.
            intgrandScore = (int) (intgrandScore + (intPointsForCorrectAns + ((31 - intNoOfSeconds) * kPointsFactor)));
            // The label shows addScore, not intgrandScore.
            TVScore.setText(String.format("%s",addScore));
            animateEndResult(true);
            indicatorCorrect();
            soundsManager.playSFX("correct");
        } else {
            Log.i(TAG, "Answer Wrong");
            intNoOfWrongAns = intNoOfWrongAns + 1;
            animateEndResult(false);
            indicatorWrong();
            soundsManager.playSFX("wrong");
        }
    }

    /**
     * Animates each block's result, staggered 20 ms per block when correct and all at once when
     * wrong; 1300 ms after the last block's runnable it starts the fade-out that leads to the next
     * question. Example: five letters correct, the last block runs at 80 ms and the fade-out
     * begins at 1380 ms.
     */
    private void animateEndResult(final boolean boolCorrect) {
        int inttime = 0;
        if (boolCorrect) {
            inttime = 20;
        }
        Handler handler1 = new Handler();
        for (int i = 0; i < ArrayWordWithoutSpace.size(); i++) {
            // Final copy of the loop index for the delayed runnable.
            final int capturedIndex = i;
            handler1.postDelayed(new Runnable() {
                public void run() {
                    TextView TVBlockTemp = null;
                    switch (capturedIndex) {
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
                            break;
                    }
                    animateCorrectWrongTV(boolCorrect, TVBlockTemp);
                    // Only the last block's runnable schedules the fade-out, so it runs once per
                    // submission.
                    if (capturedIndex == ArrayWordWithoutSpace.size() - 1) {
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
     * Correct: colour 11 while fading to 0.5 over 15 ms, then colour 10 and back to full alpha
     * over 5 ms. Wrong: colour 7, kept until setupView repaints the blocks for the next question.
     */
    private void animateCorrectWrongTV(final boolean boolCorrect, final TextView tempTV) {
        if (boolCorrect) {
            GradientDrawable TVBlockBackground = (GradientDrawable) tempTV.getBackground();
            TVBlockBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 11)));
            tempTV.animate().setDuration(15).alpha(0.5f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    GradientDrawable TVBlockBackground = (GradientDrawable) tempTV.getBackground();
                    TVBlockBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
                    // The empty listener replaces the one now running, so this end handler does
                    // not fire again on later animations of the block.
                    tempTV.animate().setDuration(5).alpha(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
                }
            });
        } else {
            GradientDrawable TVBlockBackground = (GradientDrawable) tempTV.getBackground();
            TVBlockBackground.setColor(Color.parseColor(gameColor.themeNoForColor(0, 7)));
        }
    }

    /**
     * On a correct answer all 36 tiles shrink with fill-after, uncovering the whole photo until
     * setupView grows them back; the next indicator turns colour 60 with a pulse.
     */
    private void indicatorCorrect() {
        animShrink.setFillAfter(true);
        TVReveal0.startAnimation(animShrink);
        TVReveal9.startAnimation(animShrink);
        TVReveal18.startAnimation(animShrink);
        TVReveal27.startAnimation(animShrink);
        TVReveal1.startAnimation(animShrink);
        TVReveal10.startAnimation(animShrink);
        TVReveal19.startAnimation(animShrink);
        TVReveal28.startAnimation(animShrink);
        TVReveal2.startAnimation(animShrink);
        TVReveal11.startAnimation(animShrink);
        TVReveal20.startAnimation(animShrink);
        TVReveal29.startAnimation(animShrink);
        TVReveal3.startAnimation(animShrink);
        TVReveal12.startAnimation(animShrink);
        TVReveal21.startAnimation(animShrink);
        TVReveal30.startAnimation(animShrink);
        TVReveal4.startAnimation(animShrink);
        TVReveal13.startAnimation(animShrink);
        TVReveal22.startAnimation(animShrink);
        TVReveal31.startAnimation(animShrink);
        TVReveal5.startAnimation(animShrink);
        TVReveal14.startAnimation(animShrink);
        TVReveal23.startAnimation(animShrink);
        TVReveal32.startAnimation(animShrink);
        TVReveal6.startAnimation(animShrink);
        TVReveal15.startAnimation(animShrink);
        TVReveal24.startAnimation(animShrink);
        TVReveal33.startAnimation(animShrink);
        TVReveal7.startAnimation(animShrink);
        TVReveal16.startAnimation(animShrink);
        TVReveal25.startAnimation(animShrink);
        TVReveal34.startAnimation(animShrink);
        TVReveal8.startAnimation(animShrink);
        TVReveal17.startAnimation(animShrink);
        TVReveal26.startAnimation(animShrink);
        TVReveal35.startAnimation(animShrink);
        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();
        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 60)));
        switch (intAnswerIndicatorNo) {
            case 1:
                TVIndc1.startAnimation(animGrowNShrink);
                TVIndc1.setBackground(GDintAnswerIndicatorColor);
                break;
            case 2:
                TVIndc2.startAnimation(animGrowNShrink);
                TVIndc2.setBackground(GDintAnswerIndicatorColor);
                break;
            case 3:
                TVIndc3.startAnimation(animGrowNShrink);
                TVIndc3.setBackground(GDintAnswerIndicatorColor);
                break;
            case 4:
                TVIndc4.startAnimation(animGrowNShrink);
                TVIndc4.setBackground(GDintAnswerIndicatorColor);
                break;
            case 5:
                TVIndc5.startAnimation(animGrowNShrink);
                TVIndc5.setBackground(GDintAnswerIndicatorColor);
                break;
            case 6:
                TVIndc6.startAnimation(animGrowNShrink);
                TVIndc6.setBackground(GDintAnswerIndicatorColor);
                break;
            case 7:
                TVIndc7.startAnimation(animGrowNShrink);
                TVIndc7.setBackground(GDintAnswerIndicatorColor);
                break;
            case 8:
                TVIndc8.startAnimation(animGrowNShrink);
                TVIndc8.setBackground(GDintAnswerIndicatorColor);
                break;
        }
        // Advances even past 8, where no indicator matches.
        intAnswerIndicatorNo = intAnswerIndicatorNo + 1;
    }

    /**
     * Same as indicatorCorrect with colour 61, but the tiles stay in place, so the photo is not
     * uncovered.
     */
    private void indicatorWrong() {
        GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();
        GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 61)));
        switch (intAnswerIndicatorNo) {
            case 1:
                TVIndc1.startAnimation(animGrowNShrink);
                TVIndc1.setBackground(GDintAnswerIndicatorColor);
                break;
            case 2:
                TVIndc2.startAnimation(animGrowNShrink);
                TVIndc2.setBackground(GDintAnswerIndicatorColor);
                break;
            case 3:
                TVIndc3.startAnimation(animGrowNShrink);
                TVIndc3.setBackground(GDintAnswerIndicatorColor);
                break;
            case 4:
                TVIndc4.startAnimation(animGrowNShrink);
                TVIndc4.setBackground(GDintAnswerIndicatorColor);
                break;
            case 5:
                TVIndc5.startAnimation(animGrowNShrink);
                TVIndc5.setBackground(GDintAnswerIndicatorColor);
                break;
            case 6:
                TVIndc6.startAnimation(animGrowNShrink);
                TVIndc6.setBackground(GDintAnswerIndicatorColor);
                break;
            case 7:
                TVIndc7.startAnimation(animGrowNShrink);
                TVIndc7.setBackground(GDintAnswerIndicatorColor);
                break;
            case 8:
                TVIndc8.startAnimation(animGrowNShrink);
                TVIndc8.setBackground(GDintAnswerIndicatorColor);
                break;
        }
        intAnswerIndicatorNo = intAnswerIndicatorNo + 1;
    }

    /**
     * Shares a screenshot of the main layout through takeScreenshot.
     */
    private void AskFriend() {
        takeScreenshot(getActivity(), LMainLayout);
    }

    /**
     * Copies the view's drawing cache into a bitmap, writes it as JPEG at quality 90 to
     * tempHelpme.jpg in external storage, and opens a share chooser with the file's URI. Any
     * exception is printed and no chooser opens.
     */
    public void takeScreenshot(Context context, View view) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            view.setDrawingCacheEnabled(true);
            File sdcard = Environment.getExternalStorageDirectory();
            File f = new File(sdcard, "tempHelpme" + ".jpg");
            FileOutputStream out = new FileOutputStream(f);
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = view.getDrawingCache(true).copy(Bitmap.Config.ARGB_8888, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The drawing cache is turned off once the bitmap copy is written.
            view.setDrawingCacheEnabled(false);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            sharingIntent.setType("image/jpg");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            startActivity(Intent.createChooser(sharingIntent, "Please Help Me. #ScienceQuiz"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view into a new ARGB bitmap of its current size, after laying it out at the origin
     * with its layout-param width and height.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Lifts photo tile btnNo while free reveals remain, playing tones 21 to 25 in turn. With none
     * left, it offers five more reveals for five coins if the balance allows, and shows a toast
     * otherwise. A lifted tile is not clickable, so a second tap on it does not reach here.
     */
    private void photoReveal(int btnNo) {
        if (boolQuizGameBtns) {
            if (intPhotoRevealsLeft > 0) {
                switch (btnNo) {
                    case 0:
                        TVReveal0.setAlpha(0);
                        TVReveal0.setClickable(false);
                        break;
                    case 1:
                        TVReveal1.setAlpha(0);
                        TVReveal1.setClickable(false);
                        break;
                    case 2:
                        TVReveal2.setAlpha(0);
                        TVReveal2.setClickable(false);
                        break;
                    case 3:
                        TVReveal3.setAlpha(0);
                        TVReveal3.setClickable(false);
                        break;
                    case 4:
                        TVReveal4.setAlpha(0);
                        TVReveal4.setClickable(false);
                        break;
                    case 5:
                        TVReveal5.setAlpha(0);
                        TVReveal5.setClickable(false);
                        break;
                    case 6:
                        TVReveal6.setAlpha(0);
                        TVReveal6.setClickable(false);
                        break;
                    case 7:
                        TVReveal7.setAlpha(0);
                        TVReveal7.setClickable(false);
                        break;
                    case 8:
                        TVReveal8.setAlpha(0);
                        TVReveal8.setClickable(false);
                        break;
                    case 9:
                        TVReveal9.setAlpha(0);
                        TVReveal9.setClickable(false);
                        break;
                    case 10:
                        TVReveal10.setAlpha(0);
                        TVReveal10.setClickable(false);
                        break;
                    case 11:
                        TVReveal11.setAlpha(0);
                        TVReveal11.setClickable(false);
                        break;
                    case 12:
                        TVReveal12.setAlpha(0);
                        TVReveal12.setClickable(false);
                        break;
                    case 13:
                        TVReveal13.setAlpha(0);
                        TVReveal13.setClickable(false);
                        break;
                    case 14:
                        TVReveal14.setAlpha(0);
                        TVReveal14.setClickable(false);
                        break;
                    case 15:
                        TVReveal15.setAlpha(0);
                        TVReveal15.setClickable(false);
                        break;
                    case 16:
                        TVReveal16.setAlpha(0);
                        TVReveal16.setClickable(false);
                        break;
                    case 17:
                        TVReveal17.setAlpha(0);
                        TVReveal17.setClickable(false);
                        break;
                    case 18:
                        TVReveal18.setAlpha(0);
                        TVReveal18.setClickable(false);
                        break;
                    case 19:
                        TVReveal19.setAlpha(0);
                        TVReveal19.setClickable(false);
                        break;
                    case 20:
                        TVReveal20.setAlpha(0);
                        TVReveal20.setClickable(false);
                        break;
                    case 21:
                        TVReveal21.setAlpha(0);
                        TVReveal21.setClickable(false);
                        break;
                    case 22:
                        TVReveal22.setAlpha(0);
                        TVReveal22.setClickable(false);
                        break;
                    case 23:
                        TVReveal23.setAlpha(0);
                        TVReveal23.setClickable(false);
                        break;
                    case 24:
                        TVReveal24.setAlpha(0);
                        TVReveal24.setClickable(false);
                        break;
                    case 25:
                        TVReveal25.setAlpha(0);
                        TVReveal25.setClickable(false);
                        break;
                    case 26:
                        TVReveal26.setAlpha(0);
                        TVReveal26.setClickable(false);
                        break;
                    case 27:
                        TVReveal27.setAlpha(0);
                        TVReveal27.setClickable(false);
                        break;
                    case 28:
                        TVReveal28.setAlpha(0);
                        TVReveal28.setClickable(false);
                        break;
                    case 29:
                        TVReveal29.setAlpha(0);
                        TVReveal29.setClickable(false);
                        break;
                    case 30:
                        TVReveal30.setAlpha(0);
                        TVReveal30.setClickable(false);
                        break;
                    case 31:
                        TVReveal31.setAlpha(0);
                        TVReveal31.setClickable(false);
                        break;
                    case 32:
                        TVReveal32.setAlpha(0);
                        TVReveal32.setClickable(false);
                        break;
                    case 33:
                        TVReveal33.setAlpha(0);
                        TVReveal33.setClickable(false);
                        break;
                    case 34:
                        TVReveal34.setAlpha(0);
                        TVReveal34.setClickable(false);
                        break;
                    case 35:
                        TVReveal35.setAlpha(0);
                        TVReveal35.setClickable(false);
                        break;
                }
                // One free reveal is used per tile.
                intPhotoRevealsLeft = intPhotoRevealsLeft - 1;
                // Example: at 25 the tone plays and the index becomes 26, so the next tap resets
                // it to 21.
                if (intRevealSoundsCount > 25) {
                    intRevealSoundsCount = 21;
                }
                soundsManager.playPianoSound(intRevealSoundsCount);
                intRevealSoundsCount = intRevealSoundsCount + 1;
            } else {
                // The purchase is offered only with at least 5 coins, checked when the dialog
                // opens.
                if (intCoins >= kPhotoAnagPhotoRevealsBuyPrice) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setTitle("Extra " + kPhotoAnagPhotoRevealsBuyPrice + " reveals");
                    alertDialogBuilder.setMessage("Get " + kPhotoAnagPhotoRevealsBuyPrice + " reveals for " + kPhotoAnagPhotoRevealsBuyPrice + " coins");
                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            deductCoins(kPhotoAnagPhotoRevealsBuyPrice);
                            // Sets the reveal count to 5 for the rest of the question; setupView
                            // puts it back to 8 at the next one.
                            intPhotoRevealsLeft = kPhotoAnagPhotoRevealsBuyPrice;
                            soundsManager.playSFX("coins");
                        }
                    });
                    alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                } else {
                    Toast.makeText(
                            getActivity(),
                            "You do not have enough coins!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void exitLostaLifeFrag() {
        //To be Written
    }

    /**
     * Wraps the type string in a generalNotifEvent, an inner class built on a NotificationEvents
     * instance, and posts it on the default EventBus for any subscriber registered for that event
     * type.
     */
    public void sendGeneralNotifToMainActivity(String type) {
        // Prepare the notification
        NotificationEvents GeneralNotif = new NotificationEvents();
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
        // Post notification of received message
        bus.post(generalNtofis);
    }

    private void looseaLife() {
        //To be Written
    }

    // Admob Monetization
    private void loadAdmobAds() {
        // Default request with no targeting; called only for non-premium players.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Premium prompt shown after three letter reveals. 'Remind me later!' is the positive button
     * and only closes; 'I'm in' is the negative button and opens FragPremium as a dialog.
     */
    private void showAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Premium version!");
        alertDialogBuilder.setMessage("Please get the premium version to reveal all the letters!");
        alertDialogBuilder.setPositiveButton("Remind me later!", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("I'm in", new DialogInterface.OnClickListener() {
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
