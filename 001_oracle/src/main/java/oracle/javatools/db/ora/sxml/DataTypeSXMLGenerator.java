/*
 * Converts the data type of a column, PL/SQL attribute, parameter, method return, collection type
 * or SQL fragment to and from SXML elements. populateNode builds a DataTypeUsage for the object
 * and writes it as a DATATYPE element, with TYPE_PROPERTIES/SCHEMA and NAME for user types, or
 * SCALE, PRECISION, LENGTH and CHAR_SEMANTICS for built-in types. readNode reads those same
 * elements back into a usage and stores it on the object. Both directions share the lazily built
 * synonym map from getDatatypeMap. Failures are recorded on the owning type through
 * addErrorMessage, or logged.
 */
package oracle.javatools.db.ora.sxml;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.javatools.db.BaseObjectID;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.PlSqlAttribute;
import oracle.javatools.db.PlSqlMethod;
import oracle.javatools.db.PlSqlParameter;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.datatypes.ObjectTypeUsage;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.datatypes.PredefinedDataTypeUsage;
import oracle.javatools.db.ora.Oracle11g;
import oracle.javatools.db.ora.resource.OracleTypesBundle;
import oracle.javatools.db.sql.SQLFragment;
import oracle.javatools.util.ModelUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * SXML Generator for data type definitions.<br>
 */
class DataTypeSXMLGenerator extends SXMLFragmentGenerator {

  /**
   * Map from DB data type names to the XSD datatype values
   */
  private static Map<String,TypesFromXSD> s_dtMap;
  
  /**
   * When we default a scale, we note that in the customer area
   */
  private static final String DEFAULTED_SCALE = "CUSTOMER_AREA/ODB_PROPERTY_LIST/DEFAULTED_SCALE";

  /**
   * Fake enum around the datatype_enum in the xsd 
   */
  private enum TypesFromXSD {
          /**
           * The constant names are the exact DATATYPE text, because populateNode writes toString()
           * and readNode calls valueOf on the element text, so renaming a constant breaks reading
           * existing SXML.
           */
          CHAR, VARCHAR2, NCHAR, NVARCHAR2, NUMBER, FLOAT, BINARY_FLOAT, BINARY_DOUBLE, LONG, LONG_RAW, RAW, DATE, TIMESTAMP, 
          TIMESTAMP_WITH_TIMEZONE, TIMESTAMP_WITH_LOCAL_TIMEZONE, INTERVAL_YEAR_TO_MONTH, INTERVAL_DAY_TO_SECOND, TIME, TIME_WITH_TIMEZONE,  
          BLOB, CLOB, NCLOB, BFILE, ROWID, UROWID, MLSLABEL,UDT, NESTED_TABLE, VARRAY, OPAQUE, REF, XMLTYPE
        }
  
  /**
   * The branches choose where DATATYPE goes and build the usage; the shared block below fills in
   * the text and the sibling elements. If dtu stays null, as for view columns, nothing more is
   * written.
   */
  @Override
  protected void populateNode(Node parent, Document doc, Object obj ){
    Node dtNode=null;
    DataTypeUsage dtu = null;
    if ( obj instanceof Column ){
      if (!(((Column)obj).getRelation() instanceof View)) {
        dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "NAME");
        dtu = ((Column) obj).getDataTypeUsage();
      }
    } else if (obj instanceof PlSqlAttribute){
        dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "NAME");
        dtu = ((PlSqlAttribute)obj).getDataTypeUsage();
    } else if (obj instanceof PlSqlParameter){
        PlSqlParameter param = (PlSqlParameter)obj;
        // Parameters and methods hold only a type ID, so it is wrapped in a new ObjectTypeUsage to
        // go through the same path as the other objects.
        dtu = new ObjectTypeUsage();
        dtu.setDataTypeID(param.getDataTypeID());
        // DATATYPE goes after the first modifier element found, checked in the order NO_COPY,
        // IN_OUT, OUT, and otherwise after NAME.
        if ( nodeExists(parent,"NO_COPY")){
          dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "NO_COPY");
        }else if ( nodeExists(parent,"IN_OUT")){
          dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "IN_OUT");
        }else if ( nodeExists(parent,"OUT")){
          dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "OUT");
        }else {
          dtNode = findOrCreateNodeAfter(doc, parent, "DATATYPE", "NAME");
        }
    } else if (obj instanceof PlSqlMethod){
        PlSqlMethod method = (PlSqlMethod)obj;
        dtu = new ObjectTypeUsage();
        dtu.setDataTypeID(method.getReturnTypeID());
        dtNode = createNode(doc, parent, "DATATYPE");
    } else if ( obj instanceof ComplexType ){
        ComplexType ct = (ComplexType) obj;
        // For a collection, DATATYPE describes the element type and is nested inside VARRAY (with
        // LIMIT when set) or NESTED_TABLE, not directly under parent.
        if ( "COLLECTION".equals(ct.getTypeCode())){
            Node collNode;
            if ("VARYING ARRAY".equals(ct.getCollectionType())){
              collNode = findOrCreateNode(doc,parent, "VARRAY");
              if (ct.getLimit() != null) {
                Node n = findOrCreateNode(doc, collNode, "LIMIT");
                n.appendChild(doc.createTextNode(ct.getLimit().toString()));
              }
            }else{
              collNode = findOrCreateNode(doc,parent, "NESTED_TABLE");
            }
            dtNode  = findOrCreateNode(doc,collNode, "DATATYPE");
            dtu = ct.getOfTypeUsage();
            // With no element-type usage, the error goes to the type and dtu stays null, so the
            // collection element gets no DATATYPE text.
            if (dtu==null) addErrorMessage(obj, "No DTU");
        }else{
          // only collection types get a DATATYPE element here
           return;
        }
    } else if ( obj instanceof SQLFragment ){
        SQLFragment frag = (SQLFragment)obj;
        // The provider is looked up through the fragment's parents; without one the SQL text
        // cannot be parsed into a usage.
        DBObjectProvider pro = frag instanceof DBObject ? getProvider((DBObject) frag, true) : null;
        if ( pro==null ) {
          return; // can't get type usage without a provider
        }
        String datatype = frag.getSQLText();
        dtu =  DataTypeHelper.getDataTypeUsageForString(pro, null,datatype);
        dtNode = createNode(doc, parent, "DATATYPE");
    }
    if ( dtu != null){
      try {
        DBObject type = dtu.getDataTypeID() == null ? resolveType(dtu.getTypeID()) : DataTypeHelper.getDataType(dtu);
        boolean isRef = false;
        // When the type cannot be resolved and the ID is a ReferenceID, a type is derived from the
        // ID. A DATATYPE reference becomes a placeholder object type. A REF uses the referenced
        // parent type, or a placeholder built from the parent ID, and sets isRef so the text is
        // "REF" while TYPE_PROPERTIES still names the referenced type.
        if (type == null && dtu.getTypeID() instanceof ReferenceID) {
          ReferenceID id = (ReferenceID) dtu.getTypeID();
          DBObjectID parID = dtu.getTypeID().getParent();
          if ("DATATYPE".equals(id.getType())) {
            type = createType(id);
          } else if ("REF".equals(id.getType())) {
            DBObject par = null;
            try {
              par = parID.resolveID();
            }
            catch (DBException e) {
              // A failed resolution is only logged; par stays null and the code falls back to the
              // parent ID.
              DBLog.logStackTrace(e);
            }
            if (par instanceof ComplexType) {
              type = (ComplexType)par;
            } else if (parID instanceof BaseObjectID){
              type = createType((BaseObjectID)parID);
            }
            isRef = true;
          } 
        }
        String dataTypeElementText = null;
        // An unresolved type still gets DATATYPE text, its DDL, and an error is recorded on the
        // owning type.
        if ( type == null){
          dataTypeElementText = DataTypeHelper.getDDL(dtu);
          addErrorMessage(obj, "Unrecognized datatype " + dataTypeElementText);
        } else {
          dataTypeElementText = isRef? "REF" : getDataTypeElementText(type, dtu);
        }
        dtNode.appendChild(doc.createTextNode(dataTypeElementText));
        if ( type instanceof ComplexType){
          Schema s = ((ComplexType) type).getSchema();
          String name;
          // For XMLTYPE the NAME is the literal XMLTYPE rather than the type's own name.
          if ( dataTypeElementText.equals("XMLTYPE")){
            name = dataTypeElementText;
          } else {
            name = ((ComplexType) type).getName();
          }
          if ( s != null ) {
            // SCHEMA and NAME are placed next to DATATYPE in its own parent, which for collections
            // is the VARRAY or NESTED_TABLE element.
            Node sNode = findOrCreateNodeAfter(doc, dtNode.getParentNode(), "TYPE_PROPERTIES/SCHEMA", "DATATYPE");
            sNode.appendChild(doc.createTextNode(s.getName()));
          }
          if (ModelUtil.hasLength(name)) {
            Node nameNode = findOrCreateNodeAfter(doc, dtNode.getParentNode(), "TYPE_PROPERTIES/NAME", "DATATYPE");
            nameNode.appendChild(doc.createTextNode(name));
          }          
        } else {
          Object scale = dtu.getAttributeValue("scale");
          // Only plain TIMESTAMP text gets the default; time zone variants have other text. For
          // example, a column TIMESTAMP with no scale writes SCALE 6 plus the DEFAULTED_SCALE
          // marker, and readNode then drops SCALE, so the usage still has no scale after the round
          // trip. Non-column objects get SCALE 6 without the marker.
          if (scale==null && "TIMESTAMP".equals(dataTypeElementText)){
            scale = 6;
            if (obj instanceof Column) {
              findOrCreateNode(doc, parent, DEFAULTED_SCALE);
            }
          } 
          if ( scale != null){
            // The upper-cased names SCALE and PRECISION match the element names that readNode
            // reads.
            Node scaleNode = findOrCreateNodeAfter(doc, dtNode.getParentNode(), "scale".toUpperCase() , "DATATYPE");
            scaleNode.appendChild(doc.createTextNode(scale.toString()));
          }
          Object precision = dtu.getAttributeValue("precision");
          if ( precision != null){
            Node precisionNode = findOrCreateNodeAfter(doc, dtNode.getParentNode(), "precision".toUpperCase() , "DATATYPE");
            precisionNode.appendChild(doc.createTextNode(precision.toString()));
          }
          // The usage attribute "size" is written as LENGTH, and readNode maps LENGTH back to
          // "size".
          Object length = dtu.getAttributeValue("size");
          if ( length != null){
            Node lengthNode = findOrCreateNodeAfter(doc, dtNode.getParentNode(), "LENGTH", "DATATYPE");
            lengthNode.appendChild(doc.createTextNode(length.toString()));
          }
          // CHAR_SEMANTICS is an empty marker placed after LENGTH; any other unit value, or none,
          // writes nothing.
          if ( "CHAR".equals(dtu.getAttributeValue("unit"))){
            findOrCreateNodeAfter(doc, dtNode.getParentNode(), "CHAR_SEMANTICS", "LENGTH");
          }
        }
      } catch (DBException dbe){
        DBLog.logStackTrace(dbe);
      }
    }
  }

  /** The object type a user-defined type ID identifies, or null when it does not resolve. */
  private static DBObject resolveType(DBObjectID id) {
    try {
      return id == null ? null : id.resolveID();
    } catch (DBException e) {
      return null;
    }
  }

  /**
   * Builds a placeholder OBJECT type from the ID's schema name and name. Only IDs without a parent
   * qualify; otherwise it returns null, and the caller reports the type as unrecognized unless it
   * is a REF.
   */
  private ComplexType createType(BaseObjectID id) {
    ComplexType retval = null;
    if (id.getParent() == null) {
      String schemaName = id.getSchemaName();
      String name = id.getName();
      retval = new ComplexType(name, new Schema(schemaName));
      retval.setTypeCode("OBJECT");
    }
    return retval;
  }

  /**
   * Errors are attached to the enclosing ComplexType with a dotted path prefix, for example
   * "Attribute T.A: No DTU". For a parameter the chain is parameter, then method, then type.
   * Columns and fragments return without recording anything.
   */
  private void addErrorMessage(Object obj, String err) {
    ComplexType owningType;
    String message;
    if ( obj instanceof ComplexType ){
      owningType = (ComplexType)obj;
      message = "Type " + owningType.getName();          
    }else if (obj instanceof PlSqlAttribute){
      owningType = (ComplexType)((PlSqlAttribute)obj).getParent();
      message = "Attribute " + owningType.getName() + "." + ((PlSqlAttribute)obj).getName();
    }else if (obj instanceof PlSqlMethod){
      owningType = (ComplexType)((PlSqlMethod)obj).getParent();
      message = "Method " + owningType.getName() + "." + ((PlSqlMethod)obj).getName();
    }else if (obj instanceof PlSqlParameter){
      PlSqlMethod method = (PlSqlMethod)((PlSqlParameter)obj).getParent();
      owningType = (ComplexType)method.getParent();
      message = "Parameter " + owningType.getName() + "." + method.getName() + "." + ((PlSqlParameter)obj).getName();
    }else{
      return;
    }
    owningType.addDeclaratorError(message + ": " + err);
  }

  /**
   * Get the text for a DATATYPE element
   * @param type the datatype
   * @param dtu its usage
   * @return the element text in sxml
   */
  static final String getDataTypeElementText(DBObject type, DataTypeUsage dtu) { 
    String dataTypeElementText = null;
    // Complex types are classified by collection type first: TABLE gives NESTED_TABLE and VARYING
    // ARRAY gives VARRAY. Otherwise SYS.XMLTYPE, with the name matched case-insensitively, gives
    // XMLTYPE, and any other type gives UDT.
    if ( type instanceof ComplexType ){
      String collectionType = ((ComplexType)type).getCollectionType();
      if ( "TABLE".equals(collectionType)){
        dataTypeElementText = "NESTED_TABLE";
      }else if ("VARYING ARRAY".equals(collectionType)){
        dataTypeElementText = "VARRAY";
      }else if ( "SYS".equals(((ComplexType)type).getSchema().getName()) 
                 && "XMLTYPE".equalsIgnoreCase(((ComplexType)type).getName())){
        dataTypeElementText = "XMLTYPE";
      }else{
        dataTypeElementText = "UDT";
      }
    } else if ( type != null ){
      Map<String, TypesFromXSD> typeMap = getDatatypeMap();
      dataTypeElementText = type.getName();
      // Names missing from the synonym map, such as VARCHAR2, pass through unchanged, so they must
      // already equal an enum constant; INTEGER, for example, becomes NUMBER.
      if (typeMap.containsKey(dataTypeElementText)){
        dataTypeElementText = typeMap.get(dataTypeElementText).toString();
      }
      // The time zone is held as a usage attribute, so TIMESTAMP with "LOCAL TIME ZONE" becomes
      // TIMESTAMP_WITH_LOCAL_TIMEZONE.
      if ("TIMESTAMP".equals(dataTypeElementText)) {
        Object tz = dtu.getAttributeValue("time_zone");
        if ("TIME ZONE".equals(tz)){
          dataTypeElementText = TypesFromXSD.TIMESTAMP_WITH_TIMEZONE.toString();
        }else if ( "LOCAL TIME ZONE".equals(tz)){
          dataTypeElementText = TypesFromXSD.TIMESTAMP_WITH_LOCAL_TIMEZONE.toString();
        }
      }
    }
    // The text is null only when type is null; the warning is logged and null is returned.
    if ( dataTypeElementText == null ) {
      DBLog.getLogger(DataTypeSXMLGenerator.class).log( Level.WARNING, 
          "SXML - Invalid datatype: \"{0}\" ",
          new Object[] {type == null ? null : type.getName()}); 
    }
    return dataTypeElementText;
  }

  @Override
  protected void readNode(Node parent, Object obj) {
    // Reverses populateNode: the DATATYPE text selects either the user-type path or the built-in
    // path, and the resulting usage, which may be null, is stored on obj.
    String dataTypeName = nodeText(parent, "DATATYPE");
    DataTypeUsage dtu=null;
    if ( "NESTED_TABLE".equals(dataTypeName) 
         || "VARRAY".equals(dataTypeName)
         || "XMLTYPE".equals(dataTypeName)
         || "UDT".equals(dataTypeName)){
      String  schemaName = nodeText(parent, "TYPE_PROPERTIES/SCHEMA");
      String typeName = nodeText(parent, "TYPE_PROPERTIES/NAME");
      // The type name is compared case-insensitively with the bundled XMLType name and replaced by
      // it, so its casing matches.
      String XMLType =  OracleTypesBundle.get("TYPE_XMLTYPE_NAME"); 
      if ( typeName.toUpperCase().equals(XMLType.toUpperCase())){
        typeName=XMLType;
      }
      if ("XMLTYPE".equals(dataTypeName)){
        // An XMLTYPE without SCHEMA defaults to SYS and is looked up through the provider as
        // schema-qualified text, for example SYS.XMLTYPE.
        if (schemaName==null) {
          schemaName="SYS";
          new Schema(schemaName);
        }
        SXMLReader reader = (SXMLReader)getParentGenerator();
        DBObjectProvider pro = reader.getProvider();
        if ( pro != null){
          dtu=DataTypeHelper.getDataTypeUsageForString(pro, null,schemaName+"."+dataTypeName);
        }
      }
      // Otherwise a ComplexType is built locally. It takes the provider's ID when a TYPE of that
      // name exists; if there is no such type or the lookup throws, it gets a NameBasedID with the
      // schema, the name and type TYPE.
      if ( dtu==null ) {
        Schema schema = new Schema(schemaName);
        ComplexType ot = new ComplexType(typeName,schema);
        DBObjectID id = null;
        DBObjectProvider pro = ((SXMLReader)getParentGenerator()).getProvider();
        if ( pro!=null){
          try {
            DBObject so = pro.getObject("TYPE", schema, typeName);
            if (so instanceof ComplexType) {
              id = so.getID();
            }
          } catch (DBException e) {
          }    
        }
        if (id == null) {
          NameBasedID nid = new NameBasedID();
          nid.setName(typeName);
          nid.setSchema(schema);
          nid.setType("TYPE");
          id = nid;
        }
        ot.setID(id);   
        // Inverts getDataTypeElementText: NESTED_TABLE becomes TABLE, VARRAY becomes VARYING
        // ARRAY, and XMLTYPE and UDT become OBJECT types.
        if ( "NESTED_TABLE".equals(dataTypeName)){
          ot.setTypeCode("COLLECTION");
          ot.setCollectionType("TABLE");
        }else if ( "VARRAY".equals(dataTypeName)){
          ot.setTypeCode("COLLECTION");
          ot.setCollectionType("VARYING ARRAY");
        }else{
          ot.setTypeCode("OBJECT");
          ot.setCollectionType(null);
        }
        dtu = new ObjectTypeUsage(ot);
      }
    }else{
      if ( dataTypeName != null){
       DataTypeRegistry dtr = DataTypeRegistry.getInstance();
       // The text is looked up in the registry first. If that fails, it is treated as an enum
       // constant and replaced by a synonym that maps to it; for example, if
       // INTERVAL_YEAR_TO_MONTH is not registered, INTERVAL YEAR is tried. Because the map is a
       // HashMap, which synonym wins for constants with several, such as NUMBER, is not fixed.
       // Text that is not a constant is logged and leaves dtu null.
       DataType dataType = dtr.findDataType(dataTypeName, Oracle11g.class);
       if ( dataType==null){
         try {
           TypesFromXSD t = TypesFromXSD.valueOf(dataTypeName);
           for (String dt : getDatatypeMap().keySet())            
             if (getDatatypeMap().get(dt).equals(t)){
               dataTypeName=dt;
               dataType = dtr.findDataType(dataTypeName, Oracle11g.class);
               break;
             }
         } catch (IllegalArgumentException iae){
            DBLog.getLogger(this).log(Level.SEVERE, "SXML - Invalid column datatype \"{0}\"", dataTypeName);
         }
       }
       // associate the XSD string value with internal type
       if ( dataType != null ){
          // Numeric elements are parsed with Long.valueOf, so non-numeric text throws
          // NumberFormatException, which this method does not catch.
          dtu = new PredefinedDataTypeUsage((PredefinedDataType)dataType);
          HashMap<String, Object> dtAttrs = new HashMap<String, Object>();
          String length = nodeText(parent, "LENGTH");
          if ( length != null){
            dtAttrs.put("size",Long.valueOf(length));
          }
          String precision = nodeText(parent, "PRECISION");
          if ( precision != null){
            dtAttrs.put("precision",Long.valueOf(precision));
          }
          String scale = nodeText(parent, "SCALE");
          if ( scale != null){
            // The DEFAULTED_SCALE marker means populateNode supplied the scale, so it is not read
            // back.
            if (!nodeExists(parent, DEFAULTED_SCALE)){
              dtAttrs.put("scale", Long.valueOf(scale));
            }
          }
          if ( nodeExists(parent, "CHAR_SEMANTICS")){
            dtAttrs.put("unit", "CHAR");
          }
          dtu.setAttributeValues(dtAttrs);
       }
      }
    }
    // A null dtu is stored as well, which clears any earlier usage; parameters receive only the
    // type ID.
    if (obj instanceof Column) {
      ((Column) obj).setDataTypeUsage(dtu);
    }else if (obj instanceof PlSqlAttribute){
        ((PlSqlAttribute) obj).setDataTypeUsage(dtu);
    }else if (obj instanceof PlSqlParameter){
      ((PlSqlParameter) obj).setDataTypeID(dtu == null ? null : dtu.getDataTypeID());
    }else if (obj instanceof ComplexType) {
      ((ComplexType) obj).setOfTypeUsage(dtu);
    }
  }

  /**
   * Built once under the class lock. Keys are alternative type names and values are SXML names;
   * writing looks up keys and reading searches values.
   */
  private static final synchronized  Map<String, TypesFromXSD>  getDatatypeMap(){
      if (s_dtMap==null){
      s_dtMap = new HashMap<String,TypesFromXSD>();
      s_dtMap.put("CHAR VARYING", TypesFromXSD.VARCHAR2);
      s_dtMap.put("CHARACTER", TypesFromXSD.CHAR);
      s_dtMap.put("CHARACTER VARYING", TypesFromXSD.VARCHAR2);
      s_dtMap.put("DEC", TypesFromXSD.NUMBER);
      s_dtMap.put("DECIMAL", TypesFromXSD.NUMBER);
      s_dtMap.put("DOUBLE PRECISION", TypesFromXSD.NUMBER);
      s_dtMap.put("INT", TypesFromXSD.NUMBER);
      s_dtMap.put("INTEGER", TypesFromXSD.NUMBER);
      s_dtMap.put("INTERVAL YEAR", TypesFromXSD.INTERVAL_YEAR_TO_MONTH);
      s_dtMap.put("INTERVAL DAY", TypesFromXSD.INTERVAL_DAY_TO_SECOND);
      s_dtMap.put("LONG RAW", TypesFromXSD.LONG_RAW);
      s_dtMap.put("LONG VARCHAR", TypesFromXSD.CLOB);
      s_dtMap.put("NATIONAL CHAR", TypesFromXSD.NCHAR);
      s_dtMap.put("NATIONAL CHARACTER", TypesFromXSD.NCHAR);
      s_dtMap.put("NATIONAL CHAR VARYING", TypesFromXSD.NVARCHAR2);
      s_dtMap.put("NATIONAL CHARACTER VARYING", TypesFromXSD.NVARCHAR2);
      s_dtMap.put("NCHAR VARYING", TypesFromXSD.NVARCHAR2);
      s_dtMap.put("NUMERIC", TypesFromXSD.NUMBER);
      s_dtMap.put("REAL", TypesFromXSD.NUMBER);
      s_dtMap.put("SMALLINT", TypesFromXSD.NUMBER);
      s_dtMap.put("VARCHAR", TypesFromXSD.VARCHAR2);
      }
     return s_dtMap;
  }
  
  /**
   * Returns the provider from the object's own BaseObjectID if it has one. With up true it walks
   * up the parents, and at the top-level object it searches the owned objects depth-first.
   * Children are searched with up false so the search never climbs back up. Returns null if
   * nothing is found.
   */
  private DBObjectProvider getProvider(DBObject obj, boolean up){
    if ( obj.getID() instanceof BaseObjectID && ((BaseObjectID)obj.getID()).getProvider() != null){
      return ((BaseObjectID)obj.getID()).getProvider();
    }
    if ( up && obj.getParent() !=null){
      return getProvider(obj.getParent(), true);
    }else{
      for (DBObject kid : obj.getOwnedObjects()){
        DBObjectProvider p = getProvider(kid, false);
        if (p != null){
          return p;
        }
      }
    }
    return null;
  }

}
