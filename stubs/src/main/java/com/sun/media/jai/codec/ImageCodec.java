/*
 * Stand-in for the imaging codec library's codec registry (package com.sun.media.jai.codec).
 * Codecs register under a format name; TIFF, JPEG, BMP and PNG are built in and hand on to the
 * JDK's javax.imageio readers and writers.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * A named image format with its encoder and decoder.
 */
public abstract class ImageCodec
{
  private static final ConcurrentHashMap<String, ImageCodec> codecs = new ConcurrentHashMap<String, ImageCodec>();

  static
  {
    for (String f : new String[] {"tiff", "jpeg", "bmp", "png"})
      registerCodec(new ImageIOCodec(f));
  }

  public abstract String getFormatName();
  protected abstract ImageEncoder createImageEncoder(OutputStream dst, ImageEncodeParam param);
  protected abstract ImageDecoder createImageDecoder(SeekableStream src, ImageDecodeParam param);

  public static void registerCodec(ImageCodec codec)
  {
    codecs.put(codec.getFormatName().toLowerCase(Locale.ROOT), codec);
  }

  public static ImageCodec getCodec(String name)
  {
    return codecs.get(name.toLowerCase(Locale.ROOT));
  }

  /** The named format's encoder, or null when no codec has that name. */
  public static ImageEncoder createImageEncoder(String name, OutputStream dst, ImageEncodeParam param)
  {
    ImageCodec c = getCodec(name);
    return c == null ? null : c.createImageEncoder(dst, param);
  }

  /** The named format's decoder, or null when no codec has that name. */
  public static ImageDecoder createImageDecoder(String name, SeekableStream src, ImageDecodeParam param)
  {
    ImageCodec c = getCodec(name);
    return c == null ? null : c.createImageDecoder(src, param);
  }

  /** A built-in format served by javax.imageio. */
  private static final class ImageIOCodec extends ImageCodec
  {
    private final String format;

    ImageIOCodec(String format) { this.format = format; }

    public String getFormatName() { return format; }

    protected ImageEncoder createImageEncoder(final OutputStream dst, ImageEncodeParam param)
    {
      return new ImageEncoder()
      {
        public void encode(RenderedImage im) throws IOException
        {
          if (!ImageIO.write(im, format, dst))
            throw new IOException("No " + format + " writer for this image");
          dst.flush();
        }
      };
    }

    protected ImageDecoder createImageDecoder(SeekableStream src, ImageDecodeParam param)
    {
      return new ImageDecoderImpl(src, param)
      {
        public RenderedImage decodeAsRenderedImage(int page) throws IOException
        {
          RenderedImage im = ImageIO.read(input);
          if (im == null)
            throw new IOException("Not a " + format + " image");
          return im;
        }
      };
    }
  }
}
