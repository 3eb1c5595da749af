/*
 * Robolectric tests that drive the signed-in main screen against a live web service. Each test
 * signs a new user up through TestHost, sets the device's position and opens
 * MainApplicationActivity. It then taps views and uses TestHost.waitUntil to wait for the server's
 * answers to show on Nearby, Filter, the sliding menu or the bottom tabs. Static helpers find the
 * fragment in the content frame, wait for progress dialogs, page the Nearby grid to its end and
 * read the alert on top. The @Before method resets statics that outlive a test in the shared JVM.
 * The @After method moves the test's user far away, and post() plays another device calling the
 * service directly.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dordetor.reusables.SmartSuperActivity;
import com.dordetor.staggered.recycler.NearAdapter;
import com.norratec.communicationHandler.DataAccessManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The main screen as a signed-in user uses it: Nearby at a position set through the shadow
 * LocationManager (seeded users around 51.5074,-0.1278), the sliding menu, the tabs, Filter, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Names of the seeded users; assertions keep only these because users made by other tests
	 * around London show on the same grid.
	 */
	static final List<String> SEEDED = Arrays.asList("Alice", "Bianca", "Carlos", "Dana", "Emil", "Farah");
	/**
	 * One generator shared by every test, used for fresh mobile numbers and for random far-off
	 * positions so runs do not meet each other.
	 */
	static final Random random = new Random();

	/**
	 * Robolectric runs every test in one JVM, so these statics would otherwise keep an earlier
	 * test's distance, checkbox, filter flag or no-record flag.
	 */
	@Before
	public void freshProcess() {
		// statics a new process would start with
		Nearby.distance = 100;
		Nearby.isWithPhotoChecked = false;
		Filter.isChanged = false;
		SmartSuperActivity.isNoRecordDialogShown = false;
	}

	/** The test's user leaves for the far south, so the next tests find London's seeded people nearest. */
	@After
	public void leaveLondon() throws Exception {
		// After logOutReturnsToLandingAndTheOldTokenIsRefused the stored token reads "", so the
		// check below skips the call for a user who is no longer signed in.
		android.content.Context app = RuntimeEnvironment.getApplication();
		// getPeopleNearMe records the caller's position, so sending latitude -89 moves this user
		// out of range of every later London test.
		if (!DataAccessManager.getAuthToken(app).isEmpty())
			post("getPeopleNearMe", new JSONObject().put("username", DataAccessManager.getMobileNumber(app))
					.put("auth_token", DataAccessManager.getAuthToken(app)).put("latitude", "-89").put("longitude", "0").put("distance", "1"));
	}

	/** A new user, signed up and back on the main screen (class "signin", as PassCode opens it) at a position. */
	static MainApplicationActivity signedInAt(double latitude, double longitude) throws Exception {
		TestHost.signUp(null);
		return openAt(latitude, longitude);
	}

	static MainApplicationActivity openAt(double latitude, double longitude) throws Exception {
		// The position is set before the activity is built, so Nearby's first request carries it;
		// the first test checks that the stored latitude is "51.5074" right after opening.
		TestHost.setLocation(latitude, longitude);
		// With the "signin" extra the main screen opens on Nearby;
		// aTabOpensItsScreenWhenTheMainScreenStartedWithNone shows that without it no fragment is
		// shown.
		return TestHost.mainScreen(new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", "signin"));
	}

	/** Taps a bottom tab once the app has enabled the tabs again. */
	static void tab(final MainApplicationActivity main, int id, final Class<?> screen) throws Exception {
		final View button = main.findViewById(id);
		// Tabs stay disabled while a request is running, so the tap only counts once the button is
		// enabled. screen.isInstance then also accepts subclasses of the expected screen.
		assertTrue("tab enabled", TestHost.waitUntil(() -> button.isEnabled(), 20000));
		button.performClick();
		assertTrue(screen.getSimpleName(), TestHost.waitUntil(() -> screen.isInstance(shown(main)), 20000));
	}

	/** Another user near a position (signed in from another device; Nearby stores where they are). */
	static void neighbour(double latitude, double longitude) throws Exception {
		// The number is "5" followed by ten digits, e.g. nextInt giving 42 yields "51000000042";
		// the fixed prefix and width keep it distinct from the seeded "4499…" numbers.
		String name = "5" + (1000000000L + random.nextInt(1000000000));
		// The login answer carries the token under response.userToken, and the next call needs it
		// to authenticate.
		String token = post("userLoginProcess", new JSONObject().put("username", name)).getJSONObject("response").getString("userToken");
		// Distance "1" keeps the answer small; only the side effect of storing the neighbour's
		// position matters, so the answer is ignored.
		post("getPeopleNearMe", new JSONObject().put("username", name).put("auth_token", token).put("latitude", "" + latitude)
				.put("longitude", "" + longitude).put("distance", "1"));
	}

	static Fragment shown(MainApplicationActivity main) {
		// Every screen the app shows sits in content_frame; this returns null before any screen
		// was added.
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** The Nearby screen once its request is answered. */
	static Nearby loaded(MainApplicationActivity main) throws Exception {
		final Nearby nearby = (Nearby) shown(main);
		// A progress dialog that was never made counts as answered, just as one that has closed
		// does.
		assertTrue("nearby answered", TestHost.waitUntil(() -> nearby.progress == null || !nearby.progress.isShowing(), 20000));
		return nearby;
	}

	/** Nearby with every page in: scrolled to the end until no more come (other tests' users live here too). */
	static Nearby allPages(MainApplicationActivity main) throws Exception {
		Nearby nearby = loaded(main);
		RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		// Each pass scrolls far past the end. If that started no request, the progress dialog
		// stays hidden and every page is in; otherwise the helper waits for that page and scrolls
		// again.
		while (true) {
			grid.scrollBy(0, 100000);
			if (!nearby.progress.isShowing())
				return nearby;
			nearby = loaded(main);
		}
	}

	/** The seeded people on the grid, in grid order. */
	static List<String> seededOnGrid(Nearby nearby) {
		List<String> names = new ArrayList<String>();
		// Tiles are read from the adapter's data list, not from views, so people scrolled off
		// screen still count.
		for (NearAdapter tile : nearby.alist)
			if (SEEDED.contains(tile.getUsername1()))
				names.add(tile.getUsername1());
		return names;
	}

	/** The alert on top (progress dialogs aside). */
	static AlertDialog alert() {
		// The loop keeps the last match as the dialog on top. ProgressDialog extends AlertDialog,
		// so it has to be excluded by name.
		AlertDialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing())
				found = (AlertDialog) d;
		return found;
	}

	static String latestAlert() {
		// Returns null when no alert is open, so waits can compare it with a message without a
		// null check.
		return alert() == null ? null : shadowOf(alert()).getMessage().toString();
	}

	/** A call to the web service as another device makes it. */
	static JSONObject post(String method, JSONObject body) throws Exception {
		// The body goes out as UTF-8 JSON. getInputStream throws an IOException on an HTTP error
		// status, which fails the test at the call site.
		HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/webservice/mobile_connect/" + method).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/json");
		// try-with-resources closes the request body before the response is read.
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void nearbyListsTheSeededUsersInsideTheDistanceNearestFirst() throws Exception {
		final MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		assertEquals("51.5074", DataAccessManager.getLatitude(main));
		Nearby nearby = allPages(main);
		assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mainapplication_rbtn_nearby)).isChecked());
		// Farah is 150 km away, outside the default 100 km
		assertEquals(Arrays.asList("Alice", "Bianca", "Carlos", "Dana", "Emil"), seededOnGrid(nearby));
		assertEquals("100 km", ((TextView) main.findViewById(R.id.nearby_tv_distance)).getText().toString());
		// Labels read "name / distance km" with two decimals; Emil at 60 km becomes "Emil / 60.00
		// km".
		assertEquals("Emil / 60.00 km", label(tileOf(main, nearby, "Emil")));
		View alice = tileOf(main, nearby, "Alice");
		assertEquals("Alice / 1.00 km", label(alice));
		// a double tap on the picture opens the person's public profile
		alice.findViewById(R.id.listitemunevengrid_iv_large).performClick();
		alice.findViewById(R.id.listitemunevengrid_iv_large).performClick();
		assertTrue(TestHost.waitUntil(() -> shown(main) instanceof ViewPublicProfile, 5000));
		// The public profile receives the tapped person's seeded mobile number as its "username"
		// argument.
		assertEquals("449990000001", shown(main).getArguments().getString("username"));
	}

	/** A person's tile (picture and label), once the grid is scrolled to it (three people a row). */
	static View tileOf(MainApplicationActivity main, Nearby nearby, final String name) throws Exception {
		// Linear search for the person's index in the grid's data; it runs past the end and throws
		// if the name is missing.
		int i = 0;
		while (!name.equals(nearby.alist.get(i).getUsername1()))
			i++;
		final RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		// The adapter holds one row of three people per position, so index i lives at row i / 3;
		// Emil at index 4 is in row 1.
		grid.scrollToPosition(i / 3);
		final View[] found = new View[1];
		// The array lets the lambda hand out the found view. The wait's result is ignored, so the
		// helper returns null if no label turns up within 3 s.
		TestHost.waitUntil(() -> (found[0] = find(grid, name)) != null, 3000);
		return found[0];
	}

	static View find(View v, String name) {
		// Matching on the "name / " prefix keeps "Dan" from matching "Dana". The label's
		// grandparent is the whole tile, picture included.
		if (v.getId() == R.id.listitemunevengrid_tv_large && ((TextView) v).getText().toString().startsWith(name + " / "))
			return (View) v.getParent().getParent();
		// Depth-first search over the view tree. A matching child is searched twice, once to test
		// it and once to return its result.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (find(((ViewGroup) v).getChildAt(i), name) != null)
				return find(((ViewGroup) v).getChildAt(i), name);
		return null;
	}

	static String label(View tile) {
		return ((TextView) tile.findViewById(R.id.listitemunevengrid_tv_large)).getText().toString();
	}

	@Test
	public void narrowingTheDistanceOrTickingWithPhotoChangesTheList() throws Exception {
		MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		loaded(main);
		android.widget.SeekBar bar = (android.widget.SeekBar) main.findViewById(R.id.nearby_seekbar);
		// setProgress alone does not run the listener's stop-tracking callback, which is where the
		// new distance is applied, so the test calls it by hand.
		bar.setProgress(10);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		Nearby nearby = allPages(main);
		assertEquals("10 km", ((TextView) main.findViewById(R.id.nearby_tv_distance)).getText().toString());
		assertEquals(Arrays.asList("Alice", "Bianca", "Carlos"), seededOnGrid(nearby));
		// The chosen distance is also saved as the string "10".
		assertEquals("10", DataAccessManager.getSeekDistance(main));

		bar.setProgress(100);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		// Waiting for the 100 km request before ticking the photo box keeps the two answers from
		// mixing.
		loaded(main);
		main.findViewById(R.id.nearby_chk_withphoto).performClick();
		nearby = allPages(main);
		// Dana has no photo
		assertEquals(Arrays.asList("Alice", "Bianca", "Carlos", "Emil"), seededOnGrid(nearby));
		main.findViewById(R.id.nearby_chk_onlineusers).performClick();
		nearby = allPages(main);
		assertEquals(Arrays.asList("Alice", "Carlos"), seededOnGrid(nearby));

		// back from the background the tiles keep their spacing
		TestHost.backgroundAndBack();
		assertEquals(Arrays.asList("Alice", "Carlos"), seededOnGrid(allPages(main)));
		RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		android.graphics.Rect gap = new android.graphics.Rect();
		// calculateItemDecorationsForChild adds up the offsets of all the grid's decorations. A
		// left inset of 3 shows the total is still one decoration's worth after returning from the
		// background.
		grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(0), gap);
		assertEquals(3, gap.left);
	}

	@Test
	public void aFarPositionShowsTheNoRecordsText() throws Exception {
		// Latitude 65 to 75 and longitude -40 to -20, e.g. 70, -30 for nextDouble 0.5. Every
		// seeded and southern test user lies far from there, so the answer is empty.
		MainApplicationActivity main = signedInAt(65 + 10 * random.nextDouble(), -40 + 20 * random.nextDouble());
		Nearby nearby = loaded(main);
		assertEquals(main.getString(R.string.nearbynorecordfound), latestAlert());
		assertTrue(nearby.alist.isEmpty());
		// The stored near-me rows stay empty as well, whatever the query arguments.
		assertTrue(DataAccessManager.getPeopleNearMe("0", "0", "0", "0").isEmpty());
	}

	/** Opens the menu from the header's menu button, taps a row of it, lets the app act. */
	static void menuRow(MainApplicationActivity main, int row) throws Exception {
		// The header's ivback button toggles BaseActivity.sm, the menu shared through a static
		// field.
		main.getActionBar().getCustomView().findViewById(R.id.ivback).performClick();
		assertTrue("menu open", BaseActivity.sm.isMenuShowing());
		main.findViewById(row).performClick();
		// The condition never holds, so this is a fixed 300 ms wait that lets the tap's
		// transaction and the menu's closing take effect.
		TestHost.waitUntil(() -> false, 300);
	}

	@Test
	public void theMenuOpensAndClosesAndEachRowOpensItsScreen() throws Exception {
		MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		loaded(main);
		View menuButton = main.getActionBar().getCustomView().findViewById(R.id.ivback);
		menuButton.performClick();
		assertTrue(BaseActivity.sm.isMenuShowing());
		assertEquals(main.getString(R.string.anonymous), text(main, R.id.slidemenu_tv_displayname));
		menuButton.performClick();
		assertFalse(BaseActivity.sm.isMenuShowing());
		// a chat request arrives: its count shows on the header's and the menu's badges
		main.chatRequest("449990000002@xmpp-host.example", DataAccessManager.getMobileNumber(main) + "@xmpp-host.example", "subscribe");
		final TextView headerBadge = (TextView) main.getActionBar().getCustomView().findViewById(R.id.tvNotiCommon);
		assertTrue(TestHost.waitUntil(() -> headerBadge.getVisibility() == View.VISIBLE, 5000));
		assertEquals("1", headerBadge.getText().toString());
		assertEquals("1", text(main, R.id.myaccount_tv_countchatrequest));
		assertEquals(View.VISIBLE, main.findViewById(R.id.myaccount_tv_countchatrequest).getVisibility());
		// Closes the alert the request raised, so that later alert lookups find only new alerts.
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Back on a menu screen opens the menu
		main.onBackPressed();
		assertTrue(BaseActivity.sm.isMenuShowing());
		BaseActivity.sm.toggle();

		// rows[i] must open screens[i]; both arrays have to keep the same order and length.
		int[] rows = { R.id.slidemenu_rel_myaccount, R.id.slidemenu_rel_about, R.id.slidemenu_lin_hotornot, R.id.slidemenu_lin_iamfeelinglucky,
				R.id.slidemenu_lin_messagefromchili69, R.id.myaccount_lin_privatefolderaccess, R.id.myaccount_lin_chatrequest,
				R.id.myaccount_lin_wholikedyou };
		Class<?>[] screens = { MyAccount.class, AboutChili69.class, HotOrNot.class, IAmFeelingLucky.class, MessagesFromChili69.class,
				PrivateFolderAccess.class, ChatRequest.class, WhoLikedYou.class };
		for (int i = 0; i < rows.length; i++) {
			menuRow(main, rows[i]);
			assertEquals(screens[i], shown(main).getClass());
			assertFalse(BaseActivity.sm.isMenuShowing());
		}
		menuRow(main, R.id.slidemenu_lin_subrcription);
		// getNextStartedActivity removes the intent from the queue, so the next check sees only
		// the referral row's start.
		assertEquals(PremiumFeatures.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		menuRow(main, R.id.slidemenu_lin_myreferral);
		assertEquals(MyReferal.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		menuRow(main, R.id.slidemenu_lin_giftstore);
		assertEquals(main.getString(R.string.sectioninprogress), latestAlert());
		// the gift store row leaves the menu open; its header opens the profile
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		main.findViewById(R.id.slidemenu_detail).performClick();
		TestHost.waitUntil(() -> false, 300);
		assertEquals(EditProfile.class, shown(main).getClass());
	}

	@Test
	public void aTabOpensItsScreenWhenTheMainScreenStartedWithNone() throws Exception {
		TestHost.signUp(null);
		// opened without the "class" extra: no screen is shown
		MainApplicationActivity main = Robolectric.buildActivity(MainApplicationActivity.class).setup().get();
		assertEquals(null, shown(main));
		tab(main, R.id.mainapplication_rbtn_chat, Chats.class);
	}

	@Test
	public void theMenuOfAClosedMainScreenIgnoresTheChatServersCallbacks() throws Exception {
		TestHost.signUp(null);
		ActivityController<MainApplicationActivity> controller = Robolectric.buildActivity(MainApplicationActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MainApplicationActivity.class).putExtra("class", "signin")).setup();
		// Even after destroy the chat connection's static callback still points at a SlideMenu;
		// disconnecting keeps the connection from lasting into later tests.
		controller.pause().stop().destroy();
		assertTrue(ConnectToXmpp.callBack instanceof SlideMenu);
		ConnectToXmpp.disconnect();
	}

	static String text(MainApplicationActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** Opens the Filter tab and waits until it shows the user's filter. */
	static Filter filterTab(final MainApplicationActivity main) throws Exception {
		main.findViewById(R.id.mainapplication_rbtn_filter).performClick();
		// The Filter counts as ready only when its data is stored locally and its progress dialog
		// is closed or was never made.
		assertTrue("filter shown", TestHost.waitUntil(() -> shown(main) instanceof Filter && !DataAccessManager.getFilterData().isEmpty()
				&& (((Filter) shown(main)).progress == null || !((Filter) shown(main)).progress.isShowing()), 20000));
		return (Filter) shown(main);
	}

	/** Taps a range field, turns its picker to the label, taps done. */
	static void pick(MainApplicationActivity main, int field, String label) {
		main.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberpicker);
		String[] labels = picker.getDisplayedValues();
		// With text labels the picker's value is its minimum plus the label's index, e.g. minimum
		// 1 and index 3 give 4. A plain numeric picker takes the label parsed, so "25" gives 25.
		picker.setValue(labels == null ? Integer.parseInt(label) : picker.getMinValue() + Arrays.asList(labels).indexOf(label));
		dialog.findViewById(R.id.numberpicker_btn_done).performClick();
	}

	/** Taps a multi-choice spinner, ticks the entries, taps OK. */
	static void choose(MainApplicationActivity main, int spinner, int... entries) {
		main.findViewById(spinner).performClick();
		AlertDialog dialog = alert();
		for (int entry : entries)
			dialog.getListView().performItemClick(null, entry, entry);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static void confirm(final String message) throws Exception {
		// Waits for exactly this message, then answers it with its positive button.
		assertTrue(message, TestHost.waitUntil(() -> message.equals(latestAlert()), 20000));
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * An empty string means the field is unset; body types are compared as the spinner's
	 * comma-joined selection.
	 */
	static void assertFilterShows(MainApplicationActivity main, String ageFrom, String ageTo, String bodyTypes, boolean withPhoto) {
		assertEquals(ageFrom, text(main, R.id.filter_tv_agefrom));
		assertEquals(ageTo, text(main, R.id.filter_tv_ageto));
		assertEquals(bodyTypes, ((android.widget.Spinner) main.findViewById(R.id.filter_spnr_bodytype)).getSelectedItem());
		assertEquals(withPhoto, ((android.widget.CheckBox) main.findViewById(R.id.filter_chk)).isChecked());
	}

	@Test
	public void filterSavesItsValuesTheyComeBackAndClearResetsThem() throws Exception {
		MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		loaded(main);
		filterTab(main);
		assertFilterShows(main, "", "", "", false);
		// a from age can be raised again while no to age is set
		pick(main, R.id.filter_tv_agefrom, "20");
		pick(main, R.id.filter_tv_agefrom, "25");
		pick(main, R.id.filter_tv_ageto, "40");
		choose(main, R.id.filter_spnr_bodytype, 1, 4);
		choose(main, R.id.filter_spnr_lookingfor, 2);
		main.findViewById(R.id.filter_chk).performClick();
		main.findViewById(R.id.filter_lin_save).performClick();
		confirm(main.getString(R.string.filtersupdatedsuccessfully));
		assertFilterShows(main, "25", "40", "Slim,Curvy", true);

		// Nearby now lists who the filter lets through: women of 25 to 40 years, slim or curvy, with a photo
		tab(main, R.id.mainapplication_rbtn_nearby, Nearby.class);
		assertEquals(Arrays.asList("Alice", "Bianca"), seededOnGrid(allPages(main)));
		filterTab(main);
		assertFilterShows(main, "25", "40", "Slim,Curvy", true);
		// without the stored copy (as after a new sign-in) the filter comes from the server
		DataAccessManager.deleteFilterData();
		tab(main, R.id.mainapplication_rbtn_nearby, Nearby.class);
		loaded(main);
		filterTab(main);
		assertFilterShows(main, "25", "40", "Slim,Curvy", true);

		main.findViewById(R.id.filter_tv_clear).performClick();
		// Clear first asks for confirmation; only the positive answer resets the filter.
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		confirm(main.getString(R.string.filtersresetsuccessfully));
		assertFilterShows(main, "", "", "", false);
		DataAccessManager.deleteFilterData();
		tab(main, R.id.mainapplication_rbtn_nearby, Nearby.class);
		loaded(main);
		// Carlos was kept out by the saved filter, so seeing him again shows the reset reached the
		// server.
		assertTrue(seededOnGrid(allPages(main)).contains("Carlos"));
		filterTab(main);
		assertFilterShows(main, "", "", "", false);
	}

	/** Waits for the alerts with the message and closes them with Back. */
	static void back(final String message) throws Exception {
		assertTrue(message, TestHost.waitUntil(() -> message.equals(latestAlert()), 20000));
		// Several requests may fail at once and stack identical alerts; Back closes them until the
		// top alert says something else.
		while (message.equals(latestAlert()))
			alert().onBackPressed();
	}

	@Test
	public void withoutNetworkNearbyAndFilterSaySoAndWorkOnceItIsBack() throws Exception {
		TestHost.signUp(null);
		// network(null) takes the device offline and returns the previous NetworkInfo, which
		// network(online) restores later.
		android.net.NetworkInfo online = TestHost.network(null);
		MainApplicationActivity main = openAt(51.5074, -0.1278);
		back(main.getString(R.string.nointernet));
		TestHost.network(online);
		// Ticking the box sends a new request, which must now succeed without any retry on the
		// test's part.
		main.findViewById(R.id.nearby_chk_withphoto).performClick();
		assertEquals(Arrays.asList("Alice", "Bianca", "Carlos", "Emil"), seededOnGrid(allPages(main)));

		// the filter neither loaded nor saved: save can be tapped again, clear needs no stored filter
		TestHost.network(null);
		tab(main, R.id.mainapplication_rbtn_filter, Filter.class);
		back(main.getString(R.string.nointernet));
		main.findViewById(R.id.filter_lin_save).performClick();
		back(main.getString(R.string.nointernet));
		// A save that failed must leave the save button enabled so the user can retry.
		assertTrue(main.findViewById(R.id.filter_lin_save).isEnabled());
		TestHost.network(online);
		main.findViewById(R.id.filter_tv_clear).performClick();
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		confirm(main.getString(R.string.filtersresetsuccessfully));
	}

	@Test
	public void theTabsSwapTheirScreensAndUnsavedFilterChangesArePromptedFor() throws Exception {
		final MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		loaded(main);
		// a chat message arrives: the chat tab's badge counts it, opening the chats clears it
		main.chatMessage();
		assertTrue(TestHost.waitUntil(() -> main.findViewById(R.id.txtChatTotalCounter).getVisibility() == View.VISIBLE, 5000));
		assertEquals("1", text(main, R.id.txtChatTotalCounter));
		tab(main, R.id.mainapplication_rbtn_chat, Chats.class);
		assertTrue(TestHost.waitUntil(() -> main.findViewById(R.id.txtChatTotalCounter).getVisibility() == View.GONE, 5000));
		tab(main, R.id.mainapplication_rbtn_setting, Settings.class);

		// leaving the Filter with changes: OK saves them
		filterTab(main);
		pick(main, R.id.filter_tv_agefrom, "30");
		pick(main, R.id.filter_tv_ageto, "50");
		main.findViewById(R.id.mainapplication_rbtn_nearby).performClick();
		// Leaving the Filter with unsaved changes asks first, and the Filter tab stays checked
		// until the user answers.
		assertEquals(main.getString(R.string.changesetting), latestAlert());
		assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mainapplication_rbtn_filter)).isChecked());
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		confirm(main.getString(R.string.filtersupdatedsuccessfully));
		// Row 0 of the stored filter holds the from age at index 2 and the to age at index 3.
		assertEquals("30", DataAccessManager.getFilterData().get(0).get(2));
		assertEquals("50", DataAccessManager.getFilterData().get(0).get(3));

		// Cancel drops them: the Filter stays until the tab is tapped again
		pick(main, R.id.filter_tv_agefrom, "35");
		main.findViewById(R.id.mainapplication_rbtn_nearby).performClick();
		// Cancel drops the change without saving and stays on the Filter; the stored from age is
		// still 30.
		alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(shown(main) instanceof Filter);
		tab(main, R.id.mainapplication_rbtn_nearby, Nearby.class);
		assertEquals("30", DataAccessManager.getFilterData().get(0).get(2));
	}

	@Test
	public void logOutReturnsToLandingAndTheOldTokenIsRefused() throws Exception {
		MainApplicationActivity main = signedInAt(51.5074, -0.1278);
		loaded(main);
		// The credentials are read before logging out, because logout clears them locally.
		String mobile = DataAccessManager.getMobileNumber(main), token = DataAccessManager.getAuthToken(main);
		menuRow(main, R.id.slidemenu_lin_logout);
		assertEquals(main.getString(R.string.areyousuretologout), latestAlert());
		alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.waitForStart(Landing.class, 20000);
		assertTrue(main.isFinishing());
		assertEquals("", DataAccessManager.getAuthToken(main));
		assertEquals("", DataAccessManager.getMobileNumber(main));
		assertTrue(DataAccessManager.getPeopleNearMe("0", "0", "0", "0").isEmpty());
		// The server must now refuse the old token, not merely forget it on the phone.
		JSONObject answer = post("getSearchFilter", new JSONObject().put("username", mobile).put("auth_token", token));
		assertEquals("failure", answer.getString("status"));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageAndTheBigTileAlternates() throws Exception {
		// a spot of its own in the southern ocean
		double latitude = -40 - 20 * random.nextDouble(), longitude = -170 + 90 * random.nextDouble();
		// Neighbours step 0.01 degrees north, about 1.1 km each, so their distances from the user
		// rise with k.
		for (int k = 1; k <= 11; k++)
			neighbour(latitude + 0.01 * k, longitude);
		MainApplicationActivity main = signedInAt(latitude, longitude);
		Nearby nearby = loaded(main);
		// The first page holds ten people; scrolling to the end loads the eleventh.
		assertEquals(10, nearby.alist.size());
		RecyclerView grid = (RecyclerView) main.findViewById(R.id.staggeredGridView1);
		grid.scrollBy(0, 10000);
		nearby = loaded(main);
		assertEquals(11, nearby.alist.size());
		double last = 0;
		for (NearAdapter tile : nearby.alist) {
			// Distances must rise strictly from tile to tile, which also rules out duplicates.
			assertTrue(Double.parseDouble(tile.getDistance1()) > last);
			last = Double.parseDouble(tile.getDistance1());
		}
		// groups of three: the big (2x2) tile first, then last, then first again
		StringBuilder spans = new StringBuilder();
		for (NearAdapter tile : nearby.alist)
			spans.append(tile.getColumnSpan()).append(tile.getRowSpan()).append(' ');
		// Each entry is column span then row span. Per group of three the big 2x2 tile comes
		// first, then last, then first again.
		assertEquals("22 11 11 11 11 22 22 11 11 11 11 ", spans.toString());
		LinearLayout firstRow = (LinearLayout) grid.getChildAt(0);
		// In the first row the big tile has layout weight 2 and its neighbour 1.
		assertEquals(2f, ((LinearLayout.LayoutParams) firstRow.getChildAt(0).getLayoutParams()).weight, 0);
		assertEquals(1f, ((LinearLayout.LayoutParams) firstRow.getChildAt(1).getLayoutParams()).weight, 0);

		// the page after the last one: nothing more, the rows stay, and no more requests
		grid.scrollBy(0, 10000);
		nearby = loaded(main);
		assertEquals(main.getString(R.string.nearbynorecordfound), latestAlert());
		assertEquals(11, nearby.alist.size());
		grid.scrollBy(0, 10000);
		assertFalse(nearby.progress.isShowing());
	}

	@Test
	public void distancesWeightsAndHeightsFollowTheUnitSystem() throws Exception {
		TestHost.signUp(null);
		// With unit system "2" distances show in miles, weights in pounds and heights in feet. The
		// default 100 km reads "62 mi" and the 1000 km maximum reads "621 mi".
		DataAccessManager.saveUnitSystem(RuntimeEnvironment.getApplication(), "2");
		MainApplicationActivity main = openAt(51.5074, -0.1278);
		Nearby nearby = allPages(main);
		assertEquals("62 mi", text(main, R.id.nearby_tv_distance));
		assertEquals("0 mi", text(main, R.id.nearby_tv_initial));
		assertEquals("621 mi", text(main, R.id.nearby_tv_total));
		assertEquals("Alice / 1 mi", label(tileOf(main, nearby, "Alice")));
		assertEquals("Carlos / 5 mi", label(tileOf(main, nearby, "Carlos")));

		filterTab(main);
		pick(main, R.id.filter_tv_weightfrom, "154");
		pick(main, R.id.filter_tv_weightto, "176");
		pick(main, R.id.filter_tv_heightfrom, "5 feet 9 inch");
		pick(main, R.id.filter_tv_heightto, "6 feet 0 inch");
		main.findViewById(R.id.filter_lin_save).performClick();
		confirm(main.getString(R.string.filtersupdatedsuccessfully));
		// stored and sent in kg and cm, shown in lb and feet again
		assertEquals("70", DataAccessManager.getFilterData().get(0).get(5));
		assertEquals("177", DataAccessManager.getFilterData().get(0).get(7));
		assertEquals("154", text(main, R.id.filter_tv_weightfrom));
		assertEquals("5 feet 9 inch", text(main, R.id.filter_tv_heightfrom));
		assertEquals("80", DataAccessManager.getFilterData().get(0).get(6));
		assertEquals("185", DataAccessManager.getFilterData().get(0).get(8));
		assertEquals("176", text(main, R.id.filter_tv_weightto));
		assertEquals("6 feet 0 inch", text(main, R.id.filter_tv_heightto));
	}

	@Test
	public void withoutPremiumTheFiltersAskToSubscribeAndSaveStillWorks() throws Exception {
		TestHost.signUp(null);
		// the 30 days of the trial are used up
		DataAccessManager.saveTrialDay(RuntimeEnvironment.getApplication(), "30");
		MainApplicationActivity main = openAt(51.5074, -0.1278);
		loaded(main);
		String onlyPremium = main.getString(R.string.only_for_premium);
		main.findViewById(R.id.nearby_chk_withphoto).performClick();
		assertEquals(onlyPremium, latestAlert());
		// The checkbox refused by the premium alert stays unticked.
		assertFalse(((android.widget.CheckBox) main.findViewById(R.id.nearby_chk_withphoto)).isChecked());
		alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		menuRow(main, R.id.slidemenu_lin_iamfeelinglucky);
		assertEquals(onlyPremium, latestAlert());
		// The refused menu row leaves Nearby on screen.
		assertTrue(shown(main) instanceof Nearby);
		alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		BaseActivity.sm.toggle();

		filterTab(main);
		for (int premiumOnly : new int[] { R.id.filter_tv_agefrom, R.id.filter_tv_heightto, R.id.filter_spnr_bodytype, R.id.filter_chk }) {
			main.findViewById(premiumOnly).performClick();
			assertEquals(onlyPremium, latestAlert());
			alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		}
		assertFalse(((android.widget.CheckBox) main.findViewById(R.id.filter_chk)).isChecked());
		// Looking-for is not premium-only, so the save succeeds and stores "Women" at index 1,
		// while the premium from age at index 2 stays "".
		choose(main, R.id.filter_spnr_lookingfor, 2);
		main.findViewById(R.id.filter_lin_save).performClick();
		confirm(main.getString(R.string.filtersupdatedsuccessfully));
		assertEquals("Women", DataAccessManager.getFilterData().get(0).get(1));
		assertEquals("", DataAccessManager.getFilterData().get(0).get(2));
	}
}
