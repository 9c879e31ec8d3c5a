/*
 * Checks the Swing property editors: that each keeps its value in step with its custom editor
 * component, parses typed text, keeps the old value when the text does not parse, and notifies
 * property-change listeners. Text, number, point and dimension editors are driven through their
 * JTextField, boolean and enumeration editors through a check box or combo box. Editors whose
 * component has a "..." button open a modal dialog, so openDialog shows the component in a shared
 * frame, clicks through later and waits. The chosen value is then read back after OK, or found
 * unchanged after Cancel.
 */
package com.cs.ui.propertyEditor;

import static com.cs.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.editFormat.FormatPanel;
import com.cs.ui.lookup.LookupDataSource;
import com.cs.ui.table.tableColumnFormat.CheckBoxTableColumnFormat;
import com.cs.util.BeanInfoFactory;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.junit.Test;

public class PropertyEditorsTest {

    /** counts the property changes the editor tells */
    static int[] counter(PropertyEditorSupport editor) {
        final int[] told = new int[1];
        // The one-element array lets the listener lambda count while the test reads the total.
        editor.addPropertyChangeListener(e -> told[0]++);
        return told;
    }

    @Test
    public void textEditorsParseWhatIsTypedAndKeepTheOldValueOnBadText() throws Exception {
        onEdt(() -> {
            SwingStringEditor string = new SwingStringEditor();
            int[] told = counter(string);
            string.setValue("abc");
            JTextField tf = (JTextField) string.getCustomEditor();
            assertEquals("abc", tf.getText());
            tf.setText("abcd");
            tf.postActionEvent();
            assertEquals("abcd", string.getValue());
            // One change is from setValue and one from the action event that commits the typed
            // text.
            assertEquals(2, told[0]);
            assertTrue(string.supportsCustomEditor());
            // The undetermined sentinel is kept as the value and shown as "<Undetermined>" in the
            // field.
            string.setValue(SwingEditorSupport.UNDETERMINED_PROPERTY_STATE);
            assertEquals("<Undetermined>", tf.getText());
            assertSame(SwingEditorSupport.UNDETERMINED_PROPERTY_STATE, string.getValue());

            SwingIntegerEditor integer = new SwingIntegerEditor();
            // the introspector's empty enumeration is none
            for (PropertyDescriptor pd : BeanInfoFactory.getBeanProperties(JLabel.class))
                if (pd.getName().equals("iconTextGap"))
                    integer.init(pd);
            // The counter is added after init, so only the changes from setValue and the commit
            // are counted.
            told = counter(integer);
            integer.setValue(7);
            tf = (JTextField) integer.getCustomEditor();
            tf.setText("");
            // The characters go through replaceSelection, as typing does, so the field's filtering
            // applies: the 'x' is dropped and "4x2" leaves 42.
            for (char c : "4x2".toCharArray())
                tf.replaceSelection(String.valueOf(c));
            tf.postActionEvent();
            assertEquals(42, integer.getValue());
            assertEquals(2, told[0]);
            // A lone "-" does not parse, so the value stays 42.
            tf.setText("-");
            assertEquals(42, integer.getValue());

            SwingNumberEditor number = new SwingNumberEditor();
            number.setValue(2.5f);
            tf = (JTextField) number.getCustomEditor();
            assertEquals("2.5", tf.getText());
            tf.setText("");
            for (char c : "7.5".toCharArray())
                tf.replaceSelection(String.valueOf(c));
            tf.postActionEvent();
            // The editor keeps the Float type of the value it was given.
            assertEquals(7.5f, number.getValue());

            SwingDimensionEditor dimension = new SwingDimensionEditor();
            dimension.setValue(new Dimension(10, 20));
            tf = (JTextField) dimension.getCustomEditor();
            // A dimension is written as "width,height", and changing the text updates the value
            // without an action event.
            assertEquals("10,20", tf.getText());
            tf.setText("30,40");
            assertEquals(new Dimension(30, 40), dimension.getValue());
            tf.setText("30");
            // A single number is not a dimension, so the previous 10,20 is kept.
            assertEquals(new Dimension(10, 20), dimension.getValue());

            SwingPointEditor point = new SwingPointEditor();
            point.setValue(new Point(1, 2));
            tf = (JTextField) point.getCustomEditor();
            assertEquals("1,2", tf.getText());
            tf.setText("5,6");
            assertEquals(new Point(5, 6), point.getValue());
            // A part that is not a number leaves the point unchanged.
            tf.setText("x,6");
            assertEquals(new Point(1, 2), point.getValue());
        });
    }

    @Test
    public void booleanAndEnumerationEditors() throws Exception {
        onEdt(() -> {
            SwingBooleanEditor bool = new SwingBooleanEditor();
            int[] told = counter(bool);
            bool.setValue(Boolean.TRUE);
            JCheckBox box = (JCheckBox) bool.getCustomEditor();
            assertTrue(box.isSelected());
            int before = told[0];
            // The click toggles the value to FALSE, and the check box text follows the value.
            box.doClick();
            assertEquals(Boolean.FALSE, bool.getValue());
            assertEquals("false", box.getText());
            assertTrue(told[0] > before);
            bool.setValue(Boolean.TRUE);
            before = told[0];
            bool.setValue(SwingEditorSupport.UNDETERMINED_PROPERTY_STATE);
            assertEquals("Undetermined", box.getText());
            assertSame(SwingEditorSupport.UNDETERMINED_PROPERTY_STATE, bool.getValue());
            // Setting the undetermined state fires exactly one change.
            assertEquals(before + 1, told[0]);

            PropertyDescriptor pd = new PropertyDescriptor("horizontalAlignment", JLabel.class);
            // JavaBeans enumerationValues come in triplets of display name, value and Java
            // initializer string, here LEFT = 2 and RIGHT = 4.
            pd.setValue("enumerationValues", new Object[] { "LEFT", 2, "SwingConstants.LEFT", "RIGHT", 4, "SwingConstants.RIGHT" });
            SwingIntegerEditor integer = new SwingIntegerEditor();
            // With enumeration values in the descriptor, the integer editor uses a combo box
            // instead of a text field.
            integer.init(pd);
            told = counter(integer);
            integer.setValue(2);
            JComboBox combo = (JComboBox) integer.getCustomEditor();
            assertEquals("LEFT", combo.getSelectedItem().toString());
            // Index 1 is RIGHT, so the value becomes 4, and the count of 2 covers setValue and
            // this selection.
            combo.setSelectedIndex(1);
            assertEquals(4, integer.getValue());
            assertEquals(2, told[0]);

            SwingEnumEditor enumeration = new SwingEnumEditor();
            enumeration.init(pd);
            enumeration.setValue(4);
            combo = (JComboBox) enumeration.getCustomEditor();
            assertEquals("RIGHT", combo.getSelectedItem().toString());
            enumeration.setValue(SwingEditorSupport.UNDETERMINED_PROPERTY_STATE);
            // The undetermined state clears the combo box selection.
            assertEquals(-1, combo.getSelectedIndex());
        });
    }

    /** shows the editor's component in a frame and clicks its "..." button, which opens a modal dialog */
    static Dialog openDialog(PropertyEditorSupport editor, JFrame frame) throws Exception {
        onEdt(() -> {
            frame.getContentPane().removeAll();
            frame.getContentPane().add(editor.getCustomEditor());
            frame.pack();
            frame.setVisible(true);
        });
        // The button opens a modal dialog, so it is clicked through later, and waitForDialog
        // returns the dialog once it shows.
        later(() -> button((java.awt.Container) editor.getCustomEditor(), "...").doClick());
        return waitForDialog();
    }

    static void close(Dialog dlg, String buttonText) throws Exception {
        onEdt(() -> button(dlg, buttonText).doClick());
        waitForDialogClosed();
    }

    @Test
    public void dialogEditorsSetTheChosenValue() throws Exception {
        // One frame is reused: openDialog replaces its content with each editor's component.
        JFrame frame = new JFrame();

        EditFormatPropertyEditor formatEditor = new EditFormatPropertyEditor();
        Dialog dlg = openDialog(formatEditor, frame);
        onEdt(() -> {
            ((JComboBox) all(dlg, JComboBox.class).get(0)).setSelectedItem("MONEY");
            List fields = all(dlg, JTextField.class);
            ((JTextField) fields.get(0)).setText("10");
            ((JTextField) fields.get(1)).setText("2");
        });
        close(dlg, "OK");
        assertEquals(EditFormat.getEditFormatFromString("MONEY,10,2"), formatEditor.getValue());
        // the max length fields take digits only
        onEdt(() -> {
            // The panel starts from a PLAIN format, and the loop switches the type and retypes the
            // max length each time.
            FormatPanel panel = new FormatPanel(EditFormat.getEditFormatFromString("PLAIN,left,5,none,nocase"));
            for (String format : new String[] { "PLAIN,left,12,none,nocase", "NUMBER,left,12" }) {
                ((JComboBox) all(panel, JComboBox.class).get(0)).setSelectedItem(format.substring(0, format.indexOf(',')));
                JTextField maxLen = (JTextField) all(panel, JTextField.class).get(0);
                maxLen.setText("");
                // The space and the 'x' are refused, so " 1x2" leaves 12, and the parts not edited
                // keep their values, for example left, none and nocase for PLAIN.
                for (char c : " 1x2".toCharArray())
                    maxLen.replaceSelection(String.valueOf(c));
                assertEquals(format, panel.getEditFormat().toString());
            }
        });

        LookupDataSourceEditor ldsEditor = new LookupDataSourceEditor();
        Dialog ldsDlg = openDialog(ldsEditor, frame);
        onEdt(() -> {
            List fields = all(ldsDlg, JTextField.class);
            // The four fields follow the order of the data source string: file, node path, column
            // and key field.
            String[] parts = { "file:/tmp/l.xml", "vergi", "adi", "kod" };
            for (int i = 0; i < parts.length; i++)
                ((JTextField) fields.get(i)).setText(parts[i]);
        });
        close(ldsDlg, "OK");
        LookupDataSource lds = LookupDataSource.getLookupDataSourceFromString("file:/tmp/l.xml,vergi,adi,kod");
        assertEquals(lds, ldsEditor.getValue());
        Dialog again = openDialog(ldsEditor, frame);
        onEdt(() -> {
            // Reopening shows the stored column. The edit to "vdil" is then cancelled, so the
            // value must stay as it was.
            assertEquals("adi", ((JTextField) all(again, JTextField.class).get(2)).getText());
            ((JTextField) all(again, JTextField.class).get(2)).setText("vdil");
        });
        close(again, "Cancel");
        assertEquals(lds, ldsEditor.getValue());

        TableColumnFormatEditor columnEditor = new TableColumnFormatEditor();
        Dialog columnDlg = openDialog(columnEditor, frame);
        onEdt(() -> ((JComboBox) all(columnDlg, JComboBox.class).get(0)).setSelectedItem("CHECKBOX"));
        close(columnDlg, "OK");
        assertTrue(columnEditor.getValue() instanceof CheckBoxTableColumnFormat);

        CustomFontEditor fontEditor = new CustomFontEditor();
        fontEditor.setValue(new Font("Dialog", Font.PLAIN, 12));
        Dialog fontDlg = openDialog(fontEditor, frame);
        onEdt(() -> {
            // The bold toggle is found by its tooltip, and the second combo box holds the size.
            for (Object b : all(fontDlg, JToggleButton.class))
                if ("bold style".equals(((JToggleButton) b).getToolTipText()))
                    ((JToggleButton) b).doClick();
            ((JComboBox) all(fontDlg, JComboBox.class).get(1)).setSelectedItem("14");
        });
        close(fontDlg, "OK");
        assertEquals(new Font("Dialog", Font.BOLD, 14), fontEditor.getValue());
        Dialog cancelled = openDialog(fontEditor, frame);
        onEdt(() -> ((JComboBox) all(cancelled, JComboBox.class).get(1)).setSelectedItem("20"));
        close(cancelled, "Cancel");
        // Cancel leaves the bold 14-point font from the previous OK.
        assertEquals(new Font("Dialog", Font.BOLD, 14), fontEditor.getValue());
        // a size that is not in the list is kept
        fontEditor.setValue(new Font("Dialog", Font.PLAIN, 13));
        // 13 is not one of the sizes offered, and OK must still keep it rather than replace it
        // with a listed size.
        close(openDialog(fontEditor, frame), "OK");
        assertEquals(new Font("Dialog", Font.PLAIN, 13), fontEditor.getValue());
        onEdt(() -> frame.dispose());
    }
}
