/*
 * Table header bound to a given column model, otherwise plain JTableHeader behaviour.
 */
package com.cs.ui.table;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public class TableHeader extends JTableHeader
{
        public TableHeader(TableColumnModel tcm)
	{
		super(tcm);
	}
}
