/*
 * Loads reducer output into a partitioned database table through direct-path inserts made by
 * native OCI calls in a JNI library. checkJobInput rejects unpartitioned tables or jobs without
 * reducers and turns on load-by-partition; getRecordWriter then loads the library, logs on and
 * builds an OCIRecordWriter. The writer's openBindContext registers the table and columns once and
 * opens a direct-path context for the record's partition. executeBatch pushes the rows buffered in
 * BindData column by column, then inserts them. The session and the error code and message set by
 * native code are static, every failing wrapper aborts the session, and commitTask or abortTask
 * ends it.
 */
package oracle.hadoop.loader.lib.output;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.Enums.COL_TYPE;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.metadata.Table;
import oracle.hadoop.loader.sampler.PartitionBase;
import oracle.hadoop.loader.sampler.PartitionFile;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.BINARY_DOUBLE;
import oracle.sql.BINARY_FLOAT;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordWriter;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.output.FileOutputCommitter;

/** The class extends DBOutputFormat, see
 *  documentation there.
 */
public final class OCIOutputFormat extends DBOutputFormat
{
  private static final Log LOG = LogFactory.getLog(OCIOutputFormat.class);

  // direct load tuning params
  private static final String  DIRECT_PATH_BUFSIZE =
    "oracle.hadoop.loader.output.dirpathBufsize";

  /** native library that contains jni entry points */
  private static final String OLH_SHARED_LIB  = "olh12";


  @Override
  protected String getFormat() { return "oci"; }

  /** Log on and return an OCIRecordWriter for the
   *  work path of the task */
  public RecordWriter<OraLoaderKey, OraLoaderRecord.OraRecordWritable>
    getRecordWriter(TaskAttemptContext job)
      throws IOException, InterruptedException
  {
    try
    {
      // The library is loaded first because logon and every later wrapper call native methods. The
      // work path comes from casting the output committer to FileOutputCommitter, so any other
      // committer type fails with ClassCastException.
      loadNativeLib();

      // Get the path of the temporary output file
      Path file =
        ((FileOutputCommitter)getOutputCommitter(job)).getWorkPath();

      logon(job.getConfiguration());

      if(LOG.isInfoEnabled())
      {
        LOG.info("OCIOutputFormat() logon successful");
      }

      // The writer is stored in m_recordWriter as well as returned, so the format keeps a handle
      // to it.
      m_recordWriter = new OCIRecordWriter(job, file);
      return m_recordWriter;
    }
    catch (OraLoaderException ole)
    {
      // Loader errors, including a failed logon, reach Hadoop wrapped in an IOException.
      throw new IOException(ole);
    }
  }

  /** prepare for partition load */
  @Override
  public void checkJobInput(Job job, LoaderMetadata metadata)
    throws IOException
  {
    super.checkJobInput(job, metadata);

    Configuration conf = job.getConfiguration();
    Table target = metadata.getDBMetadata().getTable();

    // Direct-path loading here works only by partition. An unpartitioned target, or a map-only job
    // with zero reducers, fails the job at setup with the configured message.
    if ((target.isPartitioned() == false)
          || (job.getNumReduceTasks() < 1))
    {
      String errstr = OraLoaderMessage
                        .getString(OraLoaderMessage.MSG.OLH_CONFIG_DIRECT_PATH);
      LOG.error(errstr);
      throw new IOException(errstr);
    }

    // This only logs a hint; nothing here disables the primary constraint.
    if(target.hasPrimaryConstraint())
    {
      LOG.info("Table contains primary constraint. Ensure constraint " +
               "is disabled for Direct Path load");
    }

    LOG.info("Setting" + " " +
             OraLoaderConf.PROPERTY.LOAD_BY_PARTITION
              + " to true");
    // Load-by-partition is set to true whatever the user configured.
    OraLoaderConf.setLoadByPartition(conf, true);

    // This sampler property is turned on for every direct-path job; openBindContext's extent
    // sizing reads per-quantile sample bytes from the sampler partition file.
    conf.setBoolean("oracle.hadoop.loader.sampler.enableMinQuantBytes", true);

    // initialize the compression factors to their defaults
    Utils.setCompressionFactors(conf);

    LOG.info("Adding OCI libraries to distributed cache");
    // The OCI libraries are shipped through the distributed cache so that tasks can load them with
    // System.loadLibrary in loadNativeLib.
    Utils.uploadOLHLibsToCache(job);
  }

  @Override
  public void checkOutputSpecs(JobContext job) throws IOException
  {
    super.checkOutputSpecs(job);

    // The connection test runs only when debug logging is on; otherwise the first logon happens in
    // getRecordWriter on the task.
    if(LOG.isDebugEnabled())
    {
      Configuration conf  = job.getConfiguration();

      LOG.debug("Testing OCILogon using " + OraLoaderConf.getConnectionOCIUrl(conf));

      try
      {
        loadNativeLib();

        logon(conf);
        // Logging straight off leaves no session open after the check, and exceptions from logon
        // become an IOException.
        logoff();
      }
      catch(Exception e)
      {
        throw new IOException(e);
      }
    }    
  }

  /** commit the work of the task and log off */
  @Override
  void commitTask(TaskAttemptContext context) throws OraLoaderException
  {
    // logoff runs in finally, so the session ends whether commit succeeds or not. A failed commit
    // has already aborted the session before its OraLoaderException propagates.
    try
    {
      commit();
      if(LOG.isInfoEnabled())
      {
        LOG.info("Committed work for task attempt " + context.getTaskAttemptID());
      }
    }
    finally
    {
      logoff();
    }
  }

  /** roll back the work of the task and log off */
  @Override
  void abortTask(TaskAttemptContext context)
  {
    // Any failure, including a native rollback error, is swallowed so abort never throws. The
    // return in catch still runs finally, so logoff is always attempted.
    try
    {
      if(LOG.isInfoEnabled())
      {
        LOG.info("Aborting work for task attempt " + context.getTaskAttemptID());
      }
      OCIRollback();
    }
    catch (Throwable t)
    {
      return;
    }
    finally
    {
      logoff();
    }
  }

  // RecordWriter to upload record to db
  public class OCIRecordWriter extends DBRecordWriter
  {
    /**
     * bindContext is true between openBindContext and closeBindContext. bindData is created once
     * by initBindContext and reused, being reset after every batch.
     */
    protected boolean       bindContext = false;
    protected BindData      bindData = null;
    private final int dirpathBufsize;
    private final int intPartFlag;
    /**
     * pf is null when the sampler gives no partition file; openBindContext then never loads in
     * parallel and keeps the default extents.
     */
    private final PartitionFile<OraLoaderRecord.OraRecordWritable> pf;

    public
    OCIRecordWriter(TaskAttemptContext context, Path path)
      throws IOException, OraLoaderException
    {
      super(context, path);
      pf = getMetadata().getSamplerPartitionFile(context);
      Utils.setCompressionFactors(context.getConfiguration());
      dirpathBufsize = getDirpathBufSize(context.getConfiguration());

      // Bit 1 marks an interval-partitioned target and bit 2 a target that is also composite, but
      // the composite check runs only for interval targets, so the only values are 0, 1 and 3.
      int lintPartFlag = 0;
      Table target = getMetadata().getDBMetadata().getTable();
      if(target.isIntervalPartition())
      {
        lintPartFlag = 1;
        if(target.isCompositePartition())
        {
          lintPartFlag |= 2;
        }
      }
      intPartFlag = lintPartFlag;
      LOG.info("OCIDPRecordWriter: partFile: " + Boolean.toString(pf != null) +
               " intPartFlag: " + intPartFlag);
    }

    /** open a direct path context for the partition of the record */
      @Override    
    void openBindContext(OraLoaderKey key,
                         OraLoaderRecord rec) throws OraLoaderException
    {
      // initBindContext runs first so the native session knows the load table and columns before a
      // direct-path context is prepared; it does that work only on its first call.
      initBindContext();

      String partName;
      boolean parallel = false;
      PartitionBase part = null;
      int fragnum = 0;
      // Extents default to 1MB (0x100000) when no sampled size is used.
      int initExtent = 0x100000;
      int nextExtent = initExtent;

      if (null != pf)
      {
        fragnum = key.getDBPartitionId();
        part = pf.getDivision(fragnum);
        // Only a division sampled into more than one quantile is loaded in parallel; otherwise the
        // default extents stand.
        parallel = ((null != part) && (part.getNumQuantiles() > 1));
        if (parallel)
        {
          int quant = pf.getQuantileId(part, key, rec);
          // The record's quantile sample bytes are scaled by the sampling factor and turned into a
          // storage estimate for the partition. computeExtentSize then rounds that estimate to a
          // size in MB. For example, an estimate of 3MB gives 4MB initial and next extents.
          long qsize = part.getSampBytes(quant);
          // adjust the size of this partition based on how many
          // blocks we need to read to get the sample
          qsize *= pf.getSamplingScaleFactor();
          long segsize = m_dbPpartition.getStorageEstimate(fragnum, qsize, false);
          initExtent = computeExtentSize(segsize);
          nextExtent = initExtent;
          if (LOG.isDebugEnabled())
          {
            LOG.debug("openBindContext: parallel[" + parallel +
                       "] qSize[" + qsize + "] segSize[" + segsize +
                       "] initExtent[" + initExtent + "] nextExtent[" + nextExtent + "]");
          }
        }
      }

      // For interval targets, the name sent to the native side is the text that
      // addIntervalPartValues appends; otherwise getPartName supplies it.
      if (0 != intPartFlag)
      {
        partName = addIntervalPartValues(new StringBuilder(64)).toString();
      }
      else
      {
        partName = getPartName();
      }
      if (LOG.isDebugEnabled())
      {
        LOG.debug("openBindContext: partName[" + partName +
                  "] fragnum[" + fragnum +
                  "] intPartFlag[" + intPartFlag + "]");
      }
      prepareDirectPath(partName, intPartFlag, parallel,
                        dirpathBufsize, initExtent, nextExtent);

      // The flag is set only after prepareDirectPath succeeds; a failure there has already aborted
      // the session and propagates.
      bindContext = true;
    }

 
    /**
     * These arrays are reused across batches: dmlErrors is allocated on the first executeBatch and
     * dmlErrMsg is cleared each time.
     */
    int dmlErrors[] = null;
    StringBuilder dmlErrMsg = null;


    /** close batch
     */
      @Override
    void closeBindContext() throws OraLoaderException
    {
      // Only the flag is cleared; the direct-path context and bindData are left as they are.
      bindContext = false;
    }

      @Override
    int executeBatch(int numRecs) throws OraLoaderException
    {
      // executeDirectPathInsert rejects a numRecs larger than this array. The array has
      // getDefaultBatchSize entries, the same row capacity that bindData was built with.
      if(dmlErrors == null) dmlErrors = new int[getDefaultBatchSize()];
      if(dmlErrMsg == null)
      {
        dmlErrMsg = new StringBuilder(100);
      }
      else
      {
        dmlErrMsg.delete(0, dmlErrMsg.length());
      }

      // All buffered columns are handed to the native side before the insert. This relies on
      // openBindContext having created bindData.
      prepareColumnData(bindData);
      
      // ec is the number of rows the insert rejected, with their details left in dmlErrors and
      // dmlErrMsg.
      int ec = executeDirectPathInsert(numRecs, dmlErrors, dmlErrMsg);

      if(ec > 0) logBadRows(ec, dmlErrors, dmlErrMsg.toString());
      bindData.reset();
      // Returns the rows loaded: for example, numRecs 100 with ec 3 gives 97. reset empties the
      // buffers for the next batch, which happens only when the insert did not throw.
      return numRecs - ec;
    }

      @Override
    protected String getBindSymbol(int i)
    {
      // Bind symbols are 1-based and positional: index 0 gives ":1".
      return (":" + (i + 1));
    }

      @Override
    protected void setLoadByPartition(Configuration conf)
    {
      // The configuration is ignored: this writer always loads by partition.
      m_loadByPartition = true;
    }

    private int getDirpathBufSize(Configuration conf)
    {
      // the direct path buffer is sized in 8k pages
      final int page = 8192;
      // The default is 128 pages, that is 1,048,576 bytes.
      int bufsize = conf.getInt(DIRECT_PATH_BUFSIZE, 128*page);

      // check if we have an odd size dirpathBufsize value
      int npages = bufsize / page;
      // Rounds up to a whole page. For example, 10000 gives npages 1, and since 8192 < 10000,
      // bufsize becomes 16384.
      if ((npages * page) < bufsize)
      {
        bufsize = (npages + 1) * page;
      }

      // At a minimum dirpathBufsize needs to be 8 block pages
      if((bufsize / page) < 8)
      {
        // Anything under 8 pages, including zero or negative settings, becomes 65536. So 10000
        // ends as 65536, while the default stays 1,048,576.
        bufsize = 8*page;
      }

      return bufsize;
    }


    /** add the attributes to batch
     */
      @Override
    void addRecordToBatch(OraLoaderRecord rec)
      throws OraLoaderException
    {

      try
      {
        bindData.addRecord(rec);
      }
      catch(Exception e)
      {
        // A record beyond the batch capacity makes addRecord throw ArrayIndexOutOfBoundsException.
        // That and any other failure are rethrown as OCI_ERROR.
        throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR, e);
      }
    }


    /** Initialize the bind context
     */
    void initBindContext() throws OraLoaderException
    {
      // Runs once per writer: the native table and column registration and the buffer allocation
      // are reused by every later bind context.
      if(bindData == null)
      {
        Table target = getMetadata().getDBMetadata().getTable();

        // This column order fixes the indexes used by OCISetLoadColumn, BindData and
        // OCIPrepareColumnData, so it must match the order of values in each record.
        Column[] lcols = target.getColumnsToLoad()
                               .toArray(new Column[0]);

        int lbatchSize = getDefaultBatchSize();

        // setLoadTable throws on failure before bindData is assigned, so bindData stays null in
        // that case.
        setLoadTable(target.getOwner(), target.getName(),
                        lcols, lbatchSize);

        bindData = new BindData(lcols, lbatchSize);

      } // bindData == null
    }

  } /* END OCIRecordWriter class */


  // ---------------------------------------------------------------------------
  // LOAD HELPERS
  // ---------------------------------------------------------------------------
  private void loadNativeLib()
  {
    // The static flag means the library is loaded once per class; later calls from other writers
    // or checks skip System.loadLibrary.
    if(nativeLibLoaded == false)
    {
      String libPath = System.getProperty("java.library.path");
      LOG.info("loadNativeLib: java.library.path=" + libPath);
      // loadLibrary maps the name to a platform file name and searches java.library.path, which is
      // logged first to help diagnose a failed load.
      System.loadLibrary(OLH_SHARED_LIB);
      nativeLibLoaded = true;
    }
  }

  private static int computeExtentSize(long sz)
  {
    // binarySearch needs MB sorted ascending. It returns an exact index or -(insertion point)-1,
    // so the next line picks the first entry not below sz, capped at index 6 (64MB). For example,
    // 0x300000 gives 2 and 4MB, 100MB gives 7, capped to 64MB, and anything up to 1MB gives 1MB.
    int i = Arrays.binarySearch(MB, sz);
    i = ((0 > i) ? (-i - 1) : i);
    return (int) MB[Math.min(i, 6)];
  }

  private static boolean nativeLibLoaded = false;

  /**
   * Native OCI/JNI interface
   */
  private static native int OCILogon(String user, String passwd,
                                     String EZconnectStr, String tns_admin) throws Throwable;

  /**
   * Takes OCI_ABORT or OCI_NO_ABORT. It is the only native method here declared without throws
   * Throwable, so the wrappers call it directly in their catch blocks.
   */
  private static native int OCILogoff(byte abort);

  private static native int OCIExecute(String command) throws Throwable;

  private static native int OCISetLoadTable(String owner, String tableName, int colCnt, int batchSz) throws Throwable;

  private static native
  int OCISetLoadColumn(int idx, String clnName, int clnType, int maxSize,
                       int csid, int csfrm, int scale) throws Throwable;

  private static native
  int OCIPrepareDirectPath(String pname, byte intPartFlag, byte parallel,
                           int dirpathBufSize, int initExtent, int nextExtent) throws Throwable;

  /**
   * Receives one column's packed bytes, its per-row lengths and the number of bytes filled, as
   * kept in BindData.
   */
  private static native
  int OCIPrepareColumnData(int colIdx, int rowCnt, byte[] values, short[] valuesLen,
                           int dataLen) throws Throwable;

  /**
   * dmlErrorsSz is a one-element array the native call fills with the reject count.
   */
  private static native
  int OCIExecuteDirectPathInsert(int rowCnt, int[] dmlErrorsSz,
                                 int[] dmlErrors) throws Throwable;

  private static native int OCICommit()               throws Throwable;
  private static native int OCIRollback()             throws Throwable;


  /**
   * Map from the column type to the OCI SQLT type code
   */
  private final static Map<COL_TYPE, Integer> SQLT_Map
    = new HashMap<COL_TYPE, Integer>();
  static {
    // These codes are passed to OCISetLoadColumn. BINARY_FLOAT and BINARY_DOUBLE share NUMBER's
    // code because addRecord converts them to NUMBER bytes, and CHAR and VARCHAR2 share a code
    // too. A type not listed gives null, which cannot be unboxed to int, so setLoadTable fails and
    // aborts the session.
    final Map<COL_TYPE, Integer> MAP = SQLT_Map;
    MAP.put(COL_TYPE.BINARY_FLOAT, 2);
    MAP.put(COL_TYPE.BINARY_DOUBLE, 2);
    MAP.put(COL_TYPE.CHAR, 1);
    MAP.put(COL_TYPE.DATE, 12);
    MAP.put(COL_TYPE.INTERVALDS, 190);
    MAP.put(COL_TYPE.INTERVALYM, 189);
    MAP.put(COL_TYPE.NUMBER, 2);
    MAP.put(COL_TYPE.RAW, 23);
    MAP.put(COL_TYPE.TIMESTAMP, 187);
    MAP.put(COL_TYPE.TIMESTAMPLTZ, 232);
    MAP.put(COL_TYPE.TIMESTAMPTZ, 188);
    MAP.put(COL_TYPE.VARCHAR2, 1);
  }

  /** min_tempseg_bytes: the minimum size a temporary segment can be
   */
  public static final String  P_MIN_TEMPSEG_BYTES =
    "oracle.hadoop.loader.output.minTempSegment";
  /**
   * The default is 0x800000 bytes, that is 8MB.
   */
  public static final long    DEFAULT_MIN_TEMPSEG_BYTES = 0x800000;

  /** The pre-computed list of multiples of 1MB that define
   *  the storage allocation sizes for direct path temporary
   *  segments.
   */
  private static final long MB[] =
  {
    0x100000,      0x200000,
    0x400000,      0x800000,
    0x1000000,     0x2000000,
    0x4000000
  };

  // return codes
  private static final int OCI_SUCCESS                = 0;
  /**
   * executeDirectPathInsert treats OCI_SUCCESS_WITH_INFO as an insert that rejected some rows.
   */
  private static final int OCI_SUCCESS_WITH_INFO      = 1;

  // error code and message set by JNI
  private static int     OCIErrorCode                = OCI_SUCCESS;
  /**
   * These are static fields written by native code and shared by every call on the one session.
   * checkError reads them after a failing status, and clearError resets them.
   */
  private static String  OCIErrorMsg                 = "";

  // logoff constants
  private static final byte OCI_ABORT                 = 1;
  private static final byte OCI_NO_ABORT              = 0;

  // Storage size for numeric types
  private static final int NUMBER_LEN                = 22;


  /**
   * Wrapper around OciLogon to encapsulate the user name and address formation
   */
  private static void logon(String user,
                            String passwd,
                            String addr,
                            String tns)
    throws OraLoaderException
  {
    // A null or empty user is passed as the empty string, unquoted; any other user is
    // double-quoted. The other null arguments also become empty strings, so the native call never
    // receives null.
    user = (user == null || user.length() == 0) ? "" 
                                                : MiscUtils.enquoteDouble(user);
    passwd = (passwd == null) ? "" : passwd;
    addr = (addr == null) ? "" : addr;
    tns = (tns == null) ? "" : tns;

    try {
      if(LOG.isDebugEnabled())
        LOG.debug("Call OCILogon: [username=" + user + "] [url=" + addr +
                  "] [tns=" + tns + "]");
      checkError(OCILogon(user, passwd, addr, tns));
    }
    catch(Throwable t)
    {
      // On any failure the session is closed with logoff before rethrowing. Other throwables,
      // including those from the native method, are wrapped as OCI_ERROR.
      logoff();
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
        throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }


  /**
   * Log on with the connection settings of the configuration
   * and set the session time zone
   */
  private void logon(Configuration conf)
    throws OraLoaderException
  {
    String user     = OraLoaderConf.getConnectionUser(conf);
    String password = OraLoaderConf.getConnectionPassword(conf);
    String addr     = OraLoaderConf.getConnectionOCIUrl(conf);
    String tns      = OraLoaderConf.getConnectionTNSAdmin(conf);

    // This is only a warning; logon still proceeds with the empty values.
    if (user.length() == 0 && tns.length() == 0)
    {
      LOG.warn("Username and TNS_ADMIN are empty, TNS_ADMIN should be set in env");
    }

    if (addr.length() == 0)
    {
      // Without an OCI URL, the TNS entry name is used as the connect string.
      addr = OraLoaderConf.getConnectionTNSEntryName(conf);
    }

    OCIOutputFormat.logon(user, password, addr, tns);

    // The session time zone defaults to LOCAL and is resolved through NLSContext to a time-zone
    // ID.
    String tzStr = conf.get("oracle.hadoop.loader.connection.sessionTimezone",
                            "LOCAL");
    tzStr = NLSContext.getTimeZone(tzStr).getID().trim();

  //
  // Drop the initial GMT component of the string. Ex: GMT-08:00
  //
  if(tzStr.startsWith("GMT") && (tzStr.length() > 3)) {
    // Strips the GMT prefix so only the offset is set: GMT-08:00 becomes -08:00. A plain GMT
    // stays, because the length must exceed 3.
    tzStr = tzStr.substring(3);
  }

    StringBuffer sb = new StringBuffer(50);
    // The alter session runs on the newly opened session; if it fails, execute aborts the session
    // and logon throws.
    execute(sb.append("alter session set time_zone = '")
              .append(tzStr).append("'")
              .toString());
  }


  /**
   * log off without abort ;
   */
  private static void logoff()
  {
    try
    {
      // Errors are swallowed so logoff can run from finally blocks and after aborts without hiding
      // the first failure.
      checkError(OCILogoff(OCI_NO_ABORT));
    } catch (Throwable t)
    {}
  }

  /**
   * commit ;
   */
  private static void commit() throws OraLoaderException
  {
    try
    {
      checkError(OCICommit());
    } catch (Throwable t)
    {
      // A failed commit aborts the session before the error propagates.
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }

  /**
   * execute <command> ;
   */
  private static void execute(String command) throws OraLoaderException
  {
    // A null command fails before any native call and leaves the session open, unlike native
    // failures, which abort it.
    if(command == null)
      throw new NullPointerException(
        OraLoaderMessage.getString(
          OraLoaderMessage.MSG.INTERNAL_ERROR, "null sql")
        );

    try
    {
      checkError(OCIExecute(command));
    } catch (Throwable t)
    {
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }

  /**
   * Set the table to load data to.
   * The method will process information included in the columns
   * object array
   */
  private static void setLoadTable(String owner, String tableName,
                                   Column[] columns, int batchSize) throws OraLoaderException
  {
    // These argument checks throw before any native call, so the session stays open for these
    // errors.
    if(owner == null)
      throw new NullPointerException(
        OraLoaderMessage.getString(
          OraLoaderMessage.MSG.INTERNAL_ERROR, "null owner")
        );

    if(tableName == null)
      throw new NullPointerException(
        OraLoaderMessage.getString(
          OraLoaderMessage.MSG.INTERNAL_ERROR, "null table name")
        );


    if(columns == null || columns.length <= 0)
      throw new IllegalArgumentException(
        OraLoaderMessage.getString(
          OraLoaderMessage.MSG.INTERNAL_ERROR, "columns null or < 1")
        );

    try {
      if(LOG.isDebugEnabled())
      {
        LOG.debug("Call OCISetLoadTable [owner=" + MiscUtils.enquoteDouble(owner) +
                  "] [tableName=" + MiscUtils.enquoteDouble(tableName) + "]" +
                  " [batchSize=" + batchSize + "]");
      }
      // Owner, table and column names are double-quoted, so they are matched as exact,
      // case-sensitive identifiers.
      checkError(OCISetLoadTable(MiscUtils.enquoteDouble(owner),
                                 MiscUtils.enquoteDouble(tableName),
                                 columns.length, batchSize));

      for(int i = 0; i < columns.length; i++)
      {
        Column column = columns[i];
        COL_TYPE colType = column.getColumnType();

        // Index i matches BindData's column index. Numbers send NUMBER_LEN as maximum size,
        // character columns add charset id and form, and datetime columns add scale; every other
        // type sends zeros with the column length.
        int 
          maxLength   = column.getLength(),
          csid        = 0,
          csform      = 0,
          scale       = 0;

        if (colType.isNumberType())
        {
          // numbers are bound with the fixed maximum NUMBER size
          maxLength = NUMBER_LEN;
        }
        else if (colType.isCharType())
        {
          csid = column.getCharsetId();
          csform = column.getCharsetForm();
        }
        else if (colType.isDateTimeType())
        {
          scale = column.getScale();
        }
        
        if(LOG.isDebugEnabled())
          LOG.debug("Call OCISetLoadColumn [colName=" + 
                    MiscUtils.enquoteDouble(column.getName()) +
                    "] [colType=" + SQLT_Map.get(colType) + "]" +
                    " [maxSize=" + maxLength + "]" +
                    " [csid=" + csid + "]" +
                    " [csform=" + csform + "]" +
                    " [scale=" + scale + "]");
        
        checkError(OCISetLoadColumn(i, MiscUtils.enquoteDouble(column.getName()),
                                    SQLT_Map.get(colType), maxLength,
                                    csid, csform, scale));
      }
    } catch (Throwable t)
    {
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  } // end setLoadTable


  private static void prepareDirectPath(String partName,
                                        int intervalPartFlag,
                                        boolean parallel,
                                        int dirpathBufSize,
                                        int initExtent,
                                        int nextExtent)
    throws OraLoaderException
  {
    try
    {
      // A null name is replaced so enquoteDouble and the native call always receive a string.
      if(partName == null) partName = "";
      // Flags cross JNI as bytes: parallel becomes 1 or 0, and intPartFlag (0, 1 or 3) fits
      // without loss.
      byte parallelFlag = (byte)(parallel ? 1 : 0);

      if(LOG.isDebugEnabled())
        LOG.debug("Call OCIPrepareDirectPath" + 
                  " [pname=" + MiscUtils.enquoteDouble(partName) + "]" +
                  " [intPartFlag=" + intervalPartFlag + "]" +
                  " [parallel" + parallelFlag + "]" +
                  " [initExtent=" + initExtent + "]" +
                  " [nextExtent=" + nextExtent + "]"
                  );

      checkError(
         OCIPrepareDirectPath(MiscUtils.enquoteDouble(partName),
                              (byte)intervalPartFlag,
                              parallelFlag,
                              dirpathBufSize,
                              initExtent,
                              nextExtent));
    }
    catch (Throwable t)
    {
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }


  private static void prepareColumnData(BindData bindData) throws OraLoaderException
  {
    try
    {
      // Each column's whole buffer is sent with rowsUsed per-row lengths and the byte count
      // actually filled for this batch.
      int colCnt  = bindData.getColumnCnt();
      int rowCnt  = bindData.rowsUsed();

      for(int i = 0; i < colCnt; i++)
      {
        if(LOG.isDebugEnabled())
        {
          LOG.debug("Call OCIPrepareColumnData [idx=" + i + "]" +
                     " [rowCnt=" + rowCnt + "]");
        }

       checkError(
         OCIPrepareColumnData(i, rowCnt,
                              bindData.getColumnData(i),
                              bindData.getDatumLengths(i),
                              bindData.getDataLength(i)));
      }
    }
    catch (Throwable t)
    {
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }

  private static
  int executeDirectPathInsert(int numRows, int[] dmlErrors,
                              StringBuilder dmlErrMsg)
    throws OraLoaderException
  {
    // The error array must have room for every row of the batch. This check runs before any native
    // call and does not abort the session.
    if ((dmlErrors == null) || (dmlErrors.length < numRows))
      throw new OraLoaderException(
            OraLoaderException.CODE.ILLEGAL_ARGUMENT,
            OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG,
            "errors");

    try
    {
      int[] dmlErrorsSz = new int[] {0};
      int ec = OCIExecuteDirectPathInsert(numRows, dmlErrorsSz,
                                          dmlErrors);

      // SUCCESS_WITH_INFO means some rows were rejected, and the native message is kept for
      // logBadRows. Any other nonzero status throws through checkError.
      if(ec == OCI_SUCCESS_WITH_INFO)
        dmlErrMsg.append(OCIErrorMsg);
      else if (ec != OCI_SUCCESS)
        checkError(ec);

      // The shared error state is cleared after a batch so its message is not reported again.
      clearError();
      
      return dmlErrorsSz[0];
    }
    catch (Throwable t)
    {
      OCILogoff(OCI_ABORT);
      if (t instanceof OraLoaderException)
        throw (OraLoaderException)t;
      else
       throw new OraLoaderException(
              OraLoaderException.CODE.OCI_ERROR,
              OraLoaderMessage.MSG.OCI_ERROR,
              t);
    }
  }

  /**
   * checkError()
   *
   * convert error code to Loader exception
   *
   */
  private static void checkError(int status) throws OraLoaderException
  {
    String errstr;

    if (OCI_SUCCESS != status)
    {
      // A nonzero status with no native error code is reported as a generic C runtime error rather
      // than an OCI error.
      if (0 != OCIErrorCode)
      {
        errstr = OraLoaderMessage.getString(
                   OraLoaderMessage.MSG.OCI_ERROR, OCIErrorMsg);
        LOG.error(errstr);
        throw new OraLoaderException(OraLoaderException.CODE.OCI_ERROR,
                                     OraLoaderMessage.MSG.OCI_ERROR,
                                     OCIErrorMsg);
      } else
      {
        // c runtime error
        errstr = "C Runtime error";
        LOG.error(errstr);
        throw new OraLoaderException(OraLoaderException.CODE.GENERIC, errstr);
      }
    }
  }

  /**
   * clearError()
   *
   * reset the error code for reuse
   */
  private static void clearError()
  {
    OCIErrorCode = OCI_SUCCESS;
    OCIErrorMsg = "";
  }


  /**
   * All the data needed for a bindcontext
   */
  private static final class BindData
  {
    /**
     * The buffers are column-major. data[c] holds up to rowCnt values of column c packed end to
     * end, lengths[c][r] is the byte length of row r, and dataLength[c] counts the filled bytes of
     * data[c].
     */
    private final int rowCnt;
    private final int colCnt;
    private int rowIdx;
    private byte[][] data;
    private short[][] lengths;
    private int[] dataLength;

    /**
     * Zero-length bytes stand both for a null value and for a value that failed conversion.
     */
    private final byte[] EMPTY_BIND = new byte[0];

    BindData(Column[] columns, int rowCnt)
    {
      this.rowCnt = rowCnt;
      colCnt = columns.length;

      lengths = new short[colCnt][this.rowCnt];
      data = new byte[colCnt][];
      dataLength = new int[colCnt];

      for(int i = 0; i < colCnt; i++)
      {
        // Each buffer has room for rowCnt values of full bind length: a column of length 10 with
        // 100 rows gets 1000 bytes.
        data[i] = new byte[this.rowCnt * getBindLength(columns[i])];
      }

      reset();
    }


    private void reset()
    {
      // The buffers are kept, and the next batch simply overwrites the old bytes.
      rowIdx = 0;
      Arrays.fill(dataLength, 0);
    }

    private int rowsFree()
    {
      return rowCnt - rowIdx;
    }

    private int rowsUsed()
    {
      return rowIdx;
    }

    private int getColumnCnt()
    {
      return colCnt;
    }

    private byte[] getColumnData(int colIdx)
    {
      return data[colIdx];
    }

    private short[] getDatumLengths(int colIdx)
    {
      return lengths[colIdx];
    }

    private int getDataLength(int colIdx)
    {
      return dataLength[colIdx];
    }

    private void addRecord(OraLoaderRecord rec)
    {
      Column[] columns = rec.getColumns();

      // A full batch makes this throw before any buffer is touched.
      if(rowsFree() == 0) throw new ArrayIndexOutOfBoundsException();

      for(int i = 0; i < colCnt; i++)
      {
        byte[] bindBytes = EMPTY_BIND;
        Datum val = null;

        if(rec.isNull(i) == false)
        {
          val = rec.getDatum(i);
          COL_TYPE ctype = columns[i].getColumnType();
          try {
            // BINARY_FLOAT and BINARY_DOUBLE are converted to NUMBER bytes, which matches their
            // NUMBER code in SQLT_Map and their NUMBER_LEN buffer size.
            if (ctype == Enums.COL_TYPE.BINARY_FLOAT)
            {
              float f = ((BINARY_FLOAT)val).floatValue();
              bindBytes = (new NUMBER(f)).shareBytes();
            }
            else if (ctype == Enums.COL_TYPE.BINARY_DOUBLE)
            {
              double d = ((BINARY_DOUBLE)val).doubleValue();
              bindBytes = (new NUMBER(d)).shareBytes();
            }
            else
            {
              bindBytes = val.shareBytes();
            }
          }
          catch (SQLException sqle)
          {
            // The failed value is logged and loaded as a zero-length value; the row still counts
            // toward the batch.
            String warnstr = "Error converting to NUMBER from " + 
            columns[i].getName() + ":" + ctype.toString() +
            ":" + rec.getStringValue(i);
            LOG.warn(warnstr);
          }
        }

        // Values are packed with no gaps: "ab", null and "xyz" give lengths 2, 0 and 3 at offsets
        // 0, 2 and 2, leaving dataLength 5.
        lengths[i][rowIdx] = (short) bindBytes.length;
        final int offset = dataLength[i];
        System.arraycopy(bindBytes, 0, data[i], offset, bindBytes.length);
        dataLength[i] += bindBytes.length;
      }

      rowIdx++;
    }

    private int getBindLength(Column col)
    {
      int bindLen = -1;

      switch(col.getColumnType())
      {
      case BINARY_FLOAT:
      case BINARY_DOUBLE:
        // These columns are bound as NUMBER, so they need NUMBER_LEN bytes rather than their own
        // length.
        bindLen = NUMBER_LEN;
        break;

      default:
        bindLen = col.getLength();
      }

      return bindLen;
    }

  }
} /* END OCIOutputFormat class */
