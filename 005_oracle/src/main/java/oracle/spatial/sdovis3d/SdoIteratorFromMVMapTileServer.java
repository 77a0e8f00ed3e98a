/*
 * Iterates over the map tiles of a map tile theme of the 3D viewer: the tiles of the lowest zoom
 * level of the theme's tile server, whose single tile covers the whole map. Each tuple's id is
 * (zoom level, tile x, tile y) and its one data value is the tile's request URL.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.sdovis3d.db.DbThemeOfMapTiles;

/** Map tiles of a tile server theme. */
public class SdoIteratorFromMVMapTileServer
  extends SdoIterator
{
  private final DbThemeOfMapTiles m_tileTheme;
  private boolean m_done;

  public SdoIteratorFromMVMapTileServer(DbThemeOfMapTiles theme)
  {
    super(theme);
    m_tileTheme = theme;
  }

  @Override
  public boolean hasNext()
  {
    if (m_done)
      return false;
    m_done = true;
    long[] ids = m_tileTheme.getMapTileIds(0, 0, 0);
    m_id = new SdoId(new String[] {Long.toString(ids[0]), Long.toString(ids[1]), Long.toString(ids[2])});
    m_data = new String[] {m_tileTheme.getMapTileURL(ids)};
    m_geom = null;
    return true;
  }
}
