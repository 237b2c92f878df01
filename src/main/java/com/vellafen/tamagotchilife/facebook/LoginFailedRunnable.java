/*
 * Posted by LoginCallbacks.t to the manager's handler, it shows an OK-only alert titled with the
 * facebook_error string on the manager's activity, so setActivity must have supplied that activity
 * first.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class LoginFailedRunnable implements Runnable
{
	final LoginCallbacks loginCallbacks;

	LoginFailedRunnable(LoginCallbacks loginCallbacks)
	{
		this.loginCallbacks = loginCallbacks;
	}

	@Override
	public void run()
	{
		//show an alert dialog on the UI thread
		//indicating an error
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(loginCallbacks.manager.mActivity);
		alert_confirm.setTitle(R.string.facebook_error);
		alert_confirm.setPositiveButton("OK", new LoginFailedOkListener(this));
		alert_confirm.show();
	}
}
