/*
 * Adapts a mapred RecordReader to an Iterator of its values. STATE tracks the read-ahead: UNSET
 * means no record is pending; a read moves to SET, or at end of input to EXPIRED and closes the
 * reader. The reader's own value object is reused, so each value is valid until the next read.
 */
package oracle.hadoop.sql.hive;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapred.RecordReader;

/** Iterator over the values of a mapred RecordReader. */
public class MapredRecordReaderValIterator implements Iterator<Writable>
{
  /** Read-ahead state, shared with MapreduceRecordReaderValIterator. */
  static enum STATE { UNSET, SET, EXPIRED }

  private final RecordReader<Object, Writable> reader;
  private final Object key;
  private final Writable value;
  private STATE state = STATE.UNSET;

  @SuppressWarnings("unchecked")
  public <K, V extends Writable> MapredRecordReaderValIterator(RecordReader<K, V> reader)
  {
    this.reader = (RecordReader<Object, Writable>) reader;
    this.key = this.reader.createKey();
    this.value = this.reader.createValue();
  }

  private void tryToRead() throws IOException
  {
    state = reader.next(key, value) ? STATE.SET : STATE.EXPIRED;
    if (state == STATE.EXPIRED)
      reader.close();
  }

  @Override
  public boolean hasNext()
  {
    try
    {
      if (state == STATE.UNSET)
        tryToRead();
      return state == STATE.SET;
    }
    catch (IOException ioe)
    {
      throw new RuntimeException(ioe);
    }
  }

  @Override
  public Writable next()
  {
    if (!hasNext())
      throw new NoSuchElementException();
    state = STATE.UNSET;
    return value;
  }

  @Override
  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
