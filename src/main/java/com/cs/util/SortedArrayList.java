/*
 * Keeps elements sorted through add(Object) by binary-search insertion, and rejects any element
 * that compares equal to one already present. Without a comparator, the elements must be mutually
 * Comparable.
 */
package com.cs.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SortedArrayList extends ArrayList
{
	Comparator comparator;
	
	public SortedArrayList(Comparator comparator)
	{
		this.comparator = comparator;
	}

	public SortedArrayList()
	{
	}
	
	public boolean add(Object o)
	{
		int index;
		
		if ( this.comparator == null )
			index = Collections.binarySearch(this,o);
		else
			index = Collections.binarySearch(this,o,this.comparator);
		
		if ( index >= 0 )
			return false;
			
		// binarySearch returns -(insertion point)-1 when the element is absent; for example, -3
		// gives index 2.
		add(-index - 1,o);
		
		return true;
	}
}
