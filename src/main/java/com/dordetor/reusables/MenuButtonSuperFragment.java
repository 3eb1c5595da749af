/*
 * Base fragment that, on each start, replaces the activity's action bar with a custom top bar
 * whose menu, back, heading and notification views toggle the shared sliding menu in
 * BaseActivity.sm. It keeps static state shared by all instances: the current activity, an
 * ISINMENU flag, and the notification badge view that the static RefreshNoti fills from three
 * request counts. Subclasses also get a reusable, non-cancelable progress dialog. onStart must run
 * before RefreshNoti, because it sets the activity and badge view that RefreshNoti reads.
 */
package com.dordetor.reusables;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordetor.BaseActivity;
import com.dordetor.MainApplicationActivity;
import com.dordetor.R;
import com.dordetor.SlideMenu;
import com.dordetor.SlidingLayout.SlidingMenu;
import com.norratec.communicationHandler.DataAccessManager;

public class MenuButtonSuperFragment extends Fragment {

	LinearLayout linMenu, ivBackMenu;
	public TextView tvHeading;
	public TextView tvHeadingRight;
	LayoutInflater inflater;
	ImageButton ivback;
	ImageView ivNotification;
	ActionBar actionBar;
	View topBar;
	public ProgressDialog _progressDialog;
	/**
	 * Static so the static RefreshNoti can reach it; each onStart overwrites it with the newest
	 * top bar's badge.
	 */
	public static TextView tvNotiCommon = null;

	@Override
	public void onStart() {
		super.onStart();
		// The static activity is set before initComponents, which calls RefreshNoti, and
		// RefreshNoti reads it.
		MainApplicationActivity.sharedContext = getActivity();
		activity = getActivity();

		initComponents();
	}

	/**
	 * Set on attach and cleared on detach; it is one flag for all instances, so any one detaching
	 * clears it.
	 */
	public static boolean ISINMENU = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ISINMENU = true;
	}

	public void showProgressDialog() {
		// Built once per fragment and reused afterwards; the title and message pass through
		// DataAccessManager.getLocalizedLang.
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
		// Does nothing when the dialog was never created or is not showing.
		if (_progressDialog != null && _progressDialog.isShowing()) _progressDialog.dismiss();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		ISINMENU = false;
	}

	private void initComponents() {

		BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

		inflater = getActivity().getLayoutInflater();

		actionBar = getActivity().getActionBar();
		inflater = getActivity().getLayoutInflater();
		// Inflated without a parent because it becomes the action bar's custom view below.
		topBar = inflater.inflate(R.layout.menubuttonlayout, null);
		linMenu = (LinearLayout) topBar.findViewById(R.id.menu);
		tvHeading = (TextView) topBar.findViewById(R.id.heading);
		ivBackMenu = (LinearLayout) topBar
				.findViewById(R.id.editprofileactionbar_lin_logo_menu);
		ivback = (ImageButton) topBar.findViewById(R.id.ivback);
		tvHeadingRight = (TextView) topBar.findViewById(R.id.headingright);
		ivNotification = (ImageView) topBar
				.findViewById(R.id.menu_notification_common);
		tvNotiCommon = (TextView) topBar.findViewById(R.id.tvNotiCommon);
		// Errors from RefreshNoti are swallowed so the rest of the top bar setup still runs.
		try {
			RefreshNoti();
		} catch (Exception e) {
		}
		ivNotification.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Before the menu opens, the notifications section is expanded and its arrow
				// turned 90 degrees, but only when the section exists and is hidden.
				if (SlideMenu.linNotificationsExpandable != null
						&& SlideMenu.linNotificationsExpandable.getVisibility() == View.GONE) {
					SlideMenu.linNotificationsExpandable
							.setVisibility(View.VISIBLE);
					SlideMenu.ivNotificationArrow.setRotation(90f);
				}
				BaseActivity.sm.toggle();
			}
		});

		linMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				BaseActivity.sm.toggle();
			}
		});
		ivBackMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseActivity.sm.toggle();
			}
		});
		ivback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.sm.toggle();
			}
		});
		tvHeading.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BaseActivity.sm.toggle();
			}
		});

		// Only the custom top bar is shown; the home icon, title, logo and up arrow are turned
		// off.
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

	public static Activity activity;

	@Override
	public void onResume() {
		super.onResume();
		// Re-applies the language to both the fragment's content and the top bar on each resume.
		SmartSuperSuperActivity.changeLang(getView());
		SmartSuperSuperActivity.changeLang(topBar);
	}

	/**
	 * Reads the static activity outside the runnable's try block, so onStart must have set it
	 * first.
	 */
	public static void RefreshNoti() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ProgressDialog progress = null;
				try {

					progress = new ProgressDialog(activity);
					progress.setTitle(DataAccessManager
                            .getLocalizedLang(activity.getResources()
                                    .getString(R.string.processing)));
					progress.setMessage(DataAccessManager
                            .getLocalizedLang(activity.getResources()
                                    .getString(R.string.pleasewait)));
					progress.setCancelable(false);
					progress.setIndeterminate(true);
					progress.show();
					// The counts arrive as strings; a non-numeric one throws and is caught below,
					// leaving the badge unchanged.
					int cntChatRequest = Integer
							.parseInt(DataAccessManager
									.getChatRequestCount(MainApplicationActivity.sharedContext));
					int cntPrivateFolderAccessRequest = Integer
							.parseInt(DataAccessManager
									.getPrivateFolderAccessCount(MainApplicationActivity.sharedContext));
					int cntWhoLikesRequest = Integer
							.parseInt(DataAccessManager
									.getWhoLikesYouCount(MainApplicationActivity.sharedContext));
					int totNot = cntChatRequest + cntPrivateFolderAccessRequest
							+ cntWhoLikesRequest;
					// Counts of 2, 0 and 3 show "5"; a total of 0 hides the badge.
					if (totNot == 0)
						tvNotiCommon.setVisibility(View.GONE);
					else {
						tvNotiCommon.setText(totNot + "");
						tvNotiCommon.setVisibility(View.VISIBLE);
					}
					progress.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// The progress dialog is dismissed even when counting fails.
					if (progress != null && progress.isShowing())
						progress.dismiss();
				}
			}
		});
	}
}
