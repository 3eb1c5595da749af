/*
 * Handles the last step of sign-up. After the local checks, the button sends "checkEmail". Its
 * success reply starts register(), which registers the verified number with XMPP on a worker
 * thread. registerSuccess saves the e-mail and password and logs in through the same
 * ConnectToXmpp. loginSuccess then calls "userLoginProcess" with the referral code, and that reply
 * stores the token and user data and opens MainApplicationActivity with "signup". The button stays
 * disabled from the e-mail check until a web failure, a rejected e-mail or the end of register()'s
 * worker enables it again.
 */
package com.dordetor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.google.android.gcm.GCMRegistrar;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;

/**
 * Last step of sign-up for the number verified on VerificationEnterPin: e-mail, password and an
 * optional referral code. The e-mail is checked with "checkEmail", the XMPP account is created for
 * the number, then the new user logs in ("userLoginProcess" with the referral code) and
 * MainApplicationActivity opens the profile steps.
 */
@SuppressWarnings("static-access")
public class Signup extends SmartSuperActivity implements View.OnClickListener,
		ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack {

	EditText edtEmail, edtPassword, edtCnfPassword, edtReferalNo;
	CheckBox chkShowPassword;
	TextView tvTerms, tvPrivacy;
	Button btnSignup;
	ProgressDialog progress;
	ConnectToXmpp connectToXmpp;
	/**
	 * One Intent serves both links. Its "class" extra is set once, and each link overwrites "type"
	 * before starting it.
	 */
	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signup);
		// As on Signin, registers for push messages before the login that sends the token.
		GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		initComponents();
		prepareView();
		setActionListener();
	}

	private void initComponents() {
		edtEmail = (EditText) findViewById(R.id.signup_edt_email);
		edtPassword = (EditText) findViewById(R.id.signup_edt_password);
		edtCnfPassword = (EditText) findViewById(R.id.signup_edt_cnfpassword);
		edtReferalNo = (EditText) findViewById(R.id.signup_edt_referalno);
		chkShowPassword = (CheckBox) findViewById(R.id.signup_chk_showpassword);
		tvTerms = (TextView) findViewById(R.id.signup_tv_terms);
		tvPrivacy = (TextView) findViewById(R.id.signup_tv_privacy);
		btnSignup = (Button) findViewById(R.id.signup_btn_signup);
	}

	private void prepareView() {
		progress = new ProgressDialog(Signup.this);
		progress.setTitle(getResources().getString(R.string.processing));
		progress.setMessage(getResources().getString(R.string.pleasewait));
		progress.setCancelable(false);
		progress.setIndeterminate(true);

		intent = new Intent(this, TermsCondition.class);
		intent.putExtra("class", "signup");
	}

	private void setActionListener() {
		chkShowPassword.setOnClickListener(this);
		tvTerms.setOnClickListener(this);
		tvPrivacy.setOnClickListener(this);
		btnSignup.setOnClickListener(this);
		// The underline marks the terms and privacy texts as links; both open TermsCondition.
		tvTerms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvPrivacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.signup_chk_showpassword:
			if (chkShowPassword.isChecked()) {
				edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				edtCnfPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
				edtCnfPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			break;

		case R.id.signup_tv_terms:
			intent.putExtra("type", "termsconditions");
			startActivity(intent);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;

		case R.id.signup_tv_privacy:
			intent.putExtra("type", "privacypolicy");
			startActivity(intent);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			break;

		case R.id.signup_btn_signup: {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard so the alert or the progress dialog is not covered.
			imm.hideSoftInputFromWindow(edtPassword.getWindowToken(), 0);
			String email = edtEmail.getText().toString().trim();
			String password = edtPassword.getText().toString().trim();
			String cnfPassword = edtCnfPassword.getText().toString().trim();
			// Pressing the button accepts the terms shown above it. A new password must pass
			// validatePassword: 8 to 40 characters with a digit, a lowercase and an uppercase
			// letter and a special character.
			if (isNull(email)) {
				// Only the first failing check shows an alert, in this order: e-mail empty, e-mail
				// form, password empty, password strength, confirmation empty, mismatch.
				showAlert(Signup.this, getResources().getString(R.string.blankemail));
			} else if (!isEmailValid(email)) {
				showAlert(Signup.this, getResources().getString(R.string.validemail));
			} else if (isNull(password)) {
				showAlert(Signup.this, getResources().getString(R.string.blankpassword));
			} else if (!validatePassword(password)) {
				showAlert(Signup.this, getResources().getString(R.string.validpassword));
			} else if (isNull(cnfPassword)) {
				showAlert(Signup.this, getResources().getString(R.string.blankconfirmpassword));
			} else if (!password.equals(cnfPassword)) {
				// The comparison is case-sensitive and uses the trimmed texts, so surrounding
				// spaces do not count.
				showAlert(Signup.this, getResources().getString(R.string.passworddonotmatch));
			} else {
				// Disabled so another tap cannot send a second "checkEmail" while the first is
				// pending.
				btnSignup.setEnabled(false);
				// The verified number stored before this screen is sent along with the e-mail.
				CommunicationHandler.getInstance(Signup.this, Signup.this).callWsForCheckEmail("checkEmail",
						email, DataAccessManager.getMobileNumber(this)).showProgress();
			}
		}
			break;

		default:
			break;
		}
	}

	/**
	 * Creates the XMPP account: the verified number is the account name.
	 */
	private void register() {
		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				// Runs on the UI thread, so the progress dialog shows and this activity is the
				// callback before the worker connects.
				progress.show();
				connectToXmpp = ConnectToXmpp.getConnectToXmpp();
				connectToXmpp.setCallBack(Signup.this);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// A session still open from an earlier login would refuse the registration.
				ConnectToXmpp.disconnect();
				connectToXmpp.connect(Signup.this);
				if (ConnectToXmpp.isConnected()) {
					// The e-mail and password are read from the fields on the worker thread. No
					// registration is tried when connect() leaves no connection.
					connectToXmpp.registerUser(Signup.this, DataAccessManager.getMobileNumber(Signup.this),
							edtEmail.getText().toString().trim(), edtPassword.getText().toString().trim());
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs when the worker returns, whatever the outcome, and enables the button again
				// for another try.
				if (progress != null && progress.isShowing()) {
					progress.dismiss();
				}
				btnSignup.setEnabled(true);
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
	public void registerSuccess() {
		// Saved only once the XMPP server has accepted the new account.
		DataAccessManager.saveUserPassword(this, edtPassword.getText().toString().trim());
		DataAccessManager.saveUserEmail(this, edtEmail.getText().toString().trim());
		// Still on the worker thread of register(): log in as the new account.
		connectToXmpp.loginUser(this, DataAccessManager.getMobileNumber(this),
				edtPassword.getText().toString().trim());
	}

	@Override
	public void registerFailure(String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress.isShowing()) {
					progress.dismiss();
				}
				showAlert(Signup.this, getResources().getString(R.string.numberalreadyregistered));
			}
		});
	}

	@Override
	public void loginSuccess() {
		// Set as on Signin, so the signed-in number is known app-wide.
		Signin.contactNumber = DataAccessManager.getMobileNumber(this);
		Const.showFakeAppFromMainApplication = false;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// An empty field sends an empty referral code.
				CommunicationHandler.getInstance(Signup.this, Signup.this).callWsForLogin("userLoginProcess",
						DataAccessManager.getCountryCode(getApplicationContext()),
						edtReferalNo.getText().toString().trim());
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
				showAlert(Signup.this, getResources().getString(R.string.servererror));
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
					showAlert(Signup.this, getResources().getString(R.string.nointernet));
				} else {
					showAlert(Signup.this, getResources().getString(R.string.servererror));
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
					// A null response is ignored. Any JSON error or missing key is printed and
					// dropped, and the screen stays as it is.
					if (mResponse != null) {
						JSONObject jobject = new JSONObject(mResponse);
						if (mMethod.equalsIgnoreCase("checkEmail")) {
							if (jobject.getString("status").equalsIgnoreCase("success")) {
								register();
							} else {
								// A rejected e-mail enables the button again and shows the
								// server's "response" text.
								btnSignup.setEnabled(true);
								showAlert(Signup.this, jobject.getString("response"));
							}
						} else if (mMethod.equalsIgnoreCase("userLoginProcess")) {
							if (jobject.getString("status").equalsIgnoreCase("success")) {
								JSONObject jsonobject = jobject.getJSONObject("response");
								DataAccessManager.saveAuthToken(Signup.this, jsonobject.getString("userToken"));

								// Unlike on Signin, "userData" is required: getJSONObject throws
								// when it is absent, and the catch below ends the handling.
								jsonobject = jsonobject.getJSONObject("userData");
								// The values isPremium reads
								DataAccessManager.saveTrialDay(Signup.this, jsonobject.getString("trial_days"));
								// The trial, subscription and referral values are stored together.
								DataAccessManager.saveSubscribe(Signup.this, jsonobject.getString("subscription"));
								DataAccessManager.saveReferalCount(Signup.this, jsonobject.getString("referal_count"));
								DataAccessManager.saveIsRefered(Signup.this, jsonobject.getString("is_refered"));
								DataAccessManager.saveReferalcode(Signup.this, jsonobject.getString("referal_code"));
								DataAccessManager.saveRemainingPremiumDays(Signup.this, jsonobject.getString("rem_d"));
								DataAccessManager.saveRemainingPremiumMonths(Signup.this, jsonobject.getString("rem_m"));
								DataAccessManager.saveSubscriptionType(Signup.this, jsonobject.getString("subscription_type"));

								DataAccessManager.saveSeekDistance(Signup.this, "");
								DataAccessManager.saveFakePassword(Signup.this, jsonobject.getString("fake_pass"));
								DataAccessManager.saveShowPasscodeScreen(Signup.this, jsonobject.getString("pwd_protect"));
								DataAccessManager.saveUnitSystem(Signup.this, jsonobject.getString("unit_system"));
								DataAccessManager.saveFakeAppUrl(Signup.this, jsonobject.getString("fake_app_url"));
								DataAccessManager.savePrivateFolderAccessCount(Signup.this, jsonobject.getString("private_access_count"));
								DataAccessManager.saveSafeMode(Signup.this, jsonobject.getString("safe_mode"));
								DataAccessManager.saveMessagesCount(Signup.this, jsonobject.getString("messages_count"));
								DataAccessManager.saveWhoLikesYouCount(Signup.this, jsonobject.getString("likes_count"));
								// The chat request and total counts start at "0" for the new
								// account; Signin does not write them.
								DataAccessManager.saveChatRequestCount(Signup.this, "0");
								DataAccessManager.saveChatTotalCount(Signup.this, "0");

								Const.isInChatScreen = false;
								Const.chatScreenUser = "";
								SmartApplication.isLoggedIn = true;

								Intent i = new Intent(Signup.this, MainApplicationActivity.class);
								i.putExtra("class", "signup");
								// Clearing the task means Back from the main screen does not
								// return to sign-up; finish() also closes this activity.
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(i);
								finish();
							} else {
								// The server's reason is shown; the button is not enabled again
								// here.
								showAlert(Signup.this, jobject.getString("response"));
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				btnSignup.setEnabled(true);
			}
		});
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}
}
