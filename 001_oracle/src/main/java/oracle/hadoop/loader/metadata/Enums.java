/*
 * Holds the code tables the metadata classes use to turn integer codes from database metadata into
 * enum constants. Most of the enums pair each constant with a code and fill a static HashMap from
 * code to constant when the class loads. Each of them offers a static lookup that returns
 * UNSUPPORTED, or false, for an unknown code instead of throwing. COL_TYPE also carries the JDBC
 * type code for each column type and groups types into families for callers. COMPRESSION_TYPE and
 * DB_PROPERTY are plain sets of names without codes.
 */
package oracle.hadoop.loader.metadata;

import java.sql.Types;
import java.util.EnumSet;
import java.util.HashMap;

// ---------------------------------------------------------//
//                      Enums.java                          //
//                                                          //
//  This class defines the enumations  used by Metadata     //
//  classes.                                                //
//                                                          //
// ---------------------------------------------------------//
public final class Enums
{

    // DBType and hexadecimal values
    public final static int      DB_TYPE_VARCHAR2            = 1;   // 0x01
    /**
     * These codes are the keys that COL_TYPE.getType looks up, and COL_TYPE reports them back
     * through getDatabaseTypeNum.
     */
    public final static int      DB_TYPE_NUMBER              = 2;   // 0x02
    public final static int      DB_TYPE_DATE                = 12;  // 0x0c
    public final static int      DB_TYPE_RAW                 = 23;  // 0x17
    public final static int      DB_TYPE_CHAR                = 96;  // 0x60
    public final static int      DB_TYPE_BINARY_FLOAT        = 100; // 0x64
    public final static int      DB_TYPE_BINARY_DOUBLE       = 101; // 0x65
    public final static int      DB_TYPE_TIMESTAMP           = 180; // 0xb4
    public final static int      DB_TYPE_TIMESTAMPTZ         = 181; // 0xb5
    public final static int      DB_TYPE_INTERVALYM          = 182; // 0xb6
    public final static int      DB_TYPE_INTERVALDS          = 183; // 0xb7
    public final static int      DB_TYPE_TIMESTAMPLTZ        = 231; // 0xe7
    public final static int      DB_TYPE_CLOB                = 112; // 0x70
    public final static int      DB_TYPE_BLOB                = 113; // 0x71
    /**
     * The codes from here down have no COL_TYPE constant, so COL_TYPE.getType returns UNSUPPORTED
     * for them. OBJ_COL_TYPE repeats the same numbers as literals so that it can recognise them.
     */
    public final static int      DB_TYPE_ADT                 = 121; // 0x79
    public final static int      DB_TYPE_NESTEDTAB           = 122; // 0x7a
    public final static int      DB_TYPE_VARRAY              = 123; // 0x7b
    public final static int      DB_TYPE_IREF                = 111; // 0x6f
    public final static int      DB_TYPE_OPAQUE              = 58;  // 0x3a


    //  Supported DB column types
    public enum COL_TYPE
    {
        /**
         * Each constant pairs a DB type code with the JDBC code returned by getJdbcTypeNum. Most
         * take the code from java.sql.Types, and the rest use literal numbers. UNSUPPORTED has 0
         * for both, and it is also stored under key 0 in map.
         */
        VARCHAR2        ( DB_TYPE_VARCHAR2,         Types.VARCHAR     )
        , NUMBER        ( DB_TYPE_NUMBER,           Types.NUMERIC     )
        , DATE          ( DB_TYPE_DATE,             Types.DATE        )
        , RAW           ( DB_TYPE_RAW,              Types.BINARY      )
        , CHAR          ( DB_TYPE_CHAR,             Types.CHAR        )
        , BINARY_FLOAT  ( DB_TYPE_BINARY_FLOAT,     100               )
        , BINARY_DOUBLE ( DB_TYPE_BINARY_DOUBLE,    101               )
        , TIMESTAMP     ( DB_TYPE_TIMESTAMP,        Types.TIMESTAMP   )
        , TIMESTAMPTZ   ( DB_TYPE_TIMESTAMPTZ,      -101              )
        , INTERVALYM    ( DB_TYPE_INTERVALYM,       -103              )
        , INTERVALDS    ( DB_TYPE_INTERVALDS,       -104              )
        , TIMESTAMPLTZ  ( DB_TYPE_TIMESTAMPLTZ,     -102              )
        , CLOB          ( DB_TYPE_CLOB,             Types.CLOB        )
        , BLOB          ( DB_TYPE_BLOB,             Types.BLOB        )
        , UNSUPPORTED   ( 0,                        0                 );


        /**
         * The map is keyed by DB type code, not by JDBC code, so only getDatabaseTypeNum values
         * can be looked up.
         */
        private static final HashMap<Integer, COL_TYPE> map
                = new HashMap<Integer, COL_TYPE>();
        static {
            // The map is filled in a static block and not in the constructor. Enum constants are
            // constructed before the class's other static fields are initialised, so the map would
            // still be null inside the constructor.
            for (COL_TYPE type : EnumSet.allOf(COL_TYPE.class))
            {
                // Codes must stay distinct. HashMap.put overwrites, and EnumSet.allOf iterates in
                // declaration order, so if two constants shared a code, the later one would shadow
                // the earlier one.
                map.put(type.getDatabaseTypeNum(), type);
            }
        }

        // internal type value
        private int m_db_typenum;
        // corresponding JDBC type code
        private int m_jdbc_typenum;

        COL_TYPE(int m_db_typenum, int m_jdbc_typenum)
        {
            this.m_db_typenum = m_db_typenum;
            this.m_jdbc_typenum = m_jdbc_typenum;
        }

        // Return DB type value
        public int getDatabaseTypeNum() { return m_db_typenum; }


        // Return JDBC type value
        public int getJdbcTypeNum(){ return m_jdbc_typenum; }

        /**
         * Classification is by DB type code only, so UNSUPPORTED answers false to every is...Type
         * test.
         */
        public boolean isCharType(){
            return (m_db_typenum == DB_TYPE_VARCHAR2 || m_db_typenum == DB_TYPE_CHAR);
        }

        /**
         * BINARY_FLOAT and BINARY_DOUBLE count as numbers along with NUMBER.
         */
        public boolean isNumberType(){
            return (m_db_typenum == DB_TYPE_NUMBER ||
                    m_db_typenum == DB_TYPE_BINARY_FLOAT ||
                    m_db_typenum == DB_TYPE_BINARY_DOUBLE) ;
        }

        /**
         * DATE and the three timestamp kinds count here. The two interval kinds are reported only
         * by isIntervalType.
         */
        public boolean isDateTimeType(){
            return (m_db_typenum == DB_TYPE_DATE
                    || m_db_typenum == DB_TYPE_TIMESTAMP
                    || m_db_typenum == DB_TYPE_TIMESTAMPTZ
                    || m_db_typenum == DB_TYPE_TIMESTAMPLTZ);
        }

        public boolean isIntervalType(){
            return (m_db_typenum == DB_TYPE_INTERVALYM
                    || m_db_typenum == DB_TYPE_INTERVALDS) ;
        }

        public boolean isClob(){
            return (m_db_typenum == DB_TYPE_CLOB) ;
        }

        public boolean isBlob(){
            return (m_db_typenum == DB_TYPE_BLOB);
        }

        /**
         * For example, getType(2) returns NUMBER and getType(121) returns UNSUPPORTED, because
         * that code has no COL_TYPE constant. An unknown code never causes an exception here.
         */
        public static COL_TYPE getType(int dbTypeNum)
        {
            try {
                if(map.containsKey(dbTypeNum))
                {
                    return map.get(dbTypeNum);
                }
                else
                    return UNSUPPORTED;
            }
            catch (Throwable e)
            {
                return UNSUPPORTED;
            }
        }

    }

    // DB Column type (complex)
    public enum OBJ_COL_TYPE
    {
        /**
         * These values equal DB_TYPE_ADT through DB_TYPE_OPAQUE, so a code that COL_TYPE.getType
         * reports as UNSUPPORTED can be tested against this enum.
         */
        ADT         (   121 )
        ,NESTEDTAB  (   122 )
        ,VARRAY     (   123 )
        ,IREF       (   111 )
        ,OPAQUE     (   58  );

        private static final HashMap<Integer, OBJ_COL_TYPE> lookup
                = new HashMap<Integer, OBJ_COL_TYPE>();
        static {
            for (OBJ_COL_TYPE type : EnumSet.allOf(OBJ_COL_TYPE.class))
            {
                lookup.put(type.getTypeNum(), type);
            }
        }

        // internal type value
        private int type_num;

        // constructor
        OBJ_COL_TYPE(int type_num)
        {
            this.type_num = type_num;
        }

        public int getTypeNum(){ return type_num; }

        /**
         * Reports membership only and returns no constant. isObjCol(123) is true and isObjCol(2)
         * is false.
         */
        public static boolean isObjCol(int typeNum)
        {
            try {
                if(lookup.containsKey(typeNum))
                    return true;
                else
                    return false;
            }
            catch (Throwable e)
            {
                return false;
            }
        }
    }

    public enum CONSTRAINT1_TYPE
    {
        /**
         * Only codes 2, 3 and 7 are recognised. getName(5), for example, returns UNSUPPORTED.
         */
        PRIMARY       (2)
        ,UNIQUE       (3)
        ,NOTNULL      (7)
        ,UNSUPPORTED  (0);


        private static final HashMap<Integer, CONSTRAINT1_TYPE> lookup
                = new HashMap<Integer, CONSTRAINT1_TYPE>();
        static {
            // The map is filled after construction for the same reason as in COL_TYPE, and the
            // codes must likewise stay distinct.
            for (CONSTRAINT1_TYPE type : EnumSet.allOf(CONSTRAINT1_TYPE.class))
            {
                lookup.put(type.getTypecode(), type);
            }
        }

        // internal type value
        private final int m_typecode;

        CONSTRAINT1_TYPE(int m_typecode) {
            this.m_typecode = m_typecode;
        }

        public int getTypecode() {
            return m_typecode;
        }

        /**
         * Looks the code up in lookup and falls back to UNSUPPORTED for any code without a
         * constant, so callers never receive null.
         */
        public static CONSTRAINT1_TYPE getName(int typecode)
        {
            try {
                if(lookup.containsKey(typecode))
                {
                    return lookup.get(typecode);
                }
                else
                    return UNSUPPORTED;
            }
            catch (Throwable e)
            {
                return UNSUPPORTED;
            }

        }
    }

    /**
     * The constants carry no numeric code and have no lookup map. Callers can go only by name() or
     * valueOf, and valueOf throws for an unknown name.
     */
    public enum DB_PROPERTY
    {
        DBTIMEZONE                  // timezone of the database

        ,NLS_CALENDAR               // calendar system of the database

        ,NLS_CHARACTERSET           // database character set

        ,NLS_CHARACTERSET_ID        // NLS_CHARACTERSET ID number

        ,NLS_COMP                   // SQL operators behave

        ,NLS_CURRENCY               // string to use as local currency symbol for the to_char number
                                    // conversion functions
        ,NLS_DATE_FORMAT            // in standard date functions for to_char and to_date

        ,NLS_DATE_LANGUAGE          // spelling of day and month names, and date abbreviations

        ,NLS_DUAL_CURRENCY          // dual currency symbol for the euro

        ,NLS_ISO_CURRENCY           // string to use as the international currency symbol for the
                                    // to_char number conversion functions

        ,NLS_LANGUAGE               // default values of other NLS parameters

        ,NLS_LENGTH_SEMANTICS       // semantics to use for new columns in database

        ,NLS_NCHAR_CHARACTERSET     // ncharacter data type character set

        ,NLS_NCHAR_CHARACTERSET_ID  // NLS_NCHAR_CHARACTERSET ID number

        ,NLS_NCHAR_CONV_EXCP        // whether an error is reported if there is data loss during an

        ,NLS_NUMERIC_CHARACTERS     // characters to use as the group separator and decimal character

        ,NLS_RDBMS_VERSION          // version of the oracle database

        ,NLS_SORT                   // sort sequence for character strings

        ,NLS_TERRITORY              // territory-dependent default values for other NLS parameters

        ,NLS_TIMESTAMP_FORMAT       // default timestamp  expressions

        ,NLS_TIMESTAMP_TZ_FORMAT    // default timestamp with time zone for expressions

        ,NLS_TIME_FORMAT            // default time for expressions

        ,NLS_TIME_TZ_FORMAT         // default time with time zone for expressions

        ,CHAR_PAD                   // value is 1 if char values need padding to full column length

        ,NCHAR_PAD                  // value is 1 if nchar values need padding to full column length

        ,PORT_STRING;                // Oracle SQL NET info
    };

    public enum PARTITION_TYPE
    {
        /**
         * Codes are compared as whole values, not as bit flags. getName(4) gives LIST, but
         * getName(3) gives UNSUPPORTED and not a combination of RANGE and HASH.
         */
        RANGE (1)
        ,HASH (2)
        ,LIST (4)
        ,UNSUPPORTED(0);

        private static final HashMap<Integer, PARTITION_TYPE> lookup
                = new HashMap<Integer, PARTITION_TYPE>();
        static {
            for (PARTITION_TYPE type : EnumSet.allOf(PARTITION_TYPE.class))
            {
                lookup.put(type.getType(), type);
            }
        }

        // internal type value
        private int part_type;

        PARTITION_TYPE(int part_type) { this.part_type = part_type; }

        public int getType() { return part_type; }

        /**
         * Uses the same lookup-or-UNSUPPORTED pattern as COL_TYPE.getType. A code of 0 maps to
         * UNSUPPORTED through the map itself.
         */
        public static PARTITION_TYPE getName(int type)
        {
            try
            {
                if(lookup.containsKey(type))
                {
                    return lookup.get(type);
                }
                else
                    return UNSUPPORTED;
            }
            catch (Throwable e)
            {
                return UNSUPPORTED;
            }
        }
    }

    public enum SCHEMA_TYPE
    {
        /**
         * For example, getName(19) returns TABLE_PARTITION, and a code that is not listed, such as
         * 1, returns UNSUPPORTED.
         */
        TABLE (2),
               TABLE_PARTITION(19),
               TABLE_SUBPARTITION(34),
               LOB(21),
               LOB_PARTITION(40),
               LOB_SUBPARTITION(41),
               UNSUPPORTED(0);

        private static final HashMap<Integer, SCHEMA_TYPE> lookup
                = new HashMap<Integer, SCHEMA_TYPE>();
        static {
            for (SCHEMA_TYPE type : EnumSet.allOf(SCHEMA_TYPE.class))
            {
                lookup.put(type.getType(), type);
            }
        }

        // internal type value
        private int m_typecode;

        SCHEMA_TYPE(int m_typecode) { this.m_typecode = m_typecode; }

        public int getType()
        {
            return m_typecode;
        }

        /**
         * Never returns null, so callers can switch on the result directly and treat UNSUPPORTED
         * as the catch-all case.
         */
        public static SCHEMA_TYPE getName(int type)
        {
            try
            {
                if(lookup.containsKey(type))
                {
                    return lookup.get(type);
                }
                else
                    return UNSUPPORTED;
            }
            catch (Throwable e)
            {
                return UNSUPPORTED;
            }
        }
    }

    /**
     * DeferredStorage.getCompressionType returns these values. NONE means the storage flags did
     * not enable compression.
     */
    public enum COMPRESSION_TYPE
    {NONE,
            BASIC,
            OLTP,
            QUERY_LOW,
            QUERY_HIGH,
            ARCHIVE_LOW,
            ARCHIVE_HIGH;
    }



}
