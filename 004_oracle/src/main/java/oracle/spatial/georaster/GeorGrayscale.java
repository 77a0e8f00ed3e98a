/*
 * Maps cell values to gray levels through an array of entries kept in ascending cell-value order.
 * setGrayscale comes in four forms. Two of them replace the whole array after sorting the input,
 * one overwrites a slot by position while keeping its neighbours in order, and one overwrites the
 * entry whose cell value matches exactly. Lookups by value binary-search a copy of the cell values
 * taken on each call, so they rely on that order.
 */
package oracle.spatial.georaster;

public class GeorGrayscale
{

  /**
   * Null until a sized constructor or a whole-array setter runs; while it is null, the lookup by
   * value throws NullPointerException.
   */
  private GeorGrayscaleEntry[] m_pairArray;

  public GeorGrayscale()
  {
  }

  public GeorGrayscale(int numElements)
  {
    // A negative size throws NegativeArraySizeException; every slot gets an entry with cell value
    // 0.0.
    m_pairArray = new GeorGrayscaleEntry[numElements];
    for (int i=0;i<numElements;i++)
    {
      m_pairArray[i] = new GeorGrayscaleEntry();
    }
  }

  /**
   * The internal array itself is returned, so changes made through it bypass the order checks.
   */
  public GeorGrayscaleEntry[] getGrayscale()
  {
    return m_pairArray;
  }

  public boolean setGrayscale (double[] cellValues, int[] grayValues)
  {
    if (cellValues==null||grayValues==null) return false;

    // Mismatched or empty arrays return false and keep the old array.
    if (cellValues.length!=grayValues.length) return false;
    else {
      if (cellValues.length==0) return false;
      else {
        boolean inOrder = true;
        for (int i=0;i<cellValues.length-1;i++) {
          if (cellValues[i]>cellValues[i+1]) {
            inOrder = false;
            break;
          }
        }
        long[] index = new long[cellValues.length];
        for(int i=0;i<cellValues.length;i++) index[i] = i;
        if (!inOrder) {
          double[] tempArray = new double[cellValues.length];
          for(int i=0;i<cellValues.length;i++) tempArray[i] = cellValues[i];
          java.util.Arrays.sort(tempArray);
          boolean[] taken = new boolean[cellValues.length];
          // Places each value at its sorted rank: back up to the first equal copy found by
          // binarySearch, then skip slots already taken, so ties stay in input order. For cell
          // values {5,1,5,3} the sorted copy is {1,3,5,5} and index becomes {2,0,3,1}.
          for(int i=0;i<cellValues.length;i++) {
            int k = java.util.Arrays.binarySearch(tempArray, cellValues[i]);
            while (k>0 && Double.compare(tempArray[k-1], cellValues[i])==0) k--;
            while (taken[k]) k++;
            taken[k] = true;
            index[i] = k;
          }
        }
        m_pairArray = new GeorGrayscaleEntry[grayValues.length];
        for (int i=0;i<grayValues.length;i++)
          m_pairArray[(int)index[i]] = new GeorGrayscaleEntry(cellValues[i], grayValues[i]);
      }
    }

    return true;
  }

  public boolean setGrayscale (GeorGrayscaleEntry[] newEntries)
  {
    if (newEntries==null) return false;

    if (newEntries.length==0) return false;
    else {
      boolean inOrder = true;
      for (int i=0;i<newEntries.length-1;i++) {
        if (newEntries[i].getCellValue()>newEntries[i+1].getCellValue()) {
          inOrder = false;
          break;
        }
      }
      long[] index = new long[newEntries.length];
      for(int i=0;i<newEntries.length;i++) index[i] = i;
      if (!inOrder) {
        double[] tempArray = new double[newEntries.length];
        for(int i=0;i<newEntries.length;i++) tempArray[i] = newEntries[i].getCellValue();
        java.util.Arrays.sort(tempArray);
        boolean[] taken = new boolean[newEntries.length];
        for(int i=0;i<newEntries.length;i++) {
          int k = java.util.Arrays.binarySearch(tempArray, newEntries[i].getCellValue());
          while (k>0 && Double.compare(tempArray[k-1], newEntries[i].getCellValue())==0) k--;
          while (taken[k]) k++;
          taken[k] = true;
          index[i] = k;
        }
      }
      // Keeps the caller's entry objects rather than copies.
      m_pairArray = new GeorGrayscaleEntry[newEntries.length];
      for (int i=0;i<newEntries.length;i++)
        m_pairArray[(int)index[i]] = newEntries[i];
    }

    return true;
  }

  public boolean setGrayscale (int index, double cellValue, int grayValue)
  {
    if (m_pairArray==null || index>=m_pairArray.length) return false;
    else {
      // Rejects a value unless it is strictly greater than the one before and strictly less than
      // the one after. With neighbours 2.0 and 4.0, 3.0 fits but 4.0 does not.
      if (index>0) {
        if (cellValue<=m_pairArray[index-1].getCellValue()) return false;
      }
      if (index<m_pairArray.length-1) {
        if (cellValue>=m_pairArray[index+1].getCellValue()) return false;
      }
      m_pairArray[index] = new GeorGrayscaleEntry(cellValue, grayValue);
    }

    return true;
  }

  public boolean setGrayscale (double cellValue, int grayValue)
  {
    if (m_pairArray==null) return false;
    else {
      double[] tempArray = new double[m_pairArray.length];
      for(int i=0;i<tempArray.length;i++) tempArray[i] = m_pairArray[i].getCellValue();
      // binarySearch needs the array to be sorted; if a value repeats, which of its copies gets
      // replaced is not fixed.
      int iFound = java.util.Arrays.binarySearch(tempArray, cellValue);
      if (iFound<0) return false;
      else {
        m_pairArray[iFound] = new GeorGrayscaleEntry(cellValue, grayValue);
      }
    }

    return true;
  }

  public GeorGrayscaleEntry getGeorGrayscaleEntry (int index)
  {
    // An index outside the array throws ArrayIndexOutOfBoundsException.
    return m_pairArray[index];
  }

  public GeorGrayscaleEntry getGeorGrayscaleEntry (double cellValue)
  {
    double[] tempArray = new double[m_pairArray.length];
    for(int i=0;i<tempArray.length;i++) tempArray[i] = m_pairArray[i].getCellValue();
    int iFound = java.util.Arrays.binarySearch(tempArray, cellValue);
    if (iFound<0) return null;
    return m_pairArray[iFound];
  }
}
