/*
 * Base Writable split that records a partition id and the underlying split's class name, tagged M1
 * for mapred or M2 for mapreduce. write puts the type tag first. createSplit reads that tag to
 * choose XCatMapredSplit or XCatMapreduceSplit, then calls readFields to read the remaining
 * fields.
 */
package oracle.hadoop.sql.xcat.common;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import oracle.hadoop.sql.xcat.hadoop.mapred.XCatMapredSplit;
import oracle.hadoop.sql.xcat.hadoop.mapreduce.XCatMapreduceSplit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.WritableUtils;

public class XCatSplit implements Writable {
  private static final Log LOG =
    LogFactory.getLog(XCatSplit.class);
  public static final String mapredSplitType = "M1";
  public static final String mapreduceSplitType = "M2";

  protected String mrType;
  protected int    pid=0;		// partition id of this split
  protected String baseSplitClassName;  // name of underlying split

  public XCatSplit () {
  }

  public XCatSplit (int pid, String splitName, String mrType) {
    this.pid = pid;
    this.baseSplitClassName = splitName;
    this.mrType=mrType;
  }
  
  public String toString() {
    return mrType + " "+String.valueOf(pid)+" "+baseSplitClassName;
  }
  
  public int getPartitionId() {
    return pid;
  }

  public String  getBaseSplitClassName() {
    return baseSplitClassName;
  }

  /**
   * Reads only pid and the class name, so the type tag must already have been consumed, as
   * createSplit does.
   */
  public void readFields(DataInput in) throws IOException {
    pid = WritableUtils.readVInt(in);
    baseSplitClassName = WritableUtils.readString(in);
  }

  public void write(DataOutput out) throws IOException {
    WritableUtils.writeString(out, mrType);
    WritableUtils.writeVInt(out, pid);
    WritableUtils.writeString(out, baseSplitClassName);
  }

  public boolean isMapreduce() { return mrType.equals(mapreduceSplitType); }
  public boolean isMapred() { return mrType.equals(mapredSplitType); }
  /**
   * Any tag other than M1, not only M2, produces an XCatMapreduceSplit.
   */
  public static XCatSplit createSplit(DataInput in)
    throws IOException {
    String name = WritableUtils.readString(in);
    XCatSplit s = null;
    if(name.equals(mapredSplitType)) {
      s = new XCatMapredSplit();
      s.readFields(in);
      if(LOG.isDebugEnabled()) LOG.debug(s.toString());
      return s;
    }
    s = new XCatMapreduceSplit();
    s.readFields(in);
    if(LOG.isDebugEnabled()) LOG.debug(s.toString());
    return s;
  }
}
