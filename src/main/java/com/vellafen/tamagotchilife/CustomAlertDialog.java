/*
 * Builds an AlertDialog from an inflated layout and handles clicks on its leaf views, opening a
 * yes/no confirmation for the Facebook or storage button. createDialog stores the dialog in the
 * static currentDialog, which the confirm listeners later dismiss, so only the most recently
 * created dialog is tracked. Every leaf view of the layout gets this object as its click listener,
 * and the close button uses it as a dialog listener that only logs.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CustomAlertDialog implements View.OnClickListener,
		DialogInterface.OnClickListener {
	public static final String TAG = "customAlertDialog";
	public static AlertDialog currentDialog = null;
	Activity activity;

	public static AlertDialog createDialog(Activity activity, int layoutID,
			String titleString) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity);
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogContent = inflater.inflate(layoutID, null);
		setClickListeners(dialogContent, dialog);
		AlertDialog dlg = new AlertDialog.Builder(activity)
				.setTitle(titleString).setView(dialogContent)
				.setPositiveButton(R.string.dialog_CLOSE, dialog).create();
		currentDialog = dlg;
		return dlg;
	}

	/**
	 * Containers pass the ViewGroup cast and have each child visited; any other view throws
	 * ClassCastException and receives the listener, so only leaves get it, never the containers.
	 */
	protected static void setClickListeners(View view, View.OnClickListener listener) {
		try {
			ViewGroup viewGroup = (ViewGroup) view;
			for (int i = 0; i < viewGroup.getChildCount(); i++)
				setClickListeners(viewGroup.getChildAt(i), listener);

		} catch (ClassCastException clsCastE) {
			// A null view, such as a missing child, is skipped.
			if (view != null)
				view.setOnClickListener(listener);
		}
	}

	private CustomAlertDialog(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Log.d(TAG, "dialog button  = " + which);
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view id do nothing.
		switch (v.getId()) {
		case R.id.sns_facebook_button:
			Log.d(TAG, "facebook selected.");
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			// setCancelable(false) stops back or an outside tap from closing it, so the user must
			// pick yes or no.
			builder.setMessage(activity.getString(R.string.facebook_message))
					.setCancelable(false)
					.setPositiveButton(R.string.yes_dialog,
							new FacebookConfirmListener(this))
					.setNegativeButton(R.string.no_dialog,
							new CancelDialogListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			break;
		case R.id.sns_storage:
			Log.d(TAG, "storage selected.");
			AlertDialog.Builder strgBuilder = new AlertDialog.Builder(
					activity);
			strgBuilder.setMessage(activity.getString(R.string.storage_message))
					.setCancelable(false)
					.setPositiveButton(R.string.yes_dialog,
							new StorageConfirmListener(this))
					.setNegativeButton(R.string.no_dialog,
							new StorageCancelListener(this));
			AlertDialog strgAlert = strgBuilder.create();
			strgAlert.show();
			return;
		}
	}
}
