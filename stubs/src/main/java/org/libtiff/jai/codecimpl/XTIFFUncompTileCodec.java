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
  private static boolean registered = false;

  /** Makes uncompressed output available to the encoder. */
  public void register()
  {
    registered = true;
  }

  public static boolean isRegistered() { return registered; }
}
