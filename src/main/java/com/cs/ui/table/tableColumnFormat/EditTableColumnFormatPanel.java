/*
 * Settings panel for edit formats that wraps a format panel. init fills that panel from an
 * existing format, or clears it for null. getTableColumnFormat returns a new format holding the
 * panel's current edit format.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.editFormat.FormatPanel;

import java.awt.BorderLayout;

public class EditTableColumnFormatPanel extends TableColumnFormatPanel {
	FormatPanel pnlEditFormat = new FormatPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	public EditTableColumnFormatPanel() {
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	 public TableColumnFormat getTableColumnFormat()
	{
		EditTableColumnFormat cf=new EditTableColumnFormat();
		cf.setEditFormat(pnlEditFormat.getEditFormat());
		return cf;
	}
	public void init(TableColumnFormat cf)
	{
		// A format of another type throws ClassCastException here, while null passes the cast.
		EditTableColumnFormat ecf=(EditTableColumnFormat)cf;
		if (ecf==null)
		{
			pnlEditFormat.init(null);
			return;
		}
		pnlEditFormat.init(ecf.editFormat);
	}
	void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.add(pnlEditFormat, BorderLayout.CENTER);
	}
}
