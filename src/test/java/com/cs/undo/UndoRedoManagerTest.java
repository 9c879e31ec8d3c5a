/*
 * Checks the undo/redo manager against a list that each recorded action changes. Undoing and
 * redoing move items out of and back into the list, and surplus undo or redo calls change nothing.
 * Recording a new action after an undo drops what could have been redone, and clearing leaves
 * nothing either way.
 */
package com.cs.undo;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UndoRedoManagerTest {

    /** adds an item to a list; undo takes it away again */
    static class AddAction implements IUndoableRedoableAction {
        final List list;
        final String item;

        AddAction(List list, String item) {
            this.list = list;
            this.item = item;
            // The item enters the list when the action is built, so the manager is handed an
            // action already done; the asserted lists only hold if recording it does not run redo
            // as well.
            list.add(item);
        }

        public String getDescription() {
            return "add " + item;
        }

        public String getShortDescription() {
            return item;
        }

        public void undo() {
            list.remove(item);
        }

        public void redo() {
            list.add(item);
        }
    }

    @Test
    public void undoRedoAndANewActionDropsTheRedo() {
        List list = new ArrayList();
        UndoRedoManager m = new UndoRedoManager();
        assertFalse(m.isUndoable());
        assertNull(m.getShortUndoDescription());
        m.addAction(new AddAction(list, "a"));
        m.addAction(new AddAction(list, "b"));
        assertEquals("b", m.getShortUndoDescription());

        m.undo();
        assertEquals("[a]", list.toString());
        assertTrue(m.isRedoable());
        assertEquals("b", m.getShortRedoDescription());
        m.redo();
        assertEquals("[a, b]", list.toString());
        assertFalse(m.isRedoable());
        // Nothing is left to redo, so this call must leave the list unchanged.
        m.redo();
        assertEquals("[a, b]", list.toString());

        m.undo();
        m.undo();
        // Only two actions are recorded, so this third undo finds nothing and the list stays
        // empty.
        m.undo();
        assertEquals("[]", list.toString());
        m.redo();
        // The redo above brought back a; recording c now drops the pending redo of b, which is why
        // two later redos rebuild [a, c] and not [a, b].
        m.addAction(new AddAction(list, "c"));
        assertFalse(m.isRedoable());
        assertEquals("[a, c]", list.toString());
        m.undo();
        m.undo();
        assertEquals("[]", list.toString());
        m.redo();
        m.redo();
        assertEquals("[a, c]", list.toString());

        m.clear();
        assertFalse(m.isUndoable());
        assertFalse(m.isRedoable());
    }
}
