/*
 * Walks the sign flows through real screens. Each test builds the activities it needs with
 * Robolectric, fills fields with type(), clicks, and waits through TestHost for the next screen or
 * for an alert. expect() matches the alert by string, checks that it belongs to an Activity and
 * dismisses it with OK. Server effects are checked through the values DataAccessManager stored
 * and, for SMS, login and feedback, through lines in the backend log file. Landing controllers are
 * kept in landings, so leaveNothingRunning can tear them down and wait for pending AsyncTasks
 * before the next test.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.reusables.SmartApplication;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Phone verification, sign up, sign in, password protection, forgot password, terms, contact and deep link. */
@RunWith(RobolectricTestRunner.class)
public class SignFlowTest {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Every Landing that landing() builds, kept so that it can be torn down after the test.
	 */
	final List<ActivityController<Landing>> landings = new ArrayList<>();

	@After
	public void leaveNothingRunning() throws Exception {
		// The full lifecycle down to destroy, so no Landing keeps running into the next test.
		for (ActivityController<Landing> landing : landings)
			landing.pause().stop().destroy();
		// Lets the background tasks still running finish before the next test.
		TestHost.finishAsyncTasks();
	}

	@Test
	public void wrongCodeIsRefusedThenSignupRefusesBadEmailAndMismatchedPasswords() throws Exception {
		// The number screen needs stored country data for its country code.
		TestHost.seedCountry();
		Activity landing = landing();
		landing.findViewById(R.id.landing_btn_signup).performClick();
		Activity enterNumber = TestHost.waitForActivity(VerificationEnterNumber.class, 5000);
		String number = TestHost.newNumber();
		type(enterNumber, R.id.verificationenternumber_edt_phonenumber, number);
		enterNumber.findViewById(R.id.btn_verification_continue).performClick();
		// Confirms the number in the popup that shows it before the code is sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok_veryfication_popup).performClick();
		Activity enterPin = TestHost.waitForActivity(VerificationEnterPin.class, 20000);
		// The code was sent to country code 1 followed by the number.
		String code = TestHost.smsCode("1" + number);

		// A wrong code that cannot equal the real one: 1111 if the real code is 0000, otherwise
		// 0000.
		type(enterPin, R.id.verificationenterpin_edt_pin, code.equals("0000") ? "1111" : "0000");
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		expect(R.string.invalidverificationcode);
		// A refused code clears the pin field.
		assertEquals("", text(enterPin, R.id.verificationenterpin_edt_pin));

		type(enterPin, R.id.verificationenterpin_edt_pin, code);
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		Activity signup = TestHost.waitForActivity(Signup.class, 20000);
		// The verified number is stored with its country code in front.
		assertEquals("1" + number, DataAccessManager.getMobileNumber(app));
		type(signup, R.id.signup_edt_email, "not-an-email");
		type(signup, R.id.signup_edt_password, "Secret#123");
		type(signup, R.id.signup_edt_cnfpassword, "Secret#123");
		signup.findViewById(R.id.signup_btn_signup).performClick();
		expect(R.string.validemail);
		// With a valid email, the password mismatch is the next check to fail.
		type(signup, R.id.signup_edt_email, number + "@mail.example");
		type(signup, R.id.signup_edt_cnfpassword, "Secret#124");
		signup.findViewById(R.id.signup_btn_signup).performClick();
		expect(R.string.passworddonotmatch);
	}

	@Test
	public void signinReachesTheMainScreenRefusesAWrongPasswordAndRemembersTheUser() throws Exception {
		// user[0] is the number with country code 1, and user[1] is its password.
		String[] user = TestHost.signUp(null);
		Activity landing = landing();
		landing.findViewById(R.id.landing_btn_signin).performClick();
		Activity signin = TestHost.waitForActivity(Signin.class, 5000);
		// a leading zero is dropped as at sign up
		type(signin, R.id.signin_edt_phonenumber, "0" + user[0].substring(1));
		type(signin, R.id.signin_edt_password, "Wrong#123");
		signin.findViewById(R.id.btn_sign_in).performClick();
		// A wrong password for a known number gets the combined number-or-password alert.
		expect(R.string.invalidmobilenumberpassword);

		type(signin, R.id.signin_edt_password, user[1]);
		// Remember me is ticked only on the attempt that succeeds.
		signin.findViewById(R.id.signin_chk_rememberme).performClick();
		signin.findViewById(R.id.btn_sign_in).performClick();
		TestHost.waitForStart(MainApplicationActivity.class, 30000);
		// The 0-prefixed number typed became the full number with country code 1.
		assertEquals(user[0], Signin.contactNumber);
		// the registration id from the GCM stand-in went with the login as its push token
		assertFalse(DataAccessManager.getGcmId(app).isEmpty());
		// The backend log must contain the login body with this username and the stored
		// registration id as push_token, as JSON text.
		String pushToken = "\"username\":\"" + user[0] + "\",\"push_token\":\"" + DataAccessManager.getGcmId(app) + "\"";
		assertTrue(pushToken, Files.readAllLines(Paths.get("stubs/backend/target/backend.log")).stream().anyMatch(l -> l.contains(pushToken)));
		// Remember me is stored as the string "true".
		assertEquals("true", DataAccessManager.getRememberPassword(app));

		// remembered: Landing keeps the number and password, and Signin logs in by itself
		landing = landing();
		landing.findViewById(R.id.landing_btn_signin).performClick();
		// Kept to show that the automatic login got a new token.
		String oldToken = DataAccessManager.getAuthToken(app);
		TestHost.waitForActivity(Signin.class, 5000);
		TestHost.waitForStart(MainApplicationActivity.class, 30000);
		// A different token proves that a new login happened, not a reuse of the old session.
		assertNotEquals(oldToken, DataAccessManager.getAuthToken(app));
		assertEquals(user[0], DataAccessManager.getMobileNumber(app));
	}

	@Test
	public void passwordProtectionAsksPassCodeAtStart() throws Exception {
		String[] user = TestHost.signUp(null);
		// Passcode on, a fake password, and a fake URL without a scheme.
		DataAccessManager.saveShowPasscodeScreen(app, "1");
		DataAccessManager.saveFakePassword(app, "Decoy#123");
		DataAccessManager.saveFakeAppUrl(app, "www.fake.example");
		SmartApplication.isLoggedIn = false; // a new process

		// real password: logged in to the main screen
		Robolectric.buildActivity(VersionScreenActivity.class).setup();
		Activity passCode = TestHost.waitForActivity(PassCode.class, 10000);
		type(passCode, R.id.passcode_edt_password, user[1]);
		passCode.findViewById(R.id.passcode_btn_enter).performClick();
		Intent main = TestHost.waitForStart(MainApplicationActivity.class, 30000);
		// The real password leads on as a sign-in, not to the profile step.
		assertEquals("signin", main.getStringExtra("class"));

		// fake password at start: the decoy page
		SmartApplication.isLoggedIn = false;
		// Set again before the second start so that PassCode shows again.
		DataAccessManager.saveShowPasscodeScreen(app, "1");
		Robolectric.buildActivity(VersionScreenActivity.class).setup();
		passCode = TestHost.waitForActivity(PassCode.class, 10000);
		type(passCode, R.id.passcode_edt_password, "Decoy#123");
		passCode.findViewById(R.id.passcode_btn_enter).performClick();
		Activity fake = TestHost.waitForActivity(FakeApp.class, 5000);
		assertEquals("http://www.fake.example/", shadowOf((WebView) fake.findViewById(R.id.fakeapp_webview)).getLastLoadedUrl());
	}

	@Test
	public void backFromOutsideTheAppPassCodeAsksAgainAndTheFakePasswordShowsTheDecoy() throws Exception {
		DataAccessManager.saveShowPasscodeScreen(app, "1");
		DataAccessManager.saveFakePassword(app, "Decoy#123");
		// Already logged in, so the main screen opens with no PassCode at first.
		SmartApplication.isLoggedIn = true;
		ActivityController<MainApplicationActivity> controller = Robolectric.buildActivity(MainApplicationActivity.class,
				new Intent(app, MainApplicationActivity.class).putExtra("class", "signin")).setup();
		// Leaving the activity and coming back to it, as after another app.
		controller.pause().stop();
		controller.restart().resume();
		ShadowActivity.IntentForResult ask;
		do // the location permission request and the screens started before come first
			ask = shadowOf(controller.get()).getNextStartedActivityForResult();
		while (ask.requestCode != 2);
		// The first start-for-result with request code 2 must be PassCode.
		assertEquals(PassCode.class.getName(), ask.intent.getComponent().getClassName());
		// PassCode is built from that intent, as the system would start it.
		PassCode decoy = Robolectric.buildActivity(PassCode.class, ask.intent).setup().get();
		type(decoy, R.id.passcode_edt_password, "Decoy#123");
		decoy.findViewById(R.id.passcode_btn_enter).performClick();
		// The fake password finishes PassCode with a result.
		assertTrue(decoy.isFinishing());
		// Hands that result back to the main screen through its shadow, and the main screen then
		// starts FakeApp.
		shadowOf(controller.get()).receiveResult(ask.intent, shadowOf(decoy).getResultCode(), shadowOf(decoy).getResultIntent());
		TestHost.waitForStart(FakeApp.class, 5000);
	}

	@Test
	public void forgotPasswordAnswersForARegisteredNumberAndRefusesAnUnknownOne() throws Exception {
		String[] user = TestHost.signUp(null);
		Activity signin = Robolectric.buildActivity(Signin.class).setup().get();
		// The sign-up link leads to the number screen; Signin stays usable for the next link.
		signin.findViewById(R.id.signin_tv_signup).performClick();
		TestHost.waitForStart(VerificationEnterNumber.class, 5000);
		signin.findViewById(R.id.signin_tv_forgotpassword).performClick();
		Activity forgot = TestHost.waitForActivity(ForgotPassword.class, 5000);
		// The number with 0 in place of its country digit, plus the email that signUp used for it.
		type(forgot, R.id.forgotpassword_edt_phonenumber, "0" + user[0].substring(1));
		type(forgot, R.id.forgotpassword_edt_email, user[0].substring(1) + "@mail.example");
		forgot.findViewById(R.id.forgotpassword_btn_submit).performClick();
		expect(R.string.checkemail);
		// The request leaves the forgot-password flag stored as "true".
		assertEquals("true", DataAccessManager.getForgotPasswordClicked(app));

		// A new number that was never registered.
		type(forgot, R.id.forgotpassword_edt_phonenumber, TestHost.newNumber());
		type(forgot, R.id.forgotpassword_edt_email, "nobody@mail.example");
		forgot.findViewById(R.id.forgotpassword_btn_submit).performClick();
		expect(R.string.usernotregistered);
	}

	@Test
	public void termsPrivacyAndContactSupportFromTheNumberScreen() throws Exception {
		TestHost.seedCountry();
		Activity enterNumber = Robolectric.buildActivity(VerificationEnterNumber.class).setup().get();
		enterNumber.findViewById(R.id.verificationenternumber_tv_terms).performClick();
		Activity terms = TestHost.waitForActivity(TermsCondition.class, 5000);
		// Waits until the page's text, fetched from the server, has arrived.
		assertTrue(TestHost.waitUntil(() -> text(terms, R.id.termsandconditions_tv).startsWith("Terms and conditions"), 20000));
		enterNumber.findViewById(R.id.verificationenternumber_tv_privacy).performClick();
		// The privacy link opens TermsCondition again with other text.
		Activity privacy = TestHost.waitForActivity(TermsCondition.class, 5000);
		assertTrue(TestHost.waitUntil(() -> text(privacy, R.id.termsandconditions_tv).startsWith("Privacy policy"), 20000));

		enterNumber.findViewById(R.id.tv_contact_support).performClick();
		Activity contact = TestHost.waitForActivity(ContactUs.class, 5000);
		String subject = "Question " + TestHost.newNumber();
		type(contact, R.id.feedback_edt_firstname, "Ann");
		type(contact, R.id.feedback_edt_subject, subject);
		type(contact, R.id.feedback_edt_email, "ann@mail.example");
		// Sent without a description first, which is refused.
		contact.findViewById(R.id.feedback_btn_signup).performClick();
		expect(R.string.insertfeedbackdescription);
		type(contact, R.id.feedback_edt_description, "How do I change my number?");
		contact.findViewById(R.id.feedback_btn_signup).performClick();
		expect(R.string.feedbacksentsuccessfully);
		// Success clears the form, the subject included.
		assertEquals("", text(contact, R.id.feedback_edt_subject));
		// The unique subject in the backend log shows that the feedback reached the server.
		assertTrue(Files.readAllLines(Paths.get("stubs/backend/target/backend.log")).stream().anyMatch(l -> l.contains(subject)));

		// with no network the page's call says so
		shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network, opening the terms shows the no-internet alert.
		enterNumber.findViewById(R.id.verificationenternumber_tv_terms).performClick();
		TestHost.waitForActivity(TermsCondition.class, 5000);
		expect(R.string.nointernet);
	}

	@Test
	public void pinScreenResendsAfterTheTimerAndGoesBackToCorrectTheNumber() throws Exception {
		String number = TestHost.newNumber();
		// The number extra in the "(+1)" form that the number screen passes on.
		Intent intent = new Intent(app, VerificationEnterPin.class).putExtra("mobilenumber", "(+1)" + number);
		DataAccessManager.saveCountryCode(app, "1");
		Activity enterPin = Robolectric.buildActivity(VerificationEnterPin.class, intent).setup().get();
		// Pressed before the countdown ends, so nothing is sent, as the single SMS counted below
		// shows.
		enterPin.findViewById(R.id.verificationenterpin_tv_resend).performClick();
		// a wrong code sent meanwhile doesn't keep resend away for good
		type(enterPin, R.id.verificationenterpin_edt_pin, "0000");
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		expect(R.string.invalidverificationcode);
		// Moves the main looper's clock 61 seconds on, past the resend countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		enterPin.findViewById(R.id.verificationenterpin_tv_resend).performClick();
		expect(R.string.verificationcodesent);
		// Exactly one SMS for this number, so only the resend after the timer sent a code.
		assertEquals(1, Files.readAllLines(Paths.get("stubs/backend/target/backend.log")).stream()
				.filter(l -> l.startsWith("SMS to 1" + number + ": ")).count());

		enterPin.findViewById(R.id.tv_contact_support).performClick();
		TestHost.waitForStart(ContactUs.class, 5000);
		// "Tap here" is a clickable span in the text, so its onClick is called directly.
		Spanned tapHere = (Spanned) ((TextView) enterPin.findViewById(R.id.verificationenterpin_tv_taphere)).getText();
		tapHere.getSpans(0, tapHere.length(), ClickableSpan.class)[0].onClick(enterPin.findViewById(R.id.verificationenterpin_tv_taphere));
		// The span finishes the pin screen, which returns the user to the number screen to correct
		// the number.
		assertTrue(enterPin.isFinishing());
	}

	@Test
	public void aFailedPinCheckOrResendGivesItsControlBack() throws Exception {
		DataAccessManager.saveCountryCode(app, "1");
		// a number too short for the service to send a code to
		Activity enterPin = Robolectric.buildActivity(VerificationEnterPin.class,
				new Intent(app, VerificationEnterPin.class).putExtra("mobilenumber", "(+1)2345")).setup().get();
		final TextView resend = (TextView) enterPin.findViewById(R.id.verificationenterpin_tv_resend);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network, kept so it can be restored later.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no network, both the pin check and the resend fail before reaching the service.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		type(enterPin, R.id.verificationenterpin_edt_pin, "1234");
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		expect(R.string.nointernet);
		// Continue is enabled again after the failure.
		assertTrue(enterPin.findViewById(R.id.tv_verificationPin_continue).isEnabled());
		// the countdown the submit stopped ends, so resend comes back
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		resend.performClick();
		expect(R.string.nointernet);
		assertTrue(resend.isEnabled());

		// With the network back, the resend reaches the service, which refuses the short number;
		// resend must still come back enabled.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		resend.performClick();
		assertTrue("refused resend enabled again", TestHost.waitUntil(() -> resend.isEnabled(), 20000));
	}

	@Test
	public void deepLinkClearsTheSessionAndOpensSigninOrTheSplash() throws Exception {
		DataAccessManager.saveUserPassword(app, "Secret#123");
		DataAccessManager.saveAuthToken(app, "token");
		// The first link clears the stored password and token and opens Signin.
		Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("dordetor://launch-chili69"))).setup();
		TestHost.waitForStart(Signin.class, 5000);
		assertEquals("", DataAccessManager.getUserPassword(app));
		assertEquals("", DataAccessManager.getAuthToken(app));

		// Any other link in the app's scheme opens the splash.
		Robolectric.buildActivity(DeepLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("dordetor://other"))).setup();
		TestHost.waitForStart(SplashScreenActivity.class, 5000);
	}

	@Test
	public void splashStoresTheLabelsChangedSinceTheLastStartNewKeysToo() throws Exception {
		Locale locale = Locale.getDefault();
		// The default locale is set to Spanish and restored in finally, so other tests keep
		// theirs.
		Locale.setDefault(new Locale("es"));
		try {
			TestHost.seedCountry();
			// the last start stored the Spanish labels of then: "OK" only
			DataAccessManager.insertCurrentLangDeatail("es", "1600000000");
			DataAccessManager.insertLocalizedLang("es", "OK", "Vale");
			Robolectric.buildActivity(SplashScreenActivity.class).setup();
			// The splash must add a key that was not stored before.
			assertTrue(TestHost.waitUntil(() -> "Dale sabor a tu vida".equals(DataAccessManager.getLocalizedLang("Spice up your life")), 20000));
			// The splash also replaces the text of a key that was already stored.
			assertEquals("Aceptar", DataAccessManager.getLocalizedLang("OK"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void numberLengthLeadingZeroAndCodeLengthRules() throws Exception {
		TestHost.seedCountry();
		Activity enterNumber = Robolectric.buildActivity(VerificationEnterNumber.class).setup().get();
		// Empty input gives the blank alert, and five digits give the length alert.
		for (String bad : new String[] { "", "12345" }) {
			type(enterNumber, R.id.verificationenternumber_edt_phonenumber, bad);
			enterNumber.findViewById(R.id.btn_verification_continue).performClick();
			expect(bad.isEmpty() ? R.string.blankphonenumber : R.string.invalidnumberlength);
		}
		// the country picker sets the code shown and sent
		DataAccessManager.insertCountryListData(225, "GB", "United Kingdom", "United Kingdom", "GBR", "826", "yes", "44", ".uk");
		// Picks list position 1, which is the United Kingdom row just added.
		enterNumber.findViewById(R.id.verificationenternumber_btn_countrycode).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglistview_lst_country)).performItemClick(1);
		assertEquals("GB+44", text(enterNumber, R.id.verificationenternumber_btn_countrycode));
		// The code is stored as digits only.
		assertEquals("44", DataAccessManager.getCountryCode(app));
		type(enterNumber, R.id.verificationenternumber_edt_phonenumber, "0712345678");
		enterNumber.findViewById(R.id.btn_verification_continue).performClick();
		// The leading 0 of 0712345678 is dropped, and the popup shows (+44)712345678.
		assertEquals("(+44)712345678", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.verificationpopup_tv_phonenumber)).getText().toString());

		Activity signin = Robolectric.buildActivity(Signin.class).setup().get();
		type(signin, R.id.signin_edt_password, "Secret#123");
		type(signin, R.id.signin_edt_phonenumber, "12345");
		signin.findViewById(R.id.btn_sign_in).performClick();
		// Sign in refuses the five-digit number.
		expect(R.string.invalidnumber);

		Activity enterPin = Robolectric.buildActivity(VerificationEnterPin.class,
				new Intent(app, VerificationEnterPin.class).putExtra("mobilenumber", "(+1)712345678")).setup().get();
		type(enterPin, R.id.verificationenterpin_edt_pin, "123");
		enterPin.findViewById(R.id.tv_verificationPin_continue).performClick();
		// A three-digit code is refused for its length.
		expect(R.string.verificationcodelength);
	}

	@Test
	public void passwordRules() throws Exception {
		// Signup works on a stored mobile number.
		DataAccessManager.savemobileNumber(app, "1" + TestHost.newNumber());
		Activity signup = Robolectric.buildActivity(Signup.class).setup().get();
		type(signup, R.id.signup_edt_email, "ann@mail.example");
		// validatePassword: 8 to 40 characters with a digit, a lowercase and an uppercase letter and a special character
		String[][] cases = { { "", "blankpassword" }, { "Abc#123", "validpassword" }, { "abcdef#123", "validpassword" },
				{ "ABCDEF#123", "validpassword" }, { "Abcdef#xyz", "validpassword" }, { "Abcdefgh1", "validpassword" },
				{ "Abcdefg#1", "blankconfirmpassword" } };
		// Each case breaks one rule: blank, 7 characters, no uppercase, no lowercase, no digit, no
		// special character; Abcdefg#1 passes them all and reaches the blank-confirmation check.
		for (String[] c : cases) {
			type(signup, R.id.signup_edt_password, c[0]);
			signup.findViewById(R.id.signup_btn_signup).performClick();
			// The alert string is looked up by name, so the cases can list names.
			expect(app.getResources().getIdentifier(c[1], "string", app.getPackageName()));
		}

		Activity signin = Robolectric.buildActivity(Signin.class).setup().get();
		// Both fields blank gives the combined alert; with a number typed, the password alert
		// follows.
		signin.findViewById(R.id.btn_sign_in).performClick();
		expect(R.string.blankphonenumberpassword);
		type(signin, R.id.signin_edt_phonenumber, "712345678");
		signin.findViewById(R.id.btn_sign_in).performClick();
		expect(R.string.blankpassword);
	}

	@Test
	public void loginStoresTheReplysValuesCountsReferralsAndSendsAnExpiredSessionToSignin() throws Exception {
		String[] referrer = TestHost.signUp(null);
		// The referral code stored at the first sign-up.
		String code = DataAccessManager.getReferalcode(app);
		assertEquals("0", DataAccessManager.getReferalCount(app));
		// A second user signs up with the first user's code.
		TestHost.signUp(code);
		// The referred user is marked "yes", with trial day and subscribe both "0".
		assertEquals("yes", DataAccessManager.getIsRefered(app));
		assertEquals("0", DataAccessManager.getTrialDay(app));
		assertEquals("0", DataAccessManager.getSubscribe(app));

		// Signing the referrer in again stores the count from the login reply, now 1, and the code
		// stays the same.
		Intent main = TestHost.signIn(referrer[0], referrer[1]);
		assertEquals("1", DataAccessManager.getReferalCount(app));
		assertEquals(code, DataAccessManager.getReferalcode(app));
		// no profile yet: the main screen opens its profile step
		assertEquals("signup", main.getStringExtra("class"));

		// an expired session: the app's alert, whose OK opens Signin
		DataAccessManager.saveAuthToken(app, "expired");
		// Signin serves as both the callback and the context for a direct web call.
		Activity signin = Robolectric.buildActivity(Signin.class).setup().get();
		// With the stored token "expired", the call fails authentication.
		CommunicationHandler.getInstance((CommunicationHandler.CommunicationHandlerCallBack) signin, signin).callWsForGetChatArchive("getChatArchive");
		expect(R.string.A_AUTHENTICATION_FAIL);
		// OK on that alert starts Signin.
		TestHost.waitForStart(Signin.class, 5000);
	}

	@Test
	public void signinOfAUserWithAProfileStoresItAndLoadsTheChatArchive() throws Exception {
		TestHost.signUp(null);
		String body = "Hello " + TestHost.newNumber();
		// The new user chats with the seeded user's jid, so that user has a message in the
		// archive.
		ConnectToXmpp.getConnectToXmpp().createChat(app, "15550000901@xmpp-host.example");
		assertTrue(ConnectToXmpp.getConnectToXmpp().sendMessage(body));

		// the seeded user with a profile and a chat account (stubs/start registers it)
		Intent main = TestHost.signIn("15550000901", "Hanna#2024");
		// A user with a profile goes on as "signin", not to the profile step.
		assertEquals("signin", main.getStringExtra("class"));
		// The name is in the second column of the first slide-menu row.
		assertEquals("Hanna", DataAccessManager.getSlideMenuData().get(0).get(1));
		assertEquals("0", DataAccessManager.getShowPasscodeScreen(app));
		assertTrue(SmartApplication.isLoggedIn);
		// The message sent above is in the local messages, loaded from the archive at sign-in.
		assertTrue(DataAccessManager.getChatAllMessages().stream().anyMatch(m -> m.contains(body)));
	}

	/** Landing, with the intro images the splash stores on the first run. */
	Activity landing() {
		// Stores three intro image URLs, as the splash would.
		for (int i = 1; i <= 3; i++)
			DataAccessManager.insertintroImages("http://api.example/uploads/intro/720x1280/intro" + i + ".png");
		// The controller is kept for teardown, and its activity is returned.
		landings.add(Robolectric.buildActivity(Landing.class).setup());
		return landings.get(landings.size() - 1).get();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Waits for the alert with the app's message and presses its OK. */
	void expect(int message) throws Exception {
		String text = app.getString(message);
		// Waits up to 20 s for an alert showing exactly this message.
		assertTrue(text, TestHost.waitUntil(() -> text.equals(alert()), 20000));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Context context = dialog.getContext();
		// Unwraps context wrappers until it reaches an Activity or a context that is not a
		// wrapper.
		while (context instanceof ContextWrapper && !(context instanceof Activity))
			context = ((ContextWrapper) context).getBaseContext();
		assertTrue("shown on a screen, as Android requires", context instanceof Activity);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so the click's effects run before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the alert showing now, or null. */
	static String alert() {
		// Idles first so that an alert posted to the main looper is already showing.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null if no alert was ever shown or if the latest one was dismissed.
		return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
	}
}
