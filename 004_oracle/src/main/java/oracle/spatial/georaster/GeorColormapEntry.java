/*
 * A plain holder pairing one cell value with red, green and blue integers and an optional alpha.
 * The colormap orders and searches entries by getCellValue, and no value is range-checked.
 */
package oracle.spatial.georaster;

public class GeorColormapEntry
{
  private double m_cellValue;
  private int m_red;
  private int m_green;
  private int m_blue;
  /**
   * Boxed, so it may be null; the no-argument constructor leaves it null.
   */
  private Double m_alpha;

  public GeorColormapEntry()
  {
  }

  public GeorColormapEntry(double cellValue, int red, int green, int blue, Double alpha)
  {
    m_cellValue = cellValue;
    m_red = red;
    m_green = green;
    m_blue = blue;
    m_alpha = alpha;
  }

  public double getCellValue ()
  {
    return m_cellValue;
  }

  public void setCellValue (double newValue)
  {
    m_cellValue = newValue;
  }

  public int getRed ()
  {
    return m_red;
  }

  public void setRed (int newValue)
  {
    m_red = newValue;
  }

  public int getGreen ()
  {
    return m_green;
  }

  public void setGreen (int newValue)
  {
    m_green = newValue;
  }

  public int getBlue ()
  {
    return m_blue;
  }

  public void setBlue (int newValue)
  {
    m_blue = newValue;
  }

  public Double getAlpha ()
  {
    return m_alpha;
  }

  public void setAlpha (Double newValue)
  {
    m_alpha = newValue;
  }
}
