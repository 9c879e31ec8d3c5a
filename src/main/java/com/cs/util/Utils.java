/*
 * Static helpers that convert AWT colors, sizes, fonts, points and rectangles to and from
 * comma-separated strings. They also turn '&'-separated label text into HTML with line breaks and
 * back, read a URL's content into a string, resolve file names against a base URL, and select
 * enclosing tabs. Each fromString parser expects the layout its toString partner writes. A missing
 * field throws NoSuchElementException, and a non-numeric one throws NumberFormatException.
 */
package com.cs.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

public class Utils
{
	public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

	/**
	 * Each '&' becomes a line break; for example, "A&B" with CENTER gives <html><p
	 * align=center>A<br>B</p></html>. Text without '&' is returned unchanged. StringTokenizer
	 * skips empty tokens, so "A&&B" gets only one break.
	 */
	public static String b2html(String s,int align)
	{
		if ( s.indexOf("&") == -1 )
			return s;

		StringTokenizer st = new StringTokenizer(s,"&");
		StringBuffer sb = new StringBuffer(s.length() * 2);

		sb.append("<html><p align=");
		
		// Any alignment other than LEFT or CENTER is written as right.
		if ( align == JLabel.LEFT )
			sb.append("left");
		else if ( align == JLabel.CENTER )
			sb.append("center");
		else
			sb.append("right");
		
		sb.append(">");

		while ( st.hasMoreTokens() )
		{
			sb.append( st.nextToken() );
			if ( st.hasMoreTokens() )
				sb.append("<br>");
		}

		sb.append("</p></html>");
		
		return sb.toString();
	}
	
	public static String b2html(String s)
	{
		return b2html(s,JLabel.LEFT);
	}	
	
	public static Boolean booleanFromString(String b)
	{
		// Only the exact lowercase "true" maps to TRUE, and a null argument throws
		// NullPointerException.
		if ( b.equals("true") )
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	public static String booleanToString(Boolean b)
	{
		return b.toString();
	}

	public static Color colorFromString(String rgb)
	{
		StringTokenizer st = new StringTokenizer(rgb,",");
		int r = Integer.parseInt( st.nextToken() ),
			  g = Integer.parseInt( st.nextToken() ),
			  b = Integer.parseInt( st.nextToken() );
		
		return new Color(r,g,b);
	}

	public static String colorToString(Color c)
	{
		return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
	}
	
	public static Dimension dimensionFromString(String str)
	{
		StringTokenizer st = new StringTokenizer(str,",");

		String width = st.nextToken(),
				   height = st.nextToken();
		
		return new Dimension(Integer.parseInt(width),Integer.parseInt(height));
	}
	
	public static String dimensionToString(Dimension d)
	{
		return d.width + "," + d.height;
	}

	public static Font fontFromString(String fontStr)
	{
		StringTokenizer st = new StringTokenizer( fontStr , "," );

		String family = st.nextToken(), style = st.nextToken();
		int size = Integer.parseInt( st.nextToken() );

		int intStyle = 0;
		// An unrecognised style name falls back to 0, which is plain.
		if ( style.equals("plain") )
			intStyle = Font.PLAIN;
		else if ( style.equals("bold") )
			intStyle = Font.BOLD;
		else if ( style.equals("italic") )
			intStyle = Font.ITALIC;
		else if ( style.equals("bolditalic") )
			intStyle |= Font.ITALIC | Font.BOLD;

		return new Font(family, intStyle, size);
	}
	
	public static String fontToString(Font font)
	{
		// The style words are concatenated, so a bold italic font gives "bolditalic", the same
		// token that fontFromString accepts.
		String style = "";
		
		if ( font.isPlain() )
			style += "plain";
			
		if ( font.isBold() )
			style += "bold";
		
		if ( font.isItalic() )
			style += "italic";
		
		return font.getFamily() + "," + style + "," + Integer.toString( font.getSize() );
	}
	
	public static String getSourceFromURL(String url) throws Exception
	{
		InputStream is = null;
		
		try
		{
			int count = 0;
			char[] buffer = new char[8096];
			Reader rdr = null;
			
			StringBuffer source = new StringBuffer();
			
			is = new URL(url).openStream();
			rdr = new InputStreamReader(is);
			// read returns -1 at end of stream, which ends the loop.
			while((count = rdr.read(buffer)) > 0)
			{
				source.append(buffer,0,count);
			}

			return source.toString();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			if(is != null)
			{
				try
				{
					is.close();
				}
				catch(Exception ex)
				{
				}
			}
		}
	}
	
	public static String html2b(String s)
	{
		if ( ! s.startsWith("<html><p align=") )
			return s;

		int i;
		
		// The prefix is 15 characters long, so index 19 holds the alignment's fifth character.
		// That is '>' right after "left", 't' in "right" and 'e' in "center", and i then points
		// just past the closing '>'.
		char c = s.charAt(19);
		if ( c == '>' )
			i = 20; // align = left
		else if ( c == 't' )
			i = 21; // align = right
		else
			i = 22; // align = center
			
		s = s.substring(i);

		StringBuffer sb = new StringBuffer(s.length());

		// Each <br> turns back into '&', which reverses b2html.
		while ( (i = s.indexOf("<br>")) != -1 )
		{
			sb.append( s.substring(0,i) );
			sb.append("&");
			s = s.substring( i + 4 );
		}

		if ( (i = s.indexOf("</p></html") ) != -1 )
			s = s.substring(0,i);

		sb.append(s);

		return sb.toString();
	}
	
	public static int lastIndexOf(String s,char c)
	{
		char[] chars = s.toCharArray();
		int i;
		// Gives the index of the last c, or -1 when c is absent.
		for (i = s.length() - 1; i >= 0; --i)
		{
			if (chars[i] == c)
				break;
		}

		return i;
	}

	public static void main(String[] args)
	{
		String s = "Matrah&(KDV siz)&(Bin TL)";
		
		System.out.println( "s = '" + s + "'" );
		System.out.println( "b2html(s) = " + b2html(s,JLabel.CENTER) );
		System.out.println( "html2b(b2html(s)) = '" + html2b( b2html(s) ) + "'" );
	}

	public static Point pointFromString(String str)
	{
		StringTokenizer st = new StringTokenizer(str,",");

		String x = st.nextToken(),
				   y = st.nextToken();

		return new Point(Integer.parseInt(x),Integer.parseInt(y));
	}

	public static String pointToString(Point p)
	{
		return p.x + "," + p.y;
	}
	
	public static Rectangle rectangleFromString(String bounds)
	{
		StringTokenizer st = new StringTokenizer(bounds,",");
		int x = Integer.parseInt( st.nextToken() ),
			  y = Integer.parseInt( st.nextToken() ),
			  w = Integer.parseInt( st.nextToken() ),
			  h = Integer.parseInt( st.nextToken() );

		return new Rectangle(x,y,w,h);
	}

	public static String rectangleToString(Rectangle r)
	{
		return r.x + "," + r.y + "," + r.width + "," + r.height;
	}

	public static URL resolveRelativeURL(URL currURL,String fileName)
	{
		fileName = fileName.replace('\\','/');
		
		try
		{
			// A colon marks either a URL scheme or a drive-letter path. A name like "C:/x.txt"
			// fails to parse as a URL, so it is prefixed with "/" and resolves from the base URL's
			// root instead.
			if ( fileName.indexOf(":") != -1 )
			{
				try
				{
	     		new URL(fileName);
	     	}
				catch( MalformedURLException ex )
	     	{
	     		fileName = "/" + fileName;
				}
			}
			
			// A relative name resolves against currURL. On any failure the trace is printed and
			// null is returned.
			return new URL( currURL , fileName );
     }
     catch( Exception ex )
     {
     	ex.printStackTrace();
     }
		
		return null;
	}	
	
	public static void selectParentTab(Component c)
	{
		// Walks outward through every ancestor, selecting the child's tab in each enclosing
		// JTabbedPane, so nested tabs all come to the front.
		while ( c.getParent() != null )
		{
			if ( c.getParent() instanceof JTabbedPane )
				((JTabbedPane)c.getParent()).setSelectedComponent(c);
			
			c = c.getParent();
		}
	}
}
