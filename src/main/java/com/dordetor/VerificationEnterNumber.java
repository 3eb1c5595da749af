/*
 * Collects a phone number and dialing code, confirms them in a popup, and asks the server to send
 * a verification code. On a success reply it opens VerificationEnterPin. The dialing code starts
 * as "+44". It is replaced from the device locale's country when a matching row exists, and again
 * whenever CountrySelector reports a choice through setCountryDetail. setCountryDetail also stores
 * the code via DataAccessManager, and the send request reads that stored value. The server's
 * answer arrives through successCBwithMethod, keyed by the method name "sendVerificationCode". The
 * terms, privacy and support links each open another screen.
 */
package com.dordetor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.customComponents.TextViewOpenSansRegular;
import com.dordetor.reusables.CountrySelector;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationEnterNumber extends SmartSuperActivity implements View.OnClickListener, CommunicationHandler.CommunicationHandlerCallBack, CountrySelector.CountryDetail {

	Intent intent;
	TextView tvTerms, tvPrivacy;
	TextViewOpenSansRegular tv_contact_support;
	Button btnCountryCode, btn_verification_continue;
	LayoutInflater inflater;
	CountrySelector countrySelector;
	EditText edtPhoneNumber;
	Button btn_cancle_veryfication_popup,btn_ok_veryfication_popup;
	Dialog dialogVerification;
	TextView tvPhoneNumber;
	ImageView ivBack;

	/**
	 * Default used until the locale lookup or the picker replaces it. It keeps its "+", so the
	 * popup text briefly holds "++", which is collapsed when the text is set.
	 */
	String strCountryCode = "+44";

    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verificationenternumber);

		initComponents();
		prepareView();
		setActionListener();

	}

	/**
	 * Initialisation of View Components
	 * */
	private void initComponents(){

		ivBack = (ImageView)findViewById(R.id.iv_back);
		edtPhoneNumber = (EditText) findViewById(R.id.verificationenternumber_edt_phonenumber);
		inflater = getLayoutInflater();
		countrySelector = new CountrySelector(this, inflater);
		countrySelector.setCountryDetail(this);
		
		tvTerms = (TextView) findViewById(R.id.verificationenternumber_tv_terms);
		tvPrivacy = (TextView) findViewById(R.id.verificationenternumber_tv_privacy);
		btn_verification_continue = (Button) findViewById(R.id.btn_verification_continue);
		btnCountryCode = (Button) findViewById(R.id.verificationenternumber_btn_countrycode);
		tv_contact_support = (TextViewOpenSansRegular)findViewById(R.id.tv_contact_support);
		
		TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		String localeCountry = Locale.getDefault().getCountry();
		
		// Looks up a row by the locale's two-letter country code. Index 1 is used as the button's
		// display detail and index 7 as the dialing code. When no row matches, the "+44" default
		// stays and nothing is saved here.
		List<String> currentCountry = DataAccessManager.getCountryByIso2(localeCountry);
		
		if (currentCountry != null) {
			DataAccessManager.saveCountryCode(getApplicationContext(), currentCountry.get(7));
			setCountryDetail(currentCountry.get(1), currentCountry.get(7));
		}

		
		
	}

	/**
	 * Preparing Initial Views
	 * */
	private void prepareView() {
		// One Intent serves both the terms and the privacy links. Its "type" extra is overwritten
		// just before each start, so the tapped link decides which page opens.
		intent = new Intent(this, TermsCondition.class);
		intent.putExtra("class", "verification");

	}

	/**
	 * Button Tap Listener
	 * */
	private void setActionListener() {

		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				VerificationEnterNumber.this.finish();
			}
		});
		
		tv_contact_support.setOnClickListener(this);
		tv_contact_support.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		tvTerms.setOnClickListener(this);
		tvPrivacy.setOnClickListener(this);
		btn_verification_continue.setOnClickListener(this);
		btnCountryCode.setOnClickListener(this);

		tvTerms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvPrivacy.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
	}


	/**
	 * Button Click Actions
	 * */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.verificationenternumber_btn_countrycode: {
				countrySelector.showPicker();
			}
			break;

			case R.id.btn_verification_continue: {
				// Checks the trimmed input. Blank input gets the blank-number alert. A length of 6
				// to 10 inclusive opens the popup. Anything else gets the length alert. For
				// example, "07123456789" (11 characters) is rejected, while "7123456" (7) passes.
				if (isNull(edtPhoneNumber.getText().toString().trim())) {

					showAlert(VerificationEnterNumber.this ,getResources().getString(R.string.blankphonenumber));

				} else if (((edtPhoneNumber.getText().toString().trim()).length()) >= 6
						&& ((edtPhoneNumber.getText().toString().trim()).length())<= 10) {

					// A new dialog and new listeners are built on every valid tap. The field and
					// button references always point at the latest popup.
					dialogVerification = new Dialog(VerificationEnterNumber.this , android.R.style.Theme_Translucent_NoTitleBar);
					dialogVerification.setCanceledOnTouchOutside(false);

					View dialogeView = getLayoutInflater().inflate(R.layout.verificationpopup,null);

					dialogVerification.setContentView(dialogeView);
					changeLang(dialogeView);

					btn_cancle_veryfication_popup = (Button)dialogVerification.findViewById(R.id.btn_cancle_veryfication_popup);
					btn_ok_veryfication_popup = (Button)dialogVerification.findViewById(R.id.btn_ok_veryfication_popup);

					tvPhoneNumber = (TextView)dialogVerification.findViewById(R.id.verificationpopup_tv_phonenumber);
					// The length check above guarantees at least 6 characters, so charAt(0) below
					// cannot fail. A leading zero is stripped: "0712345" becomes "712345".
					String strNumber = edtPhoneNumber.getText().toString().trim().replace("++", "+");
					// Drop a leading zero from the number
					if(strNumber.charAt(0) == '0'){
						strNumber = replaceCharAt(strNumber, 0, "");
						System.out.println("Number Without Zero :: "+strNumber);
					}
					
					// Worked example: with "+44" and "712345", the text "(++44)712345" becomes
					// "(+44)712345". This displayed text is later the source of the number that is
					// sent and passed on.
					tvPhoneNumber.setText(("(+"+strCountryCode+")"+strNumber).replace("++", "+"));
					System.out.println("Country Code Sent to Webservice ::--"+strCountryCode);
					System.out.println("Number Sent to Webservice ::--"+strNumber);

					btn_ok_veryfication_popup.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// Blocks repeated taps while the request is out. successCBwithMethod
							// turns the button back on when the send reply arrives.
							btn_ok_veryfication_popup.setEnabled(false);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									dialogVerification.dismiss();



									String country_code = DataAccessManager.getCountryCode(getApplicationContext());
									// The number sent is the popup text with "(", ")" and "+"
									// removed. For example, "(+44)712345" becomes "44712345", so
									// it already carries the dialing code. The stored country code
									// is sent alongside it.
									CommunicationHandler.getInstance(VerificationEnterNumber.this, VerificationEnterNumber.this).CallWSForVerificationCode(
										"sendVerificationCode",
										tvPhoneNumber.getText().toString().trim().replace("(", "").replace(")", "").replace("+", ""),country_code);
									System.out.println("Webservice call NUmber ::::::"+tvPhoneNumber.getText().toString().trim().replace("(", "").replace(")", "").replace("+", ""));
								}
							});

						}
					});

					btn_cancle_veryfication_popup.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialogVerification.dismiss();
						}
					});

					dialogVerification.show();

				} else{
					showAlert(VerificationEnterNumber.this ,getResources().getString(R.string.invalidnumberlength));
				}
			}
			break;

			case R.id.verificationenternumber_tv_terms: {
				intent.putExtra("type", "termsconditions");
				startActivity(intent);
				overridePendingTransition(
						R.anim.fadein,
						R.anim.fadeout);
			}
			break;

			case R.id.verificationenternumber_tv_privacy: {
				intent.putExtra("type", "privacypolicy");
				startActivity(intent);
				overridePendingTransition(
						R.anim.fadein,
						R.anim.fadeout);
			}
			break;

			case R.id.tv_contact_support: {

				Intent intent = new Intent(VerificationEnterNumber.this, ContactUs.class);
				startActivity(intent);
				overridePendingTransition(
						R.anim.fadein,
						R.anim.fadeout);
			}
			break;

		}

	}

	/* Action on successCB */
	@Override
	public void successCBwithMethod(final String mMethod, final String mResponse) {

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
			// Only a non-null reply to "sendVerificationCode" is acted on. Other methods and null
			// replies fall through with no effect.
			if (mResponse != null) {
				if (mMethod.equalsIgnoreCase("sendVerificationCode")) {

					Log.e("Code", mResponse);
					btn_ok_veryfication_popup.setEnabled(true);


					try {
						JSONObject jsonObject = new JSONObject(mResponse);

						// On "success", the popup text (e.g. "(+44)712345") goes to
						// VerificationEnterPin as "mobilenumber". The input is then cleared so the
						// field is empty on return. Otherwise the server's "response" text is
						// shown when it is not blank. A malformed reply is only printed.
						if (jsonObject.getString("status").equalsIgnoreCase("success")) {

							Intent intent = new Intent(
									VerificationEnterNumber.this,
									VerificationEnterPin.class);

							intent.putExtra("mobilenumber", tvPhoneNumber.getText().toString().trim());
							startActivity(intent);
							overridePendingTransition(
									R.anim.fadein,
									R.anim.fadeout);

							edtPhoneNumber.setText("");

						} else {
							String responce = jsonObject.getString("response");
							if(responce != null && !responce.trim().equals(""))
							showAlert(VerificationEnterNumber.this, responce);
						}
					} catch (JSONException e) {
						e.printStackTrace();

					}
				}

			}
		}
		});
	}


	/**
	 * Failed requests produce no visible reaction on this screen.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {

	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}


	/**
	 * Called by CountrySelector after a pick and by initComponents after the locale lookup. It
	 * keeps the field, the button label (detail followed by "+" and the code) and the stored code
	 * in step.
	 */
	@Override
	public void setCountryDetail(String strCountrydetail, String strCode) {
		strCountryCode = strCode;
		btnCountryCode.setText((strCountrydetail) + "+" + strCode);
		
		DataAccessManager.saveCountryCode(getApplicationContext(), strCode);
		
		
	}
	
	

}
