/*
 * Presents a boolean property as a check box and keeps the box and the stored value in step in
 * both directions. Ticking the box stores TRUE, and unticking stores FALSE unless the value is the
 * undetermined marker. setValue updates the box's label and tick, and getValue reads the tick back
 * except while the value is undetermined.
 */
package com.cs.ui.propertyEditor;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class SwingBooleanEditor extends SwingEditorSupport
{
  private JCheckBox checkbox = new JCheckBox();

  public SwingBooleanEditor()
  {
    // Register an item listener.
    checkbox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent evt)
      {
        if (evt.getStateChange() == ItemEvent.SELECTED)
        {
          setValue(Boolean.TRUE);
        }
        else if (getValue() != UNDETERMINED_PROPERTY_STATE)
        {
          // Reached only when the value is not the undetermined marker, so the setSelected(false)
          // that setValue does for that marker leaves the marker in place.
          setValue(Boolean.FALSE);
        }
      }
    });
  }

  @Override
  public Component getCustomEditor()
  {
    return checkbox;
  }

  @Override
  public Object getValue()
  {
    // While undetermined, the stored marker wins over the unticked box.
    if (super.getValue() == UNDETERMINED_PROPERTY_STATE)
    {
      return super.getValue();
    }
    return new Boolean(checkbox.isSelected());
  }

  @Override
  public void setValue(Object value)
  {
    super.setValue(value);
    if (value != null)
    {
      try
      {
        if (value == UNDETERMINED_PROPERTY_STATE)
        {
          checkbox.setSelected(false);
          checkbox.setText("Undetermined");
        }
        else
        {
          // The label shows the value's own text, such as "true"; a non-Boolean value fails the
          // cast below and is only printed by the catch.
          checkbox.setText(value.toString());
          // check if check value is different
          if (checkbox.isSelected() != ((Boolean) value).booleanValue())
          {
            checkbox.setSelected((Boolean) value);
          }
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }
}
