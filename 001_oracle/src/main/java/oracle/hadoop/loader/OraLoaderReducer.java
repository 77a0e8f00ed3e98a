/*
 * Passes each mapper record through to the job output unchanged, while timing and counting the
 * work per reduce key. setup creates one ReducerMetrics for the task. Each reduce call appends a
 * Key entry holding begin time, end time, bytes and records. cleanup stores the collected metrics
 * as XML through Utils.storeMetricsToXML. After the job, the static writeReportSection loads every
 * reducer's XML back and writes a per-reducer summary table and a per-key detail table to a
 * DocumentWriter.
 */
package oracle.hadoop.loader;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.hadoop.loader.OraLoaderRecord.OraRecordWritable;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.utils.DocumentWriter;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Reducer;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;

/**
 * OraLoaderReducer gets records from the OraLoaderMapper
 * and writes them to DFS files in OraLoader metadata format.
 */
public final class OraLoaderReducer extends
  Reducer<OraLoaderKey, OraRecordWritable, OraLoaderKey, OraRecordWritable>
{
  private static final Log LOG = LogFactory.getLog(OraLoaderReducer.class);
  
  /**
   * Created in setup and filled by reduce; cleanup assumes setup ran first.
   */
  private ReducerMetrics metrics;
  /**
   * Passed to both the store call and the load call in Utils, so the report reads back the files
   * the reducers wrote; both sides must use the same value.
   */
  private static String XML_FILE_NAME_FORMAT_COMPONENT = "r";

  public OraLoaderReducer()
  {
  }

  /**
   * Invoked once at the beginning of the task.
   */
  @Override
  public void setup(Context context)
    throws IOException, InterruptedException
  { 
    // Logging is configured from the job configuration before the first log call.
    Utils.configureLog4j(context.getConfiguration());
    LOG.trace("entering setup()");
    // The reducer id is the numeric task id, which is the same for every attempt of that task.
    metrics = new ReducerMetrics(context.getTaskAttemptID().getTaskID().getId());
    LOG.trace("exiting setup()");
  }

  /**
   * Invoked once at the end of the task.
   */
  @Override
  public void cleanup(Context context)
    throws IOException, InterruptedException
  {
    LOG.debug("entering cleanup()");
    TaskInputOutputContext ctx = (TaskInputOutputContext) context;
    try 
    {
      // A JAXB failure is rethrown as IOException, because cleanup may only declare IOException
      // and InterruptedException.
      metrics.writeToXML(ctx);
    } catch (JAXBException e) {
      throw new IOException(e);
    }
    LOG.debug("exiting cleanup()");
  }

  //
  // This reduce() implementation is the identity reducer,
  // and is not written in bulk file format.
  //
  /**
   * Writes records in raw format to HDFS.
   *
   * @param key     the OraLoaderKey object for the database insert
   * @param values  the records sent by the mapper
   * @param context
   * @throws java.io.IOException
   * @throws java.lang.InterruptedException
   */
  @Override
  public void reduce(OraLoaderKey key,
                     Iterable<OraRecordWritable> values,
                     Context context)
    throws IOException, InterruptedException
  {
    if(LOG.isDebugEnabled())
      LOG.debug("beginning reduce() for key: " + key.toString());
    long bytes = 0;
    long records = 0;
    // The Key's begin time is taken here, before the first value is read, so the measured time
    // covers reading and writing every value.
    ReducerMetrics.Key keyMetrics = new ReducerMetrics.Key(key.getDBPartitionId());
    for (OraRecordWritable value : values)
    {
      // Key and value are written untouched, which makes this an identity reduce.
      context.write(key, value);
      records++;
      // Bytes are summed from OraRecordWritable.getLength, the column data size, rather than
      // measured from the output.
      bytes += value.getLength();
    } // next record
    keyMetrics.setEndTime(System.currentTimeMillis());
    keyMetrics.setBytes(bytes);
    keyMetrics.setRecords(records);
    // Appended to the task's list, giving one entry per reduce call in call order.
    metrics.getKeyList().add(keyMetrics);

    if(LOG.isDebugEnabled())
      LOG.debug("finished reduce() for key: " + key.toString());
    return;
  }

  /**
   * Writes the reduce phase section to a status document. If no previous runs
   * resulted in data being written to temporary xml files, this section is not
   * written.
   * 
   * @param writer Document being written.
   * @param job Hadoop JobContext for current run.
   * @param metadata
   * @throws IOException
   * @throws OraLoaderException
   * @throws JAXBException
   */
  public static void writeReportSection(DocumentWriter writer,
    Job job,
    DBMetadata metadata) throws IOException, JAXBException, OraLoaderException
  {
    // Yields one ReducerMetrics per stored XML document found for this job.
    List<ReducerMetrics> reducerMetricsList = Utils.loadMetricsFromXML(job, XML_FILE_NAME_FORMAT_COMPONENT, ReducerMetrics.class);
    if (reducerMetricsList.size() == 0)
    {
      // No metrics data, so do not log a report section.
      return;
    }

    writer.startSection("Reduce Phase Metrics", 2);
    writer.writeParagraph("Summary table:");
    // Initialize the report table.
    DocumentWriter.ColumnInfo[] colInfo = new DocumentWriter.ColumnInfo[] {
      // Column name Rel. Width Align
      new DocumentWriter.ColumnInfo("Reducer Id",        1.0f,  DocumentWriter.ALIGNMENT.LEFT),
      new DocumentWriter.ColumnInfo("Number of Keys",    1.0f,  DocumentWriter.ALIGNMENT.RIGHT),
      new DocumentWriter.ColumnInfo("Duration (seconds)",1.0f,  DocumentWriter.ALIGNMENT.RIGHT),
      new DocumentWriter.ColumnInfo("Bytes",             1.0f,  DocumentWriter.ALIGNMENT.RIGHT),
      new DocumentWriter.ColumnInfo("MBytes per sec",    1.0f,  DocumentWriter.ALIGNMENT.RIGHT),
      new DocumentWriter.ColumnInfo("Records",           1.0f,  DocumentWriter.ALIGNMENT.RIGHT),
    };
    writer.startTable(colInfo);
    // Totals across all reducers, combined from each reducer's own aggregate.
    ReducerMetrics.KeyMetricsAggregate totalKeyAggregate = new ReducerMetrics.KeyMetricsAggregate();
    for(ReducerMetrics metrics : reducerMetricsList)
    {
      ReducerMetrics.KeyMetricsAggregate keyAggregate = metrics.getKeyAggregate();
      totalKeyAggregate.aggregate(keyAggregate);
      // Elapsed time is the latest key end minus the earliest key begin within a reducer, so gaps
      // between keys count; e.g. keys timed 0 to 1000 ms and 3000 to 4000 ms give 4000 ms, not
      // 2000.
      long duration = keyAggregate.getElapsedTime();
      writer.addTableItem(metrics.getReducerId() + "");
      // keyCount equals the number of Key entries, since each Key counts itself as one.
      writer.addTableItem(keyAggregate.keyCount + "");
      writer.addTableItem(getDurationInSeconds(duration));
      writer.addTableItem(keyAggregate.getBytes() + "");
      writer.addTableItem(getThruputMBs(keyAggregate.getBytes(), duration));
      writer.addTableItem(keyAggregate.getRecords() + "");
    }
    // The Total row's duration runs from the earliest begin to the latest end over all reducers,
    // so with reducers running in parallel it is not the sum of the rows above.
    writer.addTableHLine();
    writer.addTableItem("Total");
    writer.addTableItem(totalKeyAggregate.keyCount + "");
    long duration = totalKeyAggregate.getElapsedTime();
    long bytes = totalKeyAggregate.getBytes();
    writer.addTableItem(getDurationInSeconds(duration));
    writer.addTableItem(bytes + "");
    writer.addTableItem(getThruputMBs(bytes, duration));
    writer.addTableItem(totalKeyAggregate.getRecords() + "");
    writer.endTable();

    writer.writeParagraph("Detailed table:");
    // Initialize the report table.
    colInfo[1] = new DocumentWriter.ColumnInfo("DB Partition",         1.0f,  DocumentWriter.ALIGNMENT.RIGHT);
    writer.startTable(colInfo);

    // Maps a key id back to a database partition name when the metadata knows one.
    DBPartition checker = new DBPartition(metadata); 

    for(ReducerMetrics metrics : reducerMetricsList)
      for(ReducerMetrics.Key keyMetrics : metrics.getKeyList())
      {
        duration = keyMetrics.getEndTime() - keyMetrics.getBeginTime();
        writer.addTableItem(metrics.getReducerId() + "");
        String keyName = checker.getPartitionName(keyMetrics.getKeyId());
        // Known partitions show as a double-quoted name; otherwise the raw numeric key id is
        // shown.
        if(keyName != null) keyName = MiscUtils.enquoteDouble(keyName); else keyName = keyMetrics.getKeyId()+"";
        writer.addTableItem(keyName);
        writer.addTableItem(getDurationInSeconds(duration));
        writer.addTableItem(keyMetrics.getBytes() + "");
        writer.addTableItem(getThruputMBs(keyMetrics.getBytes(), duration));
        writer.addTableItem(keyMetrics.getRecords() + "");
      }
    writer.endTable();
  }

  /**
   * Calculate throughput from bytes and elapsed time.
   * 
   * @param bytes
   * @param timeMs
   * @return String with throughput value in MB/s
   */
  private static final NumberFormat MB_FORMAT = new DecimalFormat("####.#");
  /**
   * Converts bytes per millisecond to MiB per second, e.g. 3145728 bytes over 2000 ms gives
   * 3145728*1000/2000/1048576 = 1.5, shown as "1.5"; a zero or negative time gives "0".
   */
  public static String getThruputMBs(long bytes, long timeMs)
  {
    double MBytes = timeMs > 0 ? (double) (bytes * 1000L) / timeMs / (1024 * 1024) : 0d;
    return MB_FORMAT.format(MBytes);
  }

  /**
   * Convert duration in milliseconds to rounded seconds.
   * 
   * @param durationMs
   * @return String with duration in rounded seconds
   */
  private static String getDurationInSeconds(long durationMs)
  {
    // Rounds half up, e.g. 1500 ms gives "2" and 1499 ms gives "1".
    return "" + Math.round(durationMs/1000.0);
  }

  /**
   * Data from this class are persistent.
   * 
   * An XML Document of type ReducerMetrics is written out from each
   * reducer. All the Keys for this particular reducer are written
   * as Key elements.
   *
   * Main use pattern:
   *  1. Constructor
   *  2. Repeatedly call getKeyList().add()
   *  3. writeToXML()
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "key"
  })
  @XmlRootElement(name = "ReducerMetrics")
  private static class ReducerMetrics
  {
    /**
     * Unique reducer identifier
     */
    @XmlAttribute protected int reducerId;

    // Stays null until getKeyList creates it; JAXB reads and writes it through the field.
    @XmlElement(name="Key") protected List<Key> key;

    // Used by JAXB when loading stored metrics.
    public ReducerMetrics()
    {
    }

    public ReducerMetrics(int reducerId)
    {
      this();
      this.reducerId = reducerId;
    }

    /**
     * Writes information about a single reducer.
     * 
     * @param context of current reduce operation.
     * @throws java.io.IOException when IO operation fails.
     * @throws javax.xml.bind.JAXBException when Java binding fails.
     */
    public void writeToXML(TaskInputOutputContext<?,?,?,?> context) throws IOException, JAXBException
    {
      Utils.storeMetricsToXML(context, XML_FILE_NAME_FORMAT_COMPONENT, this);
    }

    public KeyMetricsAggregate getKeyAggregate()
    {
      KeyMetricsAggregate aggregate = new KeyMetricsAggregate();
      // Each Key contributes its bytes, records, times and a key count of one.
      for(Key keyMetrics : getKeyList())
        aggregate.aggregate(keyMetrics);
      return aggregate;
    }

    public List<Key> getKeyList()
    {
      // Created lazily, so an instance that was freshly constructed or loaded with no Key elements
      // still returns a usable list.
      if (key == null)
        key = new ArrayList<Key>();
      return this.key;
    }

    public int getReducerId()
    {
      return reducerId;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    private static class KeyMetricsAggregate
    {
      @XmlAttribute protected long bytes;
      @XmlAttribute protected long records;
      @XmlAttribute protected long beginTime;
      @XmlAttribute protected long endTime;
  
      /**
       * Carries no XmlAttribute annotation; Key's constructor sets it to 1, so each Key counts
       * once in an aggregate.
       */
      protected int keyCount = 0;

      public KeyMetricsAggregate()
      {
        // Starts at the extremes so that the first aggregate call replaces both times through min
        // and max.
        beginTime = Long.MAX_VALUE;
        endTime = Long.MIN_VALUE;
      }

      public void aggregate(KeyMetricsAggregate other)
      {
        bytes += other.bytes;
        records += other.records;
        // Begin takes the earliest time and end the latest, so the aggregate spans every key
        // combined into it.
        beginTime = Math.min(beginTime, other.beginTime);
        endTime   = Math.max(endTime, other.endTime);
        keyCount += other.keyCount;
      }

      public long getElapsedTime()
      {
        return getEndTime() - getBeginTime();
      }
  
      public long getBytes()
      {
        return bytes;
      }
  
      public void setBytes(long value)
      {
        this.bytes = value;
      }
  
      public long getRecords()
      {
        return records;
      }
  
      public void setRecords(long value)
      {
        this.records = value;
      }
  
      public long getBeginTime()
      {
        return beginTime;
      }
  
      public long getEndTime()
      {
        return endTime;
      }

      public void setEndTime(long value)
      {
        this.endTime = value;
      }

    }

    /**
     * One Key instance is written out per reduce key.
     * Each entry tracks the partition key id, begin time,
     * end time, bytes and records.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    private static class Key extends KeyMetricsAggregate
    {
      @XmlAttribute(name = "KeyId") protected int keyId;

      /**
       * Create an empty key.
       */
      public Key()
      {
        // Every Key counts as one key when summed, including instances JAXB builds through this
        // constructor while loading.
        keyCount = 1;
      }

      /**
       * Create a key.
       */
      public Key(int keyId, long beginTime)
      {
        this();
        this.keyId = keyId;
        // Only the begin time is set; the end time stays Long.MIN_VALUE until setEndTime is
        // called, as reduce does after its loop.
        this.beginTime = beginTime;
      }

      /**
       * Create a key.
       */
      public Key(int keyId)
      {
        // The begin time is the moment of construction.
        this(keyId, System.currentTimeMillis());
      }

      @Override
      public void aggregate(KeyMetricsAggregate other)
      {
        // A Key only contributes to aggregates and never accumulates others.
        throw new UnsupportedOperationException();
      }

      public int getKeyId()
      {
        return keyId;
      }
    }
  }
}
