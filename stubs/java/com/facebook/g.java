package com.facebook;

/**
 * Stand-in for the Facebook SDK's general exception (the SDK can't be had here).
 */
public class g extends RuntimeException {
	public g(String message) {
		super(message);
	}
}
