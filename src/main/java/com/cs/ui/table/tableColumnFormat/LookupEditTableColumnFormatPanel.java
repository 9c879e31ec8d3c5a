/*
 * Customizer for a lookup-edit column, with one bottom tab for the edit format and one for the
 * data source. init copies an existing format's editFormat and lds into the two sub-panels, or
 * resets both with null. getTableColumnFormat builds a new format from the current sub-panel
 * values; it has no editor or renderer until setCellEditorAndRenderer is called.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.editFormat.FormatPanel;
import com.cs.ui.lookup.LookUpDataSourcePanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class LookupEditTableColumnFormatPanel
    extends TableColumnFormatPanel {
  BorderLayout borderLayout1 = new BorderLayout();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  JPanel tabDataSource = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  LookUpDataSourcePanel pnlDataSource = new LookUpDataSourcePanel();
  FormatPanel pnlEditFormat = new FormatPanel();
  JPanel tabEditFormat = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();

  public LookupEditTableColumnFormatPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public TableColumnFormat getTableColumnFormat() {
    LookupEditTableColumnFormat ldf = new LookupEditTableColumnFormat();
    ldf.lds = pnlDataSource.getLookupDataSource();
    // Written straight to the field, replacing the PlainEditFormat the constructor set.
    ldf.editFormat = pnlEditFormat.getEditFormat();
    return ldf;
  }

  public void init(TableColumnFormat cf) {
    // cf must be null or a LookupEditTableColumnFormat; any other subclass makes this cast throw
    // ClassCastException.
    LookupEditTableColumnFormat lecf = (LookupEditTableColumnFormat) cf;
    if (lecf == null) {
      pnlDataSource.init(null);
      pnlEditFormat.init(null);
      return;
    }
    pnlDataSource.init(lecf.lds);
    pnlEditFormat.init(lecf.editFormat);
  }

  void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    tabEditFormat.setLayout(borderLayout2);
    tabDataSource.setLayout(borderLayout3);
    this.add(jTabbedPane1, BorderLayout.CENTER);
    jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
    jTabbedPane1.add(tabEditFormat, "Edit Format");
    jTabbedPane1.add(tabDataSource, "Data Source");
    tabDataSource.add(pnlDataSource, BorderLayout.CENTER);
    tabEditFormat.add(pnlEditFormat, BorderLayout.CENTER);
  }
}
