/*
 * Keeps one process-wide seeded Random from which seeds for split shuffling are drawn. Resetting
 * the meta seed restarts that sequence, so the same meta seed and the same order of calls
 * reproduce the same shuffles. Also reads a double from a Hadoop Configuration and clones a Job.
 */
package oracle.hadoop.loader.sampler;

import java.io.IOException;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.Job;

/**
 * Sampler utilities for providing methods not considered part of the
 * sampler API and containing members that may change visibility or
 * otherwise change to support unit-testing.
 *
 */
public class SamplerUtils
{
  //************************************************************************
  // LOGGER
  //************************************************************************
  
  private static Log LOG = LogFactory.getLog(SamplerUtils.class);
  
  class SamplerErrorMsg
  {
  }
  
  //************************************************************************
  // CONSTANTS
  //************************************************************************
  
  private static long META_SEED = SamplerConstants.DEFAULT_META_RANDOM_SEED;
  
  public static final boolean D_ENABLE_SORTED_OUTPUT = false;

  //************************************************************************
  // CONTROLS FOR RANDOM NUMBER GENERATION
  //************************************************************************
  
  // global meta-random seed generator
  private static Random seedGen = new Random(META_SEED);

  //************************************************************************
  static long getMetaSeed()
  { return META_SEED; }
  
  //************************************************************************
  static void resetSeedGenerator(long r_seed)
  {
    // set the meta seed
    META_SEED = r_seed;
    
    // start a new seed generation sequence
    seedGen = new Random(META_SEED);
    
    if (LOG.isDebugEnabled())
      LOG.debug("Reset meta seed=" + META_SEED);
  }
  
  //************************************************************************
  /**
   * Generates a random seed from the meta-seed generator that can be used
   * to seed the RNG in the split shuffling algorithms.
   * @return generated random seed
   */
  static long generateRandomSeed()
  {
    // global seed used to generate random seeds for the split permutation
    // algorithm, serialized on the generator
    synchronized(seedGen)
    { 
      // Draws are serialized on the generator, so concurrent callers each get a distinct next
      // value; which seed a caller receives depends on the order of calls.
      return seedGen.nextLong();
    }
  }
  
  //************************************************************************
  /**
   * Returns a random generator to use for shuffling the generated splits.
   * @return Random number generator
   */
  static Random getSplitShuffler()
  {
    // Each shuffler gets its own Random seeded from the meta sequence, and the seed is logged at
    // debug level so a run's shuffle can be traced.
    long r_seed = generateRandomSeed();

    if (LOG.isDebugEnabled())
      LOG.debug("SAMPLER-LOG:SeedSplitShuffle=" + r_seed);

    // create the seeded random number generator for shuffles during split
    // generation
    return new Random(r_seed);
  }

  //************************************************************************
  //************************************************************************

  /**
   * Get a double property from a Configuration.
   * @param conf A Configuration
   * @param name property name
   * @param defaultVal default value
   */
  public static double getDouble(Configuration conf, 
                                 String name, 
                                 double defaultVal)
  {
    // A missing property yields the default's text and so returns defaultVal; a value that is not
    // a number makes Double.parseDouble throw NumberFormatException.
    String v_dval = conf.get(name, Double.toString(defaultVal));
    return Double.parseDouble(v_dval);
  }

  //************************************************************************
  /**
   * Support for cloning a Hadoop job configuration.
   * @param job the Job instance to clone.
   */
  static Job cloneJob(Job job) throws IOException 
  {
    // The Configuration copy constructor copies the properties, so later changes to the clone do
    // not alter the original job's configuration.
    return new Job(new Configuration(job.getConfiguration()));
  }
}
