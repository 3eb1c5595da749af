package com.dordetor.reusables;

/**
 * State shared between screens and the XMPP listener.
 */
public class Const {

	public static boolean isInChatScreen = false;
	public static String chatScreenUser = "";
	public static boolean showFakeAppFromMainApplication = false;
	public static boolean isMessageFromChili69 = false;
	public static boolean showPrivateButton = false;

}
