/*
 * Reports whether the device has an active network by asking the platform connectivity service,
 * through the shared application context.
 */
package com.norratec.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordetor.reusables.SmartApplication;

public class NetworkReachability {
	
	public static boolean isNetworkAvailable() {

		ConnectivityManager cm = (ConnectivityManager) SmartApplication.getInstance()
				.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Any non-null active network counts as available.
		if (info == null)

			return false;
		else
			return true;

	}
}
