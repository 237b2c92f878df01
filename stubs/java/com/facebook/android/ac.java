package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's auth listener (the SDK can't be had here): login success or error.
 */
public interface ac {
	void bl();

	void t(String error);
}
