/*
 * Tests FormattedEdit with each edit format by typing synthetic keys into a field shown in one
 * shared frame. It compares getText, the value the format gives, with getTextNormal, the raw
 * display text. It covers the plain format's limit, constraint and uppercase options, and the
 * number and money formats' digit filtering and thousands grouping. That includes caret placement
 * and Backspace or Delete next to a separator. It also covers the mask format's template, caret
 * moves and change events, formats written to and read from strings, and a demo panel that prints
 * the money value.
 */
package com.cs.ui.formattedEdit;

import static com.cs.SwingTestSupport.*;
import static org.junit.Assert.*;

import com.cs.ui.formattedEdit.editFormat.AlignmentItem;
import com.cs.ui.formattedEdit.editFormat.ConstraintItem;
import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.editFormat.MaskEditFormat;
import com.cs.ui.formattedEdit.editFormat.MoneyEditFormat;
import com.cs.ui.formattedEdit.editFormat.NumberEditFormat;
import com.cs.ui.formattedEdit.editFormat.PlainEditFormat;
import com.cs.ui.formattedEdit.maskField.JMaskFieldTest;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.junit.Test;

public class FormattedEditTest {

    /**
     * One frame serves every test; each call to field empties it first, so only the newest field
     * is shown.
     */
    static JFrame frame = new JFrame();

    /** a new field with the format, shown in a window */
    static FormattedEdit field(EditFormat format) throws Exception {
        final FormattedEdit[] fe = new FormattedEdit[1];
        onEdt(() -> {
            fe[0] = new FormattedEdit();
            // The format set here replaces the default one the constructor installed.
            fe[0].setFormat(format);
            frame.getContentPane().removeAll();
            frame.getContentPane().add(fe[0]);
            frame.pack();
            frame.setVisible(true);
        });
        return fe[0];
    }

    @Test
    public void plainFormatLimitsConstrainsAndUppercases() throws Exception {
        PlainEditFormat pef = new PlainEditFormat();
        pef.setMaxLen(5);
        pef.setConstraint(ConstraintItem.ALPHABETIC);
        pef.setUppercase(true);
        pef.setAlignment(AlignmentItem.RIGHT);
        FormattedEdit fe = field(pef);
        // Each typed character is its own insertion: '1' and '-' are refused as non-letters, a to
        // e fill the five places, and f and g are cut by the limit.
        type(fe, "ab1cd-efg");
        assertEquals("ABCDE", fe.getText());
        assertEquals(SwingConstants.RIGHT, fe.getHorizontalAlignment());
        assertTrue(pef.isFilled(fe));

        pef.setConstraint(ConstraintItem.ALPHANUMERIC);
        pef.setUppercase(false);
        pef.setMaxLen(-1);
        fe = field(pef);
        // '-' and the space are neither letters nor digits, so only "a1b2" remains.
        type(fe, "a1-b 2");
        assertEquals("a1b2", fe.getText());
        assertFalse(pef.isFilled(fe));

        fe = field(EditFormat.DEFAULT_EDIT_FORMAT);
        type(fe, "a1-b 2");
        assertEquals("a1-b 2", fe.getText());
        fe.setText("new text");
        assertEquals("new text", fe.getText());
        assertFalse(EditFormat.DEFAULT_EDIT_FORMAT.isEmpty(fe));
    }

    @Test
    public void numberFormatTakesDigitsOnly() throws Exception {
        NumberEditFormat nef = new NumberEditFormat();
        nef.setMaxLen(4);
        FormattedEdit fe = field(nef);
        // Only digits are kept, and after four digits the limit refuses the rest.
        type(fe, "1a2.3-456");
        assertEquals("1234", fe.getText());
        assertTrue(nef.isFilled(fe));
        // Unlike the money format, the number format drops the decimals rather than refusing the
        // text; formatCellValue likewise truncates "12.9" to "12" and does not round it.
        fe.setText("12.7");
        assertEquals("12", fe.getText());
        assertEquals("12", nef.formatCellValue("12.9"));
        assertEquals("", nef.formatCellValue(null));
    }

    @Test
    public void moneyFormatShowsGroupedAndGivesPlainNumber() throws Exception {
        MoneyEditFormat mef = new MoneyEditFormat();
        mef.setPrecision(5);
        mef.setScale(2);
        FormattedEdit fe = field(mef);
        // Precision 5 and scale 2 allow exactly five integer digits and two decimals.
        type(fe, "12345.67");
        assertEquals("12,345.67", fe.getTextNormal());
        assertEquals("12345.67", fe.getText());
        assertEquals(new BigDecimal("12345.67"), new BigDecimal(fe.getText()));
        assertTrue(mef.isFilled(fe));
        // A third decimal would exceed scale 2, so the '8' is refused and the display stays the
        // same.
        type(fe, "8");
        assertEquals("12,345.67", fe.getTextNormal());

        final FormattedEdit edit = field(mef);
        // The sixth integer digit exceeds precision 5 and is refused.
        type(edit, "123456");
        assertEquals("12,345", edit.getTextNormal());
        // After "12345.1" a second point leaves a non-digit among the decimals, so it is refused
        // and the '2' becomes the second decimal.
        type(edit, ".1.2");
        assertEquals("12,345.12", edit.getTextNormal());
        // typing in the middle keeps the caret after the typed digit
        edit.setText("");
        type(edit, "1234");
        onEdt(() -> edit.setCaretPosition(1));
        // The raw text "1,234" with '9' inserted at 1 regroups as "19,234". Only the "9" differs
        // from the old text at both ends, so only it is inserted, and the caret lands at 2.
        type(edit, "9");
        assertEquals("19,234", edit.getTextNormal());
        assertEquals(2, edit.getCaretPosition());
        // Backspace over the group separator takes the digit before it
        onEdt(() -> edit.setCaretPosition(3));
        // The character before caret 3 is the separator at index 2, so the removal widens to the
        // '9' before it: "1" + "234" regroups as "1,234".
        key(edit, KeyEvent.VK_BACK_SPACE, '\b');
        assertEquals("1,234", edit.getTextNormal());
        assertEquals("1234", edit.getText());
        // Delete just before it takes the digit after it
        onEdt(() -> edit.setCaretPosition(1));
        // keyPressed sees the separator at caret 1 and moves the caret to 2, so Delete removes the
        // '2' and "134" has too few digits for a separator.
        key(edit, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED);
        assertEquals("134", edit.getTextNormal());

        // The money format keeps one decimal where the number format dropped them.
        edit.setText("9876.5");
        assertEquals("9,876.5", edit.getTextNormal());
        assertEquals(SwingConstants.RIGHT, edit.getHorizontalAlignment());
        // Only the integer part is grouped, in threes from its end; for "-123456.5" the minus sign
        // is skipped, so no separator follows it.
        assertEquals("1,234,567.5", mef.formatCellValue("1234567.5"));
        assertEquals("123", mef.formatCellValue("123"));
        assertEquals("-123,456.5", mef.formatCellValue(new BigDecimal("-123456.5")));
        assertEquals("", mef.formatCellValue(null));
    }

    @Test
    public void maskFormatFillsInputPositions() throws Exception {
        MaskEditFormat mef = new MaskEditFormat();
        mef.setMask("999-999-9999");
        FormattedEdit fe = field(mef);
        // Each of the ten input positions shows the template '#', and the dashes stay as literals.
        assertEquals("###-###-####", fe.getTextNormal());
        assertTrue(mef.isEmpty(fe));
        // focusGained moves the caret through invokeLater, so the caret is checked in a later
        // onEdt call queued after it.
        onEdt(() -> fe.dispatchEvent(new FocusEvent(fe, FocusEvent.FOCUS_GAINED)));
        onEdt(() -> assertEquals(0, fe.getCaretPosition()));
        type(fe, "555");
        assertEquals(3, fe.getCaretPosition());
        // 'x' is not a digit and is refused. The caret at the literal '-' at index 3, and later at
        // index 7, is stepped past by keyTyped before each digit goes in.
        type(fe, "1x234567");
        assertEquals("555-123-4567", fe.getTextNormal());
        assertEquals("5551234567", fe.getText());
        assertTrue(mef.isValid(fe));
        assertEquals("555-123-4567", mef.formatCellValue("5551234567"));

        // Backspace puts the template back and steps left over the literal
        onEdt(() -> fe.setCaretPosition(8));
        // From caret 8 the first Backspace steps left over the literal at 7 and restores '#' at 6;
        // the second restores '#' at 5.
        key(fe, KeyEvent.VK_BACK_SPACE, '\b');
        key(fe, KeyEvent.VK_BACK_SPACE, '\b');
        assertEquals("555-1##-4567", fe.getTextNormal());
        assertEquals(5, fe.getCaretPosition());
        assertEquals("", fe.getText());
        assertFalse(mef.isValid(fe));
        assertFalse(mef.isEmpty(fe));
        // On regaining focus the caret goes to the first input position still showing its
        // template, index 5 here.
        onEdt(() -> {
            fe.setCaretPosition(0);
            fe.dispatchEvent(new FocusEvent(fe, FocusEvent.FOCUS_LOST));
            fe.dispatchEvent(new FocusEvent(fe, FocusEvent.FOCUS_GAINED));
        });
        onEdt(() -> assertEquals(5, fe.getCaretPosition()));

        // one change is told per completed edit, none while firing is off
        final int[] changes = new int[1];
        // Only changedUpdate calls are counted, since fireChanged reports each completed edit as
        // one change event.
        fe.getDoc().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
            }
            public void removeUpdate(DocumentEvent e) {
            }
            public void changedUpdate(DocumentEvent e) {
                changes[0]++;
            }
        });
        // One typed character counts once. With firing off, neither typing nor setText counts, and
        // turning it back on does not replay them.
        type(fe, "2");
        assertEquals(1, changes[0]);
        fe.getDoc().setFireChanged(false);
        type(fe, "3");
        // setText fills the input positions from the start and replaces the digits typed before.
        fe.setText("12345");
        fe.getDoc().setFireChanged(true);
        assertEquals(1, changes[0]);
        assertEquals("123-45#-####", fe.getTextNormal());
        fe.setText("");
        assertEquals("###-###-####", fe.getTextNormal());
    }

    @Test
    public void formatsGoToAndFromStrings() {
        // Each string is a format kind followed by its options; it must read back to the same
        // string and to an equal format.
        String[] formats = { "PLAIN,left,10,alphabetic,uppercase", "PLAIN,center,-1,alphanumeric,nocase",
            "NUMBER,right,5", "MONEY,15,2", "MASKED,999-99" };
        for (int i = 0; i < formats.length; i++) {
            EditFormat ef = EditFormat.getEditFormatFromString(formats[i]);
            assertEquals(formats[i], ef.toString());
            assertEquals(ef, EditFormat.getEditFormatFromString(ef.toString()));
        }
        assertTrue(EditFormat.getEditFormatFromString("PLAIN,left,10,alphabetic,uppercase") instanceof PlainEditFormat);
        assertFalse(EditFormat.getEditFormatFromString("MONEY,15,2").equals(EditFormat.getEditFormatFromString("MONEY,15,3")));
        assertFalse(EditFormat.getEditFormatFromString("NUMBER,right,5").equals(EditFormat.getEditFormatFromString("NUMBER,left,5")));
        assertFalse(EditFormat.getEditFormatFromString("MASKED,999-99").equals(EditFormat.getEditFormatFromString("MASKED,99-999")));
        try {
            // An unknown format kind must raise IllegalArgumentException.
            EditFormat.getEditFormatFromString("DATE,1");
            fail("an unknown format is read");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void demoPrintsTheMoneyValue() throws Exception {
        final JMaskFieldTest[] demo = new JMaskFieldTest[1];
        onEdt(() -> {
            demo[0] = new JMaskFieldTest();
            frame.getContentPane().removeAll();
            frame.getContentPane().add(demo[0]);
            frame.pack();
        });
        FormattedEdit money = (FormattedEdit) all(demo[0], FormattedEdit.class).get(0);
        type(money, "2500.5");
        List fields = all(demo[0], JTextField.class);
        // FormattedEdit is a JTextField too, so index 1 is the second text field in depth-first
        // order, FormattedEdits included.
        type((JTextField) fields.get(1), "7");
        // System.out is swapped for a buffer only around the click and restored in finally even if
        // the click fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            onEdt(() -> button(demo[0], "get text").doClick());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString("UTF-8").contains("value=2500.5"));
        assertEquals("7", money.getText());
    }
}
