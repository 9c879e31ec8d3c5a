package com.cs.ui.lookup;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.TableModel;

public class LookupTable extends JTable {
	private static final long serialVersionUID = 1L;

	/**
	 * Typed characters build up in data_text. 700 ms after the last key the buffer is cleared and
	 * type-ahead starts over.
	 */
	final static int DELAY_TIME = 700;

	/**
	 * These fields are static, so all LookupTable instances share one buffer and one timer.
	 */
	static String data_text = "";

	static Timer timer;

	/**
	 * Constructs a default JTable that is initialized with a default data model
	 */
	public LookupTable() {
		super();

		setFont(new Font("Tahoma", Font.PLAIN, 11));
		getTableHeader().setReorderingAllowed(false);
		getTableHeader().setPreferredSize(new Dimension(100, 20));

		// This restores the default Tab and Shift-Tab focus traversal, which JTable otherwise uses
		// to move between cells.
		setFocusTraversalKeys(
				KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.getDefaultFocusTraversalKeys(
								KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		setFocusTraversalKeys(
				KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.getDefaultFocusTraversalKeys(
								KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		setColumnSelectionAllowed(false);
		getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// The UI's bindings are copied, and TAB, ESCAPE, ENTER and shift ENTER are dropped so the
		// table does not consume them. HOME and END are remapped to select the first and last row.
		InputMap uimap = SwingUtilities.getUIInputMap(this,
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		KeyStroke[] keys = uimap.allKeys();

		InputMap map = new InputMap();

		for (int i = 0; i < keys.length; i++)
			map.put(keys[i], uimap.get(keys[i]));

		// remove some bindings
		map.remove(KeyStroke.getKeyStroke("TAB"));
		map.remove(KeyStroke.getKeyStroke("ESCAPE"));
		map.remove(KeyStroke.getKeyStroke("ENTER"));
		map.remove(KeyStroke.getKeyStroke("shift ENTER"));

		map.put(KeyStroke.getKeyStroke("HOME"), "selectFirstRow");
		map.put(KeyStroke.getKeyStroke("END"), "selectLastRow");

		setInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, map);
	}

	/** number of leading chars of text matching data_text, ignoring case */
	static int matching_char_count(String text) {
		int i = 0;
		int len = data_text.length();

		// Only the shorter length is compared. Example: data_text "ab" against "Abc" gives 2.
		if (text.length() < len)
			len = text.length();

		for (; i < len; i++)
			if (Character.toLowerCase(text.charAt(i)) != Character
					.toLowerCase(data_text.charAt(i)))
				break;
		return i;
	}

	/** Stops the timer */
	public static void killTimer() {
		if (timer == null)
			return;

		timer.stop();
	}

	/** Starts or restarts the timer that clears the typed text */
	public static void setTimer() {
		if (timer == null) {
			timer = new Timer(DELAY_TIME, new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// flush data_text
					data_text = "";

					// stop timer
					timer.stop();
				}
			});
		}

		// start or reInit
		timer.restart();
	}

	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
			int condition, boolean pressed) {
		boolean bRet = super.processKeyBinding(ks, e, condition, pressed);
		if (bRet)
			return true;

		// Type-ahead only sees typed characters while the table has focus, and only those no other
		// binding handled.
		if (condition == JComponent.WHEN_FOCUSED
				&& e.getID() == KeyEvent.KEY_TYPED)
			return selectWithKeyChar2(e.getKeyChar());

		return false;
	}

	/**
	 * Selects the next item in the list that starts with the specified
	 * character.
	 * 
	 * @param keyChar
	 *            starting character
	 * @return true if an item was selected
	 */
	public boolean selectWithKeyChar2(char keyChar) {
		int code = keyChar;
		// Control characters below space and CHAR_UNDEFINED are not used for type-ahead.
		if (code < KeyEvent.VK_SPACE)
			return false;
		if (code == KeyEvent.CHAR_UNDEFINED)
			return false;

		return select(keyChar) != -1;
	}

	/**
	 * finds the index of the row whose first column best matches the current
	 * contents of the data_text variable, better than the row at currIndex.
	 * 
	 * @return index of the pending element to highlight, -1 if none
	 */
	int find_closest_item_index(int currIndex) {
		int max_match_index = -1;
		int max_match = 0;

		TableModel tm = getModel();

		// setting the value to match against
		if (currIndex != -1)
			max_match = matching_char_count(tm.getValueAt(currIndex, 0)
					.toString());

		// finding the highest matching index in the whole list
		for (int i = 0; i < tm.getRowCount(); i++) {
			int match_count = matching_char_count(tm.getValueAt(i, 0).toString());
			if (match_count > max_match) {
				max_match = match_count;
				max_match_index = i;
			}
		}

		return max_match_index;
	}

	/**
	 * Selects the next item in the list that starts with the specified
	 * character.
	 * 
	 * @param keyChar
	 *            starting character
	 * @return selected index, returns -1 if not found.
	 */
	public int select(char keyChar) {

		int index = -1;
		int selectedIndex = -1;

		// The timer is stopped while the buffer grows and restarted afterwards, so the 700 ms
		// counts from the latest key.
		killTimer();

		data_text = data_text + keyChar;
		selectedIndex = getSelectedRow();
		index = find_closest_item_index(selectedIndex);

		if (index != -1) {
			clearSelection();
			setRowSelectionInterval(index, index);
			scrollRectToVisible(getCellRect(index, 0, true));
		}

		setTimer();

		return index;
	}
}
