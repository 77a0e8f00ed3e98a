/*
 * Keeps the feature service's metadata and data in memory. loadWFSMetaData reads the published feature
 * types (MDSYS.WFS_FeatureType$: name, namespace, data table, spatial column, version, capabilities
 * entry and schema), their column tags (MDSYS.WFS_FeatureTypeTags$), the SRID of each spatial column
 * (ALL_SDO_GEOM_METADATA) and the capabilities templates per version (MDSYS.WFS_CapabilitiesInfo$).
 * loadTable reads the rows of a feature type's table as CacheItems keyed by row id, all of them or those
 * a condition selects. Reader/writer locks guard the metadata as a whole and each type's data, keyed by
 * namespace URL + NS_SEP + type name; callers pair every lock call with its unlock.
 */
package oracle.spatial.ws.cache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;

/**
 * In-memory cache of feature type metadata and data.
 */
public class CacheManager
{
  static Logger logger = Logger.getLogger("oracle.spatial.ws.cache.CacheManager");

  Boolean isCacheLoaded = Boolean.FALSE;

  ReentrantReadWriteLock mdLock = new ReentrantReadWriteLock();
  Hashtable<String, ReentrantReadWriteLock> dataLocks = new Hashtable<String, ReentrantReadWriteLock>();

  /** Feature type name to a Hashtable of its properties, keyed by CacheConstants names. */
  Hashtable featureTypeTable = new Hashtable();

  /** Feature type name to its list of column tags (Hashtables keyed COLUMNNAME, TAGNAME, ATTRTYPE...). */
  Hashtable featureTypeTags = new Hashtable();

  /** Feature type name to the SRID of its primary spatial column. */
  Hashtable featureTypeSRS = new Hashtable();

  /** Feature type name to the custom srsName prefixes set when it was published. */
  Hashtable featureTypeSRSPrefixes = new Hashtable();

  /** Namespace URL + NS_SEP + name to OWNER.TABLE. */
  Hashtable featureTableNames = new Hashtable();

  /** Namespace URL + NS_SEP + name to the cached rows (row id to one CacheItem per column). */
  Hashtable<String, LinkedHashMap<String, CacheItem[]>> featureData =
    new Hashtable<String, LinkedHashMap<String, CacheItem[]>>();

  /** Namespace URL + NS_SEP + name to the column names of the cached rows. */
  Hashtable<String, String[]> featureColumns = new Hashtable<String, String[]>();

  /** Version to capabilities template and to the time it was stored. */
  Hashtable capabilitiesInfo = new Hashtable();
  Hashtable capabilitiesUpdateTS = new Hashtable();

  public Hashtable getFeatureTypeTable() { return featureTypeTable; }

  public Hashtable getFeatureTypeTags() { return featureTypeTags; }

  public Hashtable getFeatureTypeSRS() { return featureTypeSRS; }

  public String getFeatureTypeSRSCustomSRSNamePrefixes(String name)
  {
    return (String) featureTypeSRSPrefixes.get(name);
  }

  /** OWNER.TABLE of a feature type, or null when it is not cached. */
  public String getFeatureTableName(String key)
  {
    return (String) featureTableNames.get(key);
  }

  public XMLDocument getCapabilitiesInfo(String version)
  {
    return version == null ? null : (XMLDocument) capabilitiesInfo.get(version);
  }

  public void setCapabilitiesInfo(XMLDocument doc, String version)
  {
    capabilitiesInfo.put(version, doc);
  }

  public Timestamp getCapabilitiesUpdateTS(String version)
  {
    return version == null ? null : (Timestamp) capabilitiesUpdateTS.get(version);
  }

  public void setCapabilitiesUpdateTS(Timestamp ts, String version)
  {
    capabilitiesUpdateTS.put(version, ts);
  }

  public void setCacheLoaded(boolean val) { isCacheLoaded = Boolean.valueOf(val); }

  public boolean IsCacheLoaded() { return isCacheLoaded.booleanValue(); }

  public void readerMDLock() { mdLock.readLock().lock(); }

  public void readerMDUnLock() { mdLock.readLock().unlock(); }

  public void writerMDLock() { mdLock.writeLock().lock(); }

  public void writerMDUnLock() { mdLock.writeLock().unlock(); }

  public synchronized void initDataLocks(String typeKey)
  {
    if (!dataLocks.containsKey(typeKey))
      dataLocks.put(typeKey, new ReentrantReadWriteLock());
  }

  public void readerDataLock(String typeKey) { dataLock(typeKey).readLock().lock(); }

  public void readerDataUnLock(String typeKey) { dataLock(typeKey).readLock().unlock(); }

  public void writerDataLock(String typeKey) { dataLock(typeKey).writeLock().lock(); }

  public void writerDataUnLock(String typeKey) { dataLock(typeKey).writeLock().unlock(); }

  private ReentrantReadWriteLock dataLock(String typeKey)
  {
    initDataLocks(typeKey);
    return dataLocks.get(typeKey);
  }

  /** Loads the metadata of every published feature type and the capabilities templates. */
  public void loadWFSMetaData(Connection con, boolean lockCacheMD) throws SQLException
  {
    loadWFSMetaData(con, null, null, lockCacheMD);
    loadCapabilitiesInfo(con);
  }

  /**
   * Loads (or reloads) the metadata of one feature type; with a null name, of all of them.
   */
  public void loadWFSMetaData(Connection con, String ftNsUrl, String ftName, boolean lockCacheMD)
    throws SQLException
  {
    if (lockCacheMD)
      writerMDLock();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      String sql = "select featureTypeId, featureTypeName, namespaceUrl, namespacePrefix, dataPointer, " +
        "primarySpatialCol, WFS_VERSION, featureDesc, describeFeatureType, customSrsNamePrefixes, pkeyCol " +
        "from mdsys.WFS_FeatureType$";
      if (ftName != null)
        sql += " where featureTypeName = ? and namespaceUrl = ?";
      ps = con.prepareStatement(sql);
      if (ftName != null)
      {
        ps.setString(1, ftName);
        ps.setString(2, ftNsUrl);
      }
      rs = ps.executeQuery();
      while (rs.next())
      {
        Hashtable ft = new Hashtable();
        String name = rs.getString(2);
        String nsUrl = rs.getString(3) == null ? oracle.spatial.wfs.WFSConstants.NULL : rs.getString(3);
        String dataPointer = rs.getString(5);
        String spatialCol = rs.getString(6);
        ft.put(CacheConstants.FEATURETYPEID, Integer.valueOf(rs.getInt(1)));
        ft.put(CacheConstants.NAMESPACEURL, nsUrl);
        if (rs.getString(4) != null)
          ft.put(CacheConstants.NAMESPACEPREFIX, rs.getString(4));
        ft.put(CacheConstants.DATAPOINTER, dataPointer);
        if (spatialCol != null)
          ft.put(CacheConstants.PRIMESPATIALCOL, spatialCol);
        ft.put(CacheConstants.WFS_VERSION, rs.getString(7) == null ? "1.0.0" : rs.getString(7));
        XMLType desc = XMLType.createXML(((OracleResultSet) rs).getOPAQUE(8));
        if (desc != null)
          ft.put(CacheConstants.FEATUREDESC, desc.getDocument());
        XMLType schema = XMLType.createXML(((OracleResultSet) rs).getOPAQUE(9));
        if (schema != null)
          ft.put(CacheConstants.DESCRIBEFEATURETYPE, schema.getDocument());
        if (rs.getString(11) != null)
          ft.put(CacheConstants.PRIMARY_KEY, rs.getString(11));
        featureTypeTable.put(name, ft);
        featureTableNames.put(nsUrl + CacheConstants.NS_SEP + name, dataPointer);
        if (rs.getString(10) != null)
          featureTypeSRSPrefixes.put(name, rs.getString(10));
        else
          featureTypeSRSPrefixes.remove(name);
        featureTypeTags.put(name, loadTags(con, rs.getInt(1)));
        String srid = spatialCol == null ? null : loadSRID(con, dataPointer, spatialCol);
        if (srid != null)
          featureTypeSRS.put(name, srid);
        else
          featureTypeSRS.remove(name);
        logger.finest("loaded feature type " + nsUrl + " " + name);
      }
    }
    finally
    {
      Util.close(rs, ps);
      if (lockCacheMD)
        writerMDUnLock();
    }
  }

  private ArrayList loadTags(Connection con, int featureTypeId) throws SQLException
  {
    ArrayList tags = new ArrayList();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = con.prepareStatement("select columnName, tagName, attrType, attrSeqNo, isMandatory " +
                                "from mdsys.WFS_FeatureTypeTags$ where featureTypeId = ? order by attrSeqNo");
      ps.setInt(1, featureTypeId);
      rs = ps.executeQuery();
      while (rs.next())
      {
        Hashtable tag = new Hashtable();
        tag.put(CacheConstants.COLUMNNAME, rs.getString(1));
        tag.put(CacheConstants.TAGNAME, rs.getString(2));
        tag.put(CacheConstants.ATTRTYPE, rs.getString(3));
        tag.put(CacheConstants.ATTRSEQNO, Integer.valueOf(rs.getInt(4)));
        tag.put(CacheConstants.ISMANDATORY, rs.getString(5) == null ? "N" : rs.getString(5));
        tags.add(tag);
      }
    }
    finally
    {
      Util.close(rs, ps);
    }
    return tags;
  }

  private String loadSRID(Connection con, String dataPointer, String column) throws SQLException
  {
    int dot = dataPointer.indexOf('.');
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = con.prepareStatement("select srid from all_sdo_geom_metadata " +
                                "where owner = ? and table_name = ? and column_name = ?");
      ps.setString(1, dataPointer.substring(0, dot));
      ps.setString(2, dataPointer.substring(dot + 1));
      ps.setString(3, column);
      rs = ps.executeQuery();
      return rs.next() && rs.getString(1) != null ? rs.getString(1) : null;
    }
    finally
    {
      Util.close(rs, ps);
    }
  }

  private void loadCapabilitiesInfo(Connection con) throws SQLException
  {
    PreparedStatement ps = null;
    OracleResultSet rs = null;
    try
    {
      ps = con.prepareStatement("select updateTS, capabilitiesInfo, WFS_VERSION from MDSYS.WFS_CapabilitiesInfo$");
      rs = (OracleResultSet) ps.executeQuery();
      while (rs.next())
      {
        String version = rs.getString(3);
        if (rs.getOPAQUE(2) != null)
          setCapabilitiesInfo((XMLDocument) XMLType.createXML(rs.getOPAQUE(2)).getDocument(), version);
        setCapabilitiesUpdateTS(rs.getTimestamp(1), version);
      }
    }
    finally
    {
      Util.close(rs, ps);
    }
  }

  /**
   * Drops a feature type's metadata and data from the cache.
   */
  public void unloadFeature(String owner, String table, String ftName, String ftNsUrl, boolean lockCacheMD)
  {
    if (lockCacheMD)
      writerMDLock();
    try
    {
      String key = ftNsUrl + CacheConstants.NS_SEP + ftName;
      featureTypeTable.remove(ftName);
      featureTypeTags.remove(ftName);
      featureTypeSRS.remove(ftName);
      featureTypeSRSPrefixes.remove(ftName);
      featureTableNames.remove(key);
      featureData.remove(key);
      featureColumns.remove(key);
      logger.finest("unloaded " + owner + "." + table + " as " + key);
    }
    finally
    {
      if (lockCacheMD)
        writerMDUnLock();
    }
  }

  /** Loads every row of a feature type's table into the cache. */
  public void loadTable(String ftNsUrl, String ftName, Connection con) throws SQLException
  {
    loadTable(ftNsUrl, ftName, con, null, null);
  }

  /**
   * Loads the rows of a feature type's table that the condition (over the table alias t, binding
   * bindParams) selects; without a condition the whole table replaces the cached rows. A reload by row
   * ids first drops those rows, so rows deleted in the table leave the cache.
   */
  public void loadTable(String ftNsUrl, String ftName, Connection con, String sqlCond, ArrayList bindParams)
    throws SQLException
  {
    String key = ftNsUrl + CacheConstants.NS_SEP + ftName;
    LinkedHashMap<String, CacheItem[]> rows = selectRows(key, con, sqlCond, bindParams);
    if (rows == null)
      return;
    LinkedHashMap<String, CacheItem[]> cached = featureData.get(key);
    if (sqlCond == null || cached == null)
      featureData.put(key, rows);
    else
    {
      for (int i = 0; bindParams != null && i < bindParams.size(); i++)
      {
        Object c = ((CacheItem) bindParams.get(i)).getContent();
        if (c instanceof String)
          cached.remove(c);
      }
      cached.putAll(rows);
    }
    logger.finest("cached " + rows.size() + " rows of " + key);
  }

  /** The cached rows of a feature type (row id to one item per column), or null when not cached. */
  public LinkedHashMap<String, CacheItem[]> getCachedRows(String key)
  {
    return featureData.get(key);
  }

  /** The column names of a feature type's table, in the order of its row items. */
  public String[] getColumnNames(String key)
  {
    return featureColumns.get(key);
  }

  /**
   * Reads the rows of a feature type's table that a condition over alias t selects (all rows when
   * null), keyed by row id, one CacheItem per column; spatial columns hold a JGeometry. Null when the
   * type is not published.
   */
  public LinkedHashMap<String, CacheItem[]> selectRows(String key, Connection con, String sqlCond,
                                                      ArrayList bindParams) throws SQLException
  {
    String table = getFeatureTableName(key);
    if (table == null)
      return null;
    String sql = "select t.rowid, t.* from " + table + " t" + (sqlCond == null ? "" : " where " + sqlCond);
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    LinkedHashMap<String, CacheItem[]> rows = new LinkedHashMap<String, CacheItem[]>();
    try
    {
      ps = (OraclePreparedStatement) con.prepareStatement(sql);
      if (bindParams != null)
        bindInputParams(con, ps, bindParams);
      rs = ps.executeQuery();
      ResultSetMetaData md = rs.getMetaData();
      int n = md.getColumnCount() - 1;
      String[] names = new String[n];
      for (int i = 0; i < n; i++)
        names[i] = md.getColumnName(i + 2);
      featureColumns.put(key, names);
      while (rs.next())
      {
        CacheItem[] row = new CacheItem[n];
        for (int i = 0; i < n; i++)
        {
          CacheItem ci = new CacheItem();
          Object v = rs.getObject(i + 2);
          if (v instanceof Struct)
          {
            ci.setType(CacheConstants.SPATIAL_TYPE);
            ci.setContent(JGeometry.loadJS((Struct) v));
          }
          else
          {
            int t = md.getColumnType(i + 2);
            if (t == Types.TIMESTAMP_WITH_TIMEZONE || t == Types.DATE)
              t = Types.TIMESTAMP;
            if (t == Types.BIGINT || t == Types.SMALLINT || t == Types.TINYINT)
            {
              t = Types.INTEGER;
              v = v == null ? null : Integer.valueOf(((Number) v).intValue());
            }
            if (t == Types.NUMERIC && v instanceof java.math.BigDecimal)
              t = Types.DECIMAL;
            if (t == Types.TIMESTAMP && v != null && !(v instanceof Timestamp))
              v = rs.getTimestamp(i + 2);
            ci.setType(t);
            ci.setContent(v);
          }
          row[i] = ci;
        }
        rows.put(rs.getString(1), row);
      }
    }
    finally
    {
      Util.close(rs, ps);
    }
    return rows;
  }

  /**
   * Binds CacheItems to a statement in order: text, numbers, times and collections by their type;
   * a JGeometry is stored through the connection first.
   */
  public static void bindInputParams(Connection con, OraclePreparedStatement osql, ArrayList bindArg)
    throws SQLException
  {
    for (int i = 0; i < bindArg.size(); i++)
    {
      CacheItem ci = (CacheItem) bindArg.get(i);
      Object c = ci.getContent();
      if (c == null)
        osql.setNull(i + 1, ci.getType() == CacheConstants.SPATIAL_TYPE ? Types.STRUCT : ci.getType());
      else if (ci.getType() == Types.VARCHAR || ci.getType() == Types.CHAR)
        osql.setString(i + 1, c.toString());
      else if (ci.getType() == CacheConstants.SPATIAL_TYPE && c instanceof JGeometry)
        osql.setObject(i + 1, JGeometry.store((JGeometry) c, con));
      else
        osql.setObject(i + 1, c);
    }
  }
}
