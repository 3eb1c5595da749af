/*
 * Keeps one unread-message count per key in the private "ChatCounter" preferences file, stored as
 * a decimal string. An increment reads the stored string, parses it and writes back one more. A
 * reset writes "0". Both writers are synchronized on the class, so two increments cannot
 * interleave between their read and their write.
 */
package com.dordetor.reusables;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Unread chat message counts, one per JID. A JID without messages counts "0".
 */
public class ChatCounterSharedPreference {

	private static final String PREFS_NAME = "ChatCounter";

	/**
	 * Adds one to the count of the JID.
	 */
	public static synchronized void saveChatMessagesCounter(Context mContext, String key) {
		// A missing key reads as "0", so the first call stores "1"; a stored "4" becomes "5". A
		// stored value that is not an integer makes parseInt throw NumberFormatException.
		int counter = Integer.parseInt(getChatMessagesCounter(mContext, key));
		setCounter(mContext, key, String.valueOf(counter + 1));
	}

	public static String getChatMessagesCounter(Context mContext, String key) {
		SharedPreferences mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return mPrefs.getString(key, "0");
	}

	public static synchronized void resetChatMessagesCounter(Context mContext, String key) {
		setCounter(mContext, key, "0");
	}

	private static void setCounter(Context mContext, String key, String value) {
		SharedPreferences mPrefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = mPrefs.edit();
		prefsEditor.putString(key, value);
		// commit writes synchronously and returns whether it succeeded; that result is not checked
		// here.
		prefsEditor.commit();
	}
}
