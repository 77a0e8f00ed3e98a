/*
 * Stand-in for the spatial library's geometry class (package oracle.spatial.geometry): a geometry
 * in the database's object form (type code, SRID, optional point, element info and ordinates),
 * loaded from and stored to the SDO_GEOMETRY object value of the database stand-in, with its
 * bounding box.
 */
package oracle.spatial.geometry;

import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Arrays;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * A geometry: gtype DLTT (dimensions, LRS, type), SRID (0 when none), point or element info and
 * ordinates.
 */
public class JGeometry implements Cloneable, java.io.Serializable
{
  /** The gtype as stored, e.g. 2003 for a 2D polygon. */
  protected int gtype;
  /** The SRID; 0 when the geometry has none. */
  public int srid;
  protected double[] point;
  protected int[] elemInfo;
  protected double[] ordinates;

  public JGeometry(int gtype, int srid, int[] elemInfo, double[] ordinates)
  {
    this.gtype = gtype;
    this.srid = srid;
    this.elemInfo = elemInfo;
    this.ordinates = ordinates;
  }

  /** A 2D point. */
  public JGeometry(double x, double y, int srid)
  {
    this.gtype = 2001;
    this.srid = srid;
    this.point = new double[] {x, y};
  }

  /** A 2D rectangle (optimized polygon). */
  public JGeometry(double minX, double minY, double maxX, double maxY, int srid)
  {
    this(2003, srid, new int[] {1, 1003, 3}, new double[] {minX, minY, maxX, maxY});
  }

  /** A polygon from one ring of ordinates. */
  public static JGeometry createLinearPolygon(double[] coords, int dim, int srid)
  {
    return new JGeometry(dim * 1000 + 3, srid, new int[] {1, 1003, 1}, coords.clone());
  }

  public int getType() { return gtype % 10; }
  public int getDimensions() { return Math.max(2, gtype / 1000); }
  public int getSRID() { return srid; }
  public void setSRID(int srid) { this.srid = srid; }
  public double[] getPoint() { return point; }
  public int[] getElemInfo() { return elemInfo; }
  public double[] getOrdinatesArray() { return ordinates; }

  /** minX, minY, maxX, maxY (2D) over the point and all ordinates; null when empty. */
  public double[] getMbr()
  {
    int dim = getDimensions();
    double[] mbr = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
    boolean any = false;
    if (point != null)
    {
      grow(mbr, point[0], point[1]);
      any = true;
    }
    if (ordinates != null)
      for (int i = 0; i + 1 < ordinates.length; i += dim)
      {
        grow(mbr, ordinates[i], ordinates[i + 1]);
        any = true;
      }
    return any ? mbr : null;
  }

  private static void grow(double[] mbr, double x, double y)
  {
    mbr[0] = Math.min(mbr[0], x);
    mbr[1] = Math.min(mbr[1], y);
    mbr[2] = Math.max(mbr[2], x);
    mbr[3] = Math.max(mbr[3], y);
  }

  /** Reads an SDO_GEOMETRY value: (gtype, srid, point(x, y, z), elem_info, ordinates). */
  public static JGeometry load(STRUCT st) throws SQLException
  {
    return loadJS(st);
  }

  /** Same as load, for any JDBC Struct. */
  public static JGeometry loadJS(Struct st) throws SQLException
  {
    if (st == null)
      return null;
    Object[] a = st.getAttributes();
    int gtype = a.length > 0 && a[0] != null ? ((Number) a[0]).intValue() : 0;
    int srid = a.length > 1 && a[1] != null ? ((Number) a[1]).intValue() : 0;
    JGeometry g = new JGeometry(gtype, srid, null, null);
    if (a.length > 2 && a[2] instanceof Struct)
    {
      Object[] p = ((Struct) a[2]).getAttributes();
      g.point = new double[] {num(p[0]), num(p[1])};
    }
    if (a.length > 3 && a[3] instanceof Array)
    {
      Object[] e = toObjects(((Array) a[3]).getArray());
      g.elemInfo = new int[e.length];
      for (int i = 0; i < e.length; i++)
        g.elemInfo[i] = (int) num(e[i]);
    }
    if (a.length > 4 && a[4] instanceof Array)
    {
      Object[] o = toObjects(((Array) a[4]).getArray());
      g.ordinates = new double[o.length];
      for (int i = 0; i < o.length; i++)
        g.ordinates[i] = num(o[i]);
    }
    return g;
  }

  private static Object[] toObjects(Object arr)
  {
    if (arr instanceof Object[])
      return (Object[]) arr;
    int n = java.lang.reflect.Array.getLength(arr);
    Object[] r = new Object[n];
    for (int i = 0; i < n; i++)
      r[i] = java.lang.reflect.Array.get(arr, i);
    return r;
  }

  private static double num(Object o)
  {
    return o == null ? Double.NaN : ((Number) o).doubleValue();
  }

  /** The SDO_GEOMETRY object value of the geometry, for binding to a statement. */
  public static STRUCT store(JGeometry g, Connection conn) throws SQLException
  {
    if (g == null)
      return null;
    Object point = null;
    if (g.point != null)
      point = new STRUCT(StructDescriptor.createDescriptor("MDSYS.SDO_POINT_TYPE", conn), conn,
                         new Object[] {g.point[0], g.point[1], null});
    Object elem = null, ords = null;
    if (g.elemInfo != null)
    {
      Object[] e = new Object[g.elemInfo.length];
      for (int i = 0; i < e.length; i++)
        e[i] = g.elemInfo[i];
      elem = new ARRAY(ArrayDescriptor.createDescriptor("MDSYS.SDO_ELEM_INFO_ARRAY", conn), conn, e);
    }
    if (g.ordinates != null)
    {
      Object[] o = new Object[g.ordinates.length];
      for (int i = 0; i < o.length; i++)
        o[i] = g.ordinates[i];
      ords = new ARRAY(ArrayDescriptor.createDescriptor("MDSYS.SDO_ORDINATE_ARRAY", conn), conn, o);
    }
    return new STRUCT(StructDescriptor.createDescriptor("MDSYS.SDO_GEOMETRY", conn), conn,
                      new Object[] {g.gtype, g.srid == 0 ? null : g.srid, point, elem, ords});
  }

  /**
   * The geometry as a Java2D shape: each element of elemInfo becomes one subpath (rings closed;
   * an optimized rectangle, interpretation 3, from its two corners); a point is an empty
   * rectangle at its position.
   */
  public java.awt.Shape createShape()
  {
    if (point != null && ordinates == null)
      return new java.awt.geom.Rectangle2D.Double(point[0], point[1], 0, 0);
    int dim = getDimensions();
    java.awt.geom.Path2D.Double path = new java.awt.geom.Path2D.Double();
    int[] info = elemInfo == null ? new int[] {1, 2, 1} : elemInfo;
    for (int e = 0; e + 2 < info.length; e += 3)
    {
      int from = info[e] - 1;
      int to = e + 3 < info.length ? info[e + 3] - 1 : ordinates.length;
      boolean ring = info[e + 1] % 10 == 3;
      if (ring && info[e + 2] == 3)
      {
        path.append(new java.awt.geom.Rectangle2D.Double(ordinates[from], ordinates[from + 1],
            ordinates[from + dim] - ordinates[from], ordinates[from + dim + 1] - ordinates[from + 1]), false);
        continue;
      }
      for (int i = from; i + 1 < to; i += dim)
      {
        if (i == from)
          path.moveTo(ordinates[i], ordinates[i + 1]);
        else
          path.lineTo(ordinates[i], ordinates[i + 1]);
      }
      if (ring)
        path.closePath();
    }
    return path;
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e.toString());
    }
  }

  public String toString()
  {
    return "JGeometry(gtype=" + gtype + ", srid=" + srid + (point != null ? ", point=" + Arrays.toString(point) : "")
      + ", elemInfo=" + Arrays.toString(elemInfo) + ", ordinates=" + Arrays.toString(ordinates) + ")";
  }
}
