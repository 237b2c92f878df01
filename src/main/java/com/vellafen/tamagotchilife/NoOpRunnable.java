/*
 * Runnable whose run does nothing; it only holds the activity reference.
 */
package com.vellafen.tamagotchilife;

class NoOpRunnable implements Runnable
{
  NoOpRunnable(SampleGameActivity a)
  {
    activity = a;
  }

  @Override
  public void run()
  {
    // empty
  }
  
  final SampleGameActivity activity;
}
