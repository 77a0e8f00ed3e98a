/*
 * Keeps every sampled key with its record length in a list, and feeds each length into a
 * MinimalStats running total.
 */
package oracle.hadoop.loader.sampler;

import java.util.ArrayList;

import oracle.hadoop.loader.OraLoaderRecord;

public class MinimalSample<KEY extends OraLoaderRecord.OraRecordWritable>{
  ArrayList<SamplePoint> samples;
  MinimalStats stats;

  MinimalSample(){
    samples = new ArrayList<SamplePoint>();
    stats = new MinimalStats();
  }

  /**
   * Both steps use the same length, so the stats count always equals the size of samples.
   */
  void add(KEY key, long totalLength){
    samples.add(new SamplePoint(key, totalLength));
    stats.update(totalLength);
  }

  class SamplePoint{
    final long recordLen;
    final KEY key;
    SamplePoint(KEY key, long totalLength){
      this.recordLen = totalLength;
      this.key = key;
    }
  }

}
