/*
 * Dialog button listener that cancels the dialog passed to onClick.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class CancelDialogListener implements
		DialogInterface.OnClickListener {
	final CustomAlertDialog dialog;

	CancelDialogListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This is the parameter, which shadows the stored field.
		dialog.cancel();
	}
}
