/*
 * A raster object: its type, spatial extent, raster data table, raster id and metadata. It is
 * read either from the object value of a raster column (attributes rasterType, spatialExtent,
 * rasterDataTable, rasterID, metadata) or, by raster data table and id, from the GEORASTER$ table
 * of the database stand-in (TABLE_NAME, COLUMN_NAME, RDT_TABLE_NAME, RASTER_ID, RASTER_TYPE,
 * METADATA, EXTENT_SRID, EXTENT_MINX, EXTENT_MINY, EXTENT_MAXX, EXTENT_MAXY). The cells are read
 * through getRasterObject.
 */
package oracle.spatial.georaster;

import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;

import oracle.spatial.geometry.JGeometry;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

/**
 * A raster and its metadata.
 */
public class JGeoRaster {
  /** Prints the stack traces of metadata values that fail to parse. */
  public static boolean m_debug = false;

  protected Connection m_conn;
  protected String m_schema, m_table, m_column;
  protected String m_rdt;
  protected NUMBER m_rasterID;
  protected int m_rasterType;
  protected JGeometry m_spatialExtent;
  protected JGeoRasterMeta m_meta;
  private JRaster m_raster;
  private GeoRasterImage m_image;

  /** The raster with this id in the raster data table. */
  public JGeoRaster(Connection conn, String rasterDataTable, NUMBER rasterID) throws GeoRasterException {
    m_conn = conn;
    m_rdt = rasterDataTable;
    m_rasterID = rasterID;
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT TABLE_NAME, COLUMN_NAME, RASTER_TYPE, METADATA, EXTENT_SRID, EXTENT_MINX, EXTENT_MINY,"
           + " EXTENT_MAXX, EXTENT_MAXY FROM GEORASTER$ WHERE UPPER(RDT_TABLE_NAME) = UPPER(?) AND RASTER_ID = ?")) {
      ps.setString(1, rasterDataTable);
      ps.setLong(2, rasterID.longValue());
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next())
          throw new GeoRasterException("-13464; no raster " + rasterID.longValue() + " in " + rasterDataTable);
        m_table = rs.getString(1);
        m_column = rs.getString(2);
        m_rasterType = rs.getInt(3);
        m_meta = new JGeoRasterMeta(readText(rs.getObject(4)));
        if (rs.getObject(6) != null)
          m_spatialExtent = new JGeometry(rs.getDouble(6), rs.getDouble(7), rs.getDouble(8), rs.getDouble(9), rs.getInt(5));
      }
      m_schema = conn.getSchema();
    } catch (SQLException e) {
      throw new GeoRasterException(e.getMessage());
    }
  }

  /** The raster held in an object value of a raster column. */
  public JGeoRaster(Struct geor, Connection conn) throws Exception {
    m_conn = conn;
    Object[] a = geor.getAttributes();
    m_rasterType = a[0] == null ? 0 : ((Number) a[0]).intValue();
    m_spatialExtent = a[1] instanceof Struct ? JGeometry.loadJS((Struct) a[1]) : null;
    m_rdt = (String) a[2];
    m_rasterID = new NUMBER(((Number) a[3]).longValue());
    m_meta = new JGeoRasterMeta(readText(a[4]));
    if (conn != null)
      m_schema = conn.getSchema();
  }

  /** The raster held in an object value; the connection is the value's own. */
  @Deprecated
  public JGeoRaster(STRUCT geor) throws Exception {
    this(geor, geor.getJavaSqlConnection());
  }

  private static String readText(Object o) throws SQLException {
    if (o == null)
      return null;
    if (o instanceof Clob) {
      Clob c = (Clob) o;
      return c.getSubString(1, (int) c.length());
    }
    if (o instanceof Reader) {
      try {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        int n;
        while ((n = ((Reader) o).read(buf)) > 0)
          sb.append(buf, 0, n);
        return sb.toString();
      } catch (java.io.IOException e) {
        throw new SQLException(e);
      }
    }
    return o.toString();
  }

  public Connection getConnection() { return m_conn; }
  public String getSchemaName() { return m_schema; }
  public String getGeoRasterTable() { return m_table; }
  public String getGeoRasterColumn() { return m_column; }
  public String getRasterDataTable() { return m_rdt; }
  public NUMBER getRasterID() { return m_rasterID; }
  public int getRasterType() { return m_rasterType; }
  public JGeometry getSpatialExtent() { return m_spatialExtent; }
  public JGeoRasterMeta getMetadataObject() { return m_meta; }

  /** Reads the raster's cells. */
  public JRaster getRasterObject() {
    if (m_raster == null)
      m_raster = new JRaster(this);
    return m_raster;
  }

  /** Reads the raster's cells as images. */
  public GeoRasterImage getGeoRasterImageObject() {
    if (m_image == null)
      m_image = new GeoRasterImage(this);
    return m_image;
  }

  /** The object value as a STRUCT. */
  public static STRUCT getOracleSTRUCT(Object o) throws SQLException {
    if (o == null || o instanceof STRUCT)
      return (STRUCT) o;
    throw new SQLException("Not an object value: " + o.getClass().getName());
  }

  /** The object value as a JDBC Struct. */
  public static Struct getOracleSTRUCTJS(Object o) throws SQLException {
    if (o == null || o instanceof Struct)
      return (Struct) o;
    throw new SQLException("Not an object value: " + o.getClass().getName());
  }
}
