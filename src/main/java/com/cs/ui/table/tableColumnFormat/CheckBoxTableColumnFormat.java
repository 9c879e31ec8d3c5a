/*
 * Checkbox column format that builds its own editor and renderer and has no settings, so any two
 * instances compare equal.
 */
package com.cs.ui.table.tableColumnFormat;

public class CheckBoxTableColumnFormat extends TableColumnFormat
{
	public CheckBoxTableColumnFormat()
	{
		super();
		editor = new CheckBoxTableCellEditor(this);
		renderer = new CheckBoxTableCellRenderer(this);
	}

	public boolean equals(Object o)
	{
		if (! (o instanceof CheckBoxTableColumnFormat))
			return false;
		return true;
	}

	public String getTableColumnFormatName()
	{
		return "CHECKBOX";
	}

	public String toString()
	{
		return "CHECKBOX";
	}

}
