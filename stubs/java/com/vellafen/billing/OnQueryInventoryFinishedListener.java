package com.vellafen.billing;

/**
 * Stand-in for the store billing helper's inventory callback (the store library can't be had here).
 */
public interface OnQueryInventoryFinishedListener {
	void onQueryInventoryFinished(BillingResult result, Inventory inv);
}
