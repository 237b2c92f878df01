/*
 * main runs only the start method through JUnitCore, prints the trace of each failure and exits
 * with 0 on success or 1 otherwise. The start method sizes the GL surface from r1's size after
 * setup and draws three frames. It then prints the top dialog, r1's children with their sizes, the
 * engine counters, the screen size and the ad banner's state.
 */
package com.vellafen.tamagotchilife;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.EngineStandIn;
import stubs.GLStandIn;

/**
 * The start: launches SampleGameActivity in Robolectric with the stand-ins, does the GL thread's
 * part with the GL10 stand-in, prints what the screen holds, then pauses and destroys it.
 * Robolectric runs only inside a JUnit runner, so main hands this class to one.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		// Request.method limits the run to the single start method of this class.
		Result result = new JUnitCore().run(Request.method(Start.class, "start"));
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() {
		ActivityController<SampleGameActivity> controller = Robolectric.buildActivity(SampleGameActivity.class).setup();
		SampleGameActivity activity = controller.get();
		ViewGroup r1 = activity.findViewById(R.id.r1);
		GameView gameView = (GameView) r1.getChildAt(0);
		GLStandIn gl = new GLStandIn();
		gameView.renderer.onSurfaceCreated(gl.gl, null);
		// The surface is sized from r1's width and height after setup, so the printed screen size
		// follows Robolectric's layout.
		gameView.renderer.onSurfaceChanged(gl.gl, r1.getWidth(), r1.getHeight());
		for (int i = 0; i < 3; i++) {
			gameView.renderer.onDrawFrame(gl.gl);
		}
		// Runs work posted to the main looper so dialogs shown from it exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog on top: " + shadowOf(dialog).getTitle());
		// Continuation lines of a multi-line message get the same two-space indent as the first
		// line.
		System.out.println("  " + shadowOf(dialog).getMessage().toString().replace("\n", "\n  "));
		System.out.println("  [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		System.out.println("Views in r1:");
		for (int i = 0; i < r1.getChildCount(); i++) {
			View view = r1.getChildAt(i);
			System.out.println("  " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		}
		// The engine counters are static totals kept by EngineStandIn.
		System.out.println("Engine: started " + EngineStandIn.started() + " time(s), " + EngineStandIn.frames()
				+ " frames run, surface " + GameView.screenWidth + "x" + GameView.screenHeight);
		System.out.println("Ad banner: " + activity.adView.getClass().getSimpleName() + " "
				+ activity.adView.getWidth() + "x" + activity.adView.getHeight() + ", "
				+ (activity.adView.getVisibility() == View.VISIBLE ? "showing" : "hidden"));
		// Runs the lifecycle in order, pause then stop then destroy; the engine's ended flag is
		// read after destroy.
		controller.pause().stop().destroy();
		System.out.println("Paused and destroyed; engine ended: " + EngineStandIn.terminated());
	}
}
