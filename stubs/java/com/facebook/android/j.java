package com.facebook.android;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's authorize listener (the SDK can't be had here).
 */
public interface j {
	void n(Bundle values);

	void a(g e);

	void a(o e);

	void onCancel();
}
