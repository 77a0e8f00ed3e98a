/*
 * Stand-in for the raster translation library's entry points (package org.gdal.gdal): the driver
 * registry (image files through javax.imageio as GTiff, PNG, BMP and JPEG; "georaster" writing
 * rasters into the database stand-in), opening image files, and the last error.
 */
package org.gdal.gdal;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Library entry points.
 */
public class gdal
{
  private static final Map<String, Driver> drivers = new LinkedHashMap<String, Driver>();
  private static String lastError = "";
  private static int lastErrorNo = 0;

  public static synchronized void AllRegister()
  {
    if (!drivers.isEmpty())
      return;
    for (String[] d : new String[][] {{"GTiff", "tiff"}, {"PNG", "png"}, {"BMP", "bmp"}, {"JPEG", "jpeg"}})
      drivers.put(d[0].toUpperCase(), new Driver.ImageFileDriver(d[0], d[1]));
    drivers.put("GEORASTER", new GeoRasterDriver());
  }

  /** Drops the registered drivers; AllRegister registers them again. */
  public static synchronized void GDALDestroyDriverManager()
  {
    drivers.clear();
  }

  public static synchronized Driver GetDriverByName(String name)
  {
    Driver d = drivers.get(name.toUpperCase());
    if (d == null)
      error(6, "Driver " + name + " not found");
    return d;
  }

  /** Opens an image file; null (with the last error set) when it cannot be read. */
  public static Dataset Open(String name)
  {
    try
    {
      BufferedImage img = ImageIO.read(new File(name));
      if (img == null)
      {
        error(4, "`" + name + "' not recognized as a supported file format.");
        return null;
      }
      return new Dataset(img.getRaster(), name, null);
    }
    catch (Exception e)
    {
      error(4, name + ": " + e.getMessage());
      return null;
    }
  }

  static void error(int no, String msg)
  {
    lastErrorNo = no;
    lastError = msg;
  }

  public static String GetLastErrorMsg() { return lastError; }
  public static int GetLastErrorNo() { return lastErrorNo; }
}
