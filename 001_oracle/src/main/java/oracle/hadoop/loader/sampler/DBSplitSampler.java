/*
 * Estimates, from the sampled rows of each database partition, how many quantiles each partition
 * should be cut into and how many samples each partition needs before its load estimate meets the
 * configured tolerance. The collected samples are then handed to a partition file for load
 * balancing. The constructor validates the configuration and picks sorted or unsorted containers.
 * It also picks a tuple-load or work-load statistics object, which must be built after numReducers
 * is known. estimateNumQuantilesAndNumSamples sets each partition's quantile count, quantile type
 * and step size type, derives per-partition minimum sample counts and marks finished partitions in
 * isBinFull, which areBinsFull checks. The inner SamplerStats classes hold the load model and read
 * this sampler's partitions, T and record statistics directly.
 */
package oracle.hadoop.loader.sampler;

import java.util.BitSet;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import oracle.hadoop.loader.DBPartition;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;
import oracle.hadoop.loader.Utils;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.DBMetadata;
import oracle.hadoop.loader.utils.OraLoaderConf;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.NormalDistributionImpl;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;

/**
 * Base class implementing the sampling logic shared by the database specific sampler implementations.
 * 
 * The sampler stores the results in an instance of SamplerPartitionFile.
 * 
 * @param <DBKEY>
 *            the database key type (should correspond to the type specified as DBInputFormat<DBKEY>)
 */
public abstract class DBSplitSampler<DBKEY extends OraLoaderRecord.OraRecordWritable>
  
{
  /**
   * Sentinel for an unbounded sample count; every estMinTotalSamples variant returns it when its
   * formula gives a non-positive result, and estimateMinNumSamples propagates it to partitions
   * with sample load.
   */
  public static final int INTEGER_POSITIVE_INFINITY = Integer.MAX_VALUE;

  /**
   * Instance logger, always named after this base class whatever subclass is running.
   */
  protected final Log LOG = LogFactory.getLog(DBSplitSampler.class);

  /** Number of reducer tasks in the sampler job */
  protected final int  numReducers;
  
  /** Hadoop job configuration */
  protected final Job  samplerJob;

  /** Specifies the user-defined number of samples (-1 if unspecified) */
  protected final int  numSamplesToCollect;

  /** Specifies whether the number of samples is estimated dynamically */
  protected final boolean estimateNumSamples;

  /** Specifies whether sampler can assume sorted output. */
  protected final boolean sortedOutput;
  
  /** Holds the collected samples */
  protected final SamplerPartitionFile<DBKEY> pf;
  
  /** Wrapper that tracks some of the statistics on this sampler **/
  protected final SamplerStats samplerStats;
  
  /** Stores class instance used to parse the sort key attached to every record */
  protected final Class<DBKEY> dbKeyClass;

  /** Set to true if the collectAllRecordsMode is enabled. This is used to read every single record from
   * the database table rather than randomly selecting a subset of records.
   */
  protected final boolean      READ_ALL;
  
  /** Database metadata for the input source */
  protected final DBMetadata dbMetadata;
  
  /** Database partition scheme for the input source */
  protected final DBPartition dbPartition;

  /** Key columns for the table */
  protected final Column[] keyColumns;
  
  /** Set to true if minimum quantile size is enforced */
  protected final boolean enableMinQuantileBytes;
  
  /** Database input splits */
  protected List<InputSplit> splitList;
  
  /** 
   * Minimal statistics about the output of all records collected
   * so far across all database splits.
   */
  protected MinimalStats allRecordLenStats;
  /**
   * Record-size statistics, kept apart from the length statistics: their sum is the denominator of
   * getSamplingScaleFactor and their average divides fileSize in getT.
   */
  protected MinimalStats allRecordSizeStats;
  
  /** Stores info on which bins are full. */
  protected BitSet isBinFull;
  
  /** Stores size of file in bytes */
  protected double fileSize;
  
  /** Keeps track of which bins are confident about their record statistics. */ 
  protected BitSet confidentAboutRecordStats;
  
  /**
   * When true, estimateNumQuantiles spreads the residual load over the floored quantile count
   * before comparing it with maxLoadFactor; being static, it applies to every sampler instance.
   */
  static boolean USE_MAX_LOAD_FACTOR_FACTOR = true;

  /**
   * Static, so the value read by the most recently constructed sampler governs shuffleSplits() on
   * every instance.
   */
  static boolean shuffleSplits; 
  
  /**
   * Constructs a sampler.
   * 
   * @param dbKeyClass
   *            instance of the data type used for the key in DBInputFormat<DBKEY>
   * @param dbMetadata
   *            database metadata for the input source
   * @param samplerJob
   *            the sampler's assigned MR job.
   */
  protected DBSplitSampler(Class<DBKEY> dbKeyClass, DBMetadata dbMetadata, Job samplerJob) throws OraLoaderException {
    this.dbKeyClass  = dbKeyClass;
    this.dbMetadata  = dbMetadata;
    this.samplerJob  = samplerJob;
    
    // Runs before any setting is read, so out-of-range values have already been rewritten to
    // defaults in the configuration. Without this, numReducers, SamplerStats and the
    // minimum-quantile flag would see the invalid values.
    validateParams(samplerJob, LOG);
    
    Configuration configuration = samplerJob.getConfiguration();
    
    /* Read the number of reduce tasks. The internal simulated reduce tasks property, if set,
     * takes precedence over the job's number of reduce tasks.
     */
    numReducers = configuration.getInt("oracle.hadoop.loader.sampler._simReduceTasks", samplerJob.getNumReduceTasks());
    // The simulated reducer property wins over getNumReduceTasks; validateParams has already
    // replaced a non-positive simulated value with the job's count, so this rejects a job whose
    // own count is zero or negative.
    if (numReducers <= 0)
      throw new OraLoaderException(OraLoaderException.CODE.SAMPLER_ERROR, OraLoaderMessage.MSG.SAMPLER_CONFIG_REDUCERS, numReducers);

    // Sorted output needs the sort-key columns and the sorted partition-file variant; unsorted
    // output gets an empty key column array so keyColumns is never null.
    sortedOutput = OraLoaderConf.getEnableSortedOutput(configuration);

    READ_ALL  = OraLoaderConf.getBoolean(configuration, "oracle.hadoop.loader.sampler._readAll", false);
    
    if(sortedOutput) {
      pf = new SamplerPartitionFileSorted<DBKEY>(numReducers, dbKeyClass);
      keyColumns = Utils.createSortingKey(configuration, dbMetadata).getColumns();
    } else {
      pf = new SamplerPartitionFile<DBKEY>(numReducers, dbKeyClass);
      keyColumns = new Column[0];
    }
    
    // dbPartition exists only with minimum quantile bytes enabled; getMinQuantileBytes checks both
    // the flag and null and returns zero otherwise.
    enableMinQuantileBytes = OraLoaderConf.getBoolean(configuration, "oracle.hadoop.loader.sampler.enableMinQuantBytes", false);
    if(enableMinQuantileBytes) {
      dbPartition = new DBPartition(dbMetadata);
    } else {
      dbPartition = null;
    }

    // Zero or negative (default -1) turns on dynamic estimation below; for example numSamples=500
    // gives estimateNumSamples=false.
    numSamplesToCollect = configuration.getInt("oracle.hadoop.loader.sampler.numSamples", -1);

    estimateNumSamples = (numSamplesToCollect <= 0);

    /* Initialize the seed generator. */
    long metaRandomSeed = configuration.getLong(
                              "oracle.hadoop.loader.sampler._metaSeed", SamplerConstants.DEFAULT_META_RANDOM_SEED);
    // Passes the configured or default meta seed to SamplerUtils before any sampling begins, on
    // every construction.
    SamplerUtils.resetSeedGenerator(metaRandomSeed);

    shuffleSplits = OraLoaderConf.getBoolean(configuration, "oracle.hadoop.loader.sampler.shuffleSplits", true);
    
    // The run-wide statistics and both bit sets start empty and fileSize starts at zero;
    // getSamplingScaleFactor returns zero until sampled bytes are recorded.
    this.allRecordLenStats = new MinimalStats();
    this.allRecordSizeStats = new MinimalStats();
    
    this.isBinFull           = new BitSet();
    this.confidentAboutRecordStats = new BitSet();
    this.fileSize            = 0;
    
    // create an instance that will perform the work of bookkeeping and doing calculations
    samplerStats = createSamplerStats(configuration);
    // Runs last because it walks pf's partitions; the preceding createSamplerStats also depends on
    // order, since SamplerStats copies getNumReducers() in its constructor and numReducers must
    // already be set.
    resetStats();
  }

  // configuration parameters validation routine for sampler settings
  protected static void validateParams(Job job, Log log) {
    // Each parameter is read with its default. A value outside its range is replaced by a default
    // string and logged, so later readers get the corrected value. The kept ranges are:
    // maxLoadFactor > 0, loadCI in [0.5, 1), numThreads > 0, threadSyncPct in [0, 1],
    // capacityWeight in [0, 1], and alpha, beta and gamma ≥ 0.
    Configuration configuration = job.getConfiguration();

    // maxLoadFactor
    Double maxLoadFactor = SamplerUtils.getDouble(configuration, 
        "oracle.hadoop.loader.sampler.maxLoadFactor", 0.05000000074505806);
    if (maxLoadFactor <= 0) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.maxLoadFactor", maxLoadFactor, "0.05");
    }
    // loadCI
    Double loadCI = SamplerUtils.getDouble(configuration, 
        "oracle.hadoop.loader.sampler.loadCI", 0.949999988079071);
    // Keeping loadCI strictly below 1 keeps loadCI^(1/numQuantiles) below 1, so the inverse normal
    // CDF taken in getTargetLoadFactorVariance stays finite.
    if ((loadCI < 0.5) || (loadCI >= 1.0)) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.loadCI", loadCI, "0.95");
    }
    // numThreads
    Integer numThreads = configuration.getInt(
        "oracle.hadoop.loader.sampler.numThreads", 5);
    if (numThreads <= 0) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.numThreads", numThreads, "5");
    }
    // threadSyncPct
    Double threadSyncPct = SamplerUtils.getDouble(configuration, 
        "oracle.hadoop.loader.sampler.threadSyncPct", 0.009999999776482582);
    if ((threadSyncPct < 0) || (threadSyncPct > 1.0)) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.threadSyncPct", threadSyncPct, "0.01");
    }
    // simulated number of reduce tasks
    String simReduceTasksString = configuration.get("oracle.hadoop.loader.sampler._simReduceTasks");
    // Parsed only when present; Integer.parseInt throws NumberFormatException on non-numeric text,
    // which escapes validateParams and the constructor.
    if (simReduceTasksString != null) {
      Integer simReduceTasks = Integer.parseInt(simReduceTasksString);
      if (simReduceTasks <= 0) {
        setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler._simReduceTasks", simReduceTasks, job.getNumReduceTasks() + "");
      }
    }
    // Target capacity scaling weight for determining target bin capacities (load allotments)
    Double capacityWeight = SamplerUtils.getDouble(configuration, "oracle.hadoop.loader.sampler.pack.capacityWeight", 1.0);
    if (capacityWeight < 0 || capacityWeight > 1) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.pack.capacityWeight", capacityWeight, "1.0");
    }
    // Parameters of the workload policy
    Double workAlpha = SamplerUtils.getDouble(configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.alpha", 50.0);
    if (workAlpha < 0) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.alpha", workAlpha, "50.0");
    }
    Double workBeta = SamplerUtils.getDouble(configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.beta", 0.05000000074505806);
    if (workBeta < 0) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.beta", workBeta, "0.05");
    }
    Double workGamma = SamplerUtils.getDouble(configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.gamma", 0.05000000074505806);
    if (workGamma < 0) {
      setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.loadPolicy.work.gamma", workGamma, "0.05");
    }
    // quantile size parameters
    Boolean enableMinQuantBytes = OraLoaderConf.getBoolean(configuration, "oracle.hadoop.loader.sampler.enableMinQuantBytes", false);
    // The segment size is checked only when the feature is on.
    if (enableMinQuantBytes) {
      Long minTempSegment = configuration.getLong("oracle.hadoop.loader.output.minTempSegment", 8388608L);
      // A non-positive segment size also switches the feature off, so the constructor reads
      // enableMinQuantBytes=false and leaves dbPartition null.
      if (minTempSegment <= 0) {
        setParamToDefault(log, configuration, "oracle.hadoop.loader.output.minTempSegment", minTempSegment, "8388608");
        setParamToDefault(log, configuration, "oracle.hadoop.loader.sampler.enableMinQuantBytes", enableMinQuantBytes, "false");
      }
    }
  }

  /**
   * Logs the key, the offending value and the replacement, printing null as the word "null", then
   * overwrites the key with the replacement string.
   */
  static void setParamToDefault(Log log, Configuration configuration, String key, Object originalValue, String valueString) {
    String place = valueString == null ? "null" : valueString;
    String data = originalValue == null ? "null" : originalValue.toString();
    log.warn(OraLoaderMessage.getString(OraLoaderMessage.MSG.SAMPLER_CONFIG_INVALID_PROPERTY, key, data, place));
    configuration.set(key, valueString);
  }
  
  /**
   * Provides a factory method for generating new SamplerPartition objects.
   */
  protected final SamplerPartition<DBKEY> getNewPartition(int dbpId)
  {
    // Must match the partition-file kind chosen in the constructor: sorted output gets sorted
    // partitions, otherwise plain ones.
    SamplerPartition<DBKEY> retVal;
    
    if(sortedOutput) {
      retVal = new SamplerPartitionSorted<DBKEY>(dbpId);
    } else {
      retVal = new SamplerPartition<DBKEY>(dbpId);
    }
   
    return retVal;
  }
  
  /** Shuffles the InputSplit list so that our sample loops through them in a (statically)
   *  randomized order. 
   */
  protected void shuffleSplits() {
    // Shuffles splitList in place only when shuffling is enabled and a list has been set, using
    // the random source supplied by SamplerUtils.
    if (shuffleSplits && splitList != null) {
      Random splitShuffler = SamplerUtils.getSplitShuffler();
      Collections.shuffle(splitList, splitShuffler);
    }
  }
  
  protected boolean areBinsFull() {
    
    // An empty sampler never reports full. Otherwise full means the count of set bits equals the
    // partition count, which relies on bits being set only at existing partition ids.
    if (getNumDBP() > 0 && isBinFull.cardinality() == getNumDBP())
      return true;
    else
      return false;
  }
  
  protected void estimateNumQuantilesAndNumSamples()
  {
    // Must run first: it clears isBinFull and assigns the estNumQuantiles and qType values that
    // the selection and estimateMinNumSamples read.
    estimateNumQuantiles();
    int maxPartitionNumQuantiles = -1;
    SamplerPartition<DBKEY> largestPartition = null;

    // Picks the partition with the most estimated quantiles; on a tie the first one in HashMap
    // iteration order is kept.
    for (Iterator<Integer> it = getPartitionIdIterator(); it.hasNext();) {
      SamplerPartition<DBKEY> currentPartition = getPartition(it.next());
      if (currentPartition.estNumQuantiles > maxPartitionNumQuantiles) {
        maxPartitionNumQuantiles = currentPartition.estNumQuantiles;
        largestPartition = currentPartition;
      }
    }
    // estimateNumQuantiles leaves every partition with at least one quantile, so largestPartition
    // is null only when there are no partitions, and then no minimum is computed.
    if (largestPartition != null) {
      double totalLoad = samplerStats.getTotalSampleLoad();
      // The largest partition's share of sample load sets the shared sample target that
      // estimateMinNumSamples apportions to every non-constant partition.
      double pk = samplerStats.estimatePk(largestPartition, totalLoad);
      estimateMinNumSamples(maxPartitionNumQuantiles, pk, totalLoad);
    }
  }
  
  /**
   * Returns an iterator over the partition ids.
   */
  protected Iterator<Integer> getPartitionIdIterator() {
    // Iteration follows HashMap key order, not ascending partition ids.
    return pf.dbpSamples.keySet().iterator(); 
  }
  
  protected SamplerPartition<DBKEY> getPartition(int partitionId) {
    // Unchecked cast; every value in dbpSamples must be a SamplerPartition or this throws
    // ClassCastException.
    return (SamplerPartition<DBKEY>) pf.dbpSamples.get(partitionId);
  }
  
  /** Estimates the number of quantiles, the quantile type and the step size type
   *  of every sampled partition.
   */
  protected void estimateNumQuantiles() 
  {
    // Cleared here because the fullness bits refer to the previous estimate; estimateMinNumSamples
    // sets them again.
    isBinFull.clear();

    double totalSampleLoad = samplerStats.getTotalSampleLoad();
    double idealSampleLoad = samplerStats.getIdealSampleLoad(totalSampleLoad);
    
    Iterator<Integer> partitionIdIterator = getPartitionIdIterator();
    // Gives each partition a fractional quantile count of load divided by ideal load; for example
    // 4 reducers and a sample load of 1000 give an ideal of 250, and a partition with load 620
    // gets 2.48.
    HashMap<Integer, Double> initNumQuantiles = samplerStats.estInitialNumQuantiles(totalSampleLoad);

    while (partitionIdIterator.hasNext()) {
      int partitionId = partitionIdIterator.next();
      SamplerPartition<DBKEY> partition = getPartition(partitionId);
      // Unboxing requires the map to hold every partition id.
      double partitionQuantiles = initNumQuantiles.get(partitionId);
      double partitionResidualSampleLoad = samplerStats.getSampleLoad(partitionQuantiles, partition);
      // The load left over after whole ideal-sized quantiles: with load 620 and ideal 250, 620 %
      // 250 = 120.
      double partitionResidualSampleLoadMod = partitionResidualSampleLoad % idealSampleLoad;
      // The leftover scaled by the sampling scale factor and rounded up; it is compared with the
      // minimum quantile bytes to choose between the IDEAL and EXTRA step sizes.
      long quantileOutputEst = (long)Math.ceil(samplerStats.getSamplingScaleFactor() * partitionResidualSampleLoadMod);
      double remainderDivisor = USE_MAX_LOAD_FACTOR_FACTOR ? Math.floor(partitionQuantiles) : 1;
      
      // If the partition is too small for sqSize configuration, then use one SingleQuantile.
      if (partitionQuantiles <= 1) {
        // A partition holding at most one ideal load becomes a single quantile; qType is left as
        // it was.
        partition.estNumQuantiles = 1;
        partition.stepSizeType = SamplerPartition.STEP_SIZE_TYPE.SINGLE_QUANTILE;
      } else {
        partition.qType = SamplerPartition.QUANTILE_TYPE.AVGLOAD;
        /*
         * The 'maxLoadFactor' configuration parameter is translated in two different ways.
         * When USE_MAX_LOAD_FACTOR_FACTOR is false, the remainder of the partition load is compared
         * directly against maxLoadFactor of the ideal sample load.
         * When USE_MAX_LOAD_FACTOR_FACTOR is true, the remainder is spread over the quantiles, so
         * that it may be at most maxLoadFactor of a quantile each.
         */
        if ((partitionResidualSampleLoadMod / remainderDivisor) <= samplerStats.maxLoadFactor*idealSampleLoad) {
          // Example with the factor on: load 505, ideal 250, maxLoadFactor 0.05 gives 2.02
          // quantiles, leftover 5, 5/2 = 2.5 ≤ 12.5. The count is rounded down to 2 and the
          // leftover is spread as EXTRA.
          partition.estNumQuantiles =  (int)Math.floor(partitionQuantiles);
          partition.stepSizeType = SamplerPartition.STEP_SIZE_TYPE.MULTI_QUANTILE_EXTRA;
        } else {
          // Example: load 620 gives leftover 120, 120/2 = 60 > 12.5, so 3 quantiles. The type is
          // IDEAL when the scaled leftover exceeds the minimum bytes, which is zero when the
          // feature is off.
          partition.estNumQuantiles = (int)Math.ceil(partitionQuantiles);
          partition.stepSizeType = (quantileOutputEst > getMinQuantileBytes(partitionId)) ?
            SamplerPartition.STEP_SIZE_TYPE.MULTI_QUANTILE_IDEAL : SamplerPartition.STEP_SIZE_TYPE.MULTI_QUANTILE_EXTRA;
        }
        
        // With the feature off this is INTEGER_POSITIVE_INFINITY and never wins. With it on, it
        // caps the count so each quantile reaches the minimum bytes, and a capped partition
        // switches to constant quantiles with EXTRA steps.
        int minNumQuantiles = estInitialNumQuantiles_minQuant(partition, getMinQuantileBytes(partitionId));
        if (minNumQuantiles < partition.estNumQuantiles) {
          partition.estNumQuantiles = minNumQuantiles;
          partition.qType = SamplerPartition.QUANTILE_TYPE.CONST;
          partition.stepSizeType = SamplerPartition.STEP_SIZE_TYPE.MULTI_QUANTILE_EXTRA;
        }
      }
    }
  }
  
  private void estimateMinNumSamples(int numQuantiles, double pk, double totalSampleLoad)
  {
    getPartitionIdIterator();
    
    // Total load comes from the active model: the estimated record count T for tuple load, or the
    // weighted work total in the work-load subclass.
    double totalLoad = samplerStats.getTotalLoad();
    // One shared target, computed for the largest partition's quantile count and share;
    // non-constant partitions take a slice of it below.
    int minNumSamples = samplerStats.estMinTotalSamples(numQuantiles, pk);
    
    Iterator<Integer> partitionIdIterator = getPartitionIdIterator();
    while (partitionIdIterator.hasNext()) {
      
      int partitionId = partitionIdIterator.next();
      SamplerPartition<DBKEY> partition = getPartition(partitionId);
      // This partition's share of the total sample load, zero for partitions without a positive
      // quantile count.
      double percentSampLoad = samplerStats.estimatePk(partition, totalSampleLoad);
      
      // Constant-quantile partitions get their own target: the larger of a load-variance test and,
      // when split into several quantiles, a test on quantile byte size.
      if (partition.qType == SamplerPartition.QUANTILE_TYPE.CONST) {
        int hypTestMinNumSamples = 0;
        int quantSize = partition.estNumQuantiles;
        if (quantSize > 1) {
          // Do a hypothesis test to determine the number of samples needed average quantile size.
          hypTestMinNumSamples = estMinTotalSamples_hypTestQuantSize(partition, pk);
        }
        
        int loadTestMinNumSamples = samplerStats.estMinTotalSamples_quantConst(quantSize, pk, partition, totalLoad);
        partition.minNumSamples = Math.max(loadTestMinNumSamples, hypTestMinNumSamples);
      } else {
        // Compute target minNumSamples for non constant quantile size partitions
        int partitionMinNumSamples = 0;
        
        // If the minNumSamples estimate is INTEGER_POSITIVE_INFINITY then the sampling error could
        // not be satisfied. In that case no samples are required from a partition with no
        // sample load, while every other partition requires an unbounded number of samples.
        if (minNumSamples == INTEGER_POSITIVE_INFINITY) {
          if (LOG.isWarnEnabled())
            LOG.warn("WARN: Sampling may not achieve required confidence level");
          if (percentSampLoad == 0) 
            partitionMinNumSamples = 0;
          else
            partitionMinNumSamples = INTEGER_POSITIVE_INFINITY;
        }
        else
          // If the partition consolidates to numQuantile='1' the no samples are required.
          partitionMinNumSamples = (partition.estNumQuantiles <= 1) ?
              0 : (int)Math.ceil(percentSampLoad * minNumSamples);
        
        partition.minNumSamples = partitionMinNumSamples;
      }
      
      // A partition is full once it has enough samples and either is a single quantile or is
      // confident about its own record statistics; bits are indexed by partition id, which
      // areBinsFull relies on.
      if ((partition.size() >= partition.minNumSamples) && 
           ((partition.estNumQuantiles == 1) || partition.confidentAboutRecordStats()))
        isBinFull.set(partitionId);
    }
  }
  
  /** Returns the number of bytes in a quantile based on the minimum output segment size. */
  protected long getMinQuantileBytes(int partitionId) {
    // Zero when the feature is off. Otherwise it is the larger of the partition's storage estimate
    // and the segment size; for example an estimate below 8388608 yields 8388608.
    long retVal = 0;
    
    if(enableMinQuantileBytes && dbPartition != null) {
      Configuration configuration = samplerJob.getConfiguration();
     
      long minTempSegment = configuration.getLong("oracle.hadoop.loader.output.minTempSegment",
                                                  8388608L);
      retVal = Math.max(dbPartition.getStorageEstimate(partitionId, minTempSegment, true), minTempSegment);
    }
    
    return retVal;
  }
  
  /** Returns the number of total samples needed so that the estimated quantile output size
   *  stays within the allowed margin of error of the minimum quantile size at 95% confidence.
   */
  protected int estMinTotalSamples_hypTestQuantSize(SamplerPartition<DBKEY> partition, double pk) 
  {
    double confidence95Two = MinimalStats.INV_CUM_NORMAL_95_TWO_TAILED;
    int partitionId = partition.getId();
    // The allowed error is a fraction (minQuantPctMOE) of the minimum quantile bytes.
    double marginOfError = samplerStats.minQuantPctMOE * getMinQuantileBytes(partitionId);
    double quantileByteSizeVariance = samplerStats.getVarQuantOutBytes_constQuant(partition, pk);

    // Classic sample-size bound n = z²·σ²/E², rounded up; halving the margin of error quadruples
    // the result. This is only reached for constant-quantile partitions, which exist only with
    // minimum quantile bytes enabled.
    int minNumSamples = (int)Math.ceil((confidence95Two * confidence95Two* quantileByteSizeVariance) / (marginOfError * marginOfError));

    return minNumSamples;
  }

  /** Returns the initial estimate for the number of quantiles needed in a partition 
   * (or bin) given the minimum quantile size constraint. */
  protected int estInitialNumQuantiles_minQuant(SamplerPartition<?> partition, long minQuantileBytes) {
    
    // Disabled means no cap, signalled by the sentinel so the comparison in estimateNumQuantiles
    // never lowers the count.
    if (!enableMinQuantileBytes) {
      return INTEGER_POSITIVE_INFINITY;
    }

    long outputBytes = partition.getNumBytes();
    
    // Estimated output bytes divided by the minimum, at least one; for example scale factor 10 and
    // 2,000,000 sampled bytes give 20,000,000 / 8388608 = 2.38, floored to 2.
    return Math.max(1, (int) Math.floor((samplerStats.getSamplingScaleFactor() * outputBytes)/ minQuantileBytes));
  }
  
  /** Returns the number of reducers specified at construction time. */
  protected int getNumReducers() {
    return numReducers;
  }
  
  /** Updates the running merged stats of all records encountered thus far.
   */
  protected void updateAllRunningRecordStats(long newRecordLen)
  {
    // Only record lengths are fed here; allRecordSizeStats, which drives T and the scale factor,
    // is not touched by this method.
    allRecordLenStats.update(newRecordLen);
  }
  
  protected boolean confidentAboutRecordStats() {
    // Run-wide confidence from the length statistics, separate from the per-partition check used
    // when marking bins full.
    return allRecordLenStats.confidentAboutStats();
  }
  
  protected void resetStats() {
    // Clears every partition's statistics, the run-wide length and size statistics and both bit
    // sets; getNumSamples restarts at zero afterwards.
    Iterator<Integer> partitionIdIterator = getPartitionIdIterator();
    
    while (partitionIdIterator.hasNext()) {
      getPartition(partitionIdIterator.next()).resetStats();
    }
    
    allRecordLenStats.resetStats();
    allRecordSizeStats.resetStats();
    confidentAboutRecordStats.clear();
    isBinFull.clear();
  }
  
  protected void loadBalance() throws OraLoaderException {
    // Delegates to the partition file, passing samplerStats so balancing uses the same load model
    // as the estimates.
    pf.loadBalance(samplerJob.getConfiguration(), samplerStats);
  }
  
  protected double getFileSize() 
  {
    return fileSize;
  }
  
  /** Returns the sampled partitions. */
  protected HashMap<Integer, PartitionBase<DBKEY>> getDBPSamples() { 
    return pf.dbpSamples;
  }
  
  protected double getAllAvgRecordLen() {
    return allRecordLenStats.getAvg();
  }
  
  protected double getAllVarRecordLen() {
    return allRecordLenStats.getVar();
  }
  
  protected long getT(){
    // Estimated total record count: file bytes over average sampled record size, truncated; for
    // example 1e9 bytes at 200 bytes per record gives 5,000,000.
    return (long) (getFileSize()/allRecordSizeStats.getAvg());
  }
  
  protected int getNumSamples() {
    // Counts records passed to updateAllRunningRecordStats since the last reset.
    return allRecordLenStats.getNumSamples();
  }
  
  protected int getNumDBP() {
    return pf.dbpSamples.size();
  }

  protected String print() {
    
    // Builds a multi-line log string; partitions with ten or fewer samples omit the margin of
    // error and variance. Each bracketed list keeps a trailing comma before its closing bracket.
    StringBuffer buf = new StringBuffer("\n");
    Formatter fmt = new Formatter(buf);
    
    fmt.format("SAMPLER-LOG: FileSize=%.2f", getFileSize());
    fmt.format("\nSAMPLER-LOG: T_est=%d", getT());
    fmt.format("\nSAMPLER-LOG: AvgRecordLenAll_est=%.2f", getAllAvgRecordLen());
    fmt.format("\nSAMPLER-LOG: TotalSamples=%d", allRecordLenStats.getNumSamples());
    
    StringBuffer numQuantilesLogBuf = new StringBuffer("\nSAMPLER-LOG: NumQuantiles = [");
    StringBuffer minNumSamplesLogBuf = new StringBuffer("\nSAMPLER-LOG: MinNumSamples = [");
    StringBuffer actualNumSamplesLogBuf = new StringBuffer("\nSAMPLER-LOG: ActualNumSamples = [");
    
    // Print stats for each partition: number of quantiles, actual number of samples,
    // min number of samples, mean, margin of error and variance of record length
    for (Iterator<Integer> it = getPartitionIdIterator() ; it.hasNext() ; ) {
      int partId = it.next();
      SamplerPartition<DBKEY> partition = getPartition(partId);
      if (partition.size() <= 10) {
        fmt.format("\nSAMPLER-LOG: RecordStats[%d]=[%d, %.2f, too few samples]",
          partId, partition.size(), partition.getAvgRecordLen());
      } else {
        fmt.format("\nSAMPLER-LOG: RecordStats[%d]=[%d, %.2f +- %.2f,%.2f]",
          partId, partition.size(), partition.getAvgRecordLen(),
          partition.getMarginOfErrorRecordLen(), partition.getVarRecordLen());
      }
      numQuantilesLogBuf.append(partition.estNumQuantiles);
      numQuantilesLogBuf.append(",");
      minNumSamplesLogBuf.append(partition.minNumSamples);
      minNumSamplesLogBuf.append(",");
      
      actualNumSamplesLogBuf.append(partition.size());
      actualNumSamplesLogBuf.append(",");
    }
    numQuantilesLogBuf.append("]");
    buf.append(numQuantilesLogBuf);
    minNumSamplesLogBuf.append("]");
    buf.append(minNumSamplesLogBuf);
    actualNumSamplesLogBuf.append("]");
    buf.append(actualNumSamplesLogBuf);

    // Appending samplerStats calls its toString, which fills the partition variance cache if it is
    // still empty.
    buf.append(samplerStats);
    return buf.toString();
  }
  
  /**
   * Computes the load function of the sampler balancer.
   * @param conf Hadoop configuration
   * @param numQuantiles number of quantiles
   * @param totalNumTuples total number of tuples in the table
   * @param totalNumBytes total number of bytes in the table
   */
  public static
  double computeLoadFunction(Configuration conf, double numQuantiles,
      double totalNumTuples, double totalNumBytes) {

    // Resolves the policy by name with TUPLE_LOAD as default, and reads alpha, beta and gamma as
    // floats with defaults 50, 0.05 and 0.05.
    SamplerConstants.LoadPolicy policy = SamplerConstants.getLoadPolicyByName(conf.get(
        "oracle.hadoop.loader.sampler.loadPolicy", SamplerConstants.LoadPolicy.TUPLE_LOAD.toString()));

    return (computeLoadFunction(policy,
        conf.getFloat("oracle.hadoop.loader.sampler.loadPolicy.work.alpha",
            50.0F), conf.getFloat(
            "oracle.hadoop.loader.sampler.loadPolicy.work.beta",
            0.05F), conf.getFloat(
            "oracle.hadoop.loader.sampler.loadPolicy.work.gamma",
            0.05F), numQuantiles, totalNumTuples,
            totalNumBytes));
  }

  /**
   * Computes the load function of the sampler balancer.
   * @param policy Sampling policy
   * @param alpha Alpha coefficient
   * @param beta Beta coefficient
   * @param gamma Gamma coefficient
   * @param numQuantiles number of quantiles
   * @param totalNumTuples total number of tuples in the table
   * @param totalNumBytes total number of bytes in the table
   */
  private static
  double computeLoadFunction(SamplerConstants.LoadPolicy policy, double alpha, double beta,
      double gamma, double numQuantiles, double totalNumTuples, double totalNumBytes) {

    // Example for WORK_LOAD with alpha 50, beta and gamma 0.05, 4 quantiles, 1000 tuples and
    // 200,000 bytes: 200 + 50 + 10000 = 10250. TUPLE_LOAD returns just 1000.
    if (policy == SamplerConstants.LoadPolicy.WORK_LOAD)
      return alpha * numQuantiles + beta * totalNumTuples + gamma * totalNumBytes;
    else
      // TUPLE_LOAD
      return totalNumTuples;
  }
  
  // create the stats instance matching the load policy set in the configuration 
  SamplerStats createSamplerStats(Configuration configuration)
  {
    // Any policy other than WORK_LOAD yields the tuple-based statistics. Both are inner instances
    // that read numReducers through the enclosing sampler, so this must run after numReducers is
    // set.
    String stringPolicy =
        configuration.get("oracle.hadoop.loader.sampler.loadPolicy",
            SamplerConstants.LoadPolicy.TUPLE_LOAD.toString());
    SamplerConstants.LoadPolicy policy =
        SamplerConstants.getLoadPolicyByName(stringPolicy);
    if (policy == SamplerConstants.LoadPolicy.WORK_LOAD)
      return new SamplerStatsWorkLoad(configuration);
    else
      // TUPLE_LOAD
      return new SamplerStats(configuration);
  }
  
  /**
   * Tuple-load model: a partition's load is its number of sampled records. Inner (non-static)
   * class reading the enclosing sampler's partitions, T and record statistics; per-partition load
   * variances are computed lazily and cached in partitionLoadVar.
   */
  public class SamplerStats
  {
    // return this value for the variance of the partition that has not been sampled
    private static final double VARIANCE_OF_UNSAMPLED_PARTITION = 0;
    
    protected static final boolean USE_APPROX_MIN_NUM_SAMPLES = false;
    
    // If set to true, then a simpler (and less accurate) method is used for estimating
    // the variance of the size of quantiles emitted by a reducer.
    protected final boolean USE_APPROXIMATE_VARIANCE = false;

    // configuration parameters for specifying acceptable load-balance
    protected final double maxLoadFactor;
    /**
     * Confidence level for the load bound; validateParams keeps it in [0.5, 1).
     */
    protected final double loadCI;
    
    // the number of reduce tasks specified by the job config
    protected final double numReducers;
    
    // Value specifying allowable margin of error (as a percentage) relative to
    // minimum size constraint when determining the minimum number of samples needed
    // to satisfy the constraint.
    protected final double minQuantPctMOE;
    
    // Cache for storing per-partition variances.
    protected HashMap<Integer, Double> partitionLoadVar = null;
    
    // constructor        
    SamplerStats(Configuration configuration) {
      // Copied once as a double so every division by the reducer count is floating point.
      numReducers    = getNumReducers();
      partitionLoadVar = null;

      // Read after validateParams, so an out-of-range value has already been replaced by its
      // default.
      maxLoadFactor = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.maxLoadFactor",
          0.05000000074505806);
      loadCI    = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.loadCI",
          0.949999988079071); 

      minQuantPctMOE = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.minQuantPctMOE",
          0.01);
    }
    
    // return the load of a partition
    protected double getSampleLoad(SamplerPartition<DBKEY> partition) {
      // The meaning depends on the sampler stats class in use; here the load is the
      // number of sampled tuples, which is used to compute partition percentages.
      return partition.size();
    }
    
    // return the load of a partition
    protected double getSampleLoad(
        double estNumQuantiles, SamplerPartition<DBKEY> partition)
    {
      // The tuple-based load does not depend on the number of quantiles.
      return partition.size();
    }

    // return the sum of load of all partitions
    protected final double getTotalSampleLoad() {
      // Sums the model's per-partition load; the work-load subclass overrides getSampleLoad, which
      // changes what this total means.
      double totalLoad = 0;
      for (Iterator<PartitionBase<DBKEY>> iterator = 
        getDBPSamples().values().iterator(); iterator.hasNext(); ) {
        SamplerPartition<DBKEY> partition = (SamplerPartition<DBKEY>) iterator.next();
        totalLoad += getSampleLoad(partition);
      }
      return totalLoad;
    }

    protected final double getIdealSampleLoad(double totalSampleLoad) {
      /*
       * Loosely, the ideal sample load for a reducer should be the expected load for a reducer. 
       * Unlike the reducer load though, we cannot estimate the load for a sample directly, so
       * we approximate the ideal sample load by dividing the load we see in our samples by the
       * number of reducers.
       */
      return totalSampleLoad / numReducers;
    }
    
    /**
     * No guard: a zero total yields NaN or infinity in double arithmetic.
     */
    protected final double estimatePercentOfSampleLoad(double sampleLoad, double totalSampleLoad) {
      return sampleLoad/totalSampleLoad;
    }
    
    /** Return the sampling scale factor. 
     *  This scale factor is a multiplicative constant such that multiplying
     *  the (average) size of tuples in a sample provides an estimate for 
     *  the (average) output size of a corresponding tuple (or quantile).
     *  In other words, the scale factor for tuples is the number of actual
     *  bytes that this tuple would require relative to it size in the sample.
     * 
     */
    public final double getSamplingScaleFactor() {
      // Actual bytes per sampled byte; for example fileSize 1e9 and 5e6 sampled bytes give 200. It
      // stays zero until any sampled bytes are recorded.
      double fileSize = DBSplitSampler.this.getFileSize();
      long sumAllSamplesBytes = Math.round(allRecordSizeStats.getSum());
      
      double samplingScaleFactor = 0;
      if (sumAllSamplesBytes > 0) {
        samplingScaleFactor = fileSize / (sumAllSamplesBytes * 1d);
      }
      return samplingScaleFactor;
    }

    /**
     * Estimates the initial (fractional) number of quantiles for all partitions
     * given the load of each partition and the ideal sample load per reducer.
     */
    protected HashMap<Integer, Double> estInitialNumQuantiles(double totalSampleLoad) {
      // Divides each partition's load by the ideal per-reducer load, so with a positive total the
      // fractional counts add up to numReducers; for example loads 620, 250 and 130 with 4
      // reducers give 2.48, 1.0 and 0.52.
      Iterator<Integer> partitionIdIterator = getPartitionIdIterator(); 
      HashMap<Integer, Double> initNumQuantiles = new HashMap<Integer, Double>(getNumDBP());
      SamplerPartition<DBKEY> partition;
      
      double idealSampleLoad = getIdealSampleLoad(totalSampleLoad);
      
      while (partitionIdIterator.hasNext()) {
        int partitionId = partitionIdIterator.next();
        partition = getPartition(partitionId);
        double load = getSampleLoad(partition); 
        double newQuantiles = load / idealSampleLoad;
        initNumQuantiles.put(partitionId, newQuantiles);
      }
    
      return initNumQuantiles;
    }
    
    /**
     * Returns the minimum number of total samples (taken from the entire input)
     * to be taken from a partition of the specified size to achieve the specified
     * accuracy.
     * 
     */
    protected int estMinTotalSamples(int numQuantiles, double pk) {
      // Returns zero for a single quantile or a zero share. It solves n = T·R·pk / (T·pk·v − (R·pk
      // − 1) − 2(1 − pk)), where v is the target load-factor variance; a non-positive denominator
      // means no finite sample count reaches the target.
      if (numQuantiles <= 1) return 0;
      if (pk == 0) return 0;
      
      double targetLoadFactorVariance = getTargetLoadFactorVariance(numQuantiles);
      double T = DBSplitSampler.this.getT();
      int minTotalSamples = (int)Math.ceil(
                                 (T * numReducers * pk) /
                                 ( (T * pk * targetLoadFactorVariance) -
                                    ( (numReducers * pk) - 1) - 2 * (1 - pk) ) );
      // Non-positive results map to the sentinel; a huge quotient cast to int already saturates at
      // Integer.MAX_VALUE, which equals the sentinel.
      if (minTotalSamples <= 0)
          minTotalSamples = INTEGER_POSITIVE_INFINITY;  
        
      return minTotalSamples;
    }

    // computes the percentage of total samples that a partition has,
    // given the number of quantiles and the total number of records in all
    // samples.
    // Returns zero if the numQuantiles is less than 1.
    double estimatePk(SamplerPartition<DBKEY> partition, double totalSampleLoad) {
      
      // Zero for a null partition or one whose quantile count is not positive; otherwise the
      // partition's load over the total.
      double pk = 0;
      if (partition != null) { 
        if (partition.estNumQuantiles > 0) {
          pk = estimatePercentOfSampleLoad(getSampleLoad(partition), totalSampleLoad);
        }
      } 
      return pk;
    }
    
    /**
     * computes an estimate for the average number of tuples or bytes that are "loaded"
     * by a quantile of the specified partition.
     * 
     * @param partition the sampled partition
     * @param totalSampleLoad the total number of tuples or bytes in all samples.
     */
    protected SamplerPartitionFile.QuantileLoad 
       getEstimatedStepSize(SamplerPartition<DBKEY> partition, double totalSampleLoad) {
      // Builds the per-quantile load and byte step from the step size type chosen in
      // estimateNumQuantiles.
      SamplerPartitionFile.QuantileLoad stepSize = new SamplerPartitionFile.QuantileLoad();
      double idealSampleLoad = getIdealSampleLoad(totalSampleLoad);
      double partitionSampleLoad = getSampleLoad(partition);
      long outputBytes = partition.getNumBytes();

      if (partition.stepSizeType == SamplerPartition.STEP_SIZE_TYPE.SINGLE_QUANTILE) {
        // A single quantile covers the whole partition.
        stepSize.load = partitionSampleLoad; 
        stepSize.bytes = outputBytes;
      } else if (partition.stepSizeType == SamplerPartition.STEP_SIZE_TYPE.MULTI_QUANTILE_EXTRA) {
        // Example: load 505 split into 2 quantiles gives a step of 252.5, with bytes rounded up
        // from half the partition's bytes.
        stepSize.load = partitionSampleLoad / partition.estNumQuantiles;
        stepSize.bytes = (long)Math.ceil(outputBytes / ((double)1 * partition.estNumQuantiles));
        if (LOG.isDebugEnabled()) {
          LOG.debug("Setting multi-quantile step size=" + stepSize +
            " (dbpId=" + partition.getId() +
            ", numQ=" + partition.estNumQuantiles +
            ",idealSampLoad=" + idealSampleLoad+
            ", divSampLoad=" + partitionSampleLoad + ")");
        }
      } else {
        // MULTI_QUANTILE_IDEAL
        stepSize.load = idealSampleLoad;
        // Ideal load times bytes per load unit; for example ideal 250, load 620 and 12,400 bytes
        // give 20 bytes per unit and a step of 5000 bytes.
        stepSize.bytes = (long)Math.ceil(idealSampleLoad / (partitionSampleLoad / (1.0 * outputBytes)));
      }
      
      return stepSize;
    }
    
    /**
     * Returns the minimum number of total samples (taken from the entire input)
     * (assuming 'numQuantiles' is held constant) to be taken from a partition of the specified size 
     * to achieve the specified accuracy.
     * NOTE: When pk=0 or numQuantiles=1, we return zero!
     */
    protected int estMinTotalSamples_quantConst(int numQuantiles, double pk, SamplerPartition<DBKEY> partition, 
                                                double totalSampleLoad) {
      // Zero for a single quantile or zero share; the rest solves the constant-quantile variance
      // formula for the sample count.
      if (numQuantiles <= 1) return 0;
      if (pk == 0) return 0;

      double targetLoadFactorVariance = getTargetLoadFactorVariance(numQuantiles);
      int minTotalSamples = (int)Math.ceil(pk*numQuantiles*totalSampleLoad*numReducers*numReducers /
                    (totalSampleLoad*numQuantiles*numQuantiles*targetLoadFactorVariance +(pk-numQuantiles)*pk*numReducers*numReducers)
          );
      // Maps a non-positive result, meaning the target variance cannot be reached, to the
      // sentinel.
      if (minTotalSamples <= 0)
          minTotalSamples = INTEGER_POSITIVE_INFINITY;  

      return minTotalSamples;
    }

    protected final double getVarQuantOutBytes_constQuant(SamplerPartition<DBKEY> partition, double pk) 
    {
      // Multiplies the squared scale factor, the square of the run-wide record-length variance and
      // the tuple-load variance of the constant-quantile partition.
      double alpha =  DBSplitSampler.this.samplerStats.getSamplingScaleFactor();
      double scaleFactorSq = alpha*alpha;
      double tau = DBSplitSampler.this.allRecordLenStats.getVar();
      
      return scaleFactorSq * tau * tau * (getVarQuantTupleLoad_constQuant(partition, pk));
    }
    
    /**
     * Returns the overall variance of the number of records from the sample emitted
     * by the sampling reduce task reserved for this partition (which is assumed to 
     * have a constant number of quantiles.)
     * 
     * The variance of NumQ_k is given using the law of total variance:
     *    Var(NumQ_k) = E[ Var(NumQ_k | Pk_hat) ] + Var( E[NumQ_k | Pk_hat] )
     * which simplifies given two approximations:
     *    (i) S_k remain constant for all partitions (good when outliers are sent to own partition)
     *    (ii) the value QSz_k is constant for the given partition k
     * 
     * resulting in: Var(NumQ_k) = S_k (1-P_k)
     *  
     * 
     */
    protected final double getVarQuantTupleLoad_constQuant(SamplerPartition<DBKEY> partition, double pk)
    {
      // The first term is T·pk/K·(1 − pk/K). For K > 1 it adds T·pk/K scaled by T/S. Example: T
      // 1e6, pk 0.2, K 4, S 1e4 gives 47,500 + 5,000,000 = 5,047,500. It returns zero when pk or K
      // is not positive.
      int estNumQuantiles = partition.estNumQuantiles;
      
      double varNumRecords = 0.0;
      if (pk <= 0 || estNumQuantiles <= 0) {
        varNumRecords = 0.0;
      } else {
        double T = (double) DBSplitSampler.this.getT();
        
        varNumRecords = ( T * pk / (double)(estNumQuantiles) ) 
                        * (1 - pk / (double)(estNumQuantiles) );

        if (estNumQuantiles > 1) {
          double innerVariance = T * pk / (double)(estNumQuantiles);
          // If this is a partition of size NumRecords, and we know that K quantiles will visit each tuple
          // with probability k/K, then the tuple load can be approximated as a sum of K Bernoullis with 
          // success parameter k/K. The exact distribution is likely to be a binomial, but the normal 
          // approximation should occur quickly as k and K increase.
          innerVariance *= ( T / DBSplitSampler.this.getNumSamples() );
          varNumRecords += innerVariance;
        }
      }

      return varNumRecords;
    }

    /**
     * Returns the estimated variance of the load of the partition specified. The variance is
     * computed once for all partitions and cached.
     * @param partitionId the partition id
     */
    protected double getPartitionLoadVariance(int partitionId) {
      // Computed on first call; later calls reuse the map until computePartitionVariances runs
      // again.
      if (partitionLoadVar == null)
        computePartitionVariances();

      if (partitionLoadVar.containsKey(partitionId)) {
        return partitionLoadVar.get(partitionId);
      } else {
        // Partitions missing from the cache report zero variance.
        return VARIANCE_OF_UNSAMPLED_PARTITION;
      }
    }
    
    protected double getPartitionLoadFactorVariance(int partitionId) {
      // Load variance over the squared expected per-reducer load; for example variance 2.5e9, T
      // 1e6 and 4 reducers give 2.5e9 / 250000² = 0.04.
      return getPartitionLoadVariance(partitionId) / (getExpectedLoadFactor() * getExpectedLoadFactor()); 
    }
    
    protected final double getExpectedLoadFactor() {
      return getTotalLoad()/numReducers; 
    }
    
    protected double getTotalLoad() {
      // Under tuple load the total load is the estimated record count.
      return DBSplitSampler.this.getT();
    }
    
    /** 
     * Computes an estimated variance of the load for each partition and stores it in
     * partitionLoadVar.
     */
    protected void computePartitionVariances() {
      
      // Replaces the whole cache, so every partition present now gets a fresh value.
      partitionLoadVar = new HashMap<Integer,Double>(getNumDBP());
      
      Iterator<Integer> partitionIdIterator = getPartitionIdIterator();
      
      double totalSampleLoad = getTotalSampleLoad();
      
      while (partitionIdIterator.hasNext()) {
        
        int partitionId = partitionIdIterator.next();
        SamplerPartition<DBKEY> partition = getPartition(partitionId);
        double partitionVariance = VARIANCE_OF_UNSAMPLED_PARTITION;
        double T = DBSplitSampler.this.getT();
        double S = DBSplitSampler.this.getNumSamples();
        // Constant-quantile partitions use the constant-quantile tuple variance.
        if (partition.qType == SamplerPartition.QUANTILE_TYPE.CONST) {
          partitionVariance = getVarQuantTupleLoad_constQuant(partition, estimatePk(partition, totalSampleLoad));
        } else {
          double pk = estimatePk(partition, totalSampleLoad);
          // Other partitions get T²/(R·S), plus a term depending on their share when they have
          // more than one quantile.
          partitionVariance = (T*T)/(numReducers*S);
          if (partition.estNumQuantiles > 1) {
            partitionVariance += ( (T * (numReducers*pk - 1) ) + 2*T*(1 - pk) ) / (numReducers*numReducers*pk);
          }
        }

        partitionLoadVar.put(partitionId, partitionVariance);
      }
    }
    
    /**
     * A record's tuple load is always one.
     */
    protected double getAvgRecordLoad(SamplerPartitionSorted<DBKEY> partition) {
      // always 1 because the tuple load of a record is one tuple
      return 1;
    }

    @Override
    public String toString() {
      // One line per partition comparing its load-factor variance with the target for its quantile
      // count, labelled PASS or FAIL. Calling it fills the variance cache as a side effect.
      StringBuffer buf = new StringBuffer();
      Formatter fmt = new Formatter(buf);
      
      // display test to see if record sizes and number of reducers providing tuples adds up reasonably
      for (Iterator<Integer> it = getPartitionIdIterator(); it.hasNext(); ) {
        int partId = it.next();
        SamplerPartition<DBKEY> partition = getPartition(partId);
        double lfVar = getPartitionLoadFactorVariance(partId);
        double goodLFVar = getTargetLoadFactorVariance(partition.estNumQuantiles);
        String msg = "PASS";
        if (lfVar > goodLFVar) {
          msg = "FAIL"; 
          if (LOG.isDebugEnabled()) {
            LOG.debug("Variance mismatch error");
          }
        }
        fmt.format("\nSAMPLER-LOG: SamplerStats[%d]: VarTestSanityCheck=%s, [lfv=%.8f < target-lfv=%.8f]",
          partId, msg, lfVar, goodLFVar);
      }
      
      return buf.toString();
    }
    
    //  Computes the maximum variance of the load factors estimate for a given maxLoadFactor
    //  and loadCI (confidence interval estimate).
    private final double getTargetLoadFactorVariance(
       double maxLoadFactor, double loadCI, double defaultCV, int numQuantiles) {
        // Per-quantile confidence loadCI^(1/K), so that K independent quantiles jointly meet
        // loadCI; for example 0.95 with K = 4 gives about 0.9873.
        double newLoadCI = Math.pow(loadCI, 1.0d/numQuantiles);
        NormalDistributionImpl loadCINormal = null;
        
        double coefficientOfVariation = defaultCV;
        try {
          loadCINormal = new NormalDistributionImpl();
          // The inverse normal CDF gives the z value; for 0.9873 that is about 2.23, so with
          // maxLoadFactor 0.05 the target variance is about (0.05/2.23)² ≈ 0.0005. On
          // MathException, defaultCV is kept.
          coefficientOfVariation = loadCINormal.inverseCumulativeProbability(newLoadCI);
        } catch (MathException me) {
          // fall back to the default coefficient
          if (LOG.isDebugEnabled()) {
            LOG.debug("Using default confidence level. Cause: " + me.getMessage());
          }
        }
        
        double ratio = maxLoadFactor/coefficientOfVariation;
        
        return (ratio * ratio);
    }
    
    protected final double getTargetLoadFactorVariance(int numQuantiles) {
      return getTargetLoadFactorVariance(maxLoadFactor, loadCI, MinimalStats.INV_CUM_NORMAL_95, numQuantiles);
    }
    
  }  // end SamplerStats
  
  /**
   * Work-load model: load is alpha·quantiles + beta·tuples + gamma·bytes. It overrides the load,
   * variance and sample-count formulas, adding c1 and c2 terms from the record-length mean and
   * variance.
   */
  class SamplerStatsWorkLoad extends SamplerStats {

    final double WORKLOAD_PARAM_Q_ALPHA;
    final double WORKLOAD_PARAM_T_BETA;
    final double WORKLOAD_PARAM_B_GAMMA;
    
    SamplerStatsWorkLoad(Configuration configuration)
    {
      super(configuration);

      WORKLOAD_PARAM_Q_ALPHA = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.loadPolicy.work.alpha",
          50.0);
      WORKLOAD_PARAM_T_BETA = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.loadPolicy.work.beta",
          0.05000000074505806);
      WORKLOAD_PARAM_B_GAMMA = SamplerUtils.getDouble(configuration,
          "oracle.hadoop.loader.sampler.loadPolicy.work.gamma",
          0.05000000074505806);
    }
    
    @Override
    protected double getTotalLoad() {
      // Sums the quantile counts and sampled bytes of all partitions, scales the bytes to
      // estimated output bytes and combines them with T as the tuple count.
      int totalNumQuantiles = 0;
      long totalNumBytes = 0;
      for (Iterator<PartitionBase<DBKEY>> partIterator = DBSplitSampler.this.getDBPSamples().values().iterator(); partIterator.hasNext();) {
        SamplerPartition<?> partition = (SamplerPartition<?>) partIterator.next();
        totalNumQuantiles += partition.estNumQuantiles;
        totalNumBytes += partition.getNumBytes();
      }
      double estimatedOutputBytes = getSamplingScaleFactor() * totalNumBytes;
      return computeLoad(getT(), totalNumQuantiles, estimatedOutputBytes);
    }

    @Override
    protected double getSampleLoad(SamplerPartition<DBKEY> partition)
    {
      // Uses the partition's current quantile count, so totals computed before and after
      // estimateNumQuantiles differ.
      return getSampleLoad(partition.estNumQuantiles, partition);
    }
    
    @Override
    protected double getSampleLoad(
        double numQuantiles, SamplerPartition<DBKEY> partition)
    {
      // Uses sampled tuples and unscaled sampled bytes, so this is a sample-space load.
      return computeLoad(partition.size(), numQuantiles, partition.getNumBytes());
    }
    
    /**
     * Load depends on the quantile count and the count depends on load, so this iterates to a
     * fixed point. Partition ids are mapped to array indexes. Counts start at zero, so the first
     * pass ignores the quantile term.
     */
    @Override
    protected HashMap<Integer, Double> estInitialNumQuantiles(double totalSampleLoad) {
      HashMap<Integer, Integer> initPartitionsQ = new HashMap<Integer, Integer>(getNumDBP());
      Iterator<Integer> partitionIdIterator = getPartitionIdIterator();
      int idx = 0;
      while (partitionIdIterator.hasNext()) {
        initPartitionsQ.put(idx++, partitionIdIterator.next());
      }
      double[] qData = new double[getNumDBP()];
      double[] qLast = new double[getNumDBP()];
      double[] loads = new double[getNumDBP()];
      int ctr = 0, maxIters = 1000;
      boolean finished = false, slackedOut = false;
      while (!finished && !slackedOut){
        SamplerPartition<DBKEY> partition;
        double sumLoads = 0;
        // Compute the partition load at each iteration using the current value of qData[i] 
        // - i.e. the estimate computed in the previous iteration.
        for (int i = 0; i < qData.length; ++i)
        {
          partition = (SamplerPartition<DBKEY>) DBSplitSampler.this.getDBPSamples().get(initPartitionsQ.get(i));
          loads[i] = getSampleLoad(qData[i], partition);
          sumLoads += loads[i];
        }
        // Now do the divide operation on the computed loads
        for (int i = 0; i < qData.length; ++i) {
          qLast[i] = qData[i];
          // for each iteration, divide the sample load by the ideal sample load
          double idealSampleLoad = sumLoads / numReducers;
          qData[i] = loads[i] / idealSampleLoad;
        }
        // Stops after 1000 passes or once the L1 change falls to 1e-6. If both happen on the same
        // pass the result is still returned; only non-convergence returns null.
        if (++ctr >= maxIters)
          slackedOut = true;
        if (norm(qData, qLast) <= 1e-06)
          finished = true;
      }
      if (slackedOut && !finished)
        return null;
      else {
        HashMap<Integer, Double> retVal = new HashMap<Integer, Double>(getNumDBP());
        for (int i = 0; i < qData.length; ++i) {
          retVal.put(initPartitionsQ.get(i), qData[i]);
        }
        return retVal;
      }
    }
    
    /**
     * L1 distance over the shorter array's length.
     */
    private double norm(double[] c, double[] l) {
      int min = c.length < l.length ? c.length : l.length;
      double sum = 0; 
      for(int i = 0; i < min; ++i) {
        sum += Math.abs(c[i] - l[i]);
      }
      return sum;
    }
    
    @Override
    protected void computePartitionVariances() {

      partitionLoadVar = new HashMap<Integer, Double>(getNumDBP());
      
      // c1 and c2 are computed once per refresh from the run-wide record-length statistics.
      double c1 = computeC1();
      double c2 = computeC2();
      Iterator<Integer> partitionIdIterator = DBSplitSampler.this.getPartitionIdIterator();
      
      double totalSampleLoad = getTotalSampleLoad();

      while (partitionIdIterator.hasNext()) {

        int partitionId = partitionIdIterator.next();
        SamplerPartition<DBKEY> partition = DBSplitSampler.this.getPartition(partitionId);
        double partitionVariance = SamplerStats.VARIANCE_OF_UNSAMPLED_PARTITION;
        double T = DBSplitSampler.this.getT();
        double S = DBSplitSampler.this.getNumSamples();

        if (partition.qType == SamplerPartition.QUANTILE_TYPE.CONST) {
          
          // constant quantile size => new variance function
          double pk = estimatePk(partition, totalSampleLoad); // sampledLoad / totalSampledLoad
          double K = (double) partition.estNumQuantiles;
          // numerator = Pk * T * ( (c1 * T + (c1 + c2) * S - c1) * K - c1 * S * Pk )
          double numerator = pk * T * ( ((c1 * T + (c1 + c2) * S - c1) * K) - c1 * S * pk);
          // denominator = S * K^2;
          double denominator = S * K * K;
          // variance = numerator / denominator
          if (denominator > 0) {
            partitionVariance = numerator / denominator;
          }
        } else {

          // old variance function (variable K)
          double pk = estimatePk(partition, totalSampleLoad);
          // The variable-quantile form is c1·T²/(R·S) + c2·T/R, plus a share-dependent term when
          // there is more than one quantile.
          partitionVariance = c1 * ((T * T)/(numReducers * S)) + c2 * T/numReducers;
          if (partition.estNumQuantiles > 1) {
            partitionVariance += c1 * (T * (numReducers * pk - 1) + 2 * T * (1 - pk))
                                      / (numReducers * numReducers * pk);
          }

        }
        partitionLoadVar.put(partitionId, partitionVariance);
      }
    }    
    
    @Override
    protected int estMinTotalSamples(int numQuantiles, double pk) {
      if (numQuantiles <= 1) return 0;
      if (pk == 0) return 0;

      // T counts records, while Tl is the total work load used in the variance target.
      double targetLoadFactorVariance = getTargetLoadFactorVariance(numQuantiles);
      double T = getT();
      double Tl = getTotalLoad();

      double c1 = computeC1();
      double c2 = computeC2();
      double c1plusc2 = c1 + c2;
      
      int minTotalSamples = (int) Math.ceil((c1 * T * T * numReducers * pk)
          / ((Tl * Tl * pk * targetLoadFactorVariance) - (c1plusc2 * T
              * numReducers * pk) - (c1 * T * (1 - 2 * pk))));
      if (minTotalSamples <= 0)
        minTotalSamples = INTEGER_POSITIVE_INFINITY;

      return minTotalSamples;
    }

    @Override
    protected int estMinTotalSamples_quantConst(int numQuantiles, double pk,
        SamplerPartition<DBKEY> partition, double totalSampleLoad) {
      
      /*
       *  Compute the minimum number of samples needed so that the load
       *  of the partition stays within the target load factor variance.
       */
      if (numQuantiles <= 1) return 0;
      if (pk == 0) return 0;

      double targetLoadFactorVariance = getTargetLoadFactorVariance(numQuantiles);
      double T = getT();
      double Tl = totalSampleLoad;

      double c1 = computeC1();
      double c2 = computeC2();
      double c1plusc2 = c1 + c2;

      // Constant-quantile sample count under the work model; note that Tl here is the
      // totalSampleLoad argument, not getTotalLoad.
      int minTotalSamples = (int) Math.ceil((c1 * pk * numQuantiles * T * T * numReducers * numReducers) / 
         (Tl * Tl * (numQuantiles * numQuantiles) * targetLoadFactorVariance 
               + (c1 * pk - c1plusc2 * numQuantiles) * pk * T * numReducers * numReducers));
      if (minTotalSamples <= 0)
        minTotalSamples = INTEGER_POSITIVE_INFINITY;  
      return minTotalSamples;
    }

    @Override
    protected double getAvgRecordLoad(SamplerPartitionSorted<DBKEY> partition) {
      double quantiles = partition.estNumQuantiles;
      // One record's load: one tuple, its share of the quantiles and its average length. Example:
      // 4 quantiles over 1000 samples, average 200 bytes and default weights give 50·0.004 + 0.05
      // + 10 = 10.25.
      return computeLoad(1d, quantiles / partition.size(), partition.getAvgRecordLen());
    }
    
    double computeLoad(double numTuples, double numQuantiles, double numBytes) {
      // Maps arguments to the shared function, with tuples and quantiles in the order
      // computeLoadFunction expects.
      return computeLoadFunction(
          SamplerConstants.LoadPolicy.WORK_LOAD,
          WORKLOAD_PARAM_Q_ALPHA,
          WORKLOAD_PARAM_T_BETA,
          WORKLOAD_PARAM_B_GAMMA,
          numQuantiles,
          numTuples,
          numBytes
          );
    }
    
    // Computes a coefficient of variance estimate assuming multi-quantile mode
    private double computeC1() {
      // c1 = (beta + gamma·average record length)²; for example average 200 with 0.05 weights
      // gives (0.05 + 10)² = 101.0025.
      double denominatorTerm = WORKLOAD_PARAM_T_BETA + (WORKLOAD_PARAM_B_GAMMA * getAllAvgRecordLen());
      return denominatorTerm * denominatorTerm;
    }
    
    private double computeC2() {
      // c2 = gamma times the run-wide record-length variance.
      return WORKLOAD_PARAM_B_GAMMA * getAllVarRecordLen();
    }
  }
    
}
