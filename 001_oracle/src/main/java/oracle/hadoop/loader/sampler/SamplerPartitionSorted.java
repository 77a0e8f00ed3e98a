/*
 * Holds one division's sampled keys in an ArrayList, in the order they were added, alongside the
 * inherited recordLenStats. The list is never sorted here; SamplerPartitionFileSorted reads it
 * through getSamples and sorts a copy as an array.
 */
package oracle.hadoop.loader.sampler;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.hadoop.loader.OraLoaderRecord;

/**
 * Quantile boundaries for a DB partition as defined in the sampler.
 * This implementation generates quantiles from a sorted list of key objects.
 */
class
  SamplerPartitionSorted<KEY extends OraLoaderRecord.OraRecordWritable>
  extends SamplerPartition<KEY>
{

  //************************************************************************
  // PRIVATE FIELDS
  //************************************************************************

  private ArrayList<KEY> samples;

  //************************************************************************
  /**
   * Constructor
   */
  SamplerPartitionSorted(int numReduceTasks)
  {
    super(numReduceTasks);
    samples = new ArrayList<KEY>();
  }

  //************************************************************************
  /**
   * Updates samples and record len stats. Sampler partition takes ownership 
   * of the sample key - cannot reuse.
   * @param recordLoad
   * @param sample
   */
  @Override
  protected void addSamplesAndUpdateStats(long recordLoad, KEY sample)
  {
    // The key is stored by reference, and recordLoad feeds the inherited length statistics.
    samples.add(sample);
    recordLenStats.update(recordLoad);
  }
    
  //************************************************************************
  /**
   * Updates samples and record len stats with the contents of the
   * minimal sample.
   * @param sample
   */
  @Override
  protected void addSamplesAndUpdateStats(MinimalSample<KEY> sample)
  {
    @SuppressWarnings("unchecked")
    MinimalSample<KEY>.SamplePoint samplePoint;
    
    // Appends the key of every sample point in order, then merges the minimal sample's statistics
    // once, after the loop.
    for (Iterator itr = sample.samples.iterator(); itr.hasNext(); )
    {
      samplePoint = (MinimalSample<KEY>.SamplePoint) itr.next();
      samples.add(samplePoint.key);
    }
    recordLenStats.update(sample.stats);
    
  }

  //************************************************************************
  /**
   * Size of the sampler partition
   * @return
   */
  @Override
  protected int size()
  {
    // Counts sampled keys, not bytes or load.
    return samples.size();
  }
    
  //************************************************************************
  /**
   * Returns samples
   * @return
   */
  ArrayList<KEY> getSamples()
  {
    // Returns the live list, so any change the caller makes also changes this partition's samples.
    return samples;
  }

}
