/*
 * Posted by LoginCallbacks.bl so that showPostDialog builds its dialog on the manager's handler
 * thread.
 */
package com.vellafen.tamagotchilife.facebook;

class ShowPostDialogRunnable implements Runnable
{
	final LoginCallbacks loginCallbacks;

	ShowPostDialogRunnable(LoginCallbacks loginCallbacks)
	{
		this.loginCallbacks = loginCallbacks;
	}

	@Override
	public void run()
	{
		loginCallbacks.showPostDialog();	
	}
}
