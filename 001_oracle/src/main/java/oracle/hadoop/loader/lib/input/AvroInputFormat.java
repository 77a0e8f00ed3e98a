/*
 * Reads Avro container files as MapReduce input, one record per key/value pair. createRecordReader
 * gives each split an AvroRecordReader. That reader opens the whole file, moves to the first sync
 * marker after the split start, and reads until it passes the sync marker that follows the split
 * end, so neighbouring splits do not read the same block. The value is a generic record reused
 * between calls. The key is one RecordLocationInfo that the reader updates in place.
 */
package oracle.hadoop.loader.lib.input;

import java.io.IOException;

import org.apache.avro.file.DataFileReader;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.IndexedRecord;
import org.apache.avro.mapred.FsInput;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

/**
 * Avro Input Format. <p>
 * It uses org.apache.hadoop.mapreduce.* instead of org.apache.hadoop.mapred.*
 */
public class AvroInputFormat
  extends FileInputFormat<Object, IndexedRecord> {
  protected final static Log LOG =
    LogFactory.getLog(AvroInputFormat.class);

  public RecordReader<Object, IndexedRecord>
  createRecordReader(InputSplit split, TaskAttemptContext context)
    throws IOException, InterruptedException {
    return new AvroRecordReader();
  }

  /**
   * Avro Record Reader <p>
   * It genrates key/value in the following classes: <br>
   * Key is <tt>RecordLocationInfo</tt> <br>
   * Value is <tt>IndexedRecord</tt>
   */
  public static class AvroRecordReader
    extends RecordReader<Object, IndexedRecord> {

    long offsetSplitStart;
    long offsetSplitEnd;

    DataFileReader<IndexedRecord> reader;
    IndexedRecord currentRecord = null;
    RecordLocationInfo currentRecordInfo = new RecordLocationInfo();

    @Override
    public void initialize(InputSplit split, TaskAttemptContext context)
      throws IOException {
      FileSplit fsplit = (FileSplit) split;
      currentRecordInfo.split = fsplit;
      currentRecordInfo.recordIndexInSplit = 0;
      reader =
        new DataFileReader<IndexedRecord>(new FsInput(fsplit.getPath(),
          context.getConfiguration()), new GenericDatumReader<IndexedRecord>());
      // Records before this sync marker belong to the previous split; tell() then gives the real
      // starting byte used by getProgress.
      reader.sync(fsplit.getStart());
      offsetSplitStart = reader.tell();
      offsetSplitEnd = fsplit.getStart() + fsplit.getLength();
      if (LOG.isDebugEnabled()) {
        LOG.debug(context.getTaskAttemptID().getTaskID() + " " + "SPLIT: "
          + fsplit + " actual start " + offsetSplitStart);
      }
    }

    @Override
    public float getProgress() throws IOException {
      long pos = reader.tell();
      if (pos >= offsetSplitEnd) {
        return 1.0f;
      }
      // Fraction of the split's bytes consumed; e.g. start 1000, end 2000 and position 1500 give
      // 0.5.
      return (float) (pos - offsetSplitStart)
             / (float) (offsetSplitEnd - offsetSplitStart);
    }

    @Override
    public void close() throws IOException {
      reader.close();
    }

    @Override
    public boolean nextKeyValue() throws IOException, InterruptedException {
      // Reading stops only after the sync marker following the split end, so the block straddling
      // the end is finished here and skipped by the next split.
      if (!reader.hasNext() || reader.pastSync(offsetSplitEnd)) {
        currentRecord = null;
        return false;
      }

      // Later calls pass the previous record back for reuse, so a caller must copy any value it
      // keeps past the next call.
      if (currentRecord == null) {
        currentRecord = reader.next();
      } else {
        currentRecord = reader.next(currentRecord);
      }
      // Incremented after the read, so the first record reports index 1.
      currentRecordInfo.recordIndexInSplit++;
      return true;
    }

    @Override
    public Object getCurrentKey() throws IOException {
      if (currentRecord == null) {
        return null;
      } else {
        // Always the same RecordLocationInfo instance, overwritten by each nextKeyValue call.
        return (Object) currentRecordInfo;
      }
    }

    @Override
    public IndexedRecord getCurrentValue() {
      return currentRecord;
    }

  }

  /**
   * RecordLocationInfo is the key for {@link AvroInputFormat}
   */
  public static class RecordLocationInfo {
    FileSplit split;
    int recordIndexInSplit;

    @Override
    public String toString() {
      StringBuilder buf = new StringBuilder();
      // The offset printed is the split start, not the record's own position, e.g. "Record 3 after
      // offset 0 in " followed by the file URI.
      buf.append("Record ").append(recordIndexInSplit)
        .append(" after offset ").append(split.getStart()).append(" in ")
        .append(split.getPath().toUri().toString());
      return buf.toString();
    }
  }
}
