/*
 * Holds a GetCapabilities result document and its root element so callers can fetch them after the
 * operation has built the document.
 */
package oracle.spatial.wfs;

import oracle.spatial.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * This class holds the result of a WFS GetCapabilities operation. The 
 * result is in the form of an XMLDocument. This class also provides the
 * necessary get and set methods.
 *
 */

public class GetCapabilitiesResponse {
	/**
	 * This logger is used by this class to generate status messages for
	 * debugging.
	 */
	static Logger logger =
			Logger.getLogger("oracle.spatial.wfs.GetCapabilitiesResponse");
	/**
	 * Starts as an empty document rather than null; root stays null until setXMLDocument or
	 * setRoot is called.
	 */
	XMLDocument   resultDoc = new XMLDocument();
	XMLElement    root      = null;

	/**
	 * Constructs a GetCapabilitiesResponse object with an empty
	 * XMLDocument.
	 */
	public GetCapabilitiesResponse() { }
	
	public XMLDocument getXMLDocument() {
		return this.resultDoc;
	}

	public void setXMLDocument(XMLDocument doc) {
		this.resultDoc = doc;
		// root is taken from the new document, replacing any root set earlier, and doc must be
		// non-null; setRoot can later point root elsewhere, so the two are not kept in step.
		root           = (XMLElement)this.resultDoc.getDocumentElement();
	}
	
	public void setRoot(XMLElement root) {
		this.root = root;
	}

	public XMLElement getRoot() {
		return this.root;
	}
} // class
