/*
 * Text model that filters single-character inserts to digits, an optional single decimal point,
 * and a minus sign that toggles the sign at the start of the text; longer strings are inserted
 * without checks.
 */
package com.cs.ui.propertyEditor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class NumberDocument extends PlainDocument {
	boolean decimals;

	public NumberDocument() {
	}

	/** with <code>decimals</code> one decimal point is taken too */
	public NumberDocument(boolean decimals) {
		this.decimals = decimals;
	}

	public void insertString(int offs, String str, AttributeSet atts)
			throws BadLocationException {
		if (str == null) {
			return;
		}
		if (str.length() == 1) {
			// check the minus sign
			if ((str.charAt(0) != '-') && (!Character.isDigit(str.charAt(0)))
					&& !(decimals && str.charAt(0) == '.' && getText(0, getLength()).indexOf('.') == -1)) {
				return;
			} else if (str.charAt(0) == '-') {
				String text = super.getText(0, Math.min(getLength(), 1));
				if (text.length() > 0 && text.charAt(0) == '-') {
					// remove the '-' sign
					super.remove(0, 1);
					return;
				}
				str = "-";
				offs = 0;
			}
		}
		super.insertString(offs, str, atts);
	}
}
