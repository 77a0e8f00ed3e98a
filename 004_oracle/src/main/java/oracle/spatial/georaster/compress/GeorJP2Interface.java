/*
 * Defines the calls used to compress raster data to JPEG2000 and to decompress it back. The
 * overloads take data from BLOBs, byte arrays, ImageIO readers and streams, or database tables
 * reached through a Connection. Callers never construct an implementation directly. They call
 * getInstance, which loads the implementation class by name at run time, so this class compiles
 * and loads without that implementation. A missing implementation is reported only when
 * getInstance runs.
 */
package oracle.spatial.georaster.compress;

import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.io.IOException;
import java.sql.Connection;

import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import oracle.spatial.georaster.GeoRasterException;
import oracle.sql.BLOB;
import oracle.sql.NUMBER;

public abstract class GeorJP2Interface
{
  public static boolean isJP2Inst(Connection con){
    // Returns true for every connection, including null, so getInstance always tries to load the
    // implementation.
    return true;
  }
  

  public static GeorJP2Interface getInstance(Connection con) throws IllegalAccessException, GeoRasterException {
    GeorJP2Interface obj = null;
    if (isJP2Inst(con)) {
      try {
        // Class.newInstance needs an accessible no-argument constructor, and
        // IllegalAccessException reaches the caller as declared. A ClassCastException follows if
        // the loaded class does not extend GeorJP2Interface.
        obj = (GeorJP2Interface) Class.forName("oracle.spatial.georaster.compress.jp2.JP2Compressor").newInstance();
      } catch (ClassNotFoundException e1) {
        throw new GeoRasterException("-13485;Libraries required for JPEG2000" + 
                                        "support are not installed properly.");
      } 
      catch (InstantiationException e1) 
     {
        // Raised when the class cannot be instantiated, for example when it is abstract or has no
        // no-argument constructor. Unlike the not-found case, the message carries no text after
        // the semicolon.
        throw new GeoRasterException("-13485;");
      }
      
    }
    // obj is always set here, because isJP2Inst returns true.
    return obj;
  }

  /**
   * The overloads share the name but differ in their inputs. This one reads one BLOB and writes
   * another, the byte-array overload returns the compressed bytes, and the Connection overload
   * works on a stored raster table.
   */
  public abstract String compressDataJP2(int RasterType, BLOB in, BLOB out,
      int color, long nRows, long nCols, long cellDepth,
      int jp2options, float compressRate, String bandRGB);

  public abstract void doImageWrite(int rastertype, RenderedImage image, int tilex, int tiley,
      ImageOutputStream imagebuf,  int bandnum, float rate,
       long depth,  String blockcolor) throws IOException, GeoRasterException;

  public abstract String compressDataJP2Scalable(int RasterType, BLOB in,
      BLOB out, int color, long nRows, long nCols, long cellDepth,
      int jp2Options, float compressRate, String bandRGB);

  public abstract byte[] compressDataJP2(int layer, byte[] b, int color, long height, long width,
      long cellDepth, int option_jp2, float quality, String colorBandinRGB) throws GeoRasterException, Exception;

  public abstract String compressDataJP2(int blocknum, Connection con, String rasterTbl,
      NUMBER rasterColumn, String clipResult, NUMBER rasterID, int bandNo,
      int cellDepth, long iWidth, long iHeight, long quality, int jp2Options,
      float in, String bandType, long options, long srcbandNo);

  public abstract Raster decompressDataJP2_NS(int RasterType, ImageReader in,
      ImageInputStream bimage, int bandNo, long blockNo, int colorbandNo,
      float compressRate, int cellDepth, long size, long jp2options, long nRows,
      long iDataWidth, long iDataHeight, long nColumns) throws GeoRasterException, Exception;

  public abstract String decompressDataJP2(int RasterType, ImageReader r,
      ImageInputStream bimage, BLOB out, int bandNo, long blockNo, int colorbandNo,
      float compressRate, int cellDepth, long size, long jp2options,
      long nRows, long nColumns, long iDataWidth, long iDataHeight,
      long nRowBlocks, long nColumnBlocks) throws GeoRasterException, Exception;

  public abstract String decompressDataJP2(int rasterType,BLOB in,BLOB out,int bandNo, long blockNo,
	      int colorbandNo, float compressRate, int cellDepth, long size, long jp2Options,
	      long nRows, long nColumns, String bandRGB);
  

  public abstract String decompressDataJP2(int tileNma, Connection r,
				String owner, NUMBER tableID, String rtable,
				NUMBER rasterColumn, int nMaxMblayer, int bandNo, long blockNo,
				int colorbandNo, float compressRate, int cellDepth, long size,
				long jp2Options, long iDataWidth, long iDataHeight, String optionsJP2);

  public abstract String decompressDataJP2(int id,
			Connection r,
			String owner,
			NUMBER tableID,
			BLOB priOutBlob,
			int nMaxMblayer,
			int bandNo,
			long blockNo,
			int colorbandNo,
			float compressRate,
			int cellDepth,
			long size,
			long jp2Options,
			long iDataWidth,
			long iDataHeight,
			String optionsJP2, long height, long width, long nRowBlocks, long nColumnBlocks);

}
