/*
 * Runs test code on the Swing event dispatch thread and imitates a user. onEdt runs an action and
 * waits for it, rethrowing its exception in the test thread. later queues an action without
 * waiting, so a modal dialog can block the event thread while the test goes on. The two wait
 * methods poll the open windows every 50 ms for up to 200 tries, about ten seconds. type and key
 * send synthetic key events straight to a component, and all and button search a container tree. A
 * typical test opens a dialog with later, waits for it, presses keys, then waits for it to close.
 */
package com.cs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Drives Swing components from tests as a user would, on the event thread. */
public class SwingTestSupport {

    /**
     * Like Runnable but allowed to throw checked exceptions, so test lambdas can call code that
     * throws.
     */
    public interface Action {
        void run() throws Exception;
    }

    public static void onEdt(final Action action) throws Exception {
        // invokeAndWait throws an Error when called from the event thread itself, so an action
        // already on that thread runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            action.run();
            return;
        }
        // The one-element array carries the exception out of the anonymous Runnable. An Error such
        // as a failed assertion is not caught here and reaches the caller wrapped by invokeAndWait
        // in an InvocationTargetException.
        final Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (Exception e) {
                    failure[0] = e;
                }
            }
        });
        if (failure[0] != null)
            throw failure[0];
    }

    /** runs the action later on the event thread, e.g. one that opens a modal dialog */
    public static void later(final Action action) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (Exception e) {
                    // The wrapped exception is thrown on the event thread, not in the test thread.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** waits for a dialog to show and returns it */
    public static Dialog waitForDialog() throws Exception {
        // Returns the first showing Dialog in Window.getWindows order.
        for (int i = 0; i < 200; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++)
                if (windows[j] instanceof Dialog && windows[j].isShowing())
                    return (Dialog) windows[j];
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog showed");
    }

    /** waits until no dialog shows and the event that opened it has finished */
    public static void waitForDialogClosed() throws Exception {
        for (int i = 0; i < 200; i++) {
            boolean showing = false;
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++)
                showing |= windows[j] instanceof Dialog && windows[j].isShowing();
            // The empty action queued on the event thread runs only after the action that opened
            // the dialog has returned from setVisible, so its results are in place.
            if (!showing) {
                onEdt(new Action() {
                    public void run() {
                    }
                });
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("dialog did not close");
    }

    /** types the characters into the component */
    public static void type(final Component c, final String text) throws Exception {
        onEdt(new Action() {
            public void run() {
                for (int i = 0; i < text.length(); i++)
                    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                                 KeyEvent.VK_UNDEFINED, text.charAt(i)));
            }
        });
    }

    /** presses and releases a key on the component */
    public static void key(final Component c, final int keyCode, final char keyChar) throws Exception {
        onEdt(new Action() {
            public void run() {
                long now = System.currentTimeMillis();
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, now, 0, keyCode, keyChar));
                // A key with no character, such as Escape sent with CHAR_UNDEFINED, gets only a
                // press and a release.
                if (keyChar != KeyEvent.CHAR_UNDEFINED)
                    c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, keyChar));
                c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, now, 0, keyCode, keyChar));
            }
        });
    }

    /** all components of the type inside the container */
    public static List all(Container c, Class type) {
        // Depth-first search that lists a parent before its descendants, in component order.
        List found = new ArrayList();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i]))
                found.add(children[i]);
            // Every Swing component is a Container, so the search reaches every nested child.
            if (children[i] instanceof Container)
                found.addAll(all((Container) children[i], type));
        }
        return found;
    }

    /** the button with the text inside the container */
    public static AbstractButton button(Container c, String text) {
        // The first button in depth-first order whose text equals the given text wins.
        List buttons = all(c, AbstractButton.class);
        for (int i = 0; i < buttons.size(); i++)
            if (text.equals(((AbstractButton) buttons.get(i)).getText()))
                return (AbstractButton) buttons.get(i);
        throw new AssertionError("no button " + text);
    }
}
