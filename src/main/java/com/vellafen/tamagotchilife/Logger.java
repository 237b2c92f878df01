package com.vellafen.tamagotchilife;

import android.util.Log;

/**
 * Wrappers over android.util.Log that do nothing unless DEBUG is true.
 */
public class Logger {

	/**
	 * A compile-time constant. While it is false, every method skips logging and returns 0.
	 */
	public static final boolean DEBUG = false;

	public static int debug(String tag, String msg) {
		if (DEBUG) {
			return Log.d(tag, msg);
		} else {
			return 0; // logging not enabled, do nothing
		}
	}

	public static int verbose(String tag, String msg) {
		if (DEBUG) {
			return Log.v(tag, msg);
		} else {
			return 0; // logging not enabled, do nothing
		}
	}
	
	public static int info(String tag, String msg) {
		if (DEBUG) {
			return Log.i(tag, msg);
		} else {
			return 0; // logging not enabled, do nothing
		}
		
	}
	public static int error(String tag, String msg) {
		if (DEBUG) {
			return Log.e(tag, msg);
		} else {
			return 0; // logging not enabled, do nothing
		}
	}
	
	public static int warning(String tag, String msg) {
		if (DEBUG) {
			return Log.w(tag, msg);
		} else {
			return 0; // logging not enabled, do nothing
		}
	}

}
