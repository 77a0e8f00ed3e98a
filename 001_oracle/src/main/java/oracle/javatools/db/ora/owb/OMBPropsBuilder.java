/*
 * The common part of the property builders of OMBMDLGenerator: a builder collects the properties
 * of one model object by name, with the clauses that name its columns or referenced objects, and
 * writes them as the text following the object's ADD or CREATE command: " SET PROPERTIES (A, B)
 * VALUES ('a', 'b')" and then its clauses; null when the object gives none.
 */
package oracle.javatools.db.ora.owb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.ora.OracleStorageProperties;

/**
 * Builds the properties statement of one object.
 */
abstract class OMBPropsBuilder {
  private final Map<String, String> m_props = new LinkedHashMap<String, String>();
  private final StringBuilder m_clauses = new StringBuilder();

  /** Sets a property; a null or empty value sets nothing. */
  protected void addProperty(String name, Object value) {
    if (value != null && !value.toString().isEmpty()) {
      m_props.put(name, value.toString());
    }
  }

  /** Adds a clause after the properties. */
  protected void addClause(String clause) {
    m_clauses.append(' ').append(clause);
  }

  /** The data type name and its attributes (size as LENGTH, precision, scale...) of a usage. */
  protected void addDataType(DataTypeUsage usage) {
    if (usage == null) {
      return;
    }
    addProperty("DATATYPE", usage.getDataTypeID() != null ? usage.getDataTypeID().getName()
                            : usage.getTypeID() == null ? null : DBUtil.getDBObjectName(usage.getTypeID()));
    for (Map.Entry<String, Object> e : usage.getAttributeValues().entrySet()) {
      addProperty("size".equals(e.getKey()) ? "LENGTH" : e.getKey().toUpperCase(), e.getValue());
    }
  }

  /** The tablespace of segment attributes. */
  protected void addStorage(Object storage) {
    if (storage instanceof OracleStorageProperties) {
      addProperty("TABLESPACE", ((OracleStorageProperties) storage).getTablespace());
    }
  }

  /** A quoted string, its quotes doubled. */
  static String quote(String s) {
    return "'" + s.replace("'", "''") + "'";
  }

  /** The quoted names of the objects of the IDs, as a list: ('A', 'B'). */
  static String nameList(DBObjectID[] ids) {
    List<String> names = new ArrayList<String>();
    for (DBObjectID id : ids == null ? new DBObjectID[0] : ids) {
      names.add(quote(String.valueOf(DBUtil.getDBObjectName(id))));
    }
    return "(" + String.join(", ", names) + ")";
  }

  /** The properties and clauses, or null when there are none. */
  public String getPropertiesStatement() {
    if (m_props.isEmpty() && m_clauses.length() == 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    if (!m_props.isEmpty()) {
      List<String> values = new ArrayList<String>();
      for (String v : m_props.values()) {
        values.add(quote(v));
      }
      sb.append(" SET PROPERTIES (").append(String.join(", ", m_props.keySet())).append(") VALUES (")
        .append(String.join(", ", values)).append(')');
    }
    return sb.append(m_clauses).toString();
  }
}
