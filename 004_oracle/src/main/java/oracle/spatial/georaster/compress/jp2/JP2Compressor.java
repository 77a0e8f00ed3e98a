/*
 * The JPEG 2000 compressor that GeorJP2Interface.getInstance loads by name: compresses raster blocks and images to
 * JPEG 2000 and decompresses them back, through the JPEG 2000 image reader and writer of the image I/O plug-ins
 * (com.github.jai-imageio:jai-imageio-jpeg2000). A block is rows x columns x bands cells of 8 or 16 bits, band after
 * band (BSQ), big endian. A compression rate of 0 (or 100 and above) is lossless; a lower one is the share (in
 * percent) of the uncompressed size the codestream may take.
 */
package oracle.spatial.georaster.compress.jp2;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.sql.Connection;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import com.github.jaiimageio.jpeg2000.J2KImageWriteParam;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.compress.GeorJP2Interface;
import oracle.sql.BLOB;
import oracle.sql.NUMBER;

/**
 * JPEG 2000 compression of raster blocks and images.
 */
public class JP2Compressor extends GeorJP2Interface
{
  private static final String FORMAT = "jpeg2000";

  public JP2Compressor()
  {
  }

  private static ImageWriter writer() throws GeoRasterException
  {
    Iterator<ImageWriter> it = ImageIO.getImageWritersByFormatName(FORMAT);
    if (!it.hasNext())
      throw new GeoRasterException("-13485;Libraries required for JPEG2000 support are not installed properly.");
    return it.next();
  }

  private static ImageReader reader() throws GeoRasterException
  {
    Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName(FORMAT);
    if (!it.hasNext())
      throw new GeoRasterException("-13485;Libraries required for JPEG2000 support are not installed properly.");
    return it.next();
  }

  /** The write settings: lossless, or the encoding rate (bits per cell) that keeps rate percent of bitsPerCell. */
  private static J2KImageWriteParam param(ImageWriter w, double percent, int bitsPerCell, boolean codeStreamOnly)
  {
    J2KImageWriteParam p = (J2KImageWriteParam) w.getDefaultWriteParam();
    p.setWriteCodeStreamOnly(codeStreamOnly);
    if (percent <= 0 || percent >= 100)
      p.setLossless(true);
    else
    {
      p.setLossless(false);
      p.setFilter(J2KImageWriteParam.FILTER_97);
      p.setEncodingRate(bitsPerCell * percent / 100.0);
    }
    return p;
  }

  /**
   * Compresses one block (BSQ cells of cellDepth bits, color bands of height x width) to a JPEG 2000 codestream;
   * quality is the compression rate.
   */
  public byte[] compressDataJP2(int layer, byte[] b, int color, long height, long width,
      long cellDepth, int option_jp2, float quality, String colorBandinRGB) throws GeoRasterException, Exception
  {
    if (cellDepth != 8 && cellDepth != 16)
      throw new GeoRasterException("-13479;JPEG2000 compression supports 8 and 16 bit cells, not " + cellDepth);
    int w = (int) width, h = (int) height;
    WritableRaster r = Raster.createBandedRaster(cellDepth == 8 ? DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT,
                                                 w, h, color, null);
    ByteBuffer in = ByteBuffer.wrap(b);
    for (int band = 0; band < color; band++)
      for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++)
          r.setSample(x, y, band, cellDepth == 8 ? in.get() & 0xff : in.getShort() & 0xffff);
    ImageWriter wr = writer();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ImageOutputStream ios = ImageIO.createImageOutputStream(bytes))
    {
      wr.setOutput(ios);
      wr.write(null, new IIOImage(r, null, null), param(wr, quality, (int) cellDepth, true));
    }
    finally
    {
      wr.dispose();
    }
    return bytes.toByteArray();
  }

  /** Decompresses the JPEG 2000 data of bimage (with the reader given, else a new one) into its cells. */
  public Raster decompressDataJP2_NS(int RasterType, ImageReader in,
      ImageInputStream bimage, int bandNo, long blockNo, int colorbandNo,
      float compressRate, int cellDepth, long size, long jp2options, long nRows,
      long iDataWidth, long iDataHeight, long nColumns) throws GeoRasterException, Exception
  {
    ImageReader r = in != null ? in : reader();
    try
    {
      r.setInput(bimage);
      return r.readRaster(0, null);
    }
    finally
    {
      if (in == null)
        r.dispose();
    }
  }

  /** Writes an image as a JPEG 2000 (JP2) file of tilex x tiley tiles; rate is the compression rate. */
  public void doImageWrite(int rastertype, RenderedImage image, int tilex, int tiley,
      ImageOutputStream imagebuf, int bandnum, float rate,
       long depth, String blockcolor) throws IOException, GeoRasterException
  {
    ImageWriter wr = writer();
    try
    {
      wr.setOutput(imagebuf);
      J2KImageWriteParam p = param(wr, rate, image.getSampleModel().getSampleSize(0), false);
      p.setTilingMode(ImageWriteParam.MODE_EXPLICIT);
      p.setTiling(tilex, tiley, 0, 0);
      wr.write(null, new IIOImage(image, null, null), p);
    }
    finally
    {
      wr.dispose();
    }
  }

  private static byte[] read(BLOB in) throws Exception
  {
    try (InputStream s = in.getBinaryStream())
    {
      return s.readAllBytes();
    }
  }

  private static void write(BLOB out, byte[] data) throws Exception
  {
    try (OutputStream s = out.getBinaryOutputStream())
    {
      s.write(data);
    }
  }

  /** The block cells of a raster, band after band, big endian. */
  private static byte[] cells(Raster r, int cellDepth)
  {
    ByteBuffer out = ByteBuffer.allocate(r.getWidth() * r.getHeight() * r.getNumBands() * (cellDepth / 8));
    for (int band = 0; band < r.getNumBands(); band++)
      for (int y = 0; y < r.getHeight(); y++)
        for (int x = 0; x < r.getWidth(); x++)
        {
          int v = r.getSample(x, y, band);
          if (cellDepth == 8)
            out.put((byte) v);
          else
            out.putShort((short) v);
        }
    return out.array();
  }

  /** Compresses the block in one BLOB into another; "TRUE", or the error's message. */
  public String compressDataJP2(int RasterType, BLOB in, BLOB out,
      int color, long nRows, long nCols, long cellDepth,
      int jp2options, float compressRate, String bandRGB)
  {
    try
    {
      write(out, compressDataJP2(0, read(in), color, nRows, nCols, cellDepth, jp2options, compressRate, bandRGB));
      return "TRUE";
    }
    catch (Exception e)
    {
      return e.getMessage();
    }
  }

  /** As compressDataJP2 of BLOBs (the codestream's resolution levels make it scalable). */
  public String compressDataJP2Scalable(int RasterType, BLOB in,
      BLOB out, int color, long nRows, long nCols, long cellDepth,
      int jp2Options, float compressRate, String bandRGB)
  {
    return compressDataJP2(RasterType, in, out, color, nRows, nCols, cellDepth, jp2Options, compressRate, bandRGB);
  }

  /** Decompresses the JPEG 2000 data of bimage into the block cells written to out; "TRUE", or the error. */
  public String decompressDataJP2(int RasterType, ImageReader r,
      ImageInputStream bimage, BLOB out, int bandNo, long blockNo, int colorbandNo,
      float compressRate, int cellDepth, long size, long jp2options,
      long nRows, long nColumns, long iDataWidth, long iDataHeight,
      long nRowBlocks, long nColumnBlocks) throws GeoRasterException, Exception
  {
    Raster raster = decompressDataJP2_NS(RasterType, r, bimage, bandNo, blockNo, colorbandNo, compressRate,
                                         cellDepth, size, jp2options, nRows, iDataWidth, iDataHeight, nColumns);
    write(out, cells(raster, cellDepth));
    return "TRUE";
  }

  /** Decompresses the JPEG 2000 data of one BLOB into the block cells of another; "TRUE", or the error. */
  public String decompressDataJP2(int rasterType, BLOB in, BLOB out, int bandNo, long blockNo,
      int colorbandNo, float compressRate, int cellDepth, long size, long jp2Options,
      long nRows, long nColumns, String bandRGB)
  {
    try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(read(in))))
    {
      return decompressDataJP2(rasterType, null, iis, out, bandNo, blockNo, colorbandNo, compressRate, cellDepth, size,
                               jp2Options, nRows, nColumns, nColumns, nRows, 1, 1);
    }
    catch (Exception e)
    {
      return e.getMessage();
    }
  }

  /** Compression of a raster stored in a table: done by the database's own package, not here. */
  public String compressDataJP2(int blocknum, Connection con, String rasterTbl,
      NUMBER rasterColumn, String clipResult, NUMBER rasterID, int bandNo,
      int cellDepth, long iWidth, long iHeight, long quality, int jp2Options,
      float in, String bandType, long options, long srcbandNo)
  {
    throw new UnsupportedOperationException("Table compression runs in the database");
  }

  /** Decompression of a raster stored in a table: done by the database's own package, not here. */
  public String decompressDataJP2(int tileNma, Connection r,
				String owner, NUMBER tableID, String rtable,
				NUMBER rasterColumn, int nMaxMblayer, int bandNo, long blockNo,
				int colorbandNo, float compressRate, int cellDepth, long size,
				long jp2Options, long iDataWidth, long iDataHeight, String optionsJP2)
  {
    throw new UnsupportedOperationException("Table decompression runs in the database");
  }

  /** Decompression of a raster stored in a table: done by the database's own package, not here. */
  public String decompressDataJP2(int id, Connection r, String owner, NUMBER tableID, BLOB priOutBlob,
			int nMaxMblayer, int bandNo, long blockNo, int colorbandNo, float compressRate, int cellDepth,
			long size, long jp2Options, long iDataWidth, long iDataHeight,
			String optionsJP2, long height, long width, long nRowBlocks, long nColumnBlocks)
  {
    throw new UnsupportedOperationException("Table decompression runs in the database");
  }
}
