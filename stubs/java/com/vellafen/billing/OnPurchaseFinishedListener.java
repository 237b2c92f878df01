package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's purchase callback (the store library can't be had here).
 */
public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, Purchase info);
}
