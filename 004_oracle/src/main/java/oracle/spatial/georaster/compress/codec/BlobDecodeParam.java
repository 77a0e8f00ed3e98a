/*
 * Holds the layout of a raster block for decoding: image size, tile size, band count, cell depth,
 * interleaving, and optional sample and color models. Callers fill it through the setters before
 * decoding, and BlobImageDecoder passes it on to BlobImage. Nothing is checked or derived, so
 * unset numbers stay 0 and unset models stay null.
 */
package oracle.spatial.georaster.compress.codec;

import com.sun.media.jai.codec.ImageDecodeParam;

import java.awt.image.ColorModel;
import java.awt.image.SampleModel;

public class BlobDecodeParam implements ImageDecodeParam {

	/**
	 * Image width and height are long while tile sizes are int, so callers that narrow these to
	 * int must handle values above Integer.MAX_VALUE.
	 */
	long width;
	long height;
	SampleModel sm;
	ColorModel cm;
	int tileW;
	int tileH;
	int interleaving;
	int cellDepth;
	int bands;
	
	public BlobDecodeParam() {}

	public void setNumBands(int bands) {
		this.bands = bands;
	}

	public void setWidth(long width) {
		this.width = width;
	}

	public void setHeight(long height) {
		this.height = height;	
	}

	public void setSampleModel(SampleModel sm) {
		this.sm = sm;
	}

	public void setColorModel(ColorModel cm) {
		this.cm = cm;
	}

	public void setTileWidth(int tileW) {
		this.tileW = tileW;
	}

	public void setTileHeight(int tileH) {
		this.tileH = tileH;	
	}

	public void setInterleaving(int interleaving) {
		this.interleaving = interleaving;	
	}

	public void setCellDepth(int cellDepth) {
		this.cellDepth = cellDepth;	
	}
	
	public int getNumBands() {
		return this.bands;
	}
	
	public long getWidth() {
		return this.width;
	}
	
	public long getHeight() {
		return this.height;
	}
	
	public SampleModel getSampleModel() {
		return this.sm;
	}
	
	public ColorModel getColorModel() {
		return this.cm;
	}
	
	public int getTileWidth() {
		return this.tileW;
	}
	
	public int getTileHeight() {
		return this.tileH;
	}
	
	public int getInterleaving() {
		return this.interleaving;
	}
	
	public int getCellDepth() {
		return this.cellDepth;
	}
}
