/*
 * A user-defined type of a schema (an object type with attributes and methods, or a VARRAY /
 * nested TABLE collection type), declared in PL/SQL with a specification and an optional body;
 * columns can be of such a type. The declarative properties (type code, OID, supertype,
 * attributes, methods, collection limit and element type, FINAL / INSTANTIABLE, SQLJ mapping) are
 * derived from the source by the plsql package's object type declarator, which notes the clauses
 * it could not read as declarator errors.
 */
package oracle.javatools.db.datatypes;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.PlSqlAttribute;
import oracle.javatools.db.PlSqlMethod;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SpecPlSql;

/**
 * A user-defined type.
 */
public class ComplexType extends SpecPlSql {
  public static final String TYPE = "TYPE";

  /**
   * The interfaces a SQLJ object type's Java class implements.
   */
  public enum SQLJUsingType {
    SQLData, OraData, CustomDatum
  }

  private final List<PlSqlAttribute> m_attributes = new ArrayList<PlSqlAttribute>();
  private final List<PlSqlMethod> m_methods = new ArrayList<PlSqlMethod>();
  private final List<String> m_declaratorErrors = new ArrayList<String>();
  private boolean m_madeDeclarative;
  private boolean m_final = true;
  private boolean m_instantiable = true;
  private boolean m_authidCurrentUser;

  public ComplexType() {
    super();
  }

  public ComplexType(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  /** True once the declarative properties were derived from the source. */
  public boolean isMadeDeclarative() {
    return m_madeDeclarative;
  }

  public void setMadeDeclarative(boolean madeDeclarative) {
    m_madeDeclarative = madeDeclarative;
  }

  /** "OBJECT" or "COLLECTION". */
  public String getTypeCode() {
    return (String) getProperty("typeCode");
  }

  public void setTypeCode(String typeCode) {
    setProperty("typeCode", typeCode);
  }

  /** "VARRAY" or "TABLE" for a collection type. */
  public String getCollectionType() {
    return (String) getProperty("collectionType");
  }

  public void setCollectionType(String collectionType) {
    setProperty("collectionType", collectionType);
  }

  public String getOID() {
    return (String) getProperty("OID");
  }

  public void setOID(String oid) {
    setProperty("OID", oid);
  }

  public boolean isAuthidCurrentUser() {
    return m_authidCurrentUser;
  }

  public void setAuthidCurrentUser(boolean authidCurrentUser) {
    m_authidCurrentUser = authidCurrentUser;
  }

  /** The supertype of a subtype (UNDER supertype). */
  public DBObjectID getUnderTypeID() {
    return (DBObjectID) getProperty("underTypeID");
  }

  public void setUnderTypeID(DBObjectID underTypeID) {
    setProperty("underTypeID", underTypeID);
  }

  public String getSqljExternalName() {
    return (String) getProperty("sqljExternalName");
  }

  public void setSqljExternalName(String sqljExternalName) {
    setProperty("sqljExternalName", sqljExternalName);
  }

  public SQLJUsingType getSqljUsing() {
    return (SQLJUsingType) getProperty("sqljUsing");
  }

  public void setSqljUsing(SQLJUsingType sqljUsing) {
    setProperty("sqljUsing", sqljUsing);
  }

  public boolean isFinal() {
    return m_final;
  }

  public void setFinal(boolean isFinal) {
    m_final = isFinal;
  }

  public boolean isInstantiable() {
    return m_instantiable;
  }

  public void setInstantiable(boolean instantiable) {
    m_instantiable = instantiable;
  }

  /** The VARRAY limit. */
  public Integer getLimit() {
    return (Integer) getProperty("limit");
  }

  public void setLimit(Integer limit) {
    setProperty("limit", limit);
  }

  /** The element type of a collection. */
  public DataTypeUsage getOfTypeUsage() {
    return (DataTypeUsage) getProperty("ofTypeUsage");
  }

  public void setOfTypeUsage(DataTypeUsage ofTypeUsage) {
    setProperty("ofTypeUsage", ofTypeUsage);
  }

  public PlSqlAttribute[] getAttributes() {
    return m_attributes.toArray(new PlSqlAttribute[0]);
  }

  /** Replaces the attributes (null: none). */
  public void setAttributes(PlSqlAttribute[] attributes) {
    m_attributes.clear();
    if (attributes != null) {
      for (PlSqlAttribute a : attributes) {
        m_attributes.add(a);
        a.setParent(this);
      }
    }
  }

  public void addAttribute(PlSqlAttribute attribute) {
    m_attributes.add(attribute);
    attribute.setParent(this);
  }

  public void removeAttribute(PlSqlAttribute attribute) {
    m_attributes.remove(attribute);
  }

  /** The attribute of that name, or null. */
  public PlSqlAttribute getAttribute(String name) {
    for (PlSqlAttribute a : m_attributes) {
      if (a.getName() != null && a.getName().equals(name)) {
        return a;
      }
    }
    return null;
  }

  public PlSqlMethod[] getMethods() {
    return m_methods.toArray(new PlSqlMethod[0]);
  }

  /** Replaces the methods (null: none). */
  public void setMethods(PlSqlMethod[] methods) {
    m_methods.clear();
    if (methods != null) {
      for (PlSqlMethod m : methods) {
        m_methods.add(m);
        m.setParent(this);
      }
    }
  }

  public void addMethod(PlSqlMethod method) {
    m_methods.add(method);
    method.setParent(this);
  }

  public void removeMethod(PlSqlMethod method) {
    m_methods.remove(method);
  }

  /** Notes a clause of the source that could not be read. */
  public void addDeclaratorError(String error) {
    m_declaratorErrors.add(error);
  }

  public String[] getDeclaratorErrors() {
    return m_declaratorErrors.toArray(new String[0]);
  }

  /** Replaces the declarator errors (null: none). */
  public void setDeclaratorErrors(String[] errors) {
    m_declaratorErrors.clear();
    if (errors != null) {
      for (String e : errors) {
        m_declaratorErrors.add(e);
      }
    }
  }
}
