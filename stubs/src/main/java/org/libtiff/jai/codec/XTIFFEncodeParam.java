/*
 * Stand-in for the extended TIFF codec library's encode parameters (package
 * org.libtiff.jai.codec): the compression and the directory of extra fields to write.
 */
package org.libtiff.jai.codec;

import com.sun.media.jai.codec.ImageEncodeParam;

/**
 * TIFF encoding parameters.
 */
public class XTIFFEncodeParam implements ImageEncodeParam
{
  private int compression = XTIFF.COMPRESSION_NONE;
  private final XTIFFDirectory directory = XTIFFDirectory.create();

  public void setCompression(int c) { compression = c; }
  public int getCompression() { return compression; }
  public XTIFFDirectory getDirectory() { return directory; }
}
