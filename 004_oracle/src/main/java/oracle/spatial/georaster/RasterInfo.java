/*
 * The rasterInfo part of a raster's metadata: cell depth, the size and upper-left coordinate of
 * each dimension (0 row, 1 column, 2 band), the block sizes, the interleaving, the pyramid and the
 * compression.
 */
package oracle.spatial.georaster;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Layout of a raster's cells.
 */
public class RasterInfo {
  /**
   * Index i stands for dimension i in all three arrays; dimIndex looks the name up without regard
   * to case, and getXMLString writes it back in this spelling.
   */
  private static final String[] DIMS = {"ROW", "COLUMN", "BAND"};
  private String m_cellRepresentation = "UNDEFINED";
  private String m_cellDepth = "8BIT_U";
  /**
   * Each entry stays null until a dimensionSize element sets it, and getXMLString leaves null
   * entries out.
   */
  private final Long[] m_dimensionSize = new Long[3];
  private final Long[] m_ultCoordinate = {0L, 0L, 0L};
  /**
   * Zero means the dimension is not blocked, so getBlockSize falls back to the dimension size.
   */
  private final long[] m_blockSize = new long[3];
  private String m_interleaving = "BSQ";
  private String m_pyramidType = "NONE";
  private Long m_pyramidMaxLevel = null;
  private String m_compression = "NONE";

  RasterInfo() {
  }

  /** The cell depth name, e.g. 8BIT_U, 16BIT_S, 32BIT_REAL. */
  public String getCellDepth() { return m_cellDepth; }

  /** Bits per cell: the leading number of the cell depth name. */
  public int getCellDepthBits() {
    // Takes the digits before "BIT", so "16BIT_S" gives 16; a name without "BIT" makes indexOf
    // return -1 and substring throw.
    return Integer.parseInt(m_cellDepth.substring(0, m_cellDepth.indexOf("BIT")));
  }

  /** Size of dimension 0 (rows), 1 (columns) or 2 (bands); null when not given. */
  public Long getDimensionSize(int dim) { return m_dimensionSize[dim]; }
  public void setDimensionSize(int dim, Long size) { m_dimensionSize[dim] = size; }

  /** Upper-left coordinate of dimension 0, 1 or 2. */
  public Long getULTCoordinate(int dim) { return m_ultCoordinate[dim]; }

  /** Block size of dimension 0, 1 or 2; the whole dimension when not blocked. */
  public long getBlockSize(int dim) {
    // Example: a block size of 0 with 1024 rows gives 1024; with the size also missing, it gives
    // 1.
    if (m_blockSize[dim] > 0)
      return m_blockSize[dim];
    Long s = m_dimensionSize[dim];
    return s == null ? 1 : s;
  }

  public String getInterleaving() { return m_interleaving; }
  public Long getPyramidMaxLevel() { return m_pyramidMaxLevel; }
  public void setPyramidMaxLevel(Long level) { m_pyramidMaxLevel = level; }
  public String getCompressionType() { return m_compression; }

  /**
   * Child elements are matched by local name and unknown names are skipped. When a value fails to
   * parse, that field keeps its old value. Fields set earlier from the same element keep their new
   * values.
   */
  void populateMetadata(Element e) {
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      String name = JGeoRasterMeta.localName(c);
      try {
        if (name.equals("cellRepresentation")) m_cellRepresentation = JGeoRasterMeta.text(c);
        else if (name.equals("cellDepth")) m_cellDepth = JGeoRasterMeta.text(c);
        else if (name.equals("dimensionSize")) {
          // A type that is not ROW, COLUMN or BAND gives -1, and the element is ignored.
          int d = dimIndex(c.getAttribute("type"));
          if (d >= 0) m_dimensionSize[d] = Long.valueOf(JGeoRasterMeta.childText(c, "size"));
        }
        else if (name.equals("ULTCoordinate")) {
          String r = JGeoRasterMeta.childText(c, "row"), col = JGeoRasterMeta.childText(c, "column"),
                 b = JGeoRasterMeta.childText(c, "band");
          // Only the coordinates present overwrite the defaults; the others stay 0.
          if (r != null) m_ultCoordinate[0] = Long.valueOf(r);
          if (col != null) m_ultCoordinate[1] = Long.valueOf(col);
          if (b != null) m_ultCoordinate[2] = Long.valueOf(b);
        }
        else if (name.equals("blocking")) {
          String r = JGeoRasterMeta.childText(c, "rowBlockSize"), col = JGeoRasterMeta.childText(c, "columnBlockSize"),
                 b = JGeoRasterMeta.childText(c, "bandBlockSize");
          // Only the sizes present are set; the others stay 0, which means not blocked.
          if (r != null) m_blockSize[0] = Long.parseLong(r);
          if (col != null) m_blockSize[1] = Long.parseLong(col);
          if (b != null) m_blockSize[2] = Long.parseLong(b);
        }
        else if (name.equals("interleaving")) m_interleaving = JGeoRasterMeta.text(c);
        else if (name.equals("pyramid")) {
          String t = JGeoRasterMeta.childText(c, "type"), m = JGeoRasterMeta.childText(c, "maxLevel");
          if (t != null) m_pyramidType = t;
          if (m != null) m_pyramidMaxLevel = Long.valueOf(m);
        }
        else if (name.equals("compression")) {
          String t = JGeoRasterMeta.childText(c, "type");
          if (t != null) m_compression = t;
        }
      } catch (RuntimeException ex) {
        // The exception is dropped so that the remaining children are still read; the trace is
        // printed only in debug mode.
        if (JGeoRaster.m_debug)
          ex.printStackTrace();
      }
    }
  }

  private static int dimIndex(String type) {
    for (int i = 0; i < DIMS.length; i++)
      if (DIMS[i].equalsIgnoreCase(type))
        return i;
    return -1;
  }

  String getXMLString(String ident) {
    String i1 = ident + "  ";
    StringBuilder sb = new StringBuilder();
    sb.append(ident).append("<rasterInfo>\n");
    sb.append(i1).append("<cellRepresentation>").append(m_cellRepresentation).append("</cellRepresentation>\n");
    sb.append(i1).append("<cellDepth>").append(m_cellDepth).append("</cellDepth>\n");
    for (int d = 0; d < 3; d++)
      if (m_dimensionSize[d] != null)
        sb.append(i1).append("<dimensionSize type=\"").append(DIMS[d]).append("\"><size>")
          .append(m_dimensionSize[d]).append("</size></dimensionSize>\n");
    sb.append(i1).append("<ULTCoordinate><row>").append(m_ultCoordinate[0]).append("</row><column>")
      .append(m_ultCoordinate[1]).append("</column><band>").append(m_ultCoordinate[2]).append("</band></ULTCoordinate>\n");
    // Writes getBlockSize rather than the raw field, so an unblocked dimension is written with its
    // full size (or 1), and reading this XML back gives it a positive block size.
    sb.append(i1).append("<blocking><rowBlockSize>").append(getBlockSize(0)).append("</rowBlockSize><columnBlockSize>")
      .append(getBlockSize(1)).append("</columnBlockSize><bandBlockSize>").append(getBlockSize(2))
      .append("</bandBlockSize></blocking>\n");
    sb.append(i1).append("<interleaving>").append(m_interleaving).append("</interleaving>\n");
    sb.append(i1).append("<pyramid><type>").append(m_pyramidType).append("</type>");
    // maxLevel is written only when known, which matches the optional child that populateMetadata
    // reads.
    if (m_pyramidMaxLevel != null)
      sb.append("<maxLevel>").append(m_pyramidMaxLevel).append("</maxLevel>");
    sb.append("</pyramid>\n");
    sb.append(i1).append("<compression><type>").append(m_compression).append("</type></compression>\n");
    sb.append(ident).append("</rasterInfo>\n");
    return sb.toString();
  }
}
