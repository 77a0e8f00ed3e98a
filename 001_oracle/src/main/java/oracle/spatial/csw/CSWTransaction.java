/*
 * The catalog's changes of records. Transaction: csw:Insert of records, csw:Update of whole records (by
 * their id) or of record properties (csw:RecordProperty) in the records a constraint selects, csw:Delete of
 * the records a constraint selects. Harvest: the records of the document at a source address are inserted,
 * or replace the stored record of the same id. A record's type is its root element (namespace and name)
 * among the published record types, its id the text at the type's id path; its row goes to the type's
 * record table (recordId, dataCol). A request's changes run on a connection of their own from the
 * catalog's admin data source and commit together; the cached records of the changed types are reloaded.
 */
package oracle.spatial.csw;

import java.io.InputStream;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Util;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Transaction and Harvest of the catalog service.
 */
class CSWTransaction
{
  /** Counts of inserted, updated and deleted records, the ids inserted and the types changed. */
  private final int[] totals = new int[3];
  private final List<String> insertedIds = new ArrayList<String>();
  private final HashSet<String> changedTypes = new HashSet<String>();
  private final CSWCacheManager cacheMgr;
  private final OracleConnection conn;

  private CSWTransaction(CSWCacheManager cacheMgr, OracleConnection conn)
  {
    this.cacheMgr = cacheMgr;
    this.conn = conn;
  }

  /** A csw:TransactionResponse after the request's insert, update and delete actions, all committed or none. */
  static Element transaction(final XMLElement request, CSWCacheManager cacheMgr) throws Exception
  {
    return run(cacheMgr, new Action()
    {
      public void apply(CSWTransaction tx) throws Exception
      {
        for (Element action : CSWFilter.children(request))
          if (CSWConstants.CSW_URL.equals(action.getNamespaceURI()) && "Insert".equals(action.getLocalName()))
            for (Element record : CSWFilter.children(action))
              tx.insert(record);
          else if (CSWConstants.CSW_URL.equals(action.getNamespaceURI())
                   && CSWConstants.UPDATE_TAG.equals(action.getLocalName()))
            tx.update(action);
          else if (CSWConstants.CSW_URL.equals(action.getNamespaceURI())
                   && CSWConstants.DELETE_TAG.equals(action.getLocalName()))
            tx.delete(action);
          else
            CSWProcessor.throwCSWException(action.getNodeName(), "InvalidParameterValue", null);
      }
    }, false);
  }

  /**
   * A csw:HarvestResponse holding the csw:TransactionResponse of storing the records read from csw:Source
   * (an http or https address): the document's root element when it is a published record type, else its
   * child elements. A csw:ResourceType names the namespace the records must have; an asynchronous harvest
   * (csw:ResponseHandler) is not supported.
   */
  static Element harvest(XMLElement request, CSWCacheManager cacheMgr) throws Exception
  {
    String source = childText(request, CSWConstants.SOURCE_TAG);
    if (source == null)
      CSWProcessor.throwCSWException(CSWConstants.SOURCE_TAG, "MissingParameterValue", null);
    if (childText(request, CSWConstants.RESPONSEHANDLER_TAG) != null)
      CSWProcessor.throwCSWException(CSWConstants.RESPONSEHANDLER_TAG, "OperationNotSupported", null);
    final String resourceType = childText(request, CSWConstants.REOURCETYPE_TAG);
    java.net.URL url = new java.net.URL(source);
    if (!"http".equals(url.getProtocol()) && !"https".equals(url.getProtocol()))
      CSWProcessor.throwCSWException(CSWConstants.SOURCE_TAG, "InvalidParameterValue",
                                     new IllegalArgumentException(source));
    DOMParser p = new DOMParser();
    InputStream in = url.openStream();
    try
    {
      p.parse(in);
    }
    finally
    {
      in.close();
    }
    final Element root = p.getDocument().getDocumentElement();
    return run(cacheMgr, new Action()
    {
      public void apply(CSWTransaction tx) throws Exception
      {
        List<Element> records = new ArrayList<Element>();
        if (tx.cacheMgr.getTypeInfo().get(typeKey(root)) != null)
          records.add(root);
        else
          records.addAll(CSWFilter.children(root));
        for (Element record : records)
        {
          if (resourceType != null && !resourceType.equals(record.getNamespaceURI()))
            CSWProcessor.throwCSWException(CSWConstants.REOURCETYPE_TAG, "InvalidParameterValue",
                                           new IllegalArgumentException(record.getNodeName()));
          if (tx.replace(record) == 0)
            tx.insert(record);
        }
      }
    }, true);
  }

  /** The work of one request on its transaction. */
  private interface Action
  {
    void apply(CSWTransaction tx) throws Exception;
  }

  /** Runs an action on a connection of its own, commits it (or rolls it back), reloads cached types, answers. */
  private static Element run(CSWCacheManager cacheMgr, Action action, boolean harvest) throws Exception
  {
    DataSource ds = (DataSource) new InitialContext().lookup(WSProperties.getProperty("CSW_ADMIN_CONN_NAME"));
    OracleConnection conn = JDBCAdapter.getOracleConnection(CacheLoader.getConnection(ds));
    CSWTransaction tx = new CSWTransaction(cacheMgr, conn);
    cacheMgr.readerMDLock();
    try
    {
      conn.setAutoCommit(false);
      try
      {
        action.apply(tx);
        conn.commit();
      }
      catch (Exception e)
      {
        conn.rollback();
        throw e;
      }
      tx.reloadCachedTypes();
    }
    finally
    {
      cacheMgr.readerMDUnLock();
      conn.close();
    }
    return tx.response(harvest);
  }

  /** Inserts a record into its type's table. */
  private void insert(Element record) throws Exception
  {
    String key = checkedTypeKey(record);
    String id = recordId(key, record);
    PreparedStatement ps = conn.prepareStatement("insert into " + table(key) + " (recordId, dataCol) values (?, ?)");
    try
    {
      ps.setString(1, id);
      ps.setString(2, serialize(record));
      ps.executeUpdate();
    }
    finally
    {
      oracle.spatial.ws.Util.close(ps);
    }
    totals[0]++;
    insertedIds.add(id);
    changedTypes.add(key);
  }

  /** Replaces the stored record of a record's id; the number of records replaced. */
  private int replace(Element record) throws Exception
  {
    String key = checkedTypeKey(record);
    int n = write(key, recordId(key, record), record);
    totals[1] += n;
    changedTypes.add(key);
    return n;
  }

  /** Writes a record over the row of an id (its id taken anew from the record); the rows written. */
  private int write(String key, String id, Element record) throws Exception
  {
    PreparedStatement ps = conn.prepareStatement("update " + table(key) + " t set t.dataCol = ?, t.recordId = ? where t.recordId = ?");
    try
    {
      ps.setString(1, serialize(record));
      ps.setString(2, recordId(key, record));
      ps.setString(3, id);
      return ps.executeUpdate();
    }
    finally
    {
      oracle.spatial.ws.Util.close(ps);
    }
  }

  /**
   * csw:Update: whole records replace the stored ones of their ids; with a csw:Constraint, each
   * csw:RecordProperty (csw:Name, csw:Value) sets the text of the named property in the selected
   * records of the action's typeName (all types when none), or removes it when it has no value.
   */
  private void update(Element action) throws Exception
  {
    Element constraint = child(action, "Constraint");
    if (constraint == null)
    {
      for (Element record : CSWFilter.children(action))
        replace(record);
      return;
    }
    Element filter = CSWFilter.filterOf(constraint);
    for (String key : typeKeys(action))
      for (Map.Entry<String, XMLDocument> r : records(key).entrySet())
      {
        Element record = r.getValue().getDocumentElement();
        if (!CSWFilter.matches(filter, record))
          continue;
        for (Element prop : CSWFilter.children(action))
          if ("RecordProperty".equals(prop.getLocalName()))
          {
            Element name = child(prop, "Name"), value = child(prop, "Value");
            if (name == null)
              CSWProcessor.throwCSWException("RecordProperty", "MissingParameterValue", new IllegalArgumentException("Name"));
            for (Node n : CSWFilter.values(name, record))
              if (value != null)
                n.setTextContent(value.getTextContent());
              else if (n instanceof Attr)
                ((Attr) n).getOwnerElement().removeAttributeNode((Attr) n);
              else
                n.getParentNode().removeChild(n);
          }
        totals[1] += write(key, r.getKey(), record);
        changedTypes.add(key);
      }
  }

  /** csw:Delete: removes the records of the action's typeName (all types when none) that its constraint selects. */
  private void delete(Element action) throws Exception
  {
    Element constraint = child(action, "Constraint");
    if (constraint == null)
      CSWProcessor.throwCSWException("Constraint", "MissingParameterValue", null);
    Element filter = CSWFilter.filterOf(constraint);
    for (String key : typeKeys(action))
      for (Map.Entry<String, XMLDocument> r : records(key).entrySet())
        if (CSWFilter.matches(filter, r.getValue().getDocumentElement()))
        {
          PreparedStatement ps = conn.prepareStatement("delete from " + table(key) + " t where t.recordId = ?");
          try
          {
            ps.setString(1, r.getKey());
            totals[2] += ps.executeUpdate();
          }
          finally
          {
            oracle.spatial.ws.Util.close(ps);
          }
          changedTypes.add(key);
        }
  }

  /** Reloads the cached records of the changed types that the cache holds. */
  private void reloadCachedTypes() throws Exception
  {
    for (String key : changedTypes)
    {
      Hashtable cached = (Hashtable) cacheMgr.getRecordInfo().get(cacheMgr.getRecordTableName(key));
      if (cached == null)
        continue;
      cacheMgr.writerDataLock(key);
      try
      {
        cached.clear();
        cacheMgr.loadTable(CSWProcessor.getNsUrlSegment(key), CSWProcessor.getNameSegment(key), conn);
      }
      finally
      {
        cacheMgr.writerDataUnLock(key);
      }
    }
  }

  /** The csw:TransactionResponse (inside a csw:HarvestResponse for a harvest). */
  private Element response(boolean harvest)
  {
    XMLDocument doc = new XMLDocument();
    Element root = doc.createElementNS(CSWConstants.CSW_URL, harvest ? "csw:HarvestResponse" : "csw:TransactionResponse");
    root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:csw", CSWConstants.CSW_URL);
    doc.appendChild(root);
    Element resp = root;
    if (harvest)
      resp = (Element) root.appendChild(doc.createElementNS(CSWConstants.CSW_URL, "csw:TransactionResponse"));
    Element summary = (Element) resp.appendChild(doc.createElementNS(CSWConstants.CSW_URL, "csw:TransactionSummary"));
    String[] names = {"totalInserted", "totalUpdated", "totalDeleted"};
    for (int i = 0; i < names.length; i++)
      summary.appendChild(doc.createElementNS(CSWConstants.CSW_URL, "csw:" + names[i])).setTextContent(Integer.toString(totals[i]));
    if (!insertedIds.isEmpty())
    {
      Element result = (Element) resp.appendChild(doc.createElementNS(CSWConstants.CSW_URL, "csw:InsertResult"));
      for (String id : insertedIds)
      {
        Element brief = (Element) result.appendChild(doc.createElementNS(CSWConstants.CSW_URL, "csw:BriefRecord"));
        Element ident = doc.createElementNS(CSWConstants.DC_URL, "dc:identifier");
        ident.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:dc", CSWConstants.DC_URL);
        ident.setTextContent(id);
        brief.appendChild(ident);
      }
    }
    return root;
  }

  /** The records of a type's table by id, as this transaction sees them. */
  private TreeMap<String, XMLDocument> records(String key) throws Exception
  {
    TreeMap<String, XMLDocument> records = new TreeMap<String, XMLDocument>();
    CSWProcessor.readRecords(conn, cacheMgr.getRecordTableName(key), records);
    return records;
  }

  /** The type keys of an action's typeName attribute (all published types when it has none). */
  private List<String> typeKeys(Element action) throws CSWException
  {
    List<String> keys = new ArrayList<String>();
    String qname = action.getAttribute("typeName").trim();
    if (qname.length() == 0)
    {
      for (Enumeration e = cacheMgr.getTypeInfo().keys(); e.hasMoreElements(); )
        keys.add((String) e.nextElement());
      return keys;
    }
    int colon = qname.indexOf(':');
    String ns = action.lookupNamespaceURI(colon < 0 ? null : qname.substring(0, colon));
    String key = (ns == null ? CSWConstants.NULL : ns) + CacheConstants.NS_SEP + qname.substring(colon + 1);
    if (cacheMgr.getTypeInfo().get(key) == null)
      CSWProcessor.throwCSWException("typeName", "InvalidParameterValue", new IllegalArgumentException(qname));
    keys.add(key);
    return keys;
  }

  /** The type key (namespace URL + NS_SEP + name) of a record's root element. */
  private static String typeKey(Element record)
  {
    String ns = record.getNamespaceURI();
    return (ns == null ? CSWConstants.NULL : ns) + CacheConstants.NS_SEP + record.getLocalName();
  }

  private String checkedTypeKey(Element record) throws CSWException
  {
    String key = typeKey(record);
    if (cacheMgr.getTypeInfo().get(key) == null)
      CSWProcessor.throwCSWException("typeName", "InvalidParameterValue", new IllegalArgumentException(record.getNodeName()));
    return key;
  }

  /**
   * The id of a record: the text at the first of its type's id paths that it holds. A path's steps are
   * namespace URL + NS_SEP + name (a raw prefixed step matches by name), the first step the root.
   */
  private String recordId(String key, Element record) throws CSWException
  {
    ArrayList paths = cacheMgr.getRecordTypeIdPathList(key);
    for (int i = 0; paths != null && i < paths.size(); i++)
    {
      String[] steps = ((String) paths.get(i)).split(Pattern.quote(CacheConstants.SPATIALPATHELEMSEP));
      List<Element> nodes = new ArrayList<Element>();
      if (stepMatches(steps[0], record))
        nodes.add(record);
      for (int s = 1; s < steps.length; s++)
      {
        List<Element> next = new ArrayList<Element>();
        for (Element n : nodes)
          for (Element c : CSWFilter.children(n))
            if (stepMatches(steps[s], c))
              next.add(c);
        nodes = next;
      }
      if (!nodes.isEmpty() && nodes.get(0).getTextContent().trim().length() > 0)
        return nodes.get(0).getTextContent().trim();
    }
    CSWProcessor.throwCSWException(CSWConstants.ID_TAG, "MissingParameterValue",
                                   new IllegalArgumentException(record.getNodeName()));
    return null;
  }

  private static boolean stepMatches(String step, Element e)
  {
    int sep = step.indexOf(CacheConstants.NS_SEP);
    if (sep < 0)
      return step.substring(step.indexOf(':') + 1).equals(e.getLocalName());
    String ns = step.substring(0, sep);
    return step.substring(sep + CacheConstants.NS_SEP.length()).equals(e.getLocalName())
      && (ns.equals(CSWConstants.NULL) ? e.getNamespaceURI() == null : ns.equals(e.getNamespaceURI()));
  }

  /** The checked OWNER.TABLE of a type's records. */
  private String table(String key) throws Exception
  {
    String[] ot = cacheMgr.getRecordTableName(key).split("\\.");
    return Util.checkSQLName(ot[0], CacheConstants.ObjNameMaxLen) + "." + Util.checkSQLName(ot[1], CacheConstants.ObjNameMaxLen);
  }

  /** A record as text, with the namespace declarations in scope where it stands. */
  private static String serialize(Element record) throws Exception
  {
    Element copy = (Element) record.cloneNode(true);
    for (Node a = record.getParentNode(); a instanceof Element; a = a.getParentNode())
    {
      NamedNodeMap atts = a.getAttributes();
      for (int i = 0; i < atts.getLength(); i++)
      {
        Node att = atts.item(i);
        if ("http://www.w3.org/2000/xmlns/".equals(att.getNamespaceURI()) && !copy.hasAttribute(att.getNodeName()))
          copy.setAttributeNS("http://www.w3.org/2000/xmlns/", att.getNodeName(), att.getNodeValue());
      }
    }
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(copy), new StreamResult(w));
    return w.toString();
  }

  private static Element child(Element e, String localName)
  {
    for (Element c : CSWFilter.children(e))
      if (CSWConstants.CSW_URL.equals(c.getNamespaceURI()) && localName.equals(c.getLocalName()))
        return c;
    return null;
  }

  private static String childText(Element e, String localName)
  {
    Element c = child(e, localName);
    return c == null ? null : c.getTextContent().trim();
  }
}
