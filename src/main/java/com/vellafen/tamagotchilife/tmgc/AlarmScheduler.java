package com.vellafen.tamagotchilife.tmgc;

import android.content.Context;

import com.vellafen.tamagotchilife.AlarmAndFileUtil;
import com.vellafen.tamagotchilife.Logger;
import com.vellafen.tamagotchilife.R;

import java.util.Calendar;

/**
 * INFO_FILE_NAME holds 7-byte time records, ended by INFO_END_MARK in a record's first byte. Due
 * records produce one notification, and an alarm is armed for the next record.
 */
public class AlarmScheduler
{
	public static final byte INFO_END_MARK		= (byte) 0xFF;
	public static final int INFO_ID_0			= 0;
	public static final int INFO_ID_1			= 1;
	public static final int INFO_ID_2			= 2;
	public static final int INFO_ID_3			= 3;
	public static final int INFO_ID_4			= 4;
	public final static int INFO_ID_5			= 5;
	public static final int INFO_ID_6			= 6;
	public static final int INFO_ID_7			= 7; 
	public final static String INFO_FILE_NAME	= "TMCG_infoFile";
	
	public static void scheduleNextAlarm(Context context, Context alarmContext, Class<?> alarmReceiverClass, Context notificationContext, Class<?> activityClass)
	{
		String	contentTitle  = context.getString(R.string.notification_title);
		String	messageText = context.getString(R.string.notification_message);
		String	tickerText = context.getString(R.string.notification_ticker);

		Logger.debug("ProcAlarmMes_TMCG", "----- Start -----");

		// A missing file, an empty file or a leading end mark means there is nothing to do, so no
		// alarm is set.
		byte[] infoData = AlarmAndFileUtil.readFile(context,INFO_FILE_NAME,0);

		if(infoData == null)
		{
			Logger.debug("ProcAlarmMes_TMCG", "----- infoData == null -----");
			return;
		}

		if(infoData.length <= 0)
		{
			Logger.debug("ProcAlarmMes_TMCG", "----- infoData.length <= 0 -----");
			return;
		}

		if(infoData[INFO_ID_0] == INFO_END_MARK)
		{
			Logger.debug("ProcAlarmMes_TMCG", "----- infoData == TMCG_infoId_MesEndMark -----");
			return;
		}

		int		dataIndex	= 0;
		boolean	nowAlarm	= false; //a message is due to be displayed at this point
		boolean	nextAlarm	= false; //a message is to be displayed in future
		byte[] timeInfo		= new byte[7];
		byte[] nowTimeInfo		= new byte[7];
		byte[] checkTimeInfo	= new byte[7];
		// An end mark here means no record has been seen yet, so the first record gets copied in.
		checkTimeInfo[INFO_ID_0] = INFO_END_MARK;
		/*
		 	[INFO_ID_0]: flag byte
			[INFO_ID_1]: year
			[INFO_ID_2]: month
			[INFO_ID_3]: day
			[INFO_ID_4]: hour
			[INFO_ID_5]: minute
			[INFO_ID_6]: second

			walk the 7-byte records; count the ones that are already due and
			remember the first record and the last due one
		*/
		while(true)
		{
			// Stops before a partial trailing record. For example, a 16-byte file gives two
			// records with 2 bytes left over.
			if((dataIndex*7) + 7 > infoData.length)
			{
				break;
			}

			if(infoData[(dataIndex*7)+INFO_ID_0] == INFO_END_MARK)
			{
				break;
			}

			for(int i = 0; i < 7; i++)
			{
				timeInfo[i] = infoData[(dataIndex*7)+i];
			}
			
			if(checkTimeInfo[INFO_ID_0] == INFO_END_MARK)
			{
				for(int i = 0; i < 7; i++){
					checkTimeInfo[i] = timeInfo[i];
				}
			}

			Calendar	timeCalendar = Calendar.getInstance();
			Calendar	nowCalendar = Calendar.getInstance();

			timeCalendar.clear();
			// Bytes are signed, so stored values run from 0 to 127. A year byte y becomes 2000+y,
			// and month byte 3 becomes Calendar month 2 because Calendar counts months from 0.
			timeCalendar.set(timeInfo[INFO_ID_1]+2000, timeInfo[INFO_ID_2]-1, timeInfo[INFO_ID_3], timeInfo[INFO_ID_4], timeInfo[INFO_ID_5], timeInfo[INFO_ID_6]);

			nowCalendar.setTimeInMillis(System.currentTimeMillis());

			// The records must be in ascending order. The walk stops at the first future record
			// and treats every record before it as due.
			if(nowCalendar.getTimeInMillis() < timeCalendar.getTimeInMillis())
			{
				//the alarm is to be active after now
				nextAlarm = true;
				break;
			}
			// nowTimeInfo ends up holding the last due record, and dataIndex counts the due
			// records.
			nowAlarm = true; //the alarm is due to go off now
			for(int i = 0; i < 7; i++)
			{
				nowTimeInfo[i] = timeInfo[i];	
			}
			dataIndex++;
		}
		
		
		// Nothing is due, so the file is left unchanged and the alarm is armed for the record that
		// stopped the walk.
		if(!nowAlarm)
		{
			//no messages due now; set an alarm for later
			AlarmAndFileUtil.setAlarmAt(alarmContext, alarmReceiverClass,timeInfo[INFO_ID_1]+2000, timeInfo[INFO_ID_2], timeInfo[INFO_ID_3], timeInfo[INFO_ID_4], timeInfo[INFO_ID_5], timeInfo[INFO_ID_6], 0);
			Logger.debug("TMGC_Util", "no_mes dataindex = "+dataIndex);
			return;
		}
		else
		{
			// A single notification covers all due records, however many there are.
			if(nowTimeInfo[INFO_ID_0] != INFO_END_MARK)
			{
				//there is at least one alarm at this time to be displayed; show the message
				AlarmAndFileUtil.showNotification(notificationContext, activityClass, tickerText, contentTitle, messageText, -1L);
			}
		}

		// Drops the due records from the front. For example, a 21-byte file with 2 due records
		// writes back 7 bytes, the one future record.
		if(infoData.length-(dataIndex*7) > 0)
		{
			//still more alarms yet to be displayed; trim off the messages that have been displayed
			byte[] trimmedInfoData = new byte[infoData.length-(dataIndex*7)];

			for(int i=0; i<trimmedInfoData.length; i++)
			{
				trimmedInfoData[i] = infoData[(dataIndex*7)+i];
			}
			AlarmAndFileUtil.writeFile(context, INFO_FILE_NAME, trimmedInfoData);
		}
		else
		{
			//no more alarms; delete the alarm data file
			AlarmAndFileUtil.deleteFile(context, INFO_FILE_NAME);
			nextAlarm = false;
		}

		//set the next alarm
		if(nextAlarm)
		{
			// timeInfo still holds the future record that stopped the walk. When the walk ended at
			// an end mark or at the end of the file, nextAlarm is false and no alarm is armed.
			AlarmAndFileUtil.setAlarmAt(alarmContext, alarmReceiverClass,timeInfo[INFO_ID_1]+2000, timeInfo[INFO_ID_2], timeInfo[INFO_ID_3], timeInfo[INFO_ID_4], timeInfo[INFO_ID_5], timeInfo[INFO_ID_6], 0);
			Logger.debug("TMGC_Util", "mes dataindex = "+dataIndex);
		}
		return;
	}
	
	/**
	 * Drops every pending record at once.
	 */
	public static void clearAlarmInfo(Context context){
		AlarmAndFileUtil.deleteFile(context,INFO_FILE_NAME);
	}
}
