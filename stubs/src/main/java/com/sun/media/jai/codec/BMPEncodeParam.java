/*
 * Stand-in for the imaging codec library's BMP encode parameters (package com.sun.media.jai.codec);
 * the BMP encoder (javax.imageio) takes its defaults.
 */
package com.sun.media.jai.codec;

/**
 * BMP encoding parameters.
 */
public class BMPEncodeParam implements ImageEncodeParam
{
  public BMPEncodeParam()
  {
  }
}
