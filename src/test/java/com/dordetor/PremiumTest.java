/*
 * Exercises the premium rules end to end under Robolectric, driving real screens and checking the
 * stored preferences that DataAccessManager reads and writes through the application context.
 * Flows sign users up or in through TestHost, click through the screens, and check both the flags
 * and the backend's log file. Two tests replace the billing helper on a SubscribeInApp instance so
 * a purchase completes without Google Play. Two others are tables that seed preferences directly
 * and compare isPremium or the plan counters with expected values. The plans and backendLog
 * helpers are shared by several tests.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordetor.inapp.util.IabHelper;
import com.dordetor.inapp.util.IabResult;
import com.dordetor.inapp.util.Purchase;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Premium: the upgrade alert, the plans and the billing stand-in, isPremium's windows, the referral code. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

	/** The seeded user whose account is older than the trial (stubs/backend/seed.json). */
	static final String PAST_TRIAL = "15550000901", PAST_TRIAL_PASSWORD = "Hanna#2024";

	/**
	 * Single application context passed to every DataAccessManager call, so each save and get in a
	 * test works on the same preference store.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void userPastTheTrialGoesFromTheUpgradeAlertToThePlansAndStaysUnpaid() throws Exception {
		// Signs in as the older account and opens the main screen, so the subscription flags come
		// from that account.
		MainApplicationActivity main = TestHost.mainScreen(TestHost.signIn(PAST_TRIAL, PAST_TRIAL_PASSWORD));
		assertEquals("0", DataAccessManager.getSubscribe(app));
		assertFalse(SmartSuperActivity.isPremium());

		// A free user tapping this menu entry gets the premium-only alert instead of the feature;
		// its positive button leads to PremiumFeatures.
		main.findViewById(R.id.slidemenu_lin_iamfeelinglucky).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.only_for_premium), shadowOf(alert).getMessage().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Activity features = TestHost.waitForActivity(PremiumFeatures.class, 5000);
		features.findViewById(R.id.subscription_part_btn_premiumplan).performClick();
		SubscribeInApp plans = TestHost.waitForActivity(SubscribeInApp.class, 5000);
		// The trial is over: no trial counter, no special offer.
		assertEquals(View.GONE, plans.findViewById(R.id.subscription_rel_free).getVisibility());
		assertEquals(View.GONE, plans.findViewById(R.id.subscription_lin_specialoffer).getVisibility());

		plans.findViewById(R.id.subscription_btn_monthly).performClick();
		// The condition never holds, so this waits the full second for any asynchronous purchase
		// handling before checking that nothing was subscribed or sent to the backend.
		TestHost.waitUntil(() -> false, 1000);
		assertEquals("0", DataAccessManager.getSubscribe(app));
		assertFalse(SmartSuperActivity.isPremium());
		assertFalse(backendLog().contains("saveUserSubscription {\"username\":\"" + PAST_TRIAL));
	}

	@Test
	public void purchaseReportedByBillingIsSavedAndSubscribes() throws Exception {
		// A fresh account with no referral code; index 0 of the returned array is the mobile
		// number.
		String mobile = TestHost.signUp(null)[0];
		assertTrue(SmartSuperActivity.isPremium()); // a new account is within the trial
		SubscribeInApp plans = Robolectric.buildActivity(SubscribeInApp.class).setup().get();
		// Test code only: Google Play reports the purchase as bought and consumed.
		plans.mHelper = new IabHelper(plans, "") {
			@Override
			public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
					OnIabPurchaseFinishedListener listener, String extraData) {
				// nanoTime gives each call a new order id; the JSON carries the same order id and
				// the requested sku as productId.
				String order = "GPA." + System.nanoTime();
				String json = "{\"orderId\":\"" + order + "\",\"productId\":\"" + sku + "\"}";
				// callConstructor builds the Purchase by reflection with sku, order id, purchase
				// time, developer payload and JSON, then hands it to the listener with an OK
				// result.
				listener.onIabPurchaseFinished(new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Success"),
						ReflectionHelpers.callConstructor(Purchase.class, ClassParameter.from(String.class, sku),
								ClassParameter.from(String.class, order), ClassParameter.from(long.class, System.currentTimeMillis()),
								ClassParameter.from(String.class, extraData), ClassParameter.from(String.class, json)));
			}

			@Override
			public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
				listener.onConsumeFinished(purchase, new IabResult(IabResult.BILLING_RESPONSE_RESULT_OK, "Consumed"));
			}
		};
		// The quarterly button should request the 3_month plan, which the backend log line checked
		// below names.
		plans.findViewById(R.id.subscription_btn_quarterly).performClick();
		// Polls up to ten seconds until the subscribe flag turns "1"; once subscribed, the trial
		// day count is expected to be reset to "0".
		assertTrue(TestHost.waitUntil(() -> "1".equals(DataAccessManager.getSubscribe(app)), 10000));
		assertEquals("0", DataAccessManager.getTrialDay(app));
		assertTrue(backendLog().contains("Subscription of " + mobile + ": 3_month"));
	}

	@Test
	public void isPremiumHasThreeTrialWindowsThenOnlyTheSubscription() throws Exception {
		Robolectric.buildActivity(ContactUs.class).create(); // isPremium reads through the context a screen sets
		// referal_count, is_refered, isTrialDay, isSubscribe -> premium
		String[][] cases = { { "3", "no", "364", "0", "true" }, { "3", "no", "365", "0", "false" }, { "3", "yes", "400", "1", "true" },
				{ "0", "yes", "89", "0", "true" }, { "0", "yes", "90", "0", "false" }, { "4", "yes", "100", "1", "true" },
				{ "0", "no", "29", "0", "true" }, { "2", "no", "30", "0", "false" }, { "0", "no", "31", "1", "true" } };
		// Each row overwrites all four flags before the check, and the joined row is the failure
		// message. The first three rows show the 365-day window with referral count 3 (364 true,
		// 365 false), the next three the 90-day window for a referred user (89 true, 90 false),
		// the last three the 30-day default (29 true, 30 false); rows with subscribe "1" stay
		// premium past every window.
		for (String[] c : cases) {
			DataAccessManager.saveReferalCount(app, c[0]);
			DataAccessManager.saveIsRefered(app, c[1]);
			DataAccessManager.saveTrialDay(app, c[2]);
			DataAccessManager.saveSubscribe(app, c[3]);
			assertEquals(String.join(",", c), Boolean.parseBoolean(c[4]), SmartSuperActivity.isPremium());
		}
	}

	@Test
	public void plansCountTrialDaysOrPremiumMonthsAndDaysLeft() throws Exception {
		// isSubscribe, is_refered, isTrialDay, rem_m, rem_d -> the two counter digits
		String[][] cases = { { "0", "no", "25", "0", "0", "0", "5" }, { "0", "no", "12", "0", "0", "1", "8" },
				{ "0", "no", "0", "0", "0", "3", "0" }, { "1", "no", "40", "11", "3", "1", "1" }, { "1", "no", "40", "3", "3", "0", "3" },
				{ "1", "no", "40", "0", "7", "0", "7" }, { "0", "yes", "20", "2", "10", "0", "2" } };
		// Unsubscribed and unreferred, the counter shows 30 minus the trial days as two digits (25
		// gives 05, 0 gives 30); otherwise it shows the months left when nonzero (11 gives 11, 2
		// gives 02) or else the days (7 gives 07).
		for (String[] c : cases) {
			SubscribeInApp plans = plans(c[0], c[1], c[2], c[3], c[4], "0");
			assertEquals(String.join(",", c), c[5] + c[6], text(plans, R.id.subscription_tv_counter1) + text(plans, R.id.subscription_tv_counter2));
			assertEquals(View.VISIBLE, plans.findViewById(R.id.subscription_lin_specialoffer).getVisibility());
		}
		// Thirty trial days with no subscription means the trial is over, so the free counter and
		// the special offer are hidden.
		SubscribeInApp trialOver = plans("0", "no", "30", "0", "0", "0");
		assertEquals(View.GONE, trialOver.findViewById(R.id.subscription_rel_free).getVisibility());
		assertEquals(View.GONE, trialOver.findViewById(R.id.subscription_lin_specialoffer).getVisibility());
		// Subscription type "1" on a subscribed account hides both the special offer and its
		// description.
		SubscribeInApp boughtBefore = plans("1", "no", "40", "5", "0", "1");
		assertEquals(View.GONE, boughtBefore.findViewById(R.id.subscription_lin_specialoffer).getVisibility());
		assertEquals(View.GONE, boughtBefore.findViewById(R.id.txtSpecialOfferDescription).getVisibility());
	}

	@Test
	public void referralCodeIsSharedAndCountsTheUsersWhoSignUpWithIt() throws Exception {
		String[] referrer = TestHost.signUp(null);
		String code = DataAccessManager.getReferalcode(app);
		assertEquals("0", DataAccessManager.getReferalCount(app));
		// setup runs the activity through create, start and resume, so the referral code is
		// already shown.
		Activity referral = Robolectric.buildActivity(MyReferal.class).setup().get();
		assertEquals(code, text(referral, R.id.referal_tv_sub2));
		referral.findViewById(R.id.myreferal_share).performClick();
		// The share button starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND carrying the
		// code in its text.
		Intent chooser = shadowOf(referral).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));

		// After this sign-up the stored flags belong to the friend, not the referrer.
		TestHost.signUp(code);
		assertEquals("yes", DataAccessManager.getIsRefered(app)); // the friend gets the 90-day window
		assertEquals("3", DataAccessManager.getRemainingPremiumMonths(app)); // 90 days left
		TestHost.signUp(code);
		// Signing back in as the referrer reloads its count, which the two sign-ups with its code
		// should have raised to 2.
		TestHost.signIn(referrer[0], referrer[1]);
		assertEquals("2", DataAccessManager.getReferalCount(app));
	}

	/**
	 * Saves every flag the plans screen reads, then builds a new SubscribeInApp so its setup reads
	 * them. The referral count is always reset to "0", so the 365-day window never applies here.
	 */
	SubscribeInApp plans(String subscribed, String refered, String trialDays, String months, String days, String type) {
		DataAccessManager.saveSubscribe(app, subscribed);
		DataAccessManager.saveReferalCount(app, "0");
		DataAccessManager.saveIsRefered(app, refered);
		DataAccessManager.saveTrialDay(app, trialDays);
		DataAccessManager.saveRemainingPremiumMonths(app, months);
		DataAccessManager.saveRemainingPremiumDays(app, days);
		DataAccessManager.saveSubscriptionType(app, type);
		return Robolectric.buildActivity(SubscribeInApp.class).setup().get();
	}

	/**
	 * Assumes the view with this id is a TextView; any other view type throws ClassCastException.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the backend log relative to the working directory with the platform default charset; a
	 * missing file makes readAllBytes throw.
	 */
	static String backendLog() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/backend/target/backend.log")));
	}
}
