/*
 * Tallies the rows written to a dump-file data stream and splits the stream into granules, the
 * units a reader can process on its own. Subclasses decide where a new granule starts.
 */
package oracle.hadoop.loader.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Records row lengths and the data-stream offset at which each granule begins.
 */
public abstract class GranuleMaker
{
  /** Total bytes tallied so far. */
  private long totalLength = 0;
  /** Start offset of each granule; the first is always 0. */
  private final List<Long> offsets = new ArrayList<Long>();
  /** Bytes in the current granule. */
  private long currentLength = 0;

  /**
   * Returns true when a row of the given length, added to a granule already holding
   * currentLength bytes, must begin a new granule.
   */
  protected abstract boolean startsNewGranule(long currentLength, long rowLength);

  /**
   * Adds one row of the given byte length to the tally.
   */
  public void addRowLength(long rowLength)
  {
    if (offsets.isEmpty())
      offsets.add(0L);
    else if (currentLength > 0 && startsNewGranule(currentLength, rowLength))
    {
      offsets.add(totalLength);
      currentLength = 0;
    }
    currentLength += rowLength;
    totalLength += rowLength;
  }

  /**
   * Returns the total length of the rows tallied.
   */
  public long getTotalLength()
  {
    return totalLength;
  }

  /**
   * Returns the start offset of each granule within the data stream.
   */
  public long[] getGranuleOffsets()
  {
    long[] a = new long[offsets.size()];
    for (int i = 0; i < a.length; i++)
      a[i] = offsets.get(i);
    return a;
  }
}
