/*
 * Sorted int arrays used as small sets by the dbtools parser (cell contents, symbol lists), and an
 * odometer over index vectors.
 */
package oracle.dbtools.util;

import java.util.Arrays;

/**
 * Sorted int array helpers.
 */
public class Array {
  private Array() {
  }

  /** Adds a value to a sorted array (null is empty), keeping it sorted and without duplicates. */
  public static int[] insert(int[] a, int v) {
    if (a == null) {
      return new int[] { v };
    }
    int pos = Arrays.binarySearch(a, v);
    if (pos >= 0) {
      return a;
    }
    pos = -pos - 1;
    int[] r = new int[a.length + 1];
    System.arraycopy(a, 0, r, 0, pos);
    r[pos] = v;
    System.arraycopy(a, pos, r, pos + 1, a.length - pos);
    return r;
  }

  /** The sorted union of two sorted arrays (either may be null). */
  public static int[] merge(int[] a, int[] b) {
    if (a == null) {
      return b == null ? null : b.clone();
    }
    if (b == null) {
      return a;
    }
    int[] r = new int[a.length + b.length];
    int i = 0, j = 0, k = 0;
    while (i < a.length || j < b.length) {
      int v;
      if (j >= b.length || (i < a.length && a[i] < b[j])) {
        v = a[i++];
      } else if (i >= a.length || b[j] < a[i]) {
        v = b[j++];
      } else {
        v = a[i++];
        j++;
      }
      r[k++] = v;
    }
    return Arrays.copyOf(r, k);
  }

  /**
   * Steps an index vector like an odometer over 0..size-1 in each place.
   * @return false once every combination has been produced (the vector is back to zeros)
   */
  public static boolean next(int[] indexes, int size) {
    for (int i = indexes.length - 1; i >= 0; i--) {
      if (indexes[i] + 1 < size) {
        indexes[i]++;
        return true;
      }
      indexes[i] = 0;
    }
    return false;
  }
}
