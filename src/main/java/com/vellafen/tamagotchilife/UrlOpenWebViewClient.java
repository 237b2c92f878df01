/*
 * Web view client that sends every non-null URL to an external ACTION_VIEW activity instead of
 * loading it in the view.
 */
package com.vellafen.tamagotchilife;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOpenWebViewClient extends WebViewClient {
	final SampleGameActivity activity;

	UrlOpenWebViewClient(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean flag;
		if (url != null) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.activity.startActivity(intent);
			// Returning true tells the WebView the load was handled, so the view itself does not
			// navigate.
			flag = true;
		} else {
			flag = super.shouldOverrideUrlLoading(view, url);
		}
		return flag;
	}
}
