/*
 * Facebook logout callback whose two methods, bj and bk, only write begin and finish lines to the
 * debug log.
 */
package com.vellafen.tamagotchilife;

public class FacebookLogoutCallback implements com.facebook.android.ad {

	public FacebookLogoutCallback(SampleGameActivity activity) {
		this.activity = activity;
	}

	final SampleGameActivity activity;

	@Override
	public void bj() {
		Logger.debug(SampleGameActivity.TAG, "LogoutBegin()");
	}

	@Override
	public void bk() {
		Logger.debug(SampleGameActivity.TAG, "LogoutFinish()");
	}
}
