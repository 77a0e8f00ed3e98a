package oracle.spatial.georaster.rasterio;

import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncodeParam;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.JPEGEncodeParam;
import com.sun.media.jai.codec.PNGEncodeParam;
import com.sun.media.jai.codec.TIFFEncodeParam;

import java.awt.color.ColorSpace;
import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.spatial.georaster.GeoRasterException;
import oracle.sql.BLOB;

/**
 * This class writes a RenderedImage into a BLOB.
 */
public class BLOBWriter{
	ImageEncodeParam iep;
	BLOB answer;
	
/**
 * The constructor.
 * 
 * @param im            image to write
 * @param connection    JDBC Connection
 * @param b             BLOB to write image to
 * @param filetype		Format to write image to. (TIFF,JPEG,BMP,PNG,GeoTIFF)
 * @exception IOException Error writing file.
 * @exception SQLException Unable to retrieve BLOB.
 */
		public BLOBWriter(RenderedImage im, OracleConnection connection, BLOB b, String filetype)
					throws java.io.IOException,java.sql.SQLException, GeoRasterException{	
			answer = encodeImage(im, connection, b, filetype);
		}

// Encode a RenderedImage into a BLOB
	public static BLOB encodeImage(RenderedImage im, OracleConnection connection, BLOB b, String filetype)
					throws java.sql.SQLException, //throw if cannot get blob output stream
							java.io.IOException, GeoRasterException //throw if error in stream operations
							{
		ImageEncodeParam iep = null;
		String format = filetype.toUpperCase().trim();
		
		// Handles GeoTIFF as a TIFF...
		if (0 == format.compareTo("GEOTIFF")) {
			format = "TIFF"; }
			
		// Choose the encoding param for the requested format.
		if (0 == format.compareTo("TIFF")) {
			iep = new TIFFEncodeParam(); }
		else if (0 == format.compareTo("JPEG")) {
			iep = new JPEGEncodeParam(); }
		else if (0 == format.compareTo("BMP")) {
			iep = new BMPEncodeParam(); }
		else if (0 == format.compareTo("PNG")) {
			int type = im.getColorModel().getColorSpace().getType();
			switch (type) {
				case ColorSpace.TYPE_RGB: iep = new PNGEncodeParam.RGB(); break;
				case ColorSpace.TYPE_GRAY: iep = new PNGEncodeParam.Gray(); break;
				default: iep = new PNGEncodeParam.Palette(); break; } }
		else {
			throw new GeoRasterException("-13484;"); }
		
		OutputStream bos = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();		
		ImageEncoder enc = ImageCodec.createImageEncoder(format, baos, iep);		

		try{enc.encode(im);}
		catch(IOException ioe){throw ioe;}
		bos = b.getBinaryOutputStream();

		try {
			baos.writeTo(bos);		// Write the image out.
		} finally {
			bos.close();
		}
		baos.close();
		return b;
	}
}
