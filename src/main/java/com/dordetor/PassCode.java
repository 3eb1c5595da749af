/*
 * Gates entry to the app behind a passcode and then signs the user in. The typed passcode is
 * compared with a stored real password and a stored fake password. The fake one leads to FakeApp,
 * or returns result 0 with Const.showFakeAppFromMainApplication set. The real path runs login(),
 * which connects and logs in over XMPP in the background. ConnectToXmpp answers through
 * loginSuccess or loginFailure; on success the "userLoginProcess" web service is called, its reply
 * stores the user's settings and requests "getChatArchive", and that second reply finally opens
 * MainApplicationActivity.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("static-access")
public class PassCode extends SmartSuperActivity implements
		ConnectToXmpp.XMPPResponse, CommunicationHandler.CommunicationHandlerCallBack {

	CheckBox chkShowPassword;
	TextView tvPasscode;
	EditText edtPasscode;
	Button btnEnter;
	ProgressDialog progress;
	ConnectToXmpp connectToXmpp;
	Intent returnIntent;
	/**
	 * sdf keeps minute precision and sdfLast second precision; both format chat-archive send times
	 * in the device's default locale and time zone.
	 */
	SimpleDateFormat sdf,sdfLast;
	int flag;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passcode);
		flag = getIntent().getIntExtra("flag",0);
		sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		sdfLast = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		initComponents();
		prepareView();
		setActionListener();
	}

	private void initComponents() {
		chkShowPassword = (CheckBox) findViewById(R.id.passcode_chk_showpassword);
		tvPasscode = (TextView) findViewById(R.id.passcode_tv_forgotpassword);
		edtPasscode = (EditText) findViewById(R.id.passcode_edt_password);
		btnEnter = (Button) findViewById(R.id.passcode_btn_enter);
		DataAccessManager.getUserPassword(getApplication());
		// When the stored protect setting is anything other than "1", the screen closes at once
		// with result code 2323 and no passcode is asked for; onCreate still runs the remaining
		// setup, since finish only marks the activity for closing.
		if (!DataAccessManager.getShowPasscodeScreen(PassCode.this).equalsIgnoreCase("1")) {
			returnIntent = new Intent();
			setResult(2323, returnIntent);
			finish();
		}
	}

	private void prepareView() {
		progress = new ProgressDialog(PassCode.this);
		progress.setTitle(getResources().getString(R.string.processing));
		progress.setMessage(getResources().getString(R.string.pleasewait));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
	}

	private void setActionListener() {
		chkShowPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked shows the passcode as plain text; unchecked masks it again.
				if (chkShowPassword.isChecked()) {
					edtPasscode
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
				} else {
					edtPasscode
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
				}

			}
		});
		btnEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(
					      Context.INPUT_METHOD_SERVICE);
					    imm.hideSoftInputFromWindow(edtPasscode.getWindowToken(), 0);
				// The input is trimmed, so a passcode of only spaces counts as empty and gets the
				// pleaseinsertpassword alert.
				String passcode = edtPasscode.getText().toString().trim();
				if (passcode.equalsIgnoreCase("")) {
					SmartSuperActivity
							.showAlert(
									PassCode.this,
									getResources().getString(
											R.string.pleaseinsertpassword));
				} else {

					// Two modes. When the forgot-password flag is not "true" and the app already
					// counts as logged in, the passcode is only checked locally. Otherwise an
					// unmatched passcode still goes to login(), and the XMPP login result decides.
					if (!DataAccessManager.getForgotPasswordClicked(PassCode.this).equalsIgnoreCase("true") 
						&& SmartApplication.isLoggedIn) {

						if (passcode.equals(DataAccessManager.getUserPassword(PassCode.this))) {
							Const.showFakeAppFromMainApplication = false;
							login();
							// login() does its network work in the background, so this result and
							// finish are reached before any login reply arrives.
							setResult(RESULT_OK, returnIntent);
							finish();
						} 
						else if (passcode.equals(DataAccessManager.getFakePassword(PassCode.this))) {
							returnIntent = new Intent();
							// Result 0 together with showFakeAppFromMainApplication set to true
							// tells the caller to show the fake app instead of the real one.
							setResult(0, returnIntent);
							Const.showFakeAppFromMainApplication = true;
							finish();
						} 
						else {
							showAlert(PassCode.this,
									getResources().getString(
											R.string.enteredinvalidpassword));
						}
					}
					else {
						if (passcode.equals(DataAccessManager.getUserPassword(PassCode.this))) {
							Const.showFakeAppFromMainApplication = false;
							login();
							
						}
						else if (passcode.equals(DataAccessManager.getFakePassword(PassCode.this))) {
						System.out.println("Fake app :: Loading fake app from pass code screen on click");
							Const.showFakeAppFromMainApplication = true;
							Intent fakeappIntent = new Intent(PassCode.this,
									FakeApp.class);
							// NEW_TASK with CLEAR_TASK starts FakeApp as the only activity of a
							// new task, and the zero transition removes the switch animation.
							fakeappIntent
									.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(fakeappIntent);
							finish();
							overridePendingTransition(0,0);
						}
						else 
						{
							// Any other passcode is still sent to login(); a wrong one comes back
							// through loginFailure.
							Const.showFakeAppFromMainApplication = false;
							login();
							
						}
					}
					
				}
			}
		});
		tvPasscode.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {							
				Intent i = new Intent(PassCode.this,ForgotPassword.class);
				// The "screen" extra marks that ForgotPassword was opened from this passcode
				// screen.
				i.putExtra("screen", "passcode");
				startActivity(i);				
			}
		});
	}

	/**
	 * The empty body without a super call makes the back key do nothing here.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void xmppSuccess() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still showing, so it is not left attached to a destroyed
		// window.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	@Override
	public void xmppFailure(final String message) {
		// Dialog and alert work runs on the UI thread; a "nointernet" message picks the
		// no-internet alert and any other message picks the server-error alert.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progress.isShowing()) {
					progress.dismiss();
				}
				if (message.equalsIgnoreCase("nointernet"))
				{
					showAlert(
							PassCode.this,
							getResources().getString(
									R.string.nointernet));
				}
				else
				{
					showAlert(
							PassCode.this,
							getResources().getString(
									R.string.servererror));
				}
			}
		});
	}

	@Override
	public void loginSuccess() {
		// The passcode that just logged in over XMPP becomes the stored user password, so later
		// local checks compare against it.
		DataAccessManager.saveUserPassword(this, edtPasscode.getText()
				.toString().trim());
		Const.showFakeAppFromMainApplication = false;
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Called on the UI thread with the stored country code and an empty last argument;
				// the reply lands in successCBwithMethod as "userLoginProcess".
				String countrycode = DataAccessManager
						.getCountryCode(getApplicationContext());
				CommunicationHandler.getInstance(PassCode.this,
						getApplicationContext()).callWsForLogin(
						"userLoginProcess", countrycode, "");
			}
		});
	}

	@Override
	public void loginFailure(final String message) {
		progress.dismiss();
		// A failed XMPP login with the fake passcode is treated as a request for the fake app, not
		// as an error.
		if (edtPasscode.getText().toString().trim().equalsIgnoreCase(DataAccessManager.getFakePassword(PassCode.this))) {
			returnIntent = new Intent();
			setResult(0, returnIntent);
			Const.showFakeAppFromMainApplication = true;
			finish();
		}
		else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {				
							showAlert(
									PassCode.this,
									getResources().getString(
											R.string.enteredinvalidpassword));
				}
			});
		}
	}

	@Override
	public void registerSuccess() {

	}

	@Override
	public void deleteSuccess() {

	}

	@Override
	public void receivedMessage() {

	}

	@Override
	public void changePasswordSuccess() {

	}

	@Override
	public void registerFailure(String message) {

	}

	/**
	 * Starts a one-shot AsyncTask. onPreExecute, on the UI thread, shows the progress dialog,
	 * fetches the shared ConnectToXmpp and registers this activity as its callback. doInBackground
	 * then connects and, only if connected, logs in with the stored mobile number and the passcode
	 * text.
	 */
	private void login() {
		AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				connectToXmpp.connect(PassCode.this);
				if (ConnectToXmpp.isConnected()) {
					connectToXmpp.loginUser(PassCode.this, DataAccessManager
							.getMobileNumber(PassCode.this), edtPasscode
							.getText().toString());
				}
				return null;
			}

			@Override
			protected void onPreExecute() {
				// Runs on the UI thread before doInBackground starts
				progress.show();
				connectToXmpp = ConnectToXmpp.getConnectToXmpp();
				connectToXmpp.setCallBack(PassCode.this);
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the UI thread after doInBackground finishes
				if (progress != null && progress.isShowing()) {
					progress.dismiss();
				}
			}
		};
		asyncTask.execute();
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		try {
			if (mResponse != null) {

				JSONObject jobject = new JSONObject(mResponse);
				if (mMethod.equalsIgnoreCase("userLoginProcess")) {

					if (jobject.getString("status").equalsIgnoreCase(
							"success")) {

						JSONObject jsonobject = jobject.getJSONObject("response");

						// The token is saved before the userData checks, so it is kept even when
						// the user is then sent to sign in.
						DataAccessManager.saveAuthToken(this,
								jsonobject.getString("userToken"));
						
						if (progress.isShowing())
							progress.dismiss();

						if (jsonobject.has("userData")) {
							jsonobject = jsonobject.getJSONObject("userData");
							// A missing or empty fullname, like a missing userData, sends the user
							// to MainApplicationActivity in "signin" mode with a cleared task
							// instead of loading the profile.
							if (jsonobject.has("fullname") 
									&& !jsonobject.getString("fullname").equalsIgnoreCase("") ) {

								// Cached menu and nearby-people data are cleared before the new
								// userData is inserted, and the seek distance is reset to empty.
								DataAccessManager.deleteSlideMenuData();
								DataAccessManager.deletePeopleNearMe();
								
								DataAccessManager
										.insertSlideMenuData(
												DataAccessManager
														.getMobileNumber(this),
												jsonobject);
								DataAccessManager.saveSeekDistance(this, "");

								// Each setting is copied from userData as a string; a missing key
								// throws, and the catch below skips the rest, including the
								// chat-archive request.
								DataAccessManager.saveFakePassword(this,jsonobject.getString("fake_pass"));

								DataAccessManager.saveShowPasscodeScreen(this,jsonobject.getString("pwd_protect"));

								DataAccessManager.saveUnitSystem(this,jsonobject.getString("unit_system"));

								DataAccessManager.saveFakeAppUrl(this,jsonobject.getString("fake_app_url"));
								
								DataAccessManager.savePrivateFolderAccessCount(this,jsonobject.getString("private_access_count"));
								
								DataAccessManager.saveSafeMode(this,jsonobject.getString("safe_mode"));
								
								DataAccessManager.saveMessagesCount(this,jsonobject.getString("messages_count"));
								
								DataAccessManager.saveWhoLikesYouCount(this,jsonobject.getString("likes_count"));
								
								Const.isInChatScreen = false;
								Const.chatScreenUser = "";
								
								SmartApplication.isLoggedIn = true;
								
								// Loading the chat archive is the last step; its reply, handled
								// below, opens the main screen.
								CommunicationHandler.getInstance(this, this)
										.callWsForGetChatArchive("getChatArchive").showProgress();
								
								
							} else {
								Intent i = new Intent(PassCode.this,
										MainApplicationActivity.class);
								i.putExtra("class", "signin");
								i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(i);					
							}	
						} else {

							Intent i = new Intent(PassCode.this,
									MainApplicationActivity.class);
							i.putExtra("class", "signin");
							i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
						}

					} else {
						progress.dismiss();
						
						// A non-success status shows the server's response text, and pressing OK
						// ends the whole process through System.exit(0).
						AlertDialog.Builder builder = new AlertDialog.Builder(
								PassCode.this);
						builder.setMessage(jobject.getString("response"));
						builder.setPositiveButton(
								getResources().getString(R.string.ok),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										System.exit(0);
									}
								});
						builder.show();
					}
				}
				else if (mMethod.equalsIgnoreCase("getChatArchive")) {
					if (jobject.getString("status").equalsIgnoreCase("success")) {
						// Stored chat messages are replaced only when the archive call succeeds;
						// the main screen opens in either case.
						DataAccessManager.deleteChatMessageData();
						JSONArray jsonarray = jobject.getJSONArray ("response");
						for (int count = 0; count < jsonarray.length(); count++) {
							JSONObject jsonobject = jsonarray.getJSONObject (count);
							// sentDate is a millisecond timestamp string, stored in two formats: a
							// message sent at 14:05:09 is saved once ending "14:05" and once
							// ending "14:05:09".
							DataAccessManager.insertChatMessagesData (DataAccessManager
									.getMobileNumber(this), jsonobject.getString ("body"),
									jsonobject.getString ("fromJID"), jsonobject.getString ("toJID"),
									sdf.format (new Date(Long.parseLong (jsonobject.getString ("sentDate")))),sdfLast.format (new Date(Long.parseLong (jsonobject.getString ("sentDate")))));
						
						}
					}
					Intent i = new Intent(PassCode.this, MainApplicationActivity.class);
					i.putExtra ("class", "signin");
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(i);
					finish ();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {

	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}
}
