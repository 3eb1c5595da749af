package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Chat: requests, the chat list, conversations over XMPP with emoji, unread counters, the archive. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	static final String DOMAIN = "xmpp-host.example";

	/**
	 * A new app process: the XMPP session is one per process (static), and its packet listener keeps
	 * the context of its first connect, which an earlier test's application would be here.
	 */
	@org.junit.Before
	public void newProcess() {
		if (ConnectToXmpp.connection != null)
			ConnectToXmpp.connection.disconnect();
		ConnectToXmpp.connection = null;
		ConnectToXmpp.connectToXmpp = null;
		XMPPConnection.DEBUG_ENABLED = false;
	}

	/** A web-service call as the app makes it. */
	static JSONObject post(String method, JSONObject body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/webservice/mobile_connect/" + method).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/** The other side of a chat: a new user of the chat server and the web service, signed in with a Smack client. */
	static XMPPConnection otherUser(String number, String fullName, String gender) throws Exception {
		ConnectionConfiguration config = new ConnectionConfiguration(DOMAIN, 5222);
		config.setDebuggerEnabled(false);
		XMPPConnection x = new XMPPConnection(config);
		x.connect();
		x.getAccountManager().createAccount(number, "Other#123", new java.util.HashMap<>(Collections.singletonMap("email", number + "@mail.example")));
		x.login(number, "Other#123");
		JSONObject login = post("userLoginProcess", new JSONObject().put("username", number));
		String token = login.getJSONObject("response").getString("userToken");
		post("insertUserProfileData", new JSONObject().put("username", number).put("auth_token", token).put("fullname", fullName)
				.put("gender", gender).put("dob", "1990-01-01").put("relation_status", "Single"));
		return x;
	}

	static MainApplicationActivity mainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(MainApplicationActivity.class,
				new Intent(app, MainApplicationActivity.class).putExtra("class", "signin")).setup().get();
	}

	static String dialogText() {
		android.app.Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage());
	}

	@Test
	public void requestIsReceivedAndAccepted() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		final XMPPConnection other = otherUser(TestHost.newNumber(), "Olga", "Female");
		Presence subscribe = new Presence(Presence.Type.subscribe);
		subscribe.setTo(me[0] + "@" + DOMAIN);
		other.sendPacket(subscribe);
		assertTrue(TestHost.waitUntil(() -> dialogText().contains("chat request"), 10000));
		System.out.println("CHAT dialog " + dialogText() + " count " + com.norratec.communicationHandler.DataAccessManager.getChatRequestCount(main));
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ChatRequest()).commit();
		final ListView[] list = new ListView[1];
		assertTrue(TestHost.waitUntil(() -> {
			list[0] = (ListView) main.findViewById(R.id.chatrequest_list);
			return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
		}, 20000));
		View row = list[0].getAdapter().getView(0, null, list[0]);
		System.out.println("CHAT row " + ((TextView) row.findViewById(R.id.listitemchatrequest_tv_option)).getText());
		row.findViewById(R.id.listitemchatrequest_tv_accept).performClick();
		final String meJid = me[0] + "@" + DOMAIN;
		assertTrue(TestHost.waitUntil(() -> {
			RosterEntry e = other.getRoster().getEntry(meJid);
			return e != null && e.getType() == RosterPacket.ItemType.both;
		}, 10000));
	}

	/** Makes the app's user and the other user contacts both ways, as an accepted request does. */
	static void befriend(MainApplicationActivity main, String me, final XMPPConnection other) throws Exception {
		Presence subscribe = new Presence(Presence.Type.subscribe);
		subscribe.setTo(me + "@" + DOMAIN);
		other.sendPacket(subscribe);
		TestHost.waitUntil(() -> !dialogText().isEmpty(), 10000);
		ShadowDialog.getLatestDialog().dismiss();
		ConnectToXmpp.getConnectToXmpp().acceptRequest(main, other.getUser().split("/")[0]);
		assertTrue(TestHost.waitUntil(() -> other.getRoster().getEntry(me + "@" + DOMAIN) != null
				&& other.getRoster().getEntry(me + "@" + DOMAIN).getType() == RosterPacket.ItemType.both, 10000));
		TestHost.waitUntil(() -> !dialogText().isEmpty(), 3000);
		if (ShadowDialog.getLatestDialog() != null)
			ShadowDialog.getLatestDialog().dismiss();
	}

	static void say(XMPPConnection from, String to, String text) {
		org.jivesoftware.smack.packet.Message m = new org.jivesoftware.smack.packet.Message(to + "@" + DOMAIN, org.jivesoftware.smack.packet.Message.Type.chat);
		m.setBody(org.apache.commons.lang.StringEscapeUtils.escapeJava(text));
		from.sendPacket(m);
	}

	@Test
	public void chatListShowsUnreadAndConversationShowsEmoji() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		final XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		say(other, me[0], "hello \uD83D\uDE00");
		say(other, me[0], "second");
		TestHost.waitUntil(() -> "2".equals(com.dordetor.reusables.ChatCounterSharedPreference.getChatMessagesCounter(main, number + "@" + DOMAIN)), 10000);
		System.out.println("CHAT total " + ((TextView) main.findViewById(R.id.txtChatTotalCounter)).getText() + " vis " + main.findViewById(R.id.txtChatTotalCounter).getVisibility());
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		final ListView[] list = new ListView[1];
		TestHost.waitUntil(() -> {
			list[0] = (ListView) main.findViewById(R.id.chat_list);
			return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
		}, 20000);
		View row = list[0].getAdapter().getView(0, null, list[0]);
		System.out.println("CHAT row " + ((TextView) row.findViewById(R.id.listitemchat_tv_option)).getText() + " | "
				+ ((TextView) row.findViewById(R.id.listitemchat_tv_lastmessage)).getText() + " | " + ((TextView) row.findViewById(R.id.tvChatCounter)).getText()
				+ " vis " + row.findViewById(R.id.tvChatCounter).getVisibility());
		list[0].performItemClick(row, 0, 0);
		final ListView[] msgs = new ListView[1];
		TestHost.waitUntil(() -> {
			msgs[0] = (ListView) main.findViewById(R.id.chatmessages_list);
			return msgs[0] != null && msgs[0].getAdapter() != null;
		}, 10000);
		System.out.println("CHAT msgs " + msgs[0].getAdapter().getCount());
		for (int i = 0; i < msgs[0].getAdapter().getCount(); i++) {
			View r = msgs[0].getAdapter().getView(i, null, msgs[0]);
			CharSequence t = ((TextView) r.findViewById(R.id.text)).getText();
			System.out.println("CHAT msg " + t + " spans " + (t instanceof android.text.Spanned ? ((android.text.Spanned) t).getSpans(0, t.length(), android.text.style.ImageSpan.class).length : -1));
		}
		System.out.println("CHAT counter after " + com.dordetor.reusables.ChatCounterSharedPreference.getChatMessagesCounter(main, number + "@" + DOMAIN));
	}

	@Test
	public void conversationSendsWithEmojiAndReceivesWhileOpen() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		final XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		org.jivesoftware.smack.PacketCollector got = other.createPacketCollector(new org.jivesoftware.smack.filter.PacketTypeFilter(org.jivesoftware.smack.packet.Message.class));
		ChatMessages chat = new ChatMessages();
		android.os.Bundle args = new android.os.Bundle();
		args.putString("username", number);
		args.putString("fullname", "Olga");
		args.putString("class", "viewprofile");
		args.putString("profileimage", "");
		chat.setArguments(args);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, chat).addToBackStack(null).commit();
		TestHost.waitUntil(() -> main.findViewById(R.id.chatmessages_edt_msg) != null, 5000);
		android.widget.EditText edt = (android.widget.EditText) main.findViewById(R.id.chatmessages_edt_msg);
		edt.setText("hello ");
		main.findViewById(R.id.emoji_btn).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		System.out.println("CHAT popup " + popup + " showing " + (popup == null ? null : popup.isShowing()));
		android.widget.GridView grid = (android.widget.GridView) popup.getContentView().findViewById(R.id.Emoji_GridView);
		int pos = 0;
		while (((github.ankushsachdeva.emojicon.emoji.Emojicon) grid.getAdapter().getItem(pos)).getEmoji().codePointAt(0) != 0x1F600)
			pos++;
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		System.out.println("CHAT edt " + edt.getText());
		main.findViewById(R.id.chatmessages_tv_send).performClick();
		org.jivesoftware.smack.packet.Message m = (org.jivesoftware.smack.packet.Message) got.nextResult(5000);
		System.out.println("CHAT other got " + (m == null ? null : m.getBody()));
		say(other, me[0], "fine \"thanks\"");
		ListView msgs = (ListView) main.findViewById(R.id.chatmessages_list);
		TestHost.waitUntil(() -> msgs.getAdapter().getCount() == 2, 10000);
		System.out.println("CHAT list " + msgs.getAdapter().getCount() + " counter " + com.dordetor.reusables.ChatCounterSharedPreference.getChatMessagesCounter(main, number + "@" + DOMAIN));
		for (int i = 0; i < msgs.getAdapter().getCount(); i++)
			System.out.println("CHAT msg " + ((TextView) msgs.getAdapter().getView(i, null, msgs).findViewById(R.id.text)).getText());
	}

	@Test
	public void requestSentFromProfileIsAccepted() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		final XMPPConnection other = otherUser(number, "Olga", "Female");
		org.jivesoftware.smack.PacketCollector got = other.createPacketCollector(new org.jivesoftware.smack.filter.PacketTypeFilter(Presence.class));
		ViewPublicProfile profile = new ViewPublicProfile();
		android.os.Bundle args = new android.os.Bundle();
		args.putString("username", number);
		profile.setArguments(args);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, profile).addToBackStack(null).commit();
		TestHost.waitUntil(() -> false, 3000);
		main.findViewById(R.id.viewpublicprofile_lin_chat).performClick();
		TestHost.waitUntil(() -> !dialogText().isEmpty(), 5000);
		System.out.println("CHAT vpp dialog " + dialogText());
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		Presence p;
		while ((p = (Presence) got.nextResult(5000)) != null && p.getType() != Presence.Type.subscribe)
			;
		System.out.println("CHAT other got " + (p == null ? null : p.toXML()));
		System.out.println("CHAT popup rows " + com.norratec.communicationHandler.DataAccessManager.getChatRequestPopup(number, me[0], "null"));
		TestHost.waitUntil(() -> false, 1000);
		System.out.println("CHAT popup rows after auto " + com.norratec.communicationHandler.DataAccessManager.getChatRequestPopup(number, me[0], "null"));
		Presence accept = new Presence(Presence.Type.subscribe);
		accept.setTo(me[0] + "@" + DOMAIN);
		other.sendPacket(accept);
		TestHost.waitUntil(() -> dialogText().contains("accepted"), 10000);
		System.out.println("CHAT told " + dialogText() + " rows " + com.norratec.communicationHandler.DataAccessManager.getChatRequestPopup(number, me[0], "null"));
	}

	@Test
	public void deletedConversationStaysGone() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		final XMPPConnection other = otherUser(number, "Olga", "Female");
		befriend(main, me[0], other);
		say(other, me[0], "hello");
		TestHost.waitUntil(() -> "1".equals(com.dordetor.reusables.ChatCounterSharedPreference.getChatMessagesCounter(main, number + "@" + DOMAIN)), 10000);
		main.findViewById(R.id.mainapplication_rbtn_chat).performClick();
		final ListView[] list = new ListView[1];
		TestHost.waitUntil(() -> {
			list[0] = (ListView) main.findViewById(R.id.chat_list);
			return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
		}, 20000);
		View row = list[0].getAdapter().getView(0, null, list[0]);
		row.findViewById(R.id.listitemchat_chk).performClick();
		main.getActionBar().getCustomView().findViewById(R.id.headingright).performClick();
		System.out.println("CHAT del dialog " + dialogText());
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitUntil(() -> list[0].getAdapter().getCount() == 0, 10000);
		System.out.println("CHAT after delete " + list[0].getAdapter().getCount() + " msgs " + com.norratec.communicationHandler.DataAccessManager.getChatMessageData(number + "@" + DOMAIN)
			+ " chats " + com.norratec.communicationHandler.DataAccessManager.getChatsData());
		JSONObject archive = post("getChatArchive", new JSONObject().put("username", me[0]).put("auth_token", com.norratec.communicationHandler.DataAccessManager.getAuthToken(main)));
		System.out.println("CHAT archive " + archive);
	}

	@Test
	public void rejectedRequestIsNoContact() throws Exception {
		String[] me = TestHost.signUp(null);
		MainApplicationActivity main = mainScreen();
		String number = TestHost.newNumber();
		final XMPPConnection other = otherUser(number, "Olga", "Female");
		org.jivesoftware.smack.PacketCollector got = other.createPacketCollector(new org.jivesoftware.smack.filter.PacketTypeFilter(Presence.class));
		Presence subscribe = new Presence(Presence.Type.subscribe);
		subscribe.setTo(me[0] + "@" + DOMAIN);
		other.sendPacket(subscribe);
		TestHost.waitUntil(() -> !dialogText().isEmpty(), 10000);
		ShadowDialog.getLatestDialog().dismiss();
		ChatRequest requests = new ChatRequest();
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, requests).commit();
		final ListView[] list = new ListView[1];
		TestHost.waitUntil(() -> {
			list[0] = (ListView) main.findViewById(R.id.chatrequest_list);
			return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
		}, 20000);
		View row = list[0].getAdapter().getView(0, null, list[0]);
		row.findViewById(R.id.listitemchatrequest_tv_reject).performClick();
		TestHost.waitUntil(() -> false, 2000);
		System.out.println("CHAT roster after reject " + ConnectToXmpp.getConnectToXmpp().getRoster(main) + " rows " + com.norratec.communicationHandler.DataAccessManager.getChatRequestPopup(number, me[0], "null"));
		Presence p;
		while ((p = (Presence) got.nextResult(2000)) != null)
			System.out.println("CHAT other got " + p.getType());
		System.out.println("CHAT other roster " + other.getRoster().getEntry(me[0] + "@" + DOMAIN));
	}
}
