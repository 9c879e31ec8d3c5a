/*
 * Exercises the lookup package end to end: LookupList reading rows from an XML resource, a file or
 * a stream, searching them by key or column, and caching lists per data source. It also drives the
 * modal LookupDialog, the LookupEditPanel and a CSComboBox bound to the same data. The dialog
 * tests start the blocking LookupDialog.lookup through later or a plain thread, wait for the
 * dialog, act on it on the event thread and read the pick from a one-element array once it closes.
 * Dialogs are fetched from LookupDialog.lookupDialogs, so one dialog per list is reused across
 * successive lookups.
 */
package com.cs.ui.lookup;

import static com.cs.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.cs.ui.CSComboBox;

import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class LookupTest {

    /**
     * The key property must be set before reading, because rows are indexed by it and get(String)
     * looks them up by it.
     */
    static LookupList readList() throws Exception {
        LookupList ll = new LookupList();
        ll.setKeyPropertyName("kod");
        ll.readFromResource("lookup.xml", "vergi");
        return ll;
    }

    static LookupDataSource dataSource() {
        LookupDataSource lds = new LookupDataSource();
        lds.setFileName(LookupTest.class.getResource("/lookup.xml").toString());
        lds.setXPath("vergi");
        lds.setColumnName("adi");
        lds.setKeyFieldName("kod");
        return lds;
    }

    @Test
    public void listsAreReadFromXmlAndSearched() throws Exception {
        LookupList ll = readList();
        // The resource holds four rows under the "vergi" node.
        assertEquals(4, ll.getCount());
        assertEquals("Gəncə", ll.get("20").get("adi"));
        // get(int) is positional, and a column the row does not fill reads as "" rather than null.
        assertEquals("", ll.get(2).get("vdil"));
        assertEquals("40", ll.findFirstByColumn("adi", "Şəki").get("kod"));
        LookupData[] kepez = ll.findAllByColumn("vdil", "Kəpəz");
        assertEquals(2, kepez.length);
        // findAllByColumn keeps list order, so the row with key "40" is the second of the two
        // matches.
        assertSame(ll.get("40"), kepez[1]);
        assertEquals(0, ll.findAllByColumn("vdil", "Xəzər").length);
        // An unknown key gives null rather than an exception.
        assertNull(ll.get("99"));

        // The resource is copied to a temporary file so that readFromFile and the file-based data
        // source read the same data.
        File f = File.createTempFile("lookup", ".xml");
        f.deleteOnExit();
        InputStream in = LookupTest.class.getResourceAsStream("/lookup.xml");
        FileOutputStream out = new FileOutputStream(f);
        out.write(in.readAllBytes());
        out.close();
        LookupList fromFile = new LookupList();
        fromFile.setKeyPropertyName("kod");
        fromFile.readFromFile(f.getPath(), "vergi");
        // A row read from the file equals the one read from the resource, so LookupData equality
        // goes by content, not identity.
        assertEquals(ll.get(3), fromFile.get(3));

        LookupDataSource lds = dataSource();
        lds.setFileName(f.toURI().toURL().toString());
        LookupList cached = LookupList.getLookupList(lds);
        assertEquals(4, cached.getCount());
        // getLookupList returns the same instance for the same data source, so the list is read
        // once and then shared.
        assertSame(cached, LookupList.getLookupList(lds));
    }

    @Test
    public void readErrors() throws Exception {
        LookupList ll = new LookupList();
        ll.setKeyPropertyName("kod");
        try {
            // The row has no "kod" element, and the error message must name the missing key field.
            ll.readFromXML(new ByteArrayInputStream("<r><d><row><adi>x</adi></row></d></r>".getBytes()), "d");
            fail("a row without the key field is read");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("kod"));
        }
        try {
            // The node path "e" is absent, and the message quotes it.
            ll.readFromXML(new ByteArrayInputStream("<r><d/></r>".getBytes()), "e");
            fail("a missing node path is read");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("'e'"));
        }
        try {
            ll.readFromResource("missing.xml", "d");
            fail("a missing resource is read");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().contains("missing.xml"));
        }
        // "." selects the root element itself, so its row children become the list.
        ll.readFromXML(new ByteArrayInputStream("<d><row><kod>1</kod></row></d>".getBytes()), ".");
        assertEquals("1", ll.get(0).get("kod"));
    }

    static LookupDialog dialog(LookupList ll) {
        // The map is keyed by the list, so later lookups on the same list reuse this dialog, which
        // is why dlg stays valid after the first pick.
        return (LookupDialog) LookupDialog.lookupDialogs.get(ll);
    }

    @Test
    public void dialogShowsRowsAndPicksWithEnterOrDoubleClick() throws Exception {
        final LookupList ll = readList();
        final LookupData[] result = new LookupData[1];
        // lookup returns only when the dialog closes, so it is started through later and its
        // result is stored in the array, which the lambda can assign.
        later(() -> result[0] = LookupDialog.lookup("Seçin", ll, ll.get(3)));
        waitForDialog();
        final LookupDialog dlg = dialog(ll);
        onEdt(() -> {
            assertEquals("Seçin", dlg.getTitle());
            assertEquals("Əsas kod", dlg.table.getColumnModel().getColumn(0).getHeaderValue());
            assertEquals("Adı", dlg.table.getColumnModel().getColumn(1).getHeaderValue());
            assertEquals("Ərazi", dlg.table.getColumnModel().getColumn(2).getHeaderValue());
            assertEquals(4, dlg.table.getRowCount());
            // The row passed as the third argument, index 3, is preselected.
            assertEquals(3, dlg.table.getSelectedRow());
        });
        // type-ahead in the search field of the name column, then Enter
        JTextField search = dlg.tFields[1];
        // Typing into the name column's search field moves the selection to the row with key "30",
        // and the key column's search field follows the selection.
        key(search, KeyEvent.VK_S, 's');
        onEdt(() -> {
            assertEquals(2, dlg.table.getSelectedRow());
            assertEquals("30", dlg.tFields[0].getText());
        });
        // Enter in a search field confirms the selected row and closes the dialog.
        key(search, KeyEvent.VK_ENTER, '\n');
        waitForDialogClosed();
        assertSame(ll.get(2), result[0]);

        later(() -> result[0] = LookupDialog.lookup("Seçin", ll, null));
        waitForDialog();
        onEdt(() -> {
            // With null as the initial row, the first row is selected.
            assertEquals(0, dlg.table.getSelectedRow());
            Rectangle r = dlg.table.getCellRect(1, 1, true);
            Point p = new Point(r.x + 2, r.y + 2);
            // A press and a release, then a click event with a count of 2, make a double click,
            // which picks row 1 and closes the dialog.
            dlg.table.dispatchEvent(new MouseEvent(dlg.table, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false, MouseEvent.BUTTON1));
            dlg.table.dispatchEvent(new MouseEvent(dlg.table, MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
            dlg.table.dispatchEvent(new MouseEvent(dlg.table, MouseEvent.MOUSE_CLICKED, 0, 0, p.x, p.y, 2, false, MouseEvent.BUTTON1));
        });
        waitForDialogClosed();
        assertSame(ll.get(1), result[0]);

        // called off the event thread, as LookupList.main does, the dialog still answers
        Thread caller = new Thread(() -> result[0] = LookupDialog.lookup("Seçin", ll, null));
        caller.start();
        waitForDialog();
        later(() -> dlg.doOK());
        // The thread is joined with a timeout, so a dialog that never returns fails the assertion
        // instead of blocking the test run.
        caller.join(10000);
        boolean hung = caller.isAlive();
        caller.interrupt(); // frees the event thread of a hung dialog for the other tests
        assertFalse("the dialog hangs", hung);
        assertSame(ll.get(0), result[0]);

        // a single click on a row with an empty cell fills the search fields
        final LookupList withEmpty = new LookupList();
        withEmpty.setKeyPropertyName("kod");
        // A null cell value checks that the dialog copes with an empty cell.
        withEmpty.add("1").put("adi", null);
        later(() -> LookupDialog.lookup("Seçin", withEmpty, null));
        waitForDialog();
        final LookupDialog emptyDlg = dialog(withEmpty);
        onEdt(() -> {
            Rectangle r = emptyDlg.table.getCellRect(0, 0, true);
            // A single click copies the row into the search fields, and the null name shows as an
            // empty string.
            emptyDlg.table.dispatchEvent(new MouseEvent(emptyDlg.table, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false, MouseEvent.BUTTON1));
            assertEquals("1", emptyDlg.tFields[0].getText());
            assertEquals("", emptyDlg.tFields[1].getText());
        });
        key(emptyDlg.table, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        waitForDialogClosed();
    }

    @Test
    public void escapeOrCancelGivesNull() throws Exception {
        final LookupList ll = readList();
        // The result starts out non-null, so the null check proves that the dialog returned null.
        final LookupData[] result = { ll.get(0) };
        later(() -> result[0] = LookupDialog.lookup("t", ll, null));
        Dialog dlg = waitForDialog();
        key(dialog(ll).table, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        waitForDialogClosed();
        assertNull(result[0]);

        result[0] = ll.get(0);
        later(() -> result[0] = LookupDialog.lookup("t", ll, null));
        dlg = waitForDialog();
        final Dialog shown = dlg;
        // İmtina is the cancel button.
        onEdt(() -> button(shown, "İmtina").doClick());
        waitForDialogClosed();
        assertNull(result[0]);

        // closing the window after an earlier pick is a cancel too
        later(() -> result[0] = LookupDialog.lookup("t", ll, null));
        waitForDialog();
        // The first lookup is confirmed so that the next one follows an earlier pick.
        onEdt(() -> dialog(ll).doOK());
        waitForDialogClosed();
        assertSame(ll.get(0), result[0]);
        later(() -> result[0] = LookupDialog.lookup("t", ll, null));
        final Dialog closing = waitForDialog();
        // Closing the window must return null even though the previous lookup on this dialog
        // returned a row.
        onEdt(() -> closing.dispatchEvent(new WindowEvent(closing, WindowEvent.WINDOW_CLOSING)));
        waitForDialogClosed();
        assertNull(result[0]);
    }

    @Test
    public void editPanelShowsPickAndTellsListeners() throws Exception {
        // The arrays carry the panel, the listener count and the frame out of the event-thread
        // lambdas.
        final LookupEditPanel[] panel = new LookupEditPanel[1];
        final int[] told = new int[1];
        final JFrame[] frame = new JFrame[1];
        onEdt(() -> {
            panel[0] = new LookupEditPanel();
            panel[0].setLookupDataSource(dataSource());
            panel[0].addLookupListener(e -> {
                assertSame(panel[0], e.getSource());
                told[0]++;
            });
            frame[0] = new JFrame();
            frame[0].getContentPane().add(panel[0]);
            frame[0].pack();
            frame[0].setVisible(true);
        });
        final LookupDialog dlg = dialog(panel[0].getLookupList());
        // The panel's lookup button opens the same modal dialog, so it is clicked through later.
        later(() -> panel[0].pbLookup.doClick());
        waitForDialog();
        onEdt(() -> {
            dialog(panel[0].getLookupList()).table.setRowSelectionInterval(1, 1);
            dialog(panel[0].getLookupList()).doOK();
        });
        waitForDialogClosed();
        onEdt(() -> {
            // After the pick, the editor shows the name column, the selection holds the row, and
            // the listener ran once with the panel as source.
            assertEquals("Gəncə", panel[0].getEditor().getTextNormal());
            assertEquals("20", panel[0].getSelected().get("kod"));
            assertEquals(1, told[0]);
        });

        // F9 in the editor also opens the dialog.
        later(() -> key(panel[0].getEditor(), KeyEvent.VK_F9, KeyEvent.CHAR_UNDEFINED));
        waitForDialog();
        onEdt(() -> {
            LookupDialog d = dialog(panel[0].getLookupList());
            // The dialog opens on the panel's current pick, row 1.
            assertEquals(1, d.table.getSelectedRow());
            d.table.setRowSelectionInterval(3, 3);
            d.doOK();
        });
        waitForDialogClosed();
        onEdt(() -> {
            assertEquals("Şəki", panel[0].getText());
            assertEquals(2, told[0]);
            frame[0].dispose();

            LookupEditPanel second = new LookupEditPanel();
            second.setLookupDataSource(dataSource());
            second.addLookupListener(e -> {
                assertSame(second, e.getSource());
                told[0]++;
            });
            // A pick set from code notifies the listeners just as a dialog pick does, so the count
            // reaches 3.
            second.setSelected(second.getLookupList().get(0));
            assertEquals(3, told[0]);
        });
    }

    @Test
    public void comboBoxShowsDisplayFieldAndSelectsByTyping() throws Exception {
        onEdt(() -> {
            CSComboBox c = new CSComboBox();
            c.setLookupDataSource(dataSource());
            // The combo box loads one item per row of the data source.
            assertEquals(4, c.getItemCount());
            JFrame f = new JFrame();
            f.getContentPane().add(c);
            f.pack();
            f.setVisible(true);
            c.setSelectedIndex(0);
            // The renderer shows the data source's column "adi", not the whole row.
            javax.swing.JLabel shown = (javax.swing.JLabel) c.getRenderer().getListCellRendererComponent(
                new javax.swing.JList(), c.getItemAt(1), 1, false, false);
            assertEquals("Gəncə", shown.getText());
            // The typed "su" picks the row with key "30", and getText gives its name.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 's'));
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'u'));
            assertEquals("30", ((LookupData) c.getSelectedItem()).get("kod"));
            assertEquals("Sumqayıt", c.getText());
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            assertEquals(3, c.getSelectedIndex());
            // Down on the last index stays at 3, and Up moves back to 2.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            assertEquals(3, c.getSelectedIndex());
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
            assertEquals(2, c.getSelectedIndex());
            f.dispose();
        });
    }
}
