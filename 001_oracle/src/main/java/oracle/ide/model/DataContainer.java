/*
 * Holds an ordered set of child elements together with a property hash, and persists both through
 * an ObjectStore. Children are kept in two views that must stay in step: the in-memory _children
 * list of Element objects, and the "listOfChildren" list structure inside the shared hash, where
 * each Locatable child has an entry holding its URL and, unless it is a Project, its class name.
 * Loading opens the file into the hash and then rebuilds _children from those entries through
 * NodeFactory. Add and remove update both views, attach or detach this container as observer, and
 * mark it dirty. Rename messages from observed children rewrite the stored URLs.
 */
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.FilePath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;
import oracle.javatools.marshal.ObjectStore;
import oracle.javatools.marshal.TransientMarker;
import oracle.javatools.util.ModelUtil;

/**
 * DataContainer is a node that holds a list of child elements and a set of
 * properties. Both are persisted through an ObjectStore; the children are
 * stored as a list of child urls (and node classes) in the properties.<p>
 *
 * <dl><ol>
 * <dt><b>Loading</b>
 * <dd>The load implementation opens the container's file through the ObjectStore,
 *  reads the list of child urls and delegates the instantiation of the child nodes to
 *  the NodeFactory.
 * <dt><b>Saving</b>
 * <dd>The save implementation saves the object store target (by default the container
 *  itself) through the ObjectStore.
 * </ol></dl>
 */
public  class  DataContainer extends Node 
                                     implements PropertyStorage, Folder,
                                     Observer {

    public DataContainer() {
        super();
        init();
    }

    public DataContainer(URL url) {
        super(url);
        init();
    }

    private void init(){
      // Both constructors run this, so every container carries the HIDE_FILE_EXTENSION attribute.
      getAttributes().set(ElementAttributes.HIDE_FILE_EXTENSION);
    }

    @Override
    public URL getURL() throws TransientMarker {
        return super.getURL();
    }

    /* Implementation of PropertyStorage */

    public HashStructure getProperties(){
       // getProperties and getUserPropertiesOnly both return the same shared hash; there is no
       // separate user store in this class.
       return getSharedPropertiesOnly();
    }
    
    /**
     * Returns the shared properties only.
     * @return shared properties only HashStructure.
     */
    public HashStructure getUserPropertiesOnly(){
       return getSharedPropertiesOnly();
    }

    public final HashStructure getSharedPropertiesOnly(){
        // ensureLoad runs under the read lock so the hash returned is the loaded one, but the
        // reference is handed out after the lock is released, so callers read and write it without
        // that lock.
        readLock();
        try {
            ensureLoad();
            return _hash;
        } finally {
            readUnlock();
        }
    }

    public final String getProperty(String name) {
        // Every property accessor goes through getProperties, so the first property read or write
        // triggers loading.
        return getProperties().getString(name);
    }

    public final String getProperty(String name, String defaultValue) {
        return getProperties().getString(name, defaultValue);
    }

    public final void setProperty(String name, String value) {
        getProperties().putString(name, value);
    }

    
    public List getListOfChildren() throws TransientMarker {
        DataList list;
        // The copy is taken under the _children monitor so the DataList is a consistent snapshot
        // even while other threads add or remove.
        synchronized (_children) {
            list = new DataList(_children);
        }
        return list;
    }

    public void setListOfChildren(List<?> list) {
        synchronized (_children) {
            // Observers are detached and both views are cleared before the new list is added, so
            // the result replaces the old children rather than merging with them.
            detachFromAll(_children);
            _children.clear();
            getListOfChildrenListStructure().clear();
        }
        // A null list leaves the container empty. Reference entries are unwrapped to their data,
        // and objects that are neither Reference nor Element are skipped without error. Adds go
        // through add(Element), so no messages fire and duplicates are dropped.
        if (list != null) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Object next = iter.next();
                if (next instanceof Reference) {
                    Reference ref = (Reference)next;
                    add(ref.getData());
                } else if (next instanceof Element) {
                    add((Element)next);
                }
            }
        }
    }

    /* Implementation of Container */

    /**
     * {@inheritDoc}
     * This method always returns <b>true</b> but a sub-class can override to return false.
     */
    public boolean mayHaveChildren() {
        return true;
    }

    @Override
    public Iterator<Element> getChildren(){
        return getChildrenImpl(true);
    }
    final Iterator<Element> getChildrenImpl(boolean includeOwnedChildren){
        try {
            // Returns an iterator over a fresh copy, so callers may iterate while the container
            // changes. If ensureLoad returns false or throws, the exception is only printed and an
            // empty iterator is returned.
            if (ensureLoad()) {
                ArrayList children = new ArrayList();
                copyChildrenTo(children, includeOwnedChildren);
                return children.iterator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.<Element>emptyList().iterator();
    }

    void copyChildrenTo(List list, boolean includeOwnedChildren){
      // The size check outside the lock is only a shortcut; the copy itself is made under the
      // monitor. The includeOwnedChildren flag is ignored here.
      if(_children.size() > 0){
        synchronized(_children){
          list.addAll(_children);
        }
      }
    }

    public boolean canAdd(Element element){
        // Only null is rejected here, while add also rejects an element that is already a child.
        return (element != null);
    }

    public boolean add(Element element) {
        // Adds without firing an UpdateMessage.
        return add(element, false);
    }

    public boolean canRemove(Element element){
        return (element != null);
    }

    public boolean remove(Element element) {
        return remove(element, false);
    }

    public boolean containsChild(Element child) {
        try {
            // Unlike getChildren this calls load(); any failure is printed and reported as false.
            load();
            boolean contains;
            synchronized (_children) {
                contains = _children.contains(child);
            }
            return contains;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int size() {
        try {
            // Any failure during load is printed and reported as a size of 0.
            load();
            int size;
            synchronized (_children) {
                size = _children.size();
            }
            return size;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void removeAll() {
        removeAll(false);
    }

    /*"Adds the specified element and optionally fires an add message"*/
    public boolean add(Element element, boolean notify){
        boolean addOk = false;
        try {
            // The container is opened before the monitor is taken. Inside, an element already
            // contained (by equals) is refused and the method returns false.
            open();

            synchronized (_children) {
                if ((element != null)  && (!_children.contains(element))) {
                    addOk = _children.add(element);
                    // Only Locatable children get a persisted entry, so a child that is not
                    // Locatable lives only in _children and is not rebuilt by initListOfChildren
                    // after a reload.
                    if (element instanceof Locatable) {
                        Locatable locatable = (Locatable)element;
                        HashStructure hash = HashStructure.newInstance();
                        hash.putURL(URL, locatable.getURL());
                        // Project entries store the URL alone, so on reload they go through
                        // NodeFactory.findOrCreate(url); initListOfChildren strips nodeClass from
                        // Project entries to keep this format.
                        if (!(element instanceof Project)) {
                          hash.putString(NODE_CLASS, element.getClass().getName());
                        }
                        
                        getListOfChildrenListStructure().add(hash);
                        // Observing the child lets update() rewrite its stored URL when the child
                        // is renamed.
                        attachTo(element);
                        
                    }
                    // Mark dirty if we've succeeded in adding to the list.
                    if(addOk) {
                       // A SubDirtyable child gets this container as owner, and the container is
                       // marked dirty only when the list really changed.
                       setSubDirtyableOwner(element, this);
                       markDirty(true);
                    }
                }
            }
            // The message is fired after the monitor is released, so listeners can call back into
            // the container.
            if (notify && addOk) {
                UpdateMessage.fireChildAdded(this, element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addOk;
    }

    /*"The constant URL is used as the key for getting/setting the child urls"*/
    private static final String URL = "URL";
    
    /*"String key indicating the name of the node class"*/
    private static final String NODE_CLASS = "nodeClass";

    /*"Removes the specified element and optionally fires a remove message"*/
    public boolean remove(Element element, boolean notify){
        boolean removeOk = false;
        try {
            // Elements that are not contained return false without marking the container dirty.
            open();
            synchronized (_children) {
                if ((element != null)  && (_children.contains(element))){
                    removeOk = _children.remove(element);
                    // For a Locatable child, the persisted entry is found by comparing URLs with
                    // ModelUtil.areEqual, and only the first match is removed. detachFrom is
                    // called only when an entry matched.
                    if (element instanceof Locatable) {

                        Locatable locatable = (Locatable)element;
                        URL url = locatable.getURL();
                        ListStructure list = getListOfChildrenListStructure();
                        Iterator iter = list.iterator();
                        while(iter.hasNext()){
                          HashStructure hash = (HashStructure)iter.next();
                          if (ModelUtil.areEqual(url,hash.getURL(URL))){
                              iter.remove();
                              detachFrom(element);
                              break;
                          }
                      }
                    }
                    
                    // Whenever the element was a child, its SubDirtyable owner is cleared and the
                    // container is marked dirty, whether or not a persisted entry was found.
                    setSubDirtyableOwner(element, null);
                    markDirty(true);
                }
            }
            if (notify && removeOk) {
                UpdateMessage.fireChildRemoved(this, element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removeOk;
    }

    /*"Removes all of the elements and optionally fires remove messages"*/
    public void removeAll(boolean notify) {
        try {
             open();
             ArrayList children = null;
             synchronized (_children) {
                 // Owners are reset and observers detached before clearing. A snapshot is taken
                 // only when notifying and there was something to remove, so a single group
                 // message fires after the lock is released. The container is marked dirty even if
                 // it was already empty.
                 resetSubDirtyableOwners(_children);
                 detachFromAll(_children);
                 if (notify && !_children.isEmpty()) {
                    children = new ArrayList(_children);
                 }
                 _children.clear();
                 getListOfChildrenListStructure().clear();
             }
             if (children != null) {
                 UpdateMessage.fireChildrenRemoved(this, children);
             }
             markDirty(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* Implementation of Container.Folder */

    /*"Gets this container's base directory"*/
    public final String getBaseDirectory() {
        // The base directory is the parent of the container URL's path, as computed by
        // FilePath.getParent.
        URL url = getURL();
        String path = url.getPath();
        return FilePath.getParent(path);
    }

 
    /*Implementation of load hooks*/

    /*"Opens the container's file and takes care of the initialization of the children"*/
    void loadImpl() throws IOException{
        // If the file does not exist, the store is not opened and the hash keeps its current
        // contents. A successful open clears the dirty flag, since the contents now match the
        // file.
        URL url = getURL();
        if(URLFileSystem.exists(url)){  
          if(getObjectStore().open(url, getObjectStoreTarget())){
              markDirty(false);  
          }                         
        }
        // The tracker is hooked to the hash only after the store has filled it, so later edits to
        // the hash reach the container's markDirty through DirtyTracker.propagate.
        _hash.setParentDirtyable(_hashDirtyTracker); 
        // Children are built only after the hash holds the persisted child entries.
        initListOfChildren();
    }
    
    protected void closeImpl() throws IOException {
        // Only the in-memory children are dropped here; the hash and its child entries stay, so a
        // later load can rebuild the children.
        synchronized (_children) {
            detachFromAll(_children);
            _children.clear();
        }
    }

    /*"Removes from children and releases HashStructure"*/
    void unloadImpl(){
      // The tracker is unhooked before the hash is cleared, so clearing it does not propagate
      // dirtiness to the container.
      _hash.setParentDirtyable(null);
      _hash.clear();            
      _children.clear();
    }

    /*"Saves the object store target through the ObjectStore"*/
    protected void saveImpl()throws IOException{
      // Writes getObjectStoreTarget() to the container's URL.
      getObjectStore().save(getURL(), getObjectStoreTarget());
    }

    /*"Could be overridden to return a custom ObjectStore"*/
    protected ObjectStore newObjectStore() {
      // Called once by getObjectStore, which caches the result in the transient _objectStore
      // field.
      return Object2Dom.newInstance();
    }
    
    /*"Could be overridden to specify a different object to save in the store"*/
    protected Object getObjectStoreTarget() {
        // The default target is the container itself.
        return this;
    }
    
    
    /**
     * Reads in the child urls from the shared hash
     * structure and creates child nodes as necessary.
     */
    void initListOfChildren(){
      // Each entry's nodeClass, if present, is loaded with Class.forName. An unknown class falls
      // back to the URL-only NodeFactory lookup. Any other failure in an entry is printed and only
      // that entry is skipped. The rebuilt children are added without a duplicate check.
      ListStructure list = getListOfChildrenListStructure();     
      Iterator iter = list.iterator();
      
      while(iter.hasNext()){
        try {
          HashStructure hash = (HashStructure)iter.next();
          URL url = hash.getURL(URL);
          String typeStr = hash.getString(NODE_CLASS);
          Class type = null;
          if (typeStr != null) {
              try {
                  type = Class.forName(typeStr);
              } catch (ClassNotFoundException e) {
                  type = null;
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
          Node node = type != null ? NodeFactory.findOrCreate(type, url) :
              NodeFactory.findOrCreate(url);
          if (node instanceof Project) {
              // A Project created from an entry that still carries a class name has that key
              // removed, matching the URL-only format that add writes for projects.
              hash.remove(NODE_CLASS);
          }
          _children.add(node);
          attachTo(node);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    /*"Updates the stored url of a child when that child is renamed"*/
    public void update(Object observed, UpdateMessage change) {
        // Only OBJECT_RENAMED from a Locatable is handled, and getModifyObjects is read as the
        // list of old URLs. For each old URL, the first entry with that URL gets the child's
        // current URL. For example, a child renamed from a.jpr to b.jpr has its entry rewritten to
        // b.jpr, while _children keeps the same element object.
        if (change.getMessageID() == UpdateMessage.OBJECT_RENAMED) {
            if (observed instanceof Locatable) {
                Locatable loc = (Locatable)observed;
                ListStructure children = getListOfChildrenListStructure();
                List oldURLs = change.getModifyObjects();
                Iterator iter = null;
                Iterator oldURLsIter = oldURLs.iterator();
                while (oldURLsIter.hasNext()) {
                    URL oldURL = (URL)oldURLsIter.next();
                    iter = children.iterator();
                    while (iter.hasNext()) {
                        HashStructure hash = (HashStructure)iter.next();
                        if (ModelUtil.areEqual(hash.getURL(URL), oldURL)) {
                            hash.putURL(URL, loc.getURL());
                            break;
                        }
                    }
                }
            }
        }
    }


    public boolean equals(Object obj){
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // DataContainer.
        if ((obj != null) && (obj.getClass() == this.getClass())) {
            return equalsImpl((DataContainer)obj);
        }
        return false;
    }

    protected final boolean equalsImpl(DataContainer other){
      boolean equal = super.equalsImpl((Node)other);
      // The Node equality is always required. When both sides are loaded, the hashes must also be
      // equal; otherwise only the very same instance counts as equal.
      if(isLoaded() && other.isLoaded()){
        return (equal && ModelUtil.areEqual(_hash,other._hash));
      }else{
        return (equal && (other == this));
      }
    }

  /**
   * Set as the parent dirtyable of _hash by loadImpl.
   */
  final class HashDirtyTracker extends DirtyTracker{
    HashDirtyTracker(){
      super();
    }
  }

    /**
     * Supports the ability to (partially) track dirty state 
     */
    class DirtyTracker implements Dirtyable {
      /**
       * markDirty records the flag and forwards it to the enclosing container, while clearDirty
       * resets only the local flag without propagating.
       */
      private boolean _dirty;
    
      public boolean isDirty(){
        return _dirty;
      } 
      public void markDirty(boolean dirty){
        _dirty = dirty;
        propagate(dirty);
      }
    
      void propagate(boolean dirty){
          DataContainer.this.markDirty(dirty);
      }
      void clearDirty(){
        _dirty = false;
      }
    }

       /* Adds all of the elements and fires add messages for the group of children*/
    public boolean add(Collection childElements, boolean notify) {
        // Each element is added without its own message. A null, duplicate or non-Element item
        // makes the result false without stopping the loop, and the group message fires only when
        // every item succeeded. For example, [a, a] adds a once, returns false and fires nothing.
        Iterator iterator = childElements.iterator();
        boolean addOk = true;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if ((next instanceof Element)) {
              if(!add((Element)next, false)){
                addOk = false;
              }
            }else{
              addOk = false;
            }
        }
        if (notify && addOk) {
            UpdateMessage.fireChildrenAdded(this, childElements);
        }   
        return addOk;
    }
    
    protected void resetSubDirtyableOwners(List children){
      // Synchronizes on the list that is passed in, which is _children when called from removeAll.
      synchronized(children){
        Iterator iter = children.iterator();
        while(iter.hasNext()){
          Element element = (Element)iter.next();
          setSubDirtyableOwner(element, null);
        }
      }
    } 
    
    protected void setSubDirtyableOwner(Element element, Dirtyable owner){
      // Elements that are not SubDirtyable are ignored.
      if(element instanceof SubDirtyable){
        ((SubDirtyable)element).setOwner(owner);
      }
    }   

  ObjectStore getObjectStore() {
      // Created lazily on first use through the newObjectStore hook.
      if (_objectStore == null) {
          _objectStore = newObjectStore();
      }
      return _objectStore;
  }

  final void copyToImpl(DataContainer copy){
    // Both containers are loaded before the hash is copied. The children snapshot is taken under
    // this container's monitor and written under the copy's monitor, so the two monitors are never
    // held together. The copy holds the same child instances but is not attached to them as
    // observer.
    super.copyToImpl(copy);
    ensureLoad();
    copy.ensureLoad();                             
    _hash.copyTo(copy._hash);                        
    List<Element> childrenCopy;
    synchronized (_children) {
        childrenCopy = new ArrayList<>(_children);
    }
    synchronized (copy._children) {
        copy._children.clear();
        copy._children.addAll(childrenCopy);
    }
  }
  
    ListStructure getListOfChildrenListStructure() {
        // getOrCreate ensures the entry exists. Because it goes through getSharedPropertiesOnly,
        // it also triggers loading under the read lock.
        return getSharedPropertiesOnly().getOrCreateListStructure(LIST_OF_CHILDREN);
    }
        
    private void attachTo(Element element) {
        // Only children that are both Subject and Locatable are observed; detachFrom uses the same
        // test, so attach and detach always pair up.
        if ((element instanceof Subject) && (element instanceof Locatable)) {
            ((Subject)element).attach(this);
        }
    }
    private void detachFrom(Element element) {
        if ((element instanceof Subject) && (element instanceof Locatable)) {
            ((Subject)element).detach(this);
        }
    }
    
    private void detachFromAll(List children) {
        Iterator iter = children.iterator();
        while(iter.hasNext()) {
            detachFrom((Element)iter.next());
        }        
    }   
    
    /**
     * Transient, so the store is not persisted and is rebuilt lazily after deserialization.
     */
    private transient ObjectStore _objectStore;

    /**
     * Holds the persisted state, including the listOfChildren entries; it is filled by the
     * ObjectStore in loadImpl and emptied by unloadImpl.
     */
    final HashStructure _hash = HashStructure.newInstance();  
    final DirtyTracker _hashDirtyTracker = new HashDirtyTracker();
    private static final String LIST_OF_CHILDREN = "listOfChildren";
    /**
     * Also used as the monitor that guards every multi-step change to the children.
     */
    private final List<Element> _children  = new ArrayList<Element>();
}
