// Stand-in for the Instabug SDK (not available from a registry): what the app hands to
// Instabug's log goes to the device log.
package com.instabug.library;

import android.util.Log;

public class Instabug {

	private static final Instabug INSTANCE = new Instabug();

	public static Instabug getInstance() {
		return INSTANCE;
	}

	public void log(String message) {
		Log.d("Instabug", String.valueOf(message));
	}
}
