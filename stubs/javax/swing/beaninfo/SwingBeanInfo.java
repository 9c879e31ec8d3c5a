// Stand-in for the Swing bean-info base class javax.swing.beaninfo.SwingBeanInfo,
// which no registry serves: builds bean and property descriptors and sets the
// name/value pairs of the array handed in on them as attributes.
package javax.swing.beaninfo;

import java.beans.BeanDescriptor;
import java.beans.FeatureDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class SwingBeanInfo extends SimpleBeanInfo {

    public BeanDescriptor createBeanDescriptor(Class cls, Object[] args) {
        return (BeanDescriptor) setAttributes(new BeanDescriptor(cls), args);
    }

    public PropertyDescriptor createPropertyDescriptor(Class cls, String name, Object[] args) {
        try {
            return (PropertyDescriptor) setAttributes(new PropertyDescriptor(name, cls), args);
        }
        catch (IntrospectionException ex) {
            throw new IllegalArgumentException(ex.getMessage());
        }
    }

    static FeatureDescriptor setAttributes(FeatureDescriptor fd, Object[] args) {
        for (int i = 0; i < args.length; i += 2) {
            fd.setValue((String) args[i], args[i + 1]);
        }
        return fd;
    }
}
