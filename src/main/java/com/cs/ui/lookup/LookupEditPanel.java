package com.cs.ui.lookup;

import com.cs.ui.NoFocusButton;
import com.cs.ui.formattedEdit.BaseDocument;
import com.cs.ui.formattedEdit.FormattedEdit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * This control is a FormattedEdit with a special button that displays a lookup
 * dialog when pressed or when <code>F9</code> is pressed while the field
 * component is focused. lookup list and dialog are provided by a
 * <a href='LookupList.html'> LookupList </a>.
 * <P>
 * Set default button icon to a proper value to use an Icon instead of
 * the default text. Also to override the button text in a application wide view
 * set system property <code>com.cs.ui.lookup.btn.title</code> to a proper
 * value.
 * <P>
 * 
 */
public class LookupEditPanel extends JPanel implements FocusListener {
	private static final long serialVersionUID = 1L;

	/** Provides button title when <code>DEFAULT_LOOKUP_BTN_ICON</code> is null */
	static final String DEFAULT_LOOKUP_BTN_TITLE = System.getProperty(
			"com.cs.ui.lookup.btn.title", "...");

	/**
	 * If it was set other than <code>null</code> then this icon gets used
	 * instead of default title text
	 */
	static Icon DEFAULT_LOOKUP_BTN_ICON = null;

	/** Used as border of <code>Lookup FormattedEdit</code> */
	static final Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

	/** used for fire events for selected */
	LookupEvent lookupEvent = null;

	/** The <code>FormattedEdit</code> component used as main component */
	FormattedEdit editor;

	/** Button gets pressed to display the lookup dialog */
	NoFocusButton pbLookup = new NoFocusButton();

	/** data source the lookup list ll is loaded from */
	LookupDataSource lookupDataSource;

	/** Holds the last selected lookup value from lookup list ll */
	LookupData selected = null;

	/** Name of the field of <code>selected</code> shown in the editor */
	String lookupDisplayFieldName;

	/** The title of the lookup dialog */
	String lookupDialogTitle = "Seçimlər...";

	/** the lookup list which contains valid lookup values */
	LookupList ll;

	private boolean lookupDlgShowing;

	/**
	 * A list of objects for lookup events. This list is initialized when
	 * listener added first time.
	 */
	private transient ArrayList lookupListeners;

	/**
	 * Constructs a <code>LookupEditPanel</code>.
	 */
	public LookupEditPanel() {
		editor = new FormattedEdit();

		ActionListener lookupAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showLookupDlg();
			}
		};
		// F9 is bound only while the editor itself has focus. The button and the key share one
		// action, so both go through showLookupDlg.
		editor.registerKeyboardAction(lookupAction, KeyStroke.getKeyStroke(
				KeyEvent.VK_F9, 0), JComponent.WHEN_FOCUSED);
		pbLookup.addActionListener(lookupAction);

		// The panel listens to its own editor and re-fires those focus events to listeners
		// registered on the panel, so callers can watch the panel instead of the editor.
		editor.addFocusListener(this);

		setBorder(etchedBorder);
		setLayout(new BorderLayout());
		Dimension d = new Dimension(16, 20);
		pbLookup.setMinimumSize(d);
		pbLookup.setPreferredSize(d);
		pbLookup.setMargin(new Insets(0, 0, 0, 0));
		// The icon is read only here, so setLookupButtonIcon affects panels constructed
		// afterwards. The title comes from a system property that is read once, when the class
		// loads.
		if (DEFAULT_LOOKUP_BTN_ICON != null) {
			pbLookup.setIcon(DEFAULT_LOOKUP_BTN_ICON);
			pbLookup.setText(null);
		} else
			pbLookup.setText(DEFAULT_LOOKUP_BTN_TITLE);
		setPreferredSize(new Dimension(60, 20));
		// The button takes a fixed 16x20 on the east side. The editor is added to the center and
		// fills the rest of the 60x20 preferred size.
		add(pbLookup, BorderLayout.EAST);
		add(editor);
	}
	
	/**
	 * Set the default lookup button's icon. Note: this method should
	 * be called before instanciating any LookupEditPanel object
	 * @param i
	 */
	public static void setLookupButtonIcon(Icon i){
		DEFAULT_LOOKUP_BTN_ICON = i;
	}

	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e,
			int condition, boolean pressed) {
		// Panel bindings are tried first. Anything they leave unhandled is offered to the editor,
		// so keys arriving at the panel still reach the field.
		boolean bRet = super.processKeyBinding(ks, e, condition, pressed);
		if (bRet)
			return true;

		// bindings not handled by the panel are passed on to the editor
		return (editor.processKeyBinding2(ks, e, condition, pressed));
	}

	/**
	 * returns editor component of lookup edit panel
	 */
	public FormattedEdit getEditor() {
		return editor;
	}

	/**
	 * In order to call this method, this component should be visible
	 */
	public void requestFocus() {
		editor.requestFocus();
	}

	/**
	 * 
	 * @return currently displayed text of edit panel
	 */
	public String getText() {
		return editor.getText();
	}

	/**
	 * set display text of edit panel
	 */
	public void setText(String text) {
		editor.setText(text);
	}

	/**
	 * fire lookup edit panel's focus gained directly
	 */
	public void focusGained(FocusEvent e) {
		FocusListener[] listeners = getFocusListeners();
		for (int i = 0; i < listeners.length; ++i)
			listeners[i].focusGained(e);
	}

	/**
	 * If lookup dialog is displaying, focus lost messages are swallowed,
	 * otherwise they are fired to the panel's focus listeners
	 */
	public void focusLost(FocusEvent e) {
		// This is true only between the start and end of showLookupDlg. Focus moving into the
		// dialog is not reported to the panel's listeners as a real loss.
		if (isLookupDlgShowing())
			return;

		FocusListener[] listeners = getFocusListeners();
		for (int i = 0; i < listeners.length; ++i)
			listeners[i].focusLost(e);
	}

	/**
	 * informs lookup edit control about datasource which used for fill
	 * <code>LookupList</code> at the end of the method. Control's registered
	 * keyboard actions does not trigger lookup dialog if data source is set to
	 * null
	 */
	public void setLookupDataSource(LookupDataSource lds) {
		this.lookupDataSource = lds;
		// A null source clears the list, and showLookupDlg then returns early, so F9 and the
		// button do nothing. Clearing the display field name also stops setSelected from touching
		// the text.
		if (lds == null) {
			setLookupDisplayFieldName(null);
			setLookupList(null);
			return;
		}

		// Lists are cached by file, xpath and key field. Panels with the same source share one
		// LookupList instance.
		LookupList ll = LookupList.getLookupList(lds);
		this.setLookupList(ll);
		setLookupDisplayFieldName(lds.getColumnName());
	}

	/** returns lookup data datasource */
	public LookupDataSource getLookupDataSource() {
		return this.lookupDataSource;
	}

	/** set user defined lookup list */
	public void setLookupList(LookupList ll) {
		this.ll = ll;
	}

	/** get user defined lookup list */
	public LookupList getLookupList() {
		return ll;
	}

	/** get most recently selected lookup data */
	public LookupData getSelected() {
		return selected;
	}

	/** set most recently selected lookup data */
	public void setSelected(LookupData s) {
		// This is an identity test. An equal but distinct LookupData still goes on to update the
		// text and fire.
		if (s == selected)
			return;

		selected = s;

		// user does not want from us to change our text
		if (lookupDisplayFieldName == null)
			return;

		String text = "";
		if (s != null)
			text = s.get(lookupDisplayFieldName);

		if (text == null)
			text = "";

		// If the text already shows this value, no event is fired, even though selected has
		// changed.
		if (getText().equals(text))
			return;

		BaseDocument doc = getEditor().getDoc();

		// Document change notifications are off during this programmatic set, so the change is
		// reported only through the lookup event below.
		doc.setFireChanged(false);
		setText(text);
		doc.setFireChanged(true);

		// fire events
		if (lookupEvent == null)
			lookupEvent = new LookupEvent(this);
		fireValueSelectedFromLookup(lookupEvent);
	}

	/** set lookup display field name */
	public void setLookupDisplayFieldName(String s) {
		lookupDisplayFieldName = s;
	}

	public String getLookupDisplayFieldName() {
		return lookupDisplayFieldName;
	}

	/***
	 * Displays the lookup dialog and selects the picked value, if any
	 */
	void showLookupDlg() {

		if (ll == null)
			return;

		// The flag is set before focus is requested and the dialog opens, so focusLost swallows
		// focus losses caused by the dialog.
		lookupDlgShowing = true;

		requestFocus();

		LookupData s = LookupDialog.lookup(lookupDialogTitle, ll, selected);

		lookupDlgShowing = false;

		// A null result leaves the previous selection and text unchanged.
		if (s == null)
			return;

		setSelected(s);
	}

	public boolean isLookupDlgShowing() {
		return lookupDlgShowing;
	}

	/** Removes the specified lookup listener */
	public synchronized void removeLookupListener(LookupListener l) {
		// Removing a listener that was never added, or removing before any add, does nothing.
		if ((lookupListeners == null) || !lookupListeners.contains(l))
			return;

		lookupListeners.remove(l);
	}

	/** Adds a lookup listener */
	public synchronized void addLookupListener(LookupListener l) {

		// The list is created on first add. It is transient, so listeners are not serialized.
		if (lookupListeners == null)
			lookupListeners = new ArrayList();

		// list does not allow same listener twice
		if (!lookupListeners.contains(l))
			lookupListeners.add(l);
	}

	/** Fires value selected from lookup event */
	protected void fireValueSelectedFromLookup(LookupEvent e) {
		if (lookupListeners == null)
			return;

		// a copy, so that a listener may remove itself or another
		ArrayList listeners = (ArrayList) lookupListeners.clone();
		int count = listeners.size();
		for (int i = 0; i < count; i++)
			((LookupListener) listeners.get(i))
					.valueSelectedFromLookup(e);
	}
	
	/**
	 * @param title to set as LookupDialog title.
	 */
	public void setLookupDialogTitle(String title){
		lookupDialogTitle = title;
	}

	public String getLookupDialogTitle(){
		return lookupDialogTitle;
	}
}
