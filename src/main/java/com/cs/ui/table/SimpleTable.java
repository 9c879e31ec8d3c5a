package com.cs.ui.table;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * A table of string rows whose columns are <code>SimpleTableColumn</code>s,
 * each edited and rendered as its format says.
 */
public class SimpleTable extends JTable
{
	SimpleTableModel model = new SimpleTableModel();

	public SimpleTable()
	{
		// The model field is not yet set while super runs, so it is installed afterwards.
		super(null, new TableColModel());
		model.setTable(this);
		setModel(model);
	}

	/** Gives the column the next model index and installs its format's editor and renderer */
	public void addColumn(TableColumn column)
	{
		SimpleTableColumn col = (SimpleTableColumn) column;
		// The model index is the column count so far, so columns must be added in model order;
		// only SimpleTableColumns pass the cast.
		col.setModelIndex(getColumnCount());
		col.getFormat().setCellEditorAndRenderer();
		col.setCellEditorAndRenderer();
		getColumnModel().addColumn(col);
	}

	protected JTableHeader createDefaultTableHeader()
	{
		return new TableHeader(columnModel);
	}

	/** the column whose model index is i */
	public SimpleTableColumn getCol(int i)
	{
		// i is a model index; the view may have moved the column.
		return (SimpleTableColumn) getColumnModel().getColumn(convertColumnIndexToView(i));
	}
}
