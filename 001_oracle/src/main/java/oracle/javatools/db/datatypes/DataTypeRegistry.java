/*
 * The data types of every database type, registered per provider class (a class inherits the
 * types of its superclasses), with synonyms (other names for a registered type) and the ANSI
 * standard types each type stands for. Database factories fill it through Registerers.
 */
package oracle.javatools.db.datatypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.javatools.db.JdbcDatabase;

/**
 * Registry of data types.
 */
public final class DataTypeRegistry {
  /**
   * Registers the data types of one database type.
   */
  public abstract static class Registerer {
    /** Registers the built-in types of the database type. */
    protected void registerDataTypes(DataTypeRegistry registry) {
    }

    /** Registers the built-in object types of the database type. */
    protected void registerComplexTypes(DataTypeRegistry registry) {
    }

    /** Registers the types and then the object types. */
    public final void register(DataTypeRegistry registry) {
      registerDataTypes(registry);
      registerComplexTypes(registry);
    }
  }

  private static final DataTypeRegistry INSTANCE = new DataTypeRegistry();

  /** provider class name to (upper-case type name to type), synonyms included. */
  private final Map<String, Map<String, DataType>> m_types = new HashMap<String, Map<String, DataType>>();
  /** provider class name to its built-in object types. */
  private final Map<String, java.util.List<ComplexType>> m_complex = new HashMap<String, java.util.List<ComplexType>>();
  private final Map<String, DataType> m_ansi = new LinkedHashMap<String, DataType>();

  private DataTypeRegistry() {
    String[] ansi = { JdbcDatabase.ANSI_CHARACTER, JdbcDatabase.ANSI_CHARACTER_VARYING,
                      JdbcDatabase.ANSI_NATIONAL_CHARACTER, JdbcDatabase.ANSI_NATIONAL_CHARACTER_VARYING };
    for (String n : ansi) {
      m_ansi.put(n, new CharacterDataType(0xFFFF, n, n + "(<size>)", 1, Integer.MAX_VALUE, 1, true, null));
    }
    for (String n : new String[] { JdbcDatabase.ANSI_NUMERIC, JdbcDatabase.ANSI_DECIMAL }) {
      m_ansi.put(n, new PredefinedDataType(0xFFFF, n, n + "[(<precision>[,<scale>])]", new DataTypeAttribute[] {
        new DataTypeAttribute("precision", 0, 1L, 1000L, null, false),
        new DataTypeAttribute("scale", 0, -1000L, 1000L, null, false) }));
    }
    for (String n : new String[] { JdbcDatabase.ANSI_INTEGER, JdbcDatabase.ANSI_SMALLINT, JdbcDatabase.ANSI_REAL,
                                   JdbcDatabase.ANSI_DOUBLE_PRECISION }) {
      m_ansi.put(n, new NumericDataType(0xFFFF, n, null));
    }
    m_ansi.put(JdbcDatabase.ANSI_FLOAT, new NumericDataType(0xFFFF, JdbcDatabase.ANSI_FLOAT,
      "FLOAT[(<precision>)]", 1, 126, null, false, null, null));
    m_ansi.put(JdbcDatabase.ANSI_DATE, new DateDataType(0xFFFF, JdbcDatabase.ANSI_DATE));
    m_ansi.put(JdbcDatabase.ANSI_TIME, new PredefinedDataType(0xFFFF, JdbcDatabase.ANSI_TIME));
    m_ansi.put(JdbcDatabase.ANSI_TIMESTAMP, new PredefinedDataType(0xFFFF, JdbcDatabase.ANSI_TIMESTAMP));
    m_ansi.put(JdbcDatabase.ANSI_BLOB, new BinaryDataType(0xFFFF, JdbcDatabase.ANSI_BLOB, 1, Long.MAX_VALUE));
    m_ansi.put(JdbcDatabase.ANSI_CLOB, new CharacterDataType(0xFFFF, JdbcDatabase.ANSI_CLOB, 1, Long.MAX_VALUE));
    for (DataType dt : m_ansi.values()) {
      dt.setProviderClass(JdbcDatabase.class.getName());
    }
  }

  public static DataTypeRegistry getInstance() {
    return INSTANCE;
  }

  /** True for the generic JDBC model, whose types are the ANSI types. */
  public static boolean isGenericJdbcClass(Class clz) {
    return clz == JdbcDatabase.class || (clz != null && "oracle.javatools.db.jdbc.JdbcDDLDatabase".equals(clz.getName()));
  }

  private synchronized Map<String, DataType> typesOf(String cls, boolean create) {
    Map<String, DataType> m = m_types.get(cls);
    if (m == null && create) {
      m = new LinkedHashMap<String, DataType>();
      m_types.put(cls, m);
    }
    return m;
  }

  /** Registers a type of the provider class, standing for the given ANSI types. */
  public synchronized void registerDataType(DataType type, Class providerClass, String... ansiTypes) {
    type.setProviderClass(providerClass.getName());
    typesOf(providerClass.getName(), true).put(type.getName().toUpperCase(), type);
  }

  /** Registers a built-in object type of the provider class. */
  public synchronized void registerComplexType(ComplexType type, Class providerClass) {
    java.util.List<ComplexType> l = m_complex.get(providerClass.getName());
    if (l == null) {
      l = new ArrayList<ComplexType>();
      m_complex.put(providerClass.getName(), l);
    }
    l.add(type);
  }

  /** The built-in object types of the provider class and its superclasses. */
  public synchronized Collection<ComplexType> getComplexTypes(Class providerClass) {
    java.util.List<ComplexType> all = new ArrayList<ComplexType>();
    for (Class c = providerClass; c != null; c = c.getSuperclass()) {
      java.util.List<ComplexType> l = m_complex.get(c.getName());
      if (l != null) {
        all.addAll(l);
      }
    }
    return all;
  }

  /** Registers another name for a type of the provider class. */
  public synchronized void registerSynonym(String synonym, DataType type, Class providerClass) {
    typesOf(providerClass.getName(), true).put(synonym.toUpperCase(), type);
  }

  /** Registers a type (with its own attributes) as another name for a type of the provider class. */
  public synchronized void registerSynonym(DataType synonym, DataType type, Class providerClass) {
    registerSynonym(synonym.getName(), type, providerClass);
  }

  /** The type of that name for the provider class or one of its superclasses, or null. */
  public synchronized DataType findDataType(Class providerClass, String name) {
    for (Class c = providerClass; c != null; c = c.getSuperclass()) {
      DataType dt = findDataType(c.getName(), name);
      if (dt != null) {
        return dt;
      }
    }
    return isGenericJdbcClass(providerClass) ? findAnsiType(name) : null;
  }

  /** Same as findDataType(providerClass, name). */
  public DataType findDataType(String name, Class providerClass) {
    return findDataType(providerClass, name);
  }

  /** The type of that name registered for the provider class name, or null. */
  public synchronized DataType findDataType(String providerClass, String name) {
    if (name == null) {
      return null;
    }
    if (JdbcDatabase.class.getName().equals(providerClass)) {
      return findAnsiType(name);
    }
    Map<String, DataType> m = typesOf(providerClass, false);
    return m == null ? null : m.get(name.toUpperCase());
  }

  /** The distinct types of the provider class and its superclasses. */
  public synchronized Collection<DataType> getDataTypes(Class providerClass) {
    Map<String, DataType> all = new LinkedHashMap<String, DataType>();
    for (Class c = providerClass; c != null; c = c.getSuperclass()) {
      Map<String, DataType> m = typesOf(c.getName(), false);
      if (m != null) {
        for (DataType dt : m.values()) {
          all.putIfAbsent(dt.getName(), dt);
        }
      }
    }
    return new ArrayList<DataType>(all.values());
  }

  public DataType[] getAnsiTypes() {
    return m_ansi.values().toArray(new DataType[0]);
  }

  /** The ANSI type of that name, or null. */
  public DataType findAnsiType(String name) {
    return name == null ? null : m_ansi.get(name.toUpperCase());
  }
}
