package com.facebook.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.ak;

/**
 * Stand-in for the Facebook SDK's request dialog builder (the SDK can't be had here): a plain
 * AlertDialog showing the message, with Send and Cancel. Nothing is sent anywhere.
 */
public class bz {
	private static int requestCounter = 0;

	private final Context context;
	private final ak session;
	private final Bundle params;
	private by listener;

	public bz(Context context, ak session, Bundle params) {
		this.context = context;
		this.session = session;
		this.params = params;
	}

	public bz b(by listener) {
		this.listener = listener;
		return this;
	}

	public Dialog ay() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(params.getString("message"));
		builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (session.isOpened()) {
					requestCounter++;
					Bundle values = new Bundle();
					values.putString("request", "request-" + requestCounter);
					listener.a(values, null);
				} else {
					listener.a(null, new com.facebook.g("session closed"));
				}
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.a(null, new com.facebook.i("canceled"));
			}
		});
		return builder.create();
	}
}
