/*
 * Edits a Point as "x,y" text, so (3,-4) shows as "3,-4" and is parsed back by
 * Utils.pointFromString. The undetermined marker and null pass through, and a parse failure
 * returns the last value given to setValue.
 */
package com.cs.ui.propertyEditor;

import com.cs.util.Utils;

import java.awt.Point;

public class SwingPointEditor extends SwingStringEditor
{
  @Override
  public Object getValue()
  {
    try
    {
      if (super.getValue() == null)
      {
        return null;
      }
      if (super.getValue().equals(UNDETERMINED_PROPERTY_STATE))
      {
        return super.getValue();
      }
      return Utils.pointFromString(super.getValue().toString());
    }
    catch (Exception ex)
    {
      return oldValue;
    }
  }

  @Override
  public void setValue(Object value)
  {
    if (value != null && value.equals(UNDETERMINED_PROPERTY_STATE))
    {
      super.setValue(value);
      oldValue = value;
    }
    else
    {
      Point p = (Point) value;
      oldValue = p;
      if (value != null)
      {
        super.setValue(p.x + "," + p.y);
      }
      else
      {
        super.setValue(null);
      }
    }

  }

}
