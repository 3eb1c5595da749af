/*
 * Hosts the main signed-in screen, where a bottom radio bar swaps the content frame between Chats,
 * Nearby, Filter and Settings fragments, and the launching intent's "class" or "key_redirect"
 * extra picks the first fragment. At creation it binds to the shared ConnectToXmpp instance, reads
 * the roster and, in the background, stores how many entries are incoming subscriptions as the
 * chat request count. Pushed chat events arrive through the ConnectToXmpp callbacks, which bump
 * stored counters and, unless safe mode is "1", play sounds, post notifications and show alerts.
 * Between onStart and onStop it observes the application's popup and user-blocked observables.
 * Before leaving Settings or Filter with unsaved edits, onBottomMenuClicked asks whether to save
 * or discard them.
 */
package com.dordetor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordetor.SlidingLayout.SlidingMenu;
import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.MenuButtonSuperFragment;
import com.dordetor.reusables.PopupMessage;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.TaskQueue;
import com.dordetor.reusables.UserBlockedObs;
import com.google.android.gcm.GCMRegistrar;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;

/**
 * The Class MainApplicationActivity.
 *
 */
public class MainApplicationActivity extends BaseActivity implements
		ConnectToXmpp.XMPPResponse, ConnectToXmpp.PushMessage, Observer {

	public MainApplicationActivity() {
		super(R.string.app_name);
	}

	/**
	 * Bound to the main looper, so posts run on the UI thread whichever thread creates the
	 * activity.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper());

	private LinearLayout containerView;

	/**
	 * RefreshChatTotal is static, so it reaches the UI thread and string resources through this
	 * reference.
	 */
	private static Activity act;

	/**
	 * Builds the "received chat" dialog once in initComponents, and the dialog field holds the
	 * result.
	 */
	AlertDialog.Builder builder;

	AlertDialog dialog;

	/**
	 * Static so that the static uncheckAll, clickAll and unclickAll can reach them; they stay null
	 * until initComponents assigns them.
	 */
	static RadioButton rbtnChat, rbtnNearby, rbtnSettings, rbtnFilter;
	/**
	 * Badge with the stored chat total; RefreshChatTotal hides it when the count is 0.
	 */
	private static TextView txtChatTotalCounter;

	LayoutInflater inflater;

	Intent intent;

	/**
	 * Created lazily by showAlert when a dialog fails to show, and stopped in onStop.
	 */
	public static TaskQueue mTaskQueue;

	/**
	 * The fragment this activity last placed in content_frame; onBottomMenuClicked overwrites it
	 * with whatever the fragment manager actually shows.
	 */
	Fragment currentFragment;

	/**
	 * Any checked change in this group sets isMenuBottomChanged.
	 */
	public static RadioGroup rGrp;

	/**
	 * Set by the radio group listener and cleared by onBottomMenuClicked, so the save prompt only
	 * appears after a bottom-bar change or a slide-menu click.
	 */
	private boolean isMenuBottomChanged = false;

	ConnectToXmpp connectToXmpp;
	/**
	 * Roster entries from ConnectToXmpp; prepareView and chatRequest replace it, and getList reads
	 * it on a background thread.
	 */
	static Collection<RosterEntry> collection;

	/** The list from. */
	ArrayList<String> alistFrom;

	/** The list both. */
	ArrayList<String> alistBoth;

	/** The list To. */
	ArrayList<String> alistTo;

	/** The shared context. */
	public static Context sharedContext;

	/** The self reference. */
	public static MainApplicationActivity selfRef;

	/**
	 * Posts to act's UI thread, shows a non-cancellable progress dialog, parses the stored chat
	 * total and either shows it on the badge or hides the badge. Example: "3" sets the text to "3"
	 * and makes it visible, while "0" sets it GONE. A non-numeric value throws
	 * NumberFormatException, which is printed and leaves the badge unchanged. If act is still
	 * null, the NullPointerException is caught by the outer catch.
	 */
	public static void RefreshChatTotal() {
		try {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ProgressDialog progress = null;
					try {
						progress = new ProgressDialog(act);
						progress.setTitle(((DataAccessManager.getLocalizedLang(act.getResources().getString(R.string.processing)))));
						progress.setMessage(((DataAccessManager.getLocalizedLang(act.getResources().getString(R.string.pleasewait)))));
						progress.setCancelable(false);
						progress.setIndeterminate(true);
						progress.show();
						int cntChatTotal = Integer.parseInt(DataAccessManager.getChatTotalCount(sharedContext));
						if(cntChatTotal == 0){
							txtChatTotalCounter.setVisibility(View.GONE);
						}else{
							txtChatTotalCounter.setText(cntChatTotal + "");
							txtChatTotalCounter.setVisibility(View.VISIBLE);
						}
					}catch(Exception e){
						e.printStackTrace();
					}finally {
						// Runs in finally so the progress dialog is hidden even when parsing or
						// the badge update throws.
						if(progress!=null && progress.isShowing()) {
							progress.hide();
						}
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These static references let static helpers and other classes reach this instance. onStop
		// clears selfRef, onDestroy clears sharedContext, and act keeps this instance. RefreshNoti
		// (called when getList stores the count) reads MenuButtonSuperFragment.activity.
		act = this;
		sharedContext = this;
		selfRef = this;
		MenuButtonSuperFragment.activity = this;
		setContentView(R.layout.mainapplication);
		// Order matters: prepareView and setActionListener use the views and the intent field that
		// initComponents assigns. An exception in any of the three is printed and skips the steps
		// after it.
		try {
			initComponents();
			prepareView();
			setActionListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println("AAA assign");
		// Paired with the deleteObserver calls in onStop, so update() only receives notifications
		// while the activity is started.
		SmartApplication.REF_SMART_APPLICATION.getObserver().addObserver(this);
		SmartApplication.REF_SMART_APPLICATION.getmUserBlockedObs().addObserver(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from outside the app (no screen of it was visible): PassCode asks for the password,
		// or returns 2323 at once when protection is off. A fake password comes back through
		// onActivityResult, which opens FakeApp.
		if (!SmartApplication.REF_SMART_APPLICATION.isInForeground()) {
			// Request code 2 is not one of the codes 1 and 11 that onActivityResult ignores.
			startActivityForResult(new Intent(this, PassCode.class), 2);
		}
	}

	@Override
	protected void onStop(){
		// Stops pending retried alerts and detaches both observers before super.onStop, so no
		// popup or block notification reaches a stopped activity.
		if(mTaskQueue != null) {
			mTaskQueue.stop();
		}
		selfRef = null;
		SmartApplication.REF_SMART_APPLICATION.getObserver().deleteObserver(this);
		SmartApplication.REF_SMART_APPLICATION.getmUserBlockedObs().deleteObserver(this);
		super.onStop();
	}

	/**
	 * This Function is used to initialize the components.
	 *
	 */
	private void initComponents() {
		// Resets the stored forgot-password flag, which is kept as the string "false".
		DataAccessManager.saveForgotPasswordClicked(this, "false");
		containerView = (LinearLayout) findViewById(R.id.mainContainerView);
		intent = getIntent();
		inflater = getLayoutInflater();
		// dialog for a received chat
		builder = new AlertDialog.Builder(MainApplicationActivity.this);
		builder.setMessage(DataAccessManager.getLocalizedLang(getString(R.string.youhavereceivedchat)));
		builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dismisses the field, which builder.create() below assigns, so it refers to this
				// very dialog.
				MainApplicationActivity.this.dialog.dismiss();
			}
		});
		dialog = builder.create();
		rGrp = (RadioGroup) findViewById(R.id.radiogroup);
		// define all the radio button
		rbtnChat = (RadioButton) findViewById(R.id.mainapplication_rbtn_chat);
		rbtnNearby = (RadioButton) findViewById(R.id.mainapplication_rbtn_nearby);
		rbtnFilter = (RadioButton) findViewById(R.id.mainapplication_rbtn_filter);
		rbtnSettings = (RadioButton) findViewById(R.id.mainapplication_rbtn_setting);
		txtChatTotalCounter = (TextView)findViewById(R.id.txtChatTotalCounter);
		// Replaces the default title and up arrow with a custom action bar view.
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayUseLogoEnabled(false);
		setSlidingActionBarEnabled(true);

		// to check intent for coming from signin or signup
		try {
			if (intent != null) {
				// getStringExtra("class") is dereferenced directly. When the extra is absent, the
				// NullPointerException is caught below, no fragment is added and currentFragment
				// stays null.
				if (intent.getStringExtra("class").equals("signin")) {
					// SignIn
					currentFragment = new Nearby();
					System.out.println("From Sigin");
					// Only the sign-in path also checks the Nearby button, so the bar matches the
					// content.
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
					rbtnNearby.setChecked(true);
				} else if (intent.getStringExtra("class").equals("signup")) {
					// SignUp
					// so make it back sliding disable in main menlu (touch mode none)
					sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
					// add signup fragment to redirect user to signup steps
					currentFragment = new EditProfile();
					Bundle bundle = new Bundle();
					bundle.putString("screen", "signup");
					currentFragment.setArguments(bundle);
					// The "edit" tag is how onBackPressed finds this fragment to run its own back
					// handling.
					getSupportFragmentManager().beginTransaction().add(R.id.content_frame, currentFragment, "edit").addToBackStack(null).commit();
				} else {
					// Redirect according to the notification type
					Bundle extras = intent.getExtras();
					// Matching is case-insensitive. "chat" opens Chats and checks its button,
					// while "who_likes", "private_access" and "nearby" all open Nearby without
					// checking any button. Any other value leaves the content frame empty.
					if (extras != null && extras.containsKey("key_redirect")) {
						String preview = extras.getString("key_redirect");
						if (preview.equalsIgnoreCase("chat")) {
							currentFragment = new Chats();
							System.out.println("From Notification Chat");
							getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
							rbtnChat.setChecked(true);
						} else if (preview.equalsIgnoreCase("who_likes")) {
							currentFragment = new Nearby();
							System.out.println("From Notification Who likes");
							getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
						} else if (preview.equalsIgnoreCase("private_access")) {
							currentFragment = new Nearby();
							System.out.println("From Notification Private Access");
							getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
						} else if (preview.equalsIgnoreCase("nearby")) {
							currentFragment = new Nearby();
							System.out.println("From Notification Who likes");
							getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void prepareView() {
		// hasSoftKey and hasMenuKey both come from hasPermanentMenuKey, so they always hold the
		// same value. Both branches below therefore reduce to whether a permanent menu key exists.
		boolean hasSoftKey = ViewConfiguration.get(this).hasPermanentMenuKey();
		boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
		System.out.println("Bottom padding for navigation bar values=================================");
		System.out.println("SDK INT :: " + Build.VERSION.SDK_INT + ", HasSoftKey :: " + hasSoftKey + ", hasMenuKey :: " + hasMenuKey + ", hasBackKey :: " + hasBackKey);

		if (Build.VERSION.SDK_INT < 21) {
			if (hasSoftKey == false && (hasMenuKey == false || hasBackKey == false)) {
				if (hasSoftKey == false || (hasMenuKey == false && hasBackKey == false)) {
					// Before API 21 with no permanent menu key, the bottom padding becomes the
					// container's current bottom. That value is read in onCreate, before the first
					// layout pass, while it is still 0.
					containerView.setPadding(0, 0, 0, containerView.getBottom());
				}
			} else {
				containerView.setPadding(0, 0, 0, 0);
			}
		} else {
			// From API 21 on, without a permanent menu key, the padding is the container bottom
			// plus the system navigation bar height. For example, 0 + 144 px gives 144 px of
			// padding.
			if (hasSoftKey == false || (hasMenuKey == false && hasBackKey == false)) {
				// add the height of the navigation bar to the bottom padding
				int hght = containerView.getBottom();
				Resources resources = getResources();
				int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
				// getIdentifier returns 0 when the platform has no such dimen, and then only the
				// container bottom is used.
				if (resourceId > 0) {
					hght = hght + resources.getDimensionPixelSize(resourceId);
				}
				containerView.setPadding(0, 0, 0, hght);
			}
		}
		try {

			// Registers this activity as both callback and push listener on the shared connection,
			// so XMPP events land in the methods below. getList runs only after the roster has
			// been fetched into collection.
			connectToXmpp = ConnectToXmpp.getConnectToXmpp();
			connectToXmpp.setCallBack(this);
			collection = connectToXmpp.getRoster(this);
			connectToXmpp.setPushMessage(this);
			getList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the roster on a background thread into from, both and to lists by subscription type;
	 * entries of any other type are skipped. It then stores the size of the from list as the chat
	 * request count. Example: two "from" entries and one "both" store "2", and a null roster
	 * stores "0".
	 */
	public void getList() {
		try {
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {

					alistFrom=new ArrayList<String>();
					alistBoth=new ArrayList<String>();
					alistTo=new ArrayList<String>();
					try {
						if(collection!=null) {
							for (RosterEntry entry : collection) {
								if (entry.getType() == RosterPacket.ItemType.from) {
									alistFrom.add(entry.getUser().toString());
								} else if (entry.getType() == RosterPacket.ItemType.both) {
									alistBoth.add(entry.getUser().toString());
								} else if (entry.getType() == RosterPacket.ItemType.to) {
									alistTo.add(entry.getUser().toString());
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs after the loop even when iteration throws, because that exception is
					// caught inside, so a count is always saved.
					DataAccessManager.saveChatRequestCount(MainApplicationActivity.this, alistFrom.size() + "");
					return null;
				}
			}.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setActionListener() {
		// Each tab listener acts only when its button became checked. If onBottomMenuClicked
		// opened a save prompt and the edits are still pending, it re-checks Settings or Filter
		// and returns. Otherwise it disables the bar and swaps the content for a new fragment.
		rbtnChat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rbtnChat.isChecked()) {
					// The stored chat total is reset to "0" before the prompt check, so it is
					// cleared even when the switch is held back by the prompt.
					DataAccessManager.saveChatTotalCount(activity,"0");
					if(onBottomMenuClicked(true)) {
						if(Settings.isChanged) {
							rbtnChat.setChecked(false);
							rbtnSettings.setChecked(true);
							return;
						} else if(Filter.isChanged) {
							rbtnChat.setChecked(false);
							rbtnFilter.setChecked(true);
							return;
						}
					}
					// Disables all four buttons during the swap; they stay disabled until clickAll
					// is called.
					unclickAll();
					System.out.println("CLICKED CHAT ");
					// null when nothing is shown yet (an unknown redirect or no "class" extra)
					if (currentFragment != null)
						getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
					// A new Chats instance is created on every tap, so no fragment state carries
					// over between visits.
					currentFragment = new Chats();
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
				}
			}
		});

		rbtnNearby.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rbtnNearby.isChecked()) {
					if(onBottomMenuClicked(true)) {
						if(Settings.isChanged) {
							rbtnChat.setChecked(false);
							rbtnSettings.setChecked(true);
							return;
						} else if(Filter.isChanged) {
							rbtnChat.setChecked(false);
							rbtnFilter.setChecked(true);
							return;
						}
					}
					unclickAll();
					System.out.println("CLICKED NEARBY ");
					if (currentFragment != null)
						getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
					currentFragment = new Nearby();
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
				}
			}
		});

		rbtnFilter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rbtnFilter.isChecked()) {
					if(onBottomMenuClicked(true)) {
						if(Settings.isChanged) {
							rbtnChat.setChecked(false);
							rbtnSettings.setChecked(true);
							return;
						} else if(Filter.isChanged) {
							rbtnChat.setChecked(false);
							rbtnFilter.setChecked(true);
							return;
						}
					}
					unclickAll();
					System.out.println("CLICKED FILTER ");
					if (currentFragment != null)
						getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
					currentFragment = new Filter();
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();

				}
			}

		});

		rbtnSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (rbtnSettings.isChecked()) {
					if(onBottomMenuClicked(true)) {
						if(Settings.isChanged) {
							rbtnChat.setChecked(false);
							rbtnSettings.setChecked(true);
							return;
						} else if(Filter.isChanged) {
							rbtnChat.setChecked(false);
							rbtnFilter.setChecked(true);
							return;
						}
					}
					unclickAll();
					System.out.println("CLICKED SETTINGS ");
					if (currentFragment != null)
						getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
					currentFragment = new Settings();
					getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
				}
			}
		});

		// A tap toggles the button before its click listener runs, so the flag is already set when
		// onBottomMenuClicked checks it. Programmatic setChecked calls set it too.
		rGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				isMenuBottomChanged = true;
			}
		});
	}

	/**
	 * Re-reads the fragment in content_frame. If it is Settings or Filter and a bar change or
	 * slide-menu click is pending, it clears both flags. When that fragment's static isChanged is
	 * true, it then shows a dialog: OK saves through the fragment's web service call, and Cancel
	 * clears isChanged. With fromBottomMenu false, either button also toggles the sliding menu.
	 * Example: Settings shows unsaved edits and the user taps Nearby, so the prompt appears and
	 * true is returned.
	 */
	public boolean onBottomMenuClicked(final boolean fromBottomMenu) {

		boolean thisChanged = false;
		// Filter and the slide menu swap fragments themselves; the prompt is for the one shown.
		currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
		if(currentFragment != null && currentFragment instanceof Settings) {
			if(isMenuBottomChanged || SlideMenu.isMenuClikced) {
				isMenuBottomChanged = false;
				SlideMenu.isMenuClikced = false;
				final Settings setFrag = (Settings) currentFragment;
				if (Settings.isChanged) {
					AlertDialog.Builder builder = new AlertDialog.Builder(sharedContext);
					builder.setMessage(DataAccessManager.getLocalizedLang(getString(R.string.changesetting)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (!fromBottomMenu) {
								sm.toggle();
							}
							setFrag.callWSForSavePrivacySettings();
						}
					});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getString(R.string.cancel)), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Settings.isChanged = false;
							if (fromBottomMenu == false) {
								sm.toggle();
							}
						}
					});
					builder.show();
				}
				// The dialog does not block, so isChanged is read before the user answers. True
				// therefore means a prompt is now open.
				thisChanged = Settings.isChanged;
			}
		} else if(currentFragment != null && currentFragment instanceof Filter) {
			if(isMenuBottomChanged || SlideMenu.isMenuClikced) {
				isMenuBottomChanged = false;
				SlideMenu.isMenuClikced = false;
				final Filter setFrag = (Filter) currentFragment;
				if (Filter.isChanged) {
					AlertDialog.Builder builder = new AlertDialog.Builder(sharedContext);
					builder.setMessage(DataAccessManager.getLocalizedLang(getString(R.string.changesetting)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							if (fromBottomMenu == false) {
								sm.toggle();
							}
							setFrag.callWSForSaveFilter();
						}
					});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getString(R.string.cancel)), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Filter.isChanged = false;
							if (fromBottomMenu == false) {
								sm.toggle();
							}
						}
					});
					builder.show();
				}
				thisChanged = Filter.isChanged;
			}
		}
		return thisChanged;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment != null) {
			if (fragment instanceof ChatMessages) {
				CURRENT_CLASS_NAME = ChatMessages.class.getName();
			} else {
				CURRENT_CLASS_NAME = this.getClass().getName();
			}
		}
	}

	/**
	 * This method is used to reset the selection of All Radio Button
	 *
	 */
	public static void uncheckAll() {
		// Null checks let this run before initComponents has assigned the buttons.
		if (rbtnChat != null)
			rbtnChat.setChecked(false);
		if (rbtnNearby != null)
			rbtnNearby.setChecked(false);
		if (rbtnFilter != null)
			rbtnFilter.setChecked(false);
		if (rbtnSettings != null)
			rbtnSettings.setChecked(false);
	}

	/**
	 * Click All radio buttons
	 *
	 */
	public static void clickAll() {
		// Re-enables the four bottom buttons that unclickAll disabled during a fragment swap.
		if (rbtnNearby != null) {
			rbtnNearby.setClickable(true);
			rbtnNearby.setEnabled(true);
		}
		if (rbtnChat != null) {
			rbtnChat.setClickable(true);
			rbtnChat.setEnabled(true);
		}
		if (rbtnSettings != null) {
			rbtnSettings.setClickable(true);
			rbtnSettings.setEnabled(true);
		}
		if (rbtnFilter != null) {
			rbtnFilter.setClickable(true);
			rbtnFilter.setEnabled(true);
		}
	}

	/**
	 * Unclick all radio buttons
	 *
	 */
	public static void unclickAll() {
		if (rbtnNearby != null) {
			rbtnNearby.setClickable(false);
			rbtnNearby.setEnabled(false);
		}
		if (rbtnChat != null) {
			rbtnChat.setClickable(false);
			rbtnChat.setEnabled(false);
		}
		if (rbtnSettings != null) {
			rbtnSettings.setClickable(false);
			rbtnSettings.setEnabled(false);
		}
		if (rbtnFilter != null) {
			rbtnFilter.setClickable(false);
			rbtnFilter.setEnabled(false);
		}
	}

	/**
	 * Shows a confirmation dialog before closing the application.
	 *
	 */
	public void showExitConfirmation() {
		// OK dismisses the dialog and ends the whole process with System.exit(0); Cancel only
		// dismisses.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.applicationclosewarning)));
		builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				System.exit(0);
			}
		});
		builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.cancel)), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	@Override
	public void onBackPressed() {

		// Cleared on every back press, before any branch is chosen.
		Const.isInChatScreen = false;
		// The launching intent must carry the "class" extra; when its value is "signup", back
		// presses do nothing.
		if (!intent.getStringExtra("class").equals("signup")) {
			// intent != signup
			EditProfile editFrag = (EditProfile) getSupportFragmentManager().findFragmentByTag("edit");
			if (editFrag != null && editFrag.isVisible()) {
				// if edit profile screen is visible then back button will call
				// the conditional back handling of EditProfile
				editFrag.checkConditionalBack();
			} else {
				// else if back button clicked after signup ,then open menu
				if (MenuButtonSuperFragment.ISINMENU && BackButtonSuperFragment.ISINBACK == false) {
					// toggle menu
					sm.toggle();
				} else if (BackButtonSuperFragment.ISINBACK && intent.getStringExtra("class").equals("signup_complete")) {
					// toggle menu
					sm.toggle();
				} else {
					// back button pressed
					super.onBackPressed();
				}
			}

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for request codes 1 and 11 are ignored. For any other code, including 2 from
		// onRestart, when Const.showFakeAppFromMainApplication is set it opens FakeApp in a fresh
		// task with no transition and finishes this activity.
		if (requestCode == 1 || requestCode == 11) {
		} else {
			if (Const.showFakeAppFromMainApplication) {
				System.out.println("Fake app :: Main App starting fake app from MainApplicationActivity on activity result");
				Intent intent = new Intent(this, FakeApp.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finish();
			}
		}
	}

	/**
	 * These ConnectToXmpp callbacks have no effect in this activity.
	 */
	@Override
	public void xmppSuccess() {

	}

	@Override
	public void xmppFailure(String msg) {

	}

	@Override
	public void loginFailure(String msg) {

	}

	@Override
	public void registerFailure(String msg) {

	}

	@Override
	public void loginSuccess() {

	}

	@Override
	public void registerSuccess() {

	}

	@Override
	public void deleteSuccess() {

	}

	@Override
	public void changePasswordSuccess() {

	}

	@Override
	public void receivedMessage() {

	}

	@Override
	public void chatMessage() {
		// Outside safe mode "1" it posts a chat notification. In every case it increments the
		// stored chat total, for example from "4" to "5". A non-numeric stored value throws,
		// leaving the count unchanged. The badge itself is updated by RefreshChatTotal.
		if (!DataAccessManager.getSafeMode(MainApplicationActivity.this).equalsIgnoreCase("1")) {
			generateNotification(SmartApplication.REF_SMART_APPLICATION, getString(R.string.youhavereceivedchat));
		}
		try {
			int chatTotalCount = Integer.parseInt(DataAccessManager.getChatTotalCount(getApplicationContext()));
			DataAccessManager.saveChatTotalCount(getApplicationContext(),(chatTotalCount+1)+"");
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void chatRequestAccepted() {
		// Sound and alert are both skipped when safe mode is "1".
		if (!DataAccessManager.getSafeMode(MainApplicationActivity.this).equalsIgnoreCase("1")) {
			playSound();
			showAlert(getString(R.string.yourchataccepted_pl_checklist));
		}
	}

	@Override
	public void chatRequest(String from, String to, String type) {

		// Rebuilds the three lists from a freshly fetched roster, this time counting "none"
		// entries as "from" as well. existInFrom then decides whether this push is a new request
		// or the second half of an already recorded one.
		alistFrom = new ArrayList<String>();
		alistBoth = new ArrayList<String>();
		alistTo = new ArrayList<String>();
		try {

			connectToXmpp = ConnectToXmpp.getConnectToXmpp();
			collection = connectToXmpp.getRoster(this);
			for (RosterEntry entity : collection) {
				if (entity.getType() == RosterPacket.ItemType.from || entity.getType() == RosterPacket.ItemType.none) {
					alistFrom.add(entity.getUser().toString());
				} else if (entity.getType() == RosterPacket.ItemType.both) {
					alistBoth.add(entity.getUser().toString());
				} else if (entity.getType() == RosterPacket.ItemType.to) {
					alistTo.add(entity.getUser().toString());
				}
			}
			// The literal "null" type makes the check toggle a record per from/to pair. The first
			// push for a pair records it and counts as a new request, and the next push finds that
			// record, deletes it and is treated as an acceptance.
			boolean existFlag=existInFrom(from,to,"null");
			if(!existFlag) {
				// Example: a stored "2" becomes "3". A non-numeric stored count throws, and the
				// catch below then skips the alerts and the popup insert.
				int i = Integer.parseInt(DataAccessManager.getChatRequestCount(getApplicationContext()));
				i++;
				DataAccessManager.saveChatRequestCount(MainApplicationActivity.this, i + "");
				if (!DataAccessManager.getSafeMode(getApplicationContext()).equalsIgnoreCase("1")) {
					playSound();
					generateNotification(getApplicationContext(), getString(R.string.youhavereceivedchatrequest));
					// Refreshes the slide-menu and menu-button counters so they show the new
					// request count.
					SlideMenu.RefreshMainSubNoti();
					MenuButtonSuperFragment.RefreshNoti();
					showAlert(getString(R.string.youhavereceivedchatrequest));
				}
				// Stored with the real type, separate from the "null" record that existInFrom
				// inserted.
				DataAccessManager.insertChatRequestPopup(from, to, type);
			}
			else {

				// Posted to the UI thread because this push callback is not assumed to run on it.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (DataAccessManager.getSafeMode(getApplicationContext())!=null && !DataAccessManager.getSafeMode(getApplicationContext()).equalsIgnoreCase("1")) {
							playSound();
							showAlert(getString(R.string.yourchataccepted_pl_checklist));
						}
					}
				});
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Check-and-toggle on the stored popup rows for (from, to, type). If getChatRequestPopup
	 * returns any rows, they are deleted and true is returned; if none are found, a row is
	 * inserted and false is returned. Repeated calls with the same arguments therefore alternate
	 * false, true, false.
	 */
	public boolean existInFrom(String from,String to,String type)
	{
		System.out.println("Type :: "+type);
		List<List<String>> rsChatRequestPopup = DataAccessManager.getChatRequestPopup(from, to,type);
		if(rsChatRequestPopup.size()>0) {
			DataAccessManager.deleteChatRequestPopup(from, to,type);
			return true;
		}
		else
		{
			DataAccessManager.insertChatRequestPopup(from,to,type);
		}
		return false;
	}

	/**
	 * This function is used to check for existence of object in both array
	 * list.
	 *
	 * @param user
	 *            the JID looked for
	 * @return the boolean
	 */
	public boolean existInBoth(String user) {
		// alistBoth must already have been filled by getList or chatRequest, otherwise it is still
		// null.
		boolean flag = false;
		for (int i = 0; i < alistBoth.size(); i++) {
			if (alistBoth.get(i).equals(user)) {
				return flag = true;
			}
		}
		return flag;
	}

	/**
	 * Builds and shows an OK-only dialog on the UI thread, localizing the message first. If
	 * building or showing throws, the same dialog is handed to mTaskQueue, created here if absent,
	 * as a task that rebuilds it and shows it again on the UI thread.
	 */
	public void showAlert(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					AlertDialog.Builder builder = new AlertDialog.Builder(sharedContext);
					builder.setMessage(DataAccessManager.getLocalizedLang(message));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.show();
				} catch (Exception e) {
					e.printStackTrace();
					if(mTaskQueue==null)
						mTaskQueue=new TaskQueue();
					mTaskQueue.addTask(new Runnable() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog.Builder builder = new AlertDialog.Builder(sharedContext);
									builder.setMessage(DataAccessManager.getLocalizedLang(message));
									builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.ok)),
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													dialog.dismiss();
												}
											});
									builder.show();
								}
							});
						}
					});
				}
			}
		});
	}

	@Override
	public void update(Observable observable, Object data) {
		// For a popup notification, it shows the observer's current popup message unless safe mode
		// is "1". For a user-blocked notification, it leaves any Chats, ChatMessages or
		// ViewPublicProfile screen for Nearby and checks the Nearby button.
		if (observable instanceof PopupMessage) {
			if (!DataAccessManager.getSafeMode(SmartApplication.REF_SMART_APPLICATION.getApplicationContext()).equalsIgnoreCase("1")) {
				showAlert(SmartApplication.REF_SMART_APPLICATION.getObserver().getPopupMsg());
			}
		}
		else if(observable instanceof UserBlockedObs){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// This local shadows the field, so the field keeps its old value until
					// onBottomMenuClicked re-reads the fragment manager.
					Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
					if(currentFragment instanceof Chats || currentFragment instanceof ChatMessages || currentFragment instanceof ViewPublicProfile) {
						rbtnNearby.setChecked(true);
						getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
						currentFragment = new Nearby();
						getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment).commit();
					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Marks the session logged out and unregisters from GCM push. sharedContext is cleared
		// only after super.onDestroy.
		SmartApplication.isLoggedIn = false;
		GCMRegistrar.unregister(this);
		super.onDestroy();
		sharedContext = null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// MENU and HOME return false without calling super, so the activity's default key handling
		// is skipped for them. Every other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			return false;
		case KeyEvent.KEYCODE_HOME:
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
