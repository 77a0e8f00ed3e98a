/*
 * Holds the division map shared by every partition file implementation, keyed by division id,
 * together with the reducer count and key class fixed at construction. Subclasses fill dbpSamples
 * directly or through PartitionFile.addDivision, and the read-only accessors here serve routing,
 * reporting and the checks. validate(boolean) walks every quantile of every division to check
 * reducer ids, the presence of boundary keys and that the data percentages add up to one.
 * isContentEqual compares two files division by division and quantile by quantile.
 */
package oracle.hadoop.loader.sampler;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.messages.OraLoaderMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This represents the base class for partition files.
 * Contains the list of quantiles and it implements all basic operations.
 *
 */
abstract class PartitionFileBase<KEY extends OraLoaderRecord.OraRecordWritable>
{
  private static final Log LOG = LogFactory.getLog(PartitionFileBase.class);

  protected final int    numReduceTasks;
  protected final Class<KEY> keyClass;
  /**
   * Keyed by division id; getSamples hands out this same map, so callers can change the file's
   * contents through it.
   */
  protected final HashMap<Integer, PartitionBase<KEY>> dbpSamples;

  PartitionFileBase(int numReducers, Class<KEY> theKeyClass)
  {
    this.numReduceTasks = numReducers;
    this.keyClass      = theKeyClass;
    this.dbpSamples    = new HashMap<Integer, PartitionBase<KEY>>();
  }

  public final int getNumReducers()
  {
    return this.numReduceTasks;
  }

  public final PartitionBase<KEY> getDivision(int id)
  {
    return dbpSamples.get(id);
  }

  public final HashMap<Integer, PartitionBase<KEY>> getSamples()
  {
    return dbpSamples;
  }

  public final Iterator<Integer> getPartitionIdIterator()
  {
    return dbpSamples.keySet().iterator();
  }

  public final Class<KEY> getKeyClass()
  {
    return keyClass;
  }

  /**
   * Throws for any reducer id outside 0 to numReduceTasks - 1. When sorted, every quantile but the
   * last needs a high boundary key; when unsorted, no quantile may have one. Reducers that receive
   * no quantile only cause a warning, but the summed percentages must match 1.0 within the 0.01
   * tolerance given to MinimalStats.areEqualDoubles; for example fractions 0.5, 0.3 and 0.2 pass.
   */
  final void validate(boolean isSorted) throws OraLoaderException
  {
    double totalPercent = 0.0d;
    // Each reducer id seen is set here, so the cardinality after the loop counts distinct reducers
    // that received at least one quantile.
    BitSet assignedRedIds = new BitSet(this.numReduceTasks);

    for (Iterator<Integer> iter = this.getPartitionIdIterator(); iter.hasNext(); )
    {
      int divisionId = iter.next();
      PartitionBase<KEY> division = this.getDivision(divisionId);

      // Only the last quantile of a sorted division may lack an upper bound; for an empty division
      // this is -1 and the inner loop does not run.
      int lastId = division.getNumQuantiles() - 1;

      for (int i = 0; i < division.getNumQuantiles(); i++)
      {
        int reducerId = division.getQuantileReducerId(i);

        if (reducerId < 0 || reducerId >= this.numReduceTasks)
        {
          throw new OraLoaderException(OraLoaderException.CODE.INVALID_PARTITION_FILE,
                                       OraLoaderMessage.MSG.PARTITION_FILE_INVALID_REDUCER_ID,
                                       reducerId, i, divisionId);
        }
        assignedRedIds.set(reducerId);
        OraLoaderRecord.OraRecordWritable highBoundKeyObj = division.getQuantileBoundaryHighKeyObject(i);

        if (isSorted)
        {
          if (highBoundKeyObj == null && i != lastId)
          {
            throw new OraLoaderException(OraLoaderException.CODE.INVALID_PARTITION_FILE,
                                         OraLoaderMessage.MSG.PARTITION_FILE_INVALID_SORTED_KEY,
                                         i, divisionId);
          }
        }
        else
        {
          if (highBoundKeyObj != null)
          {
            throw new OraLoaderException(OraLoaderException.CODE.INVALID_PARTITION_FILE,
                                         OraLoaderMessage.MSG.PARTITION_FILE_INVALID_UNSORTED_KEY,
                                         i, divisionId);
          }
        }
        totalPercent += division.getPercentOfDataInQuantile(i);
      }
    }
    // With 4 reducers and quantiles that only use ids 0, 1 and 3, the cardinality is 3, which logs
    // a warning without failing validation.
    if (assignedRedIds.cardinality() != this.numReduceTasks)
    {
      if (LOG.isWarnEnabled())
      {
        LOG.warn(OraLoaderMessage.getString(OraLoaderMessage.MSG.PARTITION_FILE_INVALID_REDUCER_ASSIGN));
      }
    }

    if (!MinimalStats.areEqualDoubles(1.0d, totalPercent, 0.01))
    {
      throw new OraLoaderException(OraLoaderException.CODE.INVALID_PARTITION_FILE,
                                   OraLoaderMessage.MSG.PARTITION_FILE_INVALID_PERCENT_DATA,
                                   totalPercent);
    }
  }

  /**
   * Compares the content of {@code this} and other PartitionFileBase objects.
   * It compares receivers properties and each quantile content.
   *
   * @param other other object to compare
   * @return true if both objects have the same content otherwise false
   */
  protected boolean isContentEqual(PartitionFileBase other)
  {
    // Since this is never null, this returns false for a null other before any of its members are
    // used.
    if (! areNullEquals(this, other))
    {
      return false;
    }
    if (this.getNumReducers() != other.getNumReducers())
    {
      return false;
    }
    if (! getKeyClass().equals(other.getKeyClass()))
    {
      return false;
    }
    if (this.getSamples().size() != other.getSamples().size())
    {
      return false;
    }
    // The sizes are already equal, so finding every division of this in other means both hold the
    // same division ids.
    for (Iterator<Integer> iter = this.getPartitionIdIterator(); iter.hasNext(); )
    {
      int partId = iter.next();
      PartitionBase<KEY> divThis = this.getDivision(partId);
      PartitionBase<KEY> divOther = other.getDivision(partId);

      if (divOther == null)
      {
        return false;
      }
      if (divThis.getId() != divOther.getId())
      {
        return false;
      }
      if (divThis.getNumQuantiles() != divOther.getNumQuantiles())
      {
        return false;
      }
      for (int i = 0; i < divThis.getNumQuantiles(); i++)
      {
        boolean isQuantIdEqual    = divThis.getQuantileId(i) == divOther.getQuantileId(i);
        boolean isReducerIdEqual  = divThis.getQuantileReducerId(i) == divOther.getQuantileReducerId(i);
        // Percentages are compared with MinimalStats' default tolerance, and sampled byte counts
        // are not part of the comparison.
        boolean isPercentDataEqual  = MinimalStats.areEqualDoubles(divThis.getPercentOfDataInQuantile(i),
                                                    divOther.getPercentOfDataInQuantile(i));

        if (!(isQuantIdEqual && isReducerIdEqual && isPercentDataEqual))
        {
          return false;
        }
        OraLoaderRecord.OraRecordWritable keyThis = divThis.getQuantileBoundaryHighKeyObject(i);
        OraLoaderRecord.OraRecordWritable keyOther = divOther.getQuantileBoundaryHighKeyObject(i);

        // Boundary keys match when both are null or both are non-null and equal.
        if (!areNullEquals(keyThis, keyOther))
        {
          return false;
        }
        if ((keyThis != null) && (keyOther != null) && (!keyThis.equals(keyOther)))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns true if both objects have the same class, otherwise false.
   * It uses Object.getClass() to compare objects.
   *
   * @param other other object to compare
   * @return Returns true if both objects have the same class, otherwise false
   */
  protected boolean isClassEqual(PartitionFileBase other)
  {
    return this.getClass().equals(other.getClass());
  }

  /**
   * Two objects are equals when both are null or both are non-null.
   * this compari method is used for comparing objects in nested if statements.
   *
   * @param <OBJ> object to compare
   * @param obj1 first object to compare
   * @param obj2 second object to compare
   * @return true if both objects are null or both are NOT null.
   */
  private static <OBJ> boolean areNullEquals(OBJ obj1, OBJ obj2)
  {
    return ((obj1 == null) && (obj2 == null)) || ((obj1 != null) && (obj2 != null));
  }

}
