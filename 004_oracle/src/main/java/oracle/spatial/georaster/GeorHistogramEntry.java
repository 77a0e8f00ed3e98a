/*
 * A mutable bin holding a value and a long count. The value is read through getCellValue, the name
 * that the histogram's sorting and search code calls, and written through setValue.
 */
package oracle.spatial.georaster;

public class GeorHistogramEntry
{
  private double m_value;
  private long m_count;

  public GeorHistogramEntry()
  {
  }

  public GeorHistogramEntry(double value, long count)
  {
    m_value = value;
    m_count = count;
  }

  public double getCellValue ()
  {
    return m_value;
  }

  public void setValue (double newValue)
  {
    m_value = newValue;
  }

  public long getCount ()
  {
    return m_count;
  }

  public void setCount (long newValue)
  {
    m_count = newValue;
  }
}
