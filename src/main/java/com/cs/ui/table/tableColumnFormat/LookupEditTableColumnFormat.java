/*
 * Describes a lookup-edit column: an EditFormat plus an optional LookupDataSource, the editor and
 * renderer built from them, display text for cell values, and a comma-separated text form.
 * formatCellValue, getLookupList and setLookupDialogTitle reach into the editor's LookupEditPanel,
 * so setCellEditorAndRenderer must run before them. The editor reads lds only when it is built, so
 * lds should be set first.
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.editFormat.PlainEditFormat;
import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupDataSource;
import com.cs.ui.lookup.LookupList;

import java.util.StringTokenizer;

import javax.swing.JComponent;

public class LookupEditTableColumnFormat
    extends TableColumnFormat {
  EditFormat editFormat = null;
  LookupDataSource lds = null;

  public LookupEditTableColumnFormat() {
    setEditFormat(new PlainEditFormat());
  }

  /**
   * adjustCellRenderer
   * 透過 EditFormat 將 JComponent 外觀調整
   * @param c JComponent
   */
  public void adjustCellRenderer(JComponent c) {
    editFormat.adjustCellRenderer(c);
  }

  /**
   * equals
   *
   * @param o Object
   * @return boolean
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two formats are equal when their edit formats are equal and their lds are either both null
    // or equal; one null lds against a non-null one is unequal.
    if (! (o instanceof LookupEditTableColumnFormat)) {
      return false;
    }
    LookupEditTableColumnFormat ldf = (LookupEditTableColumnFormat) o;
    if (!editFormat.equals(ldf.editFormat)) {
      return false;
    }
    // 兩個 format EditFormat 相等
    // 看 lds 是否相等
    if (lds == null && ldf.lds == null) {
      return true;
    }
    else if (lds != null && ldf.lds != null) {
      return lds.equals(ldf.lds);
    }
    else {
      return false;
    }
  }

  /**
   * formatCellValue
   *
   * @param value Object
   * @return Object
   */
  public Object formatCellValue(Object value) {
    String strValue = "";
    LookupData ld = null;

    // 將 value 看作是 LookupData, 若是正確,則該 ld 即爲 value
    if (value instanceof LookupData) {
      ld = (LookupData) value;
    }
    // 將 ld 轉成 editField 值, 便可得到顯示值了
    if (ld != null && getLookupList() != null) {
      // 透過 lep.getLookupDisplayFieldName() 取得被顯示的儲存於 ld 的資料值
      String displayFieldName = ( (LookupEditTableColumnCellEditor) editor).
          lep.getLookupDisplayFieldName();
      if (displayFieldName != null) {
        strValue = ld.get(displayFieldName);
      }
    }
    return editFormat.formatCellValue(strValue);
  }

  public EditFormat getEditFormat() {
    return editFormat;
  }

  public LookupDataSource getLookupDataSource() {
    return lds;
  }

  public LookupList getLookupList() {
    return ( (LookupEditTableColumnCellEditor) editor).lep.getLookupList();
  }

  /**
   * getTableColumnFormatName
   *
   * @return String
   */
  public String getTableColumnFormatName() {
    return TableColumnFormat.FORMAT_LOOKUPEDIT;
  }

  /**
   * load
   *
   * @param st StringTokenizer
   */
  public void load(StringTokenizer st) {
    EditFormat ef;
    LookupDataSource lds;
    // The tokenizer arrives just after the type token, so the EditFormat's tokens come first and
    // the data source's follow, matching the order toString writes.
    ef = EditFormat.getEditFormatFromString(st);
    lds = LookupDataSource.getLookupDataSourceFromString(st);
    this.lds = lds;
    setEditFormat(ef);
  }

  public void setCellEditorAndRenderer() {
    // Each call builds a new editor, which picks up the current editFormat and lds.
    editor = new LookupEditTableColumnCellEditor(this);
    renderer = new LookupEditTableColumnCellRenderer(this);
  }

  public void setEditFormat(EditFormat editFormat) {
    this.editFormat = editFormat;
  }

  public void setLookupDialogTitle(String t) {
    ( (LookupEditTableColumnCellEditor) editor).lep.setLookupDialogTitle(t);
  }

  /**
   * toString
   *
   * @return String
   */
  public String toString() {
    // The leading format name is the token getTableColumnFormatFromString consumes before calling
    // load.
    return FORMAT_LOOKUPEDIT + "," +
        editFormat.toString() + "," +
        (lds == null ? ",,," : lds.toString());
  }
}
