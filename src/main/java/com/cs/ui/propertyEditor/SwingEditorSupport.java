package com.cs.ui.propertyEditor;

import java.awt.Dimension;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;

/**
 * Base of the property editors, each of which hands out a custom editor
 * component.
 */
public class SwingEditorSupport extends PropertyEditorSupport
{
  /** The value of a property on which the selected beans disagree */
  public static final Object UNDETERMINED_PROPERTY_STATE = new Object();

  /**
   * Sizes in pixels: 50 by 20 and 120 by 20.
   */
  static final Dimension SMALL_DIMENSION = new Dimension(50, 20);
  static final Dimension MEDIUM_DIMENSION = new Dimension(120, 20);

  /** The last good value, given back when the edited text doesn't parse */
  protected Object oldValue;

  /** Reads what the editor needs from the property's descriptor */
  public void init(PropertyDescriptor descriptor)
  {
  }

  /**
   * Every editor hands out a custom editor unless a subclass overrides this.
   */
  @Override
  public boolean supportsCustomEditor()
  {
    return true;
  }
}
