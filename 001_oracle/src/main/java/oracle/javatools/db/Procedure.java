/*
 * A stored procedure.
 */
package oracle.javatools.db;

/**
 * A procedure.
 */
public class Procedure extends PlSql {
  /**
   * The type string that getType returns for every procedure.
   */
  public static final String TYPE = "PROCEDURE";

  public Procedure() {
    super();
  }

  /**
   * Hands the name and owning schema to the PlSql constructor.
   */
  public Procedure(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }
}
