package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's setup callback (the store library can't be had here).
 */
public interface OnSetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
