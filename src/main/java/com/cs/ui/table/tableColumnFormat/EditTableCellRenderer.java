/*
 * Edit columns render with the base renderer unchanged, bound to their format.
 */
package com.cs.ui.table.tableColumnFormat;

public class EditTableCellRenderer extends BaseTableCellRenderer
{

        public EditTableCellRenderer(EditTableColumnFormat etcf)
	{
		super(etcf);
	}
}
