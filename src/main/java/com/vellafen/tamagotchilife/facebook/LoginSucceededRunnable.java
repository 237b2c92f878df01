/*
 * Posted by LoginCallbacks.bl when autoPost is set, it shows an alert with the fixed title "Login
 * Succeeded." and an OK button on the manager's activity.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

class LoginSucceededRunnable implements Runnable
{

	final LoginCallbacks loginCallbacks;

	LoginSucceededRunnable(LoginCallbacks loginCallbacks)
	{
		this.loginCallbacks = loginCallbacks;
	}

	@Override
	public void run()
	{
		//Show a message indicating the login succeeded
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(loginCallbacks.manager.mActivity);
		alert_confirm.setTitle("Login Succeeded.");
		alert_confirm.setPositiveButton("OK", new LoginSucceededOkListener(this));
		alert_confirm.show();	
	}
}
