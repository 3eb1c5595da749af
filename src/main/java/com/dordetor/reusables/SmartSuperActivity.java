/*
 * Base activity that starts location tracking when it is created and gives subclasses and other
 * classes a set of static helpers. onCreate asks for fine location on newer platforms, or goes
 * straight to getLocation, which registers this activity as a LocationListener and stores
 * coordinates through DataAccessManager. onCreate also fills static state: the application
 * context, the compiled password pattern and the two sound descriptors. The static alert, premium,
 * sound, notification and privacy helpers read that state, so they depend on at least one instance
 * having been created. The alert helpers share the isNoRecordDialogShown flag to hold back
 * repeated "no … found" dialogs. The nested Foreground class tracks whether any activity is
 * resumed, reporting background only after a 500 ms quiet period.
 */
package com.dordetor.reusables;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.Toast;

import com.dordetor.MainApplicationActivity;
import com.dordetor.PremiumFeatures;
import com.dordetor.R;
import com.dordetor.Signin;
import com.norratec.communicationHandler.DataAccessManager;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;

public class SmartSuperActivity extends SmartSuperSuperActivity implements
		LocationListener {
	public int currentMatchId;

	// variables for getting current location
	Location location;
	LocationManager locationManager;
	// boolean for getting the GPS provider status
	boolean isGPSEnabled = false;
	// boolean for getting the network provider status
	boolean isNetworkEnabled = false;
	// boolean for getting current location status
	boolean canGetLocation = false;
	/**
	 * Two decimal places with at least one integer digit, so 0.5 formats as "0.50" and 3.14159 as
	 * "3.14".
	 */
	NumberFormat formatter = new DecimalFormat("#0.00");
	public static AlertDialog.Builder builderDialog;
	public static AlertDialog.Builder builderDialogOk;
    /**
     * While true, showAlert, showAlertForGPS and showAlertForSubscribe skip any message that
     * contains both the "no" and "found" words; messages without them are always shown. It is set
     * when such a dialog is built, and cleared by the positive button of showAlert and
     * showAlertForGPS or by a failure in showAlert.
     */
    public static boolean isNoRecordDialogShown = false;
    /**
     * Counts Cancel presses on the GPS dialog; showAlertForGPS resets it to 0 each time it builds
     * a new dialog.
     */
    static int enableGpsCount = 0;

	XMPPConnection connection;
	ConnectionConfiguration config;
	private static final int PERMISSION_REQUEST_CODE_LOCATION = 1;
	/**
	 * Application context stored by onCreate; isPremium, playSound, notify, showDistance,
	 * showWeight and onLocationChanged read it and so rely on onCreate having run first.
	 */
	static Context context;
    /**
     * One player shared by both play methods; each call releases the previous player before making
     * a new one, so a new sound cuts off one still playing.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Opened from assets in onCreate; a field left null makes the matching play method end in its
     * catch.
     */
    static AssetFileDescriptor afdforchatmessages;
    static AssetFileDescriptor afdforothermessages;
    /**
     * Refreshed from SmartApplication in onCreate and generateNotification; generateNotification
     * uses it to pick the activity a notification opens.
     */
    static boolean isInForeground = false;
    //Variable for email pattern for validation of email id
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );
    // Variable required for password validation
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%_-]).{8,40})";
    /**
     * Compiled from PASSWORD_PATTERN in onCreate: a digit, a lowercase and an uppercase letter,
     * one of @#$%_- and 8 to 40 characters in all. For example "Abcdef1@" matches and "abcdef1@"
     * does not, having no uppercase letter.
     */
    private static Pattern pattern;
    /**
     * Shared across calls; each validatePassword call replaces it.
     */
    private static Matcher matcher;
	/**
	 * On API 23 and above, getLocation runs only when fine location is already granted; otherwise
	 * the permission request is shown and this call does not fetch a location. The remaining steps
	 * run on every path.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that location callbacks and static helpers reached from the steps below
        // find a context.
        context = getApplicationContext();
		if (Build.VERSION.SDK_INT >= 23) {
        	// A result of 0 is PERMISSION_GRANTED, so any other value means the permission is
        	// missing.
        	if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
				int PERMISSIONS_REQUEST_LOCATION = 10;
				ActivityCompat.requestPermissions(this, new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION },
        	        		PERMISSIONS_REQUEST_LOCATION);
        	} 
        	else {
				getLocation();
            }
        } 
        else
        	getLocation();
        // Relaxed after location setup so later work on the main thread, such as network calls, is
        // not penalised by StrictMode.
        disableStrictMode();
        // For Check APP is in foreground or background
        SmartApplication app = (SmartApplication) context.getApplicationContext();
        // The cast assumes the application class is SmartApplication; any other type throws here.
        if (app.isInForeground()) {
        	isInForeground = true;
        }
        else {
        	isInForeground = false;
        }
        pattern = Pattern.compile(PASSWORD_PATTERN);
        try {
			// If the first open throws, the second is skipped and both may stay unset.
			afdforchatmessages = getAssets().openFd("chat_ringtone.mp3");
			afdforothermessages = getAssets().openFd("chili69_messages_ringtone.mp3");
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	//Set font for RadioButton
	public static void setRbtnFontHelveticaRegular(RadioButton rb) {
	    // The font is loaded from assets again on every call.
	    Typeface tf = Typeface.createFromAsset(rb.getContext().getAssets(),
	            "fonts/helveticaneue.ttf");
	    rb.setTypeface(tf);
	}

	// For remove comma from string
	public String removeComma(String str) {
		if (str.charAt(0) == ',')
			str= str.substring(1);
		if (str.endsWith(",")) 
			str = str.substring(0, str.length() - 1);
		return str;
	}

	// To replace characters in string
	public static String replaceCharAt(String s, int pos, String c) {
		  // The replacement may be longer than one character: ("cat", 1, "oo") gives "coot". pos
		  // must be less than the string's length.
		  return s.substring(0, pos) + c + s.substring(pos + 1);
	}

	//Validation for email address
	public static boolean isEmailValid(String email) {
	    return EMAIL_ADDRESS_PATTERN.matcher(email).matches();
	}
	//Function for validate password
	public static boolean validatePassword(final String password) {
        // Uses the pattern compiled in onCreate; matches() runs once for the log line and again
        // for the result, and both give the same answer.
        matcher = pattern.matcher(password);
        System.out.println("Validity of password  "+matcher.matches());
        return matcher.matches();
	}
	public void showToast(final String msg) {
        // Posting to the UI thread lets background threads call this.
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(SmartSuperActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
	//Check String is contain "no" and "found" words
	public static boolean containsNoFound(String strMessage) {
		
		// Case-sensitive substring checks for only "No"/"no" and "Found"/"found": "Nothing found"
		// returns true because it contains "No", while "NOT FOUND" returns false. A null message
		// throws.
		if ((strMessage.contains("No") || strMessage.contains("no")) && (strMessage.contains("Found") || strMessage.contains("found"))) {
			return true;
		}
		else {
			return false;
		}
		
	}
    public static void refreshGallery(File filename) {
            // Asks the media scanner to index the file so gallery apps list it; the null MIME type
            // lets the scanner infer it from the extension, and the callback only logs.
            MediaScannerConnection.scanFile(SmartApplication.REF_SMART_APPLICATION,new String[] {
                    filename.toString()
            },null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                        Log.i("scan completed", "Scanned " + path + ":");
                }
            });
    }
    //Show Alert Box
    public static void showAlert(final Context context, String message) {
		try {
			// Equivalent to: show unless the message is a "no … found" text while the flag is set.
			// A null message throws inside containsNoFound and ends in the catch.
			if ((containsNoFound(message) == false)
					|| (containsNoFound(message) && (isNoRecordDialogShown == false))) {
				if (containsNoFound(message)) {
					isNoRecordDialogShown = true;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				// The localized text is kept so the OK handler can compare it with the localized
				// error strings.
				final String con_message = DataAccessManager.getLocalizedLang(message);
				builder.setMessage(con_message);
				builder.setPositiveButton(DataAccessManager
						.getLocalizedLang(DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.ok))),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								if (isNoRecordDialogShown)
									isNoRecordDialogShown = false;
								// Redirect to signin page on authentication failure, no internet or server error
								if (con_message.equals(DataAccessManager
										.getLocalizedLang(context.getResources().getString(
												R.string.A_AUTHENTICATION_FAIL)))
										|| con_message
												.equals(DataAccessManager
														.getLocalizedLang(context
																.getResources()
																.getString(
																		R.string.nointernet)))
										|| con_message
												.equals(DataAccessManager
														.getLocalizedLang(context
																.getResources()
																.getString(
																		R.string.servererror)))) {
									Intent intent = new Intent(
											context, Signin.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
											| Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent);
								}
							}
						});

				builder.show();
			}
		} catch (Exception e) {
			// An alert that could not be shown does not keep later "no ... found" alerts away.
			if (message != null && containsNoFound(message))
				isNoRecordDialogShown = false;
			e.printStackTrace();
		}
	}
    
    //Show Alert Box asking to turn on location
    public static void showAlertForGPS(final Context context) {
		final String con_message;
		// When localization hands back the resource text unchanged (ignoring case), the three
		// checks below replace it with fixed English text.
		String message = DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.locationturnedoff));
		String posbtn = DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.turnongps));
		String negbtn = DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.cancel));
		if (message.equalsIgnoreCase(context.getResources().getString(R.string.locationturnedoff))) message = "Unable to detect accurate location. Please turn ON GPS to Enable Location Features.";
		if (posbtn.equalsIgnoreCase(context.getResources().getString(R.string.turnongps))) posbtn = "Turn on";
		if (negbtn.equalsIgnoreCase(context.getResources().getString(R.string.cancel))) negbtn = "Cancel";
		
		// The message is fixed, so whether the no-found gate applies depends on the localized or
		// fallback text.
		if ((containsNoFound(message) == false)
				|| (containsNoFound(message) && (isNoRecordDialogShown == false))) {
			if (containsNoFound(message)) {
				isNoRecordDialogShown = true;
			}
			// Reset so every new GPS dialog allows two re-shows before exiting.
			enableGpsCount = 0;
			con_message = message;
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage(con_message);
			builder.setPositiveButton(posbtn,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
							if (isNoRecordDialogShown)
								isNoRecordDialogShown = false;
							// Open location settings when the message is the localized "location turned off"
							// text or the fixed English wording that stands in for it
							if (con_message.equals(DataAccessManager
									.getLocalizedLang(context.getResources().getString(
											R.string.locationturnedoff)))
									|| con_message.equals("Unable to detect accurate location. Please turn ON GPS to Enable Location Features.")) {
								context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						}
					});
			// Cancel re-shows the dialog twice, then exits the app
			builder.setNegativeButton(negbtn, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	// Trace: Cancel once sets the count to 1 and re-shows; a second Cancel sets it
                	// to 2 and re-shows; a third Cancel finds 2 and ends the process.
                	if (enableGpsCount < 2) {
                		enableGpsCount++;
                        // show() builds a fresh dialog from the same builder, with the same
                        // buttons and listeners.
                        builder.show();
                	}
                	else {
                		System.exit(0);
                	}
                }
            });
			builder.show();
		}
	}
    //Show Alert box for premium member subscription
    public static void showAlertForSubscribe(final Context context, String message) {
		try {
			// Upgrade opens PremiumFeatures and Cancel only dismisses. Neither button clears
			// isNoRecordDialogShown, so it stays set until a showAlert or showAlertForGPS positive
			// button resets it.
			if ((containsNoFound(message) == false)
					|| (containsNoFound(message) && (isNoRecordDialogShown == false))) {
				if (containsNoFound(message)) {
					isNoRecordDialogShown = true;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(DataAccessManager.getLocalizedLang(message));
				builder.setPositiveButton(DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.upgrade)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
								Intent i = new Intent(context, PremiumFeatures.class);
								context.startActivity(i);
							}
						});
				builder.setNegativeButton(DataAccessManager.getLocalizedLang(context.getResources().getString(R.string.cancel)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.dismiss();
							}
						});
				builder.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    // Check for user is premium or not
    public static boolean isPremium () {
    	// Trial length is 365 days when the referral count is exactly 3, 90 when isRefered is
    	// "yes", and 30 otherwise. Days left is that length minus the stored trial day count, or 0
    	// once the count reaches the length. The user is premium while days are left, and after
    	// that only if the subscribe value is non-zero. Example, not referred: a count of 12
    	// leaves 18 days, so premium; a count of 30 leaves 0, and a subscribe value of "0" gives
    	// false.
    	boolean isPremium = false;
    	// Non-numeric stored values make parseInt throw NumberFormatException, which this method
    	// does not catch; a null isRefered throws on equals.
    	int referalCount = Integer.parseInt(DataAccessManager.getReferalCount(context));
    	String isRefered = DataAccessManager.getIsRefered(context);
    	
    	if (referalCount == 3) {
    		int trialDays = Integer.parseInt(DataAccessManager.getTrialDay(context));
        	if (trialDays >= 365) 
        		trialDays = 0;
        	else if (trialDays == 366) 
        		trialDays = 366 - trialDays;
        	else 
        		trialDays = 365 - trialDays;
        	if (trialDays == 0) {
        		int strSubscription = Integer.parseInt(DataAccessManager.getSubscribe(context));
        		if (strSubscription == 0) isPremium = false;
        		else isPremium = true;
        	}
        	else {
        		isPremium = true;
        	}
    	} 
        else if (isRefered.equals("yes")) {
        	int trialDays = Integer.parseInt(DataAccessManager.getTrialDay(context));
        	if (trialDays >= 90) 
        		trialDays = 0;
        	else 
        		trialDays = 90 - trialDays;
        		
        	if (trialDays == 0) {
        		int strSubscription = Integer.parseInt(DataAccessManager.getSubscribe(context));
        		if (strSubscription == 0) isPremium = false;
        		else isPremium = true;
        	}
        	else {
        		isPremium = true;
        	}
        } 
        else {
        	int trialDays = Integer.parseInt(DataAccessManager.getTrialDay(context));
        	if (trialDays >= 30) 
        		trialDays = 0;
        	else if (trialDays == 31) 
        		trialDays = 31 - trialDays;
        	else 
        		trialDays = 30 - trialDays;
        	if (trialDays == 0) {
        		int strSubscription = Integer.parseInt(DataAccessManager.getSubscribe(context));
        		if (strSubscription == 0) isPremium = false;
        		else isPremium = true;
        	}
        	else {
    			isPremium = true;
    		}
        }
    	return isPremium;
    }

    //Show Alert Box for ok button Event
    public static void showAlert(final Context context, String message, final Runnable run) {
		try {
			// Same gate as showAlert; OK clears the flag and then runs the callback on the UI
			// thread instead of redirecting. A null Runnable throws only when OK is pressed.
			if ((containsNoFound(message) == false)
					|| (containsNoFound(message) && (isNoRecordDialogShown == false))) {
				if (containsNoFound(message)) {
					isNoRecordDialogShown = true;
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage(DataAccessManager.getLocalizedLang(message));
				builder.setPositiveButton(DataAccessManager
						.getLocalizedLang(context.getResources().getString(
								R.string.ok)),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (isNoRecordDialogShown)
									isNoRecordDialogShown = false;
								run.run();
							}
						});
				builder.show();
			}
		} catch (Exception e) {
			if (message != null && containsNoFound(message))
				isNoRecordDialogShown = false;
			e.printStackTrace();
		}
	}
	//Check String is empty or not
	public static boolean isNull(String word) {
		// True only for the empty string; " " returns false and null throws.
		if (word.equalsIgnoreCase("")) {
			return true;
		}
		else {
			return false;
		}
		
	}
    
	// Check for password length validation
	public static boolean isPasswordValid(String password) {
		// Checks length only, with no upper bound and no character classes, unlike
		// validatePassword.
		if (password.length() >= 8) {
			return true;
		}
		return false;
	}
	
	//Permit all operations on the main thread
	public void disableStrictMode() {
		// permitAll applies to the calling thread only, here the main thread from onCreate.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

	}



	public static void showNotification(String title, String subject) {


	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	
	// Returns false when the status is "0"
	public static boolean setStatus(String modevalue) {
		// Returns true for any value other than "0", including an empty string; null throws.
		System.out.println("SmartSupertActvity SafeMode :::--"+modevalue);
	if(modevalue.equalsIgnoreCase("0"))
		return false;
	else
		return true;
	}
	
	/*
	 * Function to play the messages sound, unless safe mode is on
	 */
	public static void playSound() {
		try {
			// A new player is created per call and replaces the static reference, whose player is
			// released first. It is always prepared but only started when safe mode is not "1". A
			// null descriptor ends in the catch.
			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(afdforothermessages.getFileDescriptor(),
					afdforothermessages.getStartOffset(),
					afdforothermessages.getLength());
			
			// Prepares synchronously on the calling thread, so the file is loaded before start.
			mediaPlayer.prepare();
			// The player is prepared even in safe mode; only start is skipped when the safe mode
			// value is "1".
			if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
				mediaPlayer.start();
			System.out.println("tring tring!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Function to play the chat sound, unless safe mode is on
	 */
	public static void playSoundForChatMessages() {
		try {
			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			// Same steps as playSound with the chat descriptor; the shared player means this stops
			// any messages sound still playing.
			mediaPlayer.setDataSource(afdforchatmessages.getFileDescriptor(),
					afdforchatmessages.getStartOffset(),
					afdforchatmessages.getLength());
			
			mediaPlayer.prepare();
			if(!DataAccessManager.getSafeMode(context).equalsIgnoreCase("1"))
				mediaPlayer.start();
			System.out.println("tring tring!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * for convert km to miles when the unit system is not metric
	 * 
	 */
	public static String convertDistance (Context mContext, String dis) {

		try {
			// Strips "Km" (case-sensitive) and keeps kilometres when the unit system is "1" or
			// empty; otherwise rounds to miles. Example with unit "2": "10 Km" gives "10", 6.21371
			// rounds to 6, result "6 mi". Empty input, or a value that fails to parse, is returned
			// unchanged.
			if (!dis.equalsIgnoreCase("")) {
				String distance = dis.replace("Km", "").trim();
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1")) {
					dis = distance + " km";
				}
				else {
					if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("")) {
						dis = distance + " km";
					}
					else {
						float km = Float.parseFloat(distance);
						dis = Math.round(0.621371 * km) + " mi";
					} 
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return dis;	
	}
	public static String convertMeterToFeet (Context mContext, String dis, boolean unit) {

		try {
			// Unit system "1" or empty appends " m"; otherwise rounds to feet, so "5" gives
			// 16.4042 and then "16 ft". Unparseable input is returned as passed.
			if (!dis.equalsIgnoreCase("")) {
				String distance = dis.trim();
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1")) {
					dis = distance + " m";
				}
				else {
					if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("")) {
						dis = distance + " m";
					}
					else {
						float meters = Float.parseFloat(distance);
						dis = Math.round(3.28084 * meters) + " ft";
					} 
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return dis;		
	}
	
	/*
	 * for convert Kg to lb when the unit system is not metric
	 * 
	 */
	public static String convertWeight (Context mContext, String wei, boolean unit) {

		try {
			// unit chooses whether the suffix is added. Example, imperial with unit true: "70"
			// gives 154.3234 and then "154 lb"; with unit false, "154".
			if (!wei.equalsIgnoreCase("")) {
				String weight = wei.trim();
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1")) {
					if (unit) wei = weight + " kg"; 
					else wei = weight; 
				}
				else {
					if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("")) {
						if (unit) wei = weight + " kg"; 
						else wei = weight; 
					}
					else {
						float kg = Float.parseFloat(weight);
						if (unit) {
							wei = Math.round(2.20462 * kg) + " lb"; 
						}
						else {
							wei = "" + Math.round(2.20462 * kg);
						}
					} 
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return wei;		
	}
            
    public static String poundsToKg(Context mContext, String wei, boolean unit) {
		try {
			// Unlike the other converters, an empty unit system takes the pounds-to-kilograms
			// branch. Example: "154" divided by 2.20462 is 69.85, rounded to 70. In the metric
			// branch with unit true, the untrimmed input gets " kg".
			if (!wei.equalsIgnoreCase("")) {
				String weight = wei.trim();
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1"))
					if (unit) wei = wei + " kg";
					else wei = "" + Math.round(Float.parseFloat(weight));
				else {
					if (unit) wei = (Math.round((Float.parseFloat(weight) / 2.20462))) + " kg";
					else wei = "" + Math.round((Float.parseFloat(weight) / 2.20462));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return wei;
	}
	public static String convertHeight (Context mContext, String hei, boolean unit) {

		try {
			// Example, imperial: "175" is 68.9 inches, which rounds to 69; 69 is not a multiple of
			// 12, so the floor 68 gives "5 feet 8 inch". When the rounded value is a multiple of
			// 12 the rounded value is used, so 36.4 inches gives "3 feet 0 inch". Under 12 rounded
			// inches, only the bare number is returned.
			if (!hei.equalsIgnoreCase("")) {
				String height = hei.trim();
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1")) {
					if (unit) hei = height + " cm"; 
					else hei = height; 
				}
				else {
					if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("")) {
						if (unit) hei = height + " cm"; 
						else hei = height; 
					}
					else {
						float temp = Float.parseFloat(height);
						float inch = (float) (temp / 2.54);
						if (Math.round(inch) >= 12) {
							if ((Math.round(inch)) % 12 == 0) {
								hei = Math.round(inch) / 12 + " feet " + ((Math.round(inch)) % 12) + " inch";
							}
							else if ((Math.round(inch)) > 12
								&& ((Math.round(inch)) % 12 != 0)) {
								hei = (int)(Math.floor(inch)) / 12 + " feet " + ((int)(Math.floor(inch)) % 12) + " inch";
							}
						} 
						else {
							hei = "" + Math.round(inch);
						}
					} 
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return hei;		
	}
	public static String convertFeetToCM (Context mContext, String hei, boolean unit) {

		try {
			// Non-metric input must look like "5 feet 9 inch". Trace: 5*12+9+1 = 70 inches, times
			// 2.54 is 177.8; Math.round(17780.0) is a long, so dividing by 100 truncates and the
			// result is "177". Input that fails to parse is returned as passed.
			if (!hei.equalsIgnoreCase("")) {
				String height = hei.trim(); //5 feet 9 inch
				if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("1")) {
					if (unit) hei = height + " cm"; 
					else hei = height; 
				}
				else {
					if (DataAccessManager.getUnitSystem(mContext).equalsIgnoreCase("")) {
						if (unit) hei = height + " cm"; 
						else hei = height; 
					}
					else {
						String[] arr = height.split("feet");
						Integer feet = Integer.parseInt(arr[0].trim());
						Integer inch = Integer.parseInt(arr[1].split("inch")[0].trim());
						inch = feet * 12 + inch + 1;
						float temp = (float) (inch * 2.54);
						return "" + Math.round(temp * 100) / 100;
					} 
				}
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return hei;		
	}
	public static void notify(String notificationTitle,
			String notificationMessage) {
		// Posts an expandable big-text notification through the static application context.
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
				context);
			notificationBuilder.setContentTitle(notificationTitle);
			notificationBuilder.setContentText(notificationMessage);
			notificationBuilder.setTicker("New message from Chili69");

			notificationBuilder.setSmallIcon(R.drawable.ic_launcher);

			// Make it expandable
			NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle()
					.bigText(notificationMessage);
			notificationBuilder.setStyle(notificationStyle);

			NotificationManager manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Truncated current time as the id, so separate calls normally post separate
			// notifications instead of replacing one another.
			int id = (int) System.currentTimeMillis();
			// No notification in safe mode
			if (!DataAccessManager.getSafeMode(context)
					.equalsIgnoreCase("1")) {
				manager.notify(id, notificationBuilder.build());
			}
	}
	public static String showDistance(String distanceKm) {
		// Finds the first privacy settings row whose first column equals the user's mobile number
		// (ignoring case). If column 4 is "1", the value is multiplied by 0.62 and returned as
		// Double text, with no rounding or unit. With no matching row, the input comes back
		// unchanged; non-numeric input throws.
		String distance = distanceKm;
		List<List<String>> ListSettings = DataAccessManager.getPrivacySettings();
	    if(!ListSettings.isEmpty()){
	    	for(int count = 0; count < ListSettings.size(); count++){
	    		if (ListSettings.get(count).get(0)
						.equalsIgnoreCase(DataAccessManager.getMobileNumber(context))) {
	    			if (ListSettings.get(count).get(4).equalsIgnoreCase("1")) {
	    				distance = (Double.parseDouble(distanceKm) * 0.62) + "";
	    			}
	    			break;
	    		}
	    	}
	    }
	    return distance;
	}
	public static String showWeight(String weightKg) {
		// Same lookup as showDistance, using column 6 and a factor of 2.20.
		String weight = weightKg;
		List<List<String>> ListSettings = DataAccessManager.getPrivacySettings();
	    if(!ListSettings.isEmpty()){
	    	for(int count = 0; count < ListSettings.size(); count++){
	    		if (ListSettings.get(count).get(0)
						.equalsIgnoreCase(DataAccessManager.getMobileNumber(context))) {
	    			if (ListSettings.get(count).get(6).equalsIgnoreCase("1")) {
	    				weight = (Double.parseDouble(weightKg) * 2.20) + "";
	    			}
	    			break;
	    		}
	    	}
	    }
	    return weight;
	}

	public void getLocation() {
		// Network is tried first; GPS is registered only when the network gave no last-known fix.
		// Each registration asks for updates at most every 10 seconds or 10 metres through
		// onLocationChanged. Any exception, such as a missing permission, is caught, and the
		// coordinates keep their "0" defaults.
		try {
			locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
			// getting GPS status
			isGPSEnabled = locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// getting network status
			isNetworkEnabled = locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// With both providers off, canGetLocation stays false and the GPS dialog is shown
			// instead.
			if (!isGPSEnabled && !isNetworkEnabled) {
				showAlertForGPS(SmartSuperActivity.this);
				System.out.println("no provider enabled");
			} else {
				this.canGetLocation = true;
				// First get location from Network Provider
				if (isNetworkEnabled) {
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER,
							10000 /* 10 sec */, 10 /* 10 meters */, this);
					Log.d("Network", "Network Enabled");
					if (locationManager != null) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						if (location != null) {
							// The fields and the stored values are updated together so both hold
							// the same last-known fix.
							latitude = "" + location.getLatitude();
							longitude = "" + location.getLongitude();
							DataAccessManager.saveLatitude(
									getApplicationContext(), ""
											+ location.getLatitude());
							DataAccessManager.saveLongitude(
									getApplicationContext(), ""
											+ location.getLongitude());
						}
					}
				}
				// if GPS Enabled get lat/long using GPS Services
				if (isGPSEnabled) {
					// Skipped whenever the network provider already supplied a fix, so GPS updates
					// are then never requested here.
					if (location == null) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER,
								10000 /* 10 sec */, 10 /* 10 meters */, this);
						Log.d("GPS", "GPS Enabled");

						if (locationManager != null) {
							location = locationManager
									.getLastKnownLocation(LocationManager.GPS_PROVIDER);
							if (location != null) {
								latitude = "" + location.getLatitude();
								longitude = "" + location.getLongitude();
								DataAccessManager.saveLatitude(
										getApplicationContext(), "" + latitude);
								DataAccessManager.saveLongitude(getApplicationContext(),
										"" + longitude);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Latitude " + latitude + " " + "longitude "
				+ longitude);

	}

	//latitude variable
	String latitude = "0";
	//longitude variable
	String longitude = "0";
	/**
	 * Only the stored coordinates change; the latitude and longitude fields keep their values from
	 * getLocation.
	 */
	@Override
	public void onLocationChanged(Location location) {
		System.out.println("Changed Latitude " + location.getLatitude() + " "
				+ "longitude " + location.getLongitude());
		DataAccessManager.saveLatitude(context, ""
				+ location.getLatitude());
		DataAccessManager.saveLongitude(context, ""
				+ location.getLongitude());
	}

	@Override
	public void onProviderDisabled(String provider) {
		System.out.println("disabled");

	}

	@Override
	public void onProviderEnabled(String provider) {
		System.out.println("enabled");
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
	Fragment fragment;
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
    /**
     * If the application context is not a SmartApplication, the cast failure is caught and the
     * previous isInForeground value is used.
     */
    public static void generateNotification(Context context, String message) {
        try {
        	// For Check APP is in in foreground or background
        	SmartApplication app = (SmartApplication)context.getApplicationContext();
        	if (app.isInForeground()) {
        		isInForeground = true;
        	}
        	else {
        		isInForeground = false;
        	}
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
		String msg = DataAccessManager.getLocalizedLang(message);
		int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is localized before it becomes the ticker and content text.
        Notification notification = new Notification(icon, msg, when);
        String title = context.getString(R.string.app_name);
        PendingIntent intent;
        
        /*
         * Check whether application is in foreground or not
         * In background the notification opens the login page
         * In foreground the notification opens the nearby listing
         */
        if(!isInForeground) {
        	Intent notificationIntent = new Intent(context, Signin.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);
            notification.setLatestEventInfo(context, title, msg, intent);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // Id 0 makes every call replace the previous notification; FLAG_AUTO_CANCEL removes it
            // when tapped.
            notificationManager.notify(0, notification);
        } 
        else {
        	Intent notificationIntent = new Intent(context, MainApplicationActivity.class);
        	notificationIntent.putExtra("key_redirect", "nearby");
        	notificationIntent.putExtra("class", "signin");
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);
            notification.setLatestEventInfo(context, title, msg, intent);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0, notification);
        }
	}
	
	/**
	 * Listener for events from Foreground component
	 */
	public interface Listener {

	    /**
	     * Called from onActivityResumed on each change from background to foreground.
	     */
	    public void onBecameForeground();

	    /**
	     * Called from the delayed check posted by onActivityPaused once no activity has resumed
	     * within CHECK_DELAY.
	     */
	    public void onBecameBackground();

	}

	/**
	 * Tracks app visibility from activity lifecycle callbacks. init stores a newly created
	 * Foreground in this object's instance field and registers that new object with the
	 * application; later get calls on the same object return it. Listeners are told once per
	 * change, and the background report is delayed so moving between two activities does not count
	 * as leaving.
	 */
	public class Foreground implements Application.ActivityLifecycleCallbacks {

	    /**
	     * Milliseconds between an activity pausing and the background check, long enough for the
	     * next activity to resume during an in-app switch.
	     */
	    public static final long CHECK_DELAY = 500;
	    public final String TAG = Foreground.class.getName();
	    private Foreground instance;
	    /**
	     * foreground is the state reported to listeners; paused records whether the last event was
	     * a pause.
	     */
	    private boolean foreground = false, paused = true;
	    /**
	     * The no-argument Handler binds to the Looper of the constructing thread, which needs one.
	     */
	    private Handler handler = new Handler();
	    private Runnable check;
	    /**
	     * A copy-on-write list lets listeners be added or removed while notifications iterate,
	     * without ConcurrentModificationException.
	     */
	    List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

	    /**
	     * Creates the instance and registers it for activity lifecycle callbacks.
	     *
	     * @return an initialised Foreground instance
	     */
	    public Foreground init(Application application){
	        if (instance == null) {
	            instance = new Foreground();
	            application.registerActivityLifecycleCallbacks(instance);
	        }
	        return instance;
	    }

	    public Foreground get(Application application){
	        if (instance == null) {
	            init(application);
	        }
	        return instance;
	    }

	    /**
	     * Falls back to the context's application object; throws when that is not an Application.
	     */
	    public Foreground get(Context ctx){
	        if (instance == null) {
	            Context appCtx = ctx.getApplicationContext();
	            if (appCtx instanceof Application) {
	                init((Application)appCtx);
	            } else {
	                throw new IllegalStateException(
	                        "Foreground is not initialised and cannot obtain the Application object");
	            }
	        }
	        return instance;
	    }

	    /**
	     * Throws until init or a parameterised get has set the instance.
	     */
	    public Foreground get(){
	        if (instance == null) {
	            throw new IllegalStateException(
	                    "Foreground is not initialised - invoke " +
	                            "at least once with parameterised init/get");
	        }
	        return instance;
	    }

	    public boolean isForeground(){
	        return foreground;
	    }

	    public boolean isBackground(){
	        return !foreground;
	    }

	    public void addListener(Listener listener){
	        listeners.add(listener);
	    }

	    public void removeListener(Listener listener){
	        listeners.remove(listener);
	    }

	    /**
	     * Cancelling any pending check stops a background report from firing after this resume;
	     * listeners hear only a real background-to-foreground change.
	     */
	    @Override
	    public void onActivityResumed(Activity activity){
	        paused = false;
	        boolean wasBackground = !foreground;
	        foreground = true;

	        if (check != null)
	            handler.removeCallbacks(check);

	        if (wasBackground){
	            Log.i(TAG, "went foreground");
	            for (Listener l : listeners) {
	                try {
	                    l.onBecameForeground();
	                } catch (Exception exc) {
	                    Log.e(TAG, "Listener threw exception!", exc);
	                }
	            }
	        } else {
	            Log.i(TAG, "still foreground");
	        }
	    }

	    /**
	     * Trace: activity A pauses at 0 ms and a check is queued for 500 ms; activity B resumes at
	     * 100 ms and cancels it, so nothing is reported. If nothing resumes, the check runs at 500
	     * ms, finds foreground and paused both true, and reports background.
	     */
	    @Override
	    public void onActivityPaused(Activity activity){
	        paused = true;

	        // Only one check is pending at a time, so a run of pauses reports once.
	        if (check != null)
	            handler.removeCallbacks(check);

	        // Report background only if no activity resumes within the delay
	        handler.postDelayed(check = new Runnable(){
	            @Override
	            public void run(){
	                if (foreground && paused) {
	                    foreground = false;
	                    Log.i(TAG, "went background");
	                    for (Listener l : listeners) {
	                        try {
	                            l.onBecameBackground();
	                        } catch (Exception exc) {
	                            Log.e(TAG, "Listener threw exception!", exc);
	                        }
	                    }
	                } else {
	                    Log.i(TAG, "still foreground");
	                }
	            }
	        }, CHECK_DELAY);
	    }

	    /**
	     * Only resume and pause feed the state; the other callbacks are required by the interface
	     * and do nothing.
	     */
	    @Override
	    public void onActivityCreated(Activity activity, Bundle savedInstanceState){}

	    @Override
	    public void onActivityStarted(Activity activity){}

	    @Override
	    public void onActivityStopped(Activity activity){}

	    @Override
	    public void onActivitySaveInstanceState(Activity activity, Bundle outState){}

	    @Override
	    public void onActivityDestroyed(Activity activity){}
	}
}
