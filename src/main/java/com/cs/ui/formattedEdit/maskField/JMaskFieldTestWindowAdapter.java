/*
 * Forwards window-closed events from the demo frame to JMaskFieldTest.windowClosed, which is
 * package-private and reachable because both classes share a package.
 */
package com.cs.ui.formattedEdit.maskField;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class JMaskFieldTestWindowAdapter extends WindowAdapter {
    JMaskFieldTest adaptee;

    JMaskFieldTestWindowAdapter(JMaskFieldTest adaptee) {
      this.adaptee = adaptee;
    }

    public void windowClosed(WindowEvent e) {
      adaptee.windowClosed(e);
    }
}
