package com.facebook;

/**
 * Stand-in for the Facebook SDK's open session (the SDK can't be had here): holds a token and
 * an open/closed flag.
 */
public class ak {
	private final String accessToken;
	private boolean opened = true;

	public ak(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public boolean isOpened() {
		return opened;
	}

	public void close() {
		opened = false;
	}
}
