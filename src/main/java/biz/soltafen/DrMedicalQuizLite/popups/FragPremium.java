package biz.soltafen.DrMedicalQuizLite.popups;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.vending.billing.BillingStandIn;

import biz.soltafen.DrMedicalQuizLite.R;
import biz.soltafen.DrMedicalQuizLite.realmModels.RealmCore;

/**
 * Premium popup: the buy button asks the billing service for premium and stores a paid answer,
 * then makes the screen behind it again so that it reads the new state.
 */
public class FragPremium extends DialogFragment {

	ImageView IVBuy, IVClose;

	/**
	 * The framework recreates fragments through this no-argument constructor.
	 */
	public FragPremium() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_premium, container);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		IVBuy = (ImageView)view.findViewById(R.id.imageView_premium_btn_buy);
		IVBuy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (BillingStandIn.purchase("premium")) {
					// Stored before the screen is rebuilt below, so the rebuilt screen already
					// reads premium.
					new RealmCore(getActivity()).updateSettingsPremium(true);
					Toast.makeText(getActivity(), "Premium unlocked, enjoy every level!", Toast.LENGTH_SHORT).show();
					getDialog().dismiss();
					// Needs a screen in fragment_container.
					Fragment shown = getFragmentManager().findFragmentById(R.id.fragment_container);
					// Two separate transactions, run at once: the detach drops the screen's view
					// and the attach builds it again through onCreateView, on the same fragment.
					getFragmentManager().beginTransaction().detach(shown).commitNow();
					getFragmentManager().beginTransaction().attach(shown).commitNow();
				} else {
					Toast.makeText(getActivity(), "The purchase was not completed.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		IVClose = (ImageView)view.findViewById(R.id.imageView3);
		IVClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});

		return view;
	}
}
