/*
 * Shows and edits the user's privacy and app settings, and keeps them in step with the server and
 * with a local copy. onStart runs initComponents, then prepareView, then setActionListener.
 * initComponents fills the widgets from the cached settings row, or asks the server for them when
 * no row fits this user. The server's replies come back through successCBwithMethod, keyed by a
 * method name, and a successful load or save is written back to local storage by
 * insertPrivacyData. The listeners share the static isChanged flag, the isshow flag and the
 * unitSystem string, which is "0" for US units and "1" for metric.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONObject;

/**
 * Acts as the callback for web-service replies, for view clicks and for the XMPP helper.
 * initComponents registers it with ConnectToXmpp, and the clear-chats dialog reads the roster from
 * that helper. The XMPP callbacks at the end of the class are all empty.
 */
public class Settings extends MenuButtonSuperFragment implements
		CommunicationHandler.CommunicationHandlerCallBack, View.OnClickListener, ConnectToXmpp.XMPPResponse {
	/** SETTINGS */
	CheckBox chkSound, chkPush, chkShowDistance, chkPositionError,
			chkAutoLogout, chkSafeMode;

	/** LINEAR LAYOUT */
	LinearLayout linUnblockUsers, relPrivacySettings, relDeletChatConversations;
	/** TextView */
	TextView tvClearAllChats;
	TextView tvDistance, tvUnitSystem;
	/** View */
	View view;
	/** LayoutInflater */
	LayoutInflater inflater;
	/** LAYOUTS */
	LinearLayout linNotifications, linDistance, linNotifHeader,
			linUnitSystemHeader, linDistanceHeader, linSave,
			linPositionError, linHiddenContacts, linHiddenContactsDisplay,
			linLanguage;
	/** TEXTVIEWS */
	TextView txtMsg, tvHeader, tvErrorStart, tvErrorEnd, tvCancel;
	/** DIALOG */
	Dialog dialogPrivacySettings, dialogUnitSystem;
	/** EDITTEXT */
	EditText edtFakePassword, edtConfirmFakePassword, edtFakeUrl;
	/** TEXTVIEW */
	TextView tvOk, tvCancelUnitSystem, tvOkUnitSystem;
	SeekBar seekBar;
	AlertDialog.Builder builder;
	ImageView ivDistance, ivNotifArrow, ivUnitSystem;
	RadioButton rbtnUs, rbtnMetric;
	CheckBox chkPasswordProtection;

	/**
	 * callWSForSavePrivacySettings fills these from the dialog fields just before sending. The
	 * success handler later saves fakePassword and fakeAppurl, so those keep the values that were
	 * sent even if the fields are edited while the request runs.
	 */
	String fakePassword = "", confirmFakePassword = "", fakeAppurl = "";
	/**
	 * Defaults to metric until the cached row or the server reply says otherwise. The same string
	 * is sent to the server and saved locally.
	 */
	String unitSystem = "1";
	/**
	 * While this is false, the safe-mode listener skips the stealth alert. Code that sets the
	 * safe-mode box itself sets this to false around that call.
	 */
	private boolean isshow = true;
	ConnectToXmpp connectToXmpp;
	/**
	 * Set only when the user confirms clearing all chats.
	 */
	Collection<RosterEntry> collection;
	/**
	 * Rows from the local privacy-settings store. Only row 0 is read, and its fields are used by
	 * position.
	 */
	List<List<String>> listChats, alistSettings;
	/**
	 * Set to true by the listeners when a premium user changes a gated box or when the seek bar
	 * moves. It is cleared at the end of onStart, on every setPrivacySettings reply and after the
	 * server values are loaded.
	 */
	public static boolean isChanged = false;
	CheckBox settings_chk_news_letter;

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// inflate our layout we created
		view = inflater.inflate(R.layout.settings, container, false);
		// The same static call runs again at the end of each web-service callback.
		MainApplicationActivity.clickAll();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("AAAA Onstart call");
		// The order matters: initComponents finds the views that the next two methods use. Any
		// exception stops the remaining steps and is only printed.
		try {
			initComponents();
			prepareView();
			setActionListener();
			// Cleared last so that a listener fired while this pass restored values does not leave
			// the flag set.
			isChanged = false;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("AAAA OnResume call");
	}

	/**
	 * This method will initialize all the xml component and database objects
	 */
	private void initComponents() {
		// Registers this fragment as the current callback of the shared ConnectToXmpp instance.
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		connectToXmpp.setCallBack(Settings.this);
		// Read before the views are filled; whether this list is empty decides, further down,
		// between the cache and a server request.
		alistSettings = DataAccessManager.getPrivacySettings();
		inflater = getActivity().getLayoutInflater();
		chkSound = (CheckBox) view.findViewById(R.id.settings_chk_sound);
		chkPush = (CheckBox) view.findViewById(R.id.settings_chk_push);
		chkShowDistance = (CheckBox) view
				.findViewById(R.id.settings_chk_showdistance);
		chkPositionError = (CheckBox) view
				.findViewById(R.id.settings_chk_positionerror);
		chkAutoLogout = (CheckBox) view
				.findViewById(R.id.settings_chk_autologout);
		chkSafeMode = (CheckBox) view.findViewById(R.id.settings_chk_safemode);
		settings_chk_news_letter = (CheckBox) view.findViewById(R.id.settings_chk_news_letter);

		linUnblockUsers = (LinearLayout) view
				.findViewById(R.id.settings_lin_unblockusers);

		tvClearAllChats = (TextView) view
				.findViewById(R.id.settings_tv_clearconversations);

		linSave = (LinearLayout) view.findViewById(R.id.settings_lin_save);

		relPrivacySettings = (LinearLayout) view
				.findViewById(R.id.settings_rel_privacysettings);
		relDeletChatConversations = (LinearLayout) view
				.findViewById(R.id.settings_rel_clearconversations);

		tvDistance = (TextView) view.findViewById(R.id.settings_tv_distance);
		tvUnitSystem = (TextView) view.findViewById(R.id.settings_tv_unitsystem);
		ivNotifArrow = (ImageView) view.findViewById(R.id.settings_iv_notifarrow);
		ivUnitSystem = (ImageView) view.findViewById(R.id.settings_iv_unitsystem);
		ivDistance = (ImageView) view.findViewById(R.id.settings_iv_distancearrow);
		linNotifHeader = (LinearLayout) view.findViewById(R.id.settings_lin_notifHeader);
		linNotifications = (LinearLayout) view.findViewById(R.id.settings_lin_notifications);
		linDistance = (LinearLayout) view.findViewById(R.id.settings_lin_distance);
		linUnitSystemHeader = (LinearLayout) view.findViewById(R.id.settings_lin_unitsystemheader);
		linDistanceHeader = (LinearLayout) view.findViewById(R.id.settings_lin_distanceheader);
		linHiddenContacts = (LinearLayout) view.findViewById(R.id.settings_lin_hiddencontacts);
		linHiddenContactsDisplay = (LinearLayout) view.findViewById(R.id.settings_lin_hiddencontactsdisplay);
		linPositionError = (LinearLayout) view.findViewById(R.id.settings_lin_positionerror);
		tvErrorStart = (TextView) view.findViewById(R.id.settings_tv_errordistancestart);
		tvErrorEnd = (TextView) view.findViewById(R.id.settings_tv_errordistanceend);
		// The labels at each end of the seek bar start at 0 and 200 meters, passed through
		// convertMeterToFeet. The end label is replaced below by the cached distance, or later
		// when the bar moves.
		tvErrorStart.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), "0", true));
		tvErrorEnd.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), "200", true));

		// Both popups are built again on every onStart, inflated into translucent, untitled
		// dialogs and run through changeLang. Their controls are then looked up through the
		// dialogs.
		dialogPrivacySettings = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		View dialogPrivacySettingsView = getActivity().getLayoutInflater().inflate(R.layout.settingspopup, null);
		dialogPrivacySettings.setContentView(dialogPrivacySettingsView);
		SmartSuperActivity.changeLang(dialogPrivacySettingsView);

		dialogUnitSystem = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		View dialogUnitSystemView = getActivity().getLayoutInflater().inflate(R.layout.unitsystempopup, null);
		dialogUnitSystem.setContentView(dialogUnitSystemView);
		SmartSuperActivity.changeLang(dialogUnitSystemView);

		tvOk = (TextView) dialogPrivacySettings.findViewById(R.id.settingspopup_tv_ok);
		tvCancel = (TextView) dialogPrivacySettings.findViewById(R.id.settingspopup_tv_cancel);
		tvOkUnitSystem = (TextView) dialogUnitSystem.findViewById(R.id.unitsystempopup_tv_unitsystemok);
		tvCancelUnitSystem = (TextView) dialogUnitSystem.findViewById(R.id.unitsystempopup_tv_unitsystemcancel);

		tvHeader = (TextView) dialogPrivacySettings.findViewById(R.id.settingspopup_tv_heading);
		chkPasswordProtection = (CheckBox) dialogPrivacySettings.findViewById(R.id.settings_chk_passwordprotection);
		txtMsg = (TextView) dialogPrivacySettingsView.findViewById(R.id.txtMsg);
		edtFakePassword = (EditText) dialogPrivacySettings.findViewById(R.id.settingspopup_edt_fakepassword);
		edtConfirmFakePassword = (EditText) dialogPrivacySettings.findViewById(R.id.settingspopup_edt_confirmfakepassword);
		edtFakeUrl = (EditText) dialogPrivacySettings.findViewById(R.id.settingspopup_edt_fakeurl);

		rbtnUs = (RadioButton) dialogUnitSystem.findViewById(R.id.unitsystemopoup_rbtn_us);
		rbtnMetric = (RadioButton) dialogUnitSystem.findViewById(R.id.unitsystemopoup_rbtn_metric);

		seekBar = (SeekBar) view.findViewById(R.id.settings_seekbar);

		// With no cached row, the settings come from the server. The reply fills the widgets in
		// successCBwithMethod under "getPrivacySettings".
		if (alistSettings.isEmpty()) {
			CommunicationHandler.getInstance(this, getActivity()).callWsForGetPrivacySettings("getPrivacySettings").showProgress();
		} else {

			// The cached row is used only if field 0 equals the current mobile number, ignoring
			// case; otherwise the server is asked. The fields are 1 sound, 2 push, 4 unit system,
			// 5 show distance, 6 position error, 7 auto logout, 9 password protection, 10 safe
			// mode, 12 fake password, 13 fake URL, 14 distance in meters and 15 newsletter.
			if (alistSettings.get(0).get(0).equalsIgnoreCase(DataAccessManager.getMobileNumber(getActivity()))) {
				chkSound.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(1)));
				chkPush.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(2)));

				// Only "0" selects US units; any other value selects metric.
				if (alistSettings.get(0).get(4).equalsIgnoreCase("0")) {
					rbtnUs.setChecked(true);
					unitSystem = "0";
				} else {
					rbtnMetric.setChecked(true);
					unitSystem = "1";
				}

				chkShowDistance.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(5)));
				chkPositionError.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(6)));
				chkAutoLogout.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(7)));
				chkPasswordProtection.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(9)));
				tvErrorEnd.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), alistSettings.get(0).get(14), true));
				settings_chk_news_letter.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(15)));

				// The fake-password fields can be edited only while password protection is on, and
				// the soft-input mode is chosen to match.
				if (chkPasswordProtection.isChecked()) {
					edtFakeUrl.setEnabled(true);
					edtConfirmFakePassword.setEnabled(true);
					edtFakePassword.setEnabled(true);
					getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
				} else {
					edtFakeUrl.setEnabled(false);
					edtConfirmFakePassword.setEnabled(false);
					edtFakePassword.setEnabled(false);
					getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				}

				// The position-error distance controls are shown only while that option is on.
				if (chkPositionError.isChecked()) {
					linPositionError.setVisibility(View.VISIBLE);
				} else {
					linPositionError.setVisibility(View.GONE);
				}
				// suppress the stealth-mode alert while restoring the saved state
				isshow = false;
				chkSafeMode.setChecked(SmartSuperActivity.setStatus(alistSettings.get(0).get(10)));
				isshow = true;
				edtFakePassword.setText(alistSettings.get(0).get(12));
				// The row stores meters and the bar counts hundreds of meters, so 1500 gives
				// progress 15. Integer division drops the remainder, so 150 gives 1.
				int distance = Integer.parseInt(alistSettings.get(0).get(14));
				seekBar.setProgress(distance / 100);
				System.out.println("INIT Component position Error ::--" + alistSettings.get(0).get(14));

				// Only one fake password is stored, so the confirm field gets the same value.
				edtConfirmFakePassword.setText(alistSettings.get(0).get(12));
				edtFakeUrl.setText(alistSettings.get(0).get(13));
			} else {
				CommunicationHandler.getInstance(this, getActivity()).callWsForGetPrivacySettings("getPrivacySettings").showProgress();
			}
		}
	}

	/**
	 * This method will perform all the view operations and set value to all the
	 * components
	 */
	private void prepareView() {

		// Toggles by users who are not premium are undone by setting the box back to its previous
		// state, followed by a subscribe alert. Premium toggles only mark the settings as changed.
		chkShowDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (!SmartSuperActivity.isPremium()) {
					chkShowDistance.setChecked(isChecked ? false : true);
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
				} else {
					isChanged = true;
				}
			}
		});
		// Undoes the toggle for users who are not premium but shows no alert here; the subscribe
		// alert comes from onClick, which is also registered on this box.
		chkPositionError.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (!SmartSuperActivity.isPremium()) {
					chkPositionError.setChecked(isChecked ? false : true);
				} else {
					isChanged = true;
				}
			}
		});

		tvHeader.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.privacysettings)));
		tvHeading.setText(getResources().getString(R.string.settings));

		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
		// Sets whether the fake-password fields can be edited, and a hint that tells the user to
		// turn protection off or on.
		if (chkPasswordProtection.isChecked()) {
			edtFakeUrl.setEnabled(true);
			edtConfirmFakePassword.setEnabled(true);
			edtFakePassword.setEnabled(true);
			edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.disablefakepasswordmessage)));
		} else {
			edtFakeUrl.setEnabled(false);
			edtConfirmFakePassword.setEnabled(false);
			edtFakePassword.setEnabled(false);
			edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.enablefakepasswordmessage)));
		}
	}

	/**
	 * This method will set action listener to all the buttons and grids
	 */
	private void setActionListener() {
		// Each view registered here is handled by the id switch in onClick.
		relPrivacySettings.setOnClickListener(this);
		relDeletChatConversations.setOnClickListener(this);
		tvOk.setOnClickListener(this);
		tvOkUnitSystem.setOnClickListener(this);
		tvCancelUnitSystem.setOnClickListener(this);
		tvUnitSystem.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		linSave.setOnClickListener(this);
		// This box has both a change listener and a click listener. The change listener handles
		// premium gating and the isChanged flag; onClick shows either the subscribe alert or the
		// position-shift dialog.
		chkPositionError.setOnClickListener(this);
		linUnblockUsers.setOnClickListener(this);
		tvClearAllChats.setOnClickListener(this);
		tvDistance.setOnClickListener(this);
		linNotifHeader.setOnClickListener(this);
		tvDistance.setOnClickListener(this);
		tvUnitSystem.setOnClickListener(this);
		linUnitSystemHeader.setOnClickListener(this);
		linDistanceHeader.setOnClickListener(this);
		linHiddenContacts.setOnClickListener(this);
		linHiddenContactsDisplay.setOnClickListener(this);
		edtFakeUrl.setOnClickListener(this);
		edtFakePassword.setOnClickListener(this);
		edtConfirmFakePassword.setOnClickListener(this);
		// The click handler enables or disables the fields and the keyboard, while the change
		// listener set below only swaps the hint text.
		chkPasswordProtection.setOnClickListener(this);
		rbtnMetric.setOnClickListener(this);
		rbtnUs.setOnClickListener(this);

		// Only onProgressChanged does any work.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(final SeekBar seekBar, final int progress,
					final boolean fromUser) {
				// This also runs for setProgress calls made from code, which is why the code that
				// restores values clears isChanged afterwards. Progress 7 shows 700 meters,
				// converted, as the end label.
				isChanged = true;
				tvErrorStart.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), "" + 0, true));
				tvErrorEnd.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), "" + progress * 100, true));
			}
		});
		// Uses the same premium gating as the other boxes. A premium user who turns the box on
		// sees the stealth message, unless isshow has been cleared around a restore from code.
		chkSafeMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!SmartSuperActivity.isPremium()) {
					chkSafeMode.setChecked(isChecked ? false : true);
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
				} else {
					isChanged = true;
					if (isChecked && isshow) {
						SmartSuperActivity.showAlert(getActivity(), getString(R.string.stealth_on_message));
					}
				}
			}
		});

		settings_chk_news_letter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (!SmartSuperActivity.isPremium()) {
					settings_chk_news_letter.setChecked(isChecked ? false : true);
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
				} else {
					isChanged = true;
				}
			}
		});

		// Only the hint text follows this box; the fields are enabled in onClick.
		chkPasswordProtection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
				if (isChecked) {
					edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.disablefakepasswordmessage)));
				} else {
					edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.enablefakepasswordmessage)));
				}
			}
		});
	}

	/**
	 * Dispatches on the method name given with the request. A null response skips all parsing, but
	 * the progress dialog is still dismissed at the end. Any JSON or parse error is printed and
	 * the rest of that branch is skipped.
	 */
	@Override
	public void successCBwithMethod(final String mMethod, final String mResponse) {
		if (mResponse != null) {
			try {
				JSONObject jsonObject = new JSONObject(mResponse);

				if (mMethod.equalsIgnoreCase("setPrivacySettings")) {
					// Cleared whatever the status. linSave, disabled when the request went out, is
					// re-enabled whatever the status too, and on a failed call.
					isChanged = false;
					linSave.setEnabled(true);
					// On success, the fake password and URL captured at send time are saved.
					// insertPrivacyData then replaces the local row with the current widget state.
					if (jsonObject.getString("status").equalsIgnoreCase("success")) {
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.settingsupdatedsuccessfully));
						DataAccessManager.saveFakePassword(getActivity(), fakePassword);
						DataAccessManager.saveFakeAppUrl(getActivity(), fakeAppurl);
						insertPrivacyData();
					}
				} else if (mMethod.equalsIgnoreCase("deleteArchiveMessage")) {
					// The server archive is cleared first; only on success are the four local chat
					// stores emptied.
					if (jsonObject.getString("status").equalsIgnoreCase("success")) {
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.allconversationdeletedsuccesfully));
						DataAccessManager.deleteAllChatsData();
						DataAccessManager.deleteXMPPData();
						DataAccessManager.deleteChatMessageData();
						DataAccessManager.deleteChatsData();
					}
				} else if (mMethod.equalsIgnoreCase("getPrivacySettings")
						&& jsonObject.getString("status").equalsIgnoreCase("success")) {
					try {
						if (jsonObject.getJSONObject("response").has("privacy_settings")) {
							jsonObject = jsonObject.getJSONObject("response").getJSONArray("privacy_settings").getJSONObject(0);

							chkSound.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("sound_set")));
							chkPush.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("push_notify")));
							chkShowDistance.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("show_distance")));
							chkPositionError.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("position_err")));
							chkAutoLogout.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("auto_logout")));
							chkPasswordProtection.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("pwd_protect")));
							settings_chk_news_letter.setChecked(SmartSuperActivity
										.setStatus(jsonObject.getString("newsletter_subscription")));
							if (chkPasswordProtection.isChecked()) {
								edtFakeUrl.setEnabled(true);
								edtConfirmFakePassword.setEnabled(true);
								edtFakePassword.setEnabled(true);
							} else {
								edtFakeUrl.setEnabled(false);
								edtConfirmFakePassword.setEnabled(false);
								edtFakePassword.setEnabled(false);
							}

							if (chkPasswordProtection.isChecked()) {
								edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.disablefakepasswordmessage)));
							} else {
								edtFakeUrl.setHint(DataAccessManager.getLocalizedLang(getResources().getString(R.string.enablefakepasswordmessage)));
							}
							// Uses the same rule as the cache path: only "0" means US units.
							if (jsonObject.getString("unit_system").equalsIgnoreCase("0")) {
								rbtnUs.setChecked(true);
								unitSystem = "0";
							} else {
								rbtnMetric.setChecked(true);
								unitSystem = "1";
							}
							if (chkPositionError.isChecked()) {
								linPositionError.setVisibility(View.VISIBLE);
							} else {
								linPositionError.setVisibility(View.GONE);
							}
							// The server keeps meters, the bar counts hundreds of meters.
							seekBar.setProgress(Integer.parseInt(jsonObject.getString("position_distance_meter")) / 100);
							// The end label shows the server's meter value directly, converted the
							// same way as elsewhere.
							tvErrorEnd.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), jsonObject.getString("position_distance_meter"), true));
							// The stealth alert is suppressed so that loading a stored safe-mode
							// value does not pop it.
							isshow = false;
							chkSafeMode.setChecked(SmartSuperActivity.setStatus(jsonObject.getString("safe_mode")));
							isshow = true;
							System.out.println("Safe Mode Value :-" + SmartSuperActivity.setStatus(jsonObject.getString("safe_mode")));
							edtFakePassword.setText(jsonObject.getString("fake_pass"));
							edtConfirmFakePassword.setText(jsonObject.getString("fake_pass"));
							// An empty URL from the server leaves whatever text the field already
							// had.
							if (!jsonObject.getString("fake_app_url").equalsIgnoreCase("")) {
								edtFakeUrl.setText(jsonObject.getString("fake_app_url"));
							}
							// Caches the loaded values so that the next onStart can fill the
							// screen from the local row.
							insertPrivacyData();
							// The restore above fired the listeners; nothing was changed by the user.
							isChanged = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Pauses the calling thread for 150 ms, then runs the shared clickAll call and dismisses
		// the progress dialog. This happens after every success reply.
		SystemClock.sleep(150);
		MainApplicationActivity.clickAll();
		CommunicationHandler.getInstance(this, getActivity()).dismissDialog();
	}

	/**
	 * The Save button is re-enabled and the progress dialog closed; no error message is shown.
	 */
	@Override
	public void failureCBwithMethod(final String mMethod, final String mError) {
		linSave.setEnabled(true);
		MainApplicationActivity.clickAll();
		CommunicationHandler.getInstance(this, getActivity()).dismissDialog();
	}

	@Override
	public void cacheCBwithMethod(final String mMethod, final String mResponse) {
	}

	@Override
	public void onClick(View v) {
		// Every click needs network access; offline clicks only show the no-internet alert.
		if (NetworkReachability.isNetworkAvailable()) {
			int id = v.getId();
			// These five ids are premium-only, and users who are not premium get the subscribe
			// alert instead of the action.
			if (!SmartSuperActivity.isPremium() && (id == R.id.settings_chk_positionerror || id == R.id.settings_lin_unblockusers
					|| id == R.id.settings_lin_hiddencontactsdisplay || id == R.id.settings_lin_hiddencontacts || id == R.id.settings_rel_privacysettings)) {
				SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
			} else {
				switch (id) {
				case R.id.settings_lin_save:
					if (!NetworkReachability.isNetworkAvailable()) {
						SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nointernet));
					} else {
						callWSForSavePrivacySettings();
					}
					break;

				case R.id.settings_lin_notifHeader:
					// The header toggles the notifications section and swaps its arrow between
					// down and forward.
					if (linNotifications.getVisibility() == View.GONE) {
						linNotifications.setVisibility(View.VISIBLE);
						ivNotifArrow.setBackgroundResource(R.drawable.settings_dwn_arrow_white);
					} else {
						linNotifications.setVisibility(View.GONE);
						ivNotifArrow.setBackgroundResource(R.drawable.settings_ffwd_arrow_white);
					}
					break;

				// The header and the label both open the unit-system popup, whose OK button saves
				// the settings.
				case R.id.settings_lin_unitsystemheader:
				case R.id.settings_tv_unitsystem:
					dialogUnitSystem.show();
					break;

				case R.id.settings_lin_distanceheader:
				case R.id.settings_tv_distance:
					if (linDistance.getVisibility() == View.GONE) {
						linDistance.setVisibility(View.VISIBLE);
						ivDistance.setBackgroundResource(R.drawable.settings_dwn_arrow_white);
					} else {
						linDistance.setVisibility(View.GONE);
						ivDistance.setBackgroundResource(R.drawable.settings_ffwd_arrow_white);
					}
					break;

				case R.id.settings_chk_positionerror:

					// By the time the click arrives the box has already toggled. Turning it on
					// asks for confirmation first, and the distance controls appear only after OK
					// is tapped; turning it off hides them at once.
					if (chkPositionError.isChecked()) {
						builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.positionshifted)));

						builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(final DialogInterface dialog, final int which) {
										dialog.dismiss();
										linPositionError.setVisibility(View.VISIBLE);

									}
								});
						builder.show();
					} else {
						linPositionError.setVisibility(View.GONE);
					}
					break;
				case R.id.settings_lin_unblockusers:
					// Added to the back stack, so pressing back returns to this screen.
					getFragmentManager().beginTransaction().replace(R.id.content_frame, new UnblockUsers()).addToBackStack(null).commit();
					break;
				case R.id.settings_lin_hiddencontacts:
					getFragmentManager().beginTransaction().replace(R.id.content_frame, new HiddenContactss()).addToBackStack(null).commit();
					break;
				case R.id.settings_lin_hiddencontactsdisplay:
					getFragmentManager().beginTransaction().replace(R.id.content_frame, new HiddenContactssDisplay()).addToBackStack(null).commit();
					break;
				case R.id.settings_rel_privacysettings:
					// The keyboard is hidden before the privacy popup opens, but only when
					// password protection is on.
					if (chkPasswordProtection.isChecked()) {
						View view = getActivity().getCurrentFocus();
						if (view != null) {
							// hide virtual keyboard
							InputMethodManager inputManager = (InputMethodManager) getActivity()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
						}
					}
					dialogPrivacySettings.show();
					break;
				case R.id.settings_tv_clearconversations:
				case R.id.settings_rel_clearconversations:
					// Nothing is deleted until the user confirms in this dialog.
					builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.clearallchats)));

					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.deleteallchat)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									dialog.dismiss();

									ArrayList<String> ALDelete = new ArrayList<String>();
									ALDelete.clear();

									// Only mutual roster entries (ItemType.both) that are not
									// already marked as deleted are collected. The user id is the
									// part before '@', so "12345@host" becomes "12345".
									collection = connectToXmpp.getRoster(getActivity());
									for (RosterEntry entry : collection) {
										if (entry.getType() == RosterPacket.ItemType.both && !DataAccessManager.isDeletedChatUser(entry.getUser().split("@")[0])) {
											ALDelete.add(entry.getUser().split("@")[0]);
										}
									}

									// Joins the ids with commas and no trailing comma, so
									// ["a","b","c"] becomes "a,b,c". An empty list still sends an
									// empty string.
									String strDelete = "";

									for (int i = 0; i < ALDelete.size(); i++) {
										if (i + 1 == ALDelete.size()) {
											strDelete += ALDelete.get(i);
										} else {
											strDelete += ALDelete.get(i) + ",";
										}
									}

									Log.i("Delete Numbers : ", strDelete);

									// The reply is handled under "deleteArchiveMessage" in
									// successCBwithMethod.
									CommunicationHandler.getInstance(Settings.this, getActivity())
											.callWsForDeleteChatArchive("deleteArchiveMessage", strDelete, "conversation").showProgress();

								}
							});

					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(final DialogInterface dialog, final int which) {
									dialog.dismiss();
								}
							});
					builder.show();

					break;
				case R.id.settings_chk_passwordprotection:
					// Turning protection on enables the fields and pans the window for the
					// keyboard. Turning it off hides any open keyboard before disabling them.
					if (chkPasswordProtection.isChecked()) {
						getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
						edtFakeUrl.setEnabled(true);
						edtConfirmFakePassword.setEnabled(true);
						edtFakePassword.setEnabled(true);
					} else {
						View view = getActivity().getCurrentFocus();
						if (view != null) {
							// hide virtual keyboard
							InputMethodManager inputManager = (InputMethodManager) getActivity()
									.getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
						edtFakeUrl.setEnabled(false);
						edtConfirmFakePassword.setEnabled(false);
						edtFakePassword.setEnabled(false);

					}

					break;
				// A tap on any fake-password field only shows a toast, and only while protection
				// is off.
				case R.id.settingspopup_edt_fakeurl:
					showAlert();
					break;
				case R.id.settingspopup_edt_fakepassword:
					showAlert();
					break;
				case R.id.settingspopup_edt_confirmfakepassword:
					showAlert();
					break;
				// Both OK buttons save every setting on the screen, not only the ones in their own
				// dialog.
				case R.id.settingspopup_tv_ok:
					callWSForSavePrivacySettings();
					break;
				case R.id.settingspopup_tv_cancel:
					dialogPrivacySettings.dismiss();
					break;
				case R.id.unitsystempopup_tv_unitsystemok:
					callWSForSavePrivacySettings();
					break;
				case R.id.unitsystempopup_tv_unitsystemcancel:
					dialogUnitSystem.dismiss();
					break;
				}
			}
		} else {
			noInternet();
		}
	}

	/**
	 * This method will display the network not available alert
	 */
	public void noInternet() {
		SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nointernet));
	}

	/**
	 * Show alert message.
	 */
	public void showAlert() {
		if (!chkPasswordProtection.isChecked()) {
			Toast.makeText(getActivity(),
					DataAccessManager.getLocalizedLang(getResources().getString(R.string.enableprivacyprotection)), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Show alert message.
	 *
	 * @param msg
	 *            the msg
	 */
	public void showAlert(final String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * This method will call when user click the privacy setting complete. This
	 * method will call for set privacy setting details over internet.
	 */
	public void callWSForSavePrivacySettings() {
		fakePassword = edtFakePassword.getText().toString().trim();
		confirmFakePassword = edtConfirmFakePassword.getText().toString().trim();
		fakeAppurl = edtFakeUrl.getText().toString().trim();
		// A missing or unchecked US button means metric.
		if (rbtnUs != null && rbtnUs.isChecked()) {
			unitSystem = "0";
		} else {
			unitSystem = "1";
		}
		// Validation runs only while protection is on. The first failing check shows its alert and
		// nothing is sent, leaving the dialogs open. The checks run in this order: all blank, URL
		// blank, URL not a web URL, password blank, password under 8 characters, password equal to
		// the account password ignoring case, confirm blank, and confirm different ignoring case.
		// For example, "abc" with a valid URL stops at the length check.
		if (chkPasswordProtection.isChecked()) {

			if (fakePassword.equalsIgnoreCase("") && confirmFakePassword.equalsIgnoreCase("") && fakeAppurl.equalsIgnoreCase("")) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.fieldscannotbeleftblank));
			} else if (fakeAppurl.equalsIgnoreCase("")) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.insertfakeappurl));
			} else if (!Patterns.WEB_URL.matcher(fakeAppurl).matches()) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.insertvalidurl));
			} else if (fakePassword.equalsIgnoreCase("")) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.insertfakepassword));
			} else if (fakePassword.length() < 8) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.fakepasswordlength));
			} else if (fakePassword.equalsIgnoreCase(DataAccessManager.getUserPassword(getActivity()))) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.cantuseoriginalpassword));
			} else if (confirmFakePassword.equalsIgnoreCase("")) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.insertconfirmfakepassword));
			} else if (!fakePassword.equalsIgnoreCase(confirmFakePassword)) {
				SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.insertsamefakepassword));
			} else {
				// Save stays disabled until successCBwithMethod or failureCBwithMethod re-enables
				// it.
				dialogPrivacySettings.dismiss();
				dialogUnitSystem.dismiss();
				linSave.setEnabled(false);
				// Values are positional and must stay in this order; the "0" and the empty strings
				// fill fixed slots. The distance goes to the server in meters, as insertPrivacyData
				// stores it.
				CommunicationHandler
						.getInstance(this, getActivity())
						.CallWSForSetPrivacySettings("setPrivacySettings", getStatus(chkSound), getStatus(chkPush), "0", unitSystem,
								getStatus(chkShowDistance), getStatus(chkPositionError), getStatus(chkAutoLogout), "",
								getStatus(chkPasswordProtection), getStatus(chkSafeMode), "", fakePassword, fakeAppurl, "" + seekBar.getProgress() * 100,
								getStatus(settings_chk_news_letter)).showProgress();
				System.out.println("SafeMode Call on :_ " + getStatus(chkSafeMode));
				System.out.println("ChkSound Call on:_" + getStatus(chkSound));
				System.out.println("ChkSound Call on:_" + getStatus(chkPush));
			}
		} else {
			// With protection off, nothing is validated, but the fake values are still sent
			// exactly as typed.
			dialogPrivacySettings.dismiss();
			linSave.setEnabled(false);
			dialogUnitSystem.dismiss();
			CommunicationHandler
					.getInstance(this, getActivity())
					.CallWSForSetPrivacySettings("setPrivacySettings", getStatus(chkSound), getStatus(chkPush), "0", unitSystem,
							getStatus(chkShowDistance), getStatus(chkPositionError), getStatus(chkAutoLogout), "", getStatus(chkPasswordProtection),
							getStatus(chkSafeMode), "", fakePassword, fakeAppurl, "" + seekBar.getProgress() * 100, getStatus(settings_chk_news_letter))
					.showProgress();
			System.out.println("SafeMode Call off:_ " + getStatus(chkSafeMode));
			System.out.println("ChkSound Call off:_" + getStatus(chkSound));
			System.out.println("ChkSound Call off:_" + getStatus(chkPush));
		}

	}

	/**
	 * This method will return status of check box.
	 *
	 * @param swt
	 *            the swt
	 * @return the status
	 */
	public String getStatus(final CheckBox swt) {
		String stats = "0";
		if (swt.isChecked()) {
			System.out.println("Returned One Value :-" + swt.isChecked());
			stats = "1";
		} else {
			System.out.println("Returned Zero Value :-" + swt.isChecked());
			stats = "0";
		}
		return stats;
	}

	/**
	 * This method will return status of radio button
	 *
	 * @param swt
	 *            the swt
	 * @return the status
	 */
	public String getStatus(final RadioButton swt) {
		String stats = "0";
		if (swt.isChecked()) {
			System.out.println("safemodeRadioButton Value :-" + swt.isChecked());
			stats = "1";
		}
		return stats;
	}

	/**
	 * This method will insert privacy settings information to database
	 */
	public void insertPrivacyData() {
		DataAccessManager.deletePrivacySettings();

		DataAccessManager.saveShowPasscodeScreen(getActivity(), "" + getStatus(chkPasswordProtection));

		DataAccessManager.saveUnitSystem(getActivity(), unitSystem);

		DataAccessManager.saveSafeMode(getActivity(), "" + getStatus(chkSafeMode));

		DataAccessManager.insertPrivacySettingsData(DataAccessManager.getMobileNumber(getActivity()), getStatus(chkSound), getStatus(chkPush), "0",
				unitSystem, getStatus(chkShowDistance), getStatus(chkPositionError), getStatus(chkAutoLogout), "", getStatus(chkPasswordProtection),
				getStatus(chkSafeMode), "", edtFakePassword.getText().toString().trim(), edtFakeUrl.getText().toString().trim(), ""
						+ seekBar.getProgress() * 100, getStatus(settings_chk_news_letter));
		System.out.println("Progress of Seek bar inserted in database ::-- " + seekBar.getProgress() * 100);
		// Reloaded so that alistSettings matches what was just stored; the end label is then
		// rebuilt from field 14, the distance in meters.
		alistSettings = DataAccessManager.getPrivacySettings();
		tvErrorStart.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), "0", true));
		tvErrorEnd.setText(SmartSuperActivity.convertMeterToFeet(getActivity(), alistSettings.get(0).get(14), true));
	}

	/**
	 * These XMPP callbacks are all empty; this screen takes no action on them.
	 */
	@Override
	public void xmppSuccess() {
	}

	@Override
	public void xmppFailure(String error) {
	}

	@Override
	public void receivedMessage() {
	}

	@Override
	public void loginSuccess() {
	}

	@Override
	public void loginFailure(String error) {
	}

	@Override
	public void registerSuccess() {
	}

	@Override
	public void registerFailure(String error) {
	}

	@Override
	public void deleteSuccess() {
	}

	@Override
	public void changePasswordSuccess() {
	}

}
