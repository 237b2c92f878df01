/*
 * Posted by RequestCallback once the logout request completes, it makes the static ab.bk call on
 * the handler's thread.
 */
package com.vellafen.tamagotchilife.facebook;

import com.facebook.android.ab;

class LogoutFinishedRunnable implements Runnable
{
	final RequestCallback requestCallback;

	LogoutFinishedRunnable(RequestCallback requestCallback)
	{
		this.requestCallback = requestCallback;
	}

	@Override
	public void run()
	{   				   					
		ab.bk();
	}
}
