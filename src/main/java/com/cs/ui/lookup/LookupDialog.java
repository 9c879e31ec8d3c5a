/*
 * Shows a LookupList in a table with a row of search fields under it, one per column, and lets the
 * user pick a row. Typing in a field selects the first row whose value in that column starts with
 * the text, or failing that contains it, and copies that row's other values into the other fields.
 * A static map caches one dialog per LookupList. lookup sets the title and initial selection,
 * shows the dialog, and when it returns with OK and a selected row, gives back the list item at
 * that row.
 */
package com.cs.ui.lookup;

import com.cs.ui.BaseDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumnModel;

public class LookupDialog extends BaseDialog {
    private static final long serialVersionUID = 1L;
    /**
     * Read only by the constructor, so setOKTitle and setCancelTitle change only dialogs built
     * afterwards, and cached dialogs keep their old text.
     */
    private static String OK_TITLE     = "Seç";
    private static String CANCEL_TITLE = "İmtina";
    /**
     * Raw map from LookupList to its dialog; entries are added by getCached and never removed
     * here.
     */
    static HashMap lookupDialogs       = new HashMap();
    LookupList ll;
    LookupData selected;
        JScrollPane scPane = null;
        JScrollPane scPaneTable = null;
        LookupTable table = new LookupTable();
        /**
         * Replaced in initSearchEdit by one field per table column, where a field's index equals
         * its column index.
         */
        JTextField[] tFields = new JTextField[0];

    public LookupDialog() {
        try {
            // Must run first because it creates scPane, which initSearchEdit later adds the search
            // fields to.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        setFocusTraversalPolicy(new FocusController(this));

        pbOK.setText(OK_TITLE);
        pbCancel.setText(CANCEL_TITLE);
		setLocation(100,100);

        // A single click copies the clicked row's cells into the search fields, and a left double
        // click confirms through doOK.
        table.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent me) {
                if(me.getClickCount() == 1){
                        for(int i = 0; i < table.getColumnCount(); i++)
                              tFields[i].setText(Objects.toString(table.getValueAt(table.getSelectedRow(), i), ""));
                }
                if (me.getClickCount() == 2 && me.getButton() == MouseEvent.BUTTON1)
                    doOK();
            }
        });

    }

    public LookupDialog (LookupList ll)
    {
    	this();
        this.ll = ll;
        // The model has to be set before the next two calls, because both read the table's
        // columns.
        table.setModel(new LookupTableModel(ll));
        initLookupTableHeader();
        initSearchEdit();
        this.setSize(1000,350);
    }

    /**
     * Matches each column's header, trimmed and lowercased, against known field names and sets a
     * display label and width. Example: a header "ADI " becomes "adi", so the column gets width
     * 250 and the label "Adı". Columns that match nothing keep their header and width. The renamed
     * labels later become the search fields' tooltips.
     */
    public void initLookupTableHeader()
	{
    	TableColumnModel tcm = table.getColumnModel();
    	for(int i =0; i < table.getColumnCount(); i++){

    		// Both sides are lowercased, so mixed-case names such as "veriGiris" match "verigiris"
    		// too.
    		if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod2".toLowerCase())){
    			tcm.getColumn(i).setWidth(100);
    			tcm.getColumn(i).setPreferredWidth(100);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod".toLowerCase())){
	   			tcm.getColumn(i).setWidth(100);
    			tcm.getColumn(i).setPreferredWidth(100);
    			tcm.getColumn(i).setHeaderValue("Əsas kod");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("sign".toLowerCase())){
	   			tcm.getColumn(i).setWidth(20);
    			tcm.getColumn(i).setPreferredWidth(20);
    			tcm.getColumn(i).setHeaderValue("+");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("veriGiris".toLowerCase())){
    			tcm.getColumn(i).setWidth(100);
    			tcm.getColumn(i).setPreferredWidth(100);
    			tcm.getColumn(i).setHeaderValue("Giriş ");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("deger".toLowerCase())){
    			tcm.getColumn(i).setWidth(100);
    			tcm.getColumn(i).setPreferredWidth(100);
    			tcm.getColumn(i).setHeaderValue("Dəyəri ");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("vergiDerecesi".toLowerCase())){
    			tcm.getColumn(i).setWidth(100);
    			tcm.getColumn(i).setPreferredWidth(100);
    			tcm.getColumn(i).setHeaderValue("Vergi Dərəcəsi ");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("aciklama".toLowerCase()) ||
    				tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("adi".toLowerCase())){
    			tcm.getColumn(i).setWidth(250);
    			tcm.getColumn(i).setPreferredWidth(250);
    			tcm.getColumn(i).setHeaderValue("Adı");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kisaAdi".toLowerCase())){
    			tcm.getColumn(i).setWidth(50);
    			tcm.getColumn(i).setPreferredWidth(50);
    			tcm.getColumn(i).setHeaderValue("Qısa Adı");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("adi_esas".toLowerCase()) ||
      				tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("adi_esas1".toLowerCase()) ||
      				tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("adi_esas2".toLowerCase()) ||
      				tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("adi_esas3".toLowerCase())
      				){
    			tcm.getColumn(i).setWidth(50);
    			tcm.getColumn(i).setPreferredWidth(50);
    			tcm.getColumn(i).setHeaderValue("Adı");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("vdad".toLowerCase())){
    			tcm.getColumn(i).setWidth(150);
    			tcm.getColumn(i).setPreferredWidth(150);
    			tcm.getColumn(i).setHeaderValue("Vergi orqanı");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("vdil".toLowerCase())){
    			tcm.getColumn(i).setWidth(150);
    			tcm.getColumn(i).setPreferredWidth(150);
    			tcm.getColumn(i).setHeaderValue("Ərazi");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("vdkod".toLowerCase())){
    			tcm.getColumn(i).setWidth(150);
    			tcm.getColumn(i).setPreferredWidth(150);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod_esas".toLowerCase())){
    			tcm.getColumn(i).setWidth(30);
    			tcm.getColumn(i).setPreferredWidth(30);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod_esas1".toLowerCase())){
    			tcm.getColumn(i).setWidth(30);
    			tcm.getColumn(i).setPreferredWidth(30);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod_esas2".toLowerCase())){
    			tcm.getColumn(i).setWidth(30);
    			tcm.getColumn(i).setPreferredWidth(30);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    		else if(tcm.getColumn(i).getHeaderValue().toString().trim().toLowerCase().equals("kod_esas3".toLowerCase())){
    			tcm.getColumn(i).setWidth(30);
    			tcm.getColumn(i).setPreferredWidth(30);
    			tcm.getColumn(i).setHeaderValue("Kodu");
    		}
    	}
    }

    /**
     * Places the search fields in one row at y=210, directly under the table's scroll pane, from
     * left to right, each as wide as its column's preferred width. Example: widths 100 and 250 put
     * the fields at x=0 and x=100.
     */
    public void initSearchEdit (){

                int cc =  table.getColumnCount();
                int x = 0;
                int y = 210;
                int w = 0;
                int h = 20;
                TableColumnModel tcm = table.getColumnModel();
                table.getTableHeader();
                tFields = new JTextField[table.getColumnCount()];
                for(int i=0; i<cc; i++ ){
                    w = tcm.getColumn(i).getPreferredWidth();
                    JTextField tf = new JTextField ("");
                    // searchTableData parses this name back to find the column that the field
                    // searches.
                    tf.setName(String.valueOf(i));
                    tf.setToolTipText(tcm.getColumn(i).getHeaderValue().toString());
                    tf.addFocusListener(new FocusListener() {
                          public void focusGained(FocusEvent e) {
                          }

                          // Leaving a field clears its text, so a search never stays in a field
                          // the user has left.
                          public void focusLost(FocusEvent e) {
                              ((JTextField)e.getComponent()).setText("");
                          }
                      });
                    tf.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                searchTableData(e);
                            }
                        });
                    // keyPressed and keyReleased both run the search, and on Enter each one
                    // confirms and then clears all the fields.
                    tf.addKeyListener(new KeyListener(){
                    	  public void keyPressed(KeyEvent e) {
                    		  searchTableData(e);
                              if( e.getKeyChar()=='\n'){
		                          doOK();
		                          for(int i = 0; i < table.getColumnCount(); i++)
		                              tFields[i].setText("");
                                  return;
                              }
	                      }

	                      public void keyReleased(KeyEvent e) {
	                    	  searchTableData(e);

	                          if( e.getKeyChar()=='\n'){
		                          doOK();
		                          for(int i = 0; i < table.getColumnCount(); i++)
		                              tFields[i].setText("");
                                  return;
                              }
	                      }

	                      public void keyTyped(KeyEvent e) {

	                      }
                    });
                    tf.setBounds(x, y, w, h);
                    x += w;
                    // scPane has a null layout, so these bounds alone decide where the field
                    // appears.
                    scPane.add(tf);
                    tFields[i] = tf;
                }
    }

    /**
     * Searches the column of the field that fired the event, then selects the found row and
     * column. Each of the other fields then shows that row's value for its own column, or is
     * cleared when the search text is empty. The field being typed in keeps its text.
     */
    public void searchTableData (EventObject e) {
        String serachVal = ((JTextField)e.getSource()).getText();
        int colIndex     = Integer.parseInt( ( (JTextField)e.getSource()).getName());
        int rowIndex     = getSearchedIndex(table, serachVal, colIndex);
        table.changeSelection(rowIndex, colIndex, false, false);

        for(int i = 0; i < table.getColumnCount(); i++){
        	if(i != colIndex){
        		if(!serachVal.equals(""))
        			tFields[i].setText(Objects.toString(table.getValueAt(table.getSelectedRow(), i), ""));
        		else
        			tFields[i].setText("");
        	}
        }
    }

    public static void setOKTitle(String title) {
        OK_TITLE = title;
    }

    public static void setCancelTitle(String title) {
        CANCEL_TITLE = title;
    }

    /**
     * Synchronized so that two threads asking for the same list cannot each create and store a
     * dialog.
     */
    static synchronized LookupDialog getCached(LookupList ll, String title, LookupData selected) {
        LookupDialog dlg = (LookupDialog)lookupDialogs.get(ll);
        if (dlg == null) {
            dlg = new LookupDialog(ll);
            lookupDialogs.put(ll, dlg);
        }
        return dlg;
    }

    public static LookupData lookup(String title, LookupList ll, LookupData selected) {
        LookupDialog dlg = getCached(ll, title, selected);
        // Locking on the list serializes callers who share one cached dialog, so one call cannot
        // change another's title or selection while that dialog is shown.
        synchronized(ll) {
            dlg.setTitle(title);
            dlg.setSelected(selected);

            dlg.setVisible(true);

            if (!dlg.isOK())
                return null;

            // The selected table row is passed straight to ll.get, so table rows and list
            // positions must line up.
            if (dlg.table.getSelectedRow() == -1)
                return null;
            return ll.get(dlg.table.getSelectedRow());
        }
    }

    /**
     * Selects the first list item that equals selected, using LookupData.equals, so a selection
     * with a null key property name never matches. Row 0 is used when nothing matches or selected
     * is null, and the selection is cleared when the list is empty. Example: 5 items and no match
     * select row 0.
     */
    void setSelected(LookupData selected) {
        this.selected = selected;

        int count = ll.getCount();
        int initialIndex = 0;
        if (selected != null) {
            for (int j = 0; j<count; j++)
            if (selected.equals(ll.get(j))) {
                initialIndex = j;
                break;
            }
        }
        if (count == 0)
            initialIndex = -1;

        if (initialIndex != -1) {
            table.setRowSelectionInterval(initialIndex, initialIndex);
            table.scrollRectToVisible(table.getCellRect(initialIndex, 0, true));
        }
        else
            table.clearSelection();
    }

    /**
     * Builds a null-layout scroll pane and puts the table's own scroll pane at 0,0 with size
     * 980x210. initSearchEdit then adds its fields at y=210 in the same container.
     */
    private void jbInit() throws Exception {
        setResizable(true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        scPane = new JScrollPane();
        scPane.setLayout(null);

        scPaneTable = new JScrollPane();
        scPaneTable.setAutoscrolls(true);
        scPaneTable.setBounds(0, 0, 980, 210);
        scPaneTable.setViewportView(table);
        scPane.add(scPaneTable);

        getContentPane().add(scPane, BorderLayout.CENTER);
    }

    /**
     * Makes two passes over the rows: first a prefix match, then a substring match. Both are
     * case-insensitive on trimmed values and skip null or blank cells; the result is -1 when no
     * row matches. Example: searching "ba" over "Sabail" (row 0) and "Baku" (row 1) returns row 1,
     * because the prefix pass runs first. An empty search returns the first non-blank row.
     */
    public int getSearchedIndex(JTable t, String serachVal, int colIndex){
        for(int i = 0; i < t.getRowCount(); i++){
            String val = "";
            if(t.getValueAt(i, colIndex) != null)
                val = t.getValueAt(i, colIndex).toString().trim().toLowerCase();
            if(!val.equals(""))
	            if(val.startsWith(serachVal.trim().toLowerCase()))
                    return i;
        }
        for(int i = 0; i < t.getRowCount(); i++){
            String val = "";
            if(t.getValueAt(i, colIndex) != null)
                val = t.getValueAt(i, colIndex).toString().trim().toLowerCase();
            if(!val.equals(""))
		        if(val.indexOf(serachVal.trim().toLowerCase()) > -1)
		            return i;
        }
        return -1;
    }


    /**
     * Demo frame with a LookupEditPanel, plus a text field and button that set the panel's display
     * field name from the typed text; the list it is given has key property "vdkodu" and no items.
     */
    public static void main(String[] args) throws Exception {
         JFrame f = new JFrame("Lookup Sample");
         LookupEditPanel le = new LookupEditPanel();
         f.getContentPane().setLayout(null);
         f.getContentPane().add(le);
         le.setBounds(10,10,220,22);
         f.setSize(400, 400);
         f.setVisible(true);

         JTextField tf = new JTextField();
         f.getContentPane().add(tf);
         tf.setBounds(10,44,220,22);

         JButton b = new JButton("set display field name");
         final JTextField tf2 = tf;
         final LookupEditPanel le2 = le;
         b.addActionListener(new ActionListener() {
             public void actionPerformed(ActionEvent e) {
                 le2.setLookupDisplayFieldName(tf2.getText());
             }
         });

         f.getContentPane().add(b);
         b.setBounds(10,68,220,22);

         LookupList ll = new LookupList();
         ll.setKeyPropertyName("vdkodu");

         le.setLookupDisplayFieldName("vdil");
         le.setLookupList(ll);
    }

    /**
     * Limits focus traversal to the table, OK and Cancel, which means the search fields are
     * outside this cycle. The table is both first and initial, while OK is the default.
     */
    static class FocusController extends FocusTraversalPolicy {
        final LookupDialog dialog;

        FocusController(LookupDialog dialog) {
            this.dialog = dialog;
        }

        public Component getFirstComponent(Container focusCycleRoot) {
            return dialog.table;
        }

        /**
         * Backward order is table → OK → Cancel → table, the exact reverse of getComponentAfter;
         * any other component yields null.
         */
        public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
            if(aComponent==dialog.table)
                return dialog.pbOK;
            if(aComponent==dialog.pbOK)
                return dialog.pbCancel;
            if(aComponent==dialog.pbCancel)
                return dialog.table;
            return null;
        }

        public Component getDefaultComponent(Container focusCycleRoot) {
            return dialog.pbOK;
        }

        public Component getInitialComponent(Window window) {
            return dialog.table;
        }

        public Component getLastComponent(Container focusCycleRoot) {
            return dialog.pbCancel;
        }

        /**
         * Forward order is table → Cancel → OK → table; any other component yields null.
         */
        public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
            if(aComponent==dialog.table)
                return dialog.pbCancel;
            if(aComponent==dialog.pbOK)
                return dialog.table;
            if(aComponent==dialog.pbCancel)
                return dialog.pbOK;
            return null;
        }
    }
}
