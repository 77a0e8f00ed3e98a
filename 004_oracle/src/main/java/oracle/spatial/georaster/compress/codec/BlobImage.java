/*
 * The image a BlobImageDecoder decodes: the raster's uncompressed blocks read from the stream.
 * Blocks of tileWidth x tileHeight cells follow each other row by row; the edge blocks are stored
 * at full block size. Within a block the bands are stored by interleaving 0 (band sequential),
 * 1 (band interleaved by line) or 2 (band interleaved by pixel), with cells of 1, 2, 4, 8, 16 or
 * 32 bits, big endian, sub-byte cells packed from the high bit. The whole image is read at once
 * into one raster; the sample and color models come from the parameters or are made to suit.
 */
package oracle.spatial.georaster.compress.codec;

import com.sun.media.jai.codec.SeekableStream;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Vector;

/**
 * A raster read from uncompressed block storage.
 */
public class BlobImage implements RenderedImage {

	private final WritableRaster raster;
	private final ColorModel colorModel;

	public BlobImage(SeekableStream input, BlobDecodeParam param) throws IOException {
		int width = (int) param.getWidth();
		int height = (int) param.getHeight();
		int bands = Math.max(1, param.getNumBands());
		int depth = param.getCellDepth() == 0 ? 8 : param.getCellDepth();
		int tileW = param.getTileWidth() == 0 ? width : param.getTileWidth();
		int tileH = param.getTileHeight() == 0 ? height : param.getTileHeight();
		int dataType = depth <= 8 ? DataBuffer.TYPE_BYTE : depth == 16 ? DataBuffer.TYPE_USHORT : DataBuffer.TYPE_INT;
		SampleModel sm = param.getSampleModel();
		if (sm == null || sm.getWidth() != width || sm.getHeight() != height)
			sm = new java.awt.image.PixelInterleavedSampleModel(dataType, width, height, bands, width * bands,
					bandOffsets(bands));
		raster = Raster.createWritableRaster(sm, new Point(0, 0));
		ColorModel cm = param.getColorModel();
		if (cm == null && (bands == 1 || bands == 3) && depth >= 8 && depth <= 16)
			cm = new ComponentColorModel(ColorSpace.getInstance(bands == 1 ? ColorSpace.CS_GRAY : ColorSpace.CS_sRGB),
					bitsArray(bands, depth), false, false, ColorModel.OPAQUE, dataType);
		colorModel = cm;

		BitReader in = new BitReader(input);
		int blocksAcross = (width + tileW - 1) / tileW;
		int blocksDown = (height + tileH - 1) / tileH;
		int[] cells = new int[tileW * tileH * bands];
		for (int by = 0; by < blocksDown; by++) {
			for (int bx = 0; bx < blocksAcross; bx++) {
				for (int i = 0; i < cells.length; i++) {
					int band, row, col;
					switch (param.getInterleaving()) {
					case 1: // BIL: row, band, column
						row = i / (tileW * bands);
						band = (i / tileW) % bands;
						col = i % tileW;
						break;
					case 2: // BIP: row, column, band
						row = i / (tileW * bands);
						col = (i / bands) % tileW;
						band = i % bands;
						break;
					default: // BSQ: band, row, column
						band = i / (tileW * tileH);
						row = (i / tileW) % tileH;
						col = i % tileW;
					}
					int v = in.read(depth);
					int x = bx * tileW + col, y = by * tileH + row;
					if (x < width && y < height)
						raster.setSample(x, y, band, v);
				}
				in.alignToByte();
			}
		}
	}

	private static int[] bandOffsets(int bands) {
		int[] o = new int[bands];
		for (int i = 0; i < bands; i++)
			o[i] = i;
		return o;
	}

	private static int[] bitsArray(int bands, int depth) {
		int[] b = new int[bands];
		java.util.Arrays.fill(b, depth);
		return b;
	}

	/** Reads cells of 1 to 32 bits, big endian, from the high bit of each byte. */
	private static final class BitReader {
		private final SeekableStream in;
		private int current, bitsLeft = 0;

		BitReader(SeekableStream in) {
			this.in = in;
		}

		int read(int bits) throws IOException {
			if (bits >= 8) {
				int v = 0;
				for (int i = 0; i < bits / 8; i++)
					v = (v << 8) | in.readUnsignedByte();
				return v;
			}
			if (bitsLeft == 0) {
				current = in.readUnsignedByte();
				bitsLeft = 8;
			}
			bitsLeft -= bits;
			return (current >> bitsLeft) & ((1 << bits) - 1);
		}

		void alignToByte() {
			bitsLeft = 0;
		}
	}

	public Vector<RenderedImage> getSources() { return null; }
	public Object getProperty(String name) { return java.awt.Image.UndefinedProperty; }
	public String[] getPropertyNames() { return null; }
	public ColorModel getColorModel() { return colorModel; }
	public SampleModel getSampleModel() { return raster.getSampleModel(); }
	public int getWidth() { return raster.getWidth(); }
	public int getHeight() { return raster.getHeight(); }
	public int getMinX() { return 0; }
	public int getMinY() { return 0; }
	public int getNumXTiles() { return 1; }
	public int getNumYTiles() { return 1; }
	public int getMinTileX() { return 0; }
	public int getMinTileY() { return 0; }
	public int getTileWidth() { return getWidth(); }
	public int getTileHeight() { return getHeight(); }
	public int getTileGridXOffset() { return 0; }
	public int getTileGridYOffset() { return 0; }
	public Raster getTile(int tileX, int tileY) { return raster; }
	public Raster getData() { return raster.createTranslatedChild(0, 0); }

	public Raster getData(Rectangle rect) {
		return raster.createChild(rect.x, rect.y, rect.width, rect.height, rect.x, rect.y, null);
	}

	public WritableRaster copyData(WritableRaster out) {
		if (out == null)
			out = raster.createCompatibleWritableRaster();
		out.setRect(raster);
		return out;
	}
}
