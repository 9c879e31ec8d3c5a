/*
 * Rule that accepts the characters contained in a set string, or, when negated, every character
 * not in it.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskSet implements MaskElement {
    protected boolean negate;
    protected String set;
    protected char templateChar;
   
    public MaskSet(boolean negate, String set) {
      this.negate = negate;
      this.set = set;    
    }
  
  
    public char getTemplateChar() {
      return templateChar;
    }
    
    public boolean match(char chr) {
      // Membership is a plain indexOf over the string, so each listed character counts literally;
      // e.g. set "abc" matches 'b', and when negated it matches 'x' but not 'b'.
      boolean member = set.indexOf(chr) > -1;
      if (negate)
        return !member;
      else
        return member;
    }
    
    public void setTemplateChar(char chr) {
      templateChar = chr;
    }
  
    public String toString() {
      return (negate?"not(":"set(")+set+")";
    }
}
