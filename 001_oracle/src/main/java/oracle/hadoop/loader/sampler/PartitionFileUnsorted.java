/*
 * Sends each record of unsorted data to one quantile of its database partition by a pseudo-random
 * draw weighted by each quantile's share of data. finalizeRead builds, for every partition id, a
 * WeightedRandomProb from the quantile shares scaled to sum to 1. getQuantileId and
 * getQuantileReducerId then turn the record's hash code into a number in [0, 1] and draw from that
 * partition's distribution. finalizeRead must therefore run before any lookup on a partition with
 * more than one quantile. Validation runs in unsorted mode.
 */
package oracle.hadoop.loader.sampler;

import java.util.HashMap;
import java.util.Iterator;

import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderKey;
import oracle.hadoop.loader.OraLoaderRecord;

/**
 * Specific implementation for unsorted data
 */
@SuppressWarnings( "unchecked" )
public class PartitionFileUnsorted<DBKEY extends OraLoaderRecord.OraRecordWritable>
    extends PartitionFile<DBKEY>
{
  protected PartitionFileUnsorted(int numReduceTasks, Class<DBKEY> dbKeyClass)
  {
    super(numReduceTasks, dbKeyClass);
  }
  
  
  /**
   * Keyed by partition id; null until finalizeRead has run.
   */
  private HashMap<Integer, WeightedRandomProb> reducerAssignProbMap;

  @Override
  protected void finalizeRead()
  {
    //Find the share of data of each quantile in each partition and normalize
    //it into the probabilities used to pick a quantile for a record.
    
    Iterator<Integer> itr = dbpSamples.keySet().iterator();

    reducerAssignProbMap = new HashMap<Integer, WeightedRandomProb>();
    
    while (itr.hasNext())
    {
      int dbPartId = itr.next();

      PartitionBase<DBKEY> dbp = dbpSamples.get(dbPartId);

      double[] dbpartAssignProb = new double[dbp.getNumQuantiles()];
      
      // Example: shares 0.2 and 0.3 give normalizer 0.5, so the probabilities become 0.4 and 0.6.
      double normalizer = 0.0d;
      for ( int i = 0; i < dbpartAssignProb.length; i++)
      {
        dbpartAssignProb[i] = dbp.getPercentOfDataInQuantile(i);
        normalizer += dbpartAssignProb[i];
      }

      for(int i = 0; i<dbpartAssignProb.length; i++)
      {
        dbpartAssignProb[i] /= normalizer;
      }
      
      reducerAssignProbMap.put(dbPartId, new WeightedRandomProb(dbpartAssignProb));
    }

  }

  @Override
  protected void validate() throws OraLoaderException
  {
    validate(false);
  } 
  

  @Override
  protected int getQuantileReducerId(PartitionBase<DBKEY> pb, OraLoaderKey key, OraLoaderRecord value)
  {
    // With a single quantile, index 0 is used and neither the hash nor the probability map is
    // touched.
    int quantId = 0;
    
    //only hash over the quantile if there is more than one
    if(pb.getNumQuantiles()>1)
    {
      quantId = this.getQuantileIndexHashed(pb, value);
    }
    
    return pb.getQuantileReducerId(quantId);
    
  }
  
  @Override
  public int getQuantileId(PartitionBase<DBKEY> pb, OraLoaderKey key, OraLoaderRecord value)
  {
    int quantId = 0;
    
    //only hash over the quantile if there is more than one
    if(pb.getNumQuantiles()>1)
    {
      quantId = this.getQuantileIndexHashed(pb, value);
    }
    return quantId;
  }
  
  private int getQuantileIndexHashed(PartitionBase<DBKEY> pb, OraLoaderRecord value)
  {
    // Only the low 16 bits are kept, and the shifted XOR is masked back to 16 bits, so the result
    // lies in 0..65535 and rand in [0, 1]. Example: hash 1 gives (256 ^ 1) = 257, so rand =
    // 257/65535. Records with equal hash codes always draw the same quantile.
    int hash = 0xffff & value.hashCode();
    //scramble the hash code and get value between [0, 1]
    double rand = Math.abs(((hash << 8 ^ hash) & 0xffff) / 65535d);
    // Relies on finalizeRead having stored a distribution under this partition's id.
    return reducerAssignProbMap.get(pb.getId()).nextInt(rand);
  }
}
