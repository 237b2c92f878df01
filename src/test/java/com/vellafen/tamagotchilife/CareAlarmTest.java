/*
 * Checks the care alarm flow against Robolectric shadows: SampleGameActivity arms and cancels a
 * wakeup alarm, and on pause and resume it rebuilds or drops the schedule. The alarm is delivered
 * to mvAlarmReceiver, which starts TMGC_AlarmService, and the service reads the records in the
 * TMCG_infoFile file. Due records raise one notification and are trimmed from the file, and the
 * next alarm is armed at the first future record. The tests share the static
 * TMGC_AlarmService.stopRequested flag, the info file and the alarm and notification shadows. Each
 * test therefore sets the flag and file state it needs before acting.
 */
package com.vellafen.tamagotchilife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.vellafen.tamagotchilife.tmgc.TMGC_AlarmService;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CareAlarmTest {

	/**
	 * A single 0xFF byte ends the record list; the last case of the broadcast test shows that
	 * records after a leading END are not read.
	 */
	static final byte[] END = {(byte) 0xFF};
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The file the schedule is read from and written back to, in the application's private file
	 * directory.
	 */
	final File info = app.getFileStreamPath("TMCG_infoFile");
	final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	final ShadowNotificationManager notes = shadowOf(nm);

	/** A record as the engine writes it: flag, year-2000, month 1-12, day, hour, minute, second. */
	static byte[] rec(long at) {
		// Uses the default time zone, so the fields match what the service reads back;
		// milliseconds are dropped, which is why alarms land on whole seconds.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(at);
		// Calendar.MONTH is zero-based, so January is stored as 1; every field is narrowed to a
		// byte, making each record seven bytes long.
		return new byte[] {1, (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
				(byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
				(byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND)};
	}

	/**
	 * Concatenates the parts in order by copying into a fresh array for each one; with no parts
	 * the result is empty.
	 */
	static byte[] join(byte[]... parts) {
		byte[] out = new byte[0];
		for (byte[] p : parts) {
			byte[] n = new byte[out.length + p.length];
			System.arraycopy(out, 0, n, 0, out.length);
			System.arraycopy(p, 0, n, out.length, p.length);
			out = n;
		}
		return out;
	}

	/**
	 * Records hold whole seconds, so the expected trigger is at rounded down: an at ending in
	 * 12345 ms expects 12000. Taking the next alarm removes it, so the null peek proves only one
	 * alarm was armed.
	 */
	void assertAlarmAt(long at) {
		ScheduledAlarm a = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		assertEquals(at - at % 1000, a.triggerAtTime);
		assertEquals(mvAlarmReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		assertNull(alarms.peekNextScheduledAlarm());
	}

	/** The alarm broadcast as the system delivers it, then the service it starts, until it stops itself. */
	void deliver() throws Exception {
		// The receiver is called directly with an explicit intent, so no system broadcast delivery
		// is involved.
		new mvAlarmReceiver().onReceive(app, new Intent(app, mvAlarmReceiver.class));
		runStartedService();
	}

	void runStartedService() throws Exception {
		// Pops the intent the receiver started; a missing intent fails here with a null pointer.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TMGC_AlarmService.class.getName(), started.getComponent().getClassName());
		TMGC_AlarmService service = Robolectric.buildService(TMGC_AlarmService.class, started).create().get();
		// The pass ends asynchronously, so this polls up to 500 times 10 ms, five seconds in all,
		// for stopSelf.
		for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
			Thread.sleep(10);
		}
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void startAlarmArmsWakeupAlarmAndStopAlarmCancelsIt() {
		// Typed as GameCallbacks so the alarm calls go through the engine-facing interface.
		GameCallbacks game = Robolectric.buildActivity(SampleGameActivity.class).setup().get();
		// Starting from true lets the later assert show that OnStartAlarm clears the flag.
		TMGC_AlarmService.setStopRequested(true);
		long before = System.currentTimeMillis();
		game.OnStartAlarm(60000);
		ScheduledAlarm a = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, a.type);
		// The trigger is read inside the call, so it must fall between the two clocks plus the 60
		// 000 ms delay.
		assertTrue(a.triggerAtTime >= before + 60000 && a.triggerAtTime <= System.currentTimeMillis() + 60000);
		assertEquals(mvAlarmReceiver.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
		assertFalse(TMGC_AlarmService.stopRequested);

		// A posted notification shows that OnStopAlarm also clears notifications, not just the
		// alarm.
		nm.notify(1, new Notification());
		game.OnStopAlarm();
		assertNull(alarms.peekNextScheduledAlarm());
		assertEquals(0, notes.size());
		assertTrue(TMGC_AlarmService.stopRequested);
	}

	@Test
	public void pauseRebuildsScheduleAndResumeCancelsAll() throws Exception {
		ActivityController<SampleGameActivity> c = Robolectric.buildActivity(SampleGameActivity.class).setup();
		long now = System.currentTimeMillis();
		// A record one hour in the past, which pause must not turn into a notification.
		Files.write(info.toPath(), join(rec(now - 3600000), END));
		TMGC_AlarmService.setStopRequested(true);
		c.pause();
		// The old schedule is dropped and the engine stand-in writes none: nothing is due.
		assertFalse(info.exists());
		assertEquals(0, notes.size());
		assertNull(alarms.peekNextScheduledAlarm());
		assertFalse(TMGC_AlarmService.stopRequested);

		// Arms an alarm, posts a notification and writes a future record, so resume has all three
		// to drop.
		c.get().OnStartAlarm(60000);
		nm.notify(1, new Notification());
		Files.write(info.toPath(), join(rec(now + 3 * 3600000), END));
		c.resume();
		assertNull(alarms.peekNextScheduledAlarm());
		assertEquals(0, notes.size());
		assertTrue(TMGC_AlarmService.stopRequested);
		assertFalse(info.exists());
	}

	@Test
	public void alarmBroadcastNotifiesDueRecordsAndArmsNextOne() throws Exception {
		// The flag must be clear, or the pass only resets it and does nothing else.
		TMGC_AlarmService.setStopRequested(false);
		long now = System.currentTimeMillis();
		long later = now + 3 * 3600000;
		byte[] future = join(rec(later), END);

		// Due and future records: one notification, the due one trimmed, an alarm at the future one.
		Files.write(info.toPath(), join(rec(now - 7200000), rec(now - 3600000), future));
		deliver();
		assertEquals(1, notes.size());
		Notification n = notes.getAllNotifications().get(0);
		assertEquals(R.drawable.ic_launcher, n.icon);
		assertEquals(app.getString(R.string.notification_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.notification_message), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(app.getString(R.string.notification_ticker), n.tickerText.toString());
		assertEquals(SampleGameActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// The file is rewritten to hold only the future record and its END.
		assertArrayEquals(future, Files.readAllBytes(info.toPath()));
		assertAlarmAt(later);

		// Only future records: the alarm at the first, the file unchanged, no notification.
		nm.cancelAll();
		// Two future records: the alarm goes to the earlier one and the file is left byte for
		// byte.
		byte[] two = join(rec(later), rec(later + 3600000), END);
		Files.write(info.toPath(), two);
		deliver();
		assertEquals(0, notes.size());
		assertArrayEquals(two, Files.readAllBytes(info.toPath()));
		assertAlarmAt(later);

		// A missing or empty file, or a leading end mark: nothing.
		info.delete();
		deliver();
		Files.write(info.toPath(), new byte[0]);
		deliver();
		// END plus six zero bytes fills one seven-byte record slot, so the due record after it
		// sits on a record boundary yet is still ignored.
		Files.write(info.toPath(), join(END, new byte[6], rec(now - 3600000)));
		deliver();
		assertEquals(0, notes.size());
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void alarmBroadcastHoldsWakeLockUntilWorkerEndsAndStopFlagSkipsOnePass() throws Exception {
		// The receiver keeps its lock in a static field; start from none so this test sees its own.
		ReflectionHelpers.setStaticField(mvAlarmReceiver.class, "wakeLock", null);
		TMGC_AlarmService.setStopRequested(false);
		info.delete();
		new mvAlarmReceiver().onReceive(app, new Intent(app, mvAlarmReceiver.class));
		// The lock taken by this receive; it stays held until the service pass ends.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// A second alarm before the pass runs starts the running service again: no second pass.
		new mvAlarmReceiver().onReceive(app, new Intent(app, mvAlarmReceiver.class));
		// Discards the first start intent, so runStartedService builds the service from the second
		// one.
		shadowOf(app).getNextStartedService();
		runStartedService();
		assertFalse(lock.isHeld());

		// With the stop flag set the pass only clears the flag: a due record stays unnotified.
		byte[] due = join(rec(System.currentTimeMillis() - 3600000), END);
		// A due record that the pass should leave both unnotified and unchanged.
		Files.write(info.toPath(), due);
		TMGC_AlarmService.setStopRequested(true);
		deliver();
		assertFalse(TMGC_AlarmService.stopRequested);
		assertFalse(lock.isHeld());
		assertEquals(0, notes.size());
		assertNull(alarms.peekNextScheduledAlarm());
		assertArrayEquals(due, Files.readAllBytes(info.toPath()));
	}
}
