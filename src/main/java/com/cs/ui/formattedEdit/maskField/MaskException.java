/*
 * Unchecked exception that carries a text description of a mask error.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskException extends RuntimeException {
  public MaskException(String description) {
    super(description);
  }
}
