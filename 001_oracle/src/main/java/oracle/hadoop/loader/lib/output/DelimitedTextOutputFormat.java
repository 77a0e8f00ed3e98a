/*
 * Turns loader records into delimited text rows and writes the SQL*Loader control files and
 * external table script that can load those rows into the database. Each task gets a
 * DelimitedTextRecordWriter that encodes every record through toString and writes it as UTF-8
 * bytes, one line per record. The terminator, encloser and escape fields are shared instance state
 * filled by init, so init must run before rows are written or scripts generated; the writer
 * constructor, generateJobOutput and checkOutputSpecs each call it. With load-by-partition,
 * startNewFile writes one control file per data file; otherwise generateJobOutput writes a single
 * control file. generateJobOutput also writes the external table script, and both script writers
 * share writeTerminatedEnclosed and writeCTLDataTypeSpec.
 */
package oracle.hadoop.loader.lib.output;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Collection;

import oracle.hadoop.loader.DBPartition;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/** Output format that writes rows as delimited text files, together with
 *  SQL*Loader control files and an external table script.
 */
public final class DelimitedTextOutputFormat extends MultiOutputFormat
  implements JobOutput {

  /**
   * Used only by init, to report bad terminator or encloser values before they are rethrown.
   */
  private final static Log LOG =
    LogFactory.getLog(DelimitedTextOutputFormat.class);

  /** Base output property: {@value} */
  public static final String BASE = "oracle.hadoop.loader.output";

  /** Sets the delimiter for column values: {@value} */
  public static final String FIELD_TERMINATOR = BASE + ".fieldTerminator";

  /** Sets the character placed before each output column value: {@value} */
  public static final String INITIAL_FIELD_ENCLOSER = BASE + ".initialFieldEncloser";

  /** Sets the character placed after each output column value: {@value} */
  public static final String TRAILING_FIELD_ENCLOSER = BASE + ".trailingFieldEncloser";

  /** Specifies whether embedded enclosers need to be escaped: {@value} */
  public static final String ESCAPE_ENCLOSER = BASE + ".escapeEnclosers";

  /** Charset used to encode all row data. */
  public final static Charset UTF8_CHARSET = Charset.forName("UTF-8");

  /**
   * Defaults apply until init runs: comma-separated, no enclosers, no escaping.
   */
  private char fieldTerminator = ',';
  private Character initialFieldEncloser = null;
  private Character trailingFieldEncloser = null;
  private boolean escapeEnclosers = false;

  public DelimitedTextOutputFormat() {
  }

  /*
   * Reads the field terminator, enclosers and escape flag from the
   * configuration and checks that they are consistent.
   */
  public void init(Configuration conf) throws IOException {
    try {
      // A configured terminator replaces the comma default; when the property is absent, the
      // current value is kept.
      this.fieldTerminator   = Utils.getCharacter(conf, FIELD_TERMINATOR, this.fieldTerminator);
      this.initialFieldEncloser  = Utils.getCharacter(conf, INITIAL_FIELD_ENCLOSER, null);
      // The trailing encloser defaults to the initial one, so configuring only the initial
      // encloser gives the same character on both sides.
      this.trailingFieldEncloser = Utils.getCharacter(conf, TRAILING_FIELD_ENCLOSER, initialFieldEncloser);

      // An encloser equal to the terminator is rejected, because a value could not then be told
      // apart from a field boundary.
      if (initialFieldEncloser != null && initialFieldEncloser.charValue() == fieldTerminator) {
        throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG, OraLoaderMessage.MSG.OLH_PROPERTIES_INCONSISTENT_VALUES, INITIAL_FIELD_ENCLOSER, FIELD_TERMINATOR);
      }

      if (trailingFieldEncloser != null && trailingFieldEncloser.charValue() == fieldTerminator) {
        throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG, OraLoaderMessage.MSG.OLH_PROPERTIES_INCONSISTENT_VALUES, TRAILING_FIELD_ENCLOSER, FIELD_TERMINATOR);
      }

      // Exactly one encloser being set is rejected, for example a trailing encloser configured
      // with no initial encloser.
      if ((initialFieldEncloser == null) ^ (trailingFieldEncloser == null)) {
        throw new OraLoaderException(OraLoaderException.CODE.OLH_CONFIG, OraLoaderMessage.MSG.OLH_PROPERTIES_INCONSISTENT_VALUE_LENGTHS, INITIAL_FIELD_ENCLOSER, TRAILING_FIELD_ENCLOSER);
      }
    }
    catch(OraLoaderException e) {
      LOG.error("Bad value(s) for output terminator and/or enclosers", e);
      // The checked loader exception is wrapped because init only declares IOException to its
      // callers.
      throw new IOException(e);
    }

    // Get the flag for escape enclosers, if any
    if (initialFieldEncloser != null) {
      // The escape flag is read only when enclosers exist; without them it stays false, and
      // toString never escapes unenclosed values.
      escapeEnclosers = OraLoaderConf.getBoolean(conf, ESCAPE_ENCLOSER, escapeEnclosers);
    }
  }

  /////////////////////////////////////////////////////////////////////////
  //                         RecordWriter
  /////////////////////////////////////////////////////////////////////////

  /**
   * DelimitedTextRecordWriter - create output in delimited text format.
  */
  class DelimitedTextRecordWriter extends KeyBasedFileNameRecordWriter{
    /**
     * Maps the partition id carried by each key to a database partition name when a control file
     * is written.
     */
    final DBPartition dbPartition;

    public DelimitedTextRecordWriter(TaskAttemptContext job) throws IOException {
      super(job);

      // The writer reads the outer instance's terminator and encloser fields, so they are loaded
      // from this task's configuration before any row is written.
      DelimitedTextOutputFormat.this.init(job.getConfiguration());

      try {
        // Built from the writer's dbMetadata; a loader failure here is wrapped so the constructor
        // only throws IOException.
        dbPartition = new DBPartition(dbMetadata);
      }
      catch(OraLoaderException e) {
        throw new IOException(e);
      }
    }

    /** Writes the given row to the output file. */
    @Override
    public void write(DataOutputStream out, OraLoaderKey key, OraLoaderRecord.OraRecordWritable value)
      throws IOException {

      try {
        // loaderRecord is reused for every row: it is pointed at the incoming writable so toString
        // can read its columns.
        loaderRecord.wrap(value);

        // The newline record terminator and the UTF-8 bytes match the RECORDS DELIMITED BY NEWLINE
        // and AL32UTF8 clauses in the generated scripts.
        out.write(DelimitedTextOutputFormat.toString(loaderRecord,
                                                     fieldTerminator,
                                                     initialFieldEncloser, trailingFieldEncloser,
                                                     escapeEnclosers, '\n').getBytes(UTF8_CHARSET));
      }
      catch(OraLoaderException e) {
        throw new IOException(e);
      }
    }

    @Override
    public String getFormat() {
      // Matches the "csv" format string that generateJobOutput uses when naming scripts and
      // collecting output files.
      return "csv";
    }

    /** Create a new output file and, when loading by partition, its control file. */
    @Override
    protected void startNewFile(String basename, OraLoaderKey key)
        throws IOException, InterruptedException {

      // The base class opens the data file first; the control file below refers to it by name.
      super.startNewFile(basename, key);

      // Without load-by-partition, generateJobOutput writes one job-level control file instead, so
      // there is nothing to add per file.
      if (!loadByPartition) {
        return;
      }

      DataOutputStream ctl = null;
      PrintStream ps = null;

      // The control file shares the data file's basename and uses the "ctl" extension.
      ctl = openLogFileInWorkDir(getFileName(basename, "ctl"));
      ps = new PrintStream(ctl);

      String partitionName = null;
      boolean isPartition = false;

      Table table = dbMetadata.getTable();

      if (table.isPartitioned()) {
        try {
          // A failed lookup leaves partitionName null, and writeCTL then omits the PARTITION
          // clause.
          partitionName = dbPartition.getPartitionName(key.getDBPartitionId());
          // For composite partitioning the name is treated as a subpartition, so writeCTL prints
          // SUBPARTITION.
          if (table.isCompositePartition()) isPartition = true;
        } catch(OraLoaderException e) {
          // Don't error-out; the control file is written without a
          // partition name.
        }
      }

      // The single INFILE entry is this task's data file, built from the same basename plus the
      // format's extension.
      writeCTL(ps, dbMetadata, partitionName, isPartition,
               fieldTerminator, initialFieldEncloser, trailingFieldEncloser,
               getFileName(basename, getExtension()));

      // Closing the print stream also closes the underlying control file stream.
      ps.close();
    }
  }   // class DelimitedTextRecordWriter

  /** {@inheritDoc} */
  @Override
  public RecordWriter<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
    getRecordWriter(TaskAttemptContext job) throws IOException, InterruptedException {
    return new DelimitedTextRecordWriter(job);
  }

  /////////////////////////////////////////////////////////////////////////
  //                           JobOutput
  /////////////////////////////////////////////////////////////////////////

  @Override
  public void checkJobInput(Job job, LoaderMetadata lmd) throws IOException {
  }

    /*
     * generateJobOutput method of JobOutput is used to generate the sql*loader control file
     * and the external table sql script.
     */
  @Override
  public void generateJobOutput(Job job, LoaderMetadata lmd) throws IOException {
    Configuration conf = job.getConfiguration();

    // The scripts embed the terminator and enclosers, so they must be read from the job
    // configuration first.
    init(conf);

    PrintStream ps = null;
    // basename stays null and is passed as is when the script file names are generated.
    String basename = null;

    boolean loadByPartition = OraLoaderConf.getLoadByPartition(conf);
    DBMetadata dbMetadata = lmd.getDBMetadata();
    Path olhLogsDir = Utils.getOlhLogsDir(conf);
    FileSystem dstFs = olhLogsDir.getFileSystem(conf);

    if (!loadByPartition) {
      // The create call is made with overwrite false, so an existing file at this path makes it
      // throw instead of being replaced.
      String fName = Utils.generateFileName(basename, "csv", null, "ctl");
      FSDataOutputStream os =
          dstFs.create(new Path(olhLogsDir, fName), false);
      ps = new PrintStream(os);

      // A null uri array yields a control file with no INFILE, BADFILE or DISCARDFILE lines.
      writeCTL(ps, dbMetadata, null, false,
               fieldTerminator, initialFieldEncloser, trailingFieldEncloser,
               (String[])null);
      ps.close();
    }

    // Get the external table sql script.
    CharSequence[] files = getOutputFileNames(job, "csv", "dat", true);

    // The external table script is written only when at least one data file exists; otherwise no
    // script file is created.
    if (files.length > 0) {
      String fName = Utils.generateFileName(basename, "csv", null, "sql");
      Path p = new Path(olhLogsDir, fName);
      ps = new PrintStream(dstFs.create(p, false));
      writeExternalTable_SQL(ps, dbMetadata, null, OraLoaderConf.getExtTabOraDir(conf),
                             fieldTerminator, initialFieldEncloser, trailingFieldEncloser,
                             files);
      ps.close();
    }
  }


  /////////////////////////////////////////////////////////////////////////
  //                       SQL generation methods
  /////////////////////////////////////////////////////////////////////////

  /*
   * Doubles every occurrence of the given character in the value,
   * as shown below.
   *
   * The quick brown "fox" eats ... -> The quick brown ""fox"" eats ...
   *
   */
  public static CharSequence doubleUpAllCharOccurences(String value, char search) {
    // Returns the original string itself when the character never occurs, avoiding a copy.
    int idx = value.indexOf(search);

    if (idx == -1) {
      return value;
    }

    StringBuilder modified = new StringBuilder();

    // The prefix before the first match holds no occurrences and is copied in one step.
    modified.append(value, 0, idx);

    for (char ch : value.substring(idx).toCharArray()) {
      // Check if encloser matches the supplied character
      if (ch == search) {
        // Each match is appended twice, so `a"b` with '"' gives `a""b`.
        modified.append(ch);
      }

      // Append character as is
      modified.append(ch);
    }

    return modified;
  }

  /**
   * Converts a loader record to a String representation of
   * this record in delimited text format, where the value
   * for each column is converted to a string and the columns
   * are delimited by a delimiter of choice.
   *
   * @param loaderRecord - a loader record
   * @param fieldTerminator - delimiter for values of columns
   * @param initialFieldEncloser - character placed before a value
   * @param trailingFieldEncloser - character placed after a value
   * @param escapeEncloser - flag for escaping enclosing characters
   * @param recordTerminator - terminator for the entire record
   *
   * @return - String representation
   */
  public static String toString(OraLoaderRecord loaderRecord, char fieldTerminator,
                                Character initialFieldEncloser, Character trailingFieldEncloser,
                                boolean escapeEncloser, char recordTerminator) {
    StringBuilder sb = new StringBuilder(100);
    int colCount = loaderRecord.getColumnCnt();
    // Values are enclosed only when both enclosers are set.
    boolean isNotEncloser = ((initialFieldEncloser == null) || (trailingFieldEncloser == null)) ? true : false;

    for (int i=0; i<colCount; i++) {
      // A null column appends nothing, leaving an empty field: columns "a", null and "c" with ','
      // and no enclosers give "a,,c," followed by the record terminator.
      if (!loaderRecord.isNull(i)) {
        String value = loaderRecord.getStringValue(i);

        if (isNotEncloser) {
          sb.append(value);
        }
        else {
          sb.append(initialFieldEncloser);

          if (escapeEncloser) {
            // Only the trailing encloser is doubled inside the value; an initial encloser that
            // differs from it is copied unchanged.
            sb.append(doubleUpAllCharOccurences(value, trailingFieldEncloser));
          }
          else {
            sb.append(value);
          }

          sb.append(trailingFieldEncloser);
        }
      }

      // Append field terminator after each column
      sb.append(fieldTerminator);
    }

    // The record terminator follows the field terminator of the last column.
    sb.append(recordTerminator);

    return sb.toString();
  }

  /**
   * Chooses the datatype syntax in writeCTLDataTypeSpec: SQL_LOADER for control files,
   * ORACLE_LOADER for external table access parameters.
   */
  private static enum LOADER_TYPE {
    /** SQL Loader */
    SQL_LOADER,
    /** External Table */
    ORACLE_LOADER
  }

  /**
   * Writes the header, then INFILE, BADFILE and DISCARDFILE lines for each non-null uri, then INTO
   * TABLE with quoted owner and name, an optional (SUB)PARTITION clause, APPEND, the FIELDS clause
   * and the column list; partitionName null omits the partition clause.
   */
  public static void writeCTL(PrintStream ps, DBMetadata dbMetadata, String partitionName, boolean isPartition,
                              char fieldTerminator, Character initialFieldEncloser, Character trailingFieldEncloser,
                              String... uris) {

    Table table = dbMetadata.getTable();

    ps.print(Product.getBanner("--"));
    ps.println("--Generated by CSVOutputFormat");

    ps.print("LOAD DATA CHARACTERSET AL32UTF8");
    ps.println(" LENGTH SEMANTICS CHAR");

    if (uris != null) {
      for (String uri : uris) {
        if (uri != null) {
          ps.append("INFILE ").append('\'').append(uri).println('\'');
          ps.append("BADFILE '").append(uri).println(".bad'");
          ps.append("DISCARDFILE '").append(uri).println(".dsc'");
        }
      }
    }

    if ((initialFieldEncloser == null) || (trailingFieldEncloser == null)) {
      ps.println("PRESERVE BLANKS");     // To avoid trimming of leading and trailing blanks
    }

    ps.append("INTO TABLE \"").append(table.getOwner()).append("\".\"").append(table.getName()).append("\" ");

    if (partitionName != null) {
      // isPartition only matters when partitionName is set, turning PARTITION into SUBPARTITION.
      if (isPartition) ps.append("SUB");
      ps.append("PARTITION (\"").append(partitionName).append("\") ");
    }

    ps.println("APPEND");

    writeTerminatedEnclosed(ps, fieldTerminator, initialFieldEncloser, trailingFieldEncloser);

    ps.println();

    writeCTLDataTypeSpec(ps, dbMetadata, LOADER_TYPE.SQL_LOADER, " ");
  }

  /**
   * With ',' and '"' for both enclosers this prints FIELDS TERMINATED BY ',' OPTIONALLY ENCLOSED
   * BY '"'; with '[' and ']' it appends AND ']'.
   */
  private static void writeTerminatedEnclosed(PrintStream ps, char fieldTerminator, Character initialFieldEncloser, Character trailingFieldEncloser) {
    ps.print("FIELDS TERMINATED BY ");
    printSqlString(ps, fieldTerminator);

    if (initialFieldEncloser != null) {
      ps.print(" OPTIONALLY ENCLOSED BY ");
      printSqlString(ps, initialFieldEncloser);

      if (trailingFieldEncloser != null) {
        // Equal enclosers are printed once, since a single OPTIONALLY ENCLOSED BY character covers
        // both sides.
        if (!initialFieldEncloser.equals(trailingFieldEncloser)) {
          ps.print(" AND ");
          printSqlString(ps, trailingFieldEncloser);
        }
      }
    }
  }

  /**
   * Prints the parenthesised list of the table's columns to load, each as a quoted name and a
   * datatype clause chosen by column type and loader type, prefixed with indent.
   */
  public static void writeCTLDataTypeSpec(PrintStream ps, DBMetadata dbMetadata, LOADER_TYPE type, String indent) {
    Table table = dbMetadata.getTable();
    Collection<Column> columnsToLoad = table.getColumnsToLoad();
    // Becomes true after the first column; from then on a comma and
    // newline go before each column.
    boolean afterFirst = false;

    ps.append(indent).println("(");

    for (Column column : columnsToLoad) {
      if (afterFirst) {
        ps.println(',');
      }
      else {
        afterFirst = true;
      }

      ps.append(indent);
      ps.append(" \"").append(column.getName()).append("\" ");

      switch (column.getColumnType()) {
        case VARCHAR2:
        case CHAR: {
          // Character columns take their length from getSpare3 rather than getLength.
          int len = column.getSpare3();
          ps.print("CHAR(" + len + ")");
          break;
        }
        case RAW: {
          int len = column.getLength();
          // Raw columns arrive as text with two characters per byte, as in hexadecimal form, so a
          // RAW(16) column becomes CHAR(32).
          ps.print("CHAR(" + 2 * len + ")");
          break;
        }
        // Numeric and binary floating types are all read as external decimal text.
        case NUMBER: case BINARY_FLOAT: case BINARY_DOUBLE: {
          ps.print("DECIMAL EXTERNAL");
          break;
        }
        case INTERVALYM: {
          switch(type) {
            case SQL_LOADER:
              ps.append("INTERVAL YEAR TO MONTH");
              break;

            case ORACLE_LOADER:
              ps.append("CHAR DATE_FORMAT INTERVAL YEAR TO MONTH");
              break;
          }

          break;
        }
        case INTERVALDS: {
          switch(type) {
            case SQL_LOADER:
              ps.append("INTERVAL DAY TO SECOND");
              break;

            case ORACLE_LOADER:
              ps.append("CHAR DATE_FORMAT INTERVAL DAY TO SECOND");
              break;
          }

          break;
        }
        case TIMESTAMP: {
          // The timestamp mask comes from the database NLS timestamp format and is double-quoted
          // for the script.
          String tsFormat = MiscUtils.enquoteDouble(NLSContext.getDatabaseTimestampFormat());

          switch(type) {
            case SQL_LOADER:
              ps.append("TIMESTAMP ").append(tsFormat);
              break;

            case ORACLE_LOADER:
              ps.append("CHAR DATE_FORMAT TIMESTAMP MASK ").append(tsFormat);
              break;
          }

          break;
        }
        case TIMESTAMPLTZ: {
          String tsTZFormat = MiscUtils.enquoteDouble(NLSContext.getDatabaseTimestampTZFormat());

          switch(type) {
            case SQL_LOADER:
              ps.append("TIMESTAMP WITH LOCAL TIME ZONE ").append(tsTZFormat);
              break;

            case ORACLE_LOADER:
              // Both time zone timestamp types use the same WITH TIMEZONE mask in external tables,
              // while SQL*Loader distinguishes local and explicit time zone.
              ps.append("CHAR DATE_FORMAT TIMESTAMP WITH TIMEZONE MASK ").append(tsTZFormat);
              break;
          }

          break;
        }
        case TIMESTAMPTZ: {
          String tsTZFormat = MiscUtils.enquoteDouble(NLSContext.getDatabaseTimestampTZFormat());

          switch(type) {
            case SQL_LOADER:
              ps.append("TIMESTAMP WITH TIME ZONE ").append(tsTZFormat);
              break;

            case ORACLE_LOADER:
              ps.append("CHAR DATE_FORMAT TIMESTAMP WITH TIMEZONE MASK ").append(tsTZFormat);
              break;
          }

          break;
        }
        case DATE: {
          // DATE uses the pattern from this table's metadata NLS context, not the static
          // NLSContext format used for timestamps.
          ps.append("DATE \"").append(dbMetadata.getNLSContext().getDatabaseDateTimeFormatPattern()).append('\"');
          break;
        }
      }
    }
    // Column types not listed in the switch get no datatype clause, only their quoted name.
    ps.println();
    ps.append(indent).println(")");
  }

  /**
   * A single quote cannot sit unescaped in a single-quoted literal, so it is written as "'"; a
   * comma is written as ','.
   */
  private static void printSqlString(PrintStream ps, char value) {
    if (value == '\'') {
      ps.print("\"\'\"");
    }
    else {
      ps.print("'" + value + "'");
    }
  }

  /**
   * Writes a script whose directory, grant, parallel DML and insert statements are commented out,
   * followed by a live CREATE of an ORACLE_LOADER external table over the given data files.
   */
  public static void writeExternalTable_SQL(PrintStream ps, DBMetadata dbMetadata,
                                            String tableName, String directoryObject,
                                            char fieldTerminator, Character initialFieldEncloser, Character trailingFieldEncloser,
                                            CharSequence... uris) {

    Table table = dbMetadata.getTable();

    // A missing or blank prefix defaults to "EXT_", so a table named SALES gives an external table
    // named EXT_SALES.
    if (tableName == null || tableName.trim().length() == 0) {
      tableName = "EXT_";
    }

    String s = table.getName();
    String et = tableName + s;

    ps.print(Product.getBanner("--"));
    ps.println("--Generated by CSVOutputFormat");
    ps.println("--");

    // The directory path is left as '...' and both statements are commented out, so they must be
    // edited before use.
    ps.append("--CREATE OR REPLACE DIRECTORY ").append(directoryObject).println(" AS '...';");
    ps.append("--GRANT READ, WRITE ON DIRECTORY ").append(directoryObject).append(" TO ").append(table.getOwner()).println(';');
    ps.println("--");

    ps.print("--");
    // The printed "--" only prefixes the first line the called method writes.
    DataPumpOutputFormat.writeEnableParallelDMLStmnt(ps);

    ps.print("--");
    DataPumpOutputFormat.writeExtTabInsertStmnt(ps, table.getOwner(), s, et);

    ps.println("--");
    // The external table's column definitions come from the table's load DDL under the derived
    // name.
    ps.println(table.createLoadDDL(null, et));
    ps.println("ORGANIZATION EXTERNAL");
    ps.println("  (TYPE ORACLE_LOADER");
    ps.append("   DEFAULT DIRECTORY ").println(directoryObject);
    ps.println("   ACCESS PARAMETERS");
    ps.println("     (RECORDS DELIMITED BY NEWLINE");
    ps.println("      CHARACTERSET AL32UTF8");
    ps.println("      STRING SIZES ARE IN CHARACTERS");
    ps.append("      ");

    writeTerminatedEnclosed(ps, fieldTerminator, initialFieldEncloser, trailingFieldEncloser);
    ps.println();

    // The wider indent nests the column list inside the ACCESS PARAMETERS parentheses.
    writeCTLDataTypeSpec(ps, dbMetadata, LOADER_TYPE.ORACLE_LOADER, "          ");

    ps.println("     )");

    // A single file goes inline in LOCATION; several files are listed one per line, separated by
    // commas.
    if (uris.length == 1) {
      ps.append("   LOCATION ('").append(uris[0]).println("')");
    }
    else {
      ps.println("   LOCATION");
      ps.println("   (");

      boolean isFirst = true;

      for (CharSequence uri : uris) {
        if (isFirst) {
          isFirst = false;
        }
        else {
          ps.println(',');
        }

        ps.append("    '").append(uri).append('\'');
      }

      ps.println();
      ps.println("   )");
    }

    ps.println("  );");
  }

  @Override
  public void checkOutputSpecs(JobContext job) throws IOException {
    // Calling init here rejects bad terminator or encloser settings when the job is submitted,
    // before any task runs.
    super.checkOutputSpecs(job);
    init(job.getConfiguration());
  }
}
