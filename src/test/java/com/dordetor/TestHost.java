package com.dordetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.EditText;

import com.norratec.communicationHandler.DataAccessManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import java.util.concurrent.Callable;

/**
 * Plays the system's part under Robolectric: creates the services and activities the app starts,
 * and idles the main looper while background threads (IntentService worker, Volley, Smack) work.
 */
public final class TestHost {

	private static int startId;
	private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	private static Object servicesOf;
	/** The main screen brought up last, for the user to leave the app and come back to it. */
	private static ActivityController<MainApplicationActivity> mainScreen;

	private TestHost() {
	}

	/** Creates each service the app has started and delivers its intent. */
	@SuppressWarnings("unchecked")
	public static void runStartedServices() throws Exception {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			// one running instance per service, as Android keeps it: an IntentService serves its intents in turn
			if (servicesOf != RuntimeEnvironment.getApplication()) {
				services.clear();
				servicesOf = RuntimeEnvironment.getApplication();
			}
			ServiceController<? extends Service> service = services.get(cls);
			if (service == null)
				services.put(cls, service = Robolectric.buildService(cls, intent).create());
			service.withIntent(intent).startCommand(0, ++startId);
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
		return Robolectric.buildActivity(cls, waitForStart(cls, millis)).setup().get();
	}

	/** Waits for the app to start an activity of the given class; its intent. */
	public static Intent waitForStart(final Class<? extends Activity> cls, long millis) throws Exception {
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
		return found[0];
	}

	/** A fresh number of 9 digits, typed after the country code 1. */
	public static String newNumber() {
		return "7" + String.format("%08d", new Random().nextInt(100000000));
	}

	/** The last verification code the backend "sent by SMS" to the number (its log stands in for the SMS). */
	public static String smsCode(String mobile) throws Exception {
		final String[] code = new String[1];
		waitUntil(() -> {
			for (String line : Files.readAllLines(Paths.get("stubs/backend/target/backend.log")))
				if (line.startsWith("SMS to " + mobile + ": "))
					code[0] = line.substring(line.indexOf(": ") + 2).trim();
			return code[0] != null;
		}, 10000);
		return code[0];
	}

	/** The country the screens preselect for the default locale (the splash seeds them all). */
	public static void seedCountry() {
		if (DataAccessManager.getCountryByIso2("US") == null)
			DataAccessManager.insertCountryListData(226, "US", "United States", "United States of America", "USA", "840", "yes", "1", ".us");
	}

	/** Signs up a new user as a user would (number, SMS code, e-mail and password); answers {mobile, password}. */
	public static String[] signUp(String referralCode) throws Exception {
		seedCountry();
		String number = newNumber(), password = "Secret#123";
		Activity enterNumber = Robolectric.buildActivity(VerificationEnterNumber.class).setup().get();
		((EditText) enterNumber.findViewById(R.id.verificationenternumber_edt_phonenumber)).setText(number);
		enterNumber.findViewById(R.id.btn_verification_continue).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_veryfication_popup).performClick();
		Activity enterPin = waitForActivity(VerificationEnterPin.class, 20000);
		((EditText) enterPin.findViewById(R.id.verificationenterpin_edt_pin)).setText(smsCode("1" + number));
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		Activity signup = waitForActivity(Signup.class, 20000);
		((EditText) signup.findViewById(R.id.signup_edt_email)).setText(number + "@mail.example");
		((EditText) signup.findViewById(R.id.signup_edt_password)).setText(password);
		((EditText) signup.findViewById(R.id.signup_edt_cnfpassword)).setText(password);
		if (referralCode != null)
			((EditText) signup.findViewById(R.id.signup_edt_referalno)).setText(referralCode);
		signup.findViewById(R.id.signup_btn_signup).performClick();
		waitForStart(MainApplicationActivity.class, 30000);
		return new String[] { "1" + number, password };
	}

	/** Signs in on the Signin screen as a user would (the number typed after the preselected code 1); the started MainApplicationActivity's intent. */
	public static Intent signIn(String mobileWithCountryCode, String password) throws Exception {
		seedCountry();
		Activity signin = Robolectric.buildActivity(Signin.class).setup().get();
		((EditText) signin.findViewById(R.id.signin_edt_phonenumber)).setText(mobileWithCountryCode.substring(1));
		((EditText) signin.findViewById(R.id.signin_edt_password)).setText(password);
		signin.findViewById(R.id.btn_sign_in).performClick();
		Intent main = waitForStart(MainApplicationActivity.class, 30000);
		finishAsyncTasks();
		return main;
	}

	/** Waits until the AsyncTasks started so far (the screens' XMPP work, run one after another) have ended on the main thread. */
	public static void finishAsyncTasks() throws Exception {
		final AsyncTask<Void, Void, Void> last = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				return null;
			}
		}.execute();
		waitUntil(() -> last.getStatus() == AsyncTask.Status.FINISHED, 30000);
	}

	/** Puts the device at a position: location allowed, network provider on with that last fix (read by SmartSuperActivity.getLocation when a screen is created). */
	public static void setLocation(double latitude, double longitude) {
		android.app.Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		android.location.Location fix = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		shadowOf(lm).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
	}

	private static android.net.NetworkInfo online;

	/** Takes the device's network away, or gives it back. */
	public static void network(boolean on) {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		if (!on)
			online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(on ? online : null);
	}

	/** Whether none of the progress dialogs shown after the first `shown` dialogs is still up. */
	public static boolean noProgressSince(int shown) {
		java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (android.app.Dialog d : dialogs.subList(shown, dialogs.size()))
			if (d instanceof android.app.ProgressDialog && d.isShowing())
				return false;
		return true;
	}

	/** Brings up the main screen from the intent that starts it (signIn's, or class "signin" as PassCode sends for a signed-in user) with its first fragment shown. */
	public static MainApplicationActivity mainScreen(Intent intent) throws Exception {
		final MainApplicationActivity main = (mainScreen = Robolectric.buildActivity(MainApplicationActivity.class, intent).setup()).get();
		waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null, 5000);
		return main;
	}

	/** The user leaves the app (home) and comes back to it: the main screen stops and starts again, on the same views. */
	public static void backgroundAndBack() throws Exception {
		mainScreen.pause().stop();
		waitUntil(() -> true, 0);
		mainScreen.restart().resume();
	}

	/** Switches the phone's network off (null) or on again (the info the call that switched it off answered); the info it had. */
	public static android.net.NetworkInfo network(android.net.NetworkInfo info) {
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo was = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(info);
		return was;
	}

	/**
	 * ResultReceiver.send as Android does it (robolectric.properties names it): the result is posted to the
	 * receiver's Handler, so WebIntentService's answers reach the screens on the main thread, not its worker.
	 */
	@Implements(ResultReceiver.class)
	public static class MainThreadResultReceiver {
		@RealObject
		private ResultReceiver real;

		@Implementation
		protected void send(int resultCode, Bundle resultData) {
			Runnable deliver = () -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
					ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData));
			Handler handler = ReflectionHelpers.getField(real, "mHandler");
			if (handler == null)
				deliver.run();
			else
				handler.post(deliver);
		}
	}
}
