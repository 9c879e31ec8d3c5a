/*
 * Lets the user pick a format name from a combo box and shows that format's settings panel below
 * it. Each selection change runs actionPerformed, which swaps the matching settings panel into the
 * center of jPanel1. Panels are created once per name and cached, so switching away and back keeps
 * their fields. init selects a format's name and then fills the panel that the selection brought
 * up, and getEditFormat asks the current panel to build a new format.
 */
package com.cs.ui.formattedEdit.editFormat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormatPanel extends JPanel implements ActionListener {
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    JLabel lblFormat = new JLabel();
    JComboBox cmbFormat = new JComboBox();
    /**
     * The panel now shown, or null when nothing is selected or no panel could be created for the
     * name.
     */
    EditFormatPanel currPanel = null;
    BorderLayout borderLayout1 = new BorderLayout();

    HashMap editFormatPanels = new HashMap();

    public FormatPanel() {
        this(null);
    }

    public FormatPanel(EditFormat ef) {
        try {
            jbInit();
            fillFormatCombo();
            // Runs after fillFormatCombo, so setSelectedItem can match ef's name against items
            // already in the combo.
            init(ef);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e) { // 格式改变
        Object selection = cmbFormat.getSelectedItem();
        if (currPanel != null) {
            // The old panel is removed before the null check, so clearing the selection also
            // clears the settings area.
            jPanel1.remove(currPanel);
        }

        if (selection == null) {
            currPanel = null;
            return;
        }
        String formatName = selection.toString();
        EditFormatPanel pnl = getEditFormatPanelInstance(formatName);
        currPanel = pnl;

        if (pnl != null) {
            jPanel1.add(pnl, BorderLayout.CENTER);
            jPanel1.validate();
            jPanel1.repaint();
        }
    }

    void fillFormatCombo() { // 将可用格式加到选择框中
        Object[] items = EditFormat.getAvaliableEditFormatNames();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            cmbFormat.addItem(items[i]);
        }
    }

    public EditFormat getEditFormat() {
        if (currPanel == null) {
            return null;
        }
        else
            return currPanel.getEditFormat();
    }

    /**
     * 此函数能保持在对多种格式进行编辑或创建时,其内容不被丢失
     **/
    EditFormatPanel getEditFormatPanelInstance(String name) {
        if (editFormatPanels.containsKey(name)) {
            return (EditFormatPanel) editFormatPanels.get(name);
        }

        Class c = EditFormat.getCustomizerClass(name);
        EditFormatPanel panel = null;
        try {
            // An unknown name gives a null class, so this throws NullPointerException, which is
            // caught and printed; null is then returned and nothing is cached.
            panel = (EditFormatPanel) c.newInstance();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (panel == null)return null;
        editFormatPanels.put(name, panel);
        return panel;
    }

    public void init(EditFormat ef) {
        if (ef == null) {
            // Clearing the selection makes actionPerformed drop the current panel, so
            // getEditFormat then returns null.
            cmbFormat.setSelectedItem(null);
            return;
        }
        // JComboBox.setSelectedItem fires actionPerformed before returning, so currPanel here is
        // already the panel for ef's name.
        cmbFormat.setSelectedItem(ef.getEditFormatName());
        if (currPanel != null)
            currPanel.init(ef);
    }

    void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel3.setLayout(flowLayout2);
        lblFormat.setText("Format:");
        // Registered before fillFormatCombo adds the items, so selection changes made while
        // filling also reach actionPerformed.
        cmbFormat.addActionListener(this);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(lblFormat, null);
        jPanel3.add(cmbFormat, null);
    }
}
