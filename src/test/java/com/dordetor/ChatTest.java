/*
 * Drives the app's chat end to end under Robolectric, with the app's user on one side and other
 * users played by Smack clients on the other. Each test signs up a user and gets the app into a
 * session, mostly through the main screen, while otherUser creates each other side with an account
 * and a web-service profile. The other side's presences and messages arrive through the app's
 * static XMPP session, so assertions poll with TestHost.waitUntil for dialogs, roster types,
 * per-sender counters, stored message rows and list rows. The @Before method clears that static
 * session so every test starts from its own connection, and helpers such as befriend, say and open
 * build the state each test needs.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.ChatCounterSharedPreference;
import com.norratec.communicationHandler.DataAccessManager;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

import org.apache.commons.lang.StringEscapeUtils;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/**
 * Chat as two users live it: the app's user and another user played by a Smack client of the same
 * server (xmpp-host.example), known to the web service with a profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	/**
	 * Appended to a user number to form a bare JID; the Smack clients also connect to this host on
	 * port 5222.
	 */
	static final String DOMAIN = "xmpp-host.example";
	static final String EMOJI = "\uD83D\uDE00";

	/**
	 * The Robolectric application, used as the Context for strings, system services and the
	 * counter preferences.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * A new app process: the XMPP session is one per process (static); its packet listener keeps the
	 * context of its first connect, here an earlier test's, and a connection made after a login would
	 * start Smack's (Swing) debugger.
	 */
	@Before
	public void newProcess() {
		if (ConnectToXmpp.connection != null)
			ConnectToXmpp.connection.disconnect();
		ConnectToXmpp.connection = null;
		ConnectToXmpp.connectToXmpp = null;
		XMPPConnection.DEBUG_ENABLED = false;
	}

	@Test
	public void requestFromTheProfileIsAcceptedAndTheRequesterIsTold() throws Exception {
		// me[0] is the new user's number, which also serves as its chat username; me[1] is the
		// password that later sign-ins reuse.
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		// The collector is created before anything is clicked, so no presence sent afterwards can
		// be missed.
		PacketCollector presences = other.createPacketCollector(new PacketTypeFilter(Presence.class));
		ViewPublicProfile profile = (ViewPublicProfile) open(main, new ViewPublicProfile(), "username", number);
		// The chat action is clicked only after the profile's received_by has content.
		assertTrue(TestHost.waitUntil(() -> !profile.received_by.isEmpty(), 10000));
		main.findViewById(R.id.viewpublicprofile_lin_chat).performClick();
		assertTrue(TestHost.waitUntil(() -> dialogText().equals(app.getString(R.string.sendchatrequest)), 10000));
		answer(DialogInterface.BUTTON_POSITIVE);
		// Presences of other types, such as availability, are skipped until the subscription
		// request arrives.
		Presence request = (Presence) presences.nextResult(5000);
		while (request.getType() != Presence.Type.subscribe)
			request = (Presence) presences.nextResult(5000);
		assertEquals(number + "@" + DOMAIN, request.getTo());
		// the other side's client answers "subscribed" at once; the request stays pending until it accepts
		TestHost.waitUntil(() -> false, 1000);
		// The pending request is recorded locally as exactly one popup row for this pair.
		assertEquals(1, DataAccessManager.getChatRequestPopup(number, me[0], "null").size());
		// The other side's own subscribe acts as its acceptance, which should raise the accepted
		// dialog and clear the pending row.
		subscribe(other, me[0]);
		assertTrue(TestHost.waitUntil(() -> dialogText().equals(app.getString(R.string.yourchataccepted_pl_checklist)), 10000));
		assertTrue(DataAccessManager.getChatRequestPopup(number, me[0], "null").isEmpty());
		// both means each side is now subscribed to the other.
		assertTrue(TestHost.waitUntil(() -> type(main, number) == RosterPacket.ItemType.both, 10000));
	}

	@Test
	public void receivedRequestShowsTheBadgeAndIsAcceptedInChatRequests() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		subscribe(other, me[0]);
		assertTrue(TestHost.waitUntil(() -> dialogText().equals(app.getString(R.string.youhavereceivedchatrequest)), 10000));
		// The request count is checked in storage and in the action bar badge, and both should
		// read "1".
		assertEquals("1", DataAccessManager.getChatRequestCount(app));
		assertEquals("1", ((TextView) main.getActionBar().getCustomView().findViewById(R.id.tvNotiCommon)).getText().toString());
		// Dismissed so that the later dialogText checks do not see this dialog again.
		ShadowDialog.getLatestDialog().dismiss();

		open(main, new ChatRequest());
		ListView list = list(main, R.id.chatrequest_list, 1);
		View row = row(list, 0);
		// The row label joins the full name, the gender's first letter, the age from the birth
		// date set in profile(), and the relation status.
		assertEquals("Olga / F / 36 / Single", text(row, R.id.listitemchatrequest_tv_option));
		row.findViewById(R.id.listitemchatrequest_tv_accept).performClick();
		// The acceptance is confirmed from the other client's roster, not from the app's.
		assertTrue(TestHost.waitUntil(() -> type(other, me[0]) == RosterPacket.ItemType.both, 10000));
		assertTrue(TestHost.waitUntil(() -> DataAccessManager.getChatRequestPopup(number, me[0], "null").isEmpty(), 5000));
		// the list reloads: the contact can now be opened
		assertTrue(TestHost.waitUntil(() -> list.getAdapter().getCount() == 1
				&& text(row(list, 0), R.id.listitemchatrequest_tv_accept).equals(app.getString(R.string.open)), 15000));
		assertEquals("0", DataAccessManager.getChatRequestCount(app));
	}

	@Test
	public void rejectedRequestLeavesNoContact() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		PacketCollector presences = other.createPacketCollector(new PacketTypeFilter(Presence.class));
		// Nothing is accepted here, so the app only holds the incoming request.
		subscribe(other, me[0]);
		assertTrue(TestHost.waitUntil(() -> !dialogText().isEmpty(), 10000));
		ShadowDialog.getLatestDialog().dismiss();
		open(main, new ChatRequest());
		row(list(main, R.id.chatrequest_list, 1), 0).findViewById(R.id.listitemchatrequest_tv_reject).performClick();
		Presence answer;
		// do/while reads at least one presence; the loop stops at the unsubscribed answer that the
		// reject sends.
		do {
			answer = (Presence) presences.nextResult(5000);
		} while (answer.getType() != Presence.Type.unsubscribed);
		// type() returns null when the app's roster has no entry for the other user.
		assertTrue(TestHost.waitUntil(() -> type(main, number) == null, 5000));
		assertTrue(DataAccessManager.getChatRequestPopup(number, me[0], "null").isEmpty());
	}

	@Test
	public void receivedMessagesAreKeptUnderTheBareJidAndCountedPerSender() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String p = TestHost.newNumber(), q = TestHost.newNumber();
		// Olga's client logs in with the resource "phone", so her messages come from a full JID
		// rather than a bare one.
		XMPPConnection phone = otherUser(p, "Olga", "Female", "phone"), other = otherUser(q, "Pia", "Female");
		befriend(main, me[0], phone);
		befriend(main, me[0], other);
		say(phone, me[0], "one");
		say(phone, me[0], "two");
		say(other, me[0], "three");
		// Counts are kept per bare JID: two for Olga and one for Pia.
		assertTrue(TestHost.waitUntil(() -> counter(p).equals("2") && counter(q).equals("1"), 10000));
		// The full JID with its resource gets no counter of its own.
		assertEquals("0", ChatCounterSharedPreference.getChatMessagesCounter(app, p + "@" + DOMAIN + "/phone"));
		List<List<String>> rows = DataAccessManager.getChatMessageData(p + "@" + DOMAIN);
		assertEquals(2, rows.size());
		// Column 2 of a stored row holds the sender and column 3 the receiver, both as bare JIDs.
		assertEquals(p + "@" + DOMAIN, rows.get(0).get(2));
		assertEquals(me[0] + "@" + DOMAIN, rows.get(0).get(3));
		// the web service answers for JIDs with or without domain and resource, in the order asked
		JSONArray profiles = post("getUserProfilefromUsername", new JSONObject().put("username", me[0])
				.put("auth_token", DataAccessManager.getAuthToken(app)).put("opp_username", q + "," + p + "@" + DOMAIN + "/phone"))
				.getJSONArray("response");
		assertEquals(q, profiles.getJSONObject(0).getString("userName"));
		assertEquals(p, profiles.getJSONObject(1).getString("userName"));
		assertEquals("Olga", profiles.getJSONObject(1).getString("fullName"));
	}

	@Test
	public void chatListShowsUnreadMessagesAndTheConversationShowsThemWithEmoji() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		say(other, me[0], "hello " + EMOJI);
		say(other, me[0], "second");
		TextView total = (TextView) main.findViewById(R.id.txtChatTotalCounter);
		// The tab's total counter sums the unread messages across all senders, here 2 from one
		// sender.
		assertTrue(TestHost.waitUntil(() -> counter(number).equals("2") && total.getText().toString().equals("2"), 10000));
		assertEquals(View.VISIBLE, total.getVisibility());
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(app.getString(R.string.youhavereceivedchat),
				String.valueOf(shadowOf(notifications).getAllNotifications().get(0).tickerText));

		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		ListView list = list(main, R.id.chat_list, 1);
		// Opening the chat tab hides the total counter.
		assertEquals(View.GONE, total.getVisibility());
		View row = row(list, 0);
		assertEquals("Olga", text(row, R.id.listitemchat_tv_option));
		assertEquals("second", text(row, R.id.listitemchat_tv_lastmessage));
		assertEquals("2", text(row, R.id.tvChatCounter));
		assertEquals(View.VISIBLE, row.findViewById(R.id.tvChatCounter).getVisibility());

		// Clicking the row opens the conversation, which lists both messages and resets the
		// sender's counter to "0".
		list.performItemClick(row, 0, 0);
		ListView messages = list(main, R.id.chatmessages_list, 2);
		CharSequence first = ((TextView) row(messages, 0).findViewById(R.id.text)).getText();
		assertEquals("hello " + EMOJI, first.toString());
		// The emoji in the stored text is drawn as exactly one ImageSpan.
		assertEquals(1, ((Spanned) first).getSpans(0, first.length(), ImageSpan.class).length);
		assertEquals("second", text(row(messages, 1), R.id.text));
		assertEquals("0", counter(number));
	}

	@Test
	public void conversationSendsEmojiAndReceivesWhileOpen() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		// The collector on Message packets catches what the app sends to the other side.
		PacketCollector received = other.createPacketCollector(new PacketTypeFilter(Message.class));
		// the profile of a contact opens the conversation
		ViewPublicProfile profile = (ViewPublicProfile) open(main, new ViewPublicProfile(), "username", number);
		assertTrue(TestHost.waitUntil(() -> !profile.received_by.isEmpty(), 10000));
		main.findViewById(R.id.viewpublicprofile_lin_chat).performClick();
		assertTrue(TestHost.waitUntil(() -> main.findViewById(R.id.chatmessages_edt_msg) != null, 10000));

		EditText edit = (EditText) main.findViewById(R.id.chatmessages_edt_msg);
		// The text holds a quote, a backslash and a trailing space, and the cursor is set to the
		// end so the emoji is appended there.
		edit.setText("say \"hi\" \\ ");
		edit.setSelection(edit.length());
		main.findViewById(R.id.emoji_btn).performClick();
		// Runs main-looper work posted up to 600 ms ahead, after which the emoji popup window is
		// looked up.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		GridView grid = (GridView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Emoji_GridView);
		// Linear search for the grid position of EMOJI; the loop has no upper bound and relies on
		// the emoji being in the grid.
		int at = 0;
		while (!((Emojicon) grid.getAdapter().getItem(at)).getEmoji().equals(EMOJI))
			at++;
		grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
		main.findViewById(R.id.chatmessages_tv_send).performClick();
		Message sent = (Message) received.nextResult(5000);
		assertEquals("say \\\"hi\\\" \\\\ \\uD83D\\uDE00", sent.getBody());
		assertEquals("", edit.getText().toString());

		// The reply holds a quote, a newline, a backslash and the emoji; say() escapes it, and the
		// row must show it unescaped.
		String reply = "fine \"thanks\"\nsee C:\\temp " + EMOJI;
		say(other, me[0], reply);
		ListView messages = (ListView) main.findViewById(R.id.chatmessages_list);
		assertTrue(TestHost.waitUntil(() -> messages.getAdapter().getCount() == 2, 10000));
		assertEquals("say \"hi\" \\ " + EMOJI, text(row(messages, 0), R.id.text));
		assertEquals(reply, text(row(messages, 1), R.id.text));
		// The counter stays "0" because the conversation is open when the reply arrives.
		assertEquals("0", counter(number));
	}

	@Test
	public void deletedConversationStaysGoneAfterSigningInAgain() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		// The app's own user also gets a web-service profile, as at a real sign-up.
		profile(me[0], DataAccessManager.getAuthToken(app), "Mia", "Female");
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		say(other, me[0], "hello");
		assertTrue(TestHost.waitUntil(() -> counter(number).equals("1"), 10000));
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		ListView list = list(main, R.id.chat_list, 1);
		// Checking a row's box and then the header's right action asks to delete the checked
		// conversations.
		row(list, 0).findViewById(R.id.listitemchat_chk).performClick();
		main.getActionBar().getCustomView().findViewById(R.id.headingright).performClick();
		assertEquals(app.getString(R.string.thiswilldeleteyourconversations), dialogText());
		// The old adapter is kept so the reload can be detected by identity.
		ListAdapter before = list.getAdapter();
		answer(DialogInterface.BUTTON_POSITIVE);
		// the list reloads without the conversation
		assertTrue(TestHost.waitUntil(() -> list.getAdapter() != before && list.getAdapter().getCount() == 0, 15000));
		assertTrue(DataAccessManager.getChatMessageData(number + "@" + DOMAIN).isEmpty());

		// A fresh sign-in must not bring the deleted messages back, yet the contact stays both
		// ways.
		main = TestHost.mainScreen(TestHost.signIn(me[0], me[1]));
		assertTrue(DataAccessManager.getChatMessageData(number + "@" + DOMAIN).isEmpty());
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		list(main, R.id.chat_list, 0);
		assertEquals(RosterPacket.ItemType.both, type(main, number));
	}

	@Test
	public void chatNewDeletesAConversationAndKeepsHiddenUsersOut() throws Exception {
		deletesAConversationAndKeepsHiddenUsersOut(new ChatNew());
	}

	@Test
	public void chatsDeletesAConversationAndKeepsHiddenUsersOut() throws Exception {
		deletesAConversationAndKeepsHiddenUsersOut(new Chats());
	}

	/**
	 * Shared by ChatNew and Chats, which offer the same delete flow.
	 */
	void deletesAConversationAndKeepsHiddenUsersOut(Fragment screen) throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String a = TestHost.newNumber(), b = TestHost.newNumber(), x = TestHost.newNumber();
		XMPPConnection olga = otherUser(a, "Olga", "Female"), pia = otherUser(b, "Pia", "Female"), xena = otherUser(x, "Xena", "Female");
		befriend(main, me[0], olga);
		befriend(main, me[0], pia);
		befriend(main, me[0], xena);
		say(olga, me[0], "from olga");
		say(pia, me[0], "from pia");
		say(xena, me[0], "from xena");
		// All three senders have one unread message before Xena is hidden.
		assertTrue(TestHost.waitUntil(() -> counter(a).equals("1") && counter(b).equals("1") && counter(x).equals("1"), 10000));
		// the user hides Xena (as the hidden contacts screen saves her)
		DataAccessManager.insertHiddenUser(x);

		open(main, screen);
		ListView list = list(main, R.id.chat_list, 2);
		// The row order is not fixed, so Olga's index is found among the two visible rows; Xena is
		// hidden, which leaves 2 rows.
		int olgaAt = text(row(list, 0), R.id.listitemchat_tv_option).equals("Olga") ? 0 : 1;
		View checked = row(list, olgaAt);
		checked.findViewById(R.id.listitemchat_chk).performClick();
		// a row view used again for the other row shows that row's own box
		assertFalse(((CheckBox) list.getAdapter().getView(1 - olgaAt, checked, list).findViewById(R.id.listitemchat_chk)).isChecked());
		main.getActionBar().getCustomView().findViewById(R.id.headingright).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Pia stays with her last message, the hidden Xena stays out, before and after the server's answer
		for (int answered = 0; answered < 2; answered++) {
			if (answered > 0 && screen instanceof Chats) // Chats loads its list again from the server after the answer
				TestHost.waitUntil(() -> text(row(list, 0), R.id.listitemchat_tv_lastmessage).length() > 0, 10000);
			assertEquals(1, list.getAdapter().getCount());
			assertEquals("Pia", text(row(list, 0), R.id.listitemchat_tv_option));
			// The message names the pass, so a failure shows whether it happened before or after
			// the server's answer.
			assertEquals("answered " + answered, "from pia", text(row(list, 0), R.id.listitemchat_tv_lastmessage));
			// On the first pass this also waits for currentDeleteChat to empty, so the second pass
			// sees the list after the answer.
			assertTrue(TestHost.waitUntil(() -> (screen instanceof Chats ? ((Chats) screen).currentDeleteChat : ((ChatNew) screen).currentDeleteChat).isEmpty(), 10000));
		}
		// Olga's stored messages are removed along with her row.
		assertTrue(DataAccessManager.getChatMessageData(a + "@" + DOMAIN).isEmpty());
	}

	@Test
	public void chatNewShowsAMessageThatArrivesAfterTheAppWasInTheBackground() throws Exception {
		String[] me = TestHost.signUp(null);
		// Built through an ActivityController so that the test can drive the activity's lifecycle
		// itself.
		ActivityController<MainApplicationActivity> screen = Robolectric.buildActivity(MainApplicationActivity.class,
				new Intent(app, MainApplicationActivity.class).putExtra("class", "signin")).setup();
		MainApplicationActivity main = screen.get();
		TestHost.waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null, 5000);
		open(main, new ChatNew());
		TestHost.finishAsyncTasks();
		// Moves the activity to the background and back before any message arrives.
		screen.pause().stop().restart().resume();
		TestHost.finishAsyncTasks();
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		say(other, me[0], "hello");
		// The sender is not a contact, yet its message still reaches ChatNew's list after the
		// return from the background.
		ListView list = list(main, R.id.chat_list, 1);
		assertEquals("Olga", text(row(list, 0), R.id.listitemchat_tv_option));
		ListAdapter first = list.getAdapter();
		say(other, me[0], "again");
		// A second message must replace the adapter, which is detected by identity.
		assertTrue(TestHost.waitUntil(() -> list.getAdapter() != first, 10000));
		assertEquals("again", text(row(list, 0), R.id.listitemchat_tv_lastmessage));
	}

	@Test
	public void aDeletedConversationStartsAtItsSavedMessageNotAnEarlierOneAlike() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber(), other = number + "@" + DOMAIN, mine = me[0] + "@" + DOMAIN;
		// stored as the archive brings back a conversation that was deleted at its last "hi"
		DataAccessManager.insertChatMessagesData(me[0], "hi", other, mine, "01/03/2024 10:00", "01/03/2024 10:00:00");
		DataAccessManager.insertChatMessagesData(me[0], "how are you", mine, other, "01/03/2024 10:01", "01/03/2024 10:01:00");
		DataAccessManager.insertChatMessagesData(me[0], "hi", other, mine, "01/03/2024 11:00", "01/03/2024 11:00:00");
		// The deletion record names the later "hi" by its full timestamp and text.
		DataAccessManager.inserDeletedChatUser(number, "01/03/2024 11:00:00", "true", "hi");
		open(main, new ChatMessages(), "username", number, "fullname", "Olga", "class", "chatrequest", "profileimage", "");
		ListView messages = (ListView) main.findViewById(R.id.chatmessages_list);
		// Only the message matching the saved timestamp is shown, not the earlier identical "hi"
		// and what followed it.
		assertEquals(1, messages.getAdapter().getCount());
		assertEquals("01/03/2024 11:00", text(row(messages, 0), R.id.timestamp));
	}

	@Test
	public void signingOutAfterLeavingChatRequestsReachesLanding() throws Exception {
		TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		// Visits the chat requests screen and then another menu screen before signing out.
		MainScreenTest.menuRow(main, R.id.myaccount_lin_chatrequest);
		MainScreenTest.menuRow(main, R.id.myaccount_lin_wholikedyou);
		MainScreenTest.menuRow(main, R.id.slidemenu_lin_logout);
		MainScreenTest.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits up to 20 s for the Landing activity to start after the confirm.
		TestHost.waitForStart(Landing.class, 20000);
	}

	@Test
	public void archiveBringsTheConversationBackOnAFreshInstall() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		profile(me[0], DataAccessManager.getAuthToken(app), "Mia", "Female");
		String number = TestHost.newNumber();
		XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		say(other, me[0], "hello " + EMOJI);
		assertTrue(TestHost.waitUntil(() -> counter(number).equals("1"), 10000));
		open(main, new ChatMessages(), "username", number, "fullname", "Olga", "class", "chatrequest", "profileimage", "");
		((EditText) main.findViewById(R.id.chatmessages_edt_msg)).setText("hi back");
		main.findViewById(R.id.chatmessages_tv_send).performClick();
		// Both the received and the sent message are stored as soon as the send click returns.
		assertEquals(2, DataAccessManager.getChatMessageData(number + "@" + DOMAIN).size());

		// a fresh install has no chats of its own
		DataAccessManager.deleteChatMessageData();
		DataAccessManager.deleteAllChatsData();
		// The condition never holds, so this only lets a second pass before signing in again.
		TestHost.waitUntil(() -> false, 1000);
		main = TestHost.mainScreen(TestHost.signIn(me[0], me[1]));
		List<List<String>> rows = DataAccessManager.getChatMessageData(number + "@" + DOMAIN);
		assertEquals(2, rows.size());
		assertEquals(StringEscapeUtils.escapeJava("hello " + EMOJI), rows.get(0).get(1));
		assertEquals(number + "@" + DOMAIN, rows.get(0).get(2));
		// Row 1 is the user's own reply, with the user as sender.
		assertEquals(me[0] + "@" + DOMAIN, rows.get(1).get(2));
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		assertEquals("hi back", text(row(list(main, R.id.chat_list, 1), 0), R.id.listitemchat_tv_lastmessage));
	}

	@Test
	public void withoutNetworkChatLoginAndRegistrationSaySoInsteadOfCrashing() throws Exception {
		String[] me = TestHost.signUp(null);
		// With no active network info the app sees no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ConnectToXmpp.getConnectToXmpp().loginUser(app, me[0], me[1]);
		assertTrue(TestHost.waitUntil(() -> dialogText().equals(app.getString(R.string.nointernet)), 5000));
		ShadowDialog.getLatestDialog().dismiss();
		// the first start: no connection made yet
		ConnectToXmpp.connection = null;
		// Prefixing "1" gives a username that is not yet registered.
		ConnectToXmpp.getConnectToXmpp().registerUser(app, "1" + TestHost.newNumber(), "new@mail.example", me[1]);
		assertTrue(TestHost.waitUntil(() -> dialogText().equals(app.getString(R.string.nointernet)), 5000));
	}

	// ---- helpers ----

	/** A web-service call as the app makes it. */
	static JSONObject post(String method, JSONObject body) throws Exception {
		// setDoOutput(true) makes HttpURLConnection send a POST; the body is the JSON in UTF-8.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/webservice/mobile_connect/" + method).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			// A response with an error status makes getInputStream throw, which fails the calling
			// test.
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The profile a user saves at sign up (EditProfile's call). */
	static void profile(String number, String token, String fullName, String gender) throws Exception {
		// The insert must answer with status "success"; the birth date and relation status are
		// fixed for every profile.
		assertEquals("success", post("insertUserProfileData", new JSONObject().put("username", number).put("auth_token", token)
				.put("fullname", fullName).put("gender", gender).put("dob", "1990-01-01").put("relation_status", "Single"))
				.getString("status"));
	}

	/** The other side: a new user of the chat server (a Smack client) and of the web service, with a profile. */
	static XMPPConnection otherUser(String number, String fullName, String gender) throws Exception {
		// The resource defaults to "Smack"; only the bare JID matters for the app's counters.
		return otherUser(number, fullName, gender, "Smack");
	}

	static XMPPConnection otherUser(String number, String fullName, String gender, String resource) throws Exception {
		ConnectionConfiguration config = new ConnectionConfiguration(DOMAIN, 5222);
		// The debugger stays off so that no Swing window is started.
		config.setDebuggerEnabled(false);
		XMPPConnection x = new XMPPConnection(config);
		x.connect();
		HashMap<String, String> email = new HashMap<>();
		email.put("email", number + "@mail.example");
		// Every other user shares the same password and gets an email attribute derived from its
		// number.
		x.getAccountManager().createAccount(number, "Other#123", email);
		x.login(number, "Other#123", resource);
		// The web-service login provides the userToken that the profile insert needs.
		profile(number, post("userLoginProcess", new JSONObject().put("username", number)).getJSONObject("response").getString("userToken"), fullName, gender);
		return x;
	}

	MainApplicationActivity mainScreen() throws Exception {
		// The "signin" extra opens the main screen as it is reached right after signing in.
		return TestHost.mainScreen(new Intent(app, MainApplicationActivity.class).putExtra("class", "signin"));
	}

	/** Shows the screen in the main screen's content frame, as the app's menus do; arguments as name, value pairs. */
	static Fragment open(MainApplicationActivity main, Fragment fragment, String... args) throws Exception {
		Bundle bundle = new Bundle();
		// Arguments come as name, value pairs; an odd count would overrun the array.
		for (int i = 0; i < args.length; i += 2)
			bundle.putString(args[i], args[i + 1]);
		fragment.setArguments(bundle);
		// The screen is added to the back stack as the menus do, and the helper then waits up to 5
		// s for it to resume, ignoring the wait's result.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
		TestHost.waitUntil(() -> fragment.isResumed(), 5000);
		return fragment;
	}

	static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns "" when the latest dialog is not an AlertDialog or is no longer showing, so the
		// waits keep polling.
		return d instanceof AlertDialog && d.isShowing() ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : "";
	}

	static void answer(int button) throws Exception {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the work the click posted to the main looper before the caller checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(MainApplicationActivity main, int id, int rows) throws Exception {
		// A one-element array lets the lambda store the view it found.
		ListView[] list = new ListView[1];
		// Waits up to 20 s for the exact row count, not a minimum; the failure message names the
		// expected count.
		assertTrue("list of " + rows, TestHost.waitUntil(() -> (list[0] = (ListView) main.findViewById(id)) != null
				&& list[0].getAdapter() != null && list[0].getAdapter().getCount() == rows, 20000));
		return list[0];
	}

	static View row(ListView list, int position) {
		// With a null convertView the adapter builds a fresh row from its current data on each
		// call.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	String counter(String number) {
		// Counters are keyed by the bare JID.
		return ChatCounterSharedPreference.getChatMessagesCounter(app, number + "@" + DOMAIN);
	}

	/** The type of the other user's entry in the app's roster, or null. */
	static RosterPacket.ItemType type(Context context, String number) {
		// Compares the bare JID against every entry in the app's roster.
		for (RosterEntry e : ConnectToXmpp.getConnectToXmpp().getRoster(context))
			if (e.getUser().equals(number + "@" + DOMAIN))
				return e.getType();
		return null;
	}

	static RosterPacket.ItemType type(XMPPConnection x, String number) {
		// Reads the other client's own roster, so an acceptance is seen from that side.
		RosterEntry e = x.getRoster().getEntry(number + "@" + DOMAIN);
		return e == null ? null : e.getType();
	}

	static void subscribe(XMPPConnection from, String to) {
		Presence subscribe = new Presence(Presence.Type.subscribe);
		// Addressed to the bare JID, like every packet the helpers send.
		subscribe.setTo(to + "@" + DOMAIN);
		from.sendPacket(subscribe);
	}

	/** Makes the two contacts both ways: the other user asks, the app accepts (as ChatRequest's Accept does). */
	static void befriend(MainApplicationActivity main, String me, XMPPConnection other) throws Exception {
		subscribe(other, me);
		assertTrue(TestHost.waitUntil(() -> !dialogText().isEmpty(), 10000));
		ShadowDialog.getLatestDialog().dismiss();
		// split("/")[0] drops the resource, so the app accepts the bare JID.
		ConnectToXmpp.getConnectToXmpp().acceptRequest(main, other.getUser().split("/")[0]);
		// Returns only once the other client's roster shows the subscription both ways.
		assertTrue(TestHost.waitUntil(() -> type(other, me) == RosterPacket.ItemType.both, 10000));
	}

	/** A chat message as the app sends it (escaped). */
	static void say(XMPPConnection from, String to, String text) {
		Message m = new Message(to + "@" + DOMAIN, Message.Type.chat);
		// Escaped with escapeJava so that the receiving app's unescaping gets back the original
		// text.
		m.setBody(StringEscapeUtils.escapeJava(text));
		from.sendPacket(m);
	}
}
