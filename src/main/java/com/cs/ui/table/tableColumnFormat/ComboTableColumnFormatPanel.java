/*
 * Settings panel for combo formats that wraps a lookup data source panel. init loads that panel
 * from an existing format, or clears it for null. getTableColumnFormat builds a new format and
 * attaches the source only when it is not empty.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.lookup.LookUpDataSourcePanel;

import java.awt.BorderLayout;

public class ComboTableColumnFormatPanel extends TableColumnFormatPanel {
	LookUpDataSourcePanel pnlLDS = new LookUpDataSourcePanel();
	BorderLayout borderLayout1 = new BorderLayout();

	public ComboTableColumnFormatPanel() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	 public TableColumnFormat getTableColumnFormat()
	{
		ComboTableColumnFormat ctcf=new ComboTableColumnFormat();
		if (!pnlLDS.getLookupDataSource().isEmpty())
			ctcf.setLookupDataSource(pnlLDS.getLookupDataSource());
		return ctcf;
	}
	public void init(TableColumnFormat cf)
	{
		if (cf==null)
			pnlLDS.init(null);
		else
			pnlLDS.init(((ComboTableColumnFormat)cf).getLookupDataSource());
	}
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.add(pnlLDS, BorderLayout.CENTER);
	}
}
