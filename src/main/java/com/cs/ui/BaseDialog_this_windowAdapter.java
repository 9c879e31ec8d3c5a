/*
 * Forwards window activation to BaseDialog and clears its bOK when the window is closed from the
 * title bar, without consulting onCancel.
 */
package com.cs.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BaseDialog_this_windowAdapter extends WindowAdapter
{

    BaseDialog adaptee;

    BaseDialog_this_windowAdapter(BaseDialog adaptee)
    {
        this.adaptee = adaptee;
    }

    public void windowActivated(WindowEvent e)
    {
        adaptee.this_windowActivated(e);
    }

    public void windowClosing(WindowEvent e)
    {
        adaptee.bOK = false;
    }
}
