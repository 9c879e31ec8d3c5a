/*
 * Base for format customizer panels; here getTableColumnFormat returns null and init does nothing.
 */
package com.cs.ui.table.tableColumnFormat;

import javax.swing.JPanel;

public class TableColumnFormatPanel
    extends JPanel {
  public TableColumnFormatPanel() {
  }

  public TableColumnFormat getTableColumnFormat() {
    return null;
  }

  public void init(TableColumnFormat cf) {
  }
}
