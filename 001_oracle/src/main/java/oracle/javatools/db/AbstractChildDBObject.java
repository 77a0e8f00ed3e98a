/*
 * Keeps a transient link from a child database object to its parent and exposes it as the "parent"
 * property through getProperty and setProperty. findParent walks up the parent chain, and copies
 * are re-parented to the supplied copy parent before the base copy runs.
 */
package oracle.javatools.db;

import oracle.javatools.db.property.Transient;

/**
 * Handles the parent/child relationship between DBObjects.
 */
public abstract class AbstractChildDBObject extends AbstractDBObject implements ChildDBObject{
  
  private transient DBObject m_parent;
  
  protected AbstractChildDBObject(){
    
  }
  
  protected AbstractChildDBObject(String name){
    super(name);
  }
  
  protected AbstractChildDBObject(String name, DBObject parent){
    super(name);
    m_parent = parent; 
  }
  
  @Transient
  public void setParent(DBObject parent){
    m_parent = parent;
  }
  
  @Transient
  public final DBObject getParent(){
    return m_parent;
  }
  
  public final <T extends DBObject> T findParent(Class<T> parentClass){
    // Starts at the direct parent and returns the nearest ancestor whose class is parentClass or a
    // subclass of it, or null if there is none.
    for (DBObject parent = getParent(); parent != null; parent = parent.getParent()){
      if (parentClass.isAssignableFrom(parent.getClass())){
        return (T) parent;
      }
    }
    return null;
  }
  
  /**
   * The copy's parent is set before the base copy runs, so it is already in place while the copied
   * properties are filled in.
   */
  @Override
  protected void copyToImpl(AbstractDBObject copy, DBObject copyParent, 
                            IDPolicy idPolicy){
    ((AbstractChildDBObject)copy).setParent(copyParent);
    super.copyToImpl(copy, copyParent, idPolicy);
  }
  
  @Override
  public Object getProperty(String key){
    // "parent" is read from the field, not from the property store.
    if ("parent".equals(key)){
      return getParent();
    }
    return super.getProperty(key);
  }
  
  @Override
  public void setProperty(String key, Object value){
    if ("parent".equals(key)){
      setParent((DBObject) value);
    } else {
      super.setProperty(key,value);
    }
  }
}
