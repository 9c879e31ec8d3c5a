/*
 * Edit column format wrapping an EditFormat that drives value formatting, renderer adjustment and
 * equality. Each setEditFormat call rebuilds the editor and renderer so they use the new edit
 * format. load reads the edit format from a token stream, and toString writes "EDIT," plus its
 * text.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.editFormat.PlainEditFormat;

import java.util.StringTokenizer;

import javax.swing.JComponent;

public class EditTableColumnFormat extends TableColumnFormat {
	EditFormat editFormat = null;

	public EditTableColumnFormat() {
		super();
		setEditFormat(new PlainEditFormat());
	}

	public void adjustCellRenderer(JComponent c) {
		editFormat.adjustCellRenderer(c);
	}

	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (! (o instanceof EditTableColumnFormat))
			return false;
		EditTableColumnFormat ecf = (EditTableColumnFormat) o;
		return editFormat.equals(ecf.editFormat);
	}

	public Object formatCellValue(Object value)
	{
		return editFormat.formatCellValue(value);

	}
	public EditFormat getEditFormat() {
		return editFormat;
	}
	public String getTableColumnFormatName()
	{
		return "EDIT";
	}

	public void load(StringTokenizer st)
	{
		EditFormat f=EditFormat.getEditFormatFromString(st);
		setEditFormat(f);
	}
	public void setEditFormat(EditFormat editFormat) {
		this.editFormat = editFormat;
		// The editor copies the edit format into its field when it is constructed, so it must be
		// rebuilt here or it would keep the old format.
		editor = new EditTableCellEditor(this);
		renderer = new EditTableCellRenderer(this);
	}

	public String toString()
	{
		return "EDIT," + editFormat.toString();
	}
}
