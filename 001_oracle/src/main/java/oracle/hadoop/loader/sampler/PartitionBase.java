/*
 * Represents a partition as an ordered list of quantiles, each created with this partition's id.
 * Reducers are assigned per quantile, and per-quantile values are read back by index. Partitions
 * can be sorted by quantile count or by id.
 */
package oracle.hadoop.loader.sampler;

import java.util.ArrayList;
import java.util.Comparator;

import oracle.hadoop.loader.OraLoaderRecord;

public class PartitionBase<KEY extends OraLoaderRecord.OraRecordWritable> implements Comparable<PartitionBase<KEY>> {
  protected final int id;
  protected ArrayList<Quantile<KEY>> quantList;
  protected int qindx;
  
  PartitionBase(int id){
    this.id = id;
    this.qindx = 0;
    quantList = new ArrayList<Quantile<KEY>>();
  }
  
  protected final int getId(){
    return this.id;
  }
  
  public int getNumQuantiles(){
    return quantList.size();
  }
  
  /**
   * qindx equals the number of quantiles added so far, so each insert appends, and each quantile's
   * id matches its list index.
   */
  public final void addQuantileWithKeyObject(KEY key,double boundary,long length){
    quantList.add(qindx, getNewQuantile(qindx, key, boundary, length));
    ++qindx;
  }
  
  @Override
  public int compareTo(PartitionBase<KEY>  p2){
    final int k1 = quantList.size();
    final int k2 = p2.quantList.size();
    if(k1 > k2){
      return -1;
    }else if (k1 < k2){
      return 1;
    }else{
      return 0;
    }
  }
  
  public double getPercentOfDataInQuantile(int i){
    return getQuantile(i).getPercentOfData();
  }
  
  public int getQuantileReducerId(int i){
    return getQuantile(i).getReducerId();
  }
  
  public KEY getQuantileBoundaryHighKeyObject(int i){
    return getQuantile(i).getBoundaryHigh();
  }
  
  public int getQuantileId(int i){
    return getQuantile(i).getId();
  }
  
  public long getSampBytes(int i){
    return getQuantile(i).getSampBytes();
  }
  
  protected final void initQ(){
  }
  
  /**
   * An index outside 0 to size minus 1 makes ArrayList.get throw IndexOutOfBoundsException.
   */
  private Quantile<KEY> getQuantile(int i){
    return quantList.get(i);
  }
  
  protected final Quantile<KEY> getNewQuantile(int qid,KEY key,double boundary,long length){
    return new Quantile<KEY>(qid, key, boundary, id, length);
  }
  
  /**
   * Sorts in ascending order of partition id, unlike the natural ordering, which uses quantile
   * count.
   */
  static class PartitionIdComparator<KEY2 extends OraLoaderRecord.OraRecordWritable> implements Comparator<PartitionBase<KEY2>>{
    @Override
    public int compare(PartitionBase<KEY2> o1, PartitionBase<KEY2> o2) {
      return (o1.id == o2.id ? 0 : (o1.id < o2.id ? -1 : 1));
    }
  }
  
  protected final void assignReducer(int quantileIndex, int reducerId){
    quantList.get(quantileIndex).assignReducer(reducerId);
  }
}
