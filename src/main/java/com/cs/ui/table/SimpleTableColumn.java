/*
 * A Swing table column that also holds a column format, a read-only flag and header text. The
 * format's editor and renderer reach the column only through setCellEditorAndRenderer, so call it
 * after setFormat.
 */
package com.cs.ui.table;

import com.cs.ui.table.tableColumnFormat.TableColumnFormat;

import javax.swing.table.TableColumn;

public class SimpleTableColumn extends TableColumn
{
	boolean bReadOnly;
	TableColumnFormat tcf=null;
	String headerText;

	public SimpleTableColumn()
	{
		super();
		setFormat(TableColumnFormat.DEFAULT_TABLE_COLUMN_FORMAT);
	}

	public TableColumnFormat getFormat()
	{
		return tcf;
	}

	public String getHeaderText()
	{
		return headerText;
	}
	public int getWidth()
	{
		return width;
	}
	public boolean isReadOnly()
	{
		return bReadOnly;
	}
	public void setCellEditorAndRenderer()
	{
		setCellEditor(tcf.getCellEditor());
		setCellRenderer(tcf.getCellRenderer());
	}
	public void setFormat(TableColumnFormat tcf)
	{
		this.tcf=tcf;
	}
	public void setHeaderText(String headerText)
	{
		this.headerText=headerText;
		// Also sets the Swing header value, which is what the table header displays.
		super.setHeaderValue(headerText);
	}
	public void setReadOnly(boolean bReadOnly)
	{
		this.bReadOnly=bReadOnly;
	}

}
