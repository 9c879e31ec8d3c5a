/*
 * Button that never takes keyboard focus, so clicking it leaves focus where it was and tabbing
 * skips it; the constructors simply pass through to JButton.
 */
package com.cs.ui;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class NoFocusButton extends JButton
{
    public NoFocusButton(String text, Icon i)
    {
        super( text, i );
    }

    public NoFocusButton(String text)
    {
        super( text );
    }

    public NoFocusButton(Icon i)
    {
        super( i );
    }

    public NoFocusButton(Action a)
    {
        super( a );
    }

    public NoFocusButton()
    {
    }

    public boolean isFocusable()
    {
        return false;
    }
}
