/*
 * Edits a Dimension as "width,height" text in the inherited field, so 640 by 480 shows as
 * "640,480" and is parsed back by Utils.dimensionFromString. The undetermined marker and null pass
 * through unchanged, and if parsing throws, the last value given to setValue is returned instead.
 */
package com.cs.ui.propertyEditor;

import com.cs.util.Utils;

import java.awt.Dimension;

public class SwingDimensionEditor extends SwingStringEditor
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
      return Utils.dimensionFromString(super.getValue().toString());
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
      Dimension dim = (Dimension) value;
      oldValue = dim;
      if (value != null)
      {
        super.setValue(dim.width + "," + dim.height);
      }
      else
      {
        super.setValue(null);
      }
    }

  }

}
