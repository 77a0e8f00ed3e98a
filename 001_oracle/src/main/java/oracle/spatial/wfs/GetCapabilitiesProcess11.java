/*
 * Fills in the dynamic parts of the WFS 1.1 GetCapabilities template in place and returns that
 * same document. parsing_template lowercases the first "HTTP" in the GET and POST base URIs and
 * sets updateSequence. It points the service contact OnlineResource and every DCP Get and Post
 * link at those URIs, and replaces the template's wfs:FeatureType entries with copies of the
 * cached descriptions of version 1.1.0 feature types. removeChildren must clear the old entries
 * before the copies are appended. isNotWSNode is the filter both removal helpers use to skip
 * whitespace text and comments.
 */
package oracle.spatial.wfs;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * GetCapabilities operation processor for version 1.1 of the Web Feature
 * Service. The operation performs the following steps:
 *
 * Takes the template of the GetCapabilities response
 * Sets the OnlineResource attribute of the ServiceProvider element to the
 * GET base URI
 * Removes all FeatureType child elements from the FeatureTypeList element in
 * the template
 * For each WFS 1.1 feature type cached in this server adds the feature
 * definition to the FeatureTypeList element
 * For each http method (GET, POST) sets the xlink:href attribute to the
 * matching base URI
 *
 */
public class GetCapabilitiesProcess11 extends GetCapabilitiesProcess
{
	/**
	 * This logger is used by this class to generate status messages for
	 * debugging.
	 */
	static Logger logger =
			Logger.getLogger("oracle.spatial.wfs.GetCapabilitiesProcess11");

    /**
     * Only forwards to the GetCapabilitiesProcess constructor; the template work is done by the
     * static methods below.
     */
    public GetCapabilitiesProcess11(WFSRequest req, Connection connection,
    		WFSResult result) throws WFSException {
    	super(req, connection, result);
    }

    /**
	 * Modifies the capabilities template to add the dynamic portions and
	 * returns the modified XML document.
	 *
	 * @param connection  database connection
	 * @param manager     cache manager holding the feature type table
	 * @param xsldoc      capabilities template document
	 * @param getbaseURI  base URI for GET requests
	 * @param postbaseURI base URI for POST requests
	 * @return the modified template document
	 * @throws SQLException
	 * @throws XSLException
	 * @throws IOException
	 * @throws Exception
	 */
	protected static synchronized XMLDocument parsing_template(
			Connection connection, CacheManager manager, XMLDocument xsldoc,
			String getbaseURI, String postbaseURI) throws SQLException,
			XSLException, IOException, Exception {
		// Lower-case an upper-case "HTTP" in the base URIs
		int HTTP_idx = getbaseURI.indexOf("HTTP");

		logger.finest("getbaseURI: " + getbaseURI);
		logger.finest("HTTP_idx in getbaseURI: " + HTTP_idx);
		if (HTTP_idx >= 0) {
			getbaseURI = getbaseURI.substring(0, HTTP_idx) + "http"
					+ getbaseURI.substring(HTTP_idx + 4);
			logger.finest("modified getbaseURI: " + getbaseURI);
		}
		HTTP_idx = postbaseURI.indexOf("HTTP");
		logger.finest("postbaseURI: " + postbaseURI);
		logger.finest("HTTP_idx in postbaseURI: " + HTTP_idx);
		if (HTTP_idx >= 0) {
			postbaseURI = postbaseURI.substring(0, HTTP_idx) + "http"
					+ postbaseURI.substring(HTTP_idx + 4);
			logger.finest("modified postbaseURI: " + postbaseURI);
		}

		// With a null template nothing is changed and null is returned; the class-wide lock from
		// synchronized keeps two callers from interleaving edits on the same template document.
		if (xsldoc != null) {
					logger.finest("generating Capabilities Info for WFS 1.1");
					// Feature types are appended in the order the table yields its keys, which is
					// not sorted.
					Enumeration enumeration =
							manager.getFeatureTypeTable().keys();
					Hashtable featureTypeHashTable = null;
					XMLDocument featureDescXYZ;
					String ftName = null;

					XMLElement topLevel =
							(XMLElement) xsldoc.getDocumentElement();
					if (logger.getLevel() <= 3)
						logger.debug("Printing 1: " +
							WFSUtil.convertXMLToString(
								(XMLDocument) topLevel.getOwnerDocument()));
						// holds the namespace declarations used to resolve the XPath prefixes
						XMLElement nameSpaceHolder =
								(XMLElement) (new XMLDocument())
										.createElement("wfsNSResolve");
					if (logger.getLevel() <= 3)
						logger.debug("Printing 2: " +
							WFSUtil.convertXMLToString((XMLDocument)nameSpaceHolder.getOwnerDocument()));
						// The wfs and ows prefixes must be declared on nameSpaceHolder before any
						// selectNodes call, because the XPath expressions below resolve prefixes
						// only through this element; it lives in its own document and never enters
						// the response.
						nameSpaceHolder.setAttributeNS(
								"http://www.w3.org/2000/xmlns/", "xmlns:" +
										"wfs", CacheConstants.WFS_URL);
						nameSpaceHolder.setAttributeNS(
								"http://www.w3.org/2000/xmlns/", "xmlns:" +
										"ows", "http://www.opengis.net/ows");
						// Obtain the updateSequence from server, which is the current sequence number
						logger.finest("updateSequence in the template before modification: "
								+ topLevel.getAttribute("updateSequence"));
						// The template's updateSequence is overwritten with the decimal form of
						// the number getUpdateSequenceFromServer reads over the connection.
						topLevel.setAttribute("updateSequence",
								Long.toString(getUpdateSequenceFromServer(connection)));
					if (logger.getLevel() <= 3)
						logger.debug("Printing 3: " + WFSUtil.convertXMLToString((XMLDocument)nameSpaceHolder.getOwnerDocument()));
					NodeList onlineResourceList =
							topLevel
									.selectNodes(
											"//ows:ServiceProvider/ows:ServiceContact/ows:ContactInfo/ows:OnlineResource",
											nameSpaceHolder);
					logger.debug("Printing 3.3: " + onlineResourceList.getLength());
					Node onlineResource = null;
					// Every matching OnlineResource gets the GET URI as xlink:href; a null URI
					// leaves the template's own href in place.
					if (onlineResourceList != null &&
							onlineResourceList.getLength() > 0) {
						for (int i = 0; i < onlineResourceList.getLength(); i++) {
							onlineResource = onlineResourceList.item(i);
							
										if (getbaseURI != null) {
												((XMLElement)onlineResource).setAttribute(
														"xlink:href",getbaseURI);
										}
						}
					}

					NodeList NL =
							topLevel.selectNodes("//wfs:FeatureTypeList",
									nameSpaceHolder);
					logger.debug("Printing 3.35: " + NL.getLength());
					
					// Only the first wfs:FeatureTypeList is used, and it is dereferenced below
					// without a null test, so the template must contain one.
					Node featTypeListElem = NL.item(0);
					boolean firstFeatType = true;
					if (logger.getLevel() <= 3)
						logger.debug("Printing 3.4: " + WFSUtil.convertXMLToString((XMLDocument)((XMLElement)featTypeListElem).getOwnerDocument()));

					// Clearing the template's FeatureType entries first leaves the list holding
					// only the cached types appended below; its other children are kept.
					removeChildren(featTypeListElem);

					if (logger.getLevel() <= 3)
						logger.debug("Printing 3.5: " + WFSUtil.convertXMLToString((XMLDocument)((XMLElement)featTypeListElem).getOwnerDocument()));

					while (enumeration.hasMoreElements()) {
						ftName = (String) enumeration.nextElement();
						logger.finest("ftName : " + ftName);
						// Each value is a per-type Hashtable keyed by CacheConstants entries; its
						// version entry must be present, as equals is called on it directly.
						featureTypeHashTable =
								(Hashtable) manager.getFeatureTypeTable().get(
										ftName);

						// This condition will execute only for the feature types with WFS version 1.1
						if ((((String) featureTypeHashTable.get(CacheConstants. WFS_VERSION)).equals("1.1.0")))
						{
							 featureDescXYZ =
									(XMLDocument) featureTypeHashTable
											.get(CacheConstants.FEATUREDESC);

							String NSPrefix = 
									(String )featureTypeHashTable.get(CacheConstants.NAMESPACEPREFIX);
						
							String NSURL =
									(String )featureTypeHashTable.get(CacheConstants.NAMESPACEURL);

							// The prefix is declared on the root only when prefix and URL exist
							// and the URL is not the WFSConstants.NULL marker; a later type with
							// the same prefix overwrites the earlier declaration, since
							// setAttributeNS replaces an attribute of the same namespace and local
							// name.
							if (NSURL != null && !NSURL.equals(WFSConstants.NULL)
									&& NSPrefix != null) {
								
								topLevel.setAttributeNS(
										"http://www.w3.org/2000/xmlns/",
										"xmlns:" + NSPrefix, NSURL);
							}

							// Both branches import and append the same way; firstFeatType only
							// changes what is logged, so every 1.1.0 type becomes one child of the
							// list.
							if (firstFeatType == true) {
								logger.finest("First");
								XMLElement src =
										(XMLElement) featureDescXYZ
												.getDocumentElement();
																			
								if (logger.getLevel() <= 3)
									logger.debug("Printing 4: " + WFSUtil.convertXMLToString((XMLDocument)src.getOwnerDocument()));

								logger.finest("target.getAttribute() : "
										+ src.getAttribute("xmlns"));
								// importNode with deep set to true copies the cached description
								// into the template's document, leaving the cached document itself
								// unaltered.
								Node ft = xsldoc.importNode(src,true);
								((XMLElement)featTypeListElem).appendChild(ft);
								
								if (logger.getLevel() <= 3)
									logger.debug("Printing 5: " + WFSUtil.convertXMLToString((XMLDocument)((XMLElement)featTypeListElem).getOwnerDocument()));

								NodeList nl = featTypeListElem.getChildNodes();

								logger.finest("len : " + nl.getLength());

								firstFeatType = false;
							} else {
								logger.finest("Second");
								XMLElement src =
										(XMLElement) featureDescXYZ
												.getDocumentElement();

								if (logger.getLevel() <= 3)
									logger.debug("Printing 6: " + WFSUtil.convertXMLToString((XMLDocument)src.getOwnerDocument()));
								Node ft = xsldoc.importNode(src,true);
								
								((XMLElement)featTypeListElem).appendChild(ft);

								if (logger.getLevel() <= 3)
									logger.debug("Printing 7: " + WFSUtil.convertXMLToString((XMLDocument)((XMLElement)featTypeListElem).getOwnerDocument()));

								NodeList nl =
								featTypeListElem.getChildNodes();
								logger.finest("len : " + nl.getLength());
							}
						}
					}

					NodeList nl = featTypeListElem.getChildNodes();
					logger.finest("final len : " + nl.getLength());

					// Adding the getbaseURI and postbaseURI's into the WFS 1.1 GetCapabilities response
					// for <ows:DCP>
					logger.finest("Placing getbaseURI and postbaseURI into WFS 1.1 GetCap output");
					NodeList OnlineResourceGet =
					topLevel.selectNodes("//ows:DCP/ows:HTTP/ows:Get",
									nameSpaceHolder);
					Node OnlineResourceGetNode = null;		
					String attrName = "xlink:href";
					
					// Every ows:Get under a DCP HTTP element gets the GET URI, and every ows:Post
					// below gets the POST URI; null URIs leave the template values.
					for (int idx = 0; idx < OnlineResourceGet.getLength(); ++idx) {
						
						OnlineResourceGetNode = OnlineResourceGet.item(idx);

								if (getbaseURI != null) {
										((XMLElement)OnlineResourceGetNode).setAttribute(
													attrName, getbaseURI);
								}
					}
					
							NodeList OnlineResourcePost =
							topLevel.selectNodes("//ows:DCP/ows:HTTP/ows:Post",
							nameSpaceHolder);
					Node OnlineResourcePostNode = null;		

					for (int idx = 0; idx < OnlineResourcePost.getLength(); ++idx) {
						OnlineResourcePostNode = OnlineResourcePost.item(idx);

								if (postbaseURI != null) {
									((XMLElement)OnlineResourcePostNode).setAttribute(
													attrName, postbaseURI);
								}
					}
				
			}
			// The object passed in is returned, modified in place, not a copy.
			return xsldoc;
		
	}

	/**
	 * This method removes the wfs:FeatureType child nodes
	 *
	 * @param parent
	 *            Element in which the wfs:FeatureType child nodes have to be
	 *            removed
	 *
	 */
	static void removeChildren(Node parent) {
		// getChildNodes returns a live list, so matches are gathered in al and removed in a second
		// pass; removing inside the first loop would shift indexes and skip the node after each
		// removal.
		NodeList nl = parent.getChildNodes();
		ArrayList al = new ArrayList();

		for (int i = 0; i < nl.getLength(); i++) {
			Node c = nl.item(i);
			// Every child that is not whitespace text or a comment must report a namespace URI, as
			// equals is called on it; only wfs-namespace elements named FeatureType are collected,
			// so wfs:FeatureTypeList or an ows element stays.
			if (isNotWSNode(c)) {
				if ((c.getNamespaceURI().equals(CacheConstants.WFS_URL)) &&
						(c.getLocalName().equals("FeatureType"))) {
					al.add(c);
				}
			}
		}
		for (int i = 0; i < al.size(); i++) {
			parent.removeChild((Node) al.get(i));
		}
	}

	/**
	 * This method removes every child that is neither whitespace text nor a
	 * comment.
	 *
	 * @param parent
	 *            Node whose children have to be processed
	 *
	 */
	static void removeTextChildren(Node parent) {
		NodeList nl = parent.getChildNodes();
		ArrayList al = new ArrayList();

		// Non-whitespace text counts as a non-whitespace node, so it is removed too; afterwards
		// only whitespace text and comments remain. The same gather-then-remove order protects
		// against the live list.
		for (int i = 0; i < nl.getLength(); i++) {
			Node c = nl.item(i);
			if (isNotWSNode(c)) {
				al.add(c);
			}
		}
		for (int i = 0; i < al.size(); i++) {
			parent.removeChild((Node) al.get(i));
		}
	}

	/**
	 * Checks whether a node is neither whitespace text nor a comment.
	 *
	 * @param node
	 *            Node to be examined
	 *
	 * @return false if node is whitespace text or a comment. Otherwise, returns true
	 */
	static boolean isNotWSNode(Node node) {
		// Text is recognised by node name, so a CDATA section, named #cdata-section, never counts
		// as whitespace. A value of "\n    " trims to empty and gives false; "abc" gives true.
		if (node.getNodeName().equals("#text")) {
			if (node.getNodeValue() == null ||
					node.getNodeValue().trim().equals("")) {
				return false;
			}
		}
		// Comments give false whatever their content; elements and all other node types give true.
		if (node.getNodeType() == Node.COMMENT_NODE) {
			return false;
		}
		return true;
	}

} // class
