/*
 * The app's slide-out navigation menu: a fragment that inflates the menu layout, binds its rows in
 * onStart and swaps the main content frame to the screen a row names. Most views, the context and
 * the host activity sit in static fields, so the static helpers RefreshMainSubNoti and
 * setSliderData can refresh the header and the count badges from outside the fragment once
 * onCreateView and onStart have filled those fields. Logout runs in three steps: a confirm dialog,
 * then a web-service call whose success comes back through successCBwithMethod, then an AsyncTask
 * that disconnects XMPP, clears stored data and restarts at the landing screen. The fragment also
 * registers itself as the shared XMPP callback and shows an alert when XMPP reports a failure.
 */
package com.dordetor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;

import org.json.JSONObject;

public class SlideMenu extends Fragment implements ConnectToXmpp.XMPPResponse,
		CommunicationHandler.CommunicationHandlerCallBack, View.OnClickListener {

	/**
	 * Set in onCreateView and used by RefreshMainSubNoti to reach the UI thread; while it is still
	 * null, that call throws a NullPointerException.
	 */
	public static Activity activity;
	/**
	 * Set in initComponents; setSliderData reads it for resources and the stored mobile number.
	 */
	static Context context;
	View view;
	ViewGroup mContainer;
	LinearLayout linIAmFeelingLucky, linHotOrNot, linAdvertise, linMessagesFromChili69, linGiftStore, linSubscription,
			linLogout, linMyreferal;
	/**
	 * Public and static so code outside the fragment can reach the panel; it stays null until
	 * initComponents runs.
	 */
	public static LinearLayout linNotificationsExpandable = null;
	RelativeLayout relDetails, relMyAccount, relNotifications, relPrivateFolderAccess, relChatRequest, relWhoLikesYou,
			relMessages, relAboutUs;
	static CircularNetworkImageView ivProfileImage;
	public static ImageView ivNotificationArrow;
	static TextView tvDisplayName, tvAge;
	public static TextView tvPrivatePhotoCount = null, idmenureferal;
	public static TextView tvChatRequestCount = null;
	public static TextView tvWhoLikedYouCount;
	public static TextView tvMessagesCount = null;
	ConnectToXmpp connectToXmpp;
	/**
	 * Set to true at the start of each click whose host is MainApplicationActivity; nothing here
	 * sets it back to false.
	 */
	public static boolean isMenuClikced = false;
	/**
	 * Holds the content fragment this menu last placed in content_frame, so the next menu choice
	 * can remove it before replacing.
	 */
	static Fragment currentFragment;
	Intent intent;
	LinearLayout linParentScroll;

	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.slidemenu, container, false);
		mContainer = container;
		// Stored statically before any view is bound, so later static refreshes can post to this
		// activity's UI thread.
		activity = getActivity();
		// A new main screen (after log out and sign in) has none of the old screen's fragments.
		currentFragment = null;
		return view;
	}

	/**
	 * Re-reads the three stored counts and updates their badges on the UI thread, hiding a badge
	 * at zero and showing the number otherwise. Each count has its own try block, so one value
	 * that fails to parse leaves only its own badge untouched while the others still update.
	 */
	public static void RefreshMainSubNoti() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Counts are stored as strings: "0" hides the badge and "3" shows it with the
					// text 3.
					int cntPrivateFolderAccessRequest = Integer.parseInt(DataAccessManager
							.getPrivateFolderAccessCount(MainApplicationActivity.sharedContext));
					if (cntPrivateFolderAccessRequest == 0) {
						tvPrivatePhotoCount.setVisibility(View.GONE);
					} else {
						tvPrivatePhotoCount.setVisibility(View.VISIBLE);
						// The int is turned into a String because setText with an int argument
						// would be read as a string resource id.
						tvPrivatePhotoCount.setText(cntPrivateFolderAccessRequest + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					int cntChatRequest = Integer.parseInt(DataAccessManager
							.getChatRequestCount(MainApplicationActivity.sharedContext));
					if (cntChatRequest == 0) {
						tvChatRequestCount.setVisibility(View.GONE);
					} else {
						tvChatRequestCount.setVisibility(View.VISIBLE);
						tvChatRequestCount.setText(cntChatRequest + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					int cntWhoLikesRequest = Integer.parseInt(DataAccessManager
							.getWhoLikesYouCount(MainApplicationActivity.sharedContext));
					if (cntWhoLikesRequest == 0) {
						tvWhoLikedYouCount.setVisibility(View.GONE);
					} else {
						tvWhoLikedYouCount.setVisibility(View.VISIBLE);
						tvWhoLikedYouCount.setText(cntWhoLikesRequest + "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Runs each time the fragment starts, so views, the progress dialog and listeners are rebuilt
	 * every time. The order matters: views must be found before prepareView fills them and before
	 * listeners are attached. An exception in any step is logged and skips the steps after it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (progress != null && progress.isShowing()) {
				progress.hide();
			}
		}
	}

	ProgressDialog progress;

	/**
	 * Binds every view field from the inflated layout and registers this fragment as the callback
	 * on the shared ConnectToXmpp instance.
	 */
	private void initComponents() {
		context = getActivity();
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		connectToXmpp.setCallBack(this);

		// Built without a cancel option and with no fixed progress; only the logout task shows it.
		progress = new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		inflater = getActivity().getLayoutInflater();

		relDetails = (RelativeLayout) view.findViewById(R.id.slidemenu_detail);

		relAboutUs = (RelativeLayout) view.findViewById(R.id.slidemenu_rel_about);
		relMyAccount = (RelativeLayout) view.findViewById(R.id.slidemenu_rel_myaccount);
		relNotifications = (RelativeLayout) view.findViewById(R.id.myaccount_rel_notifications);
		linNotificationsExpandable = (LinearLayout) view.findViewById(R.id.myaccount_lin_notificationsexpandable);
		linIAmFeelingLucky = (LinearLayout) view.findViewById(R.id.slidemenu_lin_iamfeelinglucky);
		linHotOrNot = (LinearLayout) view.findViewById(R.id.slidemenu_lin_hotornot);
		linAdvertise = (LinearLayout) view.findViewById(R.id.slidemenu_lin_advertiseyourbusiness);
		linMessagesFromChili69 = (LinearLayout) view.findViewById(R.id.slidemenu_lin_messagefromchili69);
		linGiftStore = (LinearLayout) view.findViewById(R.id.slidemenu_lin_giftstore);
		linSubscription = (LinearLayout) view.findViewById(R.id.slidemenu_lin_subrcription);
		linMyreferal = (LinearLayout) view.findViewById(R.id.slidemenu_lin_myreferral);
		linLogout = (LinearLayout) view.findViewById(R.id.slidemenu_lin_logout);

		ivProfileImage = (CircularNetworkImageView) view.findViewById(R.id.slidemenu_niv_profileimage);
		ivNotificationArrow = (ImageView) view.findViewById(R.id.myaccount_iv_arrownotifications);

		tvAge = (TextView) view.findViewById(R.id.slidemenu_tv_age);
		tvDisplayName = (TextView) view.findViewById(R.id.slidemenu_tv_displayname);

		tvPrivatePhotoCount = (TextView) view.findViewById(R.id.myaccount_tv_countprivatephoto);
		tvChatRequestCount = (TextView) view.findViewById(R.id.myaccount_tv_countchatrequest);
		tvWhoLikedYouCount = (TextView) view.findViewById(R.id.myaccount_tv_countwholikedyou);
		idmenureferal = (TextView) view.findViewById(R.id.idmenureferal);
		tvMessagesCount = (TextView) view.findViewById(R.id.myaccount_tv_countmessages);
		relPrivateFolderAccess = (RelativeLayout) view.findViewById(R.id.myaccount_lin_privatefolderaccess);
		relChatRequest = (RelativeLayout) view.findViewById(R.id.myaccount_lin_chatrequest);
		relWhoLikesYou = (RelativeLayout) view.findViewById(R.id.myaccount_lin_wholikedyou);
		relMessages = (RelativeLayout) view.findViewById(R.id.myaccount_lin_messages);
		// The messages row starts hidden, and its count text is always set to the literal "0" in
		// this class.
		relMessages.setVisibility(View.GONE);

		linParentScroll = (LinearLayout) view.findViewById(R.id.linParentScroll);

	}

	/**
	 * Fills the header and the counts, then passes the view to changeLang.
	 */
	private void prepareView() {
		setSliderData();
		SmartSuperActivity.changeLang(getView());
	}

	/**
	 * Shows a dialog telling the user that this section is still in progress.
	 */
	public void showDialogWithMessage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.sectioninprogress)));
		builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.show();
	}

	/**
	 * Every row sends its taps to onClick(View), which dispatches by view id. The header area
	 * instead gets its own listener that opens the profile editor.
	 */
	private void setActionListener() {
		relPrivateFolderAccess.setOnClickListener(this);
		relChatRequest.setOnClickListener(this);
		relWhoLikesYou.setOnClickListener(this);
		relNotifications.setOnClickListener(this);
		linNotificationsExpandable.setOnClickListener(this);
		linIAmFeelingLucky.setOnClickListener(this);
		linHotOrNot.setOnClickListener(this);
		linAdvertise.setOnClickListener(this);
		linMessagesFromChili69.setOnClickListener(this);
		linGiftStore.setOnClickListener(this);
		linSubscription.setOnClickListener(this);
		linMyreferal.setOnClickListener(this);
		linLogout.setOnClickListener(this);
		relAboutUs.setOnClickListener(this);
		relMyAccount.setOnClickListener(this);
		relDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The profile editor gets the argument screen=myaccount. Unlike the menu rows, its
				// transaction is tagged "edit" and added to the back stack, so Back returns to the
				// earlier content, and the previous currentFragment is not removed first.
				currentFragment = new EditProfile();
				Bundle b = new Bundle();
				b.putString("screen", "myaccount");
				currentFragment.setArguments(b);
				Const.showPrivateButton = true;
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, currentFragment, "edit").addToBackStack(null).commit();
				BaseActivity.sm.toggle();
			}
		});
	}

	/**
	 * When the host is MainApplicationActivity, onBottomMenuClicked(false) is asked first, and a
	 * true result ends handling. Fragment rows then close the menu and swap the content.
	 * Subscription and referral start activities, advertise and gift store only show an
	 * in-progress message, logout asks for confirmation, and notifications expands or collapses
	 * its panel. Ids not listed do nothing further.
	 */
	@Override
	public void onClick(final View v) {
		if (getActivity() != null && getActivity() instanceof MainApplicationActivity) {
			isMenuClikced = true;
			MainApplicationActivity act = (MainApplicationActivity) getActivity();
			if (act.onBottomMenuClicked(false)) {
				return;
			}
		}

		int viewId = v.getId();

		if (!SmartSuperActivity.isPremium()) {
			if (viewId == R.id.slidemenu_lin_iamfeelinglucky) {

				SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
				return;
			}
		}
		if (viewId == R.id.slidemenu_rel_myaccount) {
			BaseActivity.sm.toggle();
			// currentFragment is static, reset for each new menu. The previous fragment is
			// removed before the new one replaces content_frame, in two separate commits.
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new MyAccount();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();

		} else if (viewId == R.id.slidemenu_rel_about) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new AboutChili69();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.slidemenu_lin_hotornot) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new HotOrNot();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.slidemenu_lin_iamfeelinglucky) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new IAmFeelingLucky();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.slidemenu_lin_advertiseyourbusiness) {

			// The menu is not toggled here, so it stays open behind the dialog.
			showDialogWithMessage();
		} else if (viewId == R.id.slidemenu_lin_messagefromchili69) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new MessagesFromChili69();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.slidemenu_lin_giftstore) {
			SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.sectioninprogress));
		} else if (viewId == R.id.slidemenu_lin_subrcription) {
			// An activity starts on top, and currentFragment is left as it was.
			BaseActivity.sm.toggle();
			Intent i = new Intent(getActivity(), PremiumFeatures.class);
			startActivity(i);

		} else if (viewId == R.id.slidemenu_lin_myreferral) {
			BaseActivity.sm.toggle();
			Intent i = new Intent(getActivity(), MyReferal.class);
			startActivity(i);
		} else if (viewId == R.id.slidemenu_lin_logout) {
			// The menu closes before the confirm dialog; Cancel only dismisses the dialog, so the
			// user stays logged in.
			BaseActivity.sm.toggle();
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.areyousuretologout)));
			builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// OK asks the server to remove the authentication data, with this
							// fragment as the callback. Local logout happens only later, when
							// successCBwithMethod sees a success status.
							CommunicationHandler
									.getInstance(SlideMenu.this, getActivity())
									.CallWSForRemoveAuthenticationData("removeUserAuthenticationData").showProgress();
						}
					});

			builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});

			builder.show();

		} else if (viewId == R.id.myaccount_rel_notifications) {
			Log.i("Visibility", linNotificationsExpandable.getVisibility() + "");
			// Toggles the panel: visible becomes gone with the arrow at 0 degrees, and gone
			// becomes visible with fresh counts and the arrow at 90 degrees. An INVISIBLE panel
			// matches neither branch and is left as it is.
			if (linNotificationsExpandable.getVisibility() == View.VISIBLE) {
				linNotificationsExpandable.setVisibility(View.GONE);
				ivNotificationArrow.setRotation(0);
			} else if (linNotificationsExpandable.getVisibility() == View.GONE) {
				linNotificationsExpandable.setVisibility(View.VISIBLE);
				// The stored strings are shown as they are, so a zero count reads "0" here,
				// whereas RefreshMainSubNoti hides zero badges.
				tvChatRequestCount.setText(DataAccessManager.getChatRequestCount(getActivity()));
				tvMessagesCount.setText("0");
				tvPrivatePhotoCount.setText(DataAccessManager.getPrivateFolderAccessCount(getActivity()));
				tvWhoLikedYouCount.setText(DataAccessManager.getWhoLikesYouCount(getActivity()));
				ivNotificationArrow.setRotation(90);
			}
			// The height is reset to WRAP_CONTENT on every toggle, so the panel sizes itself to
			// its rows.
			ViewGroup.LayoutParams params = linNotificationsExpandable.getLayoutParams();
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			linNotificationsExpandable.setLayoutParams(params);
		} else if (viewId == R.id.myaccount_lin_privatefolderaccess) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new PrivateFolderAccess();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.myaccount_lin_chatrequest) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new ChatRequest();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		} else if (viewId == R.id.myaccount_lin_wholikedyou) {
			BaseActivity.sm.toggle();
			if (currentFragment != null) {
				getFragmentManager().beginTransaction().remove(currentFragment).commit();
			}
			currentFragment = new WhoLikedYou();
			getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
		}
	}

	/**
	 * onPreExecute shows the progress dialog on the UI thread, doInBackground disconnects XMPP off
	 * the main thread, and onPostExecute clears the stored session and cached data before opening
	 * the landing screen.
	 */
	private void logout() {

		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

			protected void onPreExecute() {
				if (!progress.isShowing()) {
					progress.show();
				}
			};

			@Override
			protected Void doInBackground(Void... params) {
				ConnectToXmpp.disconnect();
				return null;
			}

			protected void onPostExecute(Void result) {
				Intent i = new Intent(getActivity(), Landing.class);
				// These flags make the landing screen the only activity in a new task, so Back
				// cannot return to the logged-in screens.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				// Credentials are kept only when the remember-password value is "true", compared
				// without regard to case, so "TRUE" also keeps them. Any other value clears the
				// password, mobile number and remember flag and sets autologin to "false".
				if (!DataAccessManager.getRememberPassword(getActivity()).equalsIgnoreCase("true")) {
					DataAccessManager.saveUserPassword(getActivity(), "");
					DataAccessManager.savemobileNumber(getActivity(), "");
					DataAccessManager.saveRememberPassword(getActivity(), "");
					DataAccessManager.saveAutologin(getActivity(), "false");
				}
				// These are cleared whatever the remember setting is; the counts are reset to "0"
				// so the badges start at zero on the next login.
				DataAccessManager.saveDisplayName(getActivity(), "");
				DataAccessManager.saveAgeLocation(getActivity(), "");
				DataAccessManager.saveAuthToken(getActivity(), "");
				DataAccessManager.saveShowPasscodeScreen(getActivity(), "");
				DataAccessManager.saveWhoLikesYouCount(getActivity(), "0");
				DataAccessManager.saveMessagesCount(getActivity(), "0");
				DataAccessManager.savePrivateFolderAccessCount(getActivity(), "0");
				DataAccessManager.saveSeekDistance(getActivity(), "");
				DataAccessManager.savePrivateFolderAccessCount(getActivity(), "0");
				DataAccessManager.saveChatRequestCount(getActivity(), "0");
				DataAccessManager.deletePeopleNearMe();
				DataAccessManager.setGcmId(getActivity(), "");
				DataAccessManager.deleteBlockedUser();
				DataAccessManager.deleteHiddenUser();

				DataAccessManager.deleteXMPPData();
				DataAccessManager.deleteEditProfileData();
				DataAccessManager.deleteAlbumImages();
				DataAccessManager.deleteMessagesData();

				DataAccessManager.deleteMessagesFromChili69();
				DataAccessManager.deleteVisitors();

				DataAccessManager.deleteFilterData();
				DataAccessManager.deletePrivacySettings();
				DataAccessManager.deleteInstagramImages();
				// Marks the app as logged out before it navigates away.
				SmartApplication.isLoggedIn = false;
				// Dismissing the dialog, starting the landing screen and finishing the activity
				// all sit inside this check; initComponents sets progress on each onStart.
				if (progress != null) {
					progress.dismiss();
					startActivity(i);
					getActivity().finish();
				}

			};
		};
		task.execute();
	}

	@Override
	public void loginFailure(String message) {

	}

	@Override
	public void registerFailure(String message) {
	}

	@Override
	public void xmppSuccess() {
		// Nothing happens after detachment; otherwise a runnable with an empty body is posted.
		if (getActivity() == null)
			return;
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
	}

	@Override
	public void xmppFailure(String message) {
		// Posted to the UI thread so the alert can be shown whichever thread delivers the
		// callback. This stays the shared XMPP callback after the menu is detached: then no alert.
		if (getActivity() == null)
			return;
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.servererror));
			}
		});
	}

	@Override
	public void loginSuccess() {
	}

	@Override
	public void registerSuccess() {
	}

	@Override
	public void deleteSuccess() {
	}

	@Override
	public void changePasswordSuccess() {
	}

	@Override
	public void receivedMessage() {
	}

	/**
	 * Only a non-null response to removeUserAuthenticationData whose "status" equals "success",
	 * ignoring case, triggers logout(). For example, {"status":"Success"} logs out and
	 * {"status":"fail"} does nothing. Bad JSON or a missing "status" key makes the JSON calls
	 * throw; the exception is caught and logged, and the user stays logged in.
	 */
	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			try {
				JSONObject jsonObject = new JSONObject(mResponse);
				if (mMethod.equalsIgnoreCase("removeUserAuthenticationData")) {
					if (jsonObject.getString("status").equalsIgnoreCase("success")) {
						logout();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A failed call is ignored here: the session stays as it was and no message is shown.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
	}

	/**
	 * Fills the header from the first cached slide-menu row, but only when its first column
	 * matches the stored mobile number, ignoring case. Column 1 is the display name, column 2 the
	 * age and column 3 an image path. For example, a row of ["555", "Name", "27", "img/a.jpg"]
	 * with the stored number "555" shows 27 followed by the localized yearsold string. An empty
	 * list or a different number shows the anonymous name with the default image. It is static and
	 * relies on the fields bound in initComponents; before that, the resulting exception is caught
	 * and logged.
	 */
	public static void setSliderData() {
		try {
			List<List<String>> list = DataAccessManager.getSlideMenuData();
			if (!list.isEmpty()) {
				// Cached data left from a different mobile number falls into the anonymous branch
				// instead of showing that user's details.
				if (list.get(0).get(0).equalsIgnoreCase(DataAccessManager.getMobileNumber(context))) {
					tvAge.setText(list.get(0).get(2) + " "
							+ DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.yearsold)));
					tvDisplayName.setText(list.get(0).get(1));
					// The image address is a fixed base with the stored relative path appended,
					// loaded through the application's shared image loader.
					ivProfileImage.setImageUrl("http://api.example/" + list.get(0).get(3), SmartApplication
							.getInstance().getImageLoader());
				} else {
					tvAge.setText("");
					tvDisplayName.setText(context.getResources().getString(R.string.anonymous));
					ivProfileImage.setImageUrl("http://api.example/assets/images/no-image-small.png",
							SmartApplication.getInstance().getImageLoader());
				}

			} else {
				tvAge.setText("");
				tvDisplayName.setText(context.getResources().getString(R.string.anonymous));
				ivProfileImage.setImageUrl("http://api.example/assets/images/no-image-small.png",
						SmartApplication.getInstance().getImageLoader());
			}

			// The counts are shown without hiding zeros; RefreshMainSubNoti can hide them on a
			// later refresh.
			tvPrivatePhotoCount.setText(DataAccessManager.getPrivateFolderAccessCount(context));
			tvChatRequestCount.setText(DataAccessManager.getChatRequestCount(context));
			tvWhoLikedYouCount.setText(DataAccessManager.getWhoLikesYouCount(context));
			tvMessagesCount.setText("0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
