/*
 * Background task started by TMGC_AlarmService.onCreate. If a stop was requested, it only releases
 * the wake lock and clears the request; otherwise it schedules the next alarm through
 * AlarmScheduler and then releases the lock. Either way the service stops itself.
 */
package com.vellafen.tamagotchilife.tmgc;

import com.vellafen.tamagotchilife.SampleGameActivity;
import com.vellafen.tamagotchilife.mvAlarmReceiver;

class AlarmWorker implements Runnable
{
	final TMGC_AlarmService service;

	AlarmWorker(TMGC_AlarmService service)
	{
		this.service = service;
	}

	@Override
	public void run()
	{
		// The static running flag makes a worker skip the work while another one is inside; a
		// skipped worker still calls stopSelf.
		if(!TMGC_AlarmService.running)
		{
			TMGC_AlarmService.running = true;
			if(TMGC_AlarmService.stopRequested)
			{
				mvAlarmReceiver.releaseWakeLock();
				TMGC_AlarmService.stopRequested = false;
			}
			else
			{
				//Set the next alarm
				AlarmScheduler.scheduleNextAlarm(service.getApplicationContext(),service.getApplicationContext(),mvAlarmReceiver.class,service.getApplicationContext(),SampleGameActivity.class);
					
				mvAlarmReceiver.releaseWakeLock();
			}
			TMGC_AlarmService.running = false;
		}
		service.stopSelf();
	}
}
