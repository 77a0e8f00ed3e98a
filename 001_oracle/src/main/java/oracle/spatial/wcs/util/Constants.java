/*
 * Holds shared constants for the coverage service, such as version strings, servlet and web
 * service names, a data source name and namespace URIs. It also sorts raster metadata into one of
 * three raster kinds by reading its spatial reference info once and testing its flags in a fixed
 * order.
 */
package oracle.spatial.wcs.util;

import oracle.spatial.georaster.JGeoRasterMeta;
import oracle.spatial.georaster.SpatialReferenceInfo;

public class Constants {
  /**
   * Shared zero-length array, used by Util both as the empty result and as the type argument to
   * toArray.
   */
  public static final String[] EMPTY_STRING_ARRAY = new String[0];
  public static final String VERSION_1_0_0 = "1.0.0";
  public static final String VERSION_2_0_0 = "2.0.0";
  public static final String WCSSERVLETNAME = "wcs";
  public static final String WSNAME = "WCSWS";
  public static final String ADMIN_DS_NAME = "jdbc/wcs_admin_ds";

  public static final String GML_3_2 = "http://www.opengis.net/gml/3.2";
  public static final String WCS_2_0 = "http://www.opengis.net/wcs/2.0";
  public static final String GMLCOV_1_0 = "http://www.opengis.net/gmlcov/1.0";
  public static final String SWE_2_0 = "http://www.opengis.net/swe/2.0";
  public static final String W3C_XML_SCHEMA_NS_URI = "http://www.w3.org/2001/XMLSchema";

  public enum RasterType {
    Unrectified,
    Rectified,
    Referenced;

    public static RasterType getRasterType(JGeoRasterMeta rasterMetaData) {
      SpatialReferenceInfo sri = rasterMetaData.getSpatialReferenceInfo();
      if (sri == null) {
        return Unrectified;
      }
      // Referenced is tested first, so it wins when both the referenced and rectified flags are
      // set; missing reference info or no flag at all gives Unrectified.
      if (sri.isReferenced()) {
        return Referenced;
      } else if (sri.isRectified() || sri.isOrthoRectified()) {
        return Rectified;
      }
      return Unrectified;
    }
  }
}
