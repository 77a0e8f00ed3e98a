/*
 * Stand-in for the extended TIFF codec library's encode parameters (package
 * org.libtiff.jai.codec): the directory of extra fields to write. The encoder writes uncompressed
 * output, so the compression asked for is not kept.
 */
package org.libtiff.jai.codec;

import com.sun.media.jai.codec.ImageEncodeParam;

/**
 * TIFF encoding parameters.
 */
public class XTIFFEncodeParam implements ImageEncodeParam
{
  private final XTIFFDirectory directory = XTIFFDirectory.create();

  /** Not kept: nothing reads it. */
  public void setCompression(int c) { }
  public XTIFFDirectory getDirectory() { return directory; }
}
