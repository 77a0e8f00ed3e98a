/*
 * Stand-in for the extended TIFF codec library's constants (package org.libtiff.jai.codec): the
 * compression code and field types of TIFF.
 */
package org.libtiff.jai.codec;

/**
 * TIFF constants.
 */
public interface XTIFF
{
  int COMPRESSION_NONE = 1;
  int TIFF_SHORT = 3;
  int TIFF_ASCII = 2;
  int TIFF_DOUBLE = 12;
}
