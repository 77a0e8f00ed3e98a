/*
 * Relates the EPSG coordinate system codes a GeoTIFF carries to the database's SRIDs. EPSG codes
 * are used as SRIDs unless a code was mapped to another SRID.
 */
package oracle.spatial.georaster.rasterio;

import java.util.HashMap;
import java.util.Map;

/**
 * EPSG code and SRID mapping.
 */
public class GeoRasterSRSAdapter
{
  private final Map<Integer, Integer> epsgToSrid = new HashMap<Integer, Integer>();

  /** Maps an EPSG code to the SRID that stands for it. */
  public void setSRID(int epsgCode, int srid)
  {
    epsgToSrid.put(epsgCode, srid);
  }

  /** The SRID of an EPSG code. */
  public int getSRID(int epsgCode)
  {
    Integer s = epsgToSrid.get(epsgCode);
    return s != null ? s : epsgCode;
  }

  /** The EPSG code of an SRID. */
  public int getEPSGCode(int srid)
  {
    for (Map.Entry<Integer, Integer> e : epsgToSrid.entrySet())
      if (e.getValue() == srid)
        return e.getKey();
    return srid;
  }
}
