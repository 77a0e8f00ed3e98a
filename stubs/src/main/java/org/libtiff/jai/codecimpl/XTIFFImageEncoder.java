/*
 * Stand-in for the extended TIFF codec library's encoder (package org.libtiff.jai.codecimpl):
 * writes the image as a TIFF with the JDK's TIFF writer, adding the directory's extra fields
 * (GeoTIFF tags and the like) to the image file directory.
 */
package org.libtiff.jai.codecimpl;

import com.sun.media.jai.codec.ImageEncodeParam;
import com.sun.media.jai.codec.ImageEncoder;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageOutputStream;

import org.libtiff.jai.codec.XTIFF;
import org.libtiff.jai.codec.XTIFFEncodeParam;
import org.libtiff.jai.codec.XTIFFField;

/**
 * TIFF encoder with extra fields.
 */
public class XTIFFImageEncoder implements ImageEncoder
{
  private final OutputStream out;
  private final ImageEncodeParam param;

  public XTIFFImageEncoder(OutputStream out, ImageEncodeParam param)
  {
    this.out = out;
    this.param = param;
  }

  public void encode(RenderedImage im) throws IOException
  {
    // the JDK's writer: TIFFDirectory reads and writes its metadata format (other TIFF plug-ins may be on the class path)
    java.util.Iterator<ImageWriter> it = ImageIO.getImageWritersByFormatName("tiff");
    ImageWriter w = it.next();
    while (it.hasNext() && !"javax_imageio_tiff_image_1.0".equals(
        w.getOriginatingProvider().getNativeImageMetadataFormatName()))
      w = it.next();
    // The writer's default parameters are used, and the compression given to the encode parameters
    // is dropped, unlike the codec library, whose encoder applies the compression set on its
    // parameters.
    ImageWriteParam wp = w.getDefaultWriteParam();
    IIOMetadata meta = w.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(im), wp);
    if (param instanceof XTIFFEncodeParam)
    {
      TIFFDirectory dir = TIFFDirectory.createFromMetadata(meta);
      for (XTIFFField f : ((XTIFFEncodeParam) param).getDirectory().getFields())
        dir.addTIFFField(field(f));
      meta = dir.getAsMetadata();
    }
    try (ImageOutputStream ios = ImageIO.createImageOutputStream(out))
    {
      w.setOutput(ios);
      w.write(null, new IIOImage(im, null, meta), wp);
    }
    finally
    {
      w.dispose();
    }
  }

  private static TIFFField field(XTIFFField f)
  {
    Object v = f.getValues();
    switch (f.getType())
    {
      case XTIFF.TIFF_DOUBLE:
      {
        double[] d = (double[]) v;
        return new TIFFField(new TIFFTag("tag" + f.getTag(), f.getTag(), 1 << TIFFTag.TIFF_DOUBLE),
                             TIFFTag.TIFF_DOUBLE, d.length, d);
      }
      case XTIFF.TIFF_SHORT:
      {
        int[] i = (int[]) v;
        char[] c = new char[i.length];
        for (int k = 0; k < i.length; k++)
          c[k] = (char) i[k];
        return new TIFFField(new TIFFTag("tag" + f.getTag(), f.getTag(), 1 << TIFFTag.TIFF_SHORT),
                             TIFFTag.TIFF_SHORT, c.length, c);
      }
      default:
      {
        String s = String.valueOf(v);
        return new TIFFField(new TIFFTag("tag" + f.getTag(), f.getTag(), 1 << TIFFTag.TIFF_ASCII),
                             TIFFTag.TIFF_ASCII, 1, new String[] {s});
      }
    }
  }
}
