/*
 * An OutputStream writing into a ByteBuffer at its position (e.g. the row buffer the database
 * hands to the external-table reader); writing past the buffer's limit throws
 * java.nio.BufferOverflowException.
 */
package oracle.hadoop.sql.nio;

import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Writes a stream into a ByteBuffer.
 */
public class ByteBufferOutputStream extends OutputStream
{
  private final ByteBuffer buffer;

  public ByteBufferOutputStream(ByteBuffer buffer)
  {
    this.buffer = buffer;
  }

  @Override
  public void write(int b)
  {
    buffer.put((byte) b);
  }

  @Override
  public void write(byte[] b, int off, int len)
  {
    buffer.put(b, off, len);
  }
}
