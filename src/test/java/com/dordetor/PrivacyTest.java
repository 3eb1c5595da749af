/*
 * Robolectric tests of who can see the app's user: private-folder access granted to another user
 * for a chosen period, users blocked and unblocked, and phone-book contacts the user is hidden
 * from. Each test creates a second user who acts only through direct web-service posts, places
 * both users about 1 km apart near a random point, and checks with getPeopleNearMe whether each
 * lists the other. The app's side is driven through its screens (list rows, popups, alerts), and
 * server state is read back with getUserProfileData. PhoneBook stands in for the contacts
 * provider: tests fill its static rows before registering it, and its last cursor is kept so a
 * test can check the screen closed it. Every test calls other() before SettingsTest.signedIn,
 * because other() reads the auth token the app stored right after TestHost.signUp.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/** Who sees me: private photo requests, blocked users, contacts I am hidden from. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

	/**
	 * Delegates to SettingsTest's reset so these tests start from the same static state as those.
	 */
	@Before
	public void freshProcess() {
		new SettingsTest().freshProcess();
	}

	/**
	 * The positive button, which every alert answered in these tests is closed with.
	 */
	static final int OK = DialogInterface.BUTTON_POSITIVE;

	/** The phone book (ContactsContract's phone rows): name and number of each contact. */
	public static class PhoneBook extends ContentProvider {
		/**
		 * Shared by every query; a test assigns it before registering the provider, and each row
		 * must have as many entries as the queried projection has columns, or MatrixCursor.addRow
		 * throws.
		 */
		static String[][] contacts = {};
		/**
		 * The cursor handed out by the most recent query, so a test can assert afterwards that the
		 * screen closed it.
		 */
		static MatrixCursor last;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Columns come from the caller's projection, so the two entries of each row fill
			// whatever two columns the app asks for; selection, arguments and sort order are
			// ignored.
			MatrixCursor cursor = new MatrixCursor(projection);
			for (String[] contact : contacts)
				cursor.addRow(contact);
			return last = cursor;
		}

		/**
		 * Type lookups and writes are not supported: they answer null or zero.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Latitude falls in -45 to -35.01 and longitude in -150 to -140.01, in steps of 0.01; for
	 * example, nextInt giving 537 yields latitude -39.63. The randomness keeps one test's users
	 * from appearing near another's.
	 */
	final double lat = -45 + new Random().nextInt(1000) / 100.0, lon = -150 + new Random().nextInt(1000) / 100.0;

	/** Another user (its own device: the web service only) 1 km from here; {number, token}. */
	String[] other() throws Exception {
		// Only the number is taken from the sign-up result; the token is read from the app's store
		// instead.
		String[] user = TestHost.signUp(null);
		String[] other = { user[0], DataAccessManager.getAuthToken(RuntimeEnvironment.getApplication()) };
		// Placed 0.009 degrees of latitude north, roughly 1 km, well inside the 50 distance sees
		// asks for; the empty name makes the answer meaningless, so only the posted position
		// matters.
		sees(other[0], other[1], lat + 0.009, "");
		return other;
	}

	/** Whether getPeopleNearMe from the user's position lists the other user. */
	boolean sees(String user, String token, double latitude, String other) throws Exception {
		// Coordinates are sent as strings; longitude is always the shared lon, so only latitude
		// separates the two users.
		JSONObject reply = SettingsTest.post("getPeopleNearMe", new JSONObject().put("username", user).put("auth_token", token)
				.put("latitude", "" + latitude).put("longitude", "" + lon).put("distance", "50").put("page", "1"));
		// A plain text search of the whole reply for the exact "username":"<number>" pair, so any
		// field with that name and value anywhere in the reply counts as a match.
		return reply.toString().contains("\"username\":\"" + other + "\"");
	}

	/** Whether the app's user and the other user see each other (or neither sees the other). */
	boolean together(String[] other, boolean expected) throws Exception {
		// The app user's credentials come from SettingsTest.me(), so that user must already be
		// signed in.
		JSONObject me = SettingsTest.me();
		boolean mine = sees(me.getString("username"), me.getString("auth_token"), lat, other[0]);
		// The other direction is asserted here, while the app user's own view is returned for the
		// caller to assert, so one call checks both.
		assertEquals(expected, sees(other[0], other[1], lat + 0.009, me.getString("username")));
		return mine;
	}

	/** The list of the screen once it has an adapter with the given number of rows. */
	static ListView list(final MainApplicationActivity main, final int id, final int rows) throws Exception {
		// Polls for up to 20 seconds; the row count must match exactly, so a list still loading or
		// holding extra rows keeps waiting.
		assertTrue(TestHost.waitUntil(() -> {
			ListView l = (ListView) main.findViewById(id);
			return l != null && l.getAdapter() != null && l.getAdapter().getCount() == rows;
		}, 20000));
		return (ListView) main.findViewById(id);
	}

	static View row(ListView list, int position) {
		// Passing no convertView makes the adapter build a fresh row each time, so repeated calls
		// return different views for the same position.
		return list.getAdapter().getView(position, null, list);
	}

	static void click(ListView list, int position) {
		// The id passed is 0 whatever the row, so click handlers that read the id would see 0.
		list.performItemClick(row(list, position), position, 0);
	}

	/** Presses save, then OK in the confirmation popup. */
	static void confirm(MainApplicationActivity main, int save, int ok) throws Exception {
		main.findViewById(save).performClick();
		// The condition is never true, so this simply waits 100 ms for the confirmation popup to
		// appear before taking the latest dialog.
		TestHost.waitUntil(() -> false, 100);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ok).performClick();
	}

	/** Ticks all, unticks all, then saves: the hint that nothing is chosen. */
	static void noneChosen(MainApplicationActivity main, int all, int save, int hint) throws Exception {
		// The second click undoes the first, leaving nothing ticked whatever was ticked before, so
		// saving must show the hint.
		main.findViewById(all).performClick();
		main.findViewById(all).performClick();
		main.findViewById(save).performClick();
		SettingsTest.answer(hint, OK);
	}

	@Test
	public void privatePhotosAreSeenForTheGrantedPeriodUntilStopped() throws Exception {
		// The other user is created first, while the app's stored token is still theirs.
		String[] b = other();
		final MainApplicationActivity main = SettingsTest.signedIn(lat, lon);
		String a = DataAccessManager.getMobileNumber(main);
		// The other user asks the app user for private-folder access; the request text is empty.
		SettingsTest.post("sendPvtFolderAccessRequest", new JSONObject().put("username", b[0]).put("auth_token", b[1]).put("opp_username", a).put("request", ""));
		main.findViewById(R.id.myaccount_lin_privatefolderaccess).performClick();
		ListView requests = list(main, R.id.privatefolderaccess_list, 1);
		assertEquals(View.VISIBLE, row(requests, 0).findViewById(R.id.listitemprivatefolderaccess_tv_reject).getVisibility());
		// The locally kept count of pending access requests is checked as a string.
		assertEquals("1", DataAccessManager.getPrivateFolderAccessCount(main));
		PrivateFolderAccess screen = (PrivateFolderAccess) SettingsTest.shown(main);
		JSONObject asB = new JSONObject().put("username", b[0]).put("auth_token", b[1]).put("opp_username", a);
		// Before any answer the server reports the request as pending.
		assertEquals("pending", SettingsTest.post("getUserProfileData", asB).getJSONArray("response").getJSONObject(0).getString("accessPvtFolder"));

		// popup entries: 0 "24 hours", 1 "Stop access", 2 "1 week", 4 "Unlimited"
		String[] till = { new SimpleDateFormat("yyyy-MM-dd HH", Locale.US).format(new Date(System.currentTimeMillis() + 24 * 3600000L)),
				new SimpleDateFormat("yyyy-MM-dd HH", Locale.US).format(new Date(System.currentTimeMillis() + 7 * 24 * 3600000L)), "Unlimited" };
		// Popup positions for 24 hours, 1 week and Unlimited; position 1 is Stop access and is
		// used after the loop.
		int[] choice = { 0, 2, 4 };
		// Accepting and then extending twice; only the first pass asks the accept question, the
		// later ones the extend question.
		for (int i = 0; i < 3; i++) {
			row(requests, 0).findViewById(R.id.listitemprivatefolderaccess_tv_accept).performClick();
			click(screen.listPopup, choice[i]);
			SettingsTest.answer(i == 0 ? R.string.acceptprivatefolderrequest : R.string.extendprivatefolderrequest, OK);
			final String text = till[i];
			// The row must show the expected end down to the hour; for example, 24 hours from a
			// time of 14:20 on a given day reads as the next day's date followed by " 14".
			assertTrue(text, TestHost.waitUntil(() -> {
				ListView l = (ListView) main.findViewById(R.id.privatefolderaccess_list);
				return l.getAdapter().getCount() == 1 && ((TextView) row(l, 0).findViewById(R.id.listitemprivatefolderaccess_tv_accesstill)).getText().toString().startsWith(text);
			}, 20000));
			// The list view is looked up again because the screen may have replaced it after the
			// reload.
			requests = (ListView) main.findViewById(R.id.privatefolderaccess_list);
			// While access is granted the server reports it as "true".
			assertEquals("true", SettingsTest.post("getUserProfileData", asB).getJSONArray("response").getJSONObject(0).getString("accessPvtFolder"));
		}
		// Kept so the stopped request can later be drawn into this same view, as a ListView
		// recycles rows.
		View accepted = row(requests, 0);
		row(requests, 0).findViewById(R.id.listitemprivatefolderaccess_tv_accept).performClick();
		// Position 1 is Stop access, confirmed with the reject question.
		click(screen.listPopup, 1);
		SettingsTest.answer(R.string.rejectprivatefolderrequest, OK);
		// Stopping clears the pending count to "0".
		assertTrue(TestHost.waitUntil(() -> "0".equals(DataAccessManager.getPrivateFolderAccessCount(main)), 20000));
		// the stopped request drawn in the recycled row of the accepted one
		requests = (ListView) main.findViewById(R.id.privatefolderaccess_list);
		// Drawing into the accepted row checks that the adapter resets what an accepted row had:
		// the button reads Accept again and the access-end text is hidden.
		View stopped = requests.getAdapter().getView(0, accepted, requests);
		assertEquals(main.getString(R.string.accept), ((TextView) stopped.findViewById(R.id.listitemprivatefolderaccess_tv_accept)).getText().toString());
		assertEquals(View.GONE, stopped.findViewById(R.id.listitemprivatefolderaccess_tv_accesstill).getVisibility());
		// After stopping, the server reports "false".
		assertEquals("false", SettingsTest.post("getUserProfileData", asB).getJSONArray("response").getJSONObject(0).getString("accessPvtFolder"));
	}

	@Test
	public void unblockedUserIsNearbyAgain() throws Exception {
		String[] b = other();
		final MainApplicationActivity main = SettingsTest.signedIn(lat, lon);
		// Blocking is done on the server with the app user's own credentials, as another device
		// would.
		JSONObject block = SettingsTest.me().put("opp_username", b[0]).put("block_type", "block");
		SettingsTest.post("blockUserFromUserList", block);
		// Neither user may see the other while the block stands.
		assertFalse(together(b, false));
		SettingsTest.openSettings(main);
		main.findViewById(R.id.settings_lin_unblockusers).performClick();
		ListView blocked = list(main, R.id.unblockusers_list, 1);
		row(blocked, 0).findViewById(R.id.listitemblockedusers_chk).performClick();
		main.findViewById(R.id.unlockusers_lin_save).performClick();
		// A successful unblock is followed by a second alert saying no blocked users remain.
		SettingsTest.answer(R.string.usersunblockedsuccesfully, OK);
		SettingsTest.answer(R.string.noblockedusers, OK);
		assertTrue(together(b, true));

		// unblocked meanwhile on another device: the answer is told, no sign-out
		SettingsTest.post("blockUserFromUserList", block);
		// Returns to Settings, then waits until its unblock entry exists before pressing it.
		main.getSupportFragmentManager().popBackStack();
		assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof Settings && main.findViewById(R.id.settings_lin_unblockusers) != null, 10000));
		main.findViewById(R.id.settings_lin_unblockusers).performClick();
		blocked = list(main, R.id.unblockusers_list, 1);
		row(blocked, 0).findViewById(R.id.listitemblockedusers_chk).performClick();
		// The block is lifted on the server after the row is ticked but before saving; put changes
		// block in place, so block_type is now empty.
		SettingsTest.post("unblockUsersFromUserList", block.put("block_type", ""));
		main.findViewById(R.id.unlockusers_lin_save).performClick();
		SettingsTest.answer(R.string.therearenomoreuserstobeunblocked, OK);
		TestHost.waitUntil(() -> false, 500);
		// After the "nothing left to unblock" answer, no activity may start, which would be the
		// case for a sign-out.
		assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void hiddenContactDoesNotSeeMeUntilShownAgain() throws Exception {
		String[] b = other();
		final MainApplicationActivity main = SettingsTest.signedIn(lat, lon);
		// The other user's number is written as a formatted phone-book entry; for example,
		// "14155550123" becomes "+1 (415) 5550123".
		String a = DataAccessManager.getMobileNumber(main), bBook = "+" + b[0].charAt(0) + " (" + b[0].substring(1, 4) + ") " + b[0].substring(4);
		// The app user's own number is in the book as well, and a third contact has no account.
		PhoneBook.contacts = new String[][] { { "Bea", bBook }, { "Me", "+" + a }, { "Zed", "+44 20 7946 0000" } };
		// Registering under ContactsContract.AUTHORITY makes the app's contact queries reach
		// PhoneBook.
		Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
		assertTrue(together(b, true));

		SettingsTest.openSettings(main);
		main.findViewById(R.id.settings_lin_hiddencontacts).performClick();
		// Three book rows give two list rows: the test expects the user's own number to be left
		// out.
		ListView contacts = list(main, R.id.hiddencontacts_list, 2);
		assertTrue(PhoneBook.last.isClosed());
		// The formatted entry is shown as the bare account number.
		assertEquals(b[0], ((TextView) row(contacts, 0).findViewById(R.id.listitemhiddencontacts_tv_number)).getText().toString());
		// Saving with nothing ticked only shows the hint; the contact is ticked afterwards.
		noneChosen(main, R.id.hiddencontact_allcontacts_chk, R.id.hiddencontacts_lin_save, R.string.hintselectthecontactsyouwanttobeinvisible);
		click(contacts, 0);
		// offline the confirmation tells so, not that it is done
		TestHost.network(false);
		confirm(main, R.id.hiddencontacts_lin_save, R.id.btn_ok_veryfication_hidden_popup);
		SettingsTest.answer(R.string.nointernet, OK);
		// With the network off, the no-internet alert is the only answer; no success alert
		// follows.
		assertNull(MainScreenTest.latestAlert());
		TestHost.network(true);
		confirm(main, R.id.hiddencontacts_lin_save, R.id.btn_ok_veryfication_hidden_popup);
		SettingsTest.answer(R.string.settingsupdatedsuccessfully, OK);
		// Success returns to Settings and marks the contact hidden in the local store.
		assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof Settings && DataAccessManager.isUserHidden(b[0]), 20000));
		assertFalse(together(b, false));

		main.findViewById(R.id.settings_lin_hiddencontactsdisplay).performClick();
		// The display screen lists only the one hidden contact.
		contacts = list(main, R.id.hiddencontactsdisplay_list, 1);
		assertTrue(PhoneBook.last.isClosed());
		noneChosen(main, R.id.listitemhiddencontactsdisplay_chk_allcontacts, R.id.hiddencontactsdisplay_lin_save, R.string.hintselectthecontactsyouwanttobevisible);
		click(contacts, 0);
		// shown again meanwhile on another device: the server's answer is told, and here it stays hidden
		JSONObject hidden = SettingsTest.me().put("opp_username", b[0]).put("block_type", "hidden");
		// The contact is shown again on the server before the app saves, so the app's request
		// finds nothing to change.
		SettingsTest.post("unblockUsersFromUserList", hidden);
		confirm(main, R.id.hiddencontactsdisplay_lin_save, R.id.btn_ok_veryfication_display_popup);
		SettingsTest.answer(R.string.therearenomoreuserstobeunblocked, OK);
		assertNull(MainScreenTest.latestAlert());
		// That answer keeps the display screen open and leaves the local store marking the contact
		// hidden.
		assertTrue(SettingsTest.shown(main) instanceof HiddenContactssDisplay && DataAccessManager.isUserHidden(b[0]));
		// Hiding again on the server gives the app's save something to undo, so it now succeeds.
		SettingsTest.post("blockUserFromUserList", hidden);
		confirm(main, R.id.hiddencontactsdisplay_lin_save, R.id.btn_ok_veryfication_display_popup);
		SettingsTest.answer(R.string.settingsupdatedsuccessfully, OK);
		assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof Settings && !DataAccessManager.isUserHidden(b[0]), 20000));
		assertTrue(together(b, true));
	}

	@Test
	public void hiddenContactScreensStayUsableWithoutContactsOrNetwork() throws Exception {
		final MainApplicationActivity main = SettingsTest.signedIn(lat, lon);
		Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
		SettingsTest.openSettings(main);
		// Per screen: the Settings entry, the search field, the select-all box, the save button
		// and the hint the save must give.
		int[][] screens = { { R.id.settings_lin_hiddencontacts, R.id.hiddencontact_edt_findcontact, R.id.hiddencontact_allcontacts_chk, R.id.hiddencontacts_lin_save,
				R.string.hintselectthecontactsyouwanttobeinvisible }, { R.id.settings_lin_hiddencontactsdisplay, R.id.hiddencontact_edt_findcontactdisplay,
				R.id.listitemhiddencontactsdisplay_chk_allcontacts, R.id.hiddencontactsdisplay_lin_save, R.string.hintselectthecontactsyouwanttobevisible } };
		// no contacts; then contacts, with the network gone before the list is asked for
		for (int pass = 0; pass < 4; pass++) {
			// Passes 0 and 2 use the hide screen, passes 1 and 3 the display screen.
			int[] screen = screens[pass % 2];
			// Passes 0 and 1 have an empty phone book; passes 2 and 3 have one contact.
			PhoneBook.contacts = pass < 2 ? new String[][] {} : new String[][] { { "Bea", "+44 20 7946 0001" } };
			// Dialogs shown so far, so that only progress dialogs opened by this pass are waited
			// on.
			final int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
			main.findViewById(screen[0]).performClick();
			// In passes 2 and 3 the network goes away right after the screen is opened, before its
			// list is fetched.
			if (pass > 1)
				TestHost.network(false);
			// The screen must have replaced Settings and have no progress dialog left showing.
			assertTrue("pass " + pass, TestHost.waitUntil(() -> !(SettingsTest.shown(main) instanceof Settings) && TestHost.noProgressSince(shown), 10000));
			((EditText) main.findViewById(screen[1])).setText("be");
			// Search text, then select-all and save; in every pass the save must answer with the
			// hint.
			main.findViewById(screen[2]).performClick();
			main.findViewById(screen[3]).performClick();
			SettingsTest.answer(screen[4], OK);
			if (pass > 1)
				TestHost.network(true);
			// Back to Settings for the next pass, waiting until its entries exist again.
			main.getSupportFragmentManager().popBackStack();
			assertTrue(TestHost.waitUntil(() -> SettingsTest.shown(main) instanceof Settings && main.findViewById(R.id.settings_lin_hiddencontacts) != null, 10000));
		}
	}
}
