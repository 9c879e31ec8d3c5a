/*
 * Edits a property whose allowed values are listed in the descriptor, showing them by name in a
 * combo box and storing the chosen Integer. init must run before setValue or getCustomEditor,
 * since it creates the combo box. The editor listens to its own combo box, and each selection
 * change it makes itself detaches that listener first so it does not echo back as a user choice.
 */
package com.cs.ui.propertyEditor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyDescriptor;

import javax.swing.JComboBox;

public class SwingEnumEditor extends SwingEditorSupport implements ActionListener
{
  JComboBox combobox;

  public void actionPerformed(ActionEvent evt)
  {
    EnumeratedItem item = (EnumeratedItem) combobox.getSelectedItem();
    // Re-selecting the entry whose value is already stored stores nothing.
    if (item != null && !getValue().equals(item.getValue()))
    {
      setValue(item.getValue());
    }
  }

  @Override
  public Component getCustomEditor()
  {
    return combobox;
  }

  @Override
  public void init(PropertyDescriptor descriptor)
  {
    Object [] value = (Object []) descriptor.getValue("enumerationValues");
    if (value != null)
    {
      if (combobox == null)
      {
        combobox = new JComboBox();
      }
      else
      {
        // Clearing old entries with the listener detached keeps removeAllItems from triggering
        // actionPerformed.
        combobox.removeActionListener(this);
        combobox.removeAllItems();
      }
      // entries come in triples: name, value, initialization string
      for (int i = 0; i < value.length; i = i + 3)
      {
        // Only the name at i and the Integer at i+1 are used, so a six-element array yields two
        // items.
        combobox.addItem(new EnumeratedItem((Integer) value[i+1], (String)value[i])
        );
      }
      combobox.addActionListener(this);
    }
  }

  @Override
  public void setValue(Object value)
  {
    super.setValue(value);
    EnumeratedItem item;
    int i;
    if (value == SwingEditorSupport.UNDETERMINED_PROPERTY_STATE)
    {
      combobox.removeActionListener(this);
      // Index -1 leaves no entry selected while undetermined.
      combobox.setSelectedIndex( -1);
      combobox.addActionListener(this);
      return;
    }
    // guard against setting the same value twice
    item = (EnumeratedItem) combobox.getSelectedItem();
    // A null value, or one already selected, leaves the combo box alone; a value matching no entry
    // keeps the previous selection showing.
    if (value != null && (item == null || !value.equals(item.getValue())))
    {
      for (i = 0; i < combobox.getItemCount(); i++)
      {
        item = (EnumeratedItem) combobox.getItemAt(i);
        if (item.getValue().equals(value))
        {
          combobox.removeActionListener(this);
          combobox.setSelectedItem(item);
          combobox.addActionListener(this);
          return;
        }
      }
    }
  }

  /**
   * Pairs a display name with its Integer, and toString gives the combo box its text.
   */
  private class EnumeratedItem
  {
    private String name;
    private Integer value;

    public EnumeratedItem(Integer value, String name)
    {
      this.value = value;
      this.name = name;
    }

    public Integer getValue()
    {
      return value;
    }

    public String toString()
    {
      return name;
    }
  }
}
