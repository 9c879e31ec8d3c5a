/*
 * Base for settings panels: init copies a format into the fields and getEditFormat builds a new
 * format from them, while the base versions do nothing and return null.
 */
package com.cs.ui.formattedEdit.editFormat;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class EditFormatPanel extends JPanel {

    public EditFormatPanel() {
    }

    public static void fillAlignmentCombo(JComboBox cmbAlignment) {
        Object[] items = AlignmentItem.getAvaliableAlignmentItems();
        for (int i = 0; i < items.length; i++) {
            cmbAlignment.addItem(items[i]);
        }
    }

    public EditFormat getEditFormat() {
        return null;
    }

    public void init(EditFormat ef) {
    }
}
