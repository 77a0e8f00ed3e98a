/*
 * A column of a table or view: its data type usage, default value, and whether it may hold nulls.
 * Its parent is the relation holding it.
 */
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataTypeUsage;

/**
 * A column.
 */
public class Column extends AbstractChildDBObject {
  public static final String TYPE = "COLUMN";

  public Column() {
    super();
  }

  public Column(String name) {
    super(name);
  }

  public Column(String name, DataTypeUsage usage) {
    super(name);
    setDataTypeUsage(usage);
  }

  public String getType() {
    return TYPE;
  }

  public Relation getRelation() {
    return (Relation) getParent();
  }

  public void setRelation(Relation relation) {
    setParent(relation);
  }

  public DataTypeUsage getDataTypeUsage() {
    return (DataTypeUsage) getProperty("dataTypeUsage");
  }

  public void setDataTypeUsage(DataTypeUsage usage) {
    setProperty("dataTypeUsage", usage);
  }

  /** The default value expression, or null. */
  public String getDefault() {
    return (String) getProperty("default");
  }

  public void setDefault(String value) {
    setProperty("default", value);
  }

  public boolean isNotNull() {
    return Boolean.TRUE.equals(getProperty("notNull"));
  }

  public void setNotNull(boolean notNull) {
    setProperty("notNull", notNull ? Boolean.TRUE : null);
  }
}
