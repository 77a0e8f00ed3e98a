/*
 * Administration of the feature service's document-based feature types: publishing (from a featureTypeMd
 * descriptor or from settings, through PublishFeatureType), dropping, and granting users access to the
 * service metadata and to a feature type, through the database's feature service package
 * (MDSYS.SDO_WFS_PROCESS). The helpers read descriptor nodes (text values, geometry metadata), open
 * descriptor URLs or files, bind the publisher's values, and write the XML table index statements the
 * publisher runs for a feature type's indexed paths.
 */
package oracle.spatial.wfs;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CollectionPathInfo;
import oracle.spatial.ws.GeomMetaInfo;
import oracle.spatial.ws.PathInfo;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xdb.XMLType;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Feature type administration.
 */
public class WFSAdmin
{
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.WFSAdmin");

  /** Publishes the feature type a featureTypeMd descriptor describes. */
  public static void publishFeatureType(OracleConnection conn, XMLType ftXMLD) throws SQLException, WFSException
  {
    PublishFeatureType.publishFeatureType(conn, ftXMLD);
  }

  /** Publishes a document-based feature type from its settings (one SRS namespace). */
  public static void publishFeatureType(OracleConnection conn, XMLType schemaDoc, XMLType ftDescDoc,
    ArrayList<String> docIdPaths, String primarySpatialPath, String featureMemberNS, String featureMemberName,
    String ftNsUrl, String ftName, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> mandatoryPaths,
    ArrayList<PathInfo> tsPaths, ArrayList<GeomMetaInfo> sdoMetaInfos, String srsNS, String srsNSAlias,
    String ftXSDRefId, boolean genSpatialIndex, boolean lockEnable, ArrayList<PathInfo> numPaths,
    ArrayList<PathInfo> idxPaths, ArrayList<String[]> idxPathTypes, boolean genXMLIndex,
    String featureCollectionNS, String featureCollectionName, boolean isGML3, CollectionPathInfo cpis)
    throws SQLException
  {
    PublishFeatureType.publishFeatureType(conn, schemaDoc, ftDescDoc, docIdPaths, primarySpatialPath,
      featureMemberNS, featureMemberName, ftNsUrl, ftName, spatialPaths, mandatoryPaths, tsPaths, sdoMetaInfos,
      srsNS, srsNSAlias, ftXSDRefId, genSpatialIndex, lockEnable, numPaths, idxPaths, idxPathTypes, genXMLIndex,
      featureCollectionNS, featureCollectionName, isGML3, cpis, false);
  }

  /** Drops a feature type with its table and objects. */
  public static void dropFeatureType(OracleConnection conn, String ftNsUrl, String ftName) throws SQLException
  {
    call(conn, "{CALL mdsys.SDO_WFS_PROCESS.DropFeatureType(?,?)}", ftNsUrl, ftName);
  }

  /** Lets a user read the feature service metadata. */
  public static void grantMDAccessToUser(OracleConnection conn, String userName) throws SQLException
  {
    call(conn, "{CALL mdsys.SDO_WFS_PROCESS.grantMDAccessToUser(?)}", userName);
  }

  /** Lets a user query and change a feature type. */
  public static void grantFeatureTypeToUser(OracleConnection conn, String ftNsUrl, String ftName, String userName)
    throws SQLException
  {
    call(conn, "{CALL mdsys.SDO_WFS_PROCESS.grantFeatureTypeToUser(?,?,?)}", ftNsUrl, ftName, userName);
  }

  private static void call(OracleConnection conn, String sql, String... args) throws SQLException
  {
    CallableStatement stmt = null;
    try
    {
      stmt = conn.prepareCall(sql);
      for (int i = 0; i < args.length; i++)
        stmt.setString(i + 1, args[i]);
      stmt.execute();
    }
    finally
    {
      Util.close(stmt);
    }
  }

  /** Binds the publisher's values in order: text, integers and XML values. */
  static void bindInputParams(OraclePreparedStatement stmt, ArrayList valList) throws SQLException
  {
    for (int i = 0; valList != null && i < valList.size(); i++)
    {
      Object v = valList.get(i);
      if (v instanceof String)
        stmt.setString(i + 1, (String) v);
      else if (v instanceof Integer)
        stmt.setInt(i + 1, ((Integer) v).intValue());
      else if (v instanceof XMLType)
        stmt.setObject(i + 1, v);
      else if (v == null)
        stmt.setNull(i + 1, java.sql.Types.VARCHAR);
    }
  }

  /** A URL from a URL text or a file path. */
  static URL createURL(String pathOrURL) throws MalformedURLException
  {
    try
    {
      return new URL(pathOrURL);
    }
    catch (MalformedURLException e)
    {
      return new File(pathOrURL).getAbsoluteFile().toURI().toURL();
    }
  }

  /** The value of the last child of a node that is not whitespace or a comment (its text). */
  static String getNodeValue(Node currentNode)
  {
    NodeList nl = currentNode.getChildNodes();
    String val = null;
    for (int i = 0; nl != null && i < nl.getLength(); i++)
      if (!WFSProcessor.canIgnoreNode(nl.item(i)))
        val = nl.item(i).getNodeValue();
    return val;
  }

  /** Logs a geometry metadata's dimensions and SRID. */
  static void printGeomInfo(GeomMetaInfo geomInfo)
  {
    for (int i = 0; i < geomInfo.getNumOfDimensions(); i++)
      logger.finest("dim[" + i + "] " + geomInfo.getDimName(i) + " " + geomInfo.getLB(i) + " " +
                    geomInfo.getUB(i) + " " + geomInfo.getTolerance(i));
    logger.finest("srID : " + geomInfo.getSRID());
  }

  /**
   * The geometry metadata of a metaInfo node: srId, sdoIndexDimension, srsNs, srsNsAlias and one dimElem
   * (dimName, lowerBound, upperBound, tolerance) per dimension.
   */
  static GeomMetaInfo processGeomMetaInfo(Node metaInfoNode)
  {
    ArrayList<Node> dims = new ArrayList<Node>();
    int srid = -1, idxDim = 2;
    String srsNs = null, srsNsAlias = null;
    for (Node n = metaInfoNode.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (WFSProcessor.canIgnoreNode(n))
        continue;
      String k = n.getLocalName();
      if ("srId".equals(k))
        srid = Integer.parseInt(getNodeValue(n).trim());
      else if ("dimElem".equals(k))
        dims.add(n);
      else if ("sdoIndexDimension".equals(k))
        idxDim = Integer.parseInt(getNodeValue(n).trim());
      else if ("srsNs".equals(k))
        srsNs = getNodeValue(n);
      else if ("srsNsAlias".equals(k))
        srsNsAlias = getNodeValue(n);
    }
    GeomMetaInfo g = new GeomMetaInfo(dims.size());
    g.setSRID(srid);
    g.setSpatialIndexDimension(idxDim);
    g.setSRSNS(srsNs);
    g.setSRSNSAlias(srsNsAlias);
    for (int d = 0; d < dims.size(); d++)
      for (Node n = dims.get(d).getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (WFSProcessor.canIgnoreNode(n))
          continue;
        String k = n.getLocalName();
        if ("dimName".equals(k))
          g.setDimName(d, getNodeValue(n));
        else if ("lowerBound".equals(k))
          g.setLB(d, Double.parseDouble(getNodeValue(n).trim()));
        else if ("upperBound".equals(k))
          g.setUB(d, Double.parseDouble(getNodeValue(n).trim()));
        else if ("tolerance".equals(k))
          g.setTolerance(d, Double.parseDouble(getNodeValue(n).trim()));
      }
    return g;
  }

  /** Doubles each single quote once per enclosing string literal level. */
  private static String quoteNested(String value, int depth)
  {
    if (value == null)
      return null;
    String quotes = "'";
    for (int i = 0; i < depth; i++)
      quotes = quotes + quotes;
    return value.replace("'", quotes);
  }

  /**
   * The PL/SQL string expression that creates the XML index of a feature type's table (wfs_ft_<id>$,
   * in the block's currUser and featureTypeId), its parameters registered under the type name.
   */
  static String generateCreateXMLTableIndex(String ftNsUrl, String ftName, ArrayList idxCols, ArrayList idxColTypes)
  {
    return "' create index '||currUser ||'.wfs_ft_' || featureTypeId || '$_idx on '||currUser ||'.wfs_ft_'|| " +
           "featureTypeId ||'$ p (p.datacol) indextype is xdb.xmlindex parameters (''param " +
           quoteNested(ftName, 2) + " '')'";
  }

  /**
   * The PL/SQL string expression that registers the XML table of a feature type's indexed paths
   * (namespace-qualified, steps joined by SPATIALPATHELEMSEP, the root step first): one column
   * indexcol<i> per path, typed by idxColTypes entry i (type, size), reading the element's text or the
   * attribute.
   */
  static String generateXMLTableIndex(String ftNsUrl, String ftName, ArrayList idxCols, ArrayList idxColTypes)
  {
    Hashtable<String, String> prefixes = new Hashtable<String, String>();
    if (ftNsUrl != null && !ftNsUrl.equals(WFSConstants.NULL))
      prefixes.put(ftNsUrl, "xtns0");
    ArrayList<String> xpaths = new ArrayList<String>();
    for (int i = 0; idxCols != null && i < idxCols.size(); i++)
    {
      StringBuilder xp = new StringBuilder();
      StringTokenizer st = new StringTokenizer((String) idxCols.get(i), CacheConstants.SPATIALPATHELEMSEP);
      if (st.hasMoreTokens())
        st.nextToken();
      while (st.hasMoreTokens())
      {
        String step = st.nextToken();
        int sep = step.indexOf(CacheConstants.NS_SEP);
        String ns = sep <= 0 ? null : step.substring(0, sep);
        String name = sep < 0 ? step : step.substring(sep + CacheConstants.NS_SEP.length());
        if (xp.length() > 0)
          xp.append('/');
        if (ns == null || ns.equals(WFSConstants.NULL))
          xp.append(name);
        else
        {
          if (!prefixes.containsKey(ns))
            prefixes.put(ns, "xtns" + prefixes.size());
          boolean att = name.startsWith("@");
          xp.append(att ? "@" : "").append(prefixes.get(ns)).append(':').append(att ? name.substring(1) : name);
        }
      }
      xpaths.add(xp.toString());
    }
    StringBuilder sb = new StringBuilder("' begin dbms_xmlindex.registerparameter(''" + quoteNested(ftName, 2) +
                                         "'', '' xmltable wfs_ft_'|| featureTypeId ||'$_RV ");
    if (!prefixes.isEmpty())
    {
      sb.append(" XMLNamespaces (");
      int n = 0;
      for (Enumeration<String> e = prefixes.keys(); e.hasMoreElements(); n++)
      {
        String ns = e.nextElement();
        sb.append(n > 0 ? "," : "").append("''''").append(quoteNested(ns, 3)).append("'''' as \"")
          .append(prefixes.get(ns)).append("\" ");
      }
      sb.append("), ");
    }
    String row = prefixes.containsKey(String.valueOf(ftNsUrl)) ? prefixes.get(ftNsUrl) + ":" + ftName : ftName;
    sb.append("''''").append(quoteNested(row, 3)).append("'''' COLUMNS ");
    for (int i = 0; i < xpaths.size(); i++)
    {
      String[] t = (String[]) idxColTypes.get(i);
      String type = t[0];
      String size = t[1] == null || t[1].isEmpty() ? null : t[1];
      String col;
      if (type.toUpperCase().contains("CHAR"))
        col = type.toLowerCase() + "(" + (size == null ? "1" : size) + ")";
      else if (type.toUpperCase().startsWith("TIMESTAMP"))
        col = type.toUpperCase().contains("TIME ZONE") ? "timestamp with time zone" : "timestamp(6)";
      else if (type.equalsIgnoreCase("DATE"))
        col = "DATE";
      else
        col = type + (size == null ? "" : "(" + size + ")");
      String path = quoteNested(xpaths.get(i), 3);
      sb.append(i > 0 ? "," : "").append("indexcol").append(i).append(' ').append(col).append(" PATH ''''")
        .append(path).append(path.substring(path.lastIndexOf('/') + 1).startsWith("@") ? "" : "/text()")
        .append("''''");
    }
    sb.append("''); end; '");
    return sb.toString();
  }
}
