/*
 * Identifies a database object by type plus an optional parent ID, leaving the subclass to add its
 * own fields for equality. Equality checks the parents first and then calls equalsImpl. A
 * comparison with a TemporaryObjectID, or with a ReferenceID when this ID is not one, is handed to
 * the other ID. hashCode comes from toString, so subclasses must return equal strings for equal
 * IDs. resolveFromParent resolves the parent first and then asks the parent object to find this ID
 * among the objects it owns.
 */
package oracle.javatools.db;

import oracle.javatools.util.ModelUtil;

/**
 * Abstract implementation of a DBObjectID.
 * 
 */
public abstract class AbstractDBObjectID implements DBObjectID {
    private DBObjectID m_parent;
    private String     m_type;
    
    
    protected AbstractDBObjectID() {
        // no operation
    }
    
    
    /**
     * Creates a new AbstractDBObjectID.
     * 
     * @param type
     *          the object's type [required]
     */
    protected AbstractDBObjectID(String type) {
        m_type = type;
    }
    
    
    /**
     * Creates a new AbstractDBObjectID.
     * 
     * @param type
     *          the object's type [required]
     * @param parent
     *          the object's parent DBObjectID or <code>null</code> if none
     */
    protected AbstractDBObjectID(String type, DBObjectID parent) {
        m_type = type;
        m_parent = parent;
    }
    
    
    /**
     * Gets the object's type.
     * 
     * This method is final to allow implementers to optimize identity-comparisons.
     * 
     * @return the object's type
     */
    public final String getType() {
        return m_type;
    }
    
    
    /**
     * Sets the object's type. Once set, the type cannot be changed to a different one.
     * 
     * This method is final to allow implementers to optimize identity-comparisons.
     * 
     * @param type
     *          the object's type
     */
    public final void setType(String type) {
        // Setting the type is allowed while none is set or when the new value matches the current
        // one; for example, if the type is "TABLE", setting "TABLE" again is fine but setting
        // "VIEW" throws.
        if (ModelUtil.hasLength(m_type) && ModelUtil.areDifferent(m_type, type)) {
            throw new IllegalStateException("cannot change the type of a DBObjectID");
        }
        
        m_type = type;
    }
    
    
    /**
     * Gets the <i>parent</i> DBObjectID of this object, if any.
     * 
     * This method is final to allow implementers to optimize identity-comparisons.
     * 
     * @return the parent DBObjectID or <code>null</code> if none
     */
    public final DBObjectID getParent() {
        return m_parent;
    }
    
    
    /**
     * Unlike setType, the parent can be replaced at any time without checks.
     */
    public void setParent(DBObjectID parent) {
        m_parent = parent;
    }
    
    
    protected final DBObject resolveFromParent() throws DBException {
        if (m_parent != null) {
            // if there's a parent object...
            DBObject parent = m_parent.resolveID();
            if (parent != null) {
                // ...have it discover ourself
                return resolveInParentObject(parent);
            }
        }
        return null;
    }
    
    
    /**
     * Attempts to resolve this DBObjectID in a given parent object. Only valid for DBObjectIDs that have a parent.
     * 
     * @param parent
     *          the parent object to search [required]
     * @return the resolved DBObject or <code>null</code> if not found
     */
    protected DBObject resolveInParentObject(DBObject parent) {
        return parent.findOwnedObject(this);
    }
    
    
    public final boolean equals(Object obj) {
        return (obj instanceof DBObjectID && equals((DBObjectID) obj, true));
    }
    
    
    public final boolean equals(DBObjectID id, boolean strict) {
        // let "other" compare with us since we may be an IDRef
        if (id instanceof TemporaryObjectID || (id instanceof ReferenceID && (!(this instanceof ReferenceID)))) {
            return id.equals(this, strict);
        }
        
        // A null argument is never equal. Parents are compared before the subclass fields in
        // equalsImpl.
        return (id != null && hasSameParent(id, strict) && equalsImpl(id, strict) // pass off to subclass equality method
        );
    }
    
    
    protected boolean hasSameParent(DBObjectID other, boolean strict) {
        boolean result = false;
        
        DBObjectID otherPar = other.getParent();
        // Two null parents, or the same parent instance, match. If only one side has a parent
        // there is no match, whatever the strict flag says.
        if (m_parent == otherPar) {
            result = true;
        } else if (m_parent != null && otherPar != null) {
            result = m_parent.equals(otherPar, strict);
        }
        
        return result;
    }
    
    
    /**
     * Subclasses implement this to provide specific equality regarding their additional attributes.
     * 
     * @param target
     *          the object to equate with
     * @param strict
     *          if <code>true</code>, <i>parent</i> IDs are checked for equality as well
     * @return <code>true</code> if the objects are equivalent
     */
    protected abstract boolean equalsImpl(DBObjectID target, boolean strict);
    
    
    /**
     * Returns <code>true</code> or <code>false</code> depending on whether or not this object is equal to the <code>target</code>
     * DBObjectID.
     * 
     * @param target
     *          the object to equate with
     * @return <code>true</code> if the objects are equivalent
     */
    protected boolean equalsImpl(AbstractDBObjectID target) {
        // Compares only the type; parent and subclass fields are checked elsewhere.
        return ModelUtil.areEqual(m_type, target.m_type);
    }
    
    
    /**
     * Copies this object's fields to another object.
     * 
     * @param target
     *          the target to copy fields to [required]
     */
    protected void copyToImpl(AbstractDBObjectID target) {
        target.m_type = m_type;
        // The target does not get this ID's parent instance: it gets whatever the parent's
        // copyTo(null) returns, and null stays null.
        target.m_parent = (m_parent == null ? null : (DBObjectID) m_parent.copyTo(null));
    }
    
    
    public final int hashCode() {
        // Derived from toString so that IDs which compare equal hash alike, provided each
        // subclass's toString is consistent with its equalsImpl.
        return toString().hashCode();
    }
    
    
    /**
     * Returns a unique String identifying this DBObjectID that can be used as a map key.
     * 
     * Returning a consistent String for matching objects is critical.
     * 
     * @return a unique ID String for this object
     */
    public abstract String toString();
}
