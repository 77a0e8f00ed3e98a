/*
 * Stand-in for the imaging codec library's seekable input stream (package com.sun.media.jai.codec):
 * an InputStream with a file pointer that can be moved, plus the DataInput readers (big endian).
 */
package com.sun.media.jai.codec;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Random access input.
 */
public abstract class SeekableStream extends InputStream implements DataInput
{
  private long markPos = 0;

  public abstract void seek(long pos) throws IOException;
  public abstract long getFilePointer() throws IOException;

  public synchronized void mark(int readLimit)
  {
    try
    {
      markPos = getFilePointer();
    }
    catch (IOException e)
    {
      markPos = -1;
    }
  }

  public synchronized void reset() throws IOException
  {
    if (markPos < 0)
      throw new IOException("mark not set");
    seek(markPos);
  }

  public boolean markSupported() { return true; }

  public final void readFully(byte[] b) throws IOException { readFully(b, 0, b.length); }

  /**
   * Unlike the DataInput contract, which asks for the count actually skipped and never a negative
   * one, this returns n whatever the stream's length, and a negative n moves the pointer back.
   */
  public final void readFully(byte[] b, int off, int len) throws IOException
  {
    int n = 0;
    while (n < len)
    {
      int r = read(b, off + n, len - n);
      if (r < 0)
        throw new EOFException();
      n += r;
    }
  }

  public int skipBytes(int n) throws IOException
  {
    seek(getFilePointer() + n);
    return n;
  }

  private int read1() throws IOException
  {
    int c = read();
    if (c < 0)
      throw new EOFException();
    return c;
  }

  public final boolean readBoolean() throws IOException { return read1() != 0; }
  public final byte readByte() throws IOException { return (byte) read1(); }
  public final int readUnsignedByte() throws IOException { return read1(); }
  public final short readShort() throws IOException { return (short) ((read1() << 8) | read1()); }
  public final int readUnsignedShort() throws IOException { return (read1() << 8) | read1(); }
  public final char readChar() throws IOException { return (char) readUnsignedShort(); }
  public final int readInt() throws IOException { return (read1() << 24) | (read1() << 16) | (read1() << 8) | read1(); }
  public final long readUnsignedInt() throws IOException { return readInt() & 0xffffffffL; }
  public final long readLong() throws IOException { return ((long) readInt() << 32) | (readInt() & 0xffffffffL); }
  public final float readFloat() throws IOException { return Float.intBitsToFloat(readInt()); }
  public final double readDouble() throws IOException { return Double.longBitsToDouble(readLong()); }

  @SuppressWarnings("deprecation")
  public final String readLine() throws IOException
  {
    StringBuilder sb = new StringBuilder();
    int c;
    // Only '\n' ends a line here, and each '\r' is dropped, whereas DataInput also ends a line at
    // a lone '\r'.
    while ((c = read()) >= 0 && c != '\n')
      if (c != '\r')
        sb.append((char) c);
    return c < 0 && sb.length() == 0 ? null : sb.toString();
  }

  public final String readUTF() throws IOException
  {
    return DataInputStream.readUTF(this);
  }
}
