/*
 * Routes records of sorted data by comparing each record's sorting key with the high boundary keys
 * of the quantiles. After loading, finalizeRead builds, for each division with more than one
 * quantile, a sorted array of the boundary keys of every quantile but the last. getQuantId
 * binary-searches that array for each record. A division with a single quantile has no array and
 * always maps to quantile 0. Validation runs in sorted mode, which requires those boundary keys.
 */
package oracle.hadoop.loader.sampler;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;

import oracle.hadoop.loader.DBKey;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;

/**
 * Specific partition definition for sorted data.
 * Each partition has a quantiles array.
 *
 */
class PartitionFileSorted<DBKEY extends OraLoaderRecord.OraRecordWritable> extends PartitionFile<DBKEY>
{
  /**
   * The same comparator sorts the boundary arrays and drives the binary search, which keeps both
   * in the same order.
   */
  private final DBKey.DBKeyComparator KEY_COMPARATOR = new DBKey.DBKeyComparator();
  /**
   * Stays null until finalizeRead, and record lookups on a division with several quantiles need
   * it.
   */
  private HashMap<Integer, PartitionFileSorted<DBKEY>.SortedQuantileKeyArray> divQuantileKeys;

  protected PartitionFileSorted(int numReducers, Class<DBKEY> keyClass)
  {
    super(numReducers, keyClass);
  }

  @Override
  protected void finalizeRead()
  {
    // Rebuilt from scratch on each call, replacing any arrays from an earlier call.
    divQuantileKeys = new HashMap<Integer, PartitionFileSorted<DBKEY>.SortedQuantileKeyArray>();

    for (PartitionBase<DBKEY> part: this.dbpSamples.values())
    {
      // Save the sorted array keys for internal use
      // if the partition has more than one quantile
      if (part.getNumQuantiles() > 1)
      {
        divQuantileKeys.put(part.id, new SortedQuantileKeyArray(getKeyClass(), part));
      }
      else
      {
        // otherwise put null
        divQuantileKeys.put(part.id, null);
      }
    }
  }

  @Override
  protected void validate() throws OraLoaderException
  {
    validate(true);
  }

  @Override
  protected boolean isSorted()
  {
    return true;
  }

  @Override
  protected int getQuantileReducerId(PartitionBase<DBKEY> part,
                                     OraLoaderKey key,
                                     OraLoaderRecord rec)
  {
    // The record key's sorting key is cast unchecked to the division's key type before the search.
    return part.getQuantileReducerId(getQuantId(part, (DBKEY)key.getSortingKey()));
  }

  @Override
  public int getQuantileId(PartitionBase<DBKEY> part, OraLoaderKey key, OraLoaderRecord rec)
  {
    return getQuantId(part, (DBKEY)key.getSortingKey());
  }

  /**
   * Example with boundaries [10, 20] and three quantiles: key 5 gives -1 and quantile 0, key 15
   * gives -2 and quantile 1, key 25 gives -3 and quantile 2, and an exact match on 20 gives index
   * 1 and quantile 2, so a key equal to a boundary goes to the next quantile.
   */
  private int getQuantId(PartitionBase<DBKEY> part, DBKEY key)
  {
    int quantId  = 0;  // id of first quantile

    // Handle case where there are multiple quantiles by doing a binary search on
    // the sorted key boundaries to find this record's quantile.
    if (part.getNumQuantiles() > 1)
    {
      int res = Arrays.binarySearch(getSortedNotNullKeyArray(part.id), key, KEY_COMPARATOR);

      if (res >= 0)
      {
        // the index of the low boundary key is the same as the index of the higher
        // so don't use the same index.
        quantId = res + 1;
      }
      if (res < 0)
      {
        // Negative results encode the insertion point as -(insertionPoint) - 1
        quantId = -(res+1);
      }
    }

    return quantId;
  }

  /**
   * Only called for divisions with more than one quantile, because single-quantile divisions are
   * stored with a null entry.
   */
  private DBKEY[] getSortedNotNullKeyArray(int divisionId)
  {
    return divQuantileKeys.get(divisionId).sortedNotNullKeys;
  }

  /**
   *  This class keeps not null sorted keys for a division.
   */
  private class SortedQuantileKeyArray
  {
    // The sorted array of boundary keys.
    private DBKEY[] sortedNotNullKeys;

    /**************************************************************************/
    // SortedQuantileKeyArray
    /**
     * Build efficient sorted array of not null keys
     */
    @SuppressWarnings("unchecked")
    SortedQuantileKeyArray(Class<DBKEY> type, PartitionBase<DBKEY> part)
    {
      // Build sorted array of not null keys only
      // The high and low bound keys only exist up to and including one before last.
      int numQuants = part.quantList.size() - 1;

      // One slot fewer than the quantile count leaves out the last quantile, whose high boundary
      // may be null; four quantiles give three keys. Array.newInstance with the key class creates
      // an array of that type, so the cast holds.
      sortedNotNullKeys = (DBKEY[])Array.newInstance(type, numQuants);
      for (int idx=0; idx < numQuants; idx++)
      {
        Quantile quant = part.quantList.get(idx);

        sortedNotNullKeys[idx] = (DBKEY)quant.getBoundaryHigh();
      }
      // Sorting here meets binarySearch's requirement of a sorted array, using the comparator the
      // search will also use.
      Arrays.sort(sortedNotNullKeys, KEY_COMPARATOR);
    }

  }

}
