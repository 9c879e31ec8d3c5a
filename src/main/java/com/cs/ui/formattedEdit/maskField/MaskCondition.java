package com.cs.ui.formattedEdit.maskField;

/**
 * Composite expression, implements logical "and" or "or"
 * of two subexpressions. 
 */
public class MaskCondition implements MaskElement {
    /**
     * Values for the constructor's "and" flag.
     */
    public final static boolean AND = true;
    public final static boolean OR = false;
    
    // true for logical "and", false for logical "or"
    protected boolean and;
    // left operand
    protected MaskElement left;
    // right operand 
    protected MaskElement right;
    // template char in source format
    protected char templateChar;
    
    /**
     * Constructor 
     * @param and true for operator logical "and", false for logical "or" 
     * @param left left operand
     * @param right right operand 
     */
    public MaskCondition(boolean and, MaskElement left, MaskElement right) {
        this.and = and;
        this.left = left;
        this.right = right;
    }
    
    /**
     * Returns source char corresponds to this expression.
     */
    public char getTemplateChar() {
        // Holds the default char value until setTemplateChar is called.
        return templateChar;
    }
    
    /**
     * Checks that char matches as specified in constructor.
     * @param chr char value to check
     */
    public boolean match(char chr) {
      // Uses short-circuit evaluation. Under AND, right is skipped when left fails. Under OR,
      // right is skipped when left matches.
      if (and)
        return left.match(chr) && right.match(chr);
      else
        return left.match(chr) || right.match(chr);
    }

    /**
     * Save for future using the char that represents such a pattern
     * in source template.
     */
    public void setTemplateChar(char chr) {
        templateChar = chr;
    }

    public String toString() {
        return "rule("+left.toString()+(and?" and ":" or ")+right.toString()+")";
    }
}
