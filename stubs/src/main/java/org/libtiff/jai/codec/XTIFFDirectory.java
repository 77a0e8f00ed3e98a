/*
 * Stand-in for the extended TIFF codec library's image directory (package org.libtiff.jai.codec):
 * the extra fields written with an image. Directories are made by the factory set with
 * setFactory, so a GeoTIFF library can hand out its own kind.
 */
package org.libtiff.jai.codec;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra TIFF fields of one image.
 */
public class XTIFFDirectory
{
  private static XTIFFFactory factory = new XTIFFFactory();
  private final Map<Integer, XTIFFField> fields = new LinkedHashMap<Integer, XTIFFField>();

  public static void setFactory(XTIFFFactory f)
  {
    factory = f;
  }

  /** A new directory from the current factory. */
  public static XTIFFDirectory create()
  {
    return factory.createDirectory();
  }

  public void addField(int tag, int type, Object values)
  {
    fields.put(tag, new XTIFFField(tag, type, values));
  }

  public XTIFFField[] getFields() { return fields.values().toArray(new XTIFFField[0]); }
}
