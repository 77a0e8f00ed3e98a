/*
 * Wraps a mapreduce InputSplit so it can travel as an XCatSplit. The superclass fields, including
 * the wrapped split's class name, are written first, and the wrapped split's own Writable bytes
 * follow. A reader can therefore rebuild the right class before reading its data.
 */
package oracle.hadoop.sql.xcat.hadoop.mapreduce;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import oracle.hadoop.sql.xcat.common.XCatSplit;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * XCatSplit for mapreduce InputFormat
 *
 */
public class XCatMapreduceSplit extends XCatSplit implements Writable {
  InputSplit mapreduceSplit = null;

  /**
   * No-argument form used before readFields; only the type tag is set, and the wrapped split stays
   * null until readFields fills it.
   */
  public XCatMapreduceSplit() {
     mrType = "M2";
  }

  public XCatMapreduceSplit(int partLocationId,
                            InputSplit inputSplit) {
     super(partLocationId,inputSplit.getClass().getName(),"M2");
     mapreduceSplit = inputSplit;
  }

  /**
   * Write order must mirror readFields, and the wrapped split must itself implement Writable.
   */
  public void write(DataOutput out) 
         throws IOException {
    super.write(out);
    ((Writable)mapreduceSplit).write(out);
  }

  public void readFields(DataInput in) 
         throws IOException {
    super.readFields(in);
    // A fresh Configuration, not the job's, is used to resolve and construct the split class.
    Configuration conf = new Configuration();
    Class<? extends InputSplit> splitClazz = null;
    
    //first resolve the base split class
    try {
         // baseSplitClassName was just restored by super.readFields, which is why that call must
         // come first; an unknown class surfaces as an IOException.
         splitClazz = getMapreduceSplitClass(conf,baseSplitClassName);
    } catch (ClassNotFoundException ex) {
      throw new IOException(ex);
    }
    //uses configuration to construct mapreduce input split
    mapreduceSplit = (InputSplit) ReflectionUtils.newInstance(splitClazz,conf);
    ((Writable)mapreduceSplit).readFields(in);   

  }
  
  @SuppressWarnings("unchecked")
  private static Class<? extends InputSplit> getMapreduceSplitClass(Configuration conf,
                                                                    String clazzName)
          throws ClassNotFoundException {
    return (Class<? extends InputSplit>) conf.getClassByName(clazzName);
 }
  
  public InputSplit getBaseSplit() {
    return mapreduceSplit;
 }
  
  @Override
  public String toString() {
    return super.toString() + " " + mapreduceSplit.toString();
  }

}
