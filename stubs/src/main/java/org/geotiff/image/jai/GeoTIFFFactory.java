/*
 * Stand-in for the GeoTIFF library's directory factory (package org.geotiff.image.jai): makes
 * GeoTIFF directories.
 */
package org.geotiff.image.jai;

import org.libtiff.jai.codec.XTIFFDirectory;
import org.libtiff.jai.codec.XTIFFFactory;

/**
 * Makes GeoTIFF directories.
 */
public class GeoTIFFFactory extends XTIFFFactory
{
  public XTIFFDirectory createDirectory()
  {
    return new GeoTIFFDirectory();
  }
}
