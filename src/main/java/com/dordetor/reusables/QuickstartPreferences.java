/*
 * Holds two String key constants, for a token-sent flag and registration completion.
 */
package com.dordetor.reusables;

public class QuickstartPreferences {

	public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
	public static final String REGISTRATION_COMPLETE = "registrationComplete";

}
