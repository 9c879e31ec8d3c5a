/*
 * Caches JavaBeans introspection results per class in weak-keyed maps, so an entry can be dropped
 * once its class is no longer strongly referenced. getBeanProperties and getIcon both go through
 * getBeanInfo, so one introspection per class serves all three lookups.
 */
package com.cs.util;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.WeakHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BeanInfoFactory
{
	private static WeakHashMap descriptors = new WeakHashMap();
	private static WeakHashMap infos = new WeakHashMap();

	public static BeanInfo getBeanInfo(Class cls)
	{
		BeanInfo beanInfo = (BeanInfo)infos.get(cls);

		if (beanInfo == null)
		{
			try
			{
				beanInfo = Introspector.getBeanInfo(cls);
				infos.put(cls, beanInfo);
			}
			catch (IntrospectionException ex)
			{
				// The failure is only printed and nothing is cached, so null is returned and the
				// next call retries introspection.
				ex.printStackTrace();
			}
		}

		return beanInfo;
	}

	public static PropertyDescriptor[] getBeanProperties(Class cls)
	{
		PropertyDescriptor[] props = (PropertyDescriptor[])descriptors.get(cls);

		if (props == null)
		{
			BeanInfo beanInfo = getBeanInfo(cls);
			// A failed introspection yields null rather than an empty array.
			if (beanInfo == null)
				return null;
			props = beanInfo.getPropertyDescriptors();
			descriptors.put(cls, props);
		}

		return props;
	}

	public static Icon getIcon(Class cls)
	{
		Icon icon = null;

		if (cls == null)
			return null;

		BeanInfo info = getBeanInfo(cls);

		if (info != null)
		{
			Image image = info.getIcon(BeanInfo.ICON_COLOR_16x16);

			// Walks up the superclass chain until some class supplies a 16x16 color icon. Past
			// Object, or from an interface, the superclass is null and the result is null.
			if (image == null)
				return getIcon(cls.getSuperclass());

			icon = new ImageIcon(image);
		}

		return icon;
	}
}
