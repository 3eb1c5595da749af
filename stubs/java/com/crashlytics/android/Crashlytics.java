// Stand-in for the Crashlytics SDK (not available from a registry): there is no crash-report
// service here, so start only notes in the device log that it was called.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

public class Crashlytics {

	public static void start(Context context) {
		Log.i("Crashlytics", "no crash-report service, start ignored");
	}
}
