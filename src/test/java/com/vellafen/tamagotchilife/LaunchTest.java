/*
 * Launches SampleGameActivity through setup and runs the work posted to the main looper. It then
 * checks the launch screen: a GameView is the first child of r1, the ad banner is a ZucksAdnetView
 * that is attached and visible, and the about dialog is showing with the expected title string.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import net.zucks.zucksAdnet.sdk.ZucksAdnetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherActivityStartsWithGameViewAdBannerAndAboutDialog() {
		SampleGameActivity activity = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		// Runs the work posted to the main looper during setup, so the dialog and banner state are
		// settled before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		ViewGroup r1 = activity.findViewById(R.id.r1);
		assertTrue(r1.getChildAt(0) instanceof GameView);
		assertTrue(activity.adView instanceof ZucksAdnetView);
		assertTrue(activity.adView.getParent() != null);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals("星野工作室出品", shadowOf(about).getTitle().toString());
	}
}
