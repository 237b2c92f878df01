/*
 * Billing setup callback: on failure it reports through logError and stops. On success it has the
 * activity's billingHelper query inventory, passing the activity's inventoryListener as the
 * callback.
 */
package com.vellafen.tamagotchilife;

import com.vellafen.billing.BillingResult;
import com.vellafen.billing.OnSetupFinishedListener;

class SetupFinishedListener implements OnSetupFinishedListener
{
  SetupFinishedListener(SampleGameActivity a)
  {
    activity = a;
  }

  @Override
  public void onSetupFinished(BillingResult result)
  {
    Logger.debug(SampleGameActivity.TAG, "Setup finished.");

    if (!result.isSuccess())
    {
      activity.logError("Problem setting up in-app billing: " + result);
      return;
    }

    Logger.debug(SampleGameActivity.TAG, "Setup successful. Querying inventory.");
    activity.billingHelper.queryInventory(activity.inventoryListener);
  }
  
  final SampleGameActivity activity;
}
