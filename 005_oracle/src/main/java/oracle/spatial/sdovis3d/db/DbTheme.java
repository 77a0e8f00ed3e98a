/*
 * A 3D theme stored in the database: a table of features with key columns, a geometry column, an
 * optional color column, optional texture id columns and local data columns, described by an XML
 * definition (/theme3d/typeSpecificMD/SDO with the attributes themeTable, geometryType, srid,
 * dimensions, dataColumns, colorColumn and textureIdColumns; /theme3d/defaultStyle/texture/@url, and @bitmapTable,
 * @bitmapKeyColumns and @bitmapColumn naming the table of texture bitmaps that the texture ids refer to).
 * createTheme picks the theme class from the definition. getVis3dDataFromDb queries the feature
 * rows in the column layout SdoIteratorFromResultSet reads: ids, geometry, color, texture ids,
 * texture coordinates, data. Subclasses for point clouds, TINs and map tiles change the geometry
 * part of the query, the key columns and the geometry column type.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.sdovis3d.Vis3dXPaths;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;

/** Theme of features in a table. */
public class DbTheme
{
  private static final String SDO_XPATH = "/vis3d:theme3d/vis3d:typeSpecificMD/vis3d:SDO/@";
  private static final String TEXTURE_XPATH = "/vis3d:theme3d/vis3d:defaultStyle/vis3d:texture/@";

  protected final XMLDocument m_definition;
  protected final String[] m_localDataColumns;
  /** Schema and table the feature query reads. */
  protected final String[] m_qualifiedBaseTable;
  protected final double m_generalizationDistance;

  /** The scene holding this theme; set by the scene. */
  DbScene m_scene;

  private final String m_name;
  private final String m_geometryType;
  private final String m_geometryColumn;
  private final String m_tableSrid;
  private final int m_tableDims;
  private String[] m_idColumns;

  protected DbTheme(String name, String geomtype, String geomcol, String[] attrcols, String srid, int ndims, XMLDocument doc)
  {
    m_name = name;
    m_geometryType = geomtype;
    m_geometryColumn = geomcol;
    m_localDataColumns = attrcols;
    m_tableSrid = srid;
    m_tableDims = ndims;
    m_definition = doc;
    try
    {
      m_qualifiedBaseTable = new String[] {Vis3DSchema.getSchema().getConnection().getMetaData().getUserName(),
                                           definitionValue(SDO_XPATH + "themeTable")};
      m_generalizationDistance = determineThemeGeneralizationDistance();
    }
    catch (SQLException | XSLException e)
    {
      throw new RuntimeException(e);
    }
  }

  /** The theme of a USER_SDO_3DTHEMES row, of the class its definition calls for. */
  static DbTheme createTheme(String name, String geomcol, XMLDocument doc)
  {
    try
    {
      Node tiles = ((XMLElement) doc.getDocumentElement()).selectSingleNode("/vis3d:theme3d/vis3d:typeSpecificMD/vis3d:external/vis3d:mapTiles", Vis3dXPaths.Vis3dResolver.RESOLVER);
      if (tiles != null)
        return new DbThemeOfMapTiles(name, "MAP_TILES", geomcol, new String[0], "0", 2, doc);
      String type = value(doc, SDO_XPATH + "geometryType");
      String srid = value(doc, SDO_XPATH + "srid");
      String dims = value(doc, SDO_XPATH + "dimensions");
      String data = value(doc, SDO_XPATH + "dataColumns");
      String[] attrcols = data == null || data.trim().isEmpty() ? new String[0] : data.trim().split("\\s*,\\s*");
      srid = srid == null ? "0" : srid;
      int ndims = dims == null ? 2 : Integer.parseInt(dims);
      if ("SDO_PC".equalsIgnoreCase(type))
        return new DbThemeOfPCs(name, type, geomcol, attrcols, srid, ndims, doc);
      if ("SDO_TIN".equalsIgnoreCase(type))
        return new DbThemeOfTINs(name, type, geomcol, attrcols, srid, ndims, doc);
      return new DbTheme(name, type == null ? "SDO_GEOMETRY" : type, geomcol, attrcols, srid, ndims, doc);
    }
    catch (XSLException e)
    {
      throw new RuntimeException(e);
    }
  }

  private static String value(XMLDocument doc, String xpath) throws XSLException
  {
    Node node = ((XMLElement) doc.getDocumentElement()).selectSingleNode(xpath, Vis3dXPaths.Vis3dResolver.RESOLVER);
    return node == null ? null : node.getNodeValue();
  }

  /** The value an XPath selects in the definition, or null. */
  protected String definitionValue(String xpath) throws XSLException
  {
    return value(m_definition, xpath);
  }

  public String getName()
  {
    return m_name;
  }

  public String getGeometryColumn()
  {
    return m_geometryColumn;
  }

  public String getBaseTable()
  {
    return m_qualifiedBaseTable[1];
  }

  protected int getNumDims()
  {
    return m_tableDims;
  }

  /** 1: a geometry; the block themes use 2 (point cloud), 3 (TIN) and 4 (DEM). */
  public int getGeometryColumnType()
  {
    return 1;
  }

  public DbSrid getTableSRID()
  {
    return DbSrid.findSRID(Integer.parseInt(m_tableSrid.trim()));
  }

  /** The SRID the viewer shows the theme in: its scene's. */
  public DbSrid getTargetSRID()
  {
    return m_scene == null ? getTableSRID() : m_scene.getSRID();
  }

  /** No generalization unless a subclass sets one. */
  protected double determineThemeGeneralizationDistance()
    throws XSLException
  {
    return 0;
  }

  /** The primary key columns of the base table. */
  protected String[] determinePKColumns()
  {
    try
    {
      DatabaseMetaData md = Vis3DSchema.getSchema().getConnection().getMetaData();
      Vector<String> cols = new Vector<String>();
      ResultSet rs = md.getPrimaryKeys(null, m_qualifiedBaseTable[0], m_qualifiedBaseTable[1]);
      while (rs.next())
        cols.add(rs.getString("COLUMN_NAME"));
      rs.close();
      if (cols.isEmpty())
        throw new RuntimeException("Theme " + m_name + ": table " + m_qualifiedBaseTable[1] + " has no primary key.");
      return cols.toArray(new String[0]);
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
  }

  public String[] getIdColumns()
  {
    if (m_idColumns == null)
      m_idColumns = determinePKColumns();
    return m_idColumns;
  }

  /** The texture id columns, or null when the features have no textures. */
  public String[] getTextureIdColumns()
  {
    try
    {
      String cols = definitionValue(SDO_XPATH + "textureIdColumns");
      return cols == null ? null : cols.trim().split("\\s*,\\s*");
    }
    catch (XSLException e)
    {
      throw new RuntimeException(e);
    }
  }

  /** Adds the geometry column and the base table, alias F. */
  protected void specifyGeometryInQuery(Vector<String> selectTerms, Vector<String> fromTerms)
  {
    if (getTableSRID() == getTargetSRID())
      selectTerms.add("F." + getGeometryColumn());
    else
      selectTerms.add("sdo_cs.transform(F." + getGeometryColumn() + ", " + getTargetSRID().m_srid + ") \"GEOM\"");
    fromTerms.add(m_qualifiedBaseTable[0] + "." + m_qualifiedBaseTable[1] + " F");
  }

  public Style getStyle()
  {
    return new Style();
  }

  /** Queries the theme's features. */
  public SdoIterator getVis3dDataFromDb()
  {
    Vector<String> select = new Vector<String>();
    Vector<String> from = new Vector<String>();
    for (String c : getIdColumns())
      select.add("F." + c);
    specifyGeometryInQuery(select, from);
    try
    {
      String color = definitionValue(SDO_XPATH + "colorColumn");
      select.add(color == null ? "NULL" : "F." + color);
    }
    catch (XSLException e)
    {
      throw new RuntimeException(e);
    }
    if (getTextureIdColumns() != null)
      for (String c : getTextureIdColumns())
        select.add("F." + c);
    select.add("NULL");
    for (String c : m_localDataColumns)
      select.add("F." + c);
    String query = "select " + String.join(", ", select) + " from " + String.join(", ", from);
    try
    {
      OracleStatement st = (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
      try
      {
        return new SdoIteratorFromResultSet(this, (OracleResultSet) st.executeQuery(query), m_name);
      }
      catch (SQLException | RuntimeException e)
      {
        st.close();
        throw e;
      }
    }
    catch (SQLException e)
    {
      throw new RuntimeException(query, e);
    }
  }

  @Override
  public String toString()
  {
    return "Theme '" + m_name + "' (" + m_geometryType + ")";
  }

  /** The theme's default style. */
  public class Style
  {
    public TextureStyle getTextureStyle()
    {
      return new TextureStyle();
    }
  }

  /** The texture part of the default style. */
  public class TextureStyle
  {
    /** The texture URL of the style, or null when it names none. */
    public String isTextureURLDefined()
    {
      try
      {
        return definitionValue("/vis3d:theme3d/vis3d:defaultStyle/vis3d:texture/@url");
      }
      catch (XSLException e)
      {
        throw new RuntimeException(e);
      }
    }

    /** The key from the texture id columns to the table of texture bitmaps (texture/@bitmapTable, @bitmapKeyColumns). */
    public ForeignKey getTextureBitmapFK()
    {
      try
      {
        String cols = definitionValue(TEXTURE_XPATH + "bitmapKeyColumns");
        return new ForeignKey(definitionValue(TEXTURE_XPATH + "bitmapTable"),
                              cols == null ? null : cols.trim().split("\\s*,\\s*"));
      }
      catch (XSLException e)
      {
        throw new RuntimeException(e);
      }
    }

    /** The BLOB column of the texture table that holds the bitmaps (texture/@bitmapColumn). */
    public String getTextureBitmapColumnName()
    {
      try
      {
        return definitionValue(TEXTURE_XPATH + "bitmapColumn");
      }
      catch (XSLException e)
      {
        throw new RuntimeException(e);
      }
    }
  }
}
