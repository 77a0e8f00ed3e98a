/*
 * The output stream the script runner writes to while SPOOL is on: everything written goes to
 * the stream that was in use before and also to the spool file. close closes the spool file
 * only and hands back the stream that was in use.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Output that is copied to a spool file.
 */
public class WrapListenBufferOutputStream extends BufferedOutputStream {
  private final OutputStream m_original;
  private final OutputStream m_spool;

  /**
   * @param original the stream in use before spooling (may be null)
   * @param spool    the spool file's stream
   */
  public WrapListenBufferOutputStream(OutputStream original, OutputStream spool) {
    super(spool);
    m_original = original;
    m_spool = spool;
  }

  /** The stream in use before spooling. */
  public OutputStream getOriginal() {
    return m_original;
  }

  @Override
  public synchronized void write(int b) throws IOException {
    if (m_original != null) {
      m_original.write(b);
    }
    super.write(b);
  }

  @Override
  public synchronized void write(byte[] b, int off, int len) throws IOException {
    if (m_original != null) {
      m_original.write(b, off, len);
    }
    super.write(b, off, len);
  }

  @Override
  public synchronized void flush() throws IOException {
    if (m_original != null) {
      m_original.flush();
    }
    super.flush();
  }

  /** Flushes and closes the spool file; the original stream stays open. */
  @Override
  public void close() throws IOException {
    flush();
    m_spool.close();
  }
}
