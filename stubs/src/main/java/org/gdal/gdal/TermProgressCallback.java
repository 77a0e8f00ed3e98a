/*
 * Stand-in for the raster translation library's terminal progress callback (package
 * org.gdal.gdal): prints 0...10...20... up to 100 as the work advances.
 */
package org.gdal.gdal;

/**
 * Progress printed on standard output.
 */
public class TermProgressCallback extends ProgressCallback
{
  private int lastTenth = -1;

  public int run(double complete, String message)
  {
    int tenth = (int) Math.floor(complete * 10);
    while (lastTenth < tenth)
    {
      lastTenth++;
      System.out.print(lastTenth == 10 ? "100 - done.\n" : (lastTenth * 10) + "...");
    }
    return 1;
  }
}
