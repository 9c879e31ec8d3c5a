package com.cs.ui.formattedEdit;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Document for numbers: at most <code>precision</code> integer digits and,
 * when <code>scale</code> is not 0, one decimal point followed by at most
 * <code>scale</code> decimals. With <code>grouping</code> the integer part is
 * shown grouped by thousands.
 */
public class NumberDocument extends BaseDocument {
    /**
     * Most integer digits allowed.
     */
    int precision;
    /**
     * Most decimals; 0 makes any decimal point invalid.
     */
    int scale;
    boolean grouping;

    /** digits only, at most maxLen of them */
    public NumberDocument(int maxLen, boolean grouping) {
        this(maxLen, 0, grouping);
    }

    public NumberDocument(int precision, int scale, boolean grouping) {
        this.precision = precision;
        this.scale = scale;
        this.grouping = grouping;
    }

    /** plain number text to its display, the integer part grouped by thousands */
    public static String format(String number) {
        // Example: "1234567.5" has 7 integer digits, commas go in at 4 then 1, giving
        // "1,234,567.5".
        int point = number.indexOf('.');
        int intLen = point == -1 ? number.length() : point;
        StringBuffer sb = new StringBuffer(number);
        int sign = number.startsWith("-") ? 1 : 0;
        // Inserting right to left keeps lower indexes valid; i > sign keeps a comma off the front
        // and off a leading minus, so "-123456.5" gives "-123,456.5".
        for (int i = intLen - 3; i > sign; i -= 3)
            sb.insert(i, ',');
        return sb.toString();
    }

    /** display text to the plain number text */
    public static String remove_format(String text, boolean grouping) {
        // Without grouping any comma stays, and isValidNumber then rejects it.
        return grouping ? text.replace(",", "") : text;
    }

    public void insertString(int offs, String str, AttributeSet a) throws
        BadLocationException {
        if (str == null)
            return;
        String text = getText(0, getLength());
        // The whole text as it would be after the insert is checked, not just str.
        setNumber(text.substring(0, offs) + str + text.substring(offs), offs, a);
    }

    public void remove(int offs, int len) throws BadLocationException {
        String text = getText(0, getLength());
        // deleting a lone group separator deletes the digit before it
        if (grouping && len == 1 && offs > 0 && text.charAt(offs) == ',') {
            offs--;
            len++;
        }
        setNumber(text.substring(0, offs) + text.substring(offs + len), offs, null);
    }

    /**
     * The empty text is valid; a minus sign or a second point fails the digit check.
     */
    boolean isValidNumber(String number) {
        int point = number.indexOf('.');
        String intPart = point == -1 ? number : number.substring(0, point);
        String decimals = point == -1 ? "" : number.substring(point + 1);
        if (intPart.length() > precision || decimals.length() > scale ||
            (point != -1 && scale == 0))
            return false;
        String digits = intPart + decimals;
        for (int i = 0; i < digits.length(); i++)
            if (!Character.isDigit(digits.charAt(i)))
                return false;
        return true;
    }

    /**
     * Shows the edited text if it is a valid number; only the part that differs
     * from the old text, from pos on, is replaced so that the caret stays put.
     */
    void setNumber(String text, int pos, AttributeSet a) throws BadLocationException {
        String number = remove_format(text, grouping);
        // An invalid result beeps and leaves the text unchanged.
        if (!isValidNumber(number)) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        String display = grouping ? format(number) : number;
        String old = getText(0, getLength());
        int start = 0;
        // start stops at pos so the change lands at the edit point. Typing 9 at 1 into "1,234"
        // gives "19,234"; start is 1 and end 4, so only "9" is inserted and the caret ends at 2.
        while (start < pos && start < old.length() && start < display.length() &&
               old.charAt(start) == display.charAt(start))
            start++;
        int end = 0;
        // end never reaches into the part before start in either text.
        while (end < old.length() - start && end < display.length() - start &&
               old.charAt(old.length() - 1 - end) == display.charAt(display.length() - 1 - end))
            end++;
        super.remove(start, old.length() - end - start);
        super.insertString(start, display.substring(start, display.length() - end), a);
        // One change event after the remove and the insert.
        fireChanged();
    }
}
