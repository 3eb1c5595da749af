/*
 * Shows the premium features screen; its plan button opens SubscribeInApp, while the back arrow
 * and the heading title close it.
 */
package com.dordetor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.reusables.SmartSuperSuperActivity;

public class PremiumFeatures extends SmartSuperSuperActivity implements View.OnClickListener {

	Button btnGetPremiumPlan;
	TextView tvTitle; ImageView ivBack;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.subscribeinapp_part_1);
	    initComponent();
	    prepareView();
	    setActionListener();
	}
	
	private void initComponent() { 
		btnGetPremiumPlan = (Button) findViewById(R.id.subscription_part_btn_premiumplan);
		tvTitle = (TextView) findViewById (R.id.heading);
		ivBack = (ImageView) findViewById (R.id.iv_back);
	}
	
	private void prepareView() {
		
	}
	
	/**
	 * All three views share this activity's onClick, which tells them apart by view id.
	 */
	private void setActionListener() {
		btnGetPremiumPlan.setOnClickListener(this);
		tvTitle.setOnClickListener (this);
		ivBack.setOnClickListener (this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
		case R.id.heading:
			// The back arrow and the heading title both just finish this activity.
			finish();
			break;

		case R.id.subscription_part_btn_premiumplan:
			// SubscribeInApp opens on top of this screen, so leaving it returns here.
			Intent i = new Intent(this,SubscribeInApp.class);
			startActivity(i);
			break;

		default:
			break;
		}
	}
}
