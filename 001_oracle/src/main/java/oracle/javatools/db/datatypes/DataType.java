/*
 * A data type of a database: a name, the databases versions it exists in (a bit mask), an SQL
 * template such as "VARCHAR2(<size>)" or "FLOAT[(<precision>)]" (bracketed parts appear only when
 * their attributes have values) and the attributes it takes. It makes usages for columns and
 * checks them. Registered types are identified by a DataTypeID.
 */
package oracle.javatools.db.datatypes;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.AbstractDBObject;
import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.ValidationException;

/**
 * A database data type.
 */
public abstract class DataType extends AbstractDBObject {
  public static final String TYPE = "DATATYPE";

  private final int m_versions;
  private final String m_template;
  private final DataTypeAttribute[] m_attributes;
  private String m_providerClass;

  protected DataType(int versions, String name, String template, DataTypeAttribute[] attributes) {
    super(name);
    m_versions = versions;
    m_template = template == null ? name : template;
    m_attributes = attributes == null ? new DataTypeAttribute[0] : attributes;
  }

  public String getType() {
    return TYPE;
  }

  public DBObject getParent() {
    return null;
  }

  /** Bit mask of the database versions having the type. */
  public int getSupportedVersions() {
    return m_versions;
  }

  public String getTemplate() {
    return m_template;
  }

  public DataTypeAttribute[] getAttributes() {
    return m_attributes.clone();
  }

  /** The attribute of that name, or null. */
  public DataTypeAttribute getAttribute(String name) {
    for (DataTypeAttribute a : m_attributes) {
      if (a.getName().equals(name)) {
        return a;
      }
    }
    return null;
  }

  /** Called by the registry with the provider class the type is registered for. */
  void setProviderClass(String providerClass) {
    if (m_providerClass == null) {
      m_providerClass = providerClass;
      setID(new DataTypeID(providerClass, getName()));
    }
  }

  /** A usage with the given attribute values (values of attributes the type lacks are dropped). */
  public DataTypeUsage createUsage(Map attributes) {
    Map<String, Object> values = new HashMap<String, Object>();
    if (attributes != null) {
      for (DataTypeAttribute a : m_attributes) {
        Object v = attributes.get(a.getName());
        if (v != null) {
          values.put(a.getName(), v);
        }
      }
    }
    return new DataTypeUsage((DataTypeID) getID(), values);
  }

  /** A usage with the default values of the required attributes. */
  public DataTypeUsage createDefaultUsage() {
    Map<String, Object> values = new HashMap<String, Object>();
    for (DataTypeAttribute a : m_attributes) {
      if (a.isRequired() && a.getDefaultValue() != null) {
        values.put(a.getName(), a.getDefaultValue());
      }
    }
    return createUsage(values);
  }

  /** Checks the usage: required attributes given, values in range. */
  public void validateUsage(DataTypeUsage usage, DBObject owner) throws ValidationException {
    for (DataTypeAttribute a : m_attributes) {
      Object v = usage.getAttributeValue(a.getName());
      if (v == null) {
        if (a.isRequired()) {
          throw new ValidationException(owner, DBArb.format(71, getName(), a.getName() + " is required"));
        }
      } else if (!a.isValid(v)) {
        String allowed = a.getValues() != null ? java.util.Arrays.toString(a.getValues())
                                               : a.getMinimum() + ".." + a.getMaximum();
        throw new ValidationException(owner, DBArb.format(71, getName(),
          a.getName() + " " + v + " is outside " + allowed));
      }
    }
  }

  /** Checks a default value given for a column of this type; any value by default. */
  public void validateDefaultValue(Object value, DataTypeUsage usage, DBObject owner) throws ValidationException {
  }

  /** The SQL text of a usage, from the template. */
  public String getTypeString(DataTypeUsage usage) {
    StringBuilder out = new StringBuilder();
    render(m_template, 0, m_template.length(), usage, out);
    return out.toString();
  }

  /** Renders template[from, to); returns false when an attribute in it has no value. */
  private static boolean render(String t, int from, int to, DataTypeUsage usage, StringBuilder out) {
    boolean complete = true;
    int i = from;
    while (i < to) {
      char c = t.charAt(i);
      if (c == '[') {
        int end = matching(t, i, to);
        StringBuilder inner = new StringBuilder();
        if (render(t, i + 1, end, usage, inner)) {
          out.append(inner);
        }
        i = end + 1;
      } else if (c == '<') {
        int end = t.indexOf('>', i);
        Object v = usage == null ? null : usage.getAttributeValue(t.substring(i + 1, end));
        if (v == null) {
          complete = false;
        } else {
          out.append(v);
        }
        i = end + 1;
      } else {
        out.append(c);
        i++;
      }
    }
    return complete;
  }

  private static int matching(String t, int open, int to) {
    int depth = 0;
    for (int i = open; i < to; i++) {
      if (t.charAt(i) == '[') depth++;
      if (t.charAt(i) == ']' && --depth == 0) return i;
    }
    return to - 1;
  }
}
