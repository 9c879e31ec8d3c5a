/*
 * An empty subclass of Swing's DefaultComboBoxModel that adds no behavior of its own.
 */
package com.cs.ui;

import javax.swing.DefaultComboBoxModel;

public class ComboBoxModel extends DefaultComboBoxModel
{
}
