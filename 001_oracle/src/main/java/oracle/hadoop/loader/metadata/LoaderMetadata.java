/*
 * Builds the table metadata used for loading and checks it before any rows are loaded. The Job
 * constructor runs on the job side. It gets the loader map from the configuration or from an XML
 * file, and fetches the table metadata XML from the database, or from a configured file when
 * connecting fails. It copies that XML into the cache file, parses it, applies the loader map and
 * validates the result. The task-side constructor reads that cached copy back and repeats the
 * parse, map and check steps, so the Job constructor must have run first. getSamplerPartitionFile
 * reads sampler output from the cache in the same way.
 */
package oracle.hadoop.loader.metadata;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.net.URISyntaxException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.TimeZone;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.sampler.PartitionFile;
import oracle.hadoop.loader.sampler.SamplerPartitionFileParser;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.utils.DBUtils;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.TaskAttemptContext;

/**
 * Loader metadata class.  Reads metadata from XML file, database
 * and the loader map configured by the user.
 */
public class LoaderMetadata
{
  private static final Log LOG =
    LogFactory.getLog(LoaderMetadata.class.getName());

  /**
   * Assigned once by either constructor, then changed in place by the timezone setting and by
   * correlateLoaderMap, which marks load targets and sets input fields and formats.
   */
  private final DBMetadata m_dbMetadata;

  /**
   * Return metadata for loading.
   * @return Loading metadata
   */
  public DBMetadata getDBMetadata()
  {
    return m_dbMetadata;
  }

  /**
   * Constructor with task attempt context.
   * @param rtx  MapReduce task attempt context
   * @throws OraLoaderException
   */
  public LoaderMetadata(TaskAttemptContext rtx) throws OraLoaderException
  {
    Configuration conf = rtx.getConfiguration();
    LoaderMap selectorMap;
    BufferedReader dbStream = null;

    // get the selector Map from the runtime configuration
    selectorMap = LoaderMap.newLoaderMap(conf);

    // The cached metadata read here is the copy that the Job constructor wrote through
    // writeToCache under the same cache property.
    try
    {
      // get metadata from cache
      dbStream = new BufferedReader(new InputStreamReader(
        OraLoaderConf.getCacheInputStream(rtx,
          OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE), "UTF-8"));
      m_dbMetadata = new DBMetadata(dbStream);
      // The session timezone comes from the connection property, with "LOCAL" as the default. It
      // is set on the parsed metadata's NLS context before the loader map is applied, exactly as
      // the Job constructor does.
      TimeZone tz =
        NLSContext.getTimeZone(conf.get(
           "oracle.hadoop.loader.connection.sessionTimezone",
             "LOCAL"));
      m_dbMetadata.getNLSContext().setSessionTimezone(tz);
      if(LOG.isDebugEnabled())
        LOG.debug("Got database metadata  from distributed cache");

      // apply loader map to table metadata
      correlateLoaderMap(conf, selectorMap);
    }
    catch(IOException e)
    {
      // Failures while opening or parsing the cached file are reported under the name of the cache
      // property, not a file path.
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR, e,
        OraLoaderMessage.MSG.IO_ERROR_FILE_READ,
        OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE.toString());
    }
    // Must follow correlateLoaderMap, because the load-target flags it checks are set there.
    checkMetadata(); // check column metadata

  }

  /**
   * Constructor with Hadoop job.
   * @param job  Hadoop job
   * @throws OraLoaderException
   */
  public LoaderMetadata(final Job job) throws OraLoaderException
  {
    final Configuration conf = job.getConfiguration();
    LoaderMap selectorMap;

    // get the selector Map from the runtime configuration
    selectorMap = LoaderMap.newLoaderMap(conf);

    // A null map means the configuration carries no loader map properties, so the map must come
    // from the XML loader map file instead.
    if (null == selectorMap)
    {
      Reader xmlReader;

      // get xml file from configuration
      String loaderMapFile = OraLoaderConf.getLoaderMapFile(conf);
      // An empty file name means neither a target table nor a loader map file was configured. This
      // is reported as an invalid TARGET_TABLE setting.
      if(loaderMapFile.length() == 0)
      {
        if(LOG.isErrorEnabled())
          LOG.error(
            "Missing values for " + OraLoaderConf.PROPERTY.TARGET_TABLE +
            " and (optionally) " +
            OraLoaderConf.PROPERTY.LOADERMAP_COLNAMES + " and " +
            "oracle.hadoop.loader.loaderMap." + "*");
        throw new OraLoaderException(
          OraLoaderException.CODE.OLH_CONFIG,
          OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY,
          OraLoaderConf.PROPERTY.TARGET_TABLE.toString());
      }

      if(LOG.isDebugEnabled())
      {
        LOG.debug("Got loader map file from job: " + loaderMapFile);
      }
      // Parse selector and table map
      xmlReader = getReader(loaderMapFile, job, null);
      selectorMap = LoaderMap.newLoaderMap(xmlReader, true);
      LOG.debug("created loader map in job: " + loaderMapFile);
      // Writing the parsed map into the configuration lets the task-side constructor rebuild it
      // with LoaderMap.newLoaderMap(conf) without rereading the file.
      selectorMap.writeToConf(conf); // store in conf
    }

    // Names are normalized once here. correlateLoaderMap normalizes the map's names the same way
    // before comparing them with the names in the metadata.
    String schemaName = DBUtils.normalizeSQLName(selectorMap.getSchemaName());
    String tableName = DBUtils.normalizeSQLName(selectorMap.getTableName());

    // store schema and table name in config for possible output use
    OraLoaderConf.setLoaderMapSchema(conf, schemaName);
    OraLoaderConf.setLoaderMapTable(conf, tableName);

    if(LOG.isDebugEnabled())
      LOG.debug(" get database metadata");
    // get the database metadata from the database, or from the
    // configured metadata file if no connection can be made
    Connection conn = null;
    Reader dbReader = null;
    Clob dbClob;

    /**
     * Handles database connection exceptions by reading the metadata
     * from the configured metadata file instead.
     */
    class errhdlr
    {
      /**
       * Falls back to the configured metadata file when no connection can be made. The file is
       * opened twice because writeToCache drains and closes the first reader; the second, fresh
       * reader is returned for parsing. With no file configured, the connection failure is
       * rethrown as a configuration error that carries the original message.
       */
      Reader handleEx(Exception e)
        throws OraLoaderException
      {
        Reader ret;
        String fileName = OraLoaderConf.getMetadataFile(conf);
        if(fileName.length() == 0)
        {
          LOG.error("missing/invalid property: " +
                    OraLoaderConf.PROPERTY.TABLE_METADATA_FILE.toString());
          throw new OraLoaderException(
            OraLoaderException.CODE.OLH_CONFIG, e,
            OraLoaderMessage.MSG.OLH_CONFIG_DB_CONN_ERROR, e.getMessage());
        }

        // failed to connect to database so get file
        // and set both reader returned here and for cache write
        writeToCache(
          job, getReader(fileName, job, "UTF-8"),
          OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE,
          "tableMetadata");
        ret = getReader(fileName, job, "UTF-8");

        return(ret);
      }
    } // class errhdlr

    // Only these three failure types switch to the file fallback; any other exception from
    // getConnection propagates. After a fallback, conn stays null and dbReader is non-null.
    try
    {
      conn = Utils.getConnection(conf); // connect to database
    }
    catch (IllegalArgumentException e)
    { // resolve any illegal argument exception here
      dbReader = new errhdlr().handleEx(e);
    }
    catch (OraLoaderException e)
    { // resolve any loader exception here
      dbReader = new errhdlr().handleEx(e);
    }
    catch (SQLException e)
    { // resolve any sql exception here
      dbReader = new errhdlr().handleEx(e);
    }

    try
    {
      // A null reader here means the connection succeeded, so the metadata comes from the database
      // CLOB.
      if(dbReader == null)
      {
        // fetch metadata from database
        dbClob = OraLoaderMetadata.fetchMetadataClob(conn,
                                                     schemaName,
                                                     tableName);
        // cache xml file for next time
        writeToCache(
          job, new BufferedReader(dbClob.getCharacterStream()),
          OraLoaderConf.PROPERTY.CACHE_TABLE_METADATA_FILE,
          "tableMetadata");

        // The CLOB's character stream is requested a second time because the first stream was read
        // to its end and closed by writeToCache.
        dbReader = new BufferedReader(dbClob.getCharacterStream());
      }
      if(LOG.isDebugEnabled())
        LOG.debug("Got database metadata from Job");
      m_dbMetadata = new DBMetadata(dbReader);
      TimeZone tz =
        NLSContext.getTimeZone(conf.get(
           "oracle.hadoop.loader.connection.sessionTimezone",
             "LOCAL"));
      m_dbMetadata.getNLSContext().setSessionTimezone(tz);

      if(LOG.isDebugEnabled())
        LOG.debug("done parsing database metadata");

      // apply loader map to table metadata
      correlateLoaderMap(conf, selectorMap);
    }
    catch(IOException e)
    {
      // I/O and SQL failures name the table as the double-quoted schema, a dot and the
      // double-quoted table, for example "S"."T".
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR, e,
        OraLoaderMessage.MSG.IO_ERROR_FETCH_METADATA,
        (MiscUtils.enquoteDouble(schemaName) + "." +
         MiscUtils.enquoteDouble(tableName)));
    }
    catch(SQLException e)
    {
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR, e,
        OraLoaderMessage.MSG.IO_ERROR_FETCH_METADATA,
        (MiscUtils.enquoteDouble(schemaName) + "." +
         MiscUtils.enquoteDouble(tableName)));
    }
    finally
    {
      // The connection is closed on both success and failure. A close error is only logged, so it
      // cannot replace an exception already being thrown.
      try
      {
        if(conn != null)
          conn.close();
      }
      catch(SQLException e)
      {
        LOG.warn("Error closing database connection", e);
      }
    }
    // Runs after the connection is closed; it works only on the parsed metadata.
    checkMetadata(); // check column metadata
  }

  /**
   * Get the sampler partition file from the runtime cache.
   * @param rtx  task attempt context
   * @return sampler partition file, or null if sampling is not enabled
   * @throws OraLoaderException
   */
  public PartitionFile<OraLoaderRecord.OraRecordWritable>
    getSamplerPartitionFile(TaskAttemptContext rtx)
      throws OraLoaderException
  {
    // Stays null when sampling is disabled, so callers must handle a missing partition file.
    PartitionFile<OraLoaderRecord.OraRecordWritable> ret = null;
    // don't fail if not configured for sampling
    if(OraLoaderConf.getEnableSampling(rtx.getConfiguration()))
    {
      // Any failure while opening or parsing the cached sampler output, of whatever type, is
      // wrapped as a read error of the sampler cache property.
      try
      {
        // get sampler output from cache
        BufferedReader sampFl =
          new BufferedReader(new InputStreamReader(
            OraLoaderConf.getCacheInputStream(rtx,
              OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE), "UTF-8"));

        if(LOG.isDebugEnabled())
          LOG.debug("Got sampler reader from cache.");

        // parse the partition file from the reader
        SamplerPartitionFileParser<OraLoaderRecord.OraRecordWritable> samParser;

        samParser = new
          SamplerPartitionFileParser<OraLoaderRecord.OraRecordWritable>
            (sampFl, OraLoaderRecord.OraRecordWritable.class);

        if(LOG.isDebugEnabled())
          LOG.debug("created sampler file from distributed cache.");

        ret = samParser.getPartitionFile();
      }
      catch (Exception e)
      {
        throw new OraLoaderException(
          OraLoaderException.CODE.IO_ERROR, e,
          OraLoaderMessage.MSG.IO_ERROR_FILE_READ,
          OraLoaderConf.PROPERTY.CACHE_SAMPLER_PARTITION_FILE.toString());
      }
    }
    return(ret);
  }

  /**
   * Open the file as a BufferedReader
   * @param filename      XML file name
   * @param job           MapReduce context
   * @param charsetName   null uses the platform default, otherwise UTF-8
   * @return Reader object
   * @throws OraLoaderException
   */
  private Reader getReader(String filename,
                           Job job, String charsetName)
    throws OraLoaderException
  {
    // Only the null test matters for charsetName: any non-null value, whatever it names, opens the
    // stream as UTF-8.
    Configuration conf = job.getConfiguration();
    try
    {
      if(null == charsetName)
        return(new BufferedReader(
          new InputStreamReader(Utils.openInputStream(filename, conf))));
      else
        return(new BufferedReader(
          new InputStreamReader(Utils.openInputStream(filename, conf),
                                "UTF-8")));
    }
    catch(URISyntaxException e)
    {
      // URI and I/O failures are both reported as a read error of the given file name.
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR, e,
        OraLoaderMessage.MSG.IO_ERROR_FILE_READ, filename);
    }
    catch(IOException e)
    {
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR, e,
        OraLoaderMessage.MSG.IO_ERROR_FILE_READ, filename);
    }
  }

  /**
   * Copy data from reader into a task-specific file.
   * @param job     MapReduce context
   * @param input   text input reader
   * @param fsProp  file system property
   * @param label   short description of the file
   * @throws OraLoaderException
   */
  private void writeToCache(Job job,
                            Reader input,
                            OraLoaderConf.PROPERTY fsProp,
                            String label)
    throws OraLoaderException
  {
    // Copies the reader into the cache output stream as UTF-8 and takes ownership of the reader,
    // closing it on the normal path and when the copy fails.
    String fsPropKey = fsProp.toString(); // for convenience
    BufferedWriter outWriter;

    // write file
    try
    {
      // The output stream is opened before the copy starts, so a failure to open it is reported as
      // a write error of the cache property.
      OutputStream oStream =
        OraLoaderConf.getCacheOutputStream(job, fsProp, label);
      outWriter = new BufferedWriter(new OutputStreamWriter(oStream, "UTF-8"));
    }
    catch(IOException e)
    {
      try
      {
        if(input != null)
          input.close();
      }
      catch(IOException ce)
      {
        LOG.warn("Error closing xml reader for " + fsPropKey, ce);
      }
      throw new OraLoaderException(
        OraLoaderException.CODE.IO_ERROR,
        e, OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE, fsPropKey);
    }
    try
    {
      // Copies in chunks of up to 4096 chars. read returns -1 only at end of input, and each pass
      // writes exactly the number of chars just read, so a short final chunk is not padded.
      char cbuf[] = new char[4096];
      int farlen = -1;
      while((farlen = input.read(cbuf)) != -1)
      {
        outWriter.write(cbuf, 0, farlen); // should be chars read
      }
      if(LOG.isDebugEnabled())
        LOG.debug("done caching file for: " + fsProp.toString());
    }
    catch(IOException e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.IO_ERROR,
                                e,
                                OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE,
                                fsPropKey);
    }
    finally // close XML reader and writer
    {
      try
      {
        if(input != null)
          input.close();
      }
      catch(IOException e)
      {
        LOG.warn("Error closing xml reader for " + fsProp.toString(), e);
      }
      try
      {
        // Closing the BufferedWriter flushes its last buffered chars to the stream; a close
        // failure is only logged.
        if(outWriter != null)
          outWriter.close(); // closes the output stream
      }
      catch(IOException e)
      {
        LOG.warn("Error closing cache writer for " + fsProp.toString(), e);
      }
    }
  }

  /**
   * Set table columns from loader map.
   * @param selectorMap  input loader map
   * @param conf         Hadoop configuration
   * @throws OraLoaderException
   */
  private void correlateLoaderMap(final Configuration conf,
                                  final LoaderMap selectorMap)
    throws OraLoaderException
  {
    if(LOG.isDebugEnabled())
      LOG.debug("enter correlateLoaderMap");

    // Matches the loader map against the parsed table, then decides which columns are load targets
    // and how each one is read from input.
    final Table dbTable = m_dbMetadata.getTable();
    String dbTableName = dbTable.getName();
    String dbSchemaName = dbTable.getOwner();

    String tableName = DBUtils.normalizeSQLName(selectorMap.getTableName());
    String schemaName = DBUtils.normalizeSQLName(selectorMap.getSchemaName());

    Column dbCol;

    // error if selector table does not match metadata table
    if(!tableName.equals(dbTableName))
    {
      LOG.error("table name in loader map does not match table metadata");
      throw new OraLoaderException(
        OraLoaderException.CODE.OLH_CONFIG,
        OraLoaderMessage.MSG.OLH_CONFIG_LOADER_MAP_META_MISMATCH,
        tableName, dbTableName);
    }

    // error if selector schema does not match metadata schema
    if((!schemaName.isEmpty()) && (!schemaName.equals(dbSchemaName)))
    {
      LOG.error("schema name in loader map file does not match table metadata");
      throw new OraLoaderException(
        OraLoaderException.CODE.OLH_CONFIG,
        OraLoaderMessage.MSG.OLH_CONFIG_LOADER_MAP_META_MISMATCH,
        schemaName, dbSchemaName);
    }
    // get date formats
    String dateFormat = OraLoaderConf.getDefaultDateFormat(conf);
    String timestampFormat = OraLoaderConf.getDefaultTimestampFormat(conf);

    int selectorColCount = selectorMap.getColumnCount();
    // With no mapped columns, every column keeps the load-target flag it already has, and only the
    // table's default date and timestamp formats are set.
    if(selectorColCount == 0) // all loadable columns
    {
      dbTable.setDefaultDateTimeFormats(dateFormat, timestampFormat);
    }
    else
    {
      // only the mapped columns become load targets
      dbTable.unsetAllColsAsLoadTargets();

      // assign name and format from selector map;
      // names are normalized to DB case before comparing
      for (LoaderColumn col : selectorMap.getColumns())
      {
        // An entry that names a column missing from the table stops the whole load. For duplicate
        // entries, the later one overwrites the earlier field name and format.
        String cmName = DBUtils.normalizeSQLName(col.getDBColumnName());
        dbCol = dbTable.getColumn(cmName);
        if(dbCol == null)
          throw new OraLoaderException(
            OraLoaderException.CODE.OLH_CONFIG,
            OraLoaderMessage.MSG.OLH_CONFIG_LOAD_COL_NOT_FOUND,
            cmName, dbTableName);

        String inField = col.getInputFieldName();
        // An entry with no input field reads the field that has the normalized column name.
        if(inField.isEmpty())
          inField = cmName;
        dbCol.setInputFieldName(inField);

        String fmt = col.getInputFormat();
        // An empty format is filled in only for date-time columns. For example, a DATE column gets
        // the default date format and a TIMESTAMP column gets the timestamp format, while a NUMBER
        // column keeps its empty format.
        if (dbCol.isDateTimeType() && fmt.isEmpty())
        {
          if (dbCol.getColumnType() == Enums.COL_TYPE.DATE)
            fmt = dateFormat;
          else
            fmt = timestampFormat;
        }
        dbCol.setInputFormat(fmt);

        dbCol.setLoadTarget(true);
      }
    }
    if(LOG.isDebugEnabled())
      LOG.debug("leave correlateLoaderMap");
  }

  // check for errors in metadata
  private void checkMetadata() throws OraLoaderException
  {
    if(LOG.isDebugEnabled())
      LOG.debug("checking table metadata");
    // Enforces these rules: every load target must be supported, not a LOB and not virtual; at
    // least one column must be loaded; and every partition and subpartition key must be loaded.
    // Not-null columns that are not loaded are only logged at info level.
    Table table = getDBMetadata().getTable();
    Collection<Column> dbColumns = table.getColumns();
    int selectCols = 0;
    for(Column dbCol : dbColumns)
    {
      if(dbCol.isLoadTarget())
      {
        ++selectCols;
        // unsupported columns and lobs cannot be loaded
        if(dbCol.isUnsupported() || dbCol.isLob())
        {
          LOG.error(
            OraLoaderMessage.getString(
              OraLoaderMessage.MSG.TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL,
              dbCol.getName()));
          throw new OraLoaderException(OraLoaderException.CODE.TABLE_CONFIG,
                                    OraLoaderMessage.MSG.
                                    TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL,
                                    dbCol.getName());
        }
        else if (dbCol.isVirtualColumn())
        {
          LOG.error(
            OraLoaderMessage.getString(
              OraLoaderMessage.MSG.TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL,
              dbCol.getName()));
          // Uses the same message as the unsupported and LOB case, but appends " - virtual column"
          // to the name to tell the two cases apart.
          String errPropValue = dbCol.getName() + " - virtual column";
          throw new OraLoaderException(OraLoaderException.CODE.TABLE_CONFIG,
                                    OraLoaderMessage.MSG.
                                    TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL,
                                    errPropValue);
        }
      }
      else
      {
        // report not null columns that are not loaded
        if(dbCol.isNotNull())
          LOG.info(OraLoaderMessage.getString(
                   OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
                   "not null", dbCol.getName()));
      }
    }
    // at least one column must be loaded
    if(0 == selectCols)
    {
      LOG.error(OraLoaderMessage.getString(
                OraLoaderMessage.MSG.OLH_CONFIG_NO_COLS_TO_LOAD));
      throw new OraLoaderException(
        OraLoaderException.CODE.OLH_CONFIG,
        OraLoaderMessage.MSG.OLH_CONFIG_NO_COLS_TO_LOAD);
    }

    // make sure partition and subpartition columns are all load targets
    Collection<Column> partCols = table.getPartitionColumns();
    // A null collection skips the check, as for a table with no partition keys.
    if(partCols != null)
    {
      for(Column partCol : partCols)
      {
        if(!partCol.isLoadTarget())
        {
          LOG.error(OraLoaderMessage.getString(
                    OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
                    "partition key", partCol.getName()));
          throw new OraLoaderException(
            OraLoaderException.CODE.TABLE_CONFIG,
            OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
            "partition key", partCol.getName());
        }
      }
    }

    // check subpartition columns
    Collection<Column> subCols = table.getSubpartitionColumns();
    // Subpartition keys follow the same rule as partition keys: each one must be a load target.
    if(subCols != null)
    {
      for(Column partCol : subCols)
      {
        if(!partCol.isLoadTarget())
        {
          LOG.error(OraLoaderMessage.getString(
                    OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
                    "subpartition key", partCol.getName()));
          throw new OraLoaderException(
            OraLoaderException.CODE.TABLE_CONFIG,
            OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL,
            "subpartition key", partCol.getName());
        }
      }
    }
  }

} // public class LoaderMetadata
