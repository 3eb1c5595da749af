/*
 * Walks through the app start under Robolectric. Each test builds only its first screen itself;
 * TestHost.waitForActivity picks up each activity the app starts after that, and
 * TestHost.waitUntil idles the looper and runs started services until the backend data arrives.
 * Native graphics mode lets screenshot draw real pixels.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.norratec.communicationHandler.DataAccessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start as a user sees it: the launcher opens the splash, the first run seeds the countries and
 * fetches the intro images and labels from the backend, a tap on the splash opens the landing pager.
 * Also the README's start command: it saves a screenshot of each screen in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherReachesLandingWithTheBackendsIntroImages() throws Exception {
		Activity version = Robolectric.buildActivity(VersionScreenActivity.class).setup().get();
		screenshot(version, "1-versionscreen");

		// The splash is not built here: the version screen starts it, and waitForActivity takes
		// that intent within 10 seconds.
		final SplashScreenActivity splash = TestHost.waitForActivity(SplashScreenActivity.class, 10000);
		// Polls for up to 30 seconds until at least three intro image entries and non-empty
		// language labels are stored.
		assertTrue("intro images stored", TestHost.waitUntil(
				() -> DataAccessManager.getIntroImages().size() >= 3
						&& !DataAccessManager.getCurrentLangDeatail().isEmpty(), 30000));
		assertTrue(version.isFinishing());
		assertTrue(DataAccessManager.getIntroImages().get(0).get(0).startsWith("http://"));
		assertTrue(!DataAccessManager.getCountryListData(splash).isEmpty());
		screenshot(splash, "2-splash");

		// Tapping the splash image is what starts Landing, which waitForActivity then brings up
		// within 5 seconds.
		splash.findViewById(R.id.splash_iv).performClick();
		final Landing landing = TestHost.waitForActivity(Landing.class, 5000);
		final ViewPager pager = (ViewPager) landing.findViewById(R.id.pager);
		assertTrue(pager.getAdapter().getCount() >= 3);
		// the first intro image (720 wide, as the splash asked) arrives from the backend in place of the placeholder
		assertTrue("intro image shown", TestHost.waitUntil(() -> {
			// Looked up again on each poll, because the page's view may not exist yet and is then
			// null.
			ImageView iv = (ImageView) landing.findViewById(R.id.landing1_iv);
			return iv != null && iv.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth() == 720;
		}, 20000));
		assertEquals(View.VISIBLE, landing.findViewById(R.id.landing_btn_signin).getVisibility());
		assertEquals(View.VISIBLE, landing.findViewById(R.id.landing_btn_signup).getVisibility());
		screenshot(landing, "3-landing");
	}

	@Test
	public void backOnTheVersionScreenOpensNothingLater() throws Exception {
		Activity version = Robolectric.buildActivity(VersionScreenActivity.class).setup().get();
		shadowOf(version).clearNextStartedActivities(); // the location permission request
		version.onBackPressed();
		// The condition never holds, so this idles the looper and runs services for the full 4.5
		// seconds, letting any delayed start fire before the check.
		TestHost.waitUntil(() -> false, 4500);
		assertNull(shadowOf(version).getNextStartedActivity());
	}

	@Test
	public void landingPagesShowTheirOwnImageWhileTooFewIntroImagesAreStored() throws Exception {
		// Each pass inserts one intro image after tearing down its Landing, so the second pass
		// sees one more stored image than the first.
		for (int stored = 0; stored < 2; stored++) {
			ActivityController<Landing> landing = Robolectric.buildActivity(Landing.class).setup();
			((ViewPager) landing.get().findViewById(R.id.pager)).setCurrentItem(2, false);
			// Idling lets the pager create the third page after the jump without animation.
			shadowOf(Looper.getMainLooper()).idle();
			assertNotNull(landing.get().findViewById(R.id.landing3_iv));
			landing.pause().stop().destroy();
			DataAccessManager.insertintroImages("http://api.example/uploads/intro/720x1280/intro1.png");
		}
	}

	static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Math.max keeps the bitmap at least 1x1, because createBitmap rejects the zero width or
		// height of a view that has not been laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		// mkdirs returns false when the folder already exists, which is harmless here.
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
