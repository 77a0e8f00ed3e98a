/*
 * Tracks one database partition during sampling, keeping running record-length statistics in
 * MinimalStats. Sample count, average, variance and total sampled bytes are all read from those
 * statistics. estNumQuantiles controls how many quantiles createQuantiles later cuts the partition
 * into.
 */
package oracle.hadoop.loader.sampler;

import oracle.hadoop.loader.OraLoaderRecord;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SamplerPartition extends PartitionBase and adds record length statistics
 * and the estimated number of quantiles, which are used in generating quantiles for a Partition.
 */

class SamplerPartition<KEY extends OraLoaderRecord.OraRecordWritable> extends PartitionBase<KEY>
{
  protected static final Log LOG = LogFactory.getLog(SamplerPartition.class);
  
  protected int minNumSamples = 0;

  // each partition has its estimated number of quantiles
  protected int estNumQuantiles = 1;
  
  protected MinimalStats recordLenStats = new MinimalStats();
  
  protected STEP_SIZE_TYPE stepSizeType;
  
  protected QUANTILE_TYPE qType;

  /**
   * Constructor initializes the instance with a PartitionId
   *
   * @param id     PartitionId
   */
  SamplerPartition(int id)
  {
    // Statistics start empty; resetStats returns them to that state.
    super(id); 
  }
  
  protected void resetStats()
  {
    recordLenStats.resetStats();
  }
  
  protected double getMarginOfErrorRecordLen()
  {
    return recordLenStats.getMarginOfError();
  }
  
  protected boolean confidentAboutRecordStats()
  {
    return recordLenStats.confidentAboutStats();
  }
  
    
  protected enum STEP_SIZE_TYPE
  {
    SINGLE_QUANTILE, //less than a reducer cap, so only one quantile
    MULTI_QUANTILE_EXTRA, // divide extra amount into quantiles
    MULTI_QUANTILE_IDEAL
    /* more than a cap,
     * more than one quantiles, but we are aiming at filling up
     *  as much as possible for each reducer  */
  }
    
  
  
  protected enum QUANTILE_TYPE
  {
    CONST,
    AVGLOAD
  }
  
  /**
   * Only the key length feeds the statistics; the value is not read.
   */
  protected void addSamplesAndUpdateStats(long keyLen, KEY value)
  {
    recordLenStats.update( keyLen );
  }
  
  /**
   * Merges the sample's precomputed statistics instead of adding a single length.
   */
  protected void addSamplesAndUpdateStats( MinimalSample<KEY> samp )
  {
    //update record length stats
    
    recordLenStats.update(samp.stats);
  }
  
  
  protected double getAvgRecordLen()
  {
    return recordLenStats.getAvg();
  }
  
  protected double getVarRecordLen()
  {
    return recordLenStats.getVar();
  }
  
  protected int size()
  {
    // Counts samples, not bytes.
    return recordLenStats.getNumSamples();
  }
  
  /**
   * Returns the total number of sampled bytes of this partition.
   */
  protected long getNumBytes()
  {
    // The cast drops any fractional part of the sum.
    return (long) recordLenStats.getSum();
  }
}
