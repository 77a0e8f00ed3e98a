/*
 * Reports a failed database move and records which operation failed, Start or Stop, and which
 * databases were affected. Every constructor leaves both fields non-null, so the getters never
 * return null, and the joined string is empty when no names were given.
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.nls.MessageKey;

public class MoveDatabaseException extends SoftwareModuleException {
  public static enum Operation {
    START("Start"),
    STOP("Stop");

    private String m_op;
    private Operation(String op)
    {
      m_op = op;
    }

    public String toString()
    {
      return m_op;
    }
  }

  /**
   * Holds the Operation label text rather than the enum, and is an empty string rather than null
   * after the two shorter constructors.
   */
  protected String m_failureOp = null;
  protected List<String> m_failedDBs = null;
  
  public MoveDatabaseException(MessageKey id, Object... args) {
    super(id, args);
    m_failureOp = "";
    m_failedDBs = new ArrayList<String>();
  }
  
  public MoveDatabaseException(MessageKey id, Exception cause, Object... args) {
    super(id, cause, args);
    m_failureOp = "";
    m_failedDBs = new ArrayList<String>(); 
  }

  /**
   * A null op becomes an empty label and a null list becomes a new empty one; a non-null list is
   * stored as passed, so the exception shares it with the caller.
   */
  public MoveDatabaseException(MessageKey id, Exception cause, Operation op, List<String> failedDBNames, Object... args) {
    super(id, cause, args);
    String failedOp = "";
    if (op != null)
    {
      failedOp = op.toString();
    }
    if (failedDBNames == null)
    {
      failedDBNames = new ArrayList<String>(); 
    }
    m_failureOp = failedOp;
    m_failedDBs = failedDBNames;
  }

  public String getFailedOperation()
  {
    return m_failureOp;
  }
  
  public List<String> getFailedDBNames()
  {
    return m_failedDBs;
  }

  /**
   * Joins the names with commas and no spaces, so orcl and sales give "orcl,sales", and an empty
   * list gives an empty string.
   */
  public String getFailedDBNamesAsString()
  {
    StringBuilder failedDBNames = new StringBuilder();
    for (String dbName:m_failedDBs)
    {
      if (failedDBNames.length()>0)
      {
        failedDBNames.append(",");
      }
      failedDBNames.append(dbName);
    }
    return failedDBNames.toString();
  }
}
