/*
 * A bind variable of a script or query (VARIABLE name type): its name, data type and current
 * value as text. Written for the script runner's variable map (SET AUTOPRINT) by the
 * dbtools-programs part.
 */
package oracle.dbtools.raptor.query;

/**
 * A named bind variable.
 */
public class Bind {
  private String m_name;
  private String m_type;
  private String m_value;

  public Bind(String name, String type, String value) {
    m_name = name;
    m_type = type;
    m_value = value;
  }

  public String getName() {
    return m_name;
  }

  public String getType() {
    return m_type;
  }

  public String getValue() {
    return m_value;
  }

  public void setValue(String value) {
    m_value = value;
  }
}
