/*
 * Edits an Integer property either as text in the inherited field or, when the descriptor lists
 * enumeration values, through a nested SwingEnumEditor. init picks the mode, and each value and
 * component call is routed to the matching half. Listeners are registered on both halves so that a
 * change from either reaches them.
 */
package com.cs.ui.propertyEditor;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;

public class SwingIntegerEditor extends SwingStringEditor
{
  private SwingEnumEditor enumEditor = new SwingEnumEditor();
  private boolean isEnumeration = false;

  public SwingIntegerEditor()
  {
    tf.setDocument(new NumberDocument());
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Both editors get the listener because init can switch modes after registration.
    enumEditor.addPropertyChangeListener(l);
    super.addPropertyChangeListener(l);
  }

  @Override
  public Component getCustomEditor()
  {
    if (isEnumeration)
    {
      return enumEditor.getCustomEditor();
    }
    else
    {
      return super.getCustomEditor();
    }
  }

  @Override
  public Object getValue()
  {
    if (isEnumeration)
    {
      return enumEditor.getValue();
    }
    else
    {
      try
      {
        // Text that does not parse, such as an empty field or "12a", falls back to the last value
        // passed to setValue.
        return Integer.valueOf(super.getValue().toString());
      }
      catch (Exception ex)
      {
        return oldValue;
      }
    }
  }

  @Override
  public void init(PropertyDescriptor descriptor)
  {
    Object [] value = (Object []) descriptor.getValue("enumerationValues");
    // An empty enumeration array counts as plain text entry.
    if (value != null && value.length > 0)
    {
      isEnumeration = true;
      enumEditor.init(descriptor);
    }
    else
    {
      isEnumeration = false;
    }
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    enumEditor.removePropertyChangeListener(l);
    super.removePropertyChangeListener(l);
  }

  @Override
  public void setValue(Object value)
  {
    oldValue = value;
    if (isEnumeration)
    {
      enumEditor.setValue(value);
    }
    else
    {
      super.setValue(value);
    }
  }

}
