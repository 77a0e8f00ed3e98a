/*
 * Builds quantiles for each database partition division from sampled keys: it sorts a division's
 * samples and takes evenly spaced keys as inclusive upper boundaries. createQuantiles walks the
 * inherited dbpSamples map, uses SamplerStats for load, step and percent estimates, and appends
 * quantiles to each SamplerPartitionSorted, tallying them in sumNumQuantiles. Every division ends
 * with one open-ended quantile that receives the remaining load and bytes.
 */
package oracle.hadoop.loader.sampler;

import java.lang.reflect.Array;
import java.util.Arrays;

import oracle.hadoop.loader.DBKey;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderRecord;

/**
 * A partition file derived from the sampled splits.
 * A collection of DB partition divisions obtained by sampling a split or all
 * splits of a (table or query) data source.  A division includes one or more
 * quantiles that correspond to reducers assigned to the division.
 */
class SamplerPartitionFileSorted<DBKEY extends OraLoaderRecord.OraRecordWritable>
  extends SamplerPartitionFile<DBKEY>
{
  //************************************************************************
  // FIELDS
  //************************************************************************
  
  private final DBKey.DBKeyComparator KEY_COMPARATOR =
    new DBKey.DBKeyComparator();

  //************************************************************************
  protected SamplerPartitionFileSorted(int numReducers, Class<DBKEY> keyClass)
  {
    super(numReducers, keyClass);
  }
  
  //************************************************************************
  @Override
  public boolean isSorted() { return true; }

  //************************************************************************
  
  /**
   * Given a collection of sample points per database partition division,
   * generate quantiles per division.
   * @throws OraLoaderException 
   */
  @Override
  protected void createQuantiles(DBSplitSampler<DBKEY>.SamplerStats stats,
                                 double totalSampleLoad)
    throws OraLoaderException
  {
    // Reset first so the total counts only the quantiles created in this call, summed over all
    // divisions.
    sumNumQuantiles = 0;

    // iterate over all division samples
    for (int divId : dbpSamples.keySet())
    {
      // current division sample            
      SamplerPartitionSorted dbpSample = (SamplerPartitionSorted) dbpSamples.get(divId);
      
      // get division load for estimating how many quantiles the division
      // can receive
      double divSampleLoad = stats.getSampleLoad(dbpSample);

      // sample size
      long divSampBytes = dbpSample.getNumBytes();

      
      // estimate what percent of the total sample load the partition 
      //  represents
      double percentOfTotalSampleLoad = 
        stats.estimatePercentOfSampleLoad (divSampleLoad, totalSampleLoad);

      // load and bytes already assigned to bounded quantiles
      double accumDivPercentOfSample = 0;
      // These stay zero when the division is not split below, so the open-ended quantile then
      // takes the division's whole percent and byte count. A division with zero sample load gives
      // an infinite ratio in the test below and always takes that path.
      long accumDivBytesOfSample = 0;
      
      // if the division holds more than a reducer's share of the total
      // sample load, split it into quantiles of even sample load
      if ((totalSampleLoad / divSampleLoad) < (double) numReduceTasks)
      {
        // create an array of key elements from the division samples
        OraLoaderRecord.OraRecordWritable[] orderedDBKeyArray =
          samplesToArray(dbpSample);
        // sort the key elements - see the DBKey comparator
        Arrays.sort(orderedDBKeyArray, KEY_COMPARATOR);

        // sample space and step sizes
        double avgRecordLoad = stats.getAvgRecordLoad(dbpSample);
        // index of the current boundary key in the sorted samples
        int i_arrayIndex = -1; 
        // estimate the load and bytes of each quantile in the division
        QuantileLoad quantLoad = stats.getEstimatedStepSize(dbpSample,
                                                            totalSampleLoad);
        // get number samples per step by dividing by average record load
        int i_stepSize = (int) Math.floor(quantLoad.load / avgRecordLoad);
        // Worked case: a step load of 10 with an average record load of 2 gives i_stepSize 5.
        // Since i_arrayIndex starts at -1, the boundary keys are the sorted samples at indexes 4,
        // 9, 14 and so on.
        double stepPercentOfLoad = quantLoad.load;
        long stepSampBytes = quantLoad.bytes;
        // Every bounded quantile in the division gets this same percent and byte count; only the
        // open-ended one differs.
        double stepPercent = 
          stats.estimatePercentOfSampleLoad (stepPercentOfLoad,
                                             totalSampleLoad);
        // set the quantile boundary key and update the sample load for each
        // quantile in the division as well as the total sample load per quantile
        for (int i = 1; i < dbpSample.estNumQuantiles; i++)
        {
          // advance the cursor for equally spaced quantiles
          i_arrayIndex += i_stepSize;
          // set boundary key (inclusive) for current quantile
          dbpSample.addQuantileWithKeyObject(orderedDBKeyArray[i_arrayIndex],
                                             stepPercent,
                                             stepSampBytes);
          sumNumQuantiles++;
          accumDivPercentOfSample += stepPercent;
          accumDivBytesOfSample += stepSampBytes;
        }  // for quantiles
      }  // if samples

      // add an open ended quantile (no boundary key) to hold rest of data
      // in last quantile because of rounding errors the % of data may vary
      // slightly over the actual partition sample list
      dbpSample.addQuantileWithKeyObject(null,
                                         percentOfTotalSampleLoad - 
                                          accumDivPercentOfSample,
                                         divSampBytes - 
                                          accumDivBytesOfSample);
      // With estNumQuantiles of 4, the loop above adds 3 bounded quantiles and this one brings the
      // division to 4; an unsplit division gets only this one.
      sumNumQuantiles++;
    }  // for partitions
  }

  /**
   * Convert an array list of DBKeys to an array.
   * @param dbpSample DBPartition sample set
   * @return array of DB key objects
   */
  @SuppressWarnings("unchecked")
  protected DBKEY[] samplesToArray(SamplerPartitionSorted<DBKEY> dbpSample)
  {
    // convert the list elements to an array of DBKEY object elements
    DBKEY[] orderedDBKeyArray = 
      (DBKEY[]) Array.newInstance (keyClass, dbpSample.size());

    // The presized array has exactly the list's length, so toArray fills and returns it. Because
    // Array.newInstance used keyClass, the array's runtime type really is DBKEY[], and the
    // elements are the same key objects held in the list.
    return dbpSample.getSamples().toArray(orderedDBKeyArray);
  }

}
