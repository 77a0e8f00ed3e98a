/*
 * Base of the database factories: a factory registers the provider classes it makes (with a label
 * and a registerer of their data types), makes a database model for a connection it recognises,
 * and gives the descriptor of a provider class or model. Every factory made is kept, so the
 * descriptor of any model can be found from its class.
 */
package oracle.javatools.db;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.datatypes.DataTypeRegistry;

/**
 * A factory of database models.
 */
public abstract class BaseDatabaseCreator {
  private static final List<BaseDatabaseCreator> CREATORS = new ArrayList<BaseDatabaseCreator>();
  private static final java.util.Set<Class> REGISTERED = new java.util.HashSet<Class>();

  private final Map<Class, String> m_labels = Collections.synchronizedMap(new LinkedHashMap<Class, String>());

  protected BaseDatabaseCreator() {
    synchronized (CREATORS) {
      CREATORS.add(this);
    }
  }

  /** Registers a provider class under a label text number of DBArb, with its data types. */
  protected void registerProviderClass(Class providerClass, int labelKey, DataTypeRegistry.Registerer registerer) {
    registerProviderClass(providerClass, DBArb.getString(labelKey), registerer);
  }

  /** Registers a provider class under a label, with its data types (registered once per class). */
  protected void registerProviderClass(Class providerClass, String label, DataTypeRegistry.Registerer registerer) {
    m_labels.put(providerClass, label);
    synchronized (REGISTERED) {
      if (registerer != null && REGISTERED.add(providerClass)) {
        registerer.register(DataTypeRegistry.getInstance());
      }
    }
  }

  /** A model of the connection, or null when this factory does not handle it. */
  public final Database createDatabase(String connStore, String connName, Connection conn) throws DBException {
    return createDatabaseImpl(connStore, connName, conn);
  }

  protected abstract Database createDatabaseImpl(String connStore, String connName, Connection conn) throws DBException;

  public final DatabaseDescriptor getDatabaseDescriptor(Class providerClass) {
    return getDatabaseDescriptorImpl(providerClass);
  }

  public final DatabaseDescriptor getDatabaseDescriptor(Database db) {
    return getDatabaseDescriptorImpl(db);
  }

  protected abstract DatabaseDescriptor getDatabaseDescriptorImpl(Class providerClass);

  protected DatabaseDescriptor getDatabaseDescriptorImpl(Database db) {
    return getDatabaseDescriptorImpl(db.getClass());
  }

  /** The descriptor of a model class from the factory that registered it; null when no factory knows it. */
  public static DatabaseDescriptor findDescriptor(Class providerClass) {
    List<BaseDatabaseCreator> creators;
    synchronized (CREATORS) {
      creators = new ArrayList<BaseDatabaseCreator>(CREATORS);
    }
    for (BaseDatabaseCreator bc : creators) {
      if (bc.m_labels.containsKey(providerClass)) {
        return bc.getDatabaseDescriptor(providerClass);
      }
    }
    return null;
  }

  /**
   * The descriptor of a model from the factory registering the nearest class of it (its own class
   * first, then superclasses and interfaces); null when no factory knows it.
   */
  public static DatabaseDescriptor findDescriptor(Database db) {
    List<BaseDatabaseCreator> creators;
    synchronized (CREATORS) {
      creators = new ArrayList<BaseDatabaseCreator>(CREATORS);
    }
    for (Class c = db.getClass(); c != null; c = c.getSuperclass()) {
      for (BaseDatabaseCreator bc : creators) {
        if (bc.m_labels.containsKey(c)) {
          DatabaseDescriptor d = bc.getDatabaseDescriptor(db);
          if (d != null) {
            return d;
          }
        }
      }
    }
    for (BaseDatabaseCreator bc : creators) {
      List<Class> classes;
      synchronized (bc.m_labels) {
        classes = new ArrayList<Class>(bc.m_labels.keySet());
      }
      for (Class c : classes) {
        if (c.isInstance(db)) {
          DatabaseDescriptor d = bc.getDatabaseDescriptor(db);
          if (d != null) {
            return d;
          }
        }
      }
    }
    return null;
  }
}
