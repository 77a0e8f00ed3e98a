/*
 * Stand-in for the imaging library's operation node (package javax.media.jai): the result of a
 * JAI.create call, computed at once and kept as a BufferedImage, with the properties the
 * operation set (histogram, extrema). The operation's name is not kept: nothing reads it.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Vector;

/**
 * A computed operation result.
 */
public class RenderedOp implements RenderedImage
{
  private final BufferedImage image;
  private final HashMap<String, Object> properties = new HashMap<String, Object>();

  RenderedOp(String operationName, BufferedImage image)
  {
    this.image = image;
  }

  void setProperty(String name, Object value) { properties.put(name.toLowerCase(), value); }

  /** This node's image (the result is already computed). */
  public RenderedOp createInstance() { return this; }

  public BufferedImage getAsBufferedImage() { return image; }

  public Object getProperty(String name)
  {
    Object v = properties.get(name.toLowerCase());
    return v != null ? v : java.awt.Image.UndefinedProperty;
  }

  public String[] getPropertyNames() { return properties.keySet().toArray(new String[0]); }
  public Vector<RenderedImage> getSources() { return null; }
  public ColorModel getColorModel() { return image.getColorModel(); }
  public SampleModel getSampleModel() { return image.getSampleModel(); }
  public int getWidth() { return image.getWidth(); }
  public int getHeight() { return image.getHeight(); }
  public int getMinX() { return 0; }
  public int getMinY() { return 0; }
  public int getNumXTiles() { return 1; }
  public int getNumYTiles() { return 1; }
  public int getMinTileX() { return 0; }
  public int getMinTileY() { return 0; }
  public int getTileWidth() { return image.getWidth(); }
  public int getTileHeight() { return image.getHeight(); }
  public int getTileGridXOffset() { return 0; }
  public int getTileGridYOffset() { return 0; }
  public Raster getTile(int x, int y) { return image.getRaster(); }
  public Raster getData() { return image.getData(); }
  public Raster getData(Rectangle r) { return image.getData(r); }
  public WritableRaster copyData(WritableRaster r) { return image.copyData(r); }
}
