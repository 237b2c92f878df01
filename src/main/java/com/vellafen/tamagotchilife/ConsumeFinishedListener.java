/*
 * Billing consume callback that logs the purchase and result and reports a failure through
 * logError. In both cases it then calls onBillingReady and disables the upgrade button.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.BillingResult;
import com.vellafen.billing.OnConsumeFinishedListener;
import com.vellafen.billing.Purchase;

class ConsumeFinishedListener implements OnConsumeFinishedListener
{
  ConsumeFinishedListener(SampleGameActivity a)
  {
    activity = a;
  }

  @Override
  public void onConsumeFinished(Purchase purchase, BillingResult result)
  {
    Logger.debug(SampleGameActivity.TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
    if (result.isSuccess())
    {
      Logger.debug(SampleGameActivity.TAG, "Consumption successful. Provisioning.");
    }
    else
    {
      activity.logError("Error while consuming: " + result);
    }
    // Runs after success and failure alike, so the activity returns to its billing-ready state
    // whatever the outcome.
    activity.onBillingReady();
    activity.setUpgradeButtonEnabled(false);
    Logger.debug(SampleGameActivity.TAG, "End consumption flow.");
  }
  
  final SampleGameActivity activity;
}
