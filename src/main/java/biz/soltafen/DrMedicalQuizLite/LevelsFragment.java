/*
 * Shows a scrolling set of up to forty level buttons for one quiz subject, and decides from stored
 * progress and premium status which buttons are completed, playable, locked or hidden.
 * onCreateView reads the subject from shared preferences and reads the current level and premium
 * flag from RealmCore. buttonsSetUp then wires each button and sets its image and enabled state,
 * and notes any button waiting for a "next level" animation. After the first layout pass, delayed
 * callbacks scroll to the current level and run animateNextLevel to finish that animation. Clicks
 * go to levelClicked, which either opens the premium dialog or stores the chosen level and posts
 * "load_game" on the default EventBus.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;
import biz.soltafen.DrMedicalQuizLite.popups.FragPremium;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

import de.greenrobot.event.EventBus;

public class LevelsFragment extends Fragment {

    /**
     * Kept as a field because buttonsSetUp looks up every button through it and the layout
     * listener reaches the view tree observer through it.
     */
    View rootView;
    private LinearLayout LLMainBtnSettingsBack;
    /**
     * Used only by the delayed scroll that brings the current level's button into view.
     */
    private ScrollView ScrollV;
    /**
     * Each level button has its own field, so code addresses them by number through
     * getButtonNumber.
     */
    private ImageView
            imgbtnLevel1,imgbtnLevel2, imgbtnLevel3, imgbtnLevel4, imgbtnLevel5,
            imgbtnLevel6, imgbtnLevel7, imgbtnLevel8, imgbtnLevel9, imgbtnLevel10,
            imgbtnLevel11, imgbtnLevel12, imgbtnLevel13, imgbtnLevel14, imgbtnLevel15,
            imgbtnLevel16, imgbtnLevel17, imgbtnLevel18, imgbtnLevel19, imgbtnLevel20,
            imgbtnLevel21, imgbtnLevel22, imgbtnLevel23, imgbtnLevel24, imgbtnLevel25,
            imgbtnLevel26, imgbtnLevel27, imgbtnLevel28, imgbtnLevel29, imgbtnLevel30,
            imgbtnLevel31, imgbtnLevel32, imgbtnLevel33, imgbtnLevel34, imgbtnLevel35,
            imgbtnLevel36, imgbtnLevel37, imgbtnLevel38, imgbtnLevel39, imgbtnLevel40,
            IVBanner, IVGameLogo;
    private TextView TVGameTitle;
    SharedPreferences sp;
    int intGameType; // 1 for terminology
    /**
     * First unfinished level of the current subject, read from RealmCore; buttons numbered below
     * it count as completed.
     */
    int intNowLevel;
    /**
     * How many of the forty buttons stay visible. It keeps its default 0 for a game type outside
     * 1..5, which hides every button.
     */
    int intNumberofLevels;
    /**
     * Without premium, the lowest level number that needs premium; lower levels are free. With 17
     * for terminology, levels 1–16 are free. With 0 for the other subjects, every level counts as
     * premium.
     */
    int intKeepUnlocked;
    /**
     * Number of the button whose images animateNextLevel swaps; only read while
     * boolAnimateNextLevel is true.
     */
    int intAnimateLevelBtn;
    /**
     * Chooses between the two sets of unlock rules in buttonsSetUp, and decides in levelClicked
     * whether the purchase dialog opens.
     */
    boolean isPremium;
    /**
     * In-memory copy of the stored animation request. buttonsSetUp clears the stored flag at once,
     * so animateNextLevel relies on this field to know an animation is due.
     */
    boolean boolAnimateNextLevel;
    private final String TAG = "Medical";
    /**
     * Process-wide default bus; sendGeneralNotif posts every event of this screen to it.
     */
    private EventBus bus = EventBus.getDefault();


    /**
     * Android re-creates fragments through a public no-argument constructor, so the class keeps
     * one and reads all its state in onCreateView.
     */
    public LevelsFragment(){}
    /**
     * Steps run in a fixed order: preferences, subject setup, RealmCore reads, buttonsSetUp, then
     * the layout listener. buttonsSetUp reads the level counts, the current level and the premium
     * flag, so it must come after them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView =  inflater.inflate(R.layout.fragment_levels, container, false);
        // The same preference file name is used for the game type, the current level and the
        // animation flag.
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES", Context.MODE_PRIVATE);

        //Button back
        LLMainBtnSettingsBack = (LinearLayout) rootView.findViewById(R.id.linearLayout_levels_menu_btn_back);
        // The back area does not remove the fragment here; it posts "Exit_Levels_fragment" and
        // leaves the screen change to whatever subscribes to that event.
        LLMainBtnSettingsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendGeneralNotif("Exit_Levels_fragment");
            }
        });

        //Here we set up main UI items and collect all the information
        IVBanner = (ImageView)rootView.findViewById(R.id.imageView_levels_banner);
        IVGameLogo = (ImageView)rootView.findViewById(R.id.imageView_levels_game_logo);
        TVGameTitle = (TextView)rootView.findViewById(R.id.textView_levels_game_title);

        // Defaults to 1 when no subject was stored, so the terminology setup below applies.
        intGameType = sp.getInt("sp_game_type", 1);

        //Get scroll view to scroll to current level
        ScrollV = (ScrollView) rootView.findViewById(R.id.scrollView);

        //Here we can set number of levels, number to keep unlocked
        if (intGameType == 1) {
            // Terminology is the only subject with free levels: buttons 1–33 are shown and levels
            // 1–16 can be played without premium.
            intNumberofLevels = 33;
            intKeepUnlocked = 17;
            IVBanner.setImageResource(R.drawable.imgbannerterminology);
            IVGameLogo.setImageResource(R.drawable.imglogoterminology);
            TVGameTitle.setText("Medical Terminology");
        }
        if (intGameType == 2) {
            // Embryology, microbiology, physiology and histology each show twenty buttons. With
            // intKeepUnlocked 0, a user without premium gets the premium dialog from levelClicked
            // for any level.
            intNumberofLevels = 20;
            intKeepUnlocked = 0;
            IVBanner.setImageResource(R.drawable.imgbannerembryology);
            IVGameLogo.setImageResource(R.drawable.imglogoembryology);
            TVGameTitle.setText("Embryology");
        }
        if (intGameType == 3) {
            intNumberofLevels = 20;
            intKeepUnlocked = 0;
            IVBanner.setImageResource(R.drawable.imgbannermicrobiology);
            IVGameLogo.setImageResource(R.drawable.imglogomicrobiology);
            TVGameTitle.setText("Microbiology");
        }
        if (intGameType == 4) {
            intNumberofLevels = 20;
            intKeepUnlocked = 0;
            IVBanner.setImageResource(R.drawable.imgbannerphysiology);
            IVGameLogo.setImageResource(R.drawable.imglogophysiology);
            TVGameTitle.setText("Physiology");
        }
        if (intGameType == 5) {
            intNumberofLevels = 20;
            intKeepUnlocked = 0;
            IVBanner.setImageResource(R.drawable.imgbannerhistology);
            IVGameLogo.setImageResource(R.drawable.imglogohistology);
            TVGameTitle.setText("Histology");
        }

        // The level and premium flag come from the Realm store, while the subject comes from
        // shared preferences; the level is looked up per subject.
        RealmCore realmCore = new RealmCore(getActivity());
        intNowLevel = realmCore.getSettingsNowLevel(intGameType);
        isPremium = realmCore.getSettingsPremium();
        Log.i(TAG, "Now Level " + intNowLevel);





        //Reactivate all level buttons that were already done and leave locked the others,
        //keeps now level unlocked
        buttonsSetUp();

        //Scroll to current level and animate if needed
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Waits for layout because a button's getTop() is only meaningful after views are
            // measured and placed.
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so later layout passes do not scroll and animate
                // again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Created inside the layout callback, which runs on the main thread, so both
                // runnables run on the main looper and may change views.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves the scroll position to the current level's button, using that
                        // button's top offset within its parent.
                        View highlightedItem = getButtonNumber(intNowLevel);
                        ScrollV.scrollTo(0, highlightedItem.getTop());
                    }
                }, 250);
                // Animate next level
                Handler handler = new Handler();
                // The 1000 ms delay comes after the 250 ms scroll, so the image swap happens once
                // the current level is already in view.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateNextLevel();
                    }
                }, 1000);
            }
        });

        return rootView;
    }

    /**
     * Wires all forty buttons and then sets each one's visibility, image and enabled state. It
     * also reads and writes the "sp_animateNextLevel" preference, which makes this the point that
     * consumes an animation request.
     */
    private void buttonsSetUp() {
        //Here we set up level buttons
        imgbtnLevel1 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_1);
        // Each listener passes its own fixed number. A disabled view delivers no clicks, so
        // levelClicked only runs for buttons the loop below enables.
        imgbtnLevel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(1);
            }
        });
        imgbtnLevel2 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_2);
        imgbtnLevel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(2);
            }
        });
        imgbtnLevel3 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_3);
        imgbtnLevel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(3);
            }
        });
        imgbtnLevel4 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_4);
        imgbtnLevel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(4);
            }
        });
        imgbtnLevel5 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_5);
        imgbtnLevel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(5);
            }
        });
        imgbtnLevel6 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_6);
        imgbtnLevel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(6);
            }
        });
        imgbtnLevel7 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_7);
        imgbtnLevel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(7);
            }
        });
        imgbtnLevel8 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_8);
        imgbtnLevel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(8);
            }
        });
        imgbtnLevel9 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_9);
        imgbtnLevel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(9);
            }
        });
        imgbtnLevel10 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_10);
        imgbtnLevel10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(10);
            }
        });
        imgbtnLevel11 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_11);
        imgbtnLevel11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(11);
            }
        });
        imgbtnLevel12 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_12);
        imgbtnLevel12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(12);
            }
        });
        imgbtnLevel13 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_13);
        imgbtnLevel13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(13);
            }
        });
        imgbtnLevel14 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_14);
        imgbtnLevel14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(14);
            }
        });
        imgbtnLevel15 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_15);
        imgbtnLevel15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(15);
            }
        });
        imgbtnLevel16 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_16);
        imgbtnLevel16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(16);
            }
        });
        imgbtnLevel17 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_17);
        imgbtnLevel17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(17);
            }
        });
        imgbtnLevel18 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_18);
        imgbtnLevel18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(18);
            }
        });
        imgbtnLevel19 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_19);
        imgbtnLevel19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(19);
            }
        });
        imgbtnLevel20 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_20);
        imgbtnLevel20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(20);
            }
        });
        imgbtnLevel21 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_21);
        imgbtnLevel21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(21);
            }
        });
        imgbtnLevel22 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_22);
        imgbtnLevel22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(22);
            }
        });
        imgbtnLevel23 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_23);
        imgbtnLevel23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(23);
            }
        });
        imgbtnLevel24 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_24);
        imgbtnLevel24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(24);
            }
        });
        imgbtnLevel25 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_25);
        imgbtnLevel25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(25);
            }
        });
        imgbtnLevel26 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_26);
        imgbtnLevel26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(26);
            }
        });
        imgbtnLevel27 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_27);
        imgbtnLevel27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(27);
            }
        });
        imgbtnLevel28 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_28);
        imgbtnLevel28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(28);
            }
        });
        imgbtnLevel29 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_29);
        imgbtnLevel29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(29);
            }
        });
        imgbtnLevel30 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_30);
        imgbtnLevel30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(30);
            }
        });
        imgbtnLevel31 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_31);
        imgbtnLevel31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(31);
            }
        });
        imgbtnLevel32 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_32);
        imgbtnLevel32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(32);
            }
        });
        imgbtnLevel33 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_33);
        imgbtnLevel33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(33);
            }
        });
        imgbtnLevel34 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_34);
        imgbtnLevel34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(34);
            }
        });
        imgbtnLevel35 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_35);
        imgbtnLevel35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(35);
            }
        });
        imgbtnLevel36 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_36);
        imgbtnLevel36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(36);
            }
        });
        imgbtnLevel37 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_37);
        imgbtnLevel37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(37);
            }
        });
        imgbtnLevel38 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_38);
        imgbtnLevel38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(38);
            }
        });
        imgbtnLevel39 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_39);
        imgbtnLevel39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(39);
            }
        });
        imgbtnLevel40 = (ImageView) rootView.findViewById(R.id.imageView_btn_levels_40);
        imgbtnLevel40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelClicked(40);
            }
        });


        //HERE WE ARE ACTIVATING ALL BUTTONS UP TO USER NOW LEVEL
        for (int i = 1 ; i < 41; i++) {
            //First we check if button should be visible
            if (i < intNumberofLevels + 1)
                getButtonNumber(i).setVisibility(View.VISIBLE);
            else
                getButtonNumber(i).setVisibility(View.GONE);

            // Buttons above intNumberofLevels have just been set GONE and still get an image and
            // an enabled state below, but a GONE view cannot be clicked. With premium, the result
            // depends only on the current level. Example with nowLevel 6: buttons 1–5 are
            // completed and enabled, 6 shows play, and 7 and above are locked and disabled.
            if (isPremium) {
                //First we check if button is under now level, if it is we set it as completed, and we make is enable
                if (i < intNowLevel) {
                    getButtonNumber(i).setImageResource(R.drawable.imgbtncompleted);
                    getButtonNumber(i).setEnabled(true);
                }
                else {
                    //else we set it locked and unable -
                    getButtonNumber(i).setImageResource(R.drawable.imgbtnlocked);
                    getButtonNumber(i).setEnabled(false);
                    //Button Play is unlocked when game is not even started
                    if (i == 1 && intNowLevel == 1) {
                        // At nowLevel 1 no button is below the current level, so button 1 needs
                        // the play image here; the nowLevel == i block below then handles it the
                        // same way.
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i).setEnabled(true);
                    }
                }
                // Button when now level is equal to button set it as active
                if (intNowLevel == i) {
                    // A pending advance animation starts from the previous state: the button
                    // before the current one keeps the play image, and the current one shows
                    // locked until animateNextLevel swaps them. Example with nowLevel 6: button 5
                    // shows play and 6 shows locked; about a second later 6 shows play and 5 shows
                    // completed.
                    if (sp.getBoolean("sp_animateNextLevel", false)) {
                        getButtonNumber(i-1).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i-1).setEnabled(true);
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnlocked);
                        // Enabled even while it shows the locked image, so the current level can
                        // already be played during the delay before the swap.
                        getButtonNumber(i).setEnabled(true);

                        // Saved so the delayed animateNextLevel knows which pair of buttons to
                        // change.
                        intAnimateLevelBtn = i;
                        // We set just a bool no precesing (Animate) is needed now.
                        boolAnimateNextLevel = true;

                        SharedPreferences.Editor editor = sp.edit();
                        // Clears the flag tested above now; animateNextLevel clears it again
                        // after the delay.
                        editor.putBoolean("sp_animateNextLevel", false);
                        editor.commit();
                    }else {
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i).setEnabled(true);

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("sp_animateNextLevel", false);
                        editor.commit();
                    }
                }
            }else {
                //First we check if button is under now level, if it is we set it as completed, and we make is enable
                if (i < intNowLevel) {
                    // Without premium, completed levels stay replayable whatever intKeepUnlocked
                    // is.
                    getButtonNumber(i).setImageResource(R.drawable.imgbtncompleted);
                    getButtonNumber(i).setEnabled(true);
                }
                else {
                    // we check if button is above now level but below number of levels to leave unlocked, we make it locked and disable
                    if (i < intKeepUnlocked) {
                        // Levels from the current one up to intKeepUnlocked − 1 stay locked and
                        // disabled until reached. From intKeepUnlocked up, buttons also show
                        // locked, but they become clickable once nowLevel equals intKeepUnlocked,
                        // and a click then opens the premium dialog through levelClicked.
                        // Terminology example with nowLevel 17: buttons 1–16 are completed and
                        // 17–33 are enabled with the locked image.
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnlocked);
                        getButtonNumber(i).setEnabled(false);
                    } else {
                        //if it is higher we set it locked and unable but means game is about to purchase premium
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnlocked);
                        //Except when now level is = keep unlocked, then we set it enable
                        if (intNowLevel == intKeepUnlocked)
                            getButtonNumber(i).setEnabled(true);
                        else
                            getButtonNumber(i).setEnabled(false);
                    }
                    //Button Play is unlocked when game is not even started
                    if (i == 1 && intNowLevel == 1) {
                        // Same first-start case as in the premium branch.
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i).setEnabled(true);
                    }
                }
                // when now level is equal to button check if is player and we make it set as active
                // Also we do not do if if its above levels to keep unlocked
                if (intNowLevel == i && i < intKeepUnlocked) {
                    // The extra i < intKeepUnlocked test keeps the play image off premium levels.
                    // For subjects with intKeepUnlocked 0 this block never runs, so button 1 at
                    // nowLevel 1 is the only one that shows play.
                    Log.i(TAG, "Check for animation pass btns");
                    Log.i(TAG, "sp for animation in levels : " + sp.getBoolean("sp_animateNextLevel", false));
                    if (sp.getBoolean("sp_animateNextLevel", false)) {
                        Log.i(TAG, "Paased for anumation with button No: " + i);
                        getButtonNumber(i-1).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i-1).setEnabled(true);
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnlocked);
                        getButtonNumber(i).setEnabled(true);

                        intAnimateLevelBtn = i;
                        // We set just a bool no precesing (Animate) is needed now.
                        boolAnimateNextLevel = true;

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("sp_animateNextLevel", false);
                        editor.commit();
                    }else {
                        // This path does not write the stored flag; animateNextLevel writes false
                        // after its delay whether or not an animation ran.
                        getButtonNumber(i).setImageResource(R.drawable.imgbtnplay);
                        getButtonNumber(i).setEnabled(true);
                    }
                }
            }
        }
    }


    /**
     * Runs once, about a second after the first layout. If buttonsSetUp recorded a pending
     * advance, it shows play on the recorded level and completed on the level before it. Only
     * images change here, because buttonsSetUp already enabled both buttons.
     */
    private void animateNextLevel(){
        Log.i(TAG,"animate level bool: " + boolAnimateNextLevel );
        Log.i(TAG,"sp for animation in method : " + sp.getBoolean("sp_animateNextLevel", false));
        if (boolAnimateNextLevel) {
            Log.i(TAG,"animate level method: " + intAnimateLevelBtn );
            // we change bitmap to play
            getButtonNumber(intAnimateLevelBtn).setImageResource(R.drawable.imgbtnplay);
            // We change bitmap to completed
            getButtonNumber(intAnimateLevelBtn-1).setImageResource(R.drawable.imgbtncompleted);
            // We set bool to false, we do not want to repeat this being aevery time the user opens levels.
            boolAnimateNextLevel = false;
        }

        // Written whether or not an animation ran, so the stored flag ends up false once this
        // callback has run.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sp_animateNextLevel", false);
        editor.commit();
    }

    /**
     * Uses the same boundary as buttonsSetUp: without premium, level numbers at or above
     * intKeepUnlocked are paid. For terminology, 16 starts the game and 17 opens the dialog. For
     * the other subjects, where the boundary is 0, every click opens the dialog.
     */
    private void levelClicked(int levelNo) {
        //BUY Premium
        if (!isPremium && levelNo >= intKeepUnlocked) {
            Log.i(TAG, "buy premium");
            FragmentManager fm = getActivity().getFragmentManager();
            // Shown on the activity's fragment manager under the tag "help_frag", so it does not
            // depend on this fragment staying attached.
            new FragPremium().show(fm, "help_frag");
        }else {
            //PLaying level
            SharedPreferences.Editor e = sp.edit();
            // The chosen level is handed over through the shared preference "sp_current_Level".
            // commit returns only after the write, so the key is already stored when "load_game"
            // is posted.
            e.putInt("sp_current_Level", levelNo);
            e.commit();
            sendGeneralNotif("load_game");
        }

    }

    /**
     * Maps 1..40 to the matching field. Any other number, including 0, falls to the default case
     * and returns null, so callers must stay within that range.
     */
    private ImageView getButtonNumber(int buttonNo) {
        ImageView tmpImBtn = null;
        switch (buttonNo){
            case 1: tmpImBtn = imgbtnLevel1;
                break;
            case 2: tmpImBtn = imgbtnLevel2;
                break;
            case 3: tmpImBtn = imgbtnLevel3;
                break;
            case 4: tmpImBtn = imgbtnLevel4;
                break;
            case 5: tmpImBtn = imgbtnLevel5;
                break;
            case 6: tmpImBtn = imgbtnLevel6;
                break;
            case 7: tmpImBtn = imgbtnLevel7;
                break;
            case 8: tmpImBtn = imgbtnLevel8;
                break;
            case 9: tmpImBtn = imgbtnLevel9;
                break;
            case 10: tmpImBtn = imgbtnLevel10;
                break;
            case 11: tmpImBtn = imgbtnLevel11;
                break;
            case 12: tmpImBtn = imgbtnLevel12;
                break;
            case 13: tmpImBtn = imgbtnLevel13;
                break;
            case 14: tmpImBtn = imgbtnLevel14;
                break;
            case 15: tmpImBtn = imgbtnLevel15;
                break;
            case 16: tmpImBtn = imgbtnLevel16;
                break;
            case 17: tmpImBtn = imgbtnLevel17;
                break;
            case 18: tmpImBtn = imgbtnLevel18;
                break;
            case 19: tmpImBtn = imgbtnLevel19;
                break;
            case 20: tmpImBtn = imgbtnLevel20;
                break;
            case 21: tmpImBtn = imgbtnLevel21;
                break;
            case 22: tmpImBtn = imgbtnLevel22;
                break;
            case 23: tmpImBtn = imgbtnLevel23;
                break;
            case 24: tmpImBtn = imgbtnLevel24;
                break;
            case 25: tmpImBtn = imgbtnLevel25;
                break;
            case 26: tmpImBtn = imgbtnLevel26;
                break;
            case 27: tmpImBtn = imgbtnLevel27;
                break;
            case 28: tmpImBtn = imgbtnLevel28;
                break;
            case 29: tmpImBtn = imgbtnLevel29;
                break;
            case 30: tmpImBtn = imgbtnLevel30;
                break;
            case 31: tmpImBtn = imgbtnLevel31;
                break;
            case 32: tmpImBtn = imgbtnLevel32;
                break;
            case 33: tmpImBtn = imgbtnLevel33;
                break;
            case 34: tmpImBtn = imgbtnLevel34;
                break;
            case 35: tmpImBtn = imgbtnLevel35;
                break;
            case 36: tmpImBtn = imgbtnLevel36;
                break;
            case 37: tmpImBtn = imgbtnLevel37;
                break;
            case 38: tmpImBtn = imgbtnLevel38;
                break;
            case 39: tmpImBtn = imgbtnLevel39;
                break;
            case 40: tmpImBtn = imgbtnLevel40;
                break;
            default:
                break;
        }
        return tmpImBtn;
    }

    /**
     * generalNotifEvent is built through a NotificationEvents instance with GeneralNotif.new, the
     * Java syntax for creating an inner (non-static) class. The event is then posted to the
     * default bus for any subscriber of that type.
     */
    private void sendGeneralNotif(String type) {
        NotificationEvents GeneralNotif = new NotificationEvents();
        NotificationEvents.generalNotifEvent generalNtofis =  GeneralNotif.new generalNotifEvent(type);
        bus.post(generalNtofis);
    }
}
