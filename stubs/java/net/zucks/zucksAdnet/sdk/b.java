package net.zucks.zucksAdnet.sdk;

import android.content.Context;

/**
 * Stand-in for the ad network's settings singleton (the SDK can't be had here): only stores the
 * two values the app sets.
 */
public class b {
	private static b instance;

	int settingD;
	int settingC;

	private b() {
	}

	public static b x(Context context) {
		if (instance == null) {
			instance = new b();
		}
		return instance;
	}

	public void D(int value) {
		settingD = value;
	}

	public void C(int value) {
		settingC = value;
	}
}
