/*
 * Holds a mask string and parses it into MaskData, using a macro table shared by every instance.
 * installFormat puts a MaskDocument built from that data into the FormattedEdit. setMask, called
 * directly or through load, must run before formatCellValue or installFormat, since both use the
 * parsed data. getText, isEmpty, isFilled and isValid cast the edit's document to MaskDocument, so
 * the edit needs a document installed here.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.maskField.MaskData;
import com.cs.ui.formattedEdit.maskField.MaskDocument;
import com.cs.ui.formattedEdit.maskField.MaskMacros;

import java.util.StringTokenizer;

import javax.swing.SwingConstants;

public class MaskEditFormat extends EditFormat {
    static MaskMacros macros = new MaskMacros();
       static{
           macros.addMacro('9',"[0-9]",'#');
           macros.addMacro('A',"[a-zA-Z]",'_');
       }

    String mask = "";

    MaskData md;

    public MaskEditFormat() {
    }
    public boolean equals(Object o){
        if(o==this) return true;
        if(!(o instanceof MaskEditFormat)) return false;
        MaskEditFormat mef=(MaskEditFormat)o;
        return mask.equals(mef.mask);
    }

    public Object formatCellValue(Object value){
        if(value==null) return "";
       return md.format(value.toString());
    }
     public String getEditFormatName(){
        return EditFormat.FORMAT_MASKED;
    }

    public String getMask() {
        return mask;
    }

    public String getText(FormattedEdit fe){
        MaskDocument doc=(MaskDocument)fe.getDocument();
        return doc.getData();
    }

    public void installFormat(FormattedEdit fe){
        fe.setHorizontalAlignment(SwingConstants.LEFT);
        MaskDocument doc=new MaskDocument(md);
        doc.addDocumentListener(fe);
        fe.addFocusListener(fe);
        fe.addKeyListener(fe);
        fe.setDocument(doc);
        // Clears the text through the new MaskDocument once the listeners and document are in
        // place.
        fe.setText("");
    }

     public boolean isEmpty(FormattedEdit fe){
        MaskDocument doc=(MaskDocument)fe.getDocument();
        return doc.isEmpty();
    }

   public boolean isFilled(FormattedEdit fe){
        // isFilled and isValid give the same answer: true once the document's data is not empty.
        return(getText(fe).length()!=0);
    }

   public boolean isValid(FormattedEdit fe){
        return(getText(fe).length()!=0);
    }

    public void load(StringTokenizer st) {
        setMask(st.nextToken());
    }

    public void setMask(String mask) {
        this.mask = mask;
        md=MaskData.parseMask(macros,mask);
    }
    public String toString(){
        return (EditFormat.FORMAT_MASKED+","+mask);
    }

}
