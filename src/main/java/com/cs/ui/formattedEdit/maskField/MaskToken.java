/*
 * Holds a piece of text and its integer position; equals(char) is true only for a one-character
 * token whose text is that character.
 */
package com.cs.ui.formattedEdit.maskField;

public class MaskToken
{
	protected int pos;
	protected String text;

	public MaskToken(int pos, String text)
	{
		this.pos  = pos;
		this.text = text;
	}

	public boolean equals(String test)
	{
		return text.equals(test);
	}

	public boolean equals(char chr)
	{
		if(text.length() == 1)
		  return chr == text.charAt(0);
		else
		  return false;
	}

	public String toString()
	{
		return "token(" + pos + ",\"" + text + "\")";
	}

}
