/*
 * Describes SimpleTableColumn to bean tools by building descriptors through the SwingBeanInfo
 * helpers. The bean descriptor marks the column as a non-container and lists four format classes
 * under a formats key. The property list exposes format, headerText, readOnly and width, and
 * format is edited with TableColumnFormatEditor.
 */
package com.cs.ui.table;

import com.cs.ui.propertyEditor.TableColumnFormatEditor;
import com.cs.ui.table.tableColumnFormat.CheckBoxTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.ComboTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.EditTableColumnFormat;
import com.cs.ui.table.tableColumnFormat.LookupEditTableColumnFormat;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

import javax.swing.beaninfo.SwingBeanInfo;

public class SimpleTableColumnBeanInfo extends SwingBeanInfo {

	/** The class this bean info descibes. */
	private static final Class classSimpleTableColumn = SimpleTableColumn.class;

	/**
	 * Every property descriptor is created against SimpleTableColumn, so each name must match
	 * accessors there; width has getWidth there and setWidth inherited from TableColumn.
	 */
	private PropertyDescriptor createPropertyDescriptor(String name, Object args[]) {
		return super.createPropertyDescriptor(classSimpleTableColumn, name, args);
	}

	/**
	 * Gets the bean's descriptor.
	 * @return A BeanDescriptor providing overall information about the bean.
	 */
	public BeanDescriptor getBeanDescriptor() {
			return createBeanDescriptor(classSimpleTableColumn, new Object[] { "isContainer", Boolean.FALSE, "formats",new Object[] {EditTableColumnFormat.class,ComboTableColumnFormat.class,CheckBoxTableColumnFormat.class,LookupEditTableColumnFormat.class }} );
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		Vector vpDesc = new Vector();
		PropertyDescriptor p = createPropertyDescriptor("format", new Object[] {});
		// Only the format property gets a dedicated editor class; the other three use whatever
		// editor the default lookup finds for their type.
		p.setPropertyEditorClass(TableColumnFormatEditor.class);
		vpDesc.add(p);
		vpDesc.add(createPropertyDescriptor("headerText", new Object[] {}));
		vpDesc.add(createPropertyDescriptor("readOnly", new Object[] {}));
		vpDesc.add(createPropertyDescriptor("width", new Object[] {}));
		PropertyDescriptor[] pDesc = new PropertyDescriptor[vpDesc.size()];
		vpDesc.toArray(pDesc);
		return pDesc;
	}
}
