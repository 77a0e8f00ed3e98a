/*
 * Reads, validates and writes the fixed-size header of a KUPF/KUPD Data Pump dump file, keeping
 * every field value in one ByteBuffer laid out by static ByteBufferField descriptors.
 * getKupfHeader reads only the leading version field and picks V1_1, V3_1 or V4_1, whose reading
 * constructor reads the rest and checks version, checksum, identifier and flags. The other
 * constructor of each class fills a new buffer for output, and write later stamps the checksum and
 * sends the bytes. Subclasses reuse V1_1's logic by overriding the length, version, flag rules and
 * the getters that locate fields whose offsets move.
 */
package oracle.hadoop.loader.lib;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.UUID;

import oracle.sql.CharacterSet;

/**
 * Base of the header hierarchy; only the header length varies by subclass here, and the padded
 * length is derived from it.
 */
public abstract class KupfHeader {
    /**
     * Version codes held in the leading version field; each accepted code maps to the header class
     * with the same numbers, e.g. 0x0301 to V3_1.
     */
    private static final short KUPF_DMPVER_00_01 = 0x0001;
    private static final short KUPF_DMPVER_01_01 = 0x0101;
    private static final short KUPF_DMPVER_02_01 = 0x0201;
    private static final short KUPF_DMPVER_03_01 = 0x0301;
    private static final short KUPF_DMPVER_04_01 = 0x0401;
    
    public abstract int getHeaderLength();
    /**
     * Dispatches to the overriding getHeaderLength, so each version's padded size comes from its
     * own layout's end offset.
     */
    public long getPaddedHeaderLength() {
        return DataPumpUtils.getBlocksNeededInBytes(getHeaderLength());
    }

    /**
     * Read a header for a KUPF/KUPD datapump file.
     * @param in
     * @return a KupfHeader matching the version found in the stream
     * @throws IOException
     */
    public static KupfHeader getKupfHeader(DataInputStream in) throws IOException {
        // Only the bytes up to the end of the version field are read here; the chosen constructor
        // gets them as head and reads just the remainder, so no stream byte is skipped or read
        // twice.
        final byte[] head = new byte[V1_1.KUPFDHF_VERSION.getEnd()];
        in.readFully(head);
        final ByteBuffer bb = ByteBuffer.wrap(head);
        // Versions 0.1 and 2.1 are known but refused; any unlisted value is reported as an invalid
        // or unsupported file.
        switch(V1_1.KUPFDHF_VERSION.get(bb)) {
        case KUPF_DMPVER_00_01:
        case KUPF_DMPVER_02_01:
            throw new IOException("Unsupported dump file version");
        case KUPF_DMPVER_01_01:
            return new V1_1(head, in);
        case KUPF_DMPVER_03_01:
            return new V3_1(head, in);
        case KUPF_DMPVER_04_01:
            return new V4_1(head, in);
        default:
            throw new IOException("Invalid dump file or unsupported version");
        }
    }
    /** Base class for the version 1.1 header */
    public static class V1_1 extends KupfHeader {
        /**
         * Character set read from or written to the header, and used to encode every text field
         * set later.
         */
        protected final CharacterSet oracleCharacterset;
        /**
         * Complete header image; every getter and setter works at a fixed offset in it, and write
         * sends its backing array.
         */
        protected final ByteBuffer bb;
        
        /**
         * Construct a V1_1 header by reading the remaining bytes.
         * @param head the first few bytes already read, could be null
         * @param in stream to read from
         * @throws IOException
         */
        public V1_1(byte[] head, DataInputStream in) throws IOException {
            // getHeaderLength is virtual, so when reached from a V3_1 or V4_1 constructor this
            // array already has the subclass's larger size.
            final byte[] bytearray = new byte[getHeaderLength()]; 
            int alreadyRead = 0;
            
            if (head != null) {
                // Only the overlap of head and the header is copied; readFully then blocks for the
                // rest or throws EOFException if the stream ends early.
                alreadyRead = Math.min(head.length, bytearray.length);
                System.arraycopy(head, 0, bytearray, 0, alreadyRead);
            }

            if (alreadyRead < bytearray.length) {
                in.readFully(bytearray, alreadyRead, bytearray.length - alreadyRead);
            }
            

            bb = ByteBuffer.wrap(bytearray); 
                    // Check the version and compute checksum
            if(KUPFDHF_VERSION.get(bb) != getVersion()) {
                // getVersion is the subclass's code, so building one class on bytes of another
                // version fails here.
                throw new IOException("Invalid version");
            }
            {
                // A mismatch makes verifyCheckSum throw an IOException.
                verifyCheckSum(bb);
            }
            /* read and set the DataPump Identifier */
            if(!KUPFDHF_DPIDENT.equals(bb, KUPFDHF_DATAPUMP_IDENT)) {
                // The identifier bytes must match KUPFDHF_DATAPUMP_IDENT exactly; a valid checksum
                // alone does not accept the file.
                throw new IOException("Invalid dump file");
            }
            
            /* Get the database character set */
            oracleCharacterset = KUPFDHF_CHARSETID.get(bb);
            
            /* Reject unsupported flags */
            final int flags = (int)KUPFDHF_FLAGS.get(bb);
            // checkFlags may be V4_1's stricter override; its UnsupportedOperationException is
            // rethrown as UnsupportedEncodingException, an IOException subclass, so constructor
            // callers see a checked exception.
            try {
                checkFlags(flags);
            } catch (UnsupportedOperationException uoe) {
                throw new UnsupportedEncodingException(uoe.getMessage()); }
        }

        /**
         * Construct a V1_1 header, e.g. to get ready to write a new output file.
         * @param oracleCharacterset character set
         * @param calendar date to set as file create date
         * @param kupdcheader header supplying the granule directory start and length
         * @param platform platform name to record
         * @param langName language name to record
         */
        public V1_1(CharacterSet oracleCharacterset, Calendar calendar, KupdcHeader kupdcheader, String platform, String langName) {
            // allocate zero-fills the buffer, so fields not set below, such as the checksum, job
            // name and instance name, stay zero bytes.
            bb = ByteBuffer.allocate(getHeaderLength());
            this.oracleCharacterset = oracleCharacterset;
            // Stored before the text fields below, which all encode with this character set.
            KUPFDHF_CHARSETID.set(bb, oracleCharacterset);
            KUPFDHF_VERSION.set(bb, getVersion());
            KUPFDHF_DPIDENT.set(bb, KUPFDHF_DATAPUMP_IDENT);
            KUPFDHF_MSTTBL.set(bb, 0);
            KUPFDHF_BLOCKSIZE.set(bb, 4096L);
            // The block count is cast to a byte, so a count too large for one byte would be cut
            // off.
            KUPFDHF_HDRBLKCNT.set(bb, (byte)getBlocksNeeded());
            // getDefaultFlags and checkFlags both dispatch to the subclass, so V4_1 adds its V41EX
            // bit here and its own check accepts the result.
            setFlags(getDefaultFlags());
            KUPFDHF_MDATAENC.set(bb, (byte)0);
            KUPFDHF_DATAENC.set(bb, (byte)0);
            // Table data starts one past the header block count, e.g. a header needing 1 block
            // gives position 2.
            KUPFDHF_TBLDATAPOS.set(bb, getBlocksNeeded() + 1);
            // Data length reaches the end of the granule directory, e.g. start 8192 and length 512
            // give 8704.
            KUPFDHF_TBLDATALEN.set(bb, kupdcheader.getGranDirStart() + kupdcheader.getGranDirLen());
            // Each new header gets a fresh random GUID.
            setGUID(UUID.randomUUID());
            setFileNumber(KUPFDHF_FILE_NUMBER);
            setCreateDate(calendar);
            getKUPFDHF_JOBVER().set(bb, getJobVer(), this.oracleCharacterset);
            // Both go through the overridable getters, so V4_1 writes them at its moved offsets.
            setPlatform(platform);
            setLangName(langName);
        }
        /**
         * Write the header section of the dump
         * @param out
         * @param pad
         * @throws IOException
         */
        public void write(DataOutputStream out, boolean pad) throws IOException {
            // The checksum field is zeroed first so the stored value never feeds its own sum;
            // verifyCheckSum zeroes it the same way before comparing.
            KUPFDHF_HDRCSM.set(bb, 0);
            // checkSum sums from the current position, so the buffer must start at zero to cover
            // the whole header.
            bb.rewind();
            {
                long chksum = checkSum(bb);
                KUPFDHF_HDRCSM.set(bb, chksum);
            }
            // The whole backing array is written regardless of position, exactly getHeaderLength
            // bytes.
            out.write(bb.array());
            if(pad) {
                // Writes as many zero bytes as DataPumpUtils.getBlockPaddingNeeded reports for
                // this version's header length.
                final long paddingNeeded = DataPumpUtils.getBlockPaddingNeeded(getHeaderLength());
                for(long i = 0; i < paddingNeeded; i++) {
                    out.writeByte(0);
                }
            }
        }

        //  Get length of the header for this version
        @Override
        public int getHeaderLength() { return KUPFDHF_SIZE; }

        /**
         * Code the reading constructor requires and the writing constructor stores; each subclass
         * overrides it.
         */
        public short getVersion() { return KUPF_DMPVER_01_01; }

        //  Get the data block offset expressed in Oracle blocks 
        public long getDataBlockOffset() { return KUPFDHF_TBLDATAPOS.get(bb); }

        // Get the data length in bytes
        public long getDataLen() { return KUPFDHF_TBLDATALEN.get(bb); }

        /**
         * Writes at this version's grin offset, encoded in the header character set.
         */
        public void setGrinField(String grin) { 
            getKUPFDHF_GRIN().set(bb, grin, oracleCharacterset); 
        }
        public void setGUID(UUID guid) { 
            KUPFDHF_GUID.set(bb, guid); 
        }
        public UUID getGUID() { 
            return KUPFDHF_GUID.get(bb);
        }
        public void setFileNumber(int filenumber) {
            KUPFDHF_FILENUMBER.set(bb, filenumber);
        }
        public int getFileNumber() {
            return (int)KUPFDHF_FILENUMBER.get(bb); 
        }
        public void setCreateDate(Calendar calendar) {
            KUPFDHF_CREATEDATE.set(bb, calendar);
        }
        public void setPlatform(String platformType) {
            getKUPFDHF_PLATFORM().set(bb, platformType, this.oracleCharacterset);
        }
        public void setLangName(String languageName) {
            getKUPFDHF_LANGNAME().set(bb, languageName, this.oracleCharacterset);
        }

        /**
         * Fields sit back to back, each starting at the previous getEnd, so inserting or resizing
         * one shifts every later offset, KUPFDHF_SIZE and the layouts subclasses build on.
         */
        private static final ByteBufferField.Ub2 KUPFDHF_VERSION = new ByteBufferField.Ub2(0);
        private static final ByteBufferField.Ub4 KUPFDHF_HDRCSM = new ByteBufferField.Ub4(KUPFDHF_VERSION.getEnd());
        private static final ByteBufferField.ByteArray 
            KUPFDHF_DPIDENT = new ByteBufferField.ByteArray(KUPFDHF_HDRCSM.getEnd(), 4);
        private static final ByteBufferField.Ub4 KUPFDHF_MSTTBL = new ByteBufferField.Ub4(KUPFDHF_DPIDENT.getEnd());
        private static final ByteBufferField.Ub1 KUPFDHF_HDRBLKCNT = new ByteBufferField.Ub1(KUPFDHF_MSTTBL.getEnd());
        private static final ByteBufferField.GUID KUPFDHF_GUID = new ByteBufferField.GUID(KUPFDHF_HDRBLKCNT.getEnd());
        private static final ByteBufferField.Ub4 KUPFDHF_FILENUMBER = new ByteBufferField.Ub4(KUPFDHF_GUID.getEnd());
        private static final ByteBufferField.Ub4 KUPFDHF_BLOCKSIZE = new ByteBufferField.Ub4(KUPFDHF_FILENUMBER.getEnd());
        private static final ByteBufferField.CharacterSetId 
            KUPFDHF_CHARSETID = new ByteBufferField.CharacterSetId(KUPFDHF_BLOCKSIZE.getEnd());
        private static final ByteBufferField.OCIDate KUPFDHF_CREATEDATE = new ByteBufferField.OCIDate(KUPFDHF_CHARSETID.getEnd());
        private static final ByteBufferField.Ub4 KUPFDHF_FLAGS = new ByteBufferField.Ub4(KUPFDHF_CREATEDATE.getEnd());
        private static final ByteBufferField.Ub1 KUPFDHF_MDATAENC = new ByteBufferField.Ub1(KUPFDHF_FLAGS.getEnd());
        private static final ByteBufferField.Ub1 KUPFDHF_DATAENC = new ByteBufferField.Ub1(KUPFDHF_MDATAENC.getEnd());
        private static final ByteBufferField.Ub4 KUPFDHF_TBLDATAPOS = new ByteBufferField.Ub4(KUPFDHF_DATAENC.getEnd());
        private static final ByteBufferField.Ub8 KUPFDHF_TBLDATALEN = new ByteBufferField.Ub8(KUPFDHF_TBLDATAPOS.getEnd());
        /**
         * Protected because V4_1 starts its relocated fields at this field's end.
         */
        protected static final ByteBufferField.Ub1 KUPFDHF_MEDIATYPE = new ByteBufferField.Ub1(KUPFDHF_TBLDATALEN.getEnd());
        private static final ByteBufferField.Oratext KUPFDHF_JOBNAME = new ByteBufferField.Oratext(KUPFDHF_MEDIATYPE.getEnd(), 65+1);
        private static final ByteBufferField.Oratext KUPFDHF_PLATFORM = new ByteBufferField.Oratext(KUPFDHF_JOBNAME.getEnd(), 100+1);
        private static final ByteBufferField.Oratext KUPFDHF_INSTNAME = new ByteBufferField.Oratext(KUPFDHF_PLATFORM.getEnd(), 60+1);
        private static final ByteBufferField.Oratext KUPFDHF_LANGNAME = new ByteBufferField.Oratext(KUPFDHF_INSTNAME.getEnd(), 30+1);
        private static final ByteBufferField.Oratext KUPFDHF_GRIN = new ByteBufferField.Oratext(KUPFDHF_LANGNAME.getEnd(), 150+1);
        /**
         * Protected because V3_1 appends its fields after this one.
         */
        protected static final ByteBufferField.Oratext KUPFDHF_JOBVER = new ByteBufferField.Oratext(KUPFDHF_GRIN.getEnd(), 60+1);
        /**
         * V1_1 header length is the end offset of its last field.
         */
        private static final int KUPFDHF_SIZE = KUPFDHF_JOBVER.getEnd();
        
        // Field locations that later versions move
        protected ByteBufferField.Oratext getKUPFDHF_JOBNAME() { return KUPFDHF_JOBNAME; }
        /**
         * Setters use these getters, not the constants, so V4_1 can redirect writes to its
         * relocated fields.
         */
        protected ByteBufferField.Oratext getKUPFDHF_PLATFORM() { return KUPFDHF_PLATFORM; }
        protected ByteBufferField.Oratext getKUPFDHF_INSTNAME() { return KUPFDHF_INSTNAME; }
        protected ByteBufferField.Oratext getKUPFDHF_LANGNAME() { return KUPFDHF_LANGNAME; }
        protected ByteBufferField.Oratext getKUPFDHF_GRIN() { return KUPFDHF_GRIN; }
        protected ByteBufferField.Oratext getKUPFDHF_JOBVER() { return KUPFDHF_JOBVER; }

        /* Special DataPump Identifier */
        private static final byte[] KUPFDHF_DATAPUMP_IDENT = { 0, 103, (byte)128, (byte)188 };
        /**
         * Fixed value the writing constructor stores as the file number.
         */
        private static final int KUPFDHF_FILE_NUMBER = 1000001;
        /* Flags bits */
        static final int KUPFDHF_SEQDV_FLG = 0x01;
        static final int KUPFDHF_MDCMP_FLG = 0x02;
        static final int KUPFDHF_DACMP_FLG = 0x04;
        /**
         * The only bit V1_1 requires when reading, and its default when writing.
         */
        static final int KUPFDHF_SQMOD_FLG = 0x08;
        static final int KUPFDHF_COMPS_FLG = 0x10;
        /* Job version recorded for this header version */
        private static final String KUPFDHF_JOB_VER = "10.02.00.00.00";
        /** Check the set of boolean options; only SQL mode dumps are supported.
         * 
         * @param flags
         */
        protected void checkFlags(int flags) {
            // Only the SQL mode bit is required at this version; other bits are ignored.
            if((flags & KUPFDHF_SQMOD_FLG) == 0) {
                throw new UnsupportedOperationException("Only SQLmode supported");
            }
        }
        /**
         * Flags stored by the writing constructor; they must pass checkFlags or construction
         * throws.
         */
        protected int getDefaultFlags() {
            return KUPFDHF_SQMOD_FLG;
        }
        /**
         * Validates before storing, so a rejected flag set never reaches the buffer.
         */
        private void setFlags(int flags) {
            checkFlags(flags);
            KUPFDHF_FLAGS.set(bb, flags);
        }
        /* Whether to expect sequential access */
        public boolean isSequentialDevice() { return (KUPFDHF_FLAGS.get(bb) & KUPFDHF_SEQDV_FLG) != 0; }
        /* What we record as the dump version in the dump */
        protected String getJobVer() { return KUPFDHF_JOB_VER; }
        // Compute how many blocks are needed for the header
        private int getBlocksNeeded() { return (int)DataPumpUtils.getBlocksNeeded(getHeaderLength()); }
        /**
         * Compute a checksum over the remaining bytes of the buffer.
         * @param b the buffer
         * @return the checksum
         */
        private long checkSum(ByteBuffer b) {
            // Sums the buffer as 32-bit big-endian words held unsigned in a long, so carries past
            // 32 bits are kept for folding below.
            long checksum=0;
            final int nrecsum = b.remaining()/4;
            for(int i = 0; i < nrecsum; i++) {
                long n = b.getInt();
                // getInt is signed; adding 2^32 gives the unsigned value, e.g. -1 becomes
                // 0xFFFFFFFF.
                if (n < 0) {
                    n += 0x100000000L;
                    n &= 0xffffffff;
                }
                checksum += n;
            }
            // One to three trailing bytes are packed into the top of a word: each byte is added,
            // then shifted left 8, three times, so a single byte b contributes b << 24 and bytes
            // a, b, c contribute (a << 24) + (b << 16) + (c << 8).
            if (b.remaining() > 0) {
                long n = 0;
                for(int i = 0; i < 3; i++) {
                    if (b.remaining() > 0) {
                        n += (long) b.get();
                    }
                    n = (n << 8);
                }
                checksum += n;
            }
            // Carries above bit 31 are folded back into the low 32 bits until none remain, e.g. a
            // sum of 0x1_0000_0005 becomes 0x6.
            long nshift = (checksum >> 32);
            checksum =  checksum & 0xffffffffL;
            while(nshift != 0) {
                checksum += nshift;
                nshift = (checksum >> 32);
                checksum = checksum & 0xffffffffL;
            }
            // Returns the 32-bit complement, so 0x6 yields 0xFFFFFFF9.
            return 0xffffffffL - checksum;
        }

        /**
         * Verify the checksum for this buffer.
         */
        private void verifyCheckSum(ByteBuffer b) throws IOException
        {
            // The stored value is saved, the field zeroed to match how write computed it, then
            // restored so the buffer is unchanged; both sides are compared as 32-bit ints.
            int n = (int) KUPFDHF_HDRCSM.get(b);
            KUPFDHF_HDRCSM.set(b, 0);
            if((int)checkSum(b) != n) throw new IOException("Invalid dump file");
            KUPFDHF_HDRCSM.set(b, n);
        }
    }

    /** Version 3_1 only added fields and does not change the flags */
    public static class V3_1 extends V1_1 {
        /**
         * All reading and validation happens in V1_1, using this class's overridden length and
         * version.
         */
        public V3_1(byte[] buffer, DataInputStream in) throws IOException {
            super(buffer, in); 
        }
        public V3_1(CharacterSet oracleCharacterset, Calendar calendar, KupdcHeader kupdcheader, String platform, String langName) {
            super(oracleCharacterset, calendar, kupdcheader, platform, langName);
            // Runs after super returns, writing through the overridable getter, so V4_1 inherits
            // this default at its own offset.
            setTableDataFSI(1, 1, 1, 1);
        }
        public void setTableDataFSI(int mastersetcount, int mastersetnum, int masterfilecount, int masterfilenum) {
            // Set numbers must fit three digits and file numbers six, matching the zero-padded
            // format; the non-short-circuit | only means every test is evaluated.
            if(mastersetcount < 0 | mastersetcount > 999 | mastersetnum < 0 | mastersetnum > 999
                    | masterfilecount < 0 | masterfilecount > 999999 | masterfilenum < 0 | masterfilenum > 999999) {
                throw new IllegalArgumentException("masterTableFile{Set|Piece}{Count}{Numer} out of range");
            }
            // For 1, 1, 1, 1 the text is "001:001:000001:000001", 21 characters, matching the
            // field's 21+1 size.
            getKUPFDHF_TBLDATAFSI().set(bb, String.format("%03d:%03d:%06d:%06d", mastersetcount, mastersetnum, masterfilecount, masterfilenum), oracleCharacterset);
        }
        @Override
        public int getHeaderLength() { return KUPFDHF_KVD.getEnd(); }
        @Override
        public short getVersion() { return KUPF_DMPVER_03_01; }
        @Override
        protected String getJobVer() { return KUPFDHF_JOB_VER; }
        
        /**
         * V3_1 fields start right after V1_1's JOBVER, so the V1_1 layout is kept and only
         * extended, ending at the 548-byte KVD area.
         */
        private static final ByteBufferField.Oratext KUPFDHF_TBLDATAFSI = new ByteBufferField.Oratext(V1_1.KUPFDHF_JOBVER.getEnd(), 21+1);
        private static final ByteBufferField.ByteArray KUPFDHF_KVD = new ByteBufferField.ByteArray(KUPFDHF_TBLDATAFSI.getEnd(), 548);

        protected ByteBufferField.Oratext getKUPFDHF_TBLDATAFSI() { return KUPFDHF_TBLDATAFSI; }

        /**
         * Hides V1_1's constant of the same name; only this class's getJobVer returns it.
         */
        private static final String KUPFDHF_JOB_VER = "11.00.02.00.00";
        /* Further known flags */
        static final int KUPFDHF_MDENC_FLG = 0x20;
        /**
         * V4_1's checkFlags rejects the TDENC bit, while V3_1 accepts any flag set with SQL mode.
         */
        static final int KUPFDHF_TDENC_FLG = 0x40;
        static final int KUPFDHF_ECENC_FLG = 0x80;
        static final int KUPFDHF_11203_FLG = 0x100;
    }
    /**
     * Version 4_1 header, which moves the fields following the media type
     */
    public static class V4_1 extends V3_1{
        /**
         * Reading passes through V3_1 to V1_1, where this class's stricter checkFlags runs.
         */
        public V4_1(byte[] buffer, DataInputStream in) throws IOException {
            super(buffer, in); 
        }
        public V4_1(CharacterSet oracleCharacterset, Calendar calendar, KupdcHeader kupdcheader, String platform, String langName) {
            super(oracleCharacterset, calendar, kupdcheader, platform, langName);
        }
        @Override
        public int getHeaderLength() { return KUPFDHF_KVD_V4.getEnd(); }
        @Override
        public short getVersion() { return KUPF_DMPVER_04_01; }
        @Override
        protected String getJobVer() { return KUPFDHF_JOB_VER; }
        
        // field layout for this version
        private static final ByteBufferField.Oratext KUPFDHF_JOBNAME_V4 = new ByteBufferField.Oratext(KupfHeader.V1_1.KUPFDHF_MEDIATYPE.getEnd(), 261+1);
        /**
         * Fields up to MEDIATYPE keep V1_1 offsets, so V1_1's private constants such as VERSION,
         * HDRCSM and FLAGS still address them; after it come a larger job name, new version words
         * and a reserved area, then the V1_1 and V3_1 text fields at new offsets.
         */
        private static final ByteBufferField.Ub4 KUPFDHF_JOBVSN = new ByteBufferField.Ub4(KUPFDHF_JOBNAME_V4.getEnd());
        private static final ByteBufferField.Ub4 KUPFDHF_CURVSN = new ByteBufferField.Ub4(KUPFDHF_JOBVSN.getEnd());
        private static final ByteBufferField.ByteArray KUPFDHF_RESERVED = new ByteBufferField.ByteArray(KUPFDHF_CURVSN.getEnd(), 175);
        private static final ByteBufferField.Oratext KUPFDHF_PLATFORM_V4 = new ByteBufferField.Oratext(KUPFDHF_RESERVED.getEnd(), 100+1);
        private static final ByteBufferField.Oratext KUPFDHF_INSTNAME_V4 = new ByteBufferField.Oratext(KUPFDHF_PLATFORM_V4.getEnd(), 60+1);
        private static final ByteBufferField.Oratext KUPFDHF_LANGNAME_V4 = new ByteBufferField.Oratext(KUPFDHF_INSTNAME_V4.getEnd(), 30+1);
        private static final ByteBufferField.Oratext KUPFDHF_GRIN_V4 = new ByteBufferField.Oratext(KUPFDHF_LANGNAME_V4.getEnd(), 150+1);
        private static final ByteBufferField.Oratext KUPFDHF_JOBVER_V4 = new ByteBufferField.Oratext(KUPFDHF_GRIN_V4.getEnd(), 60+1);
        private static final ByteBufferField.Oratext KUPFDHF_TBLDATAFSI_V4 = new ByteBufferField.Oratext(KUPFDHF_JOBVER_V4.getEnd(), 21+1);
        private static final ByteBufferField.ByteArray KUPFDHF_KVD_V4 = new ByteBufferField.ByteArray(KUPFDHF_TBLDATAFSI_V4.getEnd(), 548);
        
        /**
         * These overrides redirect every moved field reached through the getters, so setPlatform,
         * setLangName and setTableDataFSI write the V4_1 positions unchanged.
         */
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_JOBNAME() { return KUPFDHF_JOBNAME_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_PLATFORM() { return KUPFDHF_PLATFORM_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_INSTNAME() { return KUPFDHF_INSTNAME_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_LANGNAME() { return KUPFDHF_LANGNAME_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_GRIN() { return KUPFDHF_GRIN_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_JOBVER() { return KUPFDHF_JOBVER_V4; }
        @Override
        protected ByteBufferField.Oratext getKUPFDHF_TBLDATAFSI() { return KUPFDHF_TBLDATAFSI_V4; }

        /* Add new known flags, with improved error checking */
        private static final String KUPFDHF_JOB_VER = "12.00.00.00.00";
        /**
         * Added bits; V41EX must be present in every V4_1 header.
         */
        static final int KUPFDHF_V41EX_FLG = 0x200;
        static final int KUPFDHF_SH2HS_FLG = 0x400;
        
        /** Check the set of boolean options: besides SQL mode, the V41EX flag
         * must be set, and data compression and table data encryption are rejected.
         * @param flags
         */
        @Override
        protected void checkFlags(int flags) {
            // SQL mode is checked first; then V41EX must be set and the data compression and table
            // data encryption bits clear, e.g. flags 0x208 pass while 0x008 or 0x20C fail.
            super.checkFlags(flags);
            if((flags & KUPFDHF_V41EX_FLG) == 0) {
                throw new UnsupportedOperationException("Flags not consistent with datapump version");
            }
            if((flags & KUPFDHF_DACMP_FLG) != 0) {
                throw new UnsupportedOperationException("Compression not supported");
            }
            if((flags & KUPFDHF_TDENC_FLG) != 0) {
                throw new UnsupportedOperationException("Encryption not supported");
            }
        }
        @Override
        protected int getDefaultFlags() {
            // Gives 0x208; without V41EX the writing constructor's setFlags would fail this
            // class's own checkFlags.
            return super.getDefaultFlags() | KUPFDHF_V41EX_FLG;
        }
    }
}
