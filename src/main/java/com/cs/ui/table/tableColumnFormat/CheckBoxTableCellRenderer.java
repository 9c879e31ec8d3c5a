/*
 * Draws checkbox columns by reusing one JCheckBox for every cell, checked when the value's text is
 * "1". Colours and borders are chosen from the selection and focus state.
 */
package com.cs.ui.table.tableColumnFormat;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class CheckBoxTableCellRenderer extends BaseTableCellRenderer
{
	JCheckBox chb = new JCheckBox();

	public CheckBoxTableCellRenderer(CheckBoxTableColumnFormat cbtcf)
	{
		super(cbtcf);
		chb.setBorderPaintedFlat(true);
		chb.setBorderPainted(true);
		chb.setBackground(Color.white);
		chb.setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		String text = "";
		if (value != null)
			text = value.toString();
		chb.setSelected(text.equals("1"));
		// Because the same checkbox serves all cells, colours and border are set again on each
		// call; leaving one out would carry the previous cell's look over.
		if (isSelected)
		{
			chb.setForeground(table.getSelectionForeground());
			chb.setBackground(table.getSelectionBackground());
		}
		else
		{
			chb.setForeground((unselectedForeground != null) ? unselectedForeground : table.getForeground());
			chb.setBackground((unselectedBackground != null) ? unselectedBackground : table.getBackground());
		}
		chb.setFont(table.getFont());
		if (hasFocus)
		{
			chb.setBorder(focusBorder);
			// Focused editable cells take the look-and-feel focus colours, overriding the
			// selection colours set above.
			if (table.isCellEditable(row, column))
			{
				chb.setForeground(UIManager.getColor("Table.focusCellForeground"));
				chb.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		}
		else
		{
			chb.setBorder(noFocusBorder);
		}

		return chb;
	}

}
