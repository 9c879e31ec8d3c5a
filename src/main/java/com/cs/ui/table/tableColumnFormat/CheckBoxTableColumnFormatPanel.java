/*
 * Settings panel for checkbox formats; it has nothing to edit and always returns one shared format
 * instance.
 */
package com.cs.ui.table.tableColumnFormat;

public class CheckBoxTableColumnFormatPanel extends TableColumnFormatPanel
{
	public static final CheckBoxTableColumnFormat STANDART_CHECKBOX_FORMAT=new CheckBoxTableColumnFormat();
	public TableColumnFormat getTableColumnFormat()
	{
		return STANDART_CHECKBOX_FORMAT;
	}
}
