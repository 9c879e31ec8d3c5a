/*
 * Commits a text editor's contents when its field loses focus, by calling the same actioned method
 * that Enter triggers.
 */
package com.cs.ui.propertyEditor;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SwingStringEditorFocusListener extends FocusAdapter
{
  private final SwingStringEditor editor;

  SwingStringEditorFocusListener(SwingStringEditor editor)
  {
    this.editor = editor;
  }

  @Override
  public void focusLost(FocusEvent fe)
  {
    editor.actioned();
  }
}
