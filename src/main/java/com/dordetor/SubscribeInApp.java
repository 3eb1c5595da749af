/*
 * Runs the subscription screen's in-app purchase flow and shows the trial or premium countdown.
 * onCreate binds the views, starts the billing helper and fills the two counter digits from values
 * held by DataAccessManager. A tap on a plan button calls callPurchase, and the purchase listener
 * records a duration label in subscribe_For and consumes the purchase. The consume listener then
 * reports it as saveUserSubscription, and successCBwithMethod stores the returned trial days and
 * subscription flag. The listeners check whether mHelper is null because onDestroy disposes it and
 * sets it to null while asynchronous callbacks may still arrive.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordetor.customComponents.TextViewMuseo500;
import com.dordetor.inapp.util.IabHelper;
import com.dordetor.inapp.util.IabResult;
import com.dordetor.inapp.util.Inventory;
import com.dordetor.inapp.util.Purchase;
import com.dordetor.reusables.SmartSuperSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Activity for handling in app purchases
 */
public class SubscribeInApp extends SmartSuperSuperActivity implements CommunicationHandler.CommunicationHandlerCallBack,
		View.OnClickListener {

	/**
	 * Created in initComponent and set to null in onDestroy; every billing callback and
	 * onActivityResult treat null as "screen destroyed" and return.
	 */
	IabHelper mHelper;
	/**
	 * Product ids chosen by onClick for callPurchase and matched again in
	 * mPurchaseFinishedListener to pick the subscribe_For label sent to the server.
	 */
	String SKU_SPECIAL = "chili69_special";		// Special subscription
	String SKU_MONTH = "chili69_month"; 		// One Month Subscription
	String SKU_3MONTH = "chili69_3month"; 		// Three months subscription
	String SKU_6MONTH = "chili69_6month"; 		// Six months subscription
	private static final int ReferralCount = 0;
	String SKU_12MONTH_AFTER = "chili69_12month_after_subscription"; // 1 yearly
																		// subscription
	static final int RC_REQUEST = 10001; // (arbitrary) request code for the
											// purchase flow
	TextView tvMyAccount;
	/**
	 * Plan buttons whose ids onClick maps to SKUs; linSpecialOfferMain is the container hidden for
	 * subscription type "1" or an expired trial.
	 */
	LinearLayout linYearlySub, linHalfYearlySub, linQuarterlySub,
			linMonthlySub, linSpecialOfferSub,linSpecialOfferMain;
	RelativeLayout relFreePremiumSub;
	/**
	 * Two single-digit counter views: the first holds the tens digit, the second the units digit
	 * plus a days or months background.
	 */
	TextView tvTrialDays1, tvTrialDays2;
	ImageView iv_back,imgSpecialOfferDivider;
	boolean mIsPremium = false;
	TextViewMuseo500 txtSpecialOfferDescription;
	/**
	 * Set by the purchase listener before consumeAsync and read later in the consume listener, so
	 * a purchase's label must be set before its consume completes.
	 */
	String subscribe_For = "";
	/**
	 * Passed to IabHelper at construction in initComponent.
	 */
	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Holds the details of an in-app product
	 */
	public class SkuItemDetail {

		String sku;
		String title;
		public String getSku() {
			return sku;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		String description;
		String price;

	}

	ArrayList<SkuItemDetail> skuList = new ArrayList<SkuItemDetail>();

	/**
	 * Listener that's called when we finish querying the items and
	 * subscriptions we own
	 */

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {

		// Only logs the outcome; the inventory is not read, so owned items do not change the
		// screen.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				System.out.println("AAAA Failed to query inventory: " + result);
				return;
			} else {
				System.out.println("AAAA Query inventory was successful. ");

			}
		}
	};

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		// The payload is read but not compared, so this returns true for every purchase.
		p.getDeveloperPayload();
		return true;
	}

	/**
	 * Show the alert dialog which have error description
	 * 
	 * @param message
	 */
	void complain(String message) {

		alert("Error: " + message);
	}

	/**
	 * Show the alert dialog
	 * 
	 * @param message
	 */
	void alert(String message) {
		// The neutral button has a null listener, so tapping it only dismisses the dialog.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton(
				DataAccessManager
						.getLocalizedLang(DataAccessManager.getLocalizedLang(getString(R.string.ok))),
				null);

		Log.d("", "Showing alert dialog: " + message);
		bld.create().show();
	}

	/**
	 * Receive callback when a purchase flow on google play finishes
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		// A failed or cancelled purchase returns with no message. A SKU matching none of the five
		// ids is neither labelled nor consumed.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.i("", "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isFailure()) {
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d("", "Purchase successful.");

			// Each branch consumes the purchase so the same product can be bought again. The
			// thank-you alert is shown at once, before the consume result or the server report
			// arrives.
			if (purchase.getSku().equals(SKU_MONTH)) {
				subscribe_For = "1_month";
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				Log.d("", "Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for 1 month subscription !");
			} else if (purchase.getSku().equals(SKU_3MONTH)) {
				subscribe_For = "3_month";
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				alert("Thank you for 3 months subscription !");
			} else if (purchase.getSku().equals(SKU_6MONTH)) {
				subscribe_For = "6_month";
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				alert("Thank you for 6 months subscription !");
			} else if (purchase.getSku().equals(SKU_12MONTH_AFTER)) {
				subscribe_For = "12_month";
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				alert("Thank you for 12 months subscription !");
			} else if (purchase.getSku().equals(SKU_SPECIAL)) {
				subscribe_For = "12_month_special";
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				alert("Thank you for 12 months special subscription !");
			}
		}
	};
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// Reached only after consumeAsync. subscribe_For still holds the label set by the purchase
		// listener.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d("", "Consumption finished. Purchase: " + purchase
					+ ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;
			// On success, sends the order id, purchase time in text form, duration label and raw
			// purchase JSON to the server. The response arrives in successCBwithMethod under the
			// method name saveUserSubscription.
			if (result.isSuccess()) {
				Log.d("", "Consumption successful. Provisioning.");

				// report the consumed purchase to the server
				CommunicationHandler.getInstance(SubscribeInApp.this,
						SubscribeInApp.this)
						.callWsForAddInAppOrder("saveUserSubscription",
								purchase.getOrderId(),
								purchase.getPurchaseTime() + "", subscribe_For,
								purchase.getOriginalJson()).showProgress();

			} else {
				complain("Error while consuming: " + result);
			}
			Log.d("", "End consumption flow.");
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: initComponent binds the views that prepareView fills and
		// setOnActionListener attaches listeners to.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subscribeinapp);
		initComponent();
		prepareView();
		setOnActionListener();

	}

	/**
	 * This function defines the components and variables
	 */
	private void initComponent() {

		// initialize variables
		linYearlySub = (LinearLayout) findViewById(R.id.subscription_btn_yearly);
		linHalfYearlySub = (LinearLayout) findViewById(R.id.subscription_btn_halfyearly);
		linQuarterlySub = (LinearLayout) findViewById(R.id.subscription_btn_quarterly);
		linMonthlySub = (LinearLayout) findViewById(R.id.subscription_btn_monthly);
		linSpecialOfferSub = (LinearLayout) findViewById(R.id.subscription_btn_specialoffer);
		relFreePremiumSub = (RelativeLayout) findViewById(R.id.subscription_rel_free);
		linSpecialOfferMain = (LinearLayout) findViewById(R.id.subscription_lin_specialoffer);

		tvTrialDays1 = (TextView) findViewById(R.id.subscription_tv_counter1);
		tvTrialDays2 = (TextView) findViewById(R.id.subscription_tv_counter2);
		tvMyAccount = (TextView) findViewById(R.id.heading);
		iv_back = (ImageView) findViewById(R.id.iv_back);

		// Setup is asynchronous. The inventory query starts only from the setup callback, after
		// the helper reports success.
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		txtSpecialOfferDescription = (TextViewMuseo500) findViewById(R.id.txtSpecialOfferDescription);
		imgSpecialOfferDivider = (ImageView) findViewById(R.id.imgSpecialOfferDivider);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {

				if (!result.isSuccess()) {
					System.out.println("AAAA Problem setting up In-app Billing: "
							+ result);
				} else {
					System.out.println("AAAA Set up In-app Billing Success: "
							+ result);

					// Exceptions from starting the query are printed and dropped, so the screen
					// stays usable without inventory data.
					try {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					} catch (IllegalStateException ex) {
						ex.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		tvMyAccount.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		// A stored subscription type of "1" hides the special offer container, its divider and its
		// description; any other value shows them.
		if (DataAccessManager.getSubscriptionType(this).equals("1")) {
			linSpecialOfferMain.setVisibility(View.GONE);
			imgSpecialOfferDivider.setVisibility(View.GONE);
			txtSpecialOfferDescription.setVisibility(View.GONE);
		} else {
			linSpecialOfferMain.setVisibility(View.VISIBLE);
			imgSpecialOfferDivider.setVisibility(View.VISIBLE);
			txtSpecialOfferDescription.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * This function defines the prepareing view
	 */
	private void prepareView() {
		// A non-numeric stored value makes parseInt throw, and the rest of the counter setup is
		// skipped with the layout defaults left in place.
		try {
			String days = DataAccessManager.getTrialDay(getApplicationContext());
			String deviceLang = Locale.getDefault().getLanguage();
			System.out.println("AAAA ===" + days);
			int day = Integer.parseInt(days);
			// Trial length is taken as 30 days, e.g. trial day 25 gives 5 remaining and trial day
			// 8 gives 22.
			int remainingDay = 30 - day;
			
			System.out.println("Remaining days ==> " + remainingDay);
			
			int remainingPremiumDays = Integer.parseInt(DataAccessManager
					.getRemainingPremiumDays(SubscribeInApp.this));
			int remainingPremiumMonths = Integer.parseInt(DataAccessManager
					.getRemainingPremiumMonths(SubscribeInApp.this));
			Log.e("Remaining Premium Month ==>", "" + remainingPremiumMonths);
			Log.e("Remaining Premium Days ==>", "" + remainingPremiumDays);

			int subscription = Integer.parseInt(DataAccessManager
					.getSubscribe(SubscribeInApp.this));

			Log.e("subscription ==>", "" + subscription);

			// A subscriber, a user with exactly 3 referrals, or a referred user sees the premium
			// countdown; everyone else sees the trial countdown.
			if (subscription != 0) {
				checkPrimiumDayAndMonth();
				
				Log.e("subscription ==>", "" + subscription);
			} else {
				int referalCount = Integer.parseInt(DataAccessManager
						.getReferalCount(SubscribeInApp.this));
				String isRefered = DataAccessManager
						.getIsRefered(SubscribeInApp.this);
				if (referalCount == 3) {

					checkPrimiumDayAndMonth();
				} else if (isRefered.equals("yes")) {

					checkPrimiumDayAndMonth();
					Log.e("isRefered ==>", "" + isRefered);
				} else {
					// An expired trial hides both the free premium row and the special offer
					// container.
					if (remainingDay <= 0) {
						relFreePremiumSub.setVisibility(View.GONE);
						linSpecialOfferMain.setVisibility(View.GONE);	
					}

					// Splits the remaining days into two digits, e.g. 5 shows "0" and "5" and 22
					// shows "2" and "2". Values above 30 leave the digits unchanged.
					if (remainingDay > 0 && remainingDay < 10) {
						tvTrialDays1.setText(0 + "");
						tvTrialDays2.setText("" + remainingDay);
					} else if (remainingDay >= 10 && remainingDay <= 30) {
						String rDay = "" + remainingDay;
						Log.e("rDay ==>", "" + rDay);
						tvTrialDays1.setText("" + rDay.charAt(0));
						tvTrialDays2.setText("" + rDay.charAt(1));
					}
					// A Spanish device language selects the Spanish "days" background; any other
					// language uses the default one.
					if( deviceLang.equalsIgnoreCase("es")){
						tvTrialDays2.setBackground(getResources().getDrawable(
								R.drawable.days_es));	
					}else{
						
						tvTrialDays2.setBackground(getResources().getDrawable(
								R.drawable.days));
					}
					

				}

			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the remaining premium days or months in the counter views
	 */
	private void checkPrimiumDayAndMonth() {
		// Parses the same stored values as prepareView. A parse failure here propagates to
		// prepareView's catch.
		String days = DataAccessManager.getTrialDay(getApplicationContext());
		String deviceLang = Locale.getDefault().getLanguage();
		System.out.println("AAAA ===" + days);
		int day = Integer.parseInt(days);
		int remainingDay = 30 - day;
		System.out.println("Remaining days ==> " + remainingDay);
		int remainingPremiumDays = Integer.parseInt(DataAccessManager
				.getRemainingPremiumDays(SubscribeInApp.this));
		int remainingPremiumMonths = Integer.parseInt(DataAccessManager
				.getRemainingPremiumMonths(SubscribeInApp.this));
		DataAccessManager
				.getIsRefered(SubscribeInApp.this);
		Log.e("Remaining Premium Month ==>", "" + remainingPremiumMonths);
		Log.e("Remaining Premium Days ==>", "" + remainingPremiumDays);

		int subscription = Integer.parseInt(DataAccessManager
				.getSubscribe(SubscribeInApp.this));

		Log.e("subscription ==>", "" + subscription);
		// With zero months left the counter shows days, otherwise months. Only 1 to 12 are shown:
		// 7 gives "0","7" and 11 gives "1","1"; 0 or above 12 leaves the digits as they were.
		if (remainingPremiumMonths == 0) {
			if (remainingPremiumDays > 0 && remainingPremiumDays < 10) {

				tvTrialDays1.setText(0 + "");

				tvTrialDays2.setText(String.valueOf(remainingPremiumDays));

			} else if (remainingPremiumDays >= 10 && remainingPremiumDays <= 12) {
				String remainDayString = String
						.valueOf(remainingPremiumDays);

				System.out.println("Remaining Premium Day String ==>"
						+ remainDayString);
				
				tvTrialDays1.setText(""
						+ remainDayString
								.charAt(0));
				
				tvTrialDays2.setText(""
						+ remainDayString
								.charAt(1));
				
			}
			// Only the background changes between branches: a days background here, a months
			// background below, each with a Spanish variant.
			if( deviceLang.equalsIgnoreCase("es")){
				tvTrialDays2.setBackground(getResources().getDrawable(
						R.drawable.days_es));	
			}else{
				
				tvTrialDays2.setBackground(getResources().getDrawable(
						R.drawable.days));
			}
		} else {

			if (remainingPremiumMonths > 0 && remainingPremiumMonths < 10) {

				tvTrialDays1.setText(0 + "");

				tvTrialDays2.setText(String.valueOf(remainingPremiumMonths));

			} else if (remainingPremiumMonths >= 10
					&& remainingPremiumMonths <= 12) {
				String remainMonthString = String
						.valueOf(remainingPremiumMonths);

				System.out.println("Remaining Premium Month String ==>"
						+ remainMonthString);

				tvTrialDays1.setText(""
						+ remainMonthString
								.charAt(0));

				tvTrialDays2.setText(""
						+ remainMonthString
								.charAt(1));

			}
			if( deviceLang.equalsIgnoreCase("es")){
				tvTrialDays2.setBackground(getResources().getDrawable(
						R.drawable.month_es));	
			}else{
				
				tvTrialDays2.setBackground(getResources().getDrawable(
						R.drawable.month_remaining));
			}

		}
	
	}

	/**
	 * This function defines the set action listener
	 */
	private void setOnActionListener() {
		// Every plan button routes to this activity's onClick, which picks the SKU by view id.
		linHalfYearlySub.setOnClickListener(this);
		linMonthlySub.setOnClickListener(this);
		linSpecialOfferSub.setOnClickListener(this);
		linYearlySub.setOnClickListener(this);
		linQuarterlySub.setOnClickListener(this);

	}

	/**
	 * Passes activity results on to the in app billing helper
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			System.out.println("AAAA in onActivityResult InAPp");
			{
				Log.d("", "onActivityResult(" + requestCode + "," + resultCode
						+ "," + data);
				// After onDestroy the helper is gone, and the result is not passed to super
				// either.
				if (mHelper == null)
					return;

				// Pass on the activity result to the helper for handling
				if (!mHelper.handleActivityResult(requestCode, resultCode,
						data)) {
					// not handled, so handle it ourselves (here's where you'd
					// perform any handling of activity results not related to
					// in-app
					// billing...
					super.onActivityResult(requestCode, resultCode, data);
				} else {
					Log.d("", "onActivityResult handled by IABUtil.");
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when activity terminated to dispose google in app billing helper
	 */
	public void onDestroy() {
		// Disposing first and then clearing the field makes the pending billing callbacks return
		// early.
		super.onDestroy();

		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}

	@Override
	public void onBackPressed() {

		// Finishes the activity on back press.
		super.onBackPressed();
		finish();

	}

	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			System.out.println("AAAA   :    " + mResponse );
			// Only saveUserSubscription responses are handled. A success status stores the
			// server's trial_days and subscription values, which prepareView reads the next time
			// the screen is created.
			if (mMethod.equalsIgnoreCase("saveUserSubscription")) {
				try {
					JSONObject jsonObject = new JSONObject(mResponse);
					if (jsonObject.getString("status").equalsIgnoreCase(
							"success")) {
						DataAccessManager.saveTrialDay(this,jsonObject.getString("trial_days"));
						DataAccessManager.saveSubscribe(this,jsonObject.getString("subscription"));
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}

	@Override
	public void failureCBwithMethod(String mMethod, String mError) {

	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	@Override
	public void onClick(View view) {
		// Each plan button id maps to one SKU: yearly, half-yearly, quarterly, monthly and special
		// offer.
		if (view.getId() == R.id.subscription_btn_yearly) {
			callPurchase(SKU_12MONTH_AFTER);
		}else if (view.getId() == R.id.subscription_btn_halfyearly) {
			callPurchase(SKU_6MONTH);
		}else if (view.getId() == R.id.subscription_btn_quarterly) {
			callPurchase(SKU_3MONTH);
		}else  if (view.getId() == R.id.subscription_btn_monthly) {
			callPurchase(SKU_MONTH);
		}else if (view.getId() == R.id.subscription_btn_specialoffer) {
			callPurchase(SKU_SPECIAL);
		}
	}

	
	public void callPurchase(final String sku_Id) {

		
		if (mHelper != null) {
			// Clears the helper's in-progress async flag so a new purchase can start even if an
			// earlier operation never finished.
			mHelper.flagEndAsync();
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Launched with the "inapp" item type and an empty developer payload. The result
				// returns through onActivityResult with RC_REQUEST and then reaches
				// mPurchaseFinishedListener.
				mHelper.launchPurchaseFlow(SubscribeInApp.this, sku_Id,
						"inapp", RC_REQUEST,
						mPurchaseFinishedListener, "");

			}
		});
	}
}
