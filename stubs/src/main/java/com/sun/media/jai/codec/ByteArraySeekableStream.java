/*
 * Stand-in for the imaging codec library's in-memory seekable stream (package
 * com.sun.media.jai.codec).
 */
package com.sun.media.jai.codec;

/**
 * Seekable stream over a byte array.
 */
public class ByteArraySeekableStream extends SeekableStream
{
  private final byte[] src;
  private int pos = 0;

  public ByteArraySeekableStream(byte[] src)
  {
    this.src = src;
  }

  public int read()
  {
    return pos < src.length ? src[pos++] & 0xff : -1;
  }

  public int read(byte[] b, int off, int len)
  {
    if (pos >= src.length)
      return -1;
    int n = Math.min(len, src.length - pos);
    System.arraycopy(src, pos, b, off, n);
    pos += n;
    return n;
  }

  public void seek(long p) { pos = (int) p; }
  public long getFilePointer() { return pos; }
  public long length() { return src.length; }
  public int available() { return Math.max(0, src.length - pos); }
}
