/*
 * Shows another member's profile in a fragment. onStart builds the views, the report dialog and a
 * custom action bar, then asks the server for the profile; successCBwithMethod fills the screen
 * from each JSON answer on the UI thread. onClick checks premium status, blocked and hidden state
 * before it calls the server or swaps fragments. The chat button reads the XMPP roster in an
 * AsyncTask and chooses a next step from the subscription type. MyGestureListener turns horizontal
 * flings into stepping through public images, or through the cached nearby list when the right
 * panel is open. Fields such as username, privateFolderAccess, received_by and alistPublicImages
 * are shared state that each profile answer rewrites.
 */
package com.dordetor;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordetor.SlidingLayout.OnDrawerCloseListener;
import com.dordetor.SlidingLayout.OnDrawerOpenListener;
import com.dordetor.SlidingLayout.OnDrawerScrollListener;
import com.dordetor.SlidingLayout.SlidingDrawer;
import com.dordetor.SlidingLayout.SlidingMenu;
import com.dordetor.bean.MyAlbum;
import com.dordetor.reusables.Const;
import com.dordetor.reusables.SmartApplication;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.CommunicationHandler;
import com.norratec.communicationHandler.DataAccessManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TimerTask;

import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.packet.RosterPacket;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own listener for web-service answers, taps, XMPP events, drawer events and
 * report-reason picks. Because CommunicationHandler.getInstance is always given this fragment,
 * every server answer comes back to successCBwithMethod, where the method-name string picks the
 * branch.
 */
public class ViewPublicProfile extends Fragment implements CommunicationHandler.CommunicationHandlerCallBack,
		View.OnClickListener, ConnectToXmpp.XMPPResponse, OnDrawerScrollListener, OnDrawerOpenListener,
		OnDrawerCloseListener, AdapterView.OnItemClickListener {

	TextView tvHeading, tvReportAbuseOk, tvReportAbuseCancel, tvHotCount, tvNameGenderAge, tvOnlineStatus,
			tvZodiac, tvAge1, tvHeadline, tvAboutMe, tvRelationshipStatus, tvLookingFor, tvEthnicity, tvBodyType,
			tvHeight, tvWeight, tvJobCareer;
	LinearLayout linBack, linMenu, linReport, linBlock, linPublic, linPrivate, linChat, linMessage, linRightSlide,
			linProfileDetail;
	CheckBox chkMenu, chkHot, chkFav, chkBottom;
	ImageButton btnGift, ivBack, ibLoading;
	RelativeLayout relMain, relChk;
	ConnectToXmpp connectToXmpp;
	Collection<RosterEntry> collection;
	List<List<String>> listNearby;
	/**
	 * fullName and name are both filled from the same "fullname" field. abuseType stays empty
	 * until a reason is picked, and the report OK button checks for that. privateFolderAccess
	 * holds the server's "true" or "false", or "pending" once a request has been sent from here.
	 */
	String fullName = "", abuseType = "", username = "", privateFolderAccess = "";
	Dialog dialogReportAbuse;
	SlidingDrawer slidingDrawer;
	boolean showRequestDialog = true;
	ScrollView scrlProfileView;
	/**
	 * profilePosition indexes rows of listNearby and publicImagePosition indexes
	 * alistPublicImages, where index 0 is always the profile picture.
	 */
	int profilePosition = 0, publicImagePosition = 0;
	LayoutInflater inflater;
	NetworkImageView ivMain;
	ImageView ivDot, ivPrivate;
	Bundle bundle, bundlePrivateImage;
	View topBar, view;
	android.app.ActionBar actionBar;
	GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	ListView listReportAbuse;
	AlertDialog.Builder builder;
	ProgressDialog progress;
	/**
	 * received_by is created once and cleared on each profile answer, so it always holds only the
	 * genders of the profile shown.
	 */
	ArrayList<String> listReportUser, received_by = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	Fragment currentFragment;
	/**
	 * chatList and status are parallel lists filled by the roster task; getUserStatus reads status
	 * at the index where chatList matches.
	 */
	ArrayList<String> chatList, alistPublicImages;
	ArrayList<MyAlbum> alist;
	ArrayList<String> status;
	String DEBUG_TAG = "Gesture", imagePath = "", name = "", imageThumb = "";
	/**
	 * Set from the getChatCount answer and compared against 2 there.
	 */
	private int chat_count = 0;

	/**
	 * Keeps the inflater and the root view in fields, because initComponents runs later in onStart
	 * and needs both to find views and inflate the report dialog.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.viewpublicprofile, container, false);
		return view;
	}

	/**
	 * Runs the whole setup on every start, so coming back to this fragment rebuilds the dialogs
	 * and requests the profile again. initComponents must come first because setActionListener
	 * attaches to the views and reads the bundle it sets up. An exception at any step skips the
	 * steps after it.
	 */
	@Override
	public void onStart() {
		super.onStart();
		try {
			initComponents();
			prepareView();
			setActionListener();
			SmartSuperActivity.changeLang(getView());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * This Method is for initializing the components used
	 * 
	 * **/
	private void initComponents() {
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		bundle = getArguments();
		// The cached nearby list is read with fixed arguments; column 3 of each row is compared
		// with usernames when positioning and swiping.
		listNearby = DataAccessManager.getPeopleNearMe("0", "0", "0", "0");
		connectToXmpp = ConnectToXmpp.getConnectToXmpp();
		// The shared XMPP connection object sends its events to this fragment from here on.
		connectToXmpp.setCallBack(this);
		ibLoading = (ImageButton) view.findViewById(R.id.viewprofile_ib);
		slidingDrawer = (SlidingDrawer) view.findViewById(R.id.sliding_drawer);
		relMain = (RelativeLayout) view.findViewById(R.id.viewpublicprofile_lin_main);
		chkBottom = (CheckBox) view.findViewById(R.id.viewpublicprofile_chk);
		linPrivate = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_private);
		linChat = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_chat);
		linBlock = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_block);
		linReport = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_report);
		ivDot = (ImageView) view.findViewById(R.id.viewpublicprofile_iv_onlinedot);
		tvZodiac = (TextView) view.findViewById(R.id.viewpublicprofile_tv_zodiacsign);
		tvOnlineStatus = (TextView) view.findViewById(R.id.viewpublicprofile_tv_onlinetext);
		linProfileDetail = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_profiledetail);
		linMessage = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_msg);
		linRightSlide = (LinearLayout) view.findViewById(R.id.rightslide);
		linPublic = (LinearLayout) view.findViewById(R.id.viewpublicprofile_lin_public);
		ivMain = (NetworkImageView) view.findViewById(R.id.viewpublicprofile_iv_main);
		ivPrivate = (ImageView) view.findViewById(R.id.viewpublicprofile_iv_private);
		// One detector serves both touch targets wired up in setActionListener.
		gestureDetector = new GestureDetector(getActivity(), new MyGestureListener());
		tvJobCareer = (TextView) view.findViewById(R.id.viewpublicprofile_tv_jobcareer);
		tvWeight = (TextView) view.findViewById(R.id.viewpublicprofile_tv_weight);
		tvHeight = (TextView) view.findViewById(R.id.viewpublicprofile_tv_height);
		tvBodyType = (TextView) view.findViewById(R.id.viewpublicprofile_tv_bodytype);
		tvEthnicity = (TextView) view.findViewById(R.id.viewpublicprofile_tv_ethnicity);
		tvRelationshipStatus = (TextView) view.findViewById(R.id.viewpublicprofile_tv_relationshipstatus);
		tvLookingFor = (TextView) view.findViewById(R.id.viewpublicprofile_tv_lookingfor);
		relChk = (RelativeLayout) view.findViewById(R.id.drawer_handle);
		// Built once per start and reused for every report. Touches outside do not close it, so
		// only the OK and Cancel handlers dismiss it.
		dialogReportAbuse = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		View dialogReportAbuseView = inflater.inflate(R.layout.reportabuse, null);
		dialogReportAbuse.setContentView(dialogReportAbuseView);
		dialogReportAbuse.setCanceledOnTouchOutside(false);
		SmartSuperActivity.changeLang(dialogReportAbuseView);
		listReportAbuse = (ListView) dialogReportAbuse.findViewById(R.id.reportabuse_list);
		// Reasons come from a string array and each is replaced by its localized text. That
		// localized text is what onItemClick stores in abuseType and what is sent with the report.
		listReportUser = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.reportabuse)));
		for (int i = 0; i < listReportUser.size(); i++) {
			listReportUser.set(i, DataAccessManager.getLocalizedLang(listReportUser.get(i)));
		}
		listReportAbuse.setTextFilterEnabled(true);
		tvHeadline = (TextView) view.findViewById(R.id.viewpublicprofile_tv_headline);
		tvAge1 = (TextView) view.findViewById(R.id.viewpublicprofile_tv_age1);
		tvNameGenderAge = (TextView) view.findViewById(R.id.viewpublicprofile_tv_name);
		tvAboutMe = (TextView) view.findViewById(R.id.viewpublicprofile_tv_aboutme);
		tvReportAbuseOk = (TextView) dialogReportAbuse.findViewById(R.id.reportabuse_tv_ok);
		tvReportAbuseCancel = (TextView) dialogReportAbuse.findViewById(R.id.reportabuse_tv_cancel);
		scrlProfileView = (ScrollView) view.findViewById(R.id.drawer_content);
		// disable the sliding menu swipe while a profile is shown
		BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		// The default action bar title and home are hidden and the custom topBar is shown; goBack
		// turns these off again.
		actionBar = getActivity().getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// Replaces the inflater kept from onCreateView. The report dialog has already been
		// inflated with the earlier one.
		inflater = getActivity().getLayoutInflater();
		topBar = inflater.inflate(R.layout.editprofileactionbarlayout, null);
		linBack = (LinearLayout) topBar.findViewById(R.id.editprofileactionbar_lin_logo);
		chkMenu = (CheckBox) topBar.findViewById(R.id.editprofileactionbar_chk_menu);
		btnGift = (ImageButton) topBar.findViewById(R.id.editprofileactionbar_iv_gift);
		chkHot = (CheckBox) topBar.findViewById(R.id.editprofileactionbar_chk_hot);
		chkFav = (CheckBox) topBar.findViewById(R.id.editprofileactionbar_chk_favourite);
		tvHotCount = (TextView) topBar.findViewById(R.id.editprofileactionbar_tv_hotcount);
		linMenu = (LinearLayout) topBar.findViewById(R.id.lin);
		tvHeading = (TextView) topBar.findViewById(R.id.heading);
		ivBack = (ImageButton) topBar.findViewById(R.id.ivback);
		actionBar.setCustomView(topBar);
		actionBar.setDisplayShowCustomEnabled(true);
		SmartSuperActivity.changeLang(topBar);
		// The arguments must be non-null and hold "username". The hidden-user checks in onClick
		// read this.username, so after a swipe they check the profile shown.
		username = bundle.getString("username");
		// The dialog cannot be cancelled. It stays up until the getUserProfileData branch or
		// failureCBwithMethod dismisses it.
		progress = new ProgressDialog(getActivity());
		progress.setTitle(DataAccessManager.getLocalizedLang(getResources().getString(R.string.processing)));
		progress.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.pleasewait)));
		progress.setCancelable(false);
		progress.setIndeterminate(true);
		progress.show();
		// The answer arrives in successCBwithMethod under the method name "getUserProfileData".
		CommunicationHandler.getInstance(this, getActivity()).CallWSForGetUserProfileData("getUserProfileData",
				username);
	}

	/**
	 * Method for preparing the current view.
	 * 
	 * **/
	private void prepareView() {
		// Makes the main activity's radio group visible while this screen is up.
		MainApplicationActivity.rGrp.setVisibility(View.VISIBLE);
	}

	/**
	 * Method for setting action listener for this Layout
	 * 
	 * **/
	private void setActionListener() {
		// Every tappable view routes to onClick, which tells them apart by view id.
		slidingDrawer.setOnDrawerScrollListener(this);
		slidingDrawer.setOnDrawerOpenListener(this);
		slidingDrawer.setOnDrawerCloseListener(this);
		ibLoading.setOnClickListener(this);
		tvHeading.setOnClickListener(this);
		listReportAbuse.setOnItemClickListener(this);
		tvReportAbuseOk.setOnClickListener(this);
		tvReportAbuseCancel.setOnClickListener(this);
		chkFav.setOnClickListener(this);
		chkHot.setOnClickListener(this);
		chkBottom.setOnClickListener(this);
		ivMain.setOnClickListener(this);
		linBack.setOnClickListener(this);
		chkMenu.setOnClickListener(this);
		ivBack.setOnClickListener(this);
		btnGift.setOnClickListener(this);
		linProfileDetail.setOnClickListener(this);
		linPrivate.setOnClickListener(this);
		linMessage.setOnClickListener(this);
		relChk.setOnClickListener(this);
		linChat.setOnClickListener(this);
		linMenu.setOnClickListener(this);
		linBlock.setOnClickListener(this);
		linPublic.setOnClickListener(this);
		linReport.setOnClickListener(this);
		ivMain.setOnClickListener(this);
		// When opened from the nearby list, finds the row whose column 3 equals the opening
		// username so that swipes step from there. If no row matches, profilePosition stays 0.
		if (bundle.containsKey("class") && bundle.getString("class").equalsIgnoreCase("nearby")) {
			for (int i = 0; i < listNearby.size(); i++) {
				if (listNearby.get(i).get(3).equals(bundle.getString("username"))) {
					profilePosition = i;
					break;
				}
			}
		}
		// The main image and the loading button feed their touches to the same detector, so a
		// fling on either one steps images or profiles.
		gestureListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		ivMain.setOnTouchListener(gestureListener);
		ibLoading.setOnTouchListener(gestureListener);
	}

	/**
	 * The answer is handled inside runOnUiThread because the handlers change views. A null
	 * response skips every branch, including dismissing the progress dialog. A JSON error stops
	 * the branch part way and is only printed, so fields set before it keep their new values.
	 */
	@Override
	public void successCBwithMethod(final String mMethod, final String mResponse) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mResponse != null) {
					try {
						JSONObject object = new JSONObject(mResponse), jObject;
						// A chat_count of 2 or more shows the chat-block notice. A lower count, or
						// a missing field, which optInt reads as 0, goes on to the chat-request
						// prompt.
						if (mMethod.equalsIgnoreCase("getChatCount")) {
							progress.dismiss();
							if (object.getString("status").equalsIgnoreCase("success")) {
								if (object.get("response") instanceof JSONObject) {
									jObject = object.getJSONObject("response");
									chat_count = jObject.optInt("chat_count", 0);
									System.out.println("=========chat count " + chat_count);
									if (chat_count >= 2) {
										builder = new AlertDialog.Builder(getActivity());
										builder.setMessage(DataAccessManager.getLocalizedLang(getResources()
												.getString(R.string.chatblock)));
										builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources()
												.getString(R.string.ok)), new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										});
										builder.show();
									} else {
										showAlertForChatRequet();
									}

								}
							}
						} else if (mMethod.equalsIgnoreCase("getMyAlbum")) {
							if (object.getString("status").equalsIgnoreCase("success")) {
								if (object.get("response") instanceof JSONObject) {
									alist = new ArrayList<MyAlbum>();
									object = object.getJSONObject("response");
									MyAlbum album = new MyAlbum();
									album.setImageUrl(object.getString("image_name"));
									album.setImageThumb(object.getString("thumb_image_name"));
									album.setImageId(object.getString("id"));
									alist.add(album);
								} else {
									alist = new ArrayList<MyAlbum>();
									JSONArray jsonArray = object.getJSONArray("response");
									for (int i = 0; i < jsonArray.length(); i++) {
										MyAlbum album = new MyAlbum();
										album.setImageUrl(jsonArray.getJSONObject(i).getString("image_name"));
										album.setImageThumb(jsonArray.getJSONObject(i).getString("thumb_image_name"));
										album.setImageId(jsonArray.getJSONObject(i).getString("id"));
										alist.add(album);
									}
								}
								ivMain.setImageUrl(
										"http://api.example/" + alist.get(0).getImageUrl(),
										SmartApplication.getInstance().getImageLoader());
							}
						} else if (mMethod.equalsIgnoreCase("getUserProfileData")) {
							// Only the first element of the response array is used. short_gender
							// is read with optString, but every other getString field must be
							// present, or the rest of the screen is left unfilled.
							progress.dismiss();
							if (object.getString("status").equalsIgnoreCase("success")) {
								JSONArray jArray = object.getJSONArray("response");
								jObject = jArray.getJSONObject(0);
								tvAboutMe.setText(jObject.getString("about_me"));
								tvHeadline.setText(jObject.getString("headline"));
								tvNameGenderAge.setText(jObject.getString("fullname") + " / " + jObject.optString("short_gender", "") + " / "
										+ jObject.getString("age"));
								name = jObject.getString("fullname");
								fullName = jObject.getString("fullname");
								tvAge1.setText(jObject.getString("age") + " "
										+ DataAccessManager.getLocalizedLang(getString(R.string.yearsold)));
								tvZodiac.setText(jObject.getString("zodiac"));
								tvEthnicity.setText(jObject.getString("ethnicity"));
								tvJobCareer.setText(jObject.getString("degree"));
								tvLookingFor.setText(jObject.getString("interest"));
								tvBodyType.setText(jObject.getString("body_type"));
								tvRelationshipStatus.setText(jObject.getString("relation_status"));
								// Builds the swipe list: the profile picture first, then the
								// public images in order. Example: a profile picture plus 3 public
								// images gives size 4, so swipes run over indexes 0 to 3.
								JSONArray jImagesArray = jObject.getJSONArray("public_images");
								alistPublicImages = new ArrayList<String>();
								alistPublicImages.add(jObject.getString("profile_pic"));
								imagePath = "http://api.example/" + jObject.getString("profile_pic");
								for (int i = 0; i < jImagesArray.length(); i++) {
									alistPublicImages.add(jImagesArray.getJSONObject(i).getString("image_name"));
								}
								// A new profile opens at its profile picture.
								publicImagePosition = 0;
								ivMain.setImageUrl("http://api.example/" + alistPublicImages.get(publicImagePosition), SmartApplication.getInstance().getImageLoader());
								imageThumb = jObject.getString("profile_pic_thumb");
								// An empty height leaves the earlier text in place, which after a
								// swipe is the previous profile's value. "0" clears the field, and
								// any other value is converted for display; weight below follows
								// the same rule.
								if (!jObject.getString("height").equalsIgnoreCase("")) {
									if (jObject.getString("height").equalsIgnoreCase("0"))
										tvHeight.setText("");
									else
										tvHeight.setText(SmartSuperActivity.convertHeight(getActivity(),
												jObject.getString("height"), true));
								}
								if (!jObject.getString("weight").equalsIgnoreCase("")) {
									if (jObject.getString("weight").equalsIgnoreCase("0"))
										tvWeight.setText("");
									else
										tvWeight.setText(SmartSuperActivity.convertWeight(getActivity(),
												jObject.getString("weight"), true));
								}
								tvHotCount.setText(jObject.getString("userHotCnt"));
								// This string decides what the private-folder tap does in onClick.
								privateFolderAccess = jObject.getString("accessPvtFolder");
								if (privateFolderAccess.equalsIgnoreCase("true"))
									ivPrivate.setBackgroundResource(R.drawable.private_left_green);
								else
									ivPrivate.setBackgroundResource(R.drawable.private_left);
								// Presence "1" shows the green dot and online text; any other
								// value shows offline.
								if (jObject.getString("userPresence").equalsIgnoreCase("1")) {
									ivDot.setBackgroundResource(R.drawable.profile_green_dot);
									tvOnlineStatus.setText(DataAccessManager.getLocalizedLang(getResources().getString(
											R.string.online)));
								} else {
									ivDot.setBackgroundResource(R.drawable.profile_grey_dot);
									tvOnlineStatus.setText(DataAccessManager.getLocalizedLang(getResources().getString(
											R.string.offline)));
								}
								// The server's hot and favourite flags are turned into checkbox
								// states.
								chkHot.setChecked(SmartSuperActivity.setStatus(jObject.getString("userHot")));
								chkFav.setChecked(SmartSuperActivity.setStatus(jObject.getString("userFav")));
								// received_by holds the genders this profile accepts requests from.
								received_by.clear();
								JSONArray receivedByArray = jObject.getJSONArray("received_by");
								for (int i = 0; i < receivedByArray.length(); i++) {
									received_by.add(receivedByArray.getString(i));
								}
							}
						} else if (mMethod.equalsIgnoreCase("sendPvtFolderAccessRequest")) {
							if (object.getString("status").equalsIgnoreCase("success")) {
								if (object.get("response") instanceof String) {
									if (object.getString("response").equalsIgnoreCase("true")) {
										SmartSuperActivity.showAlert(getActivity(),
												getResources().getString(R.string.requestsent));
										privateFolderAccess = "pending";
									}
								} else if (object.get("response") instanceof JSONObject) {
									// Any child fragment opened earlier from here is removed
									// before the replacement is committed.
									if (currentFragment != null) {
										getFragmentManager().beginTransaction().remove(currentFragment).commit();
									}
									currentFragment = new PrivateImages();
									bundlePrivateImage = new Bundle();
									bundlePrivateImage.putString("username",
											object.getJSONObject("response").getString("username"));
									currentFragment.setArguments(bundlePrivateImage);
									Const.showPrivateButton = false;
									getFragmentManager().beginTransaction()
											.replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
								}
							} else {
								SmartSuperActivity.showAlert(getActivity(), object.getString("response"));
							}
						} else if (mMethod.equalsIgnoreCase("blockUserFromUserList")) {
							if (object.getString("status").equalsIgnoreCase("success")) {
								DataAccessManager.deletePeopleNearMe();
								DataAccessManager.insertBlockedUser(username);
								currentFragment = new Nearby();
								getFragmentManager().beginTransaction()
										.replace(R.id.content_frame, currentFragment).addToBackStack(null).commit();
							} else {
								SmartSuperActivity.showAlert(getActivity(), object.getString("response"));
							}
						} else if (mMethod.equalsIgnoreCase("ReportUserFromUserList")) {
							if (object.getString("status").equalsIgnoreCase("success")) {
								SmartSuperActivity.showAlert(getActivity(),
										getResources().getString(R.string.reportedsuccessfully));
							} else {
								SmartSuperActivity.showAlert(getActivity(), object.getString("response"));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Failures of any method only dismiss the progress dialog; no message is shown.
	 */
	@Override
	public void failureCBwithMethod(String mMethod, String mError) {
		progress.dismiss();
	}

	@Override
	public void cacheCBwithMethod(String mMethod, String mResponse) {

	}

	/**
	 * Taps go through one handler keyed on view id. The whole body is inside a try, so an
	 * exception, such as a non-numeric hot count, only skips the rest of that tap.
	 */
	@Override
	public void onClick(View v) {
		try {
			int viewID = v.getId();
			// For non-premium users, the public, private, block, favourite and hot controls are
			// refused. The checkboxes have already flipped by the time onClick runs, so they are
			// flipped back. Example: an unchecked heart tapped becomes checked, and this sets it
			// unchecked again before the subscribe prompt.
			if (!SmartSuperActivity.isPremium()) {
				if (viewID == R.id.viewpublicprofile_lin_public || viewID == R.id.viewpublicprofile_lin_private
						|| viewID == R.id.viewpublicprofile_lin_block
						|| viewID == R.id.editprofileactionbar_chk_favourite
						|| viewID == R.id.editprofileactionbar_chk_hot) {
					if (viewID == R.id.editprofileactionbar_chk_favourite) {
						chkFav.setChecked(!chkFav.isChecked());
					} else if (viewID == R.id.editprofileactionbar_chk_hot) {
						chkHot.setChecked(!chkHot.isChecked());
					}
					SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
					return;
				}
			}
			switch (viewID) {
			case R.id.heading:
				goBack();
				break;
			// The surrounding layout is not a checkbox, so it flips chkMenu itself. The chkMenu
			// case below only reads the state the tap already set.
			case R.id.lin:
				chkMenu.setChecked(!chkMenu.isChecked());
				if (chkMenu.isChecked())
					linRightSlide.setVisibility(View.VISIBLE);
				else
					linRightSlide.setVisibility(View.GONE);
				break;
			case R.id.editprofileactionbar_chk_menu:
				if (chkMenu.isChecked())
					linRightSlide.setVisibility(View.VISIBLE);
				else
					linRightSlide.setVisibility(View.GONE);
				break;
			case R.id.editprofileactionbar_lin_logo:
			case R.id.ivback:
				goBack();
				break;
			case R.id.editprofileactionbar_iv_gift:
				SmartSuperActivity.showAlert(getActivity(), getString(R.string.sectioninprogress));
				break;
			// For blocked or hidden users the tap is undone and a notice is shown. Otherwise the
			// count is changed locally before the server call, e.g. "5" becomes "6" on check and
			// "4" on uncheck, and getStatus sends "1" or "0".
			case R.id.editprofileactionbar_chk_hot:
				if (bundle.containsKey("IsFromBlockUser")) {
					chkHot.setChecked(!chkHot.isChecked());
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					chkHot.setChecked(!chkHot.isChecked());
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					if (chkHot.isChecked()) {
						tvHotCount.setText("" + (Integer.parseInt(tvHotCount.getText().toString().trim()) + 1));
					} else {
						tvHotCount.setText("" + (Integer.parseInt(tvHotCount.getText().toString().trim()) - 1));
					}
					CommunicationHandler
							.getInstance(this, getActivity())
							.CallWSForSetUserHotFavourite("setUserHotFavourite", username, "hot", getStatus(chkHot));
				}
				break;
			// Same checks as hot, without a local counter.
			case R.id.editprofileactionbar_chk_favourite:
				if (bundle.containsKey("IsFromBlockUser")) {
					chkFav.setChecked(!chkFav.isChecked());
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					chkFav.setChecked(!chkFav.isChecked());
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					CommunicationHandler
							.getInstance(this, getActivity())
							.CallWSForSetUserHotFavourite("setUserHotFavourite", username, "fav", getStatus(chkFav));
				}
				break;
			// Opens PublicImages for the current username, which after swipes is the profile
			// shown.
			case R.id.viewpublicprofile_lin_public:
				if (bundle.containsKey("IsFromBlockUser")) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					if (currentFragment != null)
						getFragmentManager().beginTransaction().remove(currentFragment).commit();
					currentFragment = new PublicImages();
					bundlePrivateImage = new Bundle();
					bundlePrivateImage.putString("username", username);
					currentFragment.setArguments(bundlePrivateImage);
					Const.showPrivateButton = false;
					getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment)
							.addToBackStack(null).commit();
				}
				break;
			// Gender check: the request is allowed when any received_by entry equals the user's
			// gender or is empty. Example: ["male"] with a "female" user refuses. An empty list,
			// as before the profile loads, always refuses.
			case R.id.viewpublicprofile_lin_private:
				if (bundle.containsKey("IsFromBlockUser")) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					boolean genderAccepted = false;
					String userGender = DataAccessManager.getUserGender(getActivity());
					for (int index = 0; index < received_by.size(); index++) {
						if (received_by.get(index).equals(userGender) || received_by.get(index).equals("")) {
							genderAccepted = true; break;
						}
					}

					if(genderAccepted == false) {
						SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_NOSEND_REQUEST));
						return;
					}
					// Only "false", "pending" and "true" act; any other value, such as the empty
					// start value, does nothing.
					if (privateFolderAccess.equalsIgnoreCase("false")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(
								R.string.sendprivatefolderrequest)));
						builder.setPositiveButton(
								DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										CommunicationHandler
												.getInstance(
														ViewPublicProfile.this, getActivity())
												.callWSForSendPrivateFolderAccessRequest(
														"sendPvtFolderAccessRequest", username, new String())
												.showProgress();
									}
								});
						builder.setNegativeButton(
								DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
						builder.show();
					} else if (privateFolderAccess.equalsIgnoreCase("pending")) {
						SmartSuperActivity.showAlert(getActivity(),
								getResources().getString(R.string.requestisstillpending));
					} else if (privateFolderAccess.equalsIgnoreCase("true")) {
						if (currentFragment != null)
							getFragmentManager().beginTransaction().remove(currentFragment).commit();
						currentFragment = new PrivateImages();
						bundlePrivateImage = new Bundle();
						bundlePrivateImage.putString("username", username);
						currentFragment.setArguments(bundlePrivateImage);
						Const.showPrivateButton = false;
						getFragmentManager().beginTransaction().replace(R.id.content_frame, currentFragment)
								.addToBackStack(null).commit();
					}
				}
				break;
			// Block is confirmed in a yes/no dialog before the server call.
			case R.id.viewpublicprofile_lin_block:
				if (bundle.containsKey("IsFromBlockUser")) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.blockuser)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// The answer comes back to this screen while it is shown. On
									// success the cached nearby list is cleared and Nearby is shown.
									CommunicationHandler
											.getInstance(ViewPublicProfile.this, getActivity())
											.callWsForBlockUser("blockUserFromUserList", username, "block")
											.showProgress();
								}
							});
					builder.setNegativeButton(
							DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.show();
				}
				break;
			// The adapter is rebuilt on each opening from the same localized list. abuseType keeps
			// the last pick across openings.
			case R.id.viewpublicprofile_lin_report:
				if (bundle.containsKey("IsFromBlockUser")) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					adapter = new ArrayAdapter<String>(getActivity(), R.layout.listitemreportuser, listReportUser);
					listReportAbuse.setAdapter(adapter);
					dialogReportAbuse.show();
				}
				break;
			// Tapping the main image closes the right panel, which also switches swipes back to
			// stepping images.
			case R.id.viewpublicprofile_iv_main:
				if (linRightSlide.getVisibility() == View.VISIBLE)
					linRightSlide.setVisibility(View.GONE);
				break;
			// OK needs a picked reason. Yes closes both dialogs and sends the report; No also
			// closes the report dialog.
			case R.id.reportabuse_tv_ok:
				if (abuseType.equalsIgnoreCase("")) {
					SmartSuperActivity.showAlert(getActivity(),
							getResources().getString(R.string.pleaseselectanabusetype));
				} else {
					builder = new AlertDialog.Builder(getActivity());
					builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.reportuser)));
					builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									dialogReportAbuse.dismiss();
									CommunicationHandler
											.getInstance(ViewPublicProfile.this, getActivity())
											.callWsForReportUser("ReportUserFromUserList", username, abuseType)
											.showProgress();
								}
							});
					builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									dialogReportAbuse.dismiss();
								}
							});
					builder.show();
				}
				break;
			case R.id.reportabuse_tv_cancel:
				dialogReportAbuse.dismiss();
				break;
			// Here the gender check runs before the blocked and hidden checks, so a refused gender
			// sees that notice first.
			case R.id.viewpublicprofile_lin_chat:
				boolean genderAccepted = false;
				String userGender = DataAccessManager.getUserGender(getActivity());
				for (int index = 0; index < received_by.size(); index++) {
					if (received_by.get(index).equals(userGender) || received_by.get(index).equals("")) {
						genderAccepted = true; break;
					}
				}

				if(genderAccepted == false) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_NOSEND_REQUEST));
					return;
				}
				if (bundle.containsKey("IsFromBlockUser")) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USERBLOCK));
				} else if (DataAccessManager.isUserHidden(username)) {
					SmartSuperActivity.showAlert(getActivity(), getString(R.string.VIEW_USER_HIDEN));
				} else {
					// Runs the roster read off the UI thread. The lists are reset in onPreExecute,
					// filled in doInBackground and read in onPostExecute.
					new AsyncTask<Void, Void, Void>() {
						@Override
						protected void onPreExecute() {
							super.onPreExecute();
							chatList = new ArrayList<String>();
							status = new ArrayList<String>();
							if (progress != null || !progress.isShowing()) {
								progress.show();
							}

						}

						@Override
						protected Void doInBackground(Void... params) {
							try {
								// Each roster entry adds its user and its subscription type at the
								// same index. Types other than both, to and from are stored as
								// "none". If the fetch fails, the lists stay partly or wholly
								// empty, so no match is found and the chat-request prompt is
								// shown.
								collection = connectToXmpp.getRoster(getActivity());

								for (RosterEntry entry : collection) {
									if (entry.getType() == RosterPacket.ItemType.both) {
										chatList.add(entry.getUser());
										status.add("both");
									} else if (entry.getType() == RosterPacket.ItemType.to) {
										chatList.add(entry.getUser());
										status.add("to");
									} else if (entry.getType() == RosterPacket.ItemType.from) {
										chatList.add(entry.getUser());
										status.add("from");
									} else {
										chatList.add(entry.getUser());
										status.add("none");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							super.onPostExecute(result);
							progress.dismiss();
							if (getUserStatus() != null) {
								switch (getUserStatus()) {
								case "none":
									SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.alreadysentachatrequest));
									break;
								case "to":
									SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.alreadysentachatrequest));
									break;
								case "from":
									Fragment fragmentChatRequest = new ChatRequest();
									getFragmentManager().beginTransaction().replace(R.id.content_frame, fragmentChatRequest).addToBackStack(null).commit();
									break;
								case "both":
									Fragment fragmentChatMessage = new ChatMessages();
									Bundle bundle = new Bundle();
									bundle.putString("username", username);
									bundle.putString("fullname", fullName);
									bundle.putString("class", "viewprofile");
									bundle.putString("profileimage", imagePath);
									fragmentChatMessage.setArguments(bundle);
									getFragmentManager().beginTransaction()
											.replace(R.id.content_frame, fragmentChatMessage).addToBackStack(null).commit();
									break;
								default:
									break;
								}
							} else {
								showAlertForChatRequet();
							}
						}

					}.execute();
				}
				break;
			// Only shows the in-progress notice; it then falls into default.
			case R.id.viewpublicprofile_lin_msg:
				SmartSuperActivity.showAlert(getActivity(), getString(R.string.sectioninprogress));
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Compares each roster address, ignoring case, with the username plus a fixed host suffix and
	 * returns the status at the same index, or null when nothing matches. It depends on the roster
	 * task having filled chatList and status.
	 */
	public String getUserStatus() {
		for (int i = 0; i < chatList.size(); i++) {
			if (chatList.get(i).equalsIgnoreCase(username + "@" + "xmpp-host.example")) {
				return status.get(i);
			}
		}
		return null;
	}

	/**
	 * Maps a checkbox to the "1" or "0" flag sent with hot and favourite updates.
	 */
	public String getStatus(CheckBox checkBox) {
		return (checkBox.isChecked()) ? "1" : "0";
	}

	/**
	 * Turns the sliding menu swipe back on, pops this fragment off the back stack and hides the
	 * custom action bar shown in initComponents.
	 */
	public void goBack() {
		// re-enable the sliding menu swipe
		BaseActivity.sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		getFragmentManager().popBackStack();
		actionBar.setDisplayShowCustomEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
	}

	@Override
	public void loginSuccess() {

	}

	@Override
	public void loginFailure(String message) {

	}

	@Override
	public void registerSuccess() {

	}

	@Override
	public void registerFailure(String message) {

	}

	/**
	 * Shown when the XMPP layer reports success to this fragment.
	 */
	@Override
	public void xmppSuccess() {
		SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.friendrequestsent));
	}

	/**
	 * Only the "nointernet" failure is shown; other messages are ignored.
	 */
	@Override
	public void xmppFailure(String message) {
		if (message.equalsIgnoreCase("nointernet")) {
			SmartSuperActivity.showAlert(getActivity(), getResources().getString(R.string.nointernet));
		}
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

	/**
	 * Keeps the bottom checkbox in step with the drawer, both when it is dragged closed and when
	 * it is opened.
	 */
	@Override
	public void onDrawerClosed() {
		chkBottom.setChecked(false);
	}

	@Override
	public void onDrawerOpened() {
		chkBottom.setChecked(true);
	}

	@Override
	public void onScrollEnded() {

	}

	@Override
	public void onScrollStarted() {

	}

	/**
	 * Thresholds are in pixels and pixels per second. A fling is horizontal when the vertical
	 * drift is under 100, the horizontal speed is at least 100 and the horizontal distance is at
	 * least 150. Example: drift 40, distance 200, speed 300 counts; drift 120 does not.
	 * Non-premium users get the subscribe prompt and false is returned.
	 */
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		private static final int SWIPE_MAX_OFF_PATH = 100;
		private static final int SWIPE_MIN_DISTANCE = 150;
		private static final int SWIPE_THRESHOLD_VELOCITY = 100;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// diffX is end minus start, so a positive value means the finger moved right.
			float diffY = e1.getY() - e2.getY(), diffX = e2.getX() - e1.getX();
			if (Math.abs(diffY) < SWIPE_MAX_OFF_PATH && Math.abs(velocityX) >= SWIPE_THRESHOLD_VELOCITY
					&& Math.abs(diffX) >= SWIPE_MIN_DISTANCE) {
				if (SmartSuperActivity.isPremium()) {
					try {
						// left to right swipe
						if (diffX > 0) {
							// A zoomed image takes no swipe, so panning it does not change the
							// image.
							if (!ivMain.isZoomed()) {
								// With the right panel open, swipes step through profiles, but
								// only when opened from the nearby list; otherwise they step
								// through images.
								if (linRightSlide.getVisibility() == View.VISIBLE) {
									if (bundle.containsKey("class") && bundle.getString("class").equalsIgnoreCase("nearby")) {
										// A right swipe goes back one profile and stops at row 0
										// with a notice.
										if (profilePosition > 0) {
											profilePosition--;
											callWSForProfile(profilePosition);
										} else {
											Toast.makeText(
													getActivity(),
													DataAccessManager.getLocalizedLang(getResources().getString(
															R.string.nomoreprofilestodisplay)), Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									if (publicImagePosition > 0) {
										// The image is cleared first so the old picture is not
										// shown while the next one loads.
										ivMain.setImageResource(android.R.color.transparent);
										publicImagePosition--;
										setPublicImage(publicImagePosition);
									} else {
										Toast.makeText(
												getActivity(),
												DataAccessManager.getLocalizedLang(getResources().getString(
														R.string.nomoreimagestodisplay)), Toast.LENGTH_SHORT).show();
									}
								}
							}
						} else {
							if (!ivMain.isZoomed()) {
								if (linRightSlide.getVisibility() == View.VISIBLE) {
									if (bundle.containsKey("class") && bundle.getString("class").equalsIgnoreCase("nearby")) {
										// A left swipe goes forward. Example: with 5 nearby rows,
										// position 4 is the last and shows the notice.
										if (profilePosition < listNearby.size() - 1) {
											profilePosition++;
											callWSForProfile(profilePosition);
										} else {
											Toast.makeText(
													getActivity(),
													DataAccessManager.getLocalizedLang(getResources().getString(
															R.string.nomoreprofilestodisplay)), Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									// A left swipe stops at the last image. Example: size 4 stops
									// at index 3.
									if (publicImagePosition < alistPublicImages.size() - 1) {
										ivMain.setImageResource(android.R.color.transparent);
										publicImagePosition++;
										setPublicImage(publicImagePosition);
									} else {
										Toast.makeText(
												getActivity(),
												DataAccessManager.getLocalizedLang(getResources().getString(
														R.string.nomoreimagestodisplay)), Toast.LENGTH_SHORT).show();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}
				// Reached only by non-premium users after a horizontal fling; the method then
				// returns false.
				SmartSuperActivity.showAlertForSubscribe(getActivity(), getString(R.string.only_for_premium));
			} else if (Math.abs(diffX) < SWIPE_MAX_OFF_PATH && Math.abs(velocityY) >= SWIPE_THRESHOLD_VELOCITY
					&& Math.abs(diffY) >= SWIPE_MIN_DISTANCE) {
				// vertical swipes are consumed without action
				return true;
			}
			return false;
		}
	}

	/**
	 * Loads one entry of alistPublicImages by index; callers keep the index in range.
	 */
	private void setPublicImage(int position) {
		ivMain.setImageUrl("http://api.example/" + alistPublicImages.get(position),
				SmartApplication.getInstance().getImageLoader());
	}

	/**
	 * username is set before the request so that the answer and later taps all refer to the new
	 * profile. The answer goes through the getUserProfileData branch, which also resets the image
	 * index to 0.
	 */
	private void callWSForProfile(int position) {
		this.username = listNearby.get(position).get(3);
		CommunicationHandler.getInstance(this, getActivity())
				.CallWSForGetUserProfileData("getUserProfileData", username).showProgress();
	}

	/**
	 * Stores the localized reason text shown at that row.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		abuseType = listReportUser.get(position).toString();
		System.out.println("AAAAA :::- " + listReportUser.get(position).toString());
	}

	/**
	 * When run, reloads the profile at the current nearby position.
	 */
	class Refresh extends TimerTask {

		@Override
		public void run() {
			callWSForProfile(profilePosition);
		}
	}

	/**
	 * Asks before sending a chat request. Yes sends it to the current username through the shared
	 * XMPP connection; No only closes the dialog.
	 */
	private void showAlertForChatRequet(){
		builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(DataAccessManager.getLocalizedLang(getResources().getString(R.string.sendchatrequest)));
		builder.setPositiveButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.yes)),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						connectToXmpp.sendRequest(getActivity(), username);
					}
				});
		builder.setNegativeButton(DataAccessManager.getLocalizedLang(getResources().getString(R.string.no)),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});


		builder.show();
	}
}
