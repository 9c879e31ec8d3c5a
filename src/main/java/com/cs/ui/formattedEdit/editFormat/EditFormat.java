/*
 * Base class and factory for edit formats, where each subclass sets how a FormattedEdit is set up,
 * read, written and checked, and how a table cell value is shown. A format is stored as
 * comma-separated text whose first token names the type. getEditFormatFromString picks the class
 * from that token, creates it with its no-argument constructor, then hands the remaining tokens to
 * load, which reads them in the order the subclass's toString writes them. The base methods give
 * plain text behaviour for subclasses to override.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;

import java.util.StringTokenizer;

import javax.swing.JComponent;

public class EditFormat {
    public static final PlainEditFormat DEFAULT_EDIT_FORMAT = new PlainEditFormat();
    public static final String FORMAT_PLAIN = "PLAIN";
    public static final String FORMAT_MONEY = "MONEY";
    public static final String FORMAT_NUMBER = "NUMBER";
    public static final String FORMAT_MASKED = "MASKED";

    /**
     * These names are the combo items in FormatPanel and the keys for getCustomizerClass,
     * getEditFormatClass and each subclass's getEditFormatName.
     */
    public static final Object[] avaliableEditFormatNames = new Object[] {
        FORMAT_PLAIN, FORMAT_MONEY, FORMAT_NUMBER, FORMAT_MASKED};

    public EditFormat() {
    }

    public void adjustCellRenderer(JComponent c) {
    }

    public Object formatCellValue(Object value) {
        return value;
    }

    public static Object[] getAvaliableEditFormatNames() {
        return avaliableEditFormatNames;
    }

    /**
     * Maps a format name to the panel class that edits that format's settings; an unknown name
     * gives null.
     */
    public static Class getCustomizerClass(String name) {
        if (name.equals(FORMAT_PLAIN)) {
            return PlainEditFormatPanel.class;
        }
        else if (name.equals(FORMAT_MONEY)) {
            return MoneyEditFormatPanel.class;
        }
        else if (name.equals(FORMAT_NUMBER)) {
            return NumberEditFormatPanel.class;
        }
        else if (name.equals(FORMAT_MASKED)) {
            return MaskEditFormatPanel.class;
        }
        else {
            return null;
        }
    }

    public static Class getEditFormatClass(String name) throws
        IllegalArgumentException {
        if (name.equals(FORMAT_PLAIN)) {
            return PlainEditFormat.class;
        }
        else if (name.equals(FORMAT_MONEY)) {
            return MoneyEditFormat.class;
        }
        else if (name.equals(FORMAT_NUMBER)) {
            return NumberEditFormat.class;
        }
        else if (name.equals(FORMAT_MASKED)) {
            return MaskEditFormat.class;
        }
        else {
            return null;
        }
    }

    public static EditFormat getEditFormatFromString(String s) throws
        IllegalArgumentException {
        StringTokenizer st = new StringTokenizer(s, ",");
        return getEditFormatFromString(st);
    }

    public static EditFormat getEditFormatFromString(StringTokenizer st) throws
        IllegalArgumentException {
        EditFormat ef = null;
        // StringTokenizer skips empty tokens, so both "" and ",,," yield no type and are rejected
        // below.
        String ftype = st.hasMoreTokens() ? st.nextToken() : null;
        if (ftype == null) {
            throw new IllegalArgumentException("EditFormat is illegal");
        }

        Class fclass = getEditFormatClass(ftype);
        if (fclass == null) {
            throw new IllegalArgumentException("EditFormat is illegal: " +
                                               ftype);
        }

        try {
            // If creation fails, the stack trace is printed and null is returned rather than an
            // exception.
            ef = (EditFormat) fclass.newInstance();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        // For "MONEY,10,2", the tokens "10" and "2" are still left here for MoneyEditFormat.load.
        ef.load(st);
        return ef;
    }

    public String getEditFormatName() {
        return "NONE";
    }

    public String getText(FormattedEdit fe) {
        return fe.getTextNormal();
    }

    public void installFormat(FormattedEdit fe) {
    }

    public boolean isEmpty(FormattedEdit fe) {
        // Uses getText, so a subclass that overrides getText also changes what counts as empty.
        return getText(fe).length() == 0;
    }

    public boolean isFilled(FormattedEdit fe) {
        return false;
    }

    public boolean isValid(FormattedEdit fe) {
        return true;
    }

    public void load(StringTokenizer st) {
    }

    public void setText(FormattedEdit fe, String text) {
        fe.setTextNormal(text);
    }
}
