package com.cs.ui.formattedEdit;

import javax.swing.event.DocumentEvent;
import javax.swing.text.PlainDocument;

/**
 * Plain document that can tell its listeners of a finished edit with one CHANGE event over the
 * whole text.
 */
public class BaseDocument extends PlainDocument {
    /**
     * On by default; while off, fireChanged sends nothing.
     */
    boolean fireChanged = true;

    public BaseDocument() {
    }

    /** Tells the document's listeners once that an edit is complete, unless firing is off */
    public void fireChanged() {
        if (!fireChanged)
            return;
        DefaultDocumentEvent e = new DefaultDocumentEvent(0, getLength(),
            DocumentEvent.EventType.CHANGE);
        // Marks the edit as complete before listeners see it.
        e.end();
        fireChangedUpdate(e);
    }

    public boolean isFireChanged() {
        return fireChanged;
    }

    public void setFireChanged(boolean fireChanged) {
        this.fireChanged = fireChanged;
    }
}
