/*
 * OK handler for the failure alert from LoginFailedRunnable; the click takes no action, so the
 * dialog just closes.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class LoginFailedOkListener implements DialogInterface.OnClickListener
{
	final LoginFailedRunnable failedRunnable;

	LoginFailedOkListener(LoginFailedRunnable failedRunnable)
	{
		this.failedRunnable = failedRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		return;
	}
}
