/*
 * Checks that MaskData turns a mask string into per-position rules, using a macro table, and then
 * reports the template, the length, which positions are literals, per-character matches and
 * formatted text. Each test builds a fresh macro table with macros() and parses through mask(), so
 * no state passes between tests. The last test expects each malformed mask or macro to be rejected
 * with MaskException.
 */
package com.cs.ui.formattedEdit.maskField;

import static org.junit.Assert.*;

import org.junit.Test;

public class MaskDataTest {

    static MaskMacros macros() {
        MaskMacros macros = new MaskMacros();
        // Each macro maps a mask character to a character class and to the placeholder that
        // template() shows, so '9' shows as '#' and 'A' as '_'.
        macros.addMacro('9', "[0-9]", '#');
        macros.addMacro('A', "[a-zA-Z]", '_');
        return macros;
    }

    static MaskData mask(String mask) {
        return MaskData.parseMask(macros(), mask);
    }

    @Test
    public void phoneMaskMatchesDigitsAndKeepsLiterals() {
        MaskData md = mask("999-999-9999");
        assertEquals("###-###-####", md.template());
        // Ten macro positions plus two dash literals give 12.
        assertEquals(12, md.getPatternSize());
        assertTrue(md.isLiteral(3));
        assertTrue(md.isLiteral(7));
        assertFalse(md.isLiteral(0));
        assertTrue(md.match(0, '5'));
        assertFalse(md.match(0, 'x'));
        assertTrue(md.match(3, '-'));
        // format fills the macro positions in order and puts the literals between them. With five
        // digits it stops after the fifth, so no dash follows "12".
        assertEquals("555-123-4567", md.format("5551234567"));
        assertEquals("555-12", md.format("55512"));
    }

    @Test
    public void macrosLiteralsAndDelimiters() {
        MaskData md = mask("AA-99");
        assertEquals("__-##", md.template());
        assertTrue(md.match(1, 'q'));
        assertFalse(md.match(1, '4'));
        assertTrue(md.match(4, '4'));
        assertFalse(md.match(4, 'q'));

        md = mask("(999) 999");
        assertEquals("(###) ###", md.template());
        assertTrue(md.isLiteral(0));
        assertTrue(md.isLiteral(4));
        assertTrue(md.isLiteral(5));
        assertTrue(md.match(6, '1'));
    }

    @Test
    public void conditionsInBraces() {
        // A braced condition takes one position, so the size is 2, and template() shows it as '?'.
        MaskData md = mask("{[0-9]|[a-f]}9");
        assertEquals(2, md.getPatternSize());
        assertEquals("?#", md.template());
        assertFalse(md.isLiteral(0));
        assertTrue(md.match(0, '7'));
        assertTrue(md.match(0, 'c'));
        assertFalse(md.match(0, 'g'));

        md = mask("{![0-9]}");
        assertFalse(md.match(0, '3'));
        assertTrue(md.match(0, 'x'));

        md = mask("{[a-z]&![aeiou]}");
        assertTrue(md.match(0, 'b'));
        assertFalse(md.match(0, 'e'));
        assertFalse(md.match(0, 'B'));

        // The parentheses are evaluated first: '5' fails both ranges on the left of '&', and '8'
        // fails [0-7] on the right.
        md = mask("{([0-4]|[6-9])&[0-7]}");
        assertTrue(md.match(0, '3'));
        assertFalse(md.match(0, '5'));
        assertFalse(md.match(0, '8'));

        md = mask("{x|y}");
        assertTrue(md.match(0, 'y'));
        assertFalse(md.match(0, 'z'));
    }

    @Test
    public void malformedMasksThrow() {
        // fail() throws an AssertionError, which this catch does not take, so any mask here that
        // parses ends the test.
        String[] bad = { "{[0-9]", "{[0-9}", "{}", "{[0-9]|}", "{!x}", "{([0-9]}", "{ab}" };
        for (int i = 0; i < bad.length; i++) {
            try {
                mask(bad[i]);
                fail(bad[i] + " is parsed");
            } catch (MaskException expected) {
            }
        }
        try {
            // addMacro checks its pattern as well, so an unclosed class is rejected when the macro
            // is added.
            macros().addMacro('#', "[0-9", '#');
            fail("a malformed macro is added");
        } catch (MaskException expected) {
        }
    }
}
