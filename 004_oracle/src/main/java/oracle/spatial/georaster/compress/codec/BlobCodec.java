package oracle.spatial.georaster.compress.codec;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecodeParam;
import com.sun.media.jai.codec.ImageDecoder;
import com.sun.media.jai.codec.ImageEncodeParam;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.RenderedImage;
import java.io.OutputStream;

/**
 * A JAI codec named grblob that only decodes. It claims every stream, reads no header, and hands
 * decoding to BlobImageDecoder with a BlobDecodeParam. On the encoding side it supplies no
 * parameter class and no encoder.
 */
public final class BlobCodec extends ImageCodec {

	public String getFormatName() {
		return "grblob";
	}
	
	public int getNumHeaderBytes() {
		return 0;
	}
	
	/**
	 * Because no header bytes are requested, any array is accepted whatever its contents, even an
	 * empty one.
	 */
	public boolean isFormatRecognized(byte[] header) {
		return true;
	}

	public Class getDecodeParamClass() {
		return BlobDecodeParam.class;
	}

	protected ImageDecoder createImageDecoder(SeekableStream src, ImageDecodeParam param) {
		return new BlobImageDecoder(src, param);
	}
	
	public Class getEncodeParamClass() {
		return null;
	}

	public boolean canEncodeImage(RenderedImage im, ImageEncodeParam param) {
		return true;
	}
	
	protected ImageEncoder createImageEncoder(OutputStream dst, ImageEncodeParam param) {
		return null;
	}

}
