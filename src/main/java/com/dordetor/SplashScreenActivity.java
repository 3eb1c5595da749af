/*
 * Runs the launch screen: it seeds local lookup tables when needed, downloads intro image links,
 * then downloads and stores translated labels, and exits through a dialog when the network is
 * unavailable. Control starts in onCreate and goes to initComponents. If the stored country list
 * is empty, a background task fills the country and state tables and then requests the intro
 * images; otherwise it goes straight to callForLangData. Replies arrive through
 * successCBwithMethod, keyed by the method name sent with each request: "getIntroImage" leads to
 * callForLangData, and "sendTranslation" leads to insertLanguageData. The progress dialog, the
 * requested image size and TimeStampUpdate are shared across these steps.
 */
package com.dordetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordetor.reusables.SmartSuperActivity;
import com.crashlytics.android.Crashlytics;
import com.instabug.library.Instabug;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;
import com.norratec.webservice.NetworkReachability;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class SplashScreenActivity.
 */
public class SplashScreenActivity extends SmartSuperActivity implements
		CommunicationHandler.CommunicationHandlerCallBack {

	/** The iv splash. */
	ImageView ivSplash;
	
	/** The progress. */
	ProgressDialog progress;
	
	/** The width. */
	String width = "", height = "";
	
	/** The web view. */
	WebView webView;
	
	/**
	 * Timestamp sent with the label request. It starts at "0" and is replaced only when the stored
	 * language row matches the device language. insertLanguageData reads it to choose between
	 * inserting every key and updating existing keys.
	 */
	String TimeStampUpdate = "0";
	/**
	 * Landing text views. initComponents fills them once, and LangInserter.onPostExecute refills
	 * them from the stored labels after a label download.
	 */
	TextView tvStringOne, tvStringTwo;
	/**
	 * Fallback text for the first landing line, shown when getLocalizedLang hands back the
	 * resource string unchanged.
	 */
	String strOne = "Spice up your life";
	/**
	 * Fallback text for the second landing line, under the same rule as strOne.
	 */
	String strTwo = "discreetly with Pepperly";

	/**
	 * Starts crash reporting, resets the stored gallery flag, inflates the layout and hands off to
	 * initComponents. An exception thrown by setup is caught and printed, and the activity is not
	 * finished.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Crash reporting is started before the try block, so it is already running while the
		// layout and components are built.
		Crashlytics.start(this);
		try {

			// Writes the string "false" for the gallery-opening flag on every launch of this
			// screen, whatever value was stored before.
			DataAccessManager.saveIsOpeningGallery(getApplicationContext(),
					"false");
			// The layout must be set before initComponents, because every findViewById call there
			// needs the inflated views.
			setContentView(R.layout.splash);
			initComponents();

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Only delegates to the superclass. All startup work happens once, in onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Inits the components.
	 */
	private void initComponents() {
		// Must run first, because the width and height it sets are sent with the intro image
		// request made later from the background task's onPostExecute.
		getDensityName();

		tvStringOne = (TextView) findViewById(R.id.landingstringone);
		tvStringTwo = (TextView) findViewById(R.id.landingstringtwo);
		// The lookup returns a string that is compared with the resource string itself. An equal
		// result is treated as "no translation stored" and strOne is shown; any other result is
		// shown as the translated text.
		if (DataAccessManager.getLocalizedLang(getString(R.string.landingstringone))
				.equals(getString(R.string.landingstringone)))
			tvStringOne.setText(strOne);
		else
			tvStringOne.setText(DataAccessManager.getLocalizedLang(getString(R.string.landingstringone)));
		
		// Same fallback rule as the first line, using strTwo.
		if (DataAccessManager.getLocalizedLang(getString(R.string.landingstringtwo)).equals(getString(R.string.landingstringtwo)))
			tvStringTwo.setText(strTwo);
		else
			tvStringTwo.setText(DataAccessManager.getLocalizedLang(getString(R.string.landingstringtwo)));
		
		
		// The processing dialog follows the same translation test as the text views, except that
		// its fallback is the resource strings themselves rather than hard-coded text.
		progress = new ProgressDialog(this);
		if (DataAccessManager.getLocalizedLang(
				getResources().getString(R.string.processing)).equals(
						getResources().getString(R.string.processing))) {
			progress.setTitle(getResources().getString(R.string.processing));
			progress.setMessage(getResources().getString(R.string.pleasewait));

		} else {
			progress.setTitle(DataAccessManager.getLocalizedLang(getResources()
					.getString(R.string.processing)));
			progress.setMessage(DataAccessManager.getLocalizedLang(getResources()
					.getString(R.string.pleasewait)));
		}
		// Neither cancelable nor determinate, so the user cannot close it while tables are filled
		// or a request is pending. Only the code paths that call dismiss remove it.
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		ivSplash = (ImageView) findViewById(R.id.splash_iv);
		// Tapping the splash image moves on to Landing. The login type is saved as "normal" first,
		// and the splash is finished so Back does not return to it.
		ivSplash.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent mIntent = new Intent(SplashScreenActivity.this,
						Landing.class);
				DataAccessManager.saveLoginType(SplashScreenActivity.this,
						"normal");
				startActivity(mIntent);
				finish();
				// Called after startActivity and finish so the fade animations replace the default
				// transition for this switch.
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		// The network check picks between the startup requests and the no-internet dialog. No
		// request is attempted offline.
		if (NetworkReachability.isNetworkAvailable()) {
			// Only the country table's emptiness is tested here. The state table is filled
			// alongside it but is never checked on its own.
			if (DataAccessManager.getCountryListData(SplashScreenActivity.this)
					.isEmpty()) {

				// First run: fill the country and state tables, then fetch the intro images
				new AsyncTask<Void, Void, Void>() {

					// Runs on the UI thread before doInBackground, so the dialog is visible for
					// the whole time the tables are filled.
					protected void onPreExecute() {
						progress.show();

					};

					// Runs off the main thread, because the country and state loaders issue
					// several hundred inserts one after another.
					@Override
					protected Void doInBackground(Void... arg0) {
						// Countries are inserted before states. Neither loader checks for existing
						// rows, so this path relies on the emptiness test above.
						loadCountry();
						loadUSState();
						return null;
					}

					// Back on the UI thread. The progress dialog stays up, and the image request
					// sends the density-based width and height. Its reply comes back through
					// successCBwithMethod under "getIntroImage".
					protected void onPostExecute(Void result) {
						super.onPostExecute(result);
						CommunicationHandler.getInstance(
								SplashScreenActivity.this,
								getApplicationContext())
								.callWsForGetLandingImage("getIntroImage",
										width, height);

					};

				}.execute();

			} else {
				// Tables already exist, so no intro image request is made and the label request
				// starts at once.
				callForLangData();
			}

		} else {
			// Offline: shows the blocking dialog, whose only button ends the process.
			killProcess();
		}

	}

	/**
	 * Picks the intro image size for the screen density.
	 */
	private void getDensityName() {

		// Density is the display scale factor. Examples: 3.5 gives 1080x1920, 2.625 gives
		// 720x1280, and 1.5 gives 480x800. Anything below 1.5, such as 1.0, falls to the last
		// branch and also gets 720x1280.
		float density = getResources().getDisplayMetrics().density;

		if (density >= 3.0) {
			// Sizes are kept as strings because they are passed unchanged as request parameters.
			width = "1080";
			height = "1920";
		} else if (density >= 2.0) {
			width = "720";
			height = "1280";
		} else if (density >= 1.5) {
			width = "480";
			height = "800";
		} else {
			width = "720";
			height = "1280";
		}
	}

	/**
	 * Dispatches replies on the method name, ignoring case. A null response dismisses the dialog
	 * and finishes the activity, and a method name other than the two handled here is ignored.
	 */
	@Override
	public void successCBwithMethod(String mMethod, String mResponse) {
		if (mResponse != null) {
			if (mMethod.equalsIgnoreCase("getIntroImage")) {
				try {
					// The reply must be a JSON object whose "status" equals "success", ignoring
					// case. A missing key or malformed text throws and goes to the catch below.
					JSONObject mObject = new JSONObject(mResponse);
					if (mObject.getString("status").equalsIgnoreCase("success")) {

						// The raw reply text is sent to Instabug's log.
						Instabug.getInstance().log(mResponse);
						// Old intro rows are deleted before the array is read. A "success" reply
						// without a "response" array therefore leaves the table empty and ends in
						// the catch.
						DataAccessManager.deleteIntroData();
						JSONArray imageArray = mObject.getJSONArray("response");
						for (int i = 0; i < imageArray.length(); i++) {
							// Each entry's "image" value is appended to a fixed base address and
							// stored, in array order. An entry without "image" throws, and the
							// rows already inserted stay in the table.
							DataAccessManager
									.insertintroImages("http://mobiapi.pepperly.example/"
											+ imageArray.getJSONObject(i)
													.getString("image"));

						}

						// The dialog is dismissed on both status outcomes. callForLangData shows
						// it again for the label request.
						progress.dismiss();

					} else {
						progress.dismiss();
					}
				} catch (Exception e) {
					// A parse failure finishes the activity. The label request below is still
					// issued afterwards.
					progress.dismiss();
					finish();
				}

				// Runs after every "getIntroImage" reply, whether it succeeded, failed or threw,
				// so labels are always requested once the images are handled.
				callForLangData();
			} else if (mMethod.equalsIgnoreCase("sendTranslation")) {
				try {
					// A "success" status hands the whole object to insertLanguageData, which
					// dismisses the dialog when it is done. Any other status or a parse error
					// dismisses the dialog and finishes.
					JSONObject jsonObject = new JSONObject(mResponse);
					if (jsonObject.getString("status").equalsIgnoreCase(
							"success")) {
						insertLanguageData(jsonObject);
					} else {

						if (progress != null)

						{
							progress.dismiss();
						}

						finish();
					}
				} catch (Exception e0) {
					if (progress != null)

					{
						progress.dismiss();
					}

					finish();
				}
			}
		} else {
			// A null response for any method takes this path.
			if (progress != null)

			{
				progress.dismiss();
			}

			finish();
		}
	}

	/**
	 * Builds and sends the label request. It reads the stored language row, where column 0 is the
	 * language code and column 1 is the timestamp, then decides between an update request and a
	 * full one.
	 */
	private void callForLangData() {
		// The long condition below guards against a null or empty result, a null first row and a
		// null language code before any comparison is made.
		List<List<String>>  langDetail= DataAccessManager.getCurrentLangDeatail();	 
		String deviceLang = Locale.getDefault().getLanguage();	
		if(langDetail!=null &&langDetail.size()>0&&langDetail.get(0)!=null&&langDetail.get(0).size()>0&&langDetail.get(0).get(0)!=null&&deviceLang!=null)
		{
			// Same language with a stored timestamp: only fetch updates; otherwise drop the stored labels
			if(deviceLang.equals(langDetail.get(0).get(0))&&langDetail.get(0).get(1)!=null&&!langDetail.get(0).get(1).equals(""))
			{
				// The stored timestamp replaces "0", which sends insertLanguageData down its
				// update branch when the reply arrives.
				TimeStampUpdate = langDetail.get(0).get(1);
			}else {
				// A different device language clears every stored label. TimeStampUpdate keeps its
				// value, which is "0" when the activity is fresh, so the reply is inserted key by
				// key without lookups.
				DataAccessManager.deleteLocalizedData();
			     System.out.println("language changed");
			}
		}
		// Only Spanish is sent as it is; every other device language is sent as "en". For example,
		// "fr" is sent as "en". The comparison above uses the device code before this mapping.
		if(!deviceLang.equalsIgnoreCase("es"))
			deviceLang="en";
		Instabug.getInstance().log("getlabel iso_code "+deviceLang+" timestamp "+TimeStampUpdate);
		// The "sendTranslation" tag comes back as mMethod in successCBwithMethod, which routes the
		// reply to insertLanguageData.
		CommunicationHandler.getInstance(SplashScreenActivity.this, SplashScreenActivity.this).CallWSForGetLabel("sendTranslation", deviceLang, TimeStampUpdate);
		// The dialog is shown after the request is issued. LangInserter.onPostExecute or one of
		// the failure paths dismisses it.
		if(progress!=null)
			progress.show();
		
	}

	/**
	 * Stores a label reply on a background task. The current-language row is replaced first, then
	 * each key in "response" is written, and the UI is refreshed on completion.
	 */
	private void insertLanguageData(final JSONObject jsonObject) {
		class LangInserter extends AsyncTask<Void, Void, Void> {
			@Override
			protected Void doInBackground(Void... voids) {
				try {
					// The old language row is deleted before the new one is inserted, so a single
					// row remains for callForLangData to read at the next launch.
					DataAccessManager.deleteCurrentLangDeatail();
					// "iso_code" and "current_time" are required. If either is missing, a
					// JSONException is thrown after the old row has already been deleted.
					final String iso_code = jsonObject.getString("iso_code");
					String timeStamp = jsonObject.getString("current_time");
					System.out.println("current lang update " + iso_code + " " + timeStamp);
					// This timestamp is the value the next callForLangData sends when the device
					// language has not changed.
					DataAccessManager.insertCurrentLangDeatail(iso_code,
							timeStamp);
					// isNull is true for both a missing key and a JSON null, so in either case no
					// labels are written.
					if (!jsonObject.isNull("response")) {
						JSONObject response = jsonObject
								.getJSONObject("response");
						// An empty object skips the loop and falls through to the final return.
						if (response.length() > 0) {
							Iterator<String> it = response.keys();
							String key;
							String message;
							while (it.hasNext()) {
								try {
									key = it.next();
									// getString returns the key's value as text. A JSONException
									// for one key is caught inside the loop, so only that key is
									// skipped and the rest are still written.
									message = response.getString(key);
									// A timestamp of "0" means this was a full fetch after the
									// stored labels were wiped, so every key is inserted without a
									// lookup. Any other value means a delta: a key already stored
									// is updated, and a key not stored yet is inserted.
									if (TimeStampUpdate.equals("0")) {
										DataAccessManager.insertLocalizedLang(iso_code, key, message);
										Log.i("keymessage1", key +"          "+message);
									}
									else {
										// The existence check uses only the key, not the language
										// code.
										if (!DataAccessManager.isLocalizedLangExist(key)) {
										DataAccessManager.insertLocalizedLang(iso_code, key, message);
										Log.i("keymessage2", key +"          "+message);
										}
										else {
										DataAccessManager.updateLocalizedLang(key, message);
										Log.i("keymessage3", key +"          "+message);
										}
									}
									
									
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							// Both return paths yield null, so onPostExecute runs in every case,
							// including the early exit.
							return null;
						}
					}	
				} catch (JSONException jsonException) {
					jsonException.printStackTrace();
					// On a JSON error the dialog is dismissed here, and onPostExecute dismisses it
					// again after this returns.
					progress.dismiss();
				}
				return null;
			}

			/**
			 * Runs on the UI thread. The landing lines are refreshed straight from the stored
			 * labels, without the strOne/strTwo fallback used in initComponents.
			 */
			@Override
			protected void onPostExecute(Void res) {
				super.onPostExecute(res);
				if (progress != null)

				{
					progress.dismiss();
				}
				tvStringOne.setText(DataAccessManager.getLocalizedLang(getString(R.string.landingstringone)));
				tvStringTwo.setText(DataAccessManager.getLocalizedLang(getString(R.string.landingstringtwo)));
			}

		}

		// A new task instance is created for each reply, because an AsyncTask can be executed only
		// once.
		new LangInserter().execute();
	}

	/**
	 * Any failed request, whatever the method or error, dismisses the dialog and shows the
	 * no-internet dialog that ends the process.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		progress.dismiss();
		killProcess();

	}

	/**
	 * Left empty, so cached responses have no effect on this screen.
	 */
	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	/**
	 * After the superclass finishes the activity, System.exit(0) ends the whole process, so Back
	 * from the splash quits the app.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.exit(0);
	}

	/**
	 * A dialog still showing when the activity is destroyed is dismissed here, so its window is
	 * not left attached to a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	/**
	 * Inserts 60 rows with ids 1 to 60, each with a name, a two-letter code and "US" as the parent
	 * country code. The list includes DC and several territories. No duplicate check is done here;
	 * the single caller runs it only when the country table is empty.
	 */
	public void loadUSState() {
		DataAccessManager.insertUSState(1, "Alabama", "AL", "US");
		DataAccessManager.insertUSState(2, "Alaska", "AK", "US");
		DataAccessManager.insertUSState(3, "American Samoa", "AS", "US");
		DataAccessManager.insertUSState(4, "Arizona", "AZ", "US");
		DataAccessManager.insertUSState(5, "Arkansas", "AR", "US");
		DataAccessManager.insertUSState(6, "California", "CA", "US");
		DataAccessManager.insertUSState(7, "Colorado", "CO", "US");
		DataAccessManager.insertUSState(8, "Connecticut", "CT", "US");
		DataAccessManager.insertUSState(9, "Delaware", "DE", "US");
		DataAccessManager.insertUSState(10, "District of Columbia", "DC", "US");
		DataAccessManager.insertUSState(11, "Florida", "FL", "US");
		DataAccessManager.insertUSState(12,
				"Federated States of Micronesia", "FM", "US");
		DataAccessManager.insertUSState(13, "Georgia", "GA", "US");
		DataAccessManager.insertUSState(14, "Guam", "GU", "US");
		DataAccessManager.insertUSState(15, "Hawaii", "HI", "US");
		DataAccessManager.insertUSState(16, "Idaho", "ID", "US");
		DataAccessManager.insertUSState(17, "Illinois", "IL", "US");
		DataAccessManager.insertUSState(18, "Indiana", "IN", "US");
		DataAccessManager.insertUSState(19, "Iowa", "IA", "US");
		DataAccessManager.insertUSState(20, "Kansas", "KS", "US");
		DataAccessManager.insertUSState(21, "Kentucky", "KY", "US");
		DataAccessManager.insertUSState(22, "Louisiana", "LA", "US");
		DataAccessManager.insertUSState(23, "Maine", "ME", "US");
		DataAccessManager.insertUSState(24, "Marshall Islands", "MH", "US");
		DataAccessManager.insertUSState(25, "Maryland", "MD", "US");
		DataAccessManager
				.insertUSState(26, "Massachusetts", "MA", "US");
		DataAccessManager.insertUSState(27, "Michigan", "MI", "US");
		DataAccessManager.insertUSState(28, "Minnesota", "MN", "US");
		DataAccessManager.insertUSState(29, "Mississippi", "MS", "US");
		DataAccessManager.insertUSState(30, "Missouri", "MO", "US");
		DataAccessManager.insertUSState(31, "Montana", "MT", "US");
		DataAccessManager.insertUSState(32, "Nebraska", "NE", "US");
		DataAccessManager.insertUSState(33, "Nevada", "NV", "US");
		DataAccessManager.insertUSState(34, "New Hampshire", "NH", "US");
		DataAccessManager.insertUSState(35, "New Jersey", "NJ", "US");
		DataAccessManager.insertUSState(36, "New Mexico", "NM", "US");
		DataAccessManager.insertUSState(37, "New York", "NY", "US");
		DataAccessManager.insertUSState(38, "North Carolina", "NC", "US");
		DataAccessManager.insertUSState(39, "North Dakota", "ND", "US");
		DataAccessManager.insertUSState(40,
				"Northern Mariana Islands", "MP", "US");
		DataAccessManager.insertUSState(41, "Ohio", "OH", "US");
		DataAccessManager.insertUSState(42, "Oklahoma", "OK", "US");
		DataAccessManager.insertUSState(43, "Oregon", "OR", "US");
		DataAccessManager.insertUSState(44, "Palau", "PW", "US");
		DataAccessManager.insertUSState(45, "Pennsylvania", "PA", "US");
		DataAccessManager.insertUSState(46, "Puerto Rico", "PR", "US");
		DataAccessManager.insertUSState(47, "Rhode Island", "RI", "US");
		DataAccessManager.insertUSState(48,
				"South Carolina", "SC", "US");
		DataAccessManager.insertUSState(49, "South Dakota", "SD", "US");
		DataAccessManager.insertUSState(50, "Tennessee", "TN", "US");
		DataAccessManager.insertUSState(51, "Texas", "TX", "US");
		DataAccessManager.insertUSState(52, "U.S. Minor Outlying Islands",
				"UM", "US");
		DataAccessManager.insertUSState(53, "Utah", "UT", "US");
		DataAccessManager.insertUSState(54, "Vermont", "VT", "US");
		DataAccessManager.insertUSState(55, "Virginia", "VA", "US");
		DataAccessManager.insertUSState(56,
				"Virgin Islands of the U.S.", "VI", "US");
		DataAccessManager.insertUSState(57, "Washington", "WA", "US");
		DataAccessManager.insertUSState(58,
				"West Virginia", "WV", "US");
		DataAccessManager.insertUSState(59, "Wisconsin", "WI", "US");
		DataAccessManager.insertUSState(60, "Wyoming", "WY", "US");
	}

	/**
	 * Inserts one row per country with these fields in order: id, two-letter code, short name,
	 * long name, three-letter code, numeric code as text, a status text, calling code and domain
	 * suffix. Numeric codes stay strings so leading zeros such as "004" are kept. Ids are given
	 * explicitly rather than generated.
	 */
	public void loadCountry() {
		DataAccessManager
				.insertCountryListData(
						1,
						"AF",
						"Afghanistan",
						"Islamic Republic of Afghanistan",
						"AFG",
						"004",
						"yes",
						"93",
						".af");
		// Long names may carry HTML entities such as &Aring; as literal text; they are passed
		// through unchanged.
		DataAccessManager.insertCountryListData(2, "AX", "Aland Islands",
				"&Aring;land Islands", "ALA", "248", "no", "358", ".ax");
		DataAccessManager.insertCountryListData(3, "AL", "Albania",
				"Republic of Albania", "ALB", "008", "yes", "355", ".al");
		DataAccessManager.insertCountryListData(4, "DZ", "Algeria",
				"People's Democratic Republic of Algeria", "DZA", "012",
				"yes", "213", ".dz");
		// Calling codes that share country code 1 are written with "1+" and the area code, as in
		// "1+684", and are stored as plain text.
		DataAccessManager.insertCountryListData(5, "AS", "American Samoa",
				"American Samoa", "ASM", "016", "no", "1+684", ".as");
		DataAccessManager.insertCountryListData(6, "AD", "Andorra",
				"Principality of Andorra", "AND", "020", "yes", "376", ".ad");
		DataAccessManager.insertCountryListData(7, "AO", "Angola",
				"Republic of Angola", "AGO", "024", "yes", "244", ".ao");
		DataAccessManager.insertCountryListData(8, "AI", "Anguilla",
				"Anguilla", "AIA", "660", "no", "1+264", ".ai");
		DataAccessManager.insertCountryListData(9, "AQ", "Antarctica",
				"Antarctica", "ATA", "010", "no", "672", ".aq");
		DataAccessManager.insertCountryListData(10, "AG", "Antigua and Barbuda",
				"Antigua and Barbuda", "ATG", "028", "yes", "1+268", ".ag");
		DataAccessManager.insertCountryListData(11, "AR", "Argentina",
				"Argentine Republic", "ARG", "032", "yes", "54", ".ar");
		DataAccessManager.insertCountryListData(12, "AM", "Armenia",
				"Republic of Armenia", "ARM", "051", "yes", "374", ".am");
		DataAccessManager.insertCountryListData(13, "AW", "Aruba", "Aruba",
				"ABW", "533", "no", "297", ".aw");
		DataAccessManager.insertCountryListData(14, "AU", "Australia",
				"Commonwealth of Australia", "AUS", "036", "yes", "61", ".au");
		DataAccessManager.insertCountryListData(15, "AT", "Austria",
				"Republic of Austria", "AUT", "040", "yes", "43", ".at");
		DataAccessManager.insertCountryListData(16, "AZ", "Azerbaijan",
				"Republic of Azerbaijan", "AZE", "031", "yes", "994", ".az");
		DataAccessManager.insertCountryListData(17, "BS", "Bahamas",
				"Commonwealth of The Bahamas", "BHS", "044", "yes", "1+242",
				".bs");
		DataAccessManager.insertCountryListData(18, "BH", "Bahrain",
				"Kingdom of Bahrain", "BHR", "048", "yes", "973", ".bh");
		DataAccessManager.insertCountryListData(19, "BD", "Bangladesh",
				"People's Republic of Bangladesh", "BGD", "050", "yes", "880",
				".bd");
		DataAccessManager.insertCountryListData(20, "BB", "Barbados",
				"Barbados", "BRB", "052", "yes", "1+246", ".bb");
		DataAccessManager.insertCountryListData(21, "BY", "Belarus",
				"Republic of Belarus", "BLR", "112", "yes", "375", ".by");
		DataAccessManager.insertCountryListData(22, "BE", "Belgium",
				"Kingdom of Belgium", "BEL", "056", "yes", "32", ".be");
		DataAccessManager.insertCountryListData(23, "BZ", "Belize", "Belize",
				"BLZ", "084", "yes", "501", ".bz");
		DataAccessManager.insertCountryListData(24, "BJ", "Benin",
				"Republic of Benin", "BEN", "204", "yes", "229", ".bj");
		DataAccessManager.insertCountryListData(25, "BM", "Bermuda",
				"Bermuda Islands", "BMU", "060", "no", "1+441", ".bm");
		DataAccessManager
				.insertCountryListData(26, "BT", "Bhutan", "Kingdom of Bhutan",
						"BTN", "064", "yes", "975", ".bt");
		DataAccessManager.insertCountryListData(27, "BO", "Bolivia",
				"Plurinational State of Bolivia", "BOL", "068", "yes", "591",
				".bo");
		DataAccessManager.insertCountryListData(29, "BA",
				"Bosnia and Herzegovina", "Bosnia and Herzegovina", "BIH",
				"070", "yes", "387", ".ba");
		DataAccessManager.insertCountryListData(30, "BW", "Botswana",
				"Republic of Botswana", "BWA", "072", "yes", "267", ".bw");
		DataAccessManager.insertCountryListData(31, "BV", "Bouvet Island",
				"Bouvet Island", "BVT", "074", "no", "47", ".bv");
		DataAccessManager.insertCountryListData(32, "BR", "Brazil",
				"Federative Republic of Brazil", "BRA", "076", "yes", "55",
				".br");
		DataAccessManager.insertCountryListData(33, "IO",
				"British Indian Ocean Territory",
				"British Indian Ocean Territory", "IOT", "086", "no", "246",
				".io");
		DataAccessManager.insertCountryListData(34, "BN", "Brunei",
				"Brunei Darussalam", "BRN", "096", "yes", "673", ".bn");
		DataAccessManager.insertCountryListData(35, "BG", "Bulgaria",
				"Republic of Bulgaria", "BGR", "100", "yes", "359", ".bg");
		DataAccessManager.insertCountryListData(36, "BF", "Burkina Faso",
				"Burkina Faso", "BFA", "854", "yes", "226", ".bf");
		DataAccessManager.insertCountryListData(37, "BI", "Burundi",
				"Republic of Burundi", "BDI", "108", "yes", "257", ".bi");
		DataAccessManager.insertCountryListData(38, "KH", "Cambodia",
				"Kingdom of Cambodia", "KHM", "116", "yes", "855", ".kh");
		DataAccessManager.insertCountryListData(39, "CM", "Cameroon",
				"Republic of Cameroon", "CMR", "120", "yes", "237", ".cm");
		DataAccessManager.insertCountryListData(40, "CA", "Canada", "Canada",
				"CAN", "124", "yes", "1", ".ca");
		DataAccessManager.insertCountryListData(41, "CV", "Cape Verde",
				"Republic of Cape Verde", "CPV", "132", "yes", "238", ".cv");
		DataAccessManager.insertCountryListData(42, "KY", "Cayman Islands",
				"The Cayman Islands", "CYM", "136", "no", "1+345", ".ky");
		DataAccessManager.insertCountryListData(43, "CF",
				"Central African Republic", "Central African Republic", "CAF",
				"140", "yes", "236", ".cf");
		DataAccessManager.insertCountryListData(44, "TD", "Chad",
				"Republic of Chad", "TCD", "148", "yes", "235", ".td");
		DataAccessManager.insertCountryListData(45, "CL", "Chile",
				"Republic of Chile", "CHL", "152", "yes", "56", ".cl");
		DataAccessManager.insertCountryListData(46, "CN", "China",
				"People's Republic of China", "CHN", "156", "yes", "86", ".cn");
		DataAccessManager.insertCountryListData(47, "CX", "Christmas Island",
				"Christmas Island", "CXR", "162", "no", "61", ".cx");
		DataAccessManager.insertCountryListData(48, "CC",
				"Cocos (Keeling) Islands", "Cocos (Keeling) Islands", "CCK",
				"166", "no", "61", ".cc");
		DataAccessManager.insertCountryListData(49, "CO", "Colombia",
				"Republic of Colombia", "COL", "170", "yes", "57", ".co");
		DataAccessManager.insertCountryListData(50, "KM", "Comoros",
				"Union of the Comoros", "COM", "174", "yes", "269", ".km");
		DataAccessManager.insertCountryListData(51, "CG", "Congo",
				"Republic of the Congo", "COG", "178", "yes", "242", ".cg");
		// The status field also takes values other than "yes" and "no", such as "some" here, and
		// is stored exactly as given.
		DataAccessManager.insertCountryListData(52, "CK", "Cook Islands",
				"Cook Islands", "COK", "184", "some", "682", ".ck");
		DataAccessManager.insertCountryListData(53, "CR", "Costa Rica",
				"Republic of Costa Rica", "CRI", "188", "yes", "506", ".cr");
		DataAccessManager.insertCountryListData(54, "CI",
				"Cote d'ivoire (Ivory Coast)",
				"Republic of C&ocirc;te D'Ivoire (Ivory Coast)", "CIV", "384",
				"yes", "225", ".ci");
		DataAccessManager.insertCountryListData(55, "HR", "Croatia",
				"Republic of Croatia", "HRV", "191", "yes", "385", ".hr");
		DataAccessManager.insertCountryListData(56, "CU", "Cuba",
				"Republic of Cuba", "CUB", "192", "yes", "53", ".cu");
		DataAccessManager.insertCountryListData(57, "CW", "Curacao",
				"Cura&ccedil;ao", "CUW", "531", "no", "599", ".cw");
		DataAccessManager.insertCountryListData(58, "CY", "Cyprus",
				"Republic of Cyprus", "CYP", "196", "yes", "357", ".cy");
		DataAccessManager.insertCountryListData(59, "CZ", "Czech Republic",
				"Czech Republic", "CZE", "203", "yes", "420", ".cz");
		DataAccessManager.insertCountryListData(60, "CD",
				"Democratic Republic of the Congo",
				"Democratic Republic of the Congo", "COD", "180", "yes", "243",
				".cd");
		DataAccessManager.insertCountryListData(61, "DK", "Denmark",
				"Kingdom of Denmark", "DNK", "208", "yes", "45", ".dk");
		DataAccessManager.insertCountryListData(62, "DJ", "Djibouti",
				"Republic of Djibouti", "DJI", "262", "yes", "253", ".dj");
		DataAccessManager.insertCountryListData(63, "DM", "Dominica",
				"Commonwealth of Dominica", "DMA", "212", "yes", "1+767",
				".dm");
		DataAccessManager.insertCountryListData(64, "DOR",
				"Dominican Republic", "Dominican Republic", "DOM", "214",
				"yes", "1+809", ".do");
		DataAccessManager.insertCountryListData(65, "EC", "Ecuador",
				"Republic of Ecuador", "ECU", "218", "yes", "593", ".ec");
		DataAccessManager.insertCountryListData(66, "EG", "Egypt",
				"Arab Republic of Egypt", "EGY", "818", "yes", "20", ".eg");
		DataAccessManager.insertCountryListData(67, "SV", "El Salvador",
				"Republic of El Salvador", "SLV", "222", "yes", "503", ".sv");
		DataAccessManager.insertCountryListData(68, "GQ", "Equatorial Guinea",
				"Republic of Equatorial Guinea", "GNQ", "226", "yes", "240",
				".gq");
		DataAccessManager.insertCountryListData(69, "ER", "Eritrea",
				"State of Eritrea", "ERI", "232", "yes", "291", ".er");
		DataAccessManager.insertCountryListData(70, "EE", "Estonia",
				"Republic of Estonia", "EST", "233", "yes", "372", ".ee");
		DataAccessManager.insertCountryListData(71, "ET", "Ethiopia",
				"Federal Democratic Republic of Ethiopia", "ETH", "231", "yes",
				"251", ".et");
		DataAccessManager.insertCountryListData(72, "FK",
				"Falkland Islands (Malvinas)",
				"The Falkland Islands (Malvinas)", "FLK", "238", "no", "500",
				".fk");
		DataAccessManager.insertCountryListData(73, "FO", "Faroe Islands",
				"The Faroe Islands", "FRO", "234", "no", "298", ".fo");
		DataAccessManager.insertCountryListData(74, "FJ", "Fiji",
				"Republic of Fiji", "FJI", "242", "yes", "679", ".fj");
		DataAccessManager.insertCountryListData(75, "FI", "Finland",
				"Republic of Finland", "FIN", "246", "yes", "358", ".fi");
		DataAccessManager.insertCountryListData(76, "FR", "France",
				"French Republic", "FRA", "250", "yes", "33", ".fr");
		DataAccessManager.insertCountryListData(77, "GF", "French Guiana",
				"French Guiana", "GUF", "254", "no", "594", ".gf");
		DataAccessManager.insertCountryListData(78, "PF", "French Polynesia",
				"French Polynesia", "PYF", "258", "no", "689", ".pf");
		DataAccessManager.insertCountryListData(79, "TF",
				"French Southern Territories", "French Southern Territories",
				"ATF", "260", "no", "33", ".tf");
		DataAccessManager.insertCountryListData(80, "GA", "Gabon",
				"Gabonese Republic", "GAB", "266", "yes", "241", ".ga");
		DataAccessManager.insertCountryListData(81, "GM", "Gambia",
				"Republic of The Gambia", "GMB", "270", "yes", "220", ".gm");
		DataAccessManager.insertCountryListData(82, "GE", "Georgia", "Georgia",
				"GEO", "268", "yes", "995", ".ge");
		DataAccessManager.insertCountryListData(83, "DE", "Germany",
				"Federal Republic of Germany", "DEU", "276", "yes", "49", ".de");
		DataAccessManager.insertCountryListData(84, "GH", "Ghana",
				"Republic of Ghana", "GHA", "288", "yes", "233", ".gh");
		DataAccessManager.insertCountryListData(85, "GI", "Gibraltar",
				"Gibraltar", "GIB", "292", "no", "350", ".gi");
		DataAccessManager.insertCountryListData(86, "GR", "Greece",
				"Hellenic Republic", "GRC", "300", "yes", "30", ".gr");
		DataAccessManager.insertCountryListData(87, "GL", "Greenland",
				"Greenland", "GRL", "304", "no", "299", ".gl");
		DataAccessManager.insertCountryListData(88, "GD", "Grenada",
				"Grenada", "GRD", "308", "yes", "1+473", ".gd");
		DataAccessManager.insertCountryListData(89, "GP", "Guadaloupe",
				"Guadeloupe", "GLP", "312", "no", "590", ".gp");
		DataAccessManager.insertCountryListData(90, "GU", "Guam", "Guam",
				"GUM", "316", "no", "1+671", ".gu");
		DataAccessManager.insertCountryListData(91, "GT", "Guatemala",
				"Republic of Guatemala", "GTM", "320", "yes", "502", ".gt");
		DataAccessManager.insertCountryListData(92, "GG", "Guernsey",
				"Guernsey", "GGY", "831", "no", "44", ".gg");
		DataAccessManager.insertCountryListData(93, "GN", "Guinea",
				"Republic of Guinea", "GIN", "324", "yes", "224", ".gn");
		DataAccessManager.insertCountryListData(94, "GW", "Guinea-Bissau",
				"Republic of Guinea-Bissau", "GNB", "624", "yes", "245", ".gw");
		DataAccessManager.insertCountryListData(95, "GY", "Guyana",
				"Co-operative Republic of Guyana", "GUY", "328", "yes", "592",
				".gy");
		DataAccessManager.insertCountryListData(96, "HT", "Haiti",
				"Republic of Haiti", "HTI", "332", "yes", "509", ".ht");
		DataAccessManager.insertCountryListData(97, "HM",
				"Heard Island and McDonald Islands",
				"Heard Island and McDonald Islands", "HMD", "334", "no", "61",
				".hm");
		DataAccessManager.insertCountryListData(98, "HN", "Honduras",
				"Republic of Honduras", "HND", "340", "yes", "504", ".hn");
		DataAccessManager.insertCountryListData(99, "HK", "Hong Kong",
				"Hong Kong", "HKG", "344", "no", "852", ".hk");
		DataAccessManager.insertCountryListData(100, "HU", "Hungary",
				"Hungary", "HUN", "348", "yes", "36", ".hu");
		DataAccessManager.insertCountryListData(101, "IS", "Iceland",
				"Republic of Iceland", "ISL", "352", "yes", "354", ".is");
		DataAccessManager.insertCountryListData(102, "IN", "India",
				"Republic of India", "IND", "356", "yes", "91", ".in");
		DataAccessManager.insertCountryListData(103, "ID", "Indonesia",
				"Republic of Indonesia", "IDN", "360", "yes", "62", ".id");
		DataAccessManager.insertCountryListData(104, "IR", "Iran",
				"Islamic Republic of Iran", "IRN", "364", "yes", "98", ".ir");
		DataAccessManager.insertCountryListData(105, "IQ", "Iraq",
				"Republic of Iraq", "IRQ", "368", "yes", "964", ".iq");
		DataAccessManager.insertCountryListData(106, "IE", "Ireland",
				"Ireland", "IRL", "372", "yes", "353", ".ie");
		DataAccessManager.insertCountryListData(107, "IM", "Isle of Man",
				"Isle of Man", "IMN", "833", "no", "44", ".im");
		DataAccessManager.insertCountryListData(108, "IL", "Israel",
				"State of Israel", "ISR", "376", "yes", "972", ".il");
		DataAccessManager.insertCountryListData(109, "IT", "Italy",
				"Italian Republic", "ITA", "380", "yes", "39", ".jm");
		DataAccessManager.insertCountryListData(110, "JM", "Jamaica",
				"Jamaica", "JAM", "388", "yes", "1+876", ".jm");
		DataAccessManager.insertCountryListData(111, "JP", "Japan",
				"Japan", "JPN", "392", "yes", "81", ".jp");
		DataAccessManager.insertCountryListData(112, "JE", "Jersey",
				"The Bailiwick of Jersey", "JEY", "832", "no", "44", ".je");
		DataAccessManager.insertCountryListData(113, "JO", "Jordan",
				"Hashemite Kingdom of Jordan", "JOR", "400", "yes", "962", ".jo");
		DataAccessManager.insertCountryListData(114, "KZ", "Kazakhstan",
				"Republic of Kazakhstan", "KAZ", "398", "yes", "7", ".kz");
		DataAccessManager.insertCountryListData(115, "KE", "Kenya",
				"Republic of Kenya", "KEN", "404", "yes", "254", ".ke");
		DataAccessManager.insertCountryListData(116, "KI", "Kiribati",
				"Republic of Kiribati", "KIR", "296", "yes", "686", ".ki");
		DataAccessManager.insertCountryListData(118, "KW", "Kuwait",
				"State of Kuwait", "KWT", "414", "yes", "965", ".kw");
		DataAccessManager.insertCountryListData(119, "KG", "Kyrgyzstan",
				"Kyrgyz Republic", "KGZ", "417", "yes", "996", ".kg");
		DataAccessManager.insertCountryListData(120, "LA", "Laos",
				"Lao People's Democratic Republic", "LAO", "418", "yes", "856",
				".la");
		DataAccessManager.insertCountryListData(121, "LV", "Latvia",
				"Republic of Latvia", "LVA", "428", "yes", "371", ".lv");
		DataAccessManager.insertCountryListData(122, "LB", "Lebanon",
				"Republic of Lebanon", "LBN", "422", "yes", "961", ".lb");
		DataAccessManager.insertCountryListData(123, "LS", "Lesotho",
				"Kingdom of Lesotho", "LSO", "426", "yes", "266", ".ls");
		DataAccessManager.insertCountryListData(124, "LR", "Liberia",
				"Republic of Liberia", "LBR", "430", "yes", "231", ".lr");
		DataAccessManager.insertCountryListData(125, "LY", "Libya", "Libya",
				"LBY", "434", "yes", "218", ".ly");
		DataAccessManager.insertCountryListData(126, "LI", "Liechtenstein",
				"Principality of Liechtenstein", "LIE", "438", "yes", "423",
				".li");
		DataAccessManager.insertCountryListData(127, "LT", "Lithuania",
				"Republic of Lithuania", "LTU", "440", "yes", "370", ".lt");
		DataAccessManager.insertCountryListData(128, "LU", "Luxembourg",
				"Grand Duchy of Luxembourg", "LUX", "442", "yes", "352", ".lu");
		DataAccessManager.insertCountryListData(129, "MO", "Macao",
				"The Macao Special Administrative Region", "MAC", "446", "no",
				"853", ".mo");
		DataAccessManager.insertCountryListData(130, "MK", "Macedonia",
				"The Former Yugoslav Republic of Macedonia", "MKD", "807",
				"yes", "389", ".mk");
		DataAccessManager.insertCountryListData(131, "MG", "Madagascar",
				"Republic of Madagascar", "MDG", "450", "yes", "261", ".mg");
		DataAccessManager.insertCountryListData(132, "MW", "Malawi",
				"Republic of Malawi", "MWI", "454", "yes", "265", ".mw");
		DataAccessManager.insertCountryListData(133, "MY", "Malaysia",
				"Malaysia", "MYS", "458", "yes", "60", ".my");
		DataAccessManager.insertCountryListData(134, "MV", "Maldives",
				"Republic of Maldives", "MDV", "462", "yes", "960", ".mv");
		DataAccessManager.insertCountryListData(135, "ML", "Mali",
				"Republic of Mali", "MLI", "466", "yes", "223", ".ml");
		DataAccessManager.insertCountryListData(136, "MT", "Malta",
				"Republic of Malta", "MLT", "470", "yes", "356", ".mt");
		DataAccessManager.insertCountryListData(137, "MH", "Marshall Islands",
				"Republic of the Marshall Islands", "MHL", "584", "yes",
				"692", ".mh");
		DataAccessManager.insertCountryListData(138, "MQ", "Martinique",
				"Martinique", "MTQ", "474", "no", "596", ".mq");
		DataAccessManager.insertCountryListData(139, "MR", "Mauritania",
				"Islamic Republic of Mauritania", "MRT", "478", "yes", "222",
				".mr");
		DataAccessManager.insertCountryListData(140, "MU", "Mauritius",
				"Republic of Mauritius", "MUS", "480", "yes", "230", ".mu");
		DataAccessManager.insertCountryListData(141, "YT", "Mayotte",
				"Mayotte", "MYT", "175", "no", "262", ".yt");
		DataAccessManager.insertCountryListData(142, "MX", "Mexico",
				"United Mexican States", "MEX", "484", "yes", "52", ".mx");
		DataAccessManager.insertCountryListData(143, "FM", "Micronesia",
				"Federated States of Micronesia", "FSM", "583", "yes", "691",
				".fm");
		DataAccessManager.insertCountryListData(144, "MD", "Moldava",
				"Republic of Moldova", "MDA", "498", "yes", "373", ".md");
		DataAccessManager.insertCountryListData(145, "MC", "Monaco",
				"Principality of Monaco", "MCO", "492", "yes", "377", ".mc");
		DataAccessManager.insertCountryListData(146, "MN", "Mongolia",
				"Mongolia", "MNG", "496", "yes", "976", ".mn");
		DataAccessManager.insertCountryListData(147, "ME", "Montenegro",
				"Montenegro", "MNE", "499", "yes", "382", ".me");
		DataAccessManager.insertCountryListData(148, "MS", "Montserrat",
				"Montserrat", "MSR", "500", "no", "1+664", ".ms");
		DataAccessManager.insertCountryListData(149, "MA", "Morocco",
				"Kingdom of Morocco", "MAR", "504", "yes", "212", ".ma");
		DataAccessManager.insertCountryListData(150, "MZ", "Mozambique",
				"Republic of Mozambique", "MOZ", "508", "yes", "258", ".mz");
		DataAccessManager.insertCountryListData(151, "MM", "Myanmar (Burma)",
				"Republic of the Union of Myanmar", "MMR", "104", "yes", "95",
				".mm");
		DataAccessManager.insertCountryListData(152, "NA", "Namibia",
				"Republic of Namibia", "NAM", "516", "yes", "264", ".na");
		DataAccessManager.insertCountryListData(153, "NR", "Nauru",
				"Republic of Nauru", "NRU", "520", "yes", "674", ".nr");
		DataAccessManager.insertCountryListData(154, "NP", "Nepal",
				"Federal Democratic Republic of Nepal", "NPL", "524", "yes",
				"977", ".np");
		DataAccessManager.insertCountryListData(155, "NL", "Netherlands",
				"Kingdom of the Netherlands", "NLD", "528", "yes", "31", ".nl");
		DataAccessManager.insertCountryListData(156, "NC", "New Caledonia",
				"New Caledonia", "NCL", "540", "no", "687", ".nc");
		DataAccessManager.insertCountryListData(157, "NZ", "New Zealand",
				"New Zealand", "NZL", "554", "yes", "64", ".nz");
		DataAccessManager.insertCountryListData(158, "NI", "Nicaragua",
				"Republic of Nicaragua", "NIC", "558", "yes", "505", ".ni");
		DataAccessManager.insertCountryListData(159, "NE", "Niger",
				"Republic of Niger", "NER", "562", "yes", "227", ".ne");
		DataAccessManager.insertCountryListData(160, "NG", "Nigeria",
				"Federal Republic of Nigeria", "NGA", "566", "yes", "234",
				".ng");
		DataAccessManager.insertCountryListData(161, "NU", "Niue", "Niue",
				"NIU", "570", "some", "683", ".nu");
		DataAccessManager.insertCountryListData(162, "NF", "Norfolk Island",
				"Norfolk Island", "NFK", "574", "no", "672", ".nf");
		DataAccessManager.insertCountryListData(163, "KP", "North Korea",
				"Democratic People's Republic of Korea", "PRK", "408", "yes",
				"850", ".kp");
		DataAccessManager.insertCountryListData(164, "MP",
				"Northern Mariana Islands", "Northern Mariana Islands", "MNP",
				"580", "no", "1+670", ".mp");
		DataAccessManager.insertCountryListData(165, "NO", "Norway",
				"Kingdom of Norway", "NOR", "578", "yes", "47", ".no");
		DataAccessManager.insertCountryListData(166, "OM", "Oman",
				"Sultanate of Oman", "OMN", "512", "yes", "968", ".om");
		DataAccessManager.insertCountryListData(167, "PK", "Pakistan",
				"Islamic Republic of Pakistan", "PAK", "586", "yes", "92",
				".pk");
		DataAccessManager.insertCountryListData(168, "PW", "Palau",
				"Republic of Palau", "PLW", "585", "yes", "680", ".pw");
		DataAccessManager.insertCountryListData(169, "PS", "Palestine",
				"State of Palestine (or Occupied Palestinian Territory)", "PSE",
				"275", "some", "970", ".ps");
		DataAccessManager.insertCountryListData(170, "PA", "Panama",
				"Republic of Panama", "PAN", "591", "yes", "507", ".pa");
		DataAccessManager.insertCountryListData(171, "PG", "Papua New Guinea",
				"Independent State of Papua New Guinea", "PNG", "598", "yes",
				"675", ".pg");
		DataAccessManager.insertCountryListData(172, "PY", "Paraguay",
				"Republic of Paraguay", "PRY", "600", "yes", "595", ".py");
		DataAccessManager.insertCountryListData(173, "PE", "Peru",
				"Republic of Peru", "PER", "604", "yes", "51", ".pe");
		DataAccessManager.insertCountryListData(174, "PH", "Phillipines",
				"Republic of the Philippines", "PHL", "608", "yes", "63", ".ph");
		DataAccessManager.insertCountryListData(175, "PN", "Pitcairn",
				"Pitcairn", "PCN", "612", "no", "649", ".pn");
		DataAccessManager.insertCountryListData(176, "PL", "Poland",
				"Republic of Poland", "POL", "616", "yes", "48", ".pl");
		DataAccessManager.insertCountryListData(177, "PT", "Portugal",
				"Portuguese Republic", "PRT", "620", "yes", "351", ".pt");
		DataAccessManager.insertCountryListData(178, "PR", "Puerto Rico",
				"Commonwealth of Puerto Rico", "PRI", "630", "no", "1+939",
				".pr");
		DataAccessManager.insertCountryListData(179, "QA", "Qatar",
				"State of Qatar", "QAT", "634", "yes", "974", ".qa");
		DataAccessManager.insertCountryListData(180, "RE", "Reunion", "R&eacute;union",
				"REU", "638", "no", "262", ".re");
		DataAccessManager.insertCountryListData(181, "RO", "Romania",
				"Romania", "ROU", "642", "yes", "40", ".ro");
		DataAccessManager.insertCountryListData(182, "RU", "Russia",
				"Russian Federation", "RUS", "643", "yes", "7", ".ru");
		DataAccessManager.insertCountryListData(183, "RW", "Rwanda",
				"Republic of Rwanda", "RWA", "646", "yes", "250", ".rw");
		// Both the short and the long name are stored as given. Only the long name carries an
		// entity here.
		DataAccessManager.insertCountryListData(184, "BL",
				"Saint Barthelemy", "Saint Barth&eacute;lemy", "BLM", "652", "no",
				"590", ".bl");
		DataAccessManager.insertCountryListData(186, "KN",
				"Saint Kitts and Nevis",
				"Federation of Saint Christopher and Nevis", "KNA", "659",
				"yes", "1+869", ".kn");
		DataAccessManager.insertCountryListData(187, "LC", "Saint Lucia",
				"Saint Lucia", "LCA", "662", "yes", "1+758", ".lc");
		DataAccessManager.insertCountryListData(188, "MF", "Saint Martin",
				"Saint Martin", "MAF", "663", "no", "590", ".mf");
		DataAccessManager.insertCountryListData(189, "PM",
				"Saint Pierre and Miquelon", "Saint Pierre and Miquelon", "SPM",
				"666", "no", "508", ".pm");
		DataAccessManager.insertCountryListData(190, "VC",
				"Saint Vincent and the Grenadines",
				"Saint Vincent and the Grenadines", "VCT", "670", "yes",
				"1+784", ".vc");
		DataAccessManager.insertCountryListData(191, "WS", "Samoa",
				"Independent State of Samoa", "WSM", "882", "yes", "685", ".ws");
		DataAccessManager.insertCountryListData(192, "SM", "San Marino",
				"Republic of San Marino", "SMR", "674", "yes", "378", ".sm");
		DataAccessManager.insertCountryListData(193, "ST",
				"Sao Tome and Principe",
				"Democratic Republic of S&atilde;o Tom&eacute; and Pr&iacute;ncipe",
				"STP", "678", "yes", "239", ".st");
		DataAccessManager.insertCountryListData(194, "SA", "Saudi Arabia",
				"Kingdom of Saudi Arabia", "SAU", "682", "yes", "966", ".sa");
		DataAccessManager.insertCountryListData(195, "SN", "Senegal",
				"Republic of Senegal", "SEN", "686", "yes", "221", ".sn");
		DataAccessManager.insertCountryListData(196, "RS", "Serbia",
				"Republic of Serbia", "SRB", "688", "yes", "381", ".rs");
		DataAccessManager.insertCountryListData(197, "SC", "Seychelles",
				"Republic of Seychelles", "SYC", "690", "yes", "248", ".sc");
		DataAccessManager.insertCountryListData(198, "SL", "Sierra Leone",
				"Republic of Sierra Leone", "SLE", "694", "yes", "232", ".sl");
		DataAccessManager.insertCountryListData(199, "SG", "Singapore",
				"Republic of Singapore", "SGP", "702", "yes", "65", ".sg");
		DataAccessManager.insertCountryListData(200, "SX", "Sint Maarten",
				"Sint Maarten", "SXM", "534", "no", "1+721", ".sx");
		DataAccessManager.insertCountryListData(201, "SK", "Slovakia",
				"Slovak Republic", "SVK", "703", "yes", "421", ".sk");
		DataAccessManager.insertCountryListData(202, "SI", "Slovenia",
				"Republic of Slovenia", "SVN", "705", "yes", "386", ".si");
		DataAccessManager.insertCountryListData(203, "SB", "Solomon Islands",
				"Solomon Islands", "SLB", "090", "yes", "677", ".sb");
		DataAccessManager.insertCountryListData(204, "SO", "Somalia",
				"Somali Republic", "SOM", "706", "yes", "252", ".so");
		DataAccessManager.insertCountryListData(205, "ZA", "South Africa",
				"Republic of South Africa", "ZAF", "710", "yes", "27", ".za");
		DataAccessManager.insertCountryListData(206, "GS",
				"South Georgia and the South Sandwich Islands",
				"South Georgia and the South Sandwich Islands", "SGS", "239",
				"no", "500", ".gs");
		DataAccessManager.insertCountryListData(207, "KR", "South Korea",
				"Republic of Korea", "KOR", "410", "yes", "82", ".kr");
		DataAccessManager.insertCountryListData(208, "SS", "South Sudan",
				"Republic of South Sudan", "SSD", "728", "yes", "211", ".ss");
		DataAccessManager.insertCountryListData(209, "ES", "Spain",
				"Kingdom of Spain", "ESP", "724", "yes", "34", ".es");
		DataAccessManager.insertCountryListData(210, "LK", "Sri Lanka",
				"Democratic Socialist Republic of Sri Lanka", "LKA", "144",
				"yes", "94", ".lk");
		DataAccessManager.insertCountryListData(211, "SD", "Sudan",
				"Republic of the Sudan", "SDN", "729", "yes", "249", ".sd");
		DataAccessManager.insertCountryListData(212, "SR", "Suriname",
				"Republic of Suriname", "SUR", "740", "yes", "597", ".sr");
		DataAccessManager.insertCountryListData(213, "SJ",
				"Svalbard and Jan Mayen", "Svalbard and Jan Mayen", "SJM",
				"744", "no", "47", ".sj");
		DataAccessManager.insertCountryListData(214, "SZ", "Swaziland",
				"Kingdom of Swaziland", "SWZ", "748", "yes", "268", ".sz");
		DataAccessManager.insertCountryListData(215, "SE", "Sweden",
				"Kingdom of Sweden", "SWE", "752", "yes", "46", ".se");
		DataAccessManager.insertCountryListData(216, "CH", "Switzerland",
				"Swiss Confederation", "CHE", "756", "yes", "41", ".ch");
		DataAccessManager.insertCountryListData(217, "SY", "Syria",
				"Syrian Arab Republic", "SYR", "760", "yes", "963", ".sy");
		// The status field here is "former", another stored value besides "yes" and "no".
		DataAccessManager.insertCountryListData(218, "TW", "Taiwan",
				"Republic of China (Taiwan)", "TWN", "158", "former", "886",
				".tw");
		DataAccessManager.insertCountryListData(219, "TJ", "Tajikistan",
				"Republic of Tajikistan", "TJK", "762", "yes", "992", ".tj");
		DataAccessManager.insertCountryListData(220, "TZ", "Tanzania",
				"United Republic of Tanzania", "TZA", "834", "yes", "255",
				".tz");
		DataAccessManager.insertCountryListData(221, "TH", "Thailand",
				"Kingdom of Thailand", "THA", "764", "yes", "66", ".th");
		DataAccessManager.insertCountryListData(222, "TL",
				"Timor-Leste (East Timor)", "Democratic Republic of Timor-Leste",
				"TLS", "626", "yes", "670", ".tl");
		DataAccessManager.insertCountryListData(223, "TG", "Togo",
				"Togolese Republic", "TGO", "768", "yes", "228", ".tg");
		DataAccessManager.insertCountryListData(224, "TK", "Tokelau",
				"Tokelau", "TKL", "772", "no", "690", ".tk");
		DataAccessManager.insertCountryListData(225, "TO", "Tonga",
				"Kingdom of Tonga", "TON", "776", "yes", "676", ".to");
		DataAccessManager.insertCountryListData(226, "TT",
				"Trinidad and Tobago", "Republic of Trinidad and Tobago", "TTO",
				"780", "yes", "1+868", ".tt");
		DataAccessManager.insertCountryListData(227, "TN", "Tunisia",
				"Republic of Tunisia", "TUN", "788", "yes", "216", ".tn");
		DataAccessManager.insertCountryListData(228, "TR", "Turkey",
				"Republic of Turkey", "TUR", "792", "yes", "90", ".tr");
		DataAccessManager.insertCountryListData(229, "TM", "Turkmenistan",
				"Turkmenistan", "TKM", "795", "yes", "993", ".tm");
		DataAccessManager.insertCountryListData(230, "TC",
				"Turks and Caicos Islands", "Turks and Caicos Islands", "TCA",
				"796", "no", "1+649", ".tc");
		DataAccessManager.insertCountryListData(231, "TV", "Tuvalu", "Tuvalu",
				"TUV", "798", "yes", "688", ".tv");
		DataAccessManager.insertCountryListData(232, "UG", "Uganda",
				"Republic of Uganda", "UGA", "800", "yes", "256", ".ug");
		DataAccessManager.insertCountryListData(233, "UA", "Ukraine",
				"Ukraine", "UKR", "804", "yes", "380", ".ua");
		DataAccessManager.insertCountryListData(234, "AE",
				"United Arab Emirates", "United Arab Emirates", "ARE", "784",
				"yes", "971", ".ae");
		DataAccessManager.insertCountryListData(235, "GB", "United Kingdom",
				"United Kingdom of Great Britain and Nothern Ireland", "GBR",
				"826", "yes", "44", ".uk");
		DataAccessManager.insertCountryListData(236, "US", "United States",
				"United States of America", "USA", "840", "yes", "1", ".us");
		// The domain field holds the text "NONE" instead of a suffix and is stored unchanged.
		DataAccessManager.insertCountryListData(237, "UM",
				"United States Minor Outlying Islands",
				"United States Minor Outlying Islands", "UMI", "581", "no",
				"669", "NONE");
		DataAccessManager.insertCountryListData(238, "UY", "Uruguay",
				"Eastern Republic of Uruguay", "URY", "858", "yes", "598", ".uy");
		DataAccessManager.insertCountryListData(239, "UZ", "Uzbekistan",
				"Republic of Uzbekistan", "UZB", "860", "yes", "998", ".uz");
		DataAccessManager.insertCountryListData(240, "VU", "Vanuatu",
				"Republic of Vanuatu", "VUT", "548", "yes", "678", ".vu");
		DataAccessManager.insertCountryListData(241, "VA", "Vatican City",
				"State of the Vatican City", "VAT", "336", "no", "39", ".va");
		DataAccessManager.insertCountryListData(242, "VE", "Venezuela",
				"Bolivarian Republic of Venezuela", "VEN", "862", "yes", "58",
				".ve");
		DataAccessManager.insertCountryListData(243, "VN", "Vietnam",
				"Socialist Republic of Vietnam", "VNM", "704", "yes", "84",
				".vn");
		DataAccessManager.insertCountryListData(244, "VG",
				"Virgin Islands, British", "British Virgin Islands", "VGB",
				"092", "no", "1+284", ".vg");
		DataAccessManager.insertCountryListData(245, "VI",
				"Virgin Islands, US", "Virgin Islands of the United States",
				"VIR", "850", "no", "1+340", ".vi");
		DataAccessManager.insertCountryListData(246, "WF",
				"Wallis and Futuna", "Wallis and Futuna", "WLF", "876", "no",
				"681", ".wf");
		DataAccessManager.insertCountryListData(247, "EH", "Western Sahara",
				"Western Sahara", "ESH", "732", "no", "212", ".eh");
		DataAccessManager.insertCountryListData(248, "YE", "Yemen",
				"Republic of Yemen", "YEM", "887", "yes", "967", ".ye");
		DataAccessManager.insertCountryListData(249, "ZM", "Zambia",
				"Republic of Zambia", "ZMB", "894", "yes", "260", ".zm");
		DataAccessManager.insertCountryListData(250, "ZW", "Zimbabwe",
				"Republic of Zimbabwe", "ZWE", "716", "yes", "263", ".zw");
	}

	/**
	 * Shows the no-internet dialog; confirming it ends the process.
	 */
	private void killProcess() {

		// Builds the blocking no-internet dialog. Its message and button text use the translation
		// test, comparing here without case, with English literals as the fallbacks.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String message =DataAccessManager.getLocalizedLang(
				getResources().getString(R.string.nointernet));
		String ok = DataAccessManager.getLocalizedLang(
				getResources().getString(R.string.ok));
		// An equal result means no translation is stored, so the built-in English message is used.
		if (message
				.equalsIgnoreCase(getResources().getString(R.string.nointernet))) {
			message = "Internet connection unavailable. Please try to connect again.";
		}
		// The button label falls back the same way, to "OK".
		if (ok.equalsIgnoreCase(getResources().getString(R.string.ok))) {
			ok = "OK";
		}
		builder.setMessage(message);
		// Not cancelable, so Back and outside taps do nothing, and the button is the only way out.
		builder.setCancelable(false);
		builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed and the activity finished before the process is killed.
				// Killing the process ends the app at once, so nothing after this line runs.
				dialog.dismiss();
				SplashScreenActivity.this.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}

		});
		// Shown at once from the UI thread. Both callers, initComponents and failureCBwithMethod,
		// run there.
		builder.show();

	}

}
