/*
 * Reads the cells of a raster from its raster data table (columns RASTERID, PYRAMIDLEVEL,
 * BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER, RASTERBLOCK). Each block holds
 * rowBlockSize x columnBlockSize x bandBlockSize cells, uncompressed, in the raster's interleaving
 * and cell depth, big endian (edge blocks are stored at full size), or, for compression JP2-F, as
 * JPEG 2000 (decompressed through compress.GeorJP2Interface). A subset is returned packed
 * in the requested interleaving and cell depth.
 */
package oracle.spatial.georaster;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageInputStream;
import javax.sql.rowset.serial.SerialBlob;

import oracle.spatial.georaster.compress.GeorJP2Interface;

/**
 * Cell access of a raster.
 */
public class JRaster {
  protected JGeoRaster m_georaster;
  /** The subset last requested (pyramid level and inclusive row and column range), for subclasses that read it. */
  protected int m_pyramidLevel;
  protected long m_startRow, m_startColumn, m_endRow, m_endColumn;
  /**
   * Blocks already read, keyed as level/bandBlock/rowBlock/columnBlock (level 0, band block 0, row
   * block 2, column block 3 gives 0/0/2/3). Each entry holds the decompressed cells, or null for a
   * block with no row. containsKey lets a cached null skip the query too, and entries are never
   * removed, so each block costs one query per JRaster.
   */
  private final HashMap<String, byte[]> m_blocks = new HashMap<String, byte[]>();

  public JRaster(JGeoRaster georaster) {
    m_georaster = georaster;
  }

  /**
   * The table name is concatenated into the SQL text rather than bound, so it must start with a
   * letter and hold only letters, digits, _, $, # and dots (as in schema.table).
   */
  private static boolean validName(String s) {
    return s != null && s.matches("[A-Za-z][A-Za-z0-9_$#.]*");
  }

  private byte[] block(int level, long bandBlock, long rowBlock, long colBlock) throws SQLException {
    String key = level + "/" + bandBlock + "/" + rowBlock + "/" + colBlock;
    if (m_blocks.containsKey(key))
      return m_blocks.get(key);
    String rdt = m_georaster.getRasterDataTable();
    if (!validName(rdt))
      throw new SQLException("Invalid raster data table name " + rdt);
    Connection c = m_georaster.getConnection();
    byte[] data = null;
    try (PreparedStatement ps = c.prepareStatement("SELECT RASTERBLOCK FROM " + rdt
           + " WHERE RASTERID = ? AND PYRAMIDLEVEL = ? AND BANDBLOCKNUMBER = ? AND ROWBLOCKNUMBER = ? AND COLUMNBLOCKNUMBER = ?")) {
      ps.setLong(1, m_georaster.getRasterID().longValue());
      ps.setInt(2, level);
      ps.setLong(3, bandBlock);
      ps.setLong(4, rowBlock);
      ps.setLong(5, colBlock);
      try (ResultSet rs = ps.executeQuery()) {
        // Only the first matching row is used; no row leaves data null, which getCellValue turns
        // into 0.
        if (rs.next())
          data = rs.getBytes(1);
      }
    }
    // Decompressing before caching means every later cell read of this block indexes plain cells.
    if (data != null && "JP2-F".equalsIgnoreCase(m_georaster.getMetadataObject().getRasterInfo().getCompressionType()))
      data = decompressJP2(data);
    m_blocks.put(key, data);
    return data;
  }

  /** The cells of a JPEG 2000 compressed block, in the raster's interleaving and cell depth. */
  private byte[] decompressJP2(byte[] data) throws SQLException {
    RasterInfo ri = m_georaster.getMetadataObject().getRasterInfo();
    String depth = ri.getCellDepth(), il = ri.getInterleaving();
    try (ImageInputStream iis = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
      Raster r = GeorJP2Interface.getInstance(m_georaster.getConnection()).decompressDataJP2_NS(0, null, iis, 0, 0, 0,
          0f, bits(depth), data.length, 0, ri.getBlockSize(0), ri.getBlockSize(1), ri.getBlockSize(0), ri.getBlockSize(1));
      int rows = r.getHeight(), cols = r.getWidth(), bands = r.getNumBands();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      int[] bitBuf = new int[2];
      // i runs over the output in the raster's interleaving and is split into column x, row y and
      // band b; for BIP with 3 bands and 256 columns, i = 5 gives b = 2, x = 1, y = 0.
      for (int i = 0; i < rows * cols * bands; i++) {
        int b, y, x;
        if ("BIP".equalsIgnoreCase(il)) { b = i % bands; x = i / bands % cols; y = i / bands / cols; }
        else if ("BIL".equalsIgnoreCase(il)) { x = i % cols; b = i / cols % bands; y = i / cols / bands; }
        else { x = i % cols; y = i / cols % rows; b = i / cols / rows; }
        writeCell(out, r.getSample(x, y, b), depth, bitBuf);
      }
      return bytes.toByteArray();
    } catch (SQLException e) {
      throw e;
    } catch (Exception e) {
      throw new SQLException("JPEG2000 block: " + e.getMessage(), e);
    }
  }

  /**
   * The number before BIT: 8BIT_U gives 8 and 32BIT_REAL gives 32; a depth without BIT makes
   * substring(0, -1) throw.
   */
  private static int bits(String cellDepth) {
    return Integer.parseInt(cellDepth.substring(0, cellDepth.indexOf("BIT")));
  }

  /** The value of one cell (0-based row, column and band of the pyramid level); 0 where no block is stored. */
  public double getCellValue(int level, long row, long col, long band) throws SQLException {
    RasterInfo ri = m_georaster.getMetadataObject().getRasterInfo();
    long rb = ri.getBlockSize(0), cb = ri.getBlockSize(1), bb = ri.getBlockSize(2);
    // Integer division picks the block and the remainder the place inside it: row 700 with 512-row
    // blocks is row block 1, row 188.
    byte[] data = block(level, band / bb, row / rb, col / cb);
    if (data == null)
      return 0;
    long r = row % rb, c = col % cb, b = band % bb;
    long index;
    String il = ri.getInterleaving();
    // Blocks are stored at full size even at the edges, so the block sizes are the strides; BIP
    // with 512x512x3 blocks puts r = 1, c = 2, b = 1 at (1*512+2)*3+1 = 1543.
    if ("BIP".equalsIgnoreCase(il)) index = (r * cb + c) * bb + b;
    else if ("BIL".equalsIgnoreCase(il)) index = (r * bb + b) * cb + c;
    else index = (b * rb + r) * cb + c;
    return readCell(data, index, ri.getCellDepth());
  }

  private static double readCell(byte[] data, long index, String depth) {
    int nbits = bits(depth);
    boolean signed = depth.endsWith("_S");
    // Cells under 8 bits are packed from the high bits of each byte down: 4BIT index 3 is bit 12,
    // byte 1, shift 0, the low nibble; 2BIT index 1 is byte 0, shift 4.
    if (nbits < 8) {
      long bit = index * nbits;
      int v = data[(int) (bit / 8)] & 0xff;
      int shift = 8 - nbits - (int) (bit % 8);
      return (v >> shift) & ((1 << nbits) - 1);
    }
    // ByteBuffer reads big endian by default, matching the stored blocks; the cell starts at index
    // times the cell's byte width.
    ByteBuffer bb = ByteBuffer.wrap(data, (int) (index * (nbits / 8)), nbits / 8);
    if (depth.contains("REAL"))
      return nbits == 32 ? bb.getFloat() : bb.getDouble();
    switch (nbits) {
      // Without the _S suffix the sign-extended value is masked back to unsigned, so byte 0xFF
      // reads as 255, not -1.
      case 8: { int v = bb.get(); return signed ? v : v & 0xff; }
      case 16: { int v = bb.getShort(); return signed ? v : v & 0xffff; }
      default: { long v = bb.getInt(); return signed ? v : v & 0xffffffffL; }
    }
  }

  private static void writeCell(DataOutputStream out, double v, String depth, int[] bitBuf) throws IOException {
    int nbits = bits(depth);
    if (nbits < 8) {
      // Each cell is appended at the low end of bitBuf[0] and cut to its low nbits, so earlier
      // cells end in the high bits as readCell expects; with 1, 2 or 4 bits the count reaches
      // exactly 8, e.g. 4BIT cells 0xA then 0x5 give 0xA5.
      bitBuf[0] = (bitBuf[0] << nbits) | ((int) v & ((1 << nbits) - 1));
      bitBuf[1] += nbits;
      if (bitBuf[1] == 8) {
        out.write(bitBuf[0]);
        bitBuf[0] = bitBuf[1] = 0;
      }
      return;
    }
    if (depth.contains("REAL")) {
      if (nbits == 32) out.writeFloat((float) v); else out.writeDouble(v);
      return;
    }
    switch (nbits) {
      // writeByte and writeShort keep only the low bits, so out-of-range values wrap rather than
      // clamp.
      case 8: out.writeByte((int) v); break;
      case 16: out.writeShort((int) v); break;
      // Going through long keeps unsigned 32-bit values: 4000000000.0 keeps its low 32 bits, where
      // a direct (int) cast would stop at Integer.MAX_VALUE.
      default: out.writeInt((int) (long) v);
    }
  }

  /**
   * The cells of rows startRow..endRow, columns startColumn..endColumn (inclusive, clipped to the
   * raster) and the given 0-based bands ("0,2"), packed in the interleaving (BSQ, BIL or BIP) and
   * cell depth asked for. outWindow, when given, receives the clipped window.
   */
  public byte[] getRasterSubset(int pyramidLevel, long startRow, long startColumn, long endRow, long endColumn,
                                String bands, int blocksize, String dataType, String compression,
                                String interleaving, int quality, long[] outWindow, double[] pixelValues)
    throws GeoRasterException {
    m_pyramidLevel = pyramidLevel;
    m_startRow = startRow; m_startColumn = startColumn; m_endRow = endRow; m_endColumn = endColumn;
    RasterInfo ri = m_georaster.getMetadataObject().getRasterInfo();
    // Each pyramid level halves the dimensions, rounded down: 1000 rows at level 2 gives 250.
    long rows = ri.getDimensionSize(0) >> pyramidLevel, cols = ri.getDimensionSize(1) >> pyramidLevel;
    long sr = Math.max(0, startRow), sc = Math.max(0, startColumn);
    long er = Math.min(rows - 1, endRow), ec = Math.min(cols - 1, endColumn);
    // A window with no cell inside the raster is an error here, while GeoRasterImage returns null
    // for it.
    if (sr > er || sc > ec)
      throw new GeoRasterException("-13415; the window is outside the raster");
    if (outWindow != null && outWindow.length >= 4) {
      outWindow[0] = sr; outWindow[1] = sc; outWindow[2] = er; outWindow[3] = ec;
    }
    // Null or blank bands means band 0 alone. A listed band that is not a number throws an
    // unchecked NumberFormatException, and a repeated band is written twice.
    String[] bs = bands == null || bands.trim().length() == 0 ? new String[] {"0"} : bands.split(",");
    long[] b = new long[bs.length];
    for (int i = 0; i < bs.length; i++)
      b[i] = Long.parseLong(bs[i].trim());
    // A null dataType keeps the raster's own cell depth; another depth converts each cell through
    // writeCell.
    String depth = dataType == null ? ri.getCellDepth() : dataType;
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      int[] bitBuf = new int[2];
      // A null or unrecognised interleaving falls to the BSQ branch below.
      String il = interleaving == null ? "BSQ" : interleaving.toUpperCase();
      if (il.equals("BIP")) {
        for (long r = sr; r <= er; r++)
          for (long c = sc; c <= ec; c++)
            for (long band : b)
              writeCell(out, getCellValue(pyramidLevel, r, c, band), depth, bitBuf);
      } else if (il.equals("BIL")) {
        for (long r = sr; r <= er; r++)
          for (long band : b)
            for (long c = sc; c <= ec; c++)
              writeCell(out, getCellValue(pyramidLevel, r, c, band), depth, bitBuf);
      } else {
        for (long band : b)
          for (long r = sr; r <= er; r++)
            for (long c = sc; c <= ec; c++)
              writeCell(out, getCellValue(pyramidLevel, r, c, band), depth, bitBuf);
      }
      // A final partial byte of sub-byte cells is padded with zero bits on the right: three 4BIT
      // cells give one full byte and then the third value shifted left by 4.
      if (bitBuf[1] > 0)
        out.write(bitBuf[0] << (8 - bitBuf[1]));
      out.flush();
      return bytes.toByteArray();
    } catch (SQLException e) {
      throw new GeoRasterException(e.getMessage());
    } catch (IOException e) {
      throw new GeoRasterException(e.getMessage());
    }
  }

  /** getRasterSubset with 1-based bands ("1,2,3"), as a Blob. */
  public Blob getRasterSubsetBlobJS(int pyramidLevel, long startRow, long startColumn, long endRow, long endColumn,
                                    String bands, String dataType, String compression, String interleaving,
                                    int quality, long[] outWindow, double[] pixelValues)
    throws GeoRasterException, SQLException {
    StringBuilder zeroBased = new StringBuilder();
    if (bands != null && bands.trim().length() > 0) {
      for (String s : bands.split(",")) {
        if (zeroBased.length() > 0)
          zeroBased.append(',');
        // Each 1-based band is shifted to 0-based, so 1,2,3 becomes 0,1,2; null or blank bands
        // give an empty list, which getRasterSubset reads as band 0.
        zeroBased.append(Long.parseLong(s.trim()) - 1);
      }
    }
    return new SerialBlob(getRasterSubset(pyramidLevel, startRow, startColumn, endRow, endColumn,
                                          zeroBased.toString(), 0, dataType, compression, interleaving,
                                          quality, outWindow, pixelValues));
  }
}
