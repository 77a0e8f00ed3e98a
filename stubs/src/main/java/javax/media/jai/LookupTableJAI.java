/*
 * Stand-in for the imaging library's lookup table (package javax.media.jai): one byte table per
 * band (a single table serves every band), indexed by the source sample less the table's offset.
 */
package javax.media.jai;

/**
 * Per-band byte lookup tables.
 */
public class LookupTableJAI
{
  private final byte[][] data;
  private final int offset;

  public LookupTableJAI(byte[][] data)
  {
    this(data, 0);
  }

  /** Tables whose first entry serves the source sample {@code offset}. */
  public LookupTableJAI(byte[][] data, int offset)
  {
    this.data = data;
    this.offset = offset;
  }

  /** The table value (0..255) for a band and a source sample; samples past the table clamp. */
  public int lookup(int band, int sample)
  {
    byte[] t = data[Math.min(band, data.length - 1)];
    int i = Math.max(0, Math.min(t.length - 1, sample - offset));
    return t[i] & 0xff;
  }
}
