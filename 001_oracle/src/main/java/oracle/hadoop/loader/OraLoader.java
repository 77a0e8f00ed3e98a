/*
 * Drives a Hadoop MapReduce load into an Oracle table from the command line. main hands control
 * through ToolRunner to run(String[]), which merges the packaged defaults into the configuration,
 * builds a Job and delegates to run(Job). run(Job) validates the configuration, reads the table
 * metadata, wires the mapper, reducer, partitioner and comparators, and decides whether loading
 * happens in the map or the reduce phase. It can also sample the data before it submits the job
 * and polls it. While the job runs, enabled JobStopper instances inspect its counters and can kill
 * it; the resulting EXIT_CODE value becomes the process exit status.
 */
package oracle.hadoop.loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.hadoop.loader.CounterManager.COUNTER;
import oracle.hadoop.loader.OraLoaderException.CODE;
import oracle.hadoop.loader.lib.output.JobOutput;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.loader.metadata.LoaderMetadata;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.loader.sampler.DBSplitSamplerMultiThreaded;
import oracle.hadoop.loader.utils.FSLogger;
import oracle.hadoop.loader.utils.OraLoaderConf;
import oracle.hadoop.loader.utils.OraLoaderConf.PROPERTY;
import oracle.hadoop.loader.utils.Product;
import oracle.hadoop.loader.utils.Report;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.mapreduce.Counters;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.OutputFormat;
import org.apache.hadoop.util.ReflectionUtils;
import org.apache.hadoop.util.StringUtils;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Loads data into an Oracle Database from Apache Hadoop using a MapReduce job.<p>
 *
 * The Loader can work without a Oracle JDBC connection.
 * Read {@link oracle.hadoop.loader.metadata.LoaderMetadata}
 * for information on how the table metadata is determined.<p>
 *
 * @see oracle.hadoop.loader.metadata.LoaderMetadata#LoaderMetadata(Job)
 */
public class OraLoader extends Configured implements Tool
{
  private static final Log LOG = LogFactory.getLog(OraLoader.class);
  
  // Loader supported output formats
  public final static String OUTPUT_FORMAT_CSV = "oracle.hadoop.loader.lib.output.DelimitedTextOutputFormat";
  /**
   * Fully qualified class names that are matched exactly against the configured output format;
   * checkJob rejects any other name.
   */
  public final static String OUTPUT_FORMAT_JDBC = "oracle.hadoop.loader.lib.output.JDBCOutputFormat";
  public final static String OUTPUT_FORMAT_OCI = "oracle.hadoop.loader.lib.output.OCIOutputFormat";
  public final static String OUTPUT_FORMAT_DP = "oracle.hadoop.loader.lib.output.DataPumpOutputFormat";

  /**
   * Returns true if a table metadata file is configured.
   */
  private boolean isOfflineMetadata(Configuration conf)
  {
    // An empty metadata-file path means no offline metadata file is configured.
    return OraLoaderConf.getMetadataFile(conf).length() > 0;
  }
  
  private static boolean isOnlineOutputFormat(String outputFormatName)
  {
    // Only the JDBC and OCI formats count as online here; the CSV and Data Pump formats do not.
    if (outputFormatName.equals(OUTPUT_FORMAT_JDBC) ||
        outputFormatName.equals(OUTPUT_FORMAT_OCI))
      return true;
    else
      return false;
  }

  /**
   * Enum of the possible exit codes of OraLoader.
   */
  public enum EXIT_CODE
  {
    /** Job was successful and there were no errors. */
    SUCCESS(0),

    /** Errors detected by the Hadoop JobClient. */
    JOB_CLIENT_FAILURE(1),

    /** Reject limit exceeded. */
    ERROR_LIMIT_EXCEEDED(2),

    /** The Sampler threw an error and was not able to write the partition file. */
    SAMPLER_FAILURE(3),

    /** Uncaught exception (e.g. bug in the code). */
    UNCAUGHT_EXCEPTION(4);

    /**
     * Returned through run(String[]) and passed to System.exit by main.
     */
    final int value;

    EXIT_CODE(int value)
    {
      this.value = value;
    }

    /**
     * Returns the numeric value of the exit code.
     *
     * @return The numeric value.
     */
    public int getValue()
    {
      return value;
    }
  }

  private static boolean isSupportedOutputFormat(String outputFormatName)
  {
    if (outputFormatName.equals(OUTPUT_FORMAT_JDBC) ||
        outputFormatName.equals(OUTPUT_FORMAT_CSV) ||
        outputFormatName.equals(OUTPUT_FORMAT_OCI) ||
        outputFormatName.equals(OUTPUT_FORMAT_DP))
      return true;
    else
      return false;
  }

  /**
   * Validate the Job configuration properties:
   * - OutputFormat is supported
   * - output directory specified
   * - if an online OutputFormat is specified, the "offline metadata" property is cleared
   * - the configuration parameters are valid values
   */
  private void checkJob(Configuration conf) throws OraLoaderException
  {
    // checkOlhHomeProperty runs before the format check, so a missing OLH_HOME is reported first.
    // When OLH_HOME is found only in the environment, it is written into conf at this step.
    String outputFormatName = OraLoaderConf.getOutputFormatClassName(conf);

    checkOlhHomeProperty(conf);

    // Required property, valid values
    if (!isSupportedOutputFormat(outputFormatName))
    {
      final String prop = PROPERTY.OUTPUT_FORMAT_CLASS.toString();
      String msg = prop + " is invalid";
      LOG.error(msg);
      throw new OraLoaderException(CODE.OLH_CONFIG, MSG.OLH_CONFIG_INVALID_PROPERTY, prop);
    }

    // Required property, any value
    if (OraLoaderConf.getOutputDir(conf).length() == 0)
    {
      final String prop = PROPERTY.OUTPUT_DIR.toString();
      LOG.error(prop + " is not set");
      throw new OraLoaderException(CODE.OLH_CONFIG, MSG.OLH_CONFIG_INVALID_PROPERTY, prop);
    }

    // Clear the metadata file property for online output formats
    if (isOfflineMetadata(conf) && isOnlineOutputFormat(outputFormatName))
    {
      // With an online format, the metadata file property is emptied, so isOfflineMetadata is
      // false for the rest of the setup, including when LoaderMetadata is built.
      String msg = "Clearing " + PROPERTY.TABLE_METADATA_FILE + " property, for: " +
                       outputFormatName;
      LOG.info(msg);
      OraLoaderConf.setMetadataFile(conf, "");
    }

    // Validate the session time zone, default "LOCAL"
    String tzVal = conf.get("oracle.hadoop.loader.connection.sessionTimezone", "LOCAL");
    try
    {
      // Called only for its IllegalArgumentException: an unknown zone name stops the job before
      // anything is submitted.
      NLSContext.getTimeZone(tzVal);
    }
    catch (IllegalArgumentException iae)
    {
      throw new OraLoaderException(CODE.OLH_CONFIG,
                                   MSG.OLH_CONFIG_INVALID_PROPERTY,
                                   "oracle.hadoop.loader.connection.sessionTimezone");
    }

    // Check for deprecated properties
    OraLoaderConf.checkDeprecations(conf);
  }

  /**
   * Main method to run a OraLoader
   *
   * @param job A fully initialized Hadoop Job object.
   *
   * @return 0 for SUCCESS, see {@link EXIT_CODE} for the possible exit codes
   *
   * @throws IOException I/O error while setting up or running the job
   * @throws OraLoaderException Error running the job
   * @throws ClassNotFoundException Could not load job class or input reader
   * @throws InterruptedException Hadoop interrupted the job
   */
  private EXIT_CODE run(Job job) throws IOException, OraLoaderException, ClassNotFoundException, InterruptedException
  {
    final Configuration conf = job.getConfiguration();
  
    // Validation comes first because it can change conf values (OLH_HOME, the metadata file) that
    // the LoaderMetadata constructor and later steps read.
    checkJob(conf);

    LoaderMetadata md = new LoaderMetadata(job); // reads table metadata

    LOG.trace("setting job properties");
    job.setJarByClass(OraLoader.class);
    
    job.setReducerClass(OraLoaderReducer.class);
    
    //Decide the map output key values for the reduce phase
    job.setMapOutputKeyClass(OraLoaderKey.class);
    job.setMapOutputValueClass(OraLoaderRecord.OraRecordWritable.class);

    job.setMapperClass(OraLoaderMapper.class); // default Mapper
    job.setPartitionerClass(OraLoaderPartitioner.class);

    // Always disable partitioning for unpartitioned tables
    if (!md.getDBMetadata().getTable().isPartitioned())
    {
      // An unpartitioned table turns load-by-partition off, which lets the reducer check further
      // down drop the reduce phase.
      OraLoaderConf.setLoadByPartition(job.getConfiguration(), false);
      final String msg = PROPERTY.LOAD_BY_PARTITION + " is disabled because table: " +
                         md.getDBMetadata().getTable().getName() +
                         " is not partitioned";
      LOG.info(msg);
    }
    
    // Disable partitioning for map-only jobs
    if (job.getNumReduceTasks() == 0)
    {
      // A map-only job has no reducers to partition for, so the flag is cleared here too.
      OraLoaderConf.setLoadByPartition(job.getConfiguration(), false);
      final String msg = PROPERTY.LOAD_BY_PARTITION + 
                         " is disabled because " + 
                         PROPERTY.REDUCE_TASKS + "=0";
      LOG.info(msg);
    }

    // Update job sortability, disallow sorting if no key or no reduce tasks
    configureSorting(job, md);
    
    // If partitioning/sorting is not selected, loading is done in the Map phase
    if (job.getNumReduceTasks() > 0 &&
        !OraLoaderConf.getEnableSortedOutput(job.getConfiguration()) &&
        !OraLoaderConf.getLoadByPartition(job.getConfiguration()))
    {
      // With reducers requested but neither sorting nor partitioning still on, the reduce phase
      // does nothing useful. For example, REDUCE_TASKS=4 with sorting off and an unpartitioned
      // table ends up here with 0 reducers.
      job.setNumReduceTasks(0);
      final String msg = "Reduce tasks set to 0 because of no partitioning or sorting. Loading will be done in the map phase.";
      LOG.info(msg);
    }

    // Required for any output format
    try
    {
      // Uses the final reducer count, so it must come after every setNumReduceTasks change above.
      // A failure is rethrown as a configuration error that carries the original cause.
      OraLoaderMapper.initialize(job.getConfiguration(), md, job.getNumReduceTasks(), true);
    }
    catch (OraLoaderException oe)
    {
      throw new OraLoaderException(CODE.OLH_CONFIG,
                                   oe.getCause(),
                                   MSG.OLH_CONFIG_INITIALIZE,
                                   oe.getMessage());
    }

    // The output format is instantiated here only so that JobOutput implementations can check the
    // input now and produce their job output after completion.
    OutputFormat<?,?> outputFormat = ReflectionUtils.newInstance(job.getOutputFormatClass(), job.getConfiguration());
    if (outputFormat instanceof JobOutput)
    {
      ((JobOutput) outputFormat).checkJobInput(job, md);
    }

    // Add the Loader binary classes to the Job if needed
    Utils.uploadOLHJarsToCache(job);

    // Starts as SUCCESS. A tolerated sampler failure changes it to SAMPLER_FAILURE, but that value
    // is returned only for a sample-only run, because a submitted job returns jobStatus instead.
    EXIT_CODE rv = EXIT_CODE.SUCCESS;

    // Run the sampler to gather stats on the table data
    // Sampler errors are non-fatal, the job continues without the sampled results
    long startSamplingTime = System.currentTimeMillis();
    if (OraLoaderConf.getEnableSampling(job.getConfiguration()))
    {
      try
      {
        // On success, the sampled mapper and partitioner replace the defaults. If the sampler
        // throws, those replacements are skipped and the defaults set above stay in place.
        DBSplitSamplerMultiThreaded.writePartitionFile(OraLoaderRecord.OraRecordWritable.class,
                                                       md,
                                                       job,
                                                       "partition_file");
        // change mapper and partitioner to handled the sampled data
        LOG.trace("changing job properties after sampling");
        job.setMapperClass(OraLoaderSampledMapper.class);
        job.setPartitionerClass(OraLoaderSampledPartitioner.class);
      }
      catch (OraLoaderException oe)
      {
        // Only SAMPLER_ERROR is tolerated. Sampling is then switched off in conf, so the end of
        // run does not try to move a partition file.
        if (oe.getCode() != CODE.SAMPLER_ERROR) throw oe;
        // do not fail the job, sampler errors are not detrimental to loading
        OraLoaderConf.setEnableSampling(job.getConfiguration(), false);
        String warnmsg = "Sampler error: " +
                         oe.getMessage() +
                         ". Job will continue without sampled information.";
        if (LOG.isWarnEnabled()) LOG.warn(warnmsg);
        rv = EXIT_CODE.SAMPLER_FAILURE;
      }
      finally
      {
        // The timing is logged whether sampling succeeded or failed.
        long samplingTime = System.currentTimeMillis() - startSamplingTime;
        String runMsg = "Sampling time=" + MiscUtils.formatMilliseconds(samplingTime) + " (" + samplingTime + " ms)";
        LOG.info(runMsg);
      }
    }

    if (OraLoaderConf.isRunModeSampleOnly(job.getConfiguration()))
    {
      // A sample-only run stops before submission, but the partition file is still moved from the
      // cache to the logs directory.
      LOG.info("This job is sample-only, not submitting OraLoader job " + job.getJobName());
      Utils.moveFromCacheToLogsDir(job, PROPERTY.CACHE_SAMPLER_PARTITION_FILE, "partitionFile.xml");
      return rv;
    }

    // Run the job and wait for it to complete
    long startJobTime = System.currentTimeMillis();
    // Blocks until the job completes, whether it finishes on its own or is killed by a job
    // stopper.
    EXIT_CODE jobStatus = monitorAndPrintJob(job, getEnabledJobStoppers(job.getConfiguration()));
    long finishJobTime = System.currentTimeMillis();

    if (outputFormat instanceof JobOutput)
      ((JobOutput) outputFormat).generateJobOutput(job, md);

    // Write the final report
    try
    {
      // Report errors are only logged, so the file moves and log cleanup below still run and the
      // job status is still returned.
      Report.writeFinalReport(job, md, startJobTime, finishJobTime);
    }
    catch (Throwable thr)
    {
      LOG.error("Error creating report file", thr);
    }
    
    // Need to move the files from cache
    Utils.moveFromCacheToLogsDir(job, PROPERTY.CACHE_TABLE_METADATA_FILE, "tableMetadata.xml");
    // Moved only when sampling stayed enabled, which is false after a tolerated sampler error.
    if (OraLoaderConf.getEnableSampling(job.getConfiguration()))
    {
      Utils.moveFromCacheToLogsDir(job, PROPERTY.CACHE_SAMPLER_PARTITION_FILE, "partitionFile.xml");
    }
    
    // Clean up the job log files
    FSLogger.cleanup(job);

    return jobStatus;
  }

  private static void configureSorting(Job job, LoaderMetadata md)
  {
    // GroupingComparator serves as the sort comparator by default; it is replaced only when
    // sorting survives every check below.
    job.setSortComparatorClass(OraLoaderKey.GroupingComparator.class); // default

    // if the number of reduce tasks is zero, setting sorting to disabled
    Configuration conf = job.getConfiguration();
    if (false == OraLoaderConf.getEnableSortedOutput(conf)) return;
    if (job.getNumReduceTasks() == 0)
    {
      OraLoaderConf.setEnableSortedOutput(conf, false);
      String msg = PROPERTY.ENABLE_SORTING + " disabled: " +
                   OraLoaderMessage.getString(MSG.OLH_CONFIG_SORT_ERROR);
      LOG.info(msg);
      return;
    }
    
    // Sorting needs a sorting key or a primary key
    if (OraLoaderConf.getSortKey(conf).isEmpty() && // column list empty
        !md.getDBMetadata().getTable().hasPrimaryConstraint()) // and no PK
    {
      // Without an explicit sort key or a primary key on the table there is nothing to sort by, so
      // sorting is switched off.
      OraLoaderConf.setEnableSortedOutput(conf, false);
      String info = PROPERTY.ENABLE_SORTING + " disabled, no sorting key provided";
      LOG.info(info);
      return;
    }
    // can only get here if sorting enabled and key exists (or PK)
    job.setSortComparatorClass(OraLoaderKey.SortingKeyComparator.class);
    job.setGroupingComparatorClass(OraLoaderKey.GroupingComparator.class);
  }

  /**
   * The Hadoop Tool interface
   */
  public int run(String args[]) throws Exception
  {
    Configuration conf = getConf();
    
    // Defaults are merged first, so configureLog4j and the Job see the packaged value of any
    // property the user left unset.
    addOLHDefaultsToConf(conf);

    Utils.configureLog4j(conf);

    LOG.info(Product.getBanner(""));
    LOG.info(Product.getBuildInfo());
    LOG.trace("Entering run()");
    
    Job job = new Job(getConf());
    
    try
    {
      EXIT_CODE exitcode = run(job);
      return exitcode.value;
    }
    finally
    {
      // Remove the uploaded binaries
      try
      {
        // Cleanup runs on every exit path, including an exception from run(job). A cleanup failure
        // is only logged, so it does not hide the original result or exception.
        Utils.removeUploadedOLHBinaries(job);
      }
      catch (Exception e)
      {
        if(LOG.isErrorEnabled())
          LOG.error("Failed cleaning uploaded binaries", e);
      }
    }
  }

  /**
   * Polling hook for monitorAndPrintJob. isEnabled is called once before submission and may
   * capture settings, evalStoppingCondition is called about once a second with fresh counters, and
   * getExitCode supplies the result when a stopper fires.
   */
  public interface JobStopper
  {
    public boolean isEnabled(Configuration conf);
    public boolean evalStoppingCondition(Counters counters, Job job);
    public EXIT_CODE getExitCode();
  }

  private static class RejectLimitJobStopper implements JobStopper
  {
    /**
     * Set by isEnabled and read on every evaluation.
     */
    long rejectLimit;

    public boolean isEnabled(Configuration conf)
    {
      this.rejectLimit = OraLoaderConf.getRejectLimit(conf);
      // A negative limit disables this stopper; a limit of zero stops the job at the first skipped
      // record.
      return this.rejectLimit < 0 ? false : true;
    }

    public boolean evalStoppingCondition(Counters counters, Job job)
    {
      if (counters == null) return false;

      long skippedRecordsTotal =
           counters.findCounter(COUNTER.SKIPPED_RECORDS.getGroupDisplayName(),
                                COUNTER.SKIPPED_RECORDS.getDisplayName()).
                              getValue();

      // The comparison is strictly greater: with a limit of 10 the job keeps running at 10 skipped
      // records and is killed at 11.
      if (skippedRecordsTotal > this.rejectLimit)
      {
        LOG.error("RejectLimit exceeded. Aborting job " + job.getJobName() + " (" + job.getJobID() + ")");
        return true;
      }
      else
        return false;
    }

    public EXIT_CODE getExitCode()
    {
      return EXIT_CODE.ERROR_LIMIT_EXCEEDED;
    }
  }

  private JobStopper[] getEnabledJobStoppers(Configuration conf)
  {
    List<JobStopper> enabledJobStoppers = new ArrayList<JobStopper>();
    // Each candidate is asked once, using the job configuration; only those that report enabled
    // are polled during the run.
    for (JobStopper jobStopper : new JobStopper[]
          {
            new RejectLimitJobStopper()
          })
    {
      if(jobStopper.isEnabled(conf))
        enabledJobStoppers.add(jobStopper);
    }

    return enabledJobStoppers.toArray(new JobStopper[0]);
  }

  private EXIT_CODE monitorAndPrintJob(Job job, JobStopper[] jobStoppers)
                                          throws IOException, ClassNotFoundException, InterruptedException
  {
    EXIT_CODE rv = EXIT_CODE.SUCCESS;

    LOG.info("Submitting OraLoader job " + job.getJobName());

    String lastReport = null;
    boolean aborted = false;
    job.submit();
    while (!job.isComplete())
    {
      // Polls once a second; counters and progress are fetched again on each pass.
      Thread.sleep(1000);

      // Evaluate all the job stoppers
      if (jobStoppers.length > 0 && !aborted)
      {
        // Once a stopper has fired, aborted stops further checks, so the first stopper's exit code
        // wins while the loop waits for the killed job to finish.
        Counters counters = job.getCounters();
        if (counters != null)
        {
          for (JobStopper jobStopper : jobStoppers)
          {
            if (jobStopper.evalStoppingCondition(counters, job))
            {
              job.killJob();
              rv = jobStopper.getExitCode();
              aborted = true;
              break;
            }
          }
        }
      }

      // Report the progress only when the job state/progress change
      String report = String.format("map %s reduce %s",
                                    StringUtils.formatPercent(job.mapProgress(), 0),
                                    StringUtils.formatPercent(job.reduceProgress(), 0));
      // Logging only on change keeps a long job from printing the same percentages every second.
      if (!report.equals(lastReport))
      {
        lastReport = report;
        LOG.info(report);
      }
    }

    LOG.info("Job complete: " + job.getJobName() + " (" + job.getJobID() + ")");
    LOG.info(job.getCounters());

    // A stopper's exit code takes precedence; otherwise an unsuccessful job maps to
    // JOB_CLIENT_FAILURE.
    if (rv == EXIT_CODE.SUCCESS && !job.isSuccessful()) // job failed
      rv = EXIT_CODE.JOB_CLIENT_FAILURE;

    return rv;
  }
  
  private static void checkOlhHomeProperty(Configuration conf)
    throws OraLoaderException
  {
    // OLH_HOME is required
    String currentval = OraLoaderConf.getOlhHome(conf);
    // A value already in conf takes precedence. The environment variable is read only when conf
    // has no value, and its trimmed value is then copied into conf.
    if (currentval.length() == 0)
    {
      // Verify OLH_HOME is set in the environment and add it to the Configuration object
      String envval = System.getenv("OLH_HOME");
      if (envval == null || (envval.trim().length() == 0))
      {
        String error = "OLH_HOME not specified in conf or environment";
        LOG.error(error);
        throw new OraLoaderException(CODE.OLH_CONFIG,
                                     MSG.OLH_CONFIG_INVALID_PROPERTY,
                                     PROPERTY.OLH_HOME.toString());
      }
      
      OraLoaderConf.setOlhHome(conf, envval.trim());
    }
  }

  public static void addOLHDefaultsToConf(Configuration conf)
  {
    // Pickup defaults defined in the jar file and set them in the configuration
    // if no user defined value exists in the configuration.
    Configuration defaults = new Configuration(false);
    // Configuration(false) skips Hadoop's default resources, so the loop below iterates only over
    // entries from oraloader-conf.xml. setIfUnset keeps any value the user already set.
    defaults.addResource(OraLoader.class.getResource("oraloader-conf.xml"));
    for (Iterator<Map.Entry<String, String>> iterator = defaults.iterator(); iterator.hasNext();)
    {
      Map.Entry<String, String> it = iterator.next();
      conf.setIfUnset(it.getKey(), it.getValue());
    }
  }

  public static void main(String args[])
  {
    try
    {
      System.out.print(Product.getBanner(""));

      // ToolRunner parses generic Hadoop options into the configuration before it calls
      // run(String[]).
      final int exitcode = ToolRunner.run(new OraLoader(), args);

      System.exit(exitcode);
    }
    catch (Throwable e)
    {
      e.printStackTrace(); // in case the logger has a problem
      // Any throwable that escapes ToolRunner, including checked exceptions from run, exits with
      // status 4.
      System.exit(EXIT_CODE.UNCAUGHT_EXCEPTION.value);
    }
  }
}
