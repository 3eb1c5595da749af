/*
 * Shows either the terms and conditions or the privacy policy, depending on the launching Intent.
 * initComponent sets the heading and requests the chosen CMS page from the server, and
 * successCBwithMethod renders the returned HTML. Back press is ignored, so the screen closes only
 * through its button or back layout.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordetor.htmltextview.HtmlTextView;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for showing terms and privacy policy
 * 
 */
public class TermsCondition extends SmartSuperActivity implements CommunicationHandler.CommunicationHandlerCallBack {

	private Button btn_agree_terms;
	LinearLayout linBack;
	TextView tvHeading;
	HtmlTextView tvTermsAndConditions;
	Intent extraData;
	
	
	@Override
	
	/**
	 * Function for initialization and calling the required function for the loading purpose
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.termsandconditions);
		initComponent();
		prepareViews();
		setActionListner();
	}

	
	/**
	 * Function for initialization of the component
	 */
	private void initComponent() {
		linBack = (LinearLayout) findViewById(R.id.back);
		tvHeading = (TextView) findViewById(R.id.heading);
		extraData = getIntent();
		// Both extras "type" and "class" are read without a null check. A "type" of
		// "termsconditions" requests the terms page; any other value requests the privacy policy.
		if(extraData.getStringExtra("type").equalsIgnoreCase("termsconditions")){
			tvHeading.setText(getResources().getString(R.string.termsandconditionsagreement));
			CommunicationHandler.getInstance(TermsCondition.this, TermsCondition.this).CallWSForPolicy("getCMSPages", "pagename", "termsconditions").showProgress();
		}else{
			tvHeading.setText(getResources().getString(R.string.privacy_title));
			CommunicationHandler.getInstance(TermsCondition.this, TermsCondition.this).CallWSForPolicy("getCMSPages", "pagename", "privacypolicy").showProgress();
		}
		btn_agree_terms = (Button) findViewById(R.id.btn_agree_terms);
		// When opened from the slide menu, the agree button reads "back to menu" but still only
		// finishes the screen.
		if(extraData.getStringExtra("class").equalsIgnoreCase("slidemenu"))
			btn_agree_terms.setText(getResources().getString(R.string.backtomenu));
		tvTermsAndConditions = (HtmlTextView)findViewById(R.id.termsandconditions_tv);
		
	}

	/**
	 * Function which load the initial views
	 */
	private void prepareViews() {

	}
	
	/**
	 * Function for setting action on button
	 */
	private void setActionListner() {
		
		btn_agree_terms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		linBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	
	/**
	 * 	Back press is ignored on this screen
	 */
	@Override
	public void onBackPressed() {
		
	}

	/**
	 * 	Function for handling the response from service
	 */
	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		JSONObject object;
		try {
			// mMethod is not checked, since this screen makes only one request. A success status
			// renders response.description as HTML, any other status shows a server error alert,
			// and malformed JSON is only printed.
			object = new JSONObject(mResponse);
			if(object.getString("status").equalsIgnoreCase("success")){
				JSONObject obj = object.getJSONObject("response");
				
				tvTermsAndConditions.setHtmlFromString(obj.getString("description"), true);
			}else
			{
				showAlert(TermsCondition.this, getResources().getString(R.string.servererror));
			}
		} catch (JSONException e) {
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
