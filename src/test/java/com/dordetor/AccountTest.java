/*
 * Robolectric tests of the My account screen against the chat server and the backend. Each test
 * starts from SettingsTest's reset, signs a new user in at a fixed location through
 * SettingsTest.signedIn, and opens My account from the sliding menu. A plain chat client made by
 * chatServer checks, outside the app, which password the server accepts. The delete tests compare
 * the app's stored number and token before and after. SettingsTest.answer checks each dialog's
 * message and presses the given button.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norratec.communicationHandler.DataAccessManager;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;

/** My account: changing the password, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void freshProcess() {
		// Reuses SettingsTest's reset so that each test here starts from the same state.
		new SettingsTest().freshProcess();
	}

	static XMPPConnection chatServer() throws Exception {
		// 5222 is the standard XMPP client port; the client's debugger output is turned off.
		ConnectionConfiguration config = new ConnectionConfiguration("xmpp-host.example", 5222);
		config.setDebuggerEnabled(false);
		XMPPConnection x = new XMPPConnection(config);
		x.connect();
		// Returns a connection that is connected but not logged in; callers must disconnect it.
		return x;
	}

	/** Signs in to the chat server with a plain client; false when the server refuses the password. */
	static boolean chatLogin(String user, String password) throws Exception {
		XMPPConnection x = chatServer();
		try {
			x.login(user, password);
			return true;
		} catch (XMPPException e) {
			return false;
		} finally {
			x.disconnect();
		}
	}

	/** The main screen of a new user with My account opened from the sliding menu. */
	static MainApplicationActivity myAccount() throws Exception {
		final MainApplicationActivity main = SettingsTest.signedIn(51.5074, -0.1278);
		main.findViewById(R.id.slidemenu_rel_myaccount).performClick();
		// Waits for both the fragment and its view, because callers look up rows in it.
		assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof MyAccount && SettingsTest.shown(main).getView() != null, 10000));
		return main;
	}

	/**
	 * Fills the old, new and confirm fields and presses submit; callers then answer the dialog the
	 * form shows.
	 */
	static void type(MainApplicationActivity main, String old, String password, String confirm) {
		((EditText) main.findViewById(R.id.changepassword_edt_oldpassword)).setText(old);
		((EditText) main.findViewById(R.id.changepassword_edt_newpassword)).setText(password);
		((EditText) main.findViewById(R.id.changepassword_edt_cnfpassword)).setText(confirm);
		main.findViewById(R.id.changepassword_btn_signup).performClick();
	}

	@Test
	public void rowsOpenTheirScreensAndPremiumRowsAskOthersToSubscribe() throws Exception {
		final MainApplicationActivity main = myAccount();
		main.findViewById(R.id.myaccount_rel_editpofile).performClick();
		// Pairs of a row id and the fragment class it must show; each one is opened, checked and
		// popped back to My account before the next.
		Object[][] rows = { { R.id.myaccount_lin_setprofile, EditProfile.class }, { R.id.myaccount_lin_publicphotos, PublicImages.class },
				{ R.id.myaccount_lin_privatephotos, PrivateImages.class }, { R.id.myaccount_lin_match, Matches.class },
				{ R.id.myaccount_lin_maybe, MayBe.class }, { R.id.myaccount_lin_visitors, Visitors.class },
				{ R.id.myaccount_lin_myfavourites, MyFavourites.class } };
		for (final Object[] row : rows) {
			main.findViewById((Integer) row[0]).performClick();
			assertTrue(row[1].toString(), TestHost.waitUntil(() -> ((Class<?>) row[1]).isInstance(SettingsTest.shown(main)), 10000));
			main.getSupportFragmentManager().popBackStack();
			// Waiting for the row as well as MyAccount makes sure its view is back before the next
			// click.
			assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof MyAccount && main.findViewById((Integer) row[0]) != null, 10000));
		}
		// as the login stores it for an account made 45 days ago, without a subscription
		DataAccessManager.saveTrialDay(main, "45");
		// With that trial day, the visitors row must ask for premium, and declining keeps My
		// account shown.
		main.findViewById(R.id.myaccount_lin_visitors).performClick();
		SettingsTest.answer(R.string.only_for_premium, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(SettingsTest.shown(main) instanceof MyAccount);
	}

	@Test
	public void changedPasswordSignsInAndTheOldOneDoesNot() throws Exception {
		final MainApplicationActivity main = myAccount();
		String mobile = DataAccessManager.getMobileNumber(main), old = DataAccessManager.getUserPassword(main);
		main.findViewById(R.id.myaccount_rel_editpofile).performClick();
		main.findViewById(R.id.myaccount_lin_editlogindetails).performClick();
		assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof ChangePassword && SettingsTest.shown(main).getView() != null, 10000));
		// Each bad input must raise its own dialog, in this order: blank fields, a password
		// rejected as invalid, mismatched confirmation, then a wrong current password; only the
		// last attempt succeeds.
		int ok = DialogInterface.BUTTON_POSITIVE;
		type(main, "", " ", "");
		SettingsTest.answer(R.string.blankpasswords, ok);
		type(main, old, "Short#1", "Short#1");
		SettingsTest.answer(R.string.validpassword, ok);
		type(main, old, "Better#456", "Better#457");
		SettingsTest.answer(R.string.newpasswordsdonotmatch, ok);
		type(main, "Wrong#123", "Better#456", "Better#456");
		SettingsTest.answer(R.string.wrongcurrentpassword, ok);
		type(main, old, "Better#456", "Better#456");
		SettingsTest.answer(R.string.passwordchangedsuccessfully, ok);
		// The new password must be stored locally, accepted by the chat server while the old one
		// is refused, and usable by TestHost.signIn.
		assertEquals("Better#456", DataAccessManager.getUserPassword(main));
		assertTrue(chatLogin(mobile, "Better#456"));
		assertTrue(!chatLogin(mobile, old));
		TestHost.signIn(mobile, "Better#456");
	}

	@Test
	public void deletedAccountCannotSignInAndItsNumberSignsUpAgain() throws Exception {
		MainApplicationActivity main = myAccount();
		String mobile = DataAccessManager.getMobileNumber(main), password = DataAccessManager.getUserPassword(main);
		main.findViewById(R.id.myaccount_lin_deleteaccount).performClick();
		SettingsTest.answer(R.string.deleteaccountdescription, DialogInterface.BUTTON_POSITIVE);
		// Deleting must restart at Landing with the task cleared, and must leave the stored mobile
		// number and token empty.
		Intent landing = TestHost.waitForStart(Landing.class, 30000);
		assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		assertEquals("", DataAccessManager.getMobileNumber(main));
		assertEquals("", DataAccessManager.getAuthToken(main));
		// The chat account must be gone; the backend's checkEmail must then accept the freed
		// number with a new e-mail, and the chat server must let the number register again.
		assertTrue(!chatLogin(mobile, password));
		JSONObject check = SettingsTest.post("checkEmail", new JSONObject().put("username", mobile).put("email", mobile + "@new.example"));
		assertEquals("success", check.getString("status"));
		XMPPConnection x = chatServer();
		x.getAccountManager().createAccount(mobile, "Again#123", new HashMap<>(Collections.singletonMap("email", mobile + "@new.example")));
		x.disconnect();
		assertTrue(chatLogin(mobile, "Again#123"));
	}

	@Test
	public void deleteThatTheChatServerRefusesKeepsTheAccountAndSaysSo() throws Exception {
		MainApplicationActivity main = myAccount();
		String mobile = DataAccessManager.getMobileNumber(main), token = DataAccessManager.getAuthToken(main);
		// the password was changed on another device since this one signed in
		XMPPConnection other = chatServer();
		// A second login under its own resource changes the password on the server, so the app
		// still holds the old one.
		other.login(mobile, DataAccessManager.getUserPassword(main), "other");
		other.getAccountManager().changePassword("Other#456");
		other.disconnect();
		main.findViewById(R.id.myaccount_lin_deleteaccount).performClick();
		SettingsTest.answer(R.string.deleteaccountdescription, DialogInterface.BUTTON_POSITIVE);
		// The delete then fails with the connection error dialog, and the stored number, the token
		// and the server's new password all stay as they were.
		SettingsTest.answer(R.string.errorconnectingtoserver, DialogInterface.BUTTON_POSITIVE);
		assertEquals(mobile, DataAccessManager.getMobileNumber(main));
		assertEquals(token, DataAccessManager.getAuthToken(main));
		assertTrue(chatLogin(mobile, "Other#456"));
	}
}
