package com.vellafen.tamagotchilife;

/**
 * Logs out through the shared static facebookHelper.
 */
class FacebookLogoutTask implements Runnable {
	final SampleGameActivity activity;

	FacebookLogoutTask(SampleGameActivity activity2) {
		activity = activity2;
	}

	@Override
	public void run() {
		Logger.debug(SampleGameActivity.TAG, "OnFacebookLogout()");
		SampleGameActivity.facebookHelper.logout();
	}
}
