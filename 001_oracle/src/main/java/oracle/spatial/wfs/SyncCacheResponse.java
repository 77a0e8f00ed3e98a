/*
 * Carries the document and root element for a sync-cache response. Before any setter runs, the
 * document is a new empty XMLDocument and root is null. SyncCache calls setRoot and then
 * setXMLDocument.
 */
package oracle.spatial.wfs;

import oracle.spatial.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * 
 * <code>SyncCacheResponse</code> is the response to a sync cache request.
 * 
 * 
 */

public class SyncCacheResponse {
  
    static Logger   logger  =
      Logger.getLogger("oracle.spatial.wfs.SyncCacheResponse");

    // Field to hold the document
    XMLDocument     resultDoc = new XMLDocument();
    
    // Field to hold the root element
    XMLElement      root = null;
    
    public SyncCacheResponse() {
        
    }

    public XMLDocument getXMLDocument() {
        return resultDoc;
    }

    public void setXMLDocument(XMLDocument resultDoc) {
        this.resultDoc = resultDoc;
        // Overrides any earlier setRoot with the document's element, which is null if the document
        // has no element.
        this.root = (XMLElement)this.resultDoc.getDocumentElement();
    }

    public void setRoot(XMLElement root) {
        this.root = root;
    }

    public XMLElement getRoot() {
        return root;
    }
}
