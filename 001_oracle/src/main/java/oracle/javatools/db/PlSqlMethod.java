/*
 * A method of an object type: kind (MEMBER, STATIC, CONSTRUCTOR, MAP/ORDER MEMBER), name,
 * parameters, return type, the FINAL / OVERRIDING / INSTANTIABLE modifiers, an external call spec
 * (Java or C) and SQLJ names. Its signature (kind, name, parameter types, return type) tells
 * methods apart, as ALTER TYPE ... DROP does.
 */
package oracle.javatools.db;

/**
 * An object type method.
 */
public class PlSqlMethod {
  /** The object type (for a parameter, the method) this belongs to; set when it is added there. */
  private transient Object m_parent;

  public Object getParent() {
    return m_parent;
  }

  public void setParent(Object parent) {
    m_parent = parent;
  }

  /**
   * Method kinds.
   */
  public enum MethodType {
    MEMBER, STATIC, CONSTRUCTOR, MAP_MEMBER, ORDER_MEMBER
  }

  /**
   * Languages of external call specs.
   */
  public enum CallSpecLanguage {
    JAVA, C
  }

  private String m_name;
  private MethodType m_methodType = MethodType.MEMBER;
  private boolean m_final;
  private boolean m_overriding;
  private boolean m_instantiable = true;
  private DBObjectID m_returnTypeID;
  private PlSqlParameter[] m_parameters = new PlSqlParameter[0];
  private CallSpecLanguage m_callSpecLanguage;
  private String m_callSpecName;
  private String m_callSpecLibName;
  private boolean m_callSpecWithContext;
  private String m_sqljSigName;
  private String m_sqljSigVarName;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public MethodType getMethodType() {
    return m_methodType;
  }

  public void setMethodType(MethodType methodType) {
    m_methodType = methodType;
  }

  public boolean isFinal() {
    return m_final;
  }

  public void setFinal(boolean isFinal) {
    m_final = isFinal;
  }

  public boolean isOverriding() {
    return m_overriding;
  }

  public void setOverriding(boolean overriding) {
    m_overriding = overriding;
  }

  public boolean isInstantiable() {
    return m_instantiable;
  }

  public void setInstantiable(boolean instantiable) {
    m_instantiable = instantiable;
  }

  /** The return type's ID; null for a procedure. */
  public DBObjectID getReturnTypeID() {
    return m_returnTypeID;
  }

  public void setReturnTypeID(DBObjectID returnTypeID) {
    m_returnTypeID = returnTypeID;
  }

  public PlSqlParameter[] getParameters() {
    return m_parameters.clone();
  }

  public void setParameters(PlSqlParameter[] parameters) {
    m_parameters = parameters == null ? new PlSqlParameter[0] : parameters.clone();
    for (PlSqlParameter p : m_parameters) {
      p.setParent(this);
    }
  }

  public CallSpecLanguage getCallSpecLanguage() {
    return m_callSpecLanguage;
  }

  public void setCallSpecLanguage(CallSpecLanguage callSpecLanguage) {
    m_callSpecLanguage = callSpecLanguage;
  }

  public String getCallSpecName() {
    return m_callSpecName;
  }

  public void setCallSpecName(String callSpecName) {
    m_callSpecName = callSpecName;
  }

  public String getCallSpecLibName() {
    return m_callSpecLibName;
  }

  public void setCallSpecLibName(String callSpecLibName) {
    m_callSpecLibName = callSpecLibName;
  }

  public boolean isCallSpecWithContext() {
    return m_callSpecWithContext;
  }

  public void setCallSpecWithContext(boolean callSpecWithContext) {
    m_callSpecWithContext = callSpecWithContext;
  }

  public String getSqljSigName() {
    return m_sqljSigName;
  }

  public void setSqljSigName(String sqljSigName) {
    m_sqljSigName = sqljSigName;
  }

  public String getSqljSigVarName() {
    return m_sqljSigVarName;
  }

  public void setSqljSigVarName(String sqljSigVarName) {
    m_sqljSigVarName = sqljSigVarName;
  }

  /** Kind, name, parameter type names and return type name, e.g. "MEMBER AREA(NUMBER) RETURN NUMBER". */
  public String getSignature() {
    StringBuilder sb = new StringBuilder();
    sb.append(m_methodType).append(' ').append(m_name).append('(');
    for (int i = 0; i < m_parameters.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      DBObjectID t = m_parameters[i].getDataTypeID();
      sb.append(t == null ? "?" : idName(t));
    }
    sb.append(')');
    if (m_returnTypeID != null) {
      sb.append(" RETURN ").append(idName(m_returnTypeID));
    }
    return sb.toString();
  }

  private static String idName(DBObjectID id) {
    if (id instanceof oracle.javatools.db.datatypes.DataTypeID) {
      return ((oracle.javatools.db.datatypes.DataTypeID) id).getName();
    }
    if (id instanceof BaseObjectID) {
      return ((BaseObjectID) id).getName();
    }
    return String.valueOf(id);
  }

  @Override
  public String toString() {
    return getSignature();
  }
}
