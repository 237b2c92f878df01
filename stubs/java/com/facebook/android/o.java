package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's API error (the SDK can't be had here).
 */
public class o extends Exception {
	public o(String message) {
		super(message);
	}
}
