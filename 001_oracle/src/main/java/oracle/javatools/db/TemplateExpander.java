/*
 * Creates new database objects as copies of a template and finishes them once a diff that adds
 * them is processed. initialiseObject copies the template, clears its name and any registered
 * properties, stores the template's ID under a marker property and then runs the registered
 * initialisers. expand later walks the added children of a diff. For each object still carrying
 * the marker, it renames a table's columns, indexes and constraints after the new table name, or
 * rebuilds PL/SQL source from the template. The clear-list and initialiser registries are static,
 * so every registration affects all later copies made by any instance.
 */
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.diff.Difference;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.javatools.db.plsql.PlSqlFragment;
import oracle.javatools.db.plsql.PlSqlInterrogator;
import oracle.javatools.db.plsql.PlSqlToken;
import oracle.javatools.db.property.PropertyHelper;

/**
 * 
 * Class that expands new object templates.
 *  Instances are modelled as DBObjects.
 *  A template is just any other DBObject with an additional property that
 *   points to it.
 *  If we wish to use this mechanism, we need specific code to handle
 *   templated objects.  This class centralises that code.
 *   
 * New objects are created from a template by initialiseObject(DBObject).
 * Then expansion is done by post-processing with expand(Difference)
 *  at the end of processing a diff.  
 * 
 */
public class TemplateExpander implements SchemaObjectExpander
{
  /** Name of the template property */
  private static final String TEMPLATE_OBJECTID = "TemplateObject";

  /** List of registered initialisers */
  private static Collection<Initialiser> m_initialisers = new ArrayList<>();

  /** Provider used when making names valid and unique */
  private DBObjectProvider m_pro;

  /** Descriptor of the provider */
  private DatabaseDescriptor m_descriptor;

  /**
   * List of properties that need to be nulled when we initialise our objects.
   *  Registered with class names (DBObject derived class) and are cleared when
   *  the class or any of its subclasses are encountered.
   */
  private static HashMap<Class, ArrayList<String>> m_propsToClear;
  static {
    // Matching uses isAssignableFrom, so each entry also applies to subclasses; the SchemaObject
    // entry, for example, clears the schema of every schema object copy.
    m_propsToClear = new HashMap<Class, ArrayList<String>>();
    ArrayList<String> clear = new ArrayList<String>();
    clear.add("masterTableID");
    clear.add("logTable");
    clear.add("columnIDs");
    m_propsToClear.put(MaterializedViewLog.class, clear);
    clear = new ArrayList<String>();
    clear.add("source");
    m_propsToClear.put(PlSql.class, clear);
    clear = new ArrayList<String>();
    clear.add("bodySource");
    m_propsToClear.put(SpecPlSql.class, clear);
    clear = new ArrayList<String>();
    clear.add("code");
    clear.add("tableOwner");
    clear.add("tableID");
    clear.add("columnIDs");
    m_propsToClear.put(Trigger.class, clear);
    clear = new ArrayList<String>();
    clear.add("schema");
    m_propsToClear.put(SchemaObject.class, clear);
  }

  /** Create a new TemplateExpander */
  public TemplateExpander(DBObjectProvider pro)
  {
    m_pro = pro;
    // The descriptor is kept because makeNameValidAndUnique is called once per renamed column,
    // index and constraint.
    m_descriptor = pro.getDescriptor();
  }

  /**
   * Process a difference, checking for new objects with a template, and
   *  expanding those objects.
   * @param difference The difference to scan for templates
   */
  @Override
  public void expand(Difference difference)
  {
    // Any new object will be an added child of the root difference
    for (Difference child : difference.getChildren())
    {
      // Only additions count: an updated object with no original is newly created, while changed
      // or removed objects are skipped.
      if (child.getUpdatedObject() != null && child.getOriginalObject() == null)
      {
        Object obj = child.getUpdatedObject();
        if (obj instanceof DBObject)
          checkAndRecurse((DBObject)obj);
      }
    }
  }

  /**
   * Check an object, and if it has a template then expand the object.
   *  Recurse to check all children of this object.
   */
  private void checkAndRecurse(DBObject object)
  {
    // Owned objects are handled before their owner, so pending children are completed first and
    // the owner's renaming then still applies to them.
    for (DBObject kid : object.getOwnedObjects())
      checkAndRecurse(kid);

    if (isPendingObject(object))
      completePendingObject(object);
  }

  /**
   * Rename objects contained by the new pending object and
   *  include source code from the template.
   */
  private void completePendingObject(DBObject object)
  {
    // The template must be resolved before the marker is removed, because getTemplate reads that
    // property; in the other order the template would be null.
    DBObject template = getTemplate(object);

    // no-need to expand again
    object.getProperties().remove(TEMPLATE_OBJECTID);

    // Only tables and PL/SQL objects get extra work; any other pending object just loses its
    // marker.
    if (object instanceof Table)
    {
      Table tab = (Table)object;

      for (Column c : tab.getColumns())
      {
        // Example: template TABLE and new table MOVED_TABLE turn column TABLE_ID into
        // MOVED_TABLE_ID, while a column named ID is left alone.
        c.setName(replaceNameFragment(c.getName(), template.getName(), tab.getName()));
        try
        {
          // If the descriptor rejects the name, the replaced name stays and no error reaches the
          // caller.
          m_descriptor.makeNameValidAndUnique(c, m_pro);
        }
        catch (InvalidNameException exNm)
        {
          // keep the replaced name as it is
        }
      }
      for (Index i : tab.getIndexes())
      {
        i.setName(replaceNameFragment(i.getName(), template.getName(), tab.getName()));
        try
        {
          m_descriptor.makeNameValidAndUnique(i, m_pro);
        }
        catch (InvalidNameException exNm)
        {
          // keep the replaced name as it is
        }
      }
      for (Constraint c : tab.getConstraints())
      {
        c.setName(replaceNameFragment(c.getName(), template.getName(), tab.getName()));
        try
        {
          m_descriptor.makeNameValidAndUnique(c, m_pro);
        }
        catch (InvalidNameException exNm)
        {
          // keep the replaced name as it is
        }
      }
    }
    else if (object instanceof PlSql)
    {
      // The cast relies on the object having been copied from this template, so both share a
      // PL/SQL class.
      PlSql t = (PlSql)template;
      PlSql o = (PlSql)object;
      applySourceFromTemplate(t, o);
    }
  }

  /** Create a new pending object as a copy of the template */
  public static final <T extends DBObject> T initialiseObject(T template)
  {
    PropertyHelper propHelp = new PropertyHelper();

    // record the template id
    T object = (T)template.copyTo(null);
    // The name is cleared so the copy never carries the template's name; the link to the template
    // is kept by ID instead.
    object.setName(null);
    object.setProperty(TEMPLATE_OBJECTID, template.getID());

    // clear the registered properties; only recurse into children for DBObject
    Iterator clearIter = m_propsToClear.keySet().iterator();
    while (clearIter.hasNext())
    {
      Class clearClass = (Class)clearIter.next();
      // properties registered for a class are also cleared from its subclasses
      if (clearClass.isAssignableFrom(object.getClass()))
      {
        // Children are cleared only for entries registered against DBObject itself. None of the
        // built-in entries is, so built-in clearing touches just the copied top-level object.
        boolean recurse = clearClass == DBObject.class;
        ArrayList propsToClear = m_propsToClear.get(clearClass);

        Iterator<String> propsIter = propsToClear.iterator();
        while (propsIter.hasNext())
        {
          clearProp(propHelp, object, propsIter.next(), recurse);
        }
      }
    }

    // Initialisers run after clearing, so they see the registered properties already null and may
    // set them again.
    for (Initialiser ini : m_initialisers)
      ini.initialiseObject(template, object);

    return object;
  }

  /** Clear the identified property */
  private static void clearProp(PropertyHelper propHelp, DBObject object, String propPath, boolean recurse)
  {
    // The path may name a property on a nested object, which PropertyHelper resolves.
    propHelp.setPropertyValue(object, propPath, null);

    if (recurse)
    {
      for (DBObject kid : object.getOwnedObjects())
        clearProp(propHelp, kid, propPath, true);
    }
  }

  /**
   * Check a DBObject for a valid template
   * @param object The object to check
   * @return true if the object has a valid template
   */
  public static final boolean isPendingObject(DBObject object)
  {
    DBObject template = getTemplate(object);

    // A resolved template with neither an ID nor a name counts as no template, so such an object
    // is not pending.
    if (template != null && template.getID() == null && template.getName() == null)
      template = null;

    return template != null;
  }

  /**
   * Add an initialiser to the initialiser registry 
   */
  public static void registerInitialiser(Initialiser ini)
  {
    // The list keeps duplicates, so registering the same initialiser twice makes it run twice per
    // copy.
    m_initialisers.add(ini);
  }

  /**
   * Register a property for clearing from all objects of the named class.
   *  This object must be a DBObject.  The property may be on a recursive child.
   *  If the property is to be set on a single class instance, simply change the
   *  state of the template.
   * @param clearFromClass The class to clear from ... any subclasses are also cleared.
   * @param clearProperty The property or recursive property path.
   * @param append or replace any previously assigned value
   */
  public static void registerPropertyToClear(Class clearFromClass, String clearProperty, boolean append)
  {
    ArrayList<String> propsToClear = new ArrayList<String>();
    propsToClear.add(clearProperty);
    registerPropertiesToClear(clearFromClass, propsToClear, append);
  }

  /**
   * Register a list of properties for clearing from all objects of the named class.
   *  This object must be a DBObject.  The properties may be on recursive children.
   * @param clearFromClass The class to clear from ... any subclasses are also cleared.
   * @param clearPropsList The list properties or recursive property path to clear.
   * @param append or replace any previously assigned value
   */
  public static void registerPropertiesToClear(Class clearFromClass, ArrayList<String> clearPropsList, boolean append)
  {
    // With append and an existing entry, the new paths are added to the stored list. Otherwise the
    // caller's list itself is stored and replaces any entry, so later changes the caller makes to
    // that list change what gets cleared.
    if (append && m_propsToClear.containsKey(clearFromClass))
    {
      ArrayList<String> clearProps = m_propsToClear.get(clearFromClass);
      clearProps.addAll(clearPropsList);
      m_propsToClear.put(clearFromClass, clearProps);
    }
    else
      m_propsToClear.put(clearFromClass, clearPropsList);
  }

  /**
   * Get the name of a template object
   * @param object The object to check
   * @return The fully-qualified name of the template or null
   */
  public static String getTemplateObjectName(DBObject object)
  {
    DBObject template = getTemplate(object);
    if (template != null && template.getName() != null)
    {
      // Example: a template EMP in schema HR gives "HR.EMP"; a template with no schema gives
      // "EMP".
      StringBuffer name = new StringBuffer();
      if (template instanceof SchemaObject)
      {
        Schema schema = ((SchemaObject)template).getSchema();
        if (schema != null)
          name.append(schema.getName()).append(".");
      }
      name.append(template.getName());
      return name.toString();
    }
    else
      return null;
  }

  /**
   * Replace matching name fragments in a name.
   *  For example name=COPY_OF_TABLE_PK, old=TABLE, new=MOVED_TABLE
   *   the result wil be COPY_OF_MOVED_TABLE_PK
   *  Matches are first replaced by a temporary marker that occurs in neither
   *   fragment nor the name, then the marker is replaced by the new fragment.
   */
  private static String replaceNameFragment(String fullname, String origFrag, String newFrag)
  {
    // Padding with underscores makes a fragment match only whole underscore-separated parts,
    // including at either end of the name. "_TABLE_" matches inside "_COPY_OF_TABLE_PK_" but not
    // inside "_TABLES_". Going through a marker stops the loop below from running forever when the
    // new fragment contains the old one.
    String retval = "_" + fullname + "_";

    String origMarked = "_" + origFrag + "_";
    String newMarked = "_" + newFrag + "_";
    int i = 0;
    String tempFrag = "_" + i + "_";
    String both = origMarked + newMarked + retval;

    // The marker must occur in neither padded fragment nor the padded name. If either fragment is
    // "0", "_0_" is found and the marker becomes "_1_".
    while (both.contains(tempFrag))
      tempFrag = "_" + (++i) + "_";

    // This loops because String.replace does not overlap matches and adjacent fragments share an
    // underscore. "_TABLE_TABLE_" becomes "_0_TABLE_" after one pass and "_0_0_" after the second.
    while (retval.indexOf(origMarked) >= 0)
      retval = retval.replace(origMarked, tempFrag);

    // The same overlap applies to the marker: "_0_0_" becomes "_NEW_0_" and then "_NEW_NEW_".
    while (retval.indexOf(tempFrag) >= 0)
      retval = retval.replace(tempFrag, newMarked);

    return retval.substring(1, retval.length() - 1);
  }

  private static PlSqlFragment findFragment(PlSqlFragment root, PlSqlFragment.Type type, boolean deep)
  {
    // A null root gives null, so nested lookups can be chained and a missing outer fragment makes
    // the inner lookup null too.
    return root != null ? root.findChild(type, deep) : null;
  }

  /**
   * Copy pl/sql source for a pending new object from its template.
   */
  public static void applySourceFromTemplate(PlSql object)
  {
    if (isPendingObject(object))
    {
      PlSql template = (PlSql)getTemplate(object);
      applySourceFromTemplate(template, object);
    }
  }

  /**
   * Copy pl/sql source for an object from its template.  
   *   SPEC and body -> replace both with the renamed template spec and body source
   *   TRIGGER -> keep the trigger header of the object and take the rest
   *    from the template
   *   PROCEDURE, FUNCTION -> take the template source with the parameter list
   *    of the object, and for functions the return type of the object
   */
  public static void applySourceFromTemplate(PlSql template, PlSql object)
  {
    // Nothing changes when the template's source has no parse root.
    if (template.getSourceInterrogator().getRoot() != null)
    {
      if (object instanceof SpecPlSql)
      {
        PlSqlInterrogator piTemplate = template.getSourceInterrogator();
        // The spec source is the template's spec renamed to the object's name; the body is
        // replaced only when the template has a body interrogator.
        object.setSource(piTemplate.getRenamedSource(object.getName()));
        PlSqlInterrogator piTemplateBody = ((SpecPlSql)template).getBodySourceInterrogator();
        if (piTemplateBody != null)
        {
          ((SpecPlSql)object).setBodySource(piTemplateBody.getRenamedSource(object.getName()));
        }
      }
      else if (object instanceof Trigger)
      {
        // combine the template source with the trigger header of the object
        PlSqlInterrogator piObject = object.getSourceInterrogator();
        // Both sources must contain a trigger fragment holding a PL/SQL block, because the start
        // offsets below dereference all four fragments.
        PlSqlFragment objectTriggerFrag = findFragment(piObject.getRoot(), PlSqlFragment.Type.TRIGGER, true);
        PlSqlFragment objectPLSQLFrag = findFragment(objectTriggerFrag, PlSqlFragment.Type.PLSQL_BLOCK, false);
        PlSqlInterrogator piTemplate = template.getSourceInterrogator();
        PlSqlFragment templateTriggerFrag = findFragment(piTemplate.getRoot(), PlSqlFragment.Type.TRIGGER, true);
        PlSqlFragment templatePLSQLFrag = findFragment(templateTriggerFrag, PlSqlFragment.Type.PLSQL_BLOCK, false);

        // the trigger section starts after its first code token; the plsql block follows it
        int objectTriggerStart = objectTriggerFrag.getFirstToken().getNextCodeToken().getStart();
        int objectPlSqlStart = objectPLSQLFrag.getFirstToken().getStart();
        int templateTriggerStart = templateTriggerFrag.getFirstToken().getNextCodeToken().getStart();
        int templatePlSqlStart = templatePLSQLFrag.getFirstToken().getStart();

        StringBuilder sb = new StringBuilder();
        String objectSource = object.getSource();
        String templateSource = template.getSource();
        // The result is the template text up to its trigger section, then the object's own trigger
        // section up to its block, then the template from its block to the end.
        sb.append(templateSource.substring(0, templateTriggerStart));
        sb.append(objectSource.substring(objectTriggerStart, objectPlSqlStart));
        sb.append(templateSource.substring(templatePlSqlStart));

        object.setSource(sb.toString());
      }
      else if (object instanceof Procedure || object instanceof Function)
      {
        // find the function/proc sections

        PlSqlFragment.Type type = PlSqlFragment.Type.PROCEDURE;
        if (object instanceof Function)
          type = PlSqlFragment.Type.FUNCTION;

        PlSqlInterrogator piObject = object.getSourceInterrogator();
        PlSqlFragment objectProcFrag = findFragment(piObject.getRoot(), type, true);
        PlSqlFragment objectParamsFrag = findFragment(objectProcFrag, PlSqlFragment.Type.PARAMETER_LIST, false);
        PlSqlInterrogator piTemplate = template.getSourceInterrogator();
        PlSqlFragment templateProcFrag = findFragment(piTemplate.getRoot(), type, true);
        PlSqlFragment templateParamsFrag = findFragment(templateProcFrag, PlSqlFragment.Type.PARAMETER_LIST, false);

        // if the parameter list doesn't exist in the template, insert
        //  after the name.
        int templateParamsStart = -1;
        int templateParamsEnd = -1;
        // With no parameter list in the template, the name is taken as the code token after the
        // fragment's first token. The object's list is inserted before the next code token, and
        // the template resumes right after the name.
        if (templateParamsFrag == null)
        {
          PlSqlToken name = templateProcFrag.getFirstToken().getNextCodeToken();
          templateParamsStart = name.getNextCodeToken().getStart();
          // the rest of the template continues directly after the name
          templateParamsEnd = name.getNextToken().getStart();
        }
        else
        {
          templateParamsStart = templateParamsFrag.getFirstToken().getStart();
          // The last token's end is taken as inclusive, so adding 1 gives the exclusive index that
          // substring expects.
          templateParamsEnd = templateParamsFrag.getLastToken().getEnd() + 1;
        }

        StringBuilder sb = new StringBuilder();
        String templateSource = template.getSource();
        sb.append(templateSource.substring(0, templateParamsStart));

        // insert the new parameter list
        if (objectParamsFrag != null)
        {
          // take the object params list verbatim
          sb.append(objectParamsFrag.getSource());
        }

        // try and update the return type (functions)
        boolean done = false;
        if (object instanceof Function)
        {
          PlSqlToken tok = templateProcFrag.getFirstToken();
          int startOfReturnType = -1;
          int endOfReturnType = -1;
          // The scan starts at the function fragment and stops at the first "return" token or the
          // end marker; with no "return", the default path below copies the template unchanged.
          while (!tok.matches("return") && tok.getType() != PlSqlToken.Type.END_MARKER)
            tok = tok.getNextToken();
          if (tok.matches("return"))
          {
            // get the first return type token
            tok = tok.getNextCodeToken();
            startOfReturnType = tok.getStart();
            // move to the end of the type
            while (tok.isCode())
              tok = tok.getNextToken();
            endOfReturnType = tok.getStart();
            sb.append(templateSource.substring(templateParamsEnd, startOfReturnType));
            // add the return type of the object
            Function fnObj = (Function)object;
            // The object's return type replaces the template's, rendered as a type string for the
            // object's schema.
            sb.append(DataTypeHelper.getTypeStringFromID(fnObj.getReturnTypeID(), object.getSchema()));
            sb.append(templateSource.substring(endOfReturnType));
            done = true;
          }
        }
        
        // the normal default case
        if (!done)
        {
          sb.append(templateSource.substring(templateParamsEnd));
        }


        // apply contents to the object, then rename it.
        object.setSource(sb.toString());
        // The source is parsed again because the earlier interrogator describes the old text, then
        // renamed because the copied text still carries the template's name.
        piObject = object.getSourceInterrogator();
        object.setSource(piObject.getRenamedSource(object.getName()));
      }
    }
  }

  /** Fetch the template object for an object */
  private static DBObject getTemplate(DBObject object)
  {
    // The property holds the DBObjectID stored by initialiseObject; objects never copied from a
    // template have none and give null.
    DBObjectID templateID = (DBObjectID)object.getProperty(TEMPLATE_OBJECTID);
    DBObject template = null;
    if (templateID != null)
    {
      try
      {
        // A failure to resolve is swallowed and gives null, so the object is treated as not
        // pending.
        template = templateID.resolveID();
      }
      catch (DBException e)
      {
      }
    }
    return template;
  }

  /**
   * Callbacks that initialiseObject runs on every new copy, with the template and the copy, after
   * registered properties are cleared.
   */
  public interface Initialiser
  {
    public void initialiseObject(DBObject template, DBObject object);
  }
}
