/*
 * The feature service's request engine. parseKVP and parseXML turn a request (key-value pairs of a GET,
 * or the XML document of a POST) into a WFSRequest holding the operation's request bean;
 * processWFSRequest runs it: GetCapabilities through GetCapabilitiesProcess, DescribeFeatureType from the
 * cached schemas of the named feature types, GetFeature by reading the rows of each queried type's table
 * (from the data cache when the type is cached and unfiltered, else from the database) and writing them
 * as a wfs:FeatureCollection of GML features, Transaction (inserts, updates and deletes of rows of the
 * published tables), and SyncCache through SyncCache. Filters: feature ids,
 * property comparisons (=, <>, <, >, <=, >=, like, null) joined by And/Or/Not, which become SQL with
 * bound values, and BBOX, which is tested on the geometries' bounding boxes. Failures are WFSExceptions
 * with the service's error codes.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.util.GML3g;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.spatial.ws.cache.CacheItem;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses and runs feature service requests.
 */
public class WFSProcessor
{
  /**
   * Receives finest-level traces: each error code thrown through the request overload of
   * throwWFSException, and each DML statement run by execute.
   */
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.WFSProcessor");

  /** Messages of the service's error codes. */
  private static final Hashtable<String, String> MESSAGES = new Hashtable<String, String>();
  /**
   * Filled once when the class loads. A code missing from this table is used as its own message
   * text by both throwWFSException overloads.
   */
  static
  {
    MESSAGES.put("WFS-1001", "Unknown or missing request operation");
    MESSAGES.put("WFS-1002", "Missing parameter");
    MESSAGES.put("WFS-1019", "Unsupported output format");
    MESSAGES.put("WFS-1021", "Unknown Feature Type");
    MESSAGES.put("WFS-1022", "Unsupported filter");
    MESSAGES.put("WFS-1034", "Database error");
    MESSAGES.put("WFS-1044", "Namespace prefix not declared");
    MESSAGES.put("WFS-1045", "Invalid feature type descriptor");
    MESSAGES.put("WFS-1050", "None of requested versions are supported");
    MESSAGES.put("WFS-1051", "Invalid version number");
    MESSAGES.put("WFS-1052", "No capabilities document stored for the version");
    MESSAGES.put("WFS-1062", "Cannot determine the coordinate axis order");
  }

  /**
   * Throws the WFSException of an error code, with the cause's message appended.
   */
  public static void throwWFSException(WFSRequest request, String code, Throwable cause) throws WFSException
  {
    // The message is the table text, or the code itself when the table has no entry. A cause
    // message is appended after a colon. For example, WFS-1021 with cause message "roads" gives
    // "Unknown Feature Type: roads", and an unlisted "WFS-9999" with no cause gives just
    // "WFS-9999".
    String msg = MESSAGES.containsKey(code) ? MESSAGES.get(code) : code;
    if (cause != null && cause.getMessage() != null)
      msg += ": " + cause.getMessage();
    logger.finest("WFS error " + code + " " + msg);
    // The locator is always empty here. Callers that can name the offending part of the request
    // use the overload that takes a locator.
    throw new WFSException(code, "", msg, cause);
  }

  /** Throws the WFSException of an error code for a request part (locator). */
  public static void throwWFSException(String locator, String code, Throwable cause) throws WFSException
  {
    // Builds the message by the same rule as the request overload but does not log it, and passes
    // the caller's locator through.
    String msg = MESSAGES.containsKey(code) ? MESSAGES.get(code) : code;
    if (cause != null && cause.getMessage() != null)
      msg += ": " + cause.getMessage();
    throw new WFSException(code, locator, msg, cause);
  }

  /** Whether a node is whitespace text or a comment, which readers of a document skip. */
  public static boolean canIgnoreNode(Node node)
  {
    // Comments are always skippable. A text node is skippable only when its value is null or only
    // whitespace, so a text node " a " is kept.
    if (node.getNodeType() == Node.COMMENT_NODE)
      return true;
    return node.getNodeType() == Node.TEXT_NODE && (node.getNodeValue() == null || node.getNodeValue().trim().isEmpty());
  }

  /** The namespace declarations among attributes (String[] {name, value}): String[] {prefix, URL}. */
  public static ArrayList populateNameSpaceDefnList(ArrayList attrs)
  {
    // Each attribute is a {name, value} pair. "xmlns" declares the default namespace and gets the
    // prefix "". "xmlns:gml" gives "gml", because substring(6) drops the six characters of
    // "xmlns:". Attributes that are not declarations are dropped, and the order of the rest is
    // kept.
    ArrayList defs = new ArrayList();
    for (int i = 0; i < attrs.size(); i++)
    {
      String[] a = (String[]) attrs.get(i);
      if (a[0].equals("xmlns"))
        defs.add(new String[] {"", a[1]});
      else if (a[0].startsWith("xmlns:"))
        defs.add(new String[] {a[0].substring(6), a[1]});
    }
    return defs;
  }

  /** The name under which a declaration attribute of an element is recorded: its qualified name. */
  public static String getPathQualifiedName(Node element, Node attr)
  {
    // The element argument plays no part. The key is the attribute's node name as written, for
    // example "xmlns:gml".
    return attr.getNodeName();
  }

  /**
   * The URL of a declaration (such as "xmlns:gml") in scope at a node: the recorded declarations (keys
   * Object[] {element, name}) of the node and its ancestors, nearest first; null when none.
   */
  public static String resolveNSValue(Hashtable nsDefs, Node node, String declName)
  {
    // Climbs from the node toward the root. For an Attr it steps to the owner element, because a
    // DOM attribute has no parent node. Keys match only when their element is this very node
    // object (== comparison), so the nearest declaring ancestor wins. Every key is scanned at
    // every level, so the cost is keys times depth.
    for (Node a = node; a != null; a = a instanceof org.w3c.dom.Attr ? ((org.w3c.dom.Attr) a).getOwnerElement() : a.getParentNode())
      for (java.util.Enumeration e = nsDefs.keys(); e.hasMoreElements(); )
      {
        Object[] key = (Object[]) e.nextElement();
        if (key[0] == a && declName.equals(key[1]))
          return (String) nsDefs.get(key);
      }
    return null;
  }

  /**
   * Whether an SRID is one of the database's legacy coordinate systems (not of the EPSG set).
   */
  public static boolean isLegacy(Integer srid, Connection connection) throws SQLException
  {
    // Both the result set and the statement are closed in the finally block even when the query
    // throws. The SQLException itself still reaches the caller.
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = connection.prepareStatement("select legacy from mdsys.sdo_coord_ref_sys where srid = ?");
      ps.setInt(1, srid.intValue());
      rs = ps.executeQuery();
      // An SRID with no row, or a legacy value other than "TRUE" in any letter case (including
      // null), gives false.
      return rs.next() && "TRUE".equalsIgnoreCase(rs.getString(1));
    }
    finally
    {
      Util.close(rs, ps);
    }
  }

  /**
   * The name of a coordinate system within an SRS namespace: its SRID (no table maps SRIDs to the
   * names of other namespaces here).
   */
  public static String getSRName(String srsns, String srsInfo, WFSRequest request, Connection connection)
    throws SQLException, WFSException
  {
    // Gives back srsInfo exactly as passed, whatever the namespace. For example, "8307" comes back
    // as "8307".
    return srsInfo;
  }

  /** The local part of a qualified name. */
  static String localName(String qname)
  {
    // Keeps what follows the first colon. With no colon, indexOf gives -1 and the +1 makes it 0,
    // so the whole string is kept. "app:roads" gives "roads", "a:b:c" gives "b:c", and null stays
    // null.
    return qname == null ? null : qname.substring(qname.indexOf(':') + 1);
  }

  /**
   * A request from key-value pairs (keys in upper case).
   */
  public static WFSRequest parseKVP(Map<String, String> kvp, CacheManager cm) throws WFSException
  {
    // Parameter keys must already be upper case, but the operation value is matched ignoring case.
    // A missing REQUEST gives a null op, which matches no branch and ends in WFS-1001.
    String op = kvp.get("REQUEST");
    WFSRequest req;
    if ("GetCapabilities".equalsIgnoreCase(op))
    {
      GetCapabilitiesRequest gc = new GetCapabilitiesRequest();
      gc.setService(kvp.get("SERVICE"));
      gc.setVersion(kvp.get("VERSION"));
      // The versions are split on commas and trimmed, so "1.1.0, 1.0.0" adds two accepted versions
      // in that order.
      if (kvp.get("ACCEPTVERSIONS") != null)
        for (String v : kvp.get("ACCEPTVERSIONS").split(","))
          gc.addAcceptVersion(v.trim());
      req = new WFSRequest("GetCapabilities", gc, cm);
    }
    else if ("DescribeFeatureType".equalsIgnoreCase(op))
    {
      DescribeFeatureRequest d = new DescribeFeatureRequest();
      // The request wrapper is created first because populateDescribeFeatureAttributes takes it as
      // an argument.
      req = new WFSRequest("DescribeFeatureType", d, cm);
      // Version, service and output format are handed over as {name, value} pairs, the same shape
      // XML attributes have. The version and service values may be null when those keys are
      // absent.
      ArrayList atts = new ArrayList();
      atts.add(new String[] {"version", kvp.get("VERSION")});
      atts.add(new String[] {"service", kvp.get("SERVICE")});
      if (kvp.get("OUTPUTFORMAT") != null)
        atts.add(new String[] {"outputFormat", kvp.get("OUTPUTFORMAT")});
      DescribeFeatureRequest.populateDescribeFeatureAttributes(atts, d, req);
      // Type names may carry prefixes. addTypeNames removes them, and with no TYPENAME it
      // describes every published type.
      addTypeNames(d, kvp.get("TYPENAME"), cm);
    }
    else if ("GetFeature".equalsIgnoreCase(op))
    {
      GetFeatureRequest gf = new GetFeatureRequest();
      gf.setVersion(kvp.get("VERSION"));
      gf.setService(kvp.get("SERVICE"));
      if (kvp.get("MAXFEATURES") != null)
        gf.setMaxFeatures(kvp.get("MAXFEATURES"));
      String typeNames = kvp.get("TYPENAME");
      // TYPENAME is mandatory for GetFeature. throwWFSException always throws, so the split below
      // never sees null.
      if (typeNames == null)
        throwWFSException((WFSRequest) null, "WFS-1002", new IllegalArgumentException("TYPENAME"));
      // One Query is made per type name, and each gets the same PROPERTYNAME, FEATUREID, BBOX and
      // SRSNAME settings. For example, TYPENAME=a,b with a BBOX gives two queries, each with its
      // own copy of the box filter.
      for (String tn : typeNames.split(","))
      {
        Query q = new Query();
        q.addTypeName(tn.trim());
        if (kvp.get("PROPERTYNAME") != null)
          for (String p : kvp.get("PROPERTYNAME").split(","))
            q.addProperty(localName(p.trim()));
        if (kvp.get("FEATUREID") != null)
        {
          // Each id is stored trimmed and as given, for example "roads.7". whereClause later binds
          // only the part after the last dot.
          q.featureIdList = new ArrayList();
          for (String f : kvp.get("FEATUREID").split(","))
            q.featureIdList.add(f.trim());
        }
        if (kvp.get("BBOX") != null)
          q.setFilter(bboxFilter(kvp.get("BBOX")));
        if (kvp.get("SRSNAME") != null)
          q.setSrsName(kvp.get("SRSNAME"));
        gf.addQuery(q);
      }
      req = new WFSRequest("GetFeature", gf, cm);
    }
    else if ("SyncCache".equalsIgnoreCase(op))
      req = new WFSRequest("SyncCache", new SyncCacheRequest(), cm);
    else
    {
      // Unreachable in practice, since the call above always throws. The return only ends the
      // branch.
      throwWFSException((WFSRequest) null, "WFS-1001", null);
      return null;
    }
    // Binding and version are set once here for every branch of the chain above.
    req.BindingType = WFSRequest.KVP_BINDING;
    req.setVersion(kvp.get("VERSION"));
    return req;
  }

  /** An ogc:Filter holding the ogc:BBOX of a BBOX parameter (minx,miny,maxx,maxy). */
  private static Node bboxFilter(String bbox) throws WFSException
  {
    // At least four comma-separated parts are needed, and any further parts are ignored. For
    // example, "0,0,10,5" gives lowerCorner "0 0" and upperCorner "10 5".
    String[] p = bbox.split(",");
    if (p.length < 4)
      throwWFSException((WFSRequest) null, "WFS-1022", new IllegalArgumentException("BBOX " + bbox));
    // Each call builds a fresh document whose root is the filter. The corners are placed in the
    // GML namespace because filterBBox looks them up there.
    XMLDocument doc = new XMLDocument();
    Element filter = doc.createElementNS(CacheConstants.OGC_URL, "ogc:Filter");
    Element op = doc.createElementNS(CacheConstants.OGC_URL, "ogc:BBOX");
    Element env = doc.createElementNS(CacheConstants.GML_URL, "gml:Envelope");
    Element lower = doc.createElementNS(CacheConstants.GML_URL, "gml:lowerCorner");
    lower.appendChild(doc.createTextNode(p[0].trim() + " " + p[1].trim()));
    Element upper = doc.createElementNS(CacheConstants.GML_URL, "gml:upperCorner");
    upper.appendChild(doc.createTextNode(p[2].trim() + " " + p[3].trim()));
    env.appendChild(lower);
    env.appendChild(upper);
    op.appendChild(env);
    filter.appendChild(op);
    doc.appendChild(filter);
    return filter;
  }

  /**
   * Adds the named types to the describe request, with prefixes removed. When the parameter is
   * absent, every key of the cache's feature type table is added instead.
   */
  private static void addTypeNames(DescribeFeatureRequest d, String typeNames, CacheManager cm)
    throws WFSException
  {
    if (typeNames == null)
    {
      // Every key of the feature type table is a type name, so all published types are described.
      for (Iterator i = cm.getFeatureTypeTable().keySet().iterator(); i.hasNext(); )
        d.addTypeName((String) i.next(), cm);
      return;
    }
    for (String tn : typeNames.split(","))
      d.addTypeName(localName(tn.trim()), cm);
  }

  /**
   * A request from the XML document of a POST.
   */
  public static WFSRequest parseXML(Element root, CacheManager cm) throws WFSException
  {
    // The root's local name selects the operation. Its attributes are copied under the upper-case
    // keys parseKVP reads, which lets the GetCapabilities and DescribeFeatureType branches reuse
    // parseKVP.
    String op = root.getLocalName();
    Map<String, String> kvp = new Hashtable<String, String>();
    kvp.put("REQUEST", op);
    putAttr(kvp, "VERSION", root, "version");
    putAttr(kvp, "SERVICE", root, "service");
    putAttr(kvp, "OUTPUTFORMAT", root, "outputFormat");
    putAttr(kvp, "MAXFEATURES", root, "maxFeatures");
    if ("GetCapabilities".equals(op))
    {
      StringBuilder versions = new StringBuilder();
      // Version elements are found at any depth and in any namespace, then joined with commas. For
      // example, 1.1.0 and 1.0.0 become "1.1.0,1.0.0", the same form as an ACCEPTVERSIONS
      // parameter.
      NodeList vs = root.getElementsByTagNameNS("*", "Version");
      for (int i = 0; i < vs.getLength(); i++)
        versions.append(i > 0 ? "," : "").append(vs.item(i).getTextContent().trim());
      if (versions.length() > 0)
        kvp.put("ACCEPTVERSIONS", versions.toString());
      // parseKVP sets the KVP binding and the version. withBinding then overwrites the binding
      // with XML, and the version stays as parseKVP set it.
      return withBinding(parseKVP(kvp, cm));
    }
    if ("DescribeFeatureType".equals(op))
    {
      StringBuilder names = new StringBuilder();
      // TypeName texts are joined with commas. parseKVP then strips their prefixes through
      // addTypeNames.
      NodeList ts = root.getElementsByTagNameNS("*", "TypeName");
      for (int i = 0; i < ts.getLength(); i++)
        names.append(i > 0 ? "," : "").append(ts.item(i).getTextContent().trim());
      if (names.length() > 0)
        kvp.put("TYPENAME", names.toString());
      return withBinding(parseKVP(kvp, cm));
    }
    // GetFeature is built here rather than through parseKVP because its queries keep their filter
    // and PropertyName nodes, which the key-value form cannot carry.
    if ("GetFeature".equals(op))
    {
      GetFeatureRequest gf = new GetFeatureRequest();
      gf.setVersion(kvp.get("VERSION"));
      gf.setService(kvp.get("SERVICE"));
      if (kvp.get("MAXFEATURES") != null)
        gf.setMaxFeatures(kvp.get("MAXFEATURES"));
      // Query elements are taken at any depth and in any namespace. A request without any is
      // rejected with WFS-1002.
      NodeList qs = root.getElementsByTagNameNS("*", "Query");
      if (qs.getLength() == 0)
        throwWFSException((WFSRequest) null, "WFS-1002", new IllegalArgumentException("Query"));
      for (int i = 0; i < qs.getLength(); i++)
      {
        Element qe = (Element) qs.item(i);
        Query q = new Query();
        q.setQueryNode(qe);
        q.setHandle(qe.getAttribute("handle"));
        // The typeName attribute may list several comma-separated names, and each is trimmed and
        // added to the same Query.
        for (String tn : qe.getAttribute("typeName").split(","))
          q.addTypeName(tn.trim());
        if (qe.hasAttribute("srsName"))
          q.setSrsName(qe.getAttribute("srsName"));
        // Only direct children of the Query are read. A PropertyName is recorded both as a bare
        // name, which writeFeature matches against tags, and as its node. A later Filter child
        // replaces an earlier one.
        for (Node c = qe.getFirstChild(); c != null; c = c.getNextSibling())
          if (c instanceof Element && "PropertyName".equals(c.getLocalName()))
          {
            q.addProperty(localName(c.getTextContent().trim()));
            q.addPropertyNode(c);
          }
          else if (c instanceof Element && "Filter".equals(c.getLocalName()))
            q.setFilter(c);
        gf.addQuery(q);
      }
      // The version is applied after construction, and the binding is marked as XML.
      return withBinding(new WFSRequest("GetFeature", gf, cm), kvp.get("VERSION"));
    }
    if ("SyncCache".equals(op))
      return withBinding(new WFSRequest("SyncCache", new SyncCacheRequest(), cm), kvp.get("VERSION"));
    if ("Transaction".equals(op))
      return withBinding(new WFSRequest("Transaction", parseTransaction(root), cm), kvp.get("VERSION"));
    throwWFSException((WFSRequest) null, "WFS-1001", null);
    return null;
  }

  /**
   * The operations of a wfs:Transaction in order: the wfs:Insert elements (their children are the new
   * features), UpdateRequests and DeleteRequests.
   */
  private static ArrayList parseTransaction(Element root) throws WFSException
  {
    // Children are taken in document order, and text and comments are skipped. Insert elements are
    // kept whole, so transaction can tell them apart from UpdateRequest and DeleteRequest by type.
    // Any other element makes the request fail with WFS-1001.
    ArrayList ops = new ArrayList();
    for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling())
    {
      if (!(c instanceof Element))
        continue;
      Element e = (Element) c;
      if ("Insert".equals(e.getLocalName()))
        ops.add(e);
      else if ("Update".equals(e.getLocalName()))
      {
        UpdateRequest u = new UpdateRequest();
        // The type name loses its prefix. getAttribute gives "" when there is no handle.
        u.setTypeName(localName(e.getAttribute("typeName")));
        u.setHandle(e.getAttribute("handle"));
        // Text children have a null local name, so they match neither test. Each Property yields
        // {bare name, Value element}. A missing Value element leaves null there, which value()
        // turns into a null bind.
        for (Node p = e.getFirstChild(); p != null; p = p.getNextSibling())
          if ("Property".equals(p.getLocalName()))
          {
            Element name = child((Element) p, "Name");
            Element value = child((Element) p, "Value");
            u.addProperty(new Object[] {localName(name.getTextContent().trim()), value});
            u.addPropertyNode(p);
          }
          else if ("Filter".equals(p.getLocalName()))
            u.setFilter(p);
        ops.add(u);
      }
      else if ("Delete".equals(e.getLocalName()))
      {
        DeleteRequest d = new DeleteRequest();
        d.setTypeName(localName(e.getAttribute("typeName")));
        d.setHandle(e.getAttribute("handle"));
        // The first Filter child, or null. dmlWhere rejects a null filter later.
        d.setFilter(child(e, "Filter"));
        ops.add(d);
      }
      else
        throwWFSException((WFSRequest) null, "WFS-1001", new IllegalArgumentException(e.getLocalName()));
    }
    return ops;
  }

  /** The first child element of a local name, or null. */
  private static Element child(Element e, String local)
  {
    // Looks only at direct children and returns the first one with that local name.
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element && local.equals(c.getLocalName()))
        return (Element) c;
    return null;
  }

  private static void putAttr(Map<String, String> kvp, String key, Element e, String attr)
  {
    // Absent attributes leave the key unset, so later lookups give null rather than "".
    if (e.hasAttribute(attr))
      kvp.put(key, e.getAttribute(attr));
  }

  private static WFSRequest withBinding(WFSRequest r)
  {
    // Also applied to requests that parseKVP built, replacing the KVP binding it set.
    r.BindingType = WFSRequest.XML_BINDING;
    return r;
  }

  private static WFSRequest withBinding(WFSRequest r, String version)
  {
    r.setVersion(version);
    return withBinding(r);
  }

  /**
   * Runs a request over a connection and returns its result.
   */
  public static WFSResult processWFSRequest(WFSRequest request, Connection conn) throws Exception
  {
    // The branch for the operation fills result. An unknown operation name ends in WFS-1001.
    WFSResult result = new WFSResult();
    String op = request.getOperation();
    if ("GetCapabilities".equals(op))
      new GetCapabilitiesProcess(request, conn, result).execute();
    else if ("DescribeFeatureType".equals(op))
      describeFeatureType(request, result);
    else if ("GetFeature".equals(op))
      getFeature(request, conn, result);
    else if ("SyncCache".equals(op))
      new SyncCache(request, conn, result).execute();
    else if ("Transaction".equals(op))
      transaction(request, conn, result);
    else
      throwWFSException(request, "WFS-1001", null);
    return result;
  }

  /**
   * The XML schema of the requested feature types: the cached schema of the first, with the element
   * and type definitions of the others added.
   */
  static void describeFeatureType(WFSRequest request, WFSResult result) throws WFSException
  {
    // The whole schema assembly runs under the metadata read lock. A request without type names
    // yields an empty list and a null root.
    DescribeFeatureRequest d = (DescribeFeatureRequest) request.getRequest();
    CacheManager cm = request.getCacheManager();
    DescribeFeatureResponse resp = new DescribeFeatureResponse();
    XMLDocument doc = resp.getXMLDocument();
    XMLElement schema = null;
    cm.readerMDLock();
    try
    {
      ArrayList names = d.getTypeNames() == null ? new ArrayList() : d.getTypeNames();
      for (int i = 0; i < names.size(); i++)
      {
        // Each type is looked up under its bare name. A type whose entry holds no schema document
        // is skipped.
        Hashtable ft = (Hashtable) cm.getFeatureTypeTable().get(names.get(i));
        org.w3c.dom.Document xsd = (org.w3c.dom.Document) ft.get(CacheConstants.DESCRIBEFEATURETYPE);
        if (xsd == null)
          continue;
        // The first schema found is imported whole and becomes the document element. Later schemas
        // contribute only their top-level element children other than import. For example, types a
        // and b give a's full schema plus b's element and type definitions.
        if (schema == null)
        {
          schema = (XMLElement) doc.importNode(xsd.getDocumentElement(), true);
          doc.appendChild(schema);
          continue;
        }
        for (Node c = xsd.getDocumentElement().getFirstChild(); c != null; c = c.getNextSibling())
          if (c instanceof Element && !"import".equals(c.getLocalName()))
            schema.appendChild(doc.importNode(c, true));
      }
    }
    finally
    {
      // Released in finally, so a failed lookup does not leave the read lock held.
      cm.readerMDUnLock();
    }
    // The root stays null when none of the types had a schema.
    resp.setRoot(schema);
    result.setType(WFSResult.DESCRIBEFEATURETYPE);
    result.setResult(resp);
  }

  /**
   * Reads the features of each query and writes them as a wfs:FeatureCollection.
   */
  static void getFeature(WFSRequest request, Connection conn, WFSResult result) throws Exception
  {
    GetFeatureRequest gf = (GetFeatureRequest) request.getRequest();
    CacheManager cm = request.getCacheManager();
    // A missing version defaults to 1.1.0 and is stored back on the request for later steps such
    // as the envelope. Only 1.1.0 gives GML 3; any other version gives GML 2.
    String version = request.getVersion() == null ? "1.1.0" : request.getVersion();
    request.setVersion(version);
    boolean gml3 = "1.1.0".equals(version);
    GetFeatureResponse resp = new GetFeatureResponse();
    XMLDocument doc = resp.getXMLDocument();
    // The wfs and gml prefixes are declared on the root. Each query's type prefix is added in the
    // loop.
    XMLElement root = (XMLElement) doc.createElementNS(CacheConstants.WFS_URL, "wfs:FeatureCollection");
    root.setAttributeNS(CacheConstants.XML_URL, "xmlns:wfs", CacheConstants.WFS_URL);
    root.setAttributeNS(CacheConstants.XML_URL, "xmlns:gml", CacheConstants.GML_URL);
    doc.appendChild(root);
    ArrayList members = new ArrayList();
    // A negative value means no limit. The limit counts features across all queries, because
    // members is shared by every query.
    int max = gf.getMaxFeatures();
    // The metadata read lock is held across all queries, including their database reads.
    cm.readerMDLock();
    try
    {
      for (int qi = 0; qi < gf.getQueries().size(); qi++)
      {
        Query q = (Query) gf.getQueries().get(qi);
        String name = localName(q.getTypeName());
        // Types are looked up under the bare name. An unknown type ends the request with WFS-1021.
        Hashtable ft = (Hashtable) cm.getFeatureTypeTable().get(name);
        if (ft == null)
          throwWFSException(request, "WFS-1021", new IllegalArgumentException(q.getTypeName()));
        String nsUrl = (String) ft.get(CacheConstants.NAMESPACEURL);
        String prefix = (String) ft.get(CacheConstants.NAMESPACEPREFIX);
        // A type with no stored prefix gets one from its query index. For example, the third query
        // uses "ns2".
        if (prefix == null)
          prefix = "ns" + qi;
        // Types marked NULL get no namespace declaration, and writeFeature writes their elements
        // unqualified.
        if (!WFSConstants.NULL.equals(nsUrl))
          root.setAttributeNS(CacheConstants.XML_URL, "xmlns:" + prefix, nsUrl);
        // The namespace URL (the NULL marker when the type has none), a separator and the name
        // make the key of the type's cached rows and table.
        String key = nsUrl + CacheConstants.NS_SEP + name;
        ArrayList tags = (ArrayList) cm.getFeatureTypeTags().get(name);
        String srid = (String) cm.getFeatureTypeSRS().get(name);
        // Each query overwrites the response SRID, so the last query's SRID is the one the GML 2
        // box uses. "0" is used when the type has none.
        resp.setSRID(srid == null ? "0" : srid);
        ArrayList binds = new ArrayList();
        // A BBOX under Not or Or cannot be tested on the rows read: the type's rows are read first,
        // and the condition matches the box by the row ids of those whose geometry meets it.
        boolean boxInWhere = q.getFilter() != null && boxUnderNotOr(q.getFilter());
        // A null condition means every row is wanted: no filter, no ids, or a BBOX that the loop
        // below tests. Only then may the data cache serve the rows.
        String where = boxInWhere ? null : whereClause(request, q, ft, tags, binds, null);
        LinkedHashMap<String, CacheItem[]> rows = null;
        if (where == null)
        {
          // The data read lock covers only the cache fetch. A null result (rows not cached) falls
          // through to the database read below.
          cm.readerDataLock(key);
          try
          {
            rows = cm.getCachedRows(key);
          }
          finally
          {
            cm.readerDataUnLock(key);
          }
        }
        try
        {
          // In the BBOX case the first read fetches all rows, with binds still empty. The second
          // read builds the condition from those rows: their keys are bound as row ids, and the
          // literals are added to binds in the same order as the question marks. For example,
          // Or(NAME = 'A', BBOX) meeting two rows gives "(t.NAME = ? or t.rowid in (?, ?))" with
          // binds A, id1, id2.
          if (rows == null)
            rows = cm.selectRows(key, conn, where, binds);
          if (boxInWhere)
            rows = cm.selectRows(key, conn, whereClause(request, q, ft, tags, binds, rows), binds);
        }
        catch (SQLException e)
        {
          // Database failures are reported as WFS-1034 with the driver's message appended.
          throwWFSException(request, "WFS-1034", e);
        }
        String[] cols = cm.getColumnNames(key);
        // The in-memory box test applies only when the BBOX was not already turned into row ids. A
        // filter without any BBOX makes filterBBox return null, so every row passes.
        double[] box = q.getFilter() == null || boxInWhere ? null : filterBBox(q.getFilter());
        int swap = 0;
        try
        {
          // For 1.1.0 the setting's value (0 or 1) and the numeric SRID decide whether the two
          // axes are written swapped; other versions pass 0. A missing or non-numeric setting or
          // SRID fails parsing and is reported as WFS-1062.
          swap = GML3g.reverseAxisOrder(gml3 ? Integer.parseInt(WSProperties.getProperty(
                     WFSConstants.GML_CONSIDER_COORDINATE_AXIS_SEQUENCE_ORDERING)) : 0,
                   srid == null ? 0 : Integer.parseInt(srid), conn);
        }
        catch (Exception e)
        {
          throwWFSException(request, "WFS-1062", e);
        }
        for (Iterator<Map.Entry<String, CacheItem[]>> it = rows.entrySet().iterator(); it.hasNext(); )
        {
          // The limit is checked before each row. Once it is reached, later queries still read
          // their rows but add none.
          if (max >= 0 && members.size() >= max)
            break;
          Map.Entry<String, CacheItem[]> row = it.next();
          // A row passes only if one of its non-null geometries has a bounding box that meets the
          // query box, so rows without geometry never pass when a box is set.
          if (box != null && !inBox(row.getValue(), box))
            continue;
          // The feature element is collected unattached. Members are wrapped and appended after
          // the collection's bounds are written, so the bounds come first.
          members.add(writeFeature(request, doc, resp, name, prefix, nsUrl, ft, tags, q, cols, row.getValue(),
                                   srid, swap, gml3));
        }
      }
    }
    finally
    {
      cm.readerMDUnLock();
    }
    // GML 3 counts the members of all queries in numberOfFeatures. GML 2 adds gml:boundedBy only
    // when some geometry widened the box, written as "minx,miny maxx,maxy". For example,
    // {0,0,10,5} becomes "0.0,0.0 10.0,5.0".
    if (gml3)
    {
      root.setAttribute("numberOfFeatures", Integer.toString(members.size()));
      GetFeatureProcess11.generateCollectionEnvelope(root, resp, request, conn);
    }
    else if (resp.hasUpdatedBBox())
    {
      double[] b = resp.getBBox();
      XMLElement bounded = (XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:boundedBy");
      XMLElement gbox = (XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:Box");
      // The SRID is the one the last query set on the response.
      gbox.setAttribute("srsName", "EPSG:" + resp.getSRID());
      XMLElement c = (XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:coordinates");
      c.appendChild(doc.createTextNode(b[0] + "," + b[1] + " " + b[2] + "," + b[3]));
      gbox.appendChild(c);
      bounded.appendChild(gbox);
      root.appendChild(bounded);
    }
    // Each feature gets its own gml:featureMember, appended after any bounds element.
    for (int i = 0; i < members.size(); i++)
    {
      XMLElement m = (XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:featureMember");
      m.appendChild((Node) members.get(i));
      root.appendChild(m);
    }
    resp.setRoot(root);
    result.setType(WFSResult.GETFEATURE);
    result.setResult(resp);
  }

  /**
   * Runs the inserts, updates and deletes of a wfs:Transaction on the connection as one unit (the caller
   * commits) and answers a wfs:TransactionResponse with the counts and the ids of the new features. The
   * published tables' triggers queue the changes for the cache thread.
   */
  static void transaction(WFSRequest request, Connection conn, WFSResult result) throws Exception
  {
    // The request holds the list from parseTransaction: Insert elements, UpdateRequests and
    // DeleteRequests, in document order.
    CacheManager cm = request.getCacheManager();
    ArrayList ops = (ArrayList) request.getRequest();
    // Update and delete counts add up executeUpdate's row counts. Inserts count one per feature
    // element.
    int inserted = 0, updated = 0, deleted = 0;
    ArrayList newIds = new ArrayList();
    cm.readerMDLock();
    try
    {
      for (int i = 0; i < ops.size(); i++)
      {
        Object op = ops.get(i);
        // Each element child of an Insert is one feature, and its local name names the feature
        // type.
        if (op instanceof Element)
          for (Node f = ((Element) op).getFirstChild(); f != null; f = f.getNextSibling())
          {
            if (f instanceof Element)
            {
              newIds.add(insertFeature(request, conn, (Element) f));
              inserted++;
            }
          }
        else if (op instanceof UpdateRequest)
        {
          UpdateRequest u = (UpdateRequest) op;
          Hashtable ft = featureType(request, u.getTypeName());
          ArrayList tags = (ArrayList) cm.getFeatureTypeTags().get(u.getTypeName());
          ArrayList binds = new ArrayList();
          // The table is aliased t so the condition's "t." columns resolve. This gives "update T t
          // set A = ?, B = ? where ...". The values list fills the set clause's marks first and
          // the condition's binds follow, which matches the order execute binds them in.
          StringBuilder sql = new StringBuilder("update ").append(ft.get(CacheConstants.DATAPOINTER)).append(" t set ");
          ArrayList values = new ArrayList();
          for (int p = 0; p < u.getProperties().size(); p++)
          {
            Object[] prop = u.getProperty(p);
            sql.append(p > 0 ? ", " : "").append(columnOf(request, (String) prop[0], tags)).append(" = ?");
            // The value is a geometry stored as a database object, or the element's text, or null
            // when no Value was given.
            values.add(value(request, conn, (Element) prop[1]));
          }
          // dmlWhere throws when the filter is missing or holds a BBOX, so every update statement
          // has a condition.
          String where = dmlWhere(request, u.getFilter(), ft, tags, binds);
          sql.append(" where ").append(where);
          updated += execute(request, conn, sql.toString(), values, binds);
        }
        else
        {
          DeleteRequest d = (DeleteRequest) op;
          Hashtable ft = featureType(request, d.getTypeName());
          ArrayList binds = new ArrayList();
          String where = dmlWhere(request, d.getFilter(), ft, (ArrayList) cm.getFeatureTypeTags().get(d.getTypeName()), binds);
          // A delete has no values, so only the condition's binds are set.
          deleted += execute(request, conn, "delete from " + ft.get(CacheConstants.DATAPOINTER) + " t where " + where,
                             new ArrayList(), binds);
        }
      }
    }
    finally
    {
      // The lock is released before the response is built. Committing is left to the caller.
      cm.readerMDUnLock();
    }
    // The TransactionResponse document is carried in a GetFeatureResponse, and the TRANSACTION
    // result type set below marks it.
    GetFeatureResponse resp = new GetFeatureResponse();
    XMLDocument doc = resp.getXMLDocument();
    Element root = doc.createElementNS(CacheConstants.WFS_URL, "wfs:TransactionResponse");
    root.setAttributeNS(CacheConstants.XML_URL, "xmlns:wfs", CacheConstants.WFS_URL);
    root.setAttributeNS(CacheConstants.XML_URL, "xmlns:ogc", CacheConstants.OGC_URL);
    root.setAttribute("version", "1.1.0");
    doc.appendChild(root);
    Element summary = doc.createElementNS(CacheConstants.WFS_URL, "wfs:TransactionSummary");
    // Counts are written as decimal text, for example 2 inserted features give "2".
    String[][] counts = {{"totalInserted", "" + inserted}, {"totalUpdated", "" + updated}, {"totalDeleted", "" + deleted}};
    for (String[] c : counts)
    {
      Element e = doc.createElementNS(CacheConstants.WFS_URL, "wfs:" + c[0]);
      e.appendChild(doc.createTextNode(c[1]));
      summary.appendChild(e);
    }
    root.appendChild(summary);
    // InsertResults appears only when something was inserted, and lists each new fid, such as
    // "roads.17", in insert order.
    if (!newIds.isEmpty())
    {
      Element results = doc.createElementNS(CacheConstants.WFS_URL, "wfs:InsertResults");
      for (int i = 0; i < newIds.size(); i++)
      {
        Element f = doc.createElementNS(CacheConstants.WFS_URL, "wfs:Feature");
        Element id = doc.createElementNS(CacheConstants.OGC_URL, "ogc:FeatureId");
        id.setAttribute("fid", (String) newIds.get(i));
        f.appendChild(id);
        results.appendChild(f);
      }
      root.appendChild(results);
    }
    result.setType(WFSResult.TRANSACTION);
    result.setResult(resp);
  }

  /**
   * Looks up a type's entry under the name given, failing with WFS-1021 when it is unknown. Update
   * and delete names arrive without prefixes, and inserts use the feature element's local name.
   */
  private static Hashtable featureType(WFSRequest request, String name) throws WFSException
  {
    Hashtable ft = (Hashtable) request.getCacheManager().getFeatureTypeTable().get(name);
    if (ft == null)
      throwWFSException(request, "WFS-1021", new IllegalArgumentException(name));
    return ft;
  }

  /** The condition of an update or delete: a filter is required, and BBOX is not allowed in it. */
  private static String dmlWhere(WFSRequest request, Node filter, Hashtable ft, ArrayList tags, ArrayList binds)
    throws WFSException
  {
    // A BBOX at any depth is refused, because the box can only be tested on rows already read, not
    // inside an update or delete statement.
    if (filter == null || ((Element) filter).getElementsByTagNameNS("*", "BBOX").getLength() > 0)
      throwWFSException(request, "WFS-1022", new IllegalArgumentException("an update or delete needs a filter without BBOX"));
    // No separate feature id list and no rows are passed, so ids come only from the filter and a
    // BBOX could not be resolved.
    return whereClause(request, filter, null, ft, tags, binds, null);
  }

  /** A property value: the geometry of a GML element, else the text. */
  private static Object value(WFSRequest request, Connection conn, Element value) throws Exception
  {
    // The first child element is read as a GML geometry and stored through the connection. A value
    // with only text is bound as a string, and a missing Value element gives null.
    Element g = value == null ? null : firstElement(value);
    if (g == null)
      return value == null ? null : value.getTextContent();
    return JGeometry.store(oracle.spatial.util.GML.fromNodeToGeometry(g), conn);
  }

  /** Inserts one feature element's properties as a row; returns its feature id (type.key). */
  private static String insertFeature(WFSRequest request, Connection conn, Element f) throws Exception
  {
    // The feature element's local name is the type name, and it selects the table and the
    // tag-to-column map.
    String name = f.getLocalName();
    Hashtable ft = featureType(request, name);
    ArrayList tags = (ArrayList) request.getCacheManager().getFeatureTypeTags().get(name);
    String pk = (String) ft.get(CacheConstants.PRIMARY_KEY);
    // The primary key entry may list several columns separated by ';'. Only the first serves as
    // the id column.
    String pkCol = pk == null ? null : pk.split(";")[0];
    StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
    ArrayList values = new ArrayList();
    String id = null;
    for (Node p = f.getFirstChild(); p != null; p = p.getNextSibling())
    {
      if (!(p instanceof Element))
        continue;
      // Unknown property names fail with WFS-1022. Columns and marks grow in step, with no comma
      // before the first. For example, NAME and GEOM give "(NAME, GEOM) values (?, ?)".
      String col = columnOf(request, p.getLocalName(), tags);
      cols.append(values.isEmpty() ? "" : ", ").append(col);
      marks.append(values.isEmpty() ? "?" : ", ?");
      values.add(value(request, conn, (Element) p));
      // The key column's element text becomes the id. For example, type roads with key text 17
      // gives the fid "roads.17".
      if (col.equalsIgnoreCase(pkCol))
        id = p.getTextContent().trim();
    }
    execute(request, conn, "insert into " + ft.get(CacheConstants.DATAPOINTER) + " (" + cols + ") values (" + marks + ")",
            values, new ArrayList());
    return name + "." + id;
  }

  /** Runs a statement binding values, then the condition's CacheItems; returns the row count. */
  private static int execute(WFSRequest request, Connection conn, String sql, ArrayList values, ArrayList binds)
    throws WFSException
  {
    // Values are bound with setObject at positions 1..n, then the condition's items as strings
    // from n+1. A statement must therefore list its value marks before its condition marks.
    // Failures become WFS-1034, and the statement is closed either way.
    PreparedStatement ps = null;
    try
    {
      ps = conn.prepareStatement(sql);
      for (int i = 0; i < values.size(); i++)
        ps.setObject(i + 1, values.get(i));
      for (int i = 0; i < binds.size(); i++)
        ps.setString(values.size() + i + 1, (String) ((CacheItem) binds.get(i)).getContent());
      logger.finest("DB Command : " + sql);
      return ps.executeUpdate();
    }
    catch (SQLException e)
    {
      throwWFSException(request, "WFS-1034", e);
      return 0;
    }
    finally
    {
      Util.close(ps);
    }
  }

  /** Whether a row's geometry box meets the query box. */
  private static boolean inBox(CacheItem[] row, double[] box)
  {
    // Box order is minx, miny, maxx, maxy, and touching edges count as meeting. For example, a
    // geometry box {0,0,2,2} against {2,2,5,5} passes, because 0<=5, 2>=2, 0<=5 and 2>=2.
    for (CacheItem ci : row)
      if (ci.isSpatial() && ci.getContent() != null)
      {
        double[] m = ((JGeometry) ci.getContent()).getMbr();
        if (m != null && m[0] <= box[2] && m[2] >= box[0] && m[1] <= box[3] && m[3] >= box[1])
          return true;
      }
    return false;
  }

  /** Whether a BBOX of a filter lies under Not or Or. */
  private static boolean boxUnderNotOr(Node filter)
  {
    // Walks from each BBOX's parent up to, but not including, the filter. A BBOX under And only
    // gives false, because And requires the box anyway and getFeature can test it on the rows
    // afterwards.
    NodeList l = ((Element) filter).getElementsByTagNameNS("*", "BBOX");
    for (int i = 0; i < l.getLength(); i++)
      for (Node p = l.item(i).getParentNode(); p != null && p != filter; p = p.getParentNode())
        if ("Not".equals(p.getLocalName()) || "Or".equals(p.getLocalName()))
          return true;
    return false;
  }

  /**
   * The box of an ogc:BBOX in a filter, or of the filter itself when it is one (gml:Envelope
   * corners or gml:Box coordinates), or null.
   */
  private static double[] filterBBox(Node filter) throws WFSException
  {
    // Uses the first BBOX below the filter. When there is none and the node is itself a BBOX, as
    // when filterToSql passes the operator, that node is used.
    NodeList l = ((Element) filter).getElementsByTagNameNS("*", "BBOX");
    if (l.getLength() == 0 && !"BBOX".equals(filter.getLocalName()))
      return null;
    Element bbox = l.getLength() == 0 ? (Element) filter : (Element) l.item(0);
    StringBuilder nums = new StringBuilder();
    // The texts of GML lowerCorner, upperCorner and coordinates are joined with commas turned into
    // spaces. Thus coordinates "0,0 10,5" and corners "0 0" and "10 5" give the same four numbers.
    // The first four are used; fewer, or non-numeric text, fails with WFS-1022.
    NodeList corners = bbox.getElementsByTagNameNS(CacheConstants.GML_URL, "*");
    for (int i = 0; i < corners.getLength(); i++)
    {
      String ln = corners.item(i).getLocalName();
      if ("lowerCorner".equals(ln) || "upperCorner".equals(ln) || "coordinates".equals(ln))
        nums.append(' ').append(corners.item(i).getTextContent().replace(',', ' '));
    }
    String[] p = nums.toString().trim().split("\\s+");
    if (p.length < 4)
      throwWFSException((WFSRequest) null, "WFS-1022", new IllegalArgumentException("BBOX"));
    try
    {
      return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]),
                         Double.parseDouble(p[3])};
    }
    catch (NumberFormatException e)
    {
      throwWFSException((WFSRequest) null, "WFS-1022", e);
      return null;
    }
  }

  /**
   * The SQL condition (over alias t) of a query's feature ids and filter, its values added to binds;
   * null when the query selects every row (a BBOX alone is tested on the rows read).
   */
  private static String whereClause(WFSRequest request, Query q, Hashtable ft, ArrayList tags, ArrayList binds,
                                    LinkedHashMap<String, CacheItem[]> boxRows) throws WFSException
  {
    return whereClause(request, q.getFilter(), q.featureIdList, ft, tags, binds, boxRows);
  }

  private static String whereClause(WFSRequest request, Node filter, ArrayList featureIds, Hashtable ft,
                                    ArrayList tags, ArrayList binds, LinkedHashMap<String, CacheItem[]> boxRows)
    throws WFSException
  {
    // Copying the id list keeps ids taken from the filter out of the query's own list.
    String pk = (String) ft.get(CacheConstants.PRIMARY_KEY);
    String pkCol = pk == null ? null : pk.split(";")[0];
    ArrayList fids = featureIds == null ? new ArrayList() : new ArrayList(featureIds);
    String filterSql = null;
    if (filter != null)
    {
      // When the filter's first element is a FeatureId or GmlObjectId, it and every following
      // sibling element are read as ids, from the fid attribute or else gml:id. Any other first
      // element is turned into SQL.
      Element f = firstElement(filter);
      if (f != null && ("FeatureId".equals(f.getLocalName()) || "GmlObjectId".equals(f.getLocalName())))
        for (Node c = f; c != null; c = c.getNextSibling())
        {
          if (c instanceof Element)
          {
            Element e = (Element) c;
            fids.add(e.hasAttribute("fid") ? e.getAttribute("fid") : e.getAttributeNS(CacheConstants.GML_URL, "id"));
          }
        }
      else if (f != null)
        filterSql = filterToSql(request, f, tags, binds, boxRows);
    }
    // Without ids, the filter's SQL alone is the condition, which may be null.
    if (fids.isEmpty())
      return filterSql;
    // Ids can only be matched on a key column, so a type without a primary key fails with
    // WFS-1022.
    if (pkCol == null)
      throwWFSException(request, "WFS-1022", new IllegalArgumentException("no primary key"));
    StringBuilder sb = new StringBuilder("t.").append(pkCol).append(" in (");
    for (int i = 0; i < fids.size(); i++)
    {
      String fid = (String) fids.get(i);
      sb.append(i > 0 ? ", ?" : "?");
      // Only the part after the last dot is bound, so "roads.17" binds "17", and an id without a
      // dot is bound whole. Two ids give "t.ID in (?, ?)". With a filter this becomes "(t.NAME =
      // ?) and t.ID in (?, ?)", whose binds come in that same order.
      binds.add(item(fid.substring(fid.lastIndexOf('.') + 1)));
    }
    sb.append(")");
    return filterSql == null ? sb.toString() : "(" + filterSql + ") and " + sb;
  }

  /**
   * Wraps a bind value as a VARCHAR CacheItem, the form execute and selectRows receive.
   */
  private static CacheItem item(String value)
  {
    CacheItem ci = new CacheItem();
    ci.setType(Types.VARCHAR);
    ci.setContent(value);
    return ci;
  }

  /**
   * Skips text and comment children.
   */
  private static Element firstElement(Node n)
  {
    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element)
        return (Element) c;
    return null;
  }

  /**
   * The SQL of a filter operator; BBOX gives "1 = 1" (it is tested on the rows), or, with boxRows, the
   * row ids of those of boxRows whose geometry meets the box.
   */
  private static String filterToSql(WFSRequest request, Element op, ArrayList tags, ArrayList binds,
                                    LinkedHashMap<String, CacheItem[]> boxRows)
    throws WFSException
  {
    String name = op.getLocalName();
    // Children are joined with the lower-case operator inside parentheses, with their binds
    // appended left to right as their marks appear. For example, And(A = 1, B > 2) gives "(t.A = ?
    // and t.B > ?)".
    if ("And".equals(name) || "Or".equals(name))
    {
      StringBuilder sb = new StringBuilder("(");
      int n = 0;
      for (Node c = op.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element)
          sb.append(n++ > 0 ? " " + name.toLowerCase() + " " : "")
            .append(filterToSql(request, (Element) c, tags, binds, boxRows));
      return sb.append(")").toString();
    }
    if ("Not".equals(name))
      return "not (" + filterToSql(request, firstElement(op), tags, binds, boxRows) + ")";
    // Always true in SQL, so the other conditions decide which rows are read, and getFeature tests
    // the box on those rows.
    if ("BBOX".equals(name) && boxRows == null)
      return "1 = 1";
    // Binds the key of each row whose geometry meets the box as a row id. When none meet it, "1 =
    // 0" keeps Or and Not correct: Not(BBOX) with no hits becomes "not (1 = 0)" and matches every
    // row.
    if ("BBOX".equals(name))
    {
      double[] box = filterBBox(op);
      StringBuilder sb = new StringBuilder();
      for (Map.Entry<String, CacheItem[]> row : boxRows.entrySet())
        if (inBox(row.getValue(), box))
        {
          sb.append(sb.length() == 0 ? "t.rowid in (?" : ", ?");
          binds.add(item(row.getKey()));
        }
      return sb.length() == 0 ? "1 = 0" : sb.append(")").toString();
    }
    // PropertyIsNull leaves the operator null. Any other unlisted operator fails with WFS-1022.
    String sqlOp = null;
    if ("PropertyIsEqualTo".equals(name)) sqlOp = " = ";
    else if ("PropertyIsNotEqualTo".equals(name)) sqlOp = " <> ";
    else if ("PropertyIsLessThan".equals(name)) sqlOp = " < ";
    else if ("PropertyIsGreaterThan".equals(name)) sqlOp = " > ";
    else if ("PropertyIsLessThanOrEqualTo".equals(name)) sqlOp = " <= ";
    else if ("PropertyIsGreaterThanOrEqualTo".equals(name)) sqlOp = " >= ";
    else if ("PropertyIsLike".equals(name)) sqlOp = " like ";
    else if (!"PropertyIsNull".equals(name))
      throwWFSException(request, "WFS-1022", new IllegalArgumentException(name));
    String column = null;
    String literal = null;
    // Only direct children are read. PropertyName loses its prefix and is mapped to a column;
    // Literal text is kept untrimmed. When either repeats, the last one wins.
    for (Node c = op.getFirstChild(); c != null; c = c.getNextSibling())
      if ("PropertyName".equals(c.getLocalName()))
        column = columnOf(request, localName(c.getTextContent().trim()), tags);
      else if ("Literal".equals(c.getLocalName()))
        literal = c.getTextContent();
    // A null test takes no bind.
    if (sqlOp == null)
      return "t." + column + " is null";
    if ("PropertyIsLike".equals(name))
    {
      // Absent attributes give "" and no replacement. For example, wildCard "*" and singleChar "."
      // turn "Ma.n*" into "Ma_n%".
      String wild = op.getAttribute("wildCard"), single = op.getAttribute("singleChar");
      if (wild.length() > 0)
        literal = literal.replace(wild, "%");
      if (single.length() > 0)
        literal = literal.replace(single, "_");
    }
    // The literal is bound as a string in the position of its mark.
    binds.add(item(literal));
    return "t." + column + sqlOp + "?";
  }

  /** The column a property (tag) name stands for. */
  private static String columnOf(WFSRequest request, String tag, ArrayList tags) throws WFSException
  {
    // Tag names are compared ignoring case, in tag order. With null tags nothing matches and the
    // lookup fails with WFS-1022.
    for (int i = 0; tags != null && i < tags.size(); i++)
    {
      Hashtable t = (Hashtable) tags.get(i);
      if (tag.equalsIgnoreCase((String) t.get(CacheConstants.TAGNAME)))
        return (String) t.get(CacheConstants.COLUMNNAME);
    }
    throwWFSException(request, "WFS-1022", new IllegalArgumentException("unknown property " + tag));
    return null;
  }

  /** One feature element: its properties in tag order, geometries as GML. */
  private static XMLElement writeFeature(WFSRequest request, XMLDocument doc, GetFeatureResponse resp,
                                         String name, String prefix, String nsUrl, Hashtable ft,
                                         ArrayList tags, Query q, String[] cols, CacheItem[] row,
                                         String srid, int swap, boolean gml3) throws WFSException
  {
    // The NULL marker means no namespace, and the element takes the bare type name. Otherwise it
    // is prefix:name in the type's namespace.
    String uri = WFSConstants.NULL.equals(nsUrl) ? null : nsUrl;
    XMLElement fe = (XMLElement) doc.createElementNS(uri, uri == null ? name : prefix + ":" + name);
    // A type with no tags whose row has DATACOL content is a stored document. That text is parsed
    // and imported in place of the new element. A parse failure is reported as WFS-1034.
    int data = indexOf(cols, "DATACOL");
    if ((tags == null || tags.isEmpty()) && data >= 0 && !row[data].isEmpty())
    {
      // a document-based feature type (PublishFeatureType): the feature is the stored document
      try
      {
        oracle.xml.parser.v2.DOMParser p = new oracle.xml.parser.v2.DOMParser();
        p.parse(new java.io.StringReader(row[data].strVal()));
        fe = (XMLElement) doc.importNode(p.getDocument().getDocumentElement(), true);
      }
      catch (Exception e)
      {
        throwWFSException(request, "WFS-1034", e);
      }
    }
    // The id is type name, dot and key value, for example "roads.17": gml:id in GML 3, fid in GML
    // 2. It is the same form whereClause reads back and insert results report.
    String pk = (String) ft.get(CacheConstants.PRIMARY_KEY);
    if (pk != null)
    {
      CacheItem id = row[indexOf(cols, pk.split(";")[0])];
      if (gml3)
        fe.setAttributeNS(CacheConstants.GML_URL, "gml:id", name + "." + id.strVal());
      else
        fe.setAttribute("fid", name + "." + id.strVal());
    }
    for (int i = 0; tags != null && i < tags.size(); i++)
    {
      Hashtable t = (Hashtable) tags.get(i);
      String tag = (String) t.get(CacheConstants.TAGNAME);
      // A property list limits the output to tags named in it, compared exactly. With no list,
      // every tag is written.
      if (q.getProperties() != null && !q.getProperties().contains(tag))
        continue;
      int c = indexOf(cols, (String) t.get(CacheConstants.COLUMNNAME));
      // A column not selected, or an empty value, writes no element, so null properties are left
      // out.
      if (c < 0 || row[c].isEmpty())
        continue;
      XMLElement pe = (XMLElement) doc.createElementNS(uri, uri == null ? tag : prefix + ":" + tag);
      // The geometry becomes GML, and its bounding box widens the response box, in two dimensions,
      // that the collection bounds are built from.
      if (row[c].isSpatial())
      {
        JGeometry g = (JGeometry) row[c].getContent();
        pe.appendChild(gmlGeometry(doc, g, srid, swap, gml3, request));
        double[] m = g.getMbr();
        if (m != null)
          resp.updateBBox(m, 2);
      }
      else
      {
        // Timestamps are formatted by strVal with the request, type and column. A null text skips
        // the element entirely.
        String v = row[c].getType() == Types.TIMESTAMP ? row[c].strVal(request, name, cols[c]) : row[c].strVal();
        if (v == null)
          continue;
        pe.appendChild(doc.createTextNode(v));
      }
      fe.appendChild(pe);
    }
    return fe;
  }

  private static int indexOf(String[] cols, String col)
  {
    // Names are compared ignoring case. Gives -1 when the column is absent or there are no
    // columns.
    for (int i = 0; cols != null && i < cols.length; i++)
      if (cols[i].equalsIgnoreCase(col))
        return i;
    return -1;
  }

  /**
   * A geometry as GML (version 3 for WFS 1.1.0, else 2): points, line strings, polygons (rectangles
   * expanded to rings) and their multi forms.
   */
  private static Element gmlGeometry(XMLDocument doc, JGeometry g, String srid, int swap, boolean gml3,
                                     WFSRequest request)
  {
    // No SRID means no srsName. The URN form is used only when the request asks for it and GML 3
    // is written: SRID 4326 gives "urn:ogc:def:crs:EPSG::4326", otherwise "EPSG:4326". Only the
    // outermost geometry element carries it.
    String srsName = srid == null ? null
      : "TRUE".equalsIgnoreCase(request.getIs_srsname_in_urn_form()) && gml3 ? "urn:ogc:def:crs:EPSG::" + srid
      : "EPSG:" + srid;
    int dim = g.getDimensions();
    int type = g.getType();
    // A geometry held only in the point field, with no ordinates, is written as one
    // two-dimensional gml:Point.
    if (g.getPoint() != null && (g.getOrdinatesArray() == null || g.getOrdinatesArray().length == 0))
      return withSrs(point(doc, g.getPoint(), 2, swap, gml3), srsName);
    ArrayList parts = new ArrayList();
    int[] ei = g.getElemInfo();
    double[] ords = g.getOrdinatesArray();
    Element polygon = null;
    // Element info comes in triples of 1-based offset, element type and interpretation. Each
    // element's ordinates run to the next offset or to the array's end. For example, {1,1003,1,
    // 11,2003,1} with 20 ordinates gives ords[0..10) as the exterior ring and ords[10..20) as an
    // interior ring.
    for (int i = 0; ei != null && i + 2 < ei.length; i += 3)
    {
      int start = ei[i] - 1;
      int end = i + 3 < ei.length ? ei[i + 3] - 1 : ords.length;
      double[] o = java.util.Arrays.copyOfRange(ords, start, end);
      int etype = ei[i + 1], interp = ei[i + 2];
      // Element type 1 gives one gml:Point per dim-sized tuple, type 2 a LineString, and any type
      // ending in 3 (3, 1003, 2003) a ring.
      if (etype == 1)
        for (int k = 0; k + dim <= o.length; k += dim)
          parts.add(point(doc, java.util.Arrays.copyOfRange(o, k, k + dim), dim, swap, gml3));
      else if (etype == 2)
        parts.add(coords(doc, gml("LineString"), o, dim, swap, gml3));
      else if (etype % 1000 == 3)
      {
        // A rectangle stores two corners, lower-left then upper-right, which expand into a closed
        // five-point ring in two dimensions. For example, {0,0,10,5} becomes 0,0 10,0 10,5 0,5
        // 0,0.
        if (interp == 3)
          o = new double[] {o[0], o[1], o[dim], o[1], o[dim], o[dim + 1], o[0], o[dim + 1], o[0], o[1]};
        int d = interp == 3 ? 2 : dim;
        Element ring = coords(doc, gml("LinearRing"), o, d, swap, gml3);
        // A 1003 ring starts a new Polygon as its exterior. Later 2003 rings join the latest
        // polygon as interiors.
        boolean outer = etype == 1003;
        if (outer || polygon == null)
        {
          polygon = doc.createElementNS(CacheConstants.GML_URL, gml("Polygon"));
          parts.add(polygon);
        }
        Element bound = doc.createElementNS(CacheConstants.GML_URL,
          gml3 ? (outer ? "gml:exterior" : "gml:interior") : (outer ? "gml:outerBoundaryIs" : "gml:innerBoundaryIs"));
        bound.appendChild(ring);
        polygon.appendChild(bound);
      }
    }
    // A single part of a simple geometry type (below 4) is returned bare. Otherwise a container is
    // chosen by type: 5 MultiPoint, 6 MultiCurve or MultiLineString, 7 MultiSurface or
    // MultiPolygon, and anything else MultiGeometry. For example, type 7 with two polygons in GML
    // 3 gives a MultiSurface with two surfaceMembers.
    if (parts.size() == 1 && type < 4)
      return withSrs((Element) parts.get(0), srsName);
    String multi = type == 5 ? "MultiPoint" : type == 6 ? (gml3 ? "MultiCurve" : "MultiLineString")
      : type == 7 ? (gml3 ? "MultiSurface" : "MultiPolygon") : "MultiGeometry";
    String member = type == 5 ? "pointMember" : type == 6 ? (gml3 ? "curveMember" : "lineStringMember")
      : type == 7 ? (gml3 ? "surfaceMember" : "polygonMember") : "geometryMember";
    Element m = doc.createElementNS(CacheConstants.GML_URL, "gml:" + multi);
    for (int i = 0; i < parts.size(); i++)
    {
      Element pm = doc.createElementNS(CacheConstants.GML_URL, "gml:" + member);
      pm.appendChild((Node) parts.get(i));
      m.appendChild(pm);
    }
    return withSrs(m, srsName);
  }

  private static String gml(String local)
  {
    return "gml:" + local;
  }

  private static Element withSrs(Element e, String srsName)
  {
    if (srsName != null)
      e.setAttribute("srsName", srsName);
    return e;
  }

  /**
   * Writes a gml:Point with gml:pos in GML 3, or gml:coordinates in GML 2, holding one tuple.
   */
  private static Element point(XMLDocument doc, double[] p, int dim, int swap, boolean gml3)
  {
    Element pt = doc.createElementNS(CacheConstants.GML_URL, "gml:Point");
    Element c = doc.createElementNS(CacheConstants.GML_URL, gml3 ? "gml:pos" : "gml:coordinates");
    c.appendChild(doc.createTextNode(ordinates(p, dim, swap, gml3)));
    pt.appendChild(c);
    return pt;
  }

  private static Element coords(XMLDocument doc, String qname, double[] o, int dim, int swap, boolean gml3)
  {
    Element e = doc.createElementNS(CacheConstants.GML_URL, qname);
    Element c = doc.createElementNS(CacheConstants.GML_URL, gml3 ? "gml:posList" : "gml:coordinates");
    // srsDimension is written only on the GML 3 posList.
    if (gml3)
      c.setAttribute("srsDimension", Integer.toString(dim));
    c.appendChild(doc.createTextNode(ordinates(o, dim, swap, gml3)));
    e.appendChild(c);
    return e;
  }

  /** Ordinates: space separated (GML 3) or x,y tuples (GML 2), first two axes swapped when asked. */
  private static String ordinates(double[] o, int dim, int swap, boolean gml3)
  {
    StringBuilder sb = new StringBuilder();
    // Only whole tuples are written. With swap 1 the first two axes trade places. For example, in
    // GML 2 with {1,2,3,4}, dim 2 and swap 1 the text is "2.0,1.0 4.0,3.0", while GML 3 with swap
    // 0 gives "1.0 2.0 3.0 4.0".
    for (int k = 0; k + dim <= o.length; k += dim)
    {
      if (k > 0)
        sb.append(' ');
      for (int d = 0; d < dim; d++)
      {
        int a = swap == 1 && d < 2 ? 1 - d : d;
        if (d > 0)
          sb.append(gml3 ? " " : ",");
        sb.append(o[k + a]);
      }
    }
    return sb.toString();
  }
}
