/*
 * Checks that BaseDialog closes with isOK true after Enter on its OK button and false after Escape
 * on its Cancel button, reusing one dialog for both runs. It also checks that NoFocusButton can't
 * take focus and that the three-argument constructor can make a modeless dialog.
 */
package com.cs.ui;

import static com.cs.SwingTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class BaseDialogTest {

    @Test
    public void enterIsOkAndEscapeIsCancel() throws Exception {
        final BaseDialog[] dlg = new BaseDialog[1];
        onEdt(() -> dlg[0] = new BaseDialog());
        later(() -> dlg[0].setVisible(true));
        waitForDialog();
        key(dlg[0].pbOK, KeyEvent.VK_ENTER, '\n');
        waitForDialogClosed();
        assertTrue(dlg[0].isOK());

        later(() -> dlg[0].setVisible(true));
        waitForDialog();
        key(dlg[0].pbCancel, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
        waitForDialogClosed();
        assertFalse(dlg[0].isOK());

        assertFalse(new NoFocusButton("x").isFocusable());
        onEdt(() -> assertFalse(new BaseDialog((Frame) null, "modeless", false).isModal()));
    }
}
