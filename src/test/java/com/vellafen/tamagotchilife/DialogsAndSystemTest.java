/*
 * Drives the user-facing parts of SampleGameActivity: the engine's alert dialog, the web page
 * view, the back key exit dialog and shutdown, plus the first-run flag, vibration and small system
 * calls. Much of this work is posted to the main looper, so tests idle it before checking dialogs
 * or views. EngineStandIn supplies the engine part, the last app request and whether the engine
 * ended, and GLStandIn supplies a GL for starting the renderer. EngineStandIn's part is static, so
 * the back key test puts it back to 0 when it is done.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import stubs.EngineStandIn;
import stubs.GLStandIn;

@RunWith(RobolectricTestRunner.class)
public class DialogsAndSystemTest {

	/**
	 * Runs tasks posted to the main thread, such as ShowWebViewTask and dialog display.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static SampleGameActivity start() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		idle();
		return activity;
	}

	/**
	 * Pops the next started activity, so each call checks one outside launch.
	 */
	private static void assertOpenedOutside(SampleGameActivity activity, String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void gameDialogReportsTheButtonPressed() {
		SampleGameActivity activity = start();
		activity.OnSetAlertView("Title", "Message", "OK", "Cancel");
		// The dialog is only posted, so the answer stays -1 until it is shown and pressed.
		assertEquals(-1, activity.OnUpdateAlertView());
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		assertEquals(-1, activity.OnUpdateAlertView());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button answers 0 and the negative 1; a click also dismisses the dialog.
		assertEquals(0, activity.OnUpdateAlertView());
		assertFalse(dialog.isShowing());

		// A null label leaves the positive button hidden rather than absent.
		activity.OnSetAlertView("Title", "Message", null, "Cancel");
		assertEquals(-1, activity.OnUpdateAlertView());
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, activity.OnUpdateAlertView());
	}

	@Test
	public void webPageShowsAssetsInsideAndUrlsOutside() {
		SampleGameActivity activity = start();
		ViewGroup r1 = activity.findViewById(R.id.r1);
		int views = r1.getChildCount();
		// A bare name is loaded from the assets as that name plus .html.
		activity.OnSetWebView("help", 0, 100, 640, 400);
		idle();
		WebView first = activity.webView;
		assertSame(r1, first.getParent());
		assertEquals("file:///android_asset/help.html", shadowOf(first).getLastLoadedUrl());
		// Portrait rule on the 320x470 display: full width, height 400/2, top (100 + (470 - 480) / 2) / 2.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) first.getLayoutParams();
		assertEquals(320, params.width);
		assertEquals(200, params.height);
		assertEquals(47, params.topMargin);

		activity.OnSetWebView("news", 0, 0, 640, 200);
		idle();
		// The second call removes the first view, so the child count grows by one overall.
		assertNull(first.getParent());
		assertEquals(views + 1, r1.getChildCount());
		assertEquals("file:///android_asset/news.html", shadowOf(activity.webView).getLastLoadedUrl());
		// Returning true stops the web view from loading the link; it is opened with ACTION_VIEW
		// instead.
		assertTrue(shadowOf(activity.webView).getWebViewClient()
				.shouldOverrideUrlLoading(activity.webView, "http://example.com/link"));
		assertOpenedOutside(activity, "http://example.com/link");

		activity.OnClearWebView();
		idle();
		assertEquals(views, r1.getChildCount());
		assertNull(activity.webView);

		// A full URL is opened outside and adds no view.
		activity.OnSetWebView("http://example.com/", 0, 0, 640, 200);
		idle();
		assertEquals(views, r1.getChildCount());
		assertOpenedOutside(activity, "http://example.com/");
	}

	@Test
	public void backKeyAsksBeforeExitOnlyInPartZero() {
		ActivityController<SampleGameActivity> controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity activity = controller.get();
		idle();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The latest dialog after start-up, compared later to prove no new one appeared.
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		SampleGameNatives.GameSetAppRequest(0);
		// In part 2 the back key only sends app request 3; the finally block restores part 0
		// because the part is static.
		EngineStandIn.setPart(2);
		try {
			assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
			assertEquals(3, EngineStandIn.appRequest());
			assertSame(about, ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			EngineStandIn.setPart(0);
		}

		// In part 0 the back key asks with the exit dialog instead.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit != about && exit.isShowing());
		assertEquals(activity.getString(R.string.common_exit_message), shadowOf(exit).getMessage().toString());
		assertEquals(activity.getString(R.string.common_exit_negativebutton), exit.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// The negative button closes the dialog without finishing the activity.
		exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.common_exit_positivebutton), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The positive button finishes the activity.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
		// The GL thread's part starts the engine, so that its end can be seen.
		GameView view = (GameView) ((ViewGroup) activity.findViewById(R.id.r1)).getChildAt(0);
		view.renderer.onSurfaceChanged(new GLStandIn().gl, 320, 480);
		assertFalse(EngineStandIn.terminated());
		// Pause and stop alone leave the engine running; the later asserts show destroy ends it.
		controller.pause().stop();
		// The stand-in engine writes no care schedule, so onDestroy's startAlarm arms no alarm here;
		// it shows in the stop flag it lifts.
		TMGC_AlarmService.stopRequested = true;
		controller.destroy();
		// The flag was cleared, which shows that onDestroy ran startAlarm.
		assertFalse(TMGC_AlarmService.stopRequested);
		assertNull(activity.billingHelper);
		assertTrue(EngineStandIn.terminated());
		// Destroy also kills the process, seen through the shadow.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void firstRunFlagSystemCallsAndVibration() {
		SampleGameActivity activity = start();
		// The flag is kept between activities: a fresh start after ClearFirst reads false.
		assertTrue(activity.IsFirst());
		activity.ClearFirst();
		assertFalse(activity.IsFirst());
		assertFalse(start().IsFirst());

		activity.OnSetVibrator(300);
		// The vibrator shadow records the length requested, in milliseconds.
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		activity.OnMessage("hello");
		// GetNtpTime gives 0 and OnThreadCreate gives -1 for these arguments.
		assertEquals(0, activity.GetNtpTime());
		assertEquals(-1, activity.OnThreadCreate(1, 2));
		// The system time is milliseconds modulo Integer.MAX_VALUE, so it must lie between two
		// such readings.
		long before = System.currentTimeMillis() % Integer.MAX_VALUE;
		int now = activity.OnGetSystemTime();
		assertTrue(before <= now && now <= System.currentTimeMillis() % Integer.MAX_VALUE);

		long wait = System.nanoTime();
		activity.OnSysError("error");
		// OnSysError blocks for at least eight seconds before finishing the activity.
		assertTrue(System.nanoTime() - wait >= 8000000000L);
		assertTrue(activity.isFinishing());
	}
}
