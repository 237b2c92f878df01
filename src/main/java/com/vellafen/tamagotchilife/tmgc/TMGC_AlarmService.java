/*
 * Started service whose onCreate launches an AlarmWorker thread that does the alarm work and then
 * stops the service; onBind returns null, so the service cannot be bound. setStopRequested lets
 * other code make the next worker skip scheduling.
 */
package com.vellafen.tamagotchilife.tmgc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.vellafen.tamagotchilife.Logger;

public class TMGC_AlarmService extends Service
{
	public static final String TAG = "TMGC_AlarmService";
	/**
	 * Read and cleared by AlarmWorker; when true, the next run releases the wake lock without
	 * scheduling an alarm.
	 */
	public static boolean stopRequested = false;
	public static boolean running = false;
	public static Context instance = null;
	
	public static void setStopRequested(boolean stopValue) 
	{
		if(stopValue){
			Logger.debug("SampleGameActivity","SetStopAlarmRequest true");
		}else{
			Logger.debug("SampleGameActivity","SetStopAlarmRequest false");
		}
		stopRequested = stopValue;
	}
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	@Override
	public void onCreate()
	{
		instance = this;
		// Each time the service is created, the work runs on a new thread instead of the main
		// thread.
		new Thread(new AlarmWorker(this)).start();
		instance = null;
	}
}
