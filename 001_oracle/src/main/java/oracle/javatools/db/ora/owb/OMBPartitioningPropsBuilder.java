/*
 * The properties of a table's partitioning for OMBMDLGenerator: the method (RANGE, HASH, LIST) and
 * the partition key columns; nothing for any other object.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.ora.OracleTablePartitions;

/**
 * Properties statement of a partitioning.
 */
class OMBPartitioningPropsBuilder extends OMBPropsBuilder {
  OMBPartitioningPropsBuilder(Object object) {
    if (object instanceof OracleTablePartitions) {
      OracleTablePartitions parts = (OracleTablePartitions) object;
      addProperty("PARTITIONING", parts.getPartitionType());
      addClause("SET PARTITION_KEY COLUMNS " + nameList(parts.getPartitionColumns()));
    }
  }
}
