/*
 * Validates DBObjects by dispatching each property to a public method marked with
 * PropertyValidator, found by reflection on the runtime class. Those methods are gathered once,
 * lazily, into a TreeMap keyed by property name or path. A whole-object check runs every mapped
 * method in key order, and a single-property check looks up one method by exact key. When no key
 * matches, the property path is walked from its start to the first DBObject value, and the rest of
 * the path is handed to the provider. The remaining methods are shared helpers for name rules,
 * type changes, comment encoding and finding the existing definition of an object.
 */
package oracle.javatools.db.validators;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.javatools.db.DBArb;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectValidator;
import oracle.javatools.db.DBUtil;
import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.Index;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.MissingValidatorException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.TemplateExpander;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.ViewColumn;
import oracle.javatools.db.property.Property;
import oracle.javatools.db.property.PropertyHelper;
import oracle.javatools.db.sql.SelectObject;
import oracle.javatools.util.ModelUtil;

/**
 * Base class of {@link DBObjectValidator} implementations that validates schema
 * objects and their properties, and which adds the following features:
 * <ul>
 * <li> Enforces a schema object name is provided and unique in the Schema
 * <li> Enforces a schema object name can be changed
 * <li> Object name validations
 * <li> Ensures the type of the object is not changed
 * </ul>
 * <p>
 * A simple validator will register itself with the property it wants to
 * validate. The implementation of <code>validateObjectProperty</code>
 * should shortcut execution based on the property name. The validatory
 * implementation in this class does just that by using the property name to
 * find the property's validation method and invoking it. Each property
 * validation method corresponds with a proerty of the subject (updated) object
 * to validate. One or more properties may be validated through each validation
 * method.
 * <p>
 * The default behaviour is to call each property validation method in the order
 * of the property names they are registered for.
 * <p>
 * Property name dependencies are found through the
 * {@link AbstractValidator.PropertyDependency} annotation on the property
 * validation methods.
 * 
 * @param RO
 *          the type of DBObject the validator implementation handles
 */
public abstract class AbstractValidator<RO extends DBObject> implements
    DBObjectValidator<RO>
{
  /**
   * Used to indicate a method that should be invoked for validation of the
   * indicated property path.
   * 
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  protected @interface PropertyValidator
  {
    /**
     * The property name or path if <code>path</code> is true
     */
    String[] value();

    /**
     * Convenience allowing a property path to be specified instead of an array
     * of property values
     */
    boolean path() default false;
  }

  /**
   * Used to indicate a methods validation dependency
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  protected @interface PropertyDependency
  {
    /**
     * Property names that getDependencies returns, each wrapped as a one-element array.
     */
    String[] value();
  }

  /**
   * May be null; validateName and validateNameInUse then skip their provider checks.
   */
  private DBObjectProvider m_provider;
  /**
   * Null until getPropertyMethodMap first builds it; the TreeMap keeps keys sorted, and the
   * whole-object pass runs methods in that order.
   */
  private Map<String, Method> m_propMap;

  /**
   * Construct
   * 
   * @param pro
   *          optional provider. If not null, object name validation will be
   *          passed through to the provider. Also, a given name cannot be
   *          validated for uniqueness unless this parameter is supplied.
   */
  protected AbstractValidator(DBObjectProvider pro)
  {
    m_provider = pro;
  }

  /**
   * Valdates a schema object, checking its name. The name of the object
   * will be checked for uniqueness except for <code>Index</code> objects.
   * <p>
   * Overriding methods should call this method
   * 
   * @throws ValidationException
   *           {@link InvalidNameException} if any validation fails
   */
  public final void validateObject(RO object) throws ValidationException
  {
    // Only schema objects are checked for an existing definition; other objects go straight to the
    // full property pass.
    if (object instanceof SchemaObject)
    {
      /**
       * Check that the object name is unique.
       * 
       * Indices are displayed in available schema objects and Create Index is
       * allowed, so don't do this check for indices. This will allow
       * validateUniqueNames to find missing index names.
       */
      if (!(object instanceof Index))
      {
        // Any definition found here counts as a clash, because this overload validates the object
        // as new.
        RO existing = findExistingObject(object);
        if (existing != null)
        {
          throw new NameInUseException(object);
        }
      }
    }
    // A null original makes every property method treat the object as new, so validateName also
    // checks uniqueness and validateType skips its comparison.
    validateObject(null, object);
  }

  /**
   * Validates a property of a schema object against its existing definition,
   * if any.
   * <p>
   * Overriding methods should call this method.
   * 
   * @throws ValidationException
   *           if any validation fails
   */
  public final void validateObjectProperty(RO object, String property)
      throws ValidationException
  {
    // The original is resolved from the object's own ID instead of being supplied by the caller.
    RO existing = findExistingObject(object);
    validateObjectProperty(existing, object, property);
  }

  /**
   * Validates changes to an existing object.
   * <p>
   * Overriding methods should call this method
   * 
   * @throws ValidationException
   *           if any validation fails
   */
  public void validateObject(RO original, RO updated)
      throws ValidationException
  {
    // Keys sort in String order, so "Comment" runs before "name" and "type". A method registered
    // under several keys runs once per key.
    Map<String, Method> map = getPropertyMethodMap();
    for (Method m : map.values())
    {
      // Failures other than ValidationException are logged and swallowed by invokePropertyMethod,
      // so the loop carries on.
      invokePropertyMethod(m, original, updated);
    }
  }

  /**
   * Validates changes to a property of an existing object.
   * <p>
   * Overriding methods should call this method
   * 
   * @throws ValidationException
   *           if any validation fails
   */
  public void validateObjectProperty(RO original, RO updated, String property)
      throws ValidationException
  {
    // Legacy upper-case names are mapped to the plural keys before lookup.
    property = upgradeLegacyProperty(property);
    // Only an exact key matches; a nested path needs either a path registration or the fallback
    // below.
    Method validationMethod = findValidationPropertyMethod(property);
    if (validationMethod == null)
    {
      // since there is no validator, see if a sub property validate
      // handles this property
      boolean done = false;
      PropertyHelper pp = new PropertyHelper();
      // Fallback walk: for segments [a, b, c], i=0 reads the value at a; a non-DBObject moves on
      // to a.b; the first DBObject found is delegated with the remaining path, for example c.
      String[] chunks = Property.getProperties(property);
      for (int i = 0; i < chunks.length; i++)
      {
        // Builds the prefix made of the first i+1 segments.
        String[] chunksBefore = new String[i + 1];
        System.arraycopy(chunks, 0, chunksBefore, 0, i + 1);
        String pathToObject = Property.createPath(chunksBefore);
        Object o = pp.getPropertyValue(updated, pathToObject);
        // A null value at any prefix leaves nothing to validate, so the call returns without
        // error.
        if (o == null)
        {
          return;
        }
        else if (!(o instanceof DBObject))
        {
          // Non-DBObject values are skipped so that a longer prefix is tried.
          continue;
        }
        else
        {
          // The original child is read from the same path and is null when there is no original.
          DBObject originalChild = original == null ? null
              : (DBObject) pp.getPropertyValue(original, pathToObject);
          DBObject updatedChild = (DBObject) o;
          String remainingPropPath = null;
          // remainingPropPath stays null when the full path itself names the DBObject.
          if (i < chunks.length - 1)
          {
            String[] chunksAfter = new String[chunks.length - i - 1];
            System.arraycopy(chunks, i + 1, chunksAfter, 0, chunks.length - i
                - 1);
            remainingPropPath = Property.createPath(chunksAfter);
          }
          try
          {
            // Set before the call so that only MissingValidatorException clears it; any other
            // ValidationException propagates to the caller.
            done = true;
            getProvider().validateObjectProperty(originalChild, updatedChild,
                remainingPropPath);
          }
          catch (MissingValidatorException mve)
          {
            done = false;
          }
          // Only the first DBObject on the path is tried, whether or not delegation succeeded.
          break;
        }
      }
      // our best guess for the parent still failed
      // throw missing validator
      if (!done)
      {
        // Also reached when no prefix gave a DBObject.
        throw new MissingValidatorException(updated, property);
      }
    }
    else
    {
      // invoke the validation method for this property
      invokePropertyMethod(validationMethod, original, updated);
    }
  }

  /**
   * Any other value, including null, is returned unchanged.
   */
  private final String upgradeLegacyProperty(String prop)
  {
    if ("COLUMN".equals(prop))
    {
      return "columns";
    }
    else if ("CONSTRAINT".equals(prop))
    {
      return "constraints";
    }
    else if ("INDEX".equals(prop))
    {
      return "indexes";
    }
    return prop;
  }

  /**
   * Annotated methods are invoked as (original, updated), so each must take exactly those two
   * parameters.
   */
  private void invokePropertyMethod(Method m, RO original, RO updated)
      throws ValidationException
  {
    try
    {
      m.invoke(this, original, updated);
    } catch (IllegalArgumentException e)
    {
      processPropException(e);
    } catch (InvocationTargetException e)
    {
      // Unwrapping means callers see the method's own ValidationException, not the reflection
      // wrapper.
      Throwable t = e.getCause();
      if (t instanceof ValidationException)
      {
        throw (ValidationException) t;
      }
      // Logs the wrapper itself when it carries no cause.
      processPropException(t == null ? e : t);
    } catch (IllegalAccessException e)
    {
      processPropException(e);
    }
  }

  /**
   * Logs at SEVERE and does not rethrow, so reflection failures and runtime errors inside a
   * validation method never fail validation.
   */
  private void processPropException(Throwable t)
  {
    DBLog.getLogger().log(Level.SEVERE, "Error calling property validation", t);
  }

  /**
   * Find the method to validate the given property
   */
  private Method findValidationPropertyMethod(String property)
  {
    // A property without length skips the map lookup and yields null, which callers treat as "no
    // validator".
    Method retval = null;
    if (ModelUtil.hasLength(property))
    {
      retval = getPropertyMethodMap().get(property);
    }
    return retval;
  }

  /**
   * Find the methods with a {@link PropertyValidator} annotation and build a
   * sorted map of the annotated property name (or path) to its
   * associated method.
   */
  private synchronized Map<String, Method> getPropertyMethodMap()
  {
    // Built once per instance under the instance lock; later calls return the same map.
    if (m_propMap == null)
    {
      m_propMap = new TreeMap<String, Method>();
      // getMethods returns only public methods, inherited ones included, so a validation method
      // that is protected or private is never registered.
      Class< ? > c = getClass();
      for (Method m : c.getMethods())
      {
        PropertyValidator v = m.getAnnotation(PropertyValidator.class);
        if (v != null)
        {
          String[] value = v.value();
          // With path set, all values are joined into one key; otherwise each value becomes its
          // own key that maps to the same method.
          if (v.path())
          {
            putPropertyMethod(m, Property.createPath(value));
          }
          else
          {
            for (String p : v.value())
            {
              putPropertyMethod(m, p);
            }
          }
        }
      }
    }
    return m_propMap;
  }

  private void putPropertyMethod(Method m, String p)
  {
    // Empty keys are rejected while the map is being built.
    if (!ModelUtil.hasLength(p))
    {
      throw new IllegalArgumentException("Must have a property name");
    }
    // Two methods claiming one key fail on the first map build, which surfaces in whichever
    // validation call comes first.
    if (m_propMap.containsKey(p))
    {
      throw new IllegalStateException("Cannot have two methods validating "
          + p);
    }
    m_propMap.put(p, m);
  }

  /**
   * Joins the properties' string forms with dots, for example a and b give "a.b"; no arguments
   * give "".
   */
  private String toString(Property... p)
  {
    StringBuilder buff = new StringBuilder();
    for (Property prop : p)
    {
      if (buff.length() > 0)
      {
        buff.append(".");
      }
      buff.append(prop.toString());
    }
    return buff.toString();
  }

  /**
   * Validate the type of the object is not changed
   * 
   * @param original
   *          the original object, or null if it does not exist
   * @param updated
   *          the changed object
   * @throws ValidationException
   *           {@link ValidationException} if the types do not match
   */
  @PropertyValidator("type")
  public final void validateType(RO original, RO updated)
      throws ValidationException
  {
    // Compares only when an original exists, so a new object may carry any type.
    if (original != null
        && ModelUtil.areDifferent(original.getType(), updated.getType()))
    {
      throw new ValidationException(updated, DBArb.getString(69));
    }
  }

  /**
   * Validates changes to an existing object.
   * <p>
   * Overriding methods should call this method
   * 
   * @param original
   *          the original object, or null if it does not exist
   * @param updated
   *          the changed object
   * @throws ValidationException
   *           {@link InvalidNameException} if any validation fails
   *           or {@link NameInUseException} if the name is already in use.
   */
  @PropertyValidator("name")
  @PropertyDependency("schema")
  public final void validateName(RO original, RO updated)
      throws ValidationException
  {
    // The name format is always checked; uniqueness is checked only for new objects or real
    // renames, so an unchanged name on an existing object skips the lookup.
    validateName(updated);
    if (original == null)
    {
      validateNameInUse(updated);
    }
    else if (ModelUtil.areDifferent(original.getName(), updated.getName()))
    {
      // A rename is refused before uniqueness is considered when the subclass disallows renaming.
      if (!canRename())
      {
        throw new ValidationException(updated, DBArb
            .getString(68));
      }
      validateNameInUse(updated);
    }
  }

  /**
   * Returns true if the given object has a parent and its root ancestor is
   * either not a {@link SchemaObject} or a pending one.
   */
  protected final boolean isChildOfPendingObject(DBObject obj)
  {
    // Becomes true once any parent exists; a root that is a non-pending SchemaObject resets it. An
    // object with no parent gives false, and a child whose root is not a SchemaObject gives true.
    boolean childOfPendingObject = false;
    // Check for template expanding. If an ancestor does
    // not exist, then do not validate this child object
    DBObject so = obj;
    while (so.getParent() != null)
    {
      so = so.getParent();
      childOfPendingObject = true;
    }
    if ((so instanceof SchemaObject) && !isPendingObject((SchemaObject) so))
    {
      childOfPendingObject = false;
    }
    return childOfPendingObject;
  }

  /**
   * Returns true if the schema object is not yet created (i.e. it is an
   * ObjectDefinition child of a template)
   */
  protected final boolean isPendingObject(SchemaObject obj)
  {
    return TemplateExpander.isPendingObject(obj);
  }

  /**
   * Determines whether the object name is valid. If a {@link DBObjectProvider}
   * was supplied in the constructor, the object name validation will be passed
   * to the provider. The name will be checked for a non-<code>null</code>
   * value regardless of the provider's behaviour.
   * <p>
   * If the method returns, (i.e. no exception thrown), then the name is valid.
   * An error is thrown if <code>canHaveEmptyName</code> returns false and the
   * name is <code>null</code>.
   * 
   * @throws InvalidNameException
   *           if the name is not valid for whatever reason.
   * @see #canHaveEmptyName()
   */
  protected void validateName(RO obj) throws InvalidNameException
  {
    // An empty name passes only when canHaveEmptyName allows it, and the provider is consulted
    // only for non-empty names.
    String name = obj.getName();
    if (!ModelUtil.hasLength(name))
    {
      if (!canHaveEmptyName())
      {
        throw new InvalidNameException(obj, DBArb.getString(70));
      }
    }
    if (m_provider != null && ModelUtil.hasLength(name))
    {
      try
      {
        // The provider validates the external form of the name, not the raw name.
        String extName = m_provider.getExternalName(name);
        m_provider.validateName(obj.getType(), extName);
      }
      catch (InvalidNameException ine)
      {
        // The provider's reason is kept, but the exception is rebuilt to carry the object and its
        // raw name.
        String reason = ine.getMessage();
        throw new InvalidNameException(obj, DBArb.format(
            71, name, reason));
      }
    }
  }

  /**
   * Determine whether the previous method allows empty names. Default
   * implementation returns false.
   */
  protected boolean canHaveEmptyName()
  {
    // Override to allow objects without names; the provider check is then skipped for empty names.
    return false;
  }

  /**
   * Return whether the referenced type of object can be renamed. Default
   * implementation returns <code>true</code>.
   * 
   * @return true if the object's name is not static and can be renamed.
   */
  protected boolean canRename()
  {
    // Consulted by validateName only when an existing object's name differs from its original.
    return true;
  }

  /**
   * Access for subclasses.
   */
  protected DBObjectProvider getProvider()
  {
    return m_provider;
  }

  /**
   * Checks the Relation or SchemaObject to ensure a unique name within the
   * target schema across all namespaces for schema objects.
   * 
   * @param object
   *          the object to validate.
   * @throws NameInUseException
   *           if the name is not unique.
   */
  protected void validateNameInUse(RO object) throws NameInUseException
  {
    // Without a provider, uniqueness is not checked. The schema is derived from the object itself.
    if (m_provider != null)
    {
      Schema schema = DBUtil.getSchema(object);
      String type = object.getType();
      String name = object.getName();
      m_provider.validateUniqueName(type, schema, name);
    }
  }

  /**
   * Indicates whether subclasses require euforcement of unique namespace within
   * their schema parent. For example, a column in a relation must be in a
   * unique namespace.
   * 
   * @param child
   *          the potential child of which enforcement is being evaluated.
   * @return true if the child is in need of unique namespace enforcement.
   */
  protected boolean enforceChildNameUniqueInSchema(DBObject child)
  {
    // The base class returns false for every child.
    return false;
  }

  /**
   * Ensure none of the given {@link DBObject}s have the same name.
   * 
   * @param objs
   *          the elements which are to have their names validated
   * @throws InvalidNameException
   *           {@link InvalidNameException} if any of the given
   *           {@link DBObject}s has a name equal to another that appears
   *           earlier in the <code>objs</code> array. The exception sets the
   *           later object in the {@link InvalidNameException} thrown.
   */
  public static void validateUniqueNames(DBObject[] objs)
      throws ValidationException
  {
    // Names are compared case-sensitively as stored. The first occurrence wins, so "A", "B", "A"
    // fails on the third object, reporting "A" and its type.
    Set<String> names = new HashSet<String>();
    for (int i = 0; i < objs.length; i++)
    {
      if ((objs[i] instanceof ViewColumn)
          && ((ViewColumn) objs[i]).isAsterisk())
      {
        // Always allow '*' for column name - doesn't get
        // added to column names list
        continue;
      }

      String name = objs[i].getName();
      // An empty name always throws. A view column whose select object cannot be resolved gets a
      // ValidationException naming its parent, or "" when it has none; every other empty name,
      // including a view column whose select object resolves, gets an InvalidNameException.
      if (!ModelUtil.hasLength(name))
      {
        // Case where View column is an expression for which no
        // alias is specified.
        if (objs[i] instanceof ViewColumn)
        {
          ViewColumn col = (ViewColumn) objs[i];
          SelectObject sel = null;
          if (col.getSelectObjectID() != null)
          {
            try
            {
              // A DBException leaves sel null, which leads to the parent-named exception below.
              sel = (SelectObject) col.getSelectObjectID().resolveID();
            }
            catch (DBException e)
            {
              // ignore
            }
          }
          if (sel == null)
          {
            throw new ValidationException(objs[i], DBArb.format(
                78, col.getParent() == null ? ""
                    : col.getParent().getName()));
          }
        }
        throw new InvalidNameException(objs[i], DBArb
            .getString(70));
      }
      if (names.contains(name))
      {
        // A duplicate name exists
        throw new InvalidNameException(objs[i], DBArb.format(
            76, name, objs[i].getType()));
      }
      else
      {
        names.add(name);
      }
    }
  }

  /**
   * If the object is temporary, return the true original object; if not found
   * return null. Throws if the found object has a different type. Don't return
   * the object being validated by mistake.
   */
  protected RO findExistingObject(RO object) throws ValidationException
  {
    // A temporary ID is followed to its non-temporary original, and the result is discarded when
    // it equals the object itself; a permanent ID is resolved directly.
    DBObject existing = null;
    DBObjectID id = object.getID();
    if (id != null)
    {
      try
      {
        if (id instanceof TemporaryObjectID)
        {
          existing = getOriginal((TemporaryObjectID) id);
          if (ModelUtil.areEqual(object, existing))
          {
            existing = null;
          }
        }
        else
        {
          existing = id.resolveID();
        }
      } catch (DBException dbe)
      {
        // rethrow DBException as ValidationException
        throw new ValidationException(object, dbe.getMessage());
      }
      if (existing != null)
      {
        // Type strings must match exactly; a mismatch is an error rather than a missing original.
        if (!existing.getType().equals(object.getType()))
        {
          throw new ValidationException(object, MessageFormat.format(DBArb
              .getString(77), object.getName()));
        }
      }
    }
    // As a last resort, new or temporary schema objects are looked up in the provider by
    // definition; a DBException there is only logged, leaving the result null.
    if (existing == null && object instanceof SchemaObject
    // Only try this for new or temporary objects
        && (id == null || id instanceof TemporaryObjectID))
    {
      try
      {
        existing = DBUtil.getProviderDefinition((SchemaObject) object,
            getProvider());
      } catch (DBException dbe)
      {
        DBLog.logStackTrace(dbe);
      }
    }

    // Unchecked cast; the type-string check above applies only to objects found through the ID.
    return (RO) existing;
  }

  /**
   * Finds the original object that the temporary object is a derivative of.
   */
  private DBObject getOriginal(TemporaryObjectID tid) throws DBException
  {
    // Follows chains of temporary IDs, for example T2 to T1 to a permanent object, and returns the
    // first object whose ID is not temporary, or null when resolution yields nothing.
    DBObject obj = tid.resolveOriginalID();
    DBObjectID id = (obj == null ? null : obj.getID());
    if (id instanceof TemporaryObjectID)
    {
      return getOriginal((TemporaryObjectID) id);
    }
    else
    {
      return obj;
    }
  }

  /**
   * Validates the comment encoding against the provider's database
   * descriptor.
   * 
   * @throws ValidationException
   *           if the comment cannot be supported by the implementation.
   */
  @PropertyValidator("Comment")
  public void validateComment(RO original, RO update)
      throws ValidationException
  {
    // Only a non-null "Comment" property is checked, against the provider's descriptor; without
    // a provider nothing is checked.
    String comment = (String) update.getProperty("Comment");
    if (comment != null && this.getProvider() != null)
    {
      DBObjectProvider prov = this.getProvider();
      DatabaseDescriptor dd = prov.getDescriptor();
      try
      {
        dd.validateEncoding(comment, "Comment");
      }
      catch (ValidationException ve)
      {
        // Rethrown with the same message but attached to the object being validated.
        throw new ValidationException(update, ve.getMessage());
      }
    }
  }

  /**
   * Uses the same exact-key lookup as validation; "name", for example, yields one entry,
   * {"schema"}. When nothing matches, an empty immutable list is returned.
   */
  public Collection<String[]> getDependencies(String path)
  {
    Collection<String[]> retval = null;
    Method m = findValidationPropertyMethod(path);
    if (m != null)
    {
      PropertyDependency pd = m.getAnnotation(PropertyDependency.class);
      if (pd != null)
      {
        for (String prop : pd.value())
        {
          if (retval == null)
          {
            retval = new ArrayList<String[]>();
          }
          retval.add(new String[] { prop });
        }
      }
    }
    return retval == null ? Collections.<String[]> emptyList() : retval;
  }
}
