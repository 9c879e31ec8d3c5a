/*
 * Modal dialog for choosing a table column format type from a combo box and editing it in that
 * type's customizer panel. Selecting a name swaps the matching panel into the centre of panel1,
 * creating it by reflection on first use and caching it by name. On OK the panel's format is
 * compared with the one passed in; if they differ, the new one is kept and isChanged reports true.
 * getTableColumnFormat always reads whichever panel is currently shown.
 */
package com.cs.ui.propertyEditor;

import com.cs.ui.BaseDialog;
import com.cs.ui.table.tableColumnFormat.TableColumnFormat;
import com.cs.ui.table.tableColumnFormat.TableColumnFormatPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class TableColumnFormatDialog extends BaseDialog implements ActionListener
{
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  JComboBox cmbColumnFormat = new JComboBox();
  JPanel panel1 = new JPanel();

  /**
   * Set only by onOK, and only when the chosen format differs from the starting one.
   */
  boolean bChanged = false;
  TableColumnFormat cf = null;

  /**
   * Panel shown in panel1's centre, or null when nothing is selected or creation failed.
   */
  TableColumnFormatPanel currPanel = null;
  HashMap formatPanels = new HashMap();

  public TableColumnFormatDialog(JDialog dlg, TableColumnFormat cf)
  {
    super(dlg, "Choose Table Column Format", true /* modal */);
    cinit(cf);
  }

  public TableColumnFormatDialog(Frame frame, TableColumnFormat cf)
  {
    super(frame, "Choose Table Column Format", true /* modal */);
    cinit(cf);
  }

  public void actionPerformed(ActionEvent ae)
  {
    Object selection = cmbColumnFormat.getSelectedItem();
    if (currPanel != null)
    {
      // The old panel is removed first, so a null selection or a failed creation leaves the centre
      // empty.
      panel1.remove(currPanel);
    }

    if (selection == null)
    {
      currPanel = null;
      return;
    }

    String formatName = selection.toString();
    TableColumnFormatPanel pnl = getTableColumnFormatPanelInstance(formatName);
    currPanel = pnl;
    if (pnl != null)
    {
      panel1.add(pnl, BorderLayout.CENTER);
      panel1.validate();
      panel1.repaint();
    }
  }

  void cinit(TableColumnFormat cf)
  {
    try
    {
      this.cf = cf;
      // jbInit registers this dialog as the combo's listener before init selects an item, so that
      // selection builds the panel.
      jbInit();
      init();
      setSize(280, 250);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  void fillFormatTypesCombo()
  {
    Object [] formatTypes = TableColumnFormat.getAvaliableTableColumnFormatNames();
    if (formatTypes == null)
    {
      return;
    }

    for (int i = 0; i < formatTypes.length; i++)
    {
      cmbColumnFormat.addItem(formatTypes[i]);
    }
  }

  public TableColumnFormat getTableColumnFormat()
  {
    if (currPanel == null)
    {
      return null;
    }
    return currPanel.getTableColumnFormat();
  }

  TableColumnFormatPanel getTableColumnFormatPanelInstance(String formatName)
  {
    // panels are created once per format name and cached
    if (formatPanels.containsKey(formatName))
    {
      return (TableColumnFormatPanel) formatPanels.get(formatName);
    }
    TableColumnFormatPanel pnl = null;

    Class c = TableColumnFormat.getCustomizerClass(formatName);
    try
    {
      // The customizer class needs an accessible no-argument constructor; on failure nothing is
      // cached, so the next selection of that name tries again.
      pnl = (TableColumnFormatPanel) c.newInstance();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return null;
    }
    formatPanels.put(formatName, pnl);

    return pnl;
  }

  void init()
  {
    fillFormatTypesCombo();
    if (cf == null)
    {
      cmbColumnFormat.setSelectedItem(null);
      return;
    }
    // Selecting the name fires actionPerformed, which sets currPanel; that panel is then loaded
    // with the given format.
    cmbColumnFormat.setSelectedItem(cf.getTableColumnFormatName());
    // currPanel stays null when the name is not among the combo items or its panel could not be
    // built.
    if (currPanel != null)
      currPanel.init(cf);
  }

  boolean isChanged()
  {
    return bChanged;
  }

  void jbInit() throws Exception
  {
    panel1.setLayout(borderLayout1);
    getContentPane().add(panel1, BorderLayout.CENTER);
    panel1.add(jPanel1, BorderLayout.NORTH);
    jPanel1.add(cmbColumnFormat, null);
    cmbColumnFormat.addActionListener(this);
  }

  /**
   * Chooses the constructor by owner type; an owner that is neither a Frame nor a JDialog,
   * including null, gives null.
   */
  public static TableColumnFormatDialog newTableColumnFormatDialog(
      Window w,
      TableColumnFormat cf)
  {
    TableColumnFormatDialog dlg = null;
    if (w instanceof Frame)
    {
      dlg = new TableColumnFormatDialog((Frame) w, cf);
    }
    else if (w instanceof JDialog)
    {
      dlg = new TableColumnFormatDialog((JDialog) w, cf);
    }
    return dlg;

  }

  public boolean onOK()
  {
    TableColumnFormat pcf = currPanel == null ? null : currPanel.getTableColumnFormat();

    // Starting from null and picking a format records a change; starting from a format and ending
    // with no panel makes pcf null, so null is recorded as the change.
    if ((cf == null && pcf != null) || (cf != null && !cf.equals(pcf)))
    {
      cf = pcf;
      bChanged = true;
    }

    // Returns true whether or not anything changed.
    return true;
  }
}
