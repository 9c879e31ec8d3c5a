/*
 * Edits a checkbox column whose cell values are the strings "1" and "0". The box is loaded from
 * the cell value, and every toggle immediately ends editing, so the table reads the new value
 * after one click.
 */
package com.cs.ui.table.tableColumnFormat;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class CheckBoxTableCellEditor extends BaseTableCellEditor implements ItemListener
{
	CheckBoxTableColumnFormat cbtcf;
	JCheckBox chb = new JCheckBox();

	public CheckBoxTableCellEditor(CheckBoxTableColumnFormat cbtcf)
	{
		super(cbtcf);
		this.cbtcf = cbtcf;
		chb.setBackground(Color.white);
		chb.setHorizontalAlignment(SwingConstants.CENTER);
		chb.addItemListener(this);
		clickCountToStart = 1;
	}

	public Object getCellEditorValue()
	{
		if (chb.isSelected())
			return "1";
		return "0";
	}

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		String text = "";
		if (value != null)
			text = value.toString();
		// Anything other than "1", including null and "true", shows as unchecked.
		chb.setSelected(text.equals("1"));
		return chb;
	}

	public void itemStateChanged(ItemEvent e)
	{
		fireEditingStopped();
	}
}
