/*
 * Collects the storage settings of one DEFERRED_STG element from a SAX metadata stream and turns
 * them into a compression type. The constructor pushes the element name onto m_parents. While that
 * name is on top, endElement stores the text of each recognised leaf element as an int. When
 * DEFERRED_STG itself closes, endElement pops the name and hands parsing back to the parent
 * handler through setHandler. After that, the getters, print and getCompressionType read the
 * stored values; any leaf that never appeared stays 0.
 */
package oracle.hadoop.loader.metadata;

import org.xml.sax.SAXException;

import oracle.hadoop.loader.metadata.Enums.COMPRESSION_TYPE;

// ---------------------------------------------------------//
//                     Class DeferredStorage                //
//                                                          //
// ---------------------------------------------------------//
public class DeferredStorage extends MetadataHandler {

    // keep track of current nested object to be read
    enum LEAF_ELEMENTS {OBJ_NUM, PCTFREE_STG, FLAGS_STG, CMPFLAG_STG, CMPLVL_STG, NOVALUE;
       /**
        * Maps a tag name to its constant. valueOf throws for a name that is not a constant and for
        * null, so any such tag becomes NOVALUE and falls to the default branch in endElement
        * instead of aborting the parse.
        */
       static LEAF_ELEMENTS getName(String name)
       {
           try {
               return valueOf(name);
           }
           catch (Throwable e)
           {
               return NOVALUE;
           }
       }
    }

    enum CHILD_ELEMENTS {DEFERRED_STG, NOVALUE;
        /**
         * Uses the same fallback as LEAF_ELEMENTS.getName: only the exact name DEFERRED_STG is
         * recognised, and every other name, including null, becomes NOVALUE.
         */
        static CHILD_ELEMENTS getName(String name)
        {
            try {
                return valueOf(name);
            }
            catch (Throwable e)
            {
                return NOVALUE;
            }
        }
    }
    // tags populated at present
    //
    private int obj_num;
    private int pctfree_stg;
    private int flags_stg;
    private int cmpflag_stg;
    private int cmplvl_stg;

    /**
     * The name pushed here must be exactly DEFERRED_STG, or endElement will neither capture leaves
     * nor pop it. m_parent is kept so that control can be handed back when the element closes.
     */
    DeferredStorage(MetadataHandler m_parent
            , String name
            , HandlerDelegator m_delegator
    )
    {
        this.m_parent = m_parent;
        m_parents.push(name);
        this.m_delegator = m_delegator;
    }


    public void endElement(String uri, String localName, String qName)
    throws SAXException
    {
        super.endElement( uri, localName, qName );
        // leaf elements of this table
        if(!m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.DEFERRED_STG)
        {

            // Leaves are captured only while DEFERRED_STG is on top of m_parents, so an element
            // with a leaf's name elsewhere in the document is ignored by this handler.
            switch(LEAF_ELEMENTS.getName(qName))
            {
                case OBJ_NUM:
                    // parseInt throws NumberFormatException on empty or non-numeric text, and
                    // endElement does not catch it. If a leaf appears twice within one element,
                    // the later value overwrites the earlier one.
                    obj_num = Integer.parseInt( contents.toString() );
                    break;
                case PCTFREE_STG:
                    pctfree_stg = Integer.parseInt( contents.toString() );
                    break;
                case FLAGS_STG:
                    flags_stg = Integer.parseInt( contents.toString() );
                    break;
                case CMPFLAG_STG:
                    cmpflag_stg = Integer.parseInt( contents.toString() );
                    break;
                case CMPLVL_STG:
                    cmplvl_stg = Integer.parseInt( contents.toString() );
                    break;
                default:
                    break;
            }

        }
        // end of data element
        if( !m_parents.empty() && CHILD_ELEMENTS.getName(m_parents.peek()) == CHILD_ELEMENTS.getName(qName))
        {
            // The enclosing test also passes when both names map to NOVALUE, for example an
            // unknown tag closing under an unknown parent. That case reaches default and changes
            // nothing.
            switch(CHILD_ELEMENTS.getName(qName))
            {
                case DEFERRED_STG:
                    // Removes the entry the constructor pushed, so the parent's own entry is on
                    // top again, and then routes the following SAX events back to the parent
                    // handler.
                    m_parents.pop();
                    setHandler(m_parent);
                    break;
                default:
                    break;
            }
        }
    }


    // call this to print statcked fields
    //
    void print()
    {
        // Writes to standard output, one line per stored field.
        System.out.println(" DEFERRED_STG");

        System.out.println("    obj_num: " + getObjNum());
        System.out.println("pctfree_stg: " + getPctfree());
        System.out.println("  flags_stg: " + getFlags());
        System.out.println("cmpflag_stg: " + getCmpFlag());
        System.out.println(" cmplvl_stg: " + getCmpLvl());

    }

    // get the values of stacked fields
    //
    int getObjNum(){return obj_num;}
    /**
     * Each getter returns 0 when its leaf element was never seen.
     */
    int getPctfree(){return pctfree_stg;}
    int getFlags(){return flags_stg;}
    int getCmpFlag(){return cmpflag_stg;}
    int getCmpLvl(){return cmplvl_stg;}

    // Get the compression type for this table
    COMPRESSION_TYPE getCompressionType()
    {
        // compression is enabled only when flag bit 4 is set
        if ( ( flags_stg & 4 ) == 4 )
        {
            // Reached only when flags_stg has the 4 bit set: 6 passes, while 3 and the default 0
            // return NONE. Only the low two bits of cmpflag_stg choose the kind. For example, 5
            // gives 5 & 3 = 1, which is BASIC, and 2 gives OLTP. Values 0 and 3 fall through to
            // the level.
            switch( (cmpflag_stg &0x3) ) {
                case 1:
                    return COMPRESSION_TYPE.BASIC;
                case 2:
                    return COMPRESSION_TYPE.OLTP;
                default:
                    // cmplvl_stg values 1, 2 and 3 give QUERY_LOW, QUERY_HIGH and ARCHIVE_LOW. Any
                    // other value, including 0 when CMPLVL_STG never appeared, gives ARCHIVE_HIGH.
                    switch (cmplvl_stg) {
                        case 1:
                            return COMPRESSION_TYPE.QUERY_LOW;
                        case 2:
                            return COMPRESSION_TYPE.QUERY_HIGH;
                        case 3:
                            return COMPRESSION_TYPE.ARCHIVE_LOW;
                        default:
                            return COMPRESSION_TYPE.ARCHIVE_HIGH;
                    }

            }
        }
        else
            return COMPRESSION_TYPE.NONE;
    }
}
