/*
 * Handles the billing inventory query result. On failure it only logs and returns, leaving the UI
 * as it was. On success it stores in adShown whether the premium item is owned, hides ads when it
 * is, and then calls onBillingReady and disables the upgrade button.
 */
package com.vellafen.tamagotchilife;

import android.view.View;

class InventoryQueryListener implements
		com.vellafen.billing.OnQueryInventoryFinishedListener {
	final SampleGameActivity activity;

	InventoryQueryListener(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryInventoryFinished(com.vellafen.billing.BillingResult result,
			com.vellafen.billing.Inventory inventory) {
		Logger.debug("TamagotchiMainActivity",
				"Query inventory finished.");

		// Is it a failure?
		if (result.isFailure()) {
			Logger.debug("TamagotchiMainActivity",
					(new StringBuilder("Failed to query inventory: "))
							.append(result).toString());
			return;
		}

		Logger.debug("TamagotchiMainActivity",
				"Query inventory was successful.");

		// Do we have the premium upgrade?
		activity.adShown = inventory
				.hasPurchase("tamagotchiangel_0000000001");
		Logger.debug(
				"TamagotchiMainActivity",
				(new StringBuilder("User is ")).append(
						activity.adShown ? "PREMIUM" : "NOT PREMIUM")
						.toString());

		if (activity.adShown == true) {
			activity.HideAdnet();
			if (activity.adView != null) {
				activity.adView.setVisibility(View.INVISIBLE);
			}
		}

		activity.onBillingReady();
		activity.setUpgradeButtonEnabled(false);
		Logger.debug("TamagotchiMainActivity",
				"Initial inventory query finished; enabling main UI.");
	}

}
