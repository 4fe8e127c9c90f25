/*
 * Shows a full-screen, see-through settings dialog whose content depends on the "slider" string
 * argument. When that argument is "Settings", onCreateView loads the stored music setting into the
 * toggle and slides the menu panel down. The title strip stays disabled until the slide-down ends;
 * a tap on it then slides the panel up and closes the dialog once that animation finishes. The
 * other rows open the premium or help dialogs, launch a store rating intent or share a store link.
 * Music toggles are saved in the "MEDICAL_PREFERENCES" file and announced as "ToggleMusic" events
 * on the default EventBus.
 */
package biz.soltafen.DrMedicalQuizLite.popups;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import biz.soltafen.DrMedicalQuizLite.R;
import biz.soltafen.DrMedicalQuizLite.helpers.Colors;
import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class FragSettings extends DialogFragment {
	private final String TAG = "ScienceQuiz";
	/**
	 * Events go to the process-wide default bus, so any subscriber registered on it receives them.
	 */
	private EventBus bus = EventBus.getDefault();
	TextView TVHelp,TVRate,TVShare,TVProversion,TVTitleBackStopper;
	ToggleButton ToggleMusic;
	RelativeLayout RLRootView;
	Animation animSlideDown,animSlideUp;
	LinearLayout LLSettingsSlider;
	Timer timer;
	private Colors gameColor;
	private boolean isPremium;
	/**
	 * Assigned in onCreateView before any call to SoundsManagerRead, which reads and writes
	 * through it.
	 */
	SharedPreferences sp;
	public FragSettings() {
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// By onActivityCreated the dialog and its window exist, so the fade style set here applies
		// when the dialog shows and hides.
		getDialog().getWindow().getAttributes().windowAnimations = R.style.Style_DialogFag_fade;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_settings, container);
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes(); 
		// A dim amount of zero with FLAG_DIM_BEHIND keeps the screen behind fully visible while
		// the dialog still gets dim-behind window handling.
		lp.dimAmount=0.0f;
		getDialog().getWindow().setAttributes(lp); 
		getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); 
		// The platform requires window features to be requested before the dialog's content view
		// is installed, so this stays inside onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// The caller must put a non-null "slider" string in the arguments, because the equals
		// checks below are called on this value.
		final String stringSlider = getArguments().getString("slider");
		
		sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);
		
		
		gameColor = new Colors();
		
		animSlideDown = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_settings_menu_slide_down);
		animSlideUp = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_settings_menu_slide_up);
		
		RLRootView = (RelativeLayout)view.findViewById(R.id.RelativeLayout_EnterPopUp_RootView);
		TVTitleBackStopper = (TextView)view.findViewById(R.id.textView_title_main_backStopper);
		TVTitleBackStopper.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The strip disables itself first, so repeated taps during the slide-up cannot
				// start the animation again or dismiss twice.
				TVTitleBackStopper.setEnabled(false);
				// For any other slider value the tap only disables the strip and leaves the dialog
				// open.
				if(stringSlider.equals("Settings")){
					LLSettingsSlider.startAnimation(animSlideUp);
					animSlideUp.setAnimationListener(new AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// The dismiss is posted to the current thread's looper, so it runs
							// after the animation callback has returned.
							Handler handler = new Handler();
							handler.post(new Runnable() {
								@Override
								public void run() {
									getDialog().dismiss();
								}
							});
						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}
					});
				}
				
			}
		});
		
		// The strip stays disabled until the slide-down animation ends and enables it again.
		TVTitleBackStopper.setEnabled(false);

		// The click listener above is created before this field is set, but it reads the field
		// only when tapped, after this line has run.
		LLSettingsSlider = (LinearLayout)view.findViewById(R.id.LinearLayout_Settings_slider);
		LLSettingsSlider.setVisibility(View.INVISIBLE);
		
		
		
		// The dimension is cast to int before halving, so the halving truncates: for 61 pixels
		// each rounded corner gets 30.
		int radius = (int) getResources().getDimension(R.dimen.dimens_title_main_background_container_height);
		float bottomLeftRadius = 0, bottomRightRadius = 0, topRightRadius = 0, topLeftRadius = 0;
		topLeftRadius = radius / 2;
		topRightRadius = radius / 2;
		// RoundRectShape reads the eight values as x/y pairs for the top-left, top-right,
		// bottom-right and bottom-left corners. In this order, whatever the variable names say,
		// only the two bottom corners are rounded.
		float[] outerRadii = new float[] { bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius, topLeftRadius, topLeftRadius, topRightRadius, topRightRadius };
		RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null,null);
		ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
		// The string that themeNoForColor returns must be a format that Color.parseColor accepts.
		// SRC_IN fills the shape's area with that single color.
		shapeDrawable.setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 37)),PorterDuff.Mode.SRC_IN);
		
		radius = (int) getResources().getDimension(R.dimen.dimens_title_main_background_container_height);
		bottomLeftRadius = radius / 2;
		bottomRightRadius = radius / 2;
		topRightRadius =  radius / 2;
		topLeftRadius =  radius / 2;
		// Here all four corners get the same radius of half the dimension.
		float[] outerRadi = new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius };
		RoundRectShape roundRectShap = new RoundRectShape(outerRadi, null,null);
		ShapeDrawable shapeDrawabl = new ShapeDrawable(roundRectShap);
		shapeDrawabl.setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 24)),PorterDuff.Mode.SRC_IN);
		
		
		TVProversion = (TextView)view.findViewById(R.id.textView_Settings_ProVersion);
		TVProversion.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Premium status is read fresh on every tap, so a purchase made in the premium
				// dialog counts on the next tap.
				RealmCore realmCore = new RealmCore(getActivity());
				
				if (realmCore.getSettingsPremium()) {
					Toast.makeText(getActivity(), "You are using premium version!", Toast.LENGTH_SHORT).show();
				} else {
					FragmentManager fm = getActivity().getFragmentManager();
					FragPremium pro_frag = new FragPremium();
					pro_frag.show(fm, "Pro_frag");
				}
			}
		});
		
		RealmCore realmCore = new RealmCore(getActivity());
		// The label is set once, while the view is built, and does not change while the dialog is
		// open.
		if(realmCore.getSettingsPremium()) {
			TVProversion.setText("Already Premium");
		}
		
		
	
		
		TVRate = (TextView)view.findViewById(R.id.textView_Settings_Rate);
		TVRate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i(TAG, "Rate");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market: scheme needs a store app to handle it; without one the player is
				// told so.
				intent.setData(Uri.parse("market://details?id=biz.soltafen.DrMedicalQuizLite"));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity(), "No app store is installed to rate the app.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		TVHelp = (TextView)view.findViewById(R.id.textView__Settings_Help);
		TVHelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager fm = getActivity().getFragmentManager();
                FragHelp frag_help = new FragHelp();
                frag_help.show(fm, "help_frag");
			}
		});
		
		
		
		
		TVShare = (TextView)view.findViewById(R.id.textView_Settings_share);
		TVShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shareURL();
			}
		});
		// This shares the all-corners shape above but gets its own drawable and tint.
		ShapeDrawable shapeDrawable2 = new ShapeDrawable(roundRectShap);
		shapeDrawable2.setColorFilter(Color.parseColor(gameColor.themeNoForColor(0, 45)),PorterDuff.Mode.SRC_IN);
		
		
		
		
		ToggleMusic = (ToggleButton)view.findViewById(R.id.toggleButton_Music);
		ToggleMusic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing false with type 1 selects the branch that flips the stored music
				// setting.
				SoundsManagerRead(false, 1);
			}
		});
		
		

		
        // Only the "Settings" value shows the panel. For any other value the panel stays INVISIBLE
        // and the title strip stays disabled.
        if(stringSlider.equals("Settings")){
        	SoundsManagerRead(true, 0);
        	SoundsManagerRead(true, 0);
        	NotificationsRead(true);
        	
        	// INTRO SLIDER 
        	LLSettingsSlider.setVisibility(View.VISIBLE);
        	LLSettingsSlider.startAnimation(animSlideDown);
        	animSlideDown.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The close strip becomes usable only once the panel has fully slid into
					// place.
					TVTitleBackStopper.setEnabled(true);
					Log.i(TAG, "Settings slider down First Time");
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
        	
        	
        	
        }
        
		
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
		if (d != null) {
			
			// Sizing the window in onStart makes the dialog fill the screen instead of the size
			// the theme gives it.
			int width = WindowManager.LayoutParams.MATCH_PARENT;
			int height = WindowManager.LayoutParams.MATCH_PARENT;
			d.getWindow().setLayout(width, height);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		Log.i(TAG, "Frag Settings Menu onResume");
	}
	@Override
	public void onPause() {
		super.onPause();
		// The timer is cancelled and cleared both here and in onDestroy, and the null checks let
		// the two calls follow each other.
		if (timer != null) {
            timer.cancel();
            timer = null;
        }
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "Settings frag Destroyed");
		if (timer != null) {
            timer.cancel();
            timer = null;
        }
	}
	
	
	
	
	// Music preference: read it into the toggle, or flip it
	private void SoundsManagerRead(boolean boolRead, int inttype){
		// The read branch only copies the stored value into the toggle and writes nothing. A
		// missing key counts as music on.
		if(boolRead){
			if(sp.getBoolean("sp_Sounds_Music", true)){
				ToggleMusic.setChecked(true);
			} else {
				ToggleMusic.setChecked(false);
			}
			
		} else {
			// The flip branch stores the opposite of the current value with a synchronous commit
			// before posting, so a subscriber that reads the setting on "ToggleMusic" sees the new
			// value. Other inttype values do nothing.
			if (inttype == 1) {
				if(sp.getBoolean("sp_Sounds_Music", true)){
					ToggleMusic.setChecked(false);
					SharedPreferences.Editor e = sp.edit();
					e.putBoolean("sp_Sounds_Music", false);
					e.commit();
					
					SendGeneralNotif("ToggleMusic");
				} else {
					SharedPreferences.Editor e = sp.edit();
					e.putBoolean("sp_Sounds_Music", true);
					e.commit();
					ToggleMusic.setChecked(true);
					
					SendGeneralNotif("ToggleMusic");
				}
			} 
			
		}
	}
	
	private void NotificationsRead(boolean boolRead){
	}
	
	
	
	
	
	private void purchaseItem(int bundleNumber) {
		// The event name is "Bundle" followed by the number: bundle 3 posts "Bundle3".
		Log.i(TAG, "purchase item: " + bundleNumber);

		SendGeneralNotif(String.format("Bundle%s", bundleNumber));
	}

	
	
	/**
	 * If getPackageInfo finds the named package, the URL is wrapped in that app's own scheme.
	 * NameNotFoundException falls back to opening the plain URL.
	 */
	public Intent newFacebookIntent(PackageManager pm, String url) {
		Log.i(TAG, "Share FB");
		Uri uri;
		try {
			pm.getPackageInfo("com.facebook.katana", 0);
			uri = Uri.parse("fb://facewebmodal/f?href=" + url);
		} catch (NameNotFoundException e) {
			uri = Uri.parse(url);
		}
		return new Intent(Intent.ACTION_VIEW, uri);
	}
	
	private void shareURL() {
		// A plain-text ACTION_SEND carries the store link, and the chooser lets the user pick any
		// app that can receive it.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=biz.soltafen.DrMedicalQuizLite");
		share.putExtra(Intent.EXTRA_SUBJECT, "Check out this Medical App!");
		startActivity(Intent.createChooser(share, "Share"));
	}
	
	
	private void SendGeneralNotif(String strNotif){
		NotificationEvents GeneralNotif = new NotificationEvents();
		// generalNotifEvent is an inner class, so each event needs an enclosing NotificationEvents
		// instance.
		NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(strNotif);
        bus.post(generalNtofis);
	}
	
}
