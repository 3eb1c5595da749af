/*
 * Checks building blocks that the screens share, each test on its own: DataAccessManager's SQLite
 * helpers, WebserviceHandler callbacks over real HTTP, the multiple-choice spinners,
 * SmartSuperActivity's alerts and sounds, the menu badge refresh, the per-jid unread counters and
 * TaskQueue ordering. Most tests build a bare Activity with Robolectric and idle the main looper
 * after a click, so posted work runs before the assertions. Tests that rely on statics set them
 * first rather than use what another test left.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Spinner;

import com.dordetor.reusables.ChatCounterSharedPreference;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.reusables.TaskQueue;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.WebserviceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules the app's storage, web calls, unread counters and task queue rest on. */
@RunWith(RobolectricTestRunner.class)
public class ReusablesTest {

	@Test
	public void dmlPassedToReadRowSqlIsExecuted() {
		// Full jids are stored, yet lookup and delete work with the user parts "111" and "222"
		// alone.
		DataAccessManager.insertChatRequestPopup("111@xmpp-host.example", "222@xmpp-host.example", "subscribe");
		assertEquals(1, DataAccessManager.getChatRequestPopup("111", "222", "subscribe").size());
		// The delete must really run: the next read finds no row.
		DataAccessManager.deleteChatRequestPopup("111", "222", "subscribe");
		assertTrue(DataAccessManager.getChatRequestPopup("111", "222", "subscribe").isEmpty());

		// a first message from someone inserts its Chats row through a raw INSERT
		DataAccessManager.insertChatMessagesData("Ann's", "hi", "333@xmpp-host.example/Smack", "444@xmpp-host.example", "1", "1");
		// The sender "333@…/Smack" is kept by its user part alone, and a name with an apostrophe
		// survives the raw INSERT.
		List<List<String>> chats = DataAccessManager.getChatsData();
		assertEquals(1, chats.size());
		assertTrue(chats.get(0).contains("333"));
		assertTrue(chats.get(0).contains("Ann's"));
	}

	@Test
	public void webCallAnswersSuccessWithTheBodyAndFailureWithTheMethod() throws Exception {
		// The list is synchronized because the callbacks may arrive on another thread while the
		// test thread polls it.
		final List<String> got = Collections.synchronizedList(new ArrayList<String>());
		WebserviceHandler.WebServiceResponseCallBack listener = new WebserviceHandler.WebServiceResponseCallBack() {
			@Override
			public void onSuccess(String method, String response) {
				// Success records both the method name and the body, so one string can check both.
				got.add("ok " + method + " " + response);
			}

			@Override
			public void onFailure(String method, String error) {
				// Failure records only the method name, because the error text can vary.
				got.add("failed " + method);
			}

			@Override
			public void onCache(String method, String cache) {
			}
		};
		Context context = RuntimeEnvironment.getApplication();
		// A real POST to the API host; the 20 s waits allow for the network.
		WebserviceHandler.getInstance(listener).WebServicePostCall(context, "getIntroImage",
				"http://api.example/webservice/mobile_connect/getIntroImage", "{\"width\":\"720\",\"height\":\"1280\"}");
		assertTrue(TestHost.waitUntil(() -> !got.isEmpty(), 20000));
		// The message argument shows the whole reply if the prefix check fails.
		assertTrue(got.get(0), got.get(0).startsWith("ok getIntroImage {"));
		assertTrue(got.get(0).contains("success"));

		got.clear();
		// A loopback address where no answer is expected, so the call ends in onFailure with its
		// method name.
		WebserviceHandler.getInstance(listener).WebServiceGetCall(context, "nothingThere", "http://127.0.0.1:9/none");
		assertTrue(TestHost.waitUntil(() -> !got.isEmpty(), 20000));
		assertEquals("failed nothingThere", got.get(0));
	}

	@Test
	public void multiChoiceSpinnersTakeAnArrayAndAllTicksEveryEntryOfALongList() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		String[] entries = new String[40];
		for (int i = 0; i < entries.length; i++)
			entries[i] = i == 0 ? "All" : "Entry " + i;
		// 41 entries, to show that setItems(List) resizes the tick state.
		List<String> more = new ArrayList<>(Arrays.asList(entries));
		more.add("Entry 40");
		for (Spinner spinner : new Spinner[] { new SpinnerMultipleChoiceLookingFor(activity), new SpinnerMultipleChoiceRelationshipStatus(activity),
				new SpinnerReceiveMessagesFrom(activity), new SpinnerMultipleChoiceHobbies(activity), new SpinnerMultipleChoiceBodyType(activity),
				new SpinnerMultipleChoiceEthnicity(activity) }) {
			String name = spinner.getClass().getSimpleName();
			// Called by reflection because Spinner has no setItems; each of the six classes must
			// declare both setItems(String[]) and setItems(List).
			spinner.getClass().getMethod("setItems", String[].class).invoke(spinner, (Object) entries);
			assertEquals(name, Arrays.asList("Entry 2"), ticked(spinner, 2));
			// The dialog keeps earlier ticks: Entry 2 is already ticked, so tapping All ticks the
			// remaining entries, 39 in all, not counting All; tapping All again clears them all to
			// 0.
			assertEquals(name, 39, ticked(spinner, 0).size());
			assertEquals(name, 0, ticked(spinner, 0).size());
			// other entries: ticks fit them
			spinner.getClass().getMethod("setItems", List.class).invoke(spinner, more);
			// With 41 entries, All ticks 40, so the tick array follows the new length.
			assertEquals(name, 40, ticked(spinner, 0).size());
		}
	}

	/** Opens the spinner's dialog, taps the entries, presses OK and answers the ticked entries. */
	@SuppressWarnings("unchecked")
	static List<String> ticked(Spinner spinner, int... taps) throws Exception {
		// The click posts the dialog, and idling shows it, so getLatestAlertDialog finds it.
		spinner.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		for (int tap : taps)
			dialog.getListView().performItemClick(null, tap, tap);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// getSelectedStrings is found by name on each spinner class.
		return (List<String>) spinner.getClass().getMethod("getSelectedStrings").invoke(spinner);
	}

	@Test
	public void aNoRecordAlertWithAnOkActionLetsTheNextOneShow() {
		// Cleared so that a flag left by another test cannot keep this alert from showing.
		SmartSuperActivity.isNoRecordDialogShown = false;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> ran = new ArrayList<>();
		// The variant with an OK action: pressing OK must run it exactly once.
		SmartSuperActivity.showAlert(activity, "No records found", () -> ran.add("ok"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ran.size());
		// The second alert showing proves that the OK path cleared the no-record flag.
		SmartSuperActivity.showAlert(activity, "No users found");
		assertEquals("No users found", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void turnOnInTheLocationAlertOpensTheLocationSettings() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SmartSuperActivity.showAlertForGPS(activity);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void eachMessageSoundReleasesThePlayerBeforeIt() {
		SmartSuperActivity.playSound();
		// Reads the private static player that the first sound left.
		MediaPlayer first = ReflectionHelpers.getStaticField(SmartSuperActivity.class, "mediaPlayer");
		SmartSuperActivity.playSoundForChatMessages();
		// END is the shadow's state after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void theBadgeRefreshLeavesNoProgressWindowBehind() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// RefreshNoti works through these statics, so they point at this activity and a fresh
		// badge view.
		MenuButtonSuperFragment.activity = activity;
		MainApplicationActivity.sharedContext = activity;
		MenuButtonSuperFragment.tvNotiCommon = new TextView(activity);
		MenuButtonSuperFragment.RefreshNoti();
		shadowOf(Looper.getMainLooper()).idle();
		// The latest dialog is the progress window RefreshNoti opened; a detached decor view means
		// it was dismissed.
		assertFalse(ShadowDialog.getLatestDialog().getWindow().getDecorView().isAttachedToWindow());
	}

	@Test
	public void unreadCountersArePerJid() {
		Context context = RuntimeEnvironment.getApplication();
		String a = "555@xmpp-host.example", b = "666@xmpp-host.example";
		// An unknown jid reads as the string "0".
		assertEquals("0", ChatCounterSharedPreference.getChatMessagesCounter(context, a));
		ChatCounterSharedPreference.saveChatMessagesCounter(context, a);
		ChatCounterSharedPreference.saveChatMessagesCounter(context, a);
		ChatCounterSharedPreference.saveChatMessagesCounter(context, b);
		// Each save adds one to its own jid only, so a's two saves leave b at 1.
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
		// Gives a queue that started early 100 ms to run task 1.
		Thread.sleep(100);
		assertTrue("nothing runs before start", ran.isEmpty());
		queue.start();
		queue.addTask(() -> ran.add(2));
		// Task 1, queued before start, runs, then task 2.
		assertTrue(TestHost.waitUntil(() -> ran.size() == 2, 5000));
		queue.stop();
		queue.addTask(() -> ran.add(3));
		// While stopped, task 3 waits even after 100 ms.
		Thread.sleep(100);
		assertEquals(2, ran.size());
		queue.start();
		assertTrue(TestHost.waitUntil(() -> ran.size() == 3, 5000));
		// The order 1, 2, 3 is kept across stop and restart.
		assertEquals(java.util.Arrays.asList(1, 2, 3), ran);
		queue.stop();
	}
}
