/*
 * A boxed int that can be changed in place, with equality, hashing and parsing based on the value.
 */
package com.cs.util;

public class MutableInteger
{
	int value;

	public MutableInteger(int value)
	{
		this.value = value;
	}

	public boolean equals(Object obj)
	{
		if (obj instanceof MutableInteger)
		{
			return (this.value == ((MutableInteger)obj).getValue());
		}
		else
			return false;
	}

	public int getValue()
	{
		return value;
	}

	/**
	 * The hash follows the current value, so the value must not change while the object is a key
	 * in a hash-based collection.
	 */
	public int hashCode()
	{
		return this.value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public String toString()
	{
		return String.valueOf(getValue());
	}

	public static MutableInteger valueOf(String s) throws NumberFormatException
	{
		int value = Integer.parseInt(s);
		return new MutableInteger(value);
	}
}
