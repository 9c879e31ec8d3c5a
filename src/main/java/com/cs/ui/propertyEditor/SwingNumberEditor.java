/*
 * Edits a number as right-aligned text and returns it as a Float, so "2.5" becomes 2.5f; text that
 * does not parse yields the last value given to setValue.
 */
package com.cs.ui.propertyEditor;

import javax.swing.JTextField;

/**
 * Numeric Editor Class
 */

public class SwingNumberEditor extends SwingStringEditor
{

  public SwingNumberEditor()
  {
    tf.setHorizontalAlignment(JTextField.RIGHT);
    tf.setDocument(new NumberDocument(true));
  }

  @Override
  public Object getValue()
  {
    String s = super.getValue().toString();
    try
    {
      return Float.valueOf(s);
    }
    catch (Exception ex)
    {
      return oldValue;
    }
  }

  @Override
  public void setValue(Object value)
  {
    oldValue = value;
    if (value != null)
    {
      super.setValue(value.toString());
    }
    else
    {
      super.setValue(null);
    }
  }

}
