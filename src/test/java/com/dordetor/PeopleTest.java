package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordetor.bean.Match;
import com.dordetor.bean.MyFavourite;
import com.dordetor.bean.Roulette;
import com.dordetor.bean.Visitor;
import com.dordetor.bean.WhoLikeYou;
import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.staggered.recycler.NearAdapter;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Other people: the public profile and its actions, hot or not, I'm feeling lucky and the people
 * lists, run by users made here at a spot of their own (the seeded users are around London). The
 * device plays each user's phone in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

	static final String LOG = "stubs/backend/target/backend.log", PAST_TRIAL = "15550000901";
	static final Random random = new Random();
	static int spots;
	/** Each test's spot lies 1.5 to 3.5 degrees of latitude (over 100 km) from the others' of this run. */
	double lat = -60 + 2.5 * spots++ + random.nextDouble(), lon = 180 * random.nextDouble();
	MainApplicationActivity main;
	/** What a people list said when it had nobody to show. */
	String said;

	/** A new user, signed up on this device and once on its Nearby screen at the spot: {mobile, token}. */
	String[] newUser() throws Exception {
		TestHost.signUp(null);
		String[] user = current();
		actAs(user);
		return user;
	}

	static String[] current() {
		return new String[] { DataAccessManager.getMobileNumber(RuntimeEnvironment.getApplication()),
				DataAccessManager.getAuthToken(RuntimeEnvironment.getApplication()) };
	}

	/** The device is the user's phone, signed in, on the main screen's Nearby at the spot. */
	void actAs(String[] user) throws Exception {
		DataAccessManager.savemobileNumber(RuntimeEnvironment.getApplication(), user[0]);
		DataAccessManager.saveAuthToken(RuntimeEnvironment.getApplication(), user[1]);
		mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", "signin"));
	}

	/** The seeded user past the 30-day trial who never subscribed, signed in here at the spot: not premium. */
	void pastTrialUser() throws Exception {
		mainScreen(TestHost.signIn(PAST_TRIAL, "Hanna#2024"));
		assertFalse(SmartSuperActivity.isPremium());
	}

	void mainScreen(Intent intent) throws Exception {
		// another phone: what the last screen left in the process is not there
		SlideMenu.currentFragment = null;
		SmartSuperActivity.isNoRecordDialogShown = false;
		TestHost.setLocation(lat, lon);
		main = TestHost.mainScreen(intent);
		final Nearby nearby = (Nearby) shown();
		assertTrue("nearby answered", TestHost.waitUntil(() -> (nearby.progress == null || !nearby.progress.isShowing())
				&& (!nearby.alist.isEmpty() || alertDialog() != null), 20000));
		ok();
	}

	Fragment shown() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	List<String> nearby() {
		List<String> names = new ArrayList<String>();
		for (NearAdapter tile : ((Nearby) shown()).alist)
			names.add(tile.getUserNumber1());
		return names;
	}

	/** A double tap on the user's tile in Nearby opens the profile; once it is loaded. */
	ViewPublicProfile openFromNearby(String mobile) throws Exception {
		final int i = nearby().indexOf(mobile);
		assertTrue(mobile + " in " + nearby(), i >= 0);
		final RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		grid.scrollToPosition(i);
		assertTrue(TestHost.waitUntil(() -> grid.findViewHolderForAdapterPosition(i) != null, 5000));
		View tile = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.listitemunevengrid_iv_large);
		tile.performClick();
		tile.performClick();
		return profile();
	}

	/** The profile on screen, once its data is shown. */
	ViewPublicProfile profile() throws Exception {
		assertTrue(TestHost.waitUntil(() -> shown() instanceof ViewPublicProfile && ((ViewPublicProfile) shown()).progress != null, 5000));
		final ViewPublicProfile profile = (ViewPublicProfile) shown();
		assertTrue("profile answered", TestHost.waitUntil(() -> !profile.progress.isShowing(), 20000));
		return profile;
	}

	/** Opens the menu from the header, taps the row, then the row of the screen it opened (My account), if given. */
	Fragment open(int menuRow, int accountRow) throws Exception {
		main.getActionBar().getCustomView().findViewById(R.id.ivback).performClick();
		main.findViewById(menuRow).performClick();
		TestHost.waitUntil(() -> false, 300);
		if (accountRow != 0) {
			main.findViewById(accountRow).performClick();
			TestHost.waitUntil(() -> false, 300);
		}
		return shown();
	}

	/** The users a people list shows once the server has answered; none when it said so (the message is kept in said). */
	List<String> listed(final Fragment list, int listId) throws Exception {
		final ListView view = (ListView) list.getView().findViewById(listId);
		assertTrue("list answered", TestHost.waitUntil(() -> view.getAdapter() != null || alertDialog() != null, 20000));
		List<String> names = new ArrayList<String>();
		if (view.getAdapter() == null)
			said = ok();
		else if (list instanceof Visitors)
			for (List<String> row : ((Visitors) list).alist)
				names.add(row.get(3));
		else if (list instanceof Matches)
			for (Match m : ((Matches) list).alist)
				names.add(m.getUserName());
		else if (list instanceof WhoLikedYou)
			for (WhoLikeYou w : ((WhoLikedYou) list).alist)
				names.add(w.getUserName());
		else if (list instanceof MyFavourites)
			for (MyFavourite f : ((MyFavourites) list).alist)
				names.add(f.getUserName());
		else
			for (Visitor v : ((MayBe) list).alist)
				names.add(v.getUserName());
		return names;
	}

	/** A tap on a list's row. */
	static void row(Fragment list, int listId, int position) {
		ListView view = (ListView) list.getView().findViewById(listId);
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	/** The user leaves the app and comes back to the list: its view counts no row the adapter lost (else its next layout throws); the users it lists again. */
	List<String> backgroundAndBack(Fragment list, int listId) throws Exception {
		TestHost.backgroundAndBack();
		final ListView view = (ListView) list.getView().findViewById(listId);
		assertEquals(view.getAdapter().getCount(), view.getCount());
		assertTrue(TestHost.waitUntil(() -> view.getAdapter().getCount() > 0, 20000));
		return listed(list, listId);
	}

	/** The card's view profile, then the profile's back: the card shows the same user again. */
	void profileAndBack(String user) throws Exception {
		final Fragment card = shown();
		String name = ((TextView) main.findViewById(R.id.hotornot_tv_namegender)).getText().toString();
		main.findViewById(R.id.hotornot_tv_viewprofile).performClick();
		ViewPublicProfile profile = profile();
		assertEquals(user, profile.username);
		profile.ivBack.performClick();
		assertTrue(TestHost.waitUntil(() -> shown() == card && card.getView() != null, 5000));
		assertEquals(name, ((TextView) main.findViewById(R.id.hotornot_tv_namegender)).getText().toString());
		assertEquals(user, card());
	}

	/** Hot or not / I'm feeling lucky once the card shows a user (answered: that user) or "no users" (null). */
	String card() throws Exception {
		final Fragment f = shown();
		TestHost.waitUntil(() -> roulette(f) != null && !roulette(f).isEmpty() || alertDialog() != null, 20000);
		if (roulette(f) == null || roulette(f).isEmpty()) {
			assertEquals(main.getString(R.string.nousers), ok());
			assertEquals(View.GONE, f.getView().findViewById(R.id.hotornot_lin_main).getVisibility());
			return null;
		}
		return roulette(f).get(0).getUserName();
	}

	static List<Roulette> roulette(Fragment f) {
		return f instanceof HotOrNot ? ((HotOrNot) f).alistRoulette : ((IAmFeelingLucky) f).alistRoulette;
	}

	/** The alert on top (progress dialogs aside). */
	static AlertDialog alertDialog() {
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing())
				found = (AlertDialog) d;
		return found;
	}

	/** The text of the alert on top, which the user answers with its first button (OK, Yes, Upgrade). */
	static String ok() throws Exception {
		AlertDialog d = alertDialog();
		if (d == null)
			return null;
		String text = shadowOf(d).getMessage().toString();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitUntil(() -> true, 0);
		return text;
	}

	/** Waits for the alert, checks its text, answers it. */
	static void expect(int text) throws Exception {
		TestHost.waitUntil(() -> alertDialog() != null, 10000);
		assertEquals(RuntimeEnvironment.getApplication().getString(text), ok());
	}

	/** How many calls of the method the backend has served for the user signed in here. */
	static long calls(String method) throws Exception {
		String me = "\"username\":\"" + current()[0] + "\"";
		return Files.readAllLines(Paths.get(LOG)).stream().filter(l -> l.startsWith("POST " + method + " ") && l.contains(me)).count();
	}

	/** Taps the view (or, for null, answers the alert) and waits until the backend has served the call that makes. */
	static void tap(View v, final String method) throws Exception {
		final long before = calls(method);
		if (v == null)
			ok();
		else
			v.performClick();
		assertTrue(method, TestHost.waitUntil(() -> calls(method) > before, 10000));
		TestHost.waitUntil(() -> false, 100);
	}

	/** A call to the web service from another user's phone. */
	static JSONObject post(String method, String[] user, JSONObject body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/webservice/mobile_connect/" + method).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		c.getOutputStream().write(body.put("username", user[0]).put("auth_token", user[1]).toString().getBytes(StandardCharsets.UTF_8));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** A quick horizontal swipe over the view: -1 right to left, 1 left to right. */
	static void fling(View v, int direction) throws Exception {
		long t = SystemClock.uptimeMillis();
		float x = 200 - direction * 120;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + direction * 100, 302, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + direction * 240, 304, 0));
		TestHost.waitUntil(() -> true, 0);
	}

	@Test
	public void profileFromNearbyRecordsAVisitAndADeletedVisitorStaysGone() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		assertEquals(b[0], profile.username);
		assertEquals("0", profile.tvHotCount.getText().toString());
		assertEquals(main.getString(R.string.online), profile.tvOnlineStatus.getText().toString());
		// b is not among a's chat contacts yet: the chat button offers a chat request
		profile.chkMenu.performClick();
		profile.linChat.performClick();
		TestHost.finishAsyncTasks();
		assertEquals(main.getString(R.string.sendchatrequest), ok());
		expect(R.string.friendrequestsent);

		actAs(b);
		Visitors visitors = (Visitors) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_visitors);
		assertEquals(Arrays.asList(a[0]), listed(visitors, R.id.visitors_list));
		assertTrue(visitors.alist.get(0).get(4).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		ListView list = (ListView) visitors.getView().findViewById(R.id.visitors_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.listitemvisitors_tv_close).performClick();
		tap(null, "deleteUserProfileVisitor");
		expect(R.string.norecordsfound);
		assertTrue(visitors.alist.isEmpty());
		actAs(b);
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_visitors), R.id.visitors_list));
		assertEquals(main.getString(R.string.nomorevisitors), said);
	}

	@Test
	public void swipesGoThroughThePhotosOrWithThePanelOpenThroughNearbyAndTheDrawerOpens() throws Exception {
		String[] b = newUser();
		assertEquals("success", post("uploadFacebookInstagramImage", b, new JSONObject().put("prototype", "public")
				.put("image_url", "http://api.example/uploads/social/beach.png")).getString("status"));
		String[] c = newUser();
		// c takes chat requests from women only; this user is a man
		post("setSearchFilter", c, new JSONObject().put("msg_from", "Women"));
		newUser();
		DataAccessManager.saveUserGender(main, main.getString(R.string.male));
		ViewPublicProfile profile = openFromNearby(b[0]);
		assertEquals(2, profile.alistPublicImages.size());
		fling(profile.ivMain, -1);
		assertEquals(1, profile.publicImagePosition);
		assertEquals("http://api.example/" + profile.alistPublicImages.get(1), profile.ivMain.getImageURL());
		fling(profile.ivMain, -1);
		assertEquals(main.getString(R.string.nomoreimagestodisplay), ShadowToast.getTextOfLatestToast());
		assertEquals(1, profile.publicImagePosition);

		profile.chkMenu.performClick();
		assertEquals(View.VISIBLE, profile.linRightSlide.getVisibility());
		List<String> people = new ArrayList<String>();
		for (List<String> row : profile.listNearby)
			people.add(row.get(3));
		assertEquals(2, people.size());
		int at = people.indexOf(b[0]), to = 1 - at;
		final long loads = calls("getUserProfileData");
		fling(profile.ivMain, to > at ? -1 : 1);
		assertEquals(people.get(to), profile.username);
		assertTrue(TestHost.waitUntil(() -> calls("getUserProfileData") > loads, 10000));
		TestHost.waitUntil(() -> false, 300);
		// the next person's profile, from its first photo
		assertEquals(0, profile.publicImagePosition);
		assertEquals(1, profile.alistPublicImages.size());
		// with its own rules: c takes no chat request from a man, and c, hidden on this phone meanwhile, gets no favourite
		assertEquals(c[0], profile.username);
		profile.linChat.performClick();
		expect(R.string.VIEW_NOSEND_REQUEST);
		DataAccessManager.insertHiddenUser(c[0]);
		profile.chkFav.performClick();
		expect(R.string.VIEW_USER_HIDEN);
		assertFalse(profile.chkFav.isChecked());

		View handle = profile.getView().findViewById(R.id.drawer_handle), drawer = profile.getView().findViewById(R.id.sliding_drawer);
		float x = handle.getLeft() + handle.getWidth() / 2f, y = handle.getTop() + handle.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(profile.chkBottom.isChecked());
	}

	@Test
	public void theOtherUsersPublicPhotosOpenInThePager() throws Exception {
		String[] b = newUser();
		post("uploadFacebookInstagramImage", b, new JSONObject().put("prototype", "public").put("image_url", "http://api.example/uploads/social/city.png"));
		newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		profile.linPublic.performClick();
		assertTrue(TestHost.waitUntil(() -> shown() instanceof PublicImages, 5000));
		final GridView grid = (GridView) shown().getView().findViewById(R.id.gridGallery);
		assertTrue(TestHost.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 20000));
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertTrue(TestHost.waitUntil(() -> shown() instanceof ViewImage, 5000));
		ViewImage pager = (ViewImage) shown();
		assertEquals(View.GONE, pager.tvDelete.getVisibility());
		assertEquals(View.GONE, pager.tvSetProfileImage.getVisibility());
		assertEquals(main.getString(R.string.publicphotos), pager.tvHeading.getText().toString());
		assertEquals(profile.alistPublicImages.get(1), ((ViewImageFragment) pager.mAdapter.getItem(0)).imageURL);
		// the page made again from its saved state, as after a rotation
		ViewImageFragment again = (ViewImageFragment) Fragment.instantiate(main, ViewImageFragment.class.getName());
		again.setInitialSavedState(pager.getChildFragmentManager().saveFragmentInstanceState(pager.getChildFragmentManager().getFragments().get(0)));
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, again).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		assertEquals(profile.alistPublicImages.get(1), again.imageURL);
	}

	@Test
	public void likesBothWaysMakeAMatchAndWhoLikedYouListsTheLiker() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		tap(profile.chkHot, "setUserHotFavourite");
		assertEquals("1", profile.tvHotCount.getText().toString());

		actAs(b);
		Fragment likers = open(R.id.myaccount_lin_wholikedyou, 0);
		assertEquals(Arrays.asList(a[0]), listed(likers, R.id.wholikedyou_list));
		assertEquals(Arrays.asList(a[0]), backgroundAndBack(likers, R.id.wholikedyou_list));
		open(R.id.slidemenu_lin_hotornot, 0);
		assertEquals(a[0], card());
		tap(main.findViewById(R.id.hotornot_tv_like), "userLikeUnlike");
		assertNull(card());
		assertEquals(Arrays.asList(a[0]), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match), R.id.matches_list));

		actAs(a);
		Matches matches = (Matches) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match);
		assertEquals(Arrays.asList(b[0]), listed(matches, R.id.matches_list));
		assertEquals(Arrays.asList(b[0]), backgroundAndBack(matches, R.id.matches_list));
		ListView list = (ListView) matches.getView().findViewById(R.id.matches_list);
		tap(list.getAdapter().getView(0, null, list).findViewById(R.id.listitemmatches_tv_close), "deleteMatchUserProfile");
		expect(R.string.norecordsfound);
		actAs(a);
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match), R.id.matches_list));
	}

	@Test
	public void aFavouriteIsListedInMyFavouritesAndOpensItsProfile() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		tap(openFromNearby(b[0]).chkFav, "setUserHotFavourite");
		actAs(a);
		MyFavourites favourites = (MyFavourites) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_myfavourites);
		assertEquals(Arrays.asList(b[0]), listed(favourites, R.id.myfavourites_list));
		row(favourites, R.id.myfavourites_list, 0);
		ViewPublicProfile profile = profile();
		assertEquals(b[0], profile.username);
		assertTrue(profile.chkFav.isChecked());
		tap(profile.chkFav, "setUserHotFavourite");
		actAs(a);
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_myfavourites), R.id.myfavourites_list));
		assertEquals(main.getString(R.string.msgmyfavoritos), said);
	}

	@Test
	public void maybeInHotOrNotGoesToTheMayBeListAndIsNotOfferedAgain() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		open(R.id.slidemenu_lin_hotornot, 0);
		assertEquals(b[0], card());
		profileAndBack(b[0]);
		tap(main.findViewById(R.id.hotornot_tv_maybe), "userLikeUnlike");
		assertNull(card());
		MayBe maybe = (MayBe) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_maybe);
		assertEquals(Arrays.asList(b[0]), listed(maybe, R.id.visitors_list));
		assertEquals(Arrays.asList(b[0]), backgroundAndBack(maybe, R.id.visitors_list));
		row(maybe, R.id.visitors_list, 0);
		assertEquals(b[0], profile().username);
		actAs(a);
		open(R.id.slidemenu_lin_hotornot, 0);
		assertNull(card());
	}

	@Test
	public void hotOrNotPagesThroughEveryoneNearOnceAndStops() throws Exception {
		// near London: the seeded users inside 100 km and whoever else tests put there, often more than a page
		lat = 51.5074;
		lon = -0.1278;
		String[] me = newUser();
		open(R.id.slidemenu_lin_hotornot, 0);
		List<String> offered = new ArrayList<String>();
		for (String user; (user = card()) != null; tap(main.findViewById(R.id.hotornot_tv_dislike), "userLikeUnlike")) {
			assertFalse(user + " offered twice", offered.contains(user));
			offered.add(user);
		}
		assertTrue(offered.containsAll(Arrays.asList("449990000001", "449990000002", "449990000003", "449990000004", "449990000005")));
		assertFalse(offered.contains("449990000006"));
		List<String> pages = new ArrayList<String>();
		for (String line : Files.readAllLines(Paths.get(LOG)))
			if (line.startsWith("POST getRandomUserProfileData ") && line.contains(me[0]))
				pages.add(new JSONObject(line.substring(30, line.lastIndexOf(" -> "))).getString("page"));
		// ten a page, then the page that says there is nobody more (users others sign up meanwhile may add one)
		assertTrue(pages.size() >= (offered.size() + 9) / 10 + 1);
		for (int i = 0; i < pages.size(); i++)
			assertEquals(String.valueOf(i), pages.get(i));
	}

	@Test
	public void iAmFeelingLuckyIsForPremiumUsersAndRatesAsHotOrNotDoes() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		open(R.id.slidemenu_lin_iamfeelinglucky, 0);
		assertEquals(b[0], card());
		profileAndBack(b[0]);
		tap(main.findViewById(R.id.hotornot_tv_like), "userLikeUnlike");
		assertNull(card());
		actAs(b);
		assertEquals(Arrays.asList(a[0]), listed(open(R.id.myaccount_lin_wholikedyou, 0), R.id.wholikedyou_list));

		pastTrialUser();
		Fragment before = shown();
		open(R.id.slidemenu_lin_iamfeelinglucky, 0);
		expect(R.string.only_for_premium);
		assertTrue(before == shown());
	}

	@Test
	public void withoutNetworkHotOrNotAndLuckyHaveNoProfileToOpen() throws Exception {
		newUser();
		TestHost.network(null);
		for (int row : new int[] { R.id.slidemenu_lin_hotornot, R.id.slidemenu_lin_iamfeelinglucky }) {
			Fragment card = open(row, 0);
			TestHost.waitUntil(() -> alertDialog() != null, 10000);
			assertEquals(main.getString(R.string.nointernet), shadowOf(alertDialog()).getMessage().toString());
			alertDialog().onBackPressed();
			main.findViewById(R.id.hotornot_tv_viewprofile).performClick();
			TestHost.waitUntil(() -> false, 300);
			assertTrue(card == shown());
		}
	}

	@Test
	public void theProfilesPremiumActionsAndListsAskANonPremiumUserToUpgrade() throws Exception {
		pastTrialUser();
		String[] b = newUser();
		tap(openFromNearby(PAST_TRIAL).chkHot, "setUserHotFavourite");
		pastTrialUser();
		Fragment likers = open(R.id.myaccount_lin_wholikedyou, 0);
		row(likers, R.id.wholikedyou_list, listed(likers, R.id.wholikedyou_list).indexOf(b[0]));
		ViewPublicProfile profile = profile();
		assertEquals(b[0], profile.username);
		profile.chkMenu.performClick();
		for (View v : new View[] { profile.chkHot, profile.chkFav, profile.linPublic, profile.linPrivate, profile.linBlock }) {
			v.performClick();
			expect(R.string.only_for_premium);
		}
		assertFalse(profile.chkHot.isChecked() || profile.chkFav.isChecked());
		assertTrue(profile == shown());
		// reporting is for everyone
		profile.linReport.performClick();
		assertTrue(profile.dialogReportAbuse.isShowing());
		profile.tvReportAbuseCancel.performClick();
		for (int list : new int[] { R.id.myaccount_lin_match, R.id.myaccount_lin_maybe, R.id.myaccount_lin_visitors, R.id.myaccount_lin_myfavourites }) {
			open(R.id.slidemenu_rel_myaccount, list);
			expect(R.string.only_for_premium);
			assertTrue(shown() instanceof MyAccount);
		}
	}

	@Test
	public void privatePhotosNeedAGrantAndAGenderTheOwnerTakesRequestsFrom() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		assertEquals("false", profile.privateFolderAccess);
		profile.linPrivate.performClick();
		assertEquals(main.getString(R.string.sendprivatefolderrequest), shadowOf(alertDialog()).getMessage().toString());
		tap(null, "sendPvtFolderAccessRequest");
		expect(R.string.requestsent);
		profile.linPrivate.performClick();
		expect(R.string.requestisstillpending);

		// b grants a week
		assertEquals("success", post("acceptRejectPvtFolderAccess", b, new JSONObject().put("opp_username", a[0]).put("status", "accept")
				.put("folder_time_allowed", "1 week")).getString("status"));
		actAs(a);
		profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		assertEquals("true", profile.privateFolderAccess);
		profile.linPrivate.performClick();
		assertTrue(TestHost.waitUntil(() -> shown() instanceof PrivateImages, 5000));
		assertEquals(b[0], shown().getArguments().getString("username"));

		// b takes chat and private-photo requests from women only; a is a man
		post("setSearchFilter", b, new JSONObject().put("msg_from", "Women"));
		actAs(a);
		DataAccessManager.saveUserGender(main, main.getString(R.string.male));
		profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		profile.linPrivate.performClick();
		expect(R.string.VIEW_NOSEND_REQUEST);
		profile.linChat.performClick();
		expect(R.string.VIEW_NOSEND_REQUEST);
	}

	@Test
	public void aBlockedUserIsGoneFromNearbyAndTheListsBothWays() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		tap(profile.chkFav, "setUserHotFavourite");
		profile.linBlock.performClick();
		assertEquals(main.getString(R.string.blockuser), shadowOf(alertDialog()).getMessage().toString());
		tap(null, "blockUserFromUserList");
		assertTrue(TestHost.waitUntil(() -> shown() instanceof Nearby, 5000));
		// the answer came back to the profile: the block is kept on the phone too
		assertTrue(DataAccessManager.isUserBlocked(b[0]));
		actAs(a);
		assertFalse(nearby().contains(b[0]));
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_myfavourites), R.id.myfavourites_list));
		actAs(b);
		assertFalse(nearby().contains(a[0]));
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_visitors), R.id.visitors_list));
	}

	@Test
	public void aReportNeedsAReason() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		profile.chkMenu.performClick();
		profile.linReport.performClick();
		assertTrue(profile.dialogReportAbuse.isShowing());
		profile.tvReportAbuseOk.performClick();
		expect(R.string.pleaseselectanabusetype);
		ListView reasons = profile.listReportAbuse;
		reasons.performItemClick(reasons.getAdapter().getView(3, null, reasons), 3, 3);
		profile.tvReportAbuseOk.performClick();
		assertEquals(main.getString(R.string.reportuser), shadowOf(alertDialog()).getMessage().toString());
		tap(null, "ReportUserFromUserList");
		expect(R.string.reportedsuccessfully);
		assertFalse(profile.dialogReportAbuse.isShowing());
		assertTrue(Files.readAllLines(Paths.get(LOG)).contains("Report on " + b[0] + " by " + a[0] + ": Fake profile"));
	}
}
