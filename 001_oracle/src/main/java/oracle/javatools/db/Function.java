/*
 * A stored function, with the ID of the data type it returns.
 */
package oracle.javatools.db;

/**
 * A function.
 */
public class Function extends PlSql {
  public static final String TYPE = "FUNCTION";

  public Function() {
    super();
  }

  public String getType() {
    return TYPE;
  }

  public DBObjectID getReturnTypeID() {
    return (DBObjectID) getProperty("returnTypeID");
  }

  public void setReturnTypeID(DBObjectID id) {
    setProperty("returnTypeID", id);
  }
}
