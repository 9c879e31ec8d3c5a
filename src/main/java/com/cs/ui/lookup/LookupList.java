package com.cs.ui.lookup;

import com.cs.util.XMLUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <code>Lookup</code> consits of a list of LookupData which in turn holds a
 * list of fields, related data to a selection to lookup on a popup dialog. It
 * leads you read xml file for <code>Lookups</code>.
 * <P>
 * If you have a xml file you can tell it to read it as <code>Lookups</code>
 * with <code>readFromFile(...)</code> method.
 * <P>
 */
public class LookupList {

	/** Cache of loaded lists keyed by file name, xpath and key field name */
	static HashMap lists = new HashMap();

	/** ArrayList of LookupData Objects. */
	ArrayList list = new ArrayList();

	/** Used for getting a record in a key column */
	private String keyPropertyName;

	/** get number of <code>LookupData</code> objects in the list */
	public int getCount() {
		return list.size();
	}

	/** get ith <code>LookupData</code> */
	public LookupData get(int i) {
		return (LookupData) (list.get(i));
	}

	/** get <code>LookupData</code> whose special key value is <code>key</code> */
	public LookupData get(String key) {
		for (int i = 0; i < list.size(); i++) {
			LookupData ld = get(i);
			// This is a linear scan that returns the first entry whose key value equals key. Later
			// entries with the same key are never returned.
			if (!ld.get(keyPropertyName).equals(key))
				continue;
			return ld;
		}
		return null;
	}

	/** add <code>LookupData</code> */
	public void add(LookupData ld) {
		list.add(ld);
	}

	public LookupData add(String keyValue) {
		LookupData ld = new LookupData();
		ld.setKeyPropertyName(keyPropertyName);
		// The new entry holds only the key field, set to keyValue.
		ld.add(keyPropertyName).setValue(keyValue);
		add(ld);
		return ld;
	}

	/**
	 * Add all the <code>LookupData</code> (using references), s in
	 * <code>ll</code> to itself
	 */
	public void addAll(LookupList ll) {

		// The entries are added by reference and are shared with ll, not copied.
		list.ensureCapacity(getCount() + ll.getCount());
		int c = ll.getCount();
		for (int i = 0; i < c; i++)
			list.add(ll.list.get(i));
	}

	/** sets the name of the key property of the lookup data */
	public void setKeyPropertyName(String keyPropertyName) {
		this.keyPropertyName = keyPropertyName;
	}

	/** gets the name of the key property of the lookup data */
	public String getKeyPropertyName() {
		return keyPropertyName;
	}

	/**
	 * find first <code>LookupData</code> in the list whose column has !equal!
	 * value
	 */
	public LookupData findFirstByColumn(String colName, String value) {
		int count = getCount();
		for (int i = 0; i < count; i++) {
			LookupData ld = get(i);
			if (ld.get(colName).equals(value) == false)
				continue;
			return ld;
		}
		return null;
	}

	/**
	 * find all <code>LookupData</code> in the list whose column has equal
	 * value(higher speed, it is using <code>firstMatchIndex</code>)
	 */
	public LookupData[] findAllByColumn(String colName, String value) {
		int count = getCount();
		// The first pass counts matches and records where the first one is. The second pass starts
		// there. Example: 10 rows with matches at 6 and 8 give an array of 2, and the second pass
		// scans rows 6 to 9.
		int firstMatchIndex = -1;
		int matchCount = 0;
		for (int i = 0; i < count; i++) {
			LookupData ld = get(i);
			if (ld.get(colName).equals(value) == false)
				continue;
			if (firstMatchIndex == -1) // first match
				firstMatchIndex = i;
			matchCount++;
		}

		LookupData[] matches = new LookupData[matchCount];
		if (matchCount == 0)
			return matches;

		int nextMatchIndex = 0;
		for (int i = firstMatchIndex; i < count; i++) {
			LookupData ld = get(i);
			if (ld.get(colName).equals(value) == false)
				continue;
			matches[nextMatchIndex++] = ld;
		}
		return matches;
	}

	/**
	 * Read LookupData Objects from xml file
	 * 
	 * @param fileName
	 *            file name of the xml file
	 * @param nodepath
	 *            child node name contains LookupData nodes
	 * 
	 * @throw Exception File not found, xml not well-formed, node name is not
	 *        found
	 */
	public void readFromFile(String fileName, String nodepath) throws Exception {
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fileName);
			readFromXML(fis, nodepath);
		} finally {
			// A failing close is ignored so it cannot replace an exception thrown while reading.
			if (fis != null)
				try {
					fis.close();
				} catch (IOException e) {
				}
		}
	}

	public void readFromResource(String resourceName, String nodepath)
			throws Exception {

		InputStream is = null;
		// The leading "/" makes resourceName relative to the classpath root.
		try {
			is = LookupList.class.getResourceAsStream("/" + resourceName);

			if (is == null)
				throw new Exception("Lookup list resource not found: "
						+ resourceName);

			readFromXML(is, nodepath);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
	}

	/***
	 * Read LookupData Objects from xml stream
	 * 
	 * @param is
	 *            Input Stream
	 * @param nodepath
	 *            node path contains the data node list. specify "." if you want
	 *            to read entries from root node of document.
	 * @throw Exception Node path is not found, xml is not well-formed
	 */
	public void readFromXML(InputStream is, String nodepath) throws Exception {

		Document doc = XMLUtils.readDocument(is);
		NodeList dataNodes = null;
		// "." means the root element's children are the data nodes. Otherwise only the first node
		// found for nodepath is used, and its children are the data nodes.
		if (!nodepath.equals(".")) {
			NodeList nodes = XMLUtils.getElementsByTagName2(doc
					.getDocumentElement(), nodepath);
			if (nodes == null)
				throw new Exception("Lookup data node in xml with name '"
						+ nodepath + "' not found!.");
			dataNodes = nodes.item(0).getChildNodes();
		} else
			dataNodes = doc.getDocumentElement().getChildNodes();

		for (int i = 0; i < dataNodes.getLength(); i++) {
			Node dataNode = dataNodes.item(i);
			// Text and whitespace nodes between elements are skipped.
			if (dataNode.getNodeType() != Node.ELEMENT_NODE)
				continue;

			NodeList entryNodes = dataNode.getChildNodes();
			LookupData ld = new LookupData();
			ld.setKeyPropertyName(keyPropertyName);
			boolean bKeyMet = false;

			for (int j = 0; j < entryNodes.getLength(); j++) {
				Node entryNode = entryNodes.item(j);
				if (entryNode.getNodeType() != Node.ELEMENT_NODE)
					continue;
				String key = entryNode.getNodeName();
				// Once the key field is seen it stays true. Every child element is stored,
				// including the key.
				if (bKeyMet == false)
					bKeyMet = key.equals(keyPropertyName);
				String value = XMLUtils.getNodeValue(entryNode);
				ld.put(key, value == null ? "" : value); // an empty element is an empty value
			}

			// A data element without the key field aborts the read. Entries added before it remain
			// in this list.
			if (!bKeyMet)
				throw new Exception("A lookup data with no key property name '"
						+ keyPropertyName + "' found when reading from xml");

			add(ld);
		}
	}

	/**
	 * Gets a map cashed <code>Lookups</code> object that associated with the
	 * current <code>LookupDataSource</code> object
	 */
	public static synchronized LookupList getLookupList(LookupDataSource lds) {

		InputStream is = null;
		// The cache key is fileName_xpath_keyField. The method is synchronized so concurrent
		// callers cannot load and store the same list twice.
		LookupList ll = (LookupList) lists
				.get(lds.getFileName() + "_" + lds.getXPath() + "_"
						+ lds.getKeyFieldName());
		if (ll != null)
			return ll;

		ll = new LookupList();
		ll.setKeyPropertyName(lds.getKeyFieldName());
		try {
			// The file name is parsed as a URL, so it needs a scheme such as file:.
			URL url = new URL(lds.getFileName());
			is = url.openStream();
			ll.readFromXML(is, lds.getXPath());
		} catch (Exception ex) {
			ex.printStackTrace();
			// A failed load is not cached, so the next call tries again. Checked exceptions are
			// wrapped unchecked.
			throw new RuntimeException(ex);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {
				}
		}
		lists.put(lds.getFileName() + "_" + lds.getXPath() + "_"
				+ lds.getKeyFieldName(), ll);
		return ll;
	}

	public static void main(String[] args) throws Exception {

		FileInputStream fis = new FileInputStream("c:\\temp\\gtip.xml");
		LookupList ll = new LookupList();
		ll.setKeyPropertyName("gtip_no");
		ll.readFromXML(fis, ".");
		fis.close();

		LookupData ihr = LookupDialog.lookup("Ihracat kalemi Se\ufffdiniz", ll, null);

		if (ihr != null)
			System.out.println(ihr.get("birim"));
	}

}
