/*
 * Encodes a RenderedImage as JPEG2000, either into a file named with ".jp2" appended or into a
 * BLOB's binary output stream. Both constructors wrap the target in an ImageIO output stream,
 * limit tiles to 512 pixels per side, and pass encoding to the GeorJP2Interface obtained from the
 * connection. Nested finally blocks close the ImageIO stream before the underlying stream.
 */
package oracle.spatial.georaster.rasterio;

import java.awt.image.RenderedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.compress.GeorJP2Interface;
import oracle.sql.BLOB;

public class JP2Writer {
  private String filename = "";
  private RenderedImage im = null;

  public JP2Writer(java.lang.String fname,
                   java.awt.image.RenderedImage src, float comp_ratio,
                   java.lang.String description, int num_layers,
                   long width, long height, long curBlobSize,
                   Connection conn)
    throws java.io.IOException, GeoRasterException {
    filename = fname;
    im = src;
    //create output stream
    FileOutputStream fos = createOutputStream(filename+".jp2");

    javax.imageio.stream.ImageOutputStream ios = null;
    try {
    ios = ImageIO.createImageOutputStream(fos);

    //write image
    int chunkSize = 512;
    // Each tile side is the smaller of 512 and the image side, so a 300 by 2000 image gets 300 by
    // 512 tiles; taking the min before the cast keeps long dimensions within int range.
    int tileWidth = (int)Math.min(chunkSize,width);
    int tileHeight = (int)Math.min(chunkSize,height);

    try {
      // A missing or unloadable JPEG2000 library shows up here as IllegalAccessException and is
      // rethrown as GeoRasterException -13498.
      GeorJP2Interface ji = GeorJP2Interface.getInstance(conn);
      ji.doImageWrite(3,im,tileWidth,tileHeight,ios,num_layers,
                      comp_ratio,curBlobSize,description);
    } catch(IllegalAccessException iae) {
      throw new GeoRasterException("-13498;" +
       "JPEG2000 libraries not found or corrupted.");
    }

    if (null != ios) {
      ios.flush(); }
    fos.flush();
    } finally {
      // The inner finally closes the file stream even when closing the ImageIO stream throws.
      try {
        if (null != ios) {
          ios.close(); }
      } finally {
        fos.close();
      }
    }
  }

  public JP2Writer(BLOB blb, java.awt.image.RenderedImage src,
                   float comp_ratio, java.lang.String description,
                   int num_layers, long width, long height, long curBlobSize,
                   Connection conn)
    throws java.io.IOException, GeoRasterException, SQLException {
    // This constructor writes through the BLOB's own output stream, so filename keeps its empty
    // default.
    OutputStream bos = blb.getBinaryOutputStream();
    im = src;
    javax.imageio.stream.ImageOutputStream ios = null;
    try {
    ios = ImageIO.createImageOutputStream(bos);

    //write image
    int chunkSize = 512;
    int tileWidth = (int)Math.min(chunkSize,width);
    int tileHeight = (int)Math.min(chunkSize,height);

    try {
      GeorJP2Interface ji = GeorJP2Interface.getInstance(conn);
      ji.doImageWrite(3,im,tileWidth,tileHeight,ios,num_layers,
                      comp_ratio,curBlobSize,description);
    } catch(IllegalAccessException iae) {
      throw new GeoRasterException("-13498;" +
       "JPEG2000 libraries not found or corrupted.");
    }

    if (null != ios) {
      ios.flush(); }
    bos.flush();
    } finally {
      try {
        if (null != ios) {
          ios.close(); }
      } finally {
        bos.close();
      }
    }
  }

  /**
   * Prints a message before rethrowing, so an unopenable path fails the constructor before any
   * encoding starts.
   */
  private java.io.FileOutputStream createOutputStream(String filename)
    throws java.io.IOException{
    FileOutputStream fos=null;
    try{
      fos = new FileOutputStream(filename); }
    catch(IOException ioe){
      System.out.println("IOException."); throw ioe; }
    return fos;
  }
}
