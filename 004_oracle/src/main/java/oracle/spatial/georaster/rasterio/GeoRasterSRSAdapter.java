/*
 * Relates the EPSG coordinate system codes a GeoTIFF carries to the database's SRIDs. EPSG codes
 * are used as SRIDs and SRIDs as EPSG codes, unchanged.
 */
package oracle.spatial.georaster.rasterio;

/**
 * EPSG code and SRID mapping.
 */
public class GeoRasterSRSAdapter
{
  /** The SRID of an EPSG code: the code itself. */
  public int getSRID(int epsgCode)
  {
    return epsgCode;
  }

  /** The EPSG code of an SRID: the SRID itself. */
  public int getEPSGCode(int srid)
  {
    return srid;
  }
}
