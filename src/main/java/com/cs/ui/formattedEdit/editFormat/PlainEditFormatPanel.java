/*
 * Swing panel for editing a PlainEditFormat with absolutely positioned controls: alignment and
 * constraint combos, a numeric max-length field and an uppercase checkbox. The constructor lays
 * out the controls, fills the constraint combo and gives the length field a NumberDocument(9,
 * false). init loads a format into the controls and getEditFormat builds a fresh one from them.
 * Both map between the -1 unset maximum and an empty length field.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.NumberDocument;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PlainEditFormatPanel extends EditFormatPanel
{
  JComboBox cmbAlignment = new JComboBox();
  JComboBox cmbConstraint = new JComboBox();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JTextField tfMaxLen = new JTextField();
  JCheckBox chkUppercase = new JCheckBox();

  public PlainEditFormatPanel()
  {
    super();
    try
    {
      jbInit();
      // Runs after jbInit, which fills only the alignment combo; the constraint items come from
      // ConstraintItem's available list.
      fillConstraintsCombo(cmbConstraint);
      tfMaxLen.setDocument(new NumberDocument(9, false));
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Appends the items in the order returned without clearing first, so calling it again on the
   * same combo duplicates the entries.
   */
  public void fillConstraintsCombo(JComboBox cmbConstraint)
  {
    Object[] constraints = ConstraintItem.getAvaliableConstraintItems();

    for (int i = 0; i < constraints.length; i++)
    {
      cmbConstraint.addItem(constraints[i]);
    }
  }

  public EditFormat getEditFormat()
  {
    String tMaxLen = null;
    PlainEditFormat pef = new PlainEditFormat();

    tMaxLen = tfMaxLen.getText();
    // Empty text maps to -1, the unset maximum; "12" gives 12.
    pef.maxLen =
      (tMaxLen == null || tMaxLen.equals("")
       ? -1
       : Integer.parseInt(tMaxLen));
    pef.alignment = (AlignmentItem) cmbAlignment.getSelectedItem();
    pef.constraint = (ConstraintItem) cmbConstraint.getSelectedItem();
    pef.uppercase =
      chkUppercase.isSelected();

    return pef;
  }

  public void init(EditFormat ef)
  {
    // The caller must pass a PlainEditFormat; other subtypes throw ClassCastException.
    PlainEditFormat pef = (PlainEditFormat) ef;

    // -1 is shown as an empty field, so getEditFormat reads it back as -1.
    tfMaxLen.setText(pef.maxLen == -1 ? "" : Integer.toString(pef.maxLen));
    cmbAlignment.setSelectedItem(pef.alignment);
    cmbConstraint.setSelectedItem(pef.constraint);
    chkUppercase.setSelected(pef.uppercase);
  }
  void jbInit() throws Exception
  {
    jLabel1.setText("Max Length:");
    jLabel1.setBounds(new Rectangle(96, 58, 69, 17));
    // With no layout manager, each control is placed only by its setBounds rectangle; the
    // preferred sizes set below do not affect placement.
    this.setLayout(null);
    jLabel2.setText("Alignment:");
    jLabel2.setBounds(new Rectangle(4, 9, 60, 17));
    cmbAlignment.setPreferredSize(new Dimension(80, 21));
    cmbAlignment.setBounds(new Rectangle(71, 7, 112, 21));
    jLabel3.setText("Constraint: ");
    jLabel3.setBounds(new Rectangle(4, 35, 65, 17));
    cmbConstraint.setPreferredSize(new Dimension(90, 21));
    cmbConstraint.setBounds(new Rectangle(71, 32, 112, 21));
    tfMaxLen.setBounds(new Rectangle(169, 58, 30, 21));
    chkUppercase.setText("Uppercase");
    chkUppercase.setBounds(new Rectangle(4, 55, 87, 25));

    tfMaxLen.setPreferredSize(new Dimension(30, 21));
    EditFormatPanel.fillAlignmentCombo(cmbAlignment);
    this.add(jLabel3, null);
    this.add(cmbConstraint, null);
    this.add(cmbAlignment, null);
    this.add(jLabel2, null);
    this.add(jLabel1, null);
    this.add(tfMaxLen, null);
    this.add(chkUppercase, null);
  }


}
