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

    public static final Object[] avaliableEditFormatNames = new Object[] {
        FORMAT_PLAIN, FORMAT_MONEY, FORMAT_NUMBER, FORMAT_MASKED};

    static Class plainEditFormatClass;
    static Class moneyEditFormatClass;
    static Class numberEditFormatClass;
    static Class maskEditFormatClass;

    static Class plainEditFormatPanelClass;
    static Class moneyEditFormatPanelClass;
    static Class numberEditFormatPanelClass;
    static Class maskEditFormatPanelClass;

    public EditFormat() {
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    public void adjustCellRenderer(JComponent c) {
    }

    public Object formatCellValue(Object value) {
        return value;
    }

    public static Object[] getAvaliableEditFormatNames() {
        return avaliableEditFormatNames;
    }

    public static Class getCustomizerClass(String name) {
        if (name.equals(FORMAT_PLAIN)) {
            return plainEditFormatPanelClass == null ?
                (plainEditFormatPanelClass =
                 loadClass("com.cs.ui.formattedEdit.editFormat.PlainEditFormatPanel")) :
                plainEditFormatPanelClass;
        }
        else if (name.equals(FORMAT_MONEY)) {
            return moneyEditFormatPanelClass == null ?
                (moneyEditFormatPanelClass =
                 loadClass(
                     "com.cs.ui.formattedEdit.editFormat.MoneyEditFormatPanel")) :
                moneyEditFormatPanelClass;
        }
        else if (name.equals(FORMAT_NUMBER)) {
            return numberEditFormatPanelClass == null ?
                (numberEditFormatPanelClass =
                 loadClass(
                     "com.cs.ui.formattedEdit.editFormat.NumberEditFormatPanel")) :
                numberEditFormatPanelClass;
        }
        else if (name.equals(FORMAT_MASKED)) {
            return maskEditFormatPanelClass == null ?
                (maskEditFormatPanelClass =
                 loadClass(
                     "com.cs.ui.formattedEdit.editFormat.MaskEditFormatPanel")) :
                maskEditFormatPanelClass;
        }
        else {
            return null;
        }
    }

    public static Class getEditFormatClass(String name) throws
        IllegalArgumentException {
        if (name.equals(FORMAT_PLAIN)) {
            return plainEditFormatClass == null ?
                (plainEditFormatClass = loadClass(
                    "com.cs.ui.formattedEdit.editFormat.PlainEditFormat")) :
                plainEditFormatClass;
        }
        else if (name.equals(FORMAT_MONEY)) {
            return moneyEditFormatClass == null ?
                (moneyEditFormatClass = loadClass(
                    "com.cs.ui.formattedEdit.editFormat.MoneyEditFormat")) :
                moneyEditFormatClass;
        }
        else if (name.equals(FORMAT_NUMBER)) {
            return numberEditFormatClass == null ?
                (numberEditFormatClass = loadClass(
                    "com.cs.ui.formattedEdit.editFormat.NumberEditFormat")) :
                numberEditFormatClass;
        }
        else if (name.equals(FORMAT_MASKED)) {
            return maskEditFormatClass == null ?
                (maskEditFormatClass = loadClass(
                    "com.cs.ui.formattedEdit.editFormat.MaskEditFormat")) :
                maskEditFormatClass;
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
            ef = (EditFormat) fclass.newInstance();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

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
