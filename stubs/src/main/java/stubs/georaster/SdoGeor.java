/*
 * Part of the database stand-in (no counterpart of its own here): the raster package functions
 * that the raster viewer and the raster library's package calls (004 georaster.sql.SdoGeorPKG) use
 * in SQL (SDO_GEOR.GETCELLVALUE, GETID, GENERATESPATIALEXTENT, CALCCOMPRESSIONRATIO), run by H2 on the
 * raster object value of a row (type, extent, raster data table, raster id, metadata) through the
 * project's own raster library (004 oracle.spatial.georaster), and its procedures that write rasters
 * (copies, subsets, scaled, reformatted and reprojected copies, changed cells, merged layers, mosaics,
 * georeference, pyramids, statistics): they read cells through the library's JRaster and write the raster
 * data table's blocks and the metadata in GEORASTER$ and in the raster object.
 */
package stubs.georaster;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.spatial.georaster.JGeoRaster;
import oracle.sql.NUMBER;

/**
 * Raster package functions and procedures of the database stand-in.
 */
public final class SdoGeor
{
  private SdoGeor()
  {
  }

  private static JGeoRaster raster(Connection conn, ResultSet geor) throws SQLException
  {
    if (geor == null || !geor.next())
      return null;
    try
    {
      return new JGeoRaster(conn, geor.getString(3), new NUMBER(geor.getLong(4)));
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage(), e);
    }
  }

  /** The raster read again (its metadata and blocks as stored now). */
  private static JGeoRaster open(Connection conn, JGeoRaster r) throws SQLException
  {
    try
    {
      return new JGeoRaster(conn, r.getRasterDataTable(), r.getRasterID());
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage(), e);
    }
  }

  /** The value of a cell (pyramid level, row, column, band), or null for no raster. */
  public static Double getCellValue(Connection conn, ResultSet geor, int level, long row, long column, int band)
    throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    return r == null ? null : r.getRasterObject().getCellValue(level, row, column, band);
  }

  /** The raster's user-given id; the stand-in's rasters carry none. */
  public static String getId(Connection conn, ResultSet geor)
  {
    return null;
  }

  /** The raster's extent: the polygon of its outer cell edges in model space (in cell space, row and column, when
   *  it is not georeferenced), as an SDO_GEOMETRY row. */
  public static org.h2.value.Value generateSpatialExtent(Connection conn, ResultSet geor) throws SQLException
  {
    return generateSpatialExtent(conn, geor, null);
  }

  /** As generateSpatialExtent, the model coordinates taken at the given height. */
  public static org.h2.value.Value generateSpatialExtent(Connection conn, ResultSet geor, Double height)
    throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    if (r == null)
      return org.h2.value.ValueNull.INSTANCE;
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    oracle.spatial.georaster.SpatialReferenceInfo sri = r.getMetadataObject().getSpatialReferenceInfo();
    boolean referenced = sri != null && Boolean.TRUE.equals(sri.isReferenced());
    double off = referenced && "CENTER".equalsIgnoreCase(sri.getModelCoordinateLocation()) ? -0.5 : 0;
    double rows = ri.getDimensionSize(0), cols = ri.getDimensionSize(1);
    double[][] corners = {{0, 0}, {rows, 0}, {rows, cols}, {0, cols}, {0, 0}};
    org.h2.value.Value[] ords = new org.h2.value.Value[10];
    for (int i = 0; i < corners.length; i++)
    {
      double[] p = corners[i];
      if (referenced)
        p = height == null ? sri.getModelCoordinate(p[0] + off, p[1] + off, 0)
                           : sri.getModelCoordinate(p[0] + off, p[1] + off, 0, height);
      ords[2 * i] = org.h2.value.ValueDouble.get(p[0]);
      ords[2 * i + 1] = org.h2.value.ValueDouble.get(p[1]);
    }
    Integer srid = referenced ? sri.getSRID() : null;
    org.h2.value.Value[] elem = {org.h2.value.ValueInteger.get(1), org.h2.value.ValueInteger.get(1003),
                                 org.h2.value.ValueInteger.get(1)};
    return org.h2.value.ValueRow.get(new org.h2.value.Value[] {org.h2.value.ValueInteger.get(2003),
      srid == null ? org.h2.value.ValueNull.INSTANCE : org.h2.value.ValueInteger.get(srid), org.h2.value.ValueNull.INSTANCE,
      org.h2.value.ValueArray.get(elem, null), org.h2.value.ValueArray.get(ords, null)});
  }

  /** The size of the raster's base level cells over the size its blocks take in the raster data table. */
  public static Double calcCompressionRatio(Connection conn, ResultSet geor) throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    if (r == null)
      return null;
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    if (!r.getRasterDataTable().matches("[A-Za-z][A-Za-z0-9_$#.]*"))
      throw new SQLException("Invalid raster data table name " + r.getRasterDataTable());
    try (java.sql.PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*), SUM(LENGTH(RASTERBLOCK)) FROM "
           + r.getRasterDataTable() + " WHERE RASTERID = ? AND PYRAMIDLEVEL = 0"))
    {
      ps.setLong(1, r.getRasterID().longValue());
      try (ResultSet rs = ps.executeQuery())
      {
        rs.next();
        double cells = (double) ri.getBlockSize(0) * ri.getBlockSize(1) * ri.getBlockSize(2) * rs.getLong(1);
        long stored = rs.getLong(2);
        return stored == 0 ? null : cells * ri.getCellDepthBits() / 8 / stored;
      }
    }
  }
  /** SDO_NUMBER_ARRAY(v, ...): the numbers as an array. */
  public static Double[] numberArray(Double... values)
  {
    return values;
  }

  /** The cells of a raster being written: the value at a row, column and band of the written level. */
  private interface Cells
  {
    double get(long row, long column, long band) throws SQLException;
  }

  private static String name(String s) throws SQLException
  {
    if (s == null || !s.matches("[A-Za-z][A-Za-z0-9_$#]*"))
      throw new SQLException("Invalid table name " + s);
    return s;
  }

  private static int bits(String depth)
  {
    return Integer.parseInt(depth.substring(0, depth.indexOf("BIT")));
  }

  /** Puts a cell value at the cell index of a block in the cell depth (big endian, sub-byte cells packed). */
  private static void put(byte[] data, long index, String depth, double v)
  {
    int n = bits(depth);
    if (n < 8)
    {
      long bit = index * n;
      int shift = 8 - n - (int) (bit % 8), mask = ((1 << n) - 1) << shift;
      data[(int) (bit / 8)] = (byte) (data[(int) (bit / 8)] & ~mask | ((int) v << shift) & mask);
      return;
    }
    java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data, (int) (index * (n / 8)), n / 8);
    if (depth.contains("REAL"))
    {
      if (n == 32) b.putFloat((float) v); else b.putDouble(v);
    }
    else if (n == 8) b.put((byte) (long) v);
    else if (n == 16) b.putShort((short) (long) v);
    else b.putInt((int) (long) v);
  }

  /**
   * Writes one pyramid level of the raster's blocks (and drops the levels above it): rows x columns x bands cells in
   * blocks of the given sizes, in the interleaving (or, for compression JP2-F, each block BSQ compressed as JPEG 2000
   * through the raster library's compressor, lossless).
   */
  private static void store(Connection conn, JGeoRaster dst, int level, long rows, long cols, long bands, String depth,
                            long[] block, String il, String compression, Cells cells) throws SQLException
  {
    long rb = block[0], cb = block[1], bb = block[2];
    boolean jp2 = "JP2-F".equalsIgnoreCase(compression);
    java.util.List<Object[]> out = new java.util.ArrayList<Object[]>();
    for (long bn = 0; bn * bb < bands; bn++)
      for (long rn = 0; rn * rb < rows; rn++)
        for (long cn = 0; cn * cb < cols; cn++)
        {
          byte[] data = new byte[(int) ((rb * cb * bb * bits(depth) + 7) / 8)];
          for (long b = 0; b < bb; b++)
            for (long r = 0; r < rb; r++)
              for (long c = 0; c < cb; c++)
              {
                long row = rn * rb + r, col = cn * cb + c, band = bn * bb + b;
                double v = row < rows && col < cols && band < bands ? cells.get(row, col, band) : 0;
                long index = jp2 || !("BIP".equalsIgnoreCase(il) || "BIL".equalsIgnoreCase(il)) ? (b * rb + r) * cb + c
                  : "BIP".equalsIgnoreCase(il) ? (r * cb + c) * bb + b : (r * bb + b) * cb + c;
                put(data, index, depth, v);
              }
          if (jp2)
          {
            try
            {
              data = oracle.spatial.georaster.compress.GeorJP2Interface.getInstance(conn).compressDataJP2(0, data,
                (int) bb, rb, cb, bits(depth), 0, 100f, null);
            }
            catch (Exception e)
            {
              throw new SQLException(e.getMessage(), e);
            }
          }
          out.add(new Object[] {bn, rn, cn, data});
        }
    String rdt = name(dst.getRasterDataTable());
    try (java.sql.PreparedStatement del = conn.prepareStatement("DELETE FROM " + rdt
           + " WHERE RASTERID = ? AND PYRAMIDLEVEL >= ?");
         java.sql.PreparedStatement ins = conn.prepareStatement("INSERT INTO " + rdt
           + " (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER, RASTERBLOCK)"
           + " VALUES (?, ?, ?, ?, ?, ?)"))
    {
      del.setLong(1, dst.getRasterID().longValue());
      del.setInt(2, level);
      del.execute();
      for (Object[] o : out)
      {
        ins.setLong(1, dst.getRasterID().longValue());
        ins.setInt(2, level);
        ins.setLong(3, (Long) o[0]);
        ins.setLong(4, (Long) o[1]);
        ins.setLong(5, (Long) o[2]);
        ins.setBytes(6, (byte[]) o[3]);
        ins.execute();
      }
    }
  }

  /** Stores the raster's metadata in GEORASTER$ (its extent to be worked out again) and in its raster object. */
  private static void storeMetadata(Connection conn, JGeoRaster dst, String xml) throws SQLException
  {
    try (java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE GEORASTER$ SET METADATA = ?, EXTENT_MINX = NULL,"
           + " EXTENT_MINY = NULL, EXTENT_MAXX = NULL, EXTENT_MAXY = NULL WHERE RDT_TABLE_NAME = ? AND RASTER_ID = ?"))
    {
      ps.setString(1, xml);
      ps.setString(2, dst.getRasterDataTable());
      ps.setLong(3, dst.getRasterID().longValue());
      ps.execute();
    }
    String table = name(dst.getGeoRasterTable()), column = name(dst.getGeoRasterColumn());
    try (java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE " + table + " SET " + column
           + " = ROW(?, NULL, ?, ?, ?) WHERE (" + column + ").RASTERDATATABLE = ? AND (" + column + ").RASTERID = ?"))
    {
      ps.setInt(1, dst.getRasterType());
      ps.setString(2, dst.getRasterDataTable());
      ps.setLong(3, dst.getRasterID().longValue());
      ps.setString(4, xml);
      ps.setString(5, dst.getRasterDataTable());
      ps.setLong(6, dst.getRasterID().longValue());
      ps.execute();
    }
  }

  private static org.w3c.dom.Element child(org.w3c.dom.Element e, String name, boolean make)
  {
    for (org.w3c.dom.Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element && name.equals(n.getLocalName()))
        return (org.w3c.dom.Element) n;
    if (!make || e == null)
      return null;
    org.w3c.dom.Element c = e.getOwnerDocument().createElementNS(e.getNamespaceURI(), name);
    e.appendChild(c);
    return c;
  }

  private static void set(org.w3c.dom.Element e, String name, Object value)
  {
    child(e, name, true).setTextContent(String.valueOf(value));
  }

  /**
   * The metadata document with a new layout (size per dimension, block sizes, interleaving, compression, pyramid
   * levels; null keeps one) and the georeference moved to new cells: new row = rowScale * row - rowOffset (the same for
   * columns). With the row polynomial p/q the new numerator is rowScale * p - rowOffset * q (alike r/s for columns).
   */
  private static String metadata(String xml, long[] size, long[] block, String il, String compression, Long maxLevel,
                                 double rowOffset, double colOffset, double rowScale, double colScale) throws SQLException
  {
    try
    {
      org.w3c.dom.Document d = parse(xml);
      org.w3c.dom.Element root = d.getDocumentElement(), ri = child(root, "rasterInfo", true);
      if (size != null)
        for (org.w3c.dom.Node n = ri.getFirstChild(); n != null; n = n.getNextSibling())
          if ("dimensionSize".equals(n.getLocalName()))
          {
            int dim = java.util.Arrays.asList("ROW", "COLUMN", "BAND").indexOf(((org.w3c.dom.Element) n).getAttribute("type"));
            if (dim >= 0)
              set((org.w3c.dom.Element) n, "size", size[dim]);
          }
      if (block != null)
      {
        org.w3c.dom.Element b = child(ri, "blocking", true);
        set(b, "rowBlockSize", block[0]);
        set(b, "columnBlockSize", block[1]);
        set(b, "bandBlockSize", block[2]);
      }
      if (il != null)
        set(ri, "interleaving", il);
      if (compression != null)
        set(child(ri, "compression", true), "type", compression);
      if (maxLevel != null)
      {
        org.w3c.dom.Element p = child(ri, "pyramid", true);
        set(p, "type", maxLevel == 0 ? "NONE" : "DECREASE");
        set(p, "maxLevel", maxLevel);
      }
      org.w3c.dom.Element sri = child(root, "spatialReferenceInfo", false);
      org.w3c.dom.Element model = child(sri, "polynomialModel", false);
      String[][] polys = {{"pPolynomial", "qPolynomial"}, {"rPolynomial", "sPolynomial"}};
      double[] off = {rowOffset, colOffset}, scale = {rowScale, colScale};
      for (int i = 0; model != null && i < 2; i++)
      {
        org.w3c.dom.Element num = child(child(model, polys[i][0], false), "polynomialCoefficients", false);
        org.w3c.dom.Element den = child(child(model, polys[i][1], false), "polynomialCoefficients", false);
        if (num == null || den == null)
          continue;
        String[] n = num.getTextContent().trim().split("\\s+"), q = den.getTextContent().trim().split("\\s+");
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n.length; k++)
          sb.append(k > 0 ? " " : "").append(scale[i] * Double.parseDouble(n[k])
            - off[i] * (k < q.length ? Double.parseDouble(q[k]) : 0));
        num.setTextContent(sb.toString());
      }
      for (org.w3c.dom.Node n = sri == null ? null : sri.getFirstChild(); n != null; n = n.getNextSibling())
        if ("spatialResolution".equals(n.getLocalName()))
        {
          org.w3c.dom.Element r = child((org.w3c.dom.Element) n, "resolution", false);
          if (r != null)
            r.setTextContent(String.valueOf(Double.parseDouble(r.getTextContent().trim())
              / ("Y".equals(((org.w3c.dom.Element) n).getAttribute("dimensionType")) ? rowScale : colScale)));
        }
      return text(d);
    }
    catch (Exception e)
    {
      throw new SQLException("Invalid metadata: " + e.getMessage(), e);
    }
  }

  private static org.w3c.dom.Document parse(String xml) throws Exception
  {
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    return f.newDocumentBuilder().parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
  }

  private static String text(org.w3c.dom.Document d) throws Exception
  {
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
    java.io.StringWriter w = new java.io.StringWriter();
    t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(w));
    return w.toString();
  }

  /** The value of "name=value" (or "name=(a,b)") in a parameter string such as 'blocksize=(16,16) interleaving=BIP'. */
  private static String param(String params, String name)
  {
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?<![A-Za-z])" + name
      + "\\s*=\\s*(\\([^)]*\\)|[^\\s,]+)").matcher(params == null ? "" : params);
    return m.find() ? m.group(1).replaceAll("[()\\s]", "") : null;
  }

  /** The numbers in a list such as "0,2" or "1-3", less base, or all of 0..count-1 when none. */
  private static long[] numbers(String list, long count, int base)
  {
    if (list == null || list.trim().isEmpty())
    {
      long[] all = new long[(int) count];
      for (int i = 0; i < all.length; i++)
        all[i] = i;
      return all;
    }
    java.util.List<Long> l = new java.util.ArrayList<Long>();
    for (String part : list.split(","))
    {
      String[] range = part.trim().split("-");
      for (long v = Long.parseLong(range[0].trim()); v <= Long.parseLong(range[range.length - 1].trim()); v++)
        l.add(v - base);
    }
    long[] out = new long[l.size()];
    for (int i = 0; i < out.length; i++)
      out[i] = l.get(i);
    return out;
  }

  /** The block sizes of a storage parameter (blocksize=(rows,columns[,bands])), else the raster's own. */
  private static long[] blocking(String storage, oracle.spatial.georaster.RasterInfo ri, long bands)
  {
    String bs = param(storage, "blocksize");
    long[] b = {ri.getBlockSize(0), ri.getBlockSize(1), Math.min(ri.getBlockSize(2), bands)};
    if (bs != null)
    {
      String[] v = bs.split(",");
      for (int i = 0; i < v.length && i < 3; i++)
        b[i] = Long.parseLong(v[i]);
    }
    return b;
  }

  /**
   * Writes cells into the target raster with a new layout and georeference: the storage parameter may give the
   * block size, interleaving and compression (else the source's).
   */
  private static void write(Connection conn, JGeoRaster src, JGeoRaster dst, long rows, long cols, long bands,
                            String storage, double rowOffset, double colOffset, double rowScale, double colScale,
                            Cells cells) throws SQLException
  {
    oracle.spatial.georaster.RasterInfo ri = src.getMetadataObject().getRasterInfo();
    long[] block = blocking(storage, ri, bands);
    block[0] = Math.min(block[0], rows);
    block[1] = Math.min(block[1], cols);
    String il = param(storage, "interleaving") != null ? param(storage, "interleaving").toUpperCase() : ri.getInterleaving();
    String comp = param(storage, "compression") != null ? param(storage, "compression").toUpperCase() : ri.getCompressionType();
    if (!comp.equals("NONE") && !comp.equals("JP2-F"))
      throw new SQLException("ORA-13199: unsupported compression " + comp);
    store(conn, dst, 0, rows, cols, bands, ri.getCellDepth(), block, il, comp, cells);
    storeMetadata(conn, dst, metadata(src.getMetadataObject().getXMLString(), new long[] {rows, cols, bands}, block, il,
                                      comp, 0L, rowOffset, colOffset, rowScale, colScale));
  }

  /** SDO_GEOR.COPY(source, target): the target gets the source's blocks and metadata. */
  public static void copy(Connection conn, ResultSet geor, ResultSet target) throws SQLException
  {
    JGeoRaster src = raster(conn, geor), dst = raster(conn, target);
    String from = name(src.getRasterDataTable()), to = name(dst.getRasterDataTable());
    try (java.sql.PreparedStatement del = conn.prepareStatement("DELETE FROM " + to + " WHERE RASTERID = ?");
         java.sql.PreparedStatement ins = conn.prepareStatement("INSERT INTO " + to
           + " (RASTERID, PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER, RASTERBLOCK) SELECT ?,"
           + " PYRAMIDLEVEL, BANDBLOCKNUMBER, ROWBLOCKNUMBER, COLUMNBLOCKNUMBER, RASTERBLOCK FROM " + from
           + " WHERE RASTERID = ?"))
    {
      del.setLong(1, dst.getRasterID().longValue());
      del.execute();
      ins.setLong(1, dst.getRasterID().longValue());
      ins.setLong(2, src.getRasterID().longValue());
      ins.execute();
    }
    storeMetadata(conn, dst, src.getMetadataObject().getXMLString());
  }

  /** SDO_GEOR.CHANGEFORMATCOPY(source, 'blocksize=(r,c[,b]) interleaving=BIP|BIL|BSQ compression=NONE|JP2-F', target
   *  [, background values]): the target holds the source's cells in the new storage format. */
  public static void changeFormatCopy(Connection conn, ResultSet geor, String format, ResultSet target)
    throws SQLException
  {
    final JGeoRaster src = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = src.getMetadataObject().getRasterInfo();
    write(conn, src, raster(conn, target), ri.getDimensionSize(0), ri.getDimensionSize(1), ri.getDimensionSize(2),
          format, 0, 0, 1, 1, new Cells()
          {
            public double get(long row, long column, long band) throws SQLException
            {
              return src.getRasterObject().getCellValue(0, row, column, band);
            }
          });
  }

  public static void changeFormatCopy(Connection conn, ResultSet geor, String format, ResultSet target, Double[] bg)
    throws SQLException
  {
    changeFormatCopy(conn, geor, format, target);
  }

  /** SDO_GEOR.SUBSET(source, (startRow, startColumn, endRow, endColumn), layerNumbers, storage, target
   *  [, background values]): the target holds the cell window (clipped to the source) of the layers (1-based, all
   *  when null), georeferenced where the source is. */
  public static void subset(Connection conn, ResultSet geor, org.h2.value.Value window, String layers, String storage,
                            ResultSet target) throws SQLException
  {
    final JGeoRaster src = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = src.getMetadataObject().getRasterInfo();
    java.awt.Shape area = area(src, window);
    java.awt.geom.Rectangle2D box = area == null ? new java.awt.geom.Rectangle2D.Double(0, 0, ri.getDimensionSize(1),
      ri.getDimensionSize(0)) : area.getBounds2D();
    final long r0 = Math.max(0, (long) Math.floor(box.getMinY())), c0 = Math.max(0, (long) Math.floor(box.getMinX()));
    long r1 = Math.min(ri.getDimensionSize(0), (long) Math.ceil(box.getMaxY())) - 1;
    long c1 = Math.min(ri.getDimensionSize(1), (long) Math.ceil(box.getMaxX())) - 1;
    if (r0 > r1 || c0 > c1)
      throw new SQLException("ORA-13415: the window is outside the raster");
    final long[] bands = numbers(layers, ri.getDimensionSize(2), 1);
    write(conn, src, raster(conn, target), r1 - r0 + 1, c1 - c0 + 1, bands.length, storage, r0, c0, 1, 1, new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        return src.getRasterObject().getCellValue(0, r0 + row, c0 + column, bands[(int) band]);
      }
    });
  }

  public static void subset(Connection conn, ResultSet geor, org.h2.value.Value window, String layers, String storage,
                            ResultSet target, Double[] bg) throws SQLException
  {
    subset(conn, geor, window, layers, storage, target);
  }

  /** SDO_GEOR.SCALECOPY(source, 'scaleFactor=f' (or rowScaleFactor/columnScaleFactor), 'resampling=NN|BILINEAR',
   *  storage, target [, background values]): the target holds the source scaled, georeferenced where it is. */
  public static void scaleCopy(Connection conn, ResultSet geor, String scale, String resampling, String storage,
                               ResultSet target) throws SQLException
  {
    final JGeoRaster src = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = src.getMetadataObject().getRasterInfo();
    String both = param(scale, "scaleFactor");
    final double fr = Double.parseDouble(both != null ? both : param(scale, "rowScaleFactor"));
    final double fc = Double.parseDouble(both != null ? both : param(scale, "columnScaleFactor"));
    final long rows = ri.getDimensionSize(0), cols = ri.getDimensionSize(1);
    final boolean bilinear = "BILINEAR".equalsIgnoreCase(param(resampling, "resampling"));
    write(conn, src, raster(conn, target), Math.max(1, Math.round(rows * fr)), Math.max(1, Math.round(cols * fc)),
          ri.getDimensionSize(2), storage, 0, 0, fr, fc, new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        // the target cell's center in source cells
        double y = (row + 0.5) / fr - 0.5, x = (column + 0.5) / fc - 0.5;
        if (!bilinear)
          return cell(Math.round(y), Math.round(x), band);
        long y0 = (long) Math.floor(y), x0 = (long) Math.floor(x);
        double dy = y - y0, dx = x - x0;
        return (1 - dy) * ((1 - dx) * cell(y0, x0, band) + dx * cell(y0, x0 + 1, band))
          + dy * ((1 - dx) * cell(y0 + 1, x0, band) + dx * cell(y0 + 1, x0 + 1, band));
      }

      private double cell(long r, long c, long band) throws SQLException
      {
        return src.getRasterObject().getCellValue(0, Math.max(0, Math.min(rows - 1, r)), Math.max(0, Math.min(cols - 1, c)), band);
      }
    });
  }

  public static void scaleCopy(Connection conn, ResultSet geor, String scale, String resampling, String storage,
                               ResultSet target, Double[] bg) throws SQLException
  {
    scaleCopy(conn, geor, scale, resampling, storage, target);
  }

  /** SDO_GEOR.CHANGECELLVALUE(raster, (startRow, startColumn, endRow, endColumn) or a polygon, bandNumbers ('0',
   *  '0-2', all when null), value [, layer order]): the cells of the window (or whose centers the polygon holds) in
   *  those bands (0-based) take the value. */
  public static void changeCellValue(Connection conn, ResultSet geor, org.h2.value.Value window, String bandNumbers,
                                     final double value) throws SQLException
  {
    final JGeoRaster r = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    final java.awt.Shape area = area(r, window);
    final java.util.Set<Long> bands = new java.util.HashSet<Long>();
    for (long b : numbers(bandNumbers, ri.getDimensionSize(2), 0))
      bands.add(b);
    store(conn, r, 0, ri.getDimensionSize(0), ri.getDimensionSize(1), ri.getDimensionSize(2), ri.getCellDepth(),
          new long[] {ri.getBlockSize(0), ri.getBlockSize(1), ri.getBlockSize(2)}, ri.getInterleaving(),
          ri.getCompressionType(), new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        return in(area, row, column) && bands.contains(band) ? value
          : r.getRasterObject().getCellValue(0, row, column, band);
      }
    });
    // the pyramid levels went with the rewrite of the base level
    storeMetadata(conn, r, metadata(r.getMetadataObject().getXMLString(), null, null, null, null, 0L, 0, 0, 1, 1));
  }

  public static void changeCellValue(Connection conn, ResultSet geor, org.h2.value.Value window, String bandNumbers,
                                     double value, Double[] layerOrder) throws SQLException
  {
    changeCellValue(conn, geor, window, bandNumbers, value);
  }

  /** SDO_GEOR.GENERATEPYRAMID(raster, 'rLevel=n resampling=NN|AVERAGE4' [, layer order]): levels 1..n, each half
   *  the size of the one below it (its nearest cell, or the mean of its 2 x 2 cells). */
  public static void generatePyramid(Connection conn, ResultSet geor, String params) throws SQLException
  {
    pyramid(conn, raster(conn, geor), params);
  }

  private static void pyramid(Connection conn, JGeoRaster r, String params) throws SQLException
  {
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    long rows = ri.getDimensionSize(0), cols = ri.getDimensionSize(1);
    String rl = param(params, "rLevel");
    int max = rl != null ? Integer.parseInt(rl)
      : (int) Math.max(0, Math.floor(Math.log(Math.min(rows, cols)
          / (double) Math.min(ri.getBlockSize(0), ri.getBlockSize(1))) / Math.log(2)));
    final boolean average = "AVERAGE4".equalsIgnoreCase(param(params, "resampling"));
    for (int level = 1; level <= max; level++)
    {
      final int below = level - 1;
      final JGeoRaster lower = open(conn, r);
      final long lr = rows >> below, lc = cols >> below;
      store(conn, r, level, rows >> level, cols >> level, ri.getDimensionSize(2), ri.getCellDepth(),
            new long[] {ri.getBlockSize(0), ri.getBlockSize(1), ri.getBlockSize(2)}, ri.getInterleaving(),
            ri.getCompressionType(), new Cells()
      {
        public double get(long row, long column, long band) throws SQLException
        {
          double v = lower.getRasterObject().getCellValue(below, 2 * row, 2 * column, band);
          if (!average)
            return v;
          long r1 = Math.min(lr - 1, 2 * row + 1), c1 = Math.min(lc - 1, 2 * column + 1);
          return Math.round((v + lower.getRasterObject().getCellValue(below, 2 * row, c1, band)
            + lower.getRasterObject().getCellValue(below, r1, 2 * column, band)
            + lower.getRasterObject().getCellValue(below, r1, c1, band)) / 4);
        }
      });
    }
    storeMetadata(conn, r, metadata(r.getMetadataObject().getXMLString(), null, null, null, null, (long) max, 0, 0, 1, 1));
  }

  public static void generatePyramid(Connection conn, ResultSet geor, String params, Double[] layerOrder)
    throws SQLException
  {
    generatePyramid(conn, geor, params);
  }

  /** SDO_GEOR.DELETEPYRAMID(raster): drops the pyramid levels above the base. */
  public static void deletePyramid(Connection conn, ResultSet geor) throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM " + name(r.getRasterDataTable())
           + " WHERE RASTERID = ? AND PYRAMIDLEVEL > 0"))
    {
      ps.setLong(1, r.getRasterID().longValue());
      ps.execute();
    }
    storeMetadata(conn, r, metadata(r.getMetadataObject().getXMLString(), null, null, null, null, 0L, 0, 0, 1, 1));
  }

  /** SDO_GEOR.VALIDATEGEORASTER(raster): 'TRUE' when the raster data table holds every block of each level the
   *  metadata names, else the error code 13410 (the stand-in's rasters carry no other checks). */
  public static String validateGeoRaster(Connection conn, ResultSet geor) throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    long max = ri.getPyramidMaxLevel() == null ? 0 : ri.getPyramidMaxLevel();
    try (java.sql.PreparedStatement ps = conn.prepareStatement("SELECT COUNT(*) FROM " + name(r.getRasterDataTable())
           + " WHERE RASTERID = ? AND PYRAMIDLEVEL = ?"))
    {
      for (int level = 0; level <= max; level++)
      {
        long blocks = 1;
        for (int d = 0; d < 3; d++)
        {
          long size = d < 2 ? ri.getDimensionSize(d) >> level : ri.getDimensionSize(d);
          blocks *= (size + ri.getBlockSize(d) - 1) / ri.getBlockSize(d);
        }
        ps.setLong(1, r.getRasterID().longValue());
        ps.setInt(2, level);
        try (ResultSet rs = ps.executeQuery())
        {
          rs.next();
          if (rs.getLong(1) != blocks)
            return "13410";
        }
      }
    }
    return "TRUE";
  }
  /**
   * SDO_GEOR.GEOREFERENCE(raster, srid, modelCoordinateLocation (0 CENTER, 1 UPPERLEFT), (a, b, c), (d, e, f)): the
   * raster becomes georeferenced by the affine model x = a * column + b * row + c, y = d * column + e * row + f, stored
   * as its inverse (row and column as first-order polynomials of x and y).
   */
  public static void georeference(Connection conn, ResultSet geor, Integer srid, int location, Double[] x, Double[] y)
    throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    double a = x[0], b = x[1], c = x[2], d = y[0], e = y[1], f = y[2];
    storeMetadata(conn, r, georeferenced(r.getMetadataObject().getXMLString(), srid, location, a, b, c, d, e, f));
  }

  /** The metadata document georeferenced by x = a * column + b * row + c, y = d * column + e * row + f. */
  private static String georeferenced(String xml, Integer srid, int location, double a, double b, double c, double d,
                                      double e, double f) throws SQLException
  {
    double det = a * e - b * d;
    if (det == 0)
      throw new SQLException("ORA-13363: the georeference coefficients are not invertible");
    try
    {
      org.w3c.dom.Document doc = parse(xml);
      org.w3c.dom.Element root = doc.getDocumentElement(), old = child(root, "spatialReferenceInfo", false);
      if (old != null)
        root.removeChild(old);
      org.w3c.dom.Element sri = child(root, "spatialReferenceInfo", true);
      org.w3c.dom.Node after = child(root, "rasterInfo", false);
      root.insertBefore(sri, after == null ? root.getFirstChild() : after.getNextSibling());
      set(sri, "isReferenced", true);
      set(sri, "isRectified", b == 0 && d == 0);
      if (srid != null)
        set(sri, "SRID", srid);
      set(sri, "modelCoordinateLocation", location == 0 ? "CENTER" : "UPPERLEFT");
      org.w3c.dom.Element model = child(sri, "polynomialModel", true);
      double[][] coeffs = {{(d * c - a * f) / det, -d / det, a / det}, {1, 0, 0},
                           {(b * f - e * c) / det, e / det, -b / det}, {1, 0, 0}};
      String[] names = {"pPolynomial", "qPolynomial", "rPolynomial", "sPolynomial"};
      for (int i = 0; i < 4; i++)
      {
        org.w3c.dom.Element poly = child(model, names[i], true);
        poly.setAttribute("pType", "1");
        poly.setAttribute("nVars", "2");
        poly.setAttribute("order", "1");
        set(poly, "polynomialCoefficients", coeffs[i][0] + " " + coeffs[i][1] + " " + coeffs[i][2]);
      }
      return text(doc);
    }
    catch (Exception ex)
    {
      throw new SQLException("Invalid metadata: " + ex.getMessage(), ex);
    }
  }

  /** SDO_GEOR.SETMODELCOORDLOCATION(raster, 'CENTER' | 'UPPERLEFT'): the model coordinates of a cell now name that
   *  point of it; the georeference is moved by half a cell so that the ground stays where it was. */
  public static void setModelCoordLocation(Connection conn, ResultSet geor, String location) throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    String now = r.getMetadataObject().getSpatialReferenceInfo().getModelCoordinateLocation();
    String to = location == null ? "" : location.toUpperCase();
    if (!to.equals("CENTER") && !to.equals("UPPERLEFT"))
      throw new SQLException("ORA-13364: invalid model coordinate location " + location);
    if (now == null || to.equals(now.toUpperCase()))
      return;
    // a ground point at cell coordinate u (upper left corners) lies at u - 0.5 from the cell centers
    double shift = to.equals("CENTER") ? 0.5 : -0.5;
    try
    {
      org.w3c.dom.Document doc = parse(metadata(r.getMetadataObject().getXMLString(), null, null, null, null, null,
                                                shift, shift, 1, 1));
      set(child(doc.getDocumentElement(), "spatialReferenceInfo", false), "modelCoordinateLocation", to);
      storeMetadata(conn, r, text(doc));
    }
    catch (SQLException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new SQLException("Invalid metadata: " + ex.getMessage(), ex);
    }
  }

  /** SDO_GEOR.MERGELAYERS(target, source, layerNumbers [, background values]): the source's layers (1-based, all when
   *  null) are added after the target's own; both rasters have the same size. */
  public static void mergeLayers(Connection conn, ResultSet target, ResultSet geor, String layers) throws SQLException
  {
    final JGeoRaster dst = raster(conn, target), src = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = dst.getMetadataObject().getRasterInfo(), si = src.getMetadataObject().getRasterInfo();
    if (!ri.getDimensionSize(0).equals(si.getDimensionSize(0)) || !ri.getDimensionSize(1).equals(si.getDimensionSize(1)))
      throw new SQLException("ORA-13418: the rasters to merge differ in size");
    final long own = ri.getDimensionSize(2);
    final long[] added = numbers(layers, si.getDimensionSize(2), 1);
    write(conn, dst, dst, ri.getDimensionSize(0), ri.getDimensionSize(1), own + added.length, null, 0, 0, 1, 1,
          new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        return band < own ? dst.getRasterObject().getCellValue(0, row, column, band)
          : src.getRasterObject().getCellValue(0, row, column, added[(int) (band - own)]);
      }
    });
  }

  public static void mergeLayers(Connection conn, ResultSet target, ResultSet geor, String layers, Double[] bg)
    throws SQLException
  {
    mergeLayers(conn, target, geor, layers);
  }

  /**
   * SDO_GEOR.MOSAIC(table, column, target, ...): the target covers all the other rasters of that raster column, in
   * the cells of the first (its layout, georeference and size of cells); each target cell takes the value of the
   * first raster whose cells cover its center (0 where none does). Rasters without georeference lie at cell (0, 0).
   */
  public static void mosaic(Connection conn, String table, String column, ResultSet target) throws SQLException
  {
    JGeoRaster dst = raster(conn, target);
    final java.util.List<JGeoRaster> parts = new java.util.ArrayList<JGeoRaster>();
    try (java.sql.PreparedStatement ps = conn.prepareStatement("SELECT (" + name(column) + ").RASTERDATATABLE, ("
           + column + ").RASTERID FROM " + name(table) + " ORDER BY 2"))
    {
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          if (!(rs.getString(1).equalsIgnoreCase(dst.getRasterDataTable()) && rs.getLong(2) == dst.getRasterID().longValue()))
            parts.add(new JGeoRaster(conn, rs.getString(1), new oracle.sql.NUMBER(rs.getLong(2))));
      }
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage(), e);
    }
    if (parts.isEmpty())
      throw new SQLException("ORA-13465: no raster to mosaic in " + table + "." + column);
    final JGeoRaster first = parts.get(0);
    // each part's corners in the first one's cells
    final double[][] box = new double[parts.size()][];
    double minR = Double.MAX_VALUE, minC = Double.MAX_VALUE, maxR = -Double.MAX_VALUE, maxC = -Double.MAX_VALUE;
    for (int i = 0; i < parts.size(); i++)
    {
      oracle.spatial.georaster.RasterInfo ri = parts.get(i).getMetadataObject().getRasterInfo();
      double[] a = toFirst(parts.get(i), first, 0, 0);
      double[] b = toFirst(parts.get(i), first, ri.getDimensionSize(0), ri.getDimensionSize(1));
      box[i] = new double[] {Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])};
      minR = Math.min(minR, box[i][0]);
      minC = Math.min(minC, box[i][1]);
      maxR = Math.max(maxR, box[i][2]);
      maxC = Math.max(maxC, box[i][3]);
    }
    final long r0 = Math.round(minR), c0 = Math.round(minC);
    write(conn, first, dst, Math.round(maxR) - r0, Math.round(maxC) - c0,
          first.getMetadataObject().getRasterInfo().getDimensionSize(2), null, r0, c0, 1, 1, new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        double r = r0 + row + 0.5, c = c0 + column + 0.5;
        for (int i = 0; i < parts.size(); i++)
          if (r >= box[i][0] && r < box[i][2] && c >= box[i][1] && c < box[i][3])
          {
            JGeoRaster p = parts.get(i);
            double[] own = p == first ? new double[] {r, c} : fromFirst(p, first, r, c);
            oracle.spatial.georaster.RasterInfo ri = p.getMetadataObject().getRasterInfo();
            long pr = Math.min(ri.getDimensionSize(0) - 1, (long) Math.floor(own[0]));
            long pc = Math.min(ri.getDimensionSize(1) - 1, (long) Math.floor(own[1]));
            if (band < ri.getDimensionSize(2))
              return p.getRasterObject().getCellValue(0, Math.max(0, pr), Math.max(0, pc), band);
          }
        return 0;
      }
    });
  }

  public static void mosaic(Connection conn, String table, String column, ResultSet target, String layerZero)
    throws SQLException
  {
    mosaic(conn, table, column, target);
  }

  public static void mosaic(Connection conn, String table, String column, ResultSet target, String layerZero,
                            Double[] layerIndex) throws SQLException
  {
    mosaic(conn, table, column, target);
  }

  private static boolean referenced(JGeoRaster r)
  {
    oracle.spatial.georaster.SpatialReferenceInfo sri = r.getMetadataObject().getSpatialReferenceInfo();
    return Boolean.TRUE.equals(sri.isReferenced()) && sri.getFunctionalFittingModel() != null;
  }

  /** A cell coordinate of raster p in the cells of raster first (through the ground where both are georeferenced). */
  private static double[] toFirst(JGeoRaster p, JGeoRaster first, double row, double column)
  {
    if (!referenced(p) || !referenced(first))
      return new double[] {row, column};
    double[] g = p.getMetadataObject().getSpatialReferenceInfo().getModelCoordinate(row, column, 0);
    return first.getMetadataObject().getSpatialReferenceInfo().getFunctionalFittingModel().directTransform2D(g[0], g[1]);
  }

  private static double[] fromFirst(JGeoRaster p, JGeoRaster first, double row, double column)
  {
    return toFirst(first, p, row, column);
  }
  /**
   * SDO_GEOR.UPDATERASTER(target, pyramidLevel, layerNumbers, (startRow, startColumn, endRow, endColumn), a polygon or null,
   * source, sourcePyramidLevel, sourceLayerNumbers, updateUpperPyramids [, background values]): the target's base cells
   * in the window or polygon (all when null) and layers (1-based, all when null) take the source's cells at the same row and
   * column of its level and layers, in order; the pyramid is made again when asked ('TRUE'), else dropped.
   */
  public static void updateRaster(Connection conn, ResultSet target, int level, String layers, org.h2.value.Value window,
                                  ResultSet geor, int sourceLevel, String sourceLayers, String updatePyramid)
    throws SQLException
  {
    final JGeoRaster dst = raster(conn, target), src = raster(conn, geor);
    if (level != 0)
      throw new SQLException("ORA-13497: the stand-in updates the base level only");
    oracle.spatial.georaster.RasterInfo ri = dst.getMetadataObject().getRasterInfo(), si = src.getMetadataObject().getRasterInfo();
    final long srcRows = si.getDimensionSize(0) >> sourceLevel, srcCols = si.getDimensionSize(1) >> sourceLevel;
    final long[] to = numbers(layers, ri.getDimensionSize(2), 1), from = numbers(sourceLayers, si.getDimensionSize(2), 1);
    final java.awt.Shape area = area(dst, window);
    final int sl = sourceLevel;
    final java.util.Map<Long, Long> bands = new java.util.HashMap<Long, Long>();
    for (int i = 0; i < to.length && i < from.length; i++)
      bands.put(to[i], from[i]);
    Long max = ri.getPyramidMaxLevel();
    store(conn, dst, 0, ri.getDimensionSize(0), ri.getDimensionSize(1), ri.getDimensionSize(2), ri.getCellDepth(),
          new long[] {ri.getBlockSize(0), ri.getBlockSize(1), ri.getBlockSize(2)}, ri.getInterleaving(),
          ri.getCompressionType(), new Cells()
    {
      public double get(long row, long column, long band) throws SQLException
      {
        Long b = bands.get(band);
        return b != null && in(area, row, column) && row < srcRows && column < srcCols
          ? src.getRasterObject().getCellValue(sl, row, column, b) : dst.getRasterObject().getCellValue(0, row, column, band);
      }
    });
    storeMetadata(conn, dst, metadata(dst.getMetadataObject().getXMLString(), null, null, null, null, 0L, 0, 0, 1, 1));
    if (max != null && max > 0 && "TRUE".equalsIgnoreCase(updatePyramid))
      pyramid(conn, dst, "rLevel=" + max);
  }

  public static void updateRaster(Connection conn, ResultSet target, int level, String layers, org.h2.value.Value window,
                                  ResultSet geor, int sourceLevel, String sourceLayers, String updatePyramid, Double[] bg)
    throws SQLException
  {
    updateRaster(conn, target, level, layers, window, geor, sourceLevel, sourceLayers, updatePyramid);
  }

  /**
   * SDO_GEOR.GENERATESTATISTICS(raster, 'samplingFactor=n', cell window, polygon or null, copyStatistics,
   * layerNumbers (1-based, all when null or empty), overwrite, a list of five numbers (not used) or null,
   * checkNullValue): of every n-th row and column of the window (all when null) of each layer, the minimum, maximum,
   * mean, median, most frequent value and standard deviation, kept in the metadata
   * (layerInfo/subLayer/statisticDataset) when copyStatistics is 'TRUE' (existing ones only when overwrite is
   * 'TRUE'); 'TRUE'.
   */
  public static String generateStatistics(Connection conn, ResultSet geor, String sampling, org.h2.value.Value window,
                                          String copy, String layers, String overwrite, Double[] numbers,
                                          String checkNull) throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    oracle.spatial.georaster.RasterInfo ri = r.getMetadataObject().getRasterInfo();
    String sf = param(sampling, "samplingFactor");
    long step = Math.max(1, sf == null ? 1 : Long.parseLong(sf));
    java.awt.Shape area = area(r, window);
    try
    {
      org.w3c.dom.Document doc = parse(r.getMetadataObject().getXMLString());
      org.w3c.dom.Element info = child(doc.getDocumentElement(), "layerInfo", true);
      for (long band : numbers(layers == null || layers.trim().isEmpty() || layers.equals("null") ? null : layers,
                               ri.getDimensionSize(2), 1))
      {
        java.util.List<Double> v = new java.util.ArrayList<Double>();
        for (long row = 0; row < ri.getDimensionSize(0); row += step)
          for (long col = 0; col < ri.getDimensionSize(1); col += step)
            if (in(area, row, col))
              v.add(r.getRasterObject().getCellValue(0, row, col, band));
        if (v.isEmpty() || !"TRUE".equalsIgnoreCase(copy))
          continue;
        java.util.Collections.sort(v);
        double sum = 0, sq = 0, mode = v.get(0);
        int run = 0, best = 0;
        for (int i = 0; i < v.size(); i++)
        {
          sum += v.get(i);
          sq += v.get(i) * v.get(i);
          run = i > 0 && v.get(i).equals(v.get(i - 1)) ? run + 1 : 1;
          if (run > best)
          {
            best = run;
            mode = v.get(i);
          }
        }
        double mean = sum / v.size();
        org.w3c.dom.Element layer = null;
        for (org.w3c.dom.Node n = info.getFirstChild(); n != null; n = n.getNextSibling())
          if ("subLayer".equals(n.getLocalName()) && String.valueOf(band + 1).equals(child((org.w3c.dom.Element) n,
                "layerNumber", true).getTextContent().trim()))
            layer = (org.w3c.dom.Element) n;
        if (layer == null)
        {
          layer = doc.createElementNS(info.getNamespaceURI(), "subLayer");
          info.appendChild(layer);
          set(layer, "layerNumber", band + 1);
        }
        if (child(layer, "statisticDataset", false) != null && !"TRUE".equalsIgnoreCase(overwrite))
          continue;
        org.w3c.dom.Element stats = child(layer, "statisticDataset", true);
        set(stats, "SAMPLINGFACTOR", step);
        set(stats, "MIN", v.get(0));
        set(stats, "MAX", v.get(v.size() - 1));
        set(stats, "MEAN", mean);
        set(stats, "MEDIAN", v.get(v.size() / 2));
        set(stats, "MODEVALUE", mode);
        set(stats, "STD", Math.sqrt(Math.max(0, sq / v.size() - mean * mean)));
      }
      storeMetadata(conn, r, text(doc));
    }
    catch (SQLException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new SQLException("Invalid metadata: " + e.getMessage(), e);
    }
    return "TRUE";
  }
  /** The SDO_GEOMETRY ROW value (gtype, srid, point, elem info, ordinates) as a geometry. */
  private static oracle.spatial.geometry.JGeometry geometry(org.h2.value.Value v)
  {
    org.h2.value.Value[] g = ((org.h2.value.ValueRow) v).getList();
    int gtype = g[0].getInt(), srid = g[1] == org.h2.value.ValueNull.INSTANCE ? 0 : g[1].getInt();
    if (g[2] instanceof org.h2.value.ValueRow)
    {
      org.h2.value.Value[] pt = ((org.h2.value.ValueRow) g[2]).getList();
      return new oracle.spatial.geometry.JGeometry(pt[0].getDouble(), pt[1].getDouble(), srid);
    }
    org.h2.value.Value[] e = ((org.h2.value.ValueArray) g[3]).getList(), o = ((org.h2.value.ValueArray) g[4]).getList();
    int[] elem = new int[e.length];
    for (int i = 0; i < e.length; i++)
      elem[i] = e[i].getInt();
    double[] ords = new double[o.length];
    for (int i = 0; i < o.length; i++)
      ords[i] = o[i].getDouble();
    return new oracle.spatial.geometry.JGeometry(gtype, srid, elem, ords);
  }

  /** A ground point (x, y) in the raster's cells (row, column); without georeference x is the row, y the column. */
  private static double[] cell(JGeoRaster r, double x, double y)
  {
    return referenced(r) ? r.getMetadataObject().getSpatialReferenceInfo().getFunctionalFittingModel().directTransform2D(x, y)
      : new double[] {x, y};
  }

  /**
   * The area of a window argument in the raster's cells (x the column, y the row): a cell window (startRow,
   * startColumn, endRow, endColumn) or a polygon in ground coordinates; null for none (the whole raster).
   */
  private static java.awt.Shape area(JGeoRaster r, org.h2.value.Value v)
  {
    if (v == null || v == org.h2.value.ValueNull.INSTANCE)
      return null;
    if (v instanceof org.h2.value.ValueArray)
    {
      org.h2.value.Value[] w = ((org.h2.value.ValueArray) v).getList();
      return new java.awt.geom.Rectangle2D.Double(w[1].getDouble(), w[0].getDouble(),
        w[3].getDouble() - w[1].getDouble() + 1, w[2].getDouble() - w[0].getDouble() + 1);
    }
    java.awt.geom.Path2D.Double cells = new java.awt.geom.Path2D.Double();
    double[] p = new double[6];
    for (java.awt.geom.PathIterator it = geometry(v).createShape().getPathIterator(null); !it.isDone(); it.next())
    {
      int seg = it.currentSegment(p);
      double[] c = seg == java.awt.geom.PathIterator.SEG_CLOSE ? null : cell(r, p[0], p[1]);
      if (seg == java.awt.geom.PathIterator.SEG_MOVETO) cells.moveTo(c[1], c[0]);
      else if (seg == java.awt.geom.PathIterator.SEG_CLOSE) cells.closePath();
      else cells.lineTo(c[1], c[0]);
    }
    return cells;
  }

  /** Whether the cell's center lies in the area (every cell when there is none). */
  private static boolean in(java.awt.Shape area, long row, long column)
  {
    return area == null || area.contains(column + 0.5, row + 0.5);
  }

  /** SDO_GEOR.GETCELLVALUE(raster, level, point, band): the value of the cell under a ground point. */
  public static Double getCellValue(Connection conn, ResultSet geor, int level, org.h2.value.Value point, int band)
    throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    if (r == null)
      return null;
    oracle.spatial.geometry.JGeometry g = geometry(point);
    double[] xy = g.getPoint() != null ? g.getPoint() : g.getOrdinatesArray();
    double[] c = cell(r, xy[0], xy[1]);
    return r.getRasterObject().getCellValue(level, (long) Math.floor(c[0]) >> level, (long) Math.floor(c[1]) >> level, band);
  }
  /**
   * SDO_GEOR.REPROJECT(source, 'srid=n' (or n), 'resampling=NN', sampleBlockSize, target [, background values]): the
   * target holds the georeferenced source in the coordinate system with that EPSG code (through proj4j), as many
   * cells as the source over the bounding box of its transformed edges, north up; each cell takes the source cell
   * under its center (0 outside the source).
   */
  public static void reproject(Connection conn, ResultSet geor, String cs, String resampling, int sampleBlockSize,
                               ResultSet target) throws SQLException
  {
    final JGeoRaster src = raster(conn, geor);
    final oracle.spatial.georaster.SpatialReferenceInfo sri = src.getMetadataObject().getSpatialReferenceInfo();
    if (!referenced(src) || sri.getSRID() == null)
      throw new SQLException("ORA-13362: the raster has no coordinate system to reproject from");
    String srid = param(cs, "srid") != null ? param(cs, "srid") : cs == null ? "" : cs.replaceAll("[^0-9]", "");
    org.locationtech.proj4j.CRSFactory crs = new org.locationtech.proj4j.CRSFactory();
    org.locationtech.proj4j.CoordinateTransformFactory ctf = new org.locationtech.proj4j.CoordinateTransformFactory();
    final org.locationtech.proj4j.CoordinateTransform to, back;
    try
    {
      org.locationtech.proj4j.CoordinateReferenceSystem from = crs.createFromName("EPSG:" + sri.getSRID()),
        into = crs.createFromName("EPSG:" + Integer.parseInt(srid));
      to = ctf.createTransform(from, into);
      back = ctf.createTransform(into, from);
    }
    catch (RuntimeException e)
    {
      throw new SQLException("ORA-13199: unknown coordinate system " + cs + ": " + e.getMessage(), e);
    }
    oracle.spatial.georaster.RasterInfo ri = src.getMetadataObject().getRasterInfo();
    final long rows = ri.getDimensionSize(0), cols = ri.getDimensionSize(1);
    final boolean center = "CENTER".equalsIgnoreCase(sri.getModelCoordinateLocation());
    double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
    org.locationtech.proj4j.ProjCoordinate p = new org.locationtech.proj4j.ProjCoordinate();
    for (int i = 0; i <= 64; i++)
      for (double[] rc : new double[][] {{rows * i / 64.0, 0}, {rows * i / 64.0, cols}, {0, cols * i / 64.0},
                                         {rows, cols * i / 64.0}})
      {
        double off = center ? -0.5 : 0;
        double[] g = sri.getModelCoordinate(rc[0] + off, rc[1] + off, 0);
        to.transform(new org.locationtech.proj4j.ProjCoordinate(g[0], g[1]), p);
        minX = Math.min(minX, p.x);
        minY = Math.min(minY, p.y);
        maxX = Math.max(maxX, p.x);
        maxY = Math.max(maxY, p.y);
      }
    final double x0 = minX, y0 = maxY, dx = (maxX - minX) / cols, dy = (maxY - minY) / rows;
    JGeoRaster dst = raster(conn, target);
    write(conn, src, dst, rows, cols, ri.getDimensionSize(2), null, 0, 0, 1, 1, new Cells()
    {
      private final org.locationtech.proj4j.ProjCoordinate q = new org.locationtech.proj4j.ProjCoordinate();

      public double get(long row, long column, long band) throws SQLException
      {
        back.transform(new org.locationtech.proj4j.ProjCoordinate(x0 + (column + 0.5) * dx, y0 - (row + 0.5) * dy), q);
        double[] c = sri.getFunctionalFittingModel().directTransform2D(q.x, q.y);
        long r = (long) Math.floor(c[0] + (center ? 0.5 : 0)), k = (long) Math.floor(c[1] + (center ? 0.5 : 0));
        return r < 0 || k < 0 || r >= rows || k >= cols ? 0 : src.getRasterObject().getCellValue(0, r, k, band);
      }
    });
    storeMetadata(conn, dst, georeferenced(open(conn, dst).getMetadataObject().getXMLString(), Integer.valueOf(srid), 1,
                                           dx, 0, x0, 0, -dy, y0));
  }

  public static void reproject(Connection conn, ResultSet geor, String cs, String resampling, int sampleBlockSize,
                               ResultSet target, Double[] bg) throws SQLException
  {
    reproject(conn, geor, cs, resampling, sampleBlockSize, target);
  }
}
