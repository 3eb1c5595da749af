package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dordetor.reusables.ChatCounterSharedPreference;
import com.dordetor.reusables.TaskQueue;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.WebserviceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the app's storage, web calls, unread counters and task queue rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReusablesTest {

	@Test
	public void dmlPassedToReadRowSqlIsExecuted() {
		DataAccessManager.insertChatRequestPopup("111@xmpp-host.example", "222@xmpp-host.example", "subscribe");
		assertEquals(1, DataAccessManager.getChatRequestPopup("111", "222", "subscribe").size());
		DataAccessManager.deleteChatRequestPopup("111", "222", "subscribe");
		assertTrue(DataAccessManager.getChatRequestPopup("111", "222", "subscribe").isEmpty());

		// a first message from someone inserts its Chats row through a raw INSERT
		DataAccessManager.insertChatMessagesData("Ann's", "hi", "333@xmpp-host.example/Smack", "444@xmpp-host.example", "1", "1");
		List<List<String>> chats = DataAccessManager.getChatsData();
		assertEquals(1, chats.size());
		assertTrue(chats.get(0).contains("333"));
		assertTrue(chats.get(0).contains("Ann's"));
	}

	@Test
	public void webCallAnswersSuccessWithTheBodyAndFailureWithTheMethod() throws Exception {
		final List<String> got = Collections.synchronizedList(new ArrayList<String>());
		WebserviceHandler.WebServiceResponseCallBack listener = new WebserviceHandler.WebServiceResponseCallBack() {
			@Override
			public void onSuccess(String method, String response) {
				got.add("ok " + method + " " + response);
			}

			@Override
			public void onFailure(String method, String error) {
				got.add("failed " + method);
			}

			@Override
			public void onCache(String method, String cache) {
			}
		};
		Context context = RuntimeEnvironment.getApplication();
		WebserviceHandler.getInstance(listener).WebServicePostCall(context, "getIntroImage",
				"http://api.example/webservice/mobile_connect/getIntroImage", "{\"width\":\"720\",\"height\":\"1280\"}");
		assertTrue(TestHost.waitUntil(() -> !got.isEmpty(), 20000));
		assertTrue(got.get(0), got.get(0).startsWith("ok getIntroImage {"));
		assertTrue(got.get(0).contains("success"));

		got.clear();
		WebserviceHandler.getInstance(listener).WebServiceGetCall(context, "nothingThere", "http://127.0.0.1:9/none");
		assertTrue(TestHost.waitUntil(() -> !got.isEmpty(), 20000));
		assertEquals("failed nothingThere", got.get(0));
	}

	@Test
	public void unreadCountersArePerJid() {
		Context context = RuntimeEnvironment.getApplication();
		String a = "555@xmpp-host.example", b = "666@xmpp-host.example";
		assertEquals("0", ChatCounterSharedPreference.getChatMessagesCounter(context, a));
		ChatCounterSharedPreference.saveChatMessagesCounter(context, a);
		ChatCounterSharedPreference.saveChatMessagesCounter(context, a);
		ChatCounterSharedPreference.saveChatMessagesCounter(context, b);
		assertEquals("2", ChatCounterSharedPreference.getChatMessagesCounter(context, a));
		assertEquals("1", ChatCounterSharedPreference.getChatMessagesCounter(context, b));
		ChatCounterSharedPreference.resetChatMessagesCounter(context, a);
		assertEquals("0", ChatCounterSharedPreference.getChatMessagesCounter(context, a));
	}

	@Test
	public void taskQueueRunsInOrderOnlyWhileStarted() throws Exception {
		final List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
		TaskQueue queue = new TaskQueue();
		queue.addTask(() -> ran.add(1));
		Thread.sleep(100);
		assertTrue("nothing runs before start", ran.isEmpty());
		queue.start();
		queue.addTask(() -> ran.add(2));
		assertTrue(TestHost.waitUntil(() -> ran.size() == 2, 5000));
		queue.stop();
		queue.addTask(() -> ran.add(3));
		Thread.sleep(100);
		assertEquals(2, ran.size());
		queue.start();
		assertTrue(TestHost.waitUntil(() -> ran.size() == 3, 5000));
		assertEquals(java.util.Arrays.asList(1, 2, 3), ran);
		queue.stop();
	}
}
