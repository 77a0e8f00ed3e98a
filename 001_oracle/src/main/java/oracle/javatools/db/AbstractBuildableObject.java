/*
 * Lets a database object fill in its properties lazily through a DBObjectBuilder. Once setBuilder
 * installs a builder, every property read, write, owned-object query, reference query, copy and
 * comparison first calls checkInit, which asks the builder to build either the whole object or one
 * named component. BuildablePropertySupport holds the shared build state: the overall status
 * (UNBUILT, PARTIAL or BUILT), the names already built, the names being built, and a lock so that
 * only one thread runs a build while re-entrant reads during a build fall through. Copies made
 * with a TemporaryIDPolicy get a TemporaryCopyBuilder that pulls each property from the original
 * on demand. LazyPropertiesMap exposes the properties as a map whose reads trigger these builds.
 */
package oracle.javatools.db;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.db.property.Metadata;
import oracle.javatools.db.property.PropertyInfo;
import oracle.javatools.db.property.PropertyIterator;
import oracle.javatools.util.ModelUtil;

/**
 * An abstract class for DBObject types that may be built on demand.
 */
public abstract class AbstractBuildableObject extends AbstractDBObject implements SystemObject {
  
  public AbstractBuildableObject() {
  }
  
  protected AbstractBuildableObject(String name, DBObjectID id) {
    super(name, id);
  }
  
  @Override
  PropertySupport createPropertySupport() {
    // The cast in getPropertySupport depends on this override returning the build-aware support.
    return new BuildablePropertySupport();
  }
  
  @Override
  BuildablePropertySupport getPropertySupport() {
    return (BuildablePropertySupport)super.getPropertySupport();
  }
  
  /**
   * Whether the given object component has already been built
   * @param prop The component to check
   * @return true if prop is not null and the component has been built or
   * is not buildable
   */
  synchronized boolean isBuilt(String prop) {
    // A null prop is never reported as built here. A property that the builder declares
    // unbuildable counts as built, because no build will ever run for it.
    return prop != null && (!getPropertySupport().canBuild(prop) || getPropertySupport().isBuilt(prop));
  }
  
  /**
   * Whether this object still needs to be (fully) built
   * @return true if it needs initialization
   */
  protected boolean needsInitialization() {
    // True while the status is UNBUILT or PARTIAL. Support with no builder starts as BUILT, so
    // such an object never needs initialization.
    return getPropertySupport().needsInitialization();
  }

	private Logger getLogger() {
		return DBLog.getLogger(this);
	}
  
  /**
   * Initialize the given property if necessary.
   * @param prop The property or null for all properties
   */
  protected void checkInit(String prop) {
    // Build failures and cancellations are logged inside BuildablePropertySupport.checkInit and
    // never thrown, so callers go on with whatever value the property holds.
    getPropertySupport().checkInit(prop);
  }
  
  /**
   * Initializes all properties
   */
  protected void checkInit() {
    // Passing null selects the builder's whole-object buildObject instead of a single component
    // build.
    checkInit(null);
  }
  
  /**
   * {@inheritDoc} This method ensures that all properties have been initialized.
   */
  @Override
  public Map getProperties(){
    // Returns a new live view on each call, not a snapshot. Reads through it build single
    // properties, while iterating it builds the whole object.
    return new LazyPropertiesMap();
    
  }
  
    /**
     * {@inheritDoc} This methods initializes the component being accessed.
     */
    @Override
    public Object getProperty(String prop){
      // Building before the read means the first access to an unbuilt property can run builder
      // work on the calling thread.
      checkInit(prop);
      return super.getProperty(prop);
    }
    
    /**
     * {@inheritDoc} This marks the component as built.
     */
    @Override
    public void setProperty(String prop, Object value){
      // Building first lets any pending builder work for this property finish before the new value
      // is stored. setBuilt then stops later builds from overwriting it.
      checkInit(prop);
      super.setProperty(prop, value);
      getPropertySupport().setBuilt(prop);
    }
    
    /**
     * {@inheritDoc} Initializes the properties being getAll()'ed
     */
    @Override
    protected void getOwnedObjectsImpl(Collection<DBObject> c, String... types){
      // Narrows initialization to the properties whose types can hold the requested child types. A
      // null result (no types given, or no matching property) falls back to building the whole
      // object.
      Collection<String> properties = getChildPropertiesForTypes(types);
      if (properties == null){
        checkInit();
      } else {
        for (String prop : properties){
          checkInit(prop);
        }
      }
      super.getOwnedObjectsImpl(c, types);
    }
    
    /**
     * Scans this class's declared properties through PropertyIterator. For an array property the
     * component type is tested, so a property declared as an array of a DBObject subclass matches
     * the type Metadata reports for that subclass. Returns null rather than an empty list when
     * nothing matches.
     */
    private Collection<String> getChildPropertiesForTypes(String[] types){
      Collection<String> retval = null;
      if (types != null){
        PropertyIterator pi = new PropertyIterator(getClass(), null);
        for (Map.Entry<String, PropertyInfo> entry : pi.getPropertyInfos(false,false,false).entrySet()){
          String propName = entry.getKey();
          PropertyInfo info = entry.getValue();
          Class clz = info.getPropertyClass();
          if (clz.isArray()){
            clz = clz.getComponentType();
          }
          if (DBObject.class.isAssignableFrom(clz)){
            // potential child object
            String type = Metadata.getType(clz);
            // A property is added once per matching desired type, so a repeated type adds it
            // twice; the second checkInit then finds it built and does nothing.
            for (String desiredType : types){
              if (ModelUtil.areEqual(desiredType, type)){
                if (retval == null){
                  retval = new ArrayList<String>();
                }
                retval.add(propName);
              }
            }
          }
        }
      }
      return retval;
    }
    
    /**
     * {@inheritDoc} This method ensures that all properties and members have
     * been initialized.
     */
    @Override
    protected void getReferenceIDsImpl(Collection<DBObjectID> refs){
      // References can sit in any property, so the whole object is built before its IDs are
      // collected.
      checkInit();
      super.getReferenceIDsImpl(refs);
    }
    
    /**
     * {@inheritDoc} 
     */
    @Override
    protected void copyToImpl(AbstractDBObject copy,
                         DBObject copyParent,
                         IDPolicy idPolicy){
      // If the copy cannot build lazily and this is not a static copy, the original is fully built
      // and the copy is marked built before values are copied. Lazy building needs a
      // TemporaryIDPolicy and a builder able to build components.
      if (!getPropertySupport().supportsCopyBuilder(idPolicy) && !(idPolicy instanceof StaticCopyPolicy)){
        /* A problem for declarative builders, the order often matters as
         * some may be buildable and others are not, and the ones that are
         * not get replaced, thus would be wiped out.
       * For now it has to be non-declarative builder for this case, and 
       * the copy() has to support TemporaryIDPolicy.   
         */  
        checkInit();
        ((AbstractBuildableObject)copy).getPropertySupport().markAsBuilt();
      }
      // while this should not see any buildable properties uninitialized,
      // it does when nested copied objects have buildable properties, therefore
      // we still want to copy in superclass.
      super.copyToImpl(copy, copyParent, idPolicy);
      
    }
 
    /**
     * Overridden to properly handle the construction of members of the 
     * object being compared (to enable the correct comparison of buildable children).
     */
    @Override
    protected boolean equalsImpl(AbstractDBObject target) {
      AbstractBuildableObject other = (AbstractBuildableObject)target;
      // Brings both sides to the same built state first, so an unbuilt property is not compared
      // against a built one. The cast requires target to be an AbstractBuildableObject.
      getPropertySupport().syncBuildState(other.getPropertySupport());
      return super.equalsImpl(target);
    }
    
    DBObject createStaticCopy() {
      // StaticCopyPolicy is a SameIDPolicy, so the copy keeps the same IDs.
      // BuildablePropertySupport.copyTo marks it built instead of giving it a
      // TemporaryCopyBuilder.
      return copyTo(null, new StaticCopyPolicy());
    }
    
    final class BuildablePropertySupport extends PropertySupport{
      private DBObjectBuilder m_builder;
      /**
       * Names whose component build is in progress, added by startBuilding. A query for one of
       * them returns without building, so builder code can read partial state without recursing.
       */
      private final Set<String> m_building = new TreeSet<String>();
      /**
       * True during a whole-object build. While it is set, every checkInitEx call skips building,
       * which stops re-entrant reads from the builder from recursing.
       */
      private boolean m_buildingAll;
      /**
       * Created on first use by getPropertyLock rather than at construction.
       */
      private ReentrantLock m_propertyLock;
      /**
       * Names of components built one at a time. They are only consulted while m_status is not
       * BUILT.
       */
      private final Set<String> m_builtProps = new TreeSet<String>();
      /**
       * Starts as BUILT, so an object without a builder counts as fully built; setBuilder drops it
       * to UNBUILT.
       */
      private BuiltStatus m_status = BuiltStatus.BUILT;
      
      BuildablePropertySupport(){
        super();
      }
      
      void setBuilder(DBObjectBuilder builder){
        // Installing a builder resets state: recorded components are forgotten and the object
        // needs building again.
        if (builder == null ){
          throw new IllegalArgumentException("builder cannot be null");
        }
        m_builder = builder;
        m_builtProps.clear();
        m_status = BuiltStatus.UNBUILT;
      }
      
      private synchronized ReentrantLock getPropertyLock(){
        if (m_propertyLock == null){
          m_propertyLock = new ReentrantLock();
        }
        return m_propertyLock;
      }
      
      void markAsBuilt(){
        m_status = BuiltStatus.BUILT;
      }

      boolean needsInitialization(){
        return m_status != BuiltStatus.BUILT;
      }

      void setBuildingAll(){
        m_buildingAll = true;
      }

      void startBuilding(String... props){
        if (props != null){
          for (String prop : props){
            if (m_building.contains(prop)){
              // A nested start for the same name is logged, not rejected. The set keeps a single
              // entry, so the first finishBuilding for that name clears it.
              DBLog.getLogger(this).severe("already building " + prop);
            }
            m_building.add(prop);
          }
        }
      }

      void finishBuilding(String... props){
        if (props != null){
          for (String prop : props){
            m_building.remove(prop);
          }
        }
      }

      void setBuilt(String... props){
        if (props != null){
          for (String prop : props){
            m_builtProps.add(prop);
            m_building.remove(prop);
          }
        }
      }

      boolean isBuilt(String prop){
        // Example: with status PARTIAL and built names {A}, isBuilt("A") is true, while
        // isBuilt("B") and isBuilt(null) are false.
        boolean retval = m_status == BuiltStatus.BUILT;
        if (!retval){
          if (prop == null){
            // never a fully build unbuilt or partially built object
            retval = false;
          } else if (m_builtProps.contains(prop)){
            retval = true;
          }
        }
        return retval;
      }

      void checkInit(String prop){
        try{
          checkInitEx(prop);
        }catch(DBSQLException sqle){
          // Each failure kind is logged and swallowed. SQL errors are logged at SEVERE with the
          // statement. Cancellation is logged at WARNING. Other DBExceptions are logged at WARNING
          // with the stack trace and again at SEVERE.
          getLogger().log(Level.SEVERE, "Error : \"" + sqle.getMessage() 
              + "\" building {0}, executing sql:\n {1}", 
              new Object[]{AbstractBuildableObject.this.getName(), sqle.getSQL()});
        }catch(CancelledException ce){
          String msg;
          // The message form that names the property is used only for a non-empty prop; null or
          // empty reports the whole object.
          if (ModelUtil.hasLength(prop)){
            msg = DBArb.format(361, prop, AbstractBuildableObject.this.getType(), AbstractBuildableObject.this.getName());
          } else {
            msg = DBArb.format(360, AbstractBuildableObject.this.getType(), AbstractBuildableObject.this.getName());
          }
          getLogger().log(Level.WARNING, msg);
        }catch(DBException dbe){
          String msg;
          if (ModelUtil.hasLength(prop)){
            msg = DBArb.format(363, new Object[]{dbe.getMessage(), prop, AbstractBuildableObject.this.getType(), AbstractBuildableObject.this.getName()});
          } else {
            msg = DBArb.format(362, dbe.getMessage(), AbstractBuildableObject.this.getType(), AbstractBuildableObject.this.getName());
          }
          getLogger().log(Level.WARNING, msg, dbe);
          getLogger().severe(msg);
        }
      }

      /**
       * Initialize given property if it isnt; if it does not exist silently returns
       */
      void checkInitEx(String prop) throws DBException{
            
            // Nothing happens without a builder or once the target is built. While a whole build,
            // or a build of the same name, is in progress, the call only logs, since it is most
            // likely a re-entrant read from the builder.
            if (m_builder != null && !isBuilt(prop)){
              // while other threads are building, prevent other threads from
              // coming through and building also - a single thread will execute 
                // the code that follows, while other threads block
              if (!m_buildingAll && (prop == null || !m_building.contains(prop))){
                // Unbuildable properties return without locking or recording anything, so every
                // later query repeats this cheap check.
                if (!canBuild(prop)){
                  return;
                }
                ReentrantLock lock = getPropertyLock();
                // tryLock comes first only so that a wait can be logged at FINE. Either way, this
                // thread holds the lock after this block.
                if (!lock.tryLock()){
                  getLogger().log(Level.FINE, 
                      "Waiting for property lock on " + Thread.currentThread().getName());
                  lock.lock();
                }
                try{
                  // Checks again after the lock is acquired: another thread may have completed the
                  // same build while this one waited, so no second build runs.
                  if( isBuilt(prop)){
                    return;
                  }
                  long millis = System.currentTimeMillis();
                  boolean cancelled = false;
                  try{
                    if (prop == null){
                      // Nested checkInitEx calls from the builder now return without building. The
                      // finally block clears the flag even when the build fails.
                      m_buildingAll = true;
                      m_builder.buildObject(AbstractBuildableObject.this);
                      // an undeclared buildObject() will build all props
                      m_status = BuiltStatus.BUILT;
                    } else {
                      m_builder.buildObjectComponent(AbstractBuildableObject.this, prop);
                      // A component build moves UNBUILT to PARTIAL. PARTIAL never becomes BUILT
                      // this way, even after every component has been built.
                      if (m_status == BuiltStatus.UNBUILT){
                        m_status = BuiltStatus.PARTIAL;
                      }
                    }
                  }catch(CancelledException ce){
                    cancelled = true; 
                    if (prop != null){
                      // remove the property from built props, as it is not built, it was
                      // cancelled
                      m_builtProps.remove(prop);
                    }
                    throw ce;
                  }finally{
                    m_buildingAll = false;
                    // A component whose build threw a non-cancellation DBException is still
                    // recorded as built and is not retried. A cancelled one stays unbuilt for a
                    // later attempt.
                    if (prop != null && !cancelled){
                      m_builtProps.add(prop);
                    }
                    // Timing is logged whether the build succeeded or failed.
                    millis = System.currentTimeMillis() - millis;
                    getLogger().log(DBLog.getTimingLogLevel(), 
                        "Building {0} of {1} took {2}ms", 
                        new Object[]{prop ==null ? "all" : prop, AbstractBuildableObject.this.getName(),
                        Long.toString(millis)});
                  }
                }finally{
                  lock.unlock();
                }
              } else {
                // it is already being built, likely on the same thread
                getLogger().log(Level.FINEST, 
                    "Querying " + prop + " while it is being built");
              }
        }
      }
      
      /**
       * Only an AbstractDBObjectBuilder can declare a property unbuildable. With any other
       * builder, or a null prop, everything counts as buildable.
       */
      private boolean canBuild(String prop){
        boolean retval = true;
        if (prop != null && 
            m_builder instanceof AbstractDBObjectBuilder && !((AbstractDBObjectBuilder)m_builder).isBuildableProperty(prop)){
          retval = false;
        }
        return retval;
      }
      
      @Override
      public void copyTo(PropertySupport target, IDPolicy idPolicy){
        super.copyTo(target, idPolicy);
        BuildablePropertySupport copy = (BuildablePropertySupport)target;
        // The copy's build state is adjusted only when this object is not fully built. In the
        // other cases the copy keeps the status its own support already has.
        if (m_status != BuiltStatus.BUILT){
          if (idPolicy instanceof StaticCopyPolicy) {
            // even if the builder doesnt support the copy, if just converting
            // to a static copy (no builder) then we are ok to mark as built
            copy.markAsBuilt();
          } else if (supportsCopyBuilder(idPolicy)){
            // The copy builds lazily from this original. It inherits the status and built names,
            // because those properties were already copied by super.copyTo; names that are still
            // missing are fetched from the original on demand.
            copy.initCopyBuilder(AbstractBuildableObject.this, 
                (AbstractDBObjectBuilder)m_builder, (IDPolicy.TemporaryIDPolicy)idPolicy);
            copy.m_status = m_status;
            copy.m_builtProps.clear();
            copy.m_builtProps.addAll(m_builtProps);
          }
        }
      } 
      
      private void initCopyBuilder(AbstractBuildableObject original, AbstractDBObjectBuilder builder, IDPolicy.TemporaryIDPolicy idPolicy){
        setBuilder(new TemporaryCopyBuilder(original, builder, idPolicy));
      }
      
      private boolean supportsCopyBuilder(IDPolicy idPolicy){
        // All three are required: a TemporaryIDPolicy to map IDs, a builder of the abstract type
        // to delegate to, and one that can build single components.
        return idPolicy instanceof IDPolicy.TemporaryIDPolicy
               && m_builder instanceof AbstractDBObjectBuilder
               && ((AbstractDBObjectBuilder)m_builder).canBuildComponents();
      } 
      
      @Override
      public boolean equals(Object obj){
        return obj instanceof BuildablePropertySupport && super.equals(obj) &&
            equalsImpl((BuildablePropertySupport)obj);
      }
      
      private boolean equalsImpl(BuildablePropertySupport other){
        boolean same = ModelUtil.areEqual(m_status, other.m_status);
        // Built name sets matter only while the status is not BUILT; two fully built supports
        // compare equal whatever names they recorded.
        if (same && m_status != BuiltStatus.BUILT){
          same = m_builtProps.equals(other.m_builtProps);
        }
        return same;
      }
      
      private boolean isTempCopyOf(BuildablePropertySupport other){
        boolean retval = false;
        if (m_builder instanceof TemporaryCopyBuilder){ 
          // Reference comparison, so only the exact object this copy was made from counts.
          retval = ((TemporaryCopyBuilder)m_builder).m_original == other.getParentForChildren();
        }
        return retval;
      }
      
      /**
       * Makes sure that the objects being compared have the same properties constructed.
       * @param other The objects being compared
       */
      private void syncBuildState(BuildablePropertySupport other){
        // note one can be a temporary copy of the other.
        boolean first = isTempCopyOf(other);
        // If neither object is a temporary copy of the other, both are built fully. If one is
        // fully built, the other is built fully too. Otherwise the built components are synced in
        // both directions.
        boolean second = other.isTempCopyOf(this);
        if (!first && !second){
          // both are externally built (and already merged prior to this compare)
          // so make sure that all props are complete in both before comparing
          checkInit(null);
          other.checkInit(null);
        } else if (!needsInitialization()){
          // this one is fully built, so fully build the other one too
          other.checkInit(null); 
        } else if (!other.needsInitialization()){
          checkInit(null);
        } else {
          // both could be partially merged
          BuildablePropertySupport original;
          BuildablePropertySupport copy;
          if (first){
            original = other;
            copy = this;  
          } else {
            original = this;
            copy = other;  
          }
          // The loops iterate over snapshots because each checkInit can add names to m_builtProps,
          // which would break iteration over the live set.
          Set<String> copyBuiltProps = new TreeSet<String>(copy.m_builtProps);
          for (String prop : copyBuiltProps){
            original.checkInit(prop);
          }
          // sync any props in the original not in the copy, must be done after
          // in case building a copied prop causes other props to get built
          Set<String> originalBuiltProps = new TreeSet<String>(original.m_builtProps);
          // Only names built in the original but not in the copy are built in the copy. Example:
          // copy {A}, original {A, B} after the first loop, so the copy builds B.
          originalBuiltProps.removeAll(copyBuiltProps);
          for (String prop : originalBuiltProps){
            copy.checkInit(prop);
          }
        }
      }
    }
    
    /**
     * A marker type that the instanceof checks in copyToImpl and copyTo use to recognize static
     * copies; otherwise it behaves like SameIDPolicy.
     */
    private class StaticCopyPolicy extends IDPolicy.SameIDPolicy {
      
    }
    
    /**
     * UNBUILT after setBuilder, PARTIAL after a component build, BUILT after a whole build or
     * markAsBuilt.
     */
    private enum BuiltStatus {UNBUILT, PARTIAL, BUILT};

  /**
   * Builds a copy's properties from the original it was made from, remapping IDs through the
   * TemporaryIDPolicy. It is installed only by initCopyBuilder.
   */
  class TemporaryCopyBuilder extends AbstractDBObjectBuilder {
    private final AbstractBuildableObject m_original;
    private final IDPolicy.TemporaryIDPolicy m_idPolicy;
    private final AbstractDBObjectBuilder m_delegate;

    TemporaryCopyBuilder(AbstractBuildableObject original, AbstractDBObjectBuilder delegate,
        IDPolicy.TemporaryIDPolicy idPolicy){
      super(delegate.getProvider(), original.getType());
      m_original = original;
      m_idPolicy = idPolicy;
      m_delegate = delegate;
    }
    
    @Override
    public AbstractBuildableObject createObject(String name, Schema schema, DBObjectID objectID){
      // Copies are only produced through copyTo, never created by this builder.
      throw new UnsupportedOperationException("TemporaryCopyBuilder doesn't support create");
    }
    
    @Override
    protected boolean isBuildableProperty(String prop){
      // Every property outside s_specialProps is buildable, and "Timestamp" is buildable even if
      // listed there.
      return "Timestamp".equals(prop) || 
          !s_specialProps.contains(prop);
    } 
    
    @Override
    protected void fillInObject(AbstractBuildableObject copy) throws DBException{
      // A whole-copy fill first builds the original completely. The copy's references are then
      // rewritten using the policy's ID map.
      m_original.checkInit();
      BuildablePropertySupport origProps = m_original.getPropertySupport();
      BuildablePropertySupport copyProps = copy.getPropertySupport();
       origProps.copyTo(copyProps, m_idPolicy, copyProps.m_builtProps);
      copy.replaceReferenceIDsDirectly(m_idPolicy.getIDMap());
    }
    
    @Override
    void fillInObjectComponentImpl(AbstractBuildableObject copy, String prop) throws DBException{
      BuildablePropertySupport origProps = m_original.getPropertySupport();
      BuildablePropertySupport copyProps = copy.getPropertySupport();
      // make sure property is initialized in the original
      origProps.checkInitEx(prop);
      // make a copy of the property
      Object v = AbstractBuildableObject.this.copyObject(origProps.get(prop), copy, m_idPolicy);
      copyProps.put(prop, v);
      // note buildableprops/copyproperties do not have component status concepts.
      copy.replaceReferenceIDsDirectly(m_idPolicy.getIDMap());
    }
    
    @Override
    protected boolean canBuildComponents(){
      // Always true, so a copy of a copy made with a TemporaryIDPolicy can also build lazily.
      return true;
    }
    
    @Override
    protected void registerObject(AbstractBuildableObject object) throws DBException {
      // no-op
    }
    
    @Override
    String[] getPropertyDependencies(String property){
      // Delegating keeps the copy's property dependencies the same as the original's.
      return m_delegate.getPropertyDependencies(property);
    }
    
  }
    
  /**
   * Like AbstractDBObject.PropertiesMap, but it ensures that all values
   * have been initialized before returning the value.
   *
   */
  private class LazyPropertiesMap extends AbstractMap<String,Object>{
    
    @Override
    public Set<Entry<String, Object>> entrySet() {
      // Iterating builds the whole object first, then returns the superclass's property entries.
      checkInit();
      return AbstractBuildableObject.super.getProperties().entrySet();
    }
    
    @Override
    public Object put(String key, Object value){
      // Writes go through setProperty, so the key is marked built.
      Object previous = getProperty(key);
      setProperty(key, value);
      return previous;
    }
    
    @Override
    public Object get(Object key){
      // Keys that are not Strings return null without triggering a build.
      Object retval = null;
      if (key instanceof String){
        retval = getProperty((String)key);
      }
      return retval;
    }
    
    @Override
    public Object remove(Object key){
      Object retval = null;
      if (key instanceof String){
        // Removal builds the property, stores null through setProperty, and returns the previous
        // value.
        retval = getProperty((String)key);
        setProperty((String)key, null);
      }
      return retval;
    }
    
    @Override
    public boolean containsKey(Object key){
      // A key mapped to null reports as absent, and the check itself can trigger a build.
      return get(key) != null;
    }
    
  }
  
}
