/*
 * An object ID that points straight at an in-memory object, optionally with the object it was
 * copied from, used until a real ID is available. resolveID returns the held object. The originals
 * form a chain, since each original may itself carry a temporary ID, and findOriginalID and
 * findOriginalObject walk that chain. Equality is strict by default and looser on request. The
 * looser check accepts a shared original, membership in the chain of originals, a matching
 * original ID, or a matching fully qualified name. toString is cached on first use and hashCode
 * follows it.
 */
package oracle.javatools.db;

import java.util.logging.Level;

/**
 * Object ID that is used temporarily between the process of copying an object
 *  and obtaining an object ID or name from somewhere else.
 */
public class TemporaryObjectID implements DBObjectID
{
  private DBObject m_obj;
  private DBObject m_original;
  private String m_toString;

  /**
   * The constructor is private, so instances come only from createID and copyTo.
   */
  private TemporaryObjectID(DBObject obj)
  {
    m_obj = obj;
    m_original = null;
  }

  @Override
  public Object copyTo(Object target)
  {
    // A non-null target must be a TemporaryObjectID. Only references are copied, so the copy
    // resolves to the same object; the target's cached string is cleared and rebuilt on demand.
    TemporaryObjectID copy = target == null ? new TemporaryObjectID(null) : (TemporaryObjectID)target;
    copy.m_obj = m_obj;
    copy.m_original = m_original;
    copy.m_toString = null;
    return copy;
  }

  @Override
  final public boolean equals(Object obj)
  {
    // equals(Object) is lax while equals(DBObjectID) is strict, so the two can disagree for the
    // same pair.
    return (obj instanceof DBObjectID) && equals((DBObjectID)obj, false);
  }

  @Override
  final public boolean equals(DBObjectID id)
  {
    return equals(id, true);
  }

  @Override
  public boolean equals(DBObjectID id, boolean strict)
  {
    if (id == null)
      return false;
    if (id instanceof TemporaryObjectID)
    {
      TemporaryObjectID other = (TemporaryObjectID)id;

      // The strict test is identity of the held objects.
      if (m_obj == other.m_obj)
        return true;
      // continue with more lax comparison if not strict mode 
      if (!strict && getType().equals(other.getType()))
      {
        if (m_obj == other.m_obj || (m_original != null && m_original == other.m_original))
          return true;
        if (isInOriginalHeirachy(other.m_obj))
          return true;
        if (other.isInOriginalHeirachy(m_obj))
          return true;
      }
    }
    else if ((id != null && m_original != null && id.equals(m_original.getID(), strict)))
      return true;

    // compare fullname as a final fallback
    return strict ? false : isSameName(id);
  }

  /** Name based ID of the object, or of the original if there is no object */
  private NameBasedID getNameBasedID()
  {
    NameBasedID thisName = null;
    // The name comes from the held object if there is one, otherwise from the original; it is null
    // when neither exists, which makes isSameName false.
    if (m_obj != null)
      thisName = new NameBasedID(m_obj, (AbstractDBObjectProvider)null);
    else if (m_original != null)
      thisName = new NameBasedID(m_original, (AbstractDBObjectProvider)null);
    return thisName;
  }

  private boolean isSameName(DBObjectID other)
  {
    NameBasedID thisName = getNameBasedID();
    if (thisName != null)
    {
      if (other instanceof TemporaryObjectID)
      {
        NameBasedID otherName = ((TemporaryObjectID)other).getNameBasedID();
        return otherName != null && thisName.equals(otherName, false);
      }
      else if (other instanceof BaseObjectID && other.equals(thisName, false))
      {
        return true;
      }
      else
      {
        try
        {
          // Other ID kinds are resolved and compared by name; a failure to resolve is logged and
          // counts as not equal.
          DBObject otherObj = other.resolveID();
          if (otherObj == null)
            return false;

          // compare by the name of the resolved object
          NameBasedID otherName = new NameBasedID(otherObj, (AbstractDBObjectProvider)null);
          return (otherName.equals(thisName, false));
        }
        catch (DBException dbe)
        {
          // log and treat as not equal
          DBLog.getLogger().log(Level.WARNING,
                                "Could not resolve " + other.toString() + " for comparison: " + dbe.getMessage());
          return false;
        }
      }
    }
    else
      return false;
  }

  /** Returns true if DBObject is my original object or my hierachy of such */
  private boolean isInOriginalHeirachy(DBObject other)
  {
    if (other != null)
    {
      if (other == m_original)
        return true;
      else
      {
        // The chain is followed through originals whose IDs are themselves temporary. If C was
        // copied from B and B from A, C's check reaches A through B's ID.
        DBObjectID origID = m_original == null ? null : m_original.getID();
        if (origID instanceof TemporaryObjectID)
          return ((TemporaryObjectID)origID).isInOriginalHeirachy(other);
      }
    }
    return false;
  }

  /**
   * Locate the original object copied to create the id
   * @param id The id to find the original of
   * @return The original object copied to create this temporary ID.
   * @throws DBException thrown if the object cannot be resolved.
   */
  public static DBObject findOriginalObject(TemporaryObjectID id) throws DBException
  {
    DBObject original = id.m_original;
    // This returns the deepest original in the chain; when the next ID has no original, the
    // candidate is null and this original is returned.
    if (original != null && original.getID() instanceof TemporaryObjectID)
    {
      TemporaryObjectID nextID = (TemporaryObjectID)original.getID();
      DBObject candidate = findOriginalObject(nextID);
      return candidate != null ? candidate : original;
    }
    return original;
  }

  @Override
  public String getType()
  {
    return m_obj.getType();
  }

  @Override
  public DBObjectID getParent()
  {
    return null;
  }

  @Override
  public DBObject resolveID() throws DBException
  {
    return m_obj;
  }

  @Override
  public DBObject resolveOriginalID() throws DBException
  {
    return m_original;
  }

  @Override
  public String toString()
  {
    // The string is built once, so later renames are not reflected; this keeps hashCode stable for
    // the ID's lifetime.
    if (m_toString == null)
    {
      StringBuilder buff = new StringBuilder("TempObjID: ");
      if (m_original != null)
      {
        buff.append(DBUtil.getFullyQualifiedName(m_original, true));
        buff.append(" copy ");
      }
      else if (m_obj != null)
      {
        buff.append(DBUtil.getFullyQualifiedName(m_obj, true));
        buff.append(" new ");
      }
      m_toString = buff.toString();
    }
    return m_toString;
  }

  @Override
  public int hashCode()
  {
    return toString().hashCode();
  }

  /**
   * Create a temporary ID mapping for an object
   */
  public static DBObjectID createID(DBObject obj)
  {
    // The assertion is checked only when assertions are enabled.
    assert obj != null;
    return new TemporaryObjectID(obj);
  }

  /**
   * Give an object a temporary ID if it has no ID, optionally for all
   *  owned objects too
   */
  public static void setID(DBObject obj, boolean recurse)
  {
    assert obj != null;
    // Existing IDs are kept. With recurse, each owned object without an ID gets its own temporary
    // ID pointing at itself.
    if (obj.getID() == null)
      obj.setID(createID(obj));
    if (recurse)
    {
      for (DBObject child : obj.getOwnedObjects())
        setID(child, true);
    }
  }

  /**
   * Create a temporary ID mapping for an object copied from an original
   */
  public static DBObjectID createID(DBObject obj, DBObject original)
  {
    assert obj != null;
    TemporaryObjectID tid = new TemporaryObjectID(obj);
    tid.m_original = original;
    return tid;
  }

  /**
   * recurse to find the first ID of the originals that is not temporary.
   */
  public static DBObjectID findOriginalID(TemporaryObjectID id)
  {
    if (id.m_original != null)
    {
      // find non-temp id
      DBObjectID nextID = id.m_original.getID();
      // This guard catches only an original whose ID is this same ID.
      if (nextID == id)
        throw new IllegalStateException("Infinite TemporaryObjectID loop.");

      if (nextID instanceof TemporaryObjectID)
        return findOriginalID((TemporaryObjectID)nextID);
      else
        return nextID;
    }
    // An ID with no original gives null.
    return null;
  }
}
