package com.dordetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Plays the system's part under Robolectric: creates the services and activities the app starts,
 * and idles the main looper while background threads (IntentService worker, Volley, Smack) work.
 */
public final class TestHost {

	private static int startId;

	private TestHost() {
	}

	/** Creates each service the app has started and delivers its intent. */
	@SuppressWarnings("unchecked")
	public static void runStartedServices() throws Exception {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Robolectric.buildService(cls, intent).create().startCommand(0, ++startId);
		}
	}

	/** Idles the main looper and runs started services until the condition holds or the time is up. */
	public static boolean waitUntil(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			runStartedServices();
			if (condition.call())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			Thread.sleep(25);
		}
	}

	/** Waits for the app to start an activity of the given class and brings it up as Android would. */
	public static <T extends Activity> T waitForActivity(final Class<T> cls, long millis) throws Exception {
		final Intent[] found = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent i;
				while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
					if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName()))
						found[0] = i;
				return found[0] != null;
			}
		}, millis);
		if (found[0] == null)
			throw new AssertionError(cls.getSimpleName() + " was not started");
		return Robolectric.buildActivity(cls, found[0]).setup().get();
	}
}
