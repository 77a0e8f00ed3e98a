/*
 * The GeoTIFF side of the raster library: writes an image with its georeference (upper-left
 * corner, cell size, coordinate system) as GeoTIFF tags through GeoTIFFWriter, and parses those
 * tags back from a GeoTIFF stream. The coordinate system goes into the geographic or projected
 * type GeoKey by its EPSG code (the SRS adapter relates SRIDs and EPSG codes).
 */
package oracle.spatial.georaster.geotiff;

import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.stream.ImageInputStream;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.rasterio.GeoRasterGeoTIFFInterface;
import oracle.spatial.georaster.rasterio.GeoRasterSRSAdapter;
import oracle.sql.BLOB;

import org.geotiff.image.jai.GeoTIFFDirectory;
import org.geotiff.image.jai.GeoTIFFFactory;
import org.libtiff.jai.codec.XTIFFDirectory;

/**
 * GeoTIFF writer and parser.
 */
public class GeorGtfParser extends GeoRasterGeoTIFFInterface
{
  private double ulX, ulY, resX = 1, resY = 1;
  private int srid = 0;
  private int width, height;
  private boolean geographic = true;

  public GeorGtfParser()
  {
  }

  private GeoRasterSRSAdapter srs()
  {
    return jgrsrs != null ? jgrsrs : new GeoRasterSRSAdapter();
  }

  /**
   * The georeference to write: model coordinates of the upper-left corner of the upper-left cell,
   * cell width and height in model units, the SRID (0 for none) and whether it is geographic.
   */
  public void setGeoreference(double ulX, double ulY, double resX, double resY, int srid, boolean geographic)
  {
    this.ulX = ulX;
    this.ulY = ulY;
    this.resX = resX;
    this.resY = resY;
    this.srid = srid;
    this.geographic = geographic;
  }

  public double getUpperLeftX() { return ulX; }
  public double getUpperLeftY() { return ulY; }
  public double getResolutionX() { return resX; }
  public int getSRID() { return srid; }
  public int getWidth() { return width; }
  public int getHeight() { return height; }

  public Class getGtfFactoryClass() { return GeoTIFFFactory.class; }
  public Class getXtfDirClass() { return XTIFFDirectory.class; }
  public Class getGtfDirClass() { return GeoTIFFDirectory.class; }

  /** Fills the GeoTIFF directory with the tie point, pixel scale and GeoKeys. */
  public void calcGeotiffMetadata(int width, int height, Object directory)
  {
    this.width = width;
    this.height = height;
    GeoTIFFDirectory dir = (GeoTIFFDirectory) directory;
    dir.setTiepoints(new double[] {0, 0, 0, ulX, ulY, 0});
    dir.setPixelScale(new double[] {resX, resY, 0});
    dir.addGeoKey(GeoTIFFDirectory.GT_MODEL_TYPE, geographic ? 2 : 1);
    dir.addGeoKey(GeoTIFFDirectory.GT_RASTER_TYPE, 1);
    if (srid != 0)
      dir.addGeoKey(geographic ? GeoTIFFDirectory.GEOGRAPHIC_TYPE : GeoTIFFDirectory.PROJECTED_CS_TYPE,
                    srs().getEPSGCode(srid));
  }

  /** Reads the size and GeoTIFF tags of the stream's first image. */
  public void parseGeotiff() throws SQLException, GeoRasterException, IOException
  {
    if (inStream == null)
      throw new GeoRasterException("-13498; no GeoTIFF source");
    byte[] bytes = inStream.readAllBytes();
    try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes)))
    {
      // the JDK's reader: TIFFDirectory reads its metadata format (other TIFF plug-ins may be on the class path)
      Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName("tiff");
      ImageReader r = it.next();
      while (it.hasNext() && !"javax_imageio_tiff_image_1.0".equals(
          r.getOriginatingProvider().getNativeImageMetadataFormatName()))
        r = it.next();
      try
      {
      r.setInput(iis);
      width = r.getWidth(0);
      height = r.getHeight(0);
      IIOMetadata meta = r.getImageMetadata(0);
      TIFFDirectory dir = TIFFDirectory.createFromMetadata(meta);
      TIFFField tie = dir.getTIFFField(GeoTIFFDirectory.TAG_MODEL_TIEPOINT);
      TIFFField scale = dir.getTIFFField(GeoTIFFDirectory.TAG_MODEL_PIXEL_SCALE);
      if (tie == null || scale == null)
        throw new GeoRasterException("-13498; the TIFF has no georeference");
      double[] t = tie.getAsDoubles(), s = scale.getAsDoubles();
      resX = s[0];
      resY = s[1];
      ulX = t[3] - t[0] * resX;
      ulY = t[4] + t[1] * resY;
      TIFFField keys = dir.getTIFFField(GeoTIFFDirectory.TAG_GEO_KEY_DIRECTORY);
      srid = 0;
      if (keys != null)
      {
        int n = keys.getAsInt(3);
        for (int i = 0; i < n; i++)
        {
          int key = keys.getAsInt(4 + 4 * i), value = keys.getAsInt(7 + 4 * i);
          if (key == GeoTIFFDirectory.GT_MODEL_TYPE)
            geographic = value == 2;
          else if (key == GeoTIFFDirectory.GEOGRAPHIC_TYPE || key == GeoTIFFDirectory.PROJECTED_CS_TYPE)
            srid = srs().getSRID(value);
        }
      }
      }
      finally
      {
        r.dispose();
      }
    }
  }

  public void writeGeotiff(RenderedImage im, String outputfilename, int width, int height)
    throws IOException, SQLException, GeoRasterException, Exception
  {
    new GeoTIFFWriter(im, outputfilename, this, width, height);
  }

  public void writeGeotiff(RenderedImage im, BLOB blb, int width, int height)
    throws IOException, SQLException, GeoRasterException, Exception
  {
    new GeoTIFFWriter(im, blb, this, width, height);
  }
}
