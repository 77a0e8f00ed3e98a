/*
 * Keeps colormap entries in an array sorted by ascending cell value so they can be found by binary
 * search. The bulk setters check their input, put each entry at its sorted position and replace
 * the whole array. The single-entry setters then change one slot, either by position or by exact
 * cell value. Each lookup by value copies the cell values into a fresh array and searches it, so
 * it depends on that sorted order.
 */
package oracle.spatial.georaster;

public class GeorColormap
{

  /**
   * Null until a sized constructor or a bulk setter runs.
   */
  private GeorColormapEntry[] m_colormap;

  public GeorColormap()
  {
  }

  public GeorColormap(int numElements)
  {
    // Each slot gets an empty entry, so all cell values start at 0.0.
    m_colormap = new GeorColormapEntry[numElements];
    for (int i=0;i<numElements;i++)
    {
      m_colormap[i] = new GeorColormapEntry();
    }
  }

  /**
   * Returns the internal array, not a copy, so edits made through it change this colormap
   * directly.
   */
  public GeorColormapEntry[] getColormapEntries()
  {
    return m_colormap;
  }

  public boolean setColormapEntries (double[] cellValues, int[] redValues, int[] greenValues, int[] blueValues, Double[] alphaValues)
  {
    // A false result means nothing was changed: an array was null or empty, or the lengths differ.
    if (cellValues==null||redValues==null||greenValues==null||blueValues==null||alphaValues==null) return false;

    if (cellValues.length!=redValues.length||greenValues.length!=blueValues.length||redValues.length!=greenValues.length
        ||redValues.length!=alphaValues.length) return false;
    else
    {
      if (cellValues.length==0) return false;
      else {
        boolean inOrder = true;
        for (int i=0;i<cellValues.length-1;i++) {
          if (cellValues[i]>cellValues[i+1]) {
            inOrder = false;
            break;
          }
        }
        // index[i] is the slot that input i goes to; it stays i when the values are already
        // non-decreasing.
        long[] index = new long[cellValues.length];
        for(int i=0;i<cellValues.length;i++) index[i] = i;
        if (!inOrder) {
          double[] tempArray = new double[cellValues.length];
          for(int i=0;i<cellValues.length;i++) tempArray[i] = cellValues[i];
          java.util.Arrays.sort(tempArray);
          boolean[] taken = new boolean[cellValues.length];
          for(int i=0;i<cellValues.length;i++) {
            // binarySearch may hit any copy of a repeated value, so step back to the first copy
            // and then forward past used slots; this keeps equal values in input order. For
            // example, {3,1,2} gives index {2,0,1}, and in {2,1,2} the two 2s take slots 1 and 2.
            int k = java.util.Arrays.binarySearch(tempArray, cellValues[i]);
            while (k>0 && Double.compare(tempArray[k-1], cellValues[i])==0) k--;
            while (taken[k]) k++;
            taken[k] = true;
            index[i] = k;
          }
        }
        m_colormap = new GeorColormapEntry[redValues.length];
        for (int i=0;i<redValues.length;i++)
          m_colormap[(int)index[i]] = new GeorColormapEntry(cellValues[i], redValues[i], greenValues[i], blueValues[i], alphaValues[i]);
      }
    }

    return true;
  }

  public boolean setColormapEntries (GeorColormapEntry[] newEntries)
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
      // Stores the caller's entry objects themselves, ordered the same way as the array form.
      m_colormap = new GeorColormapEntry[newEntries.length];
      for (int i=0;i<newEntries.length;i++)
        m_colormap[(int)index[i]] = newEntries[i];
    }

    return true;
  }

  public boolean setColormapEntry (int index, double cellValue, int red, int green, int blue, Double alpha)
  {
    if (m_colormap==null || index>=m_colormap.length) return false;
    else {
      // The new cell value must lie strictly between its neighbours' values: with neighbours 10
      // and 20, only values above 10 and below 20 succeed. End slots check one side only.
      if (index>0) {
        if (cellValue<=m_colormap[index-1].getCellValue()) return false;
      }
      if (index<m_colormap.length-1) {
        if (cellValue>=m_colormap[index+1].getCellValue()) return false;
      }
      m_colormap[index] = new GeorColormapEntry(cellValue, red, green, blue, alpha);
    }

    return true;
  }

  public boolean setColormapEntry (double cellValue, int red, int green, int blue, Double alpha)
  {
    if (m_colormap==null) return false;
    else {
      double[] tempArray = new double[m_colormap.length];
      for(int i=0;i<tempArray.length;i++) tempArray[i] = m_colormap[i].getCellValue();
      // Matches cell values exactly; if a value repeats, binarySearch may pick any of its copies.
      int iFound = java.util.Arrays.binarySearch(tempArray, cellValue);
      if (iFound<0) return false;
      else {
        m_colormap[iFound] = new GeorColormapEntry(cellValue, red, green, blue, alpha);
      }
    }

    return true;
  }

  public GeorColormapEntry getColormapEntry (int index)
  {
    return m_colormap[index];
  }

  public GeorColormapEntry getColormapEntry (double cellValue)
  {
    double[] tempArray = new double[m_colormap.length];
    for(int i=0;i<tempArray.length;i++) tempArray[i] = m_colormap[i].getCellValue();
    int iFound = java.util.Arrays.binarySearch(tempArray, cellValue);
    // When no entry has exactly this value, the result is null rather than an exception.
    if (iFound<0) return null;
    return m_colormap[iFound];
  }
}
