package biz.soltafen.DrMedicalQuizLite.popups;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import biz.soltafen.DrMedicalQuizLite.R;

/**
 * Help popup: shows the help page shipped in assets; the close text dismisses it.
 */
public class FragHelp extends DialogFragment {

	WebView WVHelp;
	TextView TVClose;

	/**
	 * The framework recreates fragments through this no-argument constructor.
	 */
	public FragHelp() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate because the style has to be in place before the dialog is built.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.MY_DIALOG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A DialogFragment gets a null container, so this just returns the inflated view.
		View view = inflater.inflate(R.layout.frag_help, container);
		// Has to come before the dialog's content is set, which DialogFragment does after
		// onCreateView.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		WVHelp = (WebView)view.findViewById(R.id.webView_help);
		WVHelp.loadUrl("file:///android_asset/help.html");

		TVClose = (TextView)view.findViewById(R.id.textView_help_close);
		TVClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});

		return view;
	}
}
