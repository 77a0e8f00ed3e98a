/*
 * Stand-in for the extended TIFF codec library's directory factory (package
 * org.libtiff.jai.codec).
 */
package org.libtiff.jai.codec;

/**
 * Makes TIFF directories.
 */
public class XTIFFFactory
{
  public XTIFFDirectory createDirectory()
  {
    return new XTIFFDirectory();
  }
}
