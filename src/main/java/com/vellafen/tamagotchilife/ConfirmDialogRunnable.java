/*
 * Runnable that, when run, builds and shows a confirm dialog on dialogActivity with whichever
 * parts were given. Each button's listener cancels the dialog and records the press in the
 * SampleGameActivity's alertResult: 0 for positive, 1 for negative.
 */
package com.vellafen.tamagotchilife;

import android.app.Activity;
import android.app.AlertDialog;

class ConfirmDialogRunnable implements Runnable 
{
  ConfirmDialogRunnable(SampleGameActivity a,Activity activity,String title,String message
                       ,String ok,String ng)
  {
    // The SampleGameActivity receives the button result, while dialogActivity is the context the
    // dialog is built on.
    this.activity = a;
    this.dialogActivity = activity;
    this.message = message;
    this.title = title;
    this.positiveText = ok;
    this.negativeText = ng;
  }

  @Override
  public void run()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
    if (title != null)
      builder.setTitle(title);
    if (message != null)
      builder.setMessage(message);
    // Back presses and outside taps do not close it, so only a button press ends it and sets
    // alertResult.
    builder.setCancelable(false);

    // A null text leaves that button out of the dialog.
    if (positiveText!=null)
    {
      builder.setPositiveButton(positiveText, new PositiveClickListener(this));
    }

    if (negativeText!=null)
    {
      builder.setNegativeButton(negativeText,  new NegativeClickListener(this));
    }
    AlertDialog alert = builder.create();
    
    alert.show();
  }

  /**
   * Package-visible so PositiveClickListener and NegativeClickListener can reach alertResult
   * through their owner.
   */
  final SampleGameActivity activity;
  private final Activity dialogActivity;
  private final String title;
  private final String message;
  private final String positiveText;
  private final String negativeText;
}
