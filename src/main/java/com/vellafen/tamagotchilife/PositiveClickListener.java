/*
 * Positive-button handler for ConfirmDialogRunnable: cancels the dialog, then stores 0 in the
 * activity's alertResult.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener
{
  PositiveClickListener(ConfirmDialogRunnable a)
  {
    owner = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int i)
  {
    dialog.cancel();
    owner.activity.alertResult = 0;
  }

  final ConfirmDialogRunnable owner;
}
