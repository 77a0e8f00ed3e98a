/*
 * Models a database object whose state lives in a key-sorted property map, while its ID is held in
 * a separate field outside that map. Every put into the map updates parent links, so child objects
 * stored as single values or inside lists point back to the object that holds them. ChildSupport
 * is a lightweight view over one List-valued property and adds ordered, identity-checked child
 * operations. A copy runs from copyTo, which chooses a parent, through copyToImpl, where the ID
 * policy copies the ID, to PropertySupport.copyTo, which copies each key through copyObject or
 * ChildSupport; afterwards reference IDs across the copied tree are rewritten from the policy's ID
 * map. Owned-object queries walk the property values and filter them by type names resolved
 * through Metadata.
 */
package oracle.javatools.db;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.javatools.db.property.Metadata;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;

/**
  *  A default implementation of {@link DBObject}.<p/>
	*
  *  An AbstractDBObject always has a map (which may be empty) of properties.<p/>
  * 
  *  Derived classes may add typed methods to get/set properties, but the Map methods
  *  from DBObject should always work.<p/>
  * 
  *  The name and ID properties are the most commonly used properties of a DBObject.
  *  Derived classes are encouraged to provide typed getters and setters for applicable
  *  properties.
  * 
  *  <p>Viewed as objects, some of the values in the map might represent child DBObjects.
  *  An object whose only job is to represent a single value should never claim to be a child
  *  of a DBObject.  Instead, the classes used to represent the single value 
  *  should implement the {@link Copyable} and {@link Comparable} interfaces.
  *  Values such as these can be put directly in the property Map, allowing them to 
  *  be copied, if necessary.</p><p/>
  *  An example of that type of object is an object whose only job is to represent column length,
  *  such as the following example:
	*  <pre>
	*  <code>
  *  public class ColumnLength implements Copyable, Comparable&lt;ColumnLength&gt; {
  *    public Object copyTo(Object target) {...}
  *    public int compareTo(ColumnLength other) {...}
  *  }</code>
  * </pre>
  * 
  *  Declaring public bean-style accessors (based on the Java bean property recognition rules) 
  *  to providing access to the properties of this class to makes it clear that these
  *  properties are available directly and conveniently.
 
 */
public abstract class AbstractDBObject implements DBObject
{
	/**
	 * Initialised during field setup, which runs before any subclass constructor body, so an
	 * override of createPropertySupport cannot rely on subclass fields.
	 */
	private final PropertySupport m_properties = createPropertySupport();
	/**
	 * Kept outside the property map, so the ID plays no part in equalsImpl or in PropertySupport
	 * copying; the ID policy handles it separately.
	 */
	private DBObjectID m_id;

	/**
	 * Assigns a null name and ID to the object.
	 */
	protected AbstractDBObject()
	{
		// Delegates to the two-argument constructor, so the name key is always present in the map,
		// possibly with a null value.
		this(null, null);
	}

	/**
	 * Assigns a name but not ID to the object.
	 * 
	 * @param name the name to assign
	 */
	protected AbstractDBObject(final String name)
	{
		this(name, null);
	}

	/**
	 * Assigns a name and ID to the object.
	 * 
	 * @param name the name to assign
	 * @param id the ID to assign
	 */
	protected AbstractDBObject(final String name, final DBObjectID id)
	{
		// setName and setID can be overridden, and they run here before subclass fields are
		// initialised.
		setName(name);
		setID(id);
	}


	/**
	 * Creates a Map to maintain all of the properties of the new object.
	 * Derived classes may override this to provide a customized map of properties.
	 * 
	 * @return a new Map to store properties
	 */
	PropertySupport createPropertySupport()
	{
		return new PropertySupport();
	}


	/**
	 * Returns the Map storing the properties of this object
	 * 
	 * @return the Map that stores the properties of this object.  Never returns null.
	 */
	PropertySupport getPropertySupport()
	{
		return m_properties;
	}


	/**
	 * Same as copyTo(target, false) 
	 *
	 * @see #copyTo(DBObject, boolean)
	 * @see Copyable#copyTo(Object)
	 */
	public final Object copyTo(final Object target)
	{
		// A target that is not a DBObject fails this cast with ClassCastException; a null target
		// passes through and produces a new instance.
		return copyTo((DBObject)target, false);
	}

	/**
	 * Copies this object to the target object.  If target is null a new object of the
	 * same type will be instantiated first.
	 * 
	 * <p/>
	 * Each property and value will be copied using the deep copy algorithm.  Child 
	 * objects will be copied as children of the new target/parent.
	 * <li/><b>Note</b>: deep copy does <b>NOT</b> work properly for circular references between
	 * values and their parents.  Values will be modified on the existing object and a new copy
	 * will be returned.</li>
	 *
	 * If a parameter is required to copy the object, try creating a specific subclass that
	 * implements the copying features.
	 * 
	 * @param target  the object to copy this object into
	 * @param temporaryCopy if true, the ID of the source object will be replaced with a temporary
	 *        id that is not persistent.  This is useful when in-memory models are used.
	 * @return the target object.  It's type will match the source object.
	 */
	public final DBObject copyTo(final DBObject target, boolean temporaryCopy)
	{
		// The boolean only selects the policy: true gives fresh temporary IDs, false gives the
		// default ID copying.
		return copyTo(target, temporaryCopy ? new IDPolicy.TemporaryIDPolicy() : new IDPolicy.DefaultIDPolicy());
	}
	
	/**
	 * Copies this object to the target object.  If target is null a new object of the
	 * same type will be instantiated first.
	 * 
	 * <p/>
	 * Each property and value will be copied using the deep copy algorithm.  Child 
	 * objects will be copied as children of the new target/parent.
	 * <li>Note: deep copy does <b>NOT</b> work properly for circular references between
	 * values and their parents.  Values will be modified on the existing object and a new copy
	 * will be returned.</li>
	 *
	 * If a parameter is required to copy the object, try creating a specific subclass that
	 * implements the copying features.
	 * 
	 * @param target  the object to copy this object into
	 * @param idPolicy policy for copying ids of changing ids
	 * @return the target object.  It's type will match the source object.
	 */
	public final DBObject copyTo(final DBObject target, IDPolicy idPolicy)
	{
		// The target's own parent takes priority, so copying into an object already placed in a
		// tree keeps it there; otherwise the copy inherits the source's parent.
		DBObject parent=null;
		if (target instanceof ChildDBObject)
		{
			parent=((ChildDBObject)target).getParent();
		}
		if (parent==null && this instanceof ChildDBObject)
		{
			parent=((ChildDBObject)this).getParent();
		}
		AbstractDBObject copy=(AbstractDBObject)copyTo(target,parent, idPolicy);
		// Runs only after the whole tree has been copied, so references between copied siblings
		// can be redirected to the new IDs collected by the policy; a null or empty map leaves
		// every reference as it is.
		copy.replaceReferenceIDsDirectly(idPolicy.getIDMap());
		return copy;
	}
	
	/**
	 * Rewrites references on this object and then recurses into every owned object, returning true
	 * if any replacement happened anywhere in the subtree.
	 */
	boolean replaceReferenceIDsDirectly(Map<DBObjectID,DBObjectID> idMap)
	{
		boolean retval=false;
		if (idMap!=null && !idMap.isEmpty())
		{
			retval=replaceReferenceIDs(idMap);
			for (DBObject kid : this.getPropertySupport().getOwnedObjects())
			{
				// The recursive call is placed before the || so that every child is visited even
				// after an earlier one has already reported a change. Each owned object is assumed
				// to be an AbstractDBObject.
				retval=((AbstractDBObject)kid).replaceReferenceIDsDirectly(idMap) || retval;
			}
		}
		return retval;
	}

	/**
	 * Returns the target it was given or, when that is null, a fresh instance of this object's
	 * exact runtime class filled with copied properties.
	 */
	protected final DBObject copyTo(final DBObject target, final DBObject copyParent, IDPolicy idPolicy)
	{
		DBObject retval=target;
		if (retval==null)
		{
			try
			{
				// Needs a no-argument constructor that is accessible here; any failure, including
				// one inside that constructor, is rethrown as IllegalStateException.
				retval=(DBObject)this.getClass().newInstance();
			}
			catch (Exception e)
			{
				throw new IllegalStateException("couldn't instantiate new object for copy",e);
			}
		}
		copyToImpl((AbstractDBObject)retval,copyParent,idPolicy);
		return retval;
	}
	
	/**
	 * Sub-classes should override these method to copy the {@link #m_properties} of the
	 * source to the target
	 * 
	 * @see copyTo(Object)
	 */
	protected void copyToImpl(final AbstractDBObject copy, final DBObject copyParent, IDPolicy idPolicy)
	{
		// Copying onto itself is rejected, because PropertySupport.copyTo clears and refills child
		// lists that would then be the same lists being read.
		if (this == copy)
		{
			throw new IllegalStateException("cannot copy an object to itself");
		}
		// A null policy skips ID handling entirely, so the copy keeps whatever ID it already had.
		if (idPolicy !=null)
			idPolicy.copyID(this, copy);
		// Copies the properties after the ID so that the copy already has its new ID when its
		// children are copied.
		m_properties.copyTo(copy.m_properties, idPolicy);
	}

	/**
	 * Deep-copies one property value; copy is the parent that copied child objects are attached
	 * to.
	 */
	protected <T> T copyObject(T value, final DBObject copy, IDPolicy idPolicy)
	{
		T retval=null;
		// Tested before Copyable, so DB objects are copied with the new parent and the ID policy
		// rather than through the plain copyTo(Object).
		if (value instanceof AbstractDBObject)
		{
			retval=(T)((AbstractDBObject)value).copyTo(null, copy, idPolicy);
		}
		else if (value instanceof Copyable)
		{
			retval=(T)((Copyable)value).copyTo(null);
		}
		else if (value instanceof Object[])
		{
			// The component type is kept, so a String[3] becomes a new String[3], and each element
			// is copied recursively.
			Object[] newArray=(Object[])Array.newInstance(value.getClass().getComponentType(), ((Object[])value).length);
			for (int i=0;i<newArray.length;i++)
			{
				newArray[i]=copyObject(((Object[])value)[i], copy, idPolicy);
			}
			retval=(T)newArray;
		}
		else if (value instanceof List)
		{
			// Any List becomes an ArrayList and any Map becomes a HashMap, whatever the original
			// implementation was. Map keys are shared, not copied.
			List newList=new ArrayList();
			for (Object child : (List)value)
			{
				newList.add(copyObject(child, copy, idPolicy));
			}
			retval=(T)newList;
		}
		else if (value instanceof Map)
		{
			Map newMap=new HashMap();
			for (Map.Entry e: (Set<Map.Entry>)((Map)(value)).entrySet())
			{
				newMap.put(e.getKey(), copyObject(e.getValue(), copy, idPolicy));
			}
			retval=(T)newMap;
		}
		else
		{
			// Values of any other kind, such as strings and numbers, are shared by reference with
			// the copy.
			retval=value;
		}
		return retval;
	}

	/**
	 * Returns true if other is non-null, of the same class as this object or a
	 * derived class, and {@link #equalsImpl(AbstractDBObject)} reports it equal.
	 * Subclasses should override {@link #equalsImpl(AbstractDBObject)},
	 * {@link #hashCode()} and {@link #compareToImpl(AbstractDBObject)} together.
	 * @param other the object to test
	 * @return true if other is equal to this object based on its key properties
	 */
	@Override
	public final boolean equals(final Object other)
	{
		boolean retval=false;
		if (other!=null)
		{
			// Accepts other when it is the same class or a subclass of this class, so the test is
			// one-directional: a base instance can report equal to a subclass instance but not the
			// reverse.
			if (this.getClass().isAssignableFrom(other.getClass()))
			{
				retval=equalsImpl((AbstractDBObject)other);
			}
		}
		return retval;
	}
	
	/**
	 * Called by {@link #equals(Object)} after it has found the other object to be
	 * non-null and of the same class as this object or a derived class.
	 * <p/>
	 * Subclasses should override this to compare properties and
	 * provide logic that will be <b>consistent</b> with {@link #hashCode()}.
	 * There is no need to call super.equalsImpl unless knowledge of
	 * the superclass is appropriate.<p/>
	 * When overriding this method {@link #hashCode()} and
	 * {@link #compareToImpl(AbstractDBObject)} need to be overridden
	 * together.
	 * @param other an object of a the same type as this object or a derived class to test
	 * @return true if other is equal to this object based on its key properties
	 */
	protected boolean equalsImpl(final AbstractDBObject other)
	{
    // The name is also stored in the property map, so the second test covers it again; the
    // separately held ID never affects equality.
    return ModelUtil.areEqual(getName(), other.getName())
    		&& ModelUtil.areEqual(m_properties, other.m_properties);
	}

	/**
	 * Compares key properties of objects to perform the equivalent
	 * operation of {@link Comparable#compareTo(Object)}.
	 * <p/>
	 * The default implementation of this compares the values returned
	 * by {@link #getName()} of both objects and returns the result.
	 * <p/>
	 * Derived classes should compare key properties of both objects in order.
	 * <li> return negative integer
	 * <li> return equals 0
	 * <li> return positive integer
	 * <p/>
	 * Populated properties should be greater than null properties.  Users should always
	 * put the non-null value first in each comparison so the logic below is symmetric
	 * as follows:<p/>
	 * 
	 * <pre>
	 * <code>
   *   int thisVal=((Number)getProperty("keyName"))
   *   int otherVal=((Number)target.getProperty("keyName"));
   *   if (thisVal==null)
   *   {
   *     return otherVal==null ? 0 : -1;
   *   }
   *   else if (otherVal==null)
   *   {
   *     return 1;
   *   }
   *   return thisVal-otherVal;<br>
	 *   </code>
   * </pre>
   *   These operations should be consistent with {@link #equals(Object)}.
   *   If an object returns 0 from this method they may return true
   *   from the equivalent equals test.
   *   <p/>
   *   Note that this operation is highly consistent if it is performed
   *   by calling {@code super.compareToImpl(obj)} at the start of the method
   *   implementation.
   *   <p/>
   *   The ChildSupport class will never use this method and will instead
   *   compare objects using their identity and insertion order.  All children
   *   should be sorted and presented based on their ChildSupport index, not
   *   their content.
   * <p/>  
   * @param target a DBObject of the SAME CLASS as this object
   * @return a negative integer, 0, or a positive value based on a comparison
   *         of key properties.  A return of 0 has the same meaning as
   *         equality.
   */
	protected int compareToImpl(final AbstractDBObject target)
	{
		String otherName=target.getName();
		String thisName=this.getName();
		// Null names sort first: (null, null) gives 0, (null, "A") gives -1, ("A", null) gives 1,
		// and ("A", "B") gives "A".compareTo("B"), which is negative.
		return thisName==null ? (otherName==null ? 0 : -1) : (otherName==null ? 1 : thisName.compareTo(otherName));
	}


	@Override
	public String toString()
	{
		// May return null when no name has been set.
		return this.getName();
	}

	
	@Override
	public int hashCode()
	{
		// Hashes on the type alone, so all objects of one type share a hash value and hashed
		// collections fall back to equals to tell them apart.
		return getType().hashCode();
	}


	/**
	 * Sets the name of the object by setting the "name" property.
	 * @param name the name to assign
	 */
	public void setName(final String name)
	{
		// Goes through setProperty, so a subclass override of setProperty also sees name changes.
		setProperty("name", name);
	}

	/**
	 * Returns the name of the object by getting the "name" property.
	 * @return the name property of this object
	 */
	public String getName()
	{
		// Throws ClassCastException if something other than a String was stored under "name".
		return (String)getProperty("name");
	}

	/**
	 * Sets the DBObjectID for this object.
	 * If this object is "shared" between views, or applications, the id should be
	 * the most abstract version of the id possible.
	 * @param id the DBObjectID to assign.  This id is not copied.
	 */
	public void setID(final DBObjectID id)
	{
		// Resolving a temporary ID guards against an object that would be recorded as its own
		// original.
		if (id instanceof TemporaryObjectID)
		{
			try
			{
				DBObject obj=((TemporaryObjectID)id).resolveOriginalID();
				if (obj==this)
				{					
					throw new IllegalStateException("an object's copied id cannot point back to itself as the original object.");
				}
			} 
			catch (DBException dbe)
			{
				// that's okay... means the id is a valid DBObjectID but cannot be resolved to
				// any object at the moment
			}
		}
		// Stored by reference, without a copy; getID copies on the way out instead.
		m_id=id;
	}


	/**
	 * Returns a copy of the ID of this object.  If this object is "shared" between views, or applications,
	 * the ID should be the most abstract version of the ID possible.
	 * @return the ID of this object (a copy, which can be modified without harming this object).
	 */
	public final DBObjectID getID()
	{
		// Builds a new copy on every call, so callers can change the result without affecting this
		// object.
		return (DBObjectID)(m_id==null ? null : m_id.copyTo(null));
	}

	/**
	 * Returns an actual (not copied) reference to the ID.
	 * @return the ID of this object, or null
	 */
	final DBObjectID obtainActualID()
	{
		// Unlike getID, returns the stored instance, so changes to it alter this object's ID.
		return m_id;
	}
	
	/**
	 * Return map view of object's properties
	 * 
	 * @return map of properties
	 */
	public Map getProperties()
	{
		return m_properties;
	}

	/**
	 * Obtains the value for the named property.
	 * Derived classes can override to provide special initialization on each get call.
	 * @param key the name of the property to get
	 * @return the value the property or null
	 */
	public Object getProperty(final String key)
	{
		// "type" and "ID" are virtual keys answered without the map; "ID" returns the actual
		// stored ID, not the copy that getID returns.
		if ("type".equals(key))
			return getType();
		if ("ID".equals(key))
			return m_id;
		return m_properties.get(key);
	}
	
	/**
	 * Obtains the value for the named property.
	 * This version provides a caller-specified default value.
	 * 
	 * @param key the name of the property to get
	 * @param defaultValue the value to return if the current value is null
	 * @return the value the property or defaultValue if null
	 */
	public final Object getProperty(final String key, final Object defaultValue)
	{
    Object value=getProperty(key);
    return value==null ? defaultValue : value;
	}

	/**
	 * Updates the properties of this object.
	 * @param properties the updated map of properties
	 */
	public void setProperties(final Map properties)
	{
		// Passing this object's own map is a no-op. Otherwise, keys absent from the new map are
		// removed unless Metadata reports them as bean properties of this class, and then every
		// new entry is written through put, so parent links are updated.
		if (properties!=m_properties)
		{
			// remove missing properties
			Iterator<String> keys=m_properties.keySet().iterator();
			while (keys.hasNext())
			{
				String key=keys.next();
				// Removal uses the iterator, so the map is never changed behind an active loop.
				if (!properties.containsKey(key) && !Metadata.getInstance().isBeanProperty(this.getClass(), key))
				{
					keys.remove();
				}
			}
			
			// add new properties
			m_properties.putAll(properties);
		}
	}
	
	/**
	 * Set a single named property.
	 * Derived classes can override to provide special behaviors for specific properties.
	 * @param key the name of the property to set
	 * @param value the value to assign 
	 */
	public void setProperty(final String key, final Object value)
	{
		// "ID" is routed to the field and assigned directly, without the temporary-ID check in
		// setID; its value must be a DBObjectID or the cast fails.
		if ("ID".equals(key))
		{
  		m_id=(DBObjectID)value;
		}
		else
			m_properties.put(key, value);
	}
	
	/**
	 * Clears the parent only when this object is the current parent, so a child that has already
	 * moved to another parent is left alone.
	 */
	protected final void removeThisAsParent(ChildDBObject child)
	{
		if (child!=null)
		{
			if (child.getParent()==this)
			{
				child.setParent(null);
			}
		}
	}
	
	/**
	 * The old child is detached before the new one is attached, so passing the same child for both
	 * ends with it attached to this object.
	 */
	protected final void changeParent(final ChildDBObject oldChild, final ChildDBObject newChild)
	{
		removeThisAsParent(oldChild);
		if (newChild !=null)
			newChild.setParent(this);
	}

	public final DBObject[] getOwnedObjects()
	{
		// The null varargs array means no type filter, because includesType accepts everything
		// when no non-null type is given.
		return getOwnedObjects((String[])null);
	}

	/**
	 * Gathered into a fresh collection through the overridable getOwnedObjectsImpl, so subclasses
	 * can add owned objects that are held outside the map.
	 */
	public final DBObject[] getOwnedObjects(final String ... types)
	{
		Collection<DBObject> kids=new ArrayList<DBObject>();
		getOwnedObjectsImpl(kids,types);
		return kids.toArray(new DBObject[kids.size()]);
	}

	/**
	 * Returns the first owned object of the given type whose name matches, in owned-object order,
	 * or null if there is none.
	 */
	public final DBObject findOwnedObject(final String type, final String name)
	{
		DBObject retval=null;
		DBObject[] kids=getOwnedObjects(type);
		for (int i=0;i<kids.length;i++)
		{
			if (ModelUtil.areEqual(name, kids[i].getName()))
			{
				retval=kids[i];
				break;
			}
		}
		return retval;
	}

	/**
	 * 1) If id is a TemporaryObjectID, then calls id.resolveID() and returns the resolved
	 * object if this object is its parent
	 * 2) If id is any other, but immediate type of DBObjectID searches all owned objects (non-recursive) 
	 * @param id the id to look for
	 * @return the object that is referenced by id, or null if not found
	 */
	public DBObject findOwnedObject(final DBObjectID id)
	{
		return findOwnedObject(id, false);
	}
	
	/**
	 * The id must be non-null. Direct children are searched first, and only then, when deep is
	 * set, each owned object's subtree is searched depth-first.
	 */
	protected final DBObject findOwnedObject(final DBObjectID id, boolean deep)
	{
		DBObject retval=null;
		// A temporary ID is resolved directly and accepted only if this object is its immediate
		// parent; the deep flag is not applied on this path.
		if (id instanceof TemporaryObjectID)
		{
			try
			{
				DBObject obj=id.resolveID();
				if (obj.getParent()==this)
					retval=obj;
			} 
			catch (DBException e)
			{
				// the id cannot be resolved, so nothing is found
			}
		}
		else
		{
			// Candidates are narrowed to the ID's type before each ID is compared with equals(...,
			// true).
			for (DBObject kid : getOwnedObjects(id.getType()))
			{
				if (id.equals(kid.getID(), true))
				{
					retval=kid;
					if (retval!=null)
					{
						break;
					}
				}
			}
			if (deep && retval==null)
			{
				// Recursion visits every owned object regardless of type, because a match may sit
				// under a parent of a different type.
				for (DBObject kid : getOwnedObjects())
				{
					if (kid instanceof AbstractDBObject)
					{
						retval=((AbstractDBObject)kid).findOwnedObject(id, true);
						if (retval!=null)
						{
							return retval;
						}
					}
				}
			}
		}
		return retval;
	}

	/**
	 * Subclasses that override this should still call it, or map-held children will disappear from
	 * owned-object queries.
	 */
	protected void getOwnedObjectsImpl(final Collection<DBObject> objs, final String ... types)
	{
		objs.addAll(m_properties.getOwnedObjects(types));
	}

	/**
	 * Adds obj only when its type passes the type filter.
	 */
	protected final void includeOwnedObject(final Collection<DBObject> objs, final DBObject obj, final String ... types)
	{
		if (includesType(obj, types))
		{
			objs.add(obj);
		}
	}

  /**
   * Checks to see if the type (or its super type) exists in the set of target types
   * @param type the type to check
   * @param types the set of types to search for the type in
   * @return true if type (or one of its super types) are in the set of target types
   */
	protected final boolean includesType(final String type, final String ... types)
	{
		return includesType(type, null, types);
	}


  /**
   * Checks to see if the type or Class type of obj (or their super types) exists in the set of target types
   * @param obj the object to check
   * @param types the set of types to search for target types in
   * @return true if the type of obj (or one of its super types) are in the set of target types
   */
	protected final boolean includesType(final DBObject obj, final String ... types)
	{
		if (obj!=null)
			return includesType(obj.getType(), obj.getClass(), types);
		return false;
	}
	
  /**
   * Checks to see if the type of clz (or its super types) exists in the set of target types
   * @param clz the class to check
   * @param types the set of types to search for target types in
   * @return true if the type of clz (or one of its super types) are in the set of target types
   */
	private final boolean includesType(final Class<? extends DBObject> clz, final String ... types)
	{
		return includesType(Metadata.getType(clz), clz, types);
	}
	
	/**
	 * Matching proceeds in three stages: no non-null filter entry accepts everything; an exact
	 * type-name match accepts; otherwise each filter type is mapped to its class, and a match is
	 * accepted if clz is a subclass of that class or, for classes that are not real beans, if type
	 * is one of the types Metadata lists for it.
	 */
	private final boolean includesType(final String type, Class<? extends DBObject> clz, final String ... types)
	{
		// A null or all-null filter array means no filtering at all.
		if (!ModelUtil.hasNonNullElement(types))
			return true;

		for (int i=0;i<types.length;i++)
		{
			if (types[i].equals(type))
				return true;
		}
		
		// next we look at class hierarchy, by looking for common superclasses
		Metadata m=Metadata.getInstance();
		// Reached only when no exact name matched; filter names that Metadata cannot map to a
		// class are skipped.
		for (String searchType : types)
		{
			Class<? extends DBObject> searchClass=m.getObjectClass(searchType);
			if (searchClass!=null)
			{
				// When clz is null, as in the string-only overload, only the type-list test below
				// can match.
				if (clz!=null)
				{
					if (searchClass.isAssignableFrom(clz))
					{
						return true;
					}
				}

				if (!Metadata.isRealBean(searchClass))
				{
					Collection<String> implTypes=m.getAllTypes(searchClass);
					if (implTypes.contains(type))
					{
						return true;
					}
				}
			}
		}
		
		// didn't match
		return false;
	}
	

	/**
	 * Collects the IDs referenced by this object's own properties; owned children are not visited.
	 */
	public final DBObjectID[] getReferenceIDs()
	{
		Collection<DBObjectID> refs=new ArrayList<DBObjectID>();
		getReferenceIDsImpl(refs);
		return refs.toArray(new DBObjectID[refs.size()]);
	}
	
	/**
	 * Subclasses holding references outside the map can override this to add them.
	 */
	protected void getReferenceIDsImpl(final Collection<DBObjectID> refs)
	{
		m_properties.getReferenceIDsImpl(refs);
	}
	
	/**
	 * Only direct ID values and ID elements of List values are replaced; IDs inside other kinds of
	 * Iterable are reported by getReferenceIDs but never rewritten.
	 */
	public boolean replaceReferenceIDs(Map<DBObjectID,DBObjectID> idMap)
	{
		return m_properties.replaceReferenceIDs(idMap);
	}

	
	/**
	 * Creates a child support object for a child list property.
	 *  
	 * @param propName the name of the property holding the children
	 * @return a new ChildSupport for the property
	 */
	protected synchronized final ChildSupport getChildSupport(final String propName)
	{
		// Returns a new view on every call; a view holds only the key, and all of its state lives
		// in the property map.
		return new ChildSupport(propName);
	}	

	/**
	 * Children under these two keys are returned sorted by type from getChildArray, instead of in
	 * insertion order.
	 */
	private boolean isChildUnordered(final String propName)
	{
		return propName.equals("constraints")
			|| propName.equals("indexes");
	}
	
	protected class ChildSupport
	{
		/**
		 * Property key of the child list; each operation rereads the list from the map, so outside
		 * changes to the property are seen immediately.
		 */
		private final String m_key;		// name of the property -- clear it at the end by removing it
		
		private ChildSupport(final String key)
		{
			m_key=key;
		}
		
		/**
		 * Null entries are skipped and the rest are added in order, subject to the duplicate
		 * check.
		 */
		private void addChildren(final List childList, final Object children[])
		{
			if (children!=null)
			{
				for (Object child: children)
				{
					if (child!=null)
						addChild(childList,child);
				}
			}
		}

		/**
		 * After a successful add the child is linked to the owning object; a rejected child is
		 * neither added nor reparented.
		 */
		private void addChild(final List childList, final Object child)
		{
			if (canAddChild(childList, child))
			{
				childList.add(child);
				m_properties.setCurrentParent(child);
			}
		}
		
		private void addChild(final List childList, final Object child, final int idx)
		{
			if (canAddChild(childList, child))
			{
				childList.add(idx,child);
				m_properties.setCurrentParent(child);
			}
		}
		
		/**
		 * Duplicates are rejected by identity, and only for ChildDBObject values, so
		 * equal-but-distinct children and repeated plain values are allowed.
		 */
		private boolean canAddChild(final List childList, final Object child)
		{
			if (child!=null)
			{
				for (Object listed : childList)
				{
					// if the item exists, compare by identity
					// even if overridden equals() matches.
					if (child instanceof ChildDBObject)
					{
						if (child==listed)
							return false;
					}
				}
				return true;
			}
			return false;
		}
		
		/**
		 * Parent links are cleared before the list is emptied, because clearing needs the elements
		 * to find the children.
		 */
		private void clearChildren(final List childList)
		{
			if (childList!=null)
			{
				// Clears the parent only on children that still point to this object.
				m_properties.removeCurrentParent(childList);
				childList.clear();
			}
		}
		
		/**
		 * Creates and stores an empty list first if the property has none.
		 */
		public void addChild(final Object child)
		{
			if (child!=null)
			{
    		final List kids=getChildList(true);
    		addChild(kids,child);
			}
		}
		
		public void addChild(final int idx, final Object child)
		{
			if (child!=null)
			{
    		final List kids=getChildList(true);
    		addChild(kids,child,idx);
			}
		}
		
		/**
		 * Moves a child to a new index in the child list
		 * @param child the child to move
		 * @param newIdx the index to move the child to
		 * @return true if the child was moved
		 */
		public boolean moveChild(final Object child, final int newIdx)
		{
			if (child!=null)
			{
				// Passing false means no empty list is created just to report a failed move.
				List kids=getChildList(false);
				if (kids!=null)
				{
					// remove the child and insert it again at the new index
					int oldIndex=kids.indexOf(child);
					// A child that is absent gives -1, so it reaches the removal step, which fails
					// and returns false.
					if (oldIndex!=newIdx)
					{
						if (kids.remove(child))
						{
							// newIdx indexes the list after removal: moving a to index 2 in
							// [a,b,c] removes it to give [b,c] and then inserts it to give
							// [b,c,a].
							kids.add(newIdx,child);
							return true;
						}
					}
				}
			}
			return false;
		}

		/**
		 * Uses equals, so an equal but distinct child also gives an index; null returns -1.
		 */
		public int indexOfChild(final Object child)
		{
			final List kids= child==null ? null : getChildList(false);
			return kids==null ? -1 : kids.indexOf(child);
		}
		
		/**
		 * index must be below the current child count or IndexOutOfBoundsException is thrown. The
		 * new child takes this object as parent; the element it replaces loses it and is returned.
		 */
		public <T> T setChildAt(final int index, final T child)
		{
			// A list is created only for index 0, but an empty list still fails the size check
			// below.
			final List kids=getChildList(index==0);
			if (kids!=null && kids.size()>index)
			{
				T replaced=(T)kids.set(index,child);
				if (replaced!=null)
					m_properties.removeCurrentParent(replaced);
				m_properties.setCurrentParent(child);
				return replaced;
			}
			throw new IndexOutOfBoundsException(index+" too big");
		}
		
		/**
		 * Removes the specified child from the array and returns true if successful.
		 * @param child
		 * @return true if successful.
		 */
		public boolean removeChild(final Object child)
		{
			// Removal uses equals and takes out only the first equal element.
			boolean retval=false;
			final List childList=getChildList(false);
			if (childList!=null && childList.remove(child))
			{
				retval=true;
				m_properties.removeCurrentParent(child);
				// When the last child is removed the property is set to null, so an empty child
				// list is stored as null rather than as an empty list.
				if (childList.size()==0)
				{
					setProperty(m_key, null);
				}
			}
			return retval;
		}
		
		/**
		 * Returns the first DBObject child with the given name; entries that are not DBObjects are
		 * skipped.
		 */
		public Object findChild(final String childName)
		{
			if (childName!=null)
			{
				List kids=getChildList(false);
				if (kids!=null)
				{
					for (Object kid : kids)
					{
						if (kid instanceof DBObject)
						{
							if (ModelUtil.areEqual(childName, ((DBObject)kid).getName()))
							{
								return kid;
							}
						}
					}
				}
			}
			return null;
		}
		
		/**
		 * Always leaves the property null, even when it had no list before.
		 */
		public void clearChildren()
		{
			final List kids=getChildList(false);
			clearChildren(kids);
			setProperty(m_key, null);
		}
		
	 /**
     * Returns a zero-length array of type {@code clz} if there are no child objects or an array of {@code clz} and
     * length equal to count of assigned children.  If {@code clz} is a {@link DBObject} type and the property
     * holds constraints or indexes, the array is sorted using {@link DBUtil#getTypeComparator()}
     *
     * @param clz    an non-null class to use as the component type of the array.
     *
     * @return an array of child objects.
     */

    public <T> T[] getChildArray(final Class<T> clz)
    {
			// Sorting applies to the new array only; the stored list keeps insertion order.
			List kids=getChildList(false);
			T[] retval=(T[])(kids==null ? Array.newInstance(clz,0):kids.toArray((Object[])Array.newInstance(clz, kids.size())));
			// Sorting happens only when clz is a DBObject type, so the array cast below cannot
			// fail for other element types.
			if (isChildUnordered(m_key) && DBObject.class.isAssignableFrom(clz))
			{
				Arrays.sort((DBObject[])retval,DBUtil.getTypeComparator());
			}
			return retval;
    }

		/**
		 * Sets an array of children that will replace any existing children.
		 *
		 * @param newKids an array of new children.
		 */
		public void setChildArray(final Object[] newKids)
		{
			// Unlike removeChild, an empty or null newKids leaves an empty list stored rather than
			// null.
			final List kids=getChildList(true);
			clearChildren(kids);
			addChildren(kids, newKids);
		}
		
		/**
		 * Returns 0 without creating a list when the property is unset.
		 */
		public int getChildCount()
		{
			Collection kids=getChildList(false);
			return kids==null ? 0 : kids.size();
		}


		/**
		 * Returns the stored list itself, so changes made to it bypass parent bookkeeping. A
		 * non-List value throws IllegalStateException.
		 */
		public List getChildList(final boolean create)
		{
			List kids=null;
			// null or list
			Object obj=getProperty(m_key);
			if (obj!=null)
			{
				if (obj instanceof List)
				{
					kids=(List)obj;
				}
				else
				{
					throw new IllegalStateException("property is not a list: "+m_key);
				}
			}
			
			// With create set, a new ArrayList is stored through setProperty before it is
			// returned.
			if (kids==null && create)
			{
				kids=new ArrayList();
				setProperty(m_key,kids);
			}
			return kids==null ? null : kids;
		}
		
		/**
		 * Copies this view's children into target; copyParent is the object that receives them.
		 */
		private void copyTo(ChildSupport target, final AbstractDBObject copyParent, IDPolicy idPolicy)
		{
			final List kids=getChildList(false);
			if (kids==null)
			{
				// An absent source list clears the target, so the copy has no children either.
				target.clearChildren();
			}
			else
			{
				// make a copy of all children first -- perhaps making use of existing
				// children and children's children in the process.
				List newKids=new ArrayList();
				// All copies are built before the target is cleared, so target children reused
				// below still exist while their own contents are copied into.
				for (Object obj : kids)
				{
					Object copy=null;
					if (obj instanceof AbstractDBObject)
					{
						// see if we can avoid unnecessary copying
						String name=(String)((AbstractDBObject)obj).m_properties.get("name");
						// A target child with the same name is reused as the copy destination,
						// which keeps its identity; an unnamed source child always gets a fresh
						// copy.
						DBObject existing=name==null ? null : (DBObject)target.findChild(name);
						// Source children that are not AbstractDBObjects go through copyObject.
						copy=((AbstractDBObject)obj).copyTo(existing,copyParent, idPolicy);
					}
					else
					{
						copy=copyObject(obj, copyParent, idPolicy);
					}
					newKids.add(copy);
				}
				
				// Clearing detaches every old target child, including any reused one, and addChild
				// then reattaches the copies to the target in source order.
				target.clearChildren();
				// now add the copies as new children (always add to the end of the list)
				for (Object copy : newKids)
				{
					target.addChild(copy);
				}
			}
			
			
		}
	
	}
	
	/**
	 * Property map of the enclosing object. Only put, equals and entrySet are overridden, so the
	 * other AbstractMap methods, such as get and remove, run over the entry set without parent
	 * bookkeeping.
	 */
	class PropertySupport extends AbstractMap<String,Object>
	{
		/**
		 * A TreeMap, so iteration, owned-object order and copying all follow the natural order of
		 * the keys.
		 */
		private final Map<String,Object> m_cache=new TreeMap<String,Object>();
		
		public PropertySupport()
		{}

		/**
		 * Assumes we are holding a TreeMap, so entrySet() returns a sorted Set
		 */
		@Override public Set<Map.Entry<String,Object>> entrySet()
		{
			// Exposes the live entries, so changes made through this set go straight to the map.
			return m_cache.entrySet();
		}

		@Override public Object put(String name, Object value)
		{
			Object replaced=m_cache.put(name, value);
			// Parent links change only when the value is a different instance; putting the same
			// object again is a no-op for parent links.
			if (replaced!=value)
			{
				removeCurrentParent(replaced);
				setCurrentParent(value);
			}
			return replaced;
		}
		
		/**
		 * Handles a single ChildDBObject or any Iterable of them; other values are ignored.
		 */
		private void removeCurrentParent(Object child)
		{
			if (child instanceof ChildDBObject)
			{
				removeThisAsParent((ChildDBObject)child);
			}
			else if (child instanceof Iterable)
			{
				for (Object obj : ((Iterable)child))
				{
					if (obj instanceof ChildDBObject)
					{
						removeThisAsParent((ChildDBObject)obj);
					}
				}
			}
		}
		
		private void setCurrentParent(Object child)
		{
			if (child instanceof ChildDBObject)
			{
				// Calls setParent with the owning object on each child, whatever parent that child
				// had before.
				AbstractDBObject.this.changeParent(null, (ChildDBObject)child);
			}
			else if (child instanceof Iterable)
			{
				for (Object obj : ((Iterable)child))
				{
					if (obj instanceof ChildDBObject)
					{
						AbstractDBObject.this.changeParent(null, (ChildDBObject)obj);
					}
				}
			}
		}
		
		/**
		 * Properties that Metadata marks as static references are skipped. IDs are read directly
		 * or from any Iterable, but not from values nested deeper.
		 */
		private void getReferenceIDsImpl(final Collection<DBObjectID> retval)
		{
			for (Map.Entry<String, Object> entry : m_cache.entrySet())
			{
				String key=entry.getKey();
				if (!Metadata.getInstance().isStaticReferenceProperty(key))
				{
					Object obj=entry.getValue();
					if (obj instanceof DBObjectID)
					{
						retval.add((DBObjectID)obj);
					}
					else if (obj instanceof Iterable)
					{
						for (Object item : (Iterable)obj)
						{
							if (item instanceof DBObjectID)
							{
								retval.add((DBObjectID)item);
							}
						}
					}
				}
			}
		}
		
		
		/**
		 * Finds all instances of DBObjectID and replaces any in the Map 
		 */
		public boolean replaceReferenceIDs(Map<DBObjectID,DBObjectID> idMap)
		{
			// Entries are rewritten in place through setValue and List.set, so the parent
			// bookkeeping in put is never triggered.
			boolean replaced=false;
			for (Map.Entry<String, Object> entry : m_cache.entrySet())
			{
				String key=entry.getKey();
				if (!Metadata.getInstance().isStaticReferenceProperty(key))
				{
					Object value=entry.getValue();
					if (value instanceof DBObjectID)
					{
						if (idMap.containsKey((DBObjectID)value))
						{
							entry.setValue(idMap.get((DBObjectID)value));
							replaced=true;
						}
					}
					else if (value instanceof List)
					{
						// Replacement is index-based, so duplicate IDs in a list are each
						// replaced.
						List l=(List)(value);
						for (int i=0;i<l.size();i++)
						{
							Object o=l.get(i);
							if (o instanceof DBObjectID)
							{
								if (idMap.containsKey((DBObjectID)o))
								{
									l.set(i, idMap.get((DBObjectID)o));
									replaced=true;
								}
							}
						}
					}
				}
			}
			return replaced;
		}
		
		/**
		 * A single DBObject counts as owned unless it is stored under "schema", but DBObjects
		 * inside Iterables count under any key.
		 */
		public Collection<DBObject> getOwnedObjects(final String ... types)
		{
			Collection<DBObject> kids=new ArrayList<DBObject>();
			for (Map.Entry<String, Object> entry : m_cache.entrySet())
			{
				Object value=entry.getValue();
				if (value instanceof DBObject && ModelUtil.areDifferent("schema",entry.getKey()))
					includeOwnedObject(kids,(DBObject)value,types);
				else if (value instanceof Iterable)
				{
					for (Object kid: (Iterable)value)
					{
						if (kid instanceof DBObject)
						{
							includeOwnedObject(kids,(DBObject)kid,types);
						}
					}
				}
			}
			return kids;
		}
		
		/**
		 * Used by both DBObject and ChildSupport, does not address "Parent" rules
		 * 
		 * @param target the target object to copy to
		 * @param idPolicy policy for copying ids
		 */
		public void copyTo(PropertySupport target, IDPolicy idPolicy)
		{
			copyTo(target,idPolicy,null);
		}
		
		/**
		 * Used by both DBObject and ChildSupport, does not address "Parent" rules
		 * 
		 * @param target the target object to copy to
		 * @param idPolicy policy for copying ids
		 * @param excludes a set of excluded properties
		 */
		protected final void copyTo(PropertySupport target, IDPolicy idPolicy, Collection<String> excludes)
		{
			// The union of keys from both maps is used, so keys found only in the target are
			// removed from it, while excluded keys are left untouched on both sides.
			Collection<String> allKeys=new HashSet<String>();
			allKeys.addAll(m_cache.keySet());
			allKeys.addAll(target.m_cache.keySet());
			if (excludes!=null)
				allKeys.removeAll(excludes);
			for (String propName : allKeys)
			{
				// For example, copying {name="A", cols=[c]} onto a target holding {name="B",
				// comment="x"} gives the target name "A", a copy of c in cols, and no comment.
				Object value=m_cache.get(propName);
				AbstractDBObject targetParent=target.getParentForChildren();
				// List values are copied as children through a pair of ChildSupport views, the
				// target view bound to the target's owner, so the copied elements are reparented
				// there.
				if (value instanceof List)
				{
					ChildSupport sourceKids=new ChildSupport(propName);
					ChildSupport targetKids=targetParent.new ChildSupport(propName);
					sourceKids.copyTo(targetKids,targetParent, idPolicy);
				}
				else if (value!=null)
				{
					// copyObject belongs to the source object but receives targetParent, so nested
					// DB objects are attached to the target's owner.
					target.put(propName,copyObject(value, targetParent, idPolicy));
				}
				else
				{
					// A key that is missing or null in the source is removed from the target.
					target.remove(propName);
				}
			}
		}
		
		/**
		 * Equality ignores the owning object and compares only the stored entries.
		 */
		@Override public boolean equals(Object obj)
		{
			return (obj instanceof PropertySupport && equalsImpl((PropertySupport)obj));
		}
		
		/**
		 * Delegates to DBUtil.areEqualIgnoreNullValues for the comparison of the two backing maps.
		 */
		private boolean equalsImpl(PropertySupport other)
		{
			return DBUtil.areEqualIgnoreNullValues(m_cache, other.m_cache);
		}

		
		/**
		 * Provides the parent used for children obtained in a copy.
		 * @return the AbstractDBObject that owns this property map
		 */
		public AbstractDBObject getParentForChildren()
		{
			// Always the enclosing object, which is the parent used for children copied into this
			// map.
			return AbstractDBObject.this;
		}
	}
}
