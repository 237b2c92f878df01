/*
 * Yes-button listener for the storage confirmation: it saves via saveToGallery, dismisses the
 * tracked SNS dialog, then shows a new OK-only dialog reporting success or failure.
 */
package com.vellafen.tamagotchilife;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

class StorageConfirmListener implements
		DialogInterface.OnClickListener {
	final CustomAlertDialog dialog;

	StorageConfirmListener(CustomAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean r = SampleGameActivity.saveToGallery();
		Log.d(CustomAlertDialog.TAG, "save storage");
		CustomAlertDialog.currentDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.dialog.activity);
		if (r)
			builder.setMessage(R.string.save_success);
		else
			builder.setMessage(R.string.save_failed);
		builder.setNeutralButton("OK", null);
		builder.create().show();
	}
}
