/*
 * Collects a phone number and an e-mail address and asks the server, through CommunicationHandler,
 * to start password recovery. onCreate reads the "screen" extra, then finds the views, picks a
 * default country from the device locale, styles the screen and attaches click listeners, in that
 * order, because each later step uses views found earlier. The country code is a field written by
 * setCountryDetail, both from the locale lookup and from the CountrySelector picker, and it is
 * read when the request is built. Submit is disabled while a request runs, and the success and
 * failure callbacks turn it back on, on the UI thread.
 */
package com.dordetor;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordetor.customComponents.ButtonOpenSansRegular;
import com.dordetor.reusables.CountrySelector;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.reusables.SmartSuperSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword extends SmartSuperSuperActivity implements View.OnClickListener,
		CommunicationHandler.CommunicationHandlerCallBack,CountrySelector.CountryDetail {
	AutoCompleteTextView edtEmail;
	Button           btnSignin, btnSubmit, btnBack;
	EditText         edtMobileNumber;
	ArrayList<String>emailList;
	CountrySelector  countrySelector;
	LayoutInflater   inflater;
	/**
	 * The default keeps its leading '+', while codes from setCountryDetail are stored as given;
	 * the submit handler removes every '+', so both forms give the same number.
	 */
	String           countryCode = "+971",screenName = "";
	ButtonOpenSansRegular btnCountryCode;
	LinearLayout     main_Ril_background;
	LinearLayout header;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forgotpassword);
		try {
			// This value drives both the passcode check in initComponents and the background
			// choice in prepareView.
			this.screenName = getIntent().getStringExtra("screen");
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Used to prepare all the components of this activity.
	 */
	private void initComponents() {
		emailList=new ArrayList<String>();
		this.inflater = getLayoutInflater();
		this.countrySelector = new CountrySelector(this, this.inflater);
		this.countrySelector.setCountryDetail(this);

		this.edtEmail      		  = (AutoCompleteTextView)findViewById(R.id.forgotpassword_edt_email);
		this.main_Ril_background  = (LinearLayout) findViewById(R.id.main_Ril_background);
		this.header = (LinearLayout) findViewById(R.id.header);
		this.edtMobileNumber              = (EditText)findViewById(R.id.forgotpassword_edt_phonenumber);
		this.btnSubmit                    = (Button)findViewById(R.id.forgotpassword_btn_submit);
		this.btnSignin                    = (Button)findViewById(R.id.forgotpassword_btn_signin);
		this.btnBack                    = (Button)findViewById(R.id.forgot_btn_back);
		this.btnCountryCode               = (ButtonOpenSansRegular)findViewById(R.id.forgotpassword_btn_countrycode);
       // When the screen is opened from the passcode screen, the sign-in button is hidden and a
       // back button is shown; both buttons only finish the activity.
       if(getIntent().getExtras().getString("screen").equalsIgnoreCase("passcode")){
    	   this.btnSignin.setVisibility(View.GONE);
    	   this.btnBack.setVisibility(View.VISIBLE);
       }
		
		// A threshold of 1 shows account suggestions after the first typed character.
		edtEmail.setThreshold(1);

		// Offer the device account names as e-mail suggestions
		try {
	        final Account[] accounts =  AccountManager.get(this).getAccounts();
	        for (Account account : accounts) {
	             emailList.add(account.name);
	         }
		}
		catch(Exception e) {
			// If reading accounts fails, the list stays empty or partial and the field still
			// works, with fewer suggestions or none.
			Log.i("Exception", "Exception:"+e);
		}


		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, emailList);
		edtEmail.setAdapter(adapter);

		final TelephonyManager tm = (TelephonyManager) getSystemService(SmartSuperSuperActivity.TELEPHONY_SERVICE); 
        final String localeCountry = Locale.getDefault().getCountry();
        // The locale's two-letter country is looked up; element 1 is used as the display name and
        // element 7 as the dialing code, which is also saved as the app's country code. With no
        // match, the "+971" default stays.
        List<String> country = DataAccessManager.getCountryByIso2(localeCountry);
	     if(country != null)
	     {
	         // Set default country code
	         DataAccessManager.saveCountryCode(getApplicationContext(),country.get(7));
	    	 setCountryDetail(country.get(1), country.get(7));
	     }
	}

	/**
	 * Used to prepare the content of every component.
	 */
	private void prepareView() {
		// Only "signin" gets this background and a visible header; any other value uses the main
		// background and hides the header.
		if(screenName.equalsIgnoreCase("signin")){
			this.main_Ril_background.setBackgroundResource(R.drawable.signin_withpassword_bkg);
			header.setVisibility(View.VISIBLE);
		}
		else{
			this.main_Ril_background.setBackgroundResource(R.drawable.main_bg);
			header.setVisibility(View.GONE);
		}
	}

	/**
	 * Used to set actionlisteners for the components.
	 */
	private void setActionListener() {
		this.btnSignin.setOnClickListener(this);
		this.btnSubmit.setOnClickListener(this);
		this.btnCountryCode.setOnClickListener(this);
		this.btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View clickedView) {
		switch (clickedView.getId()) {
		case R.id.forgotpassword_btn_countrycode:
			try {
				countrySelector.showPicker();
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			break;
		case R.id.forgotpassword_btn_submit:
			// Checks run in order: blank phone, blank e-mail, then e-mail format; only the first
			// failure is shown and nothing is sent.
			if(SmartSuperActivity.isNull(this.edtMobileNumber.getText().toString().trim())){
				SmartSuperActivity.showAlert(this, getResources().getString(R.string.blankphonenumber));
			}
			else if(SmartSuperActivity.isNull(this.edtEmail.getText().toString().trim())){
				SmartSuperActivity.showAlert(this, getResources().getString(R.string.blankemail));
			}
			else if(!SmartSuperActivity.isEmailValid(this.edtEmail.getText().toString().trim())){
				SmartSuperActivity.showAlert(this, getResources().getString(R.string.validemail));
			}
			else{
				// Disabling the button blocks repeat submissions until a callback enables it
				// again.
				this.btnSubmit.setEnabled(false);
				// The number sent is the country code plus the typed digits with every '+'
				// removed and one leading zero dropped, as sign-up stores it. For example, "+971"
				// and "0501234567" give "971501234567".
				CommunicationHandler.getInstance(this, this).CallWSForForgotPassword("forgotPassword",this.edtEmail.getText().toString().trim(),(countryCode+this.edtMobileNumber.getText().toString().trim().replaceFirst("^0", "")).replace("+", "")).showProgress();
			}
			break;
		// Sign-in and back both just close this screen and return to whatever opened it.
		case R.id.forgotpassword_btn_signin:
			finish();
			break;
		case R.id.forgot_btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		// The view updates below are posted to the UI thread through runOnUiThread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mResponse != null) {
					try {
						JSONObject jobj = new JSONObject(mResponse);
						// Any status other than "success" is reported as an unregistered user.
						if(jobj.getString("status").equalsIgnoreCase("success")){
							// The flag is stored as the string "true", not as a boolean.
							DataAccessManager.saveForgotPasswordClicked(ForgotPassword.this, "true");
							ForgotPassword.this.edtEmail.setText("");
							ForgotPassword.this.edtMobileNumber.setText("");
							SmartSuperActivity.showAlert(ForgotPassword.this, getResources().getString(R.string.checkemail));
							ForgotPassword.this.btnSubmit.setEnabled(true);
						}
						else{
							ForgotPassword.this.btnSubmit.setEnabled(true);
							SmartSuperActivity.showAlert(ForgotPassword.this, getResources().getString(R.string.usernotregistered));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Cached responses are ignored; only live results change the screen.
	 */
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {
		
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		// Every failure, whatever its cause, is shown as the no-internet message and enables
		// submit again.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ForgotPassword.this.btnSubmit.setEnabled(true);
				SmartSuperActivity.showAlert(ForgotPassword.this, getResources().getString(R.string.nointernet));
			}
		});
	}

	@Override
	public void setCountryDetail(String countryName, String countryCode) {
		// The label joins name, '+' and code; a name N with code "971" shows "N+971". The stored
		// code has no '+' added.
		this.btnCountryCode.setText(countryName + "+" + countryCode);
		this.countryCode = countryCode;
	}

}
