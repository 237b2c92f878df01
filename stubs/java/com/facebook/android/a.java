package com.facebook.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's async request runner (the SDK can't be had here): no network;
 * logout closes the session, graph requests are recorded and answered at once with a made-up id.
 */
public class a {
	/** Last graph request, for tests. */
	public static String lastGraphPath;
	public static Bundle lastParams;
	public static String lastMethod;

	private static int idCounter = 0;

	final h session;

	public a(h session) {
		this.session = session;
	}

	/** Logout: closes the session and answers "true". */
	public void a(Context context, f listener) {
		if (session.session != null) {
			session.session.close();
		}
		session.session = null;
		listener.b("true", null);
	}

	/** Graph request: records it and answers {"id":"n"}. */
	public void a(String graphPath, Bundle params, String httpMethod, f listener, Object state) {
		lastGraphPath = graphPath;
		lastParams = params;
		lastMethod = httpMethod;
		idCounter++;
		listener.b("{\"id\":\"" + idCounter + "\"}", state);
	}
}
