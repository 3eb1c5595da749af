/*
 * Shows the user's stored referral code with three localized lines of text and a header image, and
 * lets the user share the code as plain text. initComponent runs first because it finds every view
 * and reads the code that both the on-screen label and the share message use.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.customComponents.TextViewMuseo500;
import com.dordetor.reusables.SmartSuperSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.Locale;

public class MyReferal extends SmartSuperSuperActivity implements View.OnClickListener {
	
	Button myreferal_share;
	String referalCode;
	TextView referal_tv_sub2;
	ImageView imageheader;
	
	TextViewMuseo500 activity_main_jtv_text1;
	private TextViewMuseo500 activity_main_jtv_text2;
	private TextViewMuseo500 activity_main_jtv_text3;
	
	TextView tvTitle; ImageView ivBack;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.myreferallayout);
	    initComponent();
	    prepareView();
	    setActionListener();
	}
	
	private void initComponent() { 
		referalCode = DataAccessManager.getReferalcode(getApplicationContext());
		myreferal_share = (Button) findViewById(R.id.myreferal_share);
		referal_tv_sub2 = (TextView) findViewById(R.id.referal_tv_sub2);
		imageheader = (ImageView) findViewById(R.id.imageheader);
		activity_main_jtv_text1 = (TextViewMuseo500) findViewById(R.id.activity_main_jtv_text1);
		activity_main_jtv_text2 = (TextViewMuseo500) findViewById(R.id.activity_main_jtv_text2);
		activity_main_jtv_text3 = (TextViewMuseo500) findViewById(R.id.activity_main_jtv_text3);
		tvTitle = (TextView) findViewById (R.id.heading);
		ivBack = (ImageView) findViewById (R.id.iv_back);
		referal_tv_sub2.setText(referalCode);
	}
	
	private void setActionListener() {
		myreferal_share.setOnClickListener(this);
		tvTitle.setOnClickListener (this);
		ivBack.setOnClickListener (this);		
	}
	private void prepareView(){
		// Each string resource goes through DataAccessManager.getLocalizedLang before it is shown,
		// the same way the share text is built.
		activity_main_jtv_text1.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.referal8)));
		activity_main_jtv_text2.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.referal9)));
		activity_main_jtv_text3.setText(DataAccessManager.getLocalizedLang(getResources().getString(R.string.referal10)));
		// The header uses header_referral2 when the device's default language is "es" (in any
		// case) and header_referral1 for every other language.
		if (Locale.getDefault().getLanguage().equalsIgnoreCase ("es")) {
			imageheader.setBackground(getResources().getDrawable(R.drawable.header_referral2));
		}
		else {
			imageheader.setBackground(getResources().getDrawable(R.drawable.header_referral1));
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow and the heading title both close this screen.
		case R.id.iv_back:
		case R.id.heading:
			finish();
			break;

		case R.id.myreferal_share:
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The message is the localized referalIntent2 text, a colon and a space, the code, a
			// newline, then the localized referalIntent1 text; with code ABC12 the first line ends
			// in ": ABC12".
			String shareBody = DataAccessManager.getLocalizedLang(getApplicationContext().getString(R.string.referalIntent2)) + ": "
					+ referalCode + "\n" + DataAccessManager.getLocalizedLang(getApplicationContext().getString(R.string.referalIntent1));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// A chooser titled "Share via" is always shown, so the user picks which app receives
			// the ACTION_SEND text.
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
			break;

		default:
			break;
		}
	}
}
