/*
 * Collects the integer fields of one STORAGE element from a SAX parse of XML metadata, and then
 * works out a compression type from the FLAGS bits. The parent handler creates the object with the
 * element name and a HandlerDelegator. Its endElement calls then parse each recognised leaf into a
 * field. When the matching STORAGE closing tag arrives, it pops its name and hands parsing back to
 * the parent through setHandler. Any field whose element never appears keeps the Java default of
 * 0, which is what getCompressionType and the getters then see.
 */
package oracle.hadoop.loader.metadata;

import org.xml.sax.SAXException;

/*
    <STORAGE>
        <FILE_NUM>1</FILE_NUM>
        <BLOCK_NUM>125</BLOCK_NUM>
        <TYPE_NUM>4</TYPE_NUM>
        <TS_NUM>0</TS_NUM>
        <BLOCKS>8</BLOCKS>
        <EXTENTS>1</EXTENTS>
        <INIEXTS>8</INIEXTS>
        <MINEXTS>1</MINEXTS>
        <MAXEXTS>0</MAXEXTS>
        <EXTSIZE>65536</EXTSIZE>
        <EXTPCT>50</EXTPCT>
        <USER_NUM>0</USER_NUM>
        <LISTS>1</LISTS>
        <GROUPS>1</GROUPS>
        <BITMAPRANGES>1</BITMAPRANGES>
        <CACHEHINT>0</CACHEHINT>
        <SCANHINT>0</SCANHINT>
        <HWMINCR>16777256</HWMINCR>
        <FLAGS>50000433</FLAGS>
        <SPARE2>0</SPARE2>
    </STORAGE>
 */

public class Storage extends MetadataHandler
{
    // Mask of the archive (query/archive) compression flag bits
    private static final int ARCH_COMPRESSED = 0x0E000000;

    /**
     * All fields start at 0 and are written only by endElement, one per matching leaf tag; a
     * repeated tag overwrites the earlier value.
     */
    private int file_num, block_num, type_num, ts_num, blocks, extents;
    private int iniexts, minexts, maxexts, extsize, extpct, user_num;
    private int lists, groups, bitmapranges, cachehint, scanhint;
    private int hwmincr, flags, spare2;

    /**
     * Pushing the element name makes the top of m_parents identify STORAGE, which is what lets
     * endElement accept leaf values and later recognise its own closing tag.
     */
    Storage(MetadataHandler m_parent, String elementName,
            HandlerDelegator m_delegator)
    {
        this.m_parent = m_parent;
        this.m_parents.push(elementName);
        this.m_delegator = m_delegator;
    }

    @Override
    public void endElement(String uri, String localName,
                           String qName) throws SAXException
    {
        // The superclass runs first on every closing tag, before any field is parsed here.
        super.endElement(uri, localName, qName);

        // Leaf values are taken only while STORAGE is on top of the stack; once it has been
        // popped, a later FILE_NUM or similar tag is ignored by this handler.
        if(!m_parents.empty() &&
           (CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.STORAGE))
        {
            // Tag names map to constants through valueOf, so matching is exact and case-sensitive;
            // a tag such as file_num becomes NOVALUE and falls to the default branch.
            switch(LEAF_ELEMENTS.getName(qName))
            {
                case FILE_NUM:
                    // parseInt throws NumberFormatException on blank or non-numeric text and on
                    // anything outside the int range, such as 3000000000; that exception leaves
                    // endElement uncaught.
                    file_num = Integer.parseInt(contents.toString());
                    break;

                case BLOCK_NUM:
                    block_num = Integer.parseInt(contents.toString());
                    break;

                case TYPE_NUM:
                    type_num = Integer.parseInt(contents.toString());
                    break;

                case TS_NUM:
                    ts_num = Integer.parseInt(contents.toString());
                    break;

                case BLOCKS:
                    blocks = Integer.parseInt(contents.toString());
                    break;

                case EXTENTS:
                    extents = Integer.parseInt(contents.toString());
                    break;

                case INIEXTS:
                    iniexts = Integer.parseInt(contents.toString());
                    break;

                case MINEXTS:
                    minexts = Integer.parseInt(contents.toString());
                    break;

                case MAXEXTS:
                    maxexts = Integer.parseInt(contents.toString());
                    break;

                case EXTSIZE:
                    extsize = Integer.parseInt(contents.toString());
                    break;

                case EXTPCT:
                    extpct = Integer.parseInt(contents.toString());
                    break;

                case USER_NUM:
                    user_num = Integer.parseInt(contents.toString());
                    break;

                case LISTS:
                    lists = Integer.parseInt(contents.toString());
                    break;

                case GROUPS:
                    groups = Integer.parseInt(contents.toString());
                    break;

                case BITMAPRANGES:
                    bitmapranges = Integer.parseInt(contents.toString());
                    break;

                case CACHEHINT:
                    cachehint = Integer.parseInt(contents.toString());
                    break;

                case SCANHINT:
                    scanhint = Integer.parseInt(contents.toString());
                    break;

                case HWMINCR:
                    hwmincr = Integer.parseInt(contents.toString());
                    break;

                case FLAGS:
                    flags = Integer.parseInt(contents.toString());
                    break;

                case SPARE2:
                    spare2 = Integer.parseInt(contents.toString());
                    break;

                default:
                    break;
            }
        }

        // The close check runs after leaf parsing, so a leaf tag is never mistaken for the end of
        // STORAGE. If both names resolve to NOVALUE they also compare equal, but the switch then
        // does nothing.
        if(!m_parents.empty() &&
           CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.getName(qName))
        {
            switch (CHILD_ELEMENTS.getName(qName))
            {
                case STORAGE:
                    // The pop must come before setHandler so the stack no longer shows STORAGE
                    // when the parent resumes.
                    m_parents.pop();
                    setHandler(this.m_parent);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Getters return the raw parsed values unchanged, or 0 for any element that was absent.
     */
    int getFileNum()    { return file_num;  }
    int getBlockNum()   { return block_num; }
    int getTypeNum()    { return type_num;  }
    int getTablespaceNum()  { return ts_num;  }
    int getBlocksAllocated(){ return blocks;  }
    int getExtentsAllocated(){ return extents; }
    int getInitialExtents() { return iniexts; }
    int getMinExtents() { return minexts; }
    int getMaxExtents() { return maxexts; }
    int getExtentSize() { return extsize; }
    int getExtentPercent() { return extpct; }
    int getUserNum()    { return user_num; }
    int getFreeLists()  { return lists; }
    int getFreeGroups() { return groups; }
    int getBitMapRanges(){ return bitmapranges; }
    int getCacheHint()  { return cachehint; }
    int getScanHint()   { return scanhint; }
    int getHWMIncrement(){ return hwmincr; }
    int getFlags()      { return flags; }
    int getSpare2()     { return spare2; }

    /***
     * Derives the compression type from the storage flags.
     */

    Enums.COMPRESSION_TYPE getCompressionType()
    {
        /* if this is not a compressed block */
        if( (flags & 0x800) == 0 )
            return Enums.COMPRESSION_TYPE.NONE;

        /* if archive compressed, ignore the basic/oltp flags and
           interpret the highest compression types */
        if( (flags & ARCH_COMPRESSED) != 0 )
        {
            // Checks go from the lowest archive bit up, so the first set bit wins: flags
            // 0x06000800 has both 0x2000000 and 0x4000000 set and returns QUERY_LOW.
            if( (flags & 0x2000000) != 0 )
                return Enums.COMPRESSION_TYPE.QUERY_LOW;

            else if( (flags & 0x4000000) !=0 )
                return Enums.COMPRESSION_TYPE.QUERY_HIGH;

            else if( (flags & 0x8000000) != 0 )
                return Enums.COMPRESSION_TYPE.ARCHIVE_HIGH;
        }

        // This is reached only when no archive bit is set. For example, flags 0x01000800 gives
        // OLTP, while 0x01000000 alone returns NONE at the first check because 0x800 is clear.
        if( (flags & 0x1000000)!= 0 )
            return Enums.COMPRESSION_TYPE.OLTP;

        // With 0x800 set and neither archive bits nor 0x1000000 set, as in flags 0x800, the result
        // is BASIC.
        return Enums.COMPRESSION_TYPE.BASIC;
    }

    /**
     * Writes every field to standard output through its getter, one labelled line per field; flags
     * is printed in decimal.
     */
    void print()
    {
        System.out.println(" STORAGE");
        System.out.println("    file_num: " + this.getFileNum());
        System.out.println("   block_num: " + this.getBlockNum());
        System.out.println("    type_num: " + this.getTypeNum());
        System.out.println("      ts_num: " + this.getTablespaceNum());
        System.out.println("      blocks: " + this.getBlocksAllocated());
        System.out.println("     extents: " + this.getExtentsAllocated());
        System.out.println("     iniexts: " + this.getInitialExtents());
        System.out.println("     minexts: " + this.getMinExtents());
        System.out.println("     maxexts: " + this.getMaxExtents());
        System.out.println("     extsize: " + this.getExtentSize());
        System.out.println("      extpct: " + this.getExtentPercent());
        System.out.println("    user_num: " + this.getUserNum());
        System.out.println("       lists: " + this.getFreeLists());
        System.out.println("      groups: " + this.getFreeGroups());
        System.out.println("bitmapranges: " + this.getBitMapRanges());
        System.out.println("   cachehint: " + this.getCacheHint());
        System.out.println("    scanhint: " + this.getScanHint());
        System.out.println("     hwmincr: " + this.getHWMIncrement());
        System.out.println("       flags: " + this.getFlags());
        System.out.println("      spare2: " + this.getSpare2());
    }

    /**
     * NOVALUE is the result for any tag name that is not one of the listed leaves, so unknown
     * children of STORAGE are skipped.
     */
    enum LEAF_ELEMENTS
    {
        FILE_NUM,
        BLOCK_NUM,
        TYPE_NUM,
        TS_NUM,
        BLOCKS,
        EXTENTS,
        INIEXTS,
        MINEXTS,
        MAXEXTS,
        EXTSIZE,
        EXTPCT,
        USER_NUM,
        LISTS,
        GROUPS,
        BITMAPRANGES,
        CACHEHINT,
        SCANHINT,
        HWMINCR,
        FLAGS,
        SPARE2,
        NOVALUE;

        /**
         * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
         * null; the catch turns both into NOVALUE, so this method never throws.
         */
        static LEAF_ELEMENTS getName(String name)
        {
            try
            {
                return LEAF_ELEMENTS.valueOf(name);
            }
            catch (Throwable t) { }
            return NOVALUE;
        }
    };

    /**
     * Only STORAGE is a real constant here; getName returns NOVALUE for every other name,
     * including null, in the same way as LEAF_ELEMENTS.
     */
    enum CHILD_ELEMENTS
    {
        STORAGE,
        NOVALUE;
        static CHILD_ELEMENTS getName(String name)
        {
            try
            {
                return CHILD_ELEMENTS.valueOf(name);
            }
            catch (Throwable t) { }
            return NOVALUE;
        }
    }
}
