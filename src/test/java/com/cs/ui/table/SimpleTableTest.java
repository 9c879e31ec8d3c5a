/*
 * Builds a SimpleTable with one column for each TableColumnFormat kind and checks row insertion
 * and deletion, selection tracking, read-only columns, and that each column's editor stores its
 * value and its renderer shows it. It also round-trips column formats through their string form
 * and checks the cell editor built from an EditTableColumnFormatPanel. Data-bound formats all use
 * the lookup.xml resource through lds(). Work on Swing components runs in onEdt; the dialog opened
 * by the lookup-edit cell is clicked through later and awaited.
 */
package com.cs.ui.table;

import static com.cs.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.cs.ui.CSComboBox;
import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupDataSource;
import com.cs.ui.lookup.LookupEditPanel;
import com.cs.ui.table.tableColumnFormat.CheckBoxTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.ComboTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.EditTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.EditTableColumnFormatPanel;
import com.cs.ui.table.tableColumnFormat.LookupEditTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.TableColumnFormat;

import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import org.junit.Test;

public class SimpleTableTest {

    static String lds() {
        // The data source string is the resource URL, node path, display column and key field,
        // separated by commas.
        return SimpleTableTest.class.getResource("/lookup.xml") + ",vergi,adi,kod";
    }

    static SimpleTableColumn column(String header, TableColumnFormat format) {
        SimpleTableColumn col = new SimpleTableColumn();
        col.setHeaderText(header);
        col.setFormat(format);
        return col;
    }

    static String shown(JTable t, int row, int col) {
        // Renders the cell with the table's own renderer, so the text is what the user sees, not
        // the model value.
        return ((JLabel) t.prepareRenderer(t.getCellRenderer(row, col), row, col)).getText();
    }

    static void click(JTable t, int row, int col) {
        Rectangle r = t.getCellRect(row, col, false);
        // The press and release go to the cell's centre, which is how a check box cell is toggled.
        Point p = new Point(r.x + r.width / 2, r.y + r.height / 2);
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void tableEditsEachColumnFormat() throws Exception {
        final SimpleTable[] table = new SimpleTable[1];
        final JFrame frame = new JFrame();
        onEdt(() -> {
            SimpleTable t = table[0] = new SimpleTable();
            t.addColumn(column("Name", TableColumnFormat.getTableColumnFormatFromString("EDIT,PLAIN,left,-1,none,uppercase")));
            t.addColumn(column("Amount", TableColumnFormat.getTableColumnFormatFromString("EDIT,MONEY,10,2")));
            t.addColumn(column("Paid", new CheckBoxTableColumnFormat()));
            t.addColumn(column("City", TableColumnFormat.getTableColumnFormatFromString("COMBO," + lds())));
            t.addColumn(column("Region", TableColumnFormat.getTableColumnFormatFromString("LOOKUPEDIT,PLAIN,left,-1,none,nocase," + lds())));
            SimpleTableColumn note = column("Note", new EditTableColumnFormat());
            note.setReadOnly(true);
            t.addColumn(note);
            assertEquals(6, t.getColumnCount());
            // Columns keep the model index of their position, so the fifth added has index 4.
            assertEquals(4, t.getCol(4).getModelIndex());
            assertEquals("Amount", t.getColumnName(1));

            SimpleTableModel m = (SimpleTableModel) t.getModel();
            // Two rows are added, and "first" goes into the Note column of row 0.
            m.addRow(2);
            m.setValueAt("first", 0, 5);
            t.setRowSelectionInterval(1, 1);
            // Inserting at 0 shifts "first" to row 1, and the new row's Note reads "".
            m.insertRow(0);
            assertEquals(3, t.getRowCount());
            assertEquals("", t.getValueAt(0, 5));
            assertEquals("first", t.getValueAt(1, 5));
            // the selection stays on its row as rows come and go
            m.insertRow(0, 2);
            assertEquals(4, t.getSelectedRow());
            m.deleteRow(0);
            assertEquals(3, t.getSelectedRow());
            // Five rows minus three deletions puts "first" back at row 0.
            m.deleteRow(0);
            m.deleteRow(0);
            assertEquals("first", t.getValueAt(0, 5));
            // The read-only Note column is neither editable nor opens an editor.
            assertFalse(t.isCellEditable(0, 5));
            assertFalse(t.editCellAt(0, 5));
            assertTrue(t.isCellEditable(0, 0));

            frame.getContentPane().add(new JScrollPane(t));
            frame.setSize(700, 200);
            frame.setVisible(true);

            assertTrue(t.editCellAt(0, 0));
            FormattedEdit fe = (FormattedEdit) t.getEditorComponent();
            // The uppercase format turns the typed 'a' into "A", and Enter commits and ends
            // editing.
            fe.dispatchEvent(new KeyEvent(fe, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
            fe.dispatchEvent(new KeyEvent(fe, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            assertFalse(t.isEditing());
            assertEquals("A", t.getValueAt(0, 0));
            assertEquals(SwingConstants.LEFT, ((JLabel) t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0)).getHorizontalAlignment());
        });

        final SimpleTable t = table[0];
        onEdt(() -> t.editCellAt(0, 1));
        // The MONEY,10,2 format keeps two fraction digits, so the stored text is 1234567.89, which
        // is rendered with grouping and aligned right.
        type(t.getEditorComponent(), "1234567.891");
        key(t.getEditorComponent(), KeyEvent.VK_ENTER, '\n');
        onEdt(() -> {
            assertEquals("1234567.89", t.getValueAt(0, 1));
            assertEquals("1,234,567.89", shown(t, 0, 1));
            assertEquals(SwingConstants.RIGHT, ((JLabel) t.prepareRenderer(t.getCellRenderer(0, 1), 0, 1)).getHorizontalAlignment());

            // Each click toggles the check box cell, which stores "1" or "0" as strings.
            click(t, 0, 2);
            assertEquals("1", t.getValueAt(0, 2));
            click(t, 0, 2);
            assertEquals("0", t.getValueAt(0, 2));

            assertTrue(t.editCellAt(1, 3));
            CSComboBox combo = (CSComboBox) t.getEditorComponent();
            // Index 2 is the row with key "30". Enter commits the LookupData itself, and the cell
            // renders its name.
            combo.setSelectedIndex(2);
            combo.dispatchEvent(new KeyEvent(combo, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            assertEquals("30", ((LookupData) t.getValueAt(1, 3)).get("kod"));
            assertEquals("Sumqayıt", shown(t, 1, 3));
            // a value not in the list selects nothing, so the last choice is not stored
            assertTrue(t.editCellAt(0, 3));
            assertEquals(-1, ((CSComboBox) t.getEditorComponent()).getSelectedIndex());
            t.getCellEditor().stopCellEditing();
            assertNull(t.getValueAt(0, 3));

            assertTrue(t.editCellAt(1, 4));
        });
        final LookupEditPanel lep = (LookupEditPanel) t.getEditorComponent();
        // The "..." button opens a modal dialog, so it is clicked through later.
        later(() -> button(lep, "...").doClick());
        final Dialog dlg = waitForDialog();
        onEdt(() -> {
            ((JTable) all(dlg, JTable.class).get(0)).setRowSelectionInterval(3, 3);
            // Row 3 is chosen, and "Seç" confirms it.
            button(dlg, "Seç").doClick();
        });
        waitForDialogClosed();
        onEdt(() -> {
            assertEquals("Şəki", lep.getEditor().getText());
            // The editor may still be active after the dialog, so editing is stopped to commit the
            // pick before it is read.
            if (t.isEditing())
                t.getCellEditor().stopCellEditing();
            assertEquals("40", ((LookupData) t.getValueAt(1, 4)).get("kod"));
            assertEquals("Şəki", shown(t, 1, 4));

            SimpleTableModel m = (SimpleTableModel) t.getModel();
            // clear removes every row.
            m.clear();
            assertEquals(0, t.getRowCount());
            frame.dispose();
        });
    }

    @Test
    public void columnFormatsGoToAndFromStrings() {
        // Each string must read back as the same string and as an equal format. "COMBO" alone,
        // with no data source, is valid.
        String[] formats = { "EDIT,MONEY,10,2", "CHECKBOX", "COMBO," + lds(),
            "LOOKUPEDIT,PLAIN,left,-1,none,nocase," + lds(), "COMBO" };
        for (int i = 0; i < formats.length; i++) {
            TableColumnFormat tcf = TableColumnFormat.getTableColumnFormatFromString(formats[i]);
            assertEquals(formats[i], tcf.toString());
            assertEquals(tcf, TableColumnFormat.getTableColumnFormatFromString(tcf.toString()));
        }
        LookupDataSource lds = ((ComboTableColumnFormat) TableColumnFormat.getTableColumnFormatFromString("COMBO," + lds())).getLookupDataSource();
        assertEquals("kod", lds.getKeyFieldName());
        // After the edit format "NUMBER,right,4", the remaining fields form the same data source
        // as the COMBO column.
        assertEquals(lds, ((LookupEditTableColumnFormat) TableColumnFormat.getTableColumnFormatFromString(
            "LOOKUPEDIT,NUMBER,right,4," + lds())).getLookupDataSource());
        // Equality covers the decimals and the data source, so formats that differ in either are
        // not equal.
        assertFalse(TableColumnFormat.getTableColumnFormatFromString("EDIT,MONEY,10,2").equals(
            TableColumnFormat.getTableColumnFormatFromString("EDIT,MONEY,10,3")));
        assertFalse(TableColumnFormat.getTableColumnFormatFromString("COMBO").equals(
            TableColumnFormat.getTableColumnFormatFromString("COMBO," + lds())));
        try {
            // An unknown format name throws IllegalArgumentException.
            TableColumnFormat.getTableColumnFormatFromString("SPINNER");
            fail("an unknown format is read");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void editFormatChosenInPanelEditsTheColumn() throws Exception {
        onEdt(() -> {
            EditTableColumnFormatPanel panel = new EditTableColumnFormatPanel();
            panel.init(TableColumnFormat.getTableColumnFormatFromString("EDIT,MONEY,10,2"));
            TableColumnFormat tcf = panel.getTableColumnFormat();
            assertEquals("EDIT,MONEY,10,2", tcf.toString());
            // The editor built from the panel's format shows "1234.5" grouped as "1,234.5", and
            // the fraction is not padded to two digits.
            FormattedEdit fe = (FormattedEdit) tcf.getCellEditor().getTableCellEditorComponent(new JTable(), "1234.5", false, 0, 0);
            assertEquals("1,234.5", fe.getTextNormal());
        });
    }
}
