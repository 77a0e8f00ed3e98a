/*
 * Loads records into the database over one JDBC connection per task. getRecordWriter opens the
 * connection, keeps it for the task's commit or abort, and hands the same connection to a
 * JDBCRecordWriter. That writer prepares the insert statement, binds each record's columns as
 * typed Oracle datums, adds each row to a batch and executes the batch. commitTask commits and
 * abortTask rolls back, and both then close the connection through logoff. If getRecordWriter
 * never ran, both find a null connection and only log or do nothing.
 */
package oracle.hadoop.loader.lib.output;

import java.io.IOException;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.CHAR;
import oracle.sql.DATE;
import oracle.sql.Datum;
import oracle.sql.INTERVALDS;
import oracle.sql.INTERVALYM;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/**
 * Output format into a JDBC database
 */
public final class JDBCOutputFormat extends DBOutputFormat
{
  /**
   * Shared by the outer class and the inner record writer, so all of a task's messages go to one
   * logger.
   */
  private static final Log LOG = LogFactory.getLog(JDBCOutputFormat.class);

  /**
   * Database connection of the task
   */
  private Connection m_conn = null;

  /**
   * Format type
   * @return "jdbc"
   */
  @Override
  protected String getFormat()
  {
    return "jdbc";
  }

  /**
   * Record writer for the JDBCOutputFormat
   * @param context TaskAttemptContext
   * @return record writer for the TaskAttemptContext
   * @throws IOException
   * @throws InterruptedException
   */
  @Override
  public RecordWriter<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
      getRecordWriter(TaskAttemptContext context)
      throws IOException, InterruptedException
  {
    try
    {
      // The cast requires the format's committer to be a FileOutputCommitter, otherwise a
      // ClassCastException is thrown; the record writer receives this task-attempt work directory.
      Path workPath = ((FileOutputCommitter)
                       getOutputCommitter(context)).getWorkPath();

      // The connection is stored in a field because commitTask, abortTask and logoff reach it
      // later, outside the record writer.
      m_conn = Utils.getConnection(context.getConfiguration());

      // The writer is also kept in m_recordWriter and holds the very same Connection object, so
      // its inserts are the work that commitTask commits or abortTask rolls back.
      m_recordWriter = new JDBCRecordWriter(context, workPath, m_conn);
      return m_recordWriter;
    }
    catch (SQLException t)
    {
      // The method may only throw IOException or InterruptedException, so both SQL and loader
      // failures are wrapped in IOException with the original as cause.
      throw new IOException(t);
    }
    catch (OraLoaderException oe)
    {
      throw new IOException(oe);
    }
  }

  /**
   * Commits work for the task
   * @param context TaskAttemptContext
   * @throws OraLoaderException
   */
  @Override
  void commitTask(TaskAttemptContext context) throws OraLoaderException
  {
    try
    {
      // m_conn is null if no record writer was created or the connection was already closed; then
      // nothing is committed, but the success message is still logged.
      if (m_conn != null)
        m_conn.commit();
      if (LOG.isInfoEnabled())
        LOG.info("Committed work for task attempt " +
                 context.getTaskAttemptID());
    }
    catch (SQLException e)
    {
      LOG.error("Commit exception: ", e);
      // A failed commit is logged and rethrown; the finally block still closes the connection
      // before the exception leaves.
      throw new OraLoaderException(OraLoaderException.CODE.JDBC_ERROR, e);
    }
    finally
    {
      try
      {
        // Close errors are swallowed so they neither hide a commit exception nor turn a successful
        // commit into a failure.
        logoff();
      }
      catch (SQLException ignore)
      {
      }
    }
  }

  /**
   * Abort the work for the task
   * @param context TaskAttemptContext
   */
  @Override
  void abortTask(TaskAttemptContext context)
  {
    try
    {
      if (m_conn != null)
      {
        if (LOG.isInfoEnabled())
          LOG.info("Aborting work for task attempt " +
                   context.getTaskAttemptID());
        // Rollback errors are ignored because abortTask declares no checked exceptions; the
        // connection is still closed in the finally block.
        m_conn.rollback();
      }
    }
    catch (SQLException ignore)
    {
    }
    finally
    {
      try
      {
        logoff();
      }
      catch (SQLException ignore)
      {
      }
    }
  }

  /**
   * Close the database connection
   * @throws SQLException
   */
  private void logoff() throws SQLException
  {
    try
    {
      if (m_conn != null)
      {
        m_conn.close();
      }
    }
    finally
    {
      // Cleared even if close throws, so a later commit or abort sees null instead of using a
      // closed connection.
      m_conn = null;
    }
  }


  /**
   * RecordWriter to write records to the database using JDBC
   */
  final class JDBCRecordWriter extends DBRecordWriter
  {
    /**
     * Prepared statement
     */
    private OraclePreparedStatement m_pstmt = null;

    /**
     * Database connection
     */
    private Connection m_conn = null;

    /**
     * Constructor
     * @param context TaskAttemptContext
     * @param path Path to the work directory for the task
     * @param conn Database connection
     * @throws IOException
     * @throws SQLException
     * @throws OraLoaderException
     */
    public JDBCRecordWriter(TaskAttemptContext context, Path path,
                            Connection conn)
           throws IOException, SQLException, OraLoaderException
    {
      super(context, path);
      // This is the connection owned by the outer class; the record writer never closes it,
      // because closing happens in commitTask or abortTask.
      m_conn = conn;
    }

    /**
     * Open a new bind context
     * @param key OraLoaderKey
     * @param value OraLoaderRecord
     * @throws OraLoaderException
     */
    @Override
    void openBindContext(OraLoaderKey key, OraLoaderRecord value)
         throws OraLoaderException
    {
      try
      {
        // Each placeholder in the insert text comes from getBindSymbol, which is always "?" here,
        // so the columns bind by position.
        String insertStmt = getInsertStmt();
        // Replaces m_pstmt without closing any statement it still holds; releasing the statement
        // is done in closeBindContext.
        m_pstmt = (OraclePreparedStatement) m_conn.prepareStatement(insertStmt);
      }
      catch (SQLException e)
      {
        throw new OraLoaderException(OraLoaderException.CODE.JDBC_ERROR, e);
      }
    }

    /**
     * Close the bind context
     * @throws OraLoaderException
     */
    @Override
    void closeBindContext() throws OraLoaderException
    {
      try
      {
        if (m_pstmt != null)
          m_pstmt.close();
      }
      catch (SQLException e)
      {
        // A close failure is only logged, and the finally block still drops the reference so the
        // old statement is never reused.
        LOG.warn("close(): error: ", e);
      }
      finally 
      {
        m_pstmt = null;
      }
    }

    /**
     * Add a record to the bind context
     * @param writable OraLoaderRecord
     * @throws OraLoaderException
     */
    @Override
    void addRecordToBatch(OraLoaderRecord writable)
         throws OraLoaderException
    {
      Datum d;
      int numvals = 0, idx;
      // Bind positions follow this column array: column i binds to parameter i+1.
      Column cols[] = writable.getColumns();

      try
      {
        for (int i = 0; i < cols.length; i++)
        {
          idx = i+1;
          // A null is bound with Types.NULL whatever the column type is, so no datum is read for
          // it.
          if (writable.isNull(i))
            m_pstmt.setNull(idx, Types.NULL);
          else
          {
            d = writable.getDatum(i);
            // Each case casts the datum to the Oracle class for the column type; a datum of
            // another class throws ClassCastException, which this catch block does not handle.
            switch (cols[i].getColumnType())
            {
              case VARCHAR2:
              case CHAR:
                // The form of use must be set before setCHAR so an NCHAR or NVARCHAR2 value is
                // bound in the national character set.
                if (cols[i].isNChar())
                  m_pstmt.setFormOfUse(idx, OraclePreparedStatement.FORM_NCHAR);
                m_pstmt.setCHAR(idx, (CHAR)d);
                break;
              case NUMBER:
                m_pstmt.setNUMBER(idx, (NUMBER)d);
                break;
              case DATE:
                m_pstmt.setDATE(idx, (DATE)d);
                break;
              case RAW:
                m_pstmt.setRAW(idx, (RAW)d);
                break;
              case BINARY_FLOAT:
                m_pstmt.setBinaryFloat(idx, (BINARY_FLOAT)d);
                break;
              case BINARY_DOUBLE:
                m_pstmt.setBinaryDouble(idx, (BINARY_DOUBLE)d);
                break;
              case TIMESTAMP:
                m_pstmt.setTIMESTAMP(idx, (TIMESTAMP)d);
                break;
              case TIMESTAMPTZ:
                m_pstmt.setTIMESTAMPTZ(idx, (TIMESTAMPTZ)d);
                break;
              case INTERVALYM:
                m_pstmt.setINTERVALYM(idx, (INTERVALYM)d);
                break;
              case INTERVALDS:
                m_pstmt.setINTERVALDS(idx, (INTERVALDS)d);
                break;
              case TIMESTAMPLTZ:
                m_pstmt.setTIMESTAMPLTZ(idx, (TIMESTAMPLTZ)d);
                break;
              default:
                // Any column type without a case, for example a LOB type, is logged and fails the
                // record with JDBC_ERROR before addBatch runs.
                String str = cols[i].getColumnType().toString();
                LOG.warn(OraLoaderMessage.getString(
                           OraLoaderMessage.MSG.JDBC_BIND_ERROR, str));
                throw new OraLoaderException(OraLoaderException.CODE.JDBC_ERROR,
                                             OraLoaderMessage.MSG.JDBC_BIND_ERROR,
                                             str);
            }
          }
        }
        // Queues one row per call; nothing is sent until executeBatch runs.
        m_pstmt.addBatch();
      }
      catch (SQLException e)
      {
        throw new OraLoaderException(OraLoaderException.CODE.JDBC_ERROR, e);
      }
    }

    /**
     * Execute a batch of records
     * @param cnt Number of records
     * @return number of successful records
     * @throws OraLoaderException
     */
    @Override
    int executeBatch(int cnt) throws OraLoaderException
    {
      try
      {
        // The update counts returned by the driver are ignored; on success the caller's count is
        // echoed, so cnt 500 returns 500.
        m_pstmt.executeBatch();
        return cnt;
      }
      catch (BatchUpdateException b)
      {
        // Returns 0 for the whole batch whatever update counts the exception carries, and the
        // exception text goes to logBadBatch.
        if (LOG.isErrorEnabled())
        {
          LOG.error("JDBC BatchUpdateException in batch of size " + cnt);
          LOG.error(b.toString());
        }
        logBadBatch(b.toString());
        return 0;
      }
      catch (SQLException e)
      {
        // Any other SQL failure ends the batch with an OraLoaderException instead of being counted
        // as bad records.
        throw new OraLoaderException(OraLoaderException.CODE.JDBC_ERROR, e);
      }
    }

    /** Get the bind symbol for the specified column. For JDBC-based connection,
     *  always return a question mark.
     */
    @Override
    String getBindSymbol(int colIndex) { return "?"; }
  }
}
