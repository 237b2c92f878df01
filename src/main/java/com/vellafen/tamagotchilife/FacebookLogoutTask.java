/*
 * Runnable that logs and then asks the shared Facebook helper to log out.
 */
package com.vellafen.tamagotchilife;

class FacebookLogoutTask implements Runnable {
	final SampleGameActivity activity;

	FacebookLogoutTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.debug(SampleGameActivity.TAG, "OnFacebookLogout()");
		SampleGameActivity.facebookHelper.logout();
	}
}
