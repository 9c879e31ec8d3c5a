/*
 * Holds one named string value. Two items are equal when their names match and their values are
 * equal or both null.
 */
package com.cs.ui.lookup;

/** A field of a <code>LookupData</code>: its name and value. */
public class LookupDataItem {
	String name;
	String value;

	public LookupDataItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public boolean equals(Object o) {
		if (!(o instanceof LookupDataItem))
			return false;
		LookupDataItem oth = (LookupDataItem) o;
		// name is compared with equals, so it must not be null on this item.
		return name.equals(oth.name)
				&& (value == null ? oth.value == null : value.equals(oth.value));
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
