/*
 * Part of the stand-in for the raster translation library (no counterpart of its own here): the
 * "georaster" driver, writing a dataset as a raster of the database stand-in. The target name is
 * georaster:user/password@db,TABLE,COLUMN; the raster goes into the raster data table given by
 * the RDT= option (else TABLE_RDT) as BSQ blocks of BLOCKXSIZE x BLOCKYSIZE cells (default 256,
 * all bands in one block; COMPRESS=JP2-F stores each block as JPEG 2000, QUALITY percent of its size or
 * lossless), its metadata into GEORASTER$ under the next raster id, and the raster
 * object (type, extent, raster data table, raster id, metadata) into a new row of TABLE (made when
 * missing; "geor:" also names the target). The written
 * dataset's description is georaster:user/password@db,RDT,RASTER_ID. A geotransform set on it
 * afterwards becomes the raster's georeference (a first-order polynomial model and the extent).
 */
package org.gdal.gdal;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Writes rasters into the database stand-in.
 */
class GeoRasterDriver extends Driver
{
  /** Per written dataset: connection settings, raster data table, raster id, size. */
  private final Map<Dataset, String[]> written = new HashMap<Dataset, String[]>();

  GeoRasterDriver()
  {
    super("georaster");
  }

  private static String[] connectInfo(String login)
  {
    int slash = login.indexOf('/'), at = login.lastIndexOf('@');
    if (slash < 0 || at < slash)
      throw new IllegalArgumentException("Expected user/password@db in " + login);
    return new String[] {"jdbc:oracle:thin:@" + login.substring(at + 1), login.substring(0, slash),
                         login.substring(slash + 1, at)};
  }

  private static Connection connect(String[] ci) throws Exception
  {
    return DriverManager.getConnection(ci[0], ci[1], ci[2]);
  }

  public Dataset CreateCopy(String name, Dataset src, int strict, Vector options, ProgressCallback callback)
  {
    try
    {
      if (name.regionMatches(true, 0, "geor:", 0, 5))
        name = "georaster:" + name.substring(5);
      if (!name.regionMatches(true, 0, "georaster:", 0, 10))
        throw new IllegalArgumentException("Not a georaster name: " + name);
      String[] parts = name.substring(10).split(",");
      if (parts.length < 3)
        throw new IllegalArgumentException("Expected georaster:user/password@db,TABLE,COLUMN: " + name);
      String login = parts[0].trim(), table = parts[1].trim().toUpperCase(), column = parts[2].trim().toUpperCase();
      String rdt = option(options, "RDT", table + "_RDT").toUpperCase();
      if (!rdt.matches("[A-Z][A-Z0-9_$#]*") || !table.matches("[A-Z][A-Z0-9_$#]*") || !column.matches("[A-Z][A-Z0-9_$#]*"))
        throw new IllegalArgumentException("Invalid table name");
      Raster r = src.getRaster();
      int w = r.getWidth(), h = r.getHeight(), bands = r.getNumBands();
      // Each block here always holds all bands, and BLOCKXSIZE and BLOCKYSIZE are the only block
      // sizes read, unlike the library's georaster driver, which also takes a BLOCKBSIZE option
      // for the number of bands in a block.
      int bw = Math.min(w, Integer.parseInt(option(options, "BLOCKXSIZE", "256")));
      int bh = Math.min(h, Integer.parseInt(option(options, "BLOCKYSIZE", "256")));
      int type = r.getDataBuffer().getDataType();
      String depth = type == DataBuffer.TYPE_BYTE ? "8BIT_U" : type == DataBuffer.TYPE_USHORT ? "16BIT_U" : "32BIT_S";
      // COMPRESS=JP2-F: each block as JPEG 2000 through the raster library's compressor (QUALITY percent, lossless
      // when not given)
      String compression = option(options, "COMPRESS", "NONE").toUpperCase();
      // Only NONE and JP2-F get past this check in this stub, unlike the library's georaster
      // driver, which also accepts other COMPRESS values such as DEFLATE and JPEG-F.
      if (!compression.equals("NONE") && !compression.equals("JP2-F"))
        throw new IllegalArgumentException("Unsupported compression " + compression);
      String[] ci = connectInfo(login);
      long rid;
      try (Connection c = connect(ci))
      {
        try (Statement st = c.createStatement())
        {
          st.execute("CREATE TABLE IF NOT EXISTS GEORASTER$ (TABLE_NAME VARCHAR(128), COLUMN_NAME VARCHAR(128),"
            + " RDT_TABLE_NAME VARCHAR(128), RASTER_ID NUMBER, RASTER_TYPE NUMBER, METADATA CLOB, EXTENT_SRID NUMBER,"
            + " EXTENT_MINX NUMBER, EXTENT_MINY NUMBER, EXTENT_MAXX NUMBER, EXTENT_MAXY NUMBER)");
          st.execute("CREATE TABLE IF NOT EXISTS " + rdt + " (RASTERID NUMBER, PYRAMIDLEVEL NUMBER, BANDBLOCKNUMBER NUMBER,"
            + " ROWBLOCKNUMBER NUMBER, COLUMNBLOCKNUMBER NUMBER, RASTERBLOCK BLOB)");
          // the dictionary view of the schema's rasters
          st.execute("CREATE VIEW IF NOT EXISTS ALL_SDO_GEOR_SYSDATA AS SELECT CURRENT_SCHEMA AS OWNER, TABLE_NAME,"
            + " COLUMN_NAME, RASTER_ID, RDT_TABLE_NAME FROM GEORASTER$");
        }
        try (PreparedStatement ps = c.prepareStatement(
               "SELECT COALESCE(MAX(RASTER_ID), 0) + 1 FROM GEORASTER$ WHERE RDT_TABLE_NAME = ?"))
        {
          ps.setString(1, rdt);
          try (ResultSet rs = ps.executeQuery())
          {
            rs.next();
            rid = rs.getLong(1);
          }
        }
        try (PreparedStatement ps = c.prepareStatement(
               "INSERT INTO GEORASTER$ (TABLE_NAME, COLUMN_NAME, RDT_TABLE_NAME, RASTER_ID, RASTER_TYPE, METADATA)"
               + " VALUES (?, ?, ?, ?, 20001, ?)"))
        {
          ps.setString(1, table);
          ps.setString(2, column);
          ps.setString(3, rdt);
          ps.setLong(4, rid);
          ps.setString(5, metadata(w, h, bands, bw, bh, depth, compression, null));
          ps.execute();
        }
        // the raster object goes into a new row of the table (made when missing)
        try (Statement st = c.createStatement())
        {
          st.execute("CREATE TABLE IF NOT EXISTS " + table + " (" + column + " SDO_GEORASTER)");
        }
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + table + " (" + column + ") VALUES (ROW(20001, NULL, ?, ?, ?))"))
        {
          ps.setString(1, rdt);
          ps.setLong(2, rid);
          ps.setString(3, metadata(w, h, bands, bw, bh, depth, compression, null));
          ps.execute();
        }
        int rows = (h + bh - 1) / bh, cols = (w + bw - 1) / bw;
        try (PreparedStatement ps = c.prepareStatement("INSERT INTO " + rdt + " VALUES (?, 0, 0, ?, ?, ?)"))
        {
          for (int rb = 0; rb < rows; rb++)
            for (int cb = 0; cb < cols; cb++)
            {
              ByteArrayOutputStream bytes = new ByteArrayOutputStream();
              DataOutputStream out = new DataOutputStream(bytes);
              for (int b = 0; b < bands; b++)
                for (int y = rb * bh; y < (rb + 1) * bh; y++)
                  for (int x = cb * bw; x < (cb + 1) * bw; x++)
                  {
                    int v = x < w && y < h ? r.getSample(x, y, b) : 0;
                    if (depth.startsWith("8")) out.writeByte(v);
                    else if (depth.startsWith("16")) out.writeShort(v);
                    else out.writeInt(v);
                  }
              ps.setLong(1, rid);
              ps.setInt(2, rb);
              ps.setInt(3, cb);
              byte[] block = bytes.toByteArray();
              if (compression.equals("JP2-F"))
                block = oracle.spatial.georaster.compress.GeorJP2Interface.getInstance(c).compressDataJP2(0, block,
                  bands, bh, bw, depth.startsWith("8") ? 8 : depth.startsWith("16") ? 16 : 32, 0,
                  Float.parseFloat(option(options, "QUALITY", "100")), null);
              ps.setBytes(4, block);
              ps.execute();
              if (callback != null && callback.run((double) (rb * cols + cb + 1) / (rows * cols), "") == 0)
                throw new IllegalStateException("Stopped by the progress callback");
            }
        }
      }
      Dataset ds = new Dataset(r, "georaster:" + login + "," + rdt + "," + rid, this);
      written.put(ds, new String[] {ci[0], ci[1], ci[2], rdt, String.valueOf(rid), String.valueOf(w),
                                    String.valueOf(h), String.valueOf(bands), String.valueOf(bw), String.valueOf(bh), depth,
                                    table, column, compression});
      return ds;
    }
    catch (Exception e)
    {
      gdal.error(1, e.getMessage());
      return null;
    }
  }

  protected String creationOptionList()
  {
    return "<CreationOptionList><Option name='BLOCKXSIZE' type='int'/><Option name='BLOCKYSIZE' type='int'/>"
      + "<Option name='RDT' type='string'/><Option name='COMPRESS' type='string-select'><Value>NONE</Value>"
      + "<Value>JP2-F</Value></Option><Option name='QUALITY' type='int'/></CreationOptionList>";
  }

  /** Stores the geotransform as the raster's georeference. */
  boolean geoTransformChanged(Dataset ds)
  {
    String[] info = written.get(ds);
    if (info == null)
      return false;
    double[] gt = ds.GetGeoTransform();
    int w = Integer.parseInt(info[5]), h = Integer.parseInt(info[6]);
    try (Connection c = connect(info);
         PreparedStatement ps = c.prepareStatement("UPDATE GEORASTER$ SET METADATA = ?, EXTENT_MINX = ?, EXTENT_MINY = ?,"
           + " EXTENT_MAXX = ?, EXTENT_MAXY = ? WHERE RDT_TABLE_NAME = ? AND RASTER_ID = ?"))
    {
      ps.setString(1, metadata(w, h, Integer.parseInt(info[7]), Integer.parseInt(info[8]), Integer.parseInt(info[9]), info[10], info[13], gt));
      double x0 = gt[0], x1 = gt[0] + w * gt[1], y0 = gt[3], y1 = gt[3] + h * gt[5];
      ps.setDouble(2, Math.min(x0, x1));
      ps.setDouble(3, Math.min(y0, y1));
      ps.setDouble(4, Math.max(x0, x1));
      ps.setDouble(5, Math.max(y0, y1));
      ps.setString(6, info[3]);
      ps.setLong(7, Long.parseLong(info[4]));
      ps.execute();
      try (PreparedStatement row = c.prepareStatement("UPDATE " + info[11] + " SET " + info[12] + " = ROW(20001, NULL, ?, ?, ?)"
             + " WHERE (" + info[12] + ").RASTERDATATABLE = ? AND (" + info[12] + ").RASTERID = ?"))
      {
        String md = metadata(w, h, Integer.parseInt(info[7]), Integer.parseInt(info[8]), Integer.parseInt(info[9]), info[10], info[13], gt);
        row.setString(1, info[3]);
        row.setLong(2, Long.parseLong(info[4]));
        row.setString(3, md);
        row.setString(4, info[3]);
        row.setLong(5, Long.parseLong(info[4]));
        row.execute();
      }
      return true;
    }
    catch (Exception e)
    {
      gdal.error(1, e.getMessage());
      return false;
    }
  }

  /** The raster metadata document; with a geotransform (no rotation) it carries a polynomial model. */
  private static String metadata(int w, int h, int bands, int bw, int bh, String depth, String compression, double[] gt)
  {
    StringBuilder sb = new StringBuilder("<georasterMetadata xmlns=\"http://xmlns.oracle.com/spatial/georaster\">");
    sb.append("<objectInfo><rasterType>20001</rasterType></objectInfo><rasterInfo><cellDepth>").append(depth).append("</cellDepth>");
    sb.append("<dimensionSize type=\"ROW\"><size>").append(h).append("</size></dimensionSize>");
    sb.append("<dimensionSize type=\"COLUMN\"><size>").append(w).append("</size></dimensionSize>");
    sb.append("<dimensionSize type=\"BAND\"><size>").append(bands).append("</size></dimensionSize>");
    sb.append("<ULTCoordinate><row>0</row><column>0</column><band>0</band></ULTCoordinate>");
    sb.append("<blocking><rowBlockSize>").append(bh).append("</rowBlockSize><columnBlockSize>").append(bw)
      .append("</columnBlockSize><bandBlockSize>").append(bands).append("</bandBlockSize></blocking>");
    // The interleaving is always BSQ in this stub, which neither lists nor reads an INTERLEAVE
    // option, unlike the library's georaster driver, which can also store BIP or BIL through that
    // creation option.
    sb.append("<interleaving>BSQ</interleaving>");
    if (!compression.equals("NONE"))
      sb.append("<compression><type>").append(compression).append("</type></compression>");
    sb.append("</rasterInfo>");
    if (gt != null && gt[1] != 0 && gt[5] != 0)
    {
      // row = (y - y0) / gt[5], column = (x - x0) / gt[1]; cell corners, so the location is UPPERLEFT.
      sb.append("<spatialReferenceInfo><isReferenced>true</isReferenced><isRectified>true</isRectified>");
      sb.append("<spatialResolution dimensionType=\"X\"><resolution>").append(Math.abs(gt[1])).append("</resolution></spatialResolution>");
      sb.append("<spatialResolution dimensionType=\"Y\"><resolution>").append(Math.abs(gt[5])).append("</resolution></spatialResolution>");
      sb.append("<modelCoordinateLocation>UPPERLEFT</modelCoordinateLocation><polynomialModel>");
      sb.append("<pPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>").append(-gt[3] / gt[5])
        .append(" 0 ").append(1 / gt[5]).append("</polynomialCoefficients></pPolynomial>");
      sb.append("<qPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>1 0 0</polynomialCoefficients></qPolynomial>");
      sb.append("<rPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>").append(-gt[0] / gt[1])
        .append(" ").append(1 / gt[1]).append(" 0</polynomialCoefficients></rPolynomial>");
      sb.append("<sPolynomial pType=\"1\" nVars=\"2\" order=\"1\"><polynomialCoefficients>1 0 0</polynomialCoefficients></sPolynomial>");
      sb.append("</polynomialModel></spatialReferenceInfo>");
    }
    return sb.append("</georasterMetadata>").toString();
  }
}
