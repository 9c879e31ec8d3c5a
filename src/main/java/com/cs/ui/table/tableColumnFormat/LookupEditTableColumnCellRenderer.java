/*
 * Renders lookup-edit cells; all behaviour comes from BaseTableCellRenderer given this format.
 */
package com.cs.ui.table.tableColumnFormat;

public class LookupEditTableColumnCellRenderer
    extends BaseTableCellRenderer {

  public LookupEditTableColumnCellRenderer(LookupEditTableColumnFormat
                                           lecf) {
    super(lecf);
  }
}
