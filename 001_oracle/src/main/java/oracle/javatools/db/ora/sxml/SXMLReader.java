/*
 * Builds database model objects (tables, views, materialized views and their logs, sequences,
 * synonyms, triggers, indexes and object types) from Oracle SXML DOM trees. getObject chooses a
 * model class from the root element name, then fillInObject walks the child elements and matches
 * each against the element-path-to-property-path mappings for the object's type. Leaf elements go
 * through processPropertyPath, which sets nested or map-held properties; list elements go through
 * fillInArrayObject; intermediate elements recurse with a longer relative path. Registered
 * fragment generators then read whatever the mappings leave, and getObject finishes with defaults,
 * partition tidying, reparsing against the provider and parenting of child IDs. The current and
 * parent object fields are overwritten on every getObject call, including the nested calls made
 * for a composite's indexes, and createIDForProp and generators read them.
 */
package oracle.javatools.db.ora.sxml;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.Trigger;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.ora.OracleExternalTableProperties;
import oracle.javatools.db.ora.OracleSQLQueryBuilder;
import oracle.javatools.db.ora.OracleTablePartitions;
import oracle.javatools.db.ora.TablePartition;
import oracle.javatools.db.property.Metadata;
import oracle.javatools.db.property.PropertyInfo;
import oracle.javatools.db.property.PropertyIterator;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.db.sql.SQLFragmentExpressionBuilder;
import oracle.javatools.db.sql.SQLQuery;
import oracle.javatools.db.sql.SQLQueryException;
import oracle.javatools.db.sql.SQLQueryOwner;
import oracle.javatools.db.sql.SimpleSQLFragment;
import oracle.javatools.marshal.ToStringManager;
import oracle.javatools.util.Copyable;
import oracle.javatools.util.ModelUtil;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * SXMLReader is used to create objects from SXML files.
 * <p>
 */
public class SXMLReader extends SXMLFragmentGenerator 
{
  /**
   * Per-class cache of bean property infos keyed by property name. getPropertyInfos fills it
   * lazily and nothing clears it, so it lives as long as the reader.
   */
  private Map<Class, Map<String, PropertyInfo>> m_infos = 
    new HashMap<Class, Map<String, PropertyInfo>>();
  /**
   * Base table or materialized view of the most recent COMPOSITE document. It is set only after
   * the base object is fully built, so only the index builds that follow can see it through
   * getParentObject.
   */
  private SchemaObject m_parentObject;
  /**
   * Object most recently created by getObject for a non-composite root. createIDForProp uses it as
   * the parent of internal references, and each nested getObject call for an index replaces it.
   */
  private SchemaObject m_currentObject;
  /**
   * Optional provider. When null, check conditions and queries keep their plain text, materialized
   * view logs are not checked against existing views, and createIDForProp treats only COLUMN and
   * TABLE as name-based.
   */
  private DBObjectProvider m_pro;
    
  
  /**
   * Constructs an SXMLReader using a new instance of SXMLReaderMappings.
   */
  public SXMLReader()
  {
    this(null, new SXMLReaderMappings());
  }
  
  /**
   * Constructs an SXMLReader with an object provider and a default set of 
   * SXMLReaderMappings.
   * @param pro the object provider
   */
  public SXMLReader(DBObjectProvider pro)
  {
    this(pro, new SXMLReaderMappings());
  }
  
  /**
   * Constructs an SXMLReader given a particular set of mappings. 
   */
  SXMLReader(SXMLMappings mappings)
  {
    this(null, mappings);
  }
  
  SXMLReader(DBObjectProvider pro, SXMLMappings mappings)
  {
    // The mappings must be in place before anything else runs, because every lookup in this class
    // goes through getMappings.
    super.setMappings(mappings);
    m_pro = pro;
  }
  
  /**
   * Adds/overrides a mapping between an object type path and a property path.
   * @param type the type of the object to use
   * @param elementPath the path to the object XML element, relative to the
   * marshalled version of the object that the property is on 
   * @param propertyPath the path to the property, which overrides the default
   * property path
   * @param con the converter instance to use
   */
  public void addMapping(String type, String elementPath, 
    String propertyPath,  
    SXMLValueConverter con) 
  {
    // Changes the mappings object held by this reader, so any other reader built with the same
    // SXMLMappings instance sees the change too.
    getMappings().cache(type, elementPath, propertyPath, con);
  }
  
  /**
   * Removes a mapping between an object type path and a property path.
   * @param type the type of the object
   * @param elementPath the path to the object XML element, relative to the
   * marshalled version of the object that the property is on 
   * @param propertyPath the path to the property
   */
  public void removeMapping(String type, 
    String elementPath, String propertyPath)
  {
    getMappings().uncache(type, elementPath, propertyPath);
  }
  
  /**
   * Retrieves the first element path found for this propertyPath on this 'type',
   * null otherwise.
   * @param type the type of the object
   * @param propertyPath the propertyPath of the Mapping
   * @return the elementPath corresponding to the propertyPath
   */
  public String getElementPath(String type, String propertyPath){
    
    String retval = null;
    // The first mapping whose property path equals the argument wins, in the order the iterator
    // yields them. Later mappings for the same property are ignored. A type with no mappings gives
    // a null iterator and a null result.
    Iterator<SXMLMappings.Mapping> iter = getMappings().getMappings(type);
    if(iter != null)
    {
      while(iter.hasNext())
      {
        SXMLMappings.Mapping mapping = iter.next();
        if(ModelUtil.areEqual(propertyPath, mapping.getPropertyPath()))
        {
          retval = mapping.getElementPath();
          break;
        }
      }
    }
    
    return retval;
  }
  
  /**
   * Adds an addition/replacement SXMLGenerator for an object type.
   * @param type the type of the object
   * @param gen the class of the generator to add/replace.
   */
  public void addGenerator(String type, 
      Class<? extends SXMLFragmentGenerator> gen)
  {
    getMappings().registerGen(type, gen);
  }
  
  
  /**
   * Returns an object from an XMLDocument.
   * @param doc the XMLDocument
   * @return the object
   */
  public SchemaObject getObject(XMLDocument doc)
  {
    // Only the document element is used, so any prolog or other top-level nodes are ignored.
    Node rootNode = doc.getDocumentElement();
    return getObject(rootNode);
  }
  
  /**
   * Returns an object from an XML node.
   * @param rootNode the root node to use
   * @return the object
   */
  protected SchemaObject getObject(Node rootNode)
  {
    SchemaObject so = null;
    
    // Dispatch uses the namespace-free local name. A node created by DOM level 1 methods returns
    // null here; that matches no branch and ends in UnsupportedTypeForSXMLException.
    String rootNodeName =  rootNode.getLocalName();
    
    if("COMPOSITE".equals(rootNodeName))
    {
      so = getCompositeObject(rootNode);
    }
    else if("TYPE_SPEC".equals(rootNodeName))
    {
      // A bare TYPE_SPEC root is read with the non-composite paths and returns without any of the
      // post-processing below.
      so = getComplexType(rootNode, false);
    }
    else
    {
      // Element names use underscores where type names have spaces, so "MATERIALIZED VIEW" matches
      // MATERIALIZED_VIEW. The comparison is exact, so the view test never catches a
      // MATERIALIZED_VIEW_LOG root.
      if(isRootNameForType(rootNodeName, "TABLE"))
        so = new Table();
      else if(isRootNameForType(rootNodeName, "VIEW"))
        so = new View();
      else if(isRootNameForType(rootNodeName, "MATERIALIZED VIEW"))
      {
        // FORCE is preset before filling. It remains only if no mapped element in the document
        // sets a refresh method.
        so = new MaterializedView();
        ((MaterializedView) so).setRefreshMethod(MaterializedView.RefreshMethod.FORCE);
      }
      else if(isRootNameForType(rootNodeName, "MATERIALIZED VIEW LOG"))
      {
        // All logging options start false, so only the options present in the document end up true
        // after filling.
        so = new MaterializedViewLog();
        ((MaterializedViewLog) so).setCache(false);
        ((MaterializedViewLog) so).setNewValues(false);
        ((MaterializedViewLog) so).setObjectIdLogged(false);
        ((MaterializedViewLog) so).setPrimaryKeyLogged(false);
        ((MaterializedViewLog) so).setRowidLogged(false);
        ((MaterializedViewLog) so).setSequenceLogged(false);
      }
      else if(isRootNameForType(rootNodeName, "SEQUENCE"))
        so = new Sequence();
      else if(isRootNameForType(rootNodeName, "SYNONYM"))
        so = new Synonym();
      else if(isRootNameForType(rootNodeName, "TRIGGER"))
        so = new Trigger();
      else if(isRootNameForType(rootNodeName, "INDEX"))
        so = new Index();
      
      // Assigned before filling so that createIDForProp can build internal references from this
      // object during the fill. It is assigned even when no type matched, just before the
      // exception.
      m_currentObject = so;
      
      if(so == null)
      {
        // Any root name outside the list above, for example PACKAGE, fails here.
        throw new UnsupportedTypeForSXMLException(rootNodeName);
      }
      else
      {
        try
        {
          // A null path means mappings are matched from the object's own root element. Any
          // failure, including the RuntimeException from throwUnexpectedError, is printed and
          // rethrown wrapped in a new RuntimeException.
          fillInObject(so, rootNode, null);
        }
        catch(Exception e)
        {
          e.printStackTrace();
          throw new RuntimeException(e);
        }
        
        if(so instanceof MaterializedViewLog)
        {
          MaterializedViewLog mvl = (MaterializedViewLog) so;
          // The master table ID built from the ON_TABLE mapping carries no schema, so it is given
          // the log's own schema. The cast requires that ID to be a NameBasedID.
          NameBasedID masterID = (NameBasedID) mvl.getMasterTableID();
          masterID.setSchema(mvl.getSchema());
          if(this.getProvider() != null)
          {
            try
            {
              // If the provider lists a materialized view with the log's name in that schema, the
              // master becomes that materialized view. Every column ID is re-parented to the new
              // ID. A DBException leaves the table-based master ID unchanged.
              String[] objs = getProvider().listObjects("MATERIALIZED VIEW", mvl.getSchema(), mvl.getName());
              if(objs != null && objs.length > 0)
              {
                NameBasedID mvID = new NameBasedID("MATERIALIZED VIEW", mvl.getSchema().getName(), mvl.getName());
                mvl.setMasterTableID(mvID);
                for(DBObjectID colID : mvl.getColumnIDs())
                {
                  ((NameBasedID) colID).setParent(mvID);
                }
              }
            }
            catch(DBException e) {}
          }
        }
        
        if(so instanceof Index)
        {
          Index ind = (Index) so;
          // NORMAL is the default when neither a mapping nor the domain-index converter set a
          // type.
          if(ind.getIndexType() == null) ind.setIndexType(Index.IndexType.NORMAL);
        }
        
        if(so instanceof Table)
        {
          // Partition defaults can only be applied once the whole table, including all partitions,
          // has been read.
          tidyPartitions((Table) so);
        }
        
        // Check conditions arrive as plain SQL text. With a provider, each one is reparsed as a
        // CONDITION expression in the context of the relation, and the result replaces the
        // fragment.
        if(so instanceof Relation && m_pro != null)
        {
          Relation rel = (Relation) so;
          for(Constraint c : rel.getConstraints())
          {
            if(c instanceof CheckConstraint)
            {
              CheckConstraint cc = (CheckConstraint) c;
              // Relies on every check constraint already holding a condition fragment from the
              // fill step.
              String conditionText = cc.getCheckConditionFragment().getSQLText();
              SQLFragment ccFrag = SQLFragmentExpressionBuilder.getExpression(
                  this.m_pro, 
                  rel, SQLFragmentExpressionBuilder.ExpressionType.CONDITION, conditionText);
              cc.setCheckConditionFragment(ccFrag);
            }
          }
        }
        
        // For query owners such as views, the query is parented first. Its SQL text is then
        // rebuilt with OracleSQLQueryBuilder, using the provider's default schema, or null if that
        // lookup fails. On SQLQueryException the plain query read from the document stays.
        if(so instanceof SQLQueryOwner && m_pro != null)
        {
          SQLQueryOwner qo = (SQLQueryOwner) so;
          if(qo.getSQLQuery() != null)
          {
            qo.getSQLQuery().setParent(qo);
            String sql = qo.getSQLQuery().getSQLText();
            
            Schema defSchema = null;
            try
            {
              defSchema = m_pro.getDefaultSchema();
            }
            catch(DBException e) {}
            
            OracleSQLQueryBuilder builder = new OracleSQLQueryBuilder(m_pro, defSchema);
            try
            {
              builder.buildQuery(sql, qo);
              qo.setSQLQuery(builder.getSQLQuery());
            }
            catch(SQLQueryException e) {}
          }
        }
        
        // Runs last, so owned objects whose IDs were created during filling and still lack a
        // parent get this object's final ID as parent.
        ensureKidsIDsParentID(so);
      }
    }
    
    return so;
  }
  
  /**
   * Builds a Composite object based on an XML node. A composite object is
   * either:
   * 1. A relational object (table or materialized view) with its
   * indexes; or,
   * 2. A object type (i.e. a complex type).
   * @param rootNode the node to use
   * @return the composite object
   */
  private SchemaObject getCompositeObject(Node rootNode)
  {
    SchemaObject so = null;
    
    // A composite holds either an object type (BASE_OBJECT/TYPE_SPEC) or a table or materialized
    // view with an INDEX_LIST.
    if(nodeExists(rootNode, "BASE_OBJECT/TYPE_SPEC"))
    {
      so = getComplexType(rootNode, true);
    }
    else
    {
      Node baseObjectNode = findNode(rootNode, 
          "BASE_OBJECT/TABLE");
      
      if(baseObjectNode ==  null)
      {
        baseObjectNode = findNode(rootNode, 
            "BASE_OBJECT/MATERIALIZED_VIEW");
      }
      
      // the base object will always be either a table or a materialized
      // view in this case
      if(baseObjectNode ==  null)
      {
        // This call always throws, so getObject below never receives a null node.
        throwUnexpectedError();
      }
      
      // Recursive build of the base object. m_currentObject points at it during its own fill, and
      // each index's getObject call then replaces it.
      so = getObject(baseObjectNode);
      // Set after the base object is complete, so each index built below can reach its owner
      // through getParentObject.
      m_parentObject = so;
      
      Node indexListNode = findNode(rootNode, "INDEX_LIST");
      ArrayList<Index> indexes = new ArrayList<Index>();
      // Every child element of INDEX_LIST must build into an Index; any other root type raises the
      // unexpected error.
      Iterator<Node> it = new childXMLElementIterator(indexListNode);
      while(it.hasNext())
      {
        Node indexNode = it.next();
        SchemaObject index = getObject(indexNode);
        if(!(index instanceof Index))
        {
          throwUnexpectedError();
        }
        
        indexes.add((Index) index);
      }
      
      ((Table) so).setIndexes(indexes.toArray(new Index[indexes.size()]));
    }
    
    return so;
  }
  
  /**
   * Makes a ComplexType object out of an XML node
   * @param rootNode the node to use
   * @param composite whether the composite format should be used (i.e. looks
   * for the object in a BASE_OBJECT subnode)
   * @return the ComplexType object
   */
  private SchemaObject getComplexType(Node rootNode, boolean composite)
  {
    // Object types are read from fixed element paths rather than the mapping tables. Only name,
    // schema and PL/SQL source are taken, plus the type body in the composite form.
    ComplexType ct = new ComplexType();
    
    String schemaName = null;
    if(composite)
    {
      ct.setName(nodeText(rootNode, "BASE_OBJECT/TYPE_SPEC/NAME"));
      
      schemaName = nodeText(rootNode, "BASE_OBJECT/TYPE_SPEC/SCHEMA");
      
      ct.setSource(
        nodeText(rootNode, 
          "BASE_OBJECT/TYPE_SPEC/CUSTOMER_AREA/ODB_PROPERTY_LIST/PLSQL_BLOCK"));
      
      ct.setBodySource(
          nodeText(rootNode, "TYPE_BODY/PLSQL_BLOCK"));
    }
    else
    {
      ct.setName(nodeText(rootNode, "NAME"));
      schemaName = nodeText(rootNode, "SCHEMA");
      ct.setSource(
          nodeText(rootNode, "CUSTOMER_AREA/ODB_PROPERTY_LIST/PLSQL_BLOCK"));
    }
    
    // The Schema is built from the name even when the SCHEMA element is absent and the name is
    // null.
    ct.setSchema(new Schema(schemaName));
    // The ID needs name and schema, so it is set only after both.
    setID(ct);
    
    return ct;
  }
  
  /**
   * Builds an object based on an XML node and its dependencies upon other XML
   * nodes.
   * @param obj the object to use
   * @param parentNode the parentNode of the object
   * @param objToParentNodePath the path to the objects node from the parent 
   * input node
   */
  protected final void fillInObject(Object obj, Node parentNode, 
      String objToParentNodePath)
  {
    // Local to this call, so the duplicate check applies only among siblings of parentNode. The
    // first sibling with a given name is descended; later ones with that name are skipped for
    // intermediate paths.
    HashSet<String> processedChildren = new HashSet<String>();

    // An object whose type has no mappings skips the element walk but still runs generators and,
    // at top level, gets an ID.
    String mappingType = getMappingType(obj);
    
    if(mappingType != null)
    {
      Iterator<Node> it = new childXMLElementIterator(parentNode);
      while(it.hasNext())
      {
        Node currentNode = it.next();
      
        
        // A fresh iterator is needed for each child because an iterator can be traversed only
        // once.
        Iterator<SXMLMappings.Mapping> maps = 
            getMappings().getMappings(mappingType);
        
        String nodeName = currentNode.getLocalName();
        // Builds the path from the object's root element to this child. For example, a parent path
        // "REFERENCES" and a child COL_LIST give "REFERENCES/COL_LIST", probed as
        // "REFERENCES/COL_LIST/" and "REFERENCES/COL_LIST//".
        StringBuffer objToCurrentNodePath = new StringBuffer();
        if(objToParentNodePath != null)
          objToCurrentNodePath.append(objToParentNodePath).append("/");
        objToCurrentNodePath.append(nodeName);

        StringBuffer objToCurrentNodePathSlash = 
          new StringBuffer(objToCurrentNodePath).append("/");
        
        StringBuffer objToCurrentNodePathSlashSlash = 
          new StringBuffer(objToCurrentNodePath).append("//");
        
        while(maps.hasNext())
        {
          SXMLMappings.Mapping map = maps.next();

          /* populate the property as specified by the mapping
           * we need to be very careful to never ignore any nodes*/
          String mappedElementPath = map.getElementPath();
          String mappedPropertyPath = map.getPropertyPath();
          // "//" in an element path marks a list container, and it must be tested before the
          // single-slash case because "X//" also starts with "X/". The property name drops only
          // the first path segment: "referenceID/columnIDs" gives "columnIDs", "a/b/c" gives
          // "b/c". It is looked up on the object itself.
          if(mappedElementPath.startsWith(objToCurrentNodePathSlashSlash.toString()))
          {
            Map<String, PropertyInfo> infos = getPropertyInfos(obj);
            String propName = mappedPropertyPath;
            if(propName.contains("/"))
            {
              propName = propName.substring(
                  propName.indexOf("/")+1);
            }
            PropertyInfo info = infos.get(propName);
            fillInArrayObject(obj, currentNode, objToCurrentNodePath.toString(), info);
          }
          else if(mappedElementPath.startsWith(objToCurrentNodePathSlash.toString()))
          {
            /* 
             * This currentNode isn't a leaf, it needs its own object.
             * Build the object.
             * The object will have mappings, or knows how to populate itself
             * via a dedicated generator 
             */
            // Check to avoid overwriting the first child when there are multiple 
            // children with the same name.
            if(!processedChildren.contains(nodeName))
            {
              processedChildren.add(nodeName);
              // Recurses on the same object, not a new one. The child's elements are matched
              // against the same mappings with the longer path prefix, so nested elements fill
              // properties of the original object.
              fillInObject(obj, currentNode, objToCurrentNodePath.toString());  
            }
          }
          else if(mappedElementPath.equals(objToCurrentNodePath.toString()) 
            && mappedPropertyPath != null)
          {
            /*
             * This node is a leaf, do what the mapped property path sez
             */
            SXMLValueConverter con = map.getConverter();
            // Leaf case: the element path matches exactly and a property path exists. getNodeText
            // gives trimmed text, or null when the node has more than one child node.
            processPropertyPath(obj, currentNode, 
              mappedPropertyPath, 
              getNodeText(currentNode), con);
          }
        }
      }
    }

    /* 
     * Find any other children that know how to populate themselves. 
     * We skip this for nodes that were populated as part of an array object
     * property.
     */
    if(!ModelUtil.hasLength(objToParentNodePath))
    {
      // Generators run only at the object's root level (null or empty path), so the recursive
      // calls for intermediate elements do not run them again on the same object.
      fillInObjectWithReaders(parentNode, obj);
    }
    
    // Only the top-level call sets the ID, after generators, so name and schema are final.
    // DBObjects filled as list elements or property values are also called with a null path, so
    // they get IDs too.
    if(obj instanceof DBObject && objToParentNodePath == null)
      setID((DBObject) obj);
  }
  
  /**
   * Creates a NameBasedID based on an object's type and name (for a schema
   * object, the schema) and sets it on the object.
   */
  private void setID(DBObject dbo)
  {
    // The ID copies the current type, name and schema, so later changes to the object do not
    // update it.
    NameBasedID objID = new NameBasedID();
    objID.setType(dbo.getType());
    objID.setName(dbo.getName());
    if(dbo instanceof SchemaObject)
      objID.setSchema(((SchemaObject) dbo).getSchema());
    dbo.setID(objID);
  }
  
  /**
   * Fills in an array property
   * @param obj the object that holds the array property
   * @param parentNode the parentNode of the array
   * @param objToParentNodePath the relative path from the thing you want to
   * fill in to the parent node
   * @param info the PropertyInfo field defined for this array property
   * 
   */
  private void fillInArrayObject(Object obj, Node parentNode, 
      String objToParentNodePath, PropertyInfo info)
  {
    // The property must be an array type; anything else is treated as an unexpected document.
    Class arrClz = info.getPropertyClass();
    
    if(arrClz.isArray())
    {
      arrClz = arrClz.getComponentType();
    }
    else
    {
      throwUnexpectedError();
    }
    
    Class objClz = arrClz;
    ArrayList objectList = new ArrayList();
    
    // Only an existing Constraint[] value is kept and appended to. Primary, unique, foreign key
    // and check constraints come from separate list elements, each handled by its own call, so
    // each list adds to the earlier ones instead of replacing them. Other array properties are
    // replaced.
    Object existing = info.getPropertyValue(obj);
    
    if(existing instanceof Constraint[])
    {
        Constraint[] constraints = (Constraint[]) existing;
        int count = constraints.length;
        for(int i = 0; i < count; i++)
        {
            objectList.add(constraints[i]);
        }
    }
    
   
    Iterator<Node> it = new childXMLElementIterator(parentNode);
    while(it.hasNext())
    {
      Node currentNode = it.next();
      
      // Each child element of the list becomes one array element. DBObjectID elements come from
      // createIDForProp and are then named by their own mappings.
      Object childObj = null;
      
      /*
       * This array property is an array of objects. Create a new instance of
       * each object.
       */
      if(objClz == DBObjectID.class)
      {
        /* we need to make an id and assign the parent to be this object */
        childObj = createIDForProp(obj, info);
      }
      else 
      {
        
        if(objClz == Constraint.class)
        {
            
            // The abstract Constraint element type is replaced by a concrete subclass chosen from
            // the list element's name. A list with any other name keeps Constraint.class for the
            // reflective instantiation.
            if(parentNode.getLocalName().equals("PRIMARY_KEY_CONSTRAINT_LIST"))
            {
                objClz = PKConstraint.class;
                
            }
            else if(parentNode.getLocalName().equals("UNIQUE_KEY_CONSTRAINT_LIST"))
            {
                objClz = UniqueConstraint.class;
            }
            else if(parentNode.getLocalName().equals("FOREIGN_KEY_CONSTRAINT_LIST"))
            {
                objClz = FKConstraint.class;   
            }
            else if(parentNode.getLocalName().equals("CHECK_CONSTRAINT_LIST"))
            {
                objClz = CheckConstraint.class;
            }
        }
        
          
        try
        {
          // The element class needs an accessible no-argument constructor; otherwise the
          // unexpected error is thrown.
          childObj = objClz.newInstance();
        }
        catch (InstantiationException e)
        {
          throwUnexpectedError();
        }
        catch (IllegalAccessException e)
        {
          throwUnexpectedError();
        }
      }
      objectList.add(childObj);
      // Each element is filled from its own node with a null path, so it runs its own mappings and
      // generators and gets its own ID.
      fillInObject(childObj, currentNode, null);
    }
    
    // The array uses the declared component type, for example Constraint[], so the setter accepts
    // it even when the list holds subclasses. Because it is sized exactly, toArray fills it in
    // place.
    Object array = Array.newInstance(arrClz, objectList.size());
    
    array = objectList.toArray((Object[])array);
      
    /*
     * Set the array on the property.
     */
    try
    {
      info.setPropertyValue(obj, array);
    }
    catch(Exception e)
    {
      throwUnexpectedError();
    }
  }
  
  /**
   * Process the property path and the local value found on the xml node from 
   * which the value for this property path was found.
   * Populates the object according to the property path defined by the mapping
   * between the path from the object to the current node and the property 
   * path.
   * Examples:
   *  '' => '' means the object & current node are the same thing - so do 
   *  nothing further;
   *  'a' => 'b' means the object's property b should be set to this node -
   *  set the object's property b to 'a';
   *  'a' => 'a/b' means the object's property b should be set to this node -
   *  set the object's property b to 'a'; 
   *  'a/b' => 'c' means object.b is expected to have non-null value.
   *  object.c should be set to the text value of the node associated
   *  with object.b;
   *  'a/b' => 'a/b/c' means object.b.c should be set to the text value
   *  of the node associated with object.b.
   *  'a/b' => 'a/b/c/d' means object.b is expected to have non-null
   *  value. object.b.c should be set, if needed, identical to the node
   *  associated with object.b - skip one node as they share the same
   *  name; object.b.c.d is expected to have non-null value. 
   *  object.b.c.d should be set to the text value of the node associated
   *  with object.b.c.d in this example. That is, object.b.{P1}.{P2}.ETC for
   *  multiple nested level. 
   *  
   * @param obj the parent object of the property
   * @param parentNode the parent node of the property's node
   * @param propertyPath the propertyPath to follow to set the property
   * @param sxmlValue the leaf value of the node that contains the property
   * @param con a converter to use to instantiate an object for the 
   * property value
   */
  private void processPropertyPath(Object obj, Node parentNode, 
      String propertyPath, String sxmlValue, SXMLValueConverter con)
  {
    /*
     * Split the current path using "/" as a delimiter so we can follow it.
     */
    String[] propParts = propertyPath.split("/");
    
    // The first segment of the property path always names a property of obj; the remaining
    // segments are resolved in the branches below.
    Map<String,PropertyInfo> infos = getPropertyInfos(obj);
    
    /*
     * Get the PropertyInfo for the specific property. We need to see what
     * kind of property we're processing.
     */
    PropertyInfo info = infos.get(propParts[0]);
    // Set when the map branch stores a simple value directly, so no further recursion is needed
    // for that value.
    boolean done = false;
    
    if(info == null)
    {
      throwUnexpectedError();
    }
    else
    {
      /*
       * Get the class for this property so we can figure out how to deal
       * with it.
       */
      Class clz = info.getPropertyClass();
        
      Object _obj = null;
      // For a Map property, the second segment is the map key and is also looked up as a property
      // of obj to find the value class. For example, "properties/TableType" stores under key
      // "TableType". A missing map is created and set first.
      if(clz == Map.class)
      {
        Map map = (Map) info.getPropertyValue(obj);
        
        if(map == null)
        {
          map = new HashMap();
          try
          {
            info.setPropertyValue(obj, map);
          }
          catch (Exception e)
          {
            throwUnexpectedError();
          }
        }
        
        if(propParts.length > 1)
        {
          Object objInMap = map.get(propParts[1]);
          PropertyInfo propInfo = infos.get(propParts[1]);
          clz = propInfo.getPropertyClass();
          
          Object copy = null;
          
          // if its a basic Object/String type, just set the sxmlValue
          if(clz == String.class || clz == Integer.class 
              || clz == Boolean.class)
          {
            // Integer and Boolean values are converted from text with ToStringManager; String
            // values are stored unchanged.
            if(clz != String.class)
            {
              objInMap = ToStringManager.fromString(sxmlValue, clz);
            }
            else
            {
              objInMap = sxmlValue;
            }  
            map.put(propParts[1], objInMap);
            done = true;
          }
          // if the object is null add it.
          else if(objInMap == null)
          {
            try
            {
              // A missing entry is instantiated and stored. If it is Copyable, a fresh copy is
              // kept so the code can tell afterwards whether filling changed anything.
              objInMap = clz.newInstance();
              map.put(propParts[1], objInMap);
              if (objInMap instanceof Copyable)
              {
                  copy = ((Copyable) objInMap).copyTo(null);
              }
            }
            catch (InstantiationException e)
            {
              throwUnexpectedError();
            }
            catch (IllegalAccessException e)
            {
              throwUnexpectedError();
            }
          }
          
          if(getMappingType(objInMap) != null)
          {
            fillInObject(objInMap, parentNode, null);
            
            // An entry created here that still equals its fresh copy after filling is removed, so
            // an element with no effective content leaves no default entry in the map.
            if(copy != null && objInMap != null && objInMap.equals(copy))
            {
                map.remove(propParts[1]);
            }
          }
          else if(!done)
          {
            // Otherwise the path minus only its first segment is applied to the map value. For
            // example, "properties/A/b" continues on the value stored under "A" with the path
            // "A/b".
            StringBuffer objToCurrentNodePath = 
              new StringBuffer(
                  propertyPath.substring(
                      propertyPath.indexOf("/")+1));
            
            processPropertyPath(objInMap, parentNode, 
                objToCurrentNodePath.toString(), sxmlValue, con);
          }
        }
      }
      else if(propParts.length == 1)
      {
        /*
         * The propertyPath is the property we are trying to set - set it on
         * this object.
         */
        if(clz == DBObjectID.class)
        {
          // A single-segment ID property gets a new ID from createIDForProp, with the element text
          // as its name.
          _obj = createIDForProp(obj, info);
          ((BaseObjectID) _obj).setName(sxmlValue);
        }
        /*
         * See if the node this property is on is a leaf - a leaf doesn't have
         * any complex children (just a text node child).
         */
        else if(sxmlValue == null && con == null && parentNode.hasChildNodes())
        {
          try
          {
            // Null text, no converter and child nodes mean the element has structured content. The
            // property gets a new instance, which is filled below from the same node.
            _obj = clz.newInstance();
          }
          catch (InstantiationException e)
          {
            throwUnexpectedError();
          }
          catch (IllegalAccessException e)
          {
            throwUnexpectedError();
          }
        }
        else
        {
          /*
           * The node is a leaf - make and set an object of the property
           * type and get the value from the node.
           */
          if(con != null)
          {
            // A converter takes precedence over all other handling and receives both the owning
            // object and the raw text.
            try
            {
              _obj = con.getBeanValue(obj, sxmlValue);
            }
            catch(Exception e)
            {
              throwUnexpectedError();
            }
          }
          /* without a converter, an empty boolean element means true
           */
          else if((clz == boolean.class || clz == Boolean.class)
              && !ModelUtil.hasLength(sxmlValue))
          {
            _obj = true;
          }
          else {
            _obj = sxmlValue;
          }
          // Text is converted when ToStringManager has a converter for the property class, for
          // example "5" into an Integer property. This also applies when a converter returned a
          // String.
          if(_obj instanceof String
              && clz != String.class 
              && ToStringManager.converterAvailable(clz))
          {
            try
            {
              _obj = ToStringManager.fromString((String) _obj, clz);
            }
            catch(Exception e)
            {
              throwUnexpectedError();
            }
          }
        }
        
        try
        {
          // The value is set even when null, which clears any earlier value of the property.
          info.setPropertyValue(obj, _obj);
        }
        catch(Exception e)
        {
          throwUnexpectedError();
        }
        
        String mappingType = getMappingType(_obj);
        
        boolean fillIn = true;
        try
        {
          getMappings().getMappings(mappingType);
        }
        catch(UnsupportedTypeForSXMLException e)
        {
          fillIn = false;
        }
        // A value whose type has its own mappings is filled from the same node with a null path,
        // so those mappings are matched against this node's children.
        if(getMappingType(_obj) != null)
        {
          fillInObject(_obj, parentNode, null);
        }
      }
      else if(propParts.length > 1)
      {
        /*
         * We need to keep traversing the property path.
         * Make sure all of the 'nodes' along the way are created and fill
         * (in a recursive fashion) with values where needed.
         */
        Object propertyPathObj = info.getPropertyValue(obj);
        
        // Intermediate objects are created on demand and existing ones reused, so several mappings
        // such as "referenceID/relation/name" and "referenceID/columnIDs" build on one shared
        // object. The interface types SQLQuery and SQLFragment get the concrete classes
        // NonDeclarativeSQLQuery and SimpleSQLFragment.
        if(propertyPathObj == null)
        {
          if(clz == DBObjectID.class)
          {
            propertyPathObj = createIDForProp(obj, info);
          }
          else 
          {
            if(clz == SQLQuery.class)
              clz = NonDeclarativeSQLQuery.class;
            if(clz == SQLFragment.class)
              clz = SimpleSQLFragment.class;
            try
            {
              propertyPathObj = clz.newInstance();
            }
            catch (InstantiationException e)
            {
              throwUnexpectedError();
            }
            catch (IllegalAccessException e)
            {
              throwUnexpectedError();
            }
          }
          
          /*
           * Set it on the object
           */
          try
          {
            info.setPropertyValue(obj, propertyPathObj);
          }
          catch(Exception e)
          {
            throwUnexpectedError();
          }
        }
        
        // Drops the first segment and recurses into the intermediate object, for example "a/b/c"
        // becomes "b/c" on the value of property a.
        StringBuffer objToCurrentNodePath = 
          new StringBuffer(
              propertyPath.substring(
                  propertyPath.indexOf("/")+1));
        processPropertyPath(propertyPathObj, parentNode, 
            objToCurrentNodePath.toString(), sxmlValue, con);
      }
    }
  }
  
  private void fillInObjectWithReaders(Node node, Object obj)
  {
    // Each generator registered for the object's mapping type is created fresh for this object and
    // linked to this reader as its parent generator. A generator that cannot be instantiated is
    // printed and skipped.
    Iterator<Class<? extends SXMLFragmentGenerator>> gens = getMappings().
      getGenerators(getMappingType(obj));

    if(gens != null)
    {
      while(gens.hasNext())
      {
        try
        {
          SXMLFragmentGenerator gen = gens.next().newInstance();
          gen.setParentGenerator(this);
          gen.readNode(node, obj);
        }
        catch (InstantiationException e)
        {
          e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Returns the mapping type for an object. One of: 
   * 1. The object's type.
   * 2. The object's java class.
   * 3. null (no type)
   * @param obj the object to use
   * @return the object's mapping type
   */
  private String getMappingType(Object obj)
  {
    // The mapping type is the DBObject type string, or otherwise the simple class name, such as
    // "NameBasedID". It is null for a null object or when the mapping lookup throws
    // UnsupportedTypeForSXMLException.
    String mappingType;
    
    if(obj == null)
    {
      return null;
    }
    else
    {
      if(obj instanceof DBObject)
      {
        mappingType = ((DBObject) obj).getType();
      }
      else
      {
        mappingType = obj.getClass().getSimpleName();
      }
    }
    
    try
    {
      getMappings().getMappings(mappingType);
    }
    catch(UnsupportedTypeForSXMLException e)
    {
      mappingType = null;
    }
    
    return mappingType;
  }
  
  
  
  private Map<String, PropertyInfo> getPropertyInfos(Object bean)
  {
    
    // The key is the runtime class, so subclasses get their own entries.
    return getPropertyInfos(bean.getClass());
  }
  
  private Map<String, PropertyInfo> getPropertyInfos(Class clz)
  {
    if(m_infos.containsKey(clz))
    {
      return m_infos.get(clz);
    }
    else
    {
      // The property infos are computed once per class and reused for every later object of that
      // class.
      PropertyIterator iter = new PropertyIterator(clz, OracleDatabase.class);
      Map<String, PropertyInfo> infos = iter.getPropertyInfos(false, false, false);
      m_infos.put(clz, infos);
      
      return infos;
    }
  }
  
  
  
  /**
   * Spaces become underscores before an exact, case-sensitive comparison, for example
   * "MATERIALIZED VIEW LOG" matches MATERIALIZED_VIEW_LOG.
   */
  private boolean isRootNameForType(String rootNodeName, String type)
  {   
    if(type != null)
    {
      String type2 = type;
      if(type.indexOf(" ") > -1)
      {
        type2 = type.replaceAll(" ", "_");
      }
      
      return type2.equals(rootNodeName);  
    }
    else
    {
      return false;
    }
  }
  
  private String getNodeText(Node node)
  {
    String text = null;
    // Text is taken only when the node has at most one child node. A node whose single child is an
    // element also passes and yields that element's trimmed text, while two or more children give
    // null, which processPropertyPath treats as structured content.
    if(node.getChildNodes().getLength() <= 1)
    {
      text = node.getTextContent();
      if(text != null) text = text.trim();
    }
    
    return text;
  }
  
  /* To do some handling changes based on understandings
   * upon finishing the object construction.
   */
  private void tidyPartitions(Table tab)
  {
    // A table that has a partitions property is marked as partitioned.
    OracleTablePartitions otp = 
      (OracleTablePartitions) tab.getProperty("OracleTablePartitions");
    
    if(otp != null)
    {
      tab.setProperty("PARTITIONED TABLE", Boolean.TRUE);
      OracleTablePartitions subPartModel = otp.getSubpartitionModel();
      for(TablePartition tp : otp.getPartitions())
      {
        OracleTablePartitions plsp = tp.getPartitionLevelSubpartitions();
        if(plsp != null && subPartModel != null)
        {
          // A partition's own subpartition set that lacks a partition type inherits the type of
          // the table's subpartition model.
          if(plsp.getPartitionType() == null)
          {
            plsp.setPartitionType(subPartModel.getPartitionType());
          }
          if(plsp.getPartitionColumns() != null && plsp.getPartitionColumns().length == 0)
          {
          }
        }
      }
      
      // Runs after the per-partition fix-up so that subpartition sets already carry their types
      // before their entries inherit from them.
      propegateObjectAndPartitionType(otp);
    }
  }
  
  /**
   * Recursively gives each partition that lacks them the object type and partition type of its
   * container. Nested subpartition sets and the subpartition model are handled the same way, each
   * with its own values.
   */
  private void propegateObjectAndPartitionType(OracleTablePartitions otp)
  {
    for(TablePartition tp : otp.getPartitions())
    {
      if(tp.getObjectType() == null)
      {
        tp.setObjectType(otp.getObjectType());
      }
      
      if(tp.getPartitionType() == null)
      {
        tp.setPartitionType(otp.getPartitionType());
      }
      
      if(tp.getPartitionLevelSubpartitions() != null)
      {
        propegateObjectAndPartitionType(tp.getPartitionLevelSubpartitions());
      }
    }
    if(otp.getSubpartitionModel() != null)
    {
      propegateObjectAndPartitionType(otp.getSubpartitionModel());
    }
  }
  
  private void ensureKidsIDsParentID(DBObject object)
  {
    // Walks owned objects depth-first. Only BaseObjectIDs with no parent get this object's ID;
    // existing parents are kept. The ID is set again so the owning object is told of the change.
    for(DBObject kid : object.getOwnedObjects())
    {
      if(kid.getID() instanceof BaseObjectID && ((BaseObjectID) kid.getID()).getParent() == null)
      {
        BaseObjectID id = (BaseObjectID) kid.getID();
        id.setParent(object.getID());
        kid.setID(id);
      }
      ensureKidsIDsParentID(kid);
    }
  }
  
  /**
   * Throws a RuntimeException when something unexpected happens during
   * the construction of an object from an SXML document. Use it as a means
   * of indicating an unexpected SXML document was input to be built.
   */
  protected void throwUnexpectedError()
  {
    // The message carries no detail about the node or property involved.
    throw new RuntimeException("Unexpected Error"); 
  }
  
  /**
   * Empty because this class reads through getObject and fillInObject rather than acting as a
   * fragment generator itself.
   */
  @Override
  protected void populateNode(Node parent, Document doc, Object obj)
  {
  }
  
  @Override
  protected void readNode(Node parent, Object obj)
  {
  }
  
  /**
   * Package-level accessors that let generators in this package see the reader's state while it
   * builds.
   */
  final SchemaObject getCurrentObject()
  {
    return m_currentObject;
  }
  
  final SchemaObject getParentObject()
  {
    return m_parentObject;
  }
  
  final DBObjectProvider getProvider()
  {
    return m_pro;
  }
  
  
  /**
   * Reader-specific adjustments to the default SXML mappings.
   */
  private static class SXMLReaderMappings extends SXMLMappings
  {
    /**
     * Starts from the default SXMLMappings, removes mappings that are not used when reading, and
     * adds reader-only ones such as the NameBasedID and materialized view log mappings below.
     */
    public SXMLReaderMappings()
    {
      uncache("MATERIALIZED VIEW", 
          "REFRESH", "refreshMode");
      uncache("MATERIALIZED VIEW", 
          "PHYSICAL_PROPERTIES/HEAP_TABLE", null);
      
      // GLOBAL_TEMPORARY and ON_COMMIT to TABLE_TYPE
      uncache("TABLE", "GLOBAL_TEMPORARY", "properties/TableType");
      uncache("TABLE", 
          "RELATIONAL_TABLE/ON_COMMIT", 
          "properties/TableType");
      
      // Constraint supersets
      uncache("CONSTRAINT", 
          "REFERENCES/SCHEMA", 
          "referenceID/relation/schema/name");
      uncache("CONSTRAINT", 
          "REFERENCES/NAME",
          "referenceID/relation/name");
      uncache("CONSTRAINT", 
          "REFERENCES/COL_LIST//COL_LIST_ITEM/NAME",
          "referenceID/columnIDs");
      uncache("CONSTRAINT", 
          "REFERENCES/SCHEMA", 
          "referenceID/parent/schemaName");
      uncache("CONSTRAINT", 
          "REFERENCES/NAME",
          "referenceID/parent/name");
      uncache("CONSTRAINT", 
          "REFERENCES/COL_LIST//COL_LIST_ITEM/NAME",
          "referenceID/columnNames");
      
      uncache("INDEX",
        "TABLE_INDEX/DOMAIN_INDEX_PROPERTIES/INDEXTYPE/SCHEMA", 
        "domainIndextype/schema/name");
      
      uncache("SYNONYM", "OBJECT_SCHEMA", "reference/schema/name");
      
      uncache("OracleNestedTableProperties", 
        "STORAGE_TABLE/SCHEMA", 
        "!schema");
      
      uncache("LOB DESCRIPTOR", 
        "SCHEMA", 
        "!schema");
      
      uncache("OracleColumnProperties", 
        "VARRAY_PROPERTIES/STORE_AS", 
        "VAProperties");
      
      // These let IDs created as property values be filled from their own SCHEMA and NAME child
      // elements.
      String NBID = NameBasedID.class.getSimpleName();
      cache(NBID, "SCHEMA", "schema/name", null);
      cache(NBID, "NAME", "name", null);
      
      // A materialized view log takes its name from the master table's name element.
      cache("MATERIALIZED VIEW LOG",
        "ON_TABLE/NAME",
        "name");
      
      // The presence of domain index properties sets the index type to DOMAIN through the
      // value-checking converter.
      cache("INDEX", "TABLE_INDEX/DOMAIN_INDEX_PROPERTIES", "indexType", 
      new SXMLMappings.ValueCheckingConverter(Index.IndexType.DOMAIN));
      
      cache("IOT PROPERTIES", 
        "COMPRESS", 
        "keyCompression",
        new SXMLMappings.KeyCompressionConverter());

      uncache("XMLTypeColumnProperties", 
        "XMLSCHEMA", 
        "elementID/parent");
      
      uncache("XMLTypeColumnProperties", 
        "ELEMENT", 
        "elementID");

      uncache("COLUMN", 
        "CUSTOMER_AREA/ODB_PROPERTY_LIST/XMLTYPE_COLUMN_XMLSCHEMA_OWNER", 
        
        "properties/OracleColumnProperties/XMLTypeColumnProperties/" +
        "elementID/parent/schemaName");
    }
  }
  
  /**
   * Picks the ID kind from the property's referenced class. Internal references become children of
   * m_currentObject. COLUMN, provider-supported types, or TABLE without a provider get a
   * NameBasedID, and materialized view log column IDs are parented to the master ID. Anything else
   * gets a ReferenceID, and a property with no referenced class gives null.
   */
  private DBObjectID createIDForProp(Object obj, PropertyInfo pi)
  {
    BaseObjectID retval = null;
    
    Class clz = pi.getReferencedClass();
    String type = null;
    
    if(clz != null)
    {
      type = Metadata.getType(clz);
      if(ModelUtil.hasLength(type))
      {
        if(pi.isInternalReference())
        {
          // Relies on getObject having set m_currentObject; object types built through
          // getComplexType never set it.
          String parentType = m_currentObject.getType();
          String parentName = m_currentObject.getName();
          String parentOwner = 
            m_currentObject.getSchema() != null
            ? m_currentObject.getSchema().getName() : null;
          DBObjectID parID = new NameBasedID(parentType, parentOwner, parentName);
          retval = new NameBasedID(type, null, parID);
        }
        else if("COLUMN".equals(type) 
          || (this.getProvider() != null && this.getProvider().supportsObjectType(type))
          || (this.getProvider() == null && "TABLE".equals(type)))
        {
          DBObjectID parID = null;
          
          if(obj instanceof MaterializedViewLog 
            && pi.getPropertyName().equals("columnIDs"))
          {
            parID = ((MaterializedViewLog) obj).getMasterTableID();
          }
          
          retval = new NameBasedID(type, null, parID);
        }
      }
      
      if(retval == null)
      {
        // Fallback reference ID with no name. Domain index types are given type INDEXTYPE in
        // schema SYS, and external table directories are given schema SYS.
        retval = new ReferenceID(type, (String) null, null);
        
        String propName = pi.getPropertyName();
        
        if(obj instanceof Index && "domainIndextype".equals(propName))
        {
          retval.setType("INDEXTYPE");
          retval.setSchemaName("SYS");
        }
        else if(obj instanceof OracleExternalTableProperties 
          && "defaultDirectory".equals(propName))
        {
          retval.setSchemaName("SYS");
        }
        else if(obj instanceof OracleExternalTableProperties.LocationSpecifier 
          && "directory".equals(propName))
        {
          retval.setSchemaName("SYS");
        }
      }
    }
    
    return retval;
  }
}
