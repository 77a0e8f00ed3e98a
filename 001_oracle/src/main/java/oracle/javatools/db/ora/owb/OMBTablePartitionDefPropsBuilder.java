/*
 * The properties of one partition for OMBMDLGenerator: its bound (VALUES_LESS_THAN of a range
 * partition, VALUE_LIST of a list partition), compression and tablespace; nothing for any other
 * object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.ora.OracleTablePartitions;
import oracle.javatools.db.ora.TablePartition;

/**
 * Properties statement of a table partition.
 */
class OMBTablePartitionDefPropsBuilder extends OMBPropsBuilder {
  OMBTablePartitionDefPropsBuilder(Object object) {
    if (object instanceof TablePartition) {
      TablePartition part = (TablePartition) object;
      addProperty(part.getPartitionType() == OracleTablePartitions.PartitionType.LIST ? "VALUE_LIST"
                  : "VALUES_LESS_THAN", part.getValues());
      addProperty("COMPRESSION", part.getCompression());
      addStorage(part.getSegmentAttributes());
    }
  }
}
