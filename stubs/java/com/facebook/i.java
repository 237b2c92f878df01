package com.facebook;

/**
 * Stand-in for the Facebook SDK's "operation canceled" exception (the SDK can't be had here).
 */
public class i extends g {
	public i(String message) {
		super(message);
	}
}
