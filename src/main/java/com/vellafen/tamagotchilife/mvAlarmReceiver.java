package com.vellafen.tamagotchilife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

/**
 * Receives alarm broadcasts and hands all work to TMGC_AlarmService; the receiver only logs.
 */
public class mvAlarmReceiver extends BroadcastReceiver {

	private static final String TAG = "mvAlarmReceiver";

	private static PowerManager.WakeLock wakeLock = null;

	@Override
	public void onReceive( Context context, Intent _intent) {
		Logger.debug(TAG, "----- Start -----");

		Intent serviceIntent = new Intent(context, TMGC_AlarmService.class);

		context.startService(serviceIntent);
	}

	/**
	 * Releases only when the static field holds a lock; with null it does nothing.
	 */
	public static void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
		}
	}
}
