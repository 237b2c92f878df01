/*
 * Runnable that shows or hides the activity's ad view, picking VISIBLE or INVISIBLE from the flag
 * fixed at construction.
 */
package com.vellafen.tamagotchilife;

import android.view.View;

class AdVisibilityTask implements Runnable {
	final SampleGameActivity activity;
	private final boolean visible;

	AdVisibilityTask(SampleGameActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void run() {
		if (visible) {
			activity.adView.setVisibility(View.VISIBLE);
		} else {
			activity.adView.setVisibility(View.INVISIBLE);
		}
	}
}
