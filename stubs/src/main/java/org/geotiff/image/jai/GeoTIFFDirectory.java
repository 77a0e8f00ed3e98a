/*
 * Stand-in for the GeoTIFF library's directory (package org.geotiff.image.jai): the GeoTIFF tags
 * of an image - model tie point (33922), pixel scale (33550) and the GeoKey directory (34735,
 * version 1.1.0, one SHORT value per key).
 */
package org.geotiff.image.jai;

import java.util.LinkedHashMap;
import java.util.Map;

import org.libtiff.jai.codec.XTIFF;
import org.libtiff.jai.codec.XTIFFDirectory;

/**
 * GeoTIFF tags.
 */
public class GeoTIFFDirectory extends XTIFFDirectory
{
  public static final int TAG_MODEL_PIXEL_SCALE = 33550, TAG_MODEL_TIEPOINT = 33922, TAG_GEO_KEY_DIRECTORY = 34735;
  public static final int GT_MODEL_TYPE = 1024, GT_RASTER_TYPE = 1025, GEOGRAPHIC_TYPE = 2048, PROJECTED_CS_TYPE = 3072;
  private final Map<Integer, Integer> geoKeys = new LinkedHashMap<Integer, Integer>();

  /** (i, j, k, x, y, z): raster point (i, j, k) lies at model point (x, y, z). */
  public void setTiepoints(double[] tiepoints)
  {
    addField(TAG_MODEL_TIEPOINT, XTIFF.TIFF_DOUBLE, tiepoints);
  }

  /** (sx, sy, sz): model units per pixel. */
  public void setPixelScale(double[] scale)
  {
    addField(TAG_MODEL_PIXEL_SCALE, XTIFF.TIFF_DOUBLE, scale);
  }

  /** Sets a GeoKey with a SHORT value and rewrites the key directory. */
  public void addGeoKey(int key, int value)
  {
    geoKeys.put(key, value);
    int[] dir = new int[4 + 4 * geoKeys.size()];
    dir[0] = 1;
    dir[1] = 1;
    dir[2] = 0;
    dir[3] = geoKeys.size();
    int i = 4;
    for (Map.Entry<Integer, Integer> e : geoKeys.entrySet())
    {
      dir[i++] = e.getKey();
      dir[i++] = 0;
      dir[i++] = 1;
      dir[i++] = e.getValue();
    }
    addField(TAG_GEO_KEY_DIRECTORY, XTIFF.TIFF_SHORT, dir);
  }
}
