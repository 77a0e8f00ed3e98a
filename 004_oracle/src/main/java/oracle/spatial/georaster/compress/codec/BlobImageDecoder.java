/*
 * Builds a BlobImage from the stream and parameter this decoder was created with.
 */
package oracle.spatial.georaster.compress.codec;

import com.sun.media.jai.codec.ImageDecodeParam;
import com.sun.media.jai.codec.ImageDecoderImpl;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.RenderedImage;
import java.io.IOException;

public class BlobImageDecoder extends ImageDecoderImpl {

	public BlobImageDecoder(SeekableStream input, ImageDecodeParam param) {
		super(input, param);
	}

	public RenderedImage decodeAsRenderedImage(int page) throws IOException {		
		// The page index is ignored, so every page yields a new BlobImage over the same input. A
		// parameter of any other type throws ClassCastException.
		return new BlobImage(input, (BlobDecodeParam)param);
	}

}
