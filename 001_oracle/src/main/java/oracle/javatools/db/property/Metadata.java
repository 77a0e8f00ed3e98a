/*
 * Knows the database object types of the model: the type name of each object class (its TYPE
 * constant, else its upper-cased simple name), the class registered for each type name, and the
 * bean properties of a class. Property keys registered as static references keep the IDs they
 * hold when copied trees have their references remapped.
 */
package oracle.javatools.db.property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.javatools.db.DBObject;

/**
 * Registry of DBObject types and their classes.
 */
public final class Metadata {
  private static final Metadata INSTANCE = new Metadata();

  private final Map<String, Class<? extends DBObject>> m_classes = new HashMap<String, Class<? extends DBObject>>();
  private final Set<String> m_staticRefs = new HashSet<String>();
  private final Map<Class, Set<String>> m_beanProps = new HashMap<Class, Set<String>>();

  private Metadata() {
    m_staticRefs.add("TemplateObject");
    Class[] model = {
      oracle.javatools.db.Table.class, oracle.javatools.db.View.class, oracle.javatools.db.Index.class,
      oracle.javatools.db.Sequence.class, oracle.javatools.db.Synonym.class, oracle.javatools.db.Trigger.class,
      oracle.javatools.db.Procedure.class, oracle.javatools.db.Function.class, oracle.javatools.db.Package.class,
      oracle.javatools.db.datatypes.ComplexType.class, oracle.javatools.db.datatypes.DataType.class,
      oracle.javatools.db.Column.class, oracle.javatools.db.Constraint.class, oracle.javatools.db.Tablespace.class,
      oracle.javatools.db.Schema.class, oracle.javatools.db.FileSpecification.class,
      oracle.javatools.db.AutoExtendProperties.class, oracle.javatools.db.sql.SQLQuery.class,
      oracle.javatools.db.sql.SelectObject.class, oracle.javatools.db.sql.IndexObject.class,
      oracle.javatools.db.ora.Directory.class, oracle.javatools.db.ora.DatabaseLink.class,
      oracle.javatools.db.ora.XMLSchema.class, oracle.javatools.db.ora.JavaSource.class,
      oracle.javatools.db.ora.JavaBinary.class, oracle.javatools.db.ora.MaterializedView.class,
      oracle.javatools.db.ora.MaterializedViewLog.class, oracle.javatools.db.ora.TablePartition.class,
      oracle.javatools.db.ora.OracleTablePartitions.class, oracle.javatools.db.ora.LOBDescriptor.class,
      oracle.javatools.db.ora.OracleExternalTableProperties.class,
      oracle.javatools.db.ora.OracleTablespaceProperties.class, oracle.javatools.db.ora.OracleColumnProperties.class,
      oracle.javatools.db.ora.OracleStorageProperties.class,
      oracle.javatools.db.ora.OracleIndexOrganizedTableProperties.class,
      oracle.javatools.db.ora.XMLTypeColumnProperties.class,
    };
    // Each model class that declares a TYPE constant stands for that type name.
    for (Class clz : model) {
      registerObjectClass(clz);
    }
  }

  public static Metadata getInstance() {
    return INSTANCE;
  }

  /** The type name of a DBObject class: its public static TYPE field, else its simple name upper-cased. */
  public static String getType(Class clz) {
    if (clz == null) {
      return null;
    }
    try {
      Field f = clz.getField("TYPE");
      if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
        return (String) f.get(null);
      }
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // no TYPE constant
    }
    return clz.getSimpleName().toUpperCase();
  }

  /** True for a concrete class (not an interface or abstract class). */
  public static boolean isRealBean(Class clz) {
    return clz != null && !clz.isInterface() && !Modifier.isAbstract(clz.getModifiers());
  }

  /** Registers the class of a type (the type is taken from the class). */
  public synchronized void registerObjectClass(Class<? extends DBObject> clz) {
    m_classes.put(getType(clz), clz);
  }

  /** The class registered for a type name, or null. */
  public synchronized Class<? extends DBObject> getObjectClass(String type) {
    return m_classes.get(type);
  }

  /** True when objects of the type belong to a schema (a type with no registered class counts as one). */
  public synchronized boolean isSchemaObject(String type) {
    Class<? extends DBObject> clz = getObjectClass(type);
    return clz == null || oracle.javatools.db.SchemaObject.class.isAssignableFrom(clz);
  }

  /** The registered type names whose classes are the given class or derive from it. */
  public synchronized Collection<String> getAllTypes(Class clz) {
    Collection<String> types = new ArrayList<String>();
    for (Map.Entry<String, Class<? extends DBObject>> e : m_classes.entrySet()) {
      if (clz.isAssignableFrom(e.getValue())) {
        types.add(e.getKey());
      }
    }
    return types;
  }

  public synchronized boolean isStaticReferenceProperty(String key) {
    return m_staticRefs.contains(key);
  }

  /** True when the class has a bean property of that name (case ignored). */
  public synchronized boolean isBeanProperty(Class clz, String key) {
    Set<String> props = m_beanProps.get(clz);
    if (props == null) {
      props = new HashSet<String>();
      for (String name : new PropertyIterator(clz, null).getPropertyInfos().keySet()) {
        props.add(name.toLowerCase());
      }
      m_beanProps.put(clz, props);
    }
    return key != null && props.contains(key.toLowerCase());
  }
}
