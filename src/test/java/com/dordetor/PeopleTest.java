package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dordetor.bean.Match;
import com.dordetor.bean.MyFavourite;
import com.dordetor.bean.Visitor;
import com.dordetor.bean.WhoLikeYou;
import com.dordetor.reusables.SmartSuperActivity;
import com.norratec.communicationHandler.DataAccessManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Other people: the public profile and its actions, hot or not, I'm feeling lucky and the people
 * lists, run by users made here at a spot far from everyone else (the seeded users are around London).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

	static final Random random = new Random();
	double lat = -40 - 5 * random.nextDouble(), lon = 60 + 10 * random.nextDouble();
	MainApplicationActivity main;
	/** What a people list said when it had nobody to show. */
	String said;

	@Before
	public void freshProcess() {
		SmartSuperActivity.isNoRecordDialogShown = false;
	}

	/** A new user, signed up on this device and once on its Nearby screen at the spot: {mobile, token}. */
	String[] newUser() throws Exception {
		String mobile = TestHost.signUp(null)[0];
		String[] user = { mobile, DataAccessManager.getAuthToken(RuntimeEnvironment.getApplication()) };
		actAs(user);
		return user;
	}

	/** The device is signed in as the user (as that user's own phone is) and shows the main screen's Nearby at the spot. */
	void actAs(String[] user) throws Exception {
		DataAccessManager.savemobileNumber(RuntimeEnvironment.getApplication(), user[0]);
		DataAccessManager.saveAuthToken(RuntimeEnvironment.getApplication(), user[1]);
		TestHost.setLocation(lat, lon);
		main = TestHost.mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", "signin"));
		final Nearby nearby = (Nearby) shown();
		assertTrue("nearby answered", TestHost.waitUntil(() -> nearby.progress == null || !nearby.progress.isShowing(), 20000));
		ok();
	}

	Fragment shown() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	List<String> nearby() {
		List<String> names = new ArrayList<String>();
		for (com.dordetor.staggered.recycler.NearAdapter tile : ((Nearby) shown()).alist)
			names.add(tile.getUserNumber1());
		return names;
	}

	/** A double tap on the user's tile in Nearby opens the profile; once it is loaded. */
	ViewPublicProfile openFromNearby(String mobile) throws Exception {
		int i = nearby().indexOf(mobile);
		RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		grid.scrollToPosition(i);
		TestHost.waitUntil(() -> true, 0);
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

	/** Opens the menu from the header, taps the row, and then the row of the screen it opened (My account), if given. */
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

	/** The users a people list shows once the server has answered; empty when it answered with its message (taken). */
	List<String> listed(final Fragment list, int listId) throws Exception {
		final ListView view = (ListView) list.getView().findViewById(listId);
		assertTrue("list answered", TestHost.waitUntil(() -> view.getAdapter() != null || alertDialog() != null, 20000));
		List<String> names = new ArrayList<String>();
		if (view.getAdapter() == null) {
			said = ok();
			return names;
		}
		if (list instanceof Visitors)
			for (List<String> row : ((Visitors) list).alist)
				names.add(row.get(3));
		if (list instanceof Matches)
			for (Match m : ((Matches) list).alist)
				names.add(m.getUserName());
		if (list instanceof WhoLikedYou)
			for (WhoLikeYou w : ((WhoLikedYou) list).alist)
				names.add(w.getUserName());
		if (list instanceof MyFavourites)
			for (MyFavourite f : ((MyFavourites) list).alist)
				names.add(f.getUserName());
		if (list instanceof MayBe)
			for (Visitor v : ((MayBe) list).alist)
				names.add(v.getUserName());
		return names;
	}

	/** The alert on top (progress dialogs aside). */
	static AlertDialog alertDialog() {
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing())
				found = (AlertDialog) d;
		return found;
	}

	/** The text of the alert on top, which the user then answers with its first button (OK, Yes, Upgrade). */
	static String ok() throws Exception {
		AlertDialog d = alertDialog();
		if (d == null)
			return null;
		String text = shadowOf(d).getMessage().toString();
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitUntil(() -> true, 0);
		return text;
	}

	/** Waits for the alert with this text; answers it. */
	static void expect(int text) throws Exception {
		TestHost.waitUntil(() -> alertDialog() != null, 10000);
		assertEquals(RuntimeEnvironment.getApplication().getString(text), ok());
	}

	static long calls(String method) throws Exception {
		return Files.readAllLines(Paths.get("stubs/backend/target/backend.log")).stream().filter(l -> l.startsWith("POST " + method + " ")).count();
	}

	/** Taps the view and waits until the backend has served the call it makes. */
	static void tap(View v, final String method) throws Exception {
		final long before = calls(method);
		v.performClick();
		assertTrue(method, TestHost.waitUntil(() -> calls(method) > before, 10000));
		TestHost.waitUntil(() -> false, 100);
	}

	/** Hot or not (or I'm feeling lucky, the same card) once it shows a user or its "no users" message: the user shown, or null. */
	String card() throws Exception {
		final Fragment f = shown();
		TestHost.waitUntil(() -> {
			java.util.ArrayList<com.dordetor.bean.Roulette> l = f instanceof HotOrNot ? ((HotOrNot) f).alistRoulette : ((IAmFeelingLucky) f).alistRoulette;
			return l != null && !l.isEmpty() || alertDialog() != null;
		}, 20000);
		java.util.ArrayList<com.dordetor.bean.Roulette> l = f instanceof HotOrNot ? ((HotOrNot) f).alistRoulette : ((IAmFeelingLucky) f).alistRoulette;
		if (l == null || l.isEmpty()) {
			assertEquals(main.getString(R.string.nousers), ok());
			assertEquals(View.GONE, f.getView().findViewById(R.id.hotornot_lin_main).getVisibility());
			return null;
		}
		return l.get(0).getUserName();
	}

	/** Taps a list's row as the user does. */
	static void row(Fragment list, int listId, int position) {
		ListView view = (ListView) list.getView().findViewById(listId);
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
	}

	@Test
	public void likesBothWaysMakeAMatchAndWhoLikedYouListsTheLiker() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		tap(profile.chkHot, "setUserHotFavourite");
		assertEquals("1", profile.tvHotCount.getText().toString());

		actAs(b);
		assertEquals(Arrays.asList(a[0]), listed(open(R.id.myaccount_lin_wholikedyou, 0), R.id.wholikedyou_list));
		open(R.id.slidemenu_lin_hotornot, 0);
		assertEquals(a[0], card());
		tap(main.findViewById(R.id.hotornot_tv_like), "userLikeUnlike");
		assertNull(card());
		assertEquals(Arrays.asList(a[0]), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match), R.id.matches_list));

		actAs(a);
		Matches matches = (Matches) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match);
		assertEquals(Arrays.asList(b[0]), listed(matches, R.id.matches_list));
		ListView list = (ListView) matches.getView().findViewById(R.id.matches_list);
		tap(list.getAdapter().getView(0, null, list).findViewById(R.id.listitemmatches_tv_close), "deleteMatchUserProfile");
		expect(R.string.norecordsfound);
		actAs(a);
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_match), R.id.matches_list));
	}

	@Test
	public void aFavouriteIsListedInMyFavouritesAndOpensItsProfile() throws Exception {
		String[] b = newUser();
		newUser();
		tap(openFromNearby(b[0]).chkFav, "setUserHotFavourite");
		actAs(currentUser());
		MyFavourites favourites = (MyFavourites) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_myfavourites);
		assertEquals(Arrays.asList(b[0]), listed(favourites, R.id.myfavourites_list));
		row(favourites, R.id.myfavourites_list, 0);
		ViewPublicProfile profile = profile();
		assertEquals(b[0], profile.username);
		assertTrue(profile.chkFav.isChecked());
		tap(profile.chkFav, "setUserHotFavourite");
		actAs(currentUser());
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_myfavourites), R.id.myfavourites_list));
		assertEquals(main.getString(R.string.msgmyfavoritos), said);
	}

	String[] currentUser() {
		return new String[] { DataAccessManager.getMobileNumber(main), DataAccessManager.getAuthToken(main) };
	}

	@Test
	public void maybeInHotOrNotGoesToTheMayBeListAndIsNotOfferedAgain() throws Exception {
		String[] b = newUser();
		newUser();
		open(R.id.slidemenu_lin_hotornot, 0);
		assertEquals(b[0], card());
		tap(main.findViewById(R.id.hotornot_tv_maybe), "userLikeUnlike");
		assertNull(card());
		MayBe maybe = (MayBe) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_maybe);
		assertEquals(Arrays.asList(b[0]), listed(maybe, R.id.visitors_list));
		row(maybe, R.id.visitors_list, 0);
		assertEquals(b[0], profile().username);
		actAs(currentUser());
		open(R.id.slidemenu_lin_hotornot, 0);
		assertNull(card());
	}

	@Test
	public void hotOrNotPagesThroughEveryoneNearOnceAndStops() throws Exception {
		// near London: the seeded users inside 100 km and whoever else tests put there, often more than a page
		lat = 51.5074;
		lon = -0.1278;
		newUser();
		open(R.id.slidemenu_lin_hotornot, 0);
		final long pagesBefore = calls("getRandomUserProfileData");
		List<String> offered = new ArrayList<String>();
		String user;
		while ((user = card()) != null) {
			assertFalse(user + " offered twice", offered.contains(user));
			offered.add(user);
			tap(main.findViewById(R.id.hotornot_tv_dislike), "userLikeUnlike");
		}
		assertTrue(offered.containsAll(Arrays.asList("449990000001", "449990000002", "449990000003", "449990000004", "449990000005")));
		assertFalse(offered.contains("449990000006"));
		List<String> pages = new ArrayList<String>();
		for (String line : Files.readAllLines(Paths.get("stubs/backend/target/backend.log")))
			if (line.startsWith("POST getRandomUserProfileData ") && line.contains(currentUser()[0]))
				pages.add(new org.json.JSONObject(line.substring(30, line.lastIndexOf(" -> "))).getString("page"));
		assertEquals((offered.size() + 9) / 10 + 1, pages.size());
		for (int i = 0; i < pages.size(); i++)
			assertEquals(String.valueOf(i), pages.get(i));
		assertTrue(calls("getRandomUserProfileData") > pagesBefore);
	}

	@Test
	public void profileFromNearbyRecordsAVisitAndADeletedVisitorStaysGone() throws Exception {
		String[] b = newUser();
		String[] a = newUser();
		ViewPublicProfile profile = openFromNearby(b[0]);
		assertEquals(b[0], profile.username);
		assertEquals("0", profile.tvHotCount.getText().toString());
		assertEquals(main.getString(R.string.online), profile.tvOnlineStatus.getText().toString());

		actAs(b);
		Visitors visitors = (Visitors) open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_visitors);
		assertEquals(Arrays.asList(a[0]), listed(visitors, R.id.visitors_list));
		assertTrue(visitors.alist.get(0).get(4).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		ListView list = (ListView) visitors.getView().findViewById(R.id.visitors_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.listitemvisitors_tv_close).performClick();
		final long before = calls("deleteUserProfileVisitor");
		ok();
		TestHost.waitUntil(() -> calls("deleteUserProfileVisitor") > before, 10000);
		expect(R.string.norecordsfound);
		assertTrue(visitors.alist.isEmpty());
		actAs(b);
		assertEquals(Collections.emptyList(), listed(open(R.id.slidemenu_rel_myaccount, R.id.myaccount_lin_visitors), R.id.visitors_list));
	}
}
