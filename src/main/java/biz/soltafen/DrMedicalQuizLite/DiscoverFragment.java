package biz.soltafen.DrMedicalQuizLite;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import biz.soltafen.DrMedicalQuizLite.helpers.NotificationEvents;

import de.greenrobot.event.EventBus;

/**
 * Shows the maker's other apps; back returns to the main menu.
 */
public class DiscoverFragment extends Fragment {

    View rootView;
    private LinearLayout LLBtnBack;
    private EventBus bus = EventBus.getDefault();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The fragment manager adds the view to the container itself, so it must not be attached
        // here as well.
        rootView = inflater.inflate(R.layout.fragment_discover, container, false);

        LLBtnBack = (LinearLayout) rootView.findViewById(R.id.linearLayout_levels_menu_btn_back);
        LLBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity matches this exact string to go back to a new MainFragment.
                sendGeneralNotif("To_main_menu");
            }
        });

        return rootView;
    }

    private void sendGeneralNotif(String type) {

        NotificationEvents GeneralNotif = new NotificationEvents();
        // generalNotifEvent is an inner class, so it needs an enclosing NotificationEvents
        // instance to be created.
        NotificationEvents.generalNotifEvent generalNtofis = GeneralNotif.new generalNotifEvent(type);
        // Only subscribers registered on the default bus get it; MainActivity is registered only
        // between onStart and onStop.
        bus.post(generalNtofis);
    }
}
