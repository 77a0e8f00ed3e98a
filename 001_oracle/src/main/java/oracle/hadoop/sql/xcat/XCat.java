/*
 * Base of the external catalogs the external-table driver reads a table description from: a Hive
 * metastore (XCatHive) or access parameters describing HDFS files (XCatHdfs). open records the
 * driver, schema and table names in the configuration (keys xcat.driver, xcat.table.schema,
 * xcat.table.name), which getSchemaName and getTableName read back.
 */
package oracle.hadoop.sql.xcat;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;

/**
 * An external catalog of tables.
 */
public abstract class XCat extends Configured
{
  protected XCat(Configuration conf)
  {
    super(conf);
  }

  /** Opens the named table of the catalog. */
  public abstract void open(String schema, String table) throws Exception;

  /** Releases what open acquired. */
  public abstract void close();

  /** Returns the schema (database) name given to open. */
  public String getSchemaName()
  {
    return getConf().get("xcat.table.schema");
  }

  /** Returns the table name given to open. */
  public String getTableName()
  {
    return getConf().get("xcat.table.name");
  }
}
