/*
 * Package-private column model that adds nothing to DefaultTableColumnModel's behaviour.
 */
package com.cs.ui.table;

import javax.swing.table.DefaultTableColumnModel;

class TableColModel extends DefaultTableColumnModel{

}
