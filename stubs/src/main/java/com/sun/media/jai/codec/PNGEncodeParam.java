/*
 * Stand-in for the imaging codec library's PNG encode parameters (package com.sun.media.jai.codec):
 * one kind each for RGB, gray and palette images; the PNG encoder (javax.imageio) takes its
 * defaults.
 */
package com.sun.media.jai.codec;

/**
 * PNG encoding parameters by color type.
 */
public abstract class PNGEncodeParam implements ImageEncodeParam
{
  public static class RGB extends PNGEncodeParam { }
  public static class Gray extends PNGEncodeParam { }
  public static class Palette extends PNGEncodeParam { }
}
