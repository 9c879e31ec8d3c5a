/*
 * Base class for column formats and the table of the four format names. Each name maps to a format
 * class and a customizer panel class. getTableColumnFormatFromString reads the leading name token,
 * instantiates its class through the no-argument constructor and hands the remaining tokens to
 * load. Subclasses fill editor and renderer in setCellEditorAndRenderer; the base methods return
 * the value unchanged, null, "NONE" or "".
 */
package com.cs.ui.table.tableColumnFormat;

import com.cs.ui.lookup.LookupList;

import java.util.StringTokenizer;

import javax.swing.JComponent;

/**
 * 本類別扮演 BaseCellEditor, BaseCellRenderer 的 Factory 角色
 * 子類別需要扮演的角色如下:
 * 1. 必定要定義一個 String name, 用來代表當前類別
 * 2. 實做 formatCellValue() 方法, 將 value 轉化成可顯示的值
 * 3. 實做 setCellEditorAndRenderer() 方法, 將 editor, renderer 初始化
 * 4. 實作 adjustCellRenderer() 方法, 將 JComponent 外觀調整
 * 5. implement equals(), getTableColumnFormatName(), load(), toString()
 */

public class TableColumnFormat {
  public final static String FORMAT_EDIT = "EDIT";
  public final static String FORMAT_LOOKUPEDIT = "LOOKUPEDIT";
  public final static String FORMAT_COMBO = "COMBO";
  public final static String FORMAT_CHECKBOX = "CHECKBOX";

  // 提供一個預設的 TableColumnFormat
  public final static EditTableColumnFormat DEFAULT_TABLE_COLUMN_FORMAT = new
      EditTableColumnFormat();

  // 所有支援的格式類別
  public final static Object[] avaliableTableColumnFormatNames = new Object[] {
      FORMAT_EDIT,
      FORMAT_LOOKUPEDIT,
      FORMAT_COMBO,
      FORMAT_CHECKBOX
  };

  /**
   * Both stay null until a subclass's setCellEditorAndRenderer assigns them.
   */
  BaseTableCellEditor editor;
  BaseTableCellRenderer renderer;

  public void adjustCellRenderer(JComponent c) {}

  /**
   * formatCellValue
   *
   * @param value Object
   * @return Object
   */
  public Object formatCellValue(Object value) {
    return value;
  }

  /**
   * Returns the shared array itself, so every caller sees the same four names.
   */
  public static Object[] getAvaliableTableColumnFormatNames() {
    return avaliableTableColumnFormatNames;
  }

  public BaseTableCellEditor getCellEditor() {
    return editor;
  }

  public BaseTableCellRenderer getCellRenderer() {
    return renderer;
  }

  /**
   * Matching is exact and case-sensitive: "edit" gives null, and a null name throws
   * NullPointerException.
   */
  public static Class getCustomizerClass(String formatName) {
    if (formatName.equals(FORMAT_EDIT)) {
      return EditTableColumnFormatPanel.class;
    }
    else if (formatName.equals(FORMAT_LOOKUPEDIT)) {
      return LookupEditTableColumnFormatPanel.class;
    }
    else if (formatName.equals(FORMAT_COMBO)) {
      return ComboTableColumnFormatPanel.class;
    }
    else if (formatName.equals(FORMAT_CHECKBOX)) {
      return CheckBoxTableColumnFormatPanel.class;
    }
    else {
      return null;
    }
  }

  public LookupList getLookupList() {
    return null;
  }

  public static Class getTableColumnFormatClass(String formatName) throws
      IllegalArgumentException {
    if (formatName.equals(FORMAT_EDIT)) {
      return EditTableColumnFormat.class;
    }
    else if (formatName.equals(FORMAT_LOOKUPEDIT)) {
      return LookupEditTableColumnFormat.class;
    }
    else if (formatName.equals(FORMAT_COMBO)) {
      return ComboTableColumnFormat.class;
    }
    else if (formatName.equals(FORMAT_CHECKBOX)) {
      return CheckBoxTableColumnFormat.class;
    }
    else {
      return null;
    }
  }

  public static TableColumnFormat getTableColumnFormatFromString(String s) throws
      IllegalArgumentException {
    TableColumnFormat cf = null;

    StringTokenizer st = new StringTokenizer(s, ",");
    // With "," as the only delimiter, "LOOKUPEDIT,..." gives the type "LOOKUPEDIT"; an empty
    // string has no token and raises IllegalArgumentException.
    String formatType = st.hasMoreTokens() ? st.nextToken() : null;
    if (formatType == null) {
      throw new IllegalArgumentException("TableColumnFormat format is illegal");
    }
    Class formatClass = TableColumnFormat.getTableColumnFormatClass(formatType);
    // An unknown name such as "FOO" is rejected here with the name in the message.
    if (formatClass == null) {
      throw new IllegalArgumentException(
          "TableColumnFormat format is illegal: " + formatType);
    }
    try {
      cf = (TableColumnFormat) formatClass.newInstance();
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
    // The result has no editor or renderer yet; setCellEditorAndRenderer is left to the caller.
    cf.load(st);
    return cf;
  }

  /**
   * getTableColumnFormatName
   * 每個 TableColumnFormat 的子類別均有一個 Name (類別識別名), 由本方法取得
   * @return String, TableColumnFormat Name.
   */
  public String getTableColumnFormatName() {
    return "NONE";
  }

  /**
   * load
   *
   * @param st StringTokenizer
   */
  public void load(StringTokenizer st) {
  }

  /**
   * setCellEditorAndRenderer
   * 將本類別所應該的 BaseTableCellEditor 實體, BaseTableCellRenderer 實體設定進來
   */
  public void setCellEditorAndRenderer() {
  }

  public void setLookupDialogTitle(String t) {
  }

  /**
   * toString
   *
   * @return String
   */
  public String toString() {
    return "";
  }

}
