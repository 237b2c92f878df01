/*
 * Posted by FacebookManager.tick when a countdown ends with a recorded result. It shows an alert
 * titled facebook_connected when pendingResult is 1 and facebook_error otherwise.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;

import com.vellafen.tamagotchilife.R;

class ResultDialogRunnable implements Runnable
{

	final FacebookManager manager;

	ResultDialogRunnable(FacebookManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void run()
	{
		String message = null;
		
        if (manager.pendingResult == 1)
        {
        	message = manager.mActivity.getString(R.string.facebook_connected);
        }
        else 
        {
        	message = manager.mActivity.getString(R.string.facebook_error);
        }
        
        // Consumes the result so it is shown only once; the next request has to record a new one.
        manager.pendingResult = -1;

        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(manager.mActivity);
        alert_confirm.setTitle(message);
        alert_confirm.setPositiveButton("OK", new ResultDialogOkListener(this));
        alert_confirm.show();
	}
}
