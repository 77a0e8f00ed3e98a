/*
 * Stand-in for the raster translation library's dataset (package org.gdal.gdal): a raster's
 * cells (a java.awt.image raster), its geotransform (upper-left x, cell width, 0, upper-left y,
 * 0, -cell height) and its description (the name it was opened or created under). A dataset
 * written by a driver hands geotransform changes back to that driver.
 */
package org.gdal.gdal;

import java.awt.image.Raster;

/**
 * Raster dataset.
 */
public class Dataset
{
  private final Raster raster;
  private double[] geoTransform = {0, 1, 0, 0, 0, 1};
  private final String description;
  private final Driver driver;

  Dataset(Raster raster, String description, Driver driver)
  {
    this.raster = raster;
    this.description = description;
    this.driver = driver;
  }

  Raster getRaster() { return raster; }

  public int getRasterCount() { return raster.getNumBands(); }

  /** Band 1..count, or null. */
  public Band GetRasterBand(int i)
  {
    return i >= 1 && i <= raster.getNumBands() ? new Band(this, i) : null;
  }

  public double[] GetGeoTransform() { return geoTransform.clone(); }

  /** Sets the geotransform; a dataset written by a driver stores it there too. 0 on success. */
  public int SetGeoTransform(double[] gt)
  {
    geoTransform = gt.clone();
    if (driver != null && !driver.geoTransformChanged(this))
      return 1;
    return 0;
  }

  public String GetDescription() { return description; }

  /** Metadata items of a domain as NAME=VALUE strings; image files here carry none (no SUBDATASETS). */
  public java.util.Vector GetMetadata_List(String domain)
  {
    return new java.util.Vector();
  }

  /** Releases the dataset. */
  public void delete()
  {
  }
}
