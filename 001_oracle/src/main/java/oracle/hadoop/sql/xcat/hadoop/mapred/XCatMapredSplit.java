/*
 * Wraps a mapred InputSplit so it can travel as an XCatSplit tagged "M1". write emits the
 * superclass fields and then the base split's own fields. readFields reads the superclass fields,
 * loads the class named by baseSplitClassName, creates it and lets it read the remaining bytes, so
 * both sides must keep this order.
 */
package oracle.hadoop.sql.xcat.hadoop.mapred;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import oracle.hadoop.sql.xcat.common.XCatSplit;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapred.InputSplit;
import org.apache.hadoop.util.ReflectionUtils;

public class XCatMapredSplit  extends XCatSplit implements Writable
{

	InputSplit  mapredSplit = null;

    /**
     * Used when deserializing: mapredSplit stays null until readFields fills it.
     */
    public XCatMapredSplit() 
    {
      super();
      this.mrType = "M1";
    }
	
	public XCatMapredSplit(int partitionId, InputSplit split) 
	{
		super(partitionId, split.getClass().getName(),"M1");
		this.mapredSplit=split;
	}
	
	
	/**
	 * The base split must implement Writable, or the cast throws ClassCastException.
	 */
	public void write(DataOutput out) throws IOException 
	{
		  super.write(out);
		  ((Writable)mapredSplit).write(out);
	}
	
	public void readFields(DataInput in) throws IOException 
	{
	   super.readFields(in);
       // A fresh Configuration is used, so loading and configuring the split class here rely only
       // on default settings, not the job's.
       Configuration  tempConf = new Configuration();
	   Class<?> splitClass1 = null;
	   try { splitClass1 = getMapredSplitClass(tempConf, this.baseSplitClassName); } 
	    catch (ClassNotFoundException exception) { throw new IOException(exception); }
       this.mapredSplit = (InputSplit) ReflectionUtils.newInstance(splitClass1, tempConf);
       ((Writable)this.mapredSplit).readFields(in);
	}
	
	private static Class<? extends InputSplit> getMapredSplitClass(Configuration conf, String splitClassName)
	  throws ClassNotFoundException 
	 {
	     return  (Class<? extends InputSplit>)conf.getClassByName(splitClassName);
	 }
	
	
	
	public InputSplit getBaseSplit(){  return this.mapredSplit; }

    @Override
    public  String toString()
    {
    	String out =super.toString();
    	out +=" "+ this.mapredSplit.toString();
    	return out;
    }
    
}
