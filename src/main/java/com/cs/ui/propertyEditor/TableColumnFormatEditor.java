/*
 * Shows a table column format property as read-only text with a "..." button beside it. The button
 * opens a TableColumnFormatDialog seeded with the current value and owned by the window holding
 * the panel. The dialog's result is stored only when it was confirmed and reported a change.
 */
package com.cs.ui.propertyEditor;

import com.cs.ui.NoFocusButton;
import com.cs.ui.table.tableColumnFormat.TableColumnFormat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TableColumnFormatEditor extends SwingEditorSupport
    implements ActionListener
{
  JPanel panel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JTextField edit = new JTextField();
  JButton btn = new NoFocusButton();

  public TableColumnFormatEditor()
  {
    super();
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    showDialog();
  }

  @Override
  public Component getCustomEditor()
  {
    return panel;
  }

  private void jbInit() throws Exception
  {
    panel.setLayout(borderLayout1);
    btn.setPreferredSize(new Dimension(21, 21));
    btn.setMargin(new Insets(1, 1, 1, 1));
    btn.setText("...");
    btn.addActionListener(this);
    edit.setEditable(false);
    panel.add(edit, BorderLayout.CENTER);
    panel.add(btn, BorderLayout.EAST);
  }

  @Override
  public void setValue(Object value)
  {
    super.setValue(value);
    edit.setText("");
    // The undetermined marker shows as an empty field, the same as null.
    if (value == UNDETERMINED_PROPERTY_STATE)
    {
      edit.setText("");
    }
    else if (value != null)
    {
      edit.setText(value.toString());
    }
    else
    {
      edit.setText("");
    }
  }

  public void showDialog()
  {
    Object o = getValue();
    TableColumnFormat tcf = null;
    // A value that is not a TableColumnFormat, such as the undetermined marker or null, opens the
    // dialog with no preset format.
    if (o instanceof TableColumnFormat)
    {
      tcf = (TableColumnFormat) o;
    }

    TableColumnFormatDialog dlg = TableColumnFormatDialog.newTableColumnFormatDialog(
     SwingUtilities.windowForComponent(panel), tcf);

    dlg.setLocationRelativeTo(edit);

    // The dialog is modal, so show returns only after it closes and the checks below see the
    // user's final choice.
    dlg.show();

    if (dlg.isOK())
    {
      if (dlg.isChanged())
      {
        // A null result from a cleared selection is stored as well, since the dialog reports it as
        // a change.
        setValue(dlg.getTableColumnFormat());
      }
    }
  }
}
