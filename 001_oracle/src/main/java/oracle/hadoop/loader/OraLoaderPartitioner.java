/*
 * Default partitioner of the load job: all records of one database partition go to the same
 * reducer, chosen by the partition id carried in the OraLoaderKey.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;

import org.apache.hadoop.mapreduce.Partitioner;

/**
 * Sends each record to reducer (database partition id mod number of reducers).
 */
public class OraLoaderPartitioner extends Partitioner<OraLoaderKey, OraRecordWritable>
{
  public OraLoaderPartitioner()
  {
    super();
  }

  @Override
  public int getPartition(OraLoaderKey key, OraRecordWritable value, int numPartitions)
  {
    return (key.getDBPartitionId() & Integer.MAX_VALUE) % numPartitions;
  }
}
