/*
 * Opens a Data Pump file on a Hadoop stream, parses its two headers, and serves the table
 * metadata, the granule directory and an iterator over the rows of a chosen granule range. Offsets
 * in the second header are relative to the padded end of the first header, and granule offsets are
 * relative to the start of the data stream, so each raw file position is built by adding those
 * bases. All readers share one stream. Metadata uses positioned reads, the granule lookups seek,
 * and the row source re-seeks to its own remembered position before each read, so these calls can
 * be mixed while iterating.
 */
package oracle.hadoop.loader.lib;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/** Reads Oracle Data Pump files from a Hadoop file system: the headers,
 * the table metadata, the granule directory and the rows of a range of
 * granules.
 */
public class FSDataPumpReader
{
  private final FSDataInputStream inputStream;
  private final KupfHeader dataPumpHeader;
  /**
   * Raw file position where the second header starts; the base for all of that header's offsets.
   */
  private final long dataPumpOffset;
  private final KupdcHeader dataPumpHeader2;
  private final int granuleCount;
  /**
   * Inclusive granule range covered by the file-level iterator.
   */
  private final int firstGranuleToRead;
  private final int lastGranuleToRead;
  /**
   * One-entry cache of the last granule directory entry read; starting at index 0 with offset 0
   * matches the fixed offset of granule 0.
   */
  private int cachedGranuleIndex;
  private long cachedGranuleOffset;

  public FSDataPumpReader(FSDataInputStream in)
    throws IOException
  {
    this(in, 0, null);
  }
   
  public FSDataPumpReader(FSDataInputStream in, int firstGranuleToRead)
    throws IOException
  {
    this(in, firstGranuleToRead, null);
  }

  public FSDataPumpReader(FSDataInputStream in,
                          int firstGranuleToRead,
                          int maxGranulesToRead)
    throws IOException
  {
    this(in, firstGranuleToRead, new Integer(maxGranulesToRead));
  }
  
  private FSDataPumpReader(FSDataInputStream in,
                           int firstGranuleToRead,
                           Integer maxGranulesToRead)
    throws IOException
  {
    if(firstGranuleToRead < 0)
      throw new IllegalArgumentException("invalid firstGranuleToRead");
    // A null maxGranulesToRead means reading runs through the last granule.
    if(maxGranulesToRead != null && 
       ((int) maxGranulesToRead) <= 0)
      throw new IllegalArgumentException("invalid numGranulesToRead");
    this.inputStream   = in;
    // The first header is read from wherever the stream currently is, and its padded length
    // locates the second header.
    this.dataPumpHeader  = KupfHeader.getKupfHeader(this.inputStream);
    this.dataPumpOffset = this.dataPumpHeader.getPaddedHeaderLength();
    this.inputStream.seek(this.dataPumpOffset);
    this.dataPumpHeader2 = KupdcHeader.getKupdcHeader(this.inputStream);
    this.granuleCount = computeGranuleCount(this.dataPumpHeader2);
    if(firstGranuleToRead >= this.granuleCount)
      throw new IllegalArgumentException("Not enough granules");
    this.firstGranuleToRead = firstGranuleToRead;
    if(maxGranulesToRead == null)
      this.lastGranuleToRead = this.granuleCount - 1;
    else
    {
      // Example: with 10 granules, first 8 and max 3 give last 10, which is rejected; max 2 gives
      // last 9.
      this.lastGranuleToRead = this.firstGranuleToRead +
        ((int) maxGranulesToRead) - 1;
      if(this.lastGranuleToRead >= this.granuleCount)
        throw new IllegalArgumentException("Not enough granules");
    }
    this.cachedGranuleIndex = 0;
    this.cachedGranuleOffset = 0L;
  }

  public String getTableMetadata()
   throws IOException
  {
    // 1. read the metadata string of length metadataFieldLength, preceded by 
    //    an encoded length field. We cannot assume the encoded CHARACTERSET.
    final long off0 = this.dataPumpHeader2.getMetaDataStart();
    // Absolute file position of the metadata field; it is read with a positioned readFully, which
    // leaves the stream's current position unchanged.
    final long actOffset = off0 + this.dataPumpOffset; 
    final long metaDataLen = this.dataPumpHeader2.getMetaDataLen();
    // The upper bound leaves room for the extra zero byte added below without int overflow.
    if(metaDataLen < 0 || metaDataLen > Integer.MAX_VALUE - 1)
      throw new IOException("Bad metadata length: " + metaDataLen);
    final int tmpMetadataFieldLength = (int) metaDataLen;
    byte [] ba =  new byte[tmpMetadataFieldLength + 1]; // +1 keeps the field
      // nul byte terminated
    this.inputStream.readFully(actOffset, ba, 0, tmpMetadataFieldLength);
    ByteBuffer bb = ByteBuffer.wrap(ba);
    // crack open the characterset id field
    ByteBufferField.CharacterSetId csidFld = new ByteBufferField.CharacterSetId(0);
    // The field opens with a character set id, which is then used to decode the rest of the field
    // as text.
    final oracle.sql.CharacterSet csid = csidFld.get(bb);
    // crack open the xformed hivetable information
    ByteBufferField.Oratext str = new ByteBufferField.Oratext(csidFld.getEnd(), 
                                          tmpMetadataFieldLength - csidFld.getEnd());
    return str.get(bb, csid);
  }
  
  private static int computeGranuleCount(KupdcHeader h)
  {
    final long granDirLen = h.getGranDirLen();
    // An empty granule directory means the whole data stream is a single granule.
    if(granDirLen == 0)
      return 1;
    // if flag bit 0x4 or 0x8 is set, each granule directory entry
    // takes 16 bytes instead of 8
    final int granDirBytesPerGranule = 
      ((h.getFlags() & (0x4 | 0x8)) == 0) ? 8 : 16; 
    // Example: an 80 byte directory with neither flag set gives 10 granules.
    return (int) (granDirLen/granDirBytesPerGranule);
  }
  
  public int getGranuleCount()
  {
    return this.granuleCount;
  }

  public long getGranuleOffset(int index)
    throws IOException
  {
    if(index >= this.granuleCount || index < 0)
      throw new IndexOutOfBoundsException("Bad granule index");
    // getGranuleSize(i) leaves i+1 cached, so stepping through sizes in order reads each directory
    // entry only once.
    if(index == this.cachedGranuleIndex)
      return this.cachedGranuleOffset; // read from cache

    // Granule 0 is answered without reading the directory or touching the cache.
    if(index == 0)
      return 0; // first granule offset is always 0
      
    final long granDirOffset = this.dataPumpOffset +
       this.dataPumpHeader2.getGranDirStart();
    // Entries are read as big-endian longs, 8 or 16 bytes apart by the header flags; this moves
    // the shared stream.
    final long granDirBytesPerGranule =
      ((this.dataPumpHeader2.getFlags() & (0x4 | 0x8)) == 0) ? 8L : 16L;
    seek(this.inputStream, granDirOffset + granDirBytesPerGranule*index);
    this.cachedGranuleOffset = this.inputStream.readLong();
    this.cachedGranuleIndex  = index;
    return this.cachedGranuleOffset;
  }

  public long getGranuleSize(int index)
    throws IOException
  {
    final long granuleOffset = getGranuleOffset(index);
    final long nextGranuleOffset;
    if(index < this.granuleCount - 1)
      nextGranuleOffset = getGranuleOffset(index+1);
    else
      nextGranuleOffset = this.dataPumpHeader2.getDataStreamLen();
    // Example: offsets 0 and 4096 with a 6000 byte data stream give sizes 4096 and 1904.
    return nextGranuleOffset - granuleOffset;
  }

  public long getGranuleRawOffset(int index)
    throws IOException
  {
    return getDataStreamRawOffset() + getGranuleOffset(index);
  }

  public long getDataStreamLength()
  {
    return this.dataPumpHeader2.getDataStreamLen();
  }

  public long getDataStreamRawOffset()
  {
    // The header's data stream start is relative to the second header, so the base offset is
    // added.
    return this.dataPumpHeader2.getDataStreamStart() +
           this.dataPumpOffset;
  }

  /** Returns an iterator that returns the rows from the specified file. The
   * order of iteration is the natural order they are streamed from the file.
   */
  public Iterator<DataPumpRowReader> iterator() throws IOException
  {
    final long offset1 = getGranuleRawOffset(this.firstGranuleToRead);
    // The range ends at the last granule's raw start plus its size.
    final long offset2 = getGranuleRawOffset(this.lastGranuleToRead) +
                         getGranuleSize(this.lastGranuleToRead);
    // The seek must come after the offset lookups, because those move the stream into the granule
    // directory.
    this.inputStream.seek(offset1);
    final DataPumpRowPiece.InputStreamSource in = new
     PositionAwareInputStreamSource(this.inputStream);
    // The iterator stops once it has consumed offset2 - offset1 bytes.
    return iterator(in, offset2 - offset1);
  }

  /** Iterates over the rows held in an in-memory buffer
   */
  public static Iterator<DataPumpRowReader>  iterator(byte [] ba)
  {
    return iterator(ByteBuffer.wrap(ba));
  }
  
  public static Iterator<DataPumpRowReader> iterator(ByteBuffer buf)
  {
    final DataPumpRowPiece.ByteBufferSource bufInput =
      new DataPumpRowPiece.ByteBufferSource(buf);
    // The limit is taken as the number of bytes to iterate over.
    return iterator(bufInput, buf.limit());
  }
  
  static Iterator<DataPumpRowReader>  iterator(DataPumpRowPiece.ByteSource in, 
                                               long len)
  {
    return new RowIterator(in, len);
  }
  
  static class RowIterator implements Iterator<DataPumpRowReader>
  {
    final DataPumpRowPiece.ByteSource in;
    final long len;
    /**
     * Bytes consumed so far; each row adds its total row-piece length.
     */
    private long offset = 0L;
    public RowIterator(DataPumpRowPiece.ByteSource in, long len)
    {
      this.in = in;
      this.len = len;
    }
    public boolean hasNext()
    {
      // Only compares the bytes consumed with len; next itself does not check this.
      return (this.offset < this.len);
    }
    public DataPumpRowReader next()
    {
      try 
      {
        final DataPumpRowReader c = new DataPumpRowReader(this.in);
        this.offset += c.getLength();
        return c;
      } 
      catch (IOException e)
      {
        // Iterator.next cannot throw IOException, so read failures surface as unchecked
        // exceptions.
        throw new RuntimeException(e);
      }
    }

    public void remove()
    {
      throw new UnsupportedOperationException();
    }
  }

  static class PositionAwareInputStreamSource extends DataPumpRowPiece.InputStreamSource
  {
    private final FSDataInputStream fsdis;
    /**
     * Stream position this source reads from next; it advances by exactly the bytes each read
     * takes.
     */
    private long expectedPosition;
    public PositionAwareInputStreamSource(FSDataInputStream fsdis) throws IOException
    {
      super(fsdis);
      this.fsdis = fsdis;
      this.expectedPosition = fsdis.getPos();
    }

    @Override
    public short getUb1() throws IOException
    {
      // Restores the position in case other calls on the shared stream moved it since the last
      // read.
      FSDataPumpReader.seek(this.fsdis, this.expectedPosition);
      short s = super.getUb1();
      this.expectedPosition += 1;
      return s;
    }

    @Override
    public int getUb2() throws IOException
    {
      FSDataPumpReader.seek(this.fsdis, this.expectedPosition);
      int s =  super.getUb2();
      this.expectedPosition += 2;
      return s;
    }

    @Override
    public ByteBuffer slice(int nbytes) throws IOException
    {
      FSDataPumpReader.seek(this.fsdis, this.expectedPosition);
      ByteBuffer bb = super.slice(nbytes);
      this.expectedPosition += nbytes;
      return bb;
    }
  }

  /** Does an FSDataInputStream.seek to the requested position only if current
   * location is not there already
   */
  private static void seek(FSDataInputStream fsdis, long pos)
    throws IOException
  {
    // Skips the seek when the stream is already in place.
    if(fsdis.getPos() == pos) 
      return;
    fsdis.seek(pos);
  }
  
  public static final void main(String args[])
    throws Exception
  {
    if(args.length != 1)
    {
      System.out.println("Need exactly 1 argument: datapump file uri");
      System.exit(-1);
    }
    Path p = new Path(args[0]);
    System.out.println(p);
    Configuration conf = new Configuration();
    FileSystem fs = p.getFileSystem(conf);
    FSDataInputStream in = fs.open(p);
    FSDataPumpReader reader = new FSDataPumpReader(in);
    System.out.println(reader.getTableMetadata());
    System.out.println("#granules" + "\t" + reader.getGranuleCount());
    System.out.println("datalen" + "\t" + reader.getDataStreamLength());
    
    Iterator<DataPumpRowReader> iter = reader.iterator();
    // Starts at -1 so that the first row printed is numbered 0.
    int rNum = -1;
    while(iter.hasNext())
    {
      rNum++;
      // Every 100 rows the metadata is reread in the middle of iteration; the result is discarded,
      // and row reading carries on from its remembered position.
      if(rNum % 100 == 0)
        reader.getTableMetadata();
      // Prints the stream position before the row is read.
      System.out.print(rNum + "\t" + "|" + in.getPos() + "\t" + "|");
      DataPumpRowReader curRow = iter.next();
      for(int c=0; c< curRow.numCols; c++)
      {
        if(c > 0)
          System.out.print("\t" + "|");
        ByteBuffer colValue = curRow.getColumn(c);
        /** 
         * NOTE: System.out.print() will not work if the data isn't ASCII
         * Column data should be handled as byte arrays. For characters,
         * this means using a CharsetDecoder, to transform them into Java
         * characters, but here each byte is simply cast to a char and
         * non-alphanumerics are replaced with a place holder character
         */
        if(colValue == null)
          System.out.print("NULL"); // distinguish null from empty string
        else 
          while(colValue.hasRemaining()) 
          {
            final char tmpChar;
            final char ch0 = (char) colValue.get();
            // Bytes are cast straight to chars, and anything that is not a letter or digit prints
            // as '?'.
            tmpChar = java.lang.Character.isLetterOrDigit(ch0) ? ch0 : '?';
            System.out.print(tmpChar);
          }
      }
      System.out.println();
    }
  }
}
