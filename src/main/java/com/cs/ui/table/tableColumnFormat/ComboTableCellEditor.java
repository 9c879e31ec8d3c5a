/*
 * Edits a combo column with a single CSComboBox. getTableCellEditorComponent clears the selection,
 * selects the cell value and marks editing. Losing focus while editing ends the edit, so the
 * selected item becomes the cell value. The format's lookup data source, when it has one, is
 * applied once at construction.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.CSComboBox;
import com.cs.ui.lookup.LookupList;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTable;

public class ComboTableCellEditor extends BaseTableCellEditor implements FocusListener, ActionListener
{
	CSComboBox c = new CSComboBox();
	ComboTableColumnFormat ctcf;

	public ComboTableCellEditor(ComboTableColumnFormat ctcf)
	{
		super(ctcf);
		this.ctcf = ctcf;
		c.setBackground(Color.white);
		c.addActionListener(this);
		c.addFocusListener(this);
		if (ctcf.getLookupDataSource() != null)
			c.setLookupDataSource(ctcf.getLookupDataSource());
		clickCountToStart = 1;
	}

	public void actionPerformed(ActionEvent e)
	{
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
		if (isEditing())
			fireEditingStopped();
	}

	public Object getCellEditorValue()
	{
		return c.getSelectedItem();
	}

	public JComponent getEditor()
	{
		return c;
	}

	public LookupList getLookupList()
	{
		return c.getLookupList();
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		// Resets the selection before selecting the cell value, so the previous cell's choice is
		// not carried over.
		c.setSelectedIndex(-1);
		c.setSelectedItem(value);
		setEditing(true);
		return c;
	}

}
