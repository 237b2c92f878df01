/*
 * Registered with ab by FacebookManager.init, this class decides what follows a login. bl marks
 * the manager STATE_DONE, then uses the autoPost and sendAppRequest flags set in sharePhoto to
 * choose one path: an "apprequests" action, a caption dialog for posting the photo, or a success
 * alert. t marks the manager idle and posts a failure alert.
 */
package com.vellafen.tamagotchilife.facebook;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.android.ac;
import com.facebook.android.ad;
import com.facebook.android.ae;
import com.vellafen.tamagotchilife.R;

class LoginCallbacks implements ac, ad
{
	final FacebookManager manager;

	LoginCallbacks(final FacebookManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void bk()
	{
		ae.f(manager.mContext);
	}
            
	@Override
	public void bj() 
	{

	}
            
    @Override
	public void bl() 
	{
		ae.a(manager.session,manager.mContext);
		manager.state =  manager.STATE_DONE;

        // Example: sharePhoto(false, caption, photo, true) leaves autoPost false and
        // sendAppRequest true, so an app request starts; with both flags false, the caption dialog
        // is posted instead.
        if (!manager.autoPost)
        {
        	if (manager.sendAppRequest)
        	{
        		Bundle params = new Bundle();
        		params.putString("message", "Come check out my app.");
        		manager.startPendingAction("apprequests", params);
        	}
        	else 
        	{
        		manager.mHandler.post(new ShowPostDialogRunnable(this));
        	}
        }
        else
        {
        	manager.mHandler.post(new LoginSucceededRunnable(this));
        }
	}
	

	/**
	 * The field starts with pendingCaption so the user can edit it; OK uploads the photo with the
	 * edited text, while the negative button closes the dialog without posting.
	 */
	public void showPostDialog()
    {
	    final EditText input = new EditText(manager.mActivity);
    	input.setText(manager.pendingCaption, TextView.BufferType.NORMAL);
    	new AlertDialog.Builder(manager.mActivity)
	    .setIcon(android.R.drawable.ic_dialog_info)
	    .setTitle(R.string.facebook_post_message)
	    .setView(input)
	    .setPositiveButton("OK", new PhotoPostClickListener(this,input)) //Posting a photo with the message
	    .setNegativeButton(R.string.facebook_post_no_message, new PostCancelClickListener(this))
	    .show();
    }
	
	/**
	 * State is reset before the alert is posted, so getState already reports idle when the alert
	 * appears.
	 */
	@Override
	public void t(String error)
	{	
		manager.state = manager.STATE_IDLE;
		manager.mHandler.post(new LoginFailedRunnable(this));	
	}
}
