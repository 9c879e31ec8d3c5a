package com.cs.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;

public class BeanIntrospector
{
	public static BeanInfo getBeanInfo(Class cls) throws IntrospectionException
	{
		return Introspector.getBeanInfo(cls);
	}
}
