/*
 * Turns each Avro IndexedRecord into a map output pair made of an OraLoaderKey and the parsed
 * record's writable, for loading into a database table. The table metadata, record parser,
 * reusable key, partition calculator and sorting key are all static. initialize builds them once
 * per JVM under a class lock, and every task attempt that runs in that JVM shares them. run calls
 * setup, then map for each input pair, then cleanup, and always closes the per-instance bad-record
 * logger. Records that fail with OraLoaderException are counted, logged and skipped rather than
 * failing the task.
 */
package oracle.hadoop.loader;

import java.io.IOException;
import java.util.Collection;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.utils.FSLogger;
import oracle.hadoop.loader.utils.OraLoaderConf;

import org.apache.avro.generic.IndexedRecord;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Mapper for loading data into Oracle Database.
 */
public class OraLoaderMapper
extends Mapper<Object, IndexedRecord, OraLoaderKey, OraLoaderRecord.OraRecordWritable>
{

  protected static final Log         LOG = LogFactory.getLog(OraLoaderMapper.class);
  protected static LoaderMetadata    s_metadata = null;
  protected static OraLoaderRecord   s_loaderRecord = null;
  protected static OraLoaderKey      s_loaderKey = null;
  /**
   * initialize assigns s_dbPartition only when there are reduce tasks, and assigns s_dbKey only
   * when sorted output is also enabled; otherwise they are left null.
   */
  protected static DBPartition       s_dbPartition = null;
  protected static boolean           s_enableSorting = false;
  protected static DBKey             s_dbKey;
  
  // Created from the configuration in case one is needed.
  public static final String BAD_LOGGER_KEY = "bad";
  protected FSLogger m_badFileLogger;
  /**
   * Guards initialize so it runs once per JVM; it is read and set inside setup's class-level lock.
   */
  protected static boolean s_initialized = false;

  /** Job whose state the statics hold; a task of another job (local mode runs jobs in one JVM) starts afresh. */
  private static String s_jobId = null;

  /** Clears s_initialized when the task belongs to another job than the statics were set up for. */
  protected static void resetIfNewJob(Context context)
  {
    String jobId = String.valueOf(context.getJobID());
    if (!jobId.equals(s_jobId))
    {
      s_initialized = false;
      s_jobId = jobId;
    }
  }

  /**
   * Initializes the static data used by this OraLoaderMapper
   *
   * @param conf - The Job configuration.
   * @param loaderMetadata - Loader metadata.
   * @param numReduceTasks - Number of reduce tasks.
   * @param isSampler - Is it initialization from a sampler.
   *
   * @throws OraLoaderException
   */
  static synchronized void initialize(Configuration conf, LoaderMetadata loaderMetadata,
                                      int numReduceTasks, boolean isSampler) 
      throws OraLoaderException {
    // Save off static data for this task
    s_metadata = loaderMetadata;
    NLSContext nlsContext = s_metadata.getDBMetadata().getNLSContext();
    Collection columnsToLoad = s_metadata.getDBMetadata()
        .getTable()
        .getColumnsToLoad();

    // The parser is built over the table's columns to load, in the order the collection returns
    // them, together with the database NLS settings.
    Column[] colsToLoadArray = (Column[])columnsToLoad.toArray(new Column[0]);

    s_loaderRecord = new OraLoaderRecord(colsToLoadArray, nlsContext);

    // Created through ReflectionUtils so that its setConf runs and loads OraLoaderKey's static
    // sorting and sampling flags from this job.
    s_loaderKey = ReflectionUtils.newInstance(OraLoaderKey.class, conf);
    // Clear any partition and sorting state left by a previous job in this JVM.
    s_dbPartition = null;
    s_enableSorting = false;
    s_dbKey = null;
    // Set the partition information only if reduce is used.
    if (numReduceTasks > 0) {
      // Created set to compute the partition on the fly
      s_dbPartition = new DBPartition(s_metadata.getDBMetadata());
      // Create a dbKey so that we can hold the data from the parsed data
      // record and eventually write it to disk
      s_enableSorting = OraLoaderConf.getEnableSortedOutput(conf);
      if (s_enableSorting) {
        s_dbKey = Utils.createSortingKey(conf, loaderMetadata.getDBMetadata(), isSampler);
      }
    }
  }

  @Override
  /**
   * Validate the configuration, initialize metadata, and create
   * objects to hold state data for the mapper.
   */
  public void setup(Context context) throws IOException, InterruptedException {
    // Locking the class object matches the static synchronized initialize, so concurrent mappers
    // in one JVM cannot both see s_initialized as false.
    synchronized(this.getClass()) {
      try {
        Utils.configureLog4j(context.getConfiguration());
        LOG.trace("Entering setup()");
        // The bad-record logger belongs to the instance and is created on every setup, even when
        // static initialization is skipped.
        m_badFileLogger = getBadFileLogger(context);
        resetIfNewJob(context);
        if (s_initialized == false) {
          initialize(context.getConfiguration(),
                     new LoaderMetadata(context), 
                     context.getNumReduceTasks(),
                     false);
          s_initialized = true;
          if (LOG.isDebugEnabled())
            LOG.debug("Initialization performed for map task attempt "
                    +context.getTaskAttemptID());
        } else {
          if (LOG.isDebugEnabled())
            LOG.debug("Initialization NOT needed for map task attempt "
                    +context.getTaskAttemptID());
        }
      } catch (Exception e) {
        LOG.error("Setup failure", e);
        // setup may only throw IOException or InterruptedException, so any other failure is
        // wrapped in an IOException.
        if (e instanceof IOException) 
          throw (IOException)e;
        else if (e instanceof InterruptedException)
          throw (InterruptedException)e;
        else
          throw new IOException(e);
      }
    }
  }

  /**
   * Sets up the badfile logger if logging bad records is desired.
   *
   * @param context
   *
   * @return Null if the options says not to log bad records.
   * @throws IOException
   */
  public static FSLogger getBadFileLogger(TaskAttemptContext context)
      throws IOException {
    Configuration conf = context.getConfiguration();
    // Returns null when bad-record logging is off; map and run check for null before using the
    // logger.
    if (!OraLoaderConf.getLogBadRecords(context.getConfiguration())) {
      return null;
    }
    return FSLogger.getInstance(context, 
               BAD_LOGGER_KEY,
               OraLoaderConf.getBadRecordFlushInterval(conf));
  }

  public void cleanup(Context context) throws IOException, InterruptedException {
    LOG.debug("Entering cleanup()");
    LOG.debug("Leaving cleanup()");
  }

  @Override
  /**
   * Transforms each IndexedRecord updates the stats in the context.
   */
  public void map(Object key,
                  IndexedRecord data,
                  Context context) 
      throws IOException, InterruptedException {
    try {
      LOG.trace("Entering map()");
      setLoaderKey(data, context);
      // The same static key and record writable are reused for every record, and each call to
      // setLoaderKey overwrites the previous values.
      context.write(s_loaderKey, s_loaderRecord.getWritable());
      LOG.trace("Leaving map()");
    } catch (OraLoaderException e) {
      // Only OraLoaderException is caught here; any other exception ends the task. The error code
      // selects a specific counter when one is mapped, and SKIPPED_RECORDS is incremented for
      // every skipped record.
      CounterManager.COUNTER code = CounterManager.COUNTER.getCOUNTER(e.getCode());
      if (code != null) {
        context.getCounter(code.getGroupDisplayName(),
                       code.getDisplayName()).increment(1);
      }
      LOG.warn(e.toString());
      LOG.warn(OraLoaderMessage.getString(OraLoaderMessage.MSG.SKIPPING_RECORD, ((key == null) ? "" : "["+key.toString()+"]")));
      context.getCounter(CounterManager.COUNTER.SKIPPED_RECORDS.getGroupDisplayName(),
                         CounterManager.COUNTER.SKIPPED_RECORDS.getDisplayName()).increment(1);
      // Let's write out bad file data if the user asks for that.
      if (m_badFileLogger != null) {
        // Writes the error message, the key and the value as text, so a skipped record can be
        // inspected later.
        m_badFileLogger.writeToLog(this.getClass(),
                                   "Error: ",e.getMessage(),"\n",
                                   "Key: [",key+"]\n",
                                   "Value: [",data+"]\n\n");
      }
    }
  }

  @Override
  /**
   * Executes the mapper
   * @param context
   */
  public void run(Context context) throws IOException, InterruptedException {
    // run is overridden so that the bad-record logger is closed in finally, even when setup, map
    // or cleanup throws.
    try {
      Object key = null;
      IndexedRecord val = null;
      setup(context);
      while (context.nextKeyValue()) {
        IndexedRecord data = context.getCurrentValue();
        map(context.getCurrentKey(), data, context);
      }
      cleanup(context);
    } finally {
      if (m_badFileLogger != null) {
        m_badFileLogger.close();
      }
    }
  }

  /**
   * Parses the record and sets the partition id and, when sorting is
   * enabled, the sorting key of the loader key.
   *
   * @param data
   *
   * @throws oracle.hadoop.loader.OraLoaderException
   */
  protected void setLoaderKey(IndexedRecord data, Context context)
    throws OraLoaderException {

    // Parse the IndexedRecord into the loader record
    s_loaderRecord.parse(data);

    // Without reduce tasks there is no partition calculator, so every key gets partition 0 and no
    // sorting key.
    if (s_dbPartition == null) {
      s_loaderKey.setDBPartitionId(0);
      return;
    }

    // The record must be parsed first, because the partition and the sorting key are both computed
    // from the parsed values in s_loaderRecord.
    s_dbPartition.computePartition(s_loaderRecord);
    s_loaderKey.setDBPartitionId(s_dbPartition.getDBPartitionId());
    if (s_enableSorting) {
      s_dbKey.parse(s_loaderRecord);
      // Sets the sorting key that SortingKeyComparator uses to order records within the partition.
      s_loaderKey.setSortingKey(s_dbKey.getWritable());
    }
  }
}
