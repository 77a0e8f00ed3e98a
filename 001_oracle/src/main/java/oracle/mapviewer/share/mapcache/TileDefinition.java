/*
 * One map tile to fetch: its zoom level, column and row and the bounding box and pixel size a
 * map source adapter turns into a request.
 */
package oracle.mapviewer.share.mapcache;

import java.io.Serializable;

/**
 * The tile a MapSourceAdapter builds a request for.
 */
public class TileDefinition implements Serializable
{
  static final long serialVersionUID = 1L;
  public int zoomLevel;
  public int mx;
  public int my;
  /** minX, minY, maxX, maxY in the tile's coordinate system. */
  public double[] mbr;
  public int width = 256;
  public int height = 256;

  public TileDefinition(int zoomLevel, int mx, int my, double[] mbr, int width, int height)
  {
    this.zoomLevel = zoomLevel;
    this.mx = mx;
    this.my = my;
    this.mbr = mbr;
    this.width = width;
    this.height = height;
  }
}
