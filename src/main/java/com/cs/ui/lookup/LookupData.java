/*
 * Keeps an ordered list of name/value items and a key property name. Every lookup scans the list
 * from the start by name. put changes the value of the first item with that name, or first appends
 * a new item with an empty value and then sets it.
 */
package com.cs.ui.lookup;

import java.util.ArrayList;

public class LookupData
{
  String keyPropertyName;
  ArrayList list = new ArrayList();

  public void setKeyPropertyName(String keyPropertyName)
  {
    this.keyPropertyName = keyPropertyName;
  }

  public String getKeyPropertyName()
  {
    return keyPropertyName;
  }

  public int getCount()
  {
    return list.size();
  }

  public LookupDataItem get(int i)
  {
    return (LookupDataItem)list.get(i);
  }

  public String getKey(int i)
  {
    return get(i).getName();
  }

  /**
   * Linear scan that returns the first item whose name matches, so with duplicate names the later
   * items are never found; null when there is no match.
   */
  public LookupDataItem find(String name)
  {
    for (int i = 0; i<list.size(); i++) {
      LookupDataItem ldi = get(i);
      if (ldi.getName().equals(name))
        return ldi;
    }
    return null;
  }

  public String get(String name)
  {
    LookupDataItem ldi = find(name);
    if (ldi == null)
      return null;
    return ldi.getValue();
  }

  public void add(LookupDataItem ldi)
  {
    list.add(ldi);
  }

  public LookupDataItem add(String name)
  {
    LookupDataItem ldi = new LookupDataItem(name, "");
    add(ldi);
    return ldi;
  }

  public void put(String name, String value)
  {
    LookupDataItem ldi = find(name);
    if (ldi == null)
      ldi = add(name);
    ldi.setValue(value);
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof LookupData))
      return false;

    LookupData oth = (LookupData) o;
    // If either side has no key property name, the result is false, even when an instance is
    // compared with itself.
    if (this.keyPropertyName == null || oth.keyPropertyName == null)
      return false;
    if (!this.keyPropertyName.equals(oth.keyPropertyName))
      return false;

    // Items are compared by position, so the same items in a different order are not equal.
    return this.list.equals(oth.list);
  }
}
