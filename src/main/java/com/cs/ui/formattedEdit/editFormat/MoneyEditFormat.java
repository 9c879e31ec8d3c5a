/*
 * Edit format for right-aligned money amounts, with a precision that defaults to 15 and a scale.
 * It is written as "MONEY,precision,scale" and load reads it back in that order. installFormat
 * puts a NumberDocument limited by these values into the FormattedEdit. getText passes the shown
 * text through NumberDocument.remove_format, so callers get the value without its display
 * formatting.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.NumberDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class MoneyEditFormat extends EditFormat {
    int precision=15;
    int scale;

    public MoneyEditFormat() {
    }
    /**
     * The renderer must be a JLabel, or the cast throws ClassCastException.
     */
    public void adjustCellRenderer(JComponent c){
         ( (JLabel) c).setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public boolean equals(Object o){
        if(!(o instanceof MoneyEditFormat)) return false;
        MoneyEditFormat mef=(MoneyEditFormat)o;
        return precision==mef.precision && scale==mef.scale;
    }
    public Object formatCellValue(Object value){
         if(value==null) return "";
         String t = value.toString();
         return NumberDocument.format(t);
    }

    public String getEditFormatName(){
        return EditFormat.FORMAT_MONEY;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }

    public String getText(FormattedEdit fe) {
        String text = super.getText(fe);
        return NumberDocument.remove_format(text, true);
    }

    public void installFormat(FormattedEdit fe) {
        fe.setDocument(new NumberDocument(precision,scale,true));
        fe.addKeyListener(fe);
        fe.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public boolean isFilled(FormattedEdit fe){
        String text=getText(fe);
        int maxLen=precision;
        // With precision 10 and scale 2, "1234567890" is filled at length 10; once a point is
        // present, the text needs length 10+2+1=13.
        if(text.indexOf('.')!=-1) maxLen+=scale+1;
        return(text.length()==maxLen);
    }

    public void load(StringTokenizer st) {
        // Both tokens must parse as integers, or NumberFormatException propagates to the caller.
        precision = Integer.parseInt(st.nextToken());
        scale = Integer.parseInt(st.nextToken());
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
    public void setText(FormattedEdit fe, String text) {
        super.setText(fe, text);
    }

    public String toString(){
        return (EditFormat.FORMAT_MONEY+","+Integer.toString(precision)+","+
                Integer.toString(scale));
    }

}
