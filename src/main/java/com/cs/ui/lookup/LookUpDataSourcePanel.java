/*
 * Edits the four parts of a LookupDataSource through four labeled text fields: file URL, node
 * path, display field and key field. init copies a source's values into the fields, and
 * getLookupDataSource builds a fresh source from whatever text the fields hold at that moment.
 * Used together, the two let a caller show a source, let the user edit it, and read back the
 * edited copy. The caller's original object is never changed. The fields sit at absolute positions
 * set once in jbInit.
 */
package com.cs.ui.lookup;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Edits the parts of a <code>LookupDataSource</code>. */
public class LookUpDataSourcePanel extends JPanel {
	private static final long serialVersionUID = 1L;

	JLabel lblFileName = new JLabel();
	JTextField tfFileName = new JTextField();
	JLabel lblXPath = new JLabel();
	JTextField tfXPath = new JTextField();
	JLabel lblColumnName = new JLabel();
	JTextField tfColumnName = new JTextField();
	JLabel lblKeyFieldName = new JLabel();
	JTextField tfKeyFieldName = new JTextField();

	public LookUpDataSourcePanel() {
		// Any exception while building the layout is only printed, so the constructor still
		// returns a panel.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** a new data source from the fields, never null */
	public LookupDataSource getLookupDataSource() {
		LookupDataSource lds = new LookupDataSource();
		lds.setFileName(tfFileName.getText());
		lds.setXPath(tfXPath.getText());
		lds.setColumnName(tfColumnName.getText());
		lds.setKeyFieldName(tfKeyFieldName.getText());
		return lds;
	}

	/** fills the fields from lds, or empties them when it is null */
	public void init(LookupDataSource lds) {
		if (lds == null)
			lds = new LookupDataSource();
		tfFileName.setText(lds.getFileName());
		tfXPath.setText(lds.getXPath());
		tfColumnName.setText(lds.getColumnName());
		tfKeyFieldName.setText(lds.getKeyFieldName());
	}

	void jbInit() throws Exception {
		// With no layout manager each component is placed only by the setBounds calls below:
		// labels at x 4 with width 92, fields at x 98 with width 170, and rows 26 pixels apart.
		this.setLayout(null);
		lblFileName.setText("File URL:");
		lblFileName.setBounds(new Rectangle(4, 8, 92, 17));
		tfFileName.setBounds(new Rectangle(98, 6, 170, 21));
		lblXPath.setText("Node path:");
		lblXPath.setBounds(new Rectangle(4, 34, 92, 17));
		tfXPath.setBounds(new Rectangle(98, 32, 170, 21));
		lblColumnName.setText("Display field:");
		lblColumnName.setBounds(new Rectangle(4, 60, 92, 17));
		tfColumnName.setBounds(new Rectangle(98, 58, 170, 21));
		lblKeyFieldName.setText("Key field:");
		lblKeyFieldName.setBounds(new Rectangle(4, 86, 92, 17));
		tfKeyFieldName.setBounds(new Rectangle(98, 84, 170, 21));
		this.add(lblFileName, null);
		this.add(tfFileName, null);
		this.add(lblXPath, null);
		this.add(tfXPath, null);
		this.add(lblColumnName, null);
		this.add(tfColumnName, null);
		this.add(lblKeyFieldName, null);
		this.add(tfKeyFieldName, null);
	}
}
