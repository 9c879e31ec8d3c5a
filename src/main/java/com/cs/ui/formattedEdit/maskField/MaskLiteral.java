/*
 * Rule that accepts exactly one character by direct comparison; its template char is stored
 * separately, and MaskData sets it to the character itself or to a macro's template char.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskLiteral implements MaskElement {
    protected char templateChar;
    protected char chr;
  
    public MaskLiteral(char chr) {
      this.chr = chr;
    }
  
    public char getTemplateChar() {
      return templateChar;
    }

    public boolean match(char chr) {
      return this.chr == chr;  
    }
    
    public void setTemplateChar(char chr) {
      templateChar = chr;
    }
  
    public String toString() {
      return "literal('"+chr+"')";
    }
}
