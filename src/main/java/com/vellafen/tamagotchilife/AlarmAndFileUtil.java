/*
 * Static helpers that schedule and cancel a one-shot broadcast alarm, post a single app
 * notification, and read, write and delete files in the app's private storage. Both alarm setters
 * and cancelAlarm build their PendingIntent through createAlarmIntent with the same receiver class
 * and request code 0, so cancelAlarm matches whatever alarm a setter registered. The file helpers
 * catch exceptions, log them through Logger, and return false or null instead of throwing.
 */
package com.vellafen.tamagotchilife;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;

public class AlarmAndFileUtil {

	public static void cancelAlarm(Context context, Class alarmReceiverClass) {
		Logger.debug("SampleGameActivity", "OnStopAlarm()");
		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		PendingIntent pIntent = createAlarmIntent(context, alarmReceiverClass);
		alarmManager.cancel(pIntent);

		NotificationManager manager = (NotificationManager) context
				.getSystemService(SampleGameActivity.NOTIFICATION_SERVICE);
		// Clears every notification this app has posted, not only the one showNotification uses.
		manager.cancelAll();
	}

	public static void setAlarmDelayed(Context context,
			Class alarmReceiverClass, int wakeupDelayMillis) {
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(
				Context.ALARM_SERVICE);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// The delay is added to the current wall-clock time, so 60000 gives an alarm one minute
		// from now.
		c.add(Calendar.MILLISECOND, wakeupDelayMillis);
		PendingIntent pIntent = createAlarmIntent(context, alarmReceiverClass);
		alarmMgr.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pIntent);
	}

	public static void setAlarmAt(Context context, Class alarmReceiverClass,
			int year, int month, int day, int hour, int minute, int second,
			int millisecond) {
		Logger.debug("mvUtil", "StartAlarm");
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(
				Context.ALARM_SERVICE);
		Calendar c = Calendar.getInstance();
		// clear() resets every field first, so no part of the current time (such as seconds or
		// milliseconds) leaks into the target.
		c.clear();
		// Month is taken as 1-based and converted to Calendar's 0-based month: passing 12 stores
		// 11, which is December.
		c.set(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millisecond);
		PendingIntent pIntent = createAlarmIntent(context, alarmReceiverClass);
		alarmMgr.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pIntent);
	}

	public static void showNotification(Context context,
			Class activityClass, String ticker, String title,
			String detail, long when) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(SampleGameActivity.NOTIFICATION_SERVICE);
		// A negative time means "now".
		if (when < 0) {
			when = System.currentTimeMillis();
		}
		Notification notification = new Notification(R.drawable.ic_launcher,
				ticker, when);
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// Pattern in milliseconds: wait 0, vibrate 300, pause 500, vibrate 300.
		long vibrate[] = { 0, 300, 500, 300 };
		notification.vibrate = vibrate;
		notification.defaults |= Notification.DEFAULT_SOUND;

		// 通知クリック時に起動するアクティビティを設定
		Intent app = new Intent(context, activityClass);
		// SINGLE_TOP reuses the activity if it is already on top instead of stacking a new
		// instance.
		app.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so the new
		// intent and its extras are the ones used.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				app, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(context, title, detail, contentIntent);
		// 通知を一旦キャンセルして、改めて通知を発行する
		manager.cancelAll();
		// A fixed id plus the cancelAll above means at most one notification from this app is
		// shown at a time.
		manager.notify(R.string.notification_id, notification);
	}

	public static boolean writeFile(Context context, String filename,
			byte[] buff) {
		boolean rc = false;
		// A null context returns false without touching storage.
		if (context != null) {
			try (FileOutputStream stream = context.openFileOutput(filename,
						Context.MODE_PRIVATE)) {
				stream.write(buff);
				rc = true;
			} catch (Exception e) {
				Logger.error("mvUtil", "WriteFile: " + e.toString());
			}
		}
		return rc;
	}

	public static byte[] readFile(Context context, String filename,
			int readLength) {
		byte buff[] = null;
		if (context != null
				&& context.getFileStreamPath(filename).exists()) {
			try (FileInputStream stream = context.openFileInput(filename)) {
				// available() sets the size unless readLength is positive: readLength 16 allocates
				// and reads into 16 bytes whatever the file size. A missing file or null context
				// returns null.
				int length = stream.available();
				if (readLength > 0)
					length = readLength;
				buff = new byte[length];
				stream.read(buff);
			} catch (Exception e) {
				Logger.error("mvUtil", "ReadFile: " + e.toString());
			}
		}
		return buff;
	}

	private static PendingIntent createAlarmIntent(Context context,
			Class alarmReceiverClass) {
		Intent intent = new Intent(context, alarmReceiverClass);
		// Request code 0 and flags 0 make equal intents resolve to the same PendingIntent, which
		// is what lets AlarmManager.cancel find the scheduled one.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}

	public static void deleteFile(Context context, String filename) {
		try {
			if (context != null) {
				// Failures are logged and swallowed; the caller gets no result.
				context.deleteFile(filename);
			}
		} catch (Exception e) {
			Logger.error("mvUtil", "DeleteFile: " + e.toString());
		}
	}
}
