/*
 * Exercises the util package's helpers: string conversions for text, colors, fonts, geometry and
 * booleans; URL resolution and source reading; tab selection; XML reading, validation and
 * dotted-path lookup; an object pool; a sorted list; a mutable integer; run-time compilation; and
 * cached bean info. Each test builds its input in place, mostly from temporary files marked for
 * deletion on exit and from byte streams made by stream. The tests check round trips, edge values
 * and failures. readValidAndRefuseInvalid is shared by the DTD and XML Schema cases and returns
 * the document it read from streams.
 */
package com.cs.util;

import static org.junit.Assert.*;

import com.cs.ui.propertyEditor.TableColumnFormatEditor;
import com.cs.ui.table.SimpleTableColumn;
import com.cs.util.cache.ObjectCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class UtilsTest {

    /**
     * A fresh stream is needed for each read, since a stream is consumed once; the bytes are
     * UTF-8, which XML parsers assume when no encoding is declared.
     */
    static InputStream stream(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void stringConversionsRoundTrip() throws Exception {
        // Each & marks a line break: b2html turns it into <br> inside a paragraph aligned as
        // asked, and html2b must restore the same text for every alignment.
        String s = "Matrah&(KDV siz)&(Bin TL)";
        int[] aligns = { JLabel.LEFT, JLabel.CENTER, JLabel.RIGHT };
        for (int i = 0; i < aligns.length; i++)
            assertEquals(s, Utils.html2b(Utils.b2html(s, aligns[i])));
        assertEquals("<html><p align=center>a<br>b</p></html>", Utils.b2html("a&b", JLabel.CENTER));
        // Text without & comes back unchanged in both directions.
        assertEquals("plain", Utils.b2html("plain"));
        assertEquals("plain", Utils.html2b("plain"));

        assertEquals(new Color(1, 2, 3), Utils.colorFromString(Utils.colorToString(new Color(1, 2, 3))));
        Font font = new Font("Dialog", Font.BOLD | Font.ITALIC, 13);
        // Family, style word and point size are joined by commas, with bold plus italic written as
        // bolditalic.
        assertEquals("Dialog,bolditalic,13", Utils.fontToString(font));
        assertEquals(font, Utils.fontFromString(Utils.fontToString(font)));
        assertEquals(Font.PLAIN, Utils.fontFromString("Dialog,plain,10").getStyle());
        assertEquals(new Dimension(3, 4), Utils.dimensionFromString(Utils.dimensionToString(new Dimension(3, 4))));
        assertEquals(new Point(-5, 6), Utils.pointFromString(Utils.pointToString(new Point(-5, 6))));
        Rectangle r = new Rectangle(1, 2, 3, 4);
        assertEquals(r, Utils.rectangleFromString(Utils.rectangleToString(r)));
        assertEquals(Boolean.TRUE, Utils.booleanFromString(Utils.booleanToString(Boolean.TRUE)));
        // yes is not taken as true, so FALSE comes back rather than null.
        assertEquals(Boolean.FALSE, Utils.booleanFromString("yes"));
        // 3 is the index of the last dot in a.b.c; a character that does not occur gives -1.
        assertEquals(3, Utils.lastIndexOf("a.b.c", '.'));
        assertEquals(-1, Utils.lastIndexOf("abc", '.'));

        URL base = new URL("file:/data/forms/main.xml");
        // Backslashes become slashes and the path resolves against the folder of main.xml; a
        // drive-letter path becomes an absolute file URL, and a full http URL is kept as given.
        assertEquals("file:/data/forms/sub/list.xml", Utils.resolveRelativeURL(base, "sub\\list.xml").toString());
        assertEquals("file:/c:/lists/x.xml", Utils.resolveRelativeURL(base, "c:\\lists\\x.xml").toString());
        assertEquals("http://host/a.xml", Utils.resolveRelativeURL(base, "http://host/a.xml").toString());

        File f = File.createTempFile("source", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), "line 1\nline 2".getBytes());
        // The file must come back exactly as written, its newline kept and none added after the
        // last line.
        assertEquals("line 1\nline 2", Utils.getSourceFromURL(f.toURI().toString()));
        try {
            // A file that does not exist must raise an exception rather than give empty text or
            // null.
            Utils.getSourceFromURL(new File(f.getPath() + ".missing").toURI().toString());
            fail("a missing source is read");
        } catch (Exception expected) {
        }

        JTabbedPane tabs = new JTabbedPane();
        JPanel second = new JPanel();
        JLabel inner = new JLabel();
        second.add(inner);
        tabs.add("one", new JPanel());
        tabs.add("two", second);
        // Starting from a label nested in the second tab's panel, the helper must climb to the
        // tabbed pane and select the tab holding it.
        Utils.selectParentTab(inner);
        assertSame(second, tabs.getSelectedComponent());
    }

    /**
     * A list of zero or more items, each with text and a required id attribute; the XSD below
     * states the same rules.
     */
    static final String DTD = "<!ELEMENT list (item*)><!ELEMENT item (#PCDATA)><!ATTLIST item id CDATA #REQUIRED>";

    static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='list'><xs:complexType><xs:sequence>"
        + "<xs:element name='item' maxOccurs='unbounded'><xs:complexType><xs:simpleContent><xs:extension base='xs:string'>"
        + "<xs:attribute name='id' use='required'/></xs:extension></xs:simpleContent></xs:complexType></xs:element>"
        + "</xs:sequence></xs:complexType></xs:element></xs:schema>";

    /**
     * reads the valid document and refuses it without its item id, with the grammar
     * handed in by file and by stream; gives the document read by stream
     */
    static Document readValidAndRefuseInvalid(String valid, String systemID, String grammar) throws Exception {
        // Dropping the id breaks the grammar's required attribute; this only works if the valid
        // text spells it exactly as id='1' with a leading space.
        String invalid = valid.replace(" id='1'", "");
        // The grammar file takes the system ID's extension from its first dot, so list.dtd gives
        // .dtd and list.xsd gives .xsd.
        File file = File.createTempFile("list", systemID.substring(systemID.indexOf('.')));
        file.deleteOnExit();
        Files.write(file.toPath(), grammar.getBytes());
        assertNotNull(XMLUtils.readValidDocument(stream(valid), systemID, file.getPath()));
        try {
            // The grammar is passed as a file path here and as a stream below, so each form must
            // refuse the document without an id.
            XMLUtils.readValidDocument(stream(invalid), systemID, file.getPath());
            fail("a document that breaks its grammar file is read: " + systemID);
        } catch (Exception expected) {
        }
        try {
            XMLUtils.readValidDocument(stream(invalid), systemID, stream(grammar));
            fail("a document that breaks its grammar is read: " + systemID);
        } catch (Exception expected) {
        }
        // The earlier grammar streams are used up, so a new one is made for this last read.
        return XMLUtils.readValidDocument(stream(valid), systemID, stream(grammar));
    }

    @Test
    public void xmlDocumentsAreReadValidatedAndSearched() throws Exception {
        Document doc = XMLUtils.readDocument(stream("<a><b><c>one</c><c k='v'>two</c></b><d>x</d></a>"));
        // A dotted name is a path of child tag names: b.c finds the c elements under b, here both
        // of them.
        NodeList cs = XMLUtils.getElementsByTagName2(doc.getDocumentElement(), "b.c");
        assertEquals(2, cs.getLength());
        assertEquals("v", XMLUtils.getAttributeValue(cs.item(1), "k"));
        // The single-element lookup gives the first c, so its next sibling is the one holding two.
        assertEquals("two", XMLUtils.getNodeValue(XMLUtils.getElementByTagName2(doc.getDocumentElement(), "b.c").getNextSibling()));
        // A path that matches nothing gives null, not an empty list or element, whether the last
        // step fails, as here, or the first, as below.
        assertNull(XMLUtils.getElementsByTagName2(doc.getDocumentElement(), "b.e"));
        assertNull(XMLUtils.getElementByTagName2(doc.getDocumentElement(), "x.c"));
        // With an index the child is chosen by position counted from 0, so child 1 of b is the
        // second c.
        assertEquals("two", XMLUtils.getChildNodeValue(XMLUtils.getElementByTagName(doc.getDocumentElement(), "b"), 1));
        assertEquals("x", XMLUtils.getChildNodeValue(doc.getDocumentElement(), "d"));
        assertNull(XMLUtils.getChildNodeValue(doc.getDocumentElement(), "e"));
        assertEquals("sample lookup lists", XMLUtils.getChildNodeValue(
            XMLUtils.readDocumentFromResource("lookup.xml").getDocumentElement(), "info"));

        doc = readValidAndRefuseInvalid("<!DOCTYPE list SYSTEM 'list.dtd'><list><item id='1'>a</item></list>", "list.dtd", DTD);
        assertEquals("a", XMLUtils.getChildNodeValue(doc.getDocumentElement(), "item"));
        // a document without a doctype, validated against the XML Schema it names
        readValidAndRefuseInvalid("<list xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:noNamespaceSchemaLocation='list.xsd'>"
            + "<item id='1'>a</item></list>", "list.xsd", XSD);
        try {
            XMLUtils.readDocumentFromResource("missing.xml");
            fail("a missing resource is read");
        } catch (Exception expected) {
        }
    }

    @Test
    public void cacheSortedListAndMutableInteger() throws Exception {
        // The pool makes StringBuffer instances and hands out at most two at once; a third acquire
        // gives null instead of making more.
        ObjectCache cache = new ObjectCache(StringBuffer.class, 2, false);
        Object first = cache.acquire();
        assertTrue(first instanceof StringBuffer);
        assertNotSame(first, cache.acquire());
        assertNull(cache.acquire());
        // A released instance returns to the pool, and the next acquire hands back that same
        // object.
        cache.release(first);
        assertSame(first, cache.acquire());
        assertNull(cache.acquire());
        assertNotNull(new ObjectCache(StringBuffer.class).acquire());

        SortedArrayList list = new SortedArrayList();
        assertTrue(list.add("m"));
        assertTrue(list.add("c"));
        assertTrue(list.add("x"));
        // An element already present is refused with false, so the list keeps no duplicates and
        // stays in natural order.
        assertFalse(list.add("c"));
        assertEquals("[c, m, x]", list.toString());
        // With a comparator the order follows it, so reverseOrder gives [x, m, c] whatever the
        // order of adding.
        SortedArrayList reversed = new SortedArrayList(java.util.Collections.reverseOrder());
        reversed.add("c");
        reversed.add("x");
        reversed.add("m");
        assertEquals("[x, m, c]", reversed.toString());

        MutableInteger count = MutableInteger.valueOf("41");
        count.setValue(42);
        assertEquals(new MutableInteger(42), count);
        assertEquals("42", count.toString());
        // equals accepts only another MutableInteger, so an Integer of the same value is unequal.
        assertFalse(count.equals(Integer.valueOf(42)));
    }

    @Test
    public void compilesASourceFileAtRunTime() throws Exception {
        File dir = Files.createTempDirectory("compile").toFile();
        File src = new File(dir, "Hello.java");
        Files.write(src.toPath(), "public class Hello { public String toString() { return \"hi\"; } }".getBytes());
        // Every folder argument is the temp directory; success must leave Hello.class there, while
        // the syntax error below must give false rather than an exception.
        assertTrue(javaCompiler.compileClass(dir.getPath(), src.getPath(), dir.getPath()));
        assertTrue(new File(dir, "Hello.class").exists());
        Files.write(src.toPath(), "public class Hello { int x = ; }".getBytes());
        assertFalse(javaCompiler.compileClass(dir.getPath(), src.getPath(), dir.getPath()));
    }

    @Test
    public void beanInfoIsReadAndCached() {
        BeanInfo info = BeanInfoFactory.getBeanInfo(SimpleTableColumn.class);
        // A second call must return the very same BeanInfo object, so results are cached per
        // class.
        assertSame(info, BeanInfoFactory.getBeanInfo(SimpleTableColumn.class));
        BeanDescriptor bd = info.getBeanDescriptor();
        assertSame(SimpleTableColumn.class, bd.getBeanClass());
        assertEquals(Boolean.FALSE, bd.getValue("isContainer"));
        // formats holds Class objects, four of them, and the one at index 2 must be the check-box
        // format.
        Object[] formats = (Object[]) bd.getValue("formats");
        assertEquals(4, formats.length);
        assertEquals("com.cs.ui.table.tableColumnFormat.CheckBoxTableColumnFormat", ((Class) formats[2]).getName());
        PropertyDescriptor[] props = BeanInfoFactory.getBeanProperties(SimpleTableColumn.class);
        // The properties come back in a fixed order, format first and width last, and format is
        // edited with TableColumnFormatEditor.
        assertEquals(4, props.length);
        assertEquals("format", props[0].getName());
        assertSame(TableColumnFormatEditor.class, props[0].getPropertyEditorClass());
        assertEquals("width", props[3].getName());
        // The property array is cached too, so repeated calls give the same array object.
        assertSame(BeanInfoFactory.getBeanProperties(SimpleTableColumn.class), BeanInfoFactory.getBeanProperties(SimpleTableColumn.class));
        // No icon is defined for this class, so null comes back.
        assertNull(BeanInfoFactory.getIcon(SimpleTableColumn.class));
    }
}
