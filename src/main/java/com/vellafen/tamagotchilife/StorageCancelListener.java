/*
 * Dialog button listener that cancels the dialog passed to onClick; that parameter shadows the
 * stored field.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class StorageCancelListener implements
		DialogInterface.OnClickListener {
	final CustomAlertDialog dialog;

	StorageCancelListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
