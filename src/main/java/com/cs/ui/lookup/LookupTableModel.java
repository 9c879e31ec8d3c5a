/*
 * Adapts a LookupList to a read-only Swing table model whose rows are the list's LookupData
 * entries, with column count and headers taken from the first entry, so the other entries are read
 * by the same column positions; a null list gives an empty table.
 */
package com.cs.ui.lookup;

import javax.swing.table.DefaultTableModel;

class LookupTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	
	LookupList ll = null;

	public LookupTableModel(LookupList ll) {
		this.ll = ll;
	}

	public String getColumnName(int column) {
		if (ll == null)
			return "";
		LookupData ld = ll.get(0);
		if (ld == null)
			return "";
		return ld.getKey(column);
	}

	public Object getValueAt(int row, int column) {

		if (ll == null)
			return null;

		LookupData ld = ll.get(row);
		if (ld == null)
			return null;

		return ld.get(column).getValue();
	}

	public int getRowCount() {

		if (ll == null)
			return 0;
		return ll.getCount();
	}

	public boolean isCellEditable(int row, int column) {
		return false;
	}

	public int getColumnCount() {

		if (ll == null)
			return 0;

		// Checked before ll.get(0), because on an empty list that call would throw from the
		// underlying ArrayList.
		if (ll.getCount() == 0)
			return 0;

		LookupData ld = ll.get(0);
		return ld.getCount();
	}
};
