/*
 * Stores histogram bins as value and count entries sorted by ascending value. Unlike the colormap
 * and grayscale tables, the sized constructor leaves every slot null. The per-slot setters can
 * therefore fill the array piece by piece. Ordering is checked only against neighbours that exist,
 * and searches by value treat empty slots as NaN.
 */
package oracle.spatial.georaster;

public class GeorHistogram
{

  /**
   * May hold null slots after the sized constructor.
   */
  private GeorHistogramEntry[] m_pairArray;

  public GeorHistogram()
  {
  }

  public GeorHistogram(int numElements)
  {
    // Slots start as null, not as empty entries.
    m_pairArray = new GeorHistogramEntry[numElements];
  }

  public GeorHistogramEntry[] getValueAndCount()
  {
    return m_pairArray;
  }

  public boolean setValueAndCount (double[] values, long[] counts)
  {
    if (values==null||counts==null) return false;

    if (values.length!=counts.length) return false;
    else {
      // Null, mismatched or empty input returns false and leaves the bins untouched.
      if (values.length==0) return false;
      else {
        boolean inOrder = true;
        for (int i=0;i<values.length-1;i++) {
          if (values[i]>values[i+1]) {
            inOrder = false;
            break;
          }
        }
        long[] index = new long[values.length];
        for(int i=0;i<values.length;i++) index[i] = i;
        if (!inOrder) {
          double[] tempArray = new double[values.length];
          for(int i=0;i<values.length;i++) tempArray[i] = values[i];
          java.util.Arrays.sort(tempArray);
          boolean[] taken = new boolean[values.length];
          for(int i=0;i<values.length;i++) {
            // Each value goes to its rank in the sorted copy. Stepping back to the first equal
            // copy and then past taken slots keeps repeated values in input order; for example,
            // {7,2,7} maps to slots {1,0,2}.
            int k = java.util.Arrays.binarySearch(tempArray, values[i]);
            while (k>0 && Double.compare(tempArray[k-1], values[i])==0) k--;
            while (taken[k]) k++;
            taken[k] = true;
            index[i] = k;
          }
        }
        m_pairArray = new GeorHistogramEntry[counts.length];
        for (int i=0;i<counts.length;i++) {
          m_pairArray[(int)index[i]] = new GeorHistogramEntry(values[i], counts[i]);
        }
      }
    }

    return true;
  }

  public boolean setValueAndCount (GeorHistogramEntry[] newEntries)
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
      // The caller's entries are stored as given, not copied.
      m_pairArray = new GeorHistogramEntry[newEntries.length];
      for (int i=0;i<newEntries.length;i++)
        m_pairArray[(int)index[i]] = newEntries[i];
    }

    return true;
  }

  /**
   * count is an int here and widens to the long stored in the entry.
   */
  public boolean setValueAndCount (int index, double value, int count)
  {
    if (m_pairArray==null || index>=m_pairArray.length) return false;
    else {
      if (index>0) {
        // An empty neighbour imposes no bound. After new GeorHistogram(3), the first call for slot
        // 1 succeeds with any value, and later calls must fit strictly between the filled
        // neighbours.
        if (m_pairArray[index-1]!=null && value<=m_pairArray[index-1].getCellValue()) return false;
      }
      if (index<m_pairArray.length-1) {
        if (m_pairArray[index+1]!=null && value>=m_pairArray[index+1].getCellValue()) return false;
      }
      m_pairArray[index] = new GeorHistogramEntry(value, count);
    }

    return true;
  }

  public boolean setValueAndCount (double value, int count)
  {
    if (m_pairArray==null) return false;
    else {
      double[] tempArray = new double[m_pairArray.length];
      // Empty slots become NaN, which binarySearch orders above every number. The search therefore
      // works when the filled slots are sorted and all empty ones come after them.
      for(int i=0;i<tempArray.length;i++) tempArray[i] = m_pairArray[i]==null ? Double.NaN : m_pairArray[i].getCellValue();
      int iFound = java.util.Arrays.binarySearch(tempArray, value);
      if (iFound<0) return false;
      else {
        m_pairArray[iFound] = new GeorHistogramEntry(value, count);
      }
    }

    return true;
  }

  public GeorHistogramEntry getGeorHistogramEntry (int index)
  {
    return m_pairArray[index];
  }

  public GeorHistogramEntry getGeorHistogramEntry (double cellValue)
  {
    double[] tempArray = new double[m_pairArray.length];
    for(int i=0;i<tempArray.length;i++) tempArray[i] = m_pairArray[i]==null ? Double.NaN : m_pairArray[i].getCellValue();
    // Searching for NaN can land on an empty slot, which also yields null.
    int iFound = java.util.Arrays.binarySearch(tempArray, cellValue);
    if (iFound<0) return null;
    return m_pairArray[iFound];
  }

}
