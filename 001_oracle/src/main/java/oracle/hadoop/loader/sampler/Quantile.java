/*
 * Holds one slice of a database partition's sampled data: its share of the data, sampled bytes,
 * upper boundary key, owning partition and local id, plus the reducer it is later packed onto. The
 * natural order ranks larger shares first, so a sorted list hands out the biggest quantiles first.
 */
package oracle.hadoop.loader.sampler;

import oracle.hadoop.loader.OraLoaderRecord;

/**
 * The Quantile class is an element in the list of quantiles of a database partition.
 * It holds the share of data the quantile contains, the id of its partition, its
 * id local to the partition, its upper boundary key and the reducer it is assigned to.
 */
class Quantile<KEY extends OraLoaderRecord.OraRecordWritable>
  implements Comparable<Quantile<KEY>>
{
  private final double percentOfData;
  private final int    dbp;
  final int  quantId;

  private int reducerId;
  // bytes of sampled data in this quantile
  private final long sampBytes;
  private final KEY boundaryHigh;

  Quantile(int quantId, KEY boundaryHigh, double percentOfData, int dbp,
          long sampBytes)
  {
    this.quantId = quantId;
    // Stays -1 until assignReducer is called during reducer packing.
    this.reducerId = -1;
    this.percentOfData = percentOfData;
    this.dbp = dbp;
    this.boundaryHigh = boundaryHigh;
    this.sampBytes = sampBytes;
  }

  /**
   * Return the share of data this quantile contains.
   */
  double getPercentOfData()
  {
    return percentOfData;
  }

  void assignReducer(int reducerId)
  {
    this.reducerId = reducerId;
  }

  int getReducerId()
  {
    return reducerId;
  }

  int getDBPId()
  {
    return dbp;
  }



  KEY getBoundaryHigh()
  {
    return boundaryHigh;
  }

  /**
   * Returns the id of this quantile within its partition.
   */
  int getId()
  {
    return quantId;
  }

  long getSampBytes()
  {
    return sampBytes;
  }

  /**
   * By default, sort the quantile list with descending order of dataPercent so
   * that we assign those quantile with more percentOfData first
   */
  public int compareTo(Quantile<KEY> other)
  {
    // Shares within MinimalStats' tolerance count as equal. Otherwise the larger share sorts
    // first: 0.4 against 0.1 returns -1.
    if( MinimalStats.areEqualDoubles( percentOfData, other.percentOfData ) )
    {
      return 0;
    }
    else 
    {
      return percentOfData > other.percentOfData ? -1 : 1;
    } 
  }
}
