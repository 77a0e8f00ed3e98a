/*
 * A spatial reference system of the 3D viewer, one shared instance per SRID number, with the
 * navigation that moves the camera in it.
 */
package oracle.spatial.sdovis3d.db;

import java.util.HashMap;

import oracle.spatial.sdovis3d.Vis3dNavigation;

import org.w3c.dom.Node;

/** SRID of scenes, themes and viewpoints. */
public class DbSrid
{
  private static final HashMap<Integer, DbSrid> SRIDS = new HashMap<Integer, DbSrid>();

  public final int m_srid;
  public final Vis3dNavigation m_navigation;

  private DbSrid(int srid)
  {
    m_srid = srid;
    m_navigation = new Vis3dNavigation(this);
  }

  /** The shared instance of an SRID number. */
  public static synchronized DbSrid findSRID(int srid)
  {
    DbSrid s = SRIDS.get(srid);
    if (s == null)
    {
      s = new DbSrid(srid);
      SRIDS.put(srid, s);
    }
    return s;
  }

  /** The shared instance named by the srid attribute of an element; 0 when it has none. */
  public static DbSrid findSRID(Node node)
  {
    Node attr = node.getAttributes().getNamedItem("srid");
    return findSRID(attr == null ? 0 : Integer.parseInt(attr.getNodeValue().trim()));
  }

  @Override
  public String toString()
  {
    return Integer.toString(m_srid);
  }
}
