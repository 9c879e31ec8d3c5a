/*
 * Edits a property as free text in a JTextField and commits the typed text when the user presses
 * Enter or the field loses focus. A commit calls setValue with getValue, so the stored value is
 * refreshed from whatever the field holds.
 */
package com.cs.ui.propertyEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class SwingStringEditor extends SwingEditorSupport
{
  protected JTextField tf = new JTextField();

  public SwingStringEditor()
  {
    tf.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        actioned();
      }
    });
    tf.addFocusListener(new SwingStringEditorFocusListener(this));
  }

  void actioned()
  {
    setValue(getValue());
  }

  @Override
  public Component getCustomEditor()
  {
    return tf;
  }

  @Override
  public Object getValue()
  {
    Object value = super.getValue();
    // The marker is returned only while the field still shows "<Undetermined>"; once the user
    // edits it, the typed text is returned.
    if (value != null && value.equals(UNDETERMINED_PROPERTY_STATE)
        && tf.getText().equals("<Undetermined>"))
    {
      return value;
    }
    else
    {
      return tf.getText();
    }
  }

  @Override
  public void setValue(Object value)
  {
    if (value != null && value.equals(UNDETERMINED_PROPERTY_STATE))
    {
      tf.setText("<Undetermined>");
    }
    else if (value != null)
    {
      tf.setText(value.toString());
    }
    else
    {
      tf.setText(null);
    }
    // The field is updated before the stored value is replaced.
    super.setValue(value);
  }
}
