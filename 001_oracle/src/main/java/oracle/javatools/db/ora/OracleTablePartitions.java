/*
 * The partitioning of a table (or the subpartitioning of it or of one partition): the method (range,
 * hash or list), the key columns, the partitions in order and, for composite partitioning, the
 * model of the subpartitions.
 */
package oracle.javatools.db.ora;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.DBObjectID;

/**
 * Partitions of a table.
 */
public class OracleTablePartitions extends AbstractChildDBObject {
  public static final String TYPE = "PARTITIONS";

  public String getType() {
    return TYPE;
  }

  /** The partitioning methods. */
  public enum PartitionType {
    RANGE, HASH, LIST
  }

  /**
   * What the model holds: the partitions of a table, its subpartitions, the subpartition template
   * every partition follows, or the subpartitions of one partition.
   */
  public enum ObjectType {
    PARTITION, SUBPARTITION, SUBPARTITION_TEMPLATE, PARTITION_LEVEL_SUBPARTITION
  }

  public OracleTablePartitions() {
  }

  /**
   * @param partitionType the partitioning method
   * @param objectType what the model holds
   */
  public OracleTablePartitions(PartitionType partitionType, ObjectType objectType) {
    setPartitionType(partitionType);
    setObjectType(objectType);
  }

  /** The partition key columns, in key order. */
  public DBObjectID[] getPartitionColumns() {
    DBObjectID[] ids = (DBObjectID[]) getProperty("partitionColumns");
    return ids == null ? new DBObjectID[0] : ids;
  }

  public void setPartitionColumns(DBObjectID[] columns) {
    setProperty("partitionColumns", columns);
  }

  /** Adds a key column after those already there. */
  public void addPartitionColumn(DBObjectID column) {
    List<DBObjectID> l = new ArrayList<DBObjectID>(Arrays.asList(getPartitionColumns()));
    l.add(column);
    setPartitionColumns(l.toArray(new DBObjectID[l.size()]));
  }

  /** The partitions, in order. */
  public TablePartition[] getPartitions() {
    return getChildSupport("partitions").getChildArray(TablePartition.class);
  }

  public void setPartitions(TablePartition[] partitions) {
    getChildSupport("partitions").setChildArray(partitions);
  }

  /** Makes a partition of that name after those already there. */
  public TablePartition createPartition(String name) {
    TablePartition partition = new TablePartition(name);
    getChildSupport("partitions").addChild(partition);
    return partition;
  }

  /** The partitioning method. */
  public PartitionType getPartitionType() {
    return (PartitionType) getProperty("partitionType");
  }

  public void setPartitionType(PartitionType partitionType) {
    setProperty("partitionType", partitionType);
  }

  /** What the model holds. */
  public ObjectType getObjectType() {
    return (ObjectType) getProperty("objectType");
  }

  public void setObjectType(ObjectType objectType) {
    setProperty("objectType", objectType);
  }

  /** The subpartitioning of each partition (composite partitioning), or null. */
  public OracleTablePartitions getSubpartitionModel() {
    return (OracleTablePartitions) getProperty("subpartitionModel");
  }

  public void setSubpartitionModel(OracleTablePartitions subpartitionModel) {
    setProperty("subpartitionModel", subpartitionModel);
  }

  /** The tablespaces a hash partitioning by quantity spreads its partitions over. */
  public DBObjectID[] getHashQuantityTablespaces() {
    DBObjectID[] ids = (DBObjectID[]) getProperty("hashQuantityTablespaces");
    return ids == null ? new DBObjectID[0] : ids;
  }
}
