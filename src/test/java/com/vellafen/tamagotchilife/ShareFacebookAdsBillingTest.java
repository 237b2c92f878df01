/*
 * Exercises the activity's share, Facebook, ad banner and premium purchase flows, working against
 * the com.facebook and BillingHelper classes on the test classpath. Before each test, the activity
 * is launched, given a 48x32 surface and has its capture file deleted, so a screenshot exists only
 * if the test makes one. The helpers chain dialog steps: each one idles the main looper and
 * returns the newest showing dialog that belongs to the current activity, so a test can click a
 * button and assert on whatever replaced it. Some tests replace the activity with launch(), and
 * the helpers then follow the new one.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.android.Utility;
import com.facebook.android.ae;
import com.vellafen.billing.BillingHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.GLStandIn;

@RunWith(RobolectricTestRunner.class)
public class ShareFacebookAdsBillingTest {
	private SampleGameActivity a;
	private GameView v;
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own GL10 record.
	 */
	private final GLStandIn gl = new GLStandIn();

	@Before
	public void start() {
		a = launch();
		v = (GameView) ((ViewGroup) a.findViewById(R.id.r1)).getChildAt(0);
		v.renderer.onSurfaceCreated(gl.gl, null);
		v.renderer.onSurfaceChanged(gl.gl, 48, 32);
		// Without this, a capture left by an earlier test could make the failed-save and no-photo
		// cases pass or fail by chance.
		a.deleteFile(SampleGameActivity.CAPTURE_FILE_NAME);
	}

	private static SampleGameActivity launch() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		// Idling runs the work posted during setup, such as the dialog and banner updates, before
		// the test looks at them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The newest dialog showing on the current activity, after the posted work has run. */
	private AlertDialog top() {
		shadowOf(Looper.getMainLooper()).idle();
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks from the newest shown dialog backwards and skips closed ones, so dismissed dialogs
		// still listed by the shadow are passed over.
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			// A dialog's context wraps the activity that created it, so dialogs from an activity
			// replaced by launch() are skipped; if nothing matches, null is returned.
			if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == a) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	private static String text(CharSequence s) {
		// Titles and messages can be null, so they are compared as nullable strings.
		return s == null ? null : s.toString();
	}

	private AlertDialog click(AlertDialog d, int button) {
		// Returns what is on top after the click, which can be the same dialog, the one under it,
		// or a new one.
		d.getButton(button).performClick();
		return top();
	}

	/**
	 * Used to count how many frames pass before a dialog appears: if the dialog on top is the same
	 * object after n frames, nothing new was shown.
	 */
	private AlertDialog frames(int n) {
		for (int i = 0; i < n; i++) {
			v.renderer.onDrawFrame(gl.gl);
		}
		return top();
	}

	private AlertDialog share(int button) {
		a.OnSelectSNS();
		// Clicks the view with the given id inside the share dialog's layout, such as the storage
		// or Facebook button.
		top().findViewById(button).performClick();
		return top();
	}

	@Test
	public void shareDialogSavesTheScreenshotToPictures() throws Exception {
		a.OnSelectSNS();
		AlertDialog sns = top();
		assertEquals(a.getString(R.string.sns_title), text(shadowOf(sns).getTitle()));
		assertEquals(a.getString(R.string.dialog_CLOSE), text(sns.getButton(AlertDialog.BUTTON_POSITIVE).getText()));
		sns.findViewById(R.id.sns_storage).performClick();
		AlertDialog confirm = top();
		assertEquals(a.getString(R.string.storage_message), text(shadowOf(confirm).getMessage()));
		// The negative button closes only the confirmation, so the share dialog is again the one
		// on top.
		assertSame(sns, click(confirm, AlertDialog.BUTTON_NEGATIVE));

		sns.findViewById(R.id.sns_storage).performClick();
		// With no capture file (deleted in start), confirming gives the save_failed message and
		// closes the share dialog.
		AlertDialog failed = click(top(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.save_failed), text(shadowOf(failed).getMessage()));
		assertFalse(sns.isShowing());

		a.OnStartCapture(0);
		frames(1);
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// After one captured frame, the same path saves the file, and exactly one PNG whose name
		// matches Tamagotchi_ plus 14 digits is expected in Pictures, byte for byte equal to the
		// capture.
		AlertDialog saved = click(share(R.id.sns_storage), AlertDialog.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.save_success), text(shadowOf(saved).getMessage()));
		assertFalse(CustomAlertDialog.currentDialog.isShowing());
		File[] files = pictures.listFiles((dir, name) -> name.matches("Tamagotchi_\\d{14}\\.png"));
		assertEquals(1, files.length);
		assertArrayEquals(Files.readAllBytes(a.getFileStreamPath(SampleGameActivity.CAPTURE_FILE_NAME).toPath()),
				Files.readAllBytes(files[0].toPath()));
	}

	@Test
	public void facebookFromShareDialogPostsThePhotoWithTheEditedCaption() {
		// lastGraphPath is static, so it is cleared to show that no request is made while no
		// capture exists.
		Utility.fj.lastGraphPath = null;
		AlertDialog confirm = share(R.id.sns_facebook_button);
		assertEquals(a.getString(R.string.facebook_message), text(shadowOf(confirm).getMessage()));
		click(confirm, AlertDialog.BUTTON_POSITIVE);
		assertFalse(SampleGameNatives.OnSendFacebook());
		assertFalse(CustomAlertDialog.currentDialog.isShowing());
		assertEquals(null, Utility.fj.lastGraphPath);
		assertEquals(0, a.GetFacebookStatus());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Saves a 40x30 PNG as the capture; the posted photo must decode to the same 40 pixel
		// width.
		assertTrue(SampleGameActivity.saveCaptureImage(0, png.toByteArray()));
		AlertDialog caption = click(share(R.id.sns_facebook_button), AlertDialog.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.facebook_post_message), text(shadowOf(caption).getTitle()));
		EditText input = (EditText) shadowOf(caption).getView();
		// The caption box starts with the activity's shareMessage; the edited text "My pet" must
		// be sent as the caption of a POST to me/photos.
		assertEquals(a.shareMessage, input.getText().toString());
		input.setText("My pet");
		AlertDialog report = click(caption, AlertDialog.BUTTON_POSITIVE);
		assertEquals(a.getString(R.string.report_facebook), text(shadowOf(report).getTitle()));
		assertEquals("me/photos", Utility.fj.lastGraphPath);
		assertEquals("POST", Utility.fj.lastMethod);
		assertEquals("My pet", Utility.fj.lastParams.getString("caption"));
		byte[] photo = Utility.fj.lastParams.getByteArray("photo");
		assertEquals(40, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
	}

	@Test
	public void facebookLoginLogoutAndAppRequests() {
		a.OnFacebookLogin();
		// Sign-in in class h succeeds synchronously, so the success dialog is already showing, the
		// status is 2 and a token is stored; logging out closes the session and clears the token.
		assertEquals("Login Succeeded.", text(shadowOf(top()).getTitle()));
		assertEquals(2, a.GetFacebookStatus());
		assertTrue(ae.b(Utility.fi, a));
		a.OnFacebookLogout();
		top();
		assertEquals(0, a.GetFacebookStatus());
		assertFalse(Utility.fi.bc());
		assertFalse(ae.b(Utility.fi, a));

		assertTrue(a.OnApprequestsFacebook());
		AlertDialog request = top();
		assertEquals("Come check out my app.", text(shadowOf(request).getTitle()));
		// After Send, the same dialog stays on top for 120 frames, and the 121st frame shows
		// facebook_connected.
		AlertDialog before = click(request, AlertDialog.BUTTON_POSITIVE);
		assertSame(before, frames(120));
		assertEquals(a.getString(R.string.facebook_connected), text(shadowOf(frames(1)).getTitle()));

		a.OnApprequestsFacebook();
		// After Cancel, nothing new appears even after 200 frames.
		before = click(top(), AlertDialog.BUTTON_NEGATIVE);
		assertSame(before, frames(200));

		a.OnApprequestsFacebook();
		request = top();
		// The session is closed before Send, so bz reports an error; nothing changes for 60
		// frames, and the 61st frame shows facebook_error.
		a.OnFacebookLogout();
		top();
		before = click(request, AlertDialog.BUTTON_POSITIVE);
		assertSame(before, frames(60));
		assertEquals(a.getString(R.string.facebook_error), text(shadowOf(frames(1)).getTitle()));
	}

	@Test
	public void adBannerFollowsVisibilityAndStoredChoice() {
		assertEquals(View.VISIBLE, a.adView.getVisibility());
		assertTrue(a.IsShowAdnet());
		a.SetAdnetVisible(0);
		// The visibility change runs from posted work, so top() is called to idle the looper
		// before the check.
		top();
		assertEquals(View.INVISIBLE, a.adView.getVisibility());
		a.SetAdnetVisible(1);
		top();
		assertEquals(View.VISIBLE, a.adView.getVisibility());

		a.HideAdnet();
		assertFalse(a.IsShowAdnet());
		// HideAdnet's choice must outlive the activity: a freshly launched one starts with the
		// banner invisible, and after ShowAdnet the next launch shows it again.
		a = launch();
		assertEquals(View.INVISIBLE, a.adView.getVisibility());
		a.ShowAdnet();
		assertTrue(a.IsShowAdnet());
		assertEquals(View.VISIBLE, launch().adView.getVisibility());
	}

	@Test
	public void premiumUpgradeNeedsAPurchase() {
		// BillingHelper keeps its bought set in static state, so it is cleared before the test and
		// again in finally, keeping a purchase from leaking into other tests.
		BillingHelper.clearBought();
		try {
			a = launch();
			assertFalse(a.adShown);
			assertEquals(View.VISIBLE, a.adView.getVisibility());
			a.onUpgradeAppButtonClicked();
			// Without a purchase, the upgrade shows the error_purchasing error and leaves the
			// banner shown.
			assertEquals("Error: " + a.getString(R.string.error_purchasing), text(shadowOf(top()).getMessage()));
			assertFalse(a.adShown);
			assertEquals(View.VISIBLE, a.adView.getVisibility());
			assertTrue(a.IsShowAdnet());

			BillingHelper.markBought(SampleGameActivity.UPGRADE_SKU);
			// Once the SKU is marked bought, the upgrade shows premium_upgrade_purchased and hides
			// the banner.
			a.onUpgradeAppButtonClicked();
			assertEquals(a.getString(R.string.premium_upgrade_purchased), text(shadowOf(top()).getMessage()));
			assertEquals(View.INVISIBLE, a.adView.getVisibility());
			assertFalse(a.IsShowAdnet());

			a.ShowAdnet();
			// While the SKU is still bought, a new launch keeps the banner hidden even though
			// ShowAdnet was called just before.
			a = launch();
			assertTrue(a.adShown);
			assertEquals(View.INVISIBLE, a.adView.getVisibility());
			assertFalse(a.IsShowAdnet());
		} finally {
			BillingHelper.clearBought();
		}
	}
}
