/*
 * Runnable that logs the message and then shows the dialog; nothing is written back to the
 * activity, unlike the confirm dialog's listeners.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * One-button message dialog on dialogActivity; OK has no listener, so pressing it only dismisses the
 * dialog.
 */
class MessageDialogRunnable implements Runnable {
    MessageDialogRunnable(SampleGameActivity a, Activity activity, String message) {
        this.activity = a;
        this.dialogActivity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
        // No title is set, so the dialog shows only this text and the OK button.
        builder.setMessage(message);
        builder.setNeutralButton("OK", null);
        Logger.debug(SampleGameActivity.TAG, "Showing alert dialog: " + message);
        AlertDialog alert = builder.create();
        alert.show();
    }

    final SampleGameActivity activity;
    private final Activity dialogActivity;
    private final String message;
}
