/*
 * Holds the shared state of a photo-sharing flow that the callbacks and runnables in this package
 * read and write directly. init must run first: it sets the context, handler and session and
 * registers LoginCallbacks with ab. setActivity supplies the activity every dialog is built on.
 * sharePhoto stores the photo, caption and flags, then calls session.a with a
 * FacebookAuthListener. An app request ends in a countdown: the owner calls tick repeatedly, and
 * when the count runs out with a recorded result, ResultDialogRunnable is posted.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.android.ab;
import com.facebook.android.ac;
import com.facebook.android.ad;

public class FacebookManager
{
    private LoginCallbacks callbacks;
    Activity mActivity;
    Context mContext;
    Handler mHandler;

    boolean autoPost;
	boolean sendAppRequest;
    
    com.facebook.android.h session;
    private String[] permissions;
    byte[] photoData;
    String pendingCaption;
    private int requestCode;
   
    /**
     * These are instance constants rather than static ones. STATE_CONNECTED is set when sharing
     * starts, STATE_DONE by LoginCallbacks.bl, and STATE_IDLE on init, logout and login failure.
     */
    public final int STATE_IDLE = 0;
	public final int STATE_CONNECTED = 1;
    public final int STATE_DONE = 2;
    
    public int state = STATE_IDLE;
	
    String pendingAction = null;
    Bundle pendingParams = null;
    /**
     * -1 means no result, 0 a failed request and 1 a sent request; FeedDialogListener sets it, and
     * tick and ResultDialogRunnable read it.
     */
    int pendingResult = -1;
   
    public boolean waitingForResult = false;
    /**
     * Number of tick calls still to pass before the result dialog; FeedDialogListener sets it to
     * 60 or 120.
     */
    int countdown = 0;
    
    public FacebookManager()
    {
    	callbacks = new LoginCallbacks(this);
    }
    
    /**
     * Clears any earlier result before posting FeedDialogRunnable; mHandler is created in init, so
     * init has to run first.
     */
    final void startPendingAction(String action, Bundle data)
    {
    	pendingAction = action;
    	pendingParams = data;
    	pendingResult = -1;
    	waitingForResult = false;
    	countdown = 60;

    	mHandler.post(new FeedDialogRunnable(this));
    }
    
    //Set up the manager
	public void init(Context context, int requestCode,com.facebook.android.h session){
		initWithPermissions(context, requestCode, session, new String[0]);
	}
	
	public void initWithPermissions(Context context, int requestCode,
			com.facebook.android.h session,String[] permissions)
	{
		mContext = context;
		this.requestCode = requestCode;
        this.session = session;
        this.permissions = permissions;
            
        autoPost = false;
		sendAppRequest = false;
            
		// The no-argument Handler binds to the looper of the thread calling init, and every
		// runnable in this package is posted here.
		mHandler = new Handler();
                
		ab.a((ac) callbacks);
        ab.a((ad) callbacks);
		state = STATE_IDLE;
	}
    
	//open a session then post a photo with the caption
    public void sharePhoto(boolean allowAppPost, String caption, byte[] photo, boolean feedDialog)
	{
		pendingCaption = caption;
		photoData = photo;
		autoPost = allowAppPost;
		sendAppRequest = feedDialog;
		
		// Set before the session call so getState reports progress while authorization runs;
		// LoginCallbacks later moves it to STATE_DONE or STATE_IDLE.
		state = STATE_CONNECTED;
		session.a(mActivity, permissions, requestCode,new FacebookAuthListener(this));
	}	

	public int getState()
	{
		return state;
	}
	
	/**
	 * Example: with countdown 120 and waitingForResult set, ticks 1 to 120 count down to 0. Tick
	 * 121 clears the wait and posts the result dialog; if pendingResult is -1, nothing is shown.
	 */
	public void tick()
	{
		if (waitingForResult)
		{
			if (countdown > 0)
			{
				countdown--;
			}
			else
			{
				waitingForResult =false;
				if (pendingResult != -1)
				{
					mHandler.post(new ResultDialogRunnable(this));
				}
			}
		}
	}
	
	public void logout()
	{
		// When session.bc() returns false, only state is reset and no request is sent.
		if (session.bc())
		{
			ab.bj();
			com.facebook.android.a asyncRunner = new com.facebook.android.a(session);
			asyncRunner.a(mContext, new RequestCallback(this));
		}
		state = STATE_IDLE;
	}
    
    public void setActivity(Activity activity)
    {
    	mActivity = activity;
    }
}
