/*
 * Writes log entries for a task attempt to a file on the Hadoop filesystem, keeping one logger per
 * instance key in a static map. getInstance reuses a cached logger only for the same task attempt,
 * and otherwise closes the old one first. The first writeToLog creates a temporary file with
 * replication 1, named with the attempt id. Entries are synced every flushInterval records. close
 * moves the file to a final name without the attempt id and restores default replication, and
 * cleanup removes the temporary directory once the job has finished.
 */
package oracle.hadoop.loader.utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;

/**
 * Helper class that writes log messages in a shared file.
 */
public class FSLogger {

  private static final Log LOG = LogFactory.getLog(FSLogger.class);

  /**
   * Read and changed only inside the static synchronized methods, so access is serialized on the
   * class lock.
   */
  private static final Map<String, FSLogger> s_instanceMap =
                                          new HashMap<String, FSLogger>();

  /**
   * Returns a FSLogger instance for a given TaskAttemptContext.
   *
   * @param taContext the current tasks's attempt context
   * @param instanceKey to differentiate multiple FSLogger instances.
   */
  public static synchronized
           FSLogger getInstance(TaskAttemptContext taContext,
                                String instanceKey,
                                long flushInterval)
           throws IOException {
    FSLogger instance;
    instance = s_instanceMap.get(instanceKey);
    if (instance != null) {
      // Matching is by task attempt id; a new attempt under the same key closes the old logger,
      // which moves its file to the final location.
      if (instance.compatible(taContext))
        return instance;
      if (LOG.isDebugEnabled())
        LOG.debug("Closing previous logger instance for '" + instanceKey +
                  "' before replacing with new instance");
      instance.close();
      s_instanceMap.remove(instance);
    }

    instance = new FSLogger(taContext, instanceKey, flushInterval);
    s_instanceMap.put(instanceKey, instance);
    return instance;
  }

  private FSDataOutputStream logStream = null;
  /**
   * Once set, writeToLog and close only log a warning and return, so a closed logger cannot be
   * reopened.
   */
  private boolean logStreamClosed = false;
  private final TaskAttemptContext taContext;
  private final String instanceKey;
  private final long flushInterval;
  /**
   * Entries written since the last sync; flush resets it.
   */
  private long unflushedRecords = 0L;

  private FSLogger(TaskAttemptContext taContext,
                   String instanceKey,
                   long flushInterval) {
    this.taContext = taContext;
    this.instanceKey = instanceKey;
    this.flushInterval = flushInterval;
  }

  private synchronized boolean compatible(TaskAttemptContext taContext) {
    if (LOG.isDebugEnabled())
      LOG.debug("compatible: " + this.taContext.getTaskAttemptID() +
                " vs " + taContext.getTaskAttemptID());
    return taContext.getTaskAttemptID().equals(this.taContext.getTaskAttemptID());
  }

  private synchronized void write(String msg) throws IOException {
    logStream.write(msg.getBytes(DelimitedTextOutputFormat.UTF8_CHARSET));
  }

  /**
   * Appends a single entry
   */
  public synchronized void writeToLog(Class<?> clazz, String... entry)
         throws IOException {
    if (!assertLogStreamOpen())
      return;

    // Opened lazily, so a logger that never writes leaves no file behind.
    if (logStream == null)
      logStream = openStream();

    // Each entry is a "Class: <name>" line followed by the entry strings exactly as given; no
    // separators are added between them.
    write("Class: ");
    write(clazz.getName());
    write("\n");

    for (String line : entry)
      write(line);

    unflushedRecords++;
    // A flushInterval of 0 or 1 syncs after every entry.
    if (unflushedRecords >= flushInterval)
      flush();
  }

  private synchronized void flush() throws IOException {
    if (LOG.isDebugEnabled())
      LOG.debug("flush()");

    if (logStream != null) {
      logStream.hflush();
      unflushedRecords = 0L;
    }
  }

  public synchronized void close() throws IOException {
    if (!assertLogStreamOpen())
      return;

    if (LOG.isDebugEnabled())
      LOG.debug("close()");

    // Set before the null check, so closing a logger that never wrote still marks it closed.
    logStreamClosed = true;
    if (logStream == null)
      return;

    logStream.close();
    logStream = null;

    // Move the file from the tmp log directory to the final
    //  logs directory.
    Configuration conf = taContext.getConfiguration();
    // The temporary name carries the attempt id, so attempts of the same task write separate
    // files; the final name drops it.
    String logName = getFinalLogName(taContext, instanceKey);
    Path sourcePath =
      new Path(getTmpLogDir(taContext.getConfiguration()),
               getInitialLogName(taContext, instanceKey));
    Utils.moveToLogsDir(conf, sourcePath, logName);

    // Set log replication to default for log files
    Path logPath = new Path(Utils.getOlhLogsDir(conf), logName);
    FileSystem fs = logPath.getFileSystem(conf);
    // Restores the default replication, since openStream created the file with replication 1.
    fs.setReplication(logPath, fs.getDefaultReplication());
  }

  private FSDataOutputStream openStream() throws IOException {
    // Create <logs dir>/tmp/<initial log name>
    Configuration conf = this.taContext.getConfiguration();
    Path tmpLogDir = getTmpLogDir(conf);
    String tmpLogName = getInitialLogName(taContext, instanceKey);
    Path tempLog = new Path(tmpLogDir, tmpLogName);

    // Create the log file with a replication factor of 1 only
    //  The file will be moved to the logs directory and the
    //  replication factor set to the default in the close() method.
    FileSystem fs = tempLog.getFileSystem(conf);
    // With overwrite false, creation fails if a file of the same temporary name already exists.
    return fs.create(tempLog,
                     false, /* don't overwrite */
                     conf.getInt("io.file.buffer.size", 4096),
                     (short) 1,
                     fs.getDefaultBlockSize());
  }

  private boolean assertLogStreamOpen() {
    if (logStreamClosed)
      LOG.warn("Internal error: log stream already closed");
    return !logStreamClosed;
  }

  /**
   * Return the path to the tmp directory containing temporary log files.
   * @param conf configuration parameters.
   */
  public static Path getTmpLogDir(Configuration conf)
         throws IOException {
    return new Path(Utils.getOlhLogsDir(conf), "tmp");
  }

  /**
   * Return the initial log name for this task.
   *
   * @param taContext the current task's attempt context.
   * @param instance an identifier for a logger
   * @return the initial log name of the task
   * @throws IOException
   */
  public static String getInitialLogName(TaskAttemptContext taContext,
                                         String instance)
         throws IOException {
    TaskAttemptID taId = taContext.getTaskAttemptID();
    // Built from the task number, "m" or "r" for a map or reduce task, the attempt number as a
    // string, and the instance key.
    return Utils.generateFileName(taId.getTaskID().getId(),
                                  (taId.isMap()) ? "m" : "r",
                                  taId.getId() + "",
                                  instance);
  }

  /**
   * Return the final name of the file containing the log.
   * The final name does not include an attempt id.
   *
   * @param taContext the current task's attempt context.
   * @param instance an identifier for a logger
   * @return the final name of the log.
   * @throws IOException
   */
  public static String getFinalLogName(TaskAttemptContext taContext,
                                       String instance)
         throws IOException {
    TaskAttemptID taId = taContext.getTaskAttemptID();
    // Same parts as the initial name, but null in place of the attempt number.
    return Utils.generateFileName(taId.getTaskID().getId(),
                                  (taId.isMap()) ? "m" : "r",
                                  null,
                                  instance);
  }

  /**
   * Cleanup logs left by all tasks of a given job.
   *
   * @param job derived from a task's attempt context.
   */
  public static synchronized void cleanup(Job job)
         throws IOException {
    // Precondition: the caller must invoke this only after the job has finished.
    if (!job.isComplete())
      throw new IOException("Internal Error: Job not yet over");

    Configuration conf = job.getConfiguration();
    Path tmpLogDir = FSLogger.getTmpLogDir(conf);
    FileSystem fs = tmpLogDir.getFileSystem(conf);
    if (!fs.exists(tmpLogDir))
      return;

    // If all tasks successfully completed, the log dir should be empty
    FileStatus[] files = fs.listStatus(tmpLogDir);
    // A null listing is counted as zero files.
    int cnt = (files == null) ? 0 : files.length;

    // If the job failed and log files are still present, report their
    //  count and keep the tmp log directory. Otherwise drop it.
    if (!job.isSuccessful() && cnt != 0) {
      LOG.info(cnt + " log file(s) left in " + tmpLogDir + " by killed tasks");
    } else {
      fs.delete(tmpLogDir, true);
    }
  }
}
