/*
 * Computes the database partition of a parsed record. The metadata XML (loader.metadata.Table)
 * tells only whether a table is partitioned and by which key columns, not the partition bounds, so
 * a record of a table that is not partitioned gets partition id 0, and a partitioned table is
 * refused with PART_UNSUPPORTED_PARTITION_TYPE when a record's partition must be computed. Storage
 * estimates are the sampled sizes, as no segment sizes are known.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.Table;

/**
 * Maps records to database partitions.
 */
public class DBPartition
{
  private final Table table;
  private int partitionId = 0;

  /**
   * @param metadata the target table's metadata
   */
  public DBPartition(DBMetadata metadata) throws OraLoaderException
  {
    this.table = (metadata == null) ? null : metadata.getTable();
  }

  /**
   * Computes the partition of a parsed record; getDBPartitionId returns it afterwards.
   */
  public void computePartition(OraLoaderRecord record) throws OraLoaderException
  {
    if (table != null && table.isPartitioned())
      throw new OraLoaderException(OraLoaderException.CODE.PART_ERROR,
                                   OraLoaderMessage.MSG.PART_UNSUPPORTED_PARTITION_TYPE,
                                   table.getSchemaQualifiedName());
    partitionId = 0;
  }

  /** Returns the partition id of the last record computed. */
  public int getDBPartitionId()
  {
    return partitionId;
  }

  /**
   * Returns the name of a partition, or null when the id names no partition (as for a table that
   * is not partitioned).
   */
  public String getPartitionName(int id) throws OraLoaderException
  {
    return null;
  }

  /**
   * Returns the storage estimate of a partition for the given data size: the size itself.
   *
   * @param id partition id
   * @param size data bytes
   * @param minimum true when the minimum segment size is asked for
   */
  public long getStorageEstimate(int id, long size, boolean minimum)
  {
    return size;
  }
}
