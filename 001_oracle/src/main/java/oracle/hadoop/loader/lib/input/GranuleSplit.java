/*
 * Carries a byte range of a Data Pump file together with the run of granules it covers, so a
 * reader knows which granule to start at and how many to read. Serialization appends the two
 * granule fields after the FileSplit fields.
 */
package oracle.hadoop.loader.lib.input;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

/**
 * <p>A read-only input split for use with {@link DataPumpInputFormat}.
*/
final class GranuleSplit
  extends FileSplit {
  /**
   * Zero-based index of the first granule and the number of consecutive granules, set by getSplits
   * as it groups granules.
   */
  private int firstGranuleIndex;
  private int granuleCount;

  /**
   * Constructs a GranuleSplit, given a filename, an first granule index
   * within the file, a granule count, an offset within data stream,
   * a length in the data stream and a list of hosts containing the block.
   */
  public GranuleSplit(Path file,
                      int firstGranuleIndex,
                      int count,
                      long start,
                      long length,
                      String[] hosts) {
    super(file, start, length, hosts);
    this.firstGranuleIndex = firstGranuleIndex;
    this.granuleCount = count;
  }

  /**
   * Constructs an empty GranuleSplit with no path, start and length 0
   * and no hosts.
   */
  public GranuleSplit() {
    // Lets the framework create the split reflectively before readFields fills it in.
    super(null, 0, 0, (String[]) null);
  }

  /**
   * @return the zero-based index of the first granule to read.
   */
  public int getFirstGranuleIndex() {
    return firstGranuleIndex;
  }

  /**
   * Returns the number of granules to read.
   */
  public int getGranuleCount() {
    return granuleCount;
  }

  /** Writes the record to the output. */
  @Override
  public void write(DataOutput out)
    throws IOException {
    super.write(out);
    // Order must match readFields: FileSplit fields, then the first index, then the count.
    out.writeInt(firstGranuleIndex);
    out.writeInt(granuleCount);
  }

  /** Reads the record from the input. */
  @Override
  public void readFields(DataInput in)
    throws IOException {
    super.readFields(in);
    firstGranuleIndex = in.readInt();
    granuleCount = in.readInt();
  }
}
