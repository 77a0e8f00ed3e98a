/*
 * Builds database model objects such as tables and columns for one object type and one provider,
 * either whole or one property at a time. buildObject is the full path: it pauses the provider's
 * timestamp queries for this object, checks that the object still exists, sets the timestamp,
 * fills in properties and registers the object. Subclasses that return true from
 * canBuildComponents mark public methods with PropertyBuilder, naming the properties each one
 * fills and the properties it depends on. buildObjectComponent and ensureComponent then look up
 * the matching method by reflection, build its dependencies first and record which properties are
 * built on the object's property support.
 */
package oracle.javatools.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

/**
 * Base building class used to build Tables, Columns, etc.
 * 
 * @param <T>
 *          the java type of the created object
 */

public abstract class AbstractDBObjectBuilder<T extends AbstractBuildableObject>
                                                                                implements DBObjectBuilder<T> {
    /**
     * Default properties to ignore in fillInObject()
     */
    static final Collection<String> s_specialProps = Arrays.asList("Timestamp",
                                                                                                                                                                                                                                                                                "name",
                                                                                                                                                                                                                                                                                "ID",
                                                                                                                                                                                                                                                                                "properties",
                                                                                                                                                                                                                                                                                "schema",
                                                                                                                                                                                                                                                                                "type");
    /**
     * Cached answer from the provider on whether this builder's type supports timestamps; null
     * until the first updateTimestamp call fills it, after which the provider is not asked again.
     */
    private Boolean                         m_supportsTimestamp;
    /**
     * This SchemaObjectBuilderDef's type
     */
    private String                          m_type;
    private AbstractDBObjectProvider        m_pro;
    /**
     * Property name to annotated builder method, built lazily by getPropertyMethodMap and shared
     * by every object this builder builds.
     */
    private Map<String, Method>             m_propMap;
    
    
    protected AbstractDBObjectBuilder(AbstractDBObjectProvider pro, String type) {
        m_type = type;
        m_pro = pro;
    }
    
    
    /**
     * Get the type of object that this class is capable of building.
     * 
     * @return the object type
     */
    protected final String getObjectType() {
        return m_type;
    }
    
    
    /**
    * This SchemaObjectBuilderDef's provider
    */
    protected final AbstractDBObjectProvider getProvider() {
        return m_pro;
    }
    
    
    /**
     * Gets a schema by name.
     * 
     * @param name
     *          the name of the schema to get [required]
     * @return Schema
     *          the Schema or <code>null</code> if not found
     */
    protected final Schema getSchema(String name) throws DBException {
        return m_pro.findSchema(name);
    }
    
    
    /**
     * Does the actual creation of the new DBObject. This is the only function subclasses are required to implement.<br>
     * Return <code>null</code> if unable to create the object.
     * 
     * @param name
     *          the final name of the DBObject being created [required]
     * @param owningSchema
     *          the schema owning the DBObject being created
     * @param id
     *          the proper ID for the DBObject being created [required]
     * @return the new DBObject or <code>null</code>
     */
    public abstract T createObject(String name, Schema owningSchema, DBObjectID id);
    
    
    /**
     * Key passed to suspendTimestampQueries and resumeTimestampQueries; the same object yields the
     * same string, so each suspend is matched by its resume. For example, a builder class
     * TableBuilder and a TABLE named EMP give "TableBuilder:TABLE:EMP".
     */
    private String getTimestampKey(T obj) {
        return getClass().getSimpleName() + ":" + obj.getType() + ":" + obj.getName();
    }
    
    
    /**
     * Only logs; it never stops a build. With no ID it looks the object up on the provider,
     * otherwise it resolves the ID, and it warns if either lookup fails or finds nothing.
     */
    private void checkTimestamp(T obj) {
        // check for fuzzy logic lookup unless it fails
        T exists = null;
        try {
            DBObjectID id = obj.getID();
            if (id == null) {
                exists = (T) DBUtil.getProviderDefinition(obj, getProvider());
            } else {
                exists = (T) id.resolveID();
            }
        } catch (DBException dbe) {
            DBLog.getLogger(this).log(Level.WARNING, "Couldn't lookup existing object: " + dbe.getMessage());
        }
        
        if (exists == null) {
            DBLog.getLogger(this).log(Level.WARNING, "Building {0} {1} but it doesn't exist any more.",
                                      new String[] { obj.getType(), obj.getName() });
        }
    }
    
    
    /**
     * Fills in a skeleton DBObject.
     * 
     * @param object
     *          the DBObject to fill in; a skeleton of the object returned from createObject() [required]
     * @throws DBException
     */
    public final void buildObject(T object) throws DBException {
        // The try/finally makes sure timestamp queries for this object resume even when a step
        // below throws.
        try {
            m_pro.suspendTimestampQueries(getTimestampKey(object));
            
            // check for fuzzy logic lookup unless it fails
            checkTimestamp(object);
            
            // lock out solo builds, as we are rebuilding all
            object.getPropertySupport().setBuildingAll();
            
            // Sets the timestamp before the properties are filled in; registerObject calls
            // updateTimestamp again, which changes nothing if a Timestamp is already set.
            updateTimestamp(object);
            // The default fillInObject builds each annotated property only when canBuildComponents
            // is true; otherwise a subclass must override it to fill the object.
            fillInObject(object);
            // All properties count as built only after fillInObject returns without an exception,
            // so a failed build leaves them unmarked.
            object.getPropertySupport().markAsBuilt();
            
            registerObject(object);
        } finally {
            m_pro.resumeTimestampQueries(getTimestampKey(object));
        }
    }

    
    /**
     * Fills in a skeleton DBObject.<br>
     * Unlike buildObject(), this method is called by the builder itself in the course of filling in an object. <b>DO NOT call this
     * method directly.</b>
     * 
     * @see #buildObject(AbstractBuildableObject)
     * @param object
     *          the DBObject to fill in; a skeleton of the object returned from createObject() [required]
     * @throws DBException
     */
    protected void fillInObject(T object) throws DBException {
        // The map is a TreeMap, so properties are visited in sorted key order; dependencies
        // declared with depends are still built first by fillInObjectComponent.
        if (canBuildComponents()) {
            for (String key: getPropertyMethodMap().keySet()) {
                ensureComponent(object, key);
            }
        }
    }
    
    
    /**
     * Register the object. May set flag on object and broadcast the completion.
     */
    protected void registerObject(T object) throws DBException {
        // Runs again here because buildObjectComponent calls registerObject without going through
        // buildObject.
        updateTimestamp(object);
        
        // if this object is part of a cascade tree, inform the manager when it's built
        // note that this forces all SchemaObjects to be added even if there are no pending changes
        if (object instanceof SchemaObject) {
            // A null provider or a provider with no cascade manager simply skips registration.
            SchemaObjectManager m = (m_pro == null ? null : m_pro.getCascadeManager());
            if (m != null) {
                // Passes true, so the object is added to the cascade manager even with no pending
                // changes, as the comment above notes.
                m.registerObject((SchemaObject) object, true);
            }
        }
    }
    
    
    /**
     * Updates the object's Timestamp if it's a SystemObject and currently doesn't have one.
     * 
     * @param object
     *          the object to update [required]
     * @throws DBException
     */
    protected final void updateTimestamp(DBObject object) throws DBException {
        updateTimestamp(object, false);
    }
    
    
    /**
     * With force true an existing Timestamp is overwritten by a new value from the provider;
     * without it only a missing Timestamp is set. Objects that are not SystemObjects are never
     * touched.
     */
    protected final void updateTimestamp(DBObject object, boolean force) throws DBException {
        if (m_supportsTimestamp == null) {
            // Asked once per builder instance, for this builder's object type, not for the type of
            // the object passed in.
            m_supportsTimestamp = getProvider().supportsTimestamps(getObjectType());
        }
        if (m_supportsTimestamp && object instanceof SystemObject) {
            if (force || object.getProperty("Timestamp") == null) {
                object.setProperty("Timestamp", getProvider().getExternalTimestamp((SystemObject) object));
            }
        }
    }
    
    
    /**
     * Determines whether or not a DBObject needs to be built.
     * 
     * @param obj
     *          the object to check [required]
     * @param key
     *          the key to check [required]
     * @return <code>true</code> if the object needs a build
     */
    protected final boolean needsBuilding(T obj, String key) {
        return needsBuilding(obj, key, false);
    }
    
    
    public final boolean needsBuilding(T obj, String key, boolean checkBuilder) {
        // With checkBuilder true, an object that reports it needs no initialization never needs
        // building, whatever state the key is in.
        if (checkBuilder && !obj.needsInitialization()) {
            return false;
        }
        
        return !obj.isBuilt(key);
    }
    
    
    /**
     * Marks all properties of the specified object as being built.
     * 
     * @param obj
     *          the object to mark [required]
     */
    protected final void markAsBuilt(T obj) {
        obj.getPropertySupport().markAsBuilt();
    }
    
    
    /**
     * Ensure that the component of this object corresponding to the given Property is built. If that component need not be built, this
     * method does nothing. If the component has already been generated, this method just returns.
     * 
     * @param obj
     *          the object that may have a component that needs built [required]
     * @param key
     *          the key in question [required]
     * @throws DBException
     */
    protected final void ensureComponent(T obj, String key) throws DBException {
        // Skips keys already marked as built; this is what stops a dependency shared by several
        // properties from being rebuilt.
        if (needsBuilding(obj, key)) {
            buildObjectComponent(obj, key);
        }
    }
    
    
    /**
     * Calls the builder code that builds the property with the specified key in the object. If this builder can't build
     * components, the whole object is built instead.
     * 
     * This method calls fillInObjectComponent to actually build the object in question.
     * 
     * @param object
     *          the object to build [required]
     * @param key
     *          the key pointing to the value to build [required]
     * @throws DBException
     */
    public final void buildObjectComponent(T object, String key) throws DBException {
        // Special properties are always ignored. When components are not supported, any other key
        // passes this test and leads to a full build of the object.
        if (isBuildableProperty(key)) {
            if (canBuildComponents()) {
                try {
                    // Only timestamp queries are paused around a single-property build; unlike
                    // buildObject it does not call setBuildingAll.
                    m_pro.suspendTimestampQueries(getTimestampKey(object));
                    
                    fillInObjectComponent(object, key);
                    registerObject(object);
                } finally {
                    m_pro.resumeTimestampQueries(getTimestampKey(object));
                }
            } else {
                buildObject(object);
            }
        }
    }
    
    
    /**
     * Calls the builder code that builds the property with the specified key in the object, after building the properties it
     * depends on.
     * 
     * This method invokes the PropertyBuilder method associated with the given key.
     * 
     * @param object
     *          the object to compute [required]
     * @param key
     *          the key pointing to the value to build [required]
     * @throws DBException
     */
    protected final void fillInObjectComponent(T object, String key) throws DBException {
        if (isBuildableProperty(key)) {
            // check for fuzzy logic lookup (old object)
            checkTimestamp(object);
            
            // Without an annotation for the key this is just the key itself; with one it is every
            // property the same method fills, so one call can mark several keys as built.
            String[] props = getBuiltProperties(key);
            try {
                // Marks the properties as being built before any dependency is built;
                // finishBuilding in the finally block always clears that state, but setBuilt runs
                // only if building succeeds.
                object.getPropertySupport().startBuilding(props);
                String[] depKeys = getPropertyDependencies(key);
                if (depKeys != null) {
                    for (String depKey: depKeys) {
                        // Dependencies are built depth first through ensureComponent, each through
                        // its own fillInObjectComponent call.
                        ensureComponent(object, depKey);
                    }
                }
                fillInObjectComponentImpl(object, key);
                
                // mark these properties as built
                object.getPropertySupport().setBuilt(props);
            } finally {
                object.getPropertySupport().finishBuilding(props);
            }
        }
    }
    
    
    /**
     * Invokes the PropertyBuilder method associated with the key
     * 
     * @throws DBException
     */
    void fillInObjectComponentImpl(T object, String key) throws DBException {
        // The key has already passed isBuildableProperty, so when components are supported the map
        // holds a method for it.
        Method m = getPropertyMethodMap().get(key);
        invokeBuilderMethod(m, object, key);
    }
    
    
    /**
     * Invoke the PropertyBuilder method m. A DBException thrown by the method is rethrown as is; any other failure is wrapped
     * in a new DBException. Used in fillInObjectComponentImpl().
     * 
     * @throws DBException
     */
    private void invokeBuilderMethod(Method m, T object, String key) throws DBException {
        try {
            // The builder method is called on this builder with the object as its only argument,
            // so annotated methods must be public and take exactly one parameter of the built
            // type.
            m.invoke(this, object);
        } catch (Exception ex) {
            // re-throw nicely, unwrapping a DBException thrown by the invoked method
            if (ex instanceof DBException) {
                throw (DBException) ex;
            } else if (ex.getCause() instanceof DBException) {
                throw (DBException) ex.getCause();
            }
            
            // Any other failure, including an unchecked exception thrown by the builder method,
            // becomes a DBException that names the key and keeps the original as its cause.
            throw new DBException(object,
                                  "Build of property " + key + " failed: " +
                                                                                                                                                                                                                ex.getMessage(),
                                  ex);
        }
    }
    
    
    /**
     * Should we actually build the components of this Object, or always choose to build the whole Object.
     * The default is false.
     * 
     * @return True if we want to build components; false otherwise.
     */
    protected boolean canBuildComponents() {
        // Returning false makes every component request fall back to buildObject and turns off the
        // annotation-driven loop in fillInObject.
        return false;
    }
    
    
    /**
     * Is the property key one this builder can build?
     * 
     * @param key
     *          The key to test
     * @return True if the key isn't a special property and, when building components, has a builder method; false otherwise
     */
    protected boolean isBuildableProperty(String key) {
        // Without component support there is no method map to check, so any key outside
        // s_specialProps counts as buildable.
        boolean retval = !s_specialProps.contains(key);
        
        if (retval && canBuildComponents()) {
            retval = getPropertyMethodMap().containsKey(key);
        }
        
        return retval;
    }
    
    
    /**
     * Return a mapping from the property names in the class to the PropertyBuilder methods that build them
     * 
     * @return a Map with key Strings and Method values.
     */
    private synchronized Map<String, Method> getPropertyMethodMap() {
        if (m_propMap == null) {
            m_propMap = new TreeMap<String, Method>();
            
            Class c = getClass();
            // getMethods returns only public methods, inherited ones included, so a
            // PropertyBuilder on a non-public method is never seen.
            for (Method m: c.getMethods()) {
                PropertyBuilder v = m.getAnnotation(PropertyBuilder.class);
                if (v != null) {
                    // Each name in the annotation maps to the same method. If two methods name the
                    // same property, the later one overwrites the earlier, and getMethods returns
                    // methods in no particular order.
                    for (String p: v.value())
                        m_propMap.put(p, m);
                }
            }
        }
        
        return m_propMap;
    }
    
    
    /**
     * Return an array of properties consumed at this level of building, that is those built by the specified property
     */
    String[] getBuiltProperties(String property) {
        PropertyBuilder pb = getAnnotation(property);
        return pb == null ? new String[] { property } : pb.value();
    }
    
    
    /** Return all property dependencies at this level */
    String[] getPropertyDependencies(String property) {
        PropertyBuilder pb = getAnnotation(property);
        // Null when no method is annotated for the property; callers treat null as having no
        // dependencies.
        return pb == null ? null : pb.depends();
    }
    
    
    private PropertyBuilder getAnnotation(String key) {
        PropertyBuilder pb = null;
        
        Method m = getPropertyMethodMap().get(key);
        if (m != null) {
            pb = m.getAnnotation(PropertyBuilder.class);
        }
        return pb;
    }
    
    
    // Annotations:
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public static @interface PropertyBuilder {
        /**
         * Property names this method fills in a single call; all of them are marked as built
         * together.
         */
        String[] value();
        
        /**
         * Properties that must be built before this method runs; empty by default.
         */
        String[] depends() default { };
        
        // true if property is computed in time based on others
        boolean derived() default false;
    }
    
    
}
