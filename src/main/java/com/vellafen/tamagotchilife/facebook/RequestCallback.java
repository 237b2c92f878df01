/*
 * Callback passed with the logout request in FacebookManager.logout; when b is called, it posts
 * LogoutFinishedRunnable to the manager's handler.
 */
package com.vellafen.tamagotchilife.facebook;

class RequestCallback extends com.facebook.android.f
{
	final FacebookManager manager;

	RequestCallback(FacebookManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void b(String response, Object state)
	{
		manager.mHandler.post(new LogoutFinishedRunnable(this));
	}
}
