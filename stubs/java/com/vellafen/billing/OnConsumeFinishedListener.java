package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's consume callback (the store library can't be had here).
 */
public interface OnConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
