/*
 * A mutable pair of one cell value and one gray level, with no range check on either; the
 * grayscale table sorts and searches by getCellValue.
 */
package oracle.spatial.georaster;

public class GeorGrayscaleEntry
{
  private double m_cellValue;
  private int m_gray;

  public GeorGrayscaleEntry()
  {
  }

  public GeorGrayscaleEntry(double cellValue, int gray)
  {
    m_cellValue = cellValue;
    m_gray = gray;
  }

  public double getCellValue ()
  {
    return m_cellValue;
  }

  public void setCellValue (double newValue)
  {
    m_cellValue = newValue;
  }

  public int getGray ()
  {
    return m_gray;
  }

  public void setGray (int newValue)
  {
    m_gray = newValue;
  }
}
