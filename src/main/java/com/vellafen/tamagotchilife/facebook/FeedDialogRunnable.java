/*
 * Runs on the manager's handler and opens the bz dialog, built from the session that
 * manager.session.j() returns and from the pending params. If j() returns null, nothing is shown
 * and the fields stay as startPendingAction left them.
 */
package com.vellafen.tamagotchilife.facebook;

import com.facebook.ak;
import com.facebook.widget.bz;

class FeedDialogRunnable implements Runnable
{

	final FacebookManager manager;

	FeedDialogRunnable(FacebookManager manager)
	{
		this.manager = manager;
		
	}

	@Override
	public void run() 
	{
		ak session = manager.session.j();
		if (session != null)
		{
			// Resets result tracking before the dialog opens, so only FeedDialogListener decides
			// the next result.
			manager.pendingResult = -1;
	        manager.waitingForResult = false;
	        manager.countdown = 60;
	        
	        bz feedDialog = new bz(manager.mActivity,session,manager.pendingParams);
	        feedDialog.b(new FeedDialogListener(this));
	        feedDialog.ay().show();
		}
		
	}
}
