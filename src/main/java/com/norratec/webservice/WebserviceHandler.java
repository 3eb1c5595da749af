/*
 * Sends GET and POST requests to a background intent service and routes the results back to one
 * registered callback. Each call first rebuilds the request parameters with shared version and
 * language headers. It then reports any cached response for the method name through onCache. Next
 * it either starts the service or, when offline, reports a failure. The service answers through a
 * ResponseReceiver, and onReceiveResult maps status 200 to onSuccess and anything else to
 * onFailure. The singleton, header map and listener are static. The cache helpers read, remove or
 * clear entries in the application's Volley cache, keyed by method name.
 */
package com.norratec.webservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.Request.Method;
import com.dordetor.R;
import com.dordetor.reusables.RequestParams;
import com.dordetor.reusables.ResponseReceiver;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.WebIntentService;
import com.norratec.communicationHandler.DataAccessManager;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WebserviceHandler implements ResponseReceiver.Listener {

	private RequestParams requestParams;

	/**
	 * Created on the first getInstance call and shared by every caller after that.
	 */
	private static WebserviceHandler mInstance = null;
	/**
	 * Shared by every request, so the version and iso_code values persist between calls.
	 */
	private static HashMap<String, String> headers = new HashMap<String, String>();
	/**
	 * Replaced on each getInstance call, so results of requests already started go to whichever
	 * listener was registered last.
	 */
	private static WebServiceResponseCallBack mListener;

	public interface WebServiceResponseCallBack {

		public void onSuccess(String type, String response);

		public void onFailure(String type, String response);

		public void onCache(String type, String cache);

	}

	public static synchronized WebserviceHandler getInstance(
			WebServiceResponseCallBack listener) {
		mListener = listener;
		if (mInstance == null) {

			mInstance = new WebserviceHandler();
		}
		return mInstance;
	}

	/**
	 * Prepare the header of the request
	 */
	public void prepareCall() {
		requestParams = new RequestParams();
		{

			// Set the current language

			List<List<String>> langDetail = DataAccessManager.getCurrentLangDeatail();
			String lang = null;
			// A language is taken only from the first cell of the first row, and only when it is
			// non-blank; otherwise lang stays null.
			if (langDetail != null && langDetail.size() > 0 && langDetail.get(0) != null
					&& langDetail.get(0).size() > 0 && langDetail.get(0).get(0) != null
					&& !langDetail.get(0).get(0).trim().equals("")) {
				lang = langDetail.get(0).get(0).trim();
			}

			if (!headers.containsKey("version"))
				headers.put("version", "1.5");

			// iso_code is "es" only for a case-insensitive "es" language and "en" for anything
			// else. The device locale is used when lang is null. For example, lang "fr" gives
			// "en".
			if (!headers.containsKey("iso_code"))
			{
				if (lang != null) {
					if (lang.equalsIgnoreCase("es")) {
						headers.put("iso_code", "es");
					} else {
						headers.put("iso_code", "en");
					}
				} else {
					String currentLanguage = Locale.getDefault().getLanguage();
					if (currentLanguage.equalsIgnoreCase("es")) {
						headers.put("iso_code", "es");
					} else {
						headers.put("iso_code", "en");
					}
				}
			} else if (!headers.get("iso_code").equals(lang)) {
				if (lang != null) {
					if (lang.equalsIgnoreCase("es")) {
						headers.put("iso_code", "es");
					} else {
						headers.put("iso_code", "en");
					}
				} else {
					String currentLanguage = Locale.getDefault().getLanguage();
					if (currentLanguage.equalsIgnoreCase("es")) {
						headers.put("iso_code", "es");
					} else {
						headers.put("iso_code", "en");
					}
				}
			}
			Log.i("isocode", headers.get("iso_code"));

		}
		requestParams.setHeaders(headers);
	}

	/**
	 * Send a GET Request
	 * 
	 * @param mContext
	 * @param mMethod
	 * @param mURL
	 */

	public void WebServiceGetCall(Context mContext, String mMethod, String mURL) {
		// Must come first because it creates the fresh requestParams filled in below.
		prepareCall();
		// Fires before the network check, with an empty string when nothing is cached.
		if (mListener != null)
			mListener.onCache(mMethod, getCache(mMethod));

		if (NetworkReachability.isNetworkAvailable()) {
			requestParams.setMethod(Method.GET);
			requestParams.setUrl(mURL);
			requestParams.setMethodName(mMethod);
			mContext.startService(createCallingIntent(requestParams));
		} else {
			if (mListener != null)
				mListener.onFailure(mMethod,
						mContext.getResources().getString(R.string.nointernet));
		}
	}

	/**
	 * Send a POST Request
	 * 
	 * @param mContext
	 * @param mMethod
	 * @param mURL
	 * @param mStringData
	 */

	public void WebServicePostCall(Context mContext, String mMethod,
			String mURL, String mStringData) {
		prepareCall();
		if (mListener != null)
			mListener.onCache(mMethod, getCache(mMethod));
		if (NetworkReachability.isNetworkAvailable()) {

			requestParams.setMethod(Method.POST);
			requestParams.setUrl(mURL);
			requestParams.setMethodName(mMethod);
			requestParams.setContentType("application/json");
			// Encoded with the platform default charset; a null body throws here.
			requestParams.setContentBody(mStringData.getBytes());
			// With a null context nothing is sent and no callback fires.
			if (mContext != null) {
				mContext.startService(createCallingIntent(requestParams));
			}
		} else {

			if (mListener != null) {
				mListener.onFailure(mMethod,
						mContext.getResources().getString(R.string.nointernet));
			}
		}

	}

	private Intent createCallingIntent(RequestParams params) {

		Intent i = new Intent(SmartApplication.getInstance()
				.getApplicationContext(), WebIntentService.class);
		// A new receiver per request; its Handler binds to the calling thread's Looper, so results
		// arrive on that thread.
		ResponseReceiver rec = new ResponseReceiver(new Handler());
		rec.setListener(this);
		i.putExtra("rec", rec);
		i.putExtra("params", params);
		return i;
	}

	/**
	 * Get the Cache for the method
	 * 
	 * @param methodName
	 * @return
	 */

	public String getCache(String methodName) {
		Cache cache = SmartApplication.getInstance().getRequestQueue()
				.getCache();
		// Entries are looked up by method name, not by URL.
		Cache.Entry entry = cache.get(methodName);
		String cachedData = "";
		if (entry != null) {
			try {
				// Both a missing entry and a decoding error yield an empty string.
				cachedData = new String(entry.data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				cachedData = "";
				e.printStackTrace();
			}
		} else {
			cachedData = "";
		}

		return cachedData;
	}

	@Override
	public void onReceiveResult(int resultCode, Bundle resultData) {
		try {

			// The method name comes back under "method". The body comes under "response" on
			// success and under "error" on failure.
			if (resultCode == 200) {

				if (mListener != null) {
					mListener.onSuccess(resultData.getString("method"),
							resultData.getString("response"));
				}
			} else {
				if (mListener != null) {
					mListener.onFailure(resultData.getString("method"),
							resultData.getString("error"));
				}
			}
		} catch (Exception e) {
			// Exceptions thrown by the listener are swallowed here.
			e.printStackTrace();
		}
	}

	/*
	 * Method to remove Cache of an individual Request
	 * @param The Method Name
	 */

	public void removeCache(String mMethod) {
		SmartApplication.getInstance().getRequestQueue().getCache()
				.remove(mMethod);
	}

	/**
	 * Remove all the Caches
	 */
	public void removeAllCache() {
		SmartApplication.getInstance().getRequestQueue().getCache().clear();
	}

	public void cancelRequest(String mMethod) {
		// Cancels queued requests whose tag equals the method name.
		SmartApplication.getInstance().getRequestQueue().cancelAll(mMethod);
	}
}
