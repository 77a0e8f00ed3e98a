/*
 * Writes loader records into DataPump-format files and, after the job, a SQL script that defines
 * an external table over them. getRecordWriter gives each task a DataPumpRecordWriter. Its
 * startNewFile, which runs for each new partition, opens an FSDataPumpWriter on the enclosing
 * writer's lastOutStream using the character set, column metadata and granule size taken from
 * dbMetadata and the configuration. write turns each record into one byte array per column, and
 * closeCurrentFile closes the DataPump writer before the parent close. generateJobOutput collects
 * the produced file names and writes the DDL, with commented insert statements, to a SQL file in
 * the logs directory.
 */
package oracle.hadoop.loader.lib.output;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.lib.FSDataPumpWriter;
import oracle.hadoop.loader.lib.MaxSizeGranuleMaker;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.Product;
import oracle.sql.CharacterSet;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * Output format that stores output files in DataPump file format at a
 * user-defined location in the file system.
 */
public final class DataPumpOutputFormat
  extends MultiOutputFormat implements JobOutput
{
  /**
   * Has no leading dot. getExtension adds one, and generateJobOutput passes the bare value when it
   * matches files.
   */
  public static final String FILE_EXTENSION = "dat";
  public static final String FILE_FORMAT = "dp";

  /** Base properties */
  public static final String BASE = "oracle.hadoop.loader.output";

  // Granule size for DataPump files, default 10240000 bytes.
  public static final String GRANULE_SIZE = BASE + ".granuleSize";

  /**
   * This method creates and returns a datapump record writer.
   */
  @Override
  public RecordWriter<OraLoaderKey,OraLoaderRecord.OraRecordWritable> getRecordWriter(
      TaskAttemptContext context) throws IOException
  {
    // A new writer per task attempt, each with its own DataPump writer and column buffer.
    return new DataPumpRecordWriter(context);
  }

  // DataPump record writer class
  private class DataPumpRecordWriter
   extends KeyBasedFileNameRecordWriter
  {

    /**
     * Replaced on every startNewFile; closeCurrentFile closes whichever one belongs to the current
     * file.
     */
    private FSDataPumpWriter fsDPWriter;
    // Buffer used to hold the table's row column data during call
    // to DataPump stream API.
    private byte[][] rowDatumBytes = new byte[loaderRecord.getColumnCnt()][];

    private DataPumpRecordWriter(TaskAttemptContext context)
      throws IOException
    {
      super(context);
    }

    /**
     * Create a datapump file when start of the partition is detected.
     *
     * @param partName partition name
     * @throws IOException
     * @throws InterruptedException
     */
    @Override
    protected void startNewFile(String partName, OraLoaderKey key)
      throws IOException, InterruptedException
    {
      // The parent's handling of the new partition runs before the DataPump writer is built from
      // the inherited state.
      super.startNewFile(partName, key);
      Configuration conf = context.getConfiguration();
      // The name is built with a "tmp" argument and the file is placed under workDir through
      // getTmpFiledir.
      String fileName = getFileName(partName, "tmp");
      Path tmpDir = getTmpFiledir(conf);
      Path outPath = MultiOutputFormat.getPathForOutputFile(context, tmpDir, fileName);

      // Determine granule size
      long granuleSize = conf.getLong(GRANULE_SIZE, 10240000);
      MaxSizeGranuleMaker granuleMaker = new MaxSizeGranuleMaker(granuleSize);

      NLSContext nlsContext = dbMetadata.getNLSContext();
      // The character set id is stored as a string property and parsed to an int, so a non-numeric
      // value throws NumberFormatException.
      CharacterSet charSet =
            NLSContext.getCharacterSet(Integer.parseInt(
              nlsContext.getDatabaseProperty(Enums.DB_PROPERTY.NLS_CHARACTERSET_ID)));

      // Metadata for the columns to be loaded only, passed to the writer as its metadata comment.
      String metadataComment =
            dbMetadata.getDPStreamMetadata(dbMetadata.getTable().getColumnsToLoad());

      // The session calendar is set to the current time before it goes to the writer with the
      // other header values.
      Calendar calendar = NLSContext.getSessionCalendar();
      calendar.setTimeInMillis(System.currentTimeMillis());

      String dbNLSCharSetStr =
            nlsContext.getDatabaseProperty(Enums.DB_PROPERTY.NLS_CHARACTERSET);
      String dbTSTZInfoStr =
            nlsContext.getDatabaseProperty(Enums.DB_PROPERTY.PORT_STRING);
      String dbInfoStr = Product.getBannerHeader();

      // Writes through the stream in lastOutStream for outPath; the remaining arguments are the
      // values prepared above.
      fsDPWriter = new FSDataPumpWriter(true, lastOutStream, conf,
                                        outPath, granuleMaker,
                                        charSet, metadataComment, calendar,
                                        dbNLSCharSetStr,
                                        dbTSTZInfoStr,
                                        dbInfoStr);
    }


    protected Path getTmpFiledir(Configuration conf) throws IOException {
      // Always workDir; conf is not consulted.
      return workDir;
    }


    /**
     * Write is called by the framework for each picked key, value tuple.
     * @param out unused parameter - passed by the framework but not used
     * @param key unused parameter - passed by the framework but not used
     * @param value the oraLoader record value.
     * @throws IOException
     */
    @Override
    public void write(DataOutputStream out, OraLoaderKey key,
                      OraLoaderRecord.OraRecordWritable value) throws IOException
    {
      // Any OraLoaderException from wrapping, reading a datum or writing is rethrown as
      // IOException, the only checked type this method declares.
      try {
        // Wrap the record value in the loaderRecord
        loaderRecord.wrap(value);

        // The DataPump writer takes one byte array per column, in column
        // order; a null entry marks a null column.
        for (int column = 0; column < rowDatumBytes.length; column++) {
          // If column is not set, no need for datum stream conversion
          rowDatumBytes[column] = loaderRecord.isNull(column)
                  ? null : loaderRecord.getDatum(column).shareBytes();
        }

        // The buffer is reused for every row, and its length is fixed from loaderRecord's column
        // count. Example: with 3 columns and column 1 null, the writer receives {bytes0, null,
        // bytes2}.
        fsDPWriter.write(rowDatumBytes);
      }
      catch (OraLoaderException e) {
        throw new IOException(e);
      }
    }

    @Override
    public void closeCurrentFile() throws IOException
    {
      try {
        // The DataPump writer is closed first; the finally block makes sure the parent close still
        // runs when this close throws.
        fsDPWriter.close(false);
      }
      finally {
        // If the Datapump Writer did not get initialized with an
        // output stream, then lastOutStream will be null.
        if (lastOutStream != null)
          super.closeCurrentFile();
      }
    }


    /**
     * Get the extension that will be appended to filenames
     * @return file name extension
     */
    @Override
    public String getExtension()
    {
      // Example: produces ".dat".
      return "." + FILE_EXTENSION;
    }

    @Override
    public String getFormat()
    {
      return FILE_FORMAT;
    }

  }


  /**
   * Writes the SQL statement that enables parallel DML for the session.
   *
   * @param out
   */
  public static void writeEnableParallelDMLStmnt(
      PrintStream out)
  {
    // writeExternalTable_SQL emits this line commented out.
    out.println("ALTER SESSION ENABLE PARALLEL DML;");
  }


  /**
   * Generates the SQL for inserting into the target table from the external
   * table.
   *
   * @param out        sql streamed used to generate code
   * @param schema     schema name of the table to be loaded
   * @param tabName    name of the target table
   * @param extTabName name of the external table from where the data is read.
   */
  public static void writeExtTabInsertStmnt(PrintStream out,
                                              String schema,
                                              String tabName,
                                              String extTabName)
  {
    out.append("INSERT /*+ APPEND */ INTO \"");
    out.append(schema).append("\".\"").append(tabName);
    out.append("\" SELECT * FROM \"");
    out.append(schema).append("\".\"").append(extTabName);
    out.println("\";");
  }


  /**
   * Writes the external table(for DataPump) DDL establishing an in-database
   * mapping to the data files.
   *
   * @param out          sql streamed used to generate code
   * @param dbMetadata   metadata of the target database table to be loaded
   * @param extTabPrefix prefix prepended to the target table name to form the
   *                     external table name; "EXT_" if null or blank.
   * @param extTabDir    directory object where the extTabFiles  reside.
   * @param outFiles     datapump file names listed in the LOCATION clause.
   */
  public static void writeExternalTable_SQL(PrintStream out,
                                             DBMetadata dbMetadata,
                                             String extTabPrefix,
                                             String extTabDir,
                                             CharSequence... outFiles)
  {

    Table table = dbMetadata.getTable();
    // A null or blank prefix falls back to EXT_, so table T becomes EXT_T.
    if (extTabPrefix == null || extTabPrefix.trim().length() == 0)
      extTabPrefix = "EXT_";
    String tabName = table.getName();
    String extTabName = extTabPrefix + tabName;

    // Generate create external table statement
    out.print(Product.getBanner("--"));
    out.println("--Generated by DataPumpOutputFormat");
    out.println("--");
    // The directory and grant statements are emitted as comments, and the directory path is left
    // as '...'.
    out.append("--CREATE OR REPLACE DIRECTORY ").append(extTabDir).println( " AS '...';");
    out.append("--GRANT READ, WRITE ON DIRECTORY ").append(extTabDir).append(" TO ").append(table.getOwner()).println(';');
    out.println("--");

    // Each helper prints a single line, so the "--" printed first turns that whole statement into
    // a comment.
    out.print("--");
    writeEnableParallelDMLStmnt(out);
    out.print("--");
    writeExtTabInsertStmnt(out, table.getOwner(),
                           tabName, extTabName);
    out.println("--");
    // createLoadDDL supplies the table definition for extTabName; the lines below append the
    // DataPump external organization clause.
    out.println(table.createLoadDDL(null, extTabName));
    out.println("ORGANIZATION EXTERNAL");
    out.println("  (TYPE ORACLE_DATAPUMP");
    out.append("   DEFAULT DIRECTORY ").println("" + extTabDir);
    // A single file stays on one line. Otherwise the files are printed one per line with commas
    // between them and none after the last; an empty array would print an empty list, but
    // generateJobOutput calls this only when at least one file exists.
    if (outFiles.length == 1)
      out.append("   LOCATION ('").append(outFiles[0]).println("')");
    else {
      out.println("   LOCATION");
      out.println("   (");
      boolean first = true;
      for (CharSequence file : outFiles) {
        if (first)
          first = false;
        else
          out.println(',');
        out.append("    '").append(file).append('\'');
      }
      out.println();
      out.println("   )");
    }
    out.println("  );");
  }


  @Override
  public void checkJobInput(Job job, LoaderMetadata loaderMetadata)
    throws IOException
  {
    // No input validation.
  }

  /**
   * Writes a SQL file for creating an external table over the datapump
   * files.
   *
   * @param job             The hadoop job
   * @param loaderMetadata  Loader metadata
   * @throws IOException    Exception thrown by OutputFormat.
   */
  @Override
  public void generateJobOutput(Job job, LoaderMetadata loaderMetadata)
    throws IOException
  {
    // Collects the names of the DataPump files the job wrote, matched by format and extension.
    CharSequence[] files = getOutputFileNames(job, FILE_FORMAT,
                                               FILE_EXTENSION, true);
    // No script is written when the job produced no DataPump files.
    if (files.length > 0) {
      DBMetadata dbMetadata = loaderMetadata.getDBMetadata();

      Configuration conf = job.getConfiguration();
      Path outputDir = Utils.getOlhLogsDir(conf);
      FileSystem fs = outputDir.getFileSystem(conf);
      // The name is built from the format "dp" and the extension "sql", and the file goes into the
      // logs directory.
      String fileName =
            Utils.generateFileName((String) null, FILE_FORMAT, null, "sql");
      Path sqlFile = new Path(outputDir, fileName);

      PrintStream out =
            new PrintStream(fs.create(sqlFile, false));
      // A null prefix selects the EXT_ default; the directory object name is read from the
      // configuration.
      writeExternalTable_SQL(out, dbMetadata, null,
                              OraLoaderConf.getExtTabOraDir(conf), files);
      out.close();
    }
  }
}
