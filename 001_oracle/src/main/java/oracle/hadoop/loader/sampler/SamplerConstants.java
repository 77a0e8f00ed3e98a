/*
 * Holds the configuration property names of the sampler, all under one common prefix, together
 * with their defaults and a parser for the load policy name.
 */
package oracle.hadoop.loader.sampler;

/**
 * SamplerConstants consists of a collection of constant values used by the
 * samping classes.
 */
public class SamplerConstants
{
  // default prefix for the partition file (only when we will be stored in the
  // distributed cache; if written to a user-specified path/HDFS, then the
  // filename is used exactly as specified).
  public static final String DEFAULT_CACHE_SAMPLER_PARTITION_FILE_PREFIX = "partition_file";
  /**
   * Every P_ key and the underscore-prefixed keys below start with this prefix.
   */
  static final String PROPERTY_PREFIX           = "oracle.hadoop.loader.sampler.";
  
  
  /**
   * Hadoop's own split-size and map-task property names, used as-is without the sampler prefix.
   */
  static final String HADOOP_PROP_MAX_SPLIT_SIZE = "mapred.max.split.size";
  static final String HADOOP_PROP_MAP_TASKS = "mapred.map.tasks";
  
  /**
   * If true, then there is a lower bound on the number of samples that should be taken 
   * for each partition.
   */
  public static final String P_ENABLE_MIN_QUANT_BYTES =  PROPERTY_PREFIX + "enableMinQuantBytes";
  public static final boolean DEFAULT_ENABLE_MIN_QUANT_BYTES = false;
  
  // Max load size is the max size relative to the expected load that still passes the 
  // variance test 
  static final String P_MAX_LOAD_FACTOR = PROPERTY_PREFIX + "maxLoadFactor";
  static final float D_MAX_LOAD_FACTOR = 0.05f;
  
  static final String P_LOAD_CI = PROPERTY_PREFIX + "loadCI";
  static final float D_LOAD_CI = 0.95f;
  
  public static final String P_NUM_THREADS = PROPERTY_PREFIX + "numThreads";
  protected static final int DEFAULT_NUM_THREADS = 5;
  
  // the approach to measure the amount of data a record imposes.

  public static enum LoadPolicy
  {
    TUPLE_LOAD, WORK_LOAD
  }
  
  public static final String P_LOAD_POLICY = PROPERTY_PREFIX + "loadPolicy";

  public static LoadPolicy getLoadPolicyByName(String policy)
  {
    // Case-insensitive. "work" or "Work" yields WORK_LOAD; every other string yields TUPLE_LOAD. A
    // null name throws NullPointerException.
    String checkTupleWork = policy.toUpperCase();
    if (checkTupleWork.equals("WORK"))
    {
      return LoadPolicy.WORK_LOAD;
    }
    else return LoadPolicy.TUPLE_LOAD;
  }
  
  /**
   * Applies when no load policy is configured.
   */
  public static final LoadPolicy D_LOAD_POLICY = LoadPolicy.WORK_LOAD;
  
  
  static final String P_ENABLE_MIN_SPLITS = PROPERTY_PREFIX + "enableMinSplits";
  static final boolean DEFAULT_ENABLE_MIN_SPLITS = true;
  
  public static final String P_MIN_NUM_PLACES = PROPERTY_PREFIX + "minSplits";
  protected static final int DEFAULT_MIN_NUM_PLACES = 5;

  public static final String P_HINT_MAX_SPLIT_SIZE = PROPERTY_PREFIX + "hintMaxSplitSize";
  /**
   * 1024 * 1024 = 1048576 bytes.
   */
  protected static final long DEFAULT_HINT_MAX_SPLIT_SIZE = 1024L*1024L;

  public static final String P_HINT_NUM_MAP_TASKS = PROPERTY_PREFIX + "hintNumMapTasks";
  /**
   * 5 * 20 = 100, and follows any change to DEFAULT_NUM_THREADS.
   */
  protected static final int DEFAULT_HINT_NUM_MAP_TASKS = DEFAULT_NUM_THREADS*20;


  public static final String P_MAX_PCT_SAMPLES = PROPERTY_PREFIX + "maxSamplesPct";
  protected static final float DEFAULT_MAX_PCT_SAMPLES = 0.01f;
  
  public static final String P_MAX_SAMPLER_HEAP_BYTES = PROPERTY_PREFIX + "maxHeapBytes";
  protected static final long DEFAULT_MAX_SAMPLER_HEAP_BYTES = -1;
  
  static final String SHUFFLE_SPLITS = PROPERTY_PREFIX + "shuffleSplits";
  static final boolean DEFAULT_SHUFFLE_SPLITS = true;

  // percentage of samples after which a thread synchronizes its processed samples
  static final String P_THREAD_SYNC_PERCENT = PROPERTY_PREFIX + "threadSyncPct";
  protected static final float DEFAULT_THREAD_SYNC_PERCENT = 0.01f;
  
  static final String P_NUM_SAMPLES = PROPERTY_PREFIX + "numSamples";
  static final int DEFAULT_NUM_SAMPLES = -1; 
  
  
  /**
   * Keys beginning with an underscore after the prefix, such as this one, sit apart from the
   * regular P_ properties.
   */
  static final String P_READ_ALL = PROPERTY_PREFIX +"_readAll";
  static final boolean DEFAULT_READ_ALL = false;
  
  // By default, the number of reducers used for
  // determining the number of quantiles we use.
  // overriding this allows experiments with higher number of reducers.
  static final String P_SIM_REDUCERS = PROPERTY_PREFIX +"_simReduceTasks";
  
  static final String META_RANDOM_SEED = PROPERTY_PREFIX +"_metaSeed";
  
  /**
   * Evaluated once when the class is initialized, so it stays fixed within a JVM but differs
   * between runs.
   */
  public static final long DEFAULT_META_RANDOM_SEED = System.currentTimeMillis();  
  
  // tolerated margin of error of the record length
  static final double D_MIN_MARGIN_OF_ERROR_RECORD_LEN = 0.05;
  
  // weight of the remaining capacity in the metric used to order reducers
  // while packing quantiles
  static final String P_PACK_OBJ_CAP_WEIGHT =  PROPERTY_PREFIX + "pack.capacityWeight";
  /**
   * At 1.0 the ComparatorDesc metric uses only remaining capacity, so the queue head is the bin
   * with the most room.
   */
  static final double DEFAULT_PACK_OBJ_CAP_WEIGHT = 1.0d;


  public static final String P_WORKLOAD_ALPHA = PROPERTY_PREFIX + "loadPolicy.work.alpha";
  public static final float DEFAULT_WORKLOAD_ALPHA = 50.0f;
  
  public static final String P_WORKLOAD_BETA = PROPERTY_PREFIX + "loadPolicy.work.beta";
  public static final float DEFAULT_WORKLOAD_BETA = 0.05f;
  
  public static final String P_WORKLOAD_GAMMA = PROPERTY_PREFIX + "loadPolicy.work.gamma";
  public static final float DEFAULT_WORKLOAD_GAMMA = 0.05f;
  
  static final String P_MIN_QUANT_PCT_MOE = PROPERTY_PREFIX + "minQuantPctMOE";
  static final double DEFAULT_MIN_QUANT_PCT_MOE = 0.01d;

}
