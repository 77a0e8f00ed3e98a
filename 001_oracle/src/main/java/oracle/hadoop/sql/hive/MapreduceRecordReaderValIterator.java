/*
 * Adapts a mapreduce RecordReader to an Iterator of its values, using the three-state flag of
 * MapredRecordReaderValIterator. UNSET means no record is pending; a read moves to SET, or at end
 * of input to EXPIRED and closes the reader. hasNext reads ahead without consuming, and next
 * consumes the record read.
 */
package oracle.hadoop.sql.hive;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.RecordReader;

/** Mapreduce version of {@code MapredRecordReaderValIterator}. */
public class MapreduceRecordReaderValIterator
implements Iterator<Writable> {
  private final RecordReader<?,? extends Writable> reader;
  private MapredRecordReaderValIterator.STATE state = MapredRecordReaderValIterator.STATE.UNSET;

  public <V extends Writable> MapreduceRecordReaderValIterator(RecordReader<?, V> reader) {
    this.reader = reader;
  }

  /**
   * EXPIRED is final: hasNext and next only read while UNSET, so the closed reader is never read
   * again.
   */
  private void tryToRead() throws InterruptedException, IOException {
    state = reader.nextKeyValue() ?
        MapredRecordReaderValIterator.STATE.SET : MapredRecordReaderValIterator.STATE.EXPIRED;

    if (state == MapredRecordReaderValIterator.STATE.EXPIRED)
      this.reader.close();
  }

  @Override
  public boolean hasNext() {
    try {
      if (state == MapredRecordReaderValIterator.STATE.UNSET)
        tryToRead();

      return state == MapredRecordReaderValIterator.STATE.SET;
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    } catch (InterruptedException ie) {
      throw new RuntimeException(ie);
    }
  }

  @Override
  public Writable next() {
    try {
      if (state == MapredRecordReaderValIterator.STATE.UNSET)
        tryToRead();
  
      if (state == MapredRecordReaderValIterator.STATE.EXPIRED)
        throw new NoSuchElementException();
  
      Writable ret = this.reader.getCurrentValue();
      // Resetting to UNSET makes the following hasNext or next advance the reader; e.g. two next
      // calls without hasNext read two records.
      state = MapredRecordReaderValIterator.STATE.UNSET;
  
      return ret;
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    } catch (InterruptedException ie) {
      throw new RuntimeException(ie);
    }
  }
  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
