/*
 * A table of the external catalog as the driver reads it: database (schema) and table name, owner,
 * table type (e.g. MANAGED_TABLE, EXTERNAL_TABLE), data columns and partition columns (the storage
 * information of the table itself is given too and not kept: nothing reads it).
 */
package oracle.hadoop.sql.xcat.schema;

import java.io.Serializable;

/**
 * Table description.
 */
public class XCatTableInfo implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final String schema;
  private final String name;
  private final String owner;
  private final String type;
  private final XCatSchema dataColumns;
  private final XCatSchema partitionColumns;

  public XCatTableInfo(String schema, String name, String owner, String type,
                       XCatSchema dataColumns, XCatSchema partitionColumns,
                       XCatStorerInfo storerInfo)
  {
    this.schema = schema;
    this.name = name;
    this.owner = owner;
    this.type = type;
    this.dataColumns = dataColumns;
    this.partitionColumns = (partitionColumns == null) ? new XCatSchema(null) : partitionColumns;
  }

  public String getSchema() { return schema; }
  public String getName() { return name; }
  public String getOwner() { return owner; }
  public String getType() { return type; }
  public XCatSchema getDataColumns() { return dataColumns; }
  public XCatSchema getPartitionColumns() { return partitionColumns; }

  @Override
  public String toString()
  {
    return "XCatTableInfo [" + schema + "." + name + ", owner=" + owner + ", type=" + type
      + ", columns=" + dataColumns + ", partitionColumns=" + partitionColumns + "]";
  }
}
