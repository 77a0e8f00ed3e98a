package oracle.spatial.georaster.rasterio;

import com.sun.media.jai.codec.BMPEncodeParam;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;

import java.awt.image.RenderedImage;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * This class writes a RenderedImage as a BMP file.
 */
public class BMPWriter{
		String filename;
		RenderedImage im;
		/** ImageEncoder to create image files */
		private ImageEncoder enc=null;
		/** Encoding parameters for the BMP format */
		private BMPEncodeParam iep=null;

		public BMPWriter(RenderedImage m,String s)
					throws java.io.IOException{//throw if cannot write to file
			filename = s;
			im = m;
			//create output stream
			FileOutputStream fos = createOutputStream(filename+".bmp");
			//create appropriate encoding parameters
			iep = new BMPEncodeParam();
			//create image
			encodeImage(im,fos);
		}
		private void encodeImage(RenderedImage im,FileOutputStream fos)
					throws java.io.IOException{
			enc = ImageCodec.createImageEncoder("BMP", fos, iep);

			try{enc.encode(im);}
			catch(IOException ioe){throw ioe;}
			finally{fos.close();}
		}
		private FileOutputStream createOutputStream(String filename)
					throws java.io.IOException{
			FileOutputStream fos=null;
			try{fos = new FileOutputStream(filename);}
			catch(IOException ioe){throw ioe;}
			return fos;
		}
}
