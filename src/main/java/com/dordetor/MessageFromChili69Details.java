/*
 * Fragment showing one message. On each start it reads the "heading" and "detail" arguments, puts
 * the heading in the inherited title view and renders the detail as HTML. The opener must set
 * arguments: with none, getArguments returns null and prepareView throws.
 */
package com.dordetor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordetor.htmltextview.HtmlTextView;
import com.dordetor.reusables.BackButtonSuperFragment;

public class MessageFromChili69Details extends BackButtonSuperFragment {
	View view;
	HtmlTextView tvDetail;
	Bundle bundle;
	public MessageFromChili69Details(){}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.messagefromchili69details, container,false);
		return view;
	}
	@Override
	public void onStart() {
		super.onStart();
		initComponents();
		prepareView();
		setActionListener();
	}
	private void initComponents() {
		bundle=getArguments();
		tvDetail=(HtmlTextView)view.findViewById(R.id.messagesfromchili69details_tv_detail);
	}
	private void prepareView() {
		tvHeading.setText(bundle.getString("heading"));
		tvDetail.setHtmlFromString(bundle.getString("detail"), true);
	}
	private void setActionListener() {
	}
}
