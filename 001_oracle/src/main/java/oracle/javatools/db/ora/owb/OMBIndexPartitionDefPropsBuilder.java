/*
 * The properties of one index partition for OMBMDLGenerator: as a table partition's (bound,
 * compression, tablespace).
 */
package oracle.javatools.db.ora.owb;

/**
 * Properties statement of an index partition.
 */
class OMBIndexPartitionDefPropsBuilder extends OMBTablePartitionDefPropsBuilder {
  OMBIndexPartitionDefPropsBuilder(Object object) {
    super(object);
  }
}
