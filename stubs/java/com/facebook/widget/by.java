package com.facebook.widget;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's dialog completion listener (the SDK can't be had here).
 */
public interface by {
	void a(Bundle values, com.facebook.g error);
}
