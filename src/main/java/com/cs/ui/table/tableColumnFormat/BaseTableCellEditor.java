/*
 * Common base for the column-format cell editors. It keeps the owning format and starts editing on
 * a mouse event only once the click count reaches a threshold. It also tracks an editing flag that
 * subclasses set and that removing a listener clears.
 */
package com.cs.ui.table.tableColumnFormat;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public abstract class BaseTableCellEditor extends AbstractCellEditor implements TableCellEditor
{
	int clickCountToStart = 2;
	TableColumnFormat tcf;
	boolean bEditing = false;

	public BaseTableCellEditor(TableColumnFormat tcf)
	{
		this.tcf = tcf;
	}
	public abstract Object getCellEditorValue();

	public JComponent getEditor()
	{
		return null;
	}

	public abstract Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column);

	public boolean isCellEditable(EventObject anEvent)
	{
		if (anEvent instanceof MouseEvent)
		{
			// With the default threshold of 2, a single click returns false; non-mouse events such
			// as key presses always start editing.
			return ( ( MouseEvent ) anEvent ).getClickCount() >= clickCountToStart;
		}
		return true;
	}

	public boolean isEditing()
	{
		return bEditing;
	}
	public void removeCellEditorListener(CellEditorListener l)
	{
		super.removeCellEditorListener(l);
		bEditing = false;
	}

	public void setEditing(boolean b)
	{
		bEditing = b;
	}

}
