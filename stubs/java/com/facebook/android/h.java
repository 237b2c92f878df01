package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ak;

/**
 * Stand-in for the Facebook SDK's session/client object (the SDK can't be had here): sign-in
 * always succeeds at once, opening a local session with a made-up token.
 */
public class h {
	private static int tokenCounter = 0;

	final String appId;
	ak session;

	public h(String appId) {
		this.appId = appId;
	}

	/** Authorize: opens a new session and reports success synchronously. */
	public void a(Activity activity, String[] permissions, int requestCode, j listener) {
		tokenCounter++;
		session = new ak("token-" + tokenCounter);
		listener.n(new Bundle());
	}

	/** Whether an open session is present. */
	public boolean bc() {
		return session != null && session.isOpened();
	}

	/** The current open session, or null. */
	public ak j() {
		return bc() ? session : null;
	}
}
