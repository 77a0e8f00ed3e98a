/*
 * Plans MapReduce splits for Oracle Data Pump files so that each split covers whole granules.
 * getSplits opens every input file with FSDataPumpReader to get the data stream's start offset,
 * its length and each granule's size. It then makes either one GranuleSplit for the whole stream
 * or several, grouping granules up to a target size. Each split's hosts come from the HDFS block
 * that holds the largest share of it. The block lookup helpers expect blocks ordered by offset,
 * which sort ensures first. Subclasses supply the record reader; main runs only split planning
 * with debug logging.
 */
package oracle.hadoop.loader.lib.input;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import oracle.hadoop.loader.lib.FSDataPumpReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.fs.BlockLocation;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.JobContext;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.util.GenericOptionsParser;
import org.apache.log4j.PropertyConfigurator;

/**
 * A base class for combining granules of a Oracle DataPump file into an
 * InputSplit, and generating record reader for the split.<br>
 * Use {@link FSDataPumpReader} to find the DataPump Granule boundaries.
 * @see FSDataPumpReader
 * @param <K> Map Key
 * @param <V> Map Value
 */

public abstract class DataPumpInputFormat<K, V> 
  extends FileInputFormat<K, V> {
  private static final Log LOG =
    LogFactory.getLog(DataPumpInputFormat.class);

  /**
   * Offsets are zero-padded to 12 digits, so sorting the formatted strings orders them by offset;
   * at equal offsets the label text decides the order.
   */
  protected static void logSplits(Path path,
                                  List<InputSplit> splits,
                                  BlockLocation[] locations) {
    if (!LOG.isDebugEnabled()) {
      return;
    }

    List<String> debug = new ArrayList<String>();
    String pattern = "%012d\t%2$10s %3$2d";
    int index = 0;
    for (InputSplit i : splits) {
      GranuleSplit gs = (GranuleSplit) i;
      // Skips splits whose path is not this very Path object, which leaves out splits added for
      // earlier files.
      if (gs.getPath() != path) {
        continue;
      }
      debug.add(String.format(pattern, gs.getStart(), "start GrSplit", index));
      debug.add(String.format(pattern, gs.getStart() + gs.getLength(),
                              "end   GrSplit", index));
      index++;
    }

    for (int i = 0; i < locations.length; i++) {
      BlockLocation bl = locations[i];
      debug.add(String.format(pattern, bl.getOffset(), "start Block", i));
      debug.add(String.format(pattern, bl.getOffset() + bl.getLength(),
                              "end   Block", i));
    }

    LOG.debug("Procesing " + path);
    Collections.sort(debug);
    for (String s : debug) {
      LOG.debug(s);
    }
  }

  @Override
  public List<InputSplit> getSplits(JobContext job)
    throws IOException {
    long minSize =
      Math.max(getFormatMinSplitSize(), getMinSplitSize(job));
    long maxSize = getMaxSplitSize(job);

    List<InputSplit> splits = new ArrayList<InputSplit>();
    for (FileStatus file: listStatus(job)) {
      Path path = file.getPath();
      FileSystem fs = path.getFileSystem(job.getConfiguration());
      FSDataInputStream in = fs.open(path);
      try {
      FSDataPumpReader reader =
        new FSDataPumpReader(in);
      // length holds the offset where the data stream starts in the file and blockSize holds the
      // stream's length; block locations are fetched for that range only.
      long length = reader.getDataStreamRawOffset();
      long blockSize = reader.getDataStreamLength();
      BlockLocation[] blkLocations =
        fs.getFileBlockLocations(file, length, blockSize);

      if (blkLocations.length == 0) {
        throw new IOException("Zero blocks.");
      }
      int granuleCount = reader.getGranuleCount();
      // A single granule or a non-splittable file yields one split over the whole data stream,
      // placed on the hosts of the block holding its first byte.
      if (granuleCount == 1 || !isSplitable(job, path)) {
        // one split for entire file.
        int blkIndex = getBlockIndex(blkLocations, length);
        InputSplit split =
          new GranuleSplit(path, 0, granuleCount, length, blockSize,
                           blkLocations[blkIndex].getHosts());
        splits.add(split);
      } else {
        // Sort blkLocations according to Offset
        sort(blkLocations);

        long splitSize =
          computeSplitSize(blkLocations[0].getLength(), minSize,
                           maxSize);
        // Lets a split run up to 10% over target rather than leave a short tail; e.g. splitSize
        // 100 gives maxSplitSize 110.
        long maxSplitSize = (long) (1.1 * splitSize);
        int grCountPerSplit = 0;
        int grOffsetInFile = 0;
        long currentSplitSize = 0;
        long currentSplitStart = length;
        long remaining = blockSize;

        for (int i = 0; i < granuleCount; i++) {
          long grSize = reader.getGranuleSize(i);
          grCountPerSplit++;
          currentSplitSize += grSize;
          remaining -= grSize;

          // A split closes once it reaches splitSize, unless everything remaining still fits
          // within maxSplitSize, and always after the last granule. E.g. splitSize 100 with
          // granules 60,60,60,60 closes after the second and the fourth. With 50,50,5 the check
          // after the second sees 100+5 ≤ 110, so one split of 105 is made.
          if ((currentSplitSize >= splitSize && 
               currentSplitSize + remaining > maxSplitSize) ||
              (remaining == 0)) {
            int blkIndex = getIndexOfLargestBlockInRange(blkLocations,
                                                         currentSplitStart,
                                                         currentSplitSize);
            InputSplit split =
              new GranuleSplit(path, grOffsetInFile, grCountPerSplit,
                               currentSplitStart, currentSplitSize,
                               blkLocations[blkIndex].getHosts());
            splits.add(split);
            // The next split starts at the following granule and at the byte right after this
            // split.
            grOffsetInFile = i+1;
            currentSplitStart += currentSplitSize;
            grCountPerSplit = 0;
            currentSplitSize = 0;
          }
        }
        logSplits(path, splits, blkLocations);
      }
      } finally {
        in.close();
      }
    }
    return splits;
  }

  /**
   * Look at all blocks from startOffset up to the startOffset+length,
   * return the one that is largest.
   * @param blkLocations
   * @param offset start offset
   * @param length length of split
   * @return the index of the largest block
   */
  protected int getIndexOfLargestBlockInRange
    (BlockLocation[] blkLocations, long offset, long length) {
    long offsetEnd = offset + length - 1;
    int firstBlock = getBlockIndexFaster(blkLocations, offset);
    int lastBlock = getBlockIndexFaster(blkLocations, offsetEnd);

    if (firstBlock == lastBlock) {
      return firstBlock;
    }

    // Three or more blocks are touched, so the second one lies wholly inside the range and is
    // returned.
    if ((lastBlock - firstBlock) > 1) {
      return firstBlock + 1;
    }

    // Find nearest block
    BlockLocation bl = blkLocations[firstBlock];
    // Bytes of the range in the first block; the rest fall in the next one. E.g. 100-byte blocks,
    // offset 150 and length 80 give 50 against 30, so the first block wins; ties also pick it.
    long firstBlockLength = bl.getLength() - (offset - bl.getOffset());
    long lastBlockLength = length - firstBlockLength;
    return (firstBlockLength >= lastBlockLength) ? firstBlock : lastBlock;
  }

  /**
   * For given position look up the block that contains data.
   * Assume blkLocations have identical block lengths except for the last block.
   * @param blkLocations
   * @param position offset
   * @return Index of the block that contains data.
   * @throws IllegalArgumentException if unable to determine
   */
  protected int getBlockIndexFaster(BlockLocation[] blkLocations,
                                    long position) {
    BlockLocation firstBlock = blkLocations[0];
    // Guesses the index by dividing by the first block's length, then checks that the guess really
    // holds the position. E.g. first block at 0 of length 128 and position 300 give index 2,
    // covering 256 to 384.
    int index = (int) ((position - firstBlock.getOffset()) / firstBlock.getLength());
    if ((index >= 0) && (index < blkLocations.length)) {
      BlockLocation bl = blkLocations[index];
      long blkStart = bl.getOffset();
      long blkEnd = blkStart + bl.getLength();
      if (blkStart <= position && blkEnd > position) {
        return index;
      }
    }
    throw new IllegalArgumentException("Offset " + position +
      " is outside data stream");
  }

  /**
   * For given position look up the block that contains data.
   * @param blkLocations
   * @param position offset
   * @return Index of the block that contains data.
   * @throws IllegalArgumentException if unable to determine
   */
  protected int getBlockIndexFast(BlockLocation[] blkLocations,
                                  long position) {
    // The shared dummyBlockLocation serves as the search probe; only its offset is set, since
    // BL_COMPARATOR compares offsets alone.
    BlockLocation info = dummyBlockLocation;
    info.setOffset(position);
    int index = Arrays.binarySearch(blkLocations, info, BL_COMPARATOR);
    if (index >= 0) {
      return index;
    }
    // Turns the insertion point into the containing block, the one before it. E.g. offsets
    // 0,128,256 and position 200 give insertion point 2 and result 1.
    index = -index - 1;
    if ((index == 0) && blkLocations[0].getOffset() > position) {
      throw new IllegalArgumentException("Offset " + position +
        "is outside data stream");
    }
    // A position after the last block's start must not lie beyond that block's end.
    if (index == blkLocations.length) {
      BlockLocation last = blkLocations[blkLocations.length - 1];
      if ((last.getOffset() + last.getLength()) < position) {
        throw new IllegalArgumentException("Offset " + position +
          "is outside data stream");
      }
    }
    return index - 1;
  }

  private BlockLocation dummyBlockLocation = new BlockLocation();
  private static final BlockLocationOffsetComparator BL_COMPARATOR =
    new BlockLocationOffsetComparator();

  /**
   * Compares BlockLocations based on their offset.
   */
  private static class BlockLocationOffsetComparator
    implements Comparator<BlockLocation> {
    public int compare(BlockLocation info1, BlockLocation info2) {
      long offset1 = info1.getOffset();
      long offset2 = info2.getOffset();
      return (offset1 < offset2) ? -1 : ((offset1 == offset2) ? 0 : 1);
    }
  }

  /**
   * Sort array blkLocations if they are not sorted.
   * @param blkLocations
   */
  private void sort(BlockLocation[] blkLocations) {
    // Scans once and sorts only when an offset is lower than its predecessor, so an already
    // ordered array is left untouched.
    long prevOffset = -1;
    for (BlockLocation blk : blkLocations) {
      long curOffset = blk.getOffset();
      if (curOffset < prevOffset) {
        Arrays.sort(blkLocations, BL_COMPARATOR);
        return;
      }
      prevOffset = curOffset;
    }
  }

  /**
   * Computes the splits for the given input with debug logging enabled.
   * @param args
   * @throws IOException
   */
  public static final void main(String[] args)
    throws IOException {
    GenericOptionsParser pars =
      new GenericOptionsParser(args);
    Job job = new Job(pars.getConfiguration());
    Properties props = new Properties();
    // Forces DEBUG on this class's logger so logSplits prints its output.
    props.setProperty("log4j.logger."+DataPumpInputFormat.class.getName(), "DEBUG");
    PropertyConfigurator.configure(props);
    assert(LOG.isDebugEnabled());

    // A subclass that returns no reader is enough, since only getSplits runs; input paths come
    // from the configuration parsed from args.
    DataPumpInputFormat<Object, Object> obj = new DataPumpInputFormat<Object, Object>() {
      public RecordReader<Object, Object> 
        createRecordReader(InputSplit split, TaskAttemptContext context) {
        return null;
      }      
    };
    obj.getSplits(job);
  }
}
