/*
 * Runs one timed round of a two-choice spelling quiz for the saved level. It loads that level's
 * questions from the database, shows five of them one at a time with the two spellings shuffled,
 * and scores each tap. A single 45-second countdown covers the whole round; it is driven by a
 * java.util.Timer whose ticks are posted back to the UI thread, and it is started only when no
 * task is running. Control passes through a chain of animation listeners and delayed handler
 * posts: nextStepDecider shows a question, a tap goes through answerDecider, and the indicator
 * animations end in hideQuestionViewsForReason(2), which calls nextStepDecider again after 500 ms.
 * The round ends on the fifth answer or when the countdown reaches 45, and the grand score then
 * picks a completed or a failed summary, with results and pause state kept in SharedPreferences.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import biz.soltafen.DrMedicalQuizLite.helpers.GameMap;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperScoreManager;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperSimpleSoundsManager;
import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragSummary;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GameTwisterFragment extends Fragment
{
	private final String TAG = "Medical";
	
	
	private TextView TVQuestion;
	private TextView TVAnsA; 
	private TextView TVAnsB; 
	private TextView TVScore; 
	private TextView TVCoins; 
	private ImageView imgBomb1;
	private ImageView imgCoinLogo;
	/**
	 * Tapping this layout, not imgBomb1, triggers the bomb help; imgBomb1 is only enabled and
	 * disabled together with the answer views.
	 */
	LinearLayout LLBomb1;
	
	/**
	 * Progress equals the seconds elapsed in the round, since onCreateView sets its max to
	 * kGameSeconds.
	 */
	ProgressBar barTimer;
	
	
	
	/**
	 * Created on the first mainTimer call and then reused; timerCancel cancels only the task, so
	 * this Timer stays available for later tasks.
	 */
	private Timer quizTimer;
    private EventBus bus = EventBus.getDefault();

    
   
    
	
	/**
	 * Count of questions already shown, incremented in nextQuestion after a question is displayed,
	 * so it is already 5 while the fifth question is on screen.
	 */
	private int intCurrentQuestionNo;
	private int intNoOfCorrectAnswers;
	private int intNoOfWrongAns;
	/**
	 * Score that is saved and compared with the pass marks; addScore adds the same 20-point steps
	 * without the time term and is the value shown in TVScore.
	 */
	private int intgrandScore;
	private int addScore;
	private int intCoins;
	/**
	 * Seconds elapsed in the whole round, not per question; timerCancel leaves it unchanged, so a
	 * restarted countdown continues from it.
	 */
	private int intNoOfSeconds;
	
	
	/**
	 * Multiplies the seconds still left in each correct answer's score; with 0 here that term adds
	 * nothing, so a correct answer is worth exactly intPointsForCorrectAns.
	 */
	private final double kPointsFactor = 0;
	private final int kGameSeconds = 45; //45 sec  
	private final int intPointsForCorrectAns = 20;
	private final int intCoinsForBomb1 = 5;	
	
	/**
	 * 1-based index of the next indicator to light, advanced once per answered question by
	 * indicatorCorrect or indicatorWrong.
	 */
	private int intAnswerIndicatorNo = 1;
	
	private int intNowLevel;
	private int intthemeNo;
	private Colors gameColor;

	
	
	LinearLayout LLMainBG; 
	LinearLayout LLFooter; 
	
	private TextView TVIndc1;
	private TextView TVIndc2;
	private TextView TVIndc3;
	private TextView TVIndc4;
	private TextView TVIndc5;
	private TextView TVIndc6;
	private TextView TVIndc7;
	private TextView TVIndc8;
	
	private TextView TVcurrentLevel;
	
	
	
	
	
	private Button btnExit;
	
	/**
	 * Gate for the answer and bomb taps: each listener checks it and clears it at once, so a
	 * second tap before the next fade-in ends is ignored, even though buttonsEnable(false) leaves
	 * the views enabled.
	 */
	private boolean boolButtonsEnable;
	
	// Set when time runs out, so an answer still on its way to nextStepDecider does not go on.
	private boolean boolRoundEnded;
	
	
	/**
	 * Questions per round; the data source must return at least this many rows for the level,
	 * since nextQuestion indexes the list directly.
	 */
	private final int kNumberOfQuestionsTopresent = 5;
	
	
	
	private List<HelperDbTableConstants.TwisterConstans> DBQuestion;
	private HelperDbTableConstants.TwisterConstans currentQuestionSet;

	
	/**
	 * Lower-cased text of the correct spelling; a tap is judged by comparing the shown text with
	 * it, not by the button letter.
	 */
	private String strCorrectAns;
	private String strQuestion;
	
	private String strAnsA, strAnsB;
	
	
	SharedPreferences sp;
	HelperSimpleSoundsManager soundsManager;
	
	
	/**
	 * Created with the fragment on the main thread, so Runnables posted to it from the Timer
	 * thread run on the UI thread.
	 */
	final Handler handler = new Handler();
	/**
	 * Non-null exactly while a countdown task is scheduled; onPause, nextStepDecider and mainTimer
	 * read it to tell whether the countdown is running.
	 */
	private TimerTask mTimerTask;
	
	


	
	
	/**
	 * Each animation is loaded once and reused for every question; setting a listener on one
	 * replaces the earlier listener, so only the latest handler runs when it ends.
	 */
	Animation animGrowNShrink;
	Animation animShake;
	/**
	 * A separate instance from animShake, so the coin shake does not share the listener that
	 * answerDecider sets on the wrong-answer shake.
	 */
	Animation animShakeCoins;
	Animation animSecondsalongate;
	Animation animSecondsShake;
	Animation animSecondsShake2;
	Animation animMoveUpY;
	/**
	 * Second copy of the move-up animation, so the B option can carry a 200 ms start offset
	 * without changing A's timing.
	 */
	Animation animMoveUpY2;
	Animation animGrowX;
	
	
	  /**
	   * Binds the views, loads animations and the level, wires the tap listeners, then starts the
	   * round at once with gameStart, so the countdown begins while the view is being created.
	   */
	  @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        View rootView = inflater.inflate(R.layout.fragment_game_twister, container, false);
	        
	        
	        

			// All flags, scores and pause times in this fragment go through this one preferences
			// file.
			sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
			
			
			TVQuestion = (TextView) rootView.findViewById(R.id.textView_Twister_heading);


			barTimer = (ProgressBar) rootView.findViewById(R.id.barTimer);
			// With max 45, each second of the round is one progress step.
			barTimer.setMax(kGameSeconds);		
			
			gameColor = new Colors();

			
			btnExit = (Button)rootView.findViewById(R.id.btn_Exit);

			
			
			TVAnsA = (TextView) rootView.findViewById(R.id.textView_Twister_A);
			TVAnsB = (TextView) rootView.findViewById(R.id.textView_Twister_B);
			
			TVScore = (TextView) rootView.findViewById(R.id.textView_Score);
			
			TVCoins = (TextView) rootView.findViewById(R.id.textView_Coins);
			
			
			TVQuestion = (TextView) rootView.findViewById(R.id.textView_Twister_heading);
			
			imgBomb1 = (ImageView) rootView.findViewById(R.id.imageView_Bomb1);
			imgCoinLogo = (ImageView) rootView.findViewById(R.id.imageView_CoinIcon);
			
			
			
			//TextViews indicators

		    TVIndc1 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_1);
		    TVIndc2 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_2);
		    TVIndc3 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_3);
		    TVIndc4 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_4);
		    TVIndc5 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_5);
		    TVIndc6 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_6);
		    TVIndc7 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_7);
		    TVIndc8 =  (TextView) rootView.findViewById(R.id.textView_Indc_ans_8);
			
			
		    
		    // Only five indicators stay visible, one for each question in a round.
		    TVIndc6.setVisibility(View.GONE);
		    TVIndc7.setVisibility(View.GONE);
		    TVIndc8.setVisibility(View.GONE);
		    
		    
		    
		    
			
			
		    
		    

			LLMainBG = (LinearLayout) rootView.findViewById(R.id.LinearLayout_twisterMain);
			LLFooter = (LinearLayout) rootView.findViewById(R.id.layout_twister_footer);
			
			
			
		    
		    	animGrowNShrink 	= AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowandback);
				animShake 			= AnimationUtils.loadAnimation(getActivity(), R.anim.animshake);
				animShakeCoins 		= AnimationUtils.loadAnimation(getActivity(), R.anim.animshake);
				
				animSecondsalongate = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowyaxis);
				animSecondsShake = AnimationUtils.loadAnimation(getActivity(), R.anim.animfinalsecondsshake);
				animSecondsShake2 = AnimationUtils.loadAnimation(getActivity(), R.anim.animfinalsecondsshake2);
				
				animMoveUpY = AnimationUtils.loadAnimation(getActivity(), R.anim.animmoveupy);
				animMoveUpY2 = AnimationUtils.loadAnimation(getActivity(), R.anim.animmoveupy);
				
				animGrowX = AnimationUtils.loadAnimation(getActivity(), R.anim.animgrowandbackxaxis);
		    

			


			
			btnExit = (Button)rootView.findViewById(R.id.btn_Exit);
			
			
			btnExit.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View view) 
				{
		            // Leaves the round by posting an event on the default EventBus; no result is
		            // written before the event goes out.
		            sendGeneralNotifToMainActivity("Exit_Game_fragment");
				}
			});
			
			
			
			
			
			TVAnsA.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View view) 
				{
					// Clearing the flag before answerDecider blocks repeat taps; it is set again
					// only when the next question's fade-in ends.
					if (boolButtonsEnable)
					{
						TVAnsA.setEnabled(false);
						TVAnsB.setEnabled(false);
						imgBomb1.setEnabled(false);
						boolButtonsEnable = false;
						answerDecider("A");
					}
				}
			});
			
			
			TVAnsB.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View view) 
				{
					if (boolButtonsEnable)
					{
						TVAnsA.setEnabled(false);
						TVAnsB.setEnabled(false);
						imgBomb1.setEnabled(false);
						boolButtonsEnable = false;
						answerDecider("B");
					}
				}
			});
			
			
			
			
			
			LLBomb1 = (LinearLayout) rootView.findViewById(R.id.LinearLayout__Quiz_bomb1);
			
			
			// Uses the same lock-out as the answer taps, then lets bombUser give the correct
			// answer on the player's behalf.
			LLBomb1.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View view) 
				{
					if (boolButtonsEnable)
					{
						TVAnsA.setEnabled(false);
						TVAnsB.setEnabled(false);
						imgBomb1.setEnabled(false);
						boolButtonsEnable = false;
						bombUser(1);
					}
				}
			});
			
			
			
			
			
			// Level defaults to 1 when none is saved; it selects the questions and the theme
			// number in variableReset.
			intNowLevel = sp.getInt("sp_current_Level", 1);
			
			new GameMap(intNowLevel);
			
			TVcurrentLevel = (TextView) rootView.findViewById(R.id.textView_currentLevel);
			TVcurrentLevel.setText("Level "+intNowLevel);
			

			gameStart();
			
			
			
			
			// Clearing sp_went_away_while_playing here means the onResume that follows view
			// creation does not take a flag left by an earlier pause as a return to this round.
			SharedPreferences.Editor e = sp.edit();
			
			e.putBoolean("sp_went_away_while_playing", false);
			e.putBoolean("sp_frag_exit_lostlife_showing", false);
			
						
			e.commit();
			
			
			
	        return rootView;
	    }
	
	  
	  
	  
	  
	  
	  
	    
	    
	    @Override
		public void onStart() 
		{
				super.onStart();
				// Sounds are rebuilt on every start because onPause shuts the sound pool down; the
				// playSFX calls depend on this having run.
				soundsManager = new HelperSimpleSoundsManager(getActivity());
				soundsManager.initializeGeneralSounds();
				Log.i(TAG, "Frag Twister onStart");
		}

	    
	    
	    

		
		@Override
		public void onPause() 
		{
				super.onPause();
				Log.i(TAG, "Twister onPause");
				SharedPreferences.Editor editor = sp.edit();

				// Only a running countdown is restarted in onResume.
				editor.putBoolean("sp_went_away_while_playing", mTimerTask != null);
				// The pause time lets shouldEndGame measure how long the player was away.
				editor.putLong("sp_Went_Away_time", System.currentTimeMillis());
				editor.commit();
				soundsManager.shutdownSoundPool();
				// Cancelling keeps intNoOfSeconds, so a resume restarts the countdown at the same
				// second.
				timerCancel();
		}
		

		
		@Override
		public void onDestroy() 
		{
				super.onDestroy();
				Log.i(TAG, "Twister onDestroy");
				// Stops the countdown so no further ticks run after the fragment is destroyed.
				timerCancel();
				
				SharedPreferences.Editor e = sp.edit();
				
				// Mirrors onResume, which sets sp_playing_game to true.
				e.putBoolean("sp_playing_game", false);
				e.putBoolean("sp_frag_exit_lostlife_showing", false);
				
				e.commit();
		}
		
		

		
		@Override
		public void onResume() 
		{
				super.onResume();
				Log.i(TAG, "Twister onResume");
				
				SharedPreferences.Editor e = sp.edit();

				e.putBoolean("sp_playing_game", true);
				e.commit();
				
				// Only a pause during a running countdown leads here; an absence of more than 3
				// seconds goes to exitLostaLifeFrag, and a shorter one restarts the countdown from
				// the kept second count.
				if(sp.getBoolean("sp_went_away_while_playing", false) == true)
				{
					if (shouldEndGame())
						exitLostaLifeFrag();
					else{
				        
						e.putBoolean("sp_went_away_while_playing", false);
							e.commit();

							mainTimer();
					}
					
				}				
				
		}
		
		
	    /**
	     * Zeroes every per-round counter and picks a theme number from the level in bands: 1–15
	     * gives 31, 16–30 gives 32, 31–46 gives 33, 47–58 gives 34 and 59–81 gives 35. The bands
	     * do not overlap, so at most one applies; a level outside 1–81 leaves intthemeNo at its
	     * previous value, which is 0 on a new fragment.
	     */
	    private void variableReset()
	    {
	    	intCurrentQuestionNo=0;
			intNoOfCorrectAnswers=0; 
			intNoOfWrongAns=0;
			intgrandScore=0; 
			addScore=0;
			intCoins=0;
			intNoOfSeconds = 0;
			boolButtonsEnable = false;
			intAnswerIndicatorNo = 1;
			
	    	if(intNowLevel >= 1 && intNowLevel <= 15)
			{
	    		Log.i(TAG, "Theme ------- 1 " +intNowLevel);
	    		intthemeNo = 31;
			}
	    	
	    	
	    	
	    	if(intNowLevel >= 16 && intNowLevel <= 30)
			{
	    		Log.i(TAG, "Theme ------- 1 " +intNowLevel);
	    		intthemeNo = 32;
			}
	    	
	    	if(intNowLevel >= 31 && intNowLevel <= 46)
			{
	    		Log.i(TAG, "Theme ------- 1 " +intNowLevel);
	    		intthemeNo = 33;
			}
	    	
	    	if(intNowLevel >= 47 && intNowLevel <= 58)
			{
	    		Log.i(TAG, "Theme ------- 1 " +intNowLevel);
	    		intthemeNo = 34;
			}
	    	
	    	if(intNowLevel >= 59 && intNowLevel <= 81)
			{
	    		Log.i(TAG, "Theme ------- 1 " +intNowLevel);
	    		intthemeNo = 35;
			}
	    	
	    
    	

	    }
	    
	
	
 
			

	    /**
	     * Hides the answer options at once and paints the question, answers, score, exit button,
	     * level label, timer bar and all eight indicators in theme colors from gameColor. It must
	     * run before the first question, because nextStepDecider only fades the options back in.
	     */
	    private void quizViewSetUp()
		{
	    	

	    	hideQuestionViewsForReason(1);
	    	
	    	//Set up colors for the views
			TVQuestion.setText("");
			
			TVQuestion.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			
			TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));

			TVAnsA.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 66)));
			TVAnsB.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 66)));
			
			TVScore.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			
			btnExit.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));

			
			TVcurrentLevel.setTextColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			
			
			barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 64)), android.graphics.PorterDuff.Mode.SRC_IN);

			TVIndc1.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc2.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc3.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc4.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			
			
			TVIndc5.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc6.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc7.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVIndc8.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			
			// Resets every indicator to fully opaque before any answer is marked.
			TVIndc1.setAlpha(1);
			TVIndc2.setAlpha(1);
			TVIndc3.setAlpha(1);
			TVIndc4.setAlpha(1);
			TVIndc5.setAlpha(1);
			TVIndc6.setAlpha(1);
			TVIndc7.setAlpha(1);
			TVIndc8.setAlpha(1);
			
	    }
	    
	    
		
	    
	    
	    
		/**
		 * Subtracts deductAmout from intCoins, stores the new total through
		 * HelperScoreManager.updateCoins, shakes the coin icon and refreshes TVCoins. Example:
		 * intCoins 12 and deductAmout 5 store and show 7.
		 */
		private void deductCoins(int deductAmout) 
	    {
	    	intCoins -= deductAmout;
			
			HelperScoreManager HPM = new HelperScoreManager(getActivity());
			HPM.updateCoins(intCoins);
			
			imgCoinLogo.startAnimation(animShakeCoins);
		
			updateCoinsTV();
		}
	    
	    
	    
	    
	    
	    private void updateCoinsTV() 
	    {
	    	
	    	TVCoins.setText(String.format("%s", intCoins));
	    
		}
	    
	    
	    
	    
	    /**
	     * Opens the data source, reads all twisters for the current level and closes it;
	     * nextQuestion then uses the first five entries in the order returned. btChallengeTitle
	     * runs in between and only sets the prompt text.
	     */
	    private void getQuestions()
	    {

			HelperDBDataSource dataSource = new HelperDBDataSource(getActivity());
			dataSource.open();
			DBQuestion = dataSource.getAllTwisters(intNowLevel);
			
			
			btChallengeTitle(1);
			
			dataSource.close();
			
	    }
	    
	    
	    
	    
	    /**
	     * Order matters: variableReset clears the counters and sets the theme number, getQuestions
	     * needs intNowLevel, quizViewSetUp hides the options so the first fade-in shows, and
	     * nextStepDecider then presents question 1 and starts the countdown.
	     */
	    private void gameStart()
	    {
	    	variableReset();
	    	getQuestions();
	    	quizViewSetUp();
	    	
	    	nextStepDecider();
	    	
	    }
	    
	    
	    
	    
	    
	    /**
	     * Central branch point, called at start, after each answer's hide delay and on the 45th
	     * tick. The timeout check comes first, so reaching 45 seconds ends the round even in the
	     * middle of a question; otherwise the fifth answer ends it; otherwise the next question is
	     * shown.
	     */
	    private void nextStepDecider()
	    {
	    	if (boolRoundEnded) return;
	    	
	    	// TAKING TOO LONG
	    	if (intNoOfSeconds == kGameSeconds)
	    	{
	    		boolRoundEnded = true;
	    		// Timeout pass mark is 59 or more. At 20 points per correct answer, 3 correct give
	    		// 60 and pass, and 2 correct give 40 and fail.
	    		if(intgrandScore < 59)
	    		{
	    			Log.i(TAG, "Wrong Questions: " +intNoOfWrongAns);
	    			
	    			timerCancel();
	    			intNoOfSeconds = 0;
	    			
	    			hideQuestionViewsForReason(3);

	    		}
	    		else
	    		{
	    			Log.i(TAG, "Question complete: "+intCurrentQuestionNo);
	    			// gameCompleted saves the score before the 500 ms fade of reason 4 leads to
	    			// the summary.
	    			gameCompleted();
	    			timerCancel();
	    			intNoOfSeconds = 0;
	    			
	    			hideQuestionViewsForReason(4);
	    		}

	    	}
	    	
	    	
	    	//FINISHED ALL QUESTIONS
	    	else if (intCurrentQuestionNo == kNumberOfQuestionsTopresent)
	    	{

	    		// With all five answered, 74 or more is needed: 4 correct (80) pass, and 3 correct
	    		// (60) fail here even though 60 passes on timeout.
	    		if(intgrandScore < 74)
	    		{
	    			Log.i(TAG, "Wrong Questions: "+intNoOfWrongAns);
	    			
	    			timerCancel();
	    			intNoOfSeconds = 0;
	    			
	    			hideQuestionViewsForReason(3);

	    		}
	    		//reached 75%
	    		else
	    		{
	    			Log.i(TAG, "Question complete: "+intCurrentQuestionNo);
	    			gameCompleted();
	    			timerCancel();
	    			intNoOfSeconds = 0;
	    			
	    			hideQuestionViewsForReason(4);
	    		}

	    	}
	    	
	    	else
	    	{
	    		// Resets the bar tint to the theme color before each question is shown.
	    		barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 64)), android.graphics.PorterDuff.Mode.SRC_IN);
	    		nextQuestion();
	    		showQuestionViewsForReason(1);
	    		
	    		
	    		// Starts the countdown only for the first question or after a pause, so one
	    		// countdown covers all five questions rather than restarting per question.
	    		if (mTimerTask == null){
	    			mainTimer();
	    		}
	    	}

	    }
	    
	    
	    

	    
	    /**
	     * Shows the question at index intCurrentQuestionNo, then advances the index. The correct
	     * spelling comes from the A or B field named by getAns; both spellings are lower-cased and
	     * shuffled, and the shuffled order decides which view shows which. Example: getAns "B",
	     * getAnsa "Abc", getAnsb "Acb" gives strCorrectAns "acb", and if the shuffle yields [acb,
	     * abc], TVAnsA shows acb and tapping it scores as correct. If getAns is neither A nor B,
	     * strCorrectAns keeps its previous value.
	     */
	    private void nextQuestion()
	    {

	    	
	    	
	    	// nextStepDecider never calls this with the count at 5, so the guard only matters for
	    	// other callers.
	    	if (intCurrentQuestionNo < kNumberOfQuestionsTopresent)
	    	{
	    		
		    	currentQuestionSet = DBQuestion.get(intCurrentQuestionNo);
		    	
		    	if (currentQuestionSet.getAns().equals("A"))
		    	{
		    		strCorrectAns = currentQuestionSet.getAnsa().toLowerCase();
		    	}
		    	
		    	else if (currentQuestionSet.getAns().equals("B"))
		    	{
		    		strCorrectAns = currentQuestionSet.getAnsb().toLowerCase();
		    	}
		    	
		    		
		    	List<String> words = new ArrayList<String>();
		    	words.add(currentQuestionSet.getAnsa().toLowerCase());
		    	words.add(currentQuestionSet.getAnsb().toLowerCase());

		    	//Shuffle the two spellings
		    	Collections.shuffle(words);
		    	
		        strAnsA = words.get(0);
		        strAnsB = words.get(1);

		        TVAnsA.setText(words.get(0));
		        TVAnsB.setText(words.get(1));

		        
		        TVQuestion.setText(strQuestion);
		        
		        // Incremented after display, so during question n the count is already n.
		        intCurrentQuestionNo++;
		    
		    }

	    }
	    
	    
	    
	    
	    
	    
	    
	    
		/**
		 * Sets the single prompt used for every question; the level argument does not change it.
		 */
		private void btChallengeTitle(int level) 
	    {

			strQuestion = "Select the correct spelling";
	    }


	    
		
		/**
		 * Only reason 1 is handled: the options fade in over 500 ms, and taps are enabled only
		 * when that fade ends, so a tap during the fade-in is ignored.
		 */
		private void showQuestionViewsForReason(int ReasonForShow) 
		{
			AlphaAnimation alpha1to0 = new AlphaAnimation(1f, 0f);
			AlphaAnimation alpha0to1 = new AlphaAnimation(0f, 1f);

			alpha1to0.setDuration(0); 
			alpha0to1.setDuration(500); 

			alpha1to0.setFillAfter(true);
			alpha0to1.setFillAfter(true);
			
			
			
			//color the btns
			TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));
			TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 64)));

			if(ReasonForShow == 1)
			{
				TVQuestion.setAlpha(1);

				TVAnsA.startAnimation(alpha0to1);
				TVAnsB.startAnimation(alpha0to1);
				
			
    			
				// The listener is added after startAnimation but still gets the end event, because
				// the animation only begins on the next drawn frame.
				alpha0to1.setAnimationListener(new Animation.AnimationListener() {
				    @Override
	                public void onAnimationStart(Animation animation) {}
				    @Override
	                public void onAnimationRepeat(Animation animation) {}
				    @Override
				    public void onAnimationEnd(Animation animation) {buttonsEnable(true);}
				});

			}
				
			
		}
		
		
		
		
		/**
		 * Clears the tap flag, then acts by reason. Reason 1 makes the options invisible at once.
		 * Reason 2 holds them invisible for 500 ms and then calls nextStepDecider. Reasons 3 and 4
		 * also hide the question and, after 500 ms, go to the failed or completed summary. The
		 * zero-to-zero animations use fill-after, so the views stay invisible until the next
		 * fade-in replaces them.
		 */
		private void hideQuestionViewsForReason(int ReasonForHide) 
		{
			buttonsEnable(false);
			
			AlphaAnimation alpha1to0 = new AlphaAnimation(1f, 0f);
			AlphaAnimation alpha0to1 = new AlphaAnimation(0f, 1f);

			alpha1to0.setDuration(0); 
			alpha0to1.setDuration(0); 

			alpha1to0.setFillAfter(true);
			alpha0to1.setFillAfter(true);
			
			//SETTING UP THE QUIZ VIEWS
			if(ReasonForHide == 1)
			{
				TVAnsA.startAnimation(alpha1to0);
				TVAnsB.startAnimation(alpha1to0);

				
			}
			
			
			//ANSWERED A QUESTION
			else if(ReasonForHide == 2)
			{
				AlphaAnimation alpha0to0 = new AlphaAnimation(0f, 0f);
				alpha0to0.setDuration(500);
				alpha0to0.setFillAfter(true);
				
				
				
				TVAnsA.startAnimation(alpha0to0);
				TVAnsB.startAnimation(alpha0to0);
				
				// The 500 ms delay matches the hold animation, so the next question appears only
				// after the options have stayed hidden that long.
				new Handler().postDelayed(new Runnable() 
		        {
		            @Override
		            public void run() 
		            {
						nextStepDecider();
		            }
		        }, 500);
				
			}
			
			//GAME FAILED
			else if(ReasonForHide == 3)
			{
				AlphaAnimation alpha0to0 = new AlphaAnimation(0f, 0f);
				alpha0to0.setDuration(500);
				alpha0to0.setFillAfter(true);
				
				
				TVQuestion.startAnimation(alpha0to0);
				TVAnsA.startAnimation(alpha0to0);
				TVAnsB.startAnimation(alpha0to0);
				
				new Handler().postDelayed(new Runnable() 
		        {
		            @Override
		            public void run() 
		            {
						
						gameFailedSegue();
						
		            }
		        }, 500);
				
			}
			
			
            //GAME COMPLETED
			else if(ReasonForHide == 4)
			{
				AlphaAnimation alpha0to0 = new AlphaAnimation(0f, 0f);
				alpha0to0.setDuration(500);
				alpha0to0.setFillAfter(true);
				
				
				TVQuestion.startAnimation(alpha0to0);
				TVAnsA.startAnimation(alpha0to0);
				TVAnsB.startAnimation(alpha0to0);
				
				new Handler().postDelayed(new Runnable() 
		        {
		            @Override
		            public void run() 
		            {
						
		            	gameCompletedSegue();
						
		            }
		        }, 500);
				
			}
			
		}
		
		
		
		
		
		
		
	    /**
	     * Judges a tap by comparing the tapped option's text with strCorrectAns, then colors it,
	     * updates the scores, plays a sound and starts a grow or shake animation. The listener set
	     * on that animation leads on to indicatorCorrect or indicatorWrong, which end in
	     * hideQuestionViewsForReason(2).
	     */
	    private void answerDecider(String btn) 
	    {
	    	
	    	// The count is 5 while the last question is on screen, so answering it stops the
	    	// countdown before the round's end is decided, and the timeout branch cannot fire
	    	// afterwards.
	    	if(intCurrentQuestionNo == kNumberOfQuestionsTopresent)
	    	{
	    		timerCancel();
	    	}
			
			Log.i(TAG, "AnswerDecider --> with btn: "+btn);
	    	
			boolean boolWrong = false;
			boolean boolRight = false;
			
			buttonsEnable(false);
			
			
			if (btn.equals("A"))
			{
				if (strAnsA.equals(strCorrectAns))
				{
					boolRight = true;
					Log.i(TAG, "Answer A correct");

					TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
					
					
					addScore += intPointsForCorrectAns;
					
					// The compound assignment narrows the double result to int. At second 10: 20 +
					// (45 + 1 - 10) * 0.0 = 20.0, so intgrandScore grows by 20.
					intgrandScore += (intPointsForCorrectAns + ((kGameSeconds + 1 - intNoOfSeconds)* kPointsFactor)) ;
					soundsManager.playSFX("correct");
					
					TVAnsA.startAnimation(animGrowX);
					
				}
				else
				{
					
					boolWrong = true;
					Log.i(TAG, "Answer A wrong");

					TVAnsA.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));

					intNoOfWrongAns++;
					
					TVAnsA.startAnimation(animShake);
					
					soundsManager.playSFX("wrong");
					
					
				}
			}
			
				
			if (btn.equals("B"))
			{
				if (strAnsB.equals(strCorrectAns))
				{
					
					boolRight = true;
					Log.i(TAG, "Answer B correct");

					TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 10)));
					
					addScore += intPointsForCorrectAns;
					
					intgrandScore += (intPointsForCorrectAns + ((kGameSeconds + 1 - intNoOfSeconds)* kPointsFactor)) ;
					
					soundsManager.playSFX("correct");

					TVAnsB.startAnimation(animGrowX);
				}
				else
				{
					
					boolWrong = true;
					Log.i(TAG, "Answer B wrong");

					TVAnsB.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
					intNoOfWrongAns++;
					
					TVAnsB.startAnimation(animShake);
					
					soundsManager.playSFX("wrong");
					
					
				}
			}
			
			
			//ANIMATION LISTENER
			if(boolWrong)
			{
				// animShake is shared, so this replaces any listener from an earlier wrong answer;
				// the indicator follows 200 ms after the shake ends.
				animShake.setAnimationListener(new Animation.AnimationListener() {
				    @Override
	                public void onAnimationStart(Animation animation) {}
				    @Override
	                public void onAnimationRepeat(Animation animation) {}
				    @Override
				    public void onAnimationEnd(Animation animation)
				    {
				    	new Handler().postDelayed(new Runnable() {
				            @Override
				            public void run() {
				            indicatorWrong();
				            }
				        }, 200);
				    }
				});
			}
			
			if(boolRight)
			{
				// A correct answer waits 400 ms after the grow animation before its indicator,
				// twice the pause used after a wrong answer.
				animGrowX.setAnimationListener(new Animation.AnimationListener() {
				    @Override
	                public void onAnimationStart(Animation animation) {}
				    @Override
	                public void onAnimationRepeat(Animation animation) {}
				    @Override
				    public void onAnimationEnd(Animation animation)
				    {
				    	new Handler().postDelayed(new Runnable() {
				            @Override
				            public void run() {
				            indicatorCorrect();
				            }
				        }, 400);
				    }
				});
			}
			Log.i(TAG, "    ");
			// TVScore shows addScore, the sum of plain 20-point steps, not the saved grand score.
			TVScore.setText(String.format("%s", addScore));

			
			new Handler().postDelayed(new Runnable() 
	        {
	            @Override
	            public void run() 
	            {
	            }
	        }, 1500);

			

	    }
	    
	    
	    
	    
	    /**
	     * Slides both options up, with B starting 200 ms after A, lights this question's indicator
	     * with a drawable in the correct-answer color, and advances intAnswerIndicatorNo. The
	     * listener sits on the later B animation, so hideQuestionViewsForReason(2) runs 200 ms
	     * after both slides finish.
	     */
	    private void indicatorCorrect() 
	    {
			animMoveUpY.setFillAfter(true);
			TVAnsA.startAnimation(animMoveUpY);
			
			animMoveUpY2.setStartOffset(200);
			animMoveUpY2.setFillAfter(true);
			TVAnsB.startAnimation(animMoveUpY2);

			animMoveUpY2.setAnimationListener(new Animation.AnimationListener() {
			    @Override
                public void onAnimationStart(Animation animation) {}
			    @Override
                public void onAnimationRepeat(Animation animation) {}
			    @Override
			    public void onAnimationEnd(Animation animation)
			    {
			    	new Handler().postDelayed(new Runnable() 
			        {
			            @Override
			            public void run() 
			            {
							hideQuestionViewsForReason(2);
			            	  
			            }
			        }, 200);
			    }
			});
			
			
			// A new drawable on each call replaces the view's background, so the flat color set in
			// quizViewSetUp no longer shows on this indicator.
			GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();

			GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 60)));

			// With five questions per round the counter only reaches 1 to 5 here; cases 6 to 8
			// refer to the indicators hidden in onCreateView.
			switch(intAnswerIndicatorNo)
	    	{
	    	case 1:
	    		
	    		TVIndc1.startAnimation(animGrowNShrink);
	    		TVIndc1.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc1.setAlpha(1);
	    		break;
	    	case 2:
	    		
	    		TVIndc2.startAnimation(animGrowNShrink);
	    		TVIndc2.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc2.setAlpha(1);
	    		break;
	    	case 3:
	    		
	    		TVIndc3.startAnimation(animGrowNShrink);
	    		TVIndc3.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc3.setAlpha(1);
	    		break;
	    	case 4:
	    		
	    		TVIndc4.startAnimation(animGrowNShrink);
	    		TVIndc4.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc4.setAlpha(1);
	    		break;
	    		
	    	
	    	case 5:
	    		
	    		TVIndc5.startAnimation(animGrowNShrink);
	    		TVIndc5.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc5.setAlpha(1);
	    		break;
	    		
	    	case 6:
	    		
	    		TVIndc6.startAnimation(animGrowNShrink);
	    		TVIndc6.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc6.setAlpha(1);
	    		break;
	    		
	    	case 7:
				
				TVIndc7.startAnimation(animGrowNShrink);
				TVIndc7.setBackground(GDintAnswerIndicatorColor);
				TVIndc7.setAlpha(1);
				break;
				
			case 8:
				
				TVIndc8.startAnimation(animGrowNShrink);
				TVIndc8.setBackground(GDintAnswerIndicatorColor);
				TVIndc8.setAlpha(1);
				break;
	    		
	    	}

			intAnswerIndicatorNo++;
			
			
	    }
			
	    
	    /**
	     * Same sequence as indicatorCorrect, but with the wrong-answer color; both methods share
	     * intAnswerIndicatorNo, so indicators light in answer order whatever the result.
	     */
	    private void indicatorWrong() 
	    {
			animMoveUpY.setFillAfter(true);
			TVAnsA.startAnimation(animMoveUpY);
			
			animMoveUpY2.setStartOffset(200);
			animMoveUpY2.setFillAfter(true);
			TVAnsB.startAnimation(animMoveUpY2);

			animMoveUpY2.setAnimationListener(new Animation.AnimationListener() {
			    @Override
                public void onAnimationStart(Animation animation) {}
			    @Override
                public void onAnimationRepeat(Animation animation) {}
			    @Override
			    public void onAnimationEnd(Animation animation)
			    {
			    	new Handler().postDelayed(new Runnable() 
			        {
			            @Override
			            public void run() 
			            {
							hideQuestionViewsForReason(2);
			            	  
			            }
			        }, 200);
			    
			    }
			});

			
			GradientDrawable GDintAnswerIndicatorColor = new GradientDrawable();

			GDintAnswerIndicatorColor.setColor(Color.parseColor(gameColor.themeNoForColor(0, 61)));

			
			switch(intAnswerIndicatorNo)
	    	{
	    	case 1:
	    		
	    		TVIndc1.startAnimation(animGrowNShrink);
	    		TVIndc1.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc1.setAlpha(1);
	    		break;
	    	case 2:
	    		
	    		TVIndc2.startAnimation(animGrowNShrink);
	    		TVIndc2.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc2.setAlpha(1);
	    		break;
	    	case 3:
	    		
	    		TVIndc3.startAnimation(animGrowNShrink);
	    		TVIndc3.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc3.setAlpha(1);
	    		break;
	    	case 4:
	    		
	    		TVIndc4.startAnimation(animGrowNShrink);
	    		TVIndc4.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc4.setAlpha(1);
	    		break;
	    		
	    	
	    	case 5:
	    		
	    		TVIndc5.startAnimation(animGrowNShrink);
	    		TVIndc5.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc5.setAlpha(1);
	    		break;
	    		
	    	case 6:
	    		
	    		TVIndc6.startAnimation(animGrowNShrink);
	    		TVIndc6.setBackground(GDintAnswerIndicatorColor);
	    		TVIndc6.setAlpha(1);
	    		break;
	    		
	    	case 7:
				
				TVIndc7.startAnimation(animGrowNShrink);
				TVIndc7.setBackground(GDintAnswerIndicatorColor);
				TVIndc7.setAlpha(1);
				break;
				
			case 8:
				
				TVIndc8.startAnimation(animGrowNShrink);
				TVIndc8.setBackground(GDintAnswerIndicatorColor);
				TVIndc8.setAlpha(1);
				break;
	    		
	    	}

			
			intAnswerIndicatorNo++;
			
	    }

		
		
		
	    
	    /**
	     * Starts or restarts the countdown. The task runs every 1000 ms on the Timer thread and
	     * posts each tick to handler, so all counting and view work happen on the UI thread. Each
	     * tick adds one second and moves the bar; at 40 it starts the final-seconds animations,
	     * from 40 on it ticks and flashes, and at 45 it cancels itself and calls nextStepDecider.
	     */
	    public void mainTimer()
	    {
	    	
			// Cancelling first means mTimerTask is always null at the check below, so a call while
			// a countdown runs replaces it instead of adding a second one.
			timerCancel();

	    	if(mTimerTask == null)
	    	{

	    		mTimerTask = new TimerTask() 
	            {
	                public void run() 
	                {
	                    handler.post(new Runnable() 
	                    {
	                        public void run() 
	                        {

	                        	// Schedule delay 0 makes the first tick come at once, so a restart
	                        	// adds a second immediately. Example: paused at 12 seconds and
	                        	// resumed, the bar shows 13 right away.
	                        	intNoOfSeconds++;
	      						// This block already runs on the UI thread through handler, so
	      						// runOnUiThread executes it immediately.
	      						getActivity().runOnUiThread(new Runnable() 
								{
									@Override
									public void run() 
									{
										
										barTimer.setProgress(intNoOfSeconds);
										
										
										// Second 40 of 45 leaves five seconds, the span marked by
										// the final-seconds animations.
										if (intNoOfSeconds == 40)
										{
											finalSecondsAnimations();
										}
										
										if (intNoOfSeconds >= 40)
										{
											soundsManager.playSFX("tick"); 
											barColorAnim();
											
										}
									
										if (intNoOfSeconds == kGameSeconds)
										{
											timerCancel();
											nextStepDecider();
										}
										
									}
								});

	                        	
	                        }
	                    });
	                }
	            };
	    		
	            // A TimerTask cannot be scheduled twice, which is why mainTimer builds a new task
	            // every time while reusing the Timer itself.
	            if (quizTimer == null) quizTimer = new Timer();
	            quizTimer.schedule(mTimerTask, 0, 1000);
	            
	            

	    	}
	    }
	    
	    
	    /**
	     * This is the same tick logic as mainTimer, but it keeps no task reference, so timerCancel
	     * cannot stop it.
	     */
	    private void mainTimerBK()
	    {
	    	
			timerCancel();

	    	if(quizTimer == null)
	    	{

	    		quizTimer = new Timer();

	            quizTimer.schedule(new TimerTask()
	            {
	                public void run() 
	                {

	                	intNoOfSeconds++;
 						getActivity().runOnUiThread(new Runnable() 
						{
							@Override
							public void run() 
							{
								
								barTimer.setProgress(intNoOfSeconds);
								
								
								if (intNoOfSeconds == 40)
								{
									finalSecondsAnimations();
								}
								
								if (intNoOfSeconds >= 40)
								{
									soundsManager.playSFX("tick"); 
									barColorAnim();
									
								}
							
								if (intNoOfSeconds == kGameSeconds)
								{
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
	     * Tints the bar with the warning color from gameColor and restores the theme color 200 ms
	     * later, giving one flash per tick in the last seconds.
	     */
	    private void barColorAnim()
	    {
	    	barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 8)), android.graphics.PorterDuff.Mode.SRC_IN);
	    	
	        
	    	
	    	new Handler().postDelayed(new Runnable() 
	        {
	            @Override
	            public void run() 
	            {
	            barTimer.getProgressDrawable().setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 64)), android.graphics.PorterDuff.Mode.SRC_IN);
	            }
	        }, 200);
	    	
	    	
	    }
	    
	    
	    
	    
	    /**
	     * Runs at second 40. It paints all eight indicators in the warning color and stretches the
	     * odd-numbered ones, then shakes every indicator with two alternating shake animations
	     * when the stretch ends. setBackgroundColor here also replaces the drawables that marked
	     * answered questions.
	     */
	    private void finalSecondsAnimations()
	    {
	    	 
	    	Log.i(TAG, "last five");
	    	
	    	TVIndc1.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc2.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc3.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc4.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	
	    	
	    	TVIndc5.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc6.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc7.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	TVIndc8.setBackgroundColor(Color.parseColor(gameColor.themeNoForColor(0, 8)));
	    	
	    	
	    	// Fill-after keeps the stretched shape until the shake animations replace it.
	    	animSecondsalongate.setFillAfter(true);
	    	
	    	
			//Final Seconds
			animSecondsalongate.setAnimationListener(new Animation.AnimationListener() 
			{
			    @Override
                public void onAnimationStart(Animation animation) {}
			    @Override
                public void onAnimationRepeat(Animation animation) {}
			    @Override
			    public void onAnimationEnd(Animation animation)
			    {
			    	
			    	
			            TVIndc1.startAnimation(animSecondsShake2);
			            TVIndc2.startAnimation(animSecondsShake);
			            TVIndc3.startAnimation(animSecondsShake2);
			            TVIndc4.startAnimation(animSecondsShake);
			            
			            
			            TVIndc5.startAnimation(animSecondsShake2);
			            TVIndc6.startAnimation(animSecondsShake);
			            TVIndc7.startAnimation(animSecondsShake2);
			            TVIndc8.startAnimation(animSecondsShake);
			            
			    }
			});
	    	
	    	TVIndc1.startAnimation(animSecondsalongate);
	    	TVIndc3.startAnimation(animSecondsalongate);
	    	
	    	
	    	
	    	TVIndc5.startAnimation(animSecondsalongate);
	    	TVIndc7.startAnimation(animSecondsalongate);
	    	
	    }
	    
	    
	    
	    
	    
	
	    
	    /**
	     * Cancels only the scheduled task and clears its reference; quizTimer and intNoOfSeconds
	     * are kept, and a call with no task does nothing.
	     */
	    private void timerCancel()
	    {
	    	if(mTimerTask != null)
	    	{
	    		mTimerTask.cancel();
		    	mTimerTask = null;
	    	}
	    }
	    
	    
	    
	    
	    
	    /**
	     * For bomb 1, finds which shown option holds the correct spelling and submits it through
	     * answerDecider, so it counts, scores and animates like a correct tap. Other bomb numbers
	     * do nothing.
	     */
	    private void bombUser(int intBomb)
		{
			Log.i(TAG,"Bomb User");
			if (intBomb == 1)
			{
				
				if (strAnsA.equals(strCorrectAns))
				{
					Log.i(TAG,"Bomb User Sending A");
					TVAnsA.setEnabled(false);
					TVAnsB.setEnabled(false);
					imgBomb1.setEnabled(false);
					boolButtonsEnable = false;
					answerDecider("A");
				}
				
				if (strAnsB.equals(strCorrectAns))
				{
					Log.i(TAG,"Bomb User Sending B");
					TVAnsA.setEnabled(false);
					TVAnsB.setEnabled(false);
					imgBomb1.setEnabled(false);
					boolButtonsEnable = false;
					answerDecider("B");
				}
				
				
			}
			
		}
		
	    
	    
	    
	    
	    /**
	     * Sets the tap flag; true also re-enables both options and the bomb image, while false
	     * leaves the views enabled and relies on the flag alone.
	     */
	    private void buttonsEnable(boolean Enable)
		{
			boolButtonsEnable = Enable;
			if (Enable)
			{
				TVAnsA.setEnabled(true);
				TVAnsB.setEnabled(true);
				
				imgBomb1.setEnabled(true);
			}
			
		}
		
	    
	    
		/**
		 * Stores the level and grand score through HelperScoreManager and in preferences, with
		 * sp_boolCompleted true; it runs before the completion fade, so the values are in place
		 * when the summary opens 500 ms later.
		 */
		private void gameCompleted() 
		{
			//Save Grand score
			
			 HelperScoreManager GameScoreManager = new HelperScoreManager(getActivity());
			 GameScoreManager.saveGameScore(intNowLevel, intgrandScore, 4);
			
			 SharedPreferences.Editor e = sp.edit();
			 e.putInt("sp_Completed_Score_save_level", intNowLevel);
			 e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
			 
			 e.putBoolean("sp_boolCompleted", true);
			 
			 e.commit();
		
		}
		
		
		/**
		 * Marks the status as completed and opens the summary dialog; the score was already
		 * written by gameCompleted.
		 */
		private void gameCompletedSegue()
		{

			SharedPreferences.Editor e = sp.edit();
			e.putString("sp_Game_status", "completed");
			
		
			e.commit();
			
			showSummary();
		}
		
		
		/**
		 * Writes the failed status, the score reached and sp_boolCompleted false in one commit
		 * before the summary opens; no level entry is written on this path.
		 */
		private void gameFailedSegue()
		{

			SharedPreferences.Editor e = sp.edit();
			e.putString("sp_Game_status", "failed");
			
			e.putInt("sp_Completed_Score_save_GrantScore", intgrandScore);
			 
			e.putBoolean("sp_boolCompleted", false);
			
		
			e.commit();
			
			
			
			showSummary();
		}
		
	    
	    
	    
		/**
		 * Shows FragSummary as a dialog on the activity's fragment manager under the tag
		 * summary_frag.
		 */
		private void showSummary() 
		{
			FragmentManager fm = getActivity().getFragmentManager();
			FragSummary fragSummary = new FragSummary();
			Bundle bundle = new Bundle();
			fragSummary.show(fm, "summary_frag");
		}
		
	    
	    
		
		private void exitLostaLifeFrag() 
		{
		}
		
		
		//SEND GENERAL NOTIFICATION
		public void sendGeneralNotifToMainActivity(String type)
		{      
			 // The event type is an inner class, so it is created through an outer
			 // NotificationEvents instance and then posted to the default bus.
			 NotificationEvents GeneralNotif = new NotificationEvents();
			 NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
			 bus.post(generalNtofis);
		}
	    
	    
		
		
		private void looseaLife()
		{
		}
		
		// True when the player stayed away longer than 3 seconds
		private boolean shouldEndGame()
		{
			// Example: paused at 100,000 ms and resumed at 104,500 ms gives 4,500, over 3,000, so
			// true; a gap of exactly 3,000 returns false. With no saved time the default 0 makes
			// the gap the whole clock value, so true.
			long longNowTime = System.currentTimeMillis();
			long SavedTime = sp.getLong("sp_Went_Away_time", 0);
			
			long result = longNowTime - SavedTime; 
			
			Log.i(TAG, "Stay away miliseconds: "+result);
				
			return result > 3000 ? true : false ;
		}



		

}
