/*
 * Renders a LookupData cell as the value of one named field and hands every other value unchanged
 * to the default label rendering.
 */
package com.cs.ui;

import com.cs.ui.lookup.LookupData;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class LookupListCellRenderer extends DefaultListCellRenderer
{
    String displayFieldName;

    public LookupListCellRenderer( String displayFieldName )
    {
        this.displayFieldName = displayFieldName;
    }

    public Component getListCellRendererComponent( JList list,
                                                   Object value, int index,
                                                   boolean isSelected, boolean cellHasFocus )
    {
        // The substituted field value is what DefaultListCellRenderer then shows as text.
        if ( value instanceof LookupData )
            value = ( (LookupData)value ).get( displayFieldName );

        return super.getListCellRendererComponent( list, value, index,
                                                   isSelected, cellHasFocus );
    }

}
