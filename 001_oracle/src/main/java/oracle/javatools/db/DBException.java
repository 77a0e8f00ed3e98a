/*
 * Created by the dbtools-programs part (oracle.dbtools.db needs the type); the javatools-ide part
 * owns this package and extends it: a failure while reading or changing a database model.
 */
package oracle.javatools.db;

/**
 * A database model failure.
 */
public class DBException extends Exception {
  private static final long serialVersionUID = 1L;

  public DBException(Throwable cause) {
    super(cause);
  }

  public DBException(String message) {
    super(message);
  }
}
