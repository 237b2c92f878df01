package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's logout listener (the SDK can't be had here): logout begin and finish.
 */
public interface ad {
	void bj();

	void bk();
}
