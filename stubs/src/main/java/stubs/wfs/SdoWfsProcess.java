/*
 * Part of the database stand-in (no counterpart in the project): the feature service's database package
 * (MDSYS.SDO_WFS_PROCESS) as H2 functions, written from the calls of 001 oracle.spatial.wfs.db. Publishing
 * a table records the feature type in MDSYS.WFS_FeatureType$ with the description passed in and an XML
 * schema (the one passed in, or one made from the table's columns), records one tag per published column
 * in MDSYS.WFS_FeatureTypeTags$, and puts a trigger on the table that queues its changes in
 * MDSYS.WFS_featureTableUpdated$ for the service's cache thread. The other procedures queue metadata
 * changes, store capabilities templates, put that trigger on a document-based type's table and drop feature
 * types (with a document-based type's table).
 */
package stubs.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The feature service's database procedures. */
public class SdoWfsProcess
{
  /**
   * Publishes the table dataSrc (OWNER.TABLE) as the feature type ftName of namespace ftNsUrl. When
   * columnInfo names columns, only those (with the key and spatial column) become properties.
   */
  public static void publishFeatureType(Connection c, String dataSrc, String ftNsUrl, String ftName,
    String ftNsAlias, String featureDesc, String schemaLocation, String pkeyCol, Object[] columnInfo,
    String pSpatialCol, String featureMemberNs, String featureMemberName, String srsNs, String srsNsAlias,
    String featureCollectionNS, String featureCollectionName, String isGML3, String formattedkeyCols,
    String viewTableName, String viewTablepkeyCol, String viewTableFmtKeyCols, Object[] mandatoryColumnInfo,
    String wfsVersion, String ftXSD, String customSrsNamePrefixes) throws SQLException
  {
    String[] ot = dataSrc.toUpperCase(Locale.ROOT).split("\\.");
    List<String> wanted = names(columnInfo);
    List<String> mandatory = names(mandatoryColumnInfo);
    String spatial = pSpatialCol == null ? null : pSpatialCol.toUpperCase(Locale.ROOT);
    String pk = pkeyCol == null ? "" : pkeyCol.toUpperCase(Locale.ROOT);
    List<String[]> cols = new ArrayList<String[]>();
    try (PreparedStatement p = c.prepareStatement("select COLUMN_NAME, coalesce(DOMAIN_NAME, DATA_TYPE), IS_NULLABLE " +
        "from INFORMATION_SCHEMA.COLUMNS where TABLE_SCHEMA = ? and TABLE_NAME = ? order by ORDINAL_POSITION"))
    {
      p.setString(1, ot[0]);
      p.setString(2, ot[1]);
      try (ResultSet r = p.executeQuery())
      {
        while (r.next())
        {
          String col = r.getString(1);
          boolean key = Arrays.asList(pk.split(";")).contains(col);
          if (wanted.isEmpty() || wanted.contains(col) || key || col.equals(spatial))
            cols.add(new String[] {col, xsdType(r.getString(2)),
                                   mandatory.contains(col) || "NO".equals(r.getString(3)) ? "Y" : "N"});
        }
      }
    }
    if (cols.isEmpty())
      throw new SQLException("ORA-00942: table or view does not exist: " + dataSrc);
    long id;
    try (Statement s = c.createStatement(); ResultSet r = s.executeQuery("select MDSYS.FT_SQ$.nextval"))
    {
      r.next();
      id = r.getLong(1);
    }
    String prefix = ftNsAlias == null ? "ns" : ftNsAlias;
    String schema = ftXSD != null ? ftXSD : schema(ftNsUrl, prefix, ftName, cols, "Y".equals(isGML3));
    try (PreparedStatement p = c.prepareStatement("insert into MDSYS.WFS_FEATURETYPE$ (FEATURETYPEID, " +
        "FEATURETYPENAME, NAMESPACEURL, NAMESPACEPREFIX, DATAPOINTER, PKEYCOL, PRIMARYSPATIALCOL, WFS_VERSION, ISGML3, " +
        "FEATUREDESC, DESCRIBEFEATURETYPE, CUSTOMSRSNAMEPREFIXES) values (?,?,?,?,?,?,?,?,?,?,?,?)"))
    {
      p.setLong(1, id);
      p.setString(2, ftName);
      p.setString(3, ftNsUrl);
      p.setString(4, ftNsAlias);
      p.setString(5, ot[0] + "." + ot[1]);
      p.setString(6, pk);
      p.setString(7, spatial);
      p.setString(8, wfsVersion == null ? "1.0.0" : wfsVersion);
      p.setString(9, isGML3);
      p.setString(10, featureDesc);
      p.setString(11, schema);
      p.setString(12, customSrsNamePrefixes);
      p.execute();
    }
    try (PreparedStatement p = c.prepareStatement("insert into MDSYS.WFS_FEATURETYPETAGS$ values (?,?,?,?,?,?,null)"))
    {
      for (int i = 0; i < cols.size(); i++)
      {
        p.setLong(1, id);
        p.setString(2, cols.get(i)[0]);
        p.setString(3, cols.get(i)[0]);
        // the type's local name (dateTime, string, GeometryPropertyType ...)
        p.setString(4, cols.get(i)[1].substring(cols.get(i)[1].indexOf(':') + 1));
        p.setInt(5, i + 1);
        p.setString(6, cols.get(i)[2]);
        p.execute();
      }
    }
    changeTrigger(c, ot[0], ot[1], "WFS_");
  }

  /** Puts the trigger queuing the changes of a published table (prefix WFS_ or CSW_ names the service). */
  static void changeTrigger(Connection c, String owner, String table, String prefix) throws SQLException
  {
    try (Statement s = c.createStatement())
    {
      s.execute("create trigger if not exists " + quote(owner) + "." + quote(prefix + table + "_CHANGES") +
                " after insert, update, delete on " + quote(owner) + "." + quote(table) +
                " for each row call \"" + FeatureTableTrigger.class.getName() + "\"");
    }
  }

  /**
   * The processing logic of a document-based feature type (001 PublishFeatureType): its table's changes are
   * queued for the cache thread like those of a published table, and the new type is queued as a metadata change.
   */
  public static void genRecordTypeProcessingLogic(Connection c, String ftNsUrl, String ftName) throws SQLException
  {
    try (PreparedStatement p = c.prepareStatement("select DATAPOINTER from MDSYS.WFS_FEATURETYPE$ " +
        "where NAMESPACEURL = ? and FEATURETYPENAME = ?"))
    {
      p.setString(1, ftNsUrl);
      p.setString(2, ftName);
      try (ResultSet r = p.executeQuery())
      {
        if (!r.next())
          throw new SQLException("ORA-01403: no data found: " + ftName);
        String[] ot = r.getString(1).split("\\.");
        changeTrigger(c, ot[0], ot[1], "WFS_");
      }
    }
    insertFtMDUpdated(c, ftNsUrl, ftName, new java.sql.Timestamp(System.currentTimeMillis()));
  }

  private static List<String> names(Object[] a)
  {
    List<String> l = new ArrayList<String>();
    for (int i = 0; a != null && i < a.length; i++)
      if (a[i] != null && !a[i].toString().trim().isEmpty())
        l.add(a[i].toString().trim().toUpperCase(Locale.ROOT));
    return l;
  }

  private static String quote(String name)
  {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  /** The XML schema type of a column type. */
  private static String xsdType(String dbType)
  {
    String t = dbType.toUpperCase(Locale.ROOT);
    if (t.equals("SDO_GEOMETRY"))
      return "gml:GeometryPropertyType";
    if (t.contains("CHAR") || t.contains("CLOB"))
      return "xsd:string";
    if (t.startsWith("TIMESTAMP"))
      return "xsd:dateTime";
    if (t.equals("DATE"))
      return "xsd:date";
    if (t.equals("INTEGER") || t.equals("BIGINT") || t.equals("SMALLINT"))
      return "xsd:integer";
    if (t.contains("NUMERIC") || t.contains("DECIMAL") || t.contains("DOUBLE") || t.contains("REAL") || t.contains("FLOAT"))
      return "xsd:decimal";
    return "xsd:string";
  }

  /** The XML schema of a feature type: one element per column in a GML feature type. */
  private static String schema(String nsUrl, String prefix, String ftName, List<String[]> cols, boolean gml3)
  {
    StringBuilder sb = new StringBuilder();
    sb.append("<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:gml=\"http://www.opengis.net/gml\"")
      .append(" xmlns:").append(prefix).append("=\"").append(nsUrl).append("\" targetNamespace=\"").append(nsUrl)
      .append("\" elementFormDefault=\"qualified\">")
      .append("<xsd:import namespace=\"http://www.opengis.net/gml\" schemaLocation=\"http://schemas.opengis.net/gml/")
      .append(gml3 ? "3.1.1/base/feature.xsd" : "2.1.2/feature.xsd").append("\"/>")
      .append("<xsd:element name=\"").append(ftName).append("\" type=\"").append(prefix).append(':').append(ftName)
      .append("Type\" substitutionGroup=\"gml:_Feature\"/>")
      .append("<xsd:complexType name=\"").append(ftName).append("Type\"><xsd:complexContent>")
      .append("<xsd:extension base=\"gml:AbstractFeatureType\"><xsd:sequence>");
    for (String[] col : cols)
      sb.append("<xsd:element name=\"").append(col[0]).append("\" type=\"").append(col[1]).append("\" minOccurs=\"")
        .append("Y".equals(col[2]) ? "1" : "0").append("\"/>");
    sb.append("</xsd:sequence></xsd:extension></xsd:complexContent></xsd:complexType></xsd:schema>");
    return sb.toString();
  }

  /** Drops a feature type: its catalog rows go, and the drop is queued for the cache thread. */
  public static void dropFeatureType(Connection c, String ftNsUrl, String ftName) throws SQLException
  {
    // a document-based type also loses the table, sequence and role its publisher made
    try (PreparedStatement p = c.prepareStatement("select FEATURETYPEID, DATAPOINTER from MDSYS.WFS_FEATURETYPE$ " +
        "where NAMESPACEURL = ? and FEATURETYPENAME = ? and DOCBASED = 'Y'"))
    {
      p.setString(1, ftNsUrl);
      p.setString(2, ftName);
      try (ResultSet r = p.executeQuery(); Statement s = c.createStatement())
      {
        while (r.next())
        {
          String owner = r.getString(2).split("\\.")[0];
          s.execute("drop table if exists " + quote(owner) + "." + quote(r.getString(2).split("\\.")[1]) + " cascade");
          s.execute("drop sequence if exists " + quote(owner) + "." + quote("FT_" + r.getLong(1) + "_SQ$"));
          s.execute("drop role if exists " + quote("WFS_TYPEROLE_" + r.getLong(1)));
        }
      }
    }
    try (PreparedStatement p = c.prepareStatement("delete from MDSYS.WFS_FEATURETYPETAGS$ where FEATURETYPEID in " +
        "(select FEATURETYPEID from MDSYS.WFS_FEATURETYPE$ where NAMESPACEURL = ? and FEATURETYPENAME = ?)"))
    {
      p.setString(1, ftNsUrl);
      p.setString(2, ftName);
      p.execute();
    }
    try (PreparedStatement p = c.prepareStatement(
        "delete from MDSYS.WFS_FEATURETYPE$ where NAMESPACEURL = ? and FEATURETYPENAME = ?"))
    {
      p.setString(1, ftNsUrl);
      p.setString(2, ftName);
      p.execute();
    }
    insertFtMDUpdated(c, ftNsUrl, ftName, new java.sql.Timestamp(System.currentTimeMillis()));
  }

  /**
   * Makes a feature table lockable (MDSYS.SDO_WFS_LOCK.REGISTERFEATURETABLE): the stand-in serves no feature
   * locks, so it only checks that the table is there.
   */
  public static void registerFeatureTable(Connection c, String owner, String table) throws SQLException
  {
    try (PreparedStatement p = c.prepareStatement("select 1 from INFORMATION_SCHEMA.TABLES " +
        "where TABLE_SCHEMA = ? and TABLE_NAME = ?"))
    {
      p.setString(1, owner.toUpperCase(Locale.ROOT));
      p.setString(2, table.toUpperCase(Locale.ROOT));
      try (ResultSet r = p.executeQuery())
      {
        if (!r.next())
          throw new SQLException("ORA-00942: table or view does not exist: " + owner + "." + table);
      }
    }
  }

  /** Queues a metadata change of a feature type for the cache thread. */
  public static void insertFtMDUpdated(Connection c, String ftNsUrl, String ftName, java.sql.Timestamp ts)
    throws SQLException
  {
    try (PreparedStatement p = c.prepareStatement("insert into MDSYS.WFS_FEATURETABLEMDUPDATED$ values (?,?,?)"))
    {
      p.setString(1, ftNsUrl);
      p.setString(2, ftName);
      p.setTimestamp(3, ts);
      p.execute();
    }
  }

  /** Stores the capabilities template of a version, stamped now. */
  public static void insertCapabilitiesInfo(Connection c, String xml, String version) throws SQLException
  {
    try (PreparedStatement p = c.prepareStatement("merge into MDSYS.WFS_CAPABILITIESINFO$ key (WFS_VERSION) " +
        "values (current_timestamp, ?, ?)"))
    {
      p.setString(1, xml);
      p.setString(2, version);
      p.execute();
    }
  }

  /**
   * Grants the service's rights on the published tables to its user: the stand-in database gives every
   * user the rights of an administrator, so there is nothing to grant.
   */
  public static void grantRights(Connection c, String user, String flag)
  {
  }

  /** Lets a user read the service metadata: every user of the stand-in database can. */
  public static void grantMDAccessToUser(Connection c, String user)
  {
  }

  /** Lets a user query and change a feature type: every user of the stand-in database can. */
  public static void grantFeatureTypeToUser(Connection c, String ftNsUrl, String ftName, String user)
  {
  }

  /** The XML value of a text (the stand-in keeps XML values as their text). */
  public static String xmltype(String xml)
  {
    return xml;
  }
}
