/*
 * Parses DOM documents from streams or classpath resources, either plainly or validated against a
 * DTD or XML Schema that the caller supplies. It also navigates trees by direct-child name,
 * element index or a dotted name path. The navigation helpers look only at immediate children, and
 * the dotted variants go down one level per name segment. The validating readers route the schema
 * lookup through an entity resolver, rethrow parser errors as SAXException, and ignore warnings.
 */
package com.cs.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLUtils
{
	static final String SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	/**
	 * A non-element node gives null. Under the DOM rules, an element lacking the attribute gives
	 * an empty string.
	 */
	public static String getAttributeValue(org.w3c.dom.Node n, String name)
	{
		if (n instanceof org.w3c.dom.Element)
		{
			return ( (org.w3c.dom.Element) n).getAttribute(name);
		}
		return null;
	}

	/**
	 * index counts element children only and skips text and comment nodes; for example, index 1 in
	 * <a>x<b/>y<c/></a> picks c. Null is returned when there are fewer elements.
	 */
	public static String getChildNodeValue(org.w3c.dom.Node n, int index)
	{
		org.w3c.dom.NodeList list = n.getChildNodes();
		int count = list.getLength(),
			  elementIndex = 0;
		
		for (int i = 0; i < count; ++i)
		{
			org.w3c.dom.Node n2 = list.item(i);

			if (n2.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
			{
				if (elementIndex == index)
					return getNodeValue(n2);
				
				++elementIndex;
			}
		}

		return null;
	}
	
	/**
	 * Returns the value of the first element child with that name, or null if there is none.
	 */
	public static String getChildNodeValue(org.w3c.dom.Node n, String name)
	{
		org.w3c.dom.NodeList list = n.getChildNodes();
		int count = list.getLength();

		for (int i = 0; i < count; ++i)
		{
			org.w3c.dom.Node n2 = list.item(i);

			if (n2.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE &&
				n2.getNodeName().equals(name))
			{
				return getNodeValue(n2);
			}
		}

		return null;
	}

	/**
	 * Searches only direct children and matches any node type by name; null is returned when
	 * nothing matches.
	 */
	public static org.w3c.dom.Node getElementByTagName(org.w3c.dom.Node e, String name)
	{
		org.w3c.dom.Node n = e.getFirstChild();

		while (n != null)
		{
			if (n.getNodeName().equals(name))
				break;

			n = n.getNextSibling();
		}

		return n;
	}
	
	/**
	 * name is a dot path; for example, "a.b" finds child a of e and then child b of that.
	 */
	public static org.w3c.dom.Node getElementByTagName2(org.w3c.dom.Node e, String name)
	{
		org.w3c.dom.Node n = null;
		
		StringTokenizer st = new StringTokenizer(name, ".");
		String name2;
		
		while ( st.hasMoreTokens() )
		{
			name2 = st.nextToken();
			
			n = getElementByTagName(e, name2);
			
			if ( n == null )
				return null;
			
			// Each intermediate match must be an Element, or this cast throws ClassCastException.
			e = (org.w3c.dom.Element)n;
		}
		
		return n;
	}
	
	/**
	 * Returns null, not an empty list, when no child matches.
	 */
	public static org.w3c.dom.NodeList getElementsByTagName(org.w3c.dom.Element e, String name)
	{
		NodeList_Impl nl = null;

		org.w3c.dom.Node n = e.getFirstChild();

		while (n != null)
		{
			if (n.getNodeName().equals(name))
			{
				if (nl == null)
					nl = new NodeList_Impl();

				nl.add(n);
			}

			n = n.getNextSibling();
		}

		return nl;
	}
	
	public static org.w3c.dom.NodeList getElementsByTagName2(org.w3c.dom.Element e, String name)
	{
		NodeList nl = null;
		
		StringTokenizer st = new StringTokenizer(name, ".");
		String name2;
		
		while ( st.hasMoreTokens() )
	{
			name2 = st.nextToken();
			
			nl = getElementsByTagName(e, name2);
			
			if ( nl == null )
				return null;

			// Descends only into the first match of each segment. The list returned holds every
			// match of the last segment under that path.
			e = (org.w3c.dom.Element)nl.item(0);
		}
		
		return nl;
	}

	/**
	 * Elements have a null node value, so their first child's text is used instead. Text that
	 * comes after a leading child element is not read.
	 */
	public static String getNodeValue(org.w3c.dom.Node n)
	{
		if ( n.getNodeValue() != null )
			return n.getNodeValue();
		else if ( n.getFirstChild() instanceof org.w3c.dom.Text )
			return ( (org.w3c.dom.Text)n.getFirstChild() ).getNodeValue();
		else
			return null;
	}
	
	public static void main(String[] args) throws Exception
	{
		java.io.FileInputStream fis = new java.io.FileInputStream("c:\\temp\\t.xml");
		
		XMLUtils.readValidDocument(fis,"basvuru.xsd",XMLUtils.resourceStream("basvuru.xsd"));
	}

	public static Document readDocument(InputStream is) throws Exception
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setValidating(false);
		docBuilderFactory.setNamespaceAware(true);
													 
		docBuilderFactory.setIgnoringComments(false);
	
		// This setting only takes effect in validating mode, so this reader keeps whitespace text
		// nodes. That is why the child lookups skip non-element nodes.
		docBuilderFactory.setIgnoringElementContentWhitespace(true);
	
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
	
		return docBuilder.parse(is);
	}
	
	/**
	 * Resolves the name from the classpath root. A missing resource throws, and the stream is
	 * closed whether parsing succeeds or fails.
	 */
	public static Document readDocumentFromResource(String resourceName) throws Exception
	{
		InputStream is = null;
	
		try
		{
			is = resourceStream(resourceName);
	
			if ( is == null )
				throw new Exception("XML resource not found: " + resourceName);
	
			return readDocument(is);
		}
		finally
		{
			if ( is != null )
	   		{
	   			try
	   			{
	   				is.close();
	   			}
	   			catch( IOException ex )
					{
					}
	   		}
		}
	}

	public static Document readValidDocument(InputStream is,final String systemID,final InputStream schemaStream) throws Exception
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		// The factory must validate for the error handler to see schema or DTD violations.
		docBuilderFactory.setValidating(true);
		docBuilderFactory.setNamespaceAware(true);
		// a schema file validates the document as an XML Schema, else as a DTD
		if ( systemID.endsWith(".xsd") )
			docBuilderFactory.setAttribute(SCHEMA_LANGUAGE, XMLConstants.W3C_XML_SCHEMA_NS_URI);

		docBuilderFactory.setIgnoringComments(false);
		
		docBuilderFactory.setIgnoringElementContentWhitespace(true);
		
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		
		// Supplies the given schema stream for the matching system id
		docBuilder.setEntityResolver(
			new EntityResolver()
			{
				public InputSource resolveEntity(String publicId, String systemId) throws IOException
				{
					System.out.println("publicId=" + publicId + ",systemId=" + systemId);

					// Suffix matching lets relative or absolute forms of the system id hit. Any
					// other entity returns null, which leaves its resolution to the parser.
					if ( systemId.endsWith(systemID) )
						return new InputSource(schemaStream);
					else
						return null;
				}
			}
		);
		
		
		docBuilder.setErrorHandler(
			new ErrorHandler()
			{
				// An error or a fatal error aborts the parse by rethrowing, while a warning is
				// silently dropped.
				public void error(SAXParseException e) throws SAXException
				{
					throw new SAXException(e);
				}
				
				public void fatalError(SAXParseException e) throws SAXException
				{
					throw new SAXException(e);
				}
				
				public void warning(SAXParseException e)
				{
				}
			}
		);
		
		return docBuilder.parse(is);
	}
	
	/**
	 * Works like the stream overload, but opens schemaFileName from the file system on each
	 * matching resolution.
	 */
	public static Document readValidDocument(InputStream is,final String systemID,final String schemaFileName) throws Exception
	{
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		docBuilderFactory.setValidating(true);
		docBuilderFactory.setNamespaceAware(true);
		if ( systemID.endsWith(".xsd") )
			docBuilderFactory.setAttribute(SCHEMA_LANGUAGE, XMLConstants.W3C_XML_SCHEMA_NS_URI);
		
		docBuilderFactory.setIgnoringComments(false);
		
		docBuilderFactory.setIgnoringElementContentWhitespace(true);
		
		DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
		
		docBuilder.setEntityResolver(
			new EntityResolver()
			{
				public InputSource resolveEntity(String publicId, String systemId) throws IOException
				{
					System.out.println("publicId=" + publicId + ",systemId=" + systemId);

					if ( systemId.endsWith(systemID) )
						return new InputSource(new FileInputStream(schemaFileName));
					else
						return null;
				}
			}
		);
		
		
		docBuilder.setErrorHandler(
			new ErrorHandler()
			{
				public void error(SAXParseException e) throws SAXException
				{
					throw new SAXException(e);
				}
				
				public void fatalError(SAXParseException e) throws SAXException
				{
					throw new SAXException(e);
				}
				
				public void warning(SAXParseException e)
				{
				}
			}
		);
		
		return docBuilder.parse(is);
	}

	/**
	 * The leading slash makes the name absolute from the classpath root rather than relative to
	 * this package. The result is null when the resource is absent.
	 */
	public static InputStream resourceStream(String resourceName) throws Exception
	{
		return XMLUtils.class.getResourceAsStream( "/" + resourceName );
	}
}
