/*
 * Dialog button handler whose click calls cancel on the dialog, which dismisses it and runs any
 * cancel listener.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class CancelOnClickListener implements DialogInterface.OnClickListener
{
  CancelOnClickListener(SampleGameActivity a)
  {
    activity = a;
  }

  @Override
  public void onClick(DialogInterface dialog,int id)
  {
    dialog.cancel();
  }
  
  final SampleGameActivity activity;
}
