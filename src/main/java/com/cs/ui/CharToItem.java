/*
 * Type-ahead selection for combo boxes and lists: each typed character is appended, lower-cased,
 * to a prefix, and the item whose text shares the longest leading run with it becomes selected. A
 * Swing timer clears the prefix 400 ms after the last keystroke, so quick typing builds a longer
 * prefix. The prefix and timer are static, so every component that calls select shares them.
 */
package com.cs.ui;

import com.cs.ui.lookup.LookupData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.Timer;

public class CharToItem
{
    static final int DELAY_TIME = 400;
    static String data_text = "";
    static Timer timer;

    static int find_closest_item_index( JComponent c, ListModel lm, int currIndex )
    {
        // Starting from the current item's match means another item wins only with a strictly
        // longer match. For prefix "ab" with "Abc" selected and "Abd" later in the list, -1 is
        // returned and the selection stays.
        int max_match_index = -1, max_match;
        max_match = 0;

        if ( currIndex != -1 )
            max_match = matching_char_count( toString( c, lm, currIndex ) );

        for ( int i = 0; i < lm.getSize(); i++ )
        {
            int match_count = matching_char_count( toString( c, lm, i ) );
            if ( match_count > max_match )
            {
                max_match = match_count;
                max_match_index = i;
            }
        }

        return max_match_index;
    }

    public static void killTimer()
    {
        if ( timer == null )
            return;
        timer.stop ();
    }

    static int matching_char_count( String text )
    {
        int i, len;

        len = data_text.length();
        if ( text.length() < len )
            len = text.length();

        for ( i = 0; i < len; i++ )
        {
            // Only the item text is lower-cased here; data_text is already lower case from select.
            char c1 = Character.toLowerCase( text.charAt( i ) );
            char c2 = data_text.charAt( i );

            if ( c1 != c2 )
                break;
        }
        return i;
    }

    public static int select( JComponent c, char keyChar )
    {
        int index = -1;
        int selectedIndex = -1;

        // Stopping the timer first keeps the prefix from being cleared while this character is
        // processed.
        killTimer();

        data_text = data_text + Character.toLowerCase( keyChar );
        ListModel lm = null;

        if ( c instanceof JComboBox )
        {
            JComboBox cmb = (JComboBox)c;
            lm = cmb.getModel ();
            selectedIndex = cmb.getSelectedIndex ();
        }
        else if ( c instanceof JList )
        {
            JList lb = (JList)c;
            lm = lb.getModel ();
            selectedIndex = lb.getSelectedIndex ();
        }

        if ( lm != null )
            index = find_closest_item_index( c, lm, selectedIndex );

        if ( index != -1 )
        {
            if ( c instanceof JComboBox )
            {
                JComboBox cmb = (JComboBox)c;
                cmb.setSelectedIndex( index );
            }
            else if ( c instanceof JList )
            {
                JList lb = (JList)c;
                lb.setSelectedIndex( index );
            }
        }
        setTimer();
        return index;
    }

    public static void setTimer()
    {
        if ( timer == null )
        {
            timer = new Timer( DELAY_TIME, new ActionListener()
            {
                public void actionPerformed( ActionEvent evt )
                {
                    data_text = "";
                    timer.stop();
                }
            }
            );
        }
        // restart begins the 400 ms countdown again, so the prefix survives as long as keys keep
        // coming.
        timer.restart();
    }

    static String toString( JComponent c, ListModel l, int currIndex )
    {
        // Lookup rows compare by the display field of a CSComboBox; anything else compares by
        // toString.
        if ( l instanceof LookupListComboBoxModel )
        {
            LookupListComboBoxModel llcm = (LookupListComboBoxModel)l;
            LookupData ld = (LookupData)llcm.getElementAt( currIndex );
            if ( c instanceof CSComboBox )
                return ld.get( ((CSComboBox)c).getLookupDisplayFieldName() );
        }

        return l.getElementAt( currIndex ).toString();
    }

}
