/*
 * Runnable that replaces the activity's web view: it removes any existing one first, then stores a
 * newly created view; throwables are printed and swallowed.
 */
package com.vellafen.tamagotchilife;

class ShowWebViewTask implements Runnable {
	final SampleGameActivity activity;

	ShowWebViewTask(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			if (activity.webView != null) {
				activity.removeWebView(activity.webView);
				activity.webView = null;
			}
			activity.webView = activity.createWebView();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
