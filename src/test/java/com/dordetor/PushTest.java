/*
 * Tests the app's push handling in two ways. The first test broadcasts RECEIVE intents built by
 * push(), so the app's own receiver handles them, then checks the menu badge, the match popup and
 * the notifications that the shadow NotificationManager records. The second test calls
 * GCMIntentService.onMessage directly, then checks the counters saved through DataAccessManager,
 * the notification texts and the order in which SmartApplication's observers fire.
 * lastNotification() asserts that exactly one notification was posted and then cancels them all,
 * so each check starts from an empty tray. Safe mode is set to "1" last in each test, because from
 * then on no notification may appear.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.SmartApplication;
import com.norratec.communicationHandler.DataAccessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Push messages, sent as GCM sends them and handed to GCMIntentService by the GCM client's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of this manager keeps every posted notification until cancelAll, and that list is
	 * what the size checks count.
	 */
	final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void pushBroadcastsRaiseTheBadgeShowTheMatchPopupAndNotifySilentlyInSafeMode() throws Exception {
		TestHost.signUp(null);
		SlideMenu.currentFragment = null; // static: still the fragment another test's main screen showed
		// The "signin" extra opens the main screen as it opens after a login, with the user that
		// signUp just made.
		TestHost.mainScreen(new Intent(app, MainApplicationActivity.class).putExtra("class", "signin"));
		// The badge starts hidden, so the later VISIBLE check shows that the push raised it.
		assertEquals(View.GONE, MenuButtonSuperFragment.tvNotiCommon.getVisibility());

		// Extras are key/value pairs: who_likes "1" with current_user "0" must set the badge to
		// "1" and post the who-liked-you notification.
		app.sendBroadcast(push("who_likes", "1", "current_user", "0", "message", "Someone likes you"));
		// The test polls for up to 10 s because the broadcast is not handled on the test thread,
		// and the badge text and exactly one notification must both hold.
		assertTrue(TestHost.waitUntil(() -> "1".equals(MenuButtonSuperFragment.tvNotiCommon.getText().toString())
				&& shadowOf(notifications).getAllNotifications().size() == 1, 10000));
		assertEquals(View.VISIBLE, MenuButtonSuperFragment.tvNotiCommon.getVisibility());
		// The ticker is the app's own string, not the push's message extra.
		assertEquals(app.getString(R.string.wholikedyou), shadowOf(notifications).getAllNotifications().get(0).tickerText.toString());

		// Clears the tray so that the match push's notification is the only one counted.
		notifications.cancelAll();
		app.sendBroadcast(push("message", "You got a match."));
		// Searches all shown dialogs for a showing AlertDialog whose message is the localized
		// match text.
		assertTrue(TestHost.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d instanceof AlertDialog
				&& app.getString(R.string.you_got_match).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))), 10000));
		assertEquals(app.getString(R.string.you_got_match), lastNotification());

		DataAccessManager.saveSafeMode(app, "1");
		app.sendBroadcast(push("who_likes", "2", "current_user", "0", "message", "Someone likes you"));
		// The badge reaching "2" proves that this push was handled, which the empty-tray check
		// alone could not show.
		assertTrue(TestHost.waitUntil(() -> "2".equals(MenuButtonSuperFragment.tvNotiCommon.getText().toString()), 10000));
		// A condition that is never true makes waitUntil a half-second pause, which gives a late
		// notification time to appear before the count is checked.
		TestHost.waitUntil(() -> false, 500);
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
	}

	@Test
	public void eachKindOfPushIsDispatched() throws Exception {
		// Creating the service without a broadcast lets onMessage run on the test thread, so each
		// result can be checked right after the call.
		GCMIntentService gcm = Robolectric.buildService(GCMIntentService.class).create().get();
		SmartApplication smart = SmartApplication.REF_SMART_APPLICATION;
		final List<String> seen = new ArrayList<>();
		// The counter name is read when the callback fires, so the service must set the name
		// before it notifies observers.
		smart.getmNotifCounterObs().addObserver((o, arg) -> seen.add(smart.getmNotifCounterObs().getCounterName()));
		smart.getmUserBlockedObs().addObserver((o, arg) -> seen.add("blocked"));
		// Resets all three counters through DataAccessManager's save<Name>(Context, String)
		// methods by reflection, so values left by another test cannot match a pushed count.
		for (String count : new String[] { "MessagesCount", "PrivateFolderAccessCount", "WhoLikesYouCount" })
			DataAccessManager.class.getMethod("save" + count, Context.class, String.class).invoke(null, app, "0");
		DataAccessManager.saveSafeMode(app, "0");

		// A typed push shows only its own text, counters untouched.
		gcm.onMessage(gcm, push("type", "promotion", "message", "Half price today", "who_likes", "5"));
		assertEquals("Half price today", lastNotification());
		// The who_likes "5" in a typed push must not reach the counter.
		assertEquals("0", DataAccessManager.getWhoLikesYouCount(app));
		// Unread chats: counted and notified; the same count again is ignored.
		gcm.onMessage(gcm, push("messages", "4", "message", ""));
		assertEquals("4", DataAccessManager.getMessagesCount(app));
		assertEquals(app.getString(R.string.youhavereceivedchat), lastNotification());
		// The same count again: seen later holds only one "messages", and the zero-notification
		// check below covers this push too.
		gcm.onMessage(gcm, push("messages", "4", "message", ""));
		// A private-photo request the user made itself: counted, not notified.
		gcm.onMessage(gcm, push("private_access", "2", "current_user", "1", "message", ""));
		assertEquals("2", DataAccessManager.getPrivateFolderAccessCount(app));
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
		// The same push with current_user "0" is the other user's request, so it is notified.
		gcm.onMessage(gcm, push("private_access", "3", "current_user", "0", "message", ""));
		assertEquals(app.getString(R.string.new_private_req), lastNotification());
		// A match: the popup text and a notification.
		gcm.onMessage(gcm, push("message", "You got a match."));
		// The popup text is left on SmartApplication's observer for a screen to show.
		assertEquals(app.getString(R.string.you_got_match), smart.getObserver().getPopupMsg());
		assertEquals(app.getString(R.string.you_got_match), lastNotification());
		// Blocked by someone: the screens are told, nothing is shown.
		gcm.onMessage(gcm, push("message", "block_hide"));
		// The block_hide message is acted on and not shown; in seen it appears only as "blocked".
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());
		// Safe mode: counted, never notified.
		DataAccessManager.saveSafeMode(app, "1");
		gcm.onMessage(gcm, push("type", "promotion", "message", "Half price today"));
		gcm.onMessage(gcm, push("who_likes", "6", "current_user", "0", "message", ""));
		assertEquals("6", DataAccessManager.getWhoLikesYouCount(app));
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());

		// The expected order is one messages event (the repeat adds none), two private-access
		// events, blocked, then who_likes from safe mode; the promotions and the match add none.
		assertEquals("[messages, Private Photo Access, Private Photo Access, blocked, who_likes]", seen.toString());
	}

	/** A push as GCM delivers it: a RECEIVE broadcast to the app's package with the message's extras. */
	Intent push(String... extras) {
		// The package is both the category and the target, so only this app's receiver gets the
		// broadcast.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
		// Even positions are keys and odd positions are their values; an odd number of arguments
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return intent;
	}

	/** The text of the one notification posted, which is then cleared. */
	String lastNotification() {
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		// Zero or two posted notifications fail the test before anything is cleared.
		assertEquals(1, posted.size());
		// Clearing happens after the list is read, so the returned text stays available while the
		// next check starts from an empty tray.
		notifications.cancelAll();
		return posted.get(0).tickerText.toString();
	}
}
