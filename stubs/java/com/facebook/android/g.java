package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's dialog error (the SDK can't be had here).
 */
public class g extends RuntimeException {
	public g(String message) {
		super(message);
	}
}
