/*
 * Collects a name, email, subject and description from a feedback form, checks them in a fixed
 * order, and sends them through CommunicationHandler tagged "feedbackDetail". The activity passes
 * itself as the handler's callback, so the reply comes back to successCBwithMethod, which matches
 * on that tag. A "success" status shows a confirmation and clears the form, while a
 * "contactProcess" reply fills in name and email. The XMPP, Play services and generic click
 * callbacks have empty bodies.
 */
package com.dordetor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dordetor.reusables.SmartSuperActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.norratec.communicationHandler.CommunicationHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends SmartSuperActivity implements View.OnClickListener,ConnectToXmpp.XMPPResponse,
															GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener,
															CommunicationHandler.CommunicationHandlerCallBack {

	/**
	 * Bound once in initComponents; the submit handler reads them and the success callback clears
	 * them.
	 */
	EditText edtFirstName,edtEmail,edtDescription,edtSubject;
	Button btnSubmit;
	ImageView ivBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);

		// Order matters: setActionListener dereferences ivBack and btnSubmit, which stay null
		// until initComponents binds them.
		initComponents();
		prepareView();
		setActionListener();
	}

	private void initComponents() {

		ivBack = (ImageView) findViewById(R.id.iv_back);

		edtFirstName = (EditText) findViewById(R.id.feedback_edt_firstname);
		edtFirstName.setHintTextColor(Color.parseColor("#FFFFFF"));

		edtEmail = (EditText) findViewById(R.id.feedback_edt_email);
		edtEmail.setHintTextColor(Color.parseColor("#FFFFFF"));

		edtDescription = (EditText) findViewById(R.id.feedback_edt_description);
		edtDescription.setHintTextColor(Color.parseColor("#FFFFFF"));

		edtSubject = (EditText) findViewById(R.id.feedback_edt_subject);
		edtSubject.setHintTextColor(Color.parseColor("#FFFFFF"));

		btnSubmit = (Button) findViewById(R.id.feedback_btn_signup);


	}

	private void prepareView() {
		
		
	}

	private void setActionListener() {

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back only closes the screen; nothing is sent or saved.
				finish();
			}
		});
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				String strFirstName 	= edtFirstName.getText().toString().trim();
				String strEmail 		= edtEmail.getText().toString().trim();
				String strDescription 	= edtDescription.getText().toString().trim();
				String strSubject 		= edtSubject.getText().toString().trim();
				
				// When all four trimmed fields are empty, one general message replaces the
				// per-field ones; because of the trim, whitespace-only input counts as empty.
				if(strFirstName.equalsIgnoreCase("") && strEmail.equalsIgnoreCase("") && strDescription.equalsIgnoreCase("") && strSubject.equalsIgnoreCase("")){

					showAlert(ContactUs.this, getResources().getString(R.string.feedbackcannotbeempty));
					
				}else if(strFirstName.equalsIgnoreCase("")){
					
					showAlert(ContactUs.this, getResources().getString(R.string.insertusername));
					
				}else if(isNull(strSubject)){
					
					// Only the first failing rule alerts: with name "Ann" and an empty subject,
					// this message is shown and email is not checked yet.
					showAlert(ContactUs.this, getResources().getString(R.string.insertsubject));
					
				}else if(strEmail.equalsIgnoreCase("")){
					
					showAlert(ContactUs.this, getResources().getString(R.string.insertuseremail));
					
				}else if(!isEmailValid(strEmail)){
					
					// Format is checked only after the emptiness test, so an empty email never
					// reaches isEmailValid.
					showAlert(ContactUs.this, getResources().getString(R.string.insertvaliduseremail));
					
				}else if(isNull(strDescription)){
					
					showAlert(ContactUs.this, getResources().getString(R.string.insertfeedbackdescription));
					
				}else{
					
					// The tag "feedbackDetail" must match the string tested in
					// successCBwithMethod, or the reply is ignored.
					CommunicationHandler
					.getInstance(ContactUs.this,ContactUs.this)
					.CallWSForSendFeedback("feedbackDetail", strFirstName, strEmail, strSubject, strDescription)
					.showProgress();
					
				}

			}
		});

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult arg0) {

	}

	@Override
	public void onConnected(Bundle connectionHint) {

	}

	@Override
	public void onDisconnected() {

	}

	@Override
	public void xmppSuccess() {

	}

	@Override
	public void xmppFailure(String error) {

	}

	@Override
	public void loginFailure(String error) {

	}

	@Override
	public void registerFailure(String error) {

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

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// A null response is dropped without any alert.
		if (mResponse != null) {
			
			if(mMethod.equalsIgnoreCase("feedbackDetail")){

				try {
					
					JSONObject	ObjJson = new JSONObject(mResponse);
					
					// getString throws JSONException when "status" is missing, which is only
					// logged below; any status other than "success" (case ignored) leaves the form
					// as typed. For {"status":"success"} the fields are cleared and focus returns
					// to the name field.
					if(ObjJson.getString("status").equalsIgnoreCase("success")){

						showAlert(ContactUs.this, getResources().getString(R.string.feedbacksentsuccessfully));
						edtFirstName.setText("");
						edtFirstName.requestFocus();
						edtEmail.setText("");
						edtDescription.setText("");
						edtSubject.setText("");
						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}else if(mMethod.equalsIgnoreCase("contactProcess")){
				
				try {
					
					JSONObject	ObjJson = new JSONObject(mResponse);
					// The "response" value is turned into a string and parsed again, so it must
					// hold a JSON object with "name" and "email"; the "" + makes each value text.
					JSONObject	resObj = new JSONObject(ObjJson.get("response").toString());

					edtFirstName.setText(""+resObj.get("name"));
					edtEmail.setText(""+resObj.get("email"));
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {}

	/**
	 * Failed and cached replies are ignored, so a failed send shows no message and keeps the
	 * input.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {}
}
