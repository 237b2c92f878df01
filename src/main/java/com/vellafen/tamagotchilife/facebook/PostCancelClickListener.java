/*
 * Negative-button handler of the caption dialog; choosing it sends nothing, and the dialog simply
 * closes.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class PostCancelClickListener implements DialogInterface.OnClickListener
{
	final LoginCallbacks loginCallbacks;

	PostCancelClickListener(LoginCallbacks loginCallbacks)
	{
		this.loginCallbacks = loginCallbacks;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//close dialog
		return;
	}
}
