/*
 * Facebook auth callback whose two methods only log: bl writes a success line, and t writes the
 * error text it receives.
 */
package com.vellafen.tamagotchilife;

public class FacebookAuthCallback implements com.facebook.android.ac {

    public FacebookAuthCallback(SampleGameActivity activity) {
        this.activity = activity;
    }

    final SampleGameActivity activity;

    @Override
    public void bl() {
        Logger.debug(SampleGameActivity.TAG, "Facebook AuthSucceed.");
    }

    @Override
    public void t(String error) {
        Logger.debug(SampleGameActivity.TAG, "Facebook Error:" + error);
    }
}
