/*
 * Turns the parsed source of a PL/SQL object or collection type into declarative properties on a
 * ComplexType. loadDeclarativeInfo is the entry point. It marks the type, clears derived
 * properties and branches on the type code. The object path fills attributes, methods and
 * parameters; the collection path fills limit and element type. It then replays any ALTER TYPE
 * fragments in source order. Each clause is matched with a lazily built PlSqlSearch whose named
 * groups are read back after a successful match, so every getNamedMatch read refers to the most
 * recent matches call on that search. All helpers write to m_type, which loadDeclarativeInfo sets
 * before any of them run, and unmatched clauses become declarator errors on the type rather than
 * exceptions.
 */
package oracle.javatools.db.plsql;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;

import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.PlSqlAttribute;
import oracle.javatools.db.PlSqlMethod;
import oracle.javatools.db.PlSqlParameter;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.SourceObject;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.datatypes.ObjectTypeUsage;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.property.PropertyInfo;
import oracle.javatools.db.property.PropertyIterator;

/**
 * Parses Object Type DDL and attributes the parsed results to a ComplexType
 */
public class ObjectTypeDeclarator extends PlSqlDeclarator {

  // parsed type
  private ComplexType           m_type;
    
  // varrays and nested tables
  private PlSqlSearch           m_collTypeSearch;
  
  // object types
  private PlSqlSearch           m_objTypeSearch;
  
  // Searches 
  private PlSqlSearch           m_attributeSearch;
  /**
   * Each search field stays null until its getter builds it, so code must go through the getter
   * rather than the field.
   */
  private PlSqlSearch           m_methodSearch;
  private PlSqlSearch           m_paramSearch;
  private PlSqlSearch           m_dependantHandlingSearch;
  
  // alter type 
  private PlSqlSearch           m_alterCollectionSearch;
  /**
   * The two ALTER searches are used only for the fragments that follow the CREATE fragment of an
   * evolved type.
   */
  private PlSqlSearch           m_alterFinalInstantiableSearch;
  
  // some initial properties to clear out when creating/altering types
  private static Map<String, PropertyInfo>  s_derivedPropInfos = null;
  

  /**
   * {@link PlSqlDeclarator#PlSqlDeclarator(DBObjectProvider)}
   */
  public ObjectTypeDeclarator(DBObjectProvider provider) {
    super(provider);
  }

  /**
   * {@link PlSqlDeclarator#loadDeclarativeInfo(SourceObject)}
   */
  @Override
  public void loadDeclarativeInfo(SourceObject obj) {
    // Objects that are not a ComplexType are ignored entirely.
    if(obj instanceof ComplexType) {
      m_type = (ComplexType) obj;
      // The made-declarative flag makes loading idempotent: a second call on the same type returns
      // before properties are cleared, so attributes and methods are not added twice.
      if(m_type.isMadeDeclarative()) {
        return;
      }
      // The flag is set before parsing starts, so a parse that only records declarator errors is
      // still not repeated on a later call.
      m_type.setMadeDeclarative(true);
      super.loadDeclarativeInfo(obj);
      // Runs after the superclass load and before any derivation, so every property except ID,
      // source, bodySource, schema and properties is reset first.
      clearDerivedProperties();
     
      PlSqlInterrogator interrogator = m_type.getSourceInterrogator();
      PlSqlFragment root = interrogator.getRoot();
      // The name comes from the source through the interrogator and is passed through the
      // provider's getInternalName, replacing whatever name the type held.
      m_type.setName(m_prv.getInternalName(interrogator.getName()));

      // Wrapped source, or source without a parse tree, leaves the type with only its name and
      // cleared properties.
      if(!interrogator.isWrapped() && root != null) {
        
        // For an evolved type, the root holds the CREATE statement as child 0 and each ALTER
        // statement as a later child, so derivation starts from child 0.
        if(interrogator.isEvolvedType()) {
          root = root.getChildren()[0];
        }
        
        // persist the simple properties
        m_type.setTypeCode(interrogator.getTypeCode());
        m_type.setCollectionType(interrogator.getCollectionType());
        
         
        // Any type code other than OBJECT, including null, takes the collection path.
        if("OBJECT".equals(interrogator.getTypeCode())) {
          deriveObjectProperties(root);
        } else {
          deriveCollectionProperties(root);
        }
        
        // ALTER fragments are replayed after the base declaration, so an ADD or DROP acts on the
        // attributes and methods already collected. The loop reads the interrogator's root again
        // because the local root was moved to child 0.
        if(interrogator.isEvolvedType()) {
          for(int i=1; i<interrogator.getRoot().getChildren().length; i++) {
            PlSqlFragment alterFrag = interrogator.getRoot().getChildren()[i];
            processAlterFragment(alterFrag);
          }
        }
      } 
    } 
  }
  
  
  /**
   * There are some simple derived properties that need to be cleared out, i.e.
   * all properties of ComplexType except ID, source, bodySource, schema and properties.
   */
  private void clearDerivedProperties() {
    // The property map is built once and cached statically for all instances, from the ComplexType
    // properties known for OracleDatabase minus the kept ones.
    if(s_derivedPropInfos == null) {
      PropertyIterator iter = new PropertyIterator(ComplexType.class, OracleDatabase.class);
      s_derivedPropInfos = iter.getPropertyInfos();
      s_derivedPropInfos.remove("ID");
      s_derivedPropInfos.remove("source");
      s_derivedPropInfos.remove("bodySource");
      s_derivedPropInfos.remove("schema");
      s_derivedPropInfos.remove("properties");
    }
    
    // Each derived property is set to null; a setter that throws is skipped and keeps its old
    // value.
    for(PropertyInfo info: s_derivedPropInfos.values()) {
      try {
        info.setPropertyValue(m_type, null);
      } catch(Exception ex) { /* ignore value not reset, move on */ }
    }
  }
  
  /**
   * Populates m_type with properties derived from given tree root
   */
  private void deriveObjectProperties(PlSqlFragment root) {
    
    // Both default to true; only an explicit NOT before the keyword turns one off.
    boolean isFinal = true;
    boolean isInstantiable = true;
    
    // The named groups read below (oid, authid, under, extname, using) come from this match
    // against the tokens starting at the root.
    if(getObjTypeSearch().matches(root.getFirstToken())) {
      // persist the simple properties
      m_type.setOID(getObjTypeSearch().getNamedMatch("oid"));
      boolean authidCurrentUser = "CURRENT_USER".equalsIgnoreCase(getObjTypeSearch().getNamedMatch("authid"));
      m_type.setAuthidCurrentUser(authidCurrentUser);

      // The supertype is resolved through getDTID, so it may also resolve to this type's own ID.
      if(getObjTypeSearch().getNamedMatch("under") != null) {
        m_type.setUnderTypeID(getDTID(getObjTypeSearch().getNamedMatch("under")));
      }
      
      m_type.setSqljExternalName(getNameSearchStripQuotes(getObjTypeSearch(), "extname"));
      // The SQLJ using kind is only considered when an external name was found; an unrecognised
      // using value leaves it null.
      if(m_type.getSqljExternalName() != null) {
        
        ComplexType.SQLJUsingType sqljUsing = null;
        String using = getObjTypeSearch().getNamedMatch("using");
        if("SQLData".equalsIgnoreCase(using)) {
          sqljUsing = ComplexType.SQLJUsingType.SQLData;
        } else if("OraData".equalsIgnoreCase(using)) {
          sqljUsing = ComplexType.SQLJUsingType.OraData;
        } 
        if ("CustomDatum".equalsIgnoreCase(using)) {
          sqljUsing = ComplexType.SQLJUsingType.CustomDatum;
        }
        m_type.setSqljUsing(sqljUsing);
      }
      
      // are we final and instantiable? ... need to work from the last token and back
      PlSqlToken tk = root.getLastToken();
      // Steps back over non-code tokens and a trailing ';' or '/' so tk lands on the last real
      // keyword of the statement.
      while(!tk.isCode() || tk.matches(";") || tk.matches("/")) {
        tk = tk.getPrevCodeToken();
      }
      
      // INSTANTIABLE is checked before FINAL because the scan runs backwards. For '... NOT FINAL
      // NOT INSTANTIABLE;' tk starts at INSTANTIABLE, finds NOT and sets isInstantiable false,
      // steps to FINAL, finds NOT and sets isFinal false. For '... FINAL;' only FINAL matches, its
      // previous token is not NOT, and both stay true.
      if(tk.matches("INSTANTIABLE")) {
        tk = tk.getPrevCodeToken();
        if(tk.matches("NOT")) {
          isInstantiable = false;
          tk = tk.getPrevCodeToken();
        }
      }
      if(tk.matches("FINAL")) {
        tk = tk.getPrevCodeToken();
        if(tk.matches("NOT")) {
          isFinal = false;
        }
      }
      m_type.setFinal(isFinal);
      m_type.setInstantiable(isInstantiable);
      
      // now process the type spec fragment
      PlSqlFragment typeSpecFrag = root.findChild(PlSqlFragment.Type.TYPE_SPEC, true);
      // Only declaration and procedure or function children of the spec are used; other fragment
      // kinds are skipped.
      if(typeSpecFrag != null) {
        for(PlSqlFragment f: typeSpecFrag.getChildren()) {
          if(f.getFramentType().equals(PlSqlFragment.Type.DECLARATION)) {
            processAttributeFragment(f);
          } else if(f.getFramentType().equals(PlSqlFragment.Type.PROCEDURE_FD) || 
              f.getFramentType().equals(PlSqlFragment.Type.FUNCTION_FD)) {
            processMethodFragment(f);
          }
        }
      }
      
    } else {
      m_type.addDeclaratorError("Source did not match deriveObjectProperties pattern");
    }
  }

  /**
   * Populates m_type with properties derived from given tree root
   */
  private void deriveCollectionProperties(PlSqlFragment root) {
    
    // In the TABLE form there is no limit group, so the limit becomes null; a VARRAY limit is
    // parsed with getIntegerNamedMatch.
    if(getCollTypeSearch().matches(root.getFirstToken())) {
      // persist the simple properties
      m_type.setOID(getCollTypeSearch().getNamedMatch("oid"));
      m_type.setLimit(getIntegerNamedMatch(getCollTypeSearch(), "limit"));
      // The element type goes through getDTU, so a collection of this same type becomes an
      // ObjectTypeUsage that points at its own ID.
      m_type.setOfTypeUsage(getDTU(getCollTypeSearch().getNamedMatch("datatype")));
    } else {
      m_type.addDeclaratorError("Source did not match deriveCollectionProperties pattern");
    }
  }
  
  
  /**
   * Processes all of the ALTER TYPE stuff 
   */
  private void processAlterFragment(PlSqlFragment alterFrag) {
    // A fragment with children but no alter subtype only groups other fragments, so its children
    // are processed recursively in order. Leaves and fragments that have a subtype are handled
    // below.
    if(alterFrag.getChildren() != null && alterFrag.getChildren().length > 0 && alterFrag.getAlterSubType() == null) {
      // processes a root fragment
      for(PlSqlFragment childFrag: alterFrag.getChildren()) {
        processAlterFragment(childFrag);
      }
    } else {
      PlSqlToken tk = alterFrag.getFirstToken();
      PlSqlToken endToken = alterFrag.getLastToken();
      
      // an INVALIDATE or CASCADE clause may interfere ...  need to back up
      if(getDependantHandlingSearch().isWithin(tk, endToken)) {
        endToken = getDependantHandlingSearch().getStartToken().getPrevCodeToken();
      }
      
     if(alterFrag.getAlterSubType() != null) {
        PlSqlFragment.AlterSubType action = alterFrag.getAlterSubType();
        switch (action) {
        // ADD, MODIFY and DROP ATTRIBUTE deliberately fall through to one handler, which tells
        // them apart by action.
        case  ADD_ATTRIBUTE:
          
        case MODIFY_ATTRIBUTE:
          
        case DROP_ATTRIBUTE:
          processAlterAttributeFragment(action, tk, endToken);
          break;
        // ADD METHOD reuses the normal method path, so the new method is appended to the type.
        case ADD_METHOD:
          processMethodFragment(alterFrag);
          break;
        case DROP_METHOD:
          processDropMethodFragment(alterFrag);
          break;
        default: 
          break;
        }
      
      } else if(getAlterCollectionSearch().matches(tk, endToken)) {
        String datatype = getAlterCollectionSearch().getNamedMatch("datatype");
        // Only one alternative of the MODIFY pattern can match, so a missing datatype means the
        // LIMIT form; a non-numeric limit gives null.
        if(datatype != null) {
          m_type.setOfTypeUsage(getDTU(datatype)); 
        } else {
          m_type.setLimit(getIntegerNamedMatch(getAlterCollectionSearch(), "limit")); 
        }
      } else if(getAlterFinalInstantiableSearch().matches(tk, endToken)) {
        // NOT INSTANTIABLE is checked before INSTANTIABLE, and NOT FINAL before FINAL. When
        // neither group of a pair matched, that property keeps the value already derived.
        if(getAlterFinalInstantiableSearch().getNamedMatch("notInst") != null) {
          m_type.setInstantiable(false); 
        } else if (getAlterFinalInstantiableSearch().getNamedMatch("inst") != null) {
          m_type.setInstantiable(true); 
        }
        if(getAlterFinalInstantiableSearch().getNamedMatch("notFinal") != null) {
          m_type.setFinal(false); 
        } else if (getAlterFinalInstantiableSearch().getNamedMatch("final") != null) {
          m_type.setFinal(true); 
        }
      } else {
        m_type.addDeclaratorError("Source did not match any of the processAlterFragment patterns");
      }
    }
  }
  
  private void processAttributeFragment(PlSqlFragment attrFrag) {
    PlSqlAttribute attr = null;
    
    // ignore Pragmas
    if(!attrFrag.getFirstToken().matches("PRAGMA")) {
      // A null end token lets the attribute search match from the first token with no upper bound.
      attr = getAttribute(attrFrag.getFirstToken(), null);
      if (attr != null) {
        m_type.addAttribute(attr);
      } else {
        m_type.addDeclaratorError("Fragment (" + 
            attrFrag.getSource() + ") did not match processAttributeFragment pattern"); 
      }
    }
  }
  
  /**
   * Returns null when the tokens do not match. The successful match stays in the shared attribute
   * search, whose end token processAlterAttributeFragment uses to find the next list entry.
   */
  private PlSqlAttribute getAttribute(PlSqlToken startToken, PlSqlToken endToken) {
    PlSqlAttribute attr = null;
    
    if(getAttributeSearch().matches(startToken, endToken)) {
      // The name passes through getInternalName, the same form in which MODIFY later looks it up
      // on the type.
      String name = m_prv.getInternalName(getAttributeSearch().getNamedMatch("name"));
      DataTypeUsage dtu = getDTU(getAttributeSearch().getNamedMatch("datatype"));
      attr = new PlSqlAttribute(name, dtu);
      attr.setSqljExternalName(getNameSearchStripQuotes(getAttributeSearch(), "extname"));
    }
    return attr;
  }
  
  private void processMethodFragment(PlSqlFragment methodFrag) {
    // When the fragment does not match, getMethod has already recorded the error and nothing is
    // added.
    PlSqlMethod method = getMethod(methodFrag);
    if(method != null) {
      m_type.addMethod(method);
    }
  }
  
  /**
   * Takes a method fragment and returns the associated PlSqlMethod object.  This 
   * method centralizes all processing related to a method.
   */
  private PlSqlMethod getMethod(PlSqlFragment methodFrag) {
    PlSqlMethod method = null;
    
    // Modifier defaults: final only with a FINAL not preceded by NOT, overriding only with
    // OVERRIDING, and instantiable unless NOT INSTANTIABLE appears.
    if(getMethodSearch().matches(methodFrag.getFirstToken())) {
      method = new PlSqlMethod();
      method.setFinal(getMethodSearch().getNamedMatch("final") != null);
      method.setOverriding(getMethodSearch().getNamedMatch("over") != null);
      method.setInstantiable(getMethodSearch().getNamedMatch("notInst") == null);
        
      String methodTypeStr = getMethodSearch().getNamedMatch("methodType");
      // Spaces become underscores, so a two-word kind such as MAP MEMBER is looked up as
      // MAP_MEMBER. If valueOf finds no such constant, MEMBER is used.
      methodTypeStr = methodTypeStr.replace(" ", "_");
      try {
        method.setMethodType(PlSqlMethod.MethodType.valueOf(methodTypeStr));
      } catch (Exception e) {
        method.setMethodType(PlSqlMethod.MethodType.MEMBER);
      }
              
      String methodName = getMethodSearch().getNamedMatch("methodName");
      methodName = m_prv.getInternalName(methodName);
        
      method.setName(methodName);
        
      // Procedures have no RETURN clause and keep an unset return type. RETURN SELF AS RESULT is
      // resolved by getDTID to this type's own ID.
      String datatype =  getMethodSearch().getNamedMatch("datatype");
      if(datatype != null) {
        method.setReturnTypeID(getDTID(datatype));
      }
        
      // CallSpecLanguage
      String javaName = getNameSearchStripQuotes(getMethodSearch(), "javaname");
      String cLibName = getNameSearchStripQuotes(getMethodSearch(), "clibname");
            
      // A Java call spec takes precedence; the C form is used only when a library is named, and
      // its C name may still be null.
      if(javaName != null) {
        method.setCallSpecLanguage(PlSqlMethod.CallSpecLanguage.JAVA);
        method.setCallSpecName(javaName);
      } else if (cLibName != null) {
        method.setCallSpecLanguage(PlSqlMethod.CallSpecLanguage.C);
        method.setCallSpecName(getNameSearchStripQuotes(getMethodSearch(), "cname"));
        method.setCallSpecLibName(cLibName);
        method.setCallSpecWithContext(getMethodSearch().getNamedMatch("ccontext") != null);
      }
            
      // SqlJ
      String extname = getNameSearchStripQuotes(getMethodSearch(), "extname");
      String extvarname = getNameSearchStripQuotes(getMethodSearch(), "extvarname");
      
      // A SQLJ signature name takes precedence over a variable name, so at most one of the two is
      // set.
      if(extname != null) {
        method.setSqljSigName(extname);
      } else if(extvarname != null) {
        method.setSqljSigVarName(extvarname);
      }
        
      // Parameters
      ArrayList<PlSqlParameter> params = new ArrayList<PlSqlParameter>();
      // Without a parameter list, setParameters is never called and the method keeps whatever
      // parameters it was created with.
      PlSqlFragment paramListFrag = methodFrag.findChild(PlSqlFragment.Type.PARAMETER_LIST, false);
      if(paramListFrag != null) {
        for(PlSqlFragment paramFrag: paramListFrag.getChildren()) {
          PlSqlParameter param = new PlSqlParameter();
          // The mode defaults to IN, both when no mode is written and when it is written as IN.
          PlSqlParameter.Mode mode = PlSqlParameter.Mode.IN;
          
          if(getParamSearch().matches(paramFrag.getFirstToken())) {
            String name =  m_prv.getInternalName(getParamSearch().getNamedMatch("param"));
            String modeStr = getParamSearch().getNamedMatch("mode");
              
            // Example: 'p IN OUT NOCOPY NUMBER DEFAULT 0' gives name p, mode INOUT, nocopy true,
            // datatype NUMBER and default 0.
            if(modeStr != null) {
              if(modeStr.equals("OUT")) {
                mode = PlSqlParameter.Mode.OUT;
              } else if(modeStr.equals("IN OUT")) {
                mode = PlSqlParameter.Mode.INOUT;
              }
            }
                
            param.setName(name);
            param.setMode(mode);
            param.setDefaultValue(getParamSearch().getNamedMatch("default"));
            param.setNoCopy(getParamSearch().getNamedMatch("nocopy") != null);
            param.setDataTypeID(getDTID(getParamSearch().getNamedMatch("datatype")));
              
            params.add(param);
        
          } else {
              // An unmatched parameter is skipped with an error, so the resulting array can be
              // shorter than the source list.
              m_type.addDeclaratorError("Fragment (" + 
                  paramFrag.getSource() + ") did not match processMethodFragment.parameters pattern"); 
          }
        }
        method.setParameters(params.toArray(new PlSqlParameter[params.size()])); 
      }
    } else {
      m_type.addDeclaratorError("Fragment did not match processMethodFragment pattern"); 
    }     
    return method;
  }
  
  
  private void processAlterAttributeFragment(PlSqlFragment.AlterSubType action, 
      PlSqlToken startTk, PlSqlToken endToken) {
    
    PlSqlToken startToken = startTk;
    boolean last = true;
    
    // a list of attributes is possible, those will be wrapped on a ( ... ) 
    if(startToken.matches("(")) {
      last = false;
      startToken = startToken.getNextCodeToken();
    }
           
    do {
      if(action == PlSqlFragment.AlterSubType.DROP_ATTRIBUTE) {
        // DROP names a single attribute token; its source text is used directly as the lookup key.
        PlSqlAttribute oldAttr = m_type.getAttribute(startToken.getSource(true));
        if(oldAttr != null) {
          m_type.removeAttribute(oldAttr);
        }
      } else {
        PlSqlAttribute attr = getAttribute(startToken, endToken);
        if(attr != null) {
          if(action == PlSqlFragment.AlterSubType.ADD_ATTRIBUTE) {
            m_type.addAttribute(attr);
          } else {
            PlSqlAttribute oldAttr = m_type.getAttribute(attr.getName());
            if(oldAttr != null) {
              attr.copyTo(oldAttr);
            }
          }
        }
      }
      
      // do we need to process another?
      if(!last) {
        // For ADD and MODIFY, the previous entry ends at the attribute search's end token. For
        // DROP, the name token itself is the last token consumed.
        if(action != PlSqlFragment.AlterSubType.DROP_ATTRIBUTE) {
          startToken = getAttributeSearch().getEndToken();
        }
        startToken = startToken.getNextCodeToken();
        if(startToken.matches(",")) {
          startToken = startToken.getNextCodeToken();
        } else {
          last = true;
        }
      }
    } while (!last);
    
  }
  
  /**
   * DROP METHOD
   */
  private void processDropMethodFragment(PlSqlFragment methodFrag) {
    PlSqlMethod method = getMethod(methodFrag);
    if(method != null) {
      // The method to drop is matched by the signature built from the DROP clause. The first
      // method with an equal signature is removed; no match leaves the type unchanged.
      String sig = method.getSignature();
      
      // find equivalent method
      PlSqlMethod delMethod = null;
      for(PlSqlMethod m: m_type.getMethods()) {
        if(sig.equals(m.getSignature())) {
          delMethod = m;
          break;
        }
      }
      if(delMethod != null) {
        m_type.removeMethod(delMethod);
      }
    } 
  }
  
  /**
   * Utility method to convert a string group match (always string) to an integer.  
   * A missing or non-numeric value results in a null return value
   */
  private Integer getIntegerNamedMatch(PlSqlSearch search, String name) {
    
    // Example: '10' gives 10, while 'x' or a missing group gives null.
    Integer retval = null;
    String strVal = search.getNamedMatch(name);
    if(strVal != null) {
      try {
        retval = Integer.valueOf(strVal);
      } catch (NumberFormatException e) {
        retval = null;
      }
    }
    return retval;
  }
  
  /**
   * Find or create a DataType ID for a given string.  This uses the provider 
   * for the declarator.  This will consume a self reference if search string allows
   */
  private DBObjectID getDTID(String usageString) {
    // Self references are tried first, so a type naming itself resolves to its own ID instead of
    // going through findOrCreateIDForTypeString.
    DBObjectID retval = getSelfReference(usageString);
    if(retval == null) {
      retval = DataTypeHelper.findOrCreateIDForTypeString(m_prv, m_type.getSchema(), usageString);
      checkDataType(retval);
    } 
    return retval;
  }
  
  /**
   * Find or create a DataTypeUsage for a given string.  This uses the provider 
   * for the declarator.  This will consume a self reference if search string allows
   */
  private DataTypeUsage getDTU(String usageString) {
    DataTypeUsage retval = null;
    
    // A self reference, with or without REF, is wrapped in an ObjectTypeUsage whose datatype ID is
    // this type's ID.
    DBObjectID id = getSelfReference(usageString);
    if(id != null) {
      retval = new ObjectTypeUsage();
      retval.setDataTypeID(id);
    } else {
      retval = DataTypeHelper.getDataTypeUsageForString(m_prv, m_type.getSchema(), usageString);
      checkDataType(retval.getDataTypeID());
    }
    return retval;
  }
  
  /**
   * Provides a datatype search that is self referencing i.e. the datatype is of this type
   * @return the ID of this type (wrapped in a REF if referenced as such), or null
   */ 
  private DBObjectID getSelfReference(String usageString) {
    DBObjectID retval = null;
    
    // Without an ID, no pattern is built and null is returned, so callers fall back to the normal
    // lookup.
    if(m_type.getID() != null) {
      // The pattern matches an optional REF, an optional schema prefix and this type's name, or
      // SELF AS RESULT. For a type ADDR_T in schema APP, 'REF APP.ADDR_T' gives a REF ReferenceID
      // wrapping the type ID, and 'ADDR_T' gives the ID itself.
      StringBuffer sb = new StringBuffer("{<ref [REF]> ");
      if(m_type.getSchema() != null) {
        sb.append("[").append(m_type.getSchema().getName()).append(" .]");
      }
      sb.append(m_type.getName()).append("|SELF AS RESULT} \\");
      
      try {
        PlSqlSearch s = new PlSqlSearch(sb.toString());
        if(s.matches(usageString + " \\")) {
          retval = m_type.getID();
          if(s.getNamedMatch("ref") != null) {
            retval = new ReferenceID("REF", retval, null, 
                null, null);
          }
        }
      } catch (PlSqlSearchException e) {
        // A pattern that fails to build is logged and null is returned, so the caller uses the
        // normal datatype lookup.
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return retval;
  }
  
  /**
   * Unwraps a REF to the referenced type; no further checks are made.
   */
  private void checkDataType(DBObjectID id) {
      DBObjectID idToCheck = id;
      if(id instanceof ReferenceID && "REF".equals(id.getType())) {
        idToCheck = id.getParent();
      }      
      if(idToCheck instanceof ReferenceID) {
      } 
  }
  
  /**
   * A special purpose utility to strip single or double quotes off a name search
   */
  private String getNameSearchStripQuotes(PlSqlSearch search, String name) {
    // Only a matching pair of single or double quotes is removed: "Foo" becomes Foo, while 'Foo"
    // is returned unchanged.
    String retval = search.getNamedMatch(name);
    if(retval != null && ((retval.startsWith("'") && retval.endsWith("'")) 
          || (retval.startsWith("\"") && retval.endsWith("\"")))) {
      retval = retval.substring(1, retval.length()-1);
    }
    return retval;
  }
  
  /**
   * Search for varrays and nested tables
   */
  private final PlSqlSearch getCollTypeSearch() {
    // Each getter builds its search on first use. A construction failure is only logged and the
    // field stays null, so the next call tries again.
    if(m_collTypeSearch == null) {
      try {
        m_collTypeSearch = new PlSqlSearch("TYPE ?. [FORCE] " +
            "[OID <oid ?>] " +
            "{IS|AS} { {VARRAY | VARYING ARRAY} ( <limit ?> ) |   TABLE } " +
            "OF <datatype ?%> [NOT NULL]");
      } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_collTypeSearch;
  }
  
  /**
   * Search for object types
   */
  private final PlSqlSearch getObjTypeSearch() {
    if(m_objTypeSearch == null) {
      try {
      // The object pattern captures oid, authid, the supertype under, and the Java external name
      // and using class.
      m_objTypeSearch = new PlSqlSearch("TYPE ?. [FORCE] [OID <oid ?>] [AUTHID <authid ?>] " +
          "{{IS|AS}OBJECT|UNDER <under ?.>|{IS|AS}OPAQUE VARYING (*) " +
          "USING LIBRARY ?} " +
          "[EXTERNAL NAME <extname ?> " +
          "LANGUAGE JAVA USING <using ?>]");
     } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_objTypeSearch;
  }
  
  /**
   * Search for an attribute declaration
   */
  private final PlSqlSearch getAttributeSearch() {
    if(m_attributeSearch == null) {
      try {
        // The attribute pattern captures a name, a datatype and an optional external name.
        m_attributeSearch = new PlSqlSearch("<name ?> <datatype ?%> [EXTERNAL NAME <extname ?>]");
      } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_attributeSearch;
  }
  
  /**
   * Search for a method declaration
   */
  private final PlSqlSearch getMethodSearch() {
    if(m_methodSearch == null) {
      try {
        // Named groups mark the modifiers FINAL, OVERRIDING and NOT INSTANTIABLE, along with the
        // method kind, name, return type, SQLJ names and the Java or C call spec; parenthesised
        // parts are skipped as a whole.
        m_methodSearch = new PlSqlSearch(
          "[ { NOT FINAL | <final FINAL> | " +
          "    NOT OVERRIDING | <over OVERRIDING> | " +
          "    <notInst  NOT INSTANTIABLE> | INSTANTIABLE }...] " +
          "<methodType {MEMBER|STATIC|CONSTRUCTOR|MAP MEMBER|ORDER MEMBER}> " +
          "{FUNCTION|PROCEDURE} " +
          "<methodName ?> " +
          "[({^)}...)] " +
          "[RETURN <datatype {SELF AS RESULT|?%}> " +
          " [EXTERNAL {NAME <extname ?> | VARIABLE NAME <extvarname ?> } ]] " +
          "[{DETERMINISTIC|PIPELINED|RESULT_CACHE}...]" +
          "[ {IS|AS} LANGUAGE " +
          "    { JAVA NAME <javaname ?> " +
          "    | C [NAME <cname ?>] LIBRARY <clibname ?.> " +
          "      [AGENT IN ({^)}...) ] " +
          "      [WITH <ccontext CONTEXT>] " +
          "      [PARAMETERS ({^)}...) ] " +
          "    } ]");
     } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_methodSearch;
  }

  
  /**
   * Search for an parameter in a method declaration
   */
  private final PlSqlSearch getParamSearch() {
    if(m_paramSearch == null) {
      try {
        // IN OUT is listed before OUT and IN, so a two-word mode is captured as one value.
        m_paramSearch = new PlSqlSearch("<param ?> [<mode {IN OUT|OUT|IN}>] " +
            "[<nocopy NOCOPY>] <datatype ?%> [{DEFAULT|:=} <default ?>]");
     
      } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_paramSearch;
  }
  
  /**
   * Search for the handling of dependants i.e. ... INVALIDATE or CASCADE
   */
  private final PlSqlSearch getDependantHandlingSearch() {
    if(m_dependantHandlingSearch == null) {
      try {
        // Matches either keyword; processAlterFragment uses its start token to cut the clause off
        // the fragment.
        m_dependantHandlingSearch = new PlSqlSearch("{INVALIDATE|CASCADE}");
     } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_dependantHandlingSearch;
  }
  
  /**
   * Search for alter collection
   */ 
  private final PlSqlSearch getAlterCollectionSearch() {
    if(m_alterCollectionSearch == null) {
      try {
        // Captures either the new limit or the new element type of a collection.
        m_alterCollectionSearch = new PlSqlSearch(
            "ALTER TYPE ?. MODIFY {LIMIT <limit ?>|ELEMENT TYPE <datatype ?%>}");
     } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
      }
    }
    return m_alterCollectionSearch;
  }
  
  /**
   * Search for final instantiable alterations
   */ 
  private final PlSqlSearch getAlterFinalInstantiableSearch() {
    if(m_alterFinalInstantiableSearch == null) {
      try {
        // The trailing ellipsis lets the clauses repeat, so 'NOT FINAL NOT INSTANTIABLE' fills
        // both the notFinal and notInst groups.
        m_alterFinalInstantiableSearch = new PlSqlSearch(
            "ALTER TYPE ?. " +
            " { <notInst NOT INSTANTIABLE>|" +
            "   <inst INSTANTIABLE>|" +
            "   <notFinal NOT FINAL>|" +
            "   <final FINAL>}...");
     } catch (PlSqlSearchException e) {
        DBLog.getLogger().log(Level.SEVERE, "failed to contruct PlSqlSearch: " + e.getMessage());
     }
    }
    return m_alterFinalInstantiableSearch;
  }
  
}
