/*
 * An attribute of an object type: its name, the usage of its data type and, for a SQLJ type, the
 * Java field it maps to.
 */
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataTypeUsage;

/**
 * An object type attribute.
 */
public class PlSqlAttribute {
  /** The object type (for a parameter, the method) this belongs to; set when it is added there. */
  private transient Object m_parent;

  public Object getParent() {
    return m_parent;
  }

  public void setParent(Object parent) {
    m_parent = parent;
  }

  private String m_name;
  private DataTypeUsage m_dataTypeUsage;
  private String m_sqljExternalName;

  public PlSqlAttribute() {
  }

  public PlSqlAttribute(String name, DataTypeUsage dataTypeUsage) {
    m_name = name;
    m_dataTypeUsage = dataTypeUsage;
  }

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public DataTypeUsage getDataTypeUsage() {
    return m_dataTypeUsage;
  }

  public void setDataTypeUsage(DataTypeUsage dataTypeUsage) {
    m_dataTypeUsage = dataTypeUsage;
  }

  public String getSqljExternalName() {
    return m_sqljExternalName;
  }

  public void setSqljExternalName(String sqljExternalName) {
    m_sqljExternalName = sqljExternalName;
  }

  /** Copies name, type and external name onto target. */
  public void copyTo(PlSqlAttribute target) {
    target.m_name = m_name;
    target.m_dataTypeUsage = m_dataTypeUsage;
    target.m_sqljExternalName = m_sqljExternalName;
  }

  @Override
  public String toString() {
    return m_name + " " + m_dataTypeUsage;
  }
}
