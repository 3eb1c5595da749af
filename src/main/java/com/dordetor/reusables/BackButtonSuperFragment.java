package com.dordetor.reusables;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dordetor.BaseActivity;
import com.dordetor.R;
import com.dordetor.SlidingLayout.SlidingMenu;
import com.norratec.communicationHandler.DataAccessManager;

public class BackButtonSuperFragment extends Fragment {

	public TextView tvHeading;
	public LinearLayout ivBack;
	public NetworkImageView profileImage;
	LayoutInflater inflater;
	ActionBar actionBar;
	View topBar;
	public ProgressDialog _progressDialog;
	public static boolean isUnsavedChanges = false;

	/**
	 * The header is built here, so subclasses can use tvHeading and profileImage right after
	 * super.onStart().
	 */
	@Override
	public void onStart() {
		super.onStart();
		initComponents();
	}

	public static boolean ISINBACK = false;

	/**
	 * ISINBACK is true only while a fragment of this type is attached.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ISINBACK = true;
	}

	/**
	 * The dialog is created once and reused. It cannot be cancelled by the user.
	 */
	public void showProgressDialog() {
		if (_progressDialog == null) {
			_progressDialog = new ProgressDialog(getActivity());
			_progressDialog.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
			_progressDialog.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
			_progressDialog.setCancelable(false);
			_progressDialog.setIndeterminate(true);
		}
		_progressDialog.show();
	}

	public void hideProgressDialog() {
		if (_progressDialog != null && _progressDialog.isShowing()) _progressDialog.dismiss();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		ISINBACK = false;
	}

	private void initComponents() {

		// The sliding menu can't be swiped open on a back screen. AvtarActivity hosts one without
		// a sliding menu.
		if (BaseActivity.sm != null)
			BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		actionBar = getActivity().getActionBar();
		inflater = getActivity().getLayoutInflater();
		topBar = inflater.inflate(R.layout.backbuttonlayout, null);
		tvHeading = (TextView) topBar.findViewById(R.id.heading);
		ivBack = (LinearLayout) topBar.findViewById(R.id.back);
		profileImage = (NetworkImageView) topBar
				.findViewById(R.id.backbuttonlayout_iv_profile);

		// The back control and the heading both go back; subclasses may replace these listeners.
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		tvHeading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goBack();
			}
		});

		// The custom header replaces the home button, title and logo.
		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.top_menubar));
		actionBar.setCustomView(topBar);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	/**
	 * Swiping the sliding menu is allowed again, then the previous screen is shown.
	 */
	private void goBack() {
		if (BaseActivity.sm != null)
			BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getFragmentManager().popBackStack();
	}

	/**
	 * Language is applied to the header separately, because the header is not part of getView().
	 */
	@Override
	public void onResume() {
		super.onResume();
		SmartSuperSuperActivity.changeLang(getView());
		SmartSuperSuperActivity.changeLang(topBar);
	}
}
