/*
 * Modal font picker with a family combo filled from the installed font families, a size combo,
 * italic and bold toggle buttons, and a label that previews the current choice. Every combo or
 * toggle action goes through actionPerformed, which updates the style bitmask and rebuilds the
 * preview font. cinit builds the layout, then the controls, then loads the starting font into
 * them. OK builds a Font from the controls and records it only when it differs from the starting
 * font; callers read getSelectedFont and isChanged after the modal show returns.
 */
package com.cs.ui.propertyEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class FontChooserDialog extends JDialog implements ActionListener {

	private final static int BUTTON_WIDTH = 20;

	private static int BUTTON_HEIGHT = 30;

	private JToggleButton bButton;

	/**
	 * Set only by OK when the chosen font differs from the starting one; Cancel resets it to
	 * false.
	 */
	boolean bChanged;

	private FontDisplay bDisplay;

	BorderLayout borderLayout1;

	JButton btnCancel;

	JButton btnOK;

	/**
	 * Both toggle buttons share this size as their preferred, minimum and maximum size, so the box
	 * layout cannot stretch them.
	 */
	private final static Dimension buttonSize = new Dimension(BUTTON_WIDTH,
			BUTTON_HEIGHT);

	/**
	 * Holds the starting font until OK replaces it with a differing selection.
	 */
	private Font currValue;

	private JComboBox familyNameCombo;

	private JComboBox fontSizeCombo;

	private String[] fonts;

	private JToggleButton iButton;

	private FontDisplay iDisplay;

	JPanel jPanel1;

	private JLabel labelDisplay;

	private FontDisplay pDisplay;

	JPanel panel1 = new JPanel();

	/**
	 * Sizes offered in the size combo; initializeFont appends any other size it is given.
	 */
	private final static int[] pointSizes = { 8, 10, 11, 12, 14, 18, 20, 24, 36,
			48 };

	private static final String sampleText = "Abcde...";

	/**
	 * Bitmask of Font style flags, kept in step with the two toggle buttons.
	 */
	private int selectedStyle;

	public FontChooserDialog(JDialog dlg, Object value) {
		super(dlg, "", true);
		borderLayout1 = new BorderLayout();
		jPanel1 = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		bChanged = false;
		selectedStyle = Font.PLAIN;
		currValue = null;
		cinit(value);
	}

	public FontChooserDialog(Frame f, Object value) {
		super(f, "", true);
		borderLayout1 = new BorderLayout();
		jPanel1 = new JPanel();
		btnOK = new JButton();
		btnCancel = new JButton();
		bChanged = false;
		selectedStyle = Font.PLAIN;
		currValue = null;
		cinit(value);
	}

	public void actionPerformed(ActionEvent evt) {
		Object obj = evt.getSource();

		// Example: with BOLD (1) and ITALIC (2) both set the mask is 3; deselecting italic gives 3
		// & ~2 = 1.
		if (obj instanceof AbstractButton) {
			if (obj == iButton) {
				if (iButton.isSelected())
					selectedStyle |= Font.ITALIC;
				else
					selectedStyle &= ~Font.ITALIC;
			} else if (obj == bButton) {
				if (bButton.isSelected())
					selectedStyle |= Font.BOLD;
				else
					selectedStyle &= ~Font.BOLD;
			}
		}
		// Combo selections reach this point as well, so the preview is rebuilt from all three
		// controls on every action.
		String family = (String) familyNameCombo.getSelectedItem();
		// Each size item this class adds is an integer rendered with Integer.toString, so parsing
		// it succeeds.
		int size = Integer.parseInt((String) fontSizeCombo.getSelectedItem());
		labelDisplay.setFont(new Font(family, selectedStyle, size));
		labelDisplay.setText(family);
		labelDisplay.revalidate();
	}

	void btnCancel_actionPerformed(ActionEvent e) {
		bChanged = false;
		dispose();
	}

	void btnOK_actionPerformed(ActionEvent e) {
		String family = (String) familyNameCombo.getSelectedItem();
		int size = Integer.parseInt((String) fontSizeCombo.getSelectedItem());
		Font selectedFont = new Font(family, selectedStyle, size);

		// Font equality compares family name, style and size, so reselecting the starting font
		// leaves bChanged false.
		if (!currValue.equals(selectedFont)) {
			currValue = selectedFont;
			bChanged = true;
		}

		dispose();
	}

	void cinit(Object value) {
		try {
			// Order matters: jbInit gives panel1 its BorderLayout before init adds to its center,
			// and init must create the combos and buttons that initializeFont fills in.
			jbInit();
			init();
			if (value instanceof Font)
				currValue = (Font) value;
			else
				currValue = new Font("Tahoma", Font.PLAIN, 11);
			initializeFont(currValue);
			// Packing after the controls hold the starting font sizes the dialog to fit them.
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The title is set even if construction threw.
		setTitle("Choose Font");
	}

	public Font getSelectedFont() {
		return currValue;
	}

	void init() {
		fonts = GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAvailableFontFamilyNames();

		// Create a style display element
		iDisplay = new FontDisplay(Font.ITALIC);
		iButton = new JToggleButton(iDisplay);
		iButton.setToolTipText("italic style");

		bDisplay = new FontDisplay(Font.BOLD);
		bButton = new JToggleButton(bDisplay);
		bButton.setToolTipText("bold style");

		// Set style button look
		initializeButton(iButton);
		initializeButton(bButton);

		// The label starts with the first family name; initializeFont later replaces its text and
		// font.
		labelDisplay = new JLabel(fonts[0]);
		labelDisplay.setAlignmentX(Component.LEFT_ALIGNMENT);
		labelDisplay.setPreferredSize(new Dimension(250, 30));
		labelDisplay.setMinimumSize(new Dimension(250, 30));

		initializeComboBoxes();

		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		p.add(familyNameCombo);
		p.add(Box.createRigidArea(new Dimension(5, 0)));
		p.add(fontSizeCombo);
		p.add(Box.createRigidArea(new Dimension(5, 0)));
		p.add(iButton);
		p.add(bButton);
		p.setAlignmentX(Component.LEFT_ALIGNMENT);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(p);
		panel.add(labelDisplay);
		panel1.add(panel, BorderLayout.CENTER);
	}

	private void initializeButton(JToggleButton b) {
		b.setBorderPainted(true);
		b.setFocusPainted(false);
		b.setContentAreaFilled(false);
		b.setPreferredSize(buttonSize);
		b.setMaximumSize(buttonSize);
		b.setMinimumSize(buttonSize);
		b.addActionListener(this);
	}

	private void initializeComboBoxes() {
		familyNameCombo = new JComboBox(fonts);
		fontSizeCombo = new JComboBox();

		familyNameCombo.setPreferredSize(SwingEditorSupport.MEDIUM_DIMENSION);
		familyNameCombo.setMinimumSize(SwingEditorSupport.MEDIUM_DIMENSION);
		familyNameCombo.setMaximumSize(SwingEditorSupport.MEDIUM_DIMENSION);

		familyNameCombo.addActionListener(this);

		for (int i = 0; i < pointSizes.length; i++)
			fontSizeCombo.addItem(Integer.toString(pointSizes[i]));

		fontSizeCombo.setPreferredSize(SwingEditorSupport.SMALL_DIMENSION);
		fontSizeCombo.setMaximumSize(SwingEditorSupport.SMALL_DIMENSION);
		fontSizeCombo.setMinimumSize(SwingEditorSupport.SMALL_DIMENSION);
		fontSizeCombo.addActionListener(this);
	}

	void initializeFont(Font currValue) {
		// A family that is not installed matches nothing, so the combo keeps its default first
		// entry.
		for (int i = 0; i < familyNameCombo.getItemCount(); i++) {
			if (((String) familyNameCombo.getItemAt(i)).equals(currValue
					.getFamily())) {
				familyNameCombo.setSelectedIndex(i);
				break;
			}
		}
		for (int i = 0; i < fontSizeCombo.getItemCount(); i++) {
			if (((String) fontSizeCombo.getItemAt(i)).equals(Integer
					.toString(currValue.getSize()))) {
				fontSizeCombo.setSelectedIndex(i);
				break;
			}
		}
		// a size that is not in the list is added to it, so that it is kept
		if (!fontSizeCombo.getSelectedItem().equals(Integer.toString(currValue.getSize()))) {
			fontSizeCombo.addItem(Integer.toString(currValue.getSize()));
			fontSizeCombo.setSelectedIndex(fontSizeCombo.getItemCount() - 1);
		}

		// Selecting the toggles from code fires no action event, so selectedStyle is copied
		// directly below.
		if (currValue.isBold())
			bButton.setSelected(true);

		if (currValue.isItalic())
			iButton.setSelected(true);

		// These steps come last because the setSelectedIndex calls above fire actionPerformed,
		// which builds a preview with whatever style is in force at that moment. These lines then
		// set the true starting style and preview.
		selectedStyle = currValue.getStyle();
		labelDisplay.setFont(currValue);
		labelDisplay.setText(currValue.getFamily());
	}

	public boolean isChanged() {
		return bChanged;
	}

	void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		btnOK.setText("OK");
		btnOK.addActionListener(new FontChooserDialog_btnOK_actionAdapter(this));
		btnCancel.setText("Cancel");
		btnCancel
				.addActionListener(new FontChooserDialog_btnCancel_actionAdapter(
						this));
		getContentPane().add(panel1);
		panel1.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(btnOK, null);
		jPanel1.add(btnCancel, null);
	}

	public static FontChooserDialog newFontChooserDialog(Window w, Object value) {
		// Returns null when the owner is neither a Frame nor a JDialog.
		FontChooserDialog fcd = null;
		if (w instanceof Frame)
			fcd = new FontChooserDialog((Frame) w, value);
		else if (w instanceof JDialog)
			fcd = new FontChooserDialog((JDialog) w, value);
		return fcd;
	}

	/**
	 * Icon for the style toggles: it draws "A" in the Dialog font at 24 points with the given
	 * style, black while the button is pressed or selected and grey otherwise.
	 */
	private class FontDisplay implements Icon {

		private Font font;

		private int iconHeight;

		private int iconWidth;

		private String label;

		private int size = 24;

		private int style = Font.PLAIN;

		public FontDisplay() {
			label = "A";
			iconWidth = BUTTON_WIDTH;
			iconHeight = BUTTON_HEIGHT;
			font = new Font("Dialog", style, size);
		}

		public FontDisplay(int style) {
			label = "A";
			iconWidth = BUTTON_WIDTH;
			iconHeight = BUTTON_HEIGHT;
			this.style = style;
			font = new Font("Dialog", this.style, size);
		}

		public int getIconHeight() {
			return iconHeight;
		}

		public int getIconWidth() {
			return iconWidth;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			JComponent component = (JComponent) c;
			Font oldFont = g.getFont();

			g.setFont(font);
			if (component instanceof JToggleButton) {
				AbstractButton b = (AbstractButton) component;
				ButtonModel model = b.getModel();
				if (model.isPressed() || model.isSelected()) {
					g.setColor(Color.black);
				} else {
					g.setColor(Color.gray);
				}
			}
			// The baseline sits 7 pixels above the icon's bottom edge, which is 23 pixels below y
			// for the 30-pixel height.
			g.drawString(label, x, y + iconHeight - 7);
			// The Graphics font is put back as it was, so later painting is not affected by the
			// icon font.
			g.setFont(oldFont);
		}

		public void setFamily(String family) {
			font = new Font(family, style, size);
		}
	}
}
