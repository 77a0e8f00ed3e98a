/*
 * An InputStream over the remaining bytes of a ByteBuffer (e.g. a buffer the database hands to the
 * external-table driver); reading advances the buffer's position.
 */
package oracle.hadoop.sql.nio;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a ByteBuffer as a stream.
 */
public class ByteBufferInputStream extends InputStream
{
  private final ByteBuffer buffer;

  public ByteBufferInputStream(ByteBuffer buffer)
  {
    this.buffer = buffer;
  }

  @Override
  public int read()
  {
    return buffer.hasRemaining() ? (buffer.get() & 0xff) : -1;
  }

  @Override
  public int read(byte[] b, int off, int len)
  {
    if (len == 0)
      return 0;
    if (!buffer.hasRemaining())
      return -1;
    int n = Math.min(len, buffer.remaining());
    buffer.get(b, off, n);
    return n;
  }

  @Override
  public int available()
  {
    return buffer.remaining();
  }
}
