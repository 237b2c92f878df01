/*
 * Records the outcome of the request dialog opened by FeedDialogRunnable into the manager's shared
 * fields, which tick later turns into a result dialog.
 */
package com.vellafen.tamagotchilife.facebook;

import android.os.Bundle;

import com.facebook.widget.by;

class FeedDialogListener implements by
{

	final FeedDialogRunnable feedRunnable;

	FeedDialogListener(FeedDialogRunnable feedRunnable)
	{
		this.feedRunnable = feedRunnable;
	}

	@Override
	public void a(Bundle values, com.facebook.g error) 
	{
		if (error != null) 
		{
            // An error of type com.facebook.i leaves the result at -1, so no dialog follows; any
            // other error records failure (0) and waits 60 ticks before reporting it.
            if (error instanceof com.facebook.i)
            {
            	feedRunnable.manager.pendingResult = -1;
            }
            else 
            {
                feedRunnable.manager.pendingResult = 0;
                feedRunnable.manager.waitingForResult = true;
                feedRunnable.manager.countdown = 60;
            }
        } 
		else 
		{
        	// A returned "request" value counts as success, giving result 1 and a 120-tick wait; a
        	// missing value is treated as no result.
        	final String requestId = values.getString("request");
        	if (requestId != null)
        	{
        		feedRunnable.manager.pendingResult = 1;
        		feedRunnable.manager.waitingForResult = true;
        		feedRunnable.manager.countdown = 120;
        	} 
        	else 
        	{
        		feedRunnable.manager.pendingResult = -1;
        	}
		}	
	}
}
