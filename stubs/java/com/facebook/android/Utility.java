package com.facebook.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for the Facebook SDK's utility holder (the SDK can't be had here): keeps the shared
 * session and request runner, and loads a bitmap scaled down to a maximum side length.
 */
public class Utility {
	public static h fi;
	public static a fj;

	/**
	 * Decodes the stream; if the longer side is over maxSize, scales it down proportionally so the
	 * longer side is maxSize. width/height (the screen size) are not used here.
	 */
	public static Bitmap a(InputStream is, float maxSize, int width, int height) {
		Bitmap bmp = BitmapFactory.decodeStream(is);
		if (bmp == null) {
			return null;
		}
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		int longer = Math.max(w, h);
		if (longer <= maxSize) {
			return bmp;
		}
		float scale = maxSize / longer;
		int newW = Math.max(1, Math.round(w * scale));
		int newH = Math.max(1, Math.round(h * scale));
		return Bitmap.createScaledBitmap(bmp, newW, newH, true);
	}
}
