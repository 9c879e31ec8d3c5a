package com.cs.ui.table;

import java.util.ArrayList;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Row store for SimpleTable. Each row is an ArrayList of cell values. Column count, names and
 * read-only flags come from the owning table, so setTable must run before those are queried.
 */
public class SimpleTableModel extends AbstractTableModel {
      ArrayList rowData = new ArrayList();
      SimpleTable t;
      public SimpleTableModel() {

      }
      public void addRow() {
	insertRow(getRowCount(), 1);
      }
      public void addRow(int count) {
	insertRow(getRowCount(), count);
      }
      public void clear() {
	if (!rowData.isEmpty())
	{
		rowData.clear();
		// JTable treats a first row of HEADER_ROW as a structure change, so views rebuild fully.
		// An already empty model fires nothing.
		fireTableChanged(new TableModelEvent(this, TableModelEvent.HEADER_ROW, TableModelEvent.HEADER_ROW, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	}
      }
      public void deleteRow(int i) {
	// Out-of-range indices are ignored, and no event fires.
	if (i>=0 && i<rowData.size())
	{
		rowData.remove(i);
                fireTableChanged(new TableModelEvent(this, i, i, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
	};

      };

      // This table model always returns Strings for columns
      public Class getColumnClass(int columnIndex) {
            return String.class;
      }
      // The column count is taken from the owning table
      public int getColumnCount() {
	return t.getColumnCount();
      }
      // Column names are the header values of the table's columns
      public String getColumnName(int column) {
            return t.getCol(column).getHeaderValue().toString();
      }
      // Return the number of rows of data we have
      public int getRowCount() {
            return rowData.size();
      }
      // Return the data element specified from rowData ArrayList
      public Object getValueAt(int row, int column) {
            ArrayList rowd = (ArrayList)rowData.get(row);
            return rowd.get(column);
      }
      public void insertRow(int index, int count) {
	ArrayList rowd;
	// -1 means no table is attached yet. Rows made then start with no cells at all.
	int ncols=-1;
	if (t!=null)
	{
		ncols=t.getColumnCount();
	};
	// An index equal to the size appends. Any other out-of-range index does nothing.
	if (index>=0 && index<=rowData.size())
	{
		rowData.ensureCapacity(rowData.size()+count);
		for (int j=0; j<count; j++)
		{
			// new rows are filled with empty strings when the column count is known
			if (ncols!=-1)
			{
				rowd=new ArrayList(ncols);
				for (int i=0; i<ncols; i++)
					rowd.add("");
			}
			else
				rowd=new ArrayList();
			rowData.add(index+j, rowd);
		};
		// Example: index 3 and count 2 report rows 3 to 4 as inserted.
		fireTableChanged(new TableModelEvent(this, index, index+count-1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
	}
      }
      public void insertRow(int i) {
	insertRow(i, 1);
      };



      // A cell is editable unless its column is read-only
      public boolean isCellEditable(int row, int column) {
            return !t.getCol(column).isReadOnly();
      }
      void setTable(SimpleTable t)
      {
	this.t=t;
      }
      public void setValueAt(Object value, int row, int column) {
            ArrayList rowd = (ArrayList)rowData.get(row);
            Object oldValue = rowd.get(column);
            // Storing an equal value, or null over null, is skipped, so no update event fires.
            if (oldValue==null && value==null)
            	return;
            if (value!=null && (oldValue!=null && oldValue.equals(value)))
            	return;
            rowd.set(column, value);
            fireTableCellUpdated(row, column);
      }
}
