package com.cs.ui.lookup;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Every field starts as "" so the getters never return null for an unset field.
 */
public class LookupDataSource {
    private String fileName = "";
    private String xPath = "";
    private String columnName = "";
    private String keyFieldName = "";

    /**
     * Reads "file,xPath,column,keyField". Only the first four tokens are used and any extra ones
     * are ignored.
     */
    public static LookupDataSource getLookupDataSourceFromString(String s) throws IllegalArgumentException {
        StringTokenizer st = new StringTokenizer(s, ",");
        return getLookupDataSourceFromString(st);
    }

    /**
     * StringTokenizer skips empty fields, so "a,,b,c,d" yields a, b, c, d. With fewer than four
     * tokens this returns null rather than throwing. Tokens after the fourth stay in the tokenizer
     * for the caller.
     */
    public static LookupDataSource getLookupDataSourceFromString(StringTokenizer st) throws IllegalArgumentException {
        LookupDataSource lds = null;
        try {
            String fileName = st.nextToken();
            String xPath = st.nextToken();
            String columnName = st.nextToken();
            String keyFieldName = st.nextToken();
            lds = new LookupDataSource();
            lds.setFileName(fileName);
            lds.setXPath(xPath);
            lds.setColumnName(columnName);
            lds.setKeyFieldName(keyFieldName);
        } catch (NoSuchElementException e) {
        }
        return lds;
    }

    public boolean equals(Object o) {
        if (!(o instanceof LookupDataSource))
            return false;
        LookupDataSource lds = (LookupDataSource) o;
        if (!getFileName().equals(lds.getFileName()))
            return false;
        if (!getXPath().equals(lds.getXPath()))
            return false;
        if (!getColumnName().equals(lds.getColumnName()))
            return false;
        if (!getKeyFieldName().equals(lds.getKeyFieldName()))
            return false;
        return true;
    }

    /**
     * Gives the comma form that the parser reads, as long as no field is empty or contains a
     * comma.
     */
    public String toString() {
        return getFileName() + "," + getXPath() + "," + getColumnName() + "," +
                getKeyFieldName();
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setXPath(String xPath) {
        this.xPath = xPath;
    }

    public String getXPath() {
        return xPath;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setKeyFieldName(String keyFieldName) {
        this.keyFieldName = keyFieldName;
    }

    public String getKeyFieldName() {
        return keyFieldName;
    }

    /**
     * True only when all four fields are "".
     */
    public boolean isEmpty() {
        if (fileName.equals("") &&
            xPath.equals("") &&
            columnName.equals("") &&
            keyFieldName.equals("")
            )
            return true;

        return false;
    }
}
