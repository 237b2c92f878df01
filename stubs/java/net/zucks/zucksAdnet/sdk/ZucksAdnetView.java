package net.zucks.zucksAdnet.sdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view (the SDK can't be had here): a plain coloured view
 * that loads no ads.
 */
public class ZucksAdnetView extends View {
	boolean destroyed = false;

	public ZucksAdnetView(Context context) {
		super(context);
		setBackgroundColor(0xFF3366CC);
	}

	public void destroy() {
		destroyed = true;
	}
}
