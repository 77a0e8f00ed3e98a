/*
 * A bind variable of a script or query (VARIABLE name type), of which the current value is
 * kept as text. Written for the script runner's variable map (SET AUTOPRINT) by the
 * dbtools-programs part.
 */
package oracle.dbtools.raptor.query;

/**
 * A named bind variable.
 */
public class Bind {
  private String m_value;

  public Bind(String name, String type, String value) {
    m_value = value;
  }

  public String getValue() {
    return m_value;
  }
}
