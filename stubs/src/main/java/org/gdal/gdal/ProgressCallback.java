/*
 * Stand-in for the raster translation library's progress callback (package org.gdal.gdal).
 */
package org.gdal.gdal;

/**
 * Told the fraction done; a return of 0 asks the operation to stop.
 */
public class ProgressCallback
{
  public int run(double complete, String message)
  {
    return 1;
  }
}
