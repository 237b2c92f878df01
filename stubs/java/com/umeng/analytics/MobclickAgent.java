package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent (the SDK can't be had here): every call does nothing;
 * no data is collected or sent.
 */
public class MobclickAgent {
	public static void updateOnlineConfig(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
