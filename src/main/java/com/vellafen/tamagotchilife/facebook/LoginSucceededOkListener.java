/*
 * OK handler for the success alert from LoginSucceededRunnable; it does nothing beyond letting the
 * dialog close.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class LoginSucceededOkListener implements DialogInterface.OnClickListener
{
	final LoginSucceededRunnable loginRunnable;

	LoginSucceededOkListener(LoginSucceededRunnable loginRunnable)
	{
		this.loginRunnable = loginRunnable;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		return;
	}
}
