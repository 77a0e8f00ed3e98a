/*
 * Wraps an input split of the old mapred API as a split of the mapreduce API, so a mapred input
 * format (as Hive tables use) can feed a mapreduce job. Serialized as the inner split's class name
 * followed by the inner split's own fields.
 */
package oracle.hadoop.loader.lib.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.conf.Configurable;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapred.JobConf;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * A mapreduce split holding a mapred split.
 */
public class OldToNewInputSplit extends InputSplit implements Writable, Configurable
{
  private org.apache.hadoop.mapred.InputSplit inner;
  private Configuration conf;

  /** For deserialization; setConf must run before readFields. */
  public OldToNewInputSplit()
  {
  }

  public OldToNewInputSplit(org.apache.hadoop.mapred.InputSplit inner, Configuration conf)
  {
    this.inner = inner;
    this.conf = conf;
  }

  /** Returns the wrapped mapred split. */
  public org.apache.hadoop.mapred.InputSplit getInnerSplit()
  {
    return inner;
  }

  @Override
  public long getLength() throws IOException
  {
    return inner.getLength();
  }

  @Override
  public String[] getLocations() throws IOException
  {
    return inner.getLocations();
  }

  @Override
  public void write(DataOutput out) throws IOException
  {
    Text.writeString(out, inner.getClass().getName());
    inner.write(out);
  }

  @Override
  public void readFields(DataInput in) throws IOException
  {
    String className = Text.readString(in);
    try
    {
      Class<?> c = (conf != null) ? conf.getClassByName(className) : Class.forName(className);
      inner = (org.apache.hadoop.mapred.InputSplit)
        ReflectionUtils.newInstance(c, conf == null ? new JobConf() : new JobConf(conf));
    }
    catch (ClassNotFoundException e)
    {
      throw new IOException(e);
    }
    inner.readFields(in);
  }

  @Override
  public void setConf(Configuration conf)
  {
    this.conf = conf;
  }

  @Override
  public Configuration getConf()
  {
    return conf;
  }

  @Override
  public String toString()
  {
    return String.valueOf(inner);
  }
}
