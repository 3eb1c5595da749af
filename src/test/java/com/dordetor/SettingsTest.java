/*
 * Tests the Settings tab end to end against the web service. Each test signs up a new user, puts
 * the main screen at a location, taps the Settings tab and waits until DataAccessManager holds the
 * privacy settings. It then drives views and popups and answers each alert by its string. Results
 * are checked on both sides: in the local stores, and on the server as read back by post() with
 * me()'s name and token. freshProcess resets the statics that outlive a test, the XMPP connection
 * among them, so each test starts as a new process would.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordetor.reusables.SmartApplication;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Settings tab: units and position error, password protection with a fake app, clearing the chats. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void freshProcess() {
		// statics a new process starts with
		SlideMenu.currentFragment = null;
		// Left true, isChanged would make leaving the tab ask to save, as the later change-setting
		// alert shows.
		Settings.isChanged = false;
		// Closes any connection that an earlier test left, so the app opens its own.
		if (ConnectToXmpp.connection != null)
			ConnectToXmpp.connection.disconnect();
		ConnectToXmpp.connection = null;
		ConnectToXmpp.connectToXmpp = null;
		// The app's login sets Smack's debug flag, so it is cleared here.
		org.jivesoftware.smack.XMPPConnection.DEBUG_ENABLED = false;
	}

	/** A new user, back on the main screen (as PassCode opens it) at a position. */
	static MainApplicationActivity signedIn(double latitude, double longitude) throws Exception {
		// null means sign up without a referral code.
		TestHost.signUp(null);
		TestHost.setLocation(latitude, longitude);
		return TestHost.mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", "signin"));
	}

	static Fragment shown(MainApplicationActivity main) {
		// The fragment now in the main screen's content frame, or null.
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Taps the Settings tab; the screen once its settings are loaded. */
	static Settings openSettings(final MainApplicationActivity main) throws Exception {
		main.findViewById(R.id.mainapplication_rbtn_setting).performClick();
		// Waits for three conditions: Settings is shown, its view exists, and the privacy settings
		// row is stored, because the views are filled from that row.
		assertTrue(TestHost.waitUntil(() -> shown(main) instanceof Settings && shown(main).getView() != null
				&& !DataAccessManager.getPrivacySettings().isEmpty(), 20000));
		return (Settings) shown(main);
	}

	/** Waits for an alert with the text of the string, then presses the button. */
	static void answer(int string, int button) throws Exception {
		final String text = RuntimeEnvironment.getApplication().getString(string);
		// latestAlert() gives the message of the alert now showing.
		assertTrue(text, TestHost.waitUntil(() -> text.equals(MainScreenTest.latestAlert()), 20000));
		MainScreenTest.alert().getButton(button).performClick();
		// A condition that is never true makes this a 100 ms pause, so the button's handlers run
		// before the next step.
		TestHost.waitUntil(() -> false, 100);
	}

	/** A call to the web service as the user's other device (or another user's) makes it. */
	static JSONObject post(String method, JSONObject body) throws Exception {
		// Uses the same web-service call that ChatTest uses.
		return ChatTest.post(method, body);
	}

	/** The signed-in user's own name and token, for post. */
	static JSONObject me() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// The username sent is the stored mobile number.
		return new JSONObject().put("username", DataAccessManager.getMobileNumber(app)).put("auth_token", DataAccessManager.getAuthToken(app));
	}

	@Test
	public void unitSystemAndPositionErrorStayAndTheServerHasThem() throws Exception {
		final MainApplicationActivity main = signedIn(51.5074, -0.1278);
		Settings settings = openSettings(main);
		// A new user's error distance starts at 0 in metres.
		assertEquals("0 m", ((TextView) main.findViewById(R.id.settings_tv_errordistancestart)).getText().toString());
		main.findViewById(R.id.settings_tv_unitsystem).performClick();
		settings.dialogUnitSystem.findViewById(R.id.unitsystemopoup_rbtn_us).performClick();
		settings.dialogUnitSystem.findViewById(R.id.unitsystempopup_tv_unitsystemok).performClick();
		answer(R.string.settingsupdatedsuccessfully, DialogInterface.BUTTON_POSITIVE);
		// Choosing US stores unit system "0"; the server check later expects the same value.
		assertEquals("0", DataAccessManager.getUnitSystem(main));

		main.findViewById(R.id.settings_tv_distance).performClick();
		main.findViewById(R.id.settings_chk_positionerror).performClick();
		// Ticking position error first shows the position-shifted alert.
		answer(R.string.positionshifted, DialogInterface.BUTTON_POSITIVE);
		((SeekBar) main.findViewById(R.id.settings_seekbar)).setProgress(7);
		// 700 m shown in feet
		assertEquals("2297 ft", ((TextView) main.findViewById(R.id.settings_tv_errordistanceend)).getText().toString());
		// Saving sends the unit system, the ticked position error and 700 m; progress 7 is 700 m,
		// and 700 / 0.3048 = 2296.6 gives the 2297 ft above.
		main.findViewById(R.id.settings_lin_save).performClick();
		answer(R.string.settingsupdatedsuccessfully, DialogInterface.BUTTON_POSITIVE);
		// The server's first privacy_settings row must hold what was saved, with the distance in
		// metres whatever unit is shown.
		JSONObject saved = post("getPrivacySettings", me()).getJSONObject("response").getJSONArray("privacy_settings").getJSONObject(0);
		assertEquals("0", saved.getString("unit_system"));
		assertEquals("1", saved.getString("position_err"));
		assertEquals("700", saved.getString("position_distance_meter"));

		// a change left unsaved: leaving the tab asks, OK saves it
		main.findViewById(R.id.settings_chk_news_letter).performClick();
		// Leaving the tab with an unsaved change brings the change-setting alert; its OK saves,
		// then the success alert follows.
		main.findViewById(R.id.mainapplication_rbtn_nearby).performClick();
		answer(R.string.changesetting, DialogInterface.BUTTON_POSITIVE);
		answer(R.string.settingsupdatedsuccessfully, DialogInterface.BUTTON_POSITIVE);
		saved = post("getPrivacySettings", me()).getJSONObject("response").getJSONArray("privacy_settings").getJSONObject(0);
		assertEquals("1", saved.getString("newsletter_subscription"));

		// back from the local row, then (a new device) from the server
		for (int pass = 0; pass < 2; pass++) {
			// Pass 0 reloads from the local row; pass 1 deletes that row first, so the screen must
			// fetch the server's copy.
			main.findViewById(R.id.mainapplication_rbtn_nearby).performClick();
			TestHost.waitUntil(() -> shown(main) instanceof Nearby, 10000);
			if (pass == 1)
				DataAccessManager.deletePrivacySettings();
			settings = openSettings(main);
			assertTrue(((RadioButton) settings.dialogUnitSystem.findViewById(R.id.unitsystemopoup_rbtn_us)).isChecked());
			assertTrue(((CheckBox) main.findViewById(R.id.settings_chk_positionerror)).isChecked());
			assertEquals(7, ((SeekBar) main.findViewById(R.id.settings_seekbar)).getProgress());
			assertEquals("2297 ft", ((TextView) main.findViewById(R.id.settings_tv_errordistanceend)).getText().toString());
			// Filling the views from saved values must not mark the settings as changed.
			assertTrue(!Settings.isChanged);
		}
	}

	@Test
	public void passwordProtectionRefusesBadInputThenTheFakePasswordOpensTheFakeApp() throws Exception {
		MainApplicationActivity main = signedIn(51.5074, -0.1278);
		Settings settings = openSettings(main);
		main.findViewById(R.id.settings_rel_privacysettings).performClick();
		Dialog popup = settings.dialogPrivacySettings;
		popup.findViewById(R.id.settings_chk_passwordprotection).performClick();
		// The user's real password in capitals is one of the fake passwords that must be refused.
		String url = "http://news.example/today", real = DataAccessManager.getUserPassword(main).toUpperCase();
		// Each row holds a fake URL, a fake password, its confirmation and the alert expected, in
		// the order the popup checks them: blanks, URL, password length and reuse, then
		// confirmation; only the last row is valid.
		Object[][] cases = { { "", "", "", R.string.fieldscannotbeleftblank }, { "", "Decoy#123", "Decoy#123", R.string.insertfakeappurl },
				{ "news today", "Decoy#123", "Decoy#123", R.string.insertvalidurl }, { url, "", "", R.string.insertfakepassword },
				{ url, "Dec#1", "Dec#1", R.string.fakepasswordlength }, { url, real, real, R.string.cantuseoriginalpassword },
				{ url, "Decoy#123", "", R.string.insertconfirmfakepassword }, { url, "Decoy#123", "Decoy#124", R.string.insertsamefakepassword },
				{ url, "Decoy#123", "Decoy#123", R.string.settingsupdatedsuccessfully } };
		// The popup stays open across rows; each row retypes all three fields.
		for (Object[] c : cases) {
			((EditText) popup.findViewById(R.id.settingspopup_edt_fakeurl)).setText((String) c[0]);
			((EditText) popup.findViewById(R.id.settingspopup_edt_fakepassword)).setText((String) c[1]);
			((EditText) popup.findViewById(R.id.settingspopup_edt_confirmfakepassword)).setText((String) c[2]);
			popup.findViewById(R.id.settingspopup_tv_ok).performClick();
			answer((Integer) c[3], DialogInterface.BUTTON_POSITIVE);
		}
		// A successful save turns the passcode screen on locally and pwd_protect on at the server.
		assertEquals("1", DataAccessManager.getShowPasscodeScreen(main));
		assertEquals("1", post("getPrivacySettings", me()).getJSONObject("response").getJSONArray("privacy_settings").getJSONObject(0).getString("pwd_protect"));

		// the next start, in a new process
		SmartApplication.isLoggedIn = false;
		Robolectric.buildActivity(VersionScreenActivity.class).setup();
		android.app.Activity passCode = TestHost.waitForActivity(PassCode.class, 10000);
		((EditText) passCode.findViewById(R.id.passcode_edt_password)).setText("Decoy#123");
		passCode.findViewById(R.id.passcode_btn_enter).performClick();
		// FakeApp is built from the intent that PassCode started.
		android.app.Activity fake = Robolectric.buildActivity(FakeApp.class, TestHost.waitForStart(FakeApp.class, 10000)).setup().get();
		// The WebView loads the saved fake URL unchanged.
		assertEquals(url, shadowOf((android.webkit.WebView) fake.findViewById(R.id.fakeapp_webview)).getLastLoadedUrl());
	}

	@Test
	public void clearingConversationsEmptiesTheChatList() throws Exception {
		final MainApplicationActivity main = signedIn(51.5074, -0.1278);
		final String me = DataAccessManager.getMobileNumber(main);
		org.jivesoftware.smack.XMPPConnection.DEBUG_ENABLED = false; // set by the app's login
		// A second chat user with a new number, connected over XMPP.
		org.jivesoftware.smack.XMPPConnection other = ChatTest.otherUser(TestHost.newNumber(), "Olga", "Female");
		ChatTest.befriend(main, me, other);
		ChatTest.say(other, me, "Hello");
		final JSONObject archive = me();
		// The server archive holds the one message before the chat tab is opened.
		assertTrue(TestHost.waitUntil(() -> post("getChatArchive", archive).getJSONArray("response").length() == 1, 10000));
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		// Opening the chat tab loads that chat into the local Chats table.
		assertTrue(TestHost.waitUntil(() -> DataAccessManager.getChatsData().size() == 1, 20000));

		openSettings(main);
		main.findViewById(R.id.settings_tv_clearconversations).performClick();
		// Confirms the clear-all alert, then dismisses the success alert.
		answer(R.string.clearallchats, DialogInterface.BUTTON_POSITIVE);
		answer(R.string.allconversationdeletedsuccesfully, DialogInterface.BUTTON_POSITIVE);
		assertTrue(DataAccessManager.getChatsData().isEmpty());
		// The server archive is emptied too, not just the local chats.
		assertEquals(0, post("getChatArchive", archive).getJSONArray("response").length());
		// Closes the other user's connection, which freshProcess does not handle.
		other.disconnect();
	}
}
