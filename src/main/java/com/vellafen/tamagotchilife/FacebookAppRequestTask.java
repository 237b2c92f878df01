/*
 * Runnable that calls sharePhoto on the shared Facebook helper with the activity's share message,
 * no image data, and flags false then true.
 */
package com.vellafen.tamagotchilife;

class FacebookAppRequestTask implements Runnable {
	final SampleGameActivity activity;

	FacebookAppRequestTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.debug(SampleGameActivity.TAG, "OnApprequestsFacebook()");
		SampleGameActivity.facebookHelper
				.sharePhoto(false, activity.shareMessage, null, true);
	}
}
