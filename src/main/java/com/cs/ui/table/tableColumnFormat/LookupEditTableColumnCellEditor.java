/*
 * Edits a lookup-edit column cell through one LookupEditPanel per editor. The constructor sets up
 * the panel's FormattedEdit from the owning format's editFormat and lds.
 * getTableCellEditorComponent loads the cell value and remembers the table, focusLost ends
 * editing, and getCellEditorValue returns the panel's selection. The format must hold its lds
 * before it builds this editor, because lds is read only here.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupEditPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicBorders;

public class LookupEditTableColumnCellEditor
    extends BaseTableCellEditor
    implements FocusListener {

  LookupEditTableColumnFormat lecf;
  LookupEditPanel lep = new LookupEditPanel();
  /**
   * Static, so every editor shares one Insets and these borders; the MarginBorder inside
   * blackBorder takes its insets from the edit field's margin, which the constructor sets to this
   * value.
   */
  static Insets margin = new Insets(1, 2, 1, 2);
  static Border normalBorder = new BasicBorders.MarginBorder();
  static Border blackBorder = BorderFactory.createCompoundBorder(BorderFactory.
      createLineBorder(Color.black), new BasicBorders.MarginBorder());
  JTable table;

  public LookupEditTableColumnCellEditor(LookupEditTableColumnFormat lecf) {
    super(lecf);
    this.lecf = lecf;
    lep.setBorder(null);
    FormattedEdit fe = lep.getEditor();
    fe.setFormat(lecf.editFormat);
    fe.setBorder(null);
    // 安裝 lds
    if (lecf.lds != null) {
      lep.setLookupDataSource(lecf.lds);
    }
    fe.setBorder(blackBorder);
    fe.setMargin(margin);
    lep.addFocusListener(this);
    lep.getEditor().setEditable(false);
    clickCountToStart = 1;
  }

  public void focusGained(FocusEvent e) {
  }

  public void focusLost(FocusEvent e) {
    // 若是正在顯示 LookupDlg, 則此 focusLost 並非是真正失去 focus
    if (lep.isLookupDlgShowing()) {
      return;
    }
    // Editing is stopped only while the table still reports editing, so focus moving after editing
    // has already ended does nothing.
    if (table.isEditing()) {
      fireEditingStopped();
    }
  }

  /**
   * getCellEditorValue
   *
   * @return Object
   */
  public Object getCellEditorValue() {
    // Returns the panel's selection, not the field text; a cell opened with a non-LookupData value
    // starts with a null selection.
    return lep.getSelected();
  }

  /**
   * getEditor
   *
   * @return JComponent
   */
  public JComponent getEditor() {
    return lep;
  }

  /**
   * getTableCellEditorComponent
   *
   * @param table JTable
   * @param value Object
   * @param isSelected boolean
   * @param row int
   * @param column int
   * @return Component
   */
  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row,
                                               int column) {
    this.table = table;
    String text = "";
    LookupData ld = null;
    lep.getEditor().setCaretPosition(0);

    // A LookupData value becomes the selection; anything else clears the selection and is shown as
    // text, e.g. Integer 42 shows "42" and null shows an empty field.
    if (value instanceof LookupData) {
      ld = (LookupData) value;
      lep.setSelected(ld);
    }
    else {
      // 將 value 看作 String value, 並設定Text
      if (value != null) {
        text = value.toString();
      }
      lep.setSelected(null);
      lep.getEditor().setText(text);
    }
    return lep;
  }

}
