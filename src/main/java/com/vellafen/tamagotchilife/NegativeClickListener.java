/*
 * Negative-button handler for ConfirmDialogRunnable: cancels the dialog, then stores 1 in the
 * activity's alertResult.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener
{
  NegativeClickListener(ConfirmDialogRunnable a)
  {
    owner = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int i)
  {
    dialog.cancel();
    owner.activity.alertResult = 1;
  }

  final ConfirmDialogRunnable owner;
}
