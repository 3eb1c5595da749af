/*
 * Builds every table from one array. The constructor registers a SmartTable for each entry under
 * its table name. SQLiteOpenHelper runs onCreate only when the database file does not exist yet,
 * and onCreate issues one CREATE TABLE per entry. All SmartTable objects share this helper, so
 * every table lives in the same database file.
 */
package com.dordetor.reusables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the local database and hands out its tables by name. Rows are read by position, so the
 * columns of each table are in the order DataAccessManager reads them, without an id column. Every
 * column is TEXT, so values such as "004" keep their leading zeros.
 */
public class DataHelper extends SQLiteOpenHelper {

	/**
	 * Changing this name makes the app open a new, empty database file.
	 */
	private static final String DATABASE_NAME = "dordetor.db";
	/**
	 * SQLiteOpenHelper calls onUpgrade when this value is raised. onUpgrade does nothing here, so
	 * tables that already exist keep their old columns.
	 */
	private static final int DATABASE_VERSION = 1;

	// The first entry of each array is the table name, the rest are its columns.
	private static final String[][] TABLES = {
			{ DBTblNames.AlbumImages, "Username", "ProfileImage",
					"ProfileImageThumb", "ImageId", "LastUpdatedDate" },
			{ DBTblNames.AvatarData, "AvatarId", "AvatarImage", "AvatarThumb" },
			{ DBTblNames.BlockedUser, "Username" },
			{ DBTblNames.ChatMessages, "Username", "MessageBody", "FromJid",
					"ToJid", "TimeStamp", "LastMessageTimeStamp" },
			{ DBTblNames.ChatRequestPopup, "FromJid", "ToJid", "Type" },
			{ DBTblNames.Chats, "Username", "FullName", "ProfilePicThumb",
					"ChatStatus" },
			{ DBTblNames.CountryList, "country_id", "iso2", "short_name",
					"long_name", "iso3", "numcode", "un_member",
					"calling_code", "cctld" },
			{ DBTblNames.Current_Lang, "LANG_CODE", "TIMESTAMP" },
			{ DBTblNames.DELETEDCHAT, "Username", "FromJid", "LastDate",
					"DELETED", "MSG" },
			{ DBTblNames.EditProfile, "Username", "FullName", "Headline",
					"Age", "GenderGroup", "AboutMe", "Ethnicity", "Hobbies",
					"Interests", "DegreeCareer", "Height", "Weight",
					"BodyType", "RelationshipStatus", "LookingFor", "Zodiac",
					"ProfilePic", "ProfilePicThumb", "DOB", "ShortGender",
					"Country", "State" },
			{ DBTblNames.Filter, "Username", "LookingFor", "AgeFrom", "AgeTo",
					"ReceiveMessageFrom", "WeightFrom", "WeightTo",
					"HeightFrom", "HeightTo", "Ethnicity", "ProfilePic",
					"RelationshipStatus", "BodyType", "Distance" },
			{ DBTblNames.HiddenUser, "Username" },
			{ DBTblNames.InstagramImages, "UserName", "LowResolution",
					"StandarResolution", "ThumbNail" },
			{ DBTblNames.IntroImages, "Url" },
			{ DBTblNames.Language, "LANG_CODE", "LANG_KEY", "MESSAGE" },
			{ DBTblNames.LoggedUser, "Username" },
			{ DBTblNames.Messages, "Username", "SenderUsername",
					"RecipientUsername", "MessageBody", "SenderFullName",
					"RecipientFullName", "SenderProfilePicThumb",
					"RecipientProfilePicThumb", "CreatedDate" },
			{ DBTblNames.MessagesFromChili69, "Title", "Description", "Type" },
			{ DBTblNames.PeopleNearMe, "ProfilePicThumb", "ProfilePic", "Name",
					"Username", "Presence", "Distance", "Hot", "Favourite",
					"UserPic" },
			{ DBTblNames.PrivacySettings, "Username", "Sound", "Push",
					"LanguageSetting", "UnitSystem", "ShowDistance",
					"PositionError", "AutoLogout", "FakeAppBehaviour",
					"PasswordProtection", "SafeMode", "Password",
					"FakePassword", "FakeAppUrl", "ErrorDistance",
					"NewsLetter" },
			{ DBTblNames.SlideMenu, "Username", "FullName", "Age",
					"ProfileImageThumb" },
			{ DBTblNames.UsStates, "state_id", "state_name", "alpha_code",
					"country_code" },
			{ DBTblNames.Visitors, "Username", "FullName", "ProfilePicThumb",
					"OppUsername", "Detail", "RelationshipStatus", "Gender",
					"Age", "ShortGender" },
			{ DBTblNames.XMPPData, "Username", "FullName", "ProfileImage",
					"Status" } };

	/**
	 * Keyed by the table name; get with a name missing from TABLES returns null.
	 */
	private Map<String, SmartTable> tableList = new HashMap<String, SmartTable>();

	public DataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Building a SmartTable does not open the database. SmartTable calls getWritableDatabase
		// on each operation, so the first operation creates the file and runs onCreate.
		for (String[] table : TABLES) {
			tableList.put(table[0], new SmartTable(this, table[0]));
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String[] table : TABLES) {
			// For { IntroImages, "Url" } this builds "CREATE TABLE IntroImages (Url TEXT)".
			StringBuilder sql = new StringBuilder("CREATE TABLE " + table[0] + " (");
			for (int i = 1; i < table.length; i++) {
				// The separator is added before every column except the first, so the list never
				// ends with a comma.
				if (i > 1)
					sql.append(", ");
				sql.append(table[i]).append(" TEXT");
			}
			// No key or constraint is declared, so duplicate rows are accepted. SQLiteOpenHelper
			// runs onCreate inside a transaction, so a failing statement rolls back every table
			// created before it.
			db.execSQL(sql.append(")").toString());
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns the map itself, not a copy, so every caller shares the same SmartTable objects.
	 */
	public Map<String, SmartTable> getTableList() {
		return tableList;
	}
}
