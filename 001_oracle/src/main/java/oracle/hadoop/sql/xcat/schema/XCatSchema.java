/*
 * The ordered columns of an external catalog table (its data columns or its partition columns).
 */
package oracle.hadoop.sql.xcat.schema;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of column schemas.
 */
public class XCatSchema implements Serializable
{
  private static final long serialVersionUID = 1L;

  private final List<XCatFieldSchema> fields;

  public XCatSchema(List<XCatFieldSchema> fields)
  {
    this.fields = (fields == null) ? new ArrayList<XCatFieldSchema>()
                                   : new ArrayList<XCatFieldSchema>(fields);
  }

  /** Returns the columns in order. */
  public List<XCatFieldSchema> getFields() { return fields; }

  /** Same as getFields. */
  public List<XCatFieldSchema> getFieldSchema() { return fields; }

  /** Returns the column names in order. */
  public List<String> getFieldNames()
  {
    List<String> names = new ArrayList<String>(fields.size());
    for (XCatFieldSchema f : fields)
      names.add(f.getName());
    return names;
  }

  public int size() { return fields.size(); }

  @Override
  public String toString()
  {
    return fields.toString();
  }
}
