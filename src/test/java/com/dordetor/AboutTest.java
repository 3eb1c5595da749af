/*
 * Robolectric tests that sign a fresh user up through TestHost, open the main screen, and drive
 * the sliding menu's messages, About and gift store entries. Each screen change is awaited with
 * TestHost.waitUntil on the fragment held in content_frame. The helpers find the shown fragment,
 * click rows on the About screen, pop back to it, wait for a list to fill, and take the intents
 * the app started from the shadow application's queue.
 */
package com.dordetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norratec.communicationHandler.DataAccessManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages from the app, the About screens and the gift store, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by signUpToTheMainScreen, which each test calls first; the helpers below all read it.
	 */
	MainApplicationActivity main;

	@Test
	public void messagesFromTheAppAreListedAndOneOpens() throws Exception {
		signUpToTheMainScreen();
		main.findViewById(R.id.slidemenu_lin_messagefromchili69).performClick();
		ListView list = list(R.id.messagesfromchili69_list, 3);
		assertEquals(3, DataAccessManager.getMessagesFromChili69().size());
		// getView builds the row straight from the adapter, so no layout pass is needed to read
		// its title.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Premium for less", text(row, R.id.listitemmessagesfromchili69_tv_messagetitle));
		// Clicking row 1 opens its details fragment, whose heading must repeat the row's title.
		list.performItemClick(row, 1, 1);
		assertTrue(TestHost.waitUntil(() -> content() instanceof MessageFromChili69Details, 5000));
		assertEquals("Premium for less", ((MessageFromChili69Details) content()).tvHeading.getText().toString());
		assertTrue(text(content().getView(), R.id.messagesfromchili69details_tv_detail).contains("the same as six months"));
	}

	@Test
	public void aboutOpensTheRolePageVideosSupportTermsShareAndRate() throws Exception {
		// The sign-up mobile number is kept to predict the e-mail that the support form fills in.
		String mobile = signUpToTheMainScreen();
		main.findViewById(R.id.slidemenu_rel_about).performClick();
		assertTrue(TestHost.waitUntil(() -> content() instanceof AboutChili69, 5000));

		about(R.id.aboutchili_lin_role);
		assertTrue(TestHost.waitUntil(() -> content() instanceof RoleOfChili69
				&& text(content().getView(), R.id.aboutus_tv).contains("meet people near you"), 10000));

		// Each back() pops to the About screen before the next row is clicked.
		back();
		about(R.id.aboutchili_lin_tutorialvideos);
		ListView videos = list(R.id.tutorialvideos_list, 2);
		View row = videos.getAdapter().getView(0, null, videos);
		assertEquals("Getting started", text(row, R.id.listitemtutorialvideo_tv_videotitle));
		videos.performItemClick(row, 0, 0);
		assertEquals("http://api.example/uploads/videos/getting-started.mp4", started(Intent.ACTION_VIEW).getDataString());

		back();
		about(R.id.aboutchili_lin_contactsupport);
		// contactProcess fills in the e-mail given at sign-up
		assertTrue(TestHost.waitUntil(() -> content() instanceof ContactSupport
				&& text(content().getView(), R.id.feedback_edt_email).equals(mobile.substring(1) + "@mail.example"), 10000));
		View form = content().getView();
		((EditText) form.findViewById(R.id.feedback_edt_firstname)).setText("Tess");
		((EditText) form.findViewById(R.id.feedback_edt_subject)).setText("Badges");
		// A first send with no description must show the dialog asking for one; the second send
		// has it filled in.
		form.findViewById(R.id.feedback_btn_signup).performClick();
		assertEquals(app.getString(R.string.insertfeedbackdescription), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) form.findViewById(R.id.feedback_edt_description)).setText("Where do I see who liked me?");
		form.findViewById(R.id.feedback_btn_signup).performClick();
		assertTrue(TestHost.waitUntil(() -> app.getString(R.string.feedbacksentsuccessfully)
				.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));
		// The backend log must hold the feedback, with the e-mail built from the mobile number
		// minus its first character.
		assertTrue(PremiumTest.backendLog().contains("Feedback from Tess <" + mobile.substring(1) + "@mail.example>: Badges: Where do I see"));

		back();
		about(R.id.aboutchili_lin_termsofuse);
		// The terms and privacy rows start the same activity, told apart only by its type extra.
		assertEquals("termsconditions", started(TermsCondition.class.getName()).getStringExtra("type"));
		about(R.id.aboutchili_lin_privacypolicy);
		assertEquals("privacypolicy", started(TermsCondition.class.getName()).getStringExtra("type"));
		about(R.id.aboutchili_lin_share);
		assertTrue(started(Intent.ACTION_SEND).getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.SHARE_CHILI69_LINK)));

		// The rate dialog's neutral button must lead to the section-in-progress toast.
		about(R.id.aboutchili_lin_rate);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.ratedetail), shadowOf(rate).getMessage().toString());
		rate.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		assertTrue(TestHost.waitUntil(() -> app.getString(R.string.sectioninprogress).equals(ShadowToast.getTextOfLatestToast()), 5000));
	}

	@Test
	public void giftStoreListsTheBackendsGifts() throws Exception {
		signUpToTheMainScreen();
		main.findViewById(R.id.slidemenu_lin_giftstore).performClick(); // the menu row only says so
		assertEquals(app.getString(R.string.sectioninprogress), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Nothing in the app opens the gift screens; shown here as the menu would.
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new GiftStore()).commit();
		// The replacing fragment fills its list later, so the wait is for the adapter to hold two
		// gifts.
		ListView gifts = list(R.id.giftstore_list, 2);
		assertEquals("Red rose", text(gifts.getAdapter().getView(0, null, gifts), R.id.listitemgifts_tv_title));
		main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ReceivedGifts()).commit();
		assertTrue(TestHost.waitUntil(() -> content() instanceof ReceivedGifts, 5000));
		assertEquals(app.getString(R.string.receivedgifts), ((ReceivedGifts) content()).tvHeading.getText().toString());
	}

	String signUpToTheMainScreen() throws Exception {
		String mobile = TestHost.signUp(null)[0];
		SlideMenu.currentFragment = null; // static: still the fragment another test's main screen showed
		main = TestHost.mainScreen(new Intent(app, MainApplicationActivity.class).putExtra("class", "signin"));
		return mobile;
	}

	Fragment content() {
		return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	void about(int row) throws Exception {
		// Waits for both the fragment and its view, since a back pop or first open may still be
		// pending.
		assertTrue(TestHost.waitUntil(() -> content() instanceof AboutChili69 && content().getView() != null, 5000));
		content().getView().findViewById(row).performClick();
	}

	void back() throws Exception {
		main.getSupportFragmentManager().popBackStack();
		// The wait's result is not asserted here; the next about() asserts the same state.
		TestHost.waitUntil(() -> content() instanceof AboutChili69, 5000);
	}

	/** The list of the shown fragment once its adapter holds the given number of rows. */
	ListView list(final int id, final int rows) throws Exception {
		// Each poll looks the view up again, as the fragment and its view can be replaced while
		// waiting; the checks run in order so early polls return false instead of throwing.
		assertTrue(TestHost.waitUntil(() -> content() != null && content().getView() != null
				&& content().getView().findViewById(id) != null
				&& ((ListView) content().getView().findViewById(id)).getAdapter() != null
				&& ((ListView) content().getView().findViewById(id)).getAdapter().getCount() == rows, 10000));
		return (ListView) content().getView().findViewById(id);
	}

	/** The next activity the app started with that action or of that class. */
	Intent started(String actionOrClass) {
		Intent i;
		// Each call removes one intent from the queue, so intents before the match are discarded
		// and a later call sees only later starts; a match is by action or by component class
		// name.
		while ((i = shadowOf(app).getNextStartedActivity()) != null)
			if (actionOrClass.equals(i.getAction()) || i.getComponent() != null && actionOrClass.equals(i.getComponent().getClassName()))
				return i;
		// Reached when the queue runs out with no match.
		throw new AssertionError("nothing started: " + actionOrClass);
	}

	static String text(View parent, int id) {
		// Throws if the id is absent or the view is not a TextView.
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
