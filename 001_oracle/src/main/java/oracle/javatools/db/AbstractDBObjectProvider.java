/*
 * Base of the database object providers. It keeps the schemas (loaded once through
 * loadSchemasImpl), a cache of the system objects it has made (by type, schema and name), the
 * builders that fill objects in lazily, by object type, and the timestamp queries being held
 * back while an object is built. Listing goes through listObjectsImpl; objects found are looked up
 * in the cache or made by the type's builder, marked for lazy building and cached. Validation
 * hands on to the validators of the provider's descriptor.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.javatools.db.property.Property;
import oracle.javatools.util.ModelUtil;

/**
 * Base provider of database objects.
 */
public abstract class AbstractDBObjectProvider implements DBObjectProvider {
  private final String m_name;
  private Map<String, Schema> m_schemas;
  private final Map<String, SystemObject> m_cache = new HashMap<String, SystemObject>();
  private final Map<String, DBObjectBuilder> m_builders = new LinkedHashMap<String, DBObjectBuilder>();
  private final Set<String> m_suspended = new HashSet<String>();
  private Map<String, DBObjectValidator> m_validators;

  protected AbstractDBObjectProvider(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public Logger getLogger() {
    return DBLog.getLogger(this);
  }

  // ---------------------------------------------------------------- builders and cache

  /** Registers the builder of an object type. */
  protected void registerBuilder(String type, DBObjectBuilder builder) {
    m_builders.put(type, builder);
  }

  /** The builder of the type, or null. */
  public DBObjectBuilder getBuilderForType(String type) {
    return m_builders.get(type);
  }

  /** The types this provider can list and build. */
  public Collection<String> getSupportedObjectTypes() {
    return new ArrayList<String>(m_builders.keySet());
  }

  public boolean supportsObjectType(String type) {
    return m_builders.containsKey(type);
  }

  private static String key(String type, Schema schema, String name) {
    return type + "\u0000" + (schema == null ? "" : schema.getName()) + "\u0000" + name;
  }

  /** Keeps the object so later lookups give the same instance; replace drops an earlier one. */
  protected synchronized void cacheObject(SystemObject object, boolean replace) {
    String k = key(object.getType(), DBUtil.getSchema(object), object.getName());
    if (replace || !m_cache.containsKey(k)) {
      m_cache.put(k, object);
    }
  }

  protected synchronized SystemObject getCachedObject(String type, Schema schema, String name) {
    return m_cache.get(key(type, schema, name));
  }

  /** Forgets every cached object and the schemas. */
  protected synchronized void clearCache() {
    m_cache.clear();
    m_schemas = null;
  }

  /** Sets the builder of the object's type on it, so its properties are read on first use. */
  protected void markForLazyInit(AbstractBuildableObject object) {
    DBObjectBuilder builder = getBuilderForType(object.getType());
    if (builder != null) {
      object.getPropertySupport().setBuilder(builder);
    }
  }

  /**
   * The cached object of that type, schema and name, or a new one made by the type's builder
   * (null when the type has no builder), given a name-based ID or the identifier-based ID of idVal.
   */
  protected SystemObject findOrCreateObject(String type, Schema schema, String name, Object idVal) {
    SystemObject object = getCachedObject(type, schema, name);
    if (object == null) {
      DBObjectBuilder builder = getBuilderForType(type);
      if (builder == null) {
        return null;
      }
      DBObjectID id = idVal == null
                      ? new NameBasedID(type, schema == null ? null : schema.getName(), name, this)
                      : new IdentifierBasedID(type, schema == null ? null : schema.getName(), name, idVal, this);
      object = (SystemObject) builder.createObject(name, schema, id);
      if (object instanceof AbstractBuildableObject) {
        markForLazyInit((AbstractBuildableObject) object);
      }
      synchronized (this) {
        SystemObject cached = getCachedObject(type, schema, name);
        if (cached != null) {
          return cached;
        }
        cacheObject(object, false);
      }
    }
    return object;
  }

  // ---------------------------------------------------------------- schemas

  /** Reads the schemas, by name. */
  protected abstract Map<String, Schema> loadSchemasImpl() throws DBException;

  /** A new schema object of that name. */
  protected Schema createSchema(String name) {
    Schema s = new Schema(name);
    s.setID(new NameBasedID(Schema.TYPE, null, name, this));
    return s;
  }

  private synchronized Map<String, Schema> schemas() throws DBException {
    if (m_schemas == null) {
      m_schemas = loadSchemasImpl();
    }
    return m_schemas;
  }

  public Schema[] listSchemas() throws DBException {
    return schemas().values().toArray(new Schema[0]);
  }

  public Schema getSchema(String name) throws DBException {
    if (name == null) {
      return null;
    }
    Schema s = schemas().get(name);
    if (s == null) {
      for (Map.Entry<String, Schema> e : schemas().entrySet()) {
        if (e.getKey().equalsIgnoreCase(name)) {
          return e.getValue();
        }
      }
    }
    return s;
  }

  protected Schema findSchema(String name) throws DBException {
    return name == null ? getDefaultSchema() : getSchema(name);
  }

  /** The schema named by getDefaultSchemaName, or null. */
  public Schema getDefaultSchema() throws DBException {
    return getSchema(getDefaultSchemaName());
  }

  /** Name of the default schema: the user name. */
  protected String getDefaultSchemaName() {
    try {
      return getUserName();
    } catch (DBException e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- listing and lookup

  /** The objects meeting the criteria, from the database. */
  protected abstract <T extends SystemObject> Collection<T> listObjectsImpl(DBObjectCriteria<T> criteria)
    throws DBException;

  /** The objects of the types in the schema whose names match the pattern (null for all). */
  @SuppressWarnings("unchecked")
  protected Collection<SystemObject> listObjectsImpl(String[] types, Schema schema, String nameLike)
    throws DBException {
    return listObjectsImpl(new DBObjectCriteria<SystemObject>(types, schema == null ? null : schema.getName(),
                                                              nameLike));
  }

  public <T extends SystemObject> Collection<T> listObjects(DBObjectCriteria<T> criteria) throws DBException {
    return listObjectsImpl(criteria);
  }

  /** True when the object is the one asked for: same type, schema and name. */
  protected boolean isRequestedObject(SystemObject object, String type, Schema schema, String name) {
    Schema s = DBUtil.getSchema(object);
    return ModelUtil.areEqual(object.getType(), type) && ModelUtil.areEqual(object.getName(), name) &&
           (schema == null || s == null || ModelUtil.areEqual(s.getName(), schema.getName()));
  }

  public SystemObject getObject(String type, Schema schema, String name) throws DBException {
    if (Schema.TYPE.equals(type)) {
      return getSchema(name);
    }
    SystemObject cached = getCachedObject(type, schema, name);
    if (cached != null) {
      return cached;
    }
    for (SystemObject o : listObjectsImpl(new String[] { type }, schema, name)) {
      if (isRequestedObject(o, type, schema, name)) {
        return o;
      }
    }
    return null;
  }

  /** True when an object of that type, schema name and name exists. */
  public boolean exists(String type, String schema, String name) {
    try {
      Schema s = schema == null ? null : getSchema(schema);
      if (schema != null && s == null) {
        return false;
      }
      return getObject(type, s, name) != null;
    } catch (DBException e) {
      return false;
    }
  }

  /** True when the object is valid (compiled without errors); always true by default. */
  public boolean isObjectValid(String objectType, String schema, String objectName) {
    return true;
  }

  public DBObject findByID(DBObjectID id) throws DBException {
    if (id == null) {
      return null;
    }
    if (id.getParent() != null) {
      DBObject parent = findByID(id.getParent());
      return parent == null ? null : parent.findOwnedObject(id);
    }
    return createByIDImpl(id);
  }

  /** The system object an ID with no parent identifies. */
  protected SystemObject createByIDImpl(DBObjectID id) throws DBException {
    if (id instanceof BaseObjectID) {
      BaseObjectID b = (BaseObjectID) id;
      if (Schema.TYPE.equals(b.getType())) {
        return getSchema(b.getName());
      }
      Schema schema = findSchema(b.getSchemaName());
      return getObject(b.getType(), schema, b.getName());
    }
    return null;
  }

  // ---------------------------------------------------------------- timestamps

  /** True when the database can tell when objects of the type changed. */
  public boolean supportsTimestamps(String objectType) {
    return false;
  }

  /** When the object last changed in the database, or null (also while its key is suspended). */
  public final Long getExternalTimestamp(SystemObject obj) throws DBException {
    synchronized (m_suspended) {
      if (!m_suspended.isEmpty()) {
        return null;
      }
    }
    return getExternalTimestampImpl(obj);
  }

  protected Long getExternalTimestampImpl(SystemObject obj) throws DBException {
    return null;
  }

  public void suspendTimestampQueries(String key) {
    synchronized (m_suspended) {
      m_suspended.add(key);
    }
  }

  public void resumeTimestampQueries(String key) {
    synchronized (m_suspended) {
      m_suspended.remove(key);
    }
  }

  // ---------------------------------------------------------------- cascade

  private ProviderCascadeManager m_cascadeManager;

  /** The manager of the schema objects built, made on first use. */
  public synchronized SchemaObjectManager getCascadeManager() {
    if (m_cascadeManager == null) {
      m_cascadeManager = new ProviderCascadeManager(this);
    }
    return m_cascadeManager;
  }

  // ---------------------------------------------------------------- names

  public void validateName(String type, String name) throws InvalidNameException {
    getDescriptor().validateName(type, name);
  }

  public void validateUniqueName(String type, Schema schema, String name) throws NameInUseException {
    SystemObject existing;
    try {
      existing = getObject(type, schema, name);
    } catch (DBException e) {
      // no lookup possible: the name is taken as free
      existing = null;
    }
    if (existing != null) {
      throw new NameInUseException(existing);
    }
  }

  public String getUniqueName(String type, Schema schema, String baseName) {
    String name = baseName;
    for (int i = 1; i < 10000; i++) {
      try {
        if (getObject(type, schema, name) == null) {
          return name;
        }
      } catch (DBException e) {
        return name;
      }
      name = stripDigits(baseName) + i;
    }
    return name;
  }

  public String getUniqueName(String type, DBObject parent, String baseName) {
    String name = baseName;
    for (int i = 1; i < 10000; i++) {
      if (parent == null || parent.findOwnedObject(type, name) == null) {
        return name;
      }
      name = stripDigits(baseName) + i;
    }
    return name;
  }

  private static String stripDigits(String s) {
    int end = s.length();
    while (end > 0 && Character.isDigit(s.charAt(end - 1))) {
      end--;
    }
    return s.substring(0, end);
  }

  /** Quotes the name when it is not a valid unquoted name of the descriptor's case. */
  public String getExternalName(String name) {
    if (name == null || name.isEmpty()) {
      return name;
    }
    String q = getDescriptor().getIdentifierQuoteString();
    if (name.startsWith(q)) {
      return name;
    }
    boolean plain = Character.isLetter(name.charAt(0));
    for (int i = 0; plain && i < name.length(); i++) {
      char c = name.charAt(i);
      plain = Character.isLetterOrDigit(c) || c == '_';
    }
    int policy = getDescriptor().getCasePolicy();
    if (plain && policy == DatabaseDescriptor.CASE_UPPER && !name.equals(name.toUpperCase())) {
      plain = false;
    }
    if (plain && policy == DatabaseDescriptor.CASE_LOWER && !name.equals(name.toLowerCase())) {
      plain = false;
    }
    return plain ? name : q + name + q;
  }

  /** Removes quotes, or folds an unquoted name to the descriptor's case. */
  public String getInternalName(String name) {
    if (name == null || name.isEmpty()) {
      return name;
    }
    String q = getDescriptor().getIdentifierQuoteString();
    if (name.length() >= 2 * q.length() && name.startsWith(q) && name.endsWith(q)) {
      return name.substring(q.length(), name.length() - q.length());
    }
    switch (getDescriptor().getCasePolicy()) {
      case DatabaseDescriptor.CASE_UPPER: return name.toUpperCase();
      case DatabaseDescriptor.CASE_LOWER: return name.toLowerCase();
      default: return name;
    }
  }

  // ---------------------------------------------------------------- validation

  private synchronized DBObjectValidator validatorFor(DBObject object) {
    if (m_validators == null) {
      m_validators = getDescriptor().getValidators(this);
    }
    return object == null ? null : m_validators.get(object.getType());
  }

  @SuppressWarnings("unchecked")
  public void validateObject(DBObject object) throws ValidationException {
    DBObjectValidator v = validatorFor(object);
    if (v == null) {
      throw new MissingValidatorException(object, null);
    }
    v.validateObject(object);
  }

  @SuppressWarnings("unchecked")
  public void validateObject(DBObject original, DBObject updated) throws ValidationException {
    DBObjectValidator v = validatorFor(updated);
    if (v == null) {
      throw new MissingValidatorException(updated, null);
    }
    v.validateObject(original, updated);
  }

  @SuppressWarnings("unchecked")
  public void validateObjectProperty(DBObject original, DBObject updated, String property)
    throws ValidationException {
    DBObjectValidator v = validatorFor(updated);
    if (v == null) {
      throw new MissingValidatorException(updated, property);
    }
    if (property == null) {
      v.validateObject(original, updated);
    } else {
      v.validateObjectProperty(original, updated, Property.createPath(Property.getProperties(property)));
    }
  }

  /**
   * Whether the exception says the connection is lost: TRUE for the SQL states of class 08
   * (connection exception) or when the connection reports itself closed, null when that cannot
   * be told from the exception.
   */
  public Boolean isConnectionClosed(java.sql.SQLException e) {
    if (e == null) {
      return null;
    }
    String state = e.getSQLState();
    if (state != null && state.startsWith("08")) {
      return Boolean.TRUE;
    }
    if (e instanceof java.sql.SQLNonTransientConnectionException) {
      return Boolean.TRUE;
    }
    return null;
  }
}
