/*
 * Registry of database object extensions (extra object types with their listers and validators
 * per database type). Nothing in this build registers an extension, so it lists none and the
 * providers use their own types alone.
 */
package oracle.javatools.db.extension;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.db.DBObjectLister;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectValidator;

/**
 * Extension object types.
 */
public final class DBObjectRegistry {
  private static DBObjectRegistry s_instance;

  private final Map<String, DBObjectLister> m_listers = new HashMap<String, DBObjectLister>();
  private final Map<String, DBObjectValidator> m_validators = new HashMap<String, DBObjectValidator>();
  private final Map<String, String> m_typeDatabases = new HashMap<String, String>();

  /** True once the registry was made. */
  public static synchronized boolean isActive() {
    return s_instance != null;
  }

  public static synchronized DBObjectRegistry getInstance() {
    if (s_instance == null) {
      s_instance = new DBObjectRegistry();
    }
    return s_instance;
  }

  /** True when the object type is an extension type of that database type. */
  public static synchronized boolean isExtensionType(String objectType, String databaseType, Object version) {
    return s_instance != null && databaseType.equals(s_instance.m_typeDatabases.get(objectType));
  }

  /** The listers of the database type's extension types, by object type. */
  public synchronized Map<String, DBObjectLister> getListers(String databaseType, int version, DBObjectProvider pro) {
    Map<String, DBObjectLister> result = new HashMap<String, DBObjectLister>();
    for (Map.Entry<String, DBObjectLister> e : m_listers.entrySet()) {
      if (databaseType.equals(m_typeDatabases.get(e.getKey()))) {
        result.put(e.getKey(), e.getValue());
      }
    }
    return result;
  }

  /** The validators of the database type's extension types, by object type. */
  public synchronized Map<String, DBObjectValidator> getValidators(String databaseType, int version,
                                                                 DBObjectProvider pro) {
    Map<String, DBObjectValidator> result = new HashMap<String, DBObjectValidator>();
    for (Map.Entry<String, DBObjectValidator> e : m_validators.entrySet()) {
      if (databaseType.equals(m_typeDatabases.get(e.getKey()))) {
        result.put(e.getKey(), e.getValue());
      }
    }
    return result;
  }
}
