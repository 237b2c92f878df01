/*
 * Runnable that builds the SNS dialog from the dialog_sns layout, titled with the sns_title
 * string, and shows it on the given dialogActivity.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;

class ShowAlertDialogTask implements Runnable {
	final SampleGameActivity activity;
	private final Activity dialogActivity;

	ShowAlertDialogTask(SampleGameActivity activity, Activity dialogActivity) {
		this.activity = activity;
		this.dialogActivity = dialogActivity;
	}

	@Override
	public void run() {
		String title = activity.getString(R.string.sns_title);
		CustomAlertDialog.createDialog(dialogActivity, R.layout.dialog_sns, title).show();
	}
}
