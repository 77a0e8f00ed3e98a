/*
 * A use of a data type by a column: the type's ID and the values given for its attributes (such
 * as size 20). Written as SQL through the type's template, e.g. VARCHAR2(20).
 */
package oracle.javatools.db.datatypes;

import java.util.Map;
import java.util.TreeMap;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

/**
 * A data type with attribute values.
 */
public class DataTypeUsage implements Copyable, Comparable<DataTypeUsage> {
  private DataTypeID m_typeID;
  private DBObjectID m_typeRef;
  private final Map<String, Object> m_values = new TreeMap<String, Object>();

  public DataTypeUsage() {
  }

  public DataTypeUsage(DataTypeID typeID, Map<String, ?> values) {
    m_typeID = typeID;
    if (values != null) {
      for (Map.Entry<String, ?> e : values.entrySet()) {
        if (e.getValue() != null && !"name".equals(e.getKey())) {
          m_values.put(e.getKey(), e.getValue());
        }
      }
    }
  }

  public DataTypeID getDataTypeID() {
    return m_typeID;
  }

  public void setDataTypeID(DataTypeID id) {
    m_typeID = id;
    m_typeRef = null;
  }

  /**
   * Sets the type by any ID: a DataTypeID for a built-in type, or the ID of a user-defined type
   * (kept apart, read with getTypeID).
   */
  public void setDataTypeID(DBObjectID id) {
    if (id instanceof DataTypeID || id == null) {
      setDataTypeID((DataTypeID) id);
    } else {
      m_typeID = null;
      m_typeRef = id;
    }
  }

  /** The ID of the type: the DataTypeID, or the ID of a user-defined type. */
  public DBObjectID getTypeID() {
    return m_typeID != null ? m_typeID : m_typeRef;
  }

  /** The value of an attribute, or null. */
  public Object getAttributeValue(String name) {
    return m_values.get(name);
  }

  public void setAttributeValue(String name, Object value) {
    if (value == null) {
      m_values.remove(name);
    } else {
      m_values.put(name, value);
    }
  }

  /** Sets the attribute values given (null values clear theirs). */
  public void setAttributeValues(Map<String, ?> values) {
    for (Map.Entry<String, ?> e : values.entrySet()) {
      setAttributeValue(e.getKey(), e.getValue());
    }
  }

  /** The attribute values by name. */
  public Map<String, Object> getAttributeValues() {
    return new TreeMap<String, Object>(m_values);
  }

  /** The SQL text of the usage, e.g. "NUMBER(10,2)". */
  public String getTypeString() {
    try {
      return DataTypeHelper.getDataType(this).getTypeString(this);
    } catch (DBException e) {
      return m_typeID == null ? null : m_typeID.getName();
    }
  }

  public Object copyTo(Object target) {
    DataTypeUsage copy = target == null ? new DataTypeUsage() : (DataTypeUsage) target;
    copy.m_typeID = m_typeID;
    copy.m_typeRef = m_typeRef;
    copy.m_values.clear();
    copy.m_values.putAll(m_values);
    return copy;
  }

  public int compareTo(DataTypeUsage o) {
    return String.valueOf(this).compareTo(String.valueOf(o));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DataTypeUsage && ModelUtil.areEqual(m_typeID, ((DataTypeUsage) o).m_typeID) &&
           ModelUtil.areEqual(m_typeRef, ((DataTypeUsage) o).m_typeRef) &&
           m_values.equals(((DataTypeUsage) o).m_values);
  }

  @Override
  public int hashCode() {
    return ((m_typeID == null ? 0 : m_typeID.hashCode()) * 31 + (m_typeRef == null ? 0 : m_typeRef.hashCode())) * 31 +
           m_values.hashCode();
  }

  @Override
  public String toString() {
    return getTypeString();
  }
}
