/*
 * Mutable holder for a Thread reference; the field can be reassigned after construction.
 */
package com.vellafen.tamagotchilife;

class ThreadHolder
{
  ThreadHolder(Thread thread)
  {
    this.thread = thread;
  }
  
  Thread thread;
}
