/*
 * Gives each local table one constant. DataHelper uses it as the first entry of that table's
 * definition and as the key of its SmartTable.
 */
package com.dordetor.reusables;

/**
 * Names of the local tables. Each value equals its name, because the names are used both as keys of
 * the table list and inside SQL text.
 */
public class DBTblNames {

	/**
	 * Listed in the same order as DataHelper.TABLES, which is ASCII order, so a new name has one
	 * clear place in both lists.
	 */
	public static final String AlbumImages = "AlbumImages";
	public static final String AvatarData = "AvatarData";
	public static final String BlockedUser = "BlockedUser";
	public static final String ChatMessages = "ChatMessages";
	public static final String ChatRequestPopup = "ChatRequestPopup";
	public static final String Chats = "Chats";
	public static final String CountryList = "CountryList";
	/**
	 * DataHelper joins these values into CREATE TABLE text without quoting, so each must stay a
	 * plain SQL identifier of letters, digits and underscores.
	 */
	public static final String Current_Lang = "Current_Lang";
	public static final String DELETEDCHAT = "DELETEDCHAT";
	public static final String EditProfile = "EditProfile";
	public static final String Filter = "Filter";
	public static final String HiddenUser = "HiddenUser";
	public static final String InstagramImages = "InstagramImages";
	public static final String IntroImages = "IntroImages";
	public static final String Language = "Language";
	public static final String LoggedUser = "LoggedUser";
	public static final String Messages = "Messages";
	public static final String MessagesFromChili69 = "MessagesFromChili69";
	public static final String PeopleNearMe = "PeopleNearMe";
	public static final String PrivacySettings = "PrivacySettings";
	public static final String SlideMenu = "SlideMenu";
	public static final String UsStates = "UsStates";
	public static final String Visitors = "Visitors";
	/**
	 * A constant here without a matching TABLES entry gets no table and no SmartTable in
	 * DataHelper's map.
	 */
	public static final String XMPPData = "XMPPData";
}
