/*
 * Keeps the app's local state in two stores: string values in one private SharedPreferences file,
 * and rows in database tables looked up from SmartApplication.REF_SMART_APPLICATION's data helper
 * by DBTblNames keys. The preference accessors are thin save/get pairs over setSPValueByKey and
 * getSPValueByKey. A few of them also call static refresh methods on menu and activity classes
 * after a count is written. The table methods each fetch their SmartTable, then insert, truncate,
 * update, read columns, or run SQL built by string concatenation, with most quoted text passed
 * through sqlString first. Nearly all of them catch Throwable and only print it, so a failure
 * shows up as an unchanged table or as null, false, "" or the input handed back. Chat methods
 * share one convention: message jids are stored without their "/resource" suffix, and Chats rows
 * are keyed by the local part before "@".
 */
package com.norratec.communicationHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dordetor.MainApplicationActivity;
import com.dordetor.R;
import com.dordetor.SlideMenu;
import com.dordetor.reusables.DBTblNames;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartTable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static except updateIsDeletedChatUser, so callers use the class name and never
 * need an instance for anything else.
 */
public class DataAccessManager {
	/**
	 * These constants are the keys written into the preferences file, and a constant's name can
	 * differ from its stored key: SP_SEEKDISTANCE is stored as "positionerror", and SP_USERNAME
	 * holds whatever saveUserEmail is given.
	 */
	public static final String REMAINING_DAYS = "rem_d";
	public static final String REMAINING_MONTHS = "rem_m";
	public static final String SP_AGELOCATION = "agelocation";
	public static final String SP_AUTHTOKEN = "authtoken";
	public static final String SP_AUTOLOGIN = "autologin";
	public static final String SP_CHATREQUESTCOUNT = "chatrequestcount";
	public static final String SP_CHATTOTALCOUNT = "chattotalcount";
	public static final String SP_COUNTRY_CODE = "countrycode";
	public static final String SP_DISPLAYNAME = "displayname";
	public static final String SP_FAKEAPPURL = "fakeappurl";
	public static final String SP_FAKEPASSWORD = "fakepassword";
	public static final String SP_FORGOTPASSWORDCLICKED = "forgotpasswordclicked";
	public static final String SP_FULLMOBILENUMBER = "fullmobilenumber";
	public static final String SP_GCMID = "gcmid";
	public static final String SP_ISLOGGEDIN = "isLoggedIn";
	public static final String SP_ISOPENINGGALLERY = "isopeninggallery";
	public static final String SP_IS_REFERED = "is_refered";
	public static final String SP_LANGUAGE = "language";
	public static final String SP_LASTTIMESTAP = "Last_time_stamp";
	public static final String SP_LATITUDE = "latitude";
	public static final String SP_LOGINTYPE = "logintype";
	public static final String SP_LONGITUDE = "longitude";
	public static final String SP_MAXDATE = "max_date";
	public static final String SP_MESSAGESCOUNT = "messagescount";
	public static final String SP_MOBILENUMBER = "mobilenumber";
	public static final String SP_PASSWORD = "password";
	public static final String SP_PASSWORDREMEMBER = "passwordremember";
	public static final String SP_PRIVATEFOLDERACCESSCOUNT = "privatefolderaccesscount";
	public static final String SP_PROFILEIMAGE = "profileimage";
	public static final String SP_REALPASSWORD = "realpassword";
	public static final String SP_REFERAL_CODE = "referal_code";
	public static final String SP_REFERAL_COUNT = "referal_count";
	/**
	 * REMAINING_MONTHS holds the same key "rem_m", so saveRemMonth and saveRemainingPremiumMonths
	 * write one shared entry and each overwrites the other's value.
	 */
	public static final String SP_REM_MONTH = "rem_m";
	public static final String SP_SAFEMODE = "safemode";
	public static final String SP_SEEKDISTANCE = "positionerror";
	public static final String SP_SHOWPASSCODESCREEN = "showpasscodescreen";
	public static final String SP_SUBSCRIBED = "isSubscribe";
	public static final String SP_TRIALDAYS = "isTrialDay";
	public static final String SP_UNITSYSTEM = "unitsystem";
	public static final String SP_USERID = "userId";
	public static final String SP_USERNAME = "username";
	public static final String SP_USER_COUNTRY = "country";
	public static final String SP_USER_GENDER = "USER_GENDER";
	public static final String SP_USER_STATE = "";
	public static final String SP_WHOLIKESYOUCOUNT = "wholikesyoucount";
	public static final String SUBSCRIPTION_TYPE = "subscription_type";

	public static void saveCountryCode(Context mContext, String countryCode) {
		setSPValueByKey(mContext, DataAccessManager.SP_COUNTRY_CODE, countryCode);
	}

	public static String getCountryCode(Context mContext) {
		return getSPValueByKey(mContext, DataAccessManager.SP_COUNTRY_CODE);
	}

	/**
	 * Returns "" when the key has never been written, so a caller cannot tell an unset value from
	 * a stored empty string.
	 */
	public static String getSPValueByKey(Context mContext, String sharedPreferenceKey) {
		String value = "";
		// The file name comes from the app_name string resource, which is how every getter and
		// setter here lands on the same file; renaming that resource would make every key read as
		// "" again.
		SharedPreferences mPrefs = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE);
		value = mPrefs.getString(sharedPreferenceKey, "");
		return value;
	}

	public static void setSPValueByKey(Context mContext, String sharedPreferenceKey, String value) {
		SharedPreferences mPrefs = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = mPrefs.edit();
		// Under the Android editor contract, putting a null value removes the key, so a later read
		// of it returns "".
		prefsEditor.putString(sharedPreferenceKey, value);
		// commit() writes to disk synchronously before returning, and its boolean result is
		// ignored; each setter call is its own edit and write, so saving several keys costs
		// several writes.
		prefsEditor.commit();
	}

	/**
	 * In this and the following pairs the parameter called countryCode is only the value to store;
	 * it goes under the key each method names, here SP_SUBSCRIBED ("isSubscribe").
	 */
	public static void saveSubscribe(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_SUBSCRIBED, countryCode);
	}

	public static String getSubscribe(Context mContext) {
		return getSPValueByKey(mContext, SP_SUBSCRIBED);
	}

	public static void saveTrialDay(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_TRIALDAYS, countryCode);
	}

	public static String getTrialDay(Context mContext) {
		return getSPValueByKey(mContext, SP_TRIALDAYS);
	}

	public static void saveReferalCount(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_REFERAL_COUNT, countryCode);
	}

	public static String getReferalCount(Context mContext) {
		return getSPValueByKey(mContext, SP_REFERAL_COUNT);
	}

	public static void saveIsRefered(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_IS_REFERED, countryCode);
	}

	public static String getIsRefered(Context mContext) {
		return getSPValueByKey(mContext, SP_IS_REFERED);
	}

	public static void saveRemMonth(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_REM_MONTH, countryCode);
	}

	public static String getRemMonth(Context mContext) {
		return getSPValueByKey(mContext, SP_REM_MONTH);
	}

	public static void saveReferalcode(Context mContext, String countryCode) {
		setSPValueByKey(mContext, SP_REFERAL_CODE, countryCode);
	}

	public static String getReferalcode(Context mContext) {
		return getSPValueByKey(mContext, SP_REFERAL_CODE);
	}

	/**
	 * The email is stored under SP_USERNAME ("username"), so getUserEmail and anything else
	 * reading that key see the same value.
	 */
	public static void saveUserEmail(Context mContext, String email) {
		setSPValueByKey(mContext, SP_USERNAME, email);
	}

	public static String getUserEmail(Context mContext) {
		return getSPValueByKey(mContext, SP_USERNAME);
	}

	public static void saveUserPassword(Context mContext, String password) {
		setSPValueByKey(mContext, SP_PASSWORD, password);
	}

	public static String getUserPassword(Context mContext) {
		return getSPValueByKey(mContext, SP_PASSWORD);
	}

	public static void saveRememberPassword(Context mContext, String rememberPassword) {
		setSPValueByKey(mContext, SP_PASSWORDREMEMBER, rememberPassword);
	}

	public static String getRememberPassword(Context mContext) {
		return getSPValueByKey(mContext, SP_PASSWORDREMEMBER);
	}

	public static void saveLoginType(Context mContext, String loginType) {
		setSPValueByKey(mContext, SP_LOGINTYPE, loginType);
	}

	public static String getLoginType(Context mContext) {
		return getSPValueByKey(mContext, SP_LOGINTYPE);
	}

	public static void savemobileNumber(Context mContext, String mobileNumber) {
		setSPValueByKey(mContext, SP_MOBILENUMBER, mobileNumber);
	}

	public static String getMobileNumber(Context mContext) {
		return getSPValueByKey(mContext, SP_MOBILENUMBER);
	}

	public static void saveIsOpeningGallery(Context mContext, String isOpeningGallery) {
		setSPValueByKey(mContext, SP_ISOPENINGGALLERY, isOpeningGallery);
	}

	public static String getIsOpeningGallery(Context mContext) {
		return getSPValueByKey(mContext, SP_ISOPENINGGALLERY);
	}

	/**
	 * Unlike the other setters this one is named set rather than save, but it stores the same way
	 * under SP_GCMID.
	 */
	public static void setGcmId(Context mContext, String gcmId) {
		setSPValueByKey(mContext, SP_GCMID, gcmId);
	}

	public static String getGcmId(Context mContext) {
		return getSPValueByKey(mContext, SP_GCMID);
	}

	public static void saveAuthToken(Context mContext, String authToken) {
		setSPValueByKey(mContext, SP_AUTHTOKEN, authToken);
	}

	public static String getAuthToken(Context mContext) {
		return getSPValueByKey(mContext, SP_AUTHTOKEN);
	}

	public static void saveDisplayName(Context mContext, String displayName) {
		setSPValueByKey(mContext, SP_DISPLAYNAME, displayName);
	}

	public static String getDisplayName(Context mContext) {
		return getSPValueByKey(mContext, SP_DISPLAYNAME);
	}

	public static void saveAgeLocation(Context mContext, String ageLocation) {
		setSPValueByKey(mContext, SP_AGELOCATION, ageLocation);
	}

	public static String getAgeLocation(Context mContext) {
		return getSPValueByKey(mContext, SP_AGELOCATION);
	}

	public static void saveShowPasscodeScreen(Context mContext, String showPasscodeScreen) {
		setSPValueByKey(mContext, SP_SHOWPASSCODESCREEN, showPasscodeScreen);
	}

	public static String getShowPasscodeScreen(Context mContext) {
		return getSPValueByKey(mContext, SP_SHOWPASSCODESCREEN);
	}

	public static void saveProfileImage(Context mContext, String profileImage) {
		setSPValueByKey(mContext, SP_PROFILEIMAGE, profileImage);
	}

	public static String getProfileImage(Context mContext) {
		return getSPValueByKey(mContext, SP_PROFILEIMAGE);
	}

	public static void saveFullMobileNumber(Context mContext,
			String fullMobileNumber) {
		setSPValueByKey(mContext, SP_FULLMOBILENUMBER, fullMobileNumber);
	}

	public static String getFullMobileNumber(Context mContext) {
		return getSPValueByKey(mContext, SP_FULLMOBILENUMBER);
	}

	public static void saveAutologin(Context mContext, String autologin) {
		setSPValueByKey(mContext, SP_AUTOLOGIN, autologin);
	}

	public static String getAutologin(Context mContext) {
		return getSPValueByKey(mContext, SP_AUTOLOGIN);
	}

	// Save Fake App Password
	public static void saveFakePassword(Context mContext, String fakePassword) {
		setSPValueByKey(mContext, SP_FAKEPASSWORD, fakePassword);
	}

	// Get Fake App Password
	public static String getFakePassword(Context mContext) {
		return getSPValueByKey(mContext, SP_FAKEPASSWORD);
	}

	// Get Fake App URL
	public static String getFakeAppUrl(Context mContext) {
		return getSPValueByKey(mContext, SP_FAKEAPPURL);
	}

	// Save Fake App URL
	public static void saveFakeAppUrl(Context mContext, String fakeAppUrl) {
		setSPValueByKey(mContext, SP_FAKEAPPURL, fakeAppUrl);
	}

	// Get Unit System
	public static String getUnitSystem(Context mContext) {
		return getSPValueByKey(mContext, SP_UNITSYSTEM);
	}

	// Save Unit System
	public static void saveUnitSystem(Context mContext, String unitSystem) {
		setSPValueByKey(mContext, SP_UNITSYSTEM, unitSystem);
	}
	
	/**
	 * The value comes back as a string; callers that need a number must parse it, and "" comes
	 * back if it was never saved.
	 */
	public static String getChatTotalCount(Context mContext) {
		return  getSPValueByKey(mContext, SP_CHATTOTALCOUNT);
	}

	public static void saveSubscriptionType(Context mContext, String str) {
		setSPValueByKey(mContext, SUBSCRIPTION_TYPE, str);
	}

	public static String getSubscriptionType(Context mContext) {
		return  getSPValueByKey(mContext, SUBSCRIPTION_TYPE);
	}

	public static void saveRemainingPremiumMonths(Context mContext, String str) {
		setSPValueByKey(mContext, REMAINING_MONTHS, str);
	}

	public static String getRemainingPremiumMonths(Context mContext) {
		return  getSPValueByKey(mContext, REMAINING_MONTHS);
	}

	public static void saveRemainingPremiumDays(Context mContext, String str) {
		setSPValueByKey(mContext, REMAINING_DAYS, str);
	}

	public static String getRemainingPremiumDays(Context mContext) {
		return  getSPValueByKey(mContext, REMAINING_DAYS);
	}

	/**
	 * The count is committed before the refresh calls run, so an exception from any of them is
	 * printed but never loses the stored value. A failure in an earlier call also skips the calls
	 * after it.
	 */
	public static void saveChatTotalCount(Context mContext, String chatTotalCount) {
		setSPValueByKey(mContext, SP_CHATTOTALCOUNT, chatTotalCount);
		try {
			MenuButtonSuperFragment.RefreshNoti();
			SlideMenu.RefreshMainSubNoti();
			MainApplicationActivity.RefreshChatTotal();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getPrivateFolderAccessCount(Context mContext) {
		return  getSPValueByKey(mContext, SP_PRIVATEFOLDERACCESSCOUNT);
	}
	
	/**
	 * Refreshes only the two menu views; unlike saveChatTotalCount it does not call
	 * MainApplicationActivity.
	 */
	public static void savePrivateFolderAccessCount(Context mContext, String privateFolderAccessCount) {
		setSPValueByKey(mContext, SP_PRIVATEFOLDERACCESSCOUNT, privateFolderAccessCount);
		try {
			MenuButtonSuperFragment.RefreshNoti();
			SlideMenu.RefreshMainSubNoti();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getChatRequestCount(Context mContext) {
		return  getSPValueByKey(mContext, SP_CHATREQUESTCOUNT);
	}

	/**
	 * Same write-then-refresh order as savePrivateFolderAccessCount, sharing its two refresh
	 * calls.
	 */
	public static void saveChatRequestCount(Context mContext, String chatRequestCount) {
		setSPValueByKey(mContext, SP_CHATREQUESTCOUNT, chatRequestCount);
		try {
			MenuButtonSuperFragment.RefreshNoti();
			SlideMenu.RefreshMainSubNoti();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getMessagesCount(Context mContext) {
		return  getSPValueByKey(mContext, SP_MESSAGESCOUNT);
	}

	/**
	 * Unlike the other count setters, this one triggers no refresh, so views showing the messages
	 * count update only when they next read it.
	 */
	public static void saveMessagesCount(Context mContext, String messagesCount) {
		setSPValueByKey(mContext, SP_MESSAGESCOUNT, messagesCount);
	}

	public static String getWhoLikesYouCount(Context mContext) {
		return  getSPValueByKey(mContext, SP_WHOLIKESYOUCOUNT);
	}

	/**
	 * Writes first and then refreshes the two menu views, catching anything they throw.
	 */
	public static void saveWhoLikesYouCount(Context mContext, String whoLikesYouCount) {
		setSPValueByKey(mContext, SP_WHOLIKESYOUCOUNT, whoLikesYouCount);
		try {
			MenuButtonSuperFragment.RefreshNoti();
			SlideMenu.RefreshMainSubNoti();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getSafeMode(Context mContext) {
		return getSPValueByKey(mContext, SP_SAFEMODE);
	}

	public static void saveSafeMode(Context mContext, String safeMode) {
		setSPValueByKey(mContext, SP_SAFEMODE, safeMode);
	}

	public static String getForgotPasswordClicked(Context mContext) {
		return getSPValueByKey(mContext, SP_FORGOTPASSWORDCLICKED);
	}

	public static void saveForgotPasswordClicked(Context mContext, String forgotPasswordClicked) {
		setSPValueByKey(mContext, SP_FORGOTPASSWORDCLICKED, forgotPasswordClicked);
	}

	public static String getLatitude(Context mContext) {
		return getSPValueByKey(mContext, SP_LATITUDE);
	}

	public static void saveLatitude(Context mContext, String latitude) {
		setSPValueByKey(mContext, SP_LATITUDE, latitude);
	}

	public static String getLongitude(Context mContext) {
		return getSPValueByKey(mContext, SP_LONGITUDE);
	}

	public static void saveLongitude(Context mContext, String longitude) {
		setSPValueByKey(mContext, SP_LONGITUDE, longitude);
	}

	/**
	 * Reads the "positionerror" key through SP_SEEKDISTANCE, so it returns whatever
	 * saveSeekDistance last stored.
	 */
	public static String getSeekDistance(Context mContext) {
		return getSPValueByKey(mContext, DataAccessManager.SP_SEEKDISTANCE);
	}

	public static void saveSeekDistance(Context mContext, String seekDistance) {
		setSPValueByKey(mContext, SP_SEEKDISTANCE, seekDistance);
	}

	/**
	 * Stored under "Last_time_stamp" as an unparsed string, so the format is whatever the caller
	 * saved.
	 */
	public static String getLastChatTimeStamp(Context mContext) {
		return getSPValueByKey(mContext, SP_LASTTIMESTAP);
	}

	public static void saveLastChatTimeStamp(Context mContext, String timeStamp) {
		setSPValueByKey(mContext, SP_LASTTIMESTAP, timeStamp);
	}

	public static String getUserGender(Context mContext) {
		return getSPValueByKey(mContext, SP_USER_GENDER);
	}

	public static String getUserCountry(Context mContext) {
		return getSPValueByKey(mContext, SP_USER_COUNTRY);
	}

	public static String getUserState(Context mContext) {
		return getSPValueByKey(mContext, SP_USER_STATE);
	}

	public static void saveUserGender(Context mContext, String gender) {
		setSPValueByKey(mContext, SP_USER_GENDER, gender);
	}

	public static void saveUserCountry(Context mContext, String country) {
		setSPValueByKey(mContext, SP_USER_COUNTRY, country);
	}

	public static void saveUserState(Context mContext, String state) {
		setSPValueByKey(mContext, SP_USER_STATE, state);
	}
	
	/**
	 * Each delete method below follows this pattern: look up the SmartTable by its DBTblNames key
	 * and truncate it, printing any error rather than throwing, so a failed delete leaves the rows
	 * in place with nothing reported to the caller.
	 */
	public static void deleteEditProfileData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.EditProfile);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteIntroData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.IntroImages);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteAlbumImages() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AlbumImages);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteChatMessageData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteInstagramImages() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.InstagramImages);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes one conversation in two steps: the ChatMessages rows matched by
	 * truncateSelectedDataFromTable for the full jid, then the Chats row keyed by the jid's local
	 * part.
	 */
	public static void deleteSelectedChatMessageData(String jId) {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			userData.truncateSelectedDataFromTable(jId);
			
			userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Chats);
			// Chats rows use only the part before "@": for jId "bob@host" the condition becomes
			// Username = 'bob'. A quote inside the name is doubled by sqlString.
			userData.deleteRow("Username = '"+sqlString(jId.split("@")[0])+"'");
			
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deletePeopleNearMe() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PeopleNearMe);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteFilterData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Filter);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deletePrivacySettings() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PrivacySettings);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteAvatarData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AvatarData);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the chat list except rows whose ChatStatus is '-1'; deleteAllChatsData below is the
	 * variant that removes those too.
	 */
	public static void deleteChatsData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Chats);
			// The condition string carries its own "Where" keyword and keeps rows marked '-1', the
			// same status insertChatsData checks before adding a row.
			userData.truncateTableWithCondition("Where ChatStatus != '-1'");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteAllChatsData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Chats);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteMessagesData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Messages);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteSlideMenuData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.SlideMenu);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteVisitors() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Visitors);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteXMPPData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.XMPPData);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteMessagesFromChili69() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.MessagesFromChili69);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteHiddenUser() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.HiddenUser);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteBlockedUser() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.BlockedUser);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies one profile JSON object into a single EditProfile row. Any missing key makes
	 * getString throw a JSONException, which is caught, so the whole row is skipped rather than
	 * partly written.
	 */
	public static void insertEditProfileData(JSONObject jsonObject) {
		String[] arrOfColumn = new String[] { "Username", "FullName",
				"Headline", "Age", "GenderGroup", "AboutMe", "Ethnicity",
				"Hobbies", "Interests", "DegreeCareer", "Height", "Weight",
				"BodyType", "RelationshipStatus", "LookingFor", "Zodiac",
				"ProfilePic", "ProfilePicThumb", "DOB", "ShortGender", "Country", "State"};

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.EditProfile);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			// Values are matched to arrOfColumn by position, so both arrays must change together;
			// Hobbies always receives "" while Interests takes the "interest" field.
			UserData.insertRow(
					arrOfColumn,
					new String[] {
							jsonObject.getString("username"),
							jsonObject.getString("fullname"),
							jsonObject.getString("headline"),
							jsonObject.getString("age"),
							jsonObject.getString("gender"),
							jsonObject.getString("about_me"),
							jsonObject.getString("ethnicity"), "",
							jsonObject.getString("interest"),
							jsonObject.getString("degree"),
							jsonObject.getString("height"),
							jsonObject.getString("weight"),
							jsonObject.getString("body_type"),
							jsonObject.getString("relation_status"),
							jsonObject.getString("looking_for"),
							jsonObject.getString("zodiac"),
							jsonObject.getString("profile_pic"),
							jsonObject.getString("profile_pic_thumb"),
							jsonObject.getString("dob"),
							jsonObject.getString("short_gender"),
							jsonObject.getString("country"),
							jsonObject.getString("state")
					});
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * The LIKE '%name' condition is a suffix match: "alice" removes stored rows "alice" and
	 * "x.alice" alike.
	 */
	public static void removeHiddenUser(String UserName) {
		SmartTable UserData = null;
		
		String condition = "Username like '%" + sqlString(UserName)
				+ "'";

		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.HiddenUser);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		// If the table lookup above failed, UserData is still null, and the NullPointerException
		// here is caught by the block below, so nothing is deleted.
		try {
			UserData.deleteRow(condition);
			System.out.println("Hidden User::::----  " + UserName);

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * A null or empty array writes nothing. Each element gets its own try, so one element that
	 * cannot be read or inserted does not stop the rest of the list.
	 */
	public static void insertHiddenUser(JSONArray jsonArray) {
		String[] arrOfColumn = new String[] { "Username" };

		SmartTable UserData = null;

		if (jsonArray != null && jsonArray.length() > 0) {
			try {
				UserData = SmartApplication.REF_SMART_APPLICATION
						.getDataHelper().getTableList()
						.get(DBTblNames.HiddenUser);
			} catch (Throwable e1) {
				e1.printStackTrace();
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					UserData.insertRow(arrOfColumn,
							new String[] { jsonArray.getString(i) });
					System.out.println("Hidden User::::----  "
							+ jsonArray.getString(i));
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

		}
	}


    /**
     * Inserts with no check for an existing row, so calling it twice for one name stores two rows.
     */
    public static void insertHiddenUser(String UserName) {
        String[] arrOfColumn = new String[] { "Username" };

        SmartTable UserData = null;

        try {
            UserData = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList()
                    .get(DBTblNames.HiddenUser);
        } catch (Throwable e1) {
            e1.printStackTrace();
        }

        try {
            UserData.insertRow(arrOfColumn,
                    new String[] { UserName });
            System.out.println("Hidden User::::----  "
                    + UserName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


	/**
	 * Same suffix LIKE rule as removeHiddenUser, applied to the BlockedUser table.
	 */
	public static void removeBlockedUser(String UserName) {
		SmartTable UserData = null;
		
		String condition = "Username like '%" + sqlString(UserName)
				+ "'";

		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.BlockedUser);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			UserData.deleteRow(condition);
			System.out.println("Blocked User::::----  " + UserName);

		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Mirrors insertHiddenUser for the BlockedUser table: nothing happens on null or empty input,
	 * and a failure on one element only skips that element.
	 */
	public static void insertBlockedUser(JSONArray jsonArray) {
		String[] arrOfColumn = new String[] { "Username" };

		SmartTable UserData = null;

		if (jsonArray != null && jsonArray.length() > 0) {
			try {
				UserData = SmartApplication.REF_SMART_APPLICATION
						.getDataHelper().getTableList()
						.get(DBTblNames.BlockedUser);
			} catch (Throwable e1) {
				e1.printStackTrace();
			}

			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					UserData.insertRow(arrOfColumn,
							new String[] { jsonArray.getString(i) });
					System.out.println("Blocked User::::----  "
							+ jsonArray.getString(i));
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

		}
	}
	
	/**
	 * Single-name insert with no duplicate check, like insertHiddenUser(String).
	 */
	public static void insertBlockedUser(String UserName) {

	    String[] arrOfColumn = new String[] { "Username" };
        SmartTable UserData = null;

        try {
            UserData = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList()
                    .get(DBTblNames.BlockedUser);
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        
        try {
            UserData.insertRow(arrOfColumn,
                    new String[] { UserName });
            System.out.println("Blocked User::::----  " + UserName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}

	/**
	 * The Username column takes the username argument, not a JSON field; fullname, age and
	 * profile_pic_thumb must all be present in jsonObject or the row is skipped.
	 */
	public static void insertSlideMenuData(String username, JSONObject jsonObject) {
		String[] arrOfColumn = new String[] { "Username", "FullName", "Age",
				"ProfileImageThumb" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.SlideMenu);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(
					arrOfColumn,
					new String[] { username, jsonObject.getString("fullname"),
							jsonObject.getString("age"),
							jsonObject.getString("profile_pic_thumb") });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// Messages from Chili69
	public static void insertMessagesFromChili69(String title,
			String description, String type) {
		// Stores the three strings as given, one row per call, in the MessagesFromChili69 table
		// that getMessagesFromChili69 reads back in full.
		String[] arrOfColumn = new String[] { "Title", "Description", "Type" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.MessagesFromChili69);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn,
					new String[] { title, description, type });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * All nine values are stored as strings in the order of arrOfColumn; oppUsername and username
	 * are separate columns, so callers must not swap them.
	 */
	public static void insertVisitors(String username, String fullName,
			String profilePicThumb, String oppUsername, String detail,
			String relationshipStatus, String gender, String age, String short_gender) {
		String[] arrOfColumn = new String[] { "Username", "FullName",
				"ProfilePicThumb", "OppUsername", "Detail",
				"RelationshipStatus", "Gender", "Age", "ShortGender" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Visitors);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { username, fullName,
					profilePicThumb, oppUsername, detail, relationshipStatus,
					gender, age, short_gender});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    /**
     * Both ends are reduced to their local part before storing: "alice@host" becomes "alice", and
     * a value with no "@" is kept as is. The type string is stored unchanged.
     */
    public static void insertChatRequestPopup(String from, String to, String type) {
        String[] arrOfColumn = new String[] { "FromJid", "ToJid", "Type" };
        if (from.contains("@"))
        from = from.split("@")[0];
        if (to.contains("@"))
        to = to.split("@")[0];
        try {
            SmartTable UserData = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList().get(DBTblNames.ChatRequestPopup);
            UserData.insertRow(arrOfColumn, new String[] { from, to, type });
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Applies the same "@" stripping as insertChatRequestPopup so the lookup matches stored
     * values. Returns null if the lookup or query throws.
     */
    public static List<List<String>> getChatRequestPopup(String from, String to, String type) {
        List list = null;
        if (from.contains("@"))
            from = from.split("@")[0];
        if (to.contains("@"))
            to = to.split("@")[0];
        try {
            SmartTable table = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList().get(DBTblNames.ChatRequestPopup);
            // Both tests are containment matches: from "ali" would also match a stored "alice".
            // The type argument is not part of the filter.
            String query = "select * from " + DBTblNames.ChatRequestPopup + " where FromJid like '%" + sqlString(from) + "%' and ToJid like '%" + sqlString(to) + "%'";
            System.out.println("Query :: " + query);
            list = table.readRowSQL(query, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * The DELETE statement is run through readRowSQL, the same call used for reads, and whatever
     * list it returns is handed back.
     */
    public static List<List<String>> deleteChatRequestPopup(String from, String to, String type) {
        List list = null;
        if (from.contains("@"))
            from = from.split("@")[0];
        if (to.contains("@"))
            to = to.split("@")[0];
        try {
            SmartTable table = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList().get(DBTblNames.ChatRequestPopup);
            String query = "delete from " + DBTblNames.ChatRequestPopup + " where FromJid like '%" + sqlString(from) + "%' and ToJid like '%" + sqlString(to) + "%'";
            System.out.println("Query :: " + query);
            list = table.readRowSQL(query, null);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Removes every popup row whose FromJid contains the sender's local part, whatever the ToJid.
     */
    public static List<List<String>> deleteChatRejectRequestPopup(String fromJID) {
        List list = null;
        if (fromJID.contains("@"))
            fromJID = fromJID.split("@")[0];
        try {
            SmartTable table = SmartApplication.REF_SMART_APPLICATION
                    .getDataHelper().getTableList().get(DBTblNames.ChatRequestPopup);
            String query = "delete from " + DBTblNames.ChatRequestPopup + " where FromJid like '%" + sqlString(fromJID) + "%'";
            System.out.println("Query :: " + query);
            list = table.readRowSQL(query, null);

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return list;
    }

	/**
	 * Returns all rows in the order the query yields, or null if anything throws.
	 */
	public static List<List<String>> getMessagesFromChili69() {
		List list = null;
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.MessagesFromChili69);
			String query = "select * from " + DBTblNames.MessagesFromChili69;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Adds one row to Messages built from three JSON objects; the username argument fills the
	 * Username column, apart from the sender and recipient usernames taken from messageDetails.
	 */
	public static void insertMessagesData(String username,
			JSONObject messageDetails, JSONObject senderUserDetails,
			JSONObject recipientUserDetails) {
		try {
			// An empty msg_body skips the insert. A missing msg_body throws a JSONException that
			// the outer catch prints.
			if (!messageDetails.getString("msg_body").equalsIgnoreCase("")) {
				String[] arrOfColumn = new String[] { "Username",
						"SenderUsername", "RecipientUsername", "MessageBody",
						"SenderFullName", "RecipientFullName",
						"SenderProfilePicThumb", "RecipientProfilePicThumb",
						"CreatedDate" };

				SmartTable UserData = null;
				try {
					UserData = SmartApplication.REF_SMART_APPLICATION
							.getDataHelper().getTableList()
							.get(DBTblNames.Messages);
				} catch (Throwable e1) {
					e1.printStackTrace();
				}

				try {
					// Missing keys in any of the three objects throw inside this inner try, so no
					// row is written; the trailing comma in the array initializer is legal Java
					// and adds no element.
					UserData.insertRow(arrOfColumn, new String[] {
							username,
							messageDetails.getString("sender_username"),
							messageDetails.getString("recipient_username"),
							messageDetails.getString("msg_body"),
							senderUserDetails.getString("fullname"),
							recipientUserDetails.getString("fullname"),
							senderUserDetails.getString("profile_pic_thumb"),
							recipientUserDetails.getString("profile_pic_thumb"),
							messageDetails.getString("created_date"), });
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * One row per call with the four values as given; getXMPPData returns them all back.
	 */
	public static void insertXMPPData(String userName, String fullName,
			String profileImage, String status) {
		String[] arrOfColumn = new String[] { "Username", "FullName",
				"ProfileImage", "Status" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.XMPPData);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { userName, fullName,
					profileImage, status });
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads three nested paths, images.low_resolution.url, images.standard_resolution.url and
	 * images.thumbnail.url; a missing level anywhere drops the whole row. The column is spelled
	 * "StandarResolution", and callers reading by name must use that spelling.
	 */
	public static void insertInstagramData(String userName, JSONObject jsonObject) {
		String[] arrOfColumn = new String[] { "UserName", "LowResolution",
				"StandarResolution", "ThumbNail" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.InstagramImages);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { userName,
					jsonObject.getJSONObject("images").getJSONObject("low_resolution").getString("url"),
					jsonObject.getJSONObject("images").getJSONObject("standard_resolution").getString("url"),
					jsonObject.getJSONObject("images").getJSONObject("thumbnail").getString("url")});
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Unlike most methods here, the read sits outside any try, so an exception from
	 * readSpecificRows reaches the caller; only the table lookup is guarded.
	 */
	public static List<List<String>> getCountryListData(Context mContext) {

		SmartTable CountryTableData = null;
		try {
			CountryTableData = SmartApplication.REF_SMART_APPLICATION.getDataHelper().getTableList().get(DBTblNames.CountryList);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Each inner list follows this column order, for example [iso2, short_name, calling_code].
		String[] columns = new String[] { "iso2", "short_name", "calling_code"};
		List<List<String>> countryList = CountryTableData.readSpecificRows(columns,
                null, null, null, null, null);
		
		return countryList;
	}

	/**
	 * Like getCountryListData, only the lookup is guarded; each row comes back as [state_name,
	 * alpha_code, country_code].
	 */
	public static List<List<String>> getUSStateListData(Context mContext) {

		SmartTable USStateTableData = null;
		try {
			USStateTableData = SmartApplication.REF_SMART_APPLICATION.getDataHelper().getTableList().get(DBTblNames.UsStates);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		String[] columns = new String[] { "state_name", "alpha_code", "country_code"};
		List<List<String>> stateList = USStateTableData.readSpecificRows(columns,
                null, null, null, null, null);
		
		return stateList;
	}
	
	public static void insertCountryListData(int country_id, String iso2,
			String short_name, String long_name, String iso3, String numcode,
			String un_member, String calling_code, String cctld) {
		String[] arrOfColumn = new String[] { "country_id", "iso2", "short_name", "long_name", "iso3", "numcode", "un_member", "calling_code", "cctld" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.CountryList);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			// The int id is turned into text by concatenation: 49 becomes "49".
			UserData.insertRow(arrOfColumn, new String[] {country_id+"", iso2, short_name, long_name, iso3, numcode, un_member, calling_code, cctld});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as insertCountryListData, with state_id turned into a string the same way.
	 */
	public static void insertUSState(int state_id, String state_name, String alpha_code, String country_code) {
		String[] arrOfColumn = new String[] { "state_id", "state_name", "alpha_code", "country_code" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.UsStates);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] {state_id+"", state_name, alpha_code, country_code});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the first CountryList row for the code, or null when none matches.
	 */
	public static List<String> getCountryByIso2(String iso2) {
		SmartTable UserData = null;
		// The code is uppercased before the lookup: "us" queries iso2='US', so the stored codes
		// are expected in upper case.
		String iso2code = iso2.toUpperCase();
		List<List<String>> resultSet = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.CountryList);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			resultSet = UserData.readRowSQL("Select * from "
					+ DBTblNames.CountryList + " where iso2='" + sqlString(iso2code) + "'", null);
			
			Log.d("Country By Iso2 Code : ", iso2code);
			// The logs read columns by position, country_id first and cctld ninth. With no match,
			// get(0) throws here, the catch prints it, and the empty resultSet makes the return
			// below give null.
			Log.d("country_id", resultSet.get(0).get(0));
			Log.d("iso2", resultSet.get(0).get(1));
			Log.d("short_name", resultSet.get(0).get(2));
			Log.d("long_name", resultSet.get(0).get(3));
			Log.d("iso3", resultSet.get(0).get(4));
			Log.d("numcode", resultSet.get(0).get(5));
			Log.d("un_member", resultSet.get(0).get(6));
			Log.d("calling_code", resultSet.get(0).get(7));
			Log.d("cctld", resultSet.get(0).get(8));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return resultSet.isEmpty() ? null : resultSet.get(0);
	}

	/**
	 * The presence, hot, favourite and userPic flags are stored as strings; getPeopleNearMe
	 * filters on them equalling '1'.
	 */
	public static void insertPeopleNearMeData(String profilePicThumb,
			String profilePic, String name, String username, String presence,
			String distance, String hot, String favourite, String userPic) {
		String[] arrOfColumn = new String[] { "ProfilePicThumb", "ProfilePic",
				"Name", "Username", "Presence", "Distance", "Hot", "Favourite",
				"UserPic" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PeopleNearMe);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { profilePicThumb,
					profilePic, name, username, presence, distance, hot,
					favourite, userPic });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * One row per avatar, stored as given; getAvatarData reads them all back.
	 */
	public static void insertAvatarData(String avatarId, String avatarImage,
			String avatarThumb) {
		String[] arrOfColumn = new String[] { "AvatarId", "AvatarImage",
				"AvatarThumb" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AvatarData);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { avatarId,
					avatarImage, avatarThumb });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sixteen values go into sixteen columns by position; settings_chk_news_letter lands in
	 * NewsLetter and fakeUrl in FakeAppUrl.
	 */
	public static void insertPrivacySettingsData(String username, String sound, String push,
			String languageSetting, String unitSystem, String showDistance,
			String positionError, String autoLogout, String fakeAppBehaviour,
			String passwordProtection, String safeMode, String password,
			String fakePassword, String fakeUrl, String errorDistance, String settings_chk_news_letter) {
		String[] arrOfColumn = new String[] { "Username", "Sound", "Push",
				"LanguageSetting", "UnitSystem", "ShowDistance",
				"PositionError", "AutoLogout", "FakeAppBehaviour",
				"PasswordProtection", "SafeMode", "Password", "FakePassword",
				"FakeAppUrl", "ErrorDistance", "NewsLetter" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PrivacySettings);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { username, sound, push,
					languageSetting, unitSystem, showDistance, positionError,
					autoLogout, fakeAppBehaviour, passwordProtection, safeMode,
					password, fakePassword, fakeUrl, errorDistance, settings_chk_news_letter});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: O'Brien becomes
	 * O''Brien. A null passes through, and string concatenation then writes it as the text null.
	 */
	private static String sqlString(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * True only when one row matches all six fields exactly; any stored difference, even in
	 * LastMessageTimeStamp, counts as a new message.
	 */
	public static boolean isChatMessageExist(String username,
			String messageBody, String fromJid, String toJid, String timestamp, String LastMessageTimeStamp) {
		boolean exists = false;

		try {
			SmartTable chatdata = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.ChatMessages);
			List<List<String>> resultSet = chatdata.readRowSQL(
					"select * from " + DBTblNames.ChatMessages
							+ " where FromJid='" + sqlString(fromJid) + "' AND ToJid='"
							+ sqlString(toJid) + "' AND TimeStamp='"+sqlString(timestamp)+"' AND LastMessageTimeStamp='"+sqlString(LastMessageTimeStamp)+"' AND MessageBody='"+sqlString(messageBody)+"' AND Username='"+sqlString(username)+"'",
					null);
			// readRowSQL is expected to return a list; if it returns null, the size call throws
			// and the catch leaves exists false.
			if (resultSet.size()>0)
				exists = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return exists;
	}

	/**
	 * Stores one chat message and then updates the Chats list for the other party. Nothing happens
	 * for a null or empty body.
	 */
	public static void insertChatMessagesData(String username, String messageBody,
			String fromJid, String toJid, String timestamp, String LastMessageTimeStamp) {
		if (messageBody != null && !messageBody.equalsIgnoreCase(""))
		{String[] arrOfColumn = new String[] { "Username", "MessageBody",
				"FromJid", "ToJid", "TimeStamp", "LastMessageTimeStamp" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
		
				// Jids are stored without their resource: "alice@host/phone" becomes "alice@host",
				// which is the form getChatMessageData must be given.
				UserData.insertRow(arrOfColumn, new String[] {
						username,
						messageBody,
						fromJid.split("/")[0], toJid.split("/")[0],timestamp, LastMessageTimeStamp });
				
				System.out.println("ChatData ===" + username + " MessageBody " + messageBody);
				// The sender's local part, for example "alice" from "alice@host/phone", is the
				// default chat partner.
				String targetJid = fromJid.split("/")[0].split("@")[0];
				String toUsername = toJid.split("/")[0].split("@")[0];

			
				UserData = SmartApplication.REF_SMART_APPLICATION
						.getDataHelper().getTableList().get(DBTblNames.Chats);
				  

				// Own outgoing message: the chat partner is the recipient
				if(getMobileNumber(SmartApplication.REF_SMART_APPLICATION.getApplicationContext()).equals(targetJid)){
					targetJid = toUsername;
 					// Clearing username means a Chats row created for an outgoing message gets an
 					// empty FullName.
 					username = "";
				} 
				
				// If the partner is still the own number, as for a message to oneself, the Chats
				// table is left alone.
				if(getMobileNumber(SmartApplication.REF_SMART_APPLICATION.getApplicationContext()).equals(targetJid)){
					targetJid = "";
				} 

				if(!targetJid.equals("")){
					List<List<String>> resultSet = UserData.readRowSQL("Select * from "
						+ DBTblNames.Chats + " where Username = '" + sqlString(targetJid) + "'", null);
					if (resultSet != null && resultSet.size() > 0)
					{
						String IsRead = "-1";
						// An existing conversation is set to '-1' unless its status is already
						// '1', so a row still marked '1' keeps that value.
						UserData.readRowSQL("Update " + DBTblNames.Chats + " set ChatStatus = '"+IsRead+"' where Username = '" + sqlString(targetJid) + "' and ChatStatus != '1'", null);
					}
					else
					{
						// A new conversation is inserted with ChatStatus '1', and username,
						// possibly cleared above, goes into FullName.
						UserData.readRowSQL("Insert into " + DBTblNames.Chats + "(ChatStatus,Username,FullName) values('1', '" + sqlString(targetJid) + "', '" + sqlString(username) + "')", null);
					}
				}
			
		} catch (Throwable e) {
			e.printStackTrace();
		}}
	}

	/**
	 * Looser check than the six-argument overload: resources are cut from both jids, and Username
	 * only has to end with the given value.
	 */
	public static boolean isChatMessageExist(String username, String messageBody,
			String fromJid, String toJid) {
		boolean exists = false;

		String fromId = fromJid.split("/")[0];
		String toId = toJid.split("/")[0];

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			// Username uses a suffix LIKE, while MessageBody and both jids must match exactly.
			String condition = " where Username like '%" + sqlString(username)
					+ "' AND MessageBody='" + sqlString(messageBody) + "' AND " +
					"fromJid='" + sqlString(fromId) + "' AND ToJid='" + sqlString(toId) + "'";
			
			List<List<String>> list = UserData.readRowSQL("select * from "
					+ DBTblNames.ChatMessages + condition, null);

			if (list != null && list.size() > 0) {
				exists = true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return exists;
	}

	/**
	 * Fourteen values stored by position as one filter row; getFilterData returns them.
	 */
	public static void insertFilterData(String username, String lookingFor,
			String ageFrom, String ageTo, String receiveMessageFrom,
			String weightFrom, String weightTo, String heightFrom,
			String heightTo, String ethnicity, String profilePic,
			String relationshipStatus, String bodyType, String distance) {
		String[] arrOfColumn = new String[] { "Username", "LookingFor",
				"AgeFrom", "AgeTo", "ReceiveMessageFrom", "WeightFrom",
				"WeightTo", "HeightFrom", "HeightTo", "Ethnicity",
				"ProfilePic", "RelationshipStatus", "BodyType", "Distance" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Filter);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { username, lookingFor,
					ageFrom, ageTo, receiveMessageFrom, weightFrom, weightTo,
					heightFrom, heightTo, ethnicity, profilePic,
					relationshipStatus, bodyType, distance });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * One Url per row; getIntroImages returns them in table order.
	 */
	public static void insertintroImages(String url) {
		String[] arrOfColumn = new String[] { "Url" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.IntroImages);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { url });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Five values per image, matched to arrOfColumn by position.
	 */
	public static void insertAlbumImages(String userName, String profileImage,
			String profileImageThumb, String imageId, String lastUpdatedDate) {
		String[] arrOfColumn = new String[] { "Username", "ProfileImage",
				"ProfileImageThumb", "ImageId", "LastUpdatedDate" };

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AlbumImages);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		try {
			UserData.insertRow(arrOfColumn, new String[] { userName,
					profileImage, profileImageThumb, imageId, lastUpdatedDate });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * This and the similar readers below run a plain select of every row and return null if the
	 * lookup or query throws, so callers must check for null as well as for empty.
	 */
	public static List<List<String>> getAlbumImages() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AlbumImages);
			String query = "select * from " + DBTblNames.AlbumImages;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static List<List<String>> getInstagramImages() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.InstagramImages);
			String query = "select * from " + DBTblNames.InstagramImages;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * fetchType picks the query, case-insensitively: "all" returns every row, "distinct" one row
	 * per sender and recipient pair, and "select" three columns for rows where opp_userName is
	 * sender or recipient. Any other value returns null.
	 */
	public static List<List<String>> getMessagesData(String fetchType, String opp_userName, String userName) {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Messages);
			
			if (fetchType.equalsIgnoreCase("all"))
				list = table.readRowSQL("select * from " + DBTblNames.Messages, null);
			else if (fetchType.equalsIgnoreCase("distinct"))
				list = table.readRowSQL("select * from " + DBTblNames.Messages + " group by SenderUsername, RecipientUsername", null);
			else if (fetchType.equalsIgnoreCase("select"))
				list = table.readRowSQL("select SenderUsername,RecipientUsername,MessageBody " +
						"from " + DBTblNames.Messages + " where SenderUsername='"+sqlString(opp_userName)+"' OR RecipientUsername='"+sqlString(opp_userName)+"'", null);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static List<List<String>> getIntroImages() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.IntroImages);
			String query = "select * from " + DBTblNames.IntroImages;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static List<List<String>> getVisitors() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Visitors);
			String query = "select * from " + DBTblNames.Visitors;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static List<List<String>> getXMPPData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.XMPPData);
			String query = "select * from " + DBTblNames.XMPPData;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static List<List<String>> getSlideMenuData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.SlideMenu);
			String query = "select * from " + DBTblNames.SlideMenu;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Exact match on FromJid or ToJid, so jid must be in the bare "user@host" form
	 * insertChatMessagesData stores.
	 */
	public static List<List<String>> getChatMessageData(String jid) {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			
			String query = "select * from " + DBTblNames.ChatMessages + " where FromJid='"+sqlString(jid)+"' OR ToJid='"+sqlString(jid)+"'";
			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Every chat message for every conversation, in the order the query returns.
	 */
	public static List<List<String>> getChatAllMessages() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			
			String query = "select * from " + DBTblNames.ChatMessages;
			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Uses a prefix match, so "bob" matches "bob@host". With no ORDER BY, the last row is the last
	 * one the query returns. Returns "" when nothing matches or on error.
	 */
	public static String getLastChatMessageData(String jid) {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			String query = "select * from "
					+ DBTblNames.ChatMessages + " where " +
					"FromJid like '"+sqlString(jid)+"%' " +
					"OR  ToJid like '"+sqlString(jid)+"%'";

			List<List<String>> resultSet = userData.readRowSQL(query, null);

			// Column 1 is read by position from the last row, so this depends on the ChatMessages
			// column layout.
			if (resultSet.size() > 0)
				return  resultSet.get(resultSet.size()-1).get(1);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "";
	}

    /**
     * Same query and ordering rule as getLastChatMessageData, but returns column 5 of the last
     * matching row, or "".
     */
    public static String getLastChatMessageDateAndTime(String jid) {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION.getDataHelper().getTableList()
					.get(DBTblNames.ChatMessages);
			String query = "select * from "
					+ DBTblNames.ChatMessages + " where " +
					"FromJid like '"+sqlString(jid)+"%' " +
					"OR  ToJid like '"+sqlString(jid)+"%'";

			List<List<String>> resultSet = userData.readRowSQL(query, null);

			if (resultSet.size() > 0)
				return  resultSet.get(resultSet.size()-1).get(5);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static List<List<String>> getAvatarData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.AvatarData);
			String query = "select * from " + DBTblNames.AvatarData;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Reads every HiddenUser row and compares in Java. A match is equality or either name
	 * containing the other: stored "alice" and UserName "alice@host" gives true.
	 */
	public static boolean isUserHidden(String UserName)
	{
		boolean isHidden = false;
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.HiddenUser);
			String query = "select * from " + DBTblNames.HiddenUser;
			
			List<List<String>> list = table.readRowSQL(query, null);
			System.out.println("hidden list" + list);
			// Column 0 of each row is taken as the stored name.
			for (int i = 0; i < list.size(); i++) {
				String storeName = list.get(i).get(0);
				if (storeName.equals(UserName))
					return true;
				else if (UserName.contains(storeName))
					return true;
				else if (storeName.contains(UserName))
					return true;
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return isHidden;
	}

	/**
	 * Returns true if the name, shortened as below, matches a BlockedUser row by the same three
	 * tests as isUserHidden.
	 */
	public static boolean isUserBlocked(String UserName)
	{
		boolean isBlocked = false;
		try {

            // Compare by the last 10 digits only
            if (UserName.length()>10)
            UserName = UserName.substring(UserName.length()-10);

			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.BlockedUser);
			// After shortening, "123456789012" becomes "3456789012", and LIKE '%3456789012' keeps
			// only stored names ending with it before the Java tests run.
			String condition = " where Username like '%" + sqlString(UserName)
					+ "'";
			List<List<String>> list = table.readRowSQL("select * from "
					+ DBTblNames.BlockedUser + condition, null);

			System.out.println("blocked list" + list);

            for (int i = 0; i < list.size(); i++) {
                String storeName = list.get(i).get(0);
                if (storeName.equals(UserName))
                    return true;
                else if (UserName.contains(storeName))
                    return true;
                else if (storeName.contains(UserName))
                    return true;
            }

		} catch (Throwable e) {
			e.printStackTrace();
		}

		return isBlocked;
	}

	/**
	 * The condition is empty, so this returns every Chats row, including those marked '-1'.
	 */
	public static List<List<String>> getChatsData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Chats);
			
			String condition = "";
				
			String query = "select * from " + DBTblNames.Chats + condition;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Each argument equal to "1", in any case, adds one filter; other values add nothing, so
	 * passing "0" for all four returns every row.
	 */
	public static List<List<String>> getPeopleNearMe(String photo, String online,
			String hot, String fav) {
		List<List<String>> list = null;
		String query = "select * from " + DBTblNames.PeopleNearMe;
		// Starting from " where 1" lets each filter be appended as " AND ...", so the query stays
		// valid when no filter applies.
		String condition = " where 1";
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PeopleNearMe);

			if (photo.equalsIgnoreCase("1")) {
				condition += " AND UserPic='1'";
			}
			if (online.equalsIgnoreCase("1")) {
				condition += " AND Presence='1'";
			}
			if (hot.equalsIgnoreCase("1")) {
				condition += " AND Hot='1'";
			}
			if (fav.equalsIgnoreCase("1")) {
				condition += " AND Favourite='1'";
			}

			// Distance is stored as text and cast for sorting, so "10" sorts after "9" rather than
			// before it.
			list = table.readRowSQL(query + condition + " ORDER BY  CAST(Distance AS FLOAT)", null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static void insertMenuMasterData(JSONArray jArray) {
		String[] arrOfColumn = new String[] { "cuisine_id", "cuisine_name",
				"cuisine_description" };

		SmartTable UserData = null;
		try {
			for (int i = 0; i < jArray.length(); i++) {
				UserData.insertRow(
						arrOfColumn,
						new String[] {
								String.valueOf(Integer.parseInt(jArray
										.getJSONObject(i).get("id").toString())),
								String.valueOf(jArray.getJSONObject(i).get(
										"name").toString()),
								String.valueOf(jArray.getJSONObject(i).get(
										"description").toString()) });
			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds server chat rows unless a row for the same Username already has ChatStatus '-1'; such
	 * rows are kept by deleteChatsData and are never duplicated from here.
	 */
	public static void insertChatsData(JSONArray array) {
		String[] columns = new String[] { "Username", "FullName", "ProfilePicThumb", "ChatStatus" };
		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION.getDataHelper().getTableList().get(DBTblNames.Chats);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			for (int i = 0; i < array.length(); i++) {
				// The INSERT ... SELECT ... WHERE NOT EXISTS pattern makes each row conditional in
				// one statement. Only a '-1' row blocks it, so other existing rows can gain a
				// duplicate.
				String query = "insert into " + DBTblNames.Chats + "(Username, FullName, ProfilePicThumb, ChatStatus) " +
						"select '"+sqlString(array.getJSONObject(i).getString("userName"))+"'," +
						"'"+sqlString(array.getJSONObject(i).getString("fullName"))+"'," +
						"'"+sqlString(array.getJSONObject(i).getString("profile_pic_thumb"))+"'," +
						"'"+sqlString(array.getJSONObject(i).getString("chat_status"))+"' " +
						"WHERE NOT EXISTS (SELECT 1 FROM Chats WHERE Username = '"+sqlString(array.getJSONObject(i).getString("userName"))+"' and ChatStatus = '-1')";
				
				UserData.readRowSQL(query, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns all EditProfile rows, or null on error; insertEditProfileData writes one row per
	 * call.
	 */
	public static List<List<String>> getEditProfileData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.EditProfile);
			String query = "select * from " + DBTblNames.EditProfile;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * PrivacySettings rows in column order, or null on error.
	 */
	public static List<List<String>> getPrivacySettings() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.PrivacySettings);
			String query = "select * from " + DBTblNames.PrivacySettings;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Filter rows as written by insertFilterData, or null on error.
	 */
	public static List<List<String>> getFilterData() {
		List list = null;

		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList().get(DBTblNames.Filter);
			String query = "select * from " + DBTblNames.Filter;

			list = table.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;
	}

	public static void updateAddressData(String strId, String strTitle,
			String strDetail) {
		String[] arrOfColumn = new String[] { "title", "address" };

		SmartTable UserData = null;
		try {

			UserData.updateRow(
					arrOfColumn,
					new String[] { strTitle.replace("'", "''"),
							strDetail.replace("'", "''") }, " id="
							+ Integer.parseInt(strId));
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The Username column takes the own number from getMobileNumber, so DELETEDCHAT rows are
	 * grouped per logged-in number.
	 */
	public static void inserDeletedChatUser(String fromJid, String lastTime, String Deleted, String msg) {
		String[] arrOfColumn = new String[] { "Username", "FromJid", "LastDate", "DELETED", "MSG"};

		SmartTable UserData = null;
		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			// Row values follow arrOfColumn, Username, FromJid, LastDate, DELETED, MSG; the
			// readers below fetch columns by these positions.
			UserData.insertRow(
					arrOfColumn,
					new String[] { getMobileNumber(SmartApplication.REF_SMART_APPLICATION), fromJid, lastTime, Deleted, msg });
			System.out.println("DELETED CHAT User::::----  "
					+ fromJid);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Returns LastDate, column 2, of the last row in query order whose FromJid ends with fromJid,
	 * or null when none matches or on error.
	 */
	public static String getDeletedChatUserLastChatTime(String fromJid) {

		try {
			// The own number is placed unquoted, so it is compared as an SQL literal, while
			// FromJid is a suffix LIKE.
			String condition = "Username="
					+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
					+ sqlString(fromJid) + "'";

			SmartTable UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
			List<List<String>> list = UserData.readRowSQL("select * from "
					+ DBTblNames.DELETEDCHAT + " WHERE " + condition, null);

					if (list.size() > 0)
						return list.get(list.size()-1).get(2);
				
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same lookup as getDeletedChatUserLastChatTime, returning column 4, the MSG value.
	 */
	public static String getDeletedChatUserLastChat(String fromJid) {

		try {
			String condition = "Username="
					+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
					+ sqlString(fromJid) + "'";

			SmartTable UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
			List<List<String>> list = UserData.readRowSQL("select * from "
					+ DBTblNames.DELETEDCHAT + " WHERE " + condition, null);
					
					if (list.size() > 0)
						return list.get(list.size()-1).get(4);
				
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Updates LastDate, DELETED and MSG on every row matching the own number and the FromJid
	 * suffix.
	 */
	public static void updatedDeletedChatUser(String fromJid, String lastTime, String Deleted, String msg) {
		SmartTable UserData = null;
		
		String condition = "Username="
				+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
				+ sqlString(fromJid) + "'";

		String[] arrOfColumn = new String[] { "LastDate", "DELETED", "MSG" };

		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			UserData.updateRow(arrOfColumn, new String[] { lastTime, Deleted, msg}, condition);
			System.out.println("DELETED CHAT User::::----  "
					+ fromJid);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Like updatedDeletedChatUser, but leaves the DELETED column as it is.
	 */
	public static void updatedDeletedChatUserLastTime(String fromJid, String lastTime, String msg) {
		SmartTable UserData = null;
		
		String condition = "Username="
				+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
				+ sqlString(fromJid) + "'";

		String[] arrOfColumn = new String[] { "LastDate", "MSG" };

		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			UserData.updateRow(arrOfColumn, new String[] { lastTime, msg}, condition);
			System.out.println("DELETED CHAT User::::----  "
					+ fromJid);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Unlike the other methods, this is an instance method, so callers need a DataAccessManager
	 * object to use it; it sets DELETED alone on the matching rows.
	 */
	public void updateIsDeletedChatUser(String fromJid, String Deleted) {
		SmartTable UserData = null;
		
		String condition = "Username="
				+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
				+ sqlString(fromJid) + "'";

		String [] arrOfColumn = new String[] { "DELETED" };
        

		try {
			UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}

		try {
			UserData.updateRow(arrOfColumn, new String[] { Deleted}, condition);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * True when the first matching row's FromJid, column 1, equals fromJid or one contains the
	 * other; false when no row matches or on error.
	 */
	public static boolean isDeletedChatUserExist(String fromJid) {
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);

		List<List<String>> list = table.readRowSQL("select * from "
				+ DBTblNames.DELETEDCHAT + " WHERE " + "Username="
				+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
				+ sqlString(fromJid) + "'", null);

			System.out.println("DELETED list" + list);
			if (list.size() > 0) {
				// Only the first matching row is checked
				String storeName = list.get(0).get(1);
				if (storeName.equals(fromJid))
					return true;
				else if (fromJid.contains(storeName))
					return true;
				else
					return storeName.contains(fromJid);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;

	}


	/**
	 * Returns the first matching row's DELETED value, column 3, parsed by Boolean.valueOf, which
	 * gives true only for "true" in any case: a stored "1" gives false.
	 */
	public static boolean isDeletedChatUser(String fromJid) {
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.DELETEDCHAT);

		List<List<String>> list = table.readRowSQL("select * from "
				+ DBTblNames.DELETEDCHAT + " WHERE " + "Username="
				+ getMobileNumber(SmartApplication.REF_SMART_APPLICATION) + " AND FromJid like '%"
				+ sqlString(fromJid) + "'", null);

			System.out.println("DELETED list" + list);
			if (list.size() > 0) {
				// Only the first matching row is checked
				String storeName = list.get(0).get(1);
				if (storeName.equals(fromJid))
					return Boolean.valueOf(list.get(0).get(3));
				else if (fromJid.contains(storeName))
					return Boolean.valueOf(list.get(0).get(3));
				else if (storeName.contains(fromJid))
					return Boolean.valueOf(list.get(0).get(3));
				else
					return false;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;

	}

	/**
	 * Inserts without checking for an existing row, so repeated calls add duplicates;
	 * isLoggedUserExist returns true either way.
	 */
	public static void saveLoggedUser(String LoggedUser) {
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.LoggedUser);
			String[] arrOfColumn = { "Username" };
			table.insertRow(arrOfColumn, new String[] { LoggedUser });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a bound "?" argument, so LoggedUser needs no quoting or escaping here.
	 */
	public static boolean isLoggedUserExist(String LoggedUser) {
		try {
			SmartTable table = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.LoggedUser);

			String[] arrOfColumn = { "Username" };

			List<List<String>> loggedUser = table.readSpecificRows(
					arrOfColumn, "Username=?", new String[] { LoggedUser },
					null, null, null);
			if (loggedUser != null && loggedUser.size() > 0) {
				return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}

	public static void removeLoggedIUser(String LoggedUser) {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.LoggedUser);

			// The value goes into the condition unquoted, so it is read as a bare SQL literal such
			// as a number.
			String condition = "Username=" + LoggedUser;

			userData.deleteRow(condition);

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static void deleteLoggedUsers() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.LoggedUser);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds a row per call with the code and timestamp; deleteCurrentLangDeatail clears them all.
	 */
	public static void insertCurrentLangDeatail(String LANG_CODE,
			String TimeStamp) {
		try {
			SmartTable languageData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Current_Lang);
			String[] arrOfColumn = { "LANG_CODE", "TIMESTAMP" };
			languageData.insertRow(arrOfColumn, new String[] { LANG_CODE,
					TimeStamp });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * All Current_Lang rows, or null on error.
	 */
	public static List<List<String>> getCurrentLangDeatail() {
		List list = null;
		try {
			SmartTable languageData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Current_Lang);

			String query = "select * from " + DBTblNames.Current_Lang;
			list = languageData.readRowSQL(query, null);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return list;

	}

	public static void deleteCurrentLangDeatail() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Current_Lang);
			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to the key itself: for a null key, no row, an empty MESSAGE or an error, "btn_ok"
	 * comes back as "btn_ok". Only the first matching row is used.
	 */
	public static String getLocalizedLang(String langKey) {
		String message = langKey;
		if (langKey != null)
		{
			try {
				SmartTable languageData = SmartApplication.REF_SMART_APPLICATION
						.getDataHelper().getTableList()
						.get(DBTblNames.Language);

				String condition = " where LANG_KEY='" + sqlString(langKey) + "'";
				List<List<String>> list = languageData.readRowSQL("select MESSAGE from "
						+ DBTblNames.Language + condition, null);

				if (list != null && list.size() > 0 && list.get(0) != null
						&& list.get(0).get(0) != null
						&& !list.get(0).get(0).equals("")) {
					message = list.get(0).get(0);
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		return message;
	}

	/**
	 * Binds the key as a parameter and returns true if any Language row has it.
	 */
	public static boolean isLocalizedLangExist(String langKey) {
		try {
			SmartTable languageData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Language);

			String[] arrOfColumn = { "LANG_KEY" };

			List<List<String>> list = languageData.readSpecificRows(
					arrOfColumn, "LANG_KEY=?", new String[] { langKey },
					null, null, null);
			if (list != null && list.size() > 0) {
				return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Inserts without checking for an existing key; isLocalizedLangExist and updateLocalizedLang
	 * are there to check and update instead.
	 */
	public static void insertLocalizedLang(String LANG_CODE, String langKey,
			String message) {
		try {
			SmartTable languageData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Language);
			String[] arrOfColumn = { "LANG_CODE", "LANG_KEY", "MESSAGE" };
			languageData.insertRow(arrOfColumn, new String[] { LANG_CODE,
					langKey, message });
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets MESSAGE on every row with this LANG_KEY, whatever its LANG_CODE.
	 */
	public static void updateLocalizedLang(String langKey, String message) {
		String[] arrOfColumn = new String[] { "MESSAGE" };

		try {
			SmartTable UserData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Language);
			UserData.updateRow(arrOfColumn, new String[] { message },
					"LANG_KEY='" + sqlString(langKey) + "'");
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the whole Language table, after which getLocalizedLang returns each key unchanged.
	 */
	public static void deleteLocalizedData() {
		try {
			SmartTable userData = SmartApplication.REF_SMART_APPLICATION
					.getDataHelper().getTableList()
					.get(DBTblNames.Language);

			userData.truncateTable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
