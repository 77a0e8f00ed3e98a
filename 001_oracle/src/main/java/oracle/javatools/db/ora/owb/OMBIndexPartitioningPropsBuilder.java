/*
 * The properties of an index's partitioning for OMBMDLGenerator: as a table's (method and key
 * columns).
 */
package oracle.javatools.db.ora.owb;

/**
 * Properties statement of an index partitioning.
 */
class OMBIndexPartitioningPropsBuilder extends OMBPartitioningPropsBuilder {
  OMBIndexPartitioningPropsBuilder(Object object) {
    super(object);
  }
}
