/*
 * Stand-in for the extended TIFF codec library's field (package org.libtiff.jai.codec): a tag,
 * its TIFF type and its values (char[]/String for ASCII, int[] for SHORT, double[] for DOUBLE).
 */
package org.libtiff.jai.codec;

/**
 * One TIFF field.
 */
public class XTIFFField
{
  private final int tag, type;
  private final Object values;

  public XTIFFField(int tag, int type, Object values)
  {
    this.tag = tag;
    this.type = type;
    this.values = values;
  }

  public int getTag() { return tag; }
  public int getType() { return type; }
  public Object getValues() { return values; }
}
