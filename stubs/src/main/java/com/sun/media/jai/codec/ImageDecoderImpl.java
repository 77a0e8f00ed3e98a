/*
 * Stand-in for the imaging codec library's decoder base class (package com.sun.media.jai.codec):
 * keeps the input stream and parameters for subclasses.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;

/**
 * Base of decoders; subclasses decode a page.
 */
public abstract class ImageDecoderImpl implements ImageDecoder
{
  protected SeekableStream input;
  protected ImageDecodeParam param;

  public ImageDecoderImpl(SeekableStream input, ImageDecodeParam param)
  {
    this.input = input;
    this.param = param;
  }

  public RenderedImage decodeAsRenderedImage() throws IOException
  {
    return decodeAsRenderedImage(0);
  }

  public abstract RenderedImage decodeAsRenderedImage(int page) throws IOException;

  public ImageDecodeParam getParam() { return param; }
}
