package com.facebook.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ak;

/**
 * Stand-in for the Facebook SDK's session store (the SDK can't be had here): keeps the access
 * token in SharedPreferences. Restoring only reports whether a token is stored.
 */
public class ae {
	private static final String PREFS = "facebook-session";
	private static final String KEY_TOKEN = "access_token";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Save the session's token. */
	public static boolean a(h session, Context context) {
		ak open = session.j();
		if (open == null) {
			return false;
		}
		return prefs(context).edit().putString(KEY_TOKEN, open.getAccessToken()).commit();
	}

	/** Restore: true if a token is stored (no session is reopened). */
	public static boolean b(h session, Context context) {
		return prefs(context).getString(KEY_TOKEN, null) != null;
	}

	/** Clear the stored token. */
	public static void f(Context context) {
		prefs(context).edit().clear().commit();
	}
}
