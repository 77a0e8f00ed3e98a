/*
 * Writes a raster read from the database to an image file (TIFF, GEOTIFF, JPEG, PNG or BMP,
 * through javax.imageio), optionally with a world file holding its georeference. The storage
 * parameter picks the pyramid level and the cell window: "pLevel=N" and
 * "cropArea=(startRow,startColumn,endRow,endColumn)".
 */
package oracle.spatial.georaster.rasterio;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.RasterInfo;
import oracle.spatial.georaster.SpatialReferenceInfo;
import oracle.sql.STRUCT;

/**
 * Raster to file export.
 */
public class GeoRasterAdapter {
  private GeoRasterAdapter() {
  }

  /** The file suffix of an export format. */
  public static String extension(String format) {
    String f = format.toUpperCase();
    return f.equals("TIFF") || f.equals("GEOTIFF") ? "tif" : f.equals("JPEG") ? "jpg" : f.equals("PNG") ? "png"
         : f.equals("BMP") ? "bmp" : null;
  }

  /**
   * Writes the raster to fileName.ext in the format; with a warp format "WORLDFILE" and a path, also writes the
   * world file (cell sizes and the model coordinate of the first cell's center) there.
   */
  public static void exportFromDB(String format, String fileName, String warpFormat, String warpTargetPath,
                                  String storageParam, STRUCT geor, Connection conn) throws Exception {
    String ext = extension(format);
    if (ext == null)
      throw new GeoRasterException("Unsupported export format " + format);
    JGeoRaster jgeor = new JGeoRaster(geor, conn);
    RasterInfo ri = jgeor.getMetadataObject().getRasterInfo();
    int level = 0;
    String param = storageParam == null ? "" : storageParam;
    Matcher m = Pattern.compile("(?i)pLevel\\s*=\\s*(\\d+)").matcher(param);
    if (m.find())
      level = Integer.parseInt(m.group(1));
    long[] window = {0, 0, (ri.getDimensionSize(0) >> level) - 1, (ri.getDimensionSize(1) >> level) - 1};
    m = Pattern.compile("(?i)cropArea\\s*=\\s*\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)").matcher(param);
    if (m.find())
      for (int i = 0; i < 4; i++)
        window[i] = Long.parseLong(m.group(i + 1));
    long[] out = new long[4];
    BufferedImage img = jgeor.getGeoRasterImageObject().getRasterImage(level, window[0], window[1], window[2], window[3], out);
    if (img == null)
      throw new GeoRasterException("Empty window " + param);
    File file = new File(fileName + "." + ext);
    if (!ImageIO.write(img, ext.equals("tif") ? "tiff" : ext.equals("jpg") ? "jpeg" : ext, file))
      throw new GeoRasterException("No writer for " + format);
    if (warpFormat != null && warpTargetPath != null && warpFormat.equalsIgnoreCase("WORLDFILE")) {
      SpatialReferenceInfo sri = jgeor.getMetadataObject().getSpatialReferenceInfo();
      if (sri == null || !Boolean.TRUE.equals(sri.isReferenced()))
        throw new GeoRasterException("The raster is not georeferenced");
      double scale = 1 << level;
      double[] c0 = sri.getModelCoordinate((out[0] + 0.5) * scale, (out[1] + 0.5) * scale, 0);
      double[] cx = sri.getModelCoordinate((out[0] + 0.5) * scale, (out[1] + 1.5) * scale, 0);
      double[] cy = sri.getModelCoordinate((out[0] + 1.5) * scale, (out[1] + 0.5) * scale, 0);
      try (PrintWriter w = new PrintWriter(warpTargetPath)) {
        w.println(cx[0] - c0[0]);
        w.println(cx[1] - c0[1]);
        w.println(cy[0] - c0[0]);
        w.println(cy[1] - c0[1]);
        w.println(c0[0]);
        w.println(c0[1]);
      }
    }
  }
}
