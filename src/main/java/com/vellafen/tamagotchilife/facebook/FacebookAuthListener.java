/*
 * Receives the four outcomes of the authorization that FacebookManager.sharePhoto starts through
 * session.a and forwards each to a static call on ab. Completion calls ab.bi, while both error
 * types and cancellation pass a message string to ab.s.
 */
package com.vellafen.tamagotchilife.facebook;

import android.os.Bundle;

import com.facebook.android.ab;

final class FacebookAuthListener implements com.facebook.android.j 
{
	final FacebookManager manager;

	FacebookAuthListener(FacebookManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void n(Bundle values) 
	{
		ab.bi();
	}
	
	@Override
	public void a(com.facebook.android.g e) 
	{
		ab.s(e.getMessage());
	}
	
	@Override		
	public void a(com.facebook.android.o e) 
	{
		ab.s(e.getMessage());
	}
	
	@Override		
	public void onCancel() 
	{
		ab.s("Action Canceled");
	}
}
