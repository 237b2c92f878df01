/*
 * Dialog button handler that finishes the whole SampleGameActivity on any click, whichever button
 * was pressed.
 */
package com.vellafen.tamagotchilife;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{
  FinishOnClickListener(SampleGameActivity a)
  {
    activity = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
  
  final SampleGameActivity activity;
}
