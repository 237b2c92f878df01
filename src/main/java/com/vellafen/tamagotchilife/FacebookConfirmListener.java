/*
 * Yes-button listener for the Facebook confirmation: it calls native OnSendFacebook, then
 * dismisses the tracked currentDialog (the SNS dialog, not this confirmation) and logs the result.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;
import android.util.Log;

class FacebookConfirmListener implements
		DialogInterface.OnClickListener {
	final CustomAlertDialog dialog;

	FacebookConfirmListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean r = SampleGameNatives.OnSendFacebook();
		CustomAlertDialog.currentDialog.dismiss();
		Log.d(CustomAlertDialog.TAG, "go facebook result : " + r);
	}
}
