/* Stand-in for the assistants' SQL engine (oracle.sysman.assistants.util.sqlEngine): decides about SQL errors. */
package oracle.sysman.assistants.util.sqlEngine;

import java.sql.SQLException;

/** Decides whether a SQL error stops the work. */
public interface SQLErrorHandler {
    /** True when the error may be ignored. */
    boolean handleError(SQLException e, String sql);
}
