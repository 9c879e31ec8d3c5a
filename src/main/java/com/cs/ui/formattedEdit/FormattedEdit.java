package com.cs.ui.formattedEdit;

import com.cs.ui.formattedEdit.editFormat.EditFormat;
import com.cs.ui.formattedEdit.maskField.MaskDocument;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Text field whose input and text go through an <code>EditFormat</code>
 * (plain, number, money or mask).
 */
public class FormattedEdit extends JTextField implements FocusListener,
    KeyListener, DocumentListener {
    /**
     * Never null once constructed, since setFormat calls the format it is given.
     */
    EditFormat format;

    public FormattedEdit() {
        setFormat(EditFormat.DEFAULT_EDIT_FORMAT);
    }

    public void changedUpdate(DocumentEvent e) {
    }

    /** on focus the caret goes to the first unfilled input position of a mask */
    public void focusGained(FocusEvent e) {
        if (!(getDocument() instanceof MaskDocument))
            return;
        // later, so that the mouse press that gave the focus doesn't move the caret again
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MaskDocument doc = (MaskDocument) getDocument();
                String text = getTextNormal();
                int pos = 0;
                // Skips literals and positions already filled, i.e. holding anything but their
                // template character; with all filled the caret ends after the text.
                while (pos < text.length() &&
                       (doc.isLiteral(pos) || text.charAt(pos) != doc.template(pos)))
                    pos++;
                setCaretPosition(pos);
            }
        });
    }

    public void focusLost(FocusEvent e) {
    }

    /**
     * A document not extending BaseDocument makes this throw ClassCastException.
     */
    public BaseDocument getDoc() {
        return (BaseDocument) getDocument();
    }

    /**
     * The format's value, which can differ from what is shown: "12,345.67" on screen gives
     * "12345.67".
     */
    public String getText() {
        return format.getText(this);
    }

    /**
     * The text exactly as shown, separators and template characters included.
     */
    public String getTextNormal() {
        return super.getText();
    }

    public void insertUpdate(DocumentEvent e) {
    }

    /**
     * Backspace puts the template character back in the previous input position;
     * Delete just before a group separator deletes the digit after it
     */
    public void keyPressed(KeyEvent e) {
        // Moving the caret past the ',' lets the default Delete remove the digit after it: in
        // "1,234" with the caret at 1 it removes the 2, giving "134".
        if (e.getKeyCode() == KeyEvent.VK_DELETE && getDocument() instanceof NumberDocument &&
            getSelectionStart() == getSelectionEnd() && getTextNormal().startsWith(",", getCaretPosition()))
            setCaretPosition(getCaretPosition() + 1);
        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE || e.isConsumed() ||
            !(getDocument() instanceof MaskDocument))
            return;
        MaskDocument doc = (MaskDocument) getDocument();
        // Nearest input position left of the caret, stepping over literals.
        int pos = getCaretPosition() - 1;
        while (pos >= 0 && doc.isLiteral(pos))
            pos--;
        if (pos >= 0) {
            try {
                // For caret 8 in "555-123-4567", position 7 is '-', so the 3 at 6 gives way to its
                // template character and the caret goes to 6.
                doc.remove(pos, 1);
            }
            catch (BadLocationException ex) {
                ex.printStackTrace();
            }
            setCaretPosition(pos);
        }
        // Consumed even with nothing to remove, so the field's own Backspace action never runs as
        // well.
        e.consume();
    }

    public void keyReleased(KeyEvent e) {
    }

    /** typed characters go to the next input position, stepping over literals */
    public void keyTyped(KeyEvent e) {
        if (e.isConsumed() || !(getDocument() instanceof MaskDocument))
            return;
        MaskDocument doc = (MaskDocument) getDocument();
        int pos = getCaretPosition();
        // Only the caret moves; the default typing then inserts at the input position.
        while (doc.isLiteral(pos))
            pos++;
        if (pos != getCaretPosition())
            setCaretPosition(pos);
    }

    /**
     * Makes the protected processKeyBinding callable from outside.
     */
    public boolean processKeyBinding2(KeyStroke ks, KeyEvent e, int condition,
                                      boolean pressed) {
        return processKeyBinding(ks, e, condition, pressed);
    }

    public void removeUpdate(DocumentEvent e) {
    }

    public void setFormat(EditFormat format) {
        this.format = format;
        // The format sets up this field, e.g. its document and horizontal alignment.
        format.installFormat(this);
    }

    public void setText(String text) {
        // The format may cut or reformat the text: "12.7" in a four-digit number field becomes
        // "12".
        format.setText(this, text);
    }

    /** replaces the content through the document */
    public void setTextNormal(String text) {
        Document doc = getDocument();
        try {
            // Remove then insert through the document, so its own checks and change firing apply
            // to the new text.
            doc.remove(0, doc.getLength());
            doc.insertString(0, text, null);
        }
        catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }
}
