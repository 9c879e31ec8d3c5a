/*
 * Contract for a mask position rule: match tests one character, and the template char is what that
 * position shows in the source template.
 */
package com.cs.ui.formattedEdit.maskField;

public interface MaskElement {
    public char getTemplateChar();
    public boolean match(char chr);
    public void setTemplateChar(char chr);
    public String toString();
}
