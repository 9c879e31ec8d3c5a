/*
 * Edits a Font property through a read-only text field that shows the font as text, plus a "..."
 * button that opens FontChooserDialog. The button calls showDialog, which blocks on the modal
 * dialog and then writes the result back through setValue, so the superclass value and the field
 * text stay in step.
 */
package com.cs.ui.propertyEditor;

import com.cs.ui.NoFocusButton;
import com.cs.util.Utils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class CustomFontEditor extends SwingEditorSupport implements
		ActionListener {
	BorderLayout borderLayout1;
	JButton btn;
	JTextField edit;

	JPanel panel = new JPanel();

	public CustomFontEditor() {
		super();
		borderLayout1 = new BorderLayout();
		edit = new JTextField();
		btn = new NoFocusButton();
		// Layout errors are printed and swallowed, so the editor is still built, possibly with an
		// incomplete panel.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void actionPerformed(ActionEvent e) {
		showDialog();
	}

	public Component getCustomEditor() {
		return panel;
	}

	public Object getValue() {
		return super.getValue();
	}

	private void jbInit() throws Exception {
		panel.setLayout(borderLayout1);
		btn.setPreferredSize(new Dimension(21, 21));
		btn.setMargin(new Insets(1, 1, 1, 1));
		btn.setText("...");
		btn.addActionListener(this);
		edit.setEditable(false);
		panel.add(edit, BorderLayout.CENTER);
		panel.add(btn, BorderLayout.EAST);
	}

	public void setValue(Object value) {
		super.setValue(value);
		// The undetermined marker clears the text; any other value is treated as a Font.
		if (value == UNDETERMINED_PROPERTY_STATE)
			edit.setText("");
		else {
			Font currValue = (Font) value;
			edit.setText(Utils.fontToString(currValue));
		}
	}

	public void showDialog() {
		FontChooserDialog dlg = FontChooserDialog
				.newFontChooserDialog(SwingUtilities
						.windowForComponent(panel), getValue());

		dlg.setLocationRelativeTo(edit);
		dlg.show();
		// When nothing changed, the current value is set again, which refreshes the field text
		// from it.
		if (dlg.isChanged())
			setValue(dlg.getSelectedFont());
		else
			setValue(getValue());
	}
}
