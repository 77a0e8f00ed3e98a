/*
 * Works out how objects that refer to a deleted object must change. cascadeDelete checks a referer
 * against the deleted object and returns an edited object, returns null when the referer itself
 * should be removed, or throws NoCascadeRequiredException when nothing applies. doCascadeDelete
 * runs that decision on a copy and writes any edit back through updateObjects, which copies the
 * update onto the original and fires an update event. listReferencedObjects separately walks
 * reference IDs and owned objects to collect the top-level objects that one object depends on.
 * Each manager is bound to one non-null provider for its whole life.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryOwner;
import oracle.javatools.db.sql.SelectObject;
import oracle.javatools.util.ModelUtil;

/**
 * Manages the cascade changes for a database description.
 * <p>
 * These are the changes applied to a database object when another object it references is deleted.
 * Several methods may be overridden so that database description specific changes can be made.
 *
 */

public abstract class CascadeManager {

  /**
   * Create a CascadeManager associated with the given DBObjectProvider
   *
   * @param pro
   */
  
  protected CascadeManager(DBObjectProvider pro){
    // The provider is required because the dependency walk builds derived properties through it.
    if (pro == null)
      throw new NullPointerException("DBObjectProvider cannot be null");
    m_pro = pro;
  }
  
  /**
   * Get the DBObjectProvider this cascade manager is bound to.
   *
   * @return the DBObjectProvider
   */
  protected DBObjectProvider getProvider(){
    return m_pro;
  }
  
  /**
   * Get a list of Ids for objects that have a dependency upon this object.
   *
   * @param obj the object whose referers are listed
   * @return a <code>Collection</code> of <code>DBObjectID</code> instances
   * @see DBObject#getReferenceIDs()
   */
  public abstract Collection<DBObjectID> listReferers( DBObject obj);
  
  /**
   * List Ids for top level objects that reference <code>obj</code>.
   *
   * @param obj the object whose referers are listed
   * @param includeUnreferenced include those that have not been listed as referencers.
   * @return a <code>Collection</code> of <code>DBObjectID</code> instances
   * @see DBObject#getReferenceIDs()
   */
  
  public abstract Collection<DBObjectID> listTopLevelReferers(SystemObject obj, boolean includeUnreferenced);

  /**
   * Update the given object based on the deletion of the referenced object.
   *
   * @param deleted the object which has been deleted
   * @param referer the object which has to be updated because it references the deleted object.
   *
   * @return the object that should replace referer in its collection, or null if the object should be removed.
   *
   * @throws NoCascadeRequiredException if no cascade is required. This can be a normal condition.
   */
  public SystemObject cascadeDelete( DBObject deleted, SystemObject referer ) throws NoCascadeRequiredException {
    return cascadeDelete(deleted, referer, true);
  }

  /**
   * Update the given object based on the deletion of the referenced object.
   *
   * @param deleted the object which has been deleted
   * @param referer the object which has to be updated because it references the deleted object.
   * @param copyIfCascadeRequired copy this object if a cascade will happen.
   *
   * @return the object that should replace referer in its collection, or null if the object should be removed.
   *
   * @throws NoCascadeRequiredException if no cascade is required. This can be a normal condition.
   */
  public SystemObject cascadeDelete( DBObject deleted, SystemObject referer, boolean copyIfCascadeRequired ) throws NoCascadeRequiredException {
    
    // The top-level object that owns the deleted item, e.g. the table of a deleted column;
    // comparing it with deleted tells a whole-object deletion from the deletion of a part.
    SystemObject schemaObject = DBUtil.getSystemObject( deleted );
    // Stays null until the first edit; copyIfRequired then creates the working object once, and
    // later edits reuse it.
    SystemObject updated = null;
    
    boolean deleteReferer = false;
    // A referer in the deleted schema is marked for removal, which skips every edit below; the
    // schemas are matched by name, not by object.
    if (deleted instanceof Schema && referer instanceof SchemaObject ) {
      Schema s = ((SchemaObject)referer).getSchema();
      if ( s != null && ModelUtil.areEqual( deleted.getName(), s.getName() ) ){
        deleteReferer = true;
      }
    }

    // update views, materialized views, tables, synonyms and triggers
    // that reference the deleted object.
    if ( !deleteReferer ) {
      if ( referer instanceof View || referer instanceof MaterializedView ) {
        SQLQuery query = ((SQLQueryOwner)referer).getSQLQuery();
        // Queries already held as raw text are left alone.
        if ( query != null && !(query instanceof NonDeclarativeSQLQuery) ) {
          updated = copyIfRequired(updated, referer, copyIfCascadeRequired);
          SQLQueryOwner updatedOwner = (SQLQueryOwner)updated;
          String sqlText = query.getSQLText();
          SelectObject[] so = query.getSelectObjects();
          // When no select items are left, a * is inserted after the first SELECT, found
          // case-insensitively; e.g. "select from T" becomes "select * from T".
          if ( so == null || so.length == 0 ) {
            // replace with select * from
            StringBuilder sb = new StringBuilder();
            int pos = sqlText.toUpperCase().indexOf("SELECT");
            sb.append(sqlText.substring(0, pos+6)).append(" *")
              .append(sqlText.substring(pos+6));
           sqlText = sb.toString();
          }
          // The query is kept as raw text from here on, and the relation's columns are set to null
          // because they were tied to the old query.
          SQLQuery newQuery = new NonDeclarativeSQLQuery(sqlText);
          updatedOwner.setSQLQuery(newQuery);
          // need to reset columns/types
          ((Relation)updated).setColumns(null);

        }
      }
      else if ( referer instanceof Table){
        // Columns whose data type is the deleted complex type are found on the original and then
        // removed by name from the working object, so the lookup works whether or not that object
        // is a copy.
        if ( deleted instanceof ComplexType ){
          Column[] cols = ((Relation)referer).getColumns();
          List<Column> colsGone = new ArrayList<Column>();
          for ( int k=0; k < cols.length; k++){
            DBObjectID id = cols[k].getDataTypeUsage().getDataTypeID();
            if ( id != null && id.equals( deleted.getID() ) ){
              colsGone.add( cols[k]);
            }
          }
          if ( colsGone.size() > 0 ){
            updated = copyIfRequired(updated, referer, copyIfCascadeRequired);
            Table updatedTable = (Table)updated;
            for ( Column colByeBye : colsGone ){
              updatedTable.removeColumn( updatedTable.getColumn(colByeBye.getName()) );
            }
          }
        }
        else if ( deleted instanceof Sequence || deleted instanceof Trigger ){
          for ( Column column : ((Relation)referer).getColumns() ){
            // The sequence property or the trigger property is checked, depending on what was
            // deleted, and on a match both properties are cleared together.
            DBObjectID id = (DBObjectID)column.getProperty((deleted instanceof Sequence)?"AUTO_GENERATED_SEQUENCE":"AUTO_GENERATED_SEQUENCE_TRIGGER");
            if ( id != null && id.equals( deleted.getID()) ){
              updated = copyIfRequired(updated, referer, copyIfCascadeRequired);
              Table updatedTable = (Table)updated;
              Column updateCol = updatedTable.getColumn(column.getName());
              updateCol.setProperty("AUTO_GENERATED_SEQUENCE", null);
              updateCol.setProperty("AUTO_GENERATED_SEQUENCE_TRIGGER", null);
            }
          }
        }
      }
      else if ( referer instanceof Synonym && schemaObject == deleted ){
        DBObjectID refID = ((Synonym) referer).getReference();
        if ( refID != null && refID.equals( schemaObject.getID() ) ){
          updated = copyIfRequired(updated, referer, copyIfCascadeRequired);
          Synonym updatedSynonym = (Synonym)updated;
          // point the synonym at a new ReferenceID for the deleted object
          ReferenceID newID = new ReferenceID( schemaObject );
          updatedSynonym.setReference( newID );
        }
      }
      else if ( referer instanceof Trigger ){
        // A trigger whose deleted object is a table or a view is removed along with it.
        if ( deleted instanceof Table || deleted instanceof View){
          deleteReferer = true;
        }
      }
      else if ( referer instanceof MaterializedViewLog && deleted instanceof Table){
        deleteReferer = true;
      }
    }
  
    // Constraint and index cleanup runs after the type-specific edits above and reuses the same
    // working object.
    if (!deleteReferer && referer instanceof Relation && schemaObject instanceof Relation ) {

       List<String> removedCons = new ArrayList<String>();
       List<String> removedIdxs = new ArrayList<String>();

       // When a whole relation is deleted, each foreign key in the referer that points at any of
       // its unique constraints is removed; e.g. deleting DEPT removes EMP's foreign key to a
       // unique key of DEPT.
       if ( deleted == schemaObject ){
          Constraint[] cons = ((Relation) schemaObject).getConstraints();
          for (int i = 0; i < cons.length; i++){
            if (cons[i] instanceof UniqueConstraint){
              cascadeConstraintRemove(((Relation) referer), (UniqueConstraint)cons[i], removedCons);
            }
          }
        }
        else if (deleted instanceof UniqueConstraint ){
          cascadeConstraintRemove( ((Relation)referer), (UniqueConstraint)deleted, removedCons );
        }
        else if (deleted instanceof Column && referer instanceof Table){
          // A deleted column takes with it the table's constraints and indexes that use it, as
          // found by DBUtil.findUsagesIn.
          for ( DBObject o : DBUtil.findUsagesIn( deleted , referer ) ){
            if ( o instanceof Constraint){
              removedCons.add( o.getName() );
            }
            else if ( o instanceof Index ){
              removedIdxs.add( o.getName() );
            }
          }
        }
        
        // Removals are made by name on the working object only after every name has been
        // collected.
        if ( removedCons.size() > 0 || removedIdxs.size() > 0 ){
          updated = copyIfRequired(updated, referer, copyIfCascadeRequired);
          Relation updatedRelation = (Relation) updated;
          for ( String conName : removedCons ){
            updatedRelation.removeConstraint( updatedRelation.getConstraint(conName) );
          }
          for ( String idxName : removedIdxs ){
            ((Table)updatedRelation).removeIndex( ((Table)updatedRelation).getIndex(idxName) );
          }
        }
    }

    // A null result with deleteReferer set means the referer should be removed; null without it
    // means no change, which is reported by the exception.
    if ( updated == null && !deleteReferer ){
      throw new NoCascadeRequiredException( referer );
    }
    return updated;
  }
  
  private SystemObject copyIfRequired(SystemObject updated, SystemObject referer, boolean copy)
  {
    // The first edit decides the working object and later calls return it unchanged; with copy
    // false, edits go straight onto the referer.
    if ( updated == null ) {
      if (copy) {
        updated = DBUtil.makeTemporaryCopy(referer);
      }
      else {
        updated = referer;
      }
    }
    return updated;
  }
  
  private void cascadeConstraintRemove( Relation referer, UniqueConstraint uniqueCon, List<String> removed ){
    for ( Constraint refCon : referer.getConstraints() ){
      // Collects the names of the referer's foreign keys whose referenced ID matches the unique
      // constraint's ID.
      if ( refCon instanceof FKConstraint ){
        DBObjectID refID = ((FKConstraint) refCon).getReferenceID();
        if ( refID.equals( uniqueCon.getID(), true )){
          removed.add( refCon.getName() );
        }
      }
    }
  }

  /**
   * Apply the objects in <code>updates</code> to the corresponding objects in <code>originals</code>.
   * The default implementation simply copies the updates on top of the
   * old objects and fires change events.
   *
   * @param originals the objects being updated, corresponding one-to-one with updates
   * @param updates the updated object for each original
   * @param bulkOperation whether the changes are part of a bulk operation
   *
   * @throws DBException on DBException
   */
  protected void updateObjects(List<SystemObject> originals, List<SystemObject> updates, boolean bulkOperation)
    throws DBException
  {
    // originals and updates are paired by index, so both lists must have the same length and
    // order.
    for (int i=0; i < originals.size(); i++) {
      SystemObject orig = originals.get(i);
      SystemObject update = updates.get(i);
      // The update is copied onto the original so that anything holding the original sees the
      // change.
      update.copyTo(orig);
      DBObjectChange.fireObjectUpdated(orig);
    }
  }
  
  /**
   * Changes the description of the given object, so that a referenced object's deletion is taken care of in a cascade manner.
   *
   * @param deleted the deleted object
   * @param referer the object to be changed
   *
   * @throws DBException on DBException
   */
  public void doCascadeDelete(SystemObject deleted, SystemObject referer)
    throws DBException
  {
    try {
      // Always works on a copy, so the referer is untouched until updateObjects writes over it; a
      // null result, meaning removal, leads to no action here.
      SystemObject updated = cascadeDelete(deleted, referer);
      if ( updated !=null ){
        updateObjects(Arrays.asList(referer), Arrays.asList(updated), true);
      }
    }
    catch (NoCascadeRequiredException ncre) {
      // nothing to do
    }
  }


  /**
   * List all objects referenced from this schema object, whether locally or dependent.
   *
   * This method will follow reference IDs as well as the owned objects of the schema object
   *
   * @param obj the object for which referenced objects are to be listed
   * @param recurse is true if this method should also list the objects referenced by the referenced objects
   * @return a collection of schema objects
   */
  public Collection<SystemObject> listReferencedObjects(SystemObject obj, boolean recurse)
  {
    // A set ordered by name, so objects whose names compare equal are kept once. obj is added
    // first so that cycles leading back to it stop, and it is removed at the end so that only
    // other objects are returned.
    Set<SystemObject> deps = new TreeSet<SystemObject>(DBUtil.getNameComparator());
    deps.add(obj);
    addDependencies(deps, obj, recurse);
    deps.remove(obj);
    return deps;
  }
  
  private final void addDependencies(final Set<SystemObject> deps, DBObject obj, boolean recurse)
  {
    if ( obj instanceof SystemObject ){
      try {
        // Derived properties are built before the reference IDs are read; a failure is logged and
        // the walk goes on with what is present.
        DBUtil.ensureDerivedPropertiesBuilt( (SystemObject)obj, getProvider() );
      }
      catch ( DBException dbe ){
        getLogger().log( Level.WARNING, "Couldn't build derived properties of {0} : {1}", new Object[]{DBUtil.getFullyQualifiedName(obj), dbe.getMessage()} );
      }
    }
    // first iterate over all the reference IDs, providing that they are actually resolvable
    // ignoring failures in resolution of reference IDs
    for (DBObjectID ref : obj.getReferenceIDs()) {
      try {
        DBObject refobj = ref.resolveID();
        if ( refobj == null )
          getLogger().log( DBLog.getTraceLogLevel(), "Reference type {0} resolved to null on {1}",
              new Object[] {ref.getClass().getSimpleName(), DBUtil.getFullyQualifiedName(obj)});
        else {
          // References to parts are lifted to their top-level object, e.g. a column to its table,
          // before being added.
          SystemObject parent = DBUtil.getSystemObject( refobj );
          // The contains check keeps recursion from looping on circular references.
          if ( parent != null && deps.contains(parent) == false ) {
            deps.add(parent);
            if (recurse)
              this.addDependencies(deps, parent, recurse);
          }
        }
      }
      catch (DBException e) {
        getLogger().log( Level.WARNING, "Failed to resolve reference on {0}: {1}", new Object[] {DBUtil.getFullyQualifiedName(obj), e.getMessage()});
      }
    }
    // then, iterate over the owned objects, like columns
    for (DBObject child : obj.getOwnedObjects()) {
      this.addDependencies(deps, child, recurse);
    }
  }
  
  /**
   * Check if the given object ID refers to an unresolved reference.
   *
   * @param id the ID to be checked
   * @return true if it is unresolved
   */

  public boolean isUnresolvedReference(DBObjectID id)
  {
    // By default no ID is treated as unresolved.
    return false;
  }

  /**
   *
   * check for relationships with unresolved references.
   *
   * @param obj
   * @return a list of differences.
   */
  public Collection<Difference> resolveUnresolvedReferences(SystemObject obj)
  {
    // By default returns an immutable empty list.
    return Collections.emptyList();
  }
  
  private static Logger getLogger(){
    return DBLog.getLogger( CascadeManager.class );
  }

  /**
   * A NoCascadeRequiredException will be thrown if a cascading change doesn't require changes to a given object.
   * This is not always an "error condition", because some objects can be ignored when an dependent object changes or is removed. 
   * 
   */
  public static class NoCascadeRequiredException extends DBException
  {
    /**
     * Constructor.
     *
     * @param obj the object that wouldn't change
     */
    public NoCascadeRequiredException(DBObject obj)
    {
      super(obj, "No cascade required.");
    }
  }

  /**
   * Set once in the constructor and never null.
   */
  private DBObjectProvider m_pro;
}
