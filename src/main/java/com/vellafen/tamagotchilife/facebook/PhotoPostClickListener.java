/*
 * OK handler of the caption dialog from LoginCallbacks.showPostDialog. It packs the manager's
 * photo bytes and the caption into a Bundle and passes them to Utility.fj.a for "me/photos" with
 * method "POST", with a FacebookErrorListener as the callback.
 */
package com.vellafen.tamagotchilife.facebook;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.facebook.android.Utility;

class PhotoPostClickListener implements DialogInterface.OnClickListener
{

	final LoginCallbacks loginCallbacks;
	private final EditText captionInput;

	PhotoPostClickListener(LoginCallbacks loginCallbacks, EditText captionInput)
	{
		this.loginCallbacks = loginCallbacks;
		this.captionInput = captionInput;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Get the caption the user entered
		Bundle parameters = new Bundle();
		parameters.putByteArray("photo",loginCallbacks.manager.photoData);
		// The caption is read at click time, so edits made in the dialog are sent rather than the
		// original pendingCaption.
		parameters.putString("caption",captionInput.getText().toString());
		Utility.fj.a("me/photos", parameters, "POST", new FacebookErrorListener(loginCallbacks.manager), null);
		//close dialog
	}
}
