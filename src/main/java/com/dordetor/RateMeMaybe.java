package com.dordetor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * Asks the user to rate the app once it has been used often and long enough. run() counts a use
 * and shows the dialog when the prompt minimums are reached. "Rate" opens the store page and,
 * like "no thanks", stops further prompts; "remind me later" starts the counting again with the
 * minimums for the next prompt. The additional listener hears each answer.
 */
public class RateMeMaybe {

	private static final String PREF_NAME = "rate_me_maybe";
	private static final String KEY_LAUNCHES = "launches";
	private static final String KEY_SINCE = "since";
	private static final String KEY_PROMPTED = "prompted";
	private static final String KEY_DONT_SHOW_AGAIN = "dont_show_again";
	private static final long DAY = 24L * 60 * 60 * 1000;

	/**
	 * The three answers of the dialog.
	 */
	public interface OnRMMUserChoiceListener {
		void handlePositive();

		void handleNeutral();

		void handleNegative();
	}

	private FragmentActivity mActivity;
	private OnRMMUserChoiceListener mListener;
	private int mMinLaunchesUntilInitialPrompt, mMinDaysUntilInitialPrompt, mMinLaunchesUntilNextPrompt, mMinDaysUntilNextPrompt;
	private boolean mRunWithoutPlayStore = false;
	private String mDialogTitle = "", mDialogMessage = "", mPositiveBtn = "", mNegativeBtn = "", mNeutralBtn = "";

	public RateMeMaybe(FragmentActivity activity) {
		mActivity = activity;
	}

	/**
	 * Forgets the counts and answers stored so far.
	 */
	public static void resetData(FragmentActivity activity) {
		activity.getSharedPreferences(PREF_NAME, 0).edit().clear().commit();
	}

	public void setPromptMinimums(int minLaunchesUntilInitialPrompt, int minDaysUntilInitialPrompt,
			int minLaunchesUntilNextPrompt, int minDaysUntilNextPrompt) {
		mMinLaunchesUntilInitialPrompt = minLaunchesUntilInitialPrompt;
		mMinDaysUntilInitialPrompt = minDaysUntilInitialPrompt;
		mMinLaunchesUntilNextPrompt = minLaunchesUntilNextPrompt;
		mMinDaysUntilNextPrompt = minDaysUntilNextPrompt;
	}

	public void setRunWithoutPlayStore(boolean runWithoutPlayStore) {
		mRunWithoutPlayStore = runWithoutPlayStore;
	}

	public void setAdditionalListener(OnRMMUserChoiceListener listener) {
		mListener = listener;
	}

	public void setDialogMessage(String message) {
		mDialogMessage = message;
	}

	public void setDialogTitle(String title) {
		mDialogTitle = title;
	}

	public void setPositiveBtn(String text) {
		mPositiveBtn = text;
	}

	public void setNegativeBtn(String text) {
		mNegativeBtn = text;
	}

	public void setNeutralBtn(String text) {
		mNeutralBtn = text;
	}

	/**
	 * Counts this use and shows the dialog once the minimums for the first (or, after "remind
	 * me later", the next) prompt are met. Nothing is shown after "rate" or "no thanks", nor
	 * where no store app can open the page unless setRunWithoutPlayStore(true).
	 */
	public void run() {
		SharedPreferences prefs = mActivity.getSharedPreferences(PREF_NAME, 0);
		if (prefs.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
			return;
		}
		if (!mRunWithoutPlayStore && storeIntent().resolveActivity(mActivity.getPackageManager()) == null) {
			return;
		}
		long now = System.currentTimeMillis();
		int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
		long since = prefs.getLong(KEY_SINCE, now);
		prefs.edit().putInt(KEY_LAUNCHES, launches).putLong(KEY_SINCE, since).commit();
		boolean prompted = prefs.getBoolean(KEY_PROMPTED, false);
		int minLaunches = prompted ? mMinLaunchesUntilNextPrompt : mMinLaunchesUntilInitialPrompt;
		int minDays = prompted ? mMinDaysUntilNextPrompt : mMinDaysUntilInitialPrompt;
		if (launches >= minLaunches && now - since >= minDays * DAY) {
			showDialog();
		}
	}

	private Intent storeIntent() {
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
	}

	private void showDialog() {
		final SharedPreferences prefs = mActivity.getSharedPreferences(PREF_NAME, 0);
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(mDialogTitle);
		builder.setMessage(mDialogMessage);
		builder.setPositiveButton(mPositiveBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
				Intent intent = storeIntent();
				if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
					mActivity.startActivity(intent);
				}
				if (mListener != null) {
					mListener.handlePositive();
				}
			}
		});
		builder.setNeutralButton(mNeutralBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Counting starts again, now towards the next prompt.
				prefs.edit().putBoolean(KEY_PROMPTED, true).putInt(KEY_LAUNCHES, 0)
						.putLong(KEY_SINCE, System.currentTimeMillis()).commit();
				if (mListener != null) {
					mListener.handleNeutral();
				}
			}
		});
		builder.setNegativeButton(mNegativeBtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).commit();
				if (mListener != null) {
					mListener.handleNegative();
				}
			}
		});
		builder.show();
	}
}
