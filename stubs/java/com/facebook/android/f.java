package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's request listener (the SDK can't be had here): receives the response.
 */
public abstract class f {
	public abstract void b(String response, Object state);
}
