/*
 * OK handler of the dialog from ResultDialogRunnable; it takes no action, so the dialog closes.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;

class ResultDialogOkListener implements DialogInterface.OnClickListener
{
	final ResultDialogRunnable resultRunnable;

	ResultDialogOkListener(ResultDialogRunnable resultRunnable)
	{
		this.resultRunnable = resultRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//close dialog
		return;	
	}
}
