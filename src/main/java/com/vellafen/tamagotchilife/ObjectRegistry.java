/*
 * Hands out int handles for objects stored in a list and reuses emptied slots: removeObject nulls
 * a slot, and addObject fills the first null slot before appending.
 */
package com.vellafen.tamagotchilife;

import java.util.ArrayList;

class ObjectRegistry
{
  ObjectRegistry(SampleGameActivity a)
  {
    activity = a;  
    this.items = new ArrayList();
  }
  
  /**
   * Example: with slots [a, null, c], adding d returns 1; with [a, b, c], d is appended and 3 is
   * returned.
   */
  public int addObject(Object object)
  {
    int i = 0;
    int j = this.items.size();
    for (i = 0; i < j; i++)
    {
      Object item = this.items.get(i);
      if (item == null)
      {
        this.items.set(i,object);
        return i;
      }
    }
    
    this.items.add(object);
    // After a full loop i equals the old size, which is the appended element's index.
    return i;
  }
  
  /**
   * A removed slot yields null; an index at or past the list size throws
   * IndexOutOfBoundsException.
   */
  public Object getObject(int index)
  {
    return this.items.get(index);
  }
  
  /**
   * Empties the slot, so addObject hands its index out again.
   */
  public void removeObject(int index)
  {
    this.items.set(index, null);
  }
  
  private ArrayList items;
  
  final SampleGameActivity activity;
}
