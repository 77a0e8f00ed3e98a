/*
 * Maps fixed-size fields onto absolute positions of a ByteBuffer, so one set of field objects,
 * each built once with an offset and a length, can read and write the same layout in many buffers.
 * The numeric fields use the buffer's absolute get and put calls and leave its position alone.
 * ByteArray, Oratext, GUID and OCIDate instead move the position to the field's offset and advance
 * it as they copy. Unsigned fields widen the signed Java value and mask it, and string fields pad
 * with zero bytes on write and trim them on read.
 */
package oracle.hadoop.loader.lib;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.UUID;

import oracle.sql.CharacterSet;

/**
 * Represents a number or string within a ByteBuffer at a given offset.
 * The <code>get</code> and <code>set</code> methods can be used for local
 * variables or to implement a PL/SQL-like record structure.
 */
public class ByteBufferField
{
  /**
   * Package-visible so subclasses read the bounds directly; both are fixed at construction.
   */
  final int offset;
  final int length;

  public ByteBufferField(int offset, int length)
  {
    // Rejects negative offsets and empty fields. No upper bound is checked, so a field past the
    // buffer's limit fails only when a get or put reaches it.
    if (offset < 0 || length <= 0)
      throw new IllegalArgumentException();
    this.offset = offset;
    this.length = length;
  }

  /** Return the field's offset within its containing ByteBuffer. */
  public int getOffset() { return offset; }

  /** Return the field's length. */
  public int getLength() { return length; }

  /** Return the position of the first byte <b>after</b> this field. */
  public int getEnd() { return offset + length; }

  /** Represents an unsigned 8-byte big-endian number. */
  public static class Ub8 extends ByteBufferField
  {
    private static final int SIZE = 8;

    /**
     * get returns the raw signed long, so stored values above Long.MAX_VALUE come back negative;
     * unlike the narrower types, no mask is applied.
     */
    public Ub8(int offset) { super(offset, SIZE); }

    /** Write the 8-byte number at the corresponding offset. */
    public void set(ByteBuffer dst, long value)
    { dst.putLong(offset, value); }

    /** Read the 8-byte number at the corresponding offset. */
    public long get(ByteBuffer src)
    { return src.getLong(offset); }
  }

  /** Represents an unsigned 4-byte big-endian number. */
  public static class Ub4 extends ByteBufferField
  {
    private static final int SIZE = 4;
    /**
     * Widening the int sign-extends, and the mask restores the unsigned value: stored bytes FF FF
     * FF FF read as -1, and -1L & MASK gives 4294967295. set keeps only the low 32 bits of its
     * argument.
     */
    private static final long MASK = 0x00000000ffffffffL;

    public Ub4(int offset) { super(offset, SIZE); }

    /** Write the lower 4 bytes at the corresponding offset. */
    public void set(ByteBuffer dst, long value)
    { dst.putInt(offset, (int)value); }

    /** Read the 4-byte number at the corresponding offset. */
    public long get(ByteBuffer src)
    { return (long)src.getInt(offset) & MASK; }
  }

  /** Represents an unsigned 2-byte big-endian number. */
  public static class Ub2 extends ByteBufferField
  {
    private static final int SIZE = 2;
    /**
     * Same repair for two bytes: stored FF FE reads as short -2, and masking gives 65534.
     */
    private static final int MASK = 0x0000ffff;

    public Ub2(int offset) { super(offset, SIZE); }

    /** Write the lower 2 bytes at the corresponding offset. */
    public void set(ByteBuffer dst, int value)
    { dst.putShort(offset, (short)value); }

    /** Read the 2-byte number at the corresponding offset. */
    public int get(ByteBuffer src)
    { return (int)src.getShort(offset) & MASK; }

    /** Read the 2-byte number at the current position in a ByteBuffer. */
    public static int getNext(ByteBuffer src)
    { return /* no offset */ (int)src.getShort() & MASK; }
  }

  /** Represents an unsigned single byte. */
  public static class Ub1 extends ByteBufferField
  {
    private static final int SIZE  = 1;
    /**
     * Masking yields 0..255 in a short: stored byte 0xC8 reads as -56 and becomes 200. The short
     * overload of set keeps only the low byte, so 300 is stored as 44.
     */
    private static final short MASK = 0x00ff;

    public Ub1(int offset) { super(offset, SIZE); }

    /** Write a single byte at the corresponding offset. */
    public void set(ByteBuffer dst, byte value)
    { dst.put(offset, value); }

    /** Write the lower byte at the corresponding offset. */
    public void set(ByteBuffer dst, short value)
    { dst.put(offset, (byte)value); }

    /** Read the byte at the corresponding offset (as a byte). */
    public byte getByte(ByteBuffer dst)
    { return dst.get(offset); }

    /**
     * Read the byte at the corresponding offset (as an unsigned short value).
     */
    public short getUnsigned(ByteBuffer src)
    { return (short)((short)src.get(offset) & MASK); }

    /**
     * Read a byte at the current position in a ByteBuffer
     * (as an unsigned value).
     * No offset param.
     */
    public static short getNextUnsigned(ByteBuffer src)
    { return (short)((short)src.get() & MASK); }
  }

  /**
   * Represents an fixed-length byte string.
   * It is padded to the given length with 0s if necessary.
   */
  public static class ByteArray extends ByteBufferField
  {
    public ByteArray(int offset, int length) { super(offset, length); }

    /**
     * Write the byte string at the corresponding offset.
     * A null terminator is not added but padding with 0s is.
     */
    public void set(ByteBuffer dst, byte[] bytes)
    {
      // Oversized values are rejected before anything is written, so the buffer is untouched on
      // failure.
      if (bytes.length > length)
        throw new IndexOutOfBoundsException("Value larger than field size ");
      // The relative puts that follow leave the buffer's position at getEnd().
      dst.position(offset);
      dst.put(bytes);
      // Zero-fill the tail: a 4-byte value in a 10-byte field is followed by 6 zero bytes,
      // overwriting older contents.
      for (int i = bytes.length; i < length; i++)
        dst.put((byte)0);
    }

    /** The number of bytes returned is exactly equal to this field's length. */
    public byte[] get(ByteBuffer src)
    {
      // Copies exactly length bytes and leaves the position at getEnd().
      src.position(offset);
      byte[] dst = new byte[length];
      src.get(dst);
      return dst;
    }

    /** Fill this field with the given byte value. */
    public void fill(ByteBuffer dst, byte value)
    {
      dst.position(offset);
      for (int i = 0; i < length; i++)
        dst.put(value);
    }

    /** Return true if this field equals the given byte array */
    public boolean equals(ByteBuffer src, byte[] ref)
    {
      // Only ref.length bytes are compared, so a shorter ref matches a prefix of the field and an
      // empty ref always returns true.
      src.position(offset);
      for (byte b : ref)
        if (src.get() != b)
          return false;
      return true;
    }
  }

  /**
   * Represents an fixed-length character string.
   * It is padded to the given length with 0s if necessary.
   */
  public static class Oratext extends ByteArray
  {
    public Oratext(int offset, int length) { super(offset, length); }

    public void set(ByteBuffer dst, String value, CharacterSet charSet)
    {
      // The size check uses the encoded byte count, not the String length, because one character
      // can take several bytes in a multibyte character set. Example: in a 10-byte field, at most
      // 9 encoded bytes are accepted.
      byte[] bytes = charSet.convertWithReplacement(value);
      // Check length+1 so there is always at least one 0 padding byte.
      if (bytes.length + 1 > length)
        throw new IndexOutOfBoundsException("Value larger than field size ");
      set(dst, bytes);
    }

    /** Return the string with trailing 0 bytes trimmed. */
    public String get(ByteBuffer src, CharacterSet charSet)
    {
      byte[] bytes;
      int offset;
      // With a backing array, the bytes are read in place, with no copy and no change to the
      // position; otherwise super.get copies the field and indexes restart at 0.
      if (src.hasArray())
      {
        bytes = src.array();
        offset = this.offset;
      }
      else
      {
        bytes = super.get(src);
        offset = 0;
      }

      // Trim trailing 0 in-place before conversion to String.
      int length = 0;
      // Walk back from the end
      for (int i = offset + this.length - 1; i >= offset; i--)
      {
        // The first nonzero byte found from the end fixes the length: field bytes 41 42 00 00 give
        // length 2, and an all-zero field leaves length 0, an empty range.
        if (bytes[i] != 0)
        {
          length = i + 1 - offset;
          break;
        }
      }
      // Only this field's range of the array is converted, so bytes of neighbouring fields in the
      // same backing array are excluded.
      return charSet.toStringWithReplacement(bytes, offset, length);
    }
  }

  /** A RAW(16) UUID/GUID. */
  public static class GUID extends ByteBufferField
  {
    private static final int SIZE = 16;
    public GUID(int offset) { super(offset, SIZE); }

    /** Write the UUID to the corresponding offset. */
    public void set(ByteBuffer dst, UUID value)
    {
      // Writes the most significant half first, then the least significant half, each in the
      // buffer's byte order; the position ends at getEnd().
      dst.position(offset);
      dst.putLong(value.getMostSignificantBits());
      dst.putLong(value.getLeastSignificantBits());
    }

    /** Read a UUID from the corresponding offset. */
    public UUID get(ByteBuffer src)
    { src.position(offset); return new UUID(src.getLong(),src.getLong());}
  }

  /**
   * A 7-byte date: 2-byte year, then month (1..12), day of month,
   * hour, minute and second, one byte each.
   */
  public static class OCIDate extends ByteBufferField
  {
    private static final int SIZE = 7;
    public OCIDate(int offset) { super(offset, SIZE); }

    public void set(ByteBuffer dst, Calendar date) {
        dst.position(offset);

        // Years must range from -4712 to 9999
        short year = (short)date.get(Calendar.YEAR);
        // The range is tested before any byte is written, though the position has already moved to
        // offset.
        if( year < -4712 || year > 9999 ) {
          throw new RuntimeException("Year out of range for " + date.getTime());
        }

        // The year takes two bytes in the buffer's byte order. Each of the next five values fits
        // in one byte: month 1..12, day, hour 0..23, minute and second.
        dst.putShort(year);
        // Calender months are zero-based   
        dst.put((byte)(date.get(Calendar.MONTH)+1));
        dst.put((byte)date.get(Calendar.DAY_OF_MONTH));
        dst.put((byte)date.get(Calendar.HOUR_OF_DAY));
        dst.put((byte)date.get(Calendar.MINUTE));
        dst.put((byte)date.get(Calendar.SECOND));
    }

    public Calendar get(ByteBuffer src, Calendar date)
    { 
        // The month is decremented back to Calendar's zero-based form, mirroring the +1 in set.
        // The given Calendar is changed and returned, and this six-value Calendar.set leaves
        // fields such as milliseconds and time zone as they were.
        src.position(offset);
        date.set(src.getShort(), src.get()-1,
                 src.get(), src.get(), src.get(), src.get()); 

        return date;
    }
  }

  /** Represents an Oracle character set ID field. */
  public static class CharacterSetId extends ByteBufferField
  {
    final Ub2 innerField;
    public CharacterSetId(int offset)
    {
      super(offset, Ub2.SIZE);
      // The inner Ub2 shares this field's offset, so the ID occupies exactly these two bytes and
      // reads as 0..65535; set keeps only the low 16 bits of getOracleId.
      innerField = new Ub2(offset);
    }

    /** Return this field's character set ID. */
    public int getId(ByteBuffer src)
    { return innerField.get(src); }

    /** Return the NLS_CHARACTERSET for this field's ID. */
    public CharacterSet get(ByteBuffer src)
    { return CharacterSet.make(getId(src)); }

    /** Set this field's character set ID for the given character set. */
    public void set(ByteBuffer dst, CharacterSet charSet)
    { innerField.set(dst, charSet.getOracleId()); }
  }
}
