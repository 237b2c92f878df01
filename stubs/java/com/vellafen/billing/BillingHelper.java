package com.vellafen.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing helper (the store library can't be had here): talks to
 * no store, answers synchronously, and treats everything as unpaid unless a test marked it bought.
 */
public class BillingHelper {
	/** SKUs treated as bought; only a test's own call (markBought) sets it. */
	private static final Set<String> bought = new HashSet<String>();

	public BillingHelper(Context ctx, String base64PublicKey) {
	}

	/** Test hook: only a test's own call marks a SKU bought. */
	public static void markBought(String sku) {
		bought.add(sku);
	}

	/** Test hook: forgets all SKUs marked bought. */
	public static void clearBought() {
		bought.clear();
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnSetupFinishedListener l) {
		l.onSetupFinished(new BillingResult(0, "Setup successful"));
	}

	public void queryInventory(OnQueryInventoryFinishedListener l) {
		l.onQueryInventoryFinished(new BillingResult(0, "Inventory query successful"),
				new Inventory(bought));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnPurchaseFinishedListener l) {
		if (bought.contains(sku)) {
			l.onPurchaseFinished(new BillingResult(0, "Purchase successful"), new Purchase(sku));
		} else {
			l.onPurchaseFinished(new BillingResult(1, "User canceled / not paid"), null);
		}
	}

	/** Nothing is ever pending here. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Nothing is held that needs releasing. */
	public void dispose() {
	}
}
