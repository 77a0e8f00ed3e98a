/*
 * Provides an abstract Hadoop output format that inserts records directly into a database table
 * through batched statements, with subclasses supplying the access method via getFormat() and the
 * DBRecordWriter hooks. At job setup it turns off speculative execution for the writing phase and
 * queries the destination table. At run time each task's DBRecordWriter wraps every record, opens
 * a new bind context whenever the partition id changes, and flushes batches when they are full or
 * at a switch. Per-partition Counter objects collect rows, bytes, batches and errors, which the
 * writer prints to a per-task log file and stores as XML on close. writeReportSection later reads
 * those XML files back and prints summary tables whose cells must line up with the headers from
 * getMetricsTableHead.
 */
package oracle.hadoop.loader.lib.output;

import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.hadoop.loader.DBKey;
import oracle.hadoop.loader.DBPartition;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.utils.DocumentWriter;
import oracle.hadoop.utils.MiscUtils;
import oracle.hadoop.utils.TextDocumentWriter;
import oracle.jdbc.OracleConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.OutputCommitter;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;

public abstract class DBOutputFormat
  extends FileOutputFormat<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
  implements JobOutput
{
  private static final Log LOG = LogFactory.getLog(DBOutputFormat.class);

  /**
   * Rows per batch when the configured batch size is missing or below 1; a batch executes once
   * this many rows are pending.
   */
  public static final 
  int   DEF_BATCH_SIZE   = 100;
  /**
   * Compared against getFormat() to choose between the "Records In Question" and "Records
   * Rejected" column headers.
   */
  protected static final String JDBC             = "jdbc";
  protected static final String OCI              = "oci";

  /**
   * Names the access method; it keys the log file name, the stored XML metrics and the metrics
   * loaded back for the report.
   */
  protected abstract String getFormat();

  /**
   * Created lazily by getOutputCommitter and then returned for every later call on this instance.
   */
  private DBOutputCommitter m_committer = null;

  // ----------------------------------
  // Output module interface
  // ----------------------------------

  @Override
  public void checkJobInput(Job job, LoaderMetadata meta)
    throws IOException
  {
    // Each task attempt inserts rows straight into the database, so a speculative duplicate
    // attempt would insert the same records again. Only the phase that writes output is changed:
    // the map phase when there are no reducers, otherwise the reduce phase.
    Configuration conf = job.getConfiguration();
    String formatName = OraLoaderConf.getOutputFormatClassName(conf);

    // Disable task speculation for the map or reduce phase,
    // depending on what is run
    if (job.getNumReduceTasks() == 0)
    {
      LOG.info ("Setting map tasks speculative execution to false for : "
                  + formatName);
      OraLoaderConf.setMapSpeculativeExecution(conf, false);
    }
    else
    {
      LOG.info ("Setting reduce tasks speculative execution to false for : "
                + formatName);
      OraLoaderConf.setReduceSpeculativeExecution(conf, false);
    }
  }

  /**
   * Nothing is produced at job level; all output is written by the record writers while tasks run.
   */
  @Override
  public void generateJobOutput(Job job, LoaderMetadata meta)
    throws IOException
  {
  }

  // ----------------------------------
  // Hadoop OutputFormat
  // ----------------------------------

  @Override
  public OutputCommitter getOutputCommitter(TaskAttemptContext context)
    throws IOException
  {
    // The committer receives this format and the output path, and reusing one instance keeps its
    // commitTask and abortTask callbacks tied to this format object.
    if (m_committer == null)
    {
      m_committer = new DBOutputCommitter(this, getOutputPath(context), context);
    }
    return m_committer;
  }

  /** Check the destination table */
  @Override
  public void checkOutputSpecs (JobContext context)
    throws IOException
  {
    // The parent check covers the output directory, which still holds the per-task log files; the
    // database check follows it.
    super.checkOutputSpecs(context);                      // from FileOutputFormat

    if (LOG.isDebugEnabled())
      LOG.debug("enter checkOutputSpecs()");

    Configuration conf = context.getConfiguration();

    String mapSchema = OraLoaderConf.getLoaderMapSchema(conf);
    String mapTable  = OraLoaderConf.getLoaderMapTable(conf);

    Connection conn = null;

    try
    {
      conn = Utils.getConnection(conf);

      // An empty configured schema falls back to the connection's user name, so the lookup below
      // uses the connecting user as the owner.
      if (mapSchema.isEmpty())
        mapSchema = ((OracleConnection) conn).getUserName();
    }
    catch (SQLException e)
    {
      // Connection failures surface as IOException, the only checked exception this Hadoop method
      // may throw.
      throw new IOException(e);
    }
    catch (OraLoaderException e)
    {
      throw new IOException(e);
    }

    if (LOG.isDebugEnabled())
      LOG.debug("Got DB Connection");

    PreparedStatement ps = null;
    ResultSet rs         = null;

    try
    {
      // Owner and table name are bound as parameters and compared exactly as configured.
      ps = conn.prepareStatement(
                   "select 1 from ALL_TABLES where OWNER = ? and " +
                   "table_name=?");

      ps.setString(1, mapSchema);
      ps.setString(2, mapTable);
      rs = ps.executeQuery();

      if (!rs.next())
        throw new SQLException("Destination table not found");

      if (LOG.isDebugEnabled())
        LOG.debug("Verified destination table exists: " +
                  MiscUtils.enquoteDouble(mapSchema) + "." +
                  MiscUtils.enquoteDouble(mapTable));
    }
    catch (SQLException e)
    {
      // Any SQL error from the lookup is reported as a missing table and ends the check with an
      // IOException.
      LOG.fatal("Destination table does not exist:" +
                MiscUtils.enquoteDouble(mapSchema) + "." +
                MiscUtils.enquoteDouble(mapTable), e);
      throw new IOException(e);
    }
    finally
    {
      //
      // Close statement and connection
      //
      try
      {
        // Each resource is closed in its own try, so a failure closing one still lets the next
        // ones close; such failures are only logged.
        if (rs != null)   rs.close();
      }
      catch (Exception e)
      {
        LOG.warn("Error closing result set", e);
      }

      try
      {
        if (ps != null)   ps.close();
      }
      catch (Exception e)
      {
        LOG.warn("Error closing stmt", e);
      }

      try
      {
        if (conn != null)  conn.close();
      }
      catch (Exception e)
      {
        LOG.warn("Error closing database connection", e);
      }
    }
  }

  /**
   * Package-level access to the writer held in m_recordWriter, which is null until something
   * assigns it.
   */
  DBRecordWriter getRecordWriter()
  {
    return m_recordWriter;
  }

  // ----------------------------------
  // Callback for the Committer
  // ----------------------------------
  abstract void commitTask(TaskAttemptContext taskContext)
              throws OraLoaderException;

  abstract void abortTask(TaskAttemptContext taskContext);

  /*
   * RecordWriter hierarchy
   */
  protected DBRecordWriter m_recordWriter = null;

  /**
   * Base writer shared by all access methods. It owns the task log, the per-partition counters,
   * the batch threshold and the INSERT text, while subclasses bind values and run batches through
   * the abstract hooks. write(), close() and the log helpers are synchronized on the writer, so
   * callers serialise their counter and log updates.
   */
  protected abstract class DBRecordWriter
    extends RecordWriter<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
  {
    /**
     * Task number within the job, not the attempt number; it is printed in the log and stored with
     * the metrics.
     */
    private final int taskId;
    private final Configuration conf;                       // task configuration
    private final Path logDir;
    private final LoaderMetadata m_meta;                    // table metadata

    /**
     * Resolves the partition ids carried by keys into partition names.
     */
    protected final DBPartition m_dbPpartition;
    /**
     * Reused for every row: write() rewraps each incoming value into it, so it only ever holds the
     * current row.
     */
    private   final OraLoaderRecord m_oraLoaderRec;         // Key, Value

    /**
     * Non-null only for interval-partitioned tables; holds the partition columns (plus
     * subpartition columns for composite tables) whose values fill the PARTITION FOR clause.
     */
    private final DBKey m_keyIntervalPart;                  // if interval partitioning

    /**
     * Overwritten from the configuration by setLoadByPartition in the constructor; when false,
     * every row goes to one counter and one bind context.
     */
    protected boolean   m_loadByPartition =                 // for this access method
                          OraLoaderConf.getLoadByPartitionDefaultVal();

    /**
     * Starts at -1, so the first row whose id differs from it counts as a partition switch.
     */
    private int m_currentPartition  = -1;                   // keep track of partition switching
    private String m_partName = null;
    /**
     * Keyword prefix for the partition extension clause, fixed at construction from the table's
     * partitioning scheme; empty for non-partitioned tables.
     */
    private final String m_partExtClause;

    /**
     * Set from the configuration by setDefaultBatchSize and always at least 1 after construction.
     */
    protected int     m_defaultBatchSize   = 0;

    /**
     * Collects every finished per-partition counter plus the running task total.
     */
    private final DBOutputMetrics dboMetrics;
    /**
     * Counter for the partition being loaded; it is replaced on each switch after being closed and
     * added to dboMetrics.
     */
    private Counter currentCounter = null;

    public DBRecordWriter (TaskAttemptContext context, Path outputDir)
    throws IOException, OraLoaderException
    {
      taskId = context.getTaskAttemptID().getTaskID().getId();

      conf   = context.getConfiguration();
      // The log file is opened in logDir just before writePrologue, at the end of this constructor.
      logDir = Utils.getOlhLogsDir(conf, outputDir);
      dboMetrics = new DBOutputMetrics(taskId);
      // The total counter starts timing here, so the task's elapsed time covers the writer's whole
      // life until close.
      dboMetrics.setTotalCounter(new Counter("Total"));
      // Unnamed placeholder counter. With load-by-partition it is replaced on the first row and,
      // having no rows, is later left out of the tables by didWork().
      currentCounter = new Counter("");

      // Create metadata
      m_meta = new LoaderMetadata(context);  // LoaderMetadata
      DBMetadata dbMetadata  = m_meta.getDBMetadata();
      m_dbPpartition = new DBPartition(dbMetadata);

      Table table = dbMetadata.getTable();

      // Clause keywords by scheme: interval composite gives "SUBPARTITION FOR", interval simple
      // gives "PARTITION FOR", non-interval composite gives "SUBPARTITION", and other partitioned
      // tables give "PARTITION".
      if (table.isPartitioned())
      {
        String p = "";
        if (table.isIntervalPartition())
          p = " FOR";

        if (table.isCompositePartition())
          p = "SUBPARTITION" + p;
        else
          p = "PARTITION" + p;

        m_partExtClause = p;
      }
      else
      {
        m_partExtClause = "";
      }

      // getStmtBody reads the same sorted column list, so record value positions match the bind
      // positions of the INSERT.
      Column[] loadColumns =     // sorted columns
                table.getColumnsToLoad().toArray(new Column[0]);

      m_oraLoaderRec = new OraLoaderRecord(loadColumns, dbMetadata.getNLSContext());

      // Both settings must be in place before the first write(), which reads them for every row.
      setDefaultBatchSize (conf);
      setLoadByPartition (conf);

      if (table.isIntervalPartition())
      {
        // Interval values are the partition columns followed by the subpartition columns, the
        // order in which addIntervalPartValues emits them.
        List intvColumns = new ArrayList();

        intvColumns.addAll(table.getPartitionColumns());

        if (table.isCompositePartition())
          intvColumns.addAll(table.getSubpartitionColumns());

        Column[] intvColumnsArray = (Column[]) intvColumns.toArray(new Column[0]);

        m_keyIntervalPart = new DBKey(intvColumnsArray, dbMetadata.getNLSContext());
      }
      else
      {
        m_keyIntervalPart = null;
      }

      if (LOG.isInfoEnabled())
      {
        LOG.info("conf prop: defaultExecuteBatch: " + m_defaultBatchSize);
        LOG.info("conf prop: loadByPartition: " + m_loadByPartition);
      }

      logWriter = openLogFile(context);
      writePrologue();
    }

    /*
     * Key object provides the partition info.
     * On a partition switch the pending batch is flushed and
     * a new counter is started.
     */
    @Override
    public synchronized void write(OraLoaderKey key, OraLoaderRecord.OraRecordWritable val)
      throws IOException, InterruptedException
    {
      // Null keys or values are skipped without being counted. For each row the method wraps the
      // value, detects a partition switch, opens the bind context on the counter's first row, adds
      // the row to the batch, then flushes if the batch is full.
      if (null == key || null == val)
        return;

      // Wrap JDBC format around Hadoop formatted input
      try
      {
        m_oraLoaderRec.wrap(val);

        int  dbPartitionId = 0;
        boolean newPart = false;

        // Without load-by-partition newPart stays false, so all rows share the initial counter and
        // a single bind context.
        if (m_loadByPartition)
        {
          dbPartitionId = key.getDBPartitionId();

          if (m_currentPartition != dbPartitionId)
            newPart = true;
        }

        if (newPart)            // if partition switching
        {
          // Pending rows belong to the old partition, so they must be executed before the bind
          // context they were added through is closed.
          executeBatch(true);
          closeBindContext();
          m_currentPartition = dbPartitionId;
          // The finished counter is closed and folded into the totals before it is replaced; on
          // the first switch this is the empty placeholder.
          currentCounter.setEndTime();
          dboMetrics.add(currentCounter);

          // Set partition name to the current task
          m_partName = getPartitionName(m_currentPartition);
          // Counters are named by the quoted partition name, or by the numeric id when the name
          // lookup failed and returned null.
          currentCounter = new Counter((m_partName != null) ? 
                                        MiscUtils.enquoteDouble(m_partName) : 
                                        (m_currentPartition + "") );
        }// partition change

        currentCounter.process();
        // Only the first row of each counter opens the bind context, passing its own key and
        // record, so the context and any interval partition values come from that row.
        if (currentCounter.rowsProcessed == 1) // first row to load
          openBindContext(key, m_oraLoaderRec);

        addRecordToBatch(m_oraLoaderRec);
        // Batch size and byte total grow together; the bytes counted are the wrapped record's
        // getLength().
        currentCounter.addToBatch(m_oraLoaderRec.getLength());

        // Executes only when the batch has reached m_defaultBatchSize; with a size of 100, the
        // 100th pending row triggers it.
        executeBatch(false);
      }
      catch (OraLoaderException oe)
      {
        LOG.debug("DBRecordWriter.write(): " + oe);
        throw new IOException(oe);
      }
    }

    // Flush and close
    public synchronized void close(TaskAttemptContext context)
    throws IOException, InterruptedException
    {
      try
      {
        // Forces out the last partial batch, then closes the timing of the current counter and of
        // the task total.
        executeBatch(true);
        currentCounter.setEndTime();
        dboMetrics.add(currentCounter);
        dboMetrics.getTotalCounter().setEndTime();
      }
      catch (OraLoaderException e)
      {
        throw new IOException(e);
      }
      finally
      {
        // Runs even when the final flush failed. An error closing the bind context is logged
        // rather than thrown, so the original exception still propagates.
        try { closeBindContext(); } catch (Exception ignore)
        {
          LOG.warn("close(): error in finally: ", ignore);
        }

        // Close text file with log data
        if (logWriter != null)
        {
          // The epilogue reads the totals, so it must follow the end-time updates above; nulling
          // the writer makes a second close skip this block.
          writeEpilogue();
          logWriter.close();
          logWriter = null;
        }

        // Metrics XML is stored only when the context is a map or reduce context, the type
        // storeMetricsToXML is given here.
        if (context instanceof TaskInputOutputContext<?,?,?,?>)
          storeInXML((TaskInputOutputContext<?,?,?,?>) context);
      }
    }

    // Vary depending on the exact technology used.
    abstract void openBindContext(OraLoaderKey key, OraLoaderRecord val) throws OraLoaderException;
    abstract void closeBindContext () throws OraLoaderException;
    /**
     * Adds the wrapped current row to the pending batch; called once per row after the bind
     * context for its counter is open.
     */
    abstract void addRecordToBatch(OraLoaderRecord val) throws OraLoaderException;

    // Execute the given number of batched rows and return the number
    // of rows inserted. Called only when at least one row is batched.
    abstract int  executeBatch(int rows) throws OraLoaderException;

    // Return bind variable for the specified column
    abstract String getBindSymbol(int i);

    // Execute the current batch if forced or if it is full
    private void executeBatch(boolean forceFlush) throws OraLoaderException
    {
      // An empty batch calls nothing in the subclass, so forced flushes on the first switch or on
      // close with no pending rows do nothing.
      if (currentCounter.rowsInBatch > 0)
      {
        if (forceFlush ||
             (currentCounter.rowsInBatch >= m_defaultBatchSize))
        {
          // The subclass returns the rows inserted. Counter.executeBatch then adds them and resets
          // rowsInBatch, so error logging inside executeBatch(int) still sees the full batch.
          int rowsInserted = executeBatch(currentCounter.rowsInBatch);

          currentCounter.executeBatch(rowsInserted);
        }
      }
    }

    String getPartName()
    {
      return m_partName;
    }

    protected void
    setDefaultBatchSize(Configuration conf)
    {
      // Falls back to DEF_BATCH_SIZE when the setting is unset; zero or negative values are also
      // replaced, with a warning.
      int s = OraLoaderConf.getDefaultBatchSize(conf , DEF_BATCH_SIZE);

      if (s < 1)
      {
        String msg = "Invalid " +
                      OraLoaderConf.PROPERTY.CONNECTION_DEFAULT_EXECUTE_BATCH +
                      " value, resetting to default value: " + DEF_BATCH_SIZE;
        LOG.warn(msg);
        s = DEF_BATCH_SIZE;
      }

      m_defaultBatchSize = s;
    }

    int getDefaultBatchSize()
    {
      return m_defaultBatchSize;
    }

    protected void
    setLoadByPartition(Configuration conf)
    {
      m_loadByPartition = OraLoaderConf.getLoadByPartition(conf);
    }

    LoaderMetadata getMetadata()
    {
      return m_meta;
    }

    StringBuilder addIntervalPartValues(StringBuilder sb)
    throws OraLoaderException
    {
      // Parses the last wrapped row into the interval key and appends its values as
      // comma-separated SQL literals, for example "lit0,lit1" for two columns. It is valid only
      // when m_keyIntervalPart is non-null.
      m_keyIntervalPart.parse(m_oraLoaderRec);

      sb.append(m_keyIntervalPart.getSQLLiteral(0));

      // Treat remaining values individually, so that they can
      // vary in format, e.g. date and string
      int cnt = m_keyIntervalPart.getColumnCnt();

      for (int i = 1 ; i < cnt ; i++)
      {
        sb.append(',');
        sb.append(m_keyIntervalPart.getSQLLiteral(i));
      }

      return sb;
    }

    String getInsertStmt() throws OraLoaderException
    {
      // getStmtHead fills m_stmtHead as a side effect, and that field is what gets appended below.
      String h = getStmtHead();
      String b = getStmtBody();

      StringBuilder sb = new StringBuilder(50 + h.length() + b.length());

      sb.append(m_stmtHead);   // h

      // The clause sits between the table name and the column list, giving for example INSERT INTO
      // owner.t PARTITION(<quoted name>) (<columns>) VALUES (...). Head and body are cached, but
      // this clause is rebuilt on every call because it depends on the current partition.
      if (m_loadByPartition)
      {
        /*
         * Partition extension clause: the partition values for interval
         * partitioning, otherwise the partition name
         */
        sb.append(' ').append(m_partExtClause)
          .append('(');

        // Interval tables identify the partition by its key values with FOR; other tables use the
        // name resolved at the last switch.
        if (m_keyIntervalPart != null)
          addIntervalPartValues(sb);
        else
          sb.append(MiscUtils.enquoteDouble(m_partName));

        sb.append(')');
      }

      String stmt = sb.append(b).toString();    // b

      LOG.info("Insert statement: " + stmt);

      return stmt;
    }

    private String m_stmtHead = null;     // static part: INSERT INTO owner.t

    private String getStmtHead()
    {
      // Built once per writer, since the table metadata does not change during a task.
      if (m_stmtHead == null)
      {
        Table table = m_meta.getDBMetadata().getTable();
        StringBuilder sb = new StringBuilder("INSERT INTO ");

        sb.append(table.getSchemaQualifiedName());

        m_stmtHead = sb.toString();
      }

      return m_stmtHead;
    }

    private String  m_stmtBody = null;    // (c1, c2, c3) VALUES (:1, :2, :3)

    private String getStmtBody()
    {
      // Built once per writer. It needs at least one column to load, because the first column is
      // appended before the loop.
      if (m_stmtBody == null)
      {
        Table table = m_meta.getDBMetadata().getTable();

        // Sorted columns
        Column[] dbColumns =     // columns to load
          table.getColumnsToLoad().toArray(new Column[0]);

        StringBuilder sb = new StringBuilder(4 + 32 * dbColumns.length);
        StringBuilder vb = new StringBuilder(10 + 5 * dbColumns.length);

        sb.append(" (");
        vb.append(" VALUES (");

        // Names and bind symbols are emitted in the same order, so column i binds to
        // getBindSymbol(i); three columns give " (c0, c1, c2) VALUES (s0, s1, s2)".
        sb.append(MiscUtils.enquoteDouble(dbColumns[0].getName()));
        vb.append(getBindSymbol(0));

        for (int i = 1 ; i < dbColumns.length ; i++)
        {
          sb.append(", ");
          vb.append(", ");

          sb.append(MiscUtils.enquoteDouble(dbColumns[i].getName()));
          vb.append(getBindSymbol(i));
        }

        sb.append(")");
        vb.append(")");

        sb.append(vb);
        m_stmtBody = sb.toString();
      }

      return m_stmtBody;
    }

    /*
     * Look up the name of a partition id; returns null on error.
     */
    private String getPartitionName(int partitionId)
    {
      // A null result makes write() label the counter with the numeric id; the error is logged and
      // loading continues.
      String name = null;

      try
      {
        name = m_dbPpartition.getPartitionName(partitionId);
      }
      catch (OraLoaderException e)
      {
        // Log error, but keep going so that
        // writables keep flowing
        LOG.error(null, e);
      }

      return name;
    }

    /*
     * Support for bad batch and bad row logging
     */
    private TextDocumentWriter logWriter = null;

    // Call if the insert status of the entire batch is unknown
    synchronized void logBadBatch(String msg)
    {
      /*
       * Write header shared across logBadBatch() and logBadRows()
       */
      printErrorHeader();

      /*
       * Write the error message
       */
      logWriter.writeVerbatim(msg);

      // Rows are numbered from the start of the task: with 250 rows processed and 50 in the failed
      // batch, this reports "between rows 200 and 250". It relies on rowsInBatch still holding the
      // failed batch.
      int rowIdx = currentCounter.rowsProcessed - currentCounter.rowsInBatch;
      StringBuilder info = new StringBuilder(100);

      info.append("Failure between rows ").append(rowIdx).
           append(" and ").append(currentCounter.rowsProcessed).
           append(". Insert status for ").append(currentCounter.rowsInBatch).
           append(" rows is unknown.");

      logWriter.writeParagraph(info);
      // Moves the whole pending batch into rowsInQuestion.
      currentCounter.batchError();
    }

    private void printErrorHeader()
    {
      // The placeholder counter has an empty name, so loads that are not by partition print no
      // partition line.
      if ((currentCounter.name != null) && (currentCounter.name.length() > 0))
        logWriter.writeParagraph("Partition: " + currentCounter.name);
    }

    /*
     * Call if some rows of the batch were rejected.
     * Check the errorCodes array for 0 (no error) entries
     */
    synchronized void logBadRows(int errorRowCnt, int errorCodes[], String msg)
    {
      // errorCodes is indexed by position within the batch, and a zero entry means that row
      // succeeded.
      int rowIdx; // Absolute row number, relative to the start of this task

      printErrorHeader();

      if (msg != null)
      {
        if (msg.length() != 0)
          logWriter.writeVerbatim(msg);
      }

      // Uses the same base as logBadBatch: with 300 rows processed, 100 in the batch and
      // errorCodes[3] nonzero, row 203 is reported.
      rowIdx = currentCounter.rowsProcessed - currentCounter.rowsInBatch;

      for (int i = 0 ; i < errorCodes.length ; i++)
      {
        if (errorCodes[i] != 0)
        {
          logWriter.writeVerbatim("Failure with error code " + errorCodes[i] + " at row " +
                                  (rowIdx + i) + ".\n");
        }
      }

      // Adds errorRowCnt to rowsRejected as given; it is not recounted from errorCodes.
      currentCounter.batchError(errorRowCnt);
    }

    // ----------------------------------------------------------------------
    //               SELF REPORTED PERFORMANCE METRICS
    // ----------------------------------------------------------------------
    private synchronized void writePrologue()
    {
      // Opens the error section that logBadBatch and logBadRows append to during the run.
      logWriter.writeVerbatim(Product.getBanner(""));
      logWriter.startSection("Insertion Errors", 1);
    }

    private synchronized void writeEpilogue()
    {
      logWriter.startSection("Task Information", 1);

      // Splits elapsed milliseconds into parts: 3723456 ms gives 1 h, 2 min, 3 s and 456 ms,
      // printed as 01:02:03.456.
      long  t    = dboMetrics.totalCounter.getElapsedTime(),
            secs = t / 1000,
            ms   = t % 1000,
            mins = secs / 60,
            s    = secs % 60,
            h    = mins / 60,
            m    = mins % 60;

      /*
       * Report start time, end time and elapsed time as a list
       */
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
      // Pads to two digits; an hour count above 99 still prints in full.
      NumberFormat nf = new DecimalFormat("00");

      logWriter.startList();

      logWriter.addListItem(new StringBuffer("Task Id          ").append(taskId));
      logWriter.addListItem(new StringBuffer("Run began on     ").append(
                              df.format(new Date(dboMetrics.totalCounter.beginTime))));
      logWriter.addListItem(new StringBuffer("Run ended on     ").append(
                              df.format(new Date(dboMetrics.totalCounter.endTime))));

      logWriter.addListItem(new StringBuffer("Elapsed time was ").
          append(nf.format(h)).append(':').
          append(nf.format(m)).append(':').
          append(nf.format(s)).append('.').
          append(new DecimalFormat("000").format(ms)));

      logWriter.endList();

      String caption = "Records processed";

      if (m_loadByPartition)
        caption += " by partition:";
      else
        caption += ":";

      logWriter.writeParagraph(caption);
      // The column layout must match addTableLine below: no id column, and a name column only when
      // loading by partition.
      logWriter.startTable(getMetricsTableHead(null,
                                         m_loadByPartition ? "Partition Name" : null,
                                         JDBC.equals(getFormat()),
                                         logWriter.getTableWidth()));

      for (Counter cnt : dboMetrics.getCounterList())
      {
        // Counters with no rows, such as the placeholder created at construction, are left out.
        if (cnt.didWork())
          addTableLine(logWriter, null, m_loadByPartition, cnt);
      }

      logWriter.addTableHLine();
      // The total row uses the task-wide counter, whose times span the writer's whole life.
      addTableLine(logWriter, null, m_loadByPartition, dboMetrics.getTotalCounter());
      logWriter.endTable();
    }

    private void storeInXML(TaskInputOutputContext<?,?,?,?> context)
    throws IOException
    {
      try
      {
        // JAXB failures are wrapped because close() may only throw IOException or
        // InterruptedException.
        Utils.storeMetricsToXML(context, getFormat(), dboMetrics);
      }
      catch (JAXBException e)
      {
        throw new IOException(e);
      }
    }

    /**
     * Subclasses may override the log file extension.
     */
    protected String getExtension() {
      return "log";
    }

    private String generateLogFileName(TaskAttemptContext context)
    {
      return Utils.generateFileName(context, getFormat(), null, getExtension());
    }

    private TextDocumentWriter openLogFile(TaskAttemptContext context)
    
    throws IOException
    {
      FileSystem fs = logDir.getFileSystem(conf);
      Path f = new Path(logDir, generateLogFileName(context));
      // With overwrite set to false, create fails rather than replace an existing file of the same
      // name.
      return new TextDocumentWriter(new PrintStream(fs.create(f, false)));
    }
  }

  public void writeReportSection(DocumentWriter writer, Job job)
  throws IOException, JAXBException
  {
    // Load xml files belonging to the current format
    List<DBOutputMetrics> metricsList = Utils.loadMetricsFromXML(job,
                                         getFormat(), DBOutputMetrics.class);

    // Reads back the XML written by each task's close(); with none stored for this format, the
    // section is omitted.
    if (metricsList.size() == 0)
      return;

    writer.startSection("Output Format Metrics", 2);
    writer.writeParagraph("Summary table by task:");

    // Only text writers report their own width; other writers get a fixed 120.
    int width = (writer instanceof TextDocumentWriter) ?
                ((TextDocumentWriter)writer).getTableWidth()
                : 120;

    // Task-level table: an id column but no name column, matching addTableLine calls with an id
    // and addName false.
    writer.startTable(getMetricsTableHead(job.getNumReduceTasks() > 0 ?
                                          "Reducer Id" : "Mapper Id", null,
                                          JDBC.equals(getFormat()), width));

    // First produce a table containing one entry per task
    for (DBOutputMetrics c : metricsList)
      addTableLine(writer, c.getTaskId() + "", false, c.getTotalCounter());

    /*
     * Add last line, containing aggregated metrics
     * Aggregate on task elapsed times, not on total
     * Note that in the calculation of thruput for partitioned table output
     * parallelism is not taken into consideration.
     */
    Counter sum = new Counter();

    // sum starts with beginTime at Long.MAX_VALUE and endTime at Long.MIN_VALUE, so
    // accumulateDuration yields the earliest start and the latest end. Tasks running 0-10 s and
    // 5-20 s give 20 s, not 30 s, and throughput is computed over that span.
    for (DBOutputMetrics c : metricsList)
      sum.accumulateDuration(c.getTotalCounter());

    writer.addTableHLine();
    addTableLine(writer, "Total", false, sum);

    writer.endTable();

    /*
     * If no reducer than no partition
     * If 1 reducer and no partition then this table
     * would just be a copy of the previous, only with the
     * extra column.
     */
    boolean doPartTab = true;

    if (job.getNumReduceTasks() == 1 &&
        !OraLoaderConf.getLoadByPartition(job.getConfiguration()))
      doPartTab = false;

    if (job.getNumReduceTasks() == 0)
      doPartTab = false;

    if (doPartTab)
    {
      writer.writeParagraph("Detailed table:");
      // Both id and partition columns are shown, and the last header here is always "Records
      // Rejected".
      writer.startTable(getMetricsTableHead(job.getNumReduceTasks() > 0 ?
                                            "Reducer Id" : "Mapper Id",
                                            "DB Partition", false, width));
      for (DBOutputMetrics c : metricsList)
      {
        for (Counter m : c.getCounterList())
        {
          if (m.didWork())
            addTableLine(writer, c.getTaskId() + "", true, m);
        }
      }

      writer.endTable();
    }
  }

  /* Note: Table width puts a max cap on how long the column headers can be
           before they break the table alignment/layout.
  */
  protected static DocumentWriter.ColumnInfo[] getMetricsTableHead(
                                    String idHead, String nameHead,
                                    boolean batches, int tableWidth)
  {
    // Builds headers in the order in which addTableLine fills cells. The id and name columns are
    // optional, and removing either lowers both the column count and the count of fixed-width
    // columns.
    boolean useName  = (nameHead != null);
    boolean useTask  = (idHead   != null);

    int     colCnt = 10;
    // The fixed-width columns are task id, partition name, bytes and MBytes per sec; the rest
    // share the leftover width.
    int     selectRemainingCol = 4;
    float   widthBatId = 8;
    float   widthPartId = 24;
    // Width reserved for the MBytes per sec column, which is also created below with a literal 10.
    float   idealRowCnt = 10;
    float   idealBytes  = 15;

    if (useTask == false)
    {
      widthBatId = 0;                         // no task ID
      colCnt--;
      selectRemainingCol--;
    }

    if (useName == false)
    {
      widthPartId = 0;
      colCnt--;
      selectRemainingCol--;
    }

    ////////////////////////////////////////////////////////////////////////////
    // share the remaining width among the other columns
    ////////////////////////////////////////////////////////////////////////////
	float multiple = (tableWidth - widthPartId - idealBytes - widthBatId  - idealRowCnt - colCnt + 1)/((float)(colCnt - selectRemainingCol));

    // multiple, computed above, is the width of each remaining column: with width 120 and both
    // optional columns, (120 - 24 - 15 - 8 - 10 - 10 + 1) / 6 = 9; with neither, (120 - 15 - 10 -
    // 8 + 1) / 6 ≈ 14.67.
    DocumentWriter.ColumnInfo[] a = new DocumentWriter.ColumnInfo[colCnt];

    int i = 0;

    if (useTask)
    {
      a[i++] = new DocumentWriter.ColumnInfo(idHead,widthBatId,
                                             DocumentWriter.ALIGNMENT.LEFT);
    }

    if (useName)
    {
      // The partition name is right aligned after a task id and left aligned when it is the first
      // column.
      a[i++] = new DocumentWriter.ColumnInfo(nameHead,widthPartId,
                                             (useTask ? DocumentWriter.ALIGNMENT.RIGHT :
                                                        DocumentWriter.ALIGNMENT.LEFT));
    }

    a[i++] = new DocumentWriter.ColumnInfo("Duration (seconds)", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);

    a[i++] = new DocumentWriter.ColumnInfo("Bytes Processed", idealBytes,
                                       DocumentWriter.ALIGNMENT.RIGHT);;

    a[i++] = new DocumentWriter.ColumnInfo("MBytes per sec", 10,
                                       DocumentWriter.ALIGNMENT.RIGHT);

    a[i++] = new DocumentWriter.ColumnInfo("Records Processed", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);

    a[i++] = new DocumentWriter.ColumnInfo("Records Inserted", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);
    // The header depends on the format, but the cell always holds rejected plus in-question rows.
    a[i++] = new DocumentWriter.ColumnInfo(batches ? "Records In Question" :
                                                   "Records Rejected", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);

    a[i++] = new DocumentWriter.ColumnInfo("Batch Count", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);
    a[i++] = new DocumentWriter.ColumnInfo("Batch Errors", multiple,
                                       DocumentWriter.ALIGNMENT.RIGHT);

    return a;
  }

  // ------------------------------------------------------
  // JAXB-annotated classes
  // ------------------------------------------------------
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "",
    propOrder = {"counterList", "totalCounter"})
  @XmlRootElement(name = "DBOutputMetrics")
  private static class DBOutputMetrics {

      // With JAXB field access, these fields rather than the getters are what is written to and
      // read from the per-task XML.
      protected List<Counter> counterList;
      @XmlElement(required = true)
      protected Counter       totalCounter;
      @XmlAttribute
      protected int           taskId;

      // No-argument constructor for JAXB loading; it leaves totalCounter null until the XML
      // supplies it.
      public DBOutputMetrics()
      {
      }

      public DBOutputMetrics(int taskId)
      {
        this();
        setTaskId(taskId);
      }

      // Each finished counter is kept in the list and its counts are folded into the total; the
      // total's times are untouched, since accumulate ignores them.
      public void add(Counter pc)
      {
        getCounterList().add(pc);
        getTotalCounter().accumulate(pc);
      }

      public List<Counter> getCounterList() {
          // Created lazily, so a document without counters still yields an empty list.
          if (counterList == null) {
              counterList = new ArrayList<Counter>();
          }
          return counterList;
      }

      public Counter getTotalCounter() {
          return totalCounter;
      }

      public void setTotalCounter(Counter value) {
          this.totalCounter = value;
      }

      public int getTaskId() {
          return taskId;
      }

      public void setTaskId(int value) {
          this.taskId = value;
      }

  }

 // item of counterList is this class
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "Counter")
  private static class Counter {

      /**
       * One counter is created per partition switch, plus one for the task total and one for the
       * report sum; every field is stored as an XML attribute.
       */
      @XmlAttribute
      protected String  name;
      @XmlAttribute
      protected long    beginTime;
      @XmlAttribute
      protected long    endTime;
      @XmlAttribute
      protected long    bytesProcessed;
      @XmlAttribute
      protected int     rowsProcessed   = 0;
      @XmlAttribute
      protected int     rowsInserted    = 0;
      @XmlAttribute
      protected int     batchCount      = 0;
      /**
       * Rows added since the last executed batch; executeBatch resets it to 0.
       */
      @XmlAttribute
      protected int     rowsInBatch     = 0;
      @XmlAttribute
      protected int     batchErrors     = 0;
      @XmlAttribute
      protected int     rowsRejected;
      /**
       * Rows from batches whose outcome was unknown, recorded through logBadBatch.
       */
      @XmlAttribute
      protected int     rowsInQuestion  = 0;


      public Counter()
      {
        rowsRejected   = 0;
        // Set beginTime to max time and endTime to minimum time for easier accumulation
        beginTime      = Long.MAX_VALUE;
        endTime        = Long.MIN_VALUE;
        bytesProcessed = 0;
      }

      private Counter(String n)
      {
        this();
        setName(n);
        // Named counters start timing now and show zero elapsed time until setEndTime.
        beginTime = System.currentTimeMillis();
        endTime = beginTime;
      }

      private void process()
      {
        rowsProcessed++;
      }

      private void addToBatch(long l)
      {
        rowsInBatch++;
        bytesProcessed += l;
      }

      private void executeBatch(int r)
      {
        rowsInserted += r;
        batchCount++;
        rowsInBatch = 0;
      }

      private void batchError()
      {
        batchErrors++;
        // Must run before executeBatch resets rowsInBatch, or no rows are added.
        rowsInQuestion += rowsInBatch;
      }

      private void batchError(int r)
      {
        batchErrors++;
        rowsRejected += r;
      }

      /**
       * Sums the counts only; times and rowsInBatch are not combined.
       */
      private void accumulate(Counter c)
      {
        if (c != null)
        {
          rowsProcessed += c.rowsProcessed;
          rowsInserted  += c.rowsInserted;
          batchCount    += c.batchCount;
          batchErrors   += c.batchErrors;
          rowsInQuestion+= c.rowsInQuestion;
          rowsRejected  += c.rowsRejected;
          bytesProcessed+= c.bytesProcessed;
        }
      }

      /**
       *   Accumulate both counter data and wall-clock times
       */
      private void accumulateDuration(Counter c)
      {
        if (c != null)
        {
          accumulate(c);
          beginTime = Math.min(beginTime, c.beginTime);
          endTime   = Math.max(endTime, c.endTime);
        }
      }

      private void setEndTime()
      {
        endTime = System.currentTimeMillis();
      }

      private long getElapsedTime()
      {
        return (getEndTime() - getBeginTime());
      }

      /**
       * Rounds to the nearest second: 1499 ms prints 1 and 1500 ms prints 2.
       */
      private String getElapsedTimeInSeconds()
      {
        /*
         * Rounds to the closest second boundary
         */
        return (Math.round((double) (endTime - beginTime) / 1000) + "");
      }

      private double getThruput()
      {
        double thruput = 0;
        long   elapsedTime = getElapsedTime();

        // Bytes per second, with zero elapsed time giving 0 instead of a division by zero;
        // 10485760 bytes over 5000 ms gives 2097152 B/s, which is 2 MB/s.
        if (elapsedTime > 0)
           thruput = (double) (1000 * bytesProcessed)/elapsedTime;

        return thruput;
      }

      private double getThruputKb()
      {
        return getThruput()/1024;
      }

      private double getThruputMB()
      {
        return getThruput()/(1024*1024);
      }

      private double getMBProcessed()
      {
        return bytesProcessed/(1024.0*1024);
      }

      private boolean didWork()
      {
        // Used to drop counters that never received a row.
        return (rowsProcessed > 0);
      }

      public String getName() {
          return name;
      }

      public void setName(String value) {
          this.name = value;
      }

      public long getBeginTime() {
          return beginTime;
      }

      public long getEndTime() {
          return endTime;
      }

      public long getBytesProcessed() {
          return bytesProcessed;
      }

      public int getRowsProcessed() {
          return rowsProcessed;
      }

      public int getRowsInserted() {
          return rowsInserted;
      }

      public int getBatchCount() {
          return batchCount;
      }

      public int getBatchErrors() {
          return batchErrors;
      }

      public int getRowsRejected() {
          return rowsRejected;
      }

      public int getRowsInQuestion() {
          return rowsInQuestion;
      }
  }// end of class "Counter"

  /**
   * Prints at most one fractional digit and none for whole numbers: 2.0 prints 2 and 2.06 prints
   * 2.1.
   */
  private static final NumberFormat MB_FORMAT = new DecimalFormat("####.#");

  protected static void addTableLine(DocumentWriter w,
                                     String uniqueId, boolean addName,
                                     Counter m)
  {
    // Cells must be emitted in the same order and number as the headers from getMetricsTableHead,
    // so uniqueId and addName must match the idHead and nameHead passed there.
    if (uniqueId != null)
      w.addTableItem(uniqueId);

    if (addName)
      w.addTableItem(m.getName());

    w.addTableItem(m.getElapsedTimeInSeconds());
    w.addTableItem(m.getBytesProcessed() + "");
    w.addTableItem(MB_FORMAT.format(m.getThruputMB()));

    w.addTableItem(m.getRowsProcessed() + "");
    w.addTableItem(m.getRowsInserted() + "");
    w.addTableItem((m.getRowsRejected() + m.getRowsInQuestion()) + "");
    w.addTableItem(m.getBatchCount() + "");
    w.addTableItem(m.getBatchErrors() + "");
  }
}
