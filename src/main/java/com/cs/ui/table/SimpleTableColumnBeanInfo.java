package com.cs.ui.table;

import java.beans.BeanDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Vector;

import javax.swing.beaninfo.SwingBeanInfo;

public class SimpleTableColumnBeanInfo extends SwingBeanInfo {

	static Class simpleTableColumnClassCache;
	static Class checkBoxTableColumnFormatClassCache;
	static Class comboTableColumnFormatClassCache;
	static Class editTableColumnFormatClassCache;
	static Class lookupEditTableColumnFormatClassCache;

	/** The class this bean info descibes. */
	private static final Class classSimpleTableColumn;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException x){
			throw(new NoClassDefFoundError(x.getMessage()));
		}
	}

	static {
		classSimpleTableColumn = (simpleTableColumnClassCache == null ? simpleTableColumnClassCache = classForName("com.cs.ui.table.SimpleTableColumn") : simpleTableColumnClassCache);
	}

	private PropertyDescriptor createPropertyDescriptor(String name, Object args[]) {
		return super.createPropertyDescriptor(classSimpleTableColumn, name, args);
	}

	/**
	 * Gets the bean's descriptor.
	 * @return A BeanDescriptor providing overall information about the bean.
	 */
	public BeanDescriptor getBeanDescriptor() {
			return (BeanDescriptor)createBeanDescriptor(classSimpleTableColumn, new Object[] { "isContainer", Boolean.FALSE, "formats",new Object[] {editTableColumnFormatClassCache == null ? editTableColumnFormatClassCache = classForName("com.cs.ui.table.tableColumnFormat.EditTableColumnFormat") : editTableColumnFormatClassCache,comboTableColumnFormatClassCache == null ? comboTableColumnFormatClassCache = classForName("com.cs.ui.table.tableColumnFormat.ComboTableColumnFormat") : comboTableColumnFormatClassCache,checkBoxTableColumnFormatClassCache == null ? checkBoxTableColumnFormatClassCache = classForName("com.cs.ui.table.tableColumnFormat.CheckBoxTableColumnFormat") : checkBoxTableColumnFormatClassCache,lookupEditTableColumnFormatClassCache == null ? lookupEditTableColumnFormatClassCache = classForName("com.cs.ui.table.tableColumnFormat.LookupEditTableColumnFormat") : lookupEditTableColumnFormatClassCache }} );
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		Vector vpDesc = new Vector();
		PropertyDescriptor p = null;
		p = createPropertyDescriptor("format", new Object[] {});
		p.setPropertyEditorClass(classForName("com.cs.ui.propertyEditor.TableColumnFormatEditor"));
		vpDesc.add(p);
		vpDesc.add(createPropertyDescriptor("headerText", new Object[] {}));
		vpDesc.add(createPropertyDescriptor("readOnly", new Object[] {}));
		vpDesc.add(createPropertyDescriptor("width", new Object[] {}));
		PropertyDescriptor[] pDesc = new PropertyDescriptor[vpDesc.size()];
		vpDesc.toArray(pDesc);
		return pDesc;
	}
}
