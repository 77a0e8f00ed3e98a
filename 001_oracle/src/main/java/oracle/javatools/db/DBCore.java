/*
 * The one-per-process holder of the database model's shared services, each kept under its class
 * (for example the DDL support of a database family, made on first use by its getInstance).
 */
package oracle.javatools.db;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared services by class.
 */
public final class DBCore {
  private static final DBCore INSTANCE = new DBCore();

  private final Map<Class<?>, Object> m_services = new HashMap<Class<?>, Object>();

  private DBCore() {
  }

  public static DBCore getInstance() {
    return INSTANCE;
  }

  /** The service kept under the class, or null. */
  public synchronized <T> T get(Class<T> clz) {
    return clz.cast(m_services.get(clz));
  }

  /** Keeps a service under its own class. */
  public synchronized void put(Object service) {
    m_services.put(service.getClass(), service);
  }
}
