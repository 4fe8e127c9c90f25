/*
 * Shows the end-of-level result dialog from values that a game screen leaves in the
 * "MEDICAL_PREFERENCES" file: whether the level was completed, the points granted and the game
 * type. onCreateView chooses the button labels, cup visibility and the "N out of M" line from
 * these values. It then waits for the first layout pass to fade in the main panel, fade in the
 * buttons after it, and play the win or fail sound. Each button posts a navigation string on the
 * default EventBus and then dismisses the dialog. The sound manager is created in onStart and shut
 * down in onStop.
 */
package biz.soltafen.DrMedicalQuizLite.popups;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.R;
import biz.soltafen.DrMedicalQuizLite.helpers.Colors;
import biz.soltafen.DrMedicalQuizLite.helpers.HelperSimpleSoundsManager;
import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;

import de.greenrobot.event.EventBus;

public class FragSummary extends DialogFragment {
	private final String TAG = "Medical";
	private EventBus bus = EventBus.getDefault();
	RelativeLayout RLRoot;
	TextView TVScoreCard,TVBtnLeft,TVBtnRight,TVEarned,TVOutOfNumber,TVWellDone;
	Animation animFBShow,animFBHide;
	LinearLayout LLMainView,LLButtons;
	/**
	 * Read once in onCreateView. It decides the button labels and which event each button posts.
	 */
	boolean boolCompleted;
	ImageView IVCup;
	private Colors gameColor;
	HelperSimpleSoundsManager soundsManager;
	public SharedPreferences sp;
	View view;
	public FragSummary() {
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialog().getWindow().getAttributes().windowAnimations = R.style.Style_DialogFag_fade;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.frag_summary, container);
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes(); 
		lp.dimAmount=0.0f;
		getDialog().getWindow().setAttributes(lp); 
		getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
		Log.i(TAG, "sp for animation summary: " +sp.getBoolean("sp_animateNextLevel", false));
		boolCompleted = sp.getBoolean("sp_boolCompleted", false);
		
		// With both cancel paths off, back presses and outside taps do nothing, so the buttons and
		// the score-card text, which also dismisses, are the only ways out.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		
		gameColor = new Colors();
		
		animFBShow = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_facebookconnect_slide_down);
		animFBHide = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_no_life_hide);
		
		RLRoot = (RelativeLayout)view.findViewById(R.id.RelativeLayout_help_root);
		LLMainView = (LinearLayout)view.findViewById(R.id.Linearlayout_summary_main_view);
		LLButtons = (LinearLayout)view.findViewById(R.id.Linealayout_summary_buttons);
		// Both panels start fully transparent so the fades below run from 0 to 1. The buttons also
		// stay INVISIBLE, so they cannot be tapped before they appear.
		LLButtons.setAlpha(0);
		LLMainView.setAlpha(0);
		LLButtons.setVisibility(View.INVISIBLE);

		TVWellDone = (TextView)view.findViewById(R.id.textView_summary_welldone_tryagain);
		TVEarned = (TextView)view.findViewById(R.id.textView_summary_yourhaveearned);
		TVOutOfNumber = (TextView)view.findViewById(R.id.textView_summary_out_of_number);
		
		IVCup = (ImageView)view.findViewById(R.id.imageView_summary_cup);
		
		
		TVScoreCard = (TextView)view.findViewById(R.id.textView_summary_scorecard);
		TVScoreCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sendGeneralNotif("To_ScoreFromGame");
				
				// The event is posted before the dismiss, which is queued to run after this click
				// handler returns.
				Handler handler = new Handler();
				handler.post(new Runnable() {
					@Override
					public void run() {
						getDialog().dismiss();
					}
				});
			}
		});
		
		TVBtnLeft = (TextView)view.findViewById(R.id.textView_summary_btn_left);
		TVBtnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When completed, the left button reads "Replay" and posts "load_game". Otherwise
				// it reads "Back" and posts "To_Levels".
				if(boolCompleted) {
					sendGeneralNotif("load_game");
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							getDialog().dismiss();
						}
					});
				} else {
					sendGeneralNotif("To_Levels");
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							getDialog().dismiss();
						}
					});
				}
			}
		});
		TVBtnRight = (TextView)view.findViewById(R.id.textView_summary_btn_right);
		TVBtnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The right button posts the same two events with the mapping swapped: "Next" goes
				// to "To_Levels", and "Replay" after a failure goes to "load_game".
				if(boolCompleted) {
					sendGeneralNotif("To_Levels");
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							getDialog().dismiss();
						}
					});
				} else {
					sendGeneralNotif("load_game");
					Handler handler = new Handler();
					handler.post(new Runnable() {
						@Override
						public void run() {
							getDialog().dismiss();
						}
					});
				}
			}
		});
		
		if(boolCompleted) {
			TVBtnLeft.setText("Replay");
			TVBtnRight.setText("Next");
			TVWellDone.setText("Welldone!");
			IVCup.setVisibility(View.VISIBLE);
		} else {
			TVBtnLeft.setText("Back");
			TVBtnRight.setText("Replay");
			TVWellDone.setText("Try Again!");
			IVCup.setVisibility(View.GONE);
		}
		
		// With no saved score the default 0 gives "You have earned 0 points" and "0 out of" the
		// type's total.
		int intGrantScore = sp.getInt("sp_Completed_Score_save_GrantScore", 0   );
		TVEarned.setText(String.format("You have earned %s points", intGrantScore));
		

		int intGameType = sp.getInt("sp_game_type", 1);
		
		// Per-question points and question totals by game type: type 1, 4 or 5 gives 20 points × 5
		// questions, type 2 gives 50 × 2, and type 3 gives 33 × 3. Unknown types divide by 1 and
		// show 5 as the total.
		int intDevidescore = 1, intTotalQ = 5;
		if (intGameType == 1 || intGameType == 5) {
			intDevidescore = 20;
			intTotalQ = 5;
		} 
		if (intGameType == 2) {
			intDevidescore = 50;
			intTotalQ = 2;
		}
		if (intGameType == 3) {
			intDevidescore = 33;
			intTotalQ = 3;
		}
		if (intGameType == 4) {
			intDevidescore = 20;
			intTotalQ = 5;
		}
		// Integer division truncates. Type 1 with 65 points gives 65/20 = 3, shown as "3 out of
		// 5", and type 3 with 99 points gives 99/33 = 3.
		intGrantScore = intGrantScore/intDevidescore;
		
		TVOutOfNumber.setText(String.format("%s out of %s", intGrantScore, intTotalQ));
		
		/**
		 * it makes it wait for the fragment to be presented on the screen before adding the
		 * animation
		 */
		view.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// The listener removes itself on the first call, so later layout passes do not
				// restart the fades or replay the sound.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				LLMainView.animate().setDuration(500).alpha(1).setListener(new AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						LLButtons.setVisibility(View.VISIBLE);
						// The buttons wait 1000 ms after the 500 ms main fade and then fade for
						// another 500 ms, so they become fully visible about two seconds after the
						// first layout.
						LLButtons.animate().setDuration(500).setStartDelay(1000).alpha(1);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});

				if (!boolCompleted) {
					// show ad if the level was not completed
					sendGeneralNotif("show_fullscreen_ad");
					// This uses the manager created in onStart, which runs before the dialog's
					// first layout pass.
					soundsManager.playCompleteFail("failed");
				} else {
					soundsManager.playCompleteFail("won");
					
					// The cup grows to 2.2 times its size over 310 ms, and the single REVERSE
					// repeat brings it back, 620 ms in all.
					ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(IVCup, 
							PropertyValuesHolder.ofFloat("scaleX", 2.2F),
							PropertyValuesHolder.ofFloat("scaleY", 2.2F));
					
					oa3.setDuration(310);
					oa3.setRepeatCount(1);
					oa3.setRepeatMode(ObjectAnimator.REVERSE);
					oa3.start();
				}

			}
		});
		
		return view;
	}
	
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
	}
	@Override
	public void onStart() {
		super.onStart();
		Dialog d = getDialog();
		// A new sound manager is created on every onStart and shut down in onStop.
		soundsManager = new HelperSimpleSoundsManager(getActivity());
		soundsManager.initializeCompleteFailSounds();
		Log.i(TAG, "Frag summary onStart");
		if (d != null) {
			
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.MATCH_PARENT;
			d.getWindow().setLayout(width, height);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "Summary onResume");
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Log.i(TAG, "Summary frag Destroyed");
	}
	@Override
	public void onStop() {
		super.onStop();
		// This releases the sound pool. If the dialog starts again, onStart creates a fresh
		// manager.
		soundsManager.shutdownSoundPool();
	}
	
	
	
	private void sendGeneralNotif(String type) {
		NotificationEvents GeneralNotif = new NotificationEvents();
		// The event object is built through an enclosing NotificationEvents instance because
		// generalNotifEvent is an inner class.
		NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
		bus.post(generalNtofis);
	}
	
	
}
