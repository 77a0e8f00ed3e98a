/*
 * One column of an external catalog table (a Hive or HDFS-described table): its name, its Hive type
 * string (e.g. "int", "array<string>") and comment. Serializable, as it travels inside the job
 * information the external-table driver hands between describe and read.
 */
package oracle.hadoop.sql.xcat.schema;

import java.io.Serializable;

/**
 * Name, type and comment of one column.
 */
public class XCatFieldSchema implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final String name;
  private final String typeString;
  private final String comment;

  public XCatFieldSchema(String name, String typeString, String comment)
  {
    this.name = name;
    this.typeString = typeString;
    this.comment = comment;
  }

  public String getName() { return name; }
  public String getTypeString() { return typeString; }
  public String getComment() { return comment; }

  @Override
  public String toString()
  {
    return name + ":" + typeString;
  }
}
