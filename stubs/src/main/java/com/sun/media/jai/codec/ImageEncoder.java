/*
 * Stand-in for the imaging codec library's image encoder (package com.sun.media.jai.codec).
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

/**
 * Writes an image to the encoder's output stream.
 */
public interface ImageEncoder
{
  public void encode(RenderedImage im) throws IOException;
}
