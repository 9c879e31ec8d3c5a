/*
 * Combo column format defined by an optional lookup data source. load reads the source from a
 * token stream, and toString writes it back as "COMBO" plus a comma and the source's text. It
 * builds no editor in its constructor, so setCellEditorAndRenderer must run before getLookupList,
 * which reads the list from the editor's combo box.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupDataSource;
import com.cs.ui.lookup.LookupList;

import java.util.StringTokenizer;

public class ComboTableColumnFormat extends TableColumnFormat
{
	LookupDataSource lds;

	public ComboTableColumnFormat()
	{
		super();
	}

	public boolean equals(Object o)
	{
		if (! (o instanceof ComboTableColumnFormat))
			return false;
		ComboTableColumnFormat ctcf = (ComboTableColumnFormat) o;
		if (lds == null)
		{
			if (ctcf.lds != null)
				return false;
			else
				return true;
		}
		else
		{
			if (ctcf.lds == null)
				return false;
			else
				return lds.equals(ctcf.lds);
		}
	}

	public Object formatCellValue(Object value)
	{
		// Lookup rows are reduced to the value in the source's named column, but only once the
		// editor's list exists; other values pass through unchanged.
		if ( (value instanceof LookupData) && (getLookupList() != null))
		{
			value = ( (LookupData) value).get(lds.getColumnName());
		}
		return value;

	}

	public LookupDataSource getLookupDataSource()
	{
		return lds;
	}

	public LookupList getLookupList()
	{
		return ( (ComboTableCellEditor) editor).getLookupList();
	}

	public String getTableColumnFormatName()
	{
		return "COMBO";
	}

	public void load(StringTokenizer st)
	{
		lds = LookupDataSource.getLookupDataSourceFromString(st);
	}

	public void setCellEditorAndRenderer()
	{
		editor = new ComboTableCellEditor(this);
		renderer = new ComboTableCellRenderer(this);
	}

	public void setLookupDataSource(LookupDataSource lds)
	{
		this.lds = lds;
	}

	public String toString()
	{
		return "COMBO" + (lds == null ? "" : ("," + lds.toString()));
	}

}
