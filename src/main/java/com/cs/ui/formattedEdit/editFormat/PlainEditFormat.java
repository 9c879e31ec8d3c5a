/*
 * Holds the settings of a plain text edit format (length limit, alignment, character constraint,
 * uppercase) and applies them to a FormattedEdit by installing a configured PlainEditDocument.
 * toString writes the settings as comma-separated text. load reads them back in the same order,
 * starting after the leading format name. equals compares all four settings.
 */
package com.cs.ui.formattedEdit.editFormat;

import com.cs.ui.formattedEdit.FormattedEdit;
import com.cs.ui.formattedEdit.PlainEditDocument;

import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class PlainEditFormat extends EditFormat
{
  int maxLen;
  AlignmentItem alignment;
  ConstraintItem constraint;
  boolean uppercase;

  {
    maxLen = -1;
    alignment = AlignmentItem.LEFT;
    constraint = ConstraintItem.NONE;
    uppercase = false;
  }

  public PlainEditFormat() {
  }

  /**
   * The component must be a JLabel, otherwise the cast throws ClassCastException.
   */
  public void adjustCellRenderer(JComponent c) {
    ( (JLabel) c).setHorizontalAlignment(alignment.getAlignment());
  }

  public boolean equals(Object o) {
    if (!(o instanceof PlainEditFormat)) {
      return false;
    }
    PlainEditFormat pef = (PlainEditFormat) o;
    return ( (maxLen == pef.maxLen) && alignment.equals(pef.alignment) &&
            constraint.equals(pef.constraint) && (uppercase == pef.uppercase));
  }

/**return value with same value or transformed by some way*/
  public Object formatCellValue(Object value) {
    return value;
  }

  public AlignmentItem getAlignment() {
    return alignment;
  }

  public ConstraintItem getConstraint() {
    return constraint;
  }

  public String getEditFormatName() {
    return "PLAIN";
  }

  public int getMaxLen() {
    return maxLen;
  }

  /**
   * A new document is created on each call, so each FormattedEdit gets its own limit, constraint
   * and case settings; alignment is set on the field itself.
   */
  public void installFormat(FormattedEdit fe) {
    PlainEditDocument ped = new PlainEditDocument();

    ped.setLimit(maxLen);
    ped.setConstraint(constraint);
    ped.setUppercase(uppercase);
    fe.setDocument(ped);
    fe.setHorizontalAlignment(alignment.getAlignment());
  }

  /**
   * Filled means the text length equals maxLen exactly, e.g. maxLen 5 and text "abcde"; with no
   * maximum set it is never filled.
   */
  public boolean isFilled(FormattedEdit fe) {
    if (maxLen == -1) {
      return false;
    }
    return (fe.getText().length() == maxLen);
  }

  public boolean isUppercase() {
    return uppercase;
  }

/**Load data from line as it had writed */
  public void load(StringTokenizer st) {
    String sAlignment = st.nextToken();
    alignment = AlignmentItem.getAlignmentItemFromString(sAlignment);
    maxLen = Integer.parseInt(st.nextToken());
    String sConstraint = st.nextToken();
    constraint = ConstraintItem.getConstraintItemFromString(sConstraint);
    String sUppercase = st.nextToken();
    // Only the exact token "uppercase" turns it on; "nocase" or any other token leaves it off.
    uppercase = sUppercase.equals("uppercase");
  }

  public void setAlignment(AlignmentItem alignment) {
    this.alignment = alignment;
  }

  public void setConstraint(ConstraintItem constraint) {
    this.constraint = constraint;
  }

  public void setMaxLen(int maxLen) {
    this.maxLen = maxLen;
  }

  public void setUppercase(boolean uppercase) {
    this.uppercase = uppercase;
  }

  public String toString() {
    // The case flag is written as the same word load looks for, e.g. maxLen 10 with uppercase ends
    // in ",10,<constraint>,uppercase".
    String uppercaseString = uppercase ? "uppercase" : "nocase";
    return "PLAIN," + alignment + "," + maxLen + "," + constraint + "," +
        uppercaseString;
  }
}
