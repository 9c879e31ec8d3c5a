/*
 * Text editor for edit columns, built on one FormattedEdit that uses the format's edit format,
 * draws a black line border and ends editing when it loses focus. The value is always the raw
 * text. The table from the latest getTableCellEditorComponent call is kept for the focus check.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.FormattedEdit;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicBorders;

public class EditTableCellEditor extends BaseTableCellEditor implements FocusListener {
	static Border blackBorder = BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), new BasicBorders.MarginBorder());
	static Border normalBorder = new BasicBorders.MarginBorder();
	static Insets margin = new Insets(0, 2, 0, 2);
	EditTableColumnFormat etcf;
	FormattedEdit fe = new FormattedEdit();
	JTable table;

	public EditTableCellEditor(EditTableColumnFormat etcf) {
		super(etcf);
		this.etcf = etcf;
		fe.setFormat(etcf.editFormat);
		fe.setBorder(blackBorder);
		fe.setMargin(margin);
		fe.addFocusListener(this);
	}
	public void focusGained(FocusEvent e){
	}
	public void focusLost(FocusEvent e) {
		// Ends the edit only while the last table seen is still editing, so a focus loss after the
		// edit has already finished fires nothing.
		if (table.isEditing())
			fireEditingStopped();
	}
	public Object getCellEditorValue() {
		return fe.getText();
	}
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		String text = "";
		this.table = table;
		if (value!=null)
			text = value.toString();
		fe.setCaretPosition(0);
		fe.setText(text);
		return fe;
	}
}
