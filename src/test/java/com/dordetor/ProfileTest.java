/*
 * Robolectric tests of profile editing as a new user meets it: the sign-up profile form, the
 * avatar picker activity, unit conversion for height and weight, and the public and private photo
 * albums with their imports and viewer. Each test signs up a fresh user and opens the main
 * activity with a "class" extra that marks sign-up or ordinary sign-in. Helpers wait for fragments
 * in the content frame, answer alerts by their message text, and open My account entries through
 * the sliding menu. Results are checked in three places: the views, DataAccessManager's local
 * store, and the server, read by posting JSON straight to the web service. serverProfile and album
 * use the number newUser stores, so newUser must run first.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;

import com.dordetor.reusables.BackButtonSuperFragment;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Profile editing as a new user does it: EditProfile at the end of sign-up and from My account, the
 * avatar chosen in AvtarActivity, the public and private albums with their imports (the photo
 * service's sign-in is stood in for by its InstagramImages rows, photos the backend serves) and the
 * album viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * Account number of the user created by newUser, used by the server checks.
	 */
	String mobile;

	/**
	 * Resets static flags that would otherwise carry one test's state into the next, such as
	 * unsaved-change markers and the menu's current fragment.
	 */
	@Before
	public void freshProcess() {
		// statics a new process would start with
		BackButtonSuperFragment.isUnsavedChanges = false;
		SmartSuperActivity.isNoRecordDialogShown = false;
		SlideMenu.currentFragment = null;
	}

	/** A new user on the main screen opened with the given class: "signup" right after sign-up, else "signin". */
	MainApplicationActivity newUser(String cls) throws Exception {
		// Only the number is kept from the sign-up result.
		mobile = TestHost.signUp(null)[0];
		TestHost.setLocation(51.5074, -0.1278);
		// The extra is what the tests later check against, for example "signup_complete" after a
		// finished sign-up.
		return TestHost.mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", cls));
	}

	static Fragment shown(MainApplicationActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static <T extends Fragment> T waitShown(final MainApplicationActivity main, final Class<T> cls) throws Exception {
		// The fragment must be both of the class and visible; the wait lasts up to 10 seconds.
		assertTrue(cls.getSimpleName() + " shown", TestHost.waitUntil(() -> cls.isInstance(shown(main)) && shown(main).isVisible(), 10000));
		return cls.cast(shown(main));
	}

	/** The alert on top (progress dialogs aside), or null. */
	static AlertDialog alert() {
		// Every shown dialog is scanned and the last match kept, so the most recently shown alert
		// wins; ProgressDialog is an AlertDialog subclass and is excluded.
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing())
				found = (AlertDialog) d;
		return found;
	}

	/** Waits for an alert with the message of the string resource, then closes it with its first button. */
	static void answered(final int message, int button) throws Exception {
		final String text = RuntimeEnvironment.getApplication().getString(message);
		// Fails after 20 seconds, reporting both the expected message and the alert actually
		// shown.
		assertTrue("alert: " + text + ", shown: " + (alert() == null ? null : shadowOf(alert()).getMessage()), TestHost.waitUntil(() -> alert() != null && text.equals(shadowOf(alert()).getMessage().toString()), 20000));
		// Closes with the button passed in, not always the first; a negative button is used to
		// refuse leaving unsaved changes.
		alert().getButton(button).performClick();
		TestHost.waitUntil(() -> true, 0);
	}

	static void pressed(View root, int id) throws Exception {
		root.findViewById(id).performClick();
		TestHost.waitUntil(() -> true, 0);
	}

	/** Opens an entry of My account through the sliding menu. */
	static <T extends Fragment> T fromMyAccount(MainApplicationActivity main, int entry, Class<T> cls) throws Exception {
		pressed(main.getWindow().getDecorView(), R.id.slidemenu_rel_myaccount);
		pressed(waitShown(main, MyAccount.class).getView(), entry);
		return waitShown(main, cls);
	}

	/** The web service as another device calls it. */
	static JSONObject post(String method, JSONObject body) throws Exception {
		// Posts the JSON body to the web-service method named; no auth header is sent, so any
		// token must be in the body.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/webservice/mobile_connect/" + method).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// The whole reply is read as UTF-8 and parsed as one JSON object; an error status makes
		// getInputStream throw.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	JSONObject serverProfile() throws Exception {
		// The user asks for their own profile and the first response entry is returned.
		return post("getUserProfileData", new JSONObject().put("username", mobile).put("opp_username", mobile)
				.put("auth_token", DataAccessManager.getAuthToken(RuntimeEnvironment.getApplication()))).getJSONArray("response").getJSONObject(0);
	}

	int album(String prototype) throws Exception {
		// Counts the album's entries on the server; prototype selects "public" or "private".
		return post("getMyAlbum", new JSONObject().put("username", mobile).put("prototype", prototype)).getJSONArray("response").length();
	}

	static EditProfile loaded(MainApplicationActivity main) throws Exception {
		EditProfile edit = waitShown(main, EditProfile.class);
		// Waits up to 20 seconds for the locally stored profile, so a test edits only after the
		// form has been filled.
		assertTrue("profile loaded", TestHost.waitUntil(() -> !DataAccessManager.getEditProfileData().isEmpty(), 20000));
		return edit;
	}

	static void pickDate(EditProfile edit, int year, int month, int day) throws Exception {
		pressed(edit.getView(), R.id.editprofile_tv_date);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month is zero-based as in DatePickerDialog, so 1990, 4, 17 is 17 May 1990.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitUntil(() -> true, 0);
	}

	/** Taps the picture, then in AvtarActivity chooses the first avatar or goes back; the activity's answer reaches EditProfile. */
	static AvtarActivity avatar(MainApplicationActivity main, EditProfile edit, boolean choose) throws Exception {
		pressed(edit.getView(), R.id.editprofile_iv);
		// The picture tap starts AvtarActivity for a result; the recorded intent launches it by
		// hand.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		final AvtarActivity avtar = Robolectric.buildActivity(AvtarActivity.class, started.intent).setup().get();
		final AvatarScreen screen = (AvatarScreen) avtar.getSupportFragmentManager().findFragmentById(R.id.avtar_content_frame);
		if (choose) {
			assertTrue("avatars", TestHost.waitUntil(() -> screen.gridView.getAdapter() != null && screen.gridView.getCount() > 0, 20000));
			screen.gridView.performItemClick(screen.gridView.getAdapter().getView(0, null, screen.gridView), 0, 0);
			answered(R.string.setpictureasprofilepicture, DialogInterface.BUTTON_POSITIVE);
			// The activity finishing is the sign that the choice was taken.
			assertTrue("avatar set", TestHost.waitUntil(avtar::isFinishing, 20000));
		} else {
			screen.ivBack.performClick();
		}
		// The picker's result code and intent are delivered back to the main activity as a
		// finished activity result would be, which is how EditProfile learns of the choice.
		shadowOf(main).receiveResult(started.intent, shadowOf(avtar).getResultCode(), shadowOf(avtar).getResultIntent());
		return avtar;
	}

	@Test
	public void signUpSavesTheFullProfileWhichTheMenuShowsAndMyAccountReopens() throws Exception {
		// Opened as "signup", so the form is the last step of sign-up.
		MainApplicationActivity main = newUser("signup");
		EditProfile edit = loaded(main);
		edit.edtName.setText("Robin");
		edit.edtHeadline.setText("Hello there");
		pickDate(edit, 1990, 4, 17);
		edit.spnrGender.setSelection(2);
		edit.spnrRelationshipStatus.setSelection(1);
		avatar(main, edit, true);
		// The form keeps the thumbnail path, while the server stores the full-size path checked
		// below.
		assertEquals("uploads/avatars/thumb/avatar1.png", edit.profilePic);
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.profileupdatedsuccessfully, DialogInterface.BUTTON_POSITIVE);
		// sign-up is over: Back and the menu work, the header shows the new profile
		assertEquals("signup_complete", main.getIntent().getStringExtra("class"));
		assertEquals("Robin", SlideMenu.tvDisplayName.getText().toString());
		JSONObject server = serverProfile();
		assertEquals("Robin", server.getString("fullname"));
		// The picked month 4 reaches the server as 05, and the form shows "17 May 1990".
		assertEquals("1990-05-17", server.getString("dob"));
		assertEquals("Female", server.getString("gender"));
		assertEquals("uploads/avatars/avatar1.png", server.getString("profile_pic"));

		// reopened from My account with no stored copy (as on another device): the server's profile
		DataAccessManager.deleteEditProfileData();
		// The local copy was deleted just before, so the reopened form must be filled from the
		// server.
		EditProfile again = fromMyAccount(main, R.id.myaccount_lin_setprofile, EditProfile.class);
		assertTrue(TestHost.waitUntil(() -> "Robin".equals(again.edtName.getText().toString()), 20000));
		assertEquals("Hello there", again.edtHeadline.getText().toString());
		assertEquals("17 May 1990", again.tvDate.getText() + " " + again.tvMonth.getText() + " " + again.tvYear.getText());
		// Spinner positions survive the round trip: 2, which the server stored as "Female", and 1.
		assertEquals(2, again.spnrGender.getSelectedItemPosition());
		assertEquals(1, again.spnrRelationshipStatus.getSelectedItemPosition());
		assertEquals("uploads/avatars/thumb/avatar1.png", again.profilePic);
		// a change not saved is only dropped when the user agrees
		again.edtName.setText("Rob");
		// Back with an unsaved name; the negative answer must keep the form on screen.
		main.onBackPressed();
		answered(R.string.unsavedchanges, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(again, shown(main));
	}

	@Test
	public void anIncompleteProfileIsRefusedWithTheAppsMessage() throws Exception {
		MainApplicationActivity main = newUser("signup");
		EditProfile edit = loaded(main);
		// The save refuses one gap at a time in a fixed order: nickname, birth date, age, gender,
		// relationship status, picture.
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.pleaseinsertnickname, DialogInterface.BUTTON_POSITIVE);
		edit.edtName.setText("Robin");
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.pleaseselectyourdob, DialogInterface.BUTTON_POSITIVE);
		// 1 January 2015 is refused with the age message.
		pickDate(edit, 2015, 0, 1);
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.agevalidationmessagelolipop, DialogInterface.BUTTON_POSITIVE);
		pickDate(edit, 1990, 0, 1);
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.pleaseselectyourgender, DialogInterface.BUTTON_POSITIVE);
		edit.spnrGender.setSelection(1);
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.pleaseselectyourrelationshipstatus, DialogInterface.BUTTON_POSITIVE);
		edit.spnrRelationshipStatus.setSelection(1);
		pressed(edit.getView(), R.id.editprofile_lin_save);
		answered(R.string.pleaseselectprofilepicture, DialogInterface.BUTTON_POSITIVE);
		// nothing was saved, and Back can't leave the sign-up step
		assertEquals("", serverProfile().getString("fullname"));
		// During sign-up, Back leaves the form in place.
		main.onBackPressed();
		assertEquals(edit, shown(main));
	}

	@Test
	public void heightAndWeightArePickedInTheUsersUnitsAndKeptInCentimetresAndKilograms() throws Exception {
		MainApplicationActivity main = newUser("signup");
		EditProfile edit = loaded(main);
		// "0" selects US units, "1" metric.
		DataAccessManager.saveUnitSystem(main, "0"); // US units, as chosen in Settings
		pressed(edit.getView(), R.id.editprofile_btn_height);
		NumberPicker picker = (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker);
		// Index 0 is 120 cm, shown as 3 feet 11 inch: 120 / 2.54 is about 47.2 inches, which is 3
		// feet 11.2 inches with the fraction dropped.
		assertEquals("3 feet 11 inch", picker.getDisplayedValues()[0]); // 120 cm
		// Picker indexes count from 120 cm, so index 55 is 175 cm, about 68.9 inches, shown as 5
		// feet 8 inch.
		picker.setValue(175 - 120);
		pressed(ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker_btn_done), R.id.numberpicker_btn_done);
		assertEquals("175", edit.height);
		// The form keeps centimetres whatever units were shown.
		assertEquals("5 feet 8 inch", edit.btnHeight.getText().toString());
		pressed(edit.getView(), R.id.editprofile_btn_weight);
		picker = (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker);
		// Weight indexes count from 40 kg, so index 30 is 70 kg.
		picker.setValue(70 - 40);
		pressed(ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker_btn_done), R.id.numberpicker_btn_done);
		assertEquals("70", edit.weight);
		// 70 kg at about 2.2046 lb per kg is 154.3, shown as 154 lb.
		assertEquals("154 lb", edit.btnWeight.getText().toString());
		// metric shows the kept values as they are
		DataAccessManager.saveUnitSystem(main, "1");
		pressed(edit.getView(), R.id.editprofile_btn_height);
		picker = (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberpicker);
		// Under metric, the picker opens on the stored 175 and shows it unchanged in cm.
		assertEquals("175 cm", picker.getDisplayedValues()[picker.getValue()]);
	}

	@Test
	public void avtarActivityLeftWithoutAChoiceAnswers554652AndThePictureStays() throws Exception {
		MainApplicationActivity main = newUser("signup");
		EditProfile edit = loaded(main);
		AvtarActivity avtar = avatar(main, edit, false);
		// Leaving without a choice answers 554652 with no intent, and the picture stays empty
		// locally and on the server.
		assertEquals(554652, shadowOf(avtar).getResultCode());
		assertNull(shadowOf(avtar).getResultIntent());
		assertEquals("", edit.profilePic);
		assertEquals("", serverProfile().getString("profile_pic"));
		avtar = avatar(main, edit, true);
		// Choosing an avatar answers 554666 and sets the thumbnail path.
		assertEquals(554666, shadowOf(avtar).getResultCode());
		assertEquals("uploads/avatars/thumb/avatar1.png", edit.profilePic);
	}

	@Test
	public void avatarScreenLeftAndResumedWhileFetchingOrRefreshedOfflineStaysUsable() throws Exception {
		MainApplicationActivity main = newUser("signup");
		pressed(loaded(main).getView(), R.id.editprofile_iv);
		// Dialogs shown before the picker opens, so only its own progress dialogs are waited on.
		final int shown = ShadowDialog.getShownDialogs().size();
		org.robolectric.android.controller.ActivityController<AvtarActivity> avtar = Robolectric.buildActivity(AvtarActivity.class,
				shadowOf(main).getNextStartedActivityForResult().intent).setup();
		// home and back while the avatars are fetched
		avtar.pause().stop().restart().start().resume();
		// The avatar grid lives in a fragment inside the picker's own content frame.
		final AvatarScreen screen = (AvatarScreen) avtar.get().getSupportFragmentManager().findFragmentById(R.id.avtar_content_frame);
		// After the lifecycle round trip the avatars must still load and no progress dialog may
		// stay open.
		assertTrue(TestHost.waitUntil(() -> screen.gridView.getAdapter() != null && screen.gridView.getCount() > 0 && TestHost.noProgressSince(shown), 20000));
		TestHost.network(false);
		// The refresh is started by hand: the spinner is set, then the layout's stored listener is
		// read by reflection and called while offline.
		screen.swipeRefreshLayout.setRefreshing(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) org.robolectric.util.ReflectionHelpers.getField(screen.swipeRefreshLayout, "mListener")).onRefresh();
		// The spinner must be off again after the failed offline refresh.
		TestHost.network(true);
		assertFalse(screen.swipeRefreshLayout.isRefreshing());
	}

	/** Imports the photo service's photo at the index through the Instagram screen opened from the album. */
	static void importFromPhotoFeed(MainApplicationActivity main, int index) throws Exception {
		PublicImages images = (PublicImages) shown(main);
		pressed(images.getView(), R.id.publicimages_lin_instagram);
		Instagram feed = waitShown(main, Instagram.class);
		GridView grid = (GridView) feed.getView().findViewById(R.id.gridGallery);
		// The feed must offer exactly three photos.
		assertEquals("the photo service's feed", 3, grid.getCount());
		grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
		// The import needs the upload confirmation; its answer starts the upload.
		answered(R.string.uploadtoalbum, DialogInterface.BUTTON_POSITIVE);
	}

	static void albumShows(final MainApplicationActivity main, final Class<? extends PublicImages> cls, final int photos) throws Exception {
		// Waits up to 20 seconds for the album screen to show exactly that many photos.
		assertTrue(photos + " photos", TestHost.waitUntil(() -> cls.isInstance(shown(main)) && shown(main).isVisible()
				&& ((GridView) shown(main).getView().findViewById(R.id.gridGallery)).getCount() == photos, 20000));
	}

	@Test
	public void photosImportedFromThePhotoFeedAndTheSocialNetworkAppearInPublicImages() throws Exception {
		MainApplicationActivity main = newUser("signin");
		fromMyAccount(main, R.id.myaccount_lin_publicphotos, PublicImages.class);
		// A new user's public album starts empty.
		albumShows(main, PublicImages.class, 0);
		// the photo feed: the server fetches the photo
		importFromPhotoFeed(main, 0);
		albumShows(main, PublicImages.class, 1);
		// the social network: the app downloads the photo and uploads it over HTTPS
		pressed(shown(main).getView(), R.id.publicimages_lin_facebook);
		Facebook social = waitShown(main, Facebook.class);
		GridView grid = (GridView) social.getView().findViewById(R.id.gridGallery);
		// The social-network import needs no confirmation: tapping a photo is enough.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		albumShows(main, PublicImages.class, 2);
		// Both imports appear in the local album list and on the server.
		assertEquals(2, DataAccessManager.getAlbumImages().size());
		assertEquals(2, album("public"));
	}

	@Test
	public void viewImageSetsOnePhotoAsProfilePictureAndDeletesAnother() throws Exception {
		MainApplicationActivity main = newUser("signin");
		fromMyAccount(main, R.id.myaccount_lin_publicphotos, PublicImages.class);
		importFromPhotoFeed(main, 0);
		albumShows(main, PublicImages.class, 1);
		importFromPhotoFeed(main, 1);
		albumShows(main, PublicImages.class, 2);
		// Column 2 of the second album entry; both the server profile and the menu data must end
		// up holding it.
		String second = DataAccessManager.getAlbumImages().get(1).get(2);

		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridGallery);
		// Tapping the second photo opens the viewer on it.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		ViewImage viewer = waitShown(main, ViewImage.class);
		pressed(viewer.getView(), R.id.viewimage_tv_setprofilepicture);
		answered(R.string.setthisimageasprofileimage, DialogInterface.BUTTON_POSITIVE);
		answered(R.string.profileimagesetsuccessfully, DialogInterface.BUTTON_POSITIVE);
		assertEquals(second, serverProfile().getString("profile_pic_thumb"));
		// The menu's first stored row holds the picture in column 3.
		assertEquals(second, DataAccessManager.getSlideMenuData().get(0).get(3));

		// The viewer is moved to the first photo so that photo is the one deleted.
		viewer.mPager.setCurrentItem(0);
		pressed(viewer.getView(), R.id.viewimage_tv_delete);
		answered(R.string.deletethisphoto, DialogInterface.BUTTON_POSITIVE);
		albumShows(main, PublicImages.class, 1);
		// After deleting, the photo set as profile picture is the only one left.
		assertEquals(second, DataAccessManager.getAlbumImages().get(0).get(2));
	}

	@Test
	public void thePrivateAlbumTakesPhotoFeedImportsAndGivesNoProfilePicture() throws Exception {
		MainApplicationActivity main = newUser("signin");
		PrivateImages images = fromMyAccount(main, R.id.myaccount_lin_privatephotos, PrivateImages.class);
		// The private album offers no social-network import.
		assertEquals(View.GONE, images.getView().findViewById(R.id.publicimages_lin_facebook).getVisibility());
		importFromPhotoFeed(main, 0);
		albumShows(main, PrivateImages.class, 1);
		// The import lands in the private album only.
		assertEquals(1, album("private"));
		assertEquals(0, album("public"));
		GridView grid = (GridView) shown(main).getView().findViewById(R.id.gridGallery);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		ViewImage viewer = waitShown(main, ViewImage.class);
		// Private photos can be deleted but not made the profile picture.
		assertEquals(View.GONE, viewer.getView().findViewById(R.id.viewimage_tv_setprofilepicture).getVisibility());
		assertEquals(View.VISIBLE, viewer.getView().findViewById(R.id.viewimage_tv_delete).getVisibility());
		assertNotNull(viewer.tvHeading);
		// The viewer's heading names the private album.
		assertEquals(main.getString(R.string.privatephotos), viewer.tvHeading.getText().toString());
	}
}
