// Stand-in for the GCM client library's GCMRegistrar (gcm.jar, not available from a registry).
// No GCM server exists here: register makes a registration id on the device, keeps it in the
// library's own preferences and hands it to the app's GCMIntentService as a REGISTRATION
// intent, as the server's reply would; unregister forgets it and reports that the same way.
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String KEY_REGISTRATION_ID = "regId";

	private GCMRegistrar() {
	}

	public static void register(Context context, String... senderIds) {
		String registrationId = getRegistrationId(context);
		if (registrationId.length() == 0) {
			registrationId = UUID.randomUUID().toString();
			prefs(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
		}
		startService(context, GCMBaseIntentService.EXTRA_REGISTRATION_ID, registrationId);
	}

	public static void unregister(Context context) {
		String registrationId = getRegistrationId(context);
		if (registrationId.length() == 0) {
			return;
		}
		prefs(context).edit().remove(KEY_REGISTRATION_ID).commit();
		startService(context, GCMBaseIntentService.EXTRA_UNREGISTERED, registrationId);
	}

	/** The id kept by the last register, or "" when not registered. */
	private static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REGISTRATION_ID, "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/** Starts the app's <package>.GCMIntentService with a REGISTRATION intent. */
	private static void startService(Context context, String extra, String value) {
		Intent intent = new Intent(GCMBaseIntentService.ACTION_REGISTRATION);
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		intent.putExtra(extra, value);
		context.startService(intent);
	}
}
