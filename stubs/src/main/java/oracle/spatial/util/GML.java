/*
 * Stand-in for the spatial library's GML reader (package oracle.spatial.util): turns a GML 2/3
 * Point, LineString, Box/Envelope or Polygon element into a JGeometry.
 */
package oracle.spatial.util;

import java.util.ArrayList;

import oracle.spatial.geometry.JGeometry;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * GML geometry reader.
 */
public class GML
{
  /** The geometry of a GML element; srsName "EPSG:n" (or ending in :n or #n) gives the SRID. */
  public static JGeometry fromNodeToGeometry(Element e) throws Exception
  {
    String name = e.getLocalName() != null ? e.getLocalName() : e.getNodeName().replaceFirst(".*:", "");
    int srid = 0;
    String srs = e.getAttribute("srsName");
    if (srs != null && srs.matches(".*[:#]\\d+"))
      srid = Integer.parseInt(srs.replaceFirst(".*[:#]", ""));
    if (name.equals("Point"))
    {
      double[] c = coordinates(e);
      return new JGeometry(c[0], c[1], srid);
    }
    if (name.equals("Box") || name.equals("Envelope"))
    {
      double[] c = coordinates(e);
      return new JGeometry(c[0], c[1], c[2], c[3], srid);
    }
    if (name.equals("LineString"))
      return new JGeometry(2002, srid, new int[] {1, 2, 1}, coordinates(e));
    if (name.equals("Polygon"))
    {
      ArrayList<double[]> rings = new ArrayList<double[]>();
      NodeList all = e.getElementsByTagNameNS("*", "LinearRing");
      if (all.getLength() == 0)
        all = e.getElementsByTagName("LinearRing");
      for (int i = 0; i < all.getLength(); i++)
        rings.add(coordinates((Element) all.item(i)));
      int total = 0;
      for (double[] r : rings)
        total += r.length;
      double[] ords = new double[total];
      int[] info = new int[rings.size() * 3];
      int at = 0;
      for (int i = 0; i < rings.size(); i++)
      {
        info[i * 3] = at + 1;
        info[i * 3 + 1] = i == 0 ? 1003 : 2003;
        info[i * 3 + 2] = 1;
        System.arraycopy(rings.get(i), 0, ords, at, rings.get(i).length);
        at += rings.get(i).length;
      }
      return new JGeometry(2003, srid, info, ords);
    }
    throw new IllegalArgumentException("unsupported GML geometry: " + name);
  }

  /** The x, y values of the first coordinates, posList, pos or coord list under e. */
  private static double[] coordinates(Element e)
  {
    StringBuilder text = new StringBuilder();
    NodeList all = e.getElementsByTagName("*");
    for (int i = 0; i < all.getLength(); i++)
    {
      Node n = all.item(i);
      String ln = n.getNodeName().replaceFirst(".*:", "");
      if (ln.equals("coordinates") || ln.equals("posList") || ln.equals("pos")
          || ln.equals("X") || ln.equals("Y") || ln.equals("lowerCorner") || ln.equals("upperCorner"))
        text.append(' ').append(n.getTextContent());
    }
    String[] parts = text.toString().trim().split("[,\\s]+");
    double[] v = new double[parts.length];
    for (int i = 0; i < parts.length; i++)
      v[i] = Double.parseDouble(parts[i]);
    return v;
  }
}
