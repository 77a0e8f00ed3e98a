/*
 * Stand-in for the raster translation library's format driver (package org.gdal.gdal):
 * CreateCopy writes a dataset in the driver's format under a name.
 */
package org.gdal.gdal;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Format driver.
 */
public abstract class Driver
{
  private final String shortName;

  protected Driver(String shortName)
  {
    this.shortName = shortName;
  }

  /** The creation options this driver reads, as the DMD_CREATIONOPTIONLIST XML of its metadata. */
  protected String creationOptionList()
  {
    return "<CreationOptionList/>";
  }

  /** The driver's metadata: DMD_CREATIONOPTIONLIST (the creation options) and DMD_LONGNAME. */
  public java.util.Hashtable GetMetadata_Dict()
  {
    java.util.Hashtable<String, String> md = new java.util.Hashtable<String, String>();
    md.put("DMD_LONGNAME", shortName);
    md.put("DMD_CREATIONOPTIONLIST", creationOptionList());
    return md;
  }

  /** Writes the source under the name; null (with the last error set) on failure. */
  public abstract Dataset CreateCopy(String name, Dataset src, int strict, Vector options, ProgressCallback callback);

  /** Told when a dataset this driver wrote gets a new geotransform; false when it cannot be stored. */
  boolean geoTransformChanged(Dataset ds)
  {
    return true;
  }

  static String option(Vector options, String key, String dflt)
  {
    if (options != null)
      for (Object o : options)
      {
        String s = String.valueOf(o);
        int eq = s.indexOf('=');
        if (eq > 0 && s.substring(0, eq).trim().equalsIgnoreCase(key))
          return s.substring(eq + 1).trim();
      }
    return dflt;
  }

  /**
   * An image file format written through javax.imageio.
   */
  static class ImageFileDriver extends Driver
  {
    private final String format;

    ImageFileDriver(String shortName, String format)
    {
      super(shortName);
      this.format = format;
    }

    public Dataset CreateCopy(String name, Dataset src, int strict, Vector options, ProgressCallback callback)
    {
      try
      {
        java.awt.image.Raster r = src.getRaster();
        int type = r.getNumBands() >= 3 ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_GRAY;
        BufferedImage img = new BufferedImage(r.getWidth(), r.getHeight(), type);
        for (int b = 0; b < Math.min(3, r.getNumBands()); b++)
          for (int y = 0; y < r.getHeight(); y++)
            for (int x = 0; x < r.getWidth(); x++)
              img.getRaster().setSample(x, y, b, r.getSample(x, y, b) & 0xff);
        if (!ImageIO.write(img, format, new File(name)))
        {
          gdal.error(1, "No " + format + " writer for this image");
          return null;
        }
        if (callback != null)
          callback.run(1.0, "");
        return new Dataset(img.getRaster(), name, this);
      }
      catch (Exception e)
      {
        gdal.error(1, e.getMessage());
        return null;
      }
    }
  }
}
