/*
 * A DOM NodeList backed by an ArrayList, filled with add; item throws on an out-of-range index.
 */
package com.cs.util;

import java.util.ArrayList;

public class NodeList_Impl implements org.w3c.dom.NodeList
{
	ArrayList items;
	
	public NodeList_Impl()
	{
		items = new ArrayList();
	}
	
	public void add(org.w3c.dom.Node node)
	{
		items.add( node );
	}
	
	public int getLength()
	{
		return items.size();
	}

  public org.w3c.dom.Node item(int index)
  {
  	return (org.w3c.dom.Node)items.get(index);
  }
}
