package com.dordetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.norratec.communicationHandler.DataAccessManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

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
}
