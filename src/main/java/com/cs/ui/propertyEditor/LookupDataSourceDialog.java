/*
 * Modal dialog holding a LookUpDataSourcePanel that edits a LookupDataSource; the factory picks
 * the constructor that matches the owner window. cinit places the panel, sizes the dialog and then
 * loads the starting source into the panel. onOK sets the changed flag only when the panel's
 * source differs from the starting one.
 */
package com.cs.ui.propertyEditor;

import com.cs.ui.BaseDialog;
import com.cs.ui.lookup.LookUpDataSourcePanel;
import com.cs.ui.lookup.LookupDataSource;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JDialog;

public class LookupDataSourceDialog extends BaseDialog {

	boolean bChanged;

	BorderLayout borderLayout1 = new BorderLayout();

	LookupDataSource lds;

	LookUpDataSourcePanel pnlDataSource;

	public LookupDataSourceDialog(JDialog dlg, LookupDataSource lds) {
		super(dlg, "Choose Lookup Data Source", true);
		bChanged = false;
		cinit(lds);
	}

	public LookupDataSourceDialog(Frame frame, LookupDataSource lds) {
		super(frame, "Choose Lookup Data Source", true);
		bChanged = false;
		cinit(lds);
	}

	void cinit(LookupDataSource lds) {
		try {
			this.lds = lds;
			// The panel is created inside jbInit, so init must run after it.
			jbInit();
			setSize(310, 170);
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public LookupDataSource getLookupDataSource() {
		// Reads the panel's current source rather than the stored field.
		return pnlDataSource.getLookupDataSource();
	}

	private void init() {
		pnlDataSource.init(lds);
	}

	boolean isChanged() {
		return bChanged;
	}

	private void jbInit() throws Exception {
		pnlDataSource = new LookUpDataSourcePanel();
		getContentPane().add(pnlDataSource, BorderLayout.CENTER);
	}

	public static LookupDataSourceDialog newLookupDataSourceDialog(Window w,
			LookupDataSource lds) {
		LookupDataSourceDialog dlg = null;
		if (w instanceof Frame)
			dlg = new LookupDataSourceDialog((Frame) w, lds);
		else if (w instanceof JDialog) {
			dlg = new LookupDataSourceDialog((JDialog) w, lds);
		}
		return dlg;
	}

	public boolean onOK() {
		LookupDataSource pLds = pnlDataSource.getLookupDataSource();

		// Null to null counts as unchanged; otherwise equals decides. This method returns true in
		// every case, so the check never blocks OK.
		if ((lds == null && pLds != null) || (lds != null && !lds.equals(pLds))) {
			lds = pLds;
			bChanged = true;
		}
		return true;
	}
}
