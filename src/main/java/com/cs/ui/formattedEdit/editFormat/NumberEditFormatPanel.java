/*
 * Swing panel for editing a NumberEditFormat: the constructor lays out a label, a length field and
 * an alignment combo in a flow layout, then gives the length field a NumberDocument(2, false).
 * init copies an existing format into the controls, and getEditFormat builds a new format from
 * them, so maxLen and alignment round-trip through the panel.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.NumberDocument;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NumberEditFormatPanel extends EditFormatPanel {
  JComboBox cmbAlignment = new JComboBox();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JTextField tfMaxLen = new JTextField();

  public NumberEditFormatPanel() {
    super();
    try {
      jbInit();
      tfMaxLen.setDocument(new NumberDocument(2, false));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public EditFormat getEditFormat() {
    String tMaxLen = null;
    NumberEditFormat nef = new NumberEditFormat();

    tMaxLen = tfMaxLen.getText();
    // An empty field falls back to a length of 15; otherwise the text is parsed, so "7" gives
    // maxLen 7.
    nef.maxLen = (tMaxLen == null || tMaxLen.equals("") ? 15
        : Integer.parseInt(tMaxLen));
    nef.alignment = (AlignmentItem) cmbAlignment.getSelectedItem();

    return nef;
  }

  public void init(EditFormat ef) {
    // The caller must pass a NumberEditFormat; any other subtype throws ClassCastException here.
    NumberEditFormat nef = (NumberEditFormat) ef;

    tfMaxLen.setText(Integer.toString(nef.maxLen));
    cmbAlignment.setSelectedItem(nef.alignment);
  }

  void jbInit() throws Exception {
    jLabel1.setText("Max Length:");
    this.setLayout(flowLayout1);
    this.setPreferredSize(new Dimension(114, 31));
    this.add(jLabel1, null);
    tfMaxLen.setPreferredSize(new Dimension(30, 21));
    this.add(tfMaxLen, null);

    jLabel2.setText("Alignment:");
    cmbAlignment.setPreferredSize(new Dimension(80, 21));
    this.add(jLabel2, null);
    EditFormatPanel.fillAlignmentCombo(cmbAlignment);
    this.add(cmbAlignment, null);
  }
}
