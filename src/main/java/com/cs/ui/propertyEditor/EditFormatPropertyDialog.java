/*
 * Modal dialog wrapping a FormatPanel that edits an EditFormat; the factory picks the constructor
 * that matches the owner window's type. onOK compares the panel's result with the starting format
 * and raises the changed flag only when they differ, and callers read that flag through isChanged.
 */
package com.cs.ui.propertyEditor;

import com.cs.ui.BaseDialog;
import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.editFormat.FormatPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class EditFormatPropertyDialog extends BaseDialog {

	BorderLayout borderLayout1;

	JPanel panel1 = new JPanel();

	FormatPanel pnlEditFormat;

	boolean bChanged;

	EditFormat ef = null;

	public EditFormatPropertyDialog(Frame frame, EditFormat ef) {
		super(frame, "Choose Edit Format", true);
		borderLayout1 = new BorderLayout();
		bChanged = false;
		cinit(ef);
	}

	public EditFormatPropertyDialog(JDialog dlg, EditFormat ef) {
		super(dlg, "Choose Edit Format", true);
		borderLayout1 = new BorderLayout();
		bChanged = false;
		cinit(ef);
	}

	void cinit(EditFormat ef) {
		try {
			this.ef = ef;
			// The panel must exist before jbInit, which places it in the content pane.
			pnlEditFormat = new FormatPanel(this.ef);
			jbInit();
			setSize(250, 250);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public EditFormat getEditFormat() {
		// Reads the panel's current format, not the stored field, so it reflects edits even when
		// onOK saw no change.
		return pnlEditFormat.getEditFormat();
	}

	public boolean isChanged() {
		return bChanged;
	}

	void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		getContentPane().add(panel1);
		panel1.add(pnlEditFormat, BorderLayout.CENTER);
	}

	public static EditFormatPropertyDialog newEditFormatPropertyDialog(
			Window w, EditFormat ef) {
		EditFormatPropertyDialog dlg = null;
		// Any other window, including null, yields null.
		if (w instanceof Frame)
			dlg = new EditFormatPropertyDialog((Frame) w, ef);
		else if (w instanceof JDialog) {
			dlg = new EditFormatPropertyDialog((JDialog) w, ef);
		}
		return dlg;
	}

	public boolean onOK() {
		EditFormat pEf = pnlEditFormat.getEditFormat();

		// Example: null to null counts as unchanged, while null to a format, or two formats that
		// are not equal, counts as changed. This method returns true in every case, so the check
		// never blocks OK.
		if ((ef == null && pEf != null) || (ef != null && !ef.equals(pEf))) {
			ef = pEf;
			bChanged = true;
		}
		return true;
	}
}
