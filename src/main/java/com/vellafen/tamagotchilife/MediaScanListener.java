/*
 * Media scanner callback that only logs the scanned path through Logger, which prints nothing
 * while DEBUG is false.
 */
package com.vellafen.tamagotchilife;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements
		MediaScannerConnection.OnScanCompletedListener {
	MediaScanListener() {
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Logger.info("ExternalStorage", "Scanned " + path + ":");
	}
}
