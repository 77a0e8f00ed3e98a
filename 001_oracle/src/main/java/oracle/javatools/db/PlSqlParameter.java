/*
 * A parameter of a PL/SQL method: name, mode (IN, OUT, IN OUT), NOCOPY, the ID of its data type
 * and its default value text.
 */
package oracle.javatools.db;

/**
 * A method parameter.
 */
public class PlSqlParameter {
  /** The object type (for a parameter, the method) this belongs to; set when it is added there. */
  private transient Object m_parent;

  public Object getParent() {
    return m_parent;
  }

  public void setParent(Object parent) {
    m_parent = parent;
  }

  /**
   * Parameter modes.
   */
  public enum Mode {
    IN, OUT, INOUT
  }

  private String m_name;
  private Mode m_mode = Mode.IN;
  private boolean m_noCopy;
  private DBObjectID m_dataTypeID;
  private String m_defaultValue;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  public Mode getMode() {
    return m_mode;
  }

  public void setMode(Mode mode) {
    m_mode = mode;
  }

  public boolean isNoCopy() {
    return m_noCopy;
  }

  public void setNoCopy(boolean noCopy) {
    m_noCopy = noCopy;
  }

  public DBObjectID getDataTypeID() {
    return m_dataTypeID;
  }

  public void setDataTypeID(DBObjectID dataTypeID) {
    m_dataTypeID = dataTypeID;
  }

  public String getDefaultValue() {
    return m_defaultValue;
  }

  public void setDefaultValue(String defaultValue) {
    m_defaultValue = defaultValue;
  }
}
