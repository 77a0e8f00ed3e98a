/*
 * Builds request URLs for a tile server that serves map tiles by zoom level and tile x/y. The
 * constructor reads the server URL, data source and tile layer name from attributes of one element
 * in the theme's XML definition, and getMapTileURL combines them with a tile's three ids.
 * getMapTileIds, PK_COLUMNS and getMapTileURL(long[]) all use the same order: zoom level, tile x,
 * tile y. getVis3dDataFromDb hands this theme to an SdoIteratorFromMVMapTileServer, which produces
 * the data from the tile server.
 */
package oracle.spatial.sdovis3d.db;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.sdovis3d.SdoIteratorFromMVMapTileServer;
import oracle.spatial.sdovis3d.Vis3dXPaths;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;

public class DbThemeOfMapTiles extends DbTheme implements MultiLODTheme
{
  public URL m_mvMapTileServletUrl = null;

  public String m_dataSource = null;
  public String m_tileLayerName = null;

  /////////////////////////   C O N S T R U C T O R S   ///////////////////////

  protected DbThemeOfMapTiles(String name, String geomtype, String geomcol,
                              String[] attrcols, String srid, int ndims, XMLDocument doc, boolean singleLOD)
  {
    super(name, geomtype, geomcol, attrcols, srid, ndims, doc);
  }

  protected DbThemeOfMapTiles(String name, String geomtype, String geomcol,
                              String[] attrcols, String srid, int ndims, XMLDocument doc)
  {
    super(name, geomtype, geomcol, attrcols, srid, ndims, doc);

    // All three attributes sit on the same MAPVIEWER_MAP_TILES element, so each XPath is that
    // element's path plus one attribute. A malformed servlet URL is printed and rethrown
    // unchecked, so construction fails instead of leaving m_mvMapTileServletUrl null.
    try
    {
      String xpath = "/vis3d:theme3d/vis3d:typeSpecificMD/vis3d:external/vis3d:mapTiles/vis3d:MAPVIEWER_MAP_TILES";
      String tileServletXPath = xpath + "/@tileServletUrl";
      String dataSourceXPath = xpath + "/@dataSource";
      String tileLayerNameXPath = xpath + "/@tileLayerName";
      Node node = null;	
	
      Node tileServletNode = ((XMLElement) m_definition.
                              getDocumentElement()).selectSingleNode(tileServletXPath, Vis3dXPaths.Vis3dResolver.RESOLVER);
      Node dataSourceNode = ((XMLElement) m_definition.
                             getDocumentElement(   )).selectSingleNode (dataSourceXPath, Vis3dXPaths.Vis3dResolver.RESOLVER);
      Node tileLayerNameNode = ((XMLElement) m_definition.
                                getDocumentElement()).selectSingleNode(tileLayerNameXPath, Vis3dXPaths.Vis3dResolver.RESOLVER);
      m_mvMapTileServletUrl = new URL(tileServletNode.getNodeValue());
      m_dataSource = dataSourceNode.getNodeValue();
      m_tileLayerName = tileLayerNameNode.getNodeValue();
    }
    catch (XSLException xe)
    {
      throw new RuntimeException(xe);
    }
    catch (java.net.MalformedURLException mue)
    {
      mue.printStackTrace();
      throw new RuntimeException(mue);
    }
  }

  /////////////////////////////   M E T H O D S   /////////////////////////////

  protected double determineThemeGeneralizationDistance()
  throws XSLException
  {
    return 30000000; // just any large value
  }

  /**
   * Column order matches the tile id arrays: index 0 is the zoom level, 1 is tile x and 2 is tile
   * y.
   */
  private static final String[] PK_COLUMNS = new String[] {"LOGICAL_COLUMN_ZOOM_LEVEL", "LOGICAL_COLUMN_TILE_X", "LOGICAL_COLUMN_TILE_Y"};

  protected String[] determinePKColumns()
  {
    return PK_COLUMNS;
  }

  /**
   * The array must have at least three entries, in the order getMapTileIds builds them.
   */
  public String getMapTileURL(long[] tileIDs)
  {
    return getMapTileURL(tileIDs[0], tileIDs[1], tileIDs[2]);
  }

  /**
   * For zoom 5, x 10 and y 20 the result is the servlet URL followed by
   * ?request=gettile&format=PNG&zoomlevel=5&mapcache=DS.LAYER&mx=10&my=20. DS and LAYER are
   * m_dataSource and m_tileLayerName, joined by a dot. The values are appended without URL
   * encoding.
   */
  public String getMapTileURL(long zoomlevel, long mx, long my)
  {
    StringBuilder sb = new StringBuilder();
    sb.append(m_mvMapTileServletUrl.toString());
    sb.append("?request=gettile");
    sb.append("&format=PNG");
    sb.append("&zoomlevel=");
    sb.append(zoomlevel);
    sb.append("&mapcache=");
    sb.append(m_dataSource);
    sb.append(".");
    sb.append(m_tileLayerName);
    sb.append("&mx=");
    sb.append(mx);
    sb.append("&my=");
    sb.append(my);
    
    return sb.toString();
  }

  public long[] getMapTileIds(long LOD, long tileID_X, long tileID_Y)
  {
    return new long[] { LOD, tileID_X, tileID_Y  };
  }

  public SdoIterator getVis3dDataFromDb()
  {
      return new SdoIteratorFromMVMapTileServer(this);
  }

  /**
   * Halves the base distance for each level above 2. With minLOD 4 the divisor is 2^2, so the
   * result is a quarter of m_generalizationDistance. With minLOD 2 it is the full value.
   */
  public double getThemeGeneralizationDistance(long minLOD)
  {
      return m_generalizationDistance/Math.pow(2, minLOD-2);
  }

  /**
   * This uses exponent maxLOD-1, one less than the generalization formula. For maxLOD 3 the
   * divisor is 4, so the densification distance equals the generalization distance for minLOD 4.
   */
  public double getThemeDensificationDistance(long maxLOD)
  {
      return m_generalizationDistance/Math.pow(2, maxLOD-1);
  }
}
