/*
 * Handles the end of a purchase flow. A failure logs an error and disables the upgrade button; a
 * successful premium purchase shows a message, sets adShown, hides ads, signals billing ready and
 * disables the button.
 */
package com.vellafen.tamagotchilife;

import android.view.View;

class PurchaseFinishedListener implements
		com.vellafen.billing.OnPurchaseFinishedListener {
	final SampleGameActivity activity;

	PurchaseFinishedListener(SampleGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(com.vellafen.billing.BillingResult purchResult,
			com.vellafen.billing.Purchase purch) {
		Logger.debug("TamagotchiMainActivity",
				(new StringBuilder("Purchase finished: ")).append(purchResult)
						.append(", purchase: ").append(purch).toString());

		if (purchResult.isFailure()) {
			activity.logError(activity
					.getString(R.string.error_purchasing));
			activity.setUpgradeButtonEnabled(false);
		} else {
			Logger.debug("TamagotchiMainActivity",
					"Purchase successful.");

			// purch is only read on success; a successful purchase of any other SKU changes
			// nothing beyond the log line.
			if (purch.getSku().equals(
					"tamagotchiangel_0000000001")) {
				Logger.debug("TamagotchiMainActivity",
						"Purchase is premium upgrade. Congratulating user.");
				activity.showAlert(activity
						.getString(R.string.premium_upgrade_purchased));
				activity.adShown = true;

				activity.HideAdnet();
				if (activity.adView != null) {
					activity.adView.setVisibility(View.INVISIBLE);
				}

				activity.onBillingReady();
				activity.setUpgradeButtonEnabled(false);
			}
		}
	}

}
