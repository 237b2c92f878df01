/*
 * Runnable that removes the activity's current web view, if any, and clears its reference; any
 * Throwable is printed and swallowed.
 */
package com.vellafen.tamagotchilife;

class ClearWebViewTask implements Runnable {
	final SampleGameActivity activity;

	ClearWebViewTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (activity.webView != null) {
				activity.removeWebView(activity.webView);
				activity.webView = null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
