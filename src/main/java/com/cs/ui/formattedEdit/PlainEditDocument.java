/*
 * Filters plain text typed or pasted into a field. insertString first trims the string to fit the
 * optional length limit. It then rejects the whole string if any character breaks the letter or
 * letter-or-digit constraint, uppercases it when asked, and inserts it. Each insertion or removal
 * that reaches the underlying document ends with fireChanged, so listeners get one change event
 * per completed edit.
 */
package com.cs.ui.formattedEdit;

import com.cs.ui.formattedEdit.editFormat.ConstraintItem;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class PlainEditDocument extends BaseDocument {
    /**
     * -1 means no length limit.
     */
    int limit = -1;
    ConstraintItem constraint = ConstraintItem.NONE;
    boolean uppercase;

    public PlainEditDocument() {
    }

    public void insertString(int offs, String str, AttributeSet a) throws
        BadLocationException {
        if (str == null)
            return;
        if (limit != -1 && getLength() + str.length() > limit) {
            Toolkit.getDefaultToolkit().beep();
            // For example, with limit 5 and 3 characters present, inserting "abcd" keeps only
            // "ab"; Math.max keeps the cut at zero if the text is already over the limit.
            str = str.substring(0, Math.max(0, limit - getLength()));
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // ALPHABETIC demands letters, ALPHANUMERIC letters or digits; any other constraint
            // lets every character through.
            if (constraint.equals(ConstraintItem.ALPHABETIC) ? !Character.isLetter(c) :
                constraint.equals(ConstraintItem.ALPHANUMERIC) && !Character.isLetterOrDigit(c)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
        }
        // A string trimmed to nothing inserts nothing and fires no change event.
        if (str.length() == 0)
            return;
        if (uppercase)
            str = str.toUpperCase();
        super.insertString(offs, str, a);
        fireChanged();
    }

    public void remove(int offs, int len) throws BadLocationException {
        super.remove(offs, len);
        fireChanged();
    }

    public void setConstraint(ConstraintItem constraint) {
        this.constraint = constraint;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }
}
