/*
 * Stand-in for the imaging codec library's JPEG encode parameters (package com.sun.media.jai.codec);
 * the JPEG encoder (javax.imageio) takes its defaults.
 */
package com.sun.media.jai.codec;

/**
 * JPEG encoding parameters.
 */
public class JPEGEncodeParam implements ImageEncodeParam
{
  public JPEGEncodeParam()
  {
  }
}
