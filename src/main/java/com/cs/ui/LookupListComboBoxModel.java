/*
 * Combo box model that exposes a LookupList read-only by index and keeps the selected LookupData
 * row itself, notifying listeners only when the selection changes.
 */
package com.cs.ui;

import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupList;

import javax.swing.AbstractListModel;

public class LookupListComboBoxModel extends AbstractListModel implements javax.swing.ComboBoxModel
{

    LookupList ll;
    LookupData selectedObject;

    public LookupListComboBoxModel( LookupList ll )
    {
        this.ll = ll;
    }

    public Object getElementAt( int index )
    {
        // Indices outside 0 to getCount()-1 yield null rather than an exception.
        if ( index >= 0 && index < ll.getCount() )
            return ll.get( index );
        else
            return null;
    }

    public Object getSelectedItem()
    {
        return selectedObject;
    }

    public int getSize()
    {
        return ll.getCount();
    }

    public void setSelectedItem( Object anObject )
    {
        if ( ( selectedObject != null && !selectedObject.equals( anObject ) ) ||
               selectedObject == null && anObject != null )
        {
            // Arguments that are not LookupData fail this cast; the -1, -1 range is the combo box
            // convention for a selection change.
            selectedObject = (LookupData)anObject;
            fireContentsChanged( this, -1, -1 );
        }
    }

}
