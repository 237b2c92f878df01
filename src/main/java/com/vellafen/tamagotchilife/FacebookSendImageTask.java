/*
 * Runnable that opens the captured-screen file from private storage, passes it with 730.0f and the
 * screen size to Utility.a, re-encodes the returned bitmap as PNG and gives the bytes with the
 * share message to the Facebook helper.
 */
package com.vellafen.tamagotchilife;

import android.graphics.Bitmap;

import com.facebook.android.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FacebookSendImageTask implements Runnable {
	final SampleGameActivity activity;

	FacebookSendImageTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Logger.debug(SampleGameActivity.TAG, "OnSendFacebook()");
		// try-with-resources closes the stream; an IOException, such as a missing capture file, is
		// printed and nothing is shared.
		try (InputStream is = activity.openFileInput(SampleGameActivity.CAPTURE_FILE_NAME)) {
			Bitmap bmp;

			bmp = Utility.a(is, 730.0f, GameView.screenWidth, GameView.screenHeight);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality of 100 has no effect.
			bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
			SampleGameActivity.facebookHelper.sharePhoto(false,
					activity.shareMessage, png.toByteArray(), false);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
}
