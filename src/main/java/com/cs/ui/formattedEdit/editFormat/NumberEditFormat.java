/*
 * Edit format for whole numbers, with a maximum length that defaults to 15 and an alignment that
 * defaults to left. It is written as "NUMBER,alignment,maxLen" and load reads it back in that
 * order. Any fractional part is cut off both when a cell value is shown and when text is set.
 * installFormat puts a NumberDocument limited by maxLen into the FormattedEdit and applies the
 * alignment.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.NumberDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class NumberEditFormat extends EditFormat {
    AlignmentItem alignment=AlignmentItem.LEFT;
    int maxLen=15;

    public NumberEditFormat() {
    }

    /**
     * Applies the stored alignment to the renderer, which must be a JLabel for the cast to
     * succeed.
     */
    public void adjustCellRenderer(JComponent c){
         ( (JLabel) c).setHorizontalAlignment(alignment.getAlignment());
    }

   public boolean equals(Object o){
        if(!(o instanceof NumberEditFormat)) return false;
        NumberEditFormat nef=(NumberEditFormat)o;
        return maxLen==nef.maxLen && alignment.equals(nef.alignment);
    }
    public Object formatCellValue(Object value){
         if(value==null) return "";
         String t=value.toString();
         // Truncates rather than rounds, so "12.9" shows as "12" and ".5" shows as "".
         if(t.indexOf('.')!=-1){
             t=t.substring(0,t.indexOf('.'));
         }
         return t;
    }

    public AlignmentItem getAlignment() {
        return alignment;
    }

   public String getEditFormatName(){
        return EditFormat.FORMAT_NUMBER;
    }

    public int getMaxLen() {
        return maxLen;
    }

    public void installFormat(FormattedEdit fe){
       fe.setDocument(new NumberDocument(maxLen,false));
       fe.setHorizontalAlignment(alignment.getAlignment());
    }

    public boolean isFilled(FormattedEdit fe){
        String text=getText(fe);
        // Filled only at exactly maxLen characters, for example 15 digits with the default.
        return(text.length()==maxLen);
    }

    public void load(StringTokenizer st) {
        String sAlignment = st.nextToken();
        // The token must match an AlignmentItem name exactly, such as "right", the same text that
        // toString writes.
        alignment = AlignmentItem.getAlignmentItemFromString(sAlignment);
        maxLen = Integer.parseInt(st.nextToken());
    }

    public void setAlignment(AlignmentItem alignment) {
        this.alignment = alignment;
    }

    public void setMaxLen(int maxLen) {
        this.maxLen = maxLen;
    }

    public void setText(FormattedEdit fe, String text) {
        if(text.indexOf('.')!=-1){
            text=text.substring(0,text.indexOf('.'));
        }
        super.setText(fe, text);
    }

    public String toString(){
        return (EditFormat.FORMAT_NUMBER+","+alignment.toString()+","+
                Integer.toString(maxLen));
    }
}
