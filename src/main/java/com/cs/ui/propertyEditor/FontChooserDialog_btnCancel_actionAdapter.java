/*
 * Forwards the Cancel button's action events to btnCancel_actionPerformed, which clears the
 * changed flag and closes the dialog.
 */
package com.cs.ui.propertyEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FontChooserDialog_btnCancel_actionAdapter implements ActionListener {
	FontChooserDialog adaptee;

	FontChooserDialog_btnCancel_actionAdapter(FontChooserDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.btnCancel_actionPerformed(e);
	}
}
