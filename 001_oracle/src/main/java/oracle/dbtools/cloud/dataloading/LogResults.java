/*
 * Writes one row per manifest step to the import log table on the given connection. The step's
 * result strings become its details, and the row is committed at once.
 */
package oracle.dbtools.cloud.dataloading;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import oracle.dbtools.cloud.dataloading.Runners.Results;
import oracle.jdbc.OracleCallableStatement;

public class LogResults
  {

    private Logger LOGGER = Logger.getLogger(LogResults.class.getName());

    /**
     * Bound positionally in column order; ACTIVITY is always the fixed text Processed.
     */
    final static String LOG =
      "insert into c9_ops.cloud$_import_logs ( FILE_ID,ACTIVITY,SUB_FILE_NAME,DETAILS,IMPORT_SCHEMA) values (?,?,?,?,?)";

    public void logme (Connection conn, String schema, BigDecimal fileId, String fname, Results results) throws SQLException,
      IOException
    {
      LOGGER.info("Logging:" + fname);
      OracleCallableStatement logStmt = (OracleCallableStatement) conn.prepareCall(LOG);
      try
      {
      // Result strings are concatenated with no separator; null results leave the details empty.
      StringBuilder sb = new StringBuilder();
      // a failed or unknown step has no results
      if (results != null)
        for (String result : results.getResults())
          sb.append(result);

      logStmt.setBigDecimal(1, fileId);
      logStmt.setString(2, "Processed");
      logStmt.setString(3, fname);
      logStmt.setString(4, sb.toString());
      logStmt.setString(5, schema);
      logStmt.execute();
      conn.commit();
      }
      finally
      {
        logStmt.close();
      }
    }
  }
