/*
 * Game-category menu that records which of five categories the user picks and asks for the next
 * screen through EventBus. Each time its view is created, it writes false to "sp_animateNextLevel"
 * in the shared "MEDICAL_PREFERENCES" file. Each category image stores its number (1 to 5) under
 * "sp_game_type" and then posts "To_Levels". The back button posts "To_main_menu". After the first
 * layout, the scroll view fades toward full opacity. The fragment only posts to the bus and never
 * registers, so it receives no events.
 */
package biz.soltafen.DrMedicalQuizLite;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;

import de.greenrobot.event.EventBus;

public class MenuGamesFragment extends Fragment {

    View rootView;

    private LinearLayout LLGameMenuBtnBack;

    SharedPreferences sp;

    ImageView imgGameLogo, btnImgTerminology, btnImgEmbryology,
            btnImgMicrobiology, btnImgPhysiology, btnImgHistology;

    ScrollView scrollViewGame;

    private EventBus bus = EventBus.getDefault();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_game_menu, container, false);

        // Same preferences file as MainFragment; whoever handles "To_Levels" can read the choice
        // from here.
        sp = getActivity().getSharedPreferences("MEDICAL_PREFERENCES",
                Context.MODE_PRIVATE);

        // Reset every time this view is created, so a true value written elsewhere does not carry
        // over into a new visit to this menu.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("sp_animateNextLevel", false);
        editor.commit();

        imgGameLogo = (ImageView) rootView.findViewById(R.id.imageView_game_logo);
        LLGameMenuBtnBack = (LinearLayout) rootView.findViewById(R.id.linearLayout_game_menu_btn_back);
        LLGameMenuBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only posts the request; the actual switch back to the main menu is done by
                // whichever subscriber handles "To_main_menu".
                sendGeneralNotif("To_main_menu");
            }
        });

        btnImgTerminology = (ImageView) rootView.findViewById(R.id.imageView_GameMenu_terminology);
        // Category numbers used in sp_game_type: terminology 1, embryology 2, microbiology 3,
        // physiology 4, histology 5.
        btnImgTerminology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commit writes synchronously, so the new game type is stored before "To_Levels"
                // is posted and a handler reading it right away sees the new value.
                SharedPreferences.Editor e = sp.edit();
                e.putInt("sp_game_type", 1);
                e.commit();

                sendGeneralNotif("To_Levels");
            }
        });

        btnImgEmbryology = (ImageView) rootView.findViewById(R.id.imageView_GameMenu_embryology);
        btnImgEmbryology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor e = sp.edit();
                e.putInt("sp_game_type", 2);
                e.commit();

                sendGeneralNotif("To_Levels");
            }
        });

        btnImgMicrobiology = (ImageView) rootView.findViewById(R.id.imageView_GameMenu_microbiology);
        btnImgMicrobiology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor e = sp.edit();
                e.putInt("sp_game_type", 3);
                e.commit();

                sendGeneralNotif("To_Levels");
            }
        });

        btnImgPhysiology = (ImageView) rootView.findViewById(R.id.imageView_GameMenu_physiology);
        btnImgPhysiology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor e = sp.edit();
                e.putInt("sp_game_type", 4);
                e.commit();

                sendGeneralNotif("To_Levels");
            }
        });

        btnImgHistology = (ImageView) rootView.findViewById(R.id.imageView_GameMenu_histology);
        btnImgHistology.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor e = sp.edit();
                e.putInt("sp_game_type", 5);
                e.commit();

                sendGeneralNotif("To_Levels");
            }
        });

        scrollViewGame = (ScrollView) rootView.findViewById(R.id.scrollView_game);

        // Waits for the first layout so the fade starts once the views are in place rather than
        // during inflation.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removed before animating so later layout passes do not restart the fade.
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        animateScrollViewStart();

                    }
                }
        );

        return rootView;
    }

    /**
     * Animates alpha from its current value up to 1 over 1000 ms; if the scroll view is already
     * fully opaque, nothing visible changes.
     */
    private void animateScrollViewStart() {

        scrollViewGame.animate().alpha(1f).setDuration(1000);

    }

    /**
     * Same event-wrapping helper as in MainFragment, posting to the shared default bus.
     */
    private void sendGeneralNotif(String type) {

        NotificationEvents GeneralNotif = new NotificationEvents();
        NotificationEvents.generalNotifEvent generalNtofis =
                GeneralNotif.new generalNotifEvent(type);
        bus.post(generalNtofis);
    }

}
