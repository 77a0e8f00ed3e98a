package oracle.spatial.georaster.image;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.renderable.ParameterBlock;
import java.util.Arrays;

import javax.media.jai.JAI;
import javax.media.jai.LookupTableJAI;
import javax.media.jai.RenderedOp;

/**
 * This class contains a set of typical image operations.  These operations are
 * based on JAI.
 * <p>
 * The image to process is passed to the constructor or to setImage.  Each operation
 * returns the processed image as a new RenderedImage; the source image is not modified
 * and the result is not written anywhere by this class.
 */
public class GeoRasterImageProcessUtil
{
  private boolean m_debug  = false;
  private RenderedImage m_img = null;

  //LUT for pixel transformation
  private byte[][] m_lutData   = new byte[3][256];

  public  GeoRasterImageProcessUtil(RenderedImage src)
  {
    m_img = src;
  }
  public void setImage(RenderedImage image) {
    m_img = image;
  }

  public RenderedImage getImage() {
    return m_img;
  }

  /**
   * amplitudeRescaling using the minimum and maximum values found in the image.
   * 
   * @return A new processed image
   */
  public RenderedImage amplitudeRescaling ()
  {
    return(amplitudeRescaling(0.0d, 256.0d, 0.0d, 0.0d, true));
  }

  /**
   * amplitudeRescaling with a supplied input range.
   * 
   * @param slope  smallest input value considered
   * @param offset largest input value considered
   * @return A new processed image
   */
  public RenderedImage amplitudeRescaling (double slope, double offset)
  {
    return(amplitudeRescaling(0.0d, 256.0d, slope, offset, false));
  }

  /**
   * Applies histogram normalization on the image.
   * <p>
   * @return A new processed image
   */
  public RenderedImage normalize()
  {
    if (m_img == null)
      return null;
    
    SampleModel sm = m_img.getSampleModel();
    int numBands = sm.getNumBands();

    ParameterBlock pb = new ParameterBlock();
    pb.addSource(m_img);
    pb.add(null);  // No ROI
    pb.add(1);  // x sampling rate
    pb.add(1);  // y sampling rate


    RenderedOp histo = JAI.create("histogram", pb, null);

    //target distribution: Gaussian with mean a and standard deviation b

    double[] a = new double[numBands];
    Arrays.fill(a, 128.0d);
    double[] b = new double[numBands];
    Arrays.fill(b, 64.0d);


    float[][] cdf = new float[numBands][];
    int nBins = 256;
    for (int band = 0; band < numBands; band++) {
      cdf[band] = new float[nBins];
      cdf[band][0] = (float)Math.exp(-(a[band]*a[band])/(2.0d*b[band]*b[band]));
      for (int i = 1; i < nBins; i++) {
        double l = (double)i;
        cdf[band][i] = cdf[band][i - 1] +
          (float)Math.exp(-((l-a[band])*(l-a[band]))/(2.0d*b[band]*b[band]));
      }
    }

    //normalize the values into 0-1 range
    for (int i = 0; i < numBands; i++) {
      double max = cdf[i][nBins - 1];
      for (int j = 0; j < nBins; j++) {
        cdf[i][j] = (float)((double)cdf[i][j]/max);
      }
    }

    ParameterBlock pb1 = new ParameterBlock();
    pb1.addSource(histo);
    pb1.add(cdf);
    RenderedOp result = JAI.create("matchcdf", pb1);

    return(result);
  }

  /**
   * Applies a piecewise linear stretch on the image.
   * <p>
   * NOTE: images with an IndexColorModel are not processed and null is returned.
   * @return A new processed image
   */
  public RenderedImage piecewiseLinearStretch()
  {
    if (m_img == null)
      return null;

    ColorModel cm = m_img.getColorModel();
    if (cm instanceof IndexColorModel) {
      return(null);
    }

    float[][][] extrema = new float[1][2][];
    extrema[0][0] = new float[] {0.0F, 32.0F, 64.0F, 255.0F};
    extrema[0][1] = new float[] {0.0F, 128.0F, 112.0F, 255.0F};
    RenderedOp result = JAI.create("piecewise", m_img, extrema);

    return(result);
  }

  /**
   * Equalizes input pixels, i.e., contrast adjustment.
   * <p>
   * @return A new processed image
   */
  public RenderedImage equalize() {
    if (m_img == null)
      return null;

    //equalize
    SampleModel sm = m_img.getSampleModel();
    int numBands = sm.getNumBands();

    ParameterBlock pb = new ParameterBlock();
    pb.addSource(m_img);
    pb.add(null);  // No ROI
    pb.add(1);  // x sampling rate
    pb.add(1);  // y sampling rate

    RenderedOp histo = JAI.create("histogram", pb, null);

    float[][] cdf = new float[numBands][];
    int numBins = 256;
    for (int band = 0; band < numBands; band++) {
      cdf[band] = new float[numBins];
      for (int i = 0; i < numBins; i++) {
        cdf[band][i] = (float)(i+1)/(float)numBins;
      }
    }

    ParameterBlock pb1 = new ParameterBlock();
    pb1.addSource(histo);
    pb1.add(cdf);
    RenderedOp result = JAI.create("matchcdf", pb1);

    return(result);
  }

  /**
   * Change brightness for single-band or greyscale data.
   * <p>
   * Trivial alpha stretch--this method applies a simple stretch (up or down)
   * by using a JAI lookup table.
   *
   * @param amount	amount added to each pixel value, clamped to the 0 to 255 range
   * @return A new processed image
   */
  public RenderedImage changeBrightness(int amount)
  {
    if (m_img == null)
      return null;

    //create lookup table
    for (int i = 0; i < 256; i++) {
      m_lutData[0][i] = clampByte(i + amount);
      m_lutData[1][i] = clampByte(i + amount);
      m_lutData[2][i] = clampByte(i + amount);
    }

    //create lut objects
    LookupTableJAI lut = new LookupTableJAI(m_lutData);

    RenderedImage riSrc = m_img;
    if (riSrc instanceof RenderedOp)
    {
      riSrc = ((RenderedOp) riSrc).createInstance().getAsBufferedImage();
    }
    if ( !(riSrc instanceof java.awt.image.BufferedImage))
    {
      return null;
    }

    //special case for IndexColorModel
    if (riSrc.getColorModel() instanceof IndexColorModel) {
      return(rescale((BufferedImage)riSrc, 1.0f, amount));    
    }


    //not an indexcolor model
    try {
      ParameterBlock pb = new ParameterBlock();

      // check that DataType != DataBuffer.TYPE_BYTE
      DataBuffer db = riSrc.getData().getDataBuffer();
      if (db.getDataType() != DataBuffer.TYPE_BYTE) {
        // need to convert to TYPE_BYTE first
        pb = new ParameterBlock();
        pb.addSource(riSrc);
        pb.add(DataBuffer.TYPE_BYTE);
        riSrc = JAI.create("format", pb, null);
      }

      pb = new ParameterBlock();
      pb.addSource(riSrc);
      pb.add(lut);

      RenderedOp result = JAI.create("lookup", pb, null);

      return(result);
    } catch (Exception ex) {
      if (m_debug) {
        ex.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Change the threshold for a single-band or greyscale data.
   * <p>
   * Applies the JAI threshold operation: pixels whose values lie between low and high
   * are replaced by the given constant.  Note that the color palette, if one exists,
   * is not changed.
   *
   * @param low	Low value of range
   * @param high	High value of range
   * @param in_indicator	Value given to the pixels within the range
   * @return A new processed image
   */
  public RenderedImage changeThreshold(double low, double high, double in_indicator)
  {
    double[] lo = {low};
    double[] hi = {high};
    double[] val_in = {in_indicator};

    if (m_img == null)
      return null;

    ParameterBlock pb0 = new ParameterBlock();
    pb0.addSource(m_img);
    pb0.add(lo);
    pb0.add(hi);
    pb0.add(val_in);

    RenderedOp result = JAI.create("threshold", pb0, null);

    return(result);
  }

  /**
   * For single-band or greyscale strech or shrink image values.
   * <p>
   * Change the contrast, image values are increased between 128 and high (max value), and
   * they are decreased between low (min value) and 127.
   *
   * @param contrast	contrast value that has to be within 0 and 256
   * @return A new processed image
   */
  public RenderedImage changeContrast(double contrast)
  {
    if (m_img == null)
      return null;

    //calculate low,mid and high
    double m = 128.0D;
    double l = m - contrast / 2.0D;
    double h = m + contrast / 2.0D;

    RenderedImage result = null;

    int numBands = m_img.getSampleModel().getNumBands();
    int dataType = m_img.getSampleModel().getDataType();

    //processing depends on the sample data type
    if (dataType == DataBuffer.TYPE_BYTE) //0
    {
      double a, b; // y = ax + b
      if (h != l) {
        a = 256.0D / (h-l);
        b = 256.0D - a*h;
      } else {
        a = 0.0D;
        b = 0.0D;
      }

      // setup LUT
      byte[][] byteLUT = new byte[numBands][256];
      for (int i = 0; i < 256; i++) {
        for (int z = 0; z < numBands; z++) {
          int y = (int)(a * i + b);
          byteLUT[z][i] = (byte) ((y < 0) ? 0 : ((y > 255) ? 255 : y));
        }
      }

      LookupTableJAI lut = new LookupTableJAI(byteLUT);
      ParameterBlock pb = new ParameterBlock();
      pb.addSource(m_img);
      pb.add(lut);

      result = JAI.create("lookup", pb, null);

    } else if (dataType == DataBuffer.TYPE_SHORT || dataType == DataBuffer.TYPE_USHORT ) //dataType==1 or 2
    {
      double a, b; // y = ax + b
      if (h != l) {
        a = 256.0D / (h-l);
        b = 256.0D - a*h;
      } else {
        a = 0.0D;
        b = 0.0D;
      }

      // setup LUT
      int offset = (dataType == DataBuffer.TYPE_SHORT) ? -32768 : 0;
      byte[][] shortLUT = new byte[numBands][65536];
      for (int i = 0; i < 65536; i++) {
        for (int z = 0; z < numBands; z++) {
          int tx = (int)(a * (i + offset) + b);
          shortLUT[z][i] = (byte)((tx < 0) ? 0 : ((tx > 255) ?255 : tx));
        }
      }

      LookupTableJAI lut = new LookupTableJAI(shortLUT, offset);
      ParameterBlock pb = new ParameterBlock();
      pb.addSource(m_img);
      pb.add(lut);

      result = JAI.create("lookup", pb, null);
    } else if (dataType==DataBuffer.TYPE_INT || dataType==DataBuffer.TYPE_FLOAT || dataType==DataBuffer.TYPE_DOUBLE)
    {
      double a, b; // y = ax + b
      if (h != l) {
        a = 256.0D / (h-l);
        b = 256.0D - a * h;
      } else {
        a = 0.0D;
        b = 0.0D;
      }

      ParameterBlock pb = new ParameterBlock();
      pb.addSource(m_img);
      pb.add(new double[] {a}); //constants
      pb.add(new double[] {b});

      RenderedOp rescale = JAI.create("rescale", pb, null);

      ParameterBlock pb0 = new ParameterBlock();
      pb0.addSource(rescale);
      pb0.add(DataBuffer.TYPE_BYTE);
      result = JAI.create("format", pb0, null);
    }

    return(result);
  }




  //private----

  /**
   * Apply amplitude rescaling.
   * <p>
   * This method rescales the amplitude of a source image so that the output amplitude
   * range is between zero and outMax. Only input values between inMin and inMax are considered
   * and this calculation can be done automatically or defined by the user. The equation to
   * calculate the new amplitude values is <pre>y = ax + b</pre>
   * @param outMin Smallest output value (not used; the output range starts at zero).
   * @param outMax Largest output value.
   * @param inMin Smallest input value.
   * @param inMax Largest input value.
   * @param auto true to use the extrema of the image, false to use inMin and inMax.
   *
   */
  private RenderedImage amplitudeRescaling (double outMin, double outMax, double inMin, double inMax, boolean auto)
  {
    if (m_img == null)
      return null;

    double[] a;
    double[] b;

    int bandUsed = 3;

    ColorModel cm = m_img.getColorModel();
    if (cm instanceof IndexColorModel) {
      return(null);
    }

    // Calculate max and min of the image
    ParameterBlock pb = new ParameterBlock();
    pb.addSource(m_img);
    pb.add(null);        // No ROI
    pb.add(1);  // Sampling
    pb.add(1);  // Sampling



    RenderedOp extrema = JAI.create("extrema", pb,null);
    // maximum and minimum values found for each band
    double[][] minmax;
    try
    {
      minmax = (double[][])extrema.getProperty("extrema");
    }
    catch (Exception ex)
    {
      if (m_debug) {
        ex.printStackTrace();
      }
      return null;
    }

    // a and b used in the y = ax + b equation
    a = new double[minmax[0].length];
    b = new double[minmax[0].length];

    // This loop sets minimum & maximum valuesUsed according to the input values, or the calculated values
    for (int i = 0; i < minmax[0].length; i++)
    {
      if (auto || i == bandUsed)
      {
      }
      else
      {
        minmax[0][i]=inMin;
        minmax[1][i]=inMax;
      }
      if (minmax[1][i] != minmax[0][i]) {
        a[i] = outMax / (minmax[1][i] - minmax[0][i]);
        b[i] = outMax * minmax[0][i] / (minmax[0][i] - minmax[1][i]);
      } else {
        a[i] = 0.0d;
        b[i] = 0.0d;
      }
    }

    pb = new ParameterBlock();
    pb.addSource (m_img);
    pb.add (a).add (b);

    RenderedOp rescale = JAI.create("rescale", pb);

    ParameterBlock pb0 = new ParameterBlock();
    pb0.addSource(rescale);
    pb0.add(DataBuffer.TYPE_BYTE);
    rescale = JAI.create("format", pb0, null);

    return(rescale);
  }

  private byte clampByte( int n) {
    if (n > 0xff)
      return((byte)0xff);
    else if (n<0)
      return((byte)0);
    else
      return((byte)n);
  }

  private IndexColorModel rescale(IndexColorModel icm, float multiply, float add) {
    int size = icm.getMapSize();
    byte[] r = new byte[size];
    byte[] g = new byte[size];
    byte[] b = new byte[size];
    byte[] a = new byte[size];
    icm.getReds(r);
    icm.getGreens(g);
    icm.getBlues(b);
    icm.getAlphas(a);
    rescale(r, multiply, add);
    rescale(g, multiply, add);
    rescale(b, multiply, add);
    return new IndexColorModel(8, size, r, g, b, a);
  }

  private void rescale(byte[] x, float multiply, float add) {
    int ts;

    for (int i=0;i<x.length;i++) {
      ts = Math.round( (0xff & ((int)x[i]) )*multiply+add);
      if (ts < 0) ts = 0;
      else if (ts >255) ts = 255;

      x[i] = (byte)ts;
    }
  }

  private BufferedImage rescale(BufferedImage bi, float multiply, float add) {
    IndexColorModel icm = (IndexColorModel)bi.getColorModel();
    IndexColorModel icmc = rescale(icm, multiply, add);
    return new BufferedImage(icmc, bi.getRaster(), false, null);
  }
}
