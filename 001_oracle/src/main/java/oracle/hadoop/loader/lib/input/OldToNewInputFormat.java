/*
 * Runs an input format of the old mapred API inside a mapreduce job. The mapred format's class
 * name is read from oracle.hadoop.loader.input.oldInputFormatClass (HiveInputSplit puts it there);
 * its splits are wrapped in OldToNewInputSplit and its record readers in a mapreduce RecordReader
 * that reuses the key and value objects the mapred reader creates.
 */
package oracle.hadoop.loader.lib.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapred.Reporter;
import org.apache.hadoop.mapreduce.InputFormat;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Adapter from a mapred InputFormat to a mapreduce InputFormat.
 */
public class OldToNewInputFormat<K, V> extends InputFormat<K, V>
{
  /** Configuration key naming the wrapped mapred input format class. */
  public static final String OLD_INPUT_FORMAT_CLASS = "oracle.hadoop.loader.input.oldInputFormatClass";

  @SuppressWarnings("unchecked")
  private static <K, V> org.apache.hadoop.mapred.InputFormat<K, V> getOldFormat(JobConf conf)
    throws IOException
  {
    String name = conf.get(OLD_INPUT_FORMAT_CLASS);
    if (name == null)
      throw new IOException(OLD_INPUT_FORMAT_CLASS + " is not set");
    try
    {
      return (org.apache.hadoop.mapred.InputFormat<K, V>)
        ReflectionUtils.newInstance(conf.getClassByName(name), conf);
    }
    catch (ClassNotFoundException e)
    {
      throw new IOException(e);
    }
  }

  private static JobConf jobConf(Configuration conf)
  {
    return (conf instanceof JobConf) ? (JobConf) conf : new JobConf(conf);
  }

  @Override
  public List<InputSplit> getSplits(JobContext context) throws IOException
  {
    JobConf conf = jobConf(context.getConfiguration());
    org.apache.hadoop.mapred.InputSplit[] old = getOldFormat(conf).getSplits(conf, 1);
    List<InputSplit> splits = new ArrayList<InputSplit>(old.length);
    for (org.apache.hadoop.mapred.InputSplit s : old)
      splits.add(new OldToNewInputSplit(s, conf));
    return splits;
  }

  @Override
  public RecordReader<K, V> createRecordReader(InputSplit split, TaskAttemptContext context)
    throws IOException
  {
    return new OldToNewRecordReader<K, V>();
  }

  /**
   * Reads the records of a wrapped mapred split.
   */
  static class OldToNewRecordReader<K, V> extends RecordReader<K, V>
  {
    private org.apache.hadoop.mapred.RecordReader<K, V> reader;
    private K key;
    private V value;

    @Override
    public void initialize(InputSplit split, TaskAttemptContext context) throws IOException
    {
      JobConf conf = jobConf(context.getConfiguration());
      org.apache.hadoop.mapred.InputSplit inner = ((OldToNewInputSplit) split).getInnerSplit();
      reader = OldToNewInputFormat.<K, V>getOldFormat(conf).getRecordReader(inner, conf,
                                                                            Reporter.NULL);
      key = reader.createKey();
      value = reader.createValue();
    }

    @Override
    public boolean nextKeyValue() throws IOException
    {
      return reader.next(key, value);
    }

    @Override
    public K getCurrentKey()
    {
      return key;
    }

    @Override
    public V getCurrentValue()
    {
      return value;
    }

    @Override
    public float getProgress() throws IOException
    {
      return reader.getProgress();
    }

    @Override
    public void close() throws IOException
    {
      if (reader != null)
        reader.close();
    }
  }
}
