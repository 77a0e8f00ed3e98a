/*
 * Encodes rows as sequences of row pieces and decodes them again. Each piece is a header flag
 * byte, a 2-byte length in the fast format only, a column-count byte, and then columns, each with
 * a length prefix. On the read side, getRowPieceReader takes the header byte and picks a fast
 * reader, which slices the whole piece and locates columns lazily, or a slow reader, which parses
 * every column at once. On the write side, the enqueue methods plan pieces up front, sizing them
 * with the same column encoder run against a null output, and queue RowPieceWriter objects that
 * emit the bytes later.
 */
package oracle.hadoop.loader.lib;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Static methods and inner classes for working with Row Pieces of
 * a Data Pump file.
 * <p>
 * This class implements the interpretation of the byte stream into
 * rows of a table.
 * <p>
 * Row Pieces are passed as ByteBuffers to ensure that any slicing of
 * the buffers is done without Java arrays.
 * <p>
 * There are two fundamental formats of Row Piece, which are handled
 * here by fast and slow read and write methods.
 * Fast row pieces never split a column and hold
 * <ol>
 * <li> a total byte count of no more than 65520 bytes
 * <li> and no more than 255 columns.
 * </ol>
 * Slow row pieces may split a column across several row pieces.
 * The column length encoding in fast row pieces
 * is identical to the normal length encodings in slow row pieces.
 * <p>
 * For convenience, there are abstract base classes that abstract away many
 * of the details.
 */
public class DataPumpRowPiece
{
  /*
   * KPC Row Piece
   */
  static final int KPCDP_STR_MAX_ROW_PIECE_SIZE = (1<<16);

  // Header flags
  static final int KPCDP_STR_RHDR = 1;
  /**
   * Header flag bits, declared as bytes, so bit 0x80 has to be written as -128. They are combined
   * with | when writing and tested with & by the readers.
   */
  static final byte KPCDP_STR_RHDR_OVERFLOW  = -128; // 0x80
  static final byte KPCDP_STR_RHDR_ERROR     =   64;
  static final byte KPCDP_STR_RHDR_FRC       =   32;
  static final byte KPCDP_STR_RHDR_FAST      =   16;
  static final byte KPCDP_STR_RHDR_FIRST     =    8;
  static final byte KPCDP_STR_RHDR_LAST      =    4;
  static final byte KPCDP_STR_RHDR_PREV      =    2;
  static final byte KPCDP_STR_RHDR_NEXT      =    1;

  // Row data length
  static final int KPCDP_STR_RLEN = 2;

  // Column count, 255 column max
  static final int KPCDP_STR_CCNT = 1;
  /**
   * A piece's column count is one unsigned byte, hence at most 255 columns per piece in either
   * format.
   */
  static final int KPCDP_STR_CCNT_MAX = 255;

  // Column length
  static final int KPCDP_STR_THREE_BYTE_CLEN = 3;
  static final int KPCDP_STR_BYTE_CLEN = 1;
  /**
   * Column length prefix: a single byte 0..250 is the length itself, 0xff marks NULL, and 0xfe is
   * followed by a 2-byte length. readColumnLength rejects a first byte of 0xfb..0xfd.
   */
  static final byte KPCDP_STR_BYTE_CLEN_NULL = -1; // 0xff
  static final byte KPCDP_STR_CLEN_FOLLOWS = -2; // 0xfe
  static final int KPCDP_STR_BYTE_CLEN_MAX = 250;  //0xfa
  /**
   * Upper bound on a fast piece's total length, preamble included, enforced by
   * enqueueFastRowPiecesForRow.
   */
  static final long KPCDP_STR_CLEN_MAX = 65520L;

  /** Space a row piece must have left to take another column */
  final static int KPCDP_STR_COL_MIN = 24;

  /** Bytes in the preamble */
  public final static int FAST_PIECE_PREAMBLE_LENGTH = 1 + KPCDP_STR_RLEN + KPCDP_STR_CCNT;

  /** Bytes in the preamble */
  public final static int SLOW_PIECE_PREAMBLE_LENGTH = KPCDP_STR_RHDR + KPCDP_STR_CCNT;

  /**
   * Return the size, in bytes, of an encoded column.
   * @return encoded column length
   * @see #readColumnLength(DataPumpRowPiece.ByteSource, DataPumpRowPiece.MutableInt)
   */
  public static int readColumnLength(ByteSource buf)
    throws IOException
  {
    return readColumnLength(buf, null);
  }

  /**
   * Return the size, in bytes, of an encoded column and,
   * if usedBytes is not null update its value with the number of
   * bytes used by the length encoding (1 or 3).
   * @return encoded column length
   */
  public static int readColumnLength(ByteSource buf, MutableInt usedBytes)
    throws IOException
  {
    int length;
    // Cast to signed so the byte can match the negative byte constants in the switch: 0xfe becomes
    // -2 and 0xff becomes -1.
    byte signedLen = (byte)buf.getUb1();
    switch( signedLen ) {
    case KPCDP_STR_CLEN_FOLLOWS: // 0xfe, the signed value = 2-bytes length
      if( usedBytes != null ) { usedBytes.value = KPCDP_STR_THREE_BYTE_CLEN; }
      // Example: the prefix FE 01 2C yields length 300 and sets usedBytes to 3.
      length = buf.getUb2();
      break;
    case KPCDP_STR_BYTE_CLEN_NULL: // 0xff, the signed value = a NULL column
      if( usedBytes != null ) { usedBytes.value = KPCDP_STR_BYTE_CLEN; }
      // -1 tells callers the column is NULL, which is distinct from a 0-length value with prefix
      // 00.
      length = -1;
      break;
    default:
      // Ordinary one-byte length: prefix 0x7D gives 125. Values 251..253 go to the exception.
      length = signedLen & 0xff;
      if( length <= KPCDP_STR_BYTE_CLEN_MAX ) {
        if( usedBytes != null ) { usedBytes.value = KPCDP_STR_BYTE_CLEN; }
      } else {
        throw new IOException("Unsupported length encoding");
      }
    }

    return length;
  }

  /**
   * Out-parameter for how many prefix bytes readColumnLength consumed, so callers can step offsets
   * past both the prefix and the data.
   */
  private static class MutableInt
  {
    int value;
  }

  /**
   * Read one column from a buffer and return it.
   * Encoded length is read via the readColumnLength method and then
   * a ByteBuffer of that size is extracted from buf.
   * @return column as ByteBuffer, or null for a NULL column
   * @see #readColumnLength(DataPumpRowPiece.ByteSource)
   * @see ByteSource#slice(int)
   */
  public static ByteBuffer readColumn(ByteSource buf, MutableInt usedBytes)
    throws IOException
  {
    int encodedLength = readColumnLength(buf, usedBytes);
    // For NULL, usedBytes is still set, to 1.
    if( encodedLength < 0 ) {
      return null; // NULL column
    } else {
      // Allow a 0 length column (as opposed to NULL) to be returned
      return buf.slice(encodedLength);
    }
  }

  public static ByteBuffer readColumn(ByteSource buf)
    throws IOException
  {
    return readColumn(buf, null);
  }

  /**
   * NULL counts as 0 data bytes. Otherwise the limit is the byte count, because the slices
   * returned by ByteSource start at position 0.
   */
  static int getColumnLength(ByteBuffer column)
  {
    return (column == null) ? 0 : column.limit();
  }

  /**
   * Return the bytes required to encode <code>column</code>
   * @return encoded column length
   * @see #writeColumn(byte[], int, int, java.io.DataOutput)
   */
  static int getColumnEncodingLength(byte[] column, int offset, int len)
    throws IOException
  {
    // A null DataOutput makes writeColumn only compute the size, so sizing and writing share one
    // encoding rule.
    return writeColumn(column, offset, len, null);
  }

  /**
   * Return the bytes required to encode <code>column</code>
   * @return encoded column length
   * @see #writeColumn(byte[], java.io.DataOutput)
   * @see #getColumnEncodingLength(byte[], int, int)
   */
  static int getColumnEncodingLength(byte[] column)
    throws IOException
  {
    return writeColumn(column, null);
  }

  /**
   * Returns the prefix size, and writes the prefix when dos is non-null. Example: clen 100 gives 1
   * byte, 0x64; clen 300 gives 3 bytes, FE 01 2C; NULL gives the single byte FF whatever clen is.
   */
  private static int writeClen(boolean isNull, int clen, DataOutput dos)
    throws IOException
  {
    int bytes;
    if( isNull ) {
      clen = KPCDP_STR_BYTE_CLEN_NULL;// -1, 0xff
      bytes = KPCDP_STR_BYTE_CLEN;    // 1 byte
    } else if( clen >= KPCDP_STR_MAX_ROW_PIECE_SIZE ) {
      // Lengths of 65536 and above are refused before any output is written.
      throw new IllegalArgumentException("Col size exceeds limits");
    } else if( clen <= KPCDP_STR_BYTE_CLEN_MAX ) {
      bytes = KPCDP_STR_BYTE_CLEN;    // 1 byte
    } else {
      bytes = KPCDP_STR_THREE_BYTE_CLEN; // 3 bytes
    }

    if( dos != null ) {
      if( bytes == KPCDP_STR_BYTE_CLEN ) {
        dos.write((byte)clen);
      } else {
        // write(int) emits only the low 8 bits, so -2 goes out as 0xfe; writeShort then emits the
        // length in big-endian order, as DataOutput defines it.
        dos.write(KPCDP_STR_CLEN_FOLLOWS); // always 1 byte
        dos.writeShort(clen);
      }
    }
    return bytes;
  }

  private static int getClenSize(boolean isNull, int clen)
    throws IOException
  {
    return writeClen(isNull, clen, null);
  }

  private static int writeColumn(byte[] column, DataOutput dos)
    throws IOException
  {
    // A null column is sized with length 0, and writeClen replaces that with the NULL marker.
    return writeColumn(column, 0, column == null ? 0 : column.length, dos);
  }

  /**
   * Write an encoded column representation to a DataOutput,
   * if it is not null, for the <code>len</code> bytes of
   * <code>column</code> starting at offset.
   * @return number of bytes of the encoded column
   */
  private static int writeColumn(byte[] column, int offset, int len, DataOutput dos)
    throws IOException
  {
    // Total is prefix plus data: 300 data bytes encode to 303, and NULL encodes to 1 byte with no
    // data.
    int nBytes = writeClen(column == null, len, dos);

    if( column != null )
    {
      nBytes += len;
      if( dos != null ) {
        dos.write(column, offset, len);
      }
    }

    return nBytes;
  }

  /**
   * Return a RowPieceReader for the row piece read from <code>in</code>.
   */
  public static RowPieceReader getRowPieceReader(ByteSource in, int columnsBeforeThis)
    throws IOException
  {
    // Consumes the header flag byte. The chosen reader then reads the rest of the preamble and the
    // columns from the same source, so in must be positioned at the start of a piece.
    byte hdr = (byte)in.getUb1();
    if( FastRowPieceReader.isFastFlagOn(hdr) ) {
      return new FastRowPieceReader(hdr, in, columnsBeforeThis);
    } else {
      return new SlowRowPieceReader(hdr, in, columnsBeforeThis);
    }
  }

  /**
   * Base for both formats. columnsBeforeThis counts the row's columns in earlier pieces, so it
   * converts a row-wide column index into one within this piece. Example: with columnsBeforeThis
   * 255, global column 260 is local column 5.
   */
  public static abstract class RowPieceReader
  {
    final int columnsBeforeThis;

    protected final byte flags;
    protected final short  columnCount;

    public RowPieceReader(byte flags, short columnCount, int columnsBeforeThis)
    {
      this.flags = flags;
      this.columnCount = columnCount;
      this.columnsBeforeThis = columnsBeforeThis;
    }

    /**
     * Return the number of columns in this Row Piece.
     */
    public int getColumnCount() throws IOException
    {
      return columnCount;
    }

    protected abstract ByteBuffer getColumnForLocalIndex(int i) throws IOException;

    public ByteBuffer getColumnForGlobalIndex(int i) throws IOException
    {
      return getColumnForLocalIndex(getLocalIndex(i));
    }

    /**
     * Return the byte count for this row piece in DataPump format.
     */
    abstract public int getLength();

    public boolean isFirstRowPiece() { return (KPCDP_STR_RHDR_FIRST & flags) != 0; }

    public boolean isLastRowPiece() { return (KPCDP_STR_RHDR_LAST & flags) != 0; }

    public boolean firstColumn_hasPrev() { return (KPCDP_STR_RHDR_PREV & flags) != 0; }

    public boolean lastColumn_hasNext() { return (KPCDP_STR_RHDR_NEXT & flags) != 0; }

    /**
     * Only a piece's last column can continue into the next piece, and only when NEXT is set;
     * likewise, only its first column can continue from the previous one.
     */
    public boolean hasNextForLocalIndex(int i) { return i == columnCount-1 && lastColumn_hasNext(); }

    public boolean hasPrevForLocalIndex(int i) { return i == 0 && firstColumn_hasPrev(); }

    public boolean hasNextForGlobalIndex(int i) { return hasNextForLocalIndex(getLocalIndex(i)); }

    public boolean hasPrevForGlobalIndex(int i) { return hasPrevForLocalIndex(getLocalIndex(i)); }

    private int getLocalIndex(int globalIndex)
    {
      return globalIndex - columnsBeforeThis;
    }
  }

  /**
   * Keeps the piece as one slice and decodes columns on demand, caching each column's start offset
   * so repeated or forward lookups do not rescan from the start.
   */
  private static class FastRowPieceReader extends RowPieceReader
  {
    /* Just the encoded columns with length
     * length contiguous bytes in the file
     */
    private final ByteBuffer rawColumnData;
    private final ByteBufferSource rawColumnDataSource;

    /* rawColumnOffsets contains the offset of the beginning of each column
       within rawColumnData, 0-based index, filled in as columns are read
    */
    private final int[] rawColumnOffsets; //columnCount long
    /**
     * Index of the furthest column whose start offset is known; rawColumnOffsets entries 0 up to
     * this index are valid.
     */
    private int maxKnownOffsetColumnIndex;

    private final int length;

    private FastRowPieceReader(byte flags, ByteSource in, int columnsBeforeThis)
      throws IOException
    {
      // Java evaluates arguments left to right, so the 2-byte length is read before the 1-byte
      // column count, matching the order of the preamble after the header byte.
      this(flags, in.getUb2(), in.getUb1(), in, columnsBeforeThis);
    }

    private FastRowPieceReader(byte flags, int length, short columnCount, ByteSource in, int columnsBeforeThis)
      throws IOException
    {
      super(flags, columnCount,columnsBeforeThis);

      if( !isFastFlagOn(flags) ) {
        throw new IllegalStateException("Invalid flags");
      }

      this.length = length;

      // The row length includes the preamble;
      // rawColumnData contains just the encoded columns
      this.rawColumnData = in.slice(length - FAST_PIECE_PREAMBLE_LENGTH);
      // The source lets the static column readers parse the slice. Every read below sets
      // rawColumnData's position explicitly first, because ByteBufferSource.slice does not advance
      // it.
      this.rawColumnDataSource = new ByteBufferSource(this.rawColumnData);

      rawColumnOffsets = new int[columnCount];

      maxKnownOffsetColumnIndex = 0;
      // Column 0 always starts at offset 0 of the slice, so index 0 is known from the start.
      rawColumnOffsets[maxKnownOffsetColumnIndex] = 0;
    }

    @Override
    public int getLength()
    {
      return length;
    }

    @Override
    protected ByteBuffer getColumnForLocalIndex(int i) throws IOException
    {
      int endOffset;

      // Bytes used by the column length encoding
      MutableInt usedBytes = null;

      // Faster path, value already known:
      if(i <= maxKnownOffsetColumnIndex) {
        // Cached offsets answer directly, without parsing any earlier prefix.
        endOffset = rawColumnOffsets[i];
      }
      else if( i < columnCount ) {
        // Walk forward from the last known offset, recording the offset
        // of each column passed
        usedBytes = new MutableInt();

        // Walks on from the furthest known column, parsing only each prefix and skipping the data.
        // Example: starting from index 0, prefixes 03 and FE 01 2C give offset 1+3 = 4 for column
        // 1 and 4+3+300 = 307 for column 2.
        endOffset = rawColumnOffsets[maxKnownOffsetColumnIndex];

        for(int j = maxKnownOffsetColumnIndex; j < i; j++ ) {
          rawColumnData.position(endOffset);
          int colEnd = readColumnLength(rawColumnDataSource, usedBytes);

          endOffset += usedBytes.value + Math.max(colEnd, 0);

          maxKnownOffsetColumnIndex++;
          rawColumnOffsets[maxKnownOffsetColumnIndex] = endOffset;
        }
      }
      else {
        // Local indexes past the last column are rejected, with the index as the message.
        throw new IndexOutOfBoundsException(i+"");
      }

      // When reading the furthest known column, also record
      // where the next column starts
      boolean needNextOffset = (maxKnownOffsetColumnIndex == (i)) && (i < columnCount - 1);

      // A cache hit leaves usedBytes null, but recording the next offset needs the prefix size, so
      // one is created here.
      if(needNextOffset && (usedBytes == null) ) {
        usedBytes = new MutableInt();
      }

      rawColumnData.position(endOffset);

      ByteBuffer col = readColumn(rawColumnDataSource, usedBytes);

      if( needNextOffset ) {
        // The next column starts after this column's prefix and data; a NULL column adds only its
        // 1-byte prefix, since getColumnLength returns 0 for it.
        rawColumnOffsets[++maxKnownOffsetColumnIndex] = endOffset + usedBytes.value + getColumnLength(col);
      }

      return col;
    }

    static boolean isFastFlagOn(byte flags)
    {
      return (KPCDP_STR_RHDR_FAST & flags) != 0;
    }

    /**
     * Fast pieces never split a column, so PREV is always reported absent, while NEXT still
     * follows the header flag.
     */
    public boolean firstColumn_hasPrev() { return false; }

    public boolean lastColumn_hasNext() { return (KPCDP_STR_RHDR_NEXT & flags) != 0; }

    /* No splits, can not appear */
    public boolean hasNextForLocalIndex(int i) { return false; }

    /* No splits, can not appear */
    public boolean hasPrevForLocalIndex(int i) { return false; }

    /* No splits, can not appear */
    public boolean hasNextForGlobalIndex(int i) { return false; }

    /* No splits, can not appear */
    public boolean hasPrevForGlobalIndex(int i) { return false; }
  }

  /**
   * Parses every column in the constructor, so when construction returns the source has moved past
   * this piece and lookups are plain array reads.
   */
  private static class SlowRowPieceReader extends RowPieceReader
  {
    /* each entry just the encoded column data for any one col;
     * an entry may be less than the actual column in the datafile
     */
    final ByteBuffer[] rawColumns;
    final int length;

    private SlowRowPieceReader(byte flags, ByteSource in, int columnsBeforeThis)
      throws IOException
    {
      super(flags, in.getUb1(), columnsBeforeThis);

      if( FastRowPieceReader.isFastFlagOn(flags) ) {
        throw new IllegalStateException("Invalid flags");
      }

      int rpLength = SLOW_PIECE_PREAMBLE_LENGTH;

      rawColumns = new ByteBuffer[columnCount];

      MutableInt usedBytes = new MutableInt();
      for(int i = 0; i < columnCount; i++) {
        ByteBuffer col = readColumn(in, usedBytes);
        int sz = (col == null) ? 0 : col.limit();
        // Slow pieces carry no length field, so the length is rebuilt from its parts: 2 preamble
        // bytes plus each prefix and data size. Example: columns of 10 and 300 bytes give
        // 2+1+10+3+300 = 316.
        rpLength += usedBytes.value + sz;

        rawColumns[i] = col;
      }

      length = rpLength;
    }

    @Override
    protected ByteBuffer getColumnForLocalIndex(int i)
    {
      // No check beyond the array's own; an index out of range throws
      // ArrayIndexOutOfBoundsException.
      return rawColumns[i];
    }

    @Override
    public int getLength()
    {
      return length;
    }
  }

  /**
   * @deprecated Replaced by {@link
   * #enqueueFastRowPiecesForRow(byte[][], int, java.util.Queue)} and {@link
   * #enqueueSlowRowPiecesForRow(byte[][], int, java.util.Queue)}.
   */
  @Deprecated
  public static void enqueueRowPiecesForRow(byte[][] row, int colCount,
                                            Queue<RowPieceWriter> rowPieces)
    throws IOException
  {
    enqueueFastRowPiecesForRow(row, colCount, rowPieces);
  }

  /**
   * Add to <code>pieceQ</code> Row Pieces containing <code>colCount</code> columns,
   * each of which is encoded using a byte[] from the <code>colBytes</code>.
   */
  public static void enqueueFastRowPiecesForRow(byte[][] colBytes, int colCount, Queue<RowPieceWriter> pieceQ)
    throws IOException
  {
    // Greedy packing: column 0 always opens the first piece. Each later column joins the current
    // piece while that piece holds fewer than 255 columns and its total, preamble included, stays
    // within 65520 bytes. Otherwise the current piece is queued and the column opens a new one;
    // rpEnd is exclusive.
    int rpStart = 0;
    int rpEnd = 1;
    int rpLength = FAST_PIECE_PREAMBLE_LENGTH
      + getColumnEncodingLength(colBytes[0]);

    for(int i = rpEnd; i < colCount; i++ ) {
      // Example: 300 columns of 10 bytes each encode to 11 bytes apiece. The first piece closes at
      // 255 columns with length 4+255*11 = 2809, and the other 45 columns form a second piece.
      int f = getColumnEncodingLength(colBytes[i]);
      if( (rpEnd - rpStart < KPCDP_STR_CCNT_MAX)
          && ((rpLength + f) <= KPCDP_STR_CLEN_MAX) ) {
        // Keep adding columns to this piece if under max limits
        rpEnd++;
        rpLength += f;

      } else {

        // Create the current row piece, start a new one
        RowPieceWriter p = new FastRowPieceWriter(colBytes, colCount, rpStart, rpEnd, rpLength);
        pieceQ.add(p);

        // new one
        rpStart = i;
        rpEnd = i+1;
        rpLength = FAST_PIECE_PREAMBLE_LENGTH + f;
      }
    }

    // The last open piece is always queued, so every row yields at least one piece.
    RowPieceWriter p = new FastRowPieceWriter(colBytes, colCount, rpStart, rpEnd, rpLength);
    pieceQ.add(p);
  }

  private static void writeFastRowPiece(byte[][] colBytes, int colCount, int rpStart, int rpEnd, int rpLength, DataOutput dos)
    throws IOException
  {
    // Only FAST, FIRST and LAST are set here, because fast pieces keep columns whole. A row that
    // fits in one piece gets FAST|FIRST|LAST.
    byte hdrFlag = KPCDP_STR_RHDR_FAST;

    if( rpStart == 0 ) {
      hdrFlag |= KPCDP_STR_RHDR_FIRST;
    }

    if( rpEnd == colCount ) {
      hdrFlag |= KPCDP_STR_RHDR_LAST;
    }

    int count = rpEnd - rpStart;

    dos.writeByte(hdrFlag);
    // rpLength already includes this 4-byte preamble, which is what FastRowPieceReader expects
    // when it slices the length minus 4.
    dos.writeShort(rpLength);
    dos.writeByte(count);

    // Write the data now
    for(int i = rpStart; i < rpEnd; i++ ) {
      writeColumn(colBytes[i], dos);
    }
  }

  /**
   * Add to <code>pieceQ</code> slow Row Pieces for the <code>colCount</code>
   * columns in <code>colBytes</code>, splitting columns across pieces as needed.
   */
  public static void enqueueSlowRowPiecesForRow(byte[][] colBytes, int colCount, Queue<RowPieceWriter> pieceQ)
    throws IOException
  {
    // Chunks of the piece being built. The list is cleared after each piece is queued, which is
    // why each writer gets a copy of it.
    List<ColumnByteChunk> colBytesForPiece = new ArrayList(Math.min(colCount, KPCDP_STR_CCNT_MAX));

    // Bytes the current piece already uses, starting with the 2-byte slow preamble.
    int bytesReserved = SLOW_PIECE_PREAMBLE_LENGTH; // header flag and column count

    boolean isFirstRowPiece = true;
    // Holds columnFullyFit of the previously queued piece; it starts true, so the first piece gets
    // no PREV flag.
    boolean lastRowPieceEndMidColumn = true;

    for(int colCurr = 0; colCurr < colCount; colCurr++ ) {
      byte[] origBytes = colBytes[colCurr];
      ColumnByteChunk currBytes = new ColumnByteChunk(origBytes);

      boolean columnFullyFit = false;

      boolean isLastColumn = (colCurr == (colCount - 1) );
      boolean colIsNull = (colBytes[colCurr] == null);
      // Repeats for the same column until all of it is placed; each pass that cannot fit the
      // remainder fills the current piece with a leading chunk and queues that piece.
      do {
        int spaceRemainingForColumn = KPCDP_STR_MAX_ROW_PIECE_SIZE-bytesReserved;

        int remainingBytesInColumn = currBytes.remaining();

        // Room left for data after this column's length prefix. The prefix is sized for the whole
        // remainder, so a remainder over 250 bytes costs 3 bytes here.
        int maxConsecutiveBytesInPiece
          = spaceRemainingForColumn - getClenSize(colIsNull, remainingBytesInColumn);
        if( remainingBytesInColumn <= maxConsecutiveBytesInPiece ) {
          // The rest of the column fits in this piece
          colBytesForPiece.add(currBytes);
          bytesReserved += getClenSize(colIsNull, remainingBytesInColumn) + remainingBytesInColumn;
          columnFullyFit = true;

        } else {

          // Put as much of the column as fits into this piece
          int bytesToColumnEnd = maxConsecutiveBytesInPiece;
          // split returns the leading bytes, and currBytes keeps the rest; both share origBytes.
          // Example: with 2 bytes used, a 70000-byte column gets 65534-3 = 65531 bytes here,
          // filling the piece to 65536, and 4469 bytes remain for the next piece.
          ColumnByteChunk chunk = currBytes.split(bytesToColumnEnd);

          colBytesForPiece.add(chunk);

          // After a split, the piece is within 2 bytes of 65536, so the space test below always
          // closes it.
          bytesReserved += bytesToColumnEnd +  getClenSize(colIsNull, bytesToColumnEnd);

        }

        // A piece closes after the row's last column, at 255 chunks, or when fewer than 24 bytes
        // remain for another column.
        boolean lastRp = isLastColumn
          || (KPCDP_STR_CCNT_MAX == colBytesForPiece.size())
          || (KPCDP_STR_MAX_ROW_PIECE_SIZE - bytesReserved < KPCDP_STR_COL_MIN);

        if( lastRp ) {

          byte hdrFlag = 0;
          if( isFirstRowPiece ) { // Current first piece
            hdrFlag |= KPCDP_STR_RHDR_FIRST;
          }
          // PREV marks that this piece's first chunk continues a column the previous piece left
          // unfinished.
          if( !lastRowPieceEndMidColumn ) {
            hdrFlag |= KPCDP_STR_RHDR_PREV;
          }

          if( isLastColumn && columnFullyFit ) {
            hdrFlag |= KPCDP_STR_RHDR_LAST;
          }
          // NEXT marks that this piece's last chunk continues in the next piece, and LAST is set
          // only once the row's final column is complete. In the 70000-byte example, the first
          // piece gets FIRST|NEXT and the second gets PREV, plus LAST if that column is the row's
          // last.
          if( !columnFullyFit ) {
            hdrFlag |= KPCDP_STR_RHDR_NEXT;
          }

          lastRowPieceEndMidColumn = columnFullyFit;
          // The list is copied because colBytesForPiece is cleared right after; bytesReserved is
          // the piece's exact encoded size.
          RowPieceWriter rp = new SlowRowPieceWriter(hdrFlag, (new ArrayList(colBytesForPiece)), bytesReserved);
          pieceQ.add(rp);

          // Start new piece, empty list
          isFirstRowPiece = false;
          colBytesForPiece.clear();
          bytesReserved = SLOW_PIECE_PREAMBLE_LENGTH;

        }

      } while(!columnFullyFit);

    }
  }


  /**
   * A view of part of one column's bytes. A null array stands for a NULL column of length 0, and
   * writing it emits the NULL marker.
   */
  private static class ColumnByteChunk
  {
    private final byte[] columnBytes;
    private int start;
    private int length;

    private ColumnByteChunk(byte[] columnBytes, int start, int length)
    {
      this.columnBytes = columnBytes;
      this.start = start;
      this.length = length;
    }

    public ColumnByteChunk(byte[] bytes)
    {
      this(bytes, 0, bytes == null ? 0 : bytes.length);
    }

    /**
     * Split off the first <code>subChunkLength</code> bytes as a new chunk.
     */
    private ColumnByteChunk split(int subChunkLength)
    {
      // A subChunkLength equal to length is allowed and leaves this chunk empty.
      if (subChunkLength > length)
        throw new IllegalArgumentException("subChunkLength is too large");
      ColumnByteChunk newChunk = new ColumnByteChunk(columnBytes, start, subChunkLength);
      // this chunk keeps the remaining bytes
      start += subChunkLength;
      length -= subChunkLength;
      return newChunk;
    }

    private int remaining()
    {
      return length;
    }

    private void writeColumnPiece(DataOutput dataOut)
      throws IOException
    {
      // Each chunk gets its own length prefix, so a split column carries one prefix in every piece
      // it spans.
      writeColumn(this.columnBytes, this.start, this.length, dataOut);
    }
  }

  // Stores a row piece that is later writeable by write
  private static class FastRowPieceWriter implements RowPieceWriter
  {
    // Contains all columns for this row
    final byte[][] columns;
    final int totalColumnCount;

    // Start and end offsets are where this piece starts and ends in the entire row
    final int beginColIndex;
    final int endColIndex;

    // Remember the length instead of the pieces contained
    final int rowPieceLength;

    /**
     * Keeps references to the caller's column arrays, not copies, so write emits their contents as
     * they are when it runs.
     */
    public FastRowPieceWriter(byte[][] columns, int totalColumnCount, int beginColIndex, int endColIndex, int rowPieceLength)
    {
      this.columns = columns;
      this.totalColumnCount = totalColumnCount;
      this.beginColIndex = beginColIndex;
      this.endColIndex = endColIndex;
      this.rowPieceLength = rowPieceLength;
    }

    @Override
    public void write(DataOutput dos)
      throws IOException
    {
      // The header flags are derived at write time from the stored indexes.
      writeFastRowPiece(columns, totalColumnCount, beginColIndex, endColIndex, rowPieceLength, dos);
    }

    @Override
    public long getLength()
    {
      return rowPieceLength;
    }
  }

  private static class SlowRowPieceWriter implements RowPieceWriter
  {
    final byte rpHdrFlag;
    final List<ColumnByteChunk> columnsInRowPiece;
    final int rowPieceLength;

    public SlowRowPieceWriter(byte rpHdrFlag, List<ColumnByteChunk> columnsInRowPiece, int rowPieceLength)
    {
      this.rpHdrFlag = rpHdrFlag;
      this.columnsInRowPiece = columnsInRowPiece;
      this.rowPieceLength = rowPieceLength;
    }

    @Override
    public void write(DataOutput dos)
      throws IOException
    {
      // Writes the same 2-byte preamble that rowPieceLength counted, then each chunk with its own
      // prefix, so the bytes written equal getLength.
      dos.writeByte(rpHdrFlag);
      dos.writeByte(columnsInRowPiece.size());
      for (ColumnByteChunk colIt : columnsInRowPiece)
        colIt.writeColumnPiece(dos);
    }

    @Override
    public long getLength()
    {
      return rowPieceLength;
    }
  }

  public interface RowPieceWriter {
    /**
     * Writes a binary representation of this row piece to a stream.
     * Written data has <em>K</em> bytes, where
     * <em>K</em> = <code>getLength</code>.
     */
    public void write(DataOutput dos) throws IOException;

    /**
     * Gets the count of bytes in the binary form of this row piece.
     * @return bytes occupied by this piece of a row
     */
    public long getLength();
  }

  /**
   * Source of unsigned bytes, unsigned shorts and slices of bytes,
   * without any synchronization.
   */
  static interface ByteSource
  {
    /**
     * Values come back unsigned: getUb1 in 0..255 and getUb2 in 0..65535.
     */
    short getUb1() throws IOException;
    int   getUb2() throws IOException;
    public ByteBuffer slice(int length) throws IOException;
  }

  /**
   * Reads a stream in order; every call consumes bytes, and readFully throws EOFException if the
   * stream ends before a slice is complete.
   */
  static class InputStreamSource implements ByteSource
  {
    DataInputStream internal;

    public InputStreamSource(DataInputStream internal)
    {
      this.internal = internal;
    }

    @Override
    public short getUb1()
      throws IOException
    { return (short)internal.readUnsignedByte(); }

    @Override
    public int getUb2()
      throws IOException
    { return internal.readUnsignedShort(); }

    /**
     * Return a ByteBuffer of the next <code>length</code> bytes in the stream.
     * They should be anchored at position zero containing only the next
     * <code>length</code> bytes.
     * @see ByteBuffer#slice() */
    @Override
    public ByteBuffer slice(int length)
      throws IOException
    {
      // Copies into a fresh array, so the returned buffer has position 0 and limit length.
      byte[] arr = new byte[length];
      internal.readFully(arr);
      return ByteBuffer.wrap(arr);
    }
  }

  /**
   * Reads relative to the wrapped buffer's position: getUb1 and getUb2 advance it, but slice does
   * not, so callers set the position before each read.
   */
  static class ByteBufferSource implements ByteSource
  {
    ByteBuffer internal;

    public ByteBufferSource(ByteBuffer internal)
    {
      this.internal = internal;
    }

    @Override
    public short getUb1()
      throws IOException
    { return ByteBufferField.Ub1.getNextUnsigned(internal); }

    @Override
    public int getUb2()
      throws IOException
    { return ByteBufferField.Ub2.getNext(internal); }

    /**
     * Return a slice of <code>length</code> bytes starting at the
     * current position.
     * @see ByteBuffer#slice() */
    @Override
    public ByteBuffer slice(int length)
      throws IOException
    {
      // The slice shares content starting at the current position; limit throws
      // IllegalArgumentException if length exceeds what remains.
      ByteBuffer buf = internal.slice();
      buf.limit(length);
      return buf;
    }
  }
}
