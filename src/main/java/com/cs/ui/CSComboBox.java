/*
 * Combo box that either holds plain items or, once a LookupDataSource is set, shows the rows of
 * its LookupList through LookupListComboBoxModel and LookupListCellRenderer, displaying one named
 * field. Up and down arrows step the selection without wrapping. Enter with the popup closed is
 * passed on to ancestors. Typed characters select the closest matching item through CharToItem.
 */
package com.cs.ui;

import com.cs.ui.lookup.LookupData;
import com.cs.ui.lookup.LookupDataSource;
import com.cs.ui.lookup.LookupList;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JComboBox;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.MutableComboBoxModel;

public class CSComboBox extends JComboBox
{
    /**
     * Renderer of the first instance created, shared by all instances and restored whenever the
     * lookup list is cleared.
     */
    static ListCellRenderer DEFAULT_LIST_CELL_RENDERER = null;

    private LookupDataSource lds;
    private LookupList lookupList;
    private String lookupDisplayFieldName;

    public CSComboBox()
    {
        super(new ComboBoxModel() );
        if (DEFAULT_LIST_CELL_RENDERER == null)
            DEFAULT_LIST_CELL_RENDERER = getRenderer();

        ActionMap map = getActionMap();
        map.put( "selectNext", new DownAction() );
        map.put( "selectPrevious", new UpAction() );
    }

    /**
     * Requires the current model to be a MutableComboBoxModel, which LookupListComboBoxModel is
     * not.
     */
    public void add(Object o)
    {
        ( (MutableComboBoxModel)getModel() ).addElement( o );
    }

    public LookupDataSource getLookupDataSource()
    {
        return lds;
    }

    public String getLookupDisplayFieldName()
    {
        return lookupDisplayFieldName;
    }

    public LookupList getLookupList()
    {
        return lookupList;
    }

    public String getText()
    {
        if ( getSelectedItem() == null )
            return null;
        // For a lookup row the text is the value of the display field rather than toString.
        if ( getSelectedItem() instanceof LookupData )
            return ( (LookupData)getSelectedItem() ).get( lookupDisplayFieldName );
        return getSelectedItem().toString();
    }

    protected boolean processKeyBinding( KeyStroke ks, KeyEvent e, int condition, boolean pressed )
    {
        if ( ks.getKeyCode() == KeyEvent.VK_ENTER && ks.getModifiers() == 0 )
        {
            // Returning false leaves an unmodified Enter press unconsumed while the popup is
            // closed, so bindings on ancestors, such as BaseDialog's OK action, can receive it.
            if ( pressed && !isPopupVisible() )
                return false;
        }

        boolean bRet = super.processKeyBinding( ks, e, condition, pressed );
        if ( bRet )
            return true;

        // A typed character that no binding consumed goes to the type-ahead search.
        if ( condition == WHEN_FOCUSED )
            if ( e.getID() == KeyEvent.KEY_TYPED )
                return selectWithKeyChar2( e.getKeyChar() );

        return false;
    }

    /**
     * Every caller gets false here; type-ahead runs through selectWithKeyChar2 from
     * processKeyBinding instead.
     */
    public boolean selectWithKeyChar( char keyChar )
    {
        return false;
    }

    public boolean selectWithKeyChar2( char keyChar )
    {
        int c = keyChar;
        // Control characters (codes below 32) and CHAR_UNDEFINED are not searched.
        if ( c < KeyEvent.VK_SPACE )
            return false;
        if ( c == KeyEvent.CHAR_UNDEFINED )
            return false;
        return CharToItem.select( this, keyChar ) != -1;
    }

    public void setLookupDataSource( LookupDataSource lds )
    {
        this.lds = lds;
        if ( lds == null )
        {
            setLookupDisplayFieldName( null );
            setLookupList( null );
        }
        else
        {
            // The display field name is set before the list because setLookupList builds its
            // renderer from that name.
            setLookupDisplayFieldName( lds.getColumnName() );
            setLookupList( LookupList.getLookupList( lds ) );
        }
    }

    public void setLookupDisplayFieldName( String lookupDisplayFieldName )
    {
        this.lookupDisplayFieldName = lookupDisplayFieldName;
    }

    public void setLookupList( LookupList ll )
    {
        lookupList = ll;
        if ( ll != null )
        {
            setRenderer( new LookupListCellRenderer( lookupDisplayFieldName ) );
            setModel( new LookupListComboBoxModel( ll ) );
        }
        else
        {
            setRenderer ( DEFAULT_LIST_CELL_RENDERER );
            setModel( new ComboBoxModel() );
        }
    }

    public void setText( String text )
    {
        setSelectedItem( text );
    }

    static class DownAction extends AbstractAction
    {
        public void actionPerformed( ActionEvent e )
        {
            JComboBox comboBox = (JComboBox)e.getSource();
            if ( comboBox.isEnabled() )
            {
                int si = comboBox.getSelectedIndex();
                // With no selection (index -1) the first item is chosen; at the last item nothing
                // changes.
                if ( si < comboBox.getModel().getSize() - 1 )
                    comboBox.setSelectedIndex( si + 1 );
            }
        }
    }

    static class UpAction extends AbstractAction
    {
        public void actionPerformed( ActionEvent e )
        {
            JComboBox comboBox = (JComboBox)e.getSource();
            if ( comboBox.isEnabled() )
            {
                int si = comboBox.getSelectedIndex();
                // At the first item or with no selection nothing changes.
                if ( si > 0 )
                    comboBox.setSelectedIndex( si - 1 );
            }
        }
    }

}
