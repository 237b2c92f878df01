package com.vellafen.tamagotchilife;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

/**
 * Receives alarm broadcasts, takes a wake lock and hands all work to TMGC_AlarmService.
 */
public class mvAlarmReceiver extends BroadcastReceiver {

	private static final String TAG = "mvAlarmReceiver";

	private static PowerManager.WakeLock wakeLock = null;

	@Override
	public void onReceive( Context context, Intent intent) {
		Logger.debug(TAG, "----- Start -----");
		// Held until the service's worker has scheduled the next alarm.
		if (wakeLock == null) {
			wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
			// A broadcast while the service still runs starts no new pass: one release frees it.
			wakeLock.setReferenceCounted(false);
		}
		wakeLock.acquire();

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
