/*
 * Stand-in for the imaging library's operation registry (package javax.media.jai), doing the
 * operations the raster tools call with the JDK's imaging: fileload, format, rescale, lookup,
 * threshold, piecewise, extrema, histogram and matchcdf. Each result is computed at once.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import javax.imageio.ImageIO;

/**
 * Image operations by name.
 */
public final class JAI
{
  private JAI()
  {
  }

  public static RenderedOp create(String op, ParameterBlock pb)
  {
    return create(op, pb, null);
  }

  /** create(op, source, parameter), as for piecewise. */
  public static RenderedOp create(String op, RenderedImage src, Object param)
  {
    return create(op, new ParameterBlock().addSource(src).add(param), null);
  }

  /** fileload: reads an image file. */
  public static RenderedOp create(String op, Object param)
  {
    if (!"fileload".equalsIgnoreCase(op))
      return create(op, new ParameterBlock().add(param), null);
    try
    {
      BufferedImage img = ImageIO.read(new File(String.valueOf(param)));
      if (img == null)
        throw new IllegalArgumentException("Not a readable image: " + param);
      return new RenderedOp(op, img);
    }
    catch (IOException e)
    {
      throw new IllegalArgumentException("Cannot read " + param + ": " + e.getMessage(), e);
    }
  }

  /**
   * The hints are ignored in this stub, while JAI hands rendering hints on to the operation, for
   * example an image layout for the result.
   */
  public static RenderedOp create(String op, ParameterBlock pb, RenderingHints hints)
  {
    String name = op.toLowerCase();
    RenderedImage src = (RenderedImage) pb.getSource(0);
    Raster in = src.getData();
    int bands = in.getNumBands();
    switch (name)
    {
      case "format":
      {
        int type = (Integer) pb.getObjectParameter(0);
        WritableRaster out = raster(in, type);
        copy(in, out, (b, v) -> v);
        return new RenderedOp(op, image(out, src));
      }
      case "rescale":
      {
        double[] a = consts(pb.getObjectParameter(0), bands), b = consts(pb.getObjectParameter(1), bands);
        WritableRaster out = raster(in, in.getDataBuffer().getDataType());
        copy(in, out, (band, v) -> v * a[band] + b[band]);
        return new RenderedOp(op, image(out, src));
      }
      case "lookup":
      {
        LookupTableJAI lut = (LookupTableJAI) pb.getObjectParameter(0);
        // This stub keeps the source's band count, unlike JAI, where a one-band source looked up
        // in a table of several bands gives a result with as many bands as the table.
        WritableRaster out = raster(in, DataBuffer.TYPE_BYTE);
        copy(in, out, (band, v) -> lut.lookup(band, (int) v));
        return new RenderedOp(op, image(out, src));
      }
      case "threshold":
      {
        double[] lo = consts(pb.getObjectParameter(0), bands), hi = consts(pb.getObjectParameter(1), bands),
                 val = consts(pb.getObjectParameter(2), bands);
        WritableRaster out = raster(in, in.getDataBuffer().getDataType());
        copy(in, out, (band, v) -> v >= lo[band] && v <= hi[band] ? val[band] : v);
        return new RenderedOp(op, image(out, src));
      }
      case "piecewise":
      {
        float[][][] bp = (float[][][]) pb.getObjectParameter(0);
        WritableRaster out = raster(in, in.getDataBuffer().getDataType());
        copy(in, out, (band, v) -> piecewise(bp[Math.min(band, bp.length - 1)], v));
        return new RenderedOp(op, image(out, src));
      }
      case "extrema":
      {
        // This stub reads no parameters and visits every pixel, unlike JAI's extrema, which also
        // takes a region of interest and sampling periods.
        double[][] minmax = new double[2][bands];
        for (int b = 0; b < bands; b++)
        {
          minmax[0][b] = Double.POSITIVE_INFINITY;
          minmax[1][b] = Double.NEGATIVE_INFINITY;
        }
        forEach(in, (b, v) -> {
          minmax[0][b] = Math.min(minmax[0][b], v);
          minmax[1][b] = Math.max(minmax[1][b], v);
        });
        RenderedOp r = new RenderedOp(op, asBuffered(src));
        r.setProperty("extrema", minmax);
        return r;
      }
      case "histogram":
      {
        // A fixed 256 bins over the values 0..255, with values outside that range clamped into the
        // end bins; JAI's histogram takes the bin count and range as parameters and stores a
        // Histogram object as the property, not an int array.
        int[][] bins = new int[bands][256];
        forEach(in, (b, v) -> bins[b][Math.max(0, Math.min(255, (int) v))]++);
        RenderedOp r = new RenderedOp(op, asBuffered(src));
        r.setProperty("histogram", bins);
        return r;
      }
      case "matchcdf":
      {
        // The source is a histogram node; each band's values are mapped so that their cumulative
        // distribution follows the given one.
        RenderedOp histo = (RenderedOp) src;
        int[][] bins = (int[][]) histo.getProperty("histogram");
        float[][] cdf = (float[][]) pb.getObjectParameter(0);
        int[][] map = new int[bands][256];
        for (int b = 0; b < bands; b++)
        {
          long total = 0, run = 0;
          for (int c : bins[b])
            total += c;
          float[] target = cdf[Math.min(b, cdf.length - 1)];
          for (int v = 0; v < 256; v++)
          {
            run += bins[b][v];
            double p = total == 0 ? 0 : (double) run / total;
            int k = 0;
            while (k < target.length - 1 && target[k] < p)
              k++;
            map[b][v] = k;
          }
        }
        WritableRaster out = raster(in, in.getDataBuffer().getDataType());
        copy(in, out, (band, v) -> map[band][Math.max(0, Math.min(255, (int) v))]);
        return new RenderedOp(op, image(out, src));
      }
      default:
        throw new IllegalArgumentException("Operation not supported: " + op);
    }
  }

  private interface SampleFn { double apply(int band, double v); }
  private interface SampleVisitor { void visit(int band, double v); }

  private static double piecewise(float[][] bp, double v)
  {
    float[] x = bp[0], y = bp[1];
    if (v <= x[0]) return y[0];
    for (int i = 1; i < x.length; i++)
      if (v <= x[i])
        return y[i - 1] + (v - x[i - 1]) * (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
    return y[y.length - 1];
  }

  private static double[] consts(Object o, int bands)
  {
    double[] d = new double[bands];
    if (o instanceof double[])
    {
      double[] a = (double[]) o;
      for (int i = 0; i < bands; i++)
        d[i] = a[Math.min(i, a.length - 1)];
    }
    else
      java.util.Arrays.fill(d, ((Number) o).doubleValue());
    return d;
  }

  private static WritableRaster raster(Raster in, int type)
  {
    // The result raster always starts at 0,0, while JAI gives a point operation's result the same
    // bounds as its source.
    return Raster.createWritableRaster(
      new java.awt.image.PixelInterleavedSampleModel(type, in.getWidth(), in.getHeight(), in.getNumBands(),
                                                     in.getWidth() * in.getNumBands(), offsets(in.getNumBands())), null);
  }

  private static int[] offsets(int n)
  {
    int[] o = new int[n];
    for (int i = 0; i < n; i++)
      o[i] = i;
    return o;
  }

  private static void forEach(Raster in, SampleVisitor f)
  {
    for (int y = 0; y < in.getHeight(); y++)
      for (int x = 0; x < in.getWidth(); x++)
        for (int b = 0; b < in.getNumBands(); b++)
          f.visit(b, in.getSampleDouble(x + in.getMinX(), y + in.getMinY(), b));
  }

  private static void copy(Raster in, WritableRaster out, SampleFn f)
  {
    int type = out.getDataBuffer().getDataType();
    double max = type == DataBuffer.TYPE_BYTE ? 255 : type == DataBuffer.TYPE_USHORT ? 65535 : Double.MAX_VALUE;
    double min = type == DataBuffer.TYPE_BYTE || type == DataBuffer.TYPE_USHORT ? 0 : -Double.MAX_VALUE;
    for (int y = 0; y < in.getHeight(); y++)
      for (int x = 0; x < in.getWidth(); x++)
        for (int b = 0; b < in.getNumBands(); b++)
        {
          double v = f.apply(b, in.getSampleDouble(x + in.getMinX(), y + in.getMinY(), b));
          out.setSample(x, y, b, Math.max(min, Math.min(max, v)));
        }
  }

  private static BufferedImage asBuffered(RenderedImage src)
  {
    if (src instanceof BufferedImage)
      return (BufferedImage) src;
    if (src instanceof RenderedOp)
      return ((RenderedOp) src).getAsBufferedImage();
    WritableRaster r = src.getData().createCompatibleWritableRaster();
    r.setRect(src.getData());
    return image(r, src);
  }

  private static BufferedImage image(WritableRaster r, RenderedImage src)
  {
    ColorModel cm = src.getColorModel();
    if (cm == null || !cm.isCompatibleRaster(r))
    {
      int n = r.getNumBands();
      int type = r.getDataBuffer().getDataType();
      ColorSpace cs = ColorSpace.getInstance(n >= 3 ? ColorSpace.CS_sRGB : ColorSpace.CS_GRAY);
      boolean alpha = n == 2 || n == 4;
      cm = new ComponentColorModel(cs, alpha, false, alpha ? ColorModel.TRANSLUCENT : ColorModel.OPAQUE, type);
      if (!cm.isCompatibleRaster(r))
        cm = new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), false, false, ColorModel.OPAQUE, type);
    }
    return new BufferedImage(cm, r, false, new Hashtable<Object, Object>());
  }
}
