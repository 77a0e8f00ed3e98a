/*
 * Stand-in for the extended TIFF codec library's uncompressed tile codec (package
 * org.libtiff.jai.codecimpl); the encoder stand-in writes uncompressed images itself.
 */
package org.libtiff.jai.codecimpl;

/**
 * Uncompressed TIFF tiles.
 */
public class XTIFFUncompTileCodec
{
  /** Nothing to register: the encoder writes uncompressed output without it. */
  public void register()
  {
  }
}
