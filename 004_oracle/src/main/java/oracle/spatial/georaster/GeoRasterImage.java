/*
 * Reads a window of a raster as an image: one band gives a gray image, three or more give an RGB
 * image of the first three bands; cells are taken as 8-bit values.
 */
package oracle.spatial.georaster;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.sql.SQLException;

/**
 * Image access of a raster.
 */
public class GeoRasterImage {
  private final JGeoRaster m_georaster;

  GeoRasterImage(JGeoRaster georaster) {
    m_georaster = georaster;
  }

  /**
   * The cells of rows startRow..endRow and columns startColumn..endColumn (inclusive, clipped) of
   * the pyramid level as an image; outWindow, when given, receives the clipped window.
   */
  public BufferedImage getRasterImage(int pyramidLevel, long startRow, long startColumn, long endRow,
                                      long endColumn, long[] outWindow) throws GeoRasterException {
    RasterInfo ri = m_georaster.getMetadataObject().getRasterInfo();
    long rows = ri.getDimensionSize(0) >> pyramidLevel, cols = ri.getDimensionSize(1) >> pyramidLevel;
    long sr = Math.max(0, startRow), sc = Math.max(0, startColumn);
    long er = Math.min(rows - 1, endRow), ec = Math.min(cols - 1, endColumn);
    if (sr > er || sc > ec)
      return null;
    if (outWindow != null && outWindow.length >= 4) {
      outWindow[0] = sr; outWindow[1] = sc; outWindow[2] = er; outWindow[3] = ec;
    }
    Long nb = ri.getDimensionSize(2);
    int bands = nb == null ? 1 : nb.intValue();
    int w = (int) (ec - sc + 1), h = (int) (er - sr + 1);
    BufferedImage img = new BufferedImage(w, h, bands >= 3 ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_GRAY);
    WritableRaster wr = img.getRaster();
    JRaster raster = m_georaster.getRasterObject();
    try {
      for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
          for (int b = 0; b < (bands >= 3 ? 3 : 1); b++)
            wr.setSample(x, y, b, (int) raster.getCellValue(pyramidLevel, sr + y, sc + x, b) & 0xff);
    } catch (SQLException e) {
      throw new GeoRasterException(e.getMessage());
    }
    return img;
  }
}
