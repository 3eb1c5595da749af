package com.dordetor;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

/**
 * The decoy shown after the fake password: only the page at the stored fake app URL, in a
 * WebView that keeps links inside it.
 */
public class FakeApp extends SmartSuperActivity {

	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fakeapp);
		webView = (WebView) findViewById(R.id.fakeapp_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// Settings accepts a URL without a scheme, e.g. "www.example.com"; guessUrl adds http://.
		webView.loadUrl(URLUtil.guessUrl(DataAccessManager.getFakeAppUrl(this)));
	}
}
