/*
 * Holds one bin per reducer, all built with the same capacity, expressed as a share of the total
 * sample load. Assigning a quantile adds its share to a bin's data, adds its partition's load
 * variance to the bin's variance and adds 1/sumNumQuantiles to the bin's quantile fraction.
 * ComparatorDesc ranks bins on remaining capacity and quantile fraction for the packing priority
 * queue. print renders every bin's load factor, variance test result and assigned quantiles as log
 * lines.
 */
package oracle.hadoop.loader.sampler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The SampledReducers class represents the collection all reduce bins created
 * from sampling.
 */
class SampledReducers
{
  /**
   * Registered under the SamplerPartitionFile class, so these messages appear in that logger's
   * category.
   */
  static final Log LOG = LogFactory.getLog(SamplerPartitionFile.class);

  /**
   * Iterable collection of reduce bins.
   */
  private SampledReducerBin[]                 sampReds;
  private final DBSplitSampler.SamplerStats samplerStats;
  /**
   * Computed once from the sampler stats for the number of bins; each bin's variance is tested
   * against it.
   */
  private final double targetLoadFactorVariance;
  /**
   * Total quantiles across all partitions; each assignment adds 1/sumNumQuantiles to a bin's
   * numQuantilesPercent.
   */
  private final int sumNumQuantiles;
  
  /**
   * The SampledReducerBin class represents one reduce bin created
   * from sampling. Each SampledReducerBin corresponds to one Reducer.
   */
  class SampledReducerBin // friend class of SampledReducers
  {
    private int            id;
    /**
     * Accumulated share of data assigned so far; capacity stays fixed.
     */
    private double percentData;
    private final double   capacity;
    /**
     * Sum of the load variances of the partitions of every assigned quantile.
     */
    private double var;
    /**
     * Fraction of all quantiles held by this bin, between 0 and 1 once all quantiles are placed.
     */
    private double numQuantilesPercent;
    
    //map from assigned DBpartion to quantiles
    private HashMap<Integer, ArrayList<Integer>>   assignedDBP;

    /**
     * Constructor stores the passed reduce ID and capacity values in its own fields
     * and initializes its map of assigned database partitions.
     *
     * @param id       reduce ID
     * @param capacity share of the sample load this bin can take
     */
    private SampledReducerBin(int id, double capacity)
    {
      this.id = id;
      this.percentData = 0;
      this.capacity = capacity;
      this.var = 0.0d;
      this.assignedDBP = new HashMap<Integer, ArrayList<Integer>>();
      this.numQuantilesPercent = 0.0d;
      
    }

    /**
     * Returns unique identification
     */
    int getId()
    {
      return id;
    }

    /**
     * Returns this bin's remaining capacity.
     *
     * @return capacity
     */
    double getCapacity()
    {
      // Goes negative when a bin is overfilled: capacity 0.25 with 0.3 assigned gives -0.05.
      return capacity - percentData;
    }

    /**
     * Returns this bin's load factor.
     *
     * @return load factor
     */
    private double getLoadFactor()
    {
      // Example: 0.2 assigned to capacity 0.25 gives 0.8; above 1 means overfilled.
      return percentData / capacity;
    }

    /**
     * Returns this bin's remaining capacity as a percentage of its capacity.
     *
     * @return percentage of remaining capacity
     */
    private double getPercentOverload()
    {
      // Example: capacity 0.25 with 0.05 remaining gives 20.
      return (getCapacity() / capacity) * 100;
    }

    /**
     * Adds the specified share of data to this bin, lowering its remaining capacity.
     *
     * @param percent share of data
     */
    void decreaseCapacity(double percent)
    {
      percentData += percent;
    }

    /**
     * Assigns a quantile of a partition to this bin. The passed share of data
     * is added to the data of this bin.
     */
    private void assignQuantile(double percentData, int dbpId, int quantId)
    {
      decreaseCapacity(percentData);
      // A second quantile from the same partition only logs a warning; the assignment still goes
      // ahead.
      if(assignedDBP.get(dbpId)!=null)
      {
        if(LOG.isWarnEnabled())
        {
          LOG.warn("Multiple assignments from the same partition to reducer "+ id ); 
        }
      }
      
      addAssignedDBP(dbpId, quantId);
      updateLoadVariance(dbpId);
      // Example: with 8 quantiles in all, each assignment adds 0.125.
      numQuantilesPercent += 1.0d/sumNumQuantiles;
    }

    /**
     * Records the passed quantile of the passed partition as assigned to this bin.
     *
     * @param dbpId   partition id
     * @param quantId quantile id
     */
    private void addAssignedDBP(int dbpId, int quantId)
    {
      // The list is created on a partition's first quantile; later quantiles append to the same
      // list.
      ArrayList<Integer> quants = assignedDBP.get(dbpId);
      if(quants==null)
      {
        quants = new ArrayList<Integer>();
      }
      quants.add(quantId);
      assignedDBP.put(dbpId, quants);
    }

    /**
     * Updates the internal load variance due to adding this new partition.
     */
    private void updateLoadVariance(int dbpId)
    {
      // Added per assignment, so a partition with two quantiles in this bin is counted twice.
      var += samplerStats.getPartitionLoadVariance(dbpId);
    }

    /**
     * Returns normalized load factor variance.
     */
    private double getLoadFactorVariance()
    {
      double expectedFactor = samplerStats.getExpectedLoadFactor();

      // Normalized by the squared expected load factor. Example: var 0.0004 with expected factor
      // 0.5 gives 0.0016.
      double ratio = this.var/(expectedFactor*expectedFactor);

      return ratio;
    }

    /**
     * Formats all the contents of this bin with the passed formatter.
     */
    void print(Formatter formatter)
    {
      formatter.format("Red_%d: LF=%.6f", id, getLoadFactor());

      double var = getLoadFactorVariance();
      // Passes when the normalized variance is at most the target.
      String testresult = var <= targetLoadFactorVariance ? "PASS" : "FAIL";

      formatter.format(", LFVar=%.8f, VarTest=%s", var, testresult);

      // Print the list of Database partitions that are tied to this reduce bin.
      if(assignedDBP.size() > 0)
      {
        Iterator<Integer> itr = assignedDBP.keySet().iterator();
        StringBuffer quantStr = new StringBuffer();
        
        while(itr.hasNext())
        {
          int dbpId = itr.next();
          
          for (int quant: assignedDBP.get(dbpId))
          {
            // Entries read "partition-quantile, "; the separator also follows the last entry.
            quantStr.append(dbpId+"-"+quant);
            quantStr.append(", ");
          }
        }
        // The count is of distinct partitions, not of quantiles.
        formatter.format(", Assigned-DBP=%d[%s]", assignedDBP.size(), quantStr);
      }
    }

  }

  /**
   * Constructor initializes a new instance with numBins instances of
   * SampledReducerBin, with each bin configured with the specified capacity.
   *
   */
  SampledReducers(int numBins, double capacity,
                  DBSplitSampler.SamplerStats samplerStats, int sumNumQuant)
  {
    this.sampReds = new SampledReducerBin[numBins];
    
    for(int i = 0; i < numBins; i++)
    {
      // Each bin's id equals its index, so get(reducerId) finds it directly.
      this.sampReds[i] = new SampledReducerBin(i, capacity);
    }
    
    this.samplerStats = samplerStats; 
    
    this.sumNumQuantiles = sumNumQuant;
    
    // Runs after sampReds is filled, because getNumReducers reads its length.
    this.targetLoadFactorVariance = samplerStats.getTargetLoadFactorVariance(this.getNumReducers()); 
  }

  /**
   * Returns the number of reduce bins in this collection.
   */
  int getNumReducers()
  {
    return sampReds.length;
  }

  void assignQuantile(int reducerId, double percent, int dbpId, int quantId)
  {  
    this.get(reducerId).assignQuantile(percent, dbpId, quantId);
  }

  /**
   * Returns the bin associated with the specified reduce ID.
   *
   * @param reducerId reduce ID
   */
  SampledReducerBin get(int reducerId)
  {
    // An id outside 0..numBins-1 throws ArrayIndexOutOfBoundsException.
    return sampReds[reducerId];
  }

  /**
   * This "print" method returns the contents of all the reduce bins in the
   * collection as a log string.
   */
  String print()
  {
    StringBuffer logStr = new StringBuffer();

    Formatter formatter = new Formatter(logStr);
    formatter.format("\nSAMPLER-LOG:TargetReducerLoadFactorVariance=%.8f", targetLoadFactorVariance);
    
    int numZeroCap = 0;
    for(int i = 0; i < getNumReducers(); ++i)
    {
      // Exact comparison, so only bins whose remaining capacity is exactly zero are counted.
      if(get(i).getPercentOverload() == 0)
      {
        numZeroCap++;
      }
      
      logStr.append("\nSAMPLER-LOG:");
      get(i).print(formatter);
    }

    formatter.format("\nSAMPLER-LOG:NumZeroCapacityReducers=%d\n", numZeroCap);
    
    return logStr.toString();
  }

  /**
   * The ComparatorDesc class is used to sort a PriorityQueue of SampledReducerBins
   * in descending order of the metric
   * factor * remaining capacity - (1 - factor) * share of assigned quantiles.
   * 
   * If factor = 1, the head of the queue is the bin with the most remaining capacity.
   * If factor = 0, the head of the queue is the bin with the fewest assigned quantiles.
   * For any factor in between, both are weighted accordingly.
   */
  protected static class ComparatorDesc implements Comparator<SampledReducerBin>
  {
    private final double factor;
    /**
     * Used only by the no-argument constructor, weighting capacity and quantile fraction equally.
     */
    private final double DEFAULT_FACTOR = 0.5;
    
    ComparatorDesc()
    {
      this.factor = DEFAULT_FACTOR;
    }
    
    ComparatorDesc(double factor)
    {
      this.factor = factor;
    }
    
    private double metric(SampledReducerBin r1)
    {
      // Example: factor 0.5, remaining capacity 0.1 and quantile fraction 0.2 give 0.05 - 0.1 =
      // -0.05. With factor 1 only capacity counts.
      return (factor*r1.getCapacity() 
              - (1-factor)*r1.numQuantilesPercent);
    }
    
    /*
     * Define an ordering such that bins are sorted in descending order
     * of their metric.
     */
    @Override
    public int compare(SampledReducerBin r1, SampledReducerBin r2)
    {
      // define binary operator <
      if ( MinimalStats.areEqualDoubles(metric(r1),metric(r2)) )
      {
        // Metrics within MinimalStats' tolerance tie.
        return 0;
      }
      else 
      {
        // A higher metric ranks first, so a PriorityQueue's head is the bin with the largest
        // metric.
        return metric(r1) > metric(r2) ? -1 : 1;
      } 
    }
  }
}
