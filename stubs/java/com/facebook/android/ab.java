package com.facebook.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's session events registry (the SDK can't be had here): keeps the
 * auth and logout listeners and calls them on each event.
 */
public class ab {
	private static final List<ac> authListeners = new ArrayList<ac>();
	private static final List<ad> logoutListeners = new ArrayList<ad>();

	public static void a(ac listener) {
		authListeners.add(listener);
	}

	public static void a(ad listener) {
		logoutListeners.add(listener);
	}

	/** Login success. */
	public static void bi() {
		for (ac l : new ArrayList<ac>(authListeners)) {
			l.bl();
		}
	}

	/** Login error. */
	public static void s(String error) {
		for (ac l : new ArrayList<ac>(authListeners)) {
			l.t(error);
		}
	}

	/** Logout begin. */
	public static void bj() {
		for (ad l : new ArrayList<ad>(logoutListeners)) {
			l.bj();
		}
	}

	/** Logout finish. */
	public static void bk() {
		for (ad l : new ArrayList<ad>(logoutListeners)) {
			l.bk();
		}
	}
}
