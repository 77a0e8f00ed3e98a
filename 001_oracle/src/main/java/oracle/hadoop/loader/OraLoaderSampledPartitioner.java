/*
 * Routes each record to the reducer chosen by the sampled mapper, reading the reducer id carried
 * in its OraLoaderKey.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * OraLoaderSampledPartitioner overrides the partitioner method.
 * It sends each record to the reducer id stored in its loader key.
 */
public class OraLoaderSampledPartitioner extends OraLoaderPartitioner
{
  protected static Log LOG = LogFactory.getLog(OraLoaderSampledPartitioner.class);

  public OraLoaderSampledPartitioner()
  {
    super();
  }

  /**
   * Get the reducer id from the loader key.
   * If the reducer id is out of bounds, invoke the 
   * default OraLoaderPartitioner.getPartition method.
   *   @see OraLoaderPartitioner#getPartition
   */
  @Override
  public int getPartition(OraLoaderKey key,
                          OraRecordWritable value,
                          int numPartitions)
  {
    int reducerId = key.getReducerId();

    // Valid ids run from 0 to numPartitions-1; e.g. with 4 reducers, id 2 is returned as is, while
    // 4 or -1 fall back to the superclass partitioning.
    if(reducerId < 0 || reducerId >= numPartitions)
    {
      if(LOG.isDebugEnabled())
        LOG.debug("Reducer Id=" + reducerId + " out of bounds.");
      return super.getPartition(key, value, numPartitions);
    }

    if(LOG.isDebugEnabled())
      LOG.debug("Sampled rid=" + reducerId);

    return reducerId;
  }
}
