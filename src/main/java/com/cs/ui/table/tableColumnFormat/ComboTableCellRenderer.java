/*
 * Combo columns render with the base renderer unchanged, bound to their format.
 */
package com.cs.ui.table.tableColumnFormat;

public class ComboTableCellRenderer extends BaseTableCellRenderer
{
	public ComboTableCellRenderer(ComboTableColumnFormat ctcf)
	{
		super(ctcf);
	}

}
