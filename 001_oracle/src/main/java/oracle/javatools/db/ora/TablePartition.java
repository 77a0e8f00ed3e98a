/*
 * One partition (or subpartition, or subpartition template) of a table: its bound values (the upper
 * bound of a range, the values of a list), compression, segment attributes, the LOB storage of its
 * LOB columns and, in a composite range partitioning, its own subpartitions.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;

/**
 * A partition of a table.
 */
public class TablePartition extends AbstractChildDBObject {
  public static final String TYPE = "PARTITION";

  public TablePartition() {
  }

  public String getType() {
    return TYPE;
  }

  /** @param name the partition's name */
  public TablePartition(String name) {
    super(name);
  }

  /** The partitioning method: the partition's own, else that of the model holding it. */
  public OracleTablePartitions.PartitionType getPartitionType() {
    OracleTablePartitions.PartitionType own = (OracleTablePartitions.PartitionType) getProperty("partitionType");
    if (own != null) {
      return own;
    }
    OracleTablePartitions model = findParent(OracleTablePartitions.class);
    return model == null ? null : model.getPartitionType();
  }

  public void setPartitionType(OracleTablePartitions.PartitionType partitionType) {
    setProperty("partitionType", partitionType);
  }

  /** The kind of object the partition belongs to (table, index, LOB). */
  public OracleTablePartitions.ObjectType getObjectType() {
    return (OracleTablePartitions.ObjectType) getProperty("objectType");
  }

  public void setObjectType(OracleTablePartitions.ObjectType objectType) {
    setProperty("objectType", objectType);
  }

  /** The LOB storage of the partition's LOB columns. */
  public LOBDescriptor[] getLOBDescriptors() {
    return getChildSupport("LOBDescriptors").getChildArray(LOBDescriptor.class);
  }

  public void setLOBDescriptors(LOBDescriptor[] descriptors) {
    getChildSupport("LOBDescriptors").setChildArray(descriptors);
  }

  /** Adds the LOB storage of a column. */
  public void addLOBDescriptor(LOBDescriptor descriptor) {
    getChildSupport("LOBDescriptors").addChild(descriptor);
  }

  /** The bound values. */
  public String getValues() {
    return (String) getProperty("values");
  }

  public void setValues(String values) {
    setProperty("values", values);
  }

  /** COMPRESS or NOCOMPRESS, or null. */
  public String getCompression() {
    return (String) getProperty("compression");
  }

  public void setCompression(String compression) {
    setProperty("compression", compression);
  }

  /** Segment attributes of the partition. */
  public OracleStorageProperties getSegmentAttributes() {
    return (OracleStorageProperties) getProperty("segmentAttributes");
  }

  public void setSegmentAttributes(OracleStorageProperties segmentAttributes) {
    setProperty("segmentAttributes", segmentAttributes);
  }

  /** The subpartitions of this partition, or null. */
  public OracleTablePartitions getPartitionLevelSubpartitions() {
    return (OracleTablePartitions) getProperty("partitionLevelSubpartitions");
  }

  public void setPartitionLevelSubpartitions(OracleTablePartitions partitionLevelSubpartitions) {
    setProperty("partitionLevelSubpartitions", partitionLevelSubpartitions);
  }
}
