/*
 * Forwards the OK button's action events to btnOK_actionPerformed, which records a differing font
 * and closes the dialog.
 */
package com.cs.ui.propertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontChooserDialog_btnOK_actionAdapter implements ActionListener {
	FontChooserDialog adaptee;

	FontChooserDialog_btnOK_actionAdapter(FontChooserDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnOK_actionPerformed(e);
	}
}
