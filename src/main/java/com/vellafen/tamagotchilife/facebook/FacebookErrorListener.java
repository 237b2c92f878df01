/*
 * Completion callback handed to the photo upload in PhotoPostClickListener; when the request calls
 * b, it posts an ErrorDialogRunnable to the manager's handler so the alert is built on that
 * handler's thread.
 */
package com.vellafen.tamagotchilife.facebook;

import android.widget.Toast;

import com.vellafen.tamagotchilife.R;

public class FacebookErrorListener extends com.facebook.android.f
{
	final FacebookManager manager;

	public FacebookErrorListener(FacebookManager manager)
	{
		this.manager = manager;
	}
  
	/**
	 * Shows a long toast whose text comes only from a fixed prefix and the facebook_error string
	 * resource.
	 */
	public void showError(com.facebook.android.o e) 
	{
		//show the error in a toast
		Toast.makeText(manager.mContext, ("Facebook Error: " + manager.mContext.getString(R.string.facebook_error)), Toast.LENGTH_LONG).show();
					
	}
	
	@Override
	public void b(String response, Object state)
	{
		manager.mHandler.post(new ErrorDialogRunnable(this));
	}
}
