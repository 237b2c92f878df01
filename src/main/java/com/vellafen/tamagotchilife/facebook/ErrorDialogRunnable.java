/*
 * Builds and shows an alert titled with the report_facebook string, with only an OK button, on the
 * activity held by the listener's manager. FacebookErrorListener posts it to the manager's
 * handler, so the dialog is built on that handler's thread.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class ErrorDialogRunnable implements Runnable
{
	final FacebookErrorListener errorListener;

	ErrorDialogRunnable(FacebookErrorListener errorListener)
	{
		this.errorListener = errorListener;

	}

	@Override
	public void run()
	{
		//show an alert dialog on the UI thread
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(errorListener.manager.mActivity);
		alert_confirm.setTitle(R.string.report_facebook);
		alert_confirm.setPositiveButton("OK", new ErrorDialogOkListener(this));
		alert_confirm.show();
	}
}
