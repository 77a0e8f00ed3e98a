/*
 * Stand-in for the imaging codec library's TIFF encode parameters (package com.sun.media.jai.codec);
 * the TIFF encoder (javax.imageio) takes its defaults.
 */
package com.sun.media.jai.codec;

/**
 * TIFF encoding parameters.
 */
public class TIFFEncodeParam implements ImageEncodeParam
{
  public TIFFEncodeParam()
  {
  }
}
