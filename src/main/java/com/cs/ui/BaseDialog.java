/*
 * Builds a dialog with a right-aligned OK/Cancel button bar along the bottom, to which subclasses
 * add their own content. The buttons, Enter and Escape all lead to doOK or doCancel. These first
 * ask the overridable onOK or onCancel hook, which may return false to keep the dialog open. They
 * then store the outcome in bOK for isOK and close the window according to its default close
 * operation. On each activation the component given to setFocusComponent is asked for focus.
 */
package com.cs.ui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class BaseDialog extends JDialog
{

    protected JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    protected JButton pbOK = new JButton();
    protected JButton pbCancel = new JButton();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Result read through isOK: true only after an accepted doOK, and reset to false by cancel and
     * by closing the window.
     */
    boolean bOK = false;
    protected JComponent focusComponent;

    public BaseDialog( Dialog dlg, String title, boolean bModal )
    {
        super( dlg, title, bModal );
        construct();
    }

    public BaseDialog( Frame frame, String title, boolean bModal )
    {
        super( frame, title, bModal );
        construct();
    }

    public BaseDialog()
    {
        // The (Frame) cast picks the Frame constructor, since a bare null would match both the
        // Dialog and Frame overloads.
        this (( Frame ) null, null, true);
    }

    void construct()
    {
        try
        {
            this_jbInit ();
            pack ();
        }
        catch ( Exception ex )
        {
            ex.printStackTrace ();
        }

        setDefaultCloseOperation( DISPOSE_ON_CLOSE );
        // This fixed 230 by 110 size replaces the size that pack computed above.
        setSize( 230, 110 );

        // Register Enter and Escape actions for the whole content pane.

        JComponent p = (JComponent) getContentPane();

        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes Enter and Escape fire while focus is anywhere
        // inside the content pane, unless the focused component consumes the key first.
        p.registerKeyboardAction( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                doOK();
            }
        }, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

        p.registerKeyboardAction( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                doCancel();
            }
        }, KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 ), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );
    }

    protected void doCancel()
    {
        // A false from the hook vetoes the cancel and leaves the dialog open with bOK unchanged.
        if ( !onCancel() )
            return ;
        bOK = false;
        doCloseOperation();
    }

    protected void doCloseOperation()
    {
        // Any other close operation, such as DO_NOTHING_ON_CLOSE, leaves the dialog open.
        switch ( super.getDefaultCloseOperation() )
        {
        case HIDE_ON_CLOSE:
            setVisible( false );
            break;
        case DISPOSE_ON_CLOSE:
            setVisible( false );
            dispose();
            break;
        case EXIT_ON_CLOSE:
            System.exit( 0 );
            break;
        }
    }

    public void doOK()
    {
        if ( !onOK() )
            return ;
        bOK = true;
        doCloseOperation();
    }

    public boolean isOK()
    {
        return bOK;
    }

    /**
     * Subclasses override onCancel and onOK to validate or refuse; returning true lets the dialog
     * close.
     */
    public boolean onCancel()
    {
        return true;
    }

    public boolean onOK()
    {
        return true;
    }

    public void setFocusComponent( JComponent c )
    {
        this.focusComponent = c;
    }

    void this_jbInit() throws Exception
    {
        getContentPane().setLayout(borderLayout2);
        // Zero margins and the same 54 by 26 preferred size give both buttons equal width.
        pbOK.setPreferredSize(new Dimension(54, 26));
        pbOK.setMargin(new Insets(0, 0, 0, 0));
        pbOK.setText("OK");
        pbOK.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {

                doOK();
            }
        });
        pbCancel.setPreferredSize(new Dimension(54, 26));
        pbCancel.setMargin(new Insets(0, 0, 0, 0));
        pbCancel.setText("Cancel");
        pbCancel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {

                doCancel();
            }
        });
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(4);
        flowLayout1.setVgap(4);
        this.setResizable(false);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(pbOK, null);
        jPanel1.add(pbCancel, null);
        this.addWindowListener(new BaseDialog_this_windowAdapter(this));
    }

    void this_windowActivated(WindowEvent e)
    {
        if ( focusComponent != null )
            SwingUtilities.invokeLater( new Runnable() {
                public void run() {
                    focusComponent.requestFocus();
                }
                }
            );
    }
}
