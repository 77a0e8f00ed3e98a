/*
 * Iterates over the features of one theme of the 3D viewer. Subclasses fill the current-row
 * fields in hasNext (id, data columns, geometry or block, color, texture id and coordinates);
 * next hands them out as one Sdo3dTuple.
 */
package oracle.spatial.sdovis3d;

import java.util.Iterator;
import java.util.NoSuchElementException;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.db.DbTheme;

/** Feature iterator of a theme. */
public abstract class SdoIterator
  implements Iterator<SdoIterator.Sdo3dTuple>
{
  protected final DbTheme m_theme;

  protected SdoId m_id;
  protected String[] m_data;
  protected JGeometry m_geom;
  protected PcBlock m_pcBlock;
  protected TINBlock m_TINBlock;
  protected DEMBlock m_DEMBlock;
  protected String m_color;
  protected SdoId m_textureId;
  protected float[] m_textureCoords;

  protected SdoIterator(DbTheme theme)
  {
    m_theme = theme;
  }

  /** The feature whose fields the last hasNext filled. */
  @Override
  public Sdo3dTuple next()
  {
    if (m_id == null)
      throw new NoSuchElementException();
    return new Sdo3dTuple(m_theme, m_id, m_data, m_geom, m_color);
  }

  /** One feature of a theme. */
  public static class Sdo3dTuple
  {
    private final DbTheme m_theme;
    private final SdoId m_id;
    private final String[] m_data;
    private final JGeometry m_geom;
    private final String m_color;

    public Sdo3dTuple(DbTheme theme, SdoId id, String[] data, JGeometry geom, String color)
    {
      m_theme = theme;
      m_id = id;
      m_data = data;
      m_geom = geom;
      m_color = color;
    }

    public DbTheme getTheme()
    {
      return m_theme;
    }

    public SdoId getId()
    {
      return m_id;
    }

    /** The geometry, or null for a block feature. */
    public JGeometry getGeometry()
    {
      return m_geom;
    }

    /** The color column's value, e.g. "ff0000", or null. */
    public String getColor()
    {
      return m_color;
    }
  }
}
