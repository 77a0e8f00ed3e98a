/*
 * The catalog service's request engine and the helpers the catalog cache and publisher share.
 * processCSWRequest answers a request element from the cache: GetCapabilities with the capabilities
 * document the cache computes (its record type lists and service addresses filled in), DescribeRecord
 * with the stored schemas of the record types, GetRecordById with the records of the ids, GetRecords
 * with the records of the queried types that meet the query's constraint (hits or results, paged), GetDomain
 * with the stored values of request parameters or the values of record properties; Transaction and Harvest
 * go to CSWTransaction. The helpers read namespace-qualified paths (namespace URL +
 * NS_SEP + name steps joined by SPATIALPATHELEMSEP), the namespace declarations of documents, and the
 * database type names of indexed paths.
 */
package oracle.spatial.csw;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.WFSProcessor;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Catalog request engine and shared helpers.
 */
public class CSWProcessor
{
  static Logger logger = Logger.getLogger("oracle.spatial.csw.CSWProcessor");

  /**
   * Answers a catalog request element.
   *
   * @param handlerURI the address of GET requests, written into the capabilities
   * @param publishURI the address of POST requests, written into the capabilities
   */
  public static Element processCSWRequest(XMLElement request, OracleConnection metadataConn,
                                          OracleConnection apiConn, CSWCacheManager cacheMgr,
                                          CSWResultSetCache rsCache, String serviceURI, String handlerURI,
                                          String publishURI) throws Exception
  {
    String op = request.getLocalName();
    if (CSWConstants.GETCAPABILITIES_TAG.equals(op))
    {
      XMLDocument doc;
      cacheMgr.readerMDLock();
      try
      {
        doc = cacheMgr.computeCSWCapabilities(apiConn, handlerURI, publishURI);
      }
      finally
      {
        cacheMgr.readerMDUnLock();
      }
      if (doc == null)
        throwCSWException("", "CSW-1001", new IllegalStateException("no capabilities document stored"));
      return doc.getDocumentElement();
    }
    if (CSWConstants.DESCRIBERECORD_TAG.equals(op))
      return describeRecord(request, cacheMgr);
    if (CSWConstants.GETRECORDBYID_TAG.equals(op))
      return getRecordById(request, apiConn, cacheMgr);
    if (CSWConstants.GETRECORDS_TAG.equals(op))
      return getRecords(request, apiConn, cacheMgr);
    if (CSWConstants.GETDOMAIN_TAG.equals(op))
      return getDomain(request, apiConn, cacheMgr);
    if (CSWConstants.TRANSACTION_TAG.equals(op))
      return CSWTransaction.transaction(request, cacheMgr);
    if (CSWConstants.HARVEST_TAG.equals(op))
      return CSWTransaction.harvest(request, cacheMgr);
    throwCSWException(op, "OperationNotSupported", null);
    return null;
  }

  /** The type keys (namespace URL + NS_SEP + name) of a request's qualified type names; all types when none. */
  private static ArrayList typeKeys(XMLElement request, String tag, CSWCacheManager cacheMgr)
  {
    ArrayList keys = new ArrayList();
    org.w3c.dom.NodeList names = request.getElementsByTagNameNS(CSWConstants.CSW_URL, tag);
    for (int i = 0; i < names.getLength(); i++)
    {
      String qname = names.item(i).getTextContent().trim();
      int colon = qname.indexOf(':');
      String ns = colon < 0 ? names.item(i).lookupNamespaceURI(null)
        : names.item(i).lookupNamespaceURI(qname.substring(0, colon));
      keys.add((ns == null ? CSWConstants.NULL : ns) + CacheConstants.NS_SEP + qname.substring(colon + 1));
    }
    if (keys.isEmpty())
      for (Enumeration e = cacheMgr.getTypeInfo().keys(); e.hasMoreElements(); )
        keys.add(e.nextElement());
    return keys;
  }

  /**
   * A csw:DescribeRecordResponse holding one csw:SchemaComponent (the stored schema) per requested
   * record type that has one.
   */
  static Element describeRecord(XMLElement request, CSWCacheManager cacheMgr) throws CSWException
  {
    XMLDocument doc = new XMLDocument();
    Element root = doc.createElementNS(CSWConstants.CSW_URL, "csw:DescribeRecordResponse");
    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:csw", CSWConstants.CSW_URL);
    doc.appendChild(root);
    cacheMgr.readerMDLock();
    try
    {
      ArrayList keys = typeKeys(request, CSWConstants.TYPENAME_TAG, cacheMgr);
      for (int i = 0; i < keys.size(); i++)
      {
        Hashtable type = (Hashtable) cacheMgr.getTypeInfo().get(keys.get(i));
        if (type == null)
          throwCSWException(CSWConstants.TYPENAME_TAG, "InvalidParameterValue",
                            new IllegalArgumentException(getNameSegment((String) keys.get(i))));
        org.w3c.dom.Document schema = (org.w3c.dom.Document) type.get(CSWConstants.DESCRIBERECORDTYPE);
        if (schema == null)
          continue;
        Element sc = doc.createElementNS(CSWConstants.CSW_URL, "csw:SchemaComponent");
        sc.setAttribute("schemaLanguage", "XMLSCHEMA");
        sc.setAttribute("targetNamespace", getNsUrlSegment((String) keys.get(i)));
        sc.appendChild(doc.importNode(schema.getDocumentElement(), true));
        root.appendChild(sc);
      }
    }
    finally
    {
      cacheMgr.readerMDUnLock();
    }
    return root;
  }

  /**
   * A csw:GetRecordByIdResponse with the records of the requested ids, looked up in every record
   * type's table (its cached records when the type is cached).
   */
  static Element getRecordById(XMLElement request, OracleConnection conn, CSWCacheManager cacheMgr) throws Exception
  {
    GetRecordByIdRequest req = new GetRecordByIdRequest();
    org.w3c.dom.NodeList ids = request.getElementsByTagNameNS(CSWConstants.CSW_URL, CSWConstants.ID_TAG);
    for (int i = 0; i < ids.getLength(); i++)
      req.addId(ids.item(i).getTextContent().trim());
    if (req.getIds() == null)
      throwCSWException(CSWConstants.ID_TAG, "MissingParameterValue", null);
    GetRecordByIdResponse resp = new GetRecordByIdResponse();
    cacheMgr.readerMDLock();
    try
    {
      for (Enumeration e = cacheMgr.getTypeInfo().keys(); e.hasMoreElements(); )
      {
        String table = cacheMgr.getRecordTableName((String) e.nextElement());
        Hashtable cached = (Hashtable) cacheMgr.getRecordInfo().get(table);
        for (int i = 0; i < req.getIds().size(); i++)
        {
          String id = req.getId(i);
          XMLDocument record = cached != null ? (XMLDocument) cached.get(id) : readRecord(conn, table, id);
          if (record != null)
            resp.addQueryResults(record);
        }
      }
    }
    finally
    {
      cacheMgr.readerMDUnLock();
    }
    XMLDocument doc = resp.getXMLDocument();
    Element root = doc.createElementNS(CSWConstants.CSW_URL, "csw:GetRecordByIdResponse");
    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:csw", CSWConstants.CSW_URL);
    doc.appendChild(root);
    for (int i = 0; resp.getQueryResults() != null && i < resp.getQueryResults().size(); i++)
      root.appendChild(doc.importNode(((XMLDocument) resp.getQueryResults().get(i)).getDocumentElement(), true));
    resp.setRoot((XMLElement) root);
    return root;
  }

  /**
   * A csw:GetRecordsResponse over the records of the query's type names (all types when it names
   * none), in record id order: resultType hits gives the count alone, results (the default) the records
   * from startPosition (1-based) up to maxRecords (default 10). A query constraint (filter or CQL text)
   * keeps the records that meet it.
   */
  static Element getRecords(XMLElement request, OracleConnection conn, CSWCacheManager cacheMgr) throws Exception
  {
    Element constraint = (Element) request.getElementsByTagNameNS(CSWConstants.CSW_URL, "Constraint").item(0);
    Element filter = constraint == null ? null : CSWFilter.filterOf(constraint);
    String resultType = request.hasAttribute("resultType") ? request.getAttribute("resultType") : CSWConstants.RESULTS;
    int start = request.hasAttribute("startPosition") ? Integer.parseInt(request.getAttribute("startPosition")) : 1;
    int max = request.hasAttribute("maxRecords") ? Integer.parseInt(request.getAttribute("maxRecords")) : 10;
    java.util.TreeMap<String, XMLDocument> records = new java.util.TreeMap<String, XMLDocument>();
    cacheMgr.readerMDLock();
    try
    {
      Element query = (Element) request.getElementsByTagNameNS(CSWConstants.CSW_URL, CSWConstants.QUERY_TAG).item(0);
      ArrayList keys = new ArrayList();
      if (query != null && query.getAttribute("typeNames").length() > 0)
        for (String qname : query.getAttribute("typeNames").trim().split("\\s+"))
        {
          int colon = qname.indexOf(':');
          String ns = query.lookupNamespaceURI(colon < 0 ? null : qname.substring(0, colon));
          keys.add((ns == null ? CSWConstants.NULL : ns) + CacheConstants.NS_SEP + qname.substring(colon + 1));
        }
      else
        keys.addAll(cacheMgr.getTypeInfo().keySet());
      for (int i = 0; i < keys.size(); i++)
      {
        if (cacheMgr.getTypeInfo().get(keys.get(i)) == null)
          throwCSWException("typeNames", "InvalidParameterValue",
                            new IllegalArgumentException(getNameSegment((String) keys.get(i))));
        readRecords(conn, cacheMgr.getRecordTableName((String) keys.get(i)), records);
      }
    }
    finally
    {
      cacheMgr.readerMDUnLock();
    }
    if (filter != null)
      for (java.util.Iterator<XMLDocument> it = records.values().iterator(); it.hasNext(); )
        if (!CSWFilter.matches(filter, it.next().getDocumentElement()))
          it.remove();
    XMLDocument doc = new XMLDocument();
    Element root = doc.createElementNS(CSWConstants.CSW_URL, "csw:GetRecordsResponse");
    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:csw", CSWConstants.CSW_URL);
    doc.appendChild(root);
    Element status = doc.createElementNS(CSWConstants.CSW_URL, "csw:SearchStatus");
    status.setAttribute("timestamp", new java.sql.Timestamp(System.currentTimeMillis()).toString().replace(' ', 'T'));
    root.appendChild(status);
    Element results = doc.createElementNS(CSWConstants.CSW_URL, "csw:SearchResults");
    results.setAttribute("numberOfRecordsMatched", Integer.toString(records.size()));
    root.appendChild(results);
    int returned = 0;
    if (!CSWConstants.HITS.equals(resultType))
    {
      int n = 0;
      for (XMLDocument record : records.values())
        if (++n >= start && returned < max)
        {
          results.appendChild(doc.importNode(record.getDocumentElement(), true));
          returned++;
        }
    }
    results.setAttribute("numberOfRecordsReturned", Integer.toString(returned));
    int next = start + returned;
    results.setAttribute("nextRecord", Integer.toString(returned > 0 && next <= records.size() ? next : 0));
    return root;
  }

  /**
   * A csw:GetDomainResponse: per csw:ParameterName, the values stored for it (MDSYS.CSW_DomainInfo$) by
   * each record type that has them; per csw:PropertyName, the distinct values of that property in the
   * records of each type that has any.
   */
  static Element getDomain(XMLElement request, OracleConnection conn, CSWCacheManager cacheMgr) throws Exception
  {
    XMLDocument doc = new XMLDocument();
    Element root = doc.createElementNS(CSWConstants.CSW_URL, "csw:GetDomainResponse");
    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:csw", CSWConstants.CSW_URL);
    doc.appendChild(root);
    org.w3c.dom.NodeList params = request.getElementsByTagNameNS(CSWConstants.CSW_URL, CSWConstants.PARAMETERNAME_TAG);
    org.w3c.dom.NodeList props = request.getElementsByTagNameNS(CSWConstants.CSW_URL, CSWConstants.PROPERTYNAME_TAG);
    if (params.getLength() + props.getLength() == 0)
      throwCSWException(CSWConstants.PARAMETERNAME_TAG, "MissingParameterValue", null);
    cacheMgr.readerMDLock();
    try
    {
      ArrayList keys = new ArrayList(cacheMgr.getTypeInfo().keySet());
      java.util.Collections.sort(keys);
      for (int k = 0; k < keys.size(); k++)
      {
        String key = (String) keys.get(k);
        Hashtable stored = (Hashtable) cacheMgr.getDomainInfo().get(key);
        for (int i = 0; i < params.getLength(); i++)
        {
          String name = params.item(i).getTextContent().trim();
          if (stored != null && stored.get(name) != null)
            addDomainValues(root, key, CSWConstants.PARAMETERNAME_TAG, name, (java.util.List) stored.get(name));
        }
        if (props.getLength() == 0)
          continue;
        java.util.TreeMap<String, XMLDocument> records = new java.util.TreeMap<String, XMLDocument>();
        readRecords(conn, cacheMgr.getRecordTableName(key), records);
        for (int i = 0; i < props.getLength(); i++)
        {
          java.util.TreeSet<String> values = new java.util.TreeSet<String>();
          for (XMLDocument record : records.values())
            values.addAll(CSWFilter.texts(CSWFilter.values((Element) props.item(i), record.getDocumentElement())));
          if (!values.isEmpty())
            addDomainValues(root, key, CSWConstants.PROPERTYNAME_TAG, props.item(i).getTextContent().trim(),
                            new ArrayList(values));
        }
      }
    }
    finally
    {
      cacheMgr.readerMDUnLock();
    }
    return root;
  }

  /** Adds a csw:DomainValues of a record type: the parameter or property name and its csw:ListOfValues. */
  private static void addDomainValues(Element root, String typeKey, String tag, String name, java.util.List values)
  {
    org.w3c.dom.Document doc = root.getOwnerDocument();
    Element dv = doc.createElementNS(CSWConstants.CSW_URL, "csw:DomainValues");
    String ns = getNsUrlSegment(typeKey);
    if (ns != null && !ns.equals(CSWConstants.NULL))
    {
      dv.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:rt", ns);
      dv.setAttribute("type", "rt:" + getNameSegment(typeKey));
    }
    else
      dv.setAttribute("type", getNameSegment(typeKey));
    Element n = doc.createElementNS(CSWConstants.CSW_URL, "csw:" + tag);
    n.setTextContent(name);
    dv.appendChild(n);
    Element list = doc.createElementNS(CSWConstants.CSW_URL, "csw:ListOfValues");
    for (int i = 0; i < values.size(); i++)
    {
      Element v = doc.createElementNS(CSWConstants.CSW_URL, "csw:Value");
      v.setTextContent((String) values.get(i));
      list.appendChild(v);
    }
    dv.appendChild(list);
    root.appendChild(dv);
  }

  /** Adds the records of a record table (OWNER.TABLE) by id. */
  static void readRecords(OracleConnection conn, String table, java.util.Map<String, XMLDocument> records)
    throws Exception
  {
    String[] ot = table.split("\\.");
    String sql = "select t.recordId, t.dataCol from " + oracle.spatial.util.Util.checkSQLName(ot[0], CacheConstants.ObjNameMaxLen)
      + "." + oracle.spatial.util.Util.checkSQLName(ot[1], CacheConstants.ObjNameMaxLen) + " t";
    java.sql.PreparedStatement ps = null;
    oracle.jdbc.OracleResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(sql);
      rs = (oracle.jdbc.OracleResultSet) ps.executeQuery();
      while (rs.next())
        records.put(rs.getString(1), (XMLDocument) oracle.xdb.XMLType.createXML(rs.getOPAQUE(2)).getDocument());
    }
    finally
    {
      oracle.spatial.ws.Util.close(rs, ps);
    }
  }

  /** The record of an id in a record table (OWNER.TABLE), or null. */
  private static XMLDocument readRecord(OracleConnection conn, String table, String id) throws Exception
  {
    String[] ot = table.split("\\.");
    String sql = "select t.dataCol from " + oracle.spatial.util.Util.checkSQLName(ot[0], CacheConstants.ObjNameMaxLen)
      + "." + oracle.spatial.util.Util.checkSQLName(ot[1], CacheConstants.ObjNameMaxLen) + " t where t.recordId = ?";
    java.sql.PreparedStatement ps = null;
    oracle.jdbc.OracleResultSet rs = null;
    try
    {
      ps = conn.prepareStatement(sql);
      ps.setString(1, id);
      rs = (oracle.jdbc.OracleResultSet) ps.executeQuery();
      return rs.next() ? (XMLDocument) oracle.xdb.XMLType.createXML(rs.getOPAQUE(1)).getDocument() : null;
    }
    finally
    {
      oracle.spatial.ws.Util.close(rs, ps);
    }
  }

  /** Throws the CSWException of a code, the cause's message appended. */
  public static void throwCSWException(String locator, String code, Throwable cause) throws CSWException
  {
    String msg = code;
    if (cause != null && cause.getMessage() != null)
      msg += ": " + cause.getMessage();
    throw new CSWException(code, locator, msg, cause);
  }

  /** Whether a node is whitespace text or a comment, which readers of a document skip. */
  public static boolean canIgnoreNode(Node node)
  {
    return WFSProcessor.canIgnoreNode(node);
  }

  /** A copy of a list, or null. */
  public static ArrayList copyList(ArrayList list)
  {
    return list == null ? null : new ArrayList(list);
  }

  /** The namespace URL of a namespace-qualified step (null when it has none). */
  public static String getNsUrlSegment(String elemNsVal)
  {
    int sepIdx = elemNsVal.indexOf(CacheConstants.NS_SEP);
    if (sepIdx <= 0)
      return null;
    return elemNsVal.substring(0, sepIdx);
  }

  /** The name of a namespace-qualified step, without an array index. */
  public static String getNameSegment(String elemNsVal)
  {
    int sepIdx = elemNsVal.indexOf(CacheConstants.NS_SEP);
    String name = sepIdx == -1 ? elemNsVal : elemNsVal.substring(sepIdx + CacheConstants.NS_SEP.length());
    int bracket = name.indexOf('[');
    return bracket == -1 ? name : name.substring(0, bracket);
  }

  /** A path without the array indexes of its steps. */
  public static String getNormalizedPath(String path)
  {
    return path == null ? null : path.replaceAll("\\[[0-9]+\\]", "");
  }

  /**
   * A path of prefixed steps (p:name/@q:attr) in namespace-qualified form; prefixes resolve through
   * nsMap (prefix to URL) or the declarations in scope at node n; unprefixed steps take defaultNs (the
   * NULL marker when empty).
   */
  public static String expandNSPath(String path, String defaultNs, ArrayList prefixList, Hashtable nsMap, Node n)
  {
    if (path == null)
      return null;
    StringBuilder sb = new StringBuilder();
    StringTokenizer st = new StringTokenizer(path, "/");
    while (st.hasMoreTokens())
    {
      String step = st.nextToken();
      boolean att = step.startsWith("@");
      if (att)
        step = step.substring(1);
      int colon = step.indexOf(':');
      String ns;
      if (colon < 0)
        ns = defaultNs == null || defaultNs.isEmpty() ? CSWConstants.NULL : defaultNs;
      else
      {
        String prefix = step.substring(0, colon);
        ns = nsMap == null ? null : (String) nsMap.get(prefix);
        if (ns == null && n != null)
          ns = n.lookupNamespaceURI(prefix);
        step = step.substring(colon + 1);
      }
      sb.append(sb.length() > 0 ? CacheConstants.SPATIALPATHELEMSEP : "").append(ns).append(CacheConstants.NS_SEP)
        .append(att ? "@" : "").append(step);
    }
    return sb.toString();
  }

  /** The attributes of an element as String[] {qualified name, value}. */
  public static ArrayList processRootAttrs(XMLElement element)
  {
    ArrayList atts = new ArrayList();
    NamedNodeMap map = element.getAttributes();
    for (int i = 0; i < map.getLength(); i++)
      atts.add(new String[] {map.item(i).getNodeName(), map.item(i).getNodeValue()});
    return atts;
  }

  /** The namespace declarations among attributes: String[] {prefix ("" for the default), URL}. */
  public static ArrayList populateNameSpaceDefnList(ArrayList attrs)
  {
    return WFSProcessor.populateNameSpaceDefnList(attrs);
  }

  /** The name under which a declaration attribute of an element is recorded: its qualified name. */
  public static String getPathQualifiedName(Node element, Node attr)
  {
    return WFSProcessor.getPathQualifiedName(element, attr);
  }

  /**
   * The URL of a declaration (such as "xmlns:gml") in scope at a node: the recorded declarations
   * (keys Object[] {element, name}) of the node and its ancestors, nearest first; null when none.
   */
  public static String resolveNSValue(Hashtable nsDefs, Node node, String declName)
  {
    return WFSProcessor.resolveNSValue(nsDefs, node, declName);
  }

  private static String upper(String t)
  {
    return t == null ? "" : t.trim().toUpperCase(Locale.ROOT);
  }

  public static boolean isTypeNumber(String t)
  {
    String u = upper(t);
    return u.equals("NUMBER") || u.equals("INTEGER") || u.equals("FLOAT") || u.startsWith("BINARY_");
  }

  public static boolean isTypeDate(String t)
  {
    return upper(t).equals("DATE");
  }

  public static boolean isTypeTs(String t)
  {
    String u = upper(t);
    return u.startsWith("TIMESTAMP") && !u.contains("TIME ZONE");
  }

  public static boolean isTypeTsTz(String t)
  {
    String u = upper(t);
    return u.startsWith("TIMESTAMP") && u.contains("TIME ZONE");
  }

  public static boolean isTypeChar(String t)
  {
    String u = upper(t);
    return u.equals("CHAR") || u.equals("NCHAR");
  }

  public static boolean isTypeVarChar(String t)
  {
    String u = upper(t);
    return u.equals("VARCHAR2") || u.equals("VARCHAR") || u.equals("NVARCHAR2");
  }
}
