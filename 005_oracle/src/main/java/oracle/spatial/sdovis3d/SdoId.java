/*
 * Identifier of a feature or texture of the 3D viewer: the values of the one or more key columns
 * of its row, as text.
 */
package oracle.spatial.sdovis3d;

import java.math.BigInteger;
import java.util.Arrays;

/** Key column values of a row. */
public class SdoId
{
  public final String[] m_id;

  public SdoId(String[] id)
  {
    m_id = id;
  }

  /**
   * The values joined by commas, each integer value written in the given radix (255 in radix 16
   * gives "ff").
   */
  public String toString(int radix)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < m_id.length; i++)
    {
      if (i > 0)
        sb.append(',');
      try
      {
        sb.append(new BigInteger(m_id[i]).toString(radix));
      }
      catch (NumberFormatException | NullPointerException e)
      {
        sb.append(m_id[i]);
      }
    }
    return sb.toString();
  }

  @Override
  public String toString()
  {
    return toString(10);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof SdoId && Arrays.equals(m_id, ((SdoId) o).m_id);
  }

  @Override
  public int hashCode()
  {
    return Arrays.hashCode(m_id);
  }
}
