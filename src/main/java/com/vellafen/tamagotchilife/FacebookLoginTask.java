/*
 * Runnable that calls sharePhoto on the shared Facebook helper with first flag true, the
 * activity's share message and no image data.
 */
package com.vellafen.tamagotchilife;

class FacebookLoginTask implements Runnable {
	final SampleGameActivity activity;

	FacebookLoginTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.debug(SampleGameActivity.TAG, "OnFacebookLogin()");
		SampleGameActivity.facebookHelper
				.sharePhoto(true, activity.shareMessage, null, false);
	}
}
