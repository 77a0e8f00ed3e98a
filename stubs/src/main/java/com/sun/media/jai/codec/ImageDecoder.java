/*
 * Stand-in for the imaging codec library's image decoder (package com.sun.media.jai.codec).
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

/**
 * Reads an image (page) from the decoder's input stream.
 */
public interface ImageDecoder
{
  public RenderedImage decodeAsRenderedImage() throws IOException;
  public RenderedImage decodeAsRenderedImage(int page) throws IOException;
  public ImageDecodeParam getParam();
}
