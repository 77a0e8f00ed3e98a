/*
 * Writes a RenderedImage as an uncompressed GeoTIFF, either into a BLOB's binary output stream or
 * into a file, using the XTIFF and GeoTIFF libraries only through reflection. Each constructor
 * does all the work. It installs the GeoTIFF factory taken from GeorGtfParser and builds an XTIFF
 * encode parameter set to no compression. It then lets GeorGtfParser fill that parameter's
 * directory with GeoTIFF metadata, and finally encodeImage writes and closes the stream. Missing
 * classes or methods, and failures inside library calls, become a GeoRasterException.
 */
package oracle.spatial.georaster.geotiff;

import java.awt.image.RenderedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

import oracle.spatial.georaster.GeoRasterException;
import oracle.sql.BLOB;

/** 
 * This class contains all of the logic required to generate a GeoTIFF file
 * from a GeoRaster.
 * 
 */
public class GeoTIFFWriter {
    
    RenderedImage   image;
    /**
     * Set by encodeImage to the XTIFFImageEncoder instance and kept after encoding finishes.
     */
    private Object  encoder = null;
    /**
     * The XTIFFEncodeParam built in the constructor; encodeImage reads it, so it must be assigned
     * before encodeImage runs.
     */
    private Object encodeParam = null;
    /**
     * Three of these classes come from GeorGtfParser; the factory class is loaded from
     * XTIFF_FACTORY.
     */
    public Class gtffact_class = null;
    public Class xtfdir_class = null;
    public Class gtfdir_class = null;
    public Class xtffact_class = null;
    
    /**
     * Fully qualified names passed to Class.forName; each must keep the public constructors and
     * methods looked up below.
     */
    public static final String XTIFF_IMAGE_ENCODER = "org.libtiff.jai.codecimpl.XTIFFImageEncoder";
    public static final String XTIFF_UNCOMP_TILE_CODEC = "org.libtiff.jai.codecimpl.XTIFFUncompTileCodec";
    public static final String XTIFF_ENCODE_PARAM = "org.libtiff.jai.codec.XTIFFEncodeParam";
    public static final String XTIFF_FACTORY = "org.libtiff.jai.codec.XTIFFFactory";
    
	/**
	 * Constructor for the GeoTIFFWrite class which creates the GeoTIFF
	 * file based on the raster info collected.
	 * 
	 * @param image        the JAI RenderedImage to be encoded
	 * @param blGeotiff	   the BLOB to write to
	 * @param gtfdata      GeorGtfParser object that contains all info  
	 * @param width        the requested image width
     * @param height       the requested image height
	 * @throws IOException 
	 * @throws SQLException 
	 * @throws GeoRasterException 
	 */
	public GeoTIFFWriter(RenderedImage image, BLOB blGeotiff, GeorGtfParser gtfdata, 
			int width, int height)
			throws IOException, SQLException, GeoRasterException, Exception {
		// The order is fixed. The factory is installed before the encode parameter and its
		// directory are created, and the metadata is calculated before encoding begins.
		try {
			this.image = image;    
			// The BLOB stream is declared here and opened once the metadata is ready.
			OutputStream os = null;
			gtffact_class = gtfdata.getGtfFactoryClass();
			xtfdir_class = gtfdata.getXtfDirClass();
			gtfdir_class = gtfdata.getGtfDirClass();
			xtffact_class = Class.forName( XTIFF_FACTORY );
                      
			// Looked up with the XTIFF factory type as its parameter and invoked with a null
			// target, so setFactory must be static. The new GeoTIFF factory instance is its
			// argument.
			Method setFactory = xtfdir_class.getMethod( "setFactory", new Class[] {xtffact_class} );
			Constructor gtffact_constructor = (gtffact_class.getConstructor( new Class[] {} ));
			Object instance = gtffact_constructor.newInstance(new Object[] {});
			setFactory.invoke( null, new Object[] { instance } );

			// Setting TIFF encoding parameters
			Class XTIFFEncodeParam_Class = Class.forName(XTIFF_ENCODE_PARAM);
			Constructor xtiffencodeppar_constructor = (XTIFFEncodeParam_Class.getConstructor( new Class[] {} ));
			encodeParam = xtiffencodeppar_constructor.newInstance(new Object[] {});
			Class XTIFFUncompTileCodec_Class = Class.forName( XTIFF_UNCOMP_TILE_CODEC );
			Constructor uncompCodec_Constructor = (XTIFFUncompTileCodec_Class.getConstructor( new Class[] {} ));
			Object uncompCodec_instance = uncompCodec_Constructor.newInstance(new Object[] {});
			// register takes no arguments and is invoked on a freshly built codec instance.
			Method register = XTIFFUncompTileCodec_Class.getMethod( "register", new Class[]{} );
			register.invoke(uncompCodec_instance, new Object[] {});
			Method setCompression = XTIFFEncodeParam_Class.getMethod( "setCompression", new Class[] { int.class } );
			Class XTIFF_Class = Class.forName("org.libtiff.jai.codec.XTIFF");
			Field ctxfld = XTIFF_Class.getField("COMPRESSION_NONE");
			// The constant is read reflectively and boxed, and invoke unboxes it to match
			// setCompression(int).
			Integer compression = new Integer(ctxfld.getInt(null));
			Object[] argCompr = new Object[]{compression};
			setCompression.invoke(encodeParam,argCompr);

			Method getDirectory = XTIFFEncodeParam_Class.getMethod( "getDirectory", new Class[]{} );
			// The directory object returned by getDirectory is handed to GeorGtfParser together
			// with the requested width and height.
			gtfdata.calcGeotiffMetadata( width, height, getDirectory.invoke( encodeParam, new Object[]{} ) ); 
			os = blGeotiff.getBinaryOutputStream();
			
			encodeImage( image, os );
		}
		catch (ClassNotFoundException cnfe) {
			// The four reflection failures share one message. InstantiationException, IOException,
			// SQLException and any other exception pass through unchanged.
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		}
		catch (NoSuchMethodException nsme) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
		catch (IllegalAccessException iae) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
		catch (InvocationTargetException ite) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
	}
	
	/**
	 * Constructor for the GeoTIFFWrite class which creates the GeoTIFF
	 * file based on the raster info collected.
	 * 
	 * @param image     the JAI RenderedImage to be encoded
	 * @param fileName	the name of the output file
	 * @param gtfdata   GeorGtfParser object that contains all info 
	 * @param width     the requested image width
     * @param height    the requested image height 
	 * @throws IOException 
	 * @throws SQLException 
	 * @throws GeoRasterException 
	 */
	public GeoTIFFWriter(RenderedImage image, String fileName, GeorGtfParser gtfdata, int width, int height)
			throws IOException, SQLException, GeoRasterException, Exception {
		// Follows the same sequence as the BLOB constructor, except that the output is a file,
		// opened once the metadata is ready.
		try {
			this.image = image;
			gtffact_class = gtfdata.getGtfFactoryClass();
			xtfdir_class = gtfdata.getXtfDirClass();
			gtfdir_class = gtfdata.getGtfDirClass();
			xtffact_class = Class.forName( XTIFF_FACTORY );
                      
			Method setFactory = xtfdir_class.getMethod( "setFactory", new Class[] {xtffact_class} );
			Constructor gtffact_constructor = (gtffact_class.getConstructor( new Class[] {} ));
			Object instance = gtffact_constructor.newInstance(new Object[] {});
			setFactory.invoke( null, new Object[] { instance } );

			
			// Setting TIFF encoding parameters
			Class XTIFFEncodeParam_Class = Class.forName(XTIFF_ENCODE_PARAM);
			Constructor xtiffencodeppar_constructor = (XTIFFEncodeParam_Class.getConstructor( new Class[] {} ));
			encodeParam = xtiffencodeppar_constructor.newInstance(new Object[] {});
			Class XTIFFUncompTileCodec_Class = Class.forName( XTIFF_UNCOMP_TILE_CODEC );
			Constructor uncompCodec_Constructor = (XTIFFUncompTileCodec_Class.getConstructor( new Class[] {} ));
			Object uncompCodec_instance = uncompCodec_Constructor.newInstance(new Object[] {});
			Method register = XTIFFUncompTileCodec_Class.getMethod( "register", new Class[]{} );
			register.invoke(uncompCodec_instance, new Object[] {});
			Method setCompression = XTIFFEncodeParam_Class.getMethod( "setCompression", new Class[] { int.class } );
			Class XTIFF_Class = Class.forName("org.libtiff.jai.codec.XTIFF");
			Field ctxfld = XTIFF_Class.getField("COMPRESSION_NONE");
			Integer compression = new Integer(ctxfld.getInt(null));
			Object[] argCompr = new Object[]{compression};
			setCompression.invoke(encodeParam,argCompr);

			Method getDirectory = XTIFFEncodeParam_Class.getMethod( "getDirectory", new Class[]{} );
			gtfdata.calcGeotiffMetadata( width, height, getDirectory.invoke( encodeParam, new Object[]{} ) ); 
			// The extension is always appended, so fileName out becomes out.tif and out.tif
			// becomes out.tif.tif.
			OutputStream os = createOutputStream(fileName + ".tif");
			
			encodeImage( image, os );
		}
		catch (ClassNotFoundException cnfe) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		}
		catch (NoSuchMethodException nsme) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
		catch (IllegalAccessException iae) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
		catch (InvocationTargetException ite) {
			throw new GeoRasterException("-13498; GeoTIFF and/or XTIFF libraries not found or invalid.");
		} 
	}
	
	/**
     * 
     * Method to encode an image
     * 
     * @param image     RenderedImage to encode
     * @param os        where to write the encoded image
     * 
     * @throws IOException 
     * @throws Exception  
     */
    private void encodeImage( RenderedImage image, OutputStream os ) 
                throws IOException, Exception  
    {   
    	try {
    	try {
    	Class XTIFFImageEncoder_Class =  Class.forName( XTIFF_IMAGE_ENCODER );
		// Both parameter types are resolved by name to select the XTIFFImageEncoder(OutputStream,
		// ImageEncodeParam) constructor.
		Constructor imgencoder_constructor = (XTIFFImageEncoder_Class.getConstructor(new Class[] {
			Class.forName("java.io.OutputStream"),
			Class.forName("com.sun.media.jai.codec.ImageEncodeParam")
		}));
		encoder = imgencoder_constructor.newInstance(new Object[] { os, encodeParam });
    	
    		// Exceptions thrown inside encode arrive wrapped in InvocationTargetException, which
    		// the constructors turn into GeoRasterException. The IOException caught here therefore
    		// comes from close.
    		Method encode = XTIFFImageEncoder_Class.getMethod( "encode", new Class[]{Class.forName("java.awt.image.RenderedImage")} );
    		encode.invoke( encoder, new Object[]{image} );
    	} finally {
    		// Closes the BLOB or file stream passed in, whether or not encoding succeeds.
    		os.close();
    	}
        } catch (IOException e) {
        	System.out.println("IOException at encoding...");
            throw e;
        }
    }
    
    /**
     * 
     * Method to create a new FileOutputStream
     * 
     * @param tifFile   file name
     * @return          new FileOutputStream which was created
     * 
     * @throws IOException 
     */
    private FileOutputStream createOutputStream(String tifFile) throws IOException  
    {  
		FileOutputStream fileOutputStream = null;
    	try {
			// Creates the file or truncates an existing one. A failure is printed and rethrown, so
			// a normal return is never null.
			fileOutputStream = new FileOutputStream(tifFile);
		} catch (IOException e) {
			System.out.println("IOException.");
			throw e;
		}
		return fileOutputStream;        
    }

}
