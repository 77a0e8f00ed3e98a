/*
 * Reads and writes the fixed-size header at the start of a dump file, which records where the meta
 * data, user data and granule directory sections lie. A reader calls getKupdcHeader, which reads
 * only the magic and version bytes to pick a layout. It then hands those bytes and the same stream
 * to the V10 constructor, which reads the rest, leaving the stream just past the header. A writer
 * instead builds a V10 from the three section lengths, which places the sections one after
 * another, and then calls write. Every field is read and written through ByteBufferField
 * descriptors over one ByteBuffer holding the packed header.
 */
package oracle.hadoop.loader.lib;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Each package in the dmp file is made up of a header followed by 
 * The meta data. KupdcHeader encapsulates the data in the header.
 * <p>The header has the following fields :
 * <ul>
 *   <li><b>Magic Number</b>: Ub4 : 0xFFFF2424</li>
 *   <li><b>Version</b>: Ub1 : Header format version number. Only 10 is
 *       supported.</li>
 *   <li><b>Flags</b>: Ub1 : Header flags. Compressed or encrypted streams
 *       are not supported.</li>
 *   <li><b>Meta data length</b>: Ub8 : Length in bytes of the encoded meta data</li>
 *   <li><b>Meta data start</b>: Ub8 : Offset from the beginning of the stream 
 *       at which the meta data begins</li>
 *   <li><b>Data stream length</b>: Ub8 : Length in bytes of the data stream</li>
 *   <li><b>Data stream start</b>: Ub8 : Offset from the beginning of the stream
 *       at which the user data begins</li>
 *   <li><b>Gran dir length</b>: Ub8 : Length of the granule (chunk) directory
 *        for this dump file</li>
 *   <li><b>Gran dir start</b>: Ub8 : Offset at which the gran dir begins</li>
 * </ul>
 */
public abstract class KupdcHeader
{
  // Constants
  private static final short V10_VERS_KUPDCHDR = 10;
  private static final short V20_VERS_KUPDCHDR = 20;

  /**
   * Bit masks for the flags byte; only the compression and encryption bits are tested, and either
   * one makes reading a header fail in checkFlags.
   */
  public static final byte HDRMETA_RD_KUPDCHDR = 0x01;
  public static final byte SEQ_FILE_FLAGS_KUPDCHDR = 0x02;
  public static final byte CMPSTREAM_KUPDCHDR = 0x04;
  public static final byte ENCSTREAM_KUPDCHDR = 0x08;

  /**
   * Reads the header from the stream and instantiates the correct 
   * version of the KUPDCHDR struct.
   * @param stream The stream containing the kupdchdr
   * @returns The KUPDCHDR struct at the proper verion type
   * @throws IOException Problem reading from stream
   */
  public static KupdcHeader getKupdcHeader(DataInputStream stream)
    throws IOException
  {
    // Reads only up to the end of the version field, enough to choose a layout; these bytes are
    // passed on so the chosen class does not read them again.
    byte[] headerBytes = new byte[V10.VERSION_KUPDCHDR.getEnd()];
    stream.readFully(headerBytes);
    ByteBuffer buffer = ByteBuffer.wrap(headerBytes);
    // A stored 10 selects V10; 20 is recognized but rejected, and any other value, as from a file
    // that is not a dump file, gets the generic error.
    switch(V10.VERSION_KUPDCHDR.getUnsigned(buffer))
    {
    case V10_VERS_KUPDCHDR:
      return new V10(headerBytes, stream);
    case V20_VERS_KUPDCHDR:
      throw new IOException("Unsupported dump file version");
    default:
      throw new IOException("Invalid dump file or unsupported version");
    }
  }
  
  /**
   * Returns the offset from file start of the start of the meta data
   */
  abstract public long getMetaDataStart();

  /**
   * Returns the length of the meta section in bytes
   */
  abstract public long getMetaDataLen();

  /**
   * Return the offset of the start of the user data section
   */
  abstract public long getDataStreamStart();

  /**
   * Returns the length of the user data section
   */
  abstract public long getDataStreamLen();

  /**
   * Returns the offset of the start of the granule director from 
   * start of the dump file
   */
  abstract public long getGranDirStart();

  /**
   * Returns the length of the granule directory section
   */
  abstract public long getGranDirLen();

  /**
   * Returns the flag bytes
   */
  abstract public byte getFlags();

  /**
   * Version 10 layout of the dump file header.
   */
  public static class V10 extends KupdcHeader
  {
    // Actual Data Definitions
    private static final ByteBufferField.ByteArray MAGIC_KUPDCHDR = 
      new ByteBufferField.ByteArray(0, 4);
    /**
     * Each field starts where the previous one ends, so offsets follow declaration order;
     * inserting or reordering a field shifts every later offset and changes the on-disk layout.
     */
    private static final ByteBufferField.Ub1 VERSION_KUPDCHDR =
      new ByteBufferField.Ub1(MAGIC_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub1 FLAGS_KUPDCHDR =
      new ByteBufferField.Ub1(VERSION_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 METADATALEN_KUPDCHDR =
      new ByteBufferField.Ub8(FLAGS_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 METADATASTART_KUPDCHDR =
      new ByteBufferField.Ub8(METADATALEN_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 DATASTREAMLEN_KUPDCHDR =
      new ByteBufferField.Ub8(METADATASTART_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 DATASTREAMSTART_KUPDCHDR =
      new ByteBufferField.Ub8(DATASTREAMLEN_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 GRANDIRLEN_KUPDCHDR =
      new ByteBufferField.Ub8(DATASTREAMSTART_KUPDCHDR.getEnd());
    private static final ByteBufferField.Ub8 GRANDIRSTART_KUPDCHDR =
      new ByteBufferField.Ub8(GRANDIRLEN_KUPDCHDR.getEnd());

    /**
     * End of the last field, so the packed header length: 4 + 1 + 1 + 6 × 8 = 54 bytes with the
     * documented widths.
     */
    private static final int V10_PACKED_LEN_KUPDCHDR = 
      (GRANDIRSTART_KUPDCHDR.getEnd());

    private static final byte[] MAGIC_NUMBER_KUPDCHDR = 
      new byte[]{(byte)0xff, (byte)0xff, 0x24, 0x24};
    
    /**
     * Every getter reads from this buffer, so it must be filled before checkFlags or any getter
     * runs.
     */
    private final ByteBuffer bb;

    /**
     * The given bytes may be null, shorter or longer than the header; at most a header's worth is
     * copied and the remainder is read from the stream, so a 5-byte prefix leaves 49 bytes to
     * read, while bytes beyond the header are dropped.
     */
    public V10(byte[] bytes, DataInputStream stream) throws IOException
    {
      byte[] packedHeader = new byte[getHeaderLength()];
      int numPresent = 0;
      if(bytes != null)
      {
        numPresent = Math.min(bytes.length, packedHeader.length);
        System.arraycopy(bytes, 0, packedHeader, 0, numPresent);
      }
      if(numPresent < packedHeader.length)
      {
        // readFully blocks until the gap is filled and throws EOFException if the stream ends
        // first.
        stream.readFully(packedHeader, numPresent, 
                         packedHeader.length - numPresent);
      }

      bb = ByteBuffer.wrap(packedHeader);
      // The magic is checked before the version so a file that is not a dump file is reported as
      // invalid rather than as a version mismatch.
      if(!MAGIC_KUPDCHDR.equals(bb, MAGIC_NUMBER_KUPDCHDR))
        throw new IOException("Invalid dump file");
      if(VERSION_KUPDCHDR.getUnsigned(bb) != getVersion())
        throw new IOException("Invalid version");
      // Flags are checked last, once the buffer is full; an unsupported stream surfaces as
      // UnsupportedOperationException rather than IOException.
      checkFlags();
    }

    /**
     * Constructor used to construct a new V10 header after allocating 
     * the right amount of space
     * @param metaDataLen The number of bytes of meta data
     * @param dataStreamLen The number of user bytes in the data stream
     * @param granDirLen The number of bytes of the granule directory
     */
    public V10(long metaDataLen, long dataStreamLen, long granDirLen)
    {
      // Meta data begins at the header length rounded up to whole blocks by DataPumpUtils, so the
      // header has its blocks to itself.
      long metaDataStart = 
        DataPumpUtils.getBlocksNeededInBytes(getHeaderLength());
      // Each later section starts where the previous one ends, rounded up to a multiple of 8: meta
      // data starting at 1024 with 13 bytes ends at 1037, so user data starts at 1040.
      long dataStreamStart = 
        DataPumpUtils.roundUp8(metaDataStart + metaDataLen);
      long granDirStart = 
        DataPumpUtils.roundUp8(dataStreamStart + dataStreamLen);
      // allocate zero-fills the buffer, so the flags byte stays 0 and the header claims no
      // compression or encryption.
      bb = ByteBuffer.allocate(getHeaderLength());
      MAGIC_KUPDCHDR.set(bb, MAGIC_NUMBER_KUPDCHDR);
      VERSION_KUPDCHDR.set(bb, (byte)getVersion());
      METADATALEN_KUPDCHDR.set(bb, metaDataLen);
      METADATASTART_KUPDCHDR.set(bb, metaDataStart);
      DATASTREAMLEN_KUPDCHDR.set(bb, dataStreamLen);
      DATASTREAMSTART_KUPDCHDR.set(bb, dataStreamStart);
      GRANDIRLEN_KUPDCHDR.set(bb, granDirLen);
      GRANDIRSTART_KUPDCHDR.set(bb, granDirStart);
    }

    /**
     * Writes the held header bytes unchanged; with endPadBlock set, it appends as many zero bytes
     * as getBlockPaddingNeeded reports for the header length, writing them one at a time.
     */
    public void write(DataOutputStream ostream, boolean endPadBlock) 
      throws IOException
    {
      ostream.write(bb.array());
      if(endPadBlock)
      {
        long numPad = DataPumpUtils.getBlockPaddingNeeded(getHeaderLength());
        for(long i = 0; i < numPad; i++)
          ostream.writeByte(0);
      }
    }

    /**
     * Only rejects and never changes the flags; the HDRMETA_RD and SEQ_FILE_FLAGS bits pass
     * unchecked.
     */
    protected void checkFlags()
    {
      byte flags = getFlags();
      if((flags & CMPSTREAM_KUPDCHDR) != 0)
        throw new UnsupportedOperationException("Compression not supported");
      if((flags & ENCSTREAM_KUPDCHDR) != 0)
        throw new UnsupportedOperationException("Encryption not supported");
    }

    @Override
    public byte getFlags()
    {
      return FLAGS_KUPDCHDR.getByte(bb);
    }
    
    @Override
    public long getMetaDataStart()
    {
      return METADATASTART_KUPDCHDR.get(bb);
    }

    @Override
    public long getMetaDataLen()
    {
      return METADATALEN_KUPDCHDR.get(bb);
    }

    @Override
    public long getDataStreamStart()
    {
      return DATASTREAMSTART_KUPDCHDR.get(bb);
    }

    @Override
    public long getDataStreamLen()
    {
      return DATASTREAMLEN_KUPDCHDR.get(bb);
    }

    @Override
    public long getGranDirStart()
    {
      return GRANDIRSTART_KUPDCHDR.get(bb);
    }

    @Override
    public long getGranDirLen()
    {
      return GRANDIRLEN_KUPDCHDR.get(bb);
    }
    
    /**
     * Returns the number of bytes to pad the meta data by to 
     * get 8 byte alignment.
     * @returns someting in [0-7]
     */
    public int getMetaData8Padding()
    {
      // Counts bytes from the end of the meta data to the next multiple of 8: start 1024 plus
      // length 13 ends at 1037, giving 3, the same gap the length constructor leaves before the
      // data stream.
      return DataPumpUtils.get8Padding(getMetaDataStart()+getMetaDataLen());
    }

    /**
     * Returns the number of bytes to pad the user data by to 
     * get 8 byte alignment.
     * @returns someting in [0-7]
     */
    public int getDataStream8Padding()
    {
      // Same calculation for the end of the user data, matching the gap the length constructor
      // leaves before the granule directory.
      return DataPumpUtils.get8Padding(getDataStreamStart()+getDataStreamLen());
    }

    /**
     * Returns the number of bytes to pad the granule dir
     * get by to get 8 byte alignment.
     * @returns someting in [0-7]
     */
    public int getGranDir8Padding()
    {
      // Same calculation for the end of the granule directory, the last section described by the
      // header.
      return DataPumpUtils.get8Padding(getGranDirStart()+getGranDirLen());
    }

    /**
     * Both constructors use this value, the reading one to validate the stored version and the
     * building one to store it.
     */
    public int getVersion()
    {
      return V10_VERS_KUPDCHDR;
    }

    /**
     * Both constructors size the buffer from this, and write uses it to count block padding.
     */
    public int getHeaderLength()
    {
      return V10_PACKED_LEN_KUPDCHDR;
    }
  }
}
