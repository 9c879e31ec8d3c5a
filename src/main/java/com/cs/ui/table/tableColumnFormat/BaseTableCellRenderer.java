/*
 * Renders a table cell in two steps. The value first goes through the column format's
 * formatCellValue, and the default renderer sets up the label with the resulting text. The format
 * then adjusts the renderer for the cell, for example its alignment.
 */
package com.cs.ui.table.tableColumnFormat;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a cell's value as its column format formats and aligns it.
 */
public class BaseTableCellRenderer extends DefaultTableCellRenderer
{
	TableColumnFormat tcf;
	Color unselectedForeground;
	Color unselectedBackground;
	/**
	 * Both borders are read from the current look and feel once, when the renderer is created.
	 */
	Border focusBorder = UIManager.getBorder("Table.focusCellHighlightBorder");
	Border noFocusBorder = UIManager.getBorder("Table.cellNoFocusBorder");

	public BaseTableCellRenderer(TableColumnFormat tcf)
	{
		this.tcf = tcf;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The formatted value, not the raw one, is what the label shows.
		super.getTableCellRendererComponent(table, tcf.formatCellValue(value), isSelected, hasFocus, row, column);
		tcf.adjustCellRenderer(this);
		return this;
	}

	/**
	 * Every explicit call also records the color as the unselected background.
	 */
	public void setBackground(Color c)
	{
		super.setBackground(c);
		unselectedBackground = c;
	}

	public void setForeground(Color c)
	{
		super.setForeground(c);
		unselectedForeground = c;
	}
}
