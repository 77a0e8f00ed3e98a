/*
 * Identifies a registered data type by the provider class it belongs to and its name; it resolves
 * through the data type registry.
 */
package oracle.javatools.db.datatypes;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.util.ModelUtil;

/**
 * The ID of a data type.
 */
public final class DataTypeID implements DBObjectID {
  private final String m_providerClass;
  private final String m_name;

  public DataTypeID(String providerClass, String name) {
    m_providerClass = providerClass;
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public String getType() {
    return DataType.TYPE;
  }

  public DBObjectID getParent() {
    return null;
  }

  /**
   * Resolves through the registry's name-keyed lookup: the JdbcDatabase class name searches the
   * ANSI types, and any other name searches only types registered under that exact class, not its
   * superclasses. A null result becomes a DBException.
   */
  public DBObject resolveID() throws DBException {
    DataType dt = DataTypeRegistry.getInstance().findDataType(m_providerClass, m_name);
    if (dt == null) {
      throw new DBException(null, "Unknown data type " + m_name + " of " + m_providerClass);
    }
    return dt;
  }

  public DBObject resolveOriginalID() throws DBException {
    return resolveID();
  }

  public boolean equals(DBObjectID id) {
    return equals(id, true);
  }

  /**
   * The non-strict form ignores the provider class, so IDs of the same name from different
   * providers match. Names compare exactly, with no case folding.
   */
  public boolean equals(DBObjectID id, boolean strict) {
    if (!(id instanceof DataTypeID)) {
      return false;
    }
    DataTypeID o = (DataTypeID) id;
    return ModelUtil.areEqual(m_name, o.m_name) && (!strict || ModelUtil.areEqual(m_providerClass, o.m_providerClass));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DataTypeID && equals((DataTypeID) o, true);
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  /**
   * Both fields are final, so the target is ignored and this same instance is returned.
   */
  public Object copyTo(Object target) {
    return this;
  }

  @Override
  public String toString() {
    // For example, provider "a.B" with name "CHAR" gives "D:a.B|CHAR".
    return "D:" + m_providerClass + "|" + m_name;
  }
}
