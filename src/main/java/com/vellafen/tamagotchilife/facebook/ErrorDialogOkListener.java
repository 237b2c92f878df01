/*
 * Handles the OK button of the dialog built by ErrorDialogRunnable; the click does nothing
 * further, so the dialog simply closes.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener
{
	final ErrorDialogRunnable errorRunnable;

	ErrorDialogOkListener(ErrorDialogRunnable errorRunnable)
	{
		this.errorRunnable = errorRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		return;
	}
}
