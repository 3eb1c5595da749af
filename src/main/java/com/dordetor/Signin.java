/*
 * Signs a user in and carries them to the main screen. The sign-in button checks the inputs and
 * stores the number and country code, then login() connects and logs in to XMPP on a worker
 * thread. The XMPPResponse callbacks report the result. On success, loginSuccess stores the
 * password and the remember-me choice and calls "userLoginProcess". Its reply, handled in
 * successCBwithMethod, stores the token and user data. It then either requests "getChatArchive"
 * and opens MainApplicationActivity with "signin" once the archive reply arrives, or opens it
 * straight away with "signup" when the profile has no full name.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dordetor.reusables.Const;
import com.dordetor.reusables.CountrySelector;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.google.android.gcm.GCMRegistrar;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs in with country code, mobile number and password: XMPP login first, then
 * "userLoginProcess", then the chat archive, and opens MainApplicationActivity. With "remember me"
 * the number and password are kept and the next visit logs in by itself.
 */
@SuppressWarnings("static-access")
public class Signin extends SmartSuperActivity implements View.OnClickListener,
		ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack,
		CountrySelector.CountryDetail {

	/**
	 * The signed-in number in its stored form (country code and number, digits only).
	 * HiddenContactss leaves it out of the contact list.
	 */
	public static String contactNumber;

	Button btnCountryCode, btnSignIn;
	EditText edtMobileNumber, edtPassword;
	CheckBox chkShowPassword, chkRememberMe;
	TextView tvForgotPassword, tvSignup;
	CountrySelector countrySelector;
	ProgressDialog progress;
	/**
	 * Shared XMPP connection, fetched and given this activity as its callback in login()'s
	 * onPreExecute, before the worker thread connects.
	 */
	ConnectToXmpp connectToXmpp;
	/**
	 * sdf keeps minute precision and sdfLast second precision; each archived message is stored
	 * with both forms of its sent date.
	 */
	SimpleDateFormat sdf, sdfLast;
	/**
	 * Stays "+44" until the locale or the picker sets it. It may hold the code with or without
	 * "+", because every "+" is stripped before it is stored.
	 */
	String strCountryCode = "+44";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signin);
		// The registration id reaches GCMIntentService.onRegistered, which stores it as the
		// push_token that "userLoginProcess" sends.
		GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		sdfLast = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// initComponents must run first: prepareView writes into the views and may call
		// onClick(btnSignIn) at once.
		initComponents();
		prepareView();
		setActionListener();
	}

	private void initComponents() {
		btnCountryCode = (Button) findViewById(R.id.signin_btn_countrycode);
		edtMobileNumber = (EditText) findViewById(R.id.signin_edt_phonenumber);
		edtPassword = (EditText) findViewById(R.id.signin_edt_password);
		chkShowPassword = (CheckBox) findViewById(R.id.signin_chk_showpassword);
		chkRememberMe = (CheckBox) findViewById(R.id.signin_chk_rememberme);
		tvForgotPassword = (TextView) findViewById(R.id.signin_tv_forgotpassword);
		tvSignup = (TextView) findViewById(R.id.signin_tv_signup);
		btnSignIn = (Button) findViewById(R.id.btn_sign_in);
		countrySelector = new CountrySelector(this, getLayoutInflater());
		countrySelector.setCountryDetail(this);
	}

	private void prepareView() {
		progress = new ProgressDialog(Signin.this);
		progress.setTitle(getResources().getString(R.string.processing));
		progress.setMessage(getResources().getString(R.string.pleasewait));
		progress.setCancelable(false);
		progress.setIndeterminate(true);

		// saveAutologin in loginSuccess writes "true" or "false" here, so only a remembered login
		// takes this branch.
		if (DataAccessManager.getAutologin(this).equalsIgnoreCase("true")) {
			// Remembered login: the stored code and number are shown and used at once.
			String code = DataAccessManager.getCountryCode(this).replace("+", "");
			String number = DataAccessManager.getMobileNumber(this);
			strCountryCode = code;
			btnCountryCode.setText("+" + code);
			// Example: stored number "447123456" with code "44" shows "7123456". onClick then
			// rebuilds it as "44" + "7123456" = "447123456", the same stored form. A number that
			// does not start with the code is shown whole.
			edtMobileNumber.setText(number.startsWith(code) ? number.substring(code.length()) : number);
			edtPassword.setText(DataAccessManager.getUserPassword(this));
			chkRememberMe.setChecked(true);
			// Runs the same checks and login as a tap on the button, with the remembered values.
			onClick(btnSignIn);
		} else {
			// The preselected country comes from the default locale, as on the verification screen.
			List<String> country = DataAccessManager.getCountryByIso2(Locale.getDefault().getCountry());
			// An unknown locale country gives null, and the "+44" default stays. Item 1 becomes
			// the label detail and item 7 the code.
			if (country != null) {
				setCountryDetail(country.get(1), country.get(7));
			}
		}
	}

	private void setActionListener() {
		btnCountryCode.setOnClickListener(this);
		chkShowPassword.setOnClickListener(this);
		tvForgotPassword.setOnClickListener(this);
		tvSignup.setOnClickListener(this);
		btnSignIn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signin_btn_countrycode:
			countrySelector.showPicker();
			break;

		case R.id.signin_chk_showpassword:
			if (chkShowPassword.isChecked()) {
				edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;

		case R.id.signin_tv_forgotpassword: {
			Intent i = new Intent(Signin.this, ForgotPassword.class);
			i.putExtra("screen", "signin");
			startActivity(i);
		}
			break;

		case R.id.signin_tv_signup:
			startActivity(new Intent(Signin.this, VerificationEnterNumber.class));
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;

		case R.id.btn_sign_in: {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
			String number = edtMobileNumber.getText().toString().trim();
			String password = edtPassword.getText().toString().trim();
			// The checks run in order and only the first failure is shown. Both fields empty gives
			// the combined message, not two alerts.
			if (isNull(number) && isNull(password)) {
				showAlert(Signin.this, getResources().getString(R.string.blankphonenumberpassword));
			} else if (isNull(number)) {
				showAlert(Signin.this, getResources().getString(R.string.blankphonenumber));
			} else if (isNull(password)) {
				showAlert(Signin.this, getResources().getString(R.string.blankpassword));
			} else if (number.length() < 6 || number.length() > 10) {
				showAlert(Signin.this, getResources().getString(R.string.invalidnumber));
			} else {
				// Stored like the verified number at sign-up: one leading zero dropped, then code
				// and number with every "+" removed, e.g. "+44" and "07123456" give "447123456".
				if (number.charAt(0) == '0') {
					number = replaceCharAt(number, 0, "");
				}
				DataAccessManager.savemobileNumber(this, (strCountryCode + number).replace("+", ""));
				// The code is stored without "+". loginSuccess sends it with "userLoginProcess",
				// and prepareView reads it on the next remembered login.
				DataAccessManager.saveCountryCode(getApplicationContext(), strCountryCode.replace("+", ""));
				// login() reads the number back from DataAccessManager, so both saves above must
				// come first.
				login();
			}
		}
			break;

		default:
			break;
		}
	}

	private void login() {
		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				progress.show();
				connectToXmpp = ConnectToXmpp.getConnectToXmpp();
				connectToXmpp.setCallBack(Signin.this);
			}

			@Override
			protected Void doInBackground(Void... params) {
				connectToXmpp.connect(Signin.this);
				if (ConnectToXmpp.isConnected()) {
					// The number comes from the store written in onClick; the password is read
					// from the field on the worker thread. If connect() leaves no connection, no
					// login is tried.
					connectToXmpp.loginUser(Signin.this,
							DataAccessManager.getMobileNumber(Signin.this),
							edtPassword.getText().toString().trim());
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs when the worker returns, whatever the outcome. The later web calls do not
				// show this dialog again.
				if (progress != null && progress.isShowing()) {
					progress.dismiss();
				}
			}
		};
		asyncTask.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Keeps the progress dialog from outliving the activity's window.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	@Override
	public void loginSuccess() {
		// Saved only after the XMPP server has accepted the password.
		DataAccessManager.saveUserPassword(this, edtPassword.getText().toString().trim());
		// Landing and the logout keep the number and password only while this is "true".
		DataAccessManager.saveRememberPassword(this, chkRememberMe.isChecked() ? "true" : "");
		// A checked box makes prepareView sign in by itself on the next visit.
		DataAccessManager.saveAutologin(this, chkRememberMe.isChecked() ? "true" : "false");
		contactNumber = DataAccessManager.getMobileNumber(this);
		Const.showFakeAppFromMainApplication = false;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The third argument is empty here; Signup passes the referral code in its place.
				CommunicationHandler.getInstance(Signin.this, Signin.this).callWsForLogin(
						"userLoginProcess", DataAccessManager.getCountryCode(getApplicationContext()), "");
			}
		});
	}

	@Override
	public void loginFailure(String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress.isShowing()) {
					progress.dismiss();
				}
				showAlert(Signin.this, getResources().getString(R.string.invalidmobilenumberpassword));
			}
		});
	}

	@Override
	public void xmppFailure(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress.isShowing()) {
					progress.dismiss();
				}
				if (message != null && message.equalsIgnoreCase("nointernet")) {
					showAlert(Signin.this, getResources().getString(R.string.nointernet));
				} else {
					showAlert(Signin.this, getResources().getString(R.string.servererror));
				}
			}
		});
	}

	/**
	 * These XMPPResponse callbacks need no action on this screen.
	 */
	@Override
	public void xmppSuccess() {

	}

	@Override
	public void registerSuccess() {

	}

	@Override
	public void registerFailure(String message) {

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

	@Override
	public void successCBwithMethod(final String mMethod, final String mResponse) {
		// Views are only changed on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mResponse != null) {
						// A null response is ignored. Any JSON error or missing key is printed and
						// dropped, and the screen stays as it is.
						JSONObject jobject = new JSONObject(mResponse);
						if (mMethod.equalsIgnoreCase("userLoginProcess")) {
							if (jobject.getString("status").equalsIgnoreCase("success")) {
								JSONObject jsonobject = jobject.getJSONObject("response");
								// The token is stored before anything else in the reply is read.
								DataAccessManager.saveAuthToken(Signin.this, jsonobject.getString("userToken"));
								if (progress.isShowing())
									progress.dismiss();

								// optJSONObject gives null when "userData" is absent. The user
								// then takes the "signup" branch below.
								JSONObject userData = jsonobject.optJSONObject("userData");
								if (userData != null) {
									// The values isPremium reads
									DataAccessManager.saveTrialDay(Signin.this, userData.getString("trial_days"));
									DataAccessManager.saveSubscribe(Signin.this, userData.getString("subscription"));
									DataAccessManager.saveReferalCount(Signin.this, userData.getString("referal_count"));
									DataAccessManager.saveIsRefered(Signin.this, userData.getString("is_refered"));
									DataAccessManager.saveReferalcode(Signin.this, userData.getString("referal_code"));
									DataAccessManager.saveRemainingPremiumDays(Signin.this, userData.getString("rem_d"));
									DataAccessManager.saveRemainingPremiumMonths(Signin.this, userData.getString("rem_m"));
									DataAccessManager.saveSubscriptionType(Signin.this, userData.getString("subscription_type"));
								}
								// optString gives "" for a missing name, so a missing or empty
								// "fullname" counts as no profile yet.
								if (userData != null && !userData.optString("fullname").equalsIgnoreCase("")) {
									// The previous user's slide menu and people-near-me data are
									// cleared before the new user's data is inserted.
									DataAccessManager.deleteSlideMenuData();
									DataAccessManager.deletePeopleNearMe();
									DataAccessManager.insertSlideMenuData(DataAccessManager.getMobileNumber(Signin.this), userData);
									DataAccessManager.saveSeekDistance(Signin.this, "");
									DataAccessManager.saveFakePassword(Signin.this, userData.getString("fake_pass"));
									DataAccessManager.saveShowPasscodeScreen(Signin.this, userData.getString("pwd_protect"));
									DataAccessManager.saveUnitSystem(Signin.this, userData.getString("unit_system"));
									DataAccessManager.saveFakeAppUrl(Signin.this, userData.getString("fake_app_url"));
									DataAccessManager.savePrivateFolderAccessCount(Signin.this, userData.getString("private_access_count"));
									DataAccessManager.saveSafeMode(Signin.this, userData.getString("safe_mode"));
									DataAccessManager.saveMessagesCount(Signin.this, userData.getString("messages_count"));
									DataAccessManager.saveWhoLikesYouCount(Signin.this, userData.getString("likes_count"));

									Const.isInChatScreen = false;
									Const.chatScreenUser = "";
									SmartApplication.isLoggedIn = true;

									// The reply comes back to this method with "getChatArchive"
									// and opens the main screen from there.
									CommunicationHandler.getInstance(Signin.this, Signin.this)
											.callWsForGetChatArchive("getChatArchive").showProgress();
								} else {
									// No profile yet: the profile steps of a new account come first.
									SmartApplication.isLoggedIn = true;
									openMainApplication("signup");
								}
							} else {
								if (progress.isShowing())
									progress.dismiss();
								// On failure, the server's "response" text is shown as the alert.
								showAlert(Signin.this, jobject.getString("response"));
							}
						} else if (mMethod.equalsIgnoreCase("getChatArchive")) {
							if (jobject.getString("status").equalsIgnoreCase("success")) {
								// Cleared first, so a second login does not store the archive twice.
								DataAccessManager.deleteChatMessageData();
								JSONArray jsonarray = jobject.getJSONArray("response");
								for (int count = 0; count < jsonarray.length(); count++) {
									JSONObject jsonobject = jsonarray.getJSONObject(count);
									// "sentDate" is a millisecond count held as text; both formats
									// render it in the default time zone.
									Date sentDate = new Date(Long.parseLong(jsonobject.getString("sentDate")));
									DataAccessManager.insertChatMessagesData(DataAccessManager.getMobileNumber(Signin.this),
											jsonobject.getString("body"), jsonobject.getString("fromJID"),
											jsonobject.getString("toJID"), sdf.format(sentDate), sdfLast.format(sentDate));
								}
							}
							// The main screen opens whether or not the archive request succeeded.
							openMainApplication("signin");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			private void openMainApplication(String from) {
				Intent i = new Intent(Signin.this, MainApplicationActivity.class);
				i.putExtra("class", from);
				// Clearing the task means Back from the main screen does not return to sign-in;
				// finish() also closes this activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {

	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	/**
	 * Called by the picker and from prepareView: the label is the detail, "+" and the code.
	 */
	@Override
	public void setCountryDetail(String strCountrydetail, String strCode) {
		// Stores the code exactly as given, and shows it on the button after the detail and "+".
		strCountryCode = strCode;
		btnCountryCode.setText(strCountrydetail + "+" + strCode);
	}
}
