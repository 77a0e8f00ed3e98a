/*
 * The properties of an index for OMBMDLGenerator: its kind when it is not a normal index (UNIQUE,
 * BITMAP, DOMAIN), degree of parallelism and tablespace.
 */
package oracle.javatools.db.ora.owb;

import oracle.javatools.db.Index;

/**
 * Properties statement of an index.
 */
class OMBIndexPropsBuilder extends OMBPropsBuilder {
  OMBIndexPropsBuilder(Index index) {
    if (index.getIndexType() != Index.IndexType.NORMAL) {
      addProperty("INDEX_TYPE", index.getIndexType());
    }
    addProperty("PARALLEL", index.getProperty("parallel"));
    addStorage(index.getProperty("OracleStorageProperties"));
  }
}
