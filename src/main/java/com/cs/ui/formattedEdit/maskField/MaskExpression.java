/*
 * Wraps another MaskElement and delegates match to it while keeping its own template char, so the
 * wrapper can show a different placeholder from the one its inner element holds.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskExpression implements MaskElement {

    protected MaskElement element;
    protected char templateChar;

    public MaskExpression(MaskElement element) {
        this.element = element;
    }

    public char getTemplateChar() {
        return templateChar;
    }

    public boolean match(char chr) {
        return element.match(chr);
    }

    public void setTemplateChar(char chr) {
        templateChar = chr;
    }

    public String toString() {
        return "expression("+element.toString()+")";
    }
}
