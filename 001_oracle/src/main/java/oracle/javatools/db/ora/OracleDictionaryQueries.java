/*
 * Builds the Oracle data dictionary SQL used to list, find, describe, time-stamp and name-check
 * database objects, choosing among variants by the logical database version read once from the
 * database handle. Callers ask for a query text and, separately, for the ordered parameter kinds
 * to bind to its ? markers, so each query and its params array must agree in count and order.
 * Version 1 takes Oracle Lite paths, where template queries get their <type>, <table> and <owner>
 * markers filled per object type. Versions 100 and above switch on the commented DROPPED filters
 * and the recycle bin exclusions. Some texts are edited per call by replacing markers such as
 * <types> and <SCHEMA>.
 */
package oracle.javatools.db.ora;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.dictionary.DictionaryQueries;
import oracle.javatools.db.extension.DBObjectRegistry;
import oracle.javatools.db.property.Metadata;
import oracle.javatools.util.ModelUtil;

/**
 *  This class provides a common location for all dictionary queries
 *  executed in relational implementations.  By design these queries
 *  are Oracle specific.  Queries used in abstract implementations
 *  should be located in {@link oracle.javatools.db.dictionary.DictionaryQueries}.<p>
 *
 *  The constructor takes the logical database version from the database,
 *  and the query variants returned depend on that version (Oracle Lite
 *  included).
 */
class OracleDictionaryQueries extends DictionaryQueries {

//  ORACLE_OBJECT_QUERY Description
//      Lists the schema objects of the requested types owned by the
//      given schema, as found in ALL_OBJECTS.  Secondary objects,
//      sub-objects and queue table support objects are excluded.
//

  static final String ORACLE_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_ORACLE_OBJECT_QUERY*/\n"+
    "       O.OBJECT_NAME, O.OBJECT_TYPE, O.OBJECT_ID\n"+
    "FROM   ALL_OBJECTS O\n"+
    "WHERE  O.OWNER = ?\n"+
    "AND    O.OBJECT_NAME LIKE ?\n"+
    "AND    O.OBJECT_TYPE IN (<types>)\n"+
    "AND    O.SUBOBJECT_NAME IS NULL\n"+
    "AND    O.SECONDARY = 'N'\n"+
    "AND    ( O.OBJECT_TYPE <> 'INDEX' OR\n"+
    "         (\n"+
    "          EXISTS (SELECT 1\n"+
    "                  FROM   ALL_INDEXES I\n"+
    "                  WHERE  I.OWNER = O.OWNER\n"+
    "                  AND    I.INDEX_NAME = O.OBJECT_NAME\n"+
    "--10g             AND    I.DROPPED = 'NO'\n"+
    "                 )\n"+
    "         )\n"+
    "       )\n"+
    "AND    ( O.OBJECT_TYPE <> 'TRIGGER' OR\n"+
    "         (\n"+
    "          EXISTS (SELECT 1\n"+
    "                  FROM   ALL_TRIGGERS TR\n"+
    "                  WHERE  TR.OWNER = O.OWNER\n"+
    "                  AND    TR.TRIGGER_NAME = O.OBJECT_NAME\n"+
    "                  AND   (   TR.BASE_OBJECT_TYPE <> 'TABLE'\n"+
    "                         OR EXISTS ( SELECT 1 FROM ALL_TABLES T2\n"+
    "                                     WHERE  T2.OWNER = TR.TABLE_OWNER\n"+
    "                                     AND    T2.TABLE_NAME = TR.TABLE_NAME\n"+
    "--10g                                AND    T2.DROPPED = 'NO'\n"+
    "                                    )\n"+
    "                        )\n"+
    "                 )\n"+
    "         )\n"+
    "       )\n"+
    "AND    ( O.OBJECT_TYPE <> 'TYPE' OR\n"+
    "         EXISTS (SELECT 1\n"+
    "                  FROM   ALL_TYPES T\n"+
    "                  WHERE  T.OWNER = O.OWNER\n"+
    "                  AND    T.TYPE_NAME = O.OBJECT_NAME)\n"+
    "       )\n"+
    "AND    ( O.OBJECT_NAME NOT LIKE 'AQ$%' OR \n"+
    "         NOT EXISTS\n"+
    "         ( SELECT 1\n"+
    "           FROM   ALL_QUEUE_TABLES QT\n"+
    "           WHERE  O.OWNER = QT.OWNER\n"+
    "           AND    (   O.OBJECT_NAME = 'AQ$'||QT.queue_table \n"+
    "                   OR O.OBJECT_NAME like 'AQ$'||QT.queue_table||'^_%' escape '^'\n"+
    "                   OR O.OBJECT_NAME like 'AQ$^_'||QT.queue_table||'^_%' escape '^') \n"+
    "          )\n"+
    "       )\n";

  /**
   * Lists every public synonym. It has no ? markers at all, which is why getCustomListQueryParams
   * returns EMPTY_PARAMS for this case. The NOT EXISTS drops synonyms whose target is a Java
   * class. Its three columns (name, type, id) follow the same shape as the other list queries.
   */
  static final String ORACLE_NON_XE_PUBLIC_SYNONYM_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_ORACLE_NON_XE_PUBLIC_SYNONYM_QUERY*/\n" +
    "       O.OBJECT_NAME, O.OBJECT_TYPE, O.OBJECT_ID\n" +
    "FROM   ALL_OBJECTS O\n" +
    ",      ALL_SYNONYMS S\n" +
    "WHERE  O.OWNER = 'PUBLIC'\n" +
    "AND    S.OWNER = O.OWNER\n" +
    "AND    S.SYNONYM_NAME = O.OBJECT_NAME\n" +
    "AND    O.OBJECT_TYPE = 'SYNONYM'\n" +
    "AND NOT EXISTS (SELECT 1\n" +
    "                FROM   ALL_OBJECTS O2\n" +
    "                WHERE  O2.OWNER = S.TABLE_OWNER\n"+
    "                AND    O2.OBJECT_NAME = S.TABLE_NAME\n"+
    "                AND    O2.OBJECT_TYPE = 'JAVA CLASS')";


  /**
   * Keeps the list query shape of name, type and id by emitting the constant 'TABLESPACE' and a
   * NULL id. It takes a single LIKE bind and no owner bind, because USER_TABLESPACES has no owner
   * column. The params for the TABLESPACE type are therefore a single NAMEREF.
   */
  static final String TABLESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.USER_TABLESPACE_QUERY*/\n"+
    "       TABLESPACE_NAME \n,"+
    "      'TABLESPACE' OBJECT_TYPE \n,"+
    "      NULL OBJECT_ID\n"+
    "FROM   USER_TABLESPACES\n"+
    "WHERE  TABLESPACE_NAME LIKE ?";

  /**
   * Starts from the tables owned by the schema and removes, with MINUS, the queue tables,
   * materialized view containers, materialized view log tables and the RUPD% temporary tables that
   * have a CHANGE_VECTOR$$ column. Object tables are then added with UNION ALL. The 11 ? markers
   * run owner/pattern four times, the owner alone for the RUPD branch, then owner/pattern for
   * object tables. getCustomListQueryParams returns exactly that sequence, so adding or removing a
   * branch means changing both places.
   */
  static final String TABLE_ORACLE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_ORACLE_QUERY*/\n"+
    "       X.TABLE_NAME\n" +
    ",     'TABLE' OBJECT_TYPE\n" +
    ",     (SELECT O.OBJECT_ID\n" +
    "       FROM   ALL_OBJECTS O\n" +
    "       WHERE  O.OWNER = X.OWNER\n" +
    "       AND O.OBJECT_TYPE = 'TABLE'\n" +
    "       AND O.OBJECT_NAME = X.TABLE_NAME) OBJECT_ID\n" +
    "FROM (\n" +
    "SELECT T.TABLE_NAME, T.OWNER\n" +
    "FROM   ALL_TABLES T\n" +
    "WHERE  T.OWNER = ?\n" +
    "AND    T.NESTED = 'NO'\n" +
    "AND    T.TABLE_NAME LIKE ?\n" +
    "AND    T.IOT_NAME IS NULL\n" +
    "AND    T.SECONDARY = 'N'\n" +
    "--10g AND    T.DROPPED = 'NO'\n" +
    "MINUS\n" +
    "SELECT QT.QUEUE_TABLE, QT.OWNER\n" +
    "FROM   ALL_QUEUE_TABLES QT\n" +
    "WHERE  QT.OWNER = ?\n" +
    "AND    QT.QUEUE_TABLE LIKE ?\n" +
    "MINUS\n" +
    "SELECT MV.MVIEW_NAME, MV.OWNER\n" +
    "FROM   ALL_MVIEWS MV\n" +
    "WHERE  MV.OWNER = ?\n" +
    "AND    MV.MVIEW_NAME LIKE ?\n" +
    "MINUS\n" +
    "SELECT MVL.LOG_TABLE, MVL.LOG_OWNER\n" +
    "FROM   ALL_SNAPSHOT_LOGS MVL\n" +
    "WHERE  MVL.LOG_OWNER = ?\n" +
    "AND    MVL.LOG_TABLE LIKE ?\n" +
    "MINUS\n" +
    "SELECT RU.TABLE_NAME, RU.OWNER\n" +
    "FROM   ALL_TABLES RU\n" +
    "WHERE  RU.TABLE_NAME LIKE 'RUPD%'\n" +
    "AND    RU.TEMPORARY = 'Y'\n" +
    "AND    RU.OWNER = ?\n" +
    "AND    EXISTS (SELECT 1\n" +
    "               FROM   ALL_TAB_COLUMNS ATC\n" +
    "               WHERE  ATC.OWNER = RU.OWNER\n" +
    "               AND    ATC.TABLE_NAME = RU.TABLE_NAME\n" +
    "               AND    ATC.COLUMN_NAME = 'CHANGE_VECTOR$$')\n" +
    ") X\n" +
    "UNION ALL\n" +
    "SELECT T.TABLE_NAME\n" +
    ",     'TABLE' OBJECT_TYPE\n" +
    ",     (SELECT O.OBJECT_ID\n" +
    "       FROM   ALL_OBJECTS O\n" +
    "       WHERE  O.OWNER = T.OWNER\n" +
    "       AND O.OBJECT_TYPE = 'TABLE'\n" +
    "       AND O.OBJECT_NAME = T.TABLE_NAME) OBJECT_ID\n" +
    "FROM   ALL_OBJECT_TABLES T\n" +
    "WHERE  T.OWNER = ?\n" +
    "AND    T.TABLE_NAME LIKE ?\n" +
    "AND    T.IOT_NAME IS NULL\n" +
    "AND    T.NESTED = 'NO'\n" +
    "AND    T.SECONDARY = 'N'\n" +
    "--10g AND    T.DROPPED = 'NO'\n";

  /**
   * Returns 19 columns in a fixed order: tablespace flags, the group name, extent management and
   * storage. Every variant below keeps the same positions and puts NULL where a column is
   * unavailable, so one reader can serve all of them. The (+) outer join keeps a tablespace that
   * belongs to no group, with GROUP_NAME null. This form needs read access to
   * DBA_TABLESPACE_GROUPS, and the _NO_DBA variant puts NULL in that slot instead.
   */
  static final String TABLESPACE_PROPERTIES_QUERY =
    "SELECT UT.BIGFILE\n"+
    ",      UT.CONTENTS\n,"+
    "      UT.BLOCK_SIZE\n,"+
    "      UT.MIN_EXTLEN\n,"+
    "      UT.DEF_TAB_COMPRESSION\n,"+
    "      UT.COMPRESS_FOR\n,"+
    "      UT.SEGMENT_SPACE_MANAGEMENT\n,"+
    "      UT.LOGGING\n,"+
    "      UT.FORCE_LOGGING\n,"+
    "      UT.STATUS\n,"+
    "      UT.RETENTION\n,"+
    "      DTG.GROUP_NAME\n"+
    "/* Extent Management Properties */\n,"+
    "      UT.EXTENT_MANAGEMENT\n,"+
    "      UT.ALLOCATION_TYPE\n"+
    "/* Storage Properties */\n,"+
    "      UT.INITIAL_EXTENT\n,"+
    "      UT.NEXT_EXTENT\n,"+
    "      UT.MIN_EXTENTS\n,"+
    "      UT.MAX_EXTENTS\n,"+
    "      UT.PCT_INCREASE\n"+
    "FROM  USER_TABLESPACES UT, DBA_TABLESPACE_GROUPS DTG\n"+
    "WHERE DTG.TABLESPACE_NAME(+) = UT.TABLESPACE_NAME\n"+
    "AND   UT.TABLESPACE_NAME = ?";
  // notice DBA_TABLESPACE_GROUPS dependency

  static final String TABLESPACE_PROPERTIES_QUERY_NO_DBA =
    "SELECT UT.BIGFILE\n"+
    ",      UT.CONTENTS\n,"+
    "      UT.BLOCK_SIZE\n,"+
    "      UT.MIN_EXTLEN\n,"+
    "      UT.DEF_TAB_COMPRESSION\n,"+
    "      UT.COMPRESS_FOR\n,"+
    "      UT.SEGMENT_SPACE_MANAGEMENT\n,"+
    "      UT.LOGGING\n,"+
    "      UT.FORCE_LOGGING\n,"+
    "      UT.STATUS\n,"+
    "      UT.RETENTION\n,"+
    "      NULL/* Extent Management Properties */\n,"+
    "      UT.EXTENT_MANAGEMENT\n,"+
    "      UT.ALLOCATION_TYPE\n"+
    "/* Storage Properties */\n,"+
    "      UT.INITIAL_EXTENT\n,"+
    "      UT.NEXT_EXTENT\n,"+
    "      UT.MIN_EXTENTS\n,"+
    "      UT.MAX_EXTENTS\n,"+
    "      UT.PCT_INCREASE\n"+
    "FROM  USER_TABLESPACES UT \n"+
    "WHERE   UT.TABLESPACE_NAME = ?";

  /**
   * Keeps the 19-column layout but returns NULL for BIGFILE, COMPRESS_FOR, RETENTION and the group
   * name. Only the columns the other variants read from USER_TABLESPACES that are missing from
   * this version's view change; all positions stay aligned.
   */
  static final String TABLESPACE_PROPERTIES_ORACLE9_QUERY =
    "SELECT NULL\n"+
    ",      UT.CONTENTS\n,"+
    "      UT.BLOCK_SIZE\n,"+
    "      UT.MIN_EXTLEN\n,"+
    "      UT.DEF_TAB_COMPRESSION\n,"+
    "      NULL\n,"+
    "      UT.SEGMENT_SPACE_MANAGEMENT\n,"+
    "      UT.LOGGING\n,"+
    "      UT.FORCE_LOGGING\n,"+
    "      UT.STATUS\n,"+
    "      NULL\n,"+
    "      NULL/* Extent Management Properties */\n,"+
    "      UT.EXTENT_MANAGEMENT\n,"+
    "      UT.ALLOCATION_TYPE\n"+
    "/* Storage Properties */\n,"+
    "      UT.INITIAL_EXTENT\n,"+
    "      UT.NEXT_EXTENT\n,"+
    "      UT.MIN_EXTENTS\n,"+
    "      UT.MAX_EXTENTS\n,"+
    "      UT.PCT_INCREASE\n"+
    "FROM  USER_TABLESPACES UT \n"+
    "WHERE   UT.TABLESPACE_NAME = ?";

  /**
   * Both ? markers take the same tablespace name, one for each branch. The sixth column is 'DATA'
   * or 'TEMP' to tell permanent data files from temp files. UNION removes duplicate rows across
   * the two branches. Both branches read DBA_ views, so the session needs access to them.
   */
  static final String TABLESPACE_DATA_FILES_QUERY =
    "SELECT \n" +
    "FILE_NAME, BYTES\n,"+
    "      MAXBYTES\n,"+
    "      AUTOEXTENSIBLE\n,"+
    "      INCREMENT_BY\n,"+
    "      'DATA'\n"+
    "FROM   DBA_DATA_FILES\n"+
    "WHERE  TABLESPACE_NAME = ?\n" +
    "UNION\n" +
    "SELECT FILE_NAME, BYTES\n,"+
    "      MAXBYTES\n,"+
    "      AUTOEXTENSIBLE\n,"+
    "      INCREMENT_BY\n,"+
    "      'TEMP' FILE_TYPE\n"+
    "FROM   DBA_TEMP_FILES\n"+
    "WHERE  TABLESPACE_NAME = ?";

  /**
   * Same layout and tablespace group outer join as TABLESPACE_PROPERTIES_QUERY, except that
   * COMPRESS_FOR is NULL. The _NO_DBA form that follows also drops the group join and puts NULL in
   * the group slot.
   */
  static final String TABLESPACE_PROPERTIES_XE_QUERY =
    "SELECT UT.BIGFILE\n"+
    ",      UT.CONTENTS\n,"+
    "      UT.BLOCK_SIZE\n,"+
    "      UT.MIN_EXTLEN\n,"+
    "      UT.DEF_TAB_COMPRESSION\n,"+
    "      NULL\n,"+
    "      UT.SEGMENT_SPACE_MANAGEMENT\n,"+
    "      UT.LOGGING\n,"+
    "      UT.FORCE_LOGGING\n,"+
    "      UT.STATUS\n,"+
    "      UT.RETENTION\n,"+
    "      DTG.GROUP_NAME\n"+
    "/* Extent Management Properties */\n,"+
    "      UT.EXTENT_MANAGEMENT\n,"+
    "      UT.ALLOCATION_TYPE\n"+
    "/* Storage Properties */\n,"+
    "      UT.INITIAL_EXTENT\n,"+
    "      UT.NEXT_EXTENT\n,"+
    "      UT.MIN_EXTENTS\n,"+
    "      UT.MAX_EXTENTS\n,"+
    "      UT.PCT_INCREASE\n"+
    "FROM  USER_TABLESPACES UT, DBA_TABLESPACE_GROUPS DTG\n"+
    "WHERE DTG.TABLESPACE_NAME(+) = UT.TABLESPACE_NAME\n"+
    "AND   UT.TABLESPACE_NAME = ?";
  // notice DBA_TABLESPACE_GROUPS dependency

  static final String TABLESPACE_PROPERTIES_XE_QUERY_NO_DBA =
    "SELECT UT.BIGFILE\n"+
    ",      UT.CONTENTS\n,"+
    "      UT.BLOCK_SIZE\n,"+
    "      UT.MIN_EXTLEN\n,"+
    "      UT.DEF_TAB_COMPRESSION\n,"+
    "      NULL\n,"+
    "      UT.SEGMENT_SPACE_MANAGEMENT\n,"+
    "      UT.LOGGING\n,"+
    "      UT.FORCE_LOGGING\n,"+
    "      UT.STATUS\n,"+
    "      UT.RETENTION\n,"+
    "      NULL\n"+
    "/* Extent Management Properties */\n,"+
    "      UT.EXTENT_MANAGEMENT\n,"+
    "      UT.ALLOCATION_TYPE\n"+
    "/* Storage Properties */\n,"+
    "      UT.INITIAL_EXTENT\n,"+
    "      UT.NEXT_EXTENT\n,"+
    "      UT.MIN_EXTENTS\n,"+
    "      UT.MAX_EXTENTS\n,"+
    "      UT.PCT_INCREASE\n"+
    "FROM  USER_TABLESPACES UT\n"+
    "WHERE UT.TABLESPACE_NAME = ?";
  
  /**
   * The EXTERNAL_TAB column is a scalar subquery. It yields 1 when ALL_EXTERNAL_TABLES has a row
   * for the table and NULL when it has none, so a caller can treat non-null as external. Both
   * binds are the owner, then the table name.
   */
  static final String TABLE_TYPE_QUERY =
    "SELECT /*OracleDictionaryQueries.TABLE_TYPE_QUERY(SYS.ALL_TABLES)*/\n"+
    " A.TEMPORARY, A.DURATION, A.IOT_TYPE, A.PARTITIONED, A.NESTED,\n"+
    " ( SELECT 1 FROM SYS.ALL_EXTERNAL_TABLES E    WHERE E.OWNER = A.OWNER AND E.TABLE_NAME = A.TABLE_NAME ) EXTERNAL_TAB\n"+
    "FROM SYS.ALL_TABLES A \n"+
    "WHERE A.OWNER = ? AND A.TABLE_NAME = ?";

  /**
   * Same six-column layout as TABLE_TYPE_QUERY, but TEMPORARY is always 'N' and DURATION and
   * EXTERNAL_TAB are always null. This keeps a reader of the later form working unchanged.
   */
  static final String TABLE_TYPE_ORACLE8_QUERY =
    "SELECT /*OracleDictionaryQueries.TABLE_TYPE_ORACLE8_QUERY(SYS.ALL_TABLES)*/\n"+
    " 'N' TEMPORARY, null DURATION, IOT_TYPE, PARTITIONED, NESTED, null EXTERNAL_TAB\n"+
    "FROM SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";

  /**
   * Returns 16 storage and physical columns in a fixed order, always bound as owner then table
   * name. The versioned variants below keep every position and replace missing columns with null
   * or a constant.
   */
  static final String TABLE_PROPERTIES_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_QUERY(ALL_TABLES)*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, COMPRESSION, DEGREE\n"+
    "FROM  SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";

  /**
   * Differs from the full query only in returning null for COMPRESSION. The Oracle8 variant below
   * has the same select list under another hint name.
   */
  static final String TABLE_PROPERTIES_ORACLE9_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE9_QUERY(ALL_TABLES)*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, null COMPRESSION, DEGREE\n"+
    "FROM  SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";

  static final String TABLE_PROPERTIES_ORACLE8_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE8_QUERY*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, null COMPRESSION, DEGREE\n"+
    "FROM  SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";

  /**
   * Besides COMPRESSION, LOGGING and BUFFER_POOL are null here, and DEGREE is the constant 1
   * rather than null. A reader sees a degree of 1 instead of an absent value.
   */
  static final String TABLE_PROPERTIES_ORACLE7_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE7_QUERY*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, null LOGGING, null BUFFER_POOL, null COMPRESSION, 1 DEGREE\n"+
    "FROM  SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";

  /**
   * Only the first ten columns, tablespace through PCT_INCREASE, come from the dictionary.
   * Freelists, logging, buffer pool, compression and degree are all null.
   */
  static final String TABLE_PROPERTIES_OLITE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_OLITE_QUERY*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       null FREELISTS, null FREELIST_GROUPS, null LOGGING,\n"+
    "       null BUFFER_POOL, null COMPRESSION, null DEGREE\n"+
    "FROM  SYS.ALL_TABLES\n"+
    "WHERE OWNER = ? AND TABLE_NAME = ?";


  /**
   * Returns the external table's access driver, reject limit, access type and parameters, PROPERTY
   * and default directory for one table. It is bound by owner and table name.
   */
  static final String TABLE_EXTERNAL_TAB_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_EXTERNAL_TAB_QUERY*/\n"+
    "       TYPE_NAME, REJECT_LIMIT, ACCESS_TYPE, ACCESS_PARAMETERS, PROPERTY, \n"+
    "       DEFAULT_DIRECTORY_OWNER, DEFAULT_DIRECTORY_NAME \n"+
    "from   SYS.ALL_EXTERNAL_TABLES \n"+
    "where  OWNER = ? \n"+
    "and    TABLE_NAME = ? \n";

  /**
   * Same column positions as TABLE_EXTERNAL_TAB_QUERY with PROPERTY replaced by null.
   */
  static final String TABLE_EXTERNAL_TAB_ORACLE9i_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_EXTERNAL_TAB_ORACLE9i_QUERY*/\n"+
    "       TYPE_NAME, REJECT_LIMIT, ACCESS_TYPE, ACCESS_PARAMETERS, null, \n"+
    "       DEFAULT_DIRECTORY_OWNER, DEFAULT_DIRECTORY_NAME \n"+
    "from   SYS.ALL_EXTERNAL_TABLES \n"+
    "where  OWNER = ? \n"+
    "and    TABLE_NAME = ? \n";

  /**
   * One row per location file of an external table, with the directory that holds it. Rows come
   * back in no set order, since there is no ORDER BY.
   */
  static final String TABLE_EXT_LOCATIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_EXT_LOCATIONS_QUERY*/\n"+
    "       LOCATION, DIRECTORY_OWNER, DIRECTORY_NAME \n"+
    "from   SYS.ALL_EXTERNAL_LOCATIONS \n"+
    "where  OWNER = ?\n"+
    "and    TABLE_NAME = ?\n";

  /**
   * Reads an index-organized table's storage from its 'IOT - TOP' index rather than from the table
   * row. PCT_USED is returned as null so the column list lines up with the table storage queries.
   * TEMPORARY and DURATION follow as two extra trailing columns.
   */
  static String TABLE_IOT_STORAGE_PROPERTIES_QUERY =
    "select TABLESPACE_NAME, PCT_FREE, null PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, TEMPORARY, DURATION\n"+
    "from  SYS.ALL_INDEXES \n"+
    "where OWNER = ? AND TABLE_NAME = ? AND INDEX_TYPE = 'IOT - TOP'";

  /**
   * The second bind is an index name, not a table name. The caller must already know the IOT's top
   * index.
   */
  static String TABLE_IOT_INDEX_QUERY =
    "select PCT_THRESHOLD, PREFIX_LENGTH, INCLUDE_COLUMN\n"+
    "from   ALL_INDEXES\n"+
    "where  OWNER = ?\n"+
    "and    INDEX_NAME = ?";

  /**
   * Finds the secondary tables attached to an index-organized table through their IOT_NAME, such
   * as the overflow and mapping tables. IOT_TYPE is returned so the two can be told apart. The
   * storage columns match the order of the table storage queries after the first two columns.
   */
  static String TABLE_IOT_MAPPING_AND_OVERFLOW_QUERY =
    "select TABLE_NAME, IOT_TYPE,\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n"+
    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL\n"+
    "from   ALL_TABLES\n"+
    "where  OWNER = ?\n"+
    "and    IOT_NAME = ?\n"+
    "and    IOT_TYPE like 'IOT_%'";


  /**
   * Returns a row holding 1 for each column of the table whose data type is a collection type with
   * the same owner as the column. An empty result means the table has no such column.
   */
  static final String TABLE_REFS_COLLECTION =
    "select /*OracleDictionaryQueries.ALL_TABLE_REFS_COLLECTION*/\n"+
    "       1\n"+
    "from all_tab_columns c\n"+
    "where c.owner=?\n"+
    "and   c.table_name=?\n"+
    "and exists ( select 1 from all_types t\n"+
    "             where  t.owner = c.owner\n"+
    "             and    t.type_name = c.data_type\n"+
    "             and    t.typecode like '%COLLECTION' )";

  /**
   * Returns one row per partition key column in key position order. The partitioning and
   * subpartitioning types repeat on every row, so a caller can read them from the first row and
   * collect the column names from all rows.
   */
  static final String TABLE_PARTITIONS_TYPE_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_PARTITIONS_TYPE_QUERY*/\n"+
    "       apt.partitioning_type, apt.subpartitioning_type, apkc.column_name\n"+
    "from   all_part_tables apt, all_part_key_columns apkc\n"+
    "where  apt.owner = ?\n"+
    "and    apt.table_name = ?\n"+
    "and    apkc.owner = apt.owner\n"+
    "and    apkc.name  = apt.table_name\n"+
    "and    apkc.object_type = 'TABLE'\n"+
    "order by apkc.column_position";

  /**
   * Reads the table-level defaults that new partitions inherit. The decode calls turn 'DEFAULT'
   * extents, zero freelist counts and 'NONE' logging into NULL, so unset defaults come back as
   * absent rather than as sentinel values. For example, def_initial_extent 'DEFAULT' yields
   * INITIAL_EXTENT null, while '65536' passes through.
   */
  static final String PARTITIONED_TABLE_DEFAULT_STORAGE_PROPERTIES_QUERY =
    "select /*OracleDictionaryQueries.ALL_PARTITIONED_TABLE_DEFAULT_STORAGE_PROPERTIES_QUERY*/\n"+
    "       def_tablespace_name TABLESPACE_NAME,\n"+
    "       def_pct_free PCT_FREE, def_pct_used PCT_USED,\n"+
    "       def_ini_trans INI_TRANS, def_max_trans MAX_TRANS,\n"+
    "       decode(def_initial_extent, 'DEFAULT', null, def_initial_extent) INITIAL_EXTENT,\n"+
    "       decode(def_next_extent, 'DEFAULT', null, def_next_extent) NEXT_EXTENT,\n"+
    "       decode(def_min_extents, 'DEFAULT', null, def_min_extents) MIN_EXTENTS,\n"+
    "       decode(def_max_extents, 'DEFAULT', null, def_max_extents) MAX_EXTENTS,\n"+
    "       decode(def_pct_increase, 'DEFAULT', null, def_pct_increase) PCT_INCREASE,\n"+
    "       decode(def_freelists, 0, null, def_freelists) FREELISTS,\n"+
    "       decode(def_freelist_groups, 0, null, def_freelist_groups) FREELIST_GROUPS,\n"+
    "       decode(def_logging, 'NONE', null, def_logging) LOGGING,\n"+
    "       def_buffer_pool BUFFER_POOL\n"+
    "from   all_part_tables\n"+
    "where  owner = ?\n"+
    "and    table_name = ?\n";

  /**
   * Same defaults and decode rules as the table form, but read from ALL_PART_INDEXES by index
   * name. This is how a partitioned IOT's defaults are stored. PCT_USED is null to keep the column
   * layout.
   */
  static final String PARTITIONED_IOT_DEFAULT_STORAGE_PROPERTIES_QUERY =
    "select /*OracleDictionaryQueries.ALL_PARTITIONED_IOT_DEFAULT_STORAGE_PROPERTIES_QUERY*/\n"+
    "       def_tablespace_name TABLESPACE_NAME,\n"+
    "       def_pct_free PCT_FREE, null PCT_USED,\n"+
    "       def_ini_trans INI_TRANS, def_max_trans MAX_TRANS,\n"+
    "       decode(def_initial_extent, 'DEFAULT', null, def_initial_extent) INITIAL_EXTENT,\n"+
    "       decode(def_next_extent, 'DEFAULT', null, def_next_extent) NEXT_EXTENT,\n"+
    "       decode(def_min_extents, 'DEFAULT', null, def_min_extents) MIN_EXTENTS,\n"+
    "       decode(def_max_extents, 'DEFAULT', null, def_max_extents) MAX_EXTENTS,\n"+
    "       decode(def_pct_increase, 'DEFAULT', null, def_pct_increase) PCT_INCREASE,\n"+
    "       decode(def_freelists, 0, null, def_freelists) FREELISTS,\n"+
    "       decode(def_freelist_groups, 0, null, def_freelist_groups) FREELIST_GROUPS,\n"+
    "       decode(def_logging, 'NONE', null, def_logging) LOGGING,\n"+
    "       def_buffer_pool BUFFER_POOL\n"+
    "from   all_part_indexes\n"+
    "where  owner = ?\n"+
    "and    index_name = ?\n";

  /**
   * Aliases min_extent and max_extent to MIN_EXTENTS and MAX_EXTENTS so the storage column names
   * match the other storage queries. Rows are ordered by partition position, so they arrive in the
   * order the partitions are defined.
   */
  static final String TABLE_PARTITIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_PARTITIONS_QUERY*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, min_extent MIN_EXTENTS, max_extent MAX_EXTENTS,\n"+
    "       PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL,\n"+
    "       COMPRESSION, PARTITION_NAME, HIGH_VALUE\n"+
    "from   all_tab_partitions atp\n"+
    "where  atp.table_owner = ?\n"+
    "and    atp.table_name  = ?\n"+
    "order by atp.partition_position";

  /**
   * Returns one row per LOB column per partition. Rows are ordered by partition position, then
   * column name. The same 'DEFAULT' to NULL decode as the partition defaults applies to every
   * extent and freelist column.
   */
  static final String TABLE_LOB_PARTITIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_LOB_PARTITIONS_QUERY*/\n"+
    "       COLUMN_NAME, PARTITION_NAME NAME, LOB_PARTITION_NAME LOB_SEGMENT_NAME, CHUNK,\n"+
    "       PCTVERSION, CACHE, IN_ROW, TABLESPACE_NAME, LOGGING, BUFFER_POOL,\n"+
    "       decode(INITIAL_EXTENT, 'DEFAULT', null, INITIAL_EXTENT) INITIAL_EXTENT,\n"+
    "       decode(NEXT_EXTENT, 'DEFAULT', null, NEXT_EXTENT) NEXT_EXTENT,\n"+
    "       decode(MIN_EXTENTS, 'DEFAULT', null, MIN_EXTENTS) MIN_EXTENTS,\n"+
    "       decode(MAX_EXTENTS, 'DEFAULT', null, MAX_EXTENTS) MAX_EXTENTS,\n"+
    "       decode(PCT_INCREASE, 'DEFAULT', null, PCT_INCREASE) PCT_INCREASE,\n"+
    "       decode(FREELISTS, 'DEFAULT', null, FREELISTS) FREELISTS,\n"+
    "       decode(FREELIST_GROUPS, 'DEFAULT', null, FREELIST_GROUPS) FREELIST_GROUPS\n"+
    "from   ALL_LOB_PARTITIONS\n"+
    "where  TABLE_OWNER = ?\n"+
    "and    TABLE_NAME  = ?\n"+
    "order by PARTITION_POSITION, COLUMN_NAME";

  /**
   * Returns the subpartition key column names for one table in key position order.
   */
  static final String TABLE_SUBPARTITION_COLUMNS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_SUBPARTITION_COLUMNS_QUERY*/\n"+
    "       COLUMN_NAME\n"+
    "from   ALL_SUBPART_KEY_COLUMNS\n"+
    "where  OWNER = ?\n"+
    "and    NAME  = ?\n"+
    "order by COLUMN_POSITION";

  /**
   * Returns the subpartition template entries defined at table level, in template position order.
   * USER_NAME is the dictionary's owner column here.
   */
  static final String TABLE_SUBPARTITION_TEMPLATES_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_SUBPARTITION_TEMPLATES_QUERY*/\n"+
    "       SUBPARTITION_NAME, TABLESPACE_NAME, HIGH_BOUND\n"+
    "from   ALL_SUBPARTITION_TEMPLATES\n"+
    "where  USER_NAME  = ?\n"+
    "and    TABLE_NAME = ?\n"+
    "order by SUBPARTITION_POSITION";

  /**
   * DISTINCT removes repeated template rows for the same subpartition, LOB segment, tablespace and
   * column combination. Rows are ordered by subpartition name.
   */
  static final String TABLE_LOB_TEMPLATES_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_LOB_TEMPLATES_QUERY*/\n"+
    "       distinct SUBPARTITION_NAME, LOB_SEGMENT_NAME, TABLESPACE_NAME, LOB_COL_NAME\n"+
    "from   ALL_LOB_TEMPLATES\n"+
    "where  USER_NAME  = ?\n"+
    "and    TABLE_NAME = ?\n"+
    "order by SUBPARTITION_NAME";

  /**
   * Returns the subpartitions defined under each partition. They are grouped by partition name and
   * then ordered by subpartition position within each partition.
   */
  static final String TABLE_PARTITION_LEVEL_SUBPARTITIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_PARTITION_LEVEL_SUBPARTITIONS_QUERY*/\n"+
    "       PARTITION_NAME, SUBPARTITION_NAME, TABLESPACE_NAME, HIGH_VALUE\n"+
    "from   ALL_TAB_SUBPARTITIONS\n"+
    "where  TABLE_OWNER = ?\n"+
    "and    TABLE_NAME  = ?\n"+
    "order by PARTITION_NAME, SUBPARTITION_POSITION";

  /**
   * Uses Oracle's :1 and :2 placeholders rather than ?, and these are still filled by position,
   * owner first. The join to ALL_LOBS limits rows to columns that are LOBs of that table.
   */
  static final String TABLE_PARTITION_LEVEL_SUBPARTITION_LOBS_QUERY =
    "select /*OracleDictionaryQueries.ALL_TABLE_PARTITION_LEVEL_SUBPARTITION_LOBS_QUERY*/\n"+
    "       LS.COLUMN_NAME\n"+
    ",      LS.SUBPARTITION_NAME NAME\n"+
    ",      LS.LOB_SUBPARTITION_NAME LOB_SEGMENT_NAME\n"+
    ",      LS.CHUNK\n"+
    ",      LS.PCTVERSION\n"+
    ",      LS.CACHE\n"+
    ",      LS.IN_ROW\n"+
    ",      LS.TABLESPACE_NAME\n"+
    ",      LS.LOGGING\n"+
    ",      LS.BUFFER_POOL\n"+
    ",      LS.INITIAL_EXTENT\n"+
    ",      LS.NEXT_EXTENT\n"+
    ",      LS.MIN_EXTENTS\n"+
    ",      LS.MAX_EXTENTS\n"+
    ",      LS.PCT_INCREASE\n"+
    ",      LS.FREELISTS\n"+
    ",      LS.FREELIST_GROUPS\n"+
    "from   ALL_LOB_SUBPARTITIONS LS\n"+
    ",      ALL_LOBS L\n"+
    "where  LS.TABLE_OWNER = :1\n"+
    "and    LS.TABLE_NAME  = :2\n"+
    "and    LS.TABLE_OWNER = L.OWNER\n"+
    "and    LS.TABLE_NAME = L.TABLE_NAME\n"+
    "and    LS.COLUMN_NAME = L.COLUMN_NAME\n"+
    "order by LS.SUBPARTITION_NAME";

  /**
   * Returns LOB settings for a non-partitioned table, with storage taken from an inline view over
   * USER_SEGMENTS. The four binds run: session user check, table name, owner, table name. USER = ?
   * makes the inline view empty unless the first bind equals the session user. The (+) outer join
   * then keeps every LOB and leaves its tablespace and storage columns null, for example when
   * reading another schema's table.
   */
  static final String TABLE_LOB_PARMATERS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_LOB_PARMATERS_QUERY*/ \n"+
    "       AL.COLUMN_NAME\n"+
    ",      AL.SEGMENT_NAME\n"+
    ",      AL.PCTVERSION\n"+
    ",      AL.IN_ROW\n"+
    ",      AL.CHUNK\n"+
    ",      AL.FREEPOOLS\n"+
    ",      AL.RETENTION\n"+
    ",      PS.TABLESPACE_NAME\n"+
    ",      AL.CACHE\n"+
    ",      AL.LOGGING\n"+
    ",      PS.INITIAL_EXTENT\n"+
    ",      PS.NEXT_EXTENT\n"+
    ",      PS.MIN_EXTENTS\n"+
    ",      PS.MAX_EXTENTS\n"+
    ",      PS.PCT_INCREASE\n"+
    ",      PS.FREELISTS\n"+
    ",      PS.FREELIST_GROUPS\n"+
    ",      PS.BUFFER_POOL\n"+
    "FROM   ALL_LOBS AL\n"+
    ",      ALL_TABLES T\n"+
    ",     (SELECT US.SEGMENT_NAME\n"+
    "       ,      US.TABLESPACE_NAME\n"+
    "       ,      US.INITIAL_EXTENT\n"+
    "       ,      US.NEXT_EXTENT\n"+
    "       ,      US.MIN_EXTENTS\n"+
    "       ,      US.MAX_EXTENTS\n"+
    "       ,      US.PCT_INCREASE\n"+
    "       ,      US.FREELISTS\n"+
    "       ,      US.FREELIST_GROUPS\n"+
    "       ,      US.BUFFER_POOL\n"+
    "       ,      US.PARTITION_NAME\n"+
    "       FROM   USER_SEGMENTS US\n"+
    "       ,      USER_LOBS UL\n"+
    "       WHERE  US.SEGMENT_NAME = UL.SEGMENT_NAME\n"+
    "       AND    US.PARTITION_NAME IS NULL\n"+
    "       AND    US.SEGMENT_TYPE = 'LOBSEGMENT'\n"+
    "       AND    USER = ?\n"+
    "       AND    UL.TABLE_NAME = ?\n"+
    "      ) PS\n"+
    "WHERE AL.OWNER = ?\n"+
    "AND   AL.TABLE_NAME = ?\n"+
    "AND   AL.OWNER = T.OWNER\n"+
    "AND   AL.TABLE_NAME = T.TABLE_NAME\n"+
    "AND   T.PARTITIONED = 'NO'\n"+
    "AND   AL.SEGMENT_NAME = PS.SEGMENT_NAME (+)";


  /**
   * Returns 12 columns per column of the table, ordered by COLUMN_ID so the result follows the
   * table's declared column order. The last column turns CHAR_USED 'B' into 'BYTE' and 'C' into
   * 'CHAR', with anything else giving null. The inner join to ALL_COL_COMMENTS requires a comment
   * row for every returned column.
   */
  static final String COLUMN_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_QUERY*/\n"+
    "       C.COLUMN_NAME, DATA_TYPE, DATA_TYPE_OWNER, \n"+
    "       DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, \n"+
    "       DEFAULT_LENGTH, CHAR_LENGTH, DATA_DEFAULT, COMMENTS \n"+
    "    , decode(CHAR_USED, 'B', 'BYTE', 'C', 'CHAR', null) \n"+
    "FROM SYS.ALL_TAB_COLUMNS C, SYS.ALL_COL_COMMENTS CMT \n" +
    "WHERE C.OWNER = ? AND C.TABLE_NAME = ? \n"+
    "AND   C.OWNER = CMT.OWNER \n"+
    "AND   C.TABLE_NAME = CMT.TABLE_NAME \n"+
    "AND   C.COLUMN_NAME = CMT.COLUMN_NAME \n"+
    "ORDER BY COLUMN_ID\n";

  /**
   * Puts CHAR_COL_DECL_LENGTH in the character-length slot and null in the length-semantics slot.
   * The 12-column layout matches COLUMN_QUERY.
   */
  static final String COLUMN_ORACLE8i_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_ORACLE8i_QUERY*/\n"+
    "       C.COLUMN_NAME, DATA_TYPE, DATA_TYPE_OWNER, \n"+
    "       DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, \n"+
    "       DEFAULT_LENGTH, CHAR_COL_DECL_LENGTH, DATA_DEFAULT, COMMENTS, null \n"+
    "FROM SYS.ALL_TAB_COLUMNS C, SYS.ALL_COL_COMMENTS CMT \n" +
    "WHERE C.OWNER = ? AND C.TABLE_NAME = ? \n"+
    "AND   C.OWNER = CMT.OWNER \n"+
    "AND   C.TABLE_NAME = CMT.TABLE_NAME \n"+
    "AND   C.COLUMN_NAME = CMT.COLUMN_NAME \n"+
    "ORDER BY COLUMN_ID \n";

  /**
   * Puts DATA_LENGTH in the character-length slot, so for this version the character length equals
   * the byte length.
   */
  static final String COLUMN_ORACLE8_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_ORACLE8_QUERY*/\n"+
    "       C.COLUMN_NAME, DATA_TYPE, DATA_TYPE_OWNER, \n"+
    "       DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, \n"+
    "       DEFAULT_LENGTH, DATA_LENGTH, DATA_DEFAULT, COMMENTS, null \n"+
    "FROM SYS.ALL_TAB_COLUMNS C, SYS.ALL_COL_COMMENTS CMT \n" +
    "WHERE C.OWNER = ? \n"+
    "AND   C.TABLE_NAME = ? \n"+
    "AND   C.OWNER = CMT.OWNER \n"+
    "AND   C.TABLE_NAME = CMT.TABLE_NAME \n"+
    "AND   C.COLUMN_NAME = CMT.COLUMN_NAME \n"+
    "ORDER BY COLUMN_ID \n";

  /**
   * DATA_TYPE_OWNER comes back as null. The first lines carry no newline but end in spaces, so the
   * concatenated SQL still separates its tokens.
   */
  static final String COLUMN_ORACLE7_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_ORACLE7_QUERY*/\n"+
    "       C.COLUMN_NAME, DATA_TYPE, null, "+
    "       DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, "+
    "       DEFAULT_LENGTH, DATA_LENGTH, DATA_DEFAULT, COMMENTS, null "+
    "FROM SYS.ALL_TAB_COLUMNS C, SYS.ALL_COL_COMMENTS CMT \n" +
    "WHERE C.OWNER = ? \n"+
    "AND   C.TABLE_NAME = ? \n"+
    "AND   C.OWNER = CMT.OWNER \n"+
    "AND   C.TABLE_NAME = CMT.TABLE_NAME \n"+
    "AND   C.COLUMN_NAME = CMT.COLUMN_NAME \n"+
    "ORDER BY COLUMN_ID \n";

  /**
   * Unlike the other column queries, the comment table is outer joined with (+). Columns that have
   * no comment row are still returned, with COMMENTS null.
   */
  static final String COLUMN_OLITE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_OLITE_QUERY*/\n"+
    "       C.COLUMN_NAME, DATA_TYPE, null, \n"+
    "       DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, \n"+
    "       DEFAULT_LENGTH, DATA_LENGTH, DATA_DEFAULT, COMMENTS, null \n"+
    "FROM SYS.ALL_TAB_COLUMNS C, SYS.ALL_COL_COMMENTS CMT \n" +
    "WHERE C.OWNER = ? \n"+
    "AND   C.TABLE_NAME = ? \n"+
    "AND   C.OWNER = CMT.OWNER(+) \n"+
    "AND   C.TABLE_NAME = CMT.TABLE_NAME(+) \n"+
    "AND   C.COLUMN_NAME = CMT.COLUMN_NAME(+) \n"+
    "ORDER BY COLUMN_ID \n";


  // obtain constraint, constraint type and requisite information
  static final String CONSTRAINT_ENTERPRISE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_CONSTRAINT_ENTERPRISE_QUERY*/\n"+
    "        CONSTRAINT_NAME, A.CONSTRAINT_TYPE, A.SEARCH_CONDITION, A.R_OWNER,  \n"+
    "       A.R_CONSTRAINT_NAME, A.DELETE_RULE, A.STATUS, A.GENERATED, B.COLUMN_NAME, \n"+
    "       ( SELECT D.CONSTRAINT_TYPE \n"+
    "         FROM  SYS.ALL_CONSTRAINTS D \n"+
    "         WHERE D.OWNER = A.R_OWNER \n"+
    "         AND   D.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME ) ref_constraint_type, \n"+
    "       ( SELECT D.TABLE_NAME \n"+
    "         FROM  SYS.ALL_CONSTRAINTS D \n"+
    "         WHERE D.OWNER = A.R_OWNER \n"+
    "         AND   D.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME ) ref_relation_name, \n"+
    "       ( SELECT (SELECT BB.OBJECT_ID \n"+
    "                 FROM SYS.ALL_OBJECTS BB \n"+
    "                 WHERE AA.OWNER = BB.OWNER \n"+
    "                 AND   AA.TABLE_NAME = BB.OBJECT_NAME \n"+
    "                 AND   BB.OBJECT_TYPE IN ('TABLE', 'VIEW') ) \n"+
    "         FROM SYS.ALL_CONSTRAINTS AA \n"+
    "         WHERE AA.OWNER = A.R_OWNER \n"+
    "         AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME ) ref_relation_object_id, \n"+
    "       ( SELECT (SELECT BB.OBJECT_TYPE \n"+
    "                 FROM SYS.ALL_OBJECTS BB \n"+
    "                 WHERE AA.OWNER = BB.OWNER \n"+
    "                 AND   AA.TABLE_NAME = BB.OBJECT_NAME \n"+
    "                 AND   BB.OBJECT_TYPE IN ('TABLE', 'VIEW') ) \n"+
    "         FROM SYS.ALL_CONSTRAINTS AA \n"+
    "         WHERE AA.OWNER = A.R_OWNER \n"+
    "         AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME)  ref_relation_type \n"+
    "FROM SYS.ALL_CONSTRAINTS  A LEFT OUTER JOIN \n"+
    "     SYS.ALL_CONS_COLUMNS B USING ( OWNER, CONSTRAINT_NAME ) \n"+
    "WHERE   OWNER           = ? \n"+
    "AND     A.TABLE_NAME      = ? \n"+
    "ORDER BY B.POSITION  \n";

  /**
   * Oracle Lite form of the constraint query. GENERATED is always the literal 'GENERATED NAME' and
   * the referenced object id is always null. The referenced relation's type is found by checking
   * whether the referenced constraint sits on a table ('TABLE') or on a view ('VIEW'), and its
   * name is found the same way. Columns are ordered by constraint column position.
   */
  static final String CONSTRAINT_OLITE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_CONSTRAINT_OLITE_QUERY*/\n"+
    "        A.CONSTRAINT_NAME, A.CONSTRAINT_TYPE, A.SEARCH_CONDITION, A.R_OWNER, \n"+
    "        A.R_CONSTRAINT_NAME, A.DELETE_RULE, A.STATUS, 'GENERATED NAME' GENERATED, \n"+
    "        B.COLUMN_NAME,  \n"+
    "        ( SELECT D.CONSTRAINT_TYPE  \n"+
    "          FROM SYS.ALL_CONSTRAINTS D  \n"+
    "          WHERE D.OWNER = A.R_OWNER  \n"+
    "          AND   D.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME  ) ref_constraint_type, \n"+
    "        null                                               ref_relation_object_id, \n"+
    "        ( SELECT 'TABLE' \n"+
    "          FROM SYS.ALL_CONSTRAINTS AA \n"+
    "             , SYS.ALL_TABLES      BB \n"+
    "          WHERE AA.OWNER = A.R_OWNER  \n"+
    "          AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME \n"+
    "          AND   AA.OWNER = BB.OWNER  \n"+
    "          AND   AA.TABLE_NAME = BB.TABLE_NAME \n"+
    "         UNION\n"+
    "          SELECT 'VIEW' \n"+
    "          FROM SYS.ALL_CONSTRAINTS AA \n"+
    "             , SYS.ALL_VIEWS       BB \n"+
    "          WHERE AA.OWNER = A.R_OWNER  \n"+
    "          AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME \n"+
    "          AND   AA.OWNER = BB.OWNER  \n"+
    "          AND   AA.TABLE_NAME = BB.VIEW_NAME           ) ref_relation_type,\n"+
    "        ( SELECT AA.TABLE_NAME \n"+
    "          FROM SYS.ALL_CONSTRAINTS AA \n"+
    "             , SYS.ALL_TABLES     BB \n"+
    "          WHERE AA.OWNER = A.R_OWNER  \n"+
    "          AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME \n"+
    "          AND   AA.OWNER = BB.OWNER  \n"+
    "          AND   AA.TABLE_NAME = BB.TABLE_NAME \n"+
    "         UNION\n"+
    "          SELECT AA.TABLE_NAME \n"+
    "          FROM SYS.ALL_CONSTRAINTS AA \n"+
    "             , SYS.ALL_VIEWS       BB \n"+
    "          WHERE AA.OWNER = A.R_OWNER  \n"+
    "          AND   AA.CONSTRAINT_NAME = A.R_CONSTRAINT_NAME \n"+
    "          AND   AA.OWNER = BB.OWNER  \n"+
    "          AND   AA.TABLE_NAME = BB.VIEW_NAME           ) ref_relation_name\n"+
    "FROM SYS.ALL_CONSTRAINTS  A,  \n"+
    "     SYS.ALL_CONS_COLUMNS B  \n"+
    "WHERE A.OWNER           = ?  \n"+
    "AND   A.TABLE_NAME      = ?  \n"+
    "AND   A.OWNER           = B.OWNER  \n"+
    "AND   A.CONSTRAINT_NAME = B.CONSTRAINT_NAME  \n"+
    "ORDER BY B.POSITION \n";

  /**
   * Returns only the nine base columns, ending at COLUMN_NAME, with a constant 'GENERATED NAME'.
   * It carries none of the referenced-object columns that the other constraint queries add.
   */
  static final String CONSTRAINT_ORACLE7_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_CONSTRAINT_ORACLE7_QUERY*/\n"+
    "       A.CONSTRAINT_NAME, CONSTRAINT_TYPE, SEARCH_CONDITION, R_OWNER, R_CONSTRAINT_NAME, DELETE_RULE, STATUS, 'GENERATED NAME', COLUMN_NAME "+
    "FROM SYS.ALL_CONSTRAINTS A, SYS.ALL_CONS_COLUMNS B "+
    "WHERE A.OWNER = ? "+
    "AND A.TABLE_NAME = ? "+
    "AND A.OWNER = B.OWNER "+
    "AND A.CONSTRAINT_NAME = B.CONSTRAINT_NAME "+
    "ORDER BY POSITION";


  /**
   * The third bind is the TABLE_TYPE of the comment row. The same table name can therefore be
   * asked for as a table or as a view.
   */
  static final String TABLE_COMMENT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLE_COMMENT_QUERY*/\n" +
    "       COMMENTS FROM SYS.ALL_TAB_COMMENTS WHERE OWNER = ? AND TABLE_NAME = ? AND TABLE_TYPE = ?";


  /**
   * Reads a materialized view's own comment from ALL_MVIEW_COMMENTS by owner and materialized view
   * name.
   */
  static final String MVIEW_COMMENT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_COMMENT_QUERY*/\n"+
    "       COMMENTS FROM SYS.ALL_MVIEW_COMMENTS WHERE OWNER = ? AND MVIEW_NAME = ?";


  /**
   * Finds the storage table behind a nested table column, with the column's collection type name
   * trimmed of surrounding spaces. The binds are owner, parent table and parent column.
   */
  static final String COLUMN_NESTED_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_NESTED_TAB_QUERY*/\n"+
    "       ANT.TABLE_NAME NESTED_TABLE \n,"+
    "      TRIM(ANT.RETURN_TYPE) \n"+
    "FROM   ALL_NESTED_TABLES ANT \n"+
    "WHERE  ANT.OWNER = ? \n"+
    "AND    ANT.PARENT_TABLE_NAME = ? \n"+
    "AND    ANT.PARENT_TABLE_COLUMN = ? \n";

  /**
   * The (+) joins return a row for the column even when it has no LOB segment, with SEGMENT_NAME
   * null. No row means the column itself was not found.
   */
  static final String COLUMN_VARRAY_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_COLUMN_VARRAY_QUERY*/\n"+
    "       AL.SEGMENT_NAME \n"+
    "FROM   ALL_TAB_COLUMNS ATC \n"+
    ",      ALL_LOBS AL \n"+
    "WHERE  ATC.OWNER = ? \n"+
    "AND    ATC.TABLE_NAME = ? \n"+
    "AND    ATC.COLUMN_NAME = ? \n"+
    "AND    AL.OWNER(+) = ATC.OWNER \n"+
    "AND    AL.TABLE_NAME(+) = ATC.TABLE_NAME \n"+
    "AND    AL.COLUMN_NAME(+) = ATC.COLUMN_NAME \n";


  /**
   * Lists indexes of a schema in the three-column list shape with a null id. getCustomListQuery
   * uses it for the INDEX type when the schema is not the default one.
   */
  static final String INDEXES_OTHER_USER_QUERY =
    " SELECT /*OracleDictionaryQueries.ALL_INDEXES_OTHER_USER_QUERY*/\n"+
    "       INDEX_NAME, 'INDEX', null FROM SYS.ALL_INDEXES  WHERE OWNER = ? AND INDEX_NAME LIKE ? ";

  /**
   * %1$S and %2$S are java.util.Formatter slots that must be filled before the SQL is run; the
   * upper-case S conversion upper-cases the inserted text. The (+) joins keep materialized views
   * that have no detail relations or no refresh group. The joins to ALL_TABLES and ALL_SNAPSHOTS
   * are inner, so a materialized view without those rows is not returned.
   */
  static final String MVIEW_PROPERTIES_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_PROPERTIES_QUERY*/\n"+
    "       A.UPDATABLE, A.REWRITE_ENABLED, A.REWRITE_CAPABILITY, \n"+
    "A.REFRESH_MODE, A.REFRESH_METHOD, A.FAST_REFRESHABLE, \n"+
    "A.LAST_REFRESH_TYPE, A.LAST_REFRESH_DATE, A.STALENESS, A.BUILD_MODE, \n"+
    "A.UNKNOWN_PREBUILT, A.USE_NO_INDEX, %1$S, E.REFRESH_METHOD KEY_TYPE, \n"+
    "C.DEGREE, C.CACHE, C.PARTITIONED, %2$S, D.NEXT_DATE, D.INTERVAL, \n"+
    "B.DETAILOBJ_OWNER, B.DETAILOBJ_NAME \n"+
    "FROM SYS.ALL_MVIEWS A, SYS.ALL_MVIEW_DETAIL_RELATIONS B, \n"+
    "SYS.ALL_TABLES C, SYS.ALL_REFRESH D, \n"+
    "SYS.ALL_SNAPSHOTS E\n"+
    "WHERE A.OWNER = B.OWNER(+) AND A.MVIEW_NAME = B.MVIEW_NAME(+) \n"+
    "AND A.MVIEW_NAME = C.TABLE_NAME AND A.OWNER = C.OWNER \n"+
    "AND A.OWNER = D.ROWNER(+) AND A.MVIEW_NAME = D.RNAME(+) \n"+
    "AND A.OWNER = ? AND A.MVIEW_NAME = ? \n"+
    "AND A.OWNER = E.OWNER AND A.MVIEW_NAME = E.NAME";

  /**
   * Returns the defining query text of one materialized view, bound by owner and name.
   */
  static final String MVIEW_QUERY_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_QUERY_QUERY*/\n"+
    "       A.QUERY\n"+
    "FROM SYS.ALL_MVIEWS A\n"+
    "WHERE A.OWNER = ? AND A.MVIEW_NAME = ? \n";

  /**
   * Finds the index that backs the primary key constraint of the materialized view's container
   * table and returns its storage. PCT_USED is null to match the storage column layout used
   * elsewhere.
   */
  static final String MVIEW_INDEX_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_INDEX_QUERY*/\n"+
    "       I.INDEX_NAME \n"+
    ",      I.TABLESPACE_NAME \n"+
    ",      I.PCT_FREE \n"+
    ",      NULL PCT_USED \n"+
    ",      I.INI_TRANS \n"+
    ",      I.MAX_TRANS \n"+
    ",      I.INITIAL_EXTENT \n"+
    ",      I.NEXT_EXTENT \n"+
    ",      I.MIN_EXTENTS \n"+
    ",      I.MAX_EXTENTS \n"+
    ",      I.PCT_INCREASE \n"+
    ",      I.FREELISTS \n"+
    ",      I.FREELIST_GROUPS \n"+
    ",      I.LOGGING \n"+
    ",      I.BUFFER_POOL \n"+
    "FROM   SYS.ALL_MVIEWS A \n"+
    ",      SYS.ALL_INDEXES I \n"+
    ",      SYS.ALL_CONSTRAINTS C \n"+
    "WHERE  A.MVIEW_NAME = I.TABLE_NAME \n"+
    "AND    C.OWNER = A.OWNER \n"+
    "AND    C.TABLE_NAME = A.MVIEW_NAME \n"+
    "AND    C.CONSTRAINT_TYPE = 'P' \n"+
    "AND    C.INDEX_NAME = I.INDEX_NAME\n"+
    "AND    A.OWNER = ? \n"+
    "AND    A.MVIEW_NAME = ? \n";

  /**
   * Lists materialized views in the three-column list shape. The id comes from the same-named
   * ALL_OBJECTS row whose type is 'UNDEFINED', so a materialized view without such a row is left
   * out of the list.
   */
  static final String MVIEW_ORACLE8i_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_ORACLE8i_QUERY*/\n"+
    "       MV.MVIEW_NAME, 'MATERIALIZED VIEW', O.OBJECT_ID FROM "+
    " SYS.ALL_MVIEWS MV, SYS.ALL_OBJECTS O WHERE MV.OWNER = ? AND "+
    "  MV.MVIEW_NAME LIKE ? AND "+
    "  MV.OWNER = O.OWNER AND "+
    "  MV.MVIEW_NAME = O.OBJECT_NAME AND "+
    "  O.OBJECT_TYPE = 'UNDEFINED'";

  /**
   * Each log is listed under its master table's name with type 'MATERIALIZED VIEW LOG'. The name
   * pattern bind is therefore matched against master table names, not log table names.
   */
  static final String MVIEW_LOG_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_LOG_QUERY*/\n"+
    "       L.MASTER, 'MATERIALIZED VIEW LOG', NULL\n"+
    "FROM SYS.ALL_SNAPSHOT_LOGS L\n"+
    "WHERE L.LOG_OWNER = ? AND L.MASTER LIKE ?\n";

  /**
   * Unlike the other queries, owner and master are not ? binds but {0} and {1} placeholders. The
   * doubled quotes are java.text.MessageFormat escapes that become single quotes around the
   * substituted values.
   */
  static final String MVIEW_LOG_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_LOG_OBJECT_QUERY*/\n"+
    "       L.MASTER, L.LOG_TABLE, L.ROWIDS, L.PRIMARY_KEY, \n"+
    "       L.OBJECT_ID, L.SEQUENCE, L.INCLUDE_NEW_VALUES, \n"+
    "       T.CACHE, T.DEGREE \n"+
    "FROM SYS.ALL_SNAPSHOT_LOGS L, \n"+
    "     SYS.ALL_TABLES T \n"+
    "WHERE T.TABLE_NAME = L.LOG_TABLE \n"+
    "AND   T.OWNER = L.LOG_OWNER \n"+
    "AND   L.LOG_OWNER = ''{0}'' AND L.MASTER = ''{1}''";

  // Not all columns in a master table may appear in a Materialized View Log
  static final String MVIEW_LOG_COLUMNS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_LOG_COLUMNS_QUERY*/\n"+
    "       TC.COLUMN_NAME\n"+
    "FROM   ALL_SNAPSHOT_LOGS MVL\n"+
    ",      ALL_TAB_COLS TC\n"+
    "WHERE  TC.OWNER = MVL.LOG_OWNER\n"+
    "AND    TC.TABLE_NAME = MVL.LOG_TABLE\n"+
    "AND    MVL.LOG_OWNER = ? \n"+
    "AND    MVL.MASTER = ?\n"+
    "AND EXISTS ( SELECT 1\n"+
    "             FROM   ALL_TAB_COLS TC2\n"+
    "             ,      ALL_TABLES T\n"+
    "             WHERE  T.OWNER = TC.OWNER\n"+
    "             AND    TC2.OWNER = TC.OWNER\n"+
    "             AND    TC2.TABLE_NAME = MVL.MASTER\n"+
    "             AND    TC2.COLUMN_NAME = TC.COLUMN_NAME )\n"+
    "AND NOT EXISTS ( SELECT 1\n"+
    "                 FROM   ALL_CONS_COLUMNS CC\n"+
    "                 ,      ALL_CONSTRAINTS C\n"+
    "                 WHERE  C.CONSTRAINT_NAME = CC.CONSTRAINT_NAME\n"+
    "                 AND    C.CONSTRAINT_TYPE = 'P'\n"+
    "                 AND    C.OWNER = TC.OWNER\n"+
    "                 AND    CC.OWNER = TC.OWNER\n"+
    "                 AND    C.TABLE_NAME = MVL.MASTER\n"+
    "                 AND    CC.COLUMN_NAME = TC.COLUMN_NAME)\n"+
    "ORDER BY TC.COLUMN_ID\n";

  /**
   * Lists the tables of one schema that could still receive a materialized view log. It excludes
   * temporary, nested, IOT-secondary and secondary tables, tables that already have a log or are a
   * log table, and external tables. A table with a same-named materialized view is reported as
   * 'MATERIALIZED VIEW'. There is one owner bind and no name filter, and rows are sorted by name.
   */
  static final String MVIEW_LOG_CANDIDATE_TABLES_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_LOG_CANDIDATE_TABLES_QUERY*/\n"+
    "       T.TABLE_NAME \n"+
    ",      DECODE(MV.MVIEW_NAME,null,'TABLE','MATERIALIZED VIEW') OBJECT_TYPE\n"+
    ",     (SELECT O.OBJECT_ID\n"+
    "       FROM   ALL_OBJECTS O \n"+
    "       WHERE  O.OWNER = T.OWNER \n"+
    "       AND    O.OBJECT_TYPE = 'TABLE' \n"+
    "       AND    O.OBJECT_NAME = T.TABLE_NAME) OBJECT_ID \n"+
    "FROM   ALL_TABLES T \n"+
    ",      ALL_MVIEWS MV\n"+
    "WHERE  T.OWNER = ? \n"+
    "AND    T.TEMPORARY = 'N' \n"+
    "AND    T.NESTED = 'NO' \n"+
    "AND    T.IOT_NAME IS NULL \n"+
    "AND    T.SECONDARY = 'N'\n"+
    "AND    MV.MVIEW_NAME (+) = T.TABLE_NAME\n"+
    "AND    MV.OWNER (+) = T.OWNER\n"+
    "AND    NOT EXISTS (SELECT 1 \n"+
    "                   FROM   ALL_SNAPSHOT_LOGS L   \n"+
    "                   WHERE  (L.MASTER = T.TABLE_NAME OR \n"+
    "                           L.LOG_TABLE = T.TABLE_NAME) \n"+
    "                   AND    L.LOG_OWNER = T.OWNER) \n"+
    "AND    NOT EXISTS (SELECT 1 \n"+
    "                   FROM   ALL_EXTERNAL_TABLES E \n"+
    "                   WHERE  E.TABLE_NAME = T.TABLE_NAME \n"+
    "                   AND    E.OWNER = T.OWNER)\n"+
    "ORDER BY 1";

  /**
   * JAVASNM is outer joined on the short name, so NVL returns the long Java name when one is
   * registered and the dictionary name otherwise. Both the LIKE filter and the output use that
   * resolved name. The binds are owner, name pattern and object type.
   */
  static final String JAVA_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_JAVA_QUERY*/\n"+
    "       NVL(LONGNAME,OBJECT_NAME), OBJECT_TYPE, OBJECT_ID FROM SYS.ALL_OBJECTS, "+
    "JAVASNM WHERE OWNER = ? AND NVL(LONGNAME,OBJECT_NAME) LIKE ? AND "+
    "OBJECT_TYPE = ? AND OBJECT_NAME = SHORT(+)";

  /**
   * The bind order here is type, owner, name, which differs from most queries in this class. The
   * name bind is compared against the resolved long Java name. Lines are ordered by LINE to
   * rebuild the source.
   */
  static final String JAVA_SOURCE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_JAVA_SOURCE_QUERY*/\n"+
    "       TEXT FROM SYS.ALL_SOURCE, JAVASNM WHERE TYPE = ? AND "+
    "OWNER = ? AND NAME = SHORT(+) AND NVL(LONGNAME,NAME) = ? "+
    "ORDER BY LINE";

  /**
   * The bind order is type, owner, name. Ordering by LINE returns the source text in its original
   * sequence.
   */
  static final String PL_SQL_SOURCE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_PL_SQL_SOURCE_QUERY*/\n"+
    "       TEXT FROM SYS.ALL_SOURCE WHERE TYPE = ? AND "+
    "OWNER = ? AND NAME = ? ORDER BY LINE";



  /**
   * COLLTYPE comes from a scalar subquery and is null for a type that is not a collection.
   */
  static final String OBJECT_TYPE_ORACLE8_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OBJECT_TYPE_ORACLE8_QUERY*/\n"+
    "       T.TYPECODE "+
    ",      (SELECT CT.COLL_TYPE "+
    "        FROM ALL_COLL_TYPES CT "+
    "        WHERE CT.OWNER = T.OWNER "+
    "        AND CT.TYPE_NAME = T.TYPE_NAME) COLLTYPE "+
    "FROM   ALL_TYPES T "+
    "WHERE  T.OWNER = ? AND T.TYPE_NAME = ? ";

  /**
   * The (+) outer join to ALL_TRIGGER_COLS returns one row per listed trigger column. A trigger
   * with no column rows still yields a single row with the column fields null.
   */
  static final String TRIGGER_PROPS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TRIGGER_PROPS_QUERY*/\n"+
    "       A.BASE_OBJECT_TYPE, A.TRIGGER_TYPE, A.TRIGGERING_EVENT, A.TABLE_OWNER, A.TABLE_NAME, A.REFERENCING_NAMES, A.WHEN_CLAUSE, A.TRIGGER_BODY, A.STATUS, B.COLUMN_NAME, B.COLUMN_LIST FROM "+
    "SYS.ALL_TRIGGERS A, SYS.ALL_TRIGGER_COLS B WHERE A.OWNER = B.TRIGGER_OWNER(+) AND "+
    "A.TRIGGER_NAME = B.TRIGGER_NAME(+) AND "+
    "A.OWNER = ? AND A.TRIGGER_NAME = ?";

  /**
   * The type is fixed to 'TRIGGER', so only owner and trigger name are bound. The source lines are
   * ordered by LINE.
   */
  static final String TRIGGER_SOURCE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TRIGGER_SOURCE_QUERY*/\n"+
    "       TEXT FROM SYS.ALL_SOURCE WHERE TYPE = 'TRIGGER' AND "+
    "OWNER = ? AND NAME = ? ORDER BY LINE";

  static final String TRIGGER_PROPS_ORACLE8_QUERY =
    TRIGGER_PROPS_QUERY.replaceFirst("A\\.BASE_OBJECT_TYPE","'TABLE'");

  /**
   * TEXT_LENGTH is selected before TEXT, so the view's text length is available before the text
   * column itself is read.
   */
  static final String VIEW_TEXT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VIEW_TEXT_QUERY*/\n"+
    "       TEXT_LENGTH, TEXT FROM SYS.ALL_VIEWS " +
    "WHERE OWNER = ? AND VIEW_NAME = ?";

  /**
   * Resolves an object id to its owner and name. It is used for versions below 100; the 10g form
   * that follows also skips objects still in the recycle bin.
   */
  static final String ORACLE_ID_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_ORACLE_ID_QUERY*/\n"+
    "       OWNER, OBJECT_NAME FROM SYS.ALL_OBJECTS WHERE OBJECT_ID = ?";
  // simple query by id

  static final String ORACLE_ID_10g_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_ORACLE_ID_10G_QUERY*/\n"+
    "       AO.OWNER, AO.OBJECT_NAME FROM "+
    "  SYS.ALL_OBJECTS AO WHERE "+
    " AO.OBJECT_ID = ? AND NOT EXISTS \n"+
    "   ( SELECT 1 FROM RECYCLEBIN RB \n"+
    "     WHERE RB.PURGE_OBJECT = AO.OBJECT_ID)";

  /**
   * Resolves an object id to the owner and the Java long name when JAVASNM has one, falling back
   * to the object name through NVL.
   */
  static final String JAVA_BY_ID_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_JAVA_BY_ID_QUERY*/\n"+
    "       OWNER, NVL(LONGNAME,OBJECT_NAME) FROM SYS.ALL_OBJECTS, JAVASNM WHERE OBJECT_ID = ? AND OBJECT_NAME = SHORT(+)";

  /**
   * Joins on owner and name only, so a target that exists as several objects with the same name,
   * such as a package and its body, yields one row per object. The DB_LINK column carries the link
   * name for remote synonyms.
   */
  static final String SYNONYM_REF_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_SYNONYM_REF_OBJECT_QUERY*/\n"+
    "       S.TABLE_OWNER, S.TABLE_NAME, REF.OBJECT_TYPE, REF.OBJECT_ID, "+
    "       S.DB_LINK "+
    " FROM  SYS.ALL_OBJECTS REF, SYS.ALL_SYNONYMS S "+
    " WHERE S.OWNER        = ? "+
    " AND   S.SYNONYM_NAME = ? "+
    " AND   S.TABLE_OWNER  = REF.OWNER"+
    " AND   S.TABLE_NAME   = REF.OBJECT_NAME";

  /**
   * Oracle Lite resolves a synonym only to a table or a view, through two UNION ALL branches with
   * a literal type and a null id. The four binds repeat owner and synonym name for each branch.
   */
  static final String SYNONYM_REF_OBJECT_OLITE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_SYNONYM_REF_OBJECT_OLITE_QUERY*/\n"+
    "       S.TABLE_OWNER, S.TABLE_NAME, 'TABLE', NULL, S.DB_LINK "+
    " FROM  SYS.ALL_TABLES REF, SYS.ALL_SYNONYMS S "+
    " WHERE S.OWNER        = ? "+
    " AND   S.SYNONYM_NAME = ? "+
    " AND   S.TABLE_OWNER  = REF.OWNER"+
    " AND   S.TABLE_NAME   = REF.TABLE_NAME"+
    " UNION ALL\n"+
    " SELECT S.TABLE_OWNER, S.TABLE_NAME, 'VIEW', NULL, S.DB_LINK "+
    " FROM  SYS.ALL_VIEWS REF, SYS.ALL_SYNONYMS S "+
    " WHERE S.OWNER        = ? "+
    " AND   S.SYNONYM_NAME = ? "+
    " AND   S.TABLE_OWNER  = REF.OWNER"+
    " AND   S.TABLE_NAME   = REF.VIEW_NAME";

  /**
   * Returns only the synonym's target owner, name and database link, without checking that the
   * target exists.
   */
  static final String SYNONYM_REF_OBJECT_NAME_AND_TYPE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_SYNONYM_REF_OBJECT_NAME_AND_TYPE_QUERY*/\n"+
    "       S.TABLE_OWNER, S.TABLE_NAME, S.DB_LINK "+
    " FROM  SYS.ALL_SYNONYMS S "+
    " WHERE S.OWNER        = ? "+
    " AND   S.SYNONYM_NAME = ? ";

  /**
   * Returns the sequence limits, step, flags, cache size and LAST_NUMBER for one sequence, bound
   * by sequence owner and name.
   */
  static final String ORACLE_SEQUENCE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_ORACLE_SEQUENCE_QUERY*/\n"+
    "       MIN_VALUE, MAX_VALUE, INCREMENT_BY, CYCLE_FLAG, ORDER_FLAG, CACHE_SIZE, LAST_NUMBER FROM SYS.ALL_SEQUENCES S "+
    "WHERE SEQUENCE_OWNER = ? AND SEQUENCE_NAME = ? ";
  // initial value not captured

  static final String OLITE_SEQUENCE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_SEQUENCE_QUERY*/\n"+
    "       MIN_VALUE, MAX_VALUE, INCREMENT_BY, NULL, NULL, NULL, NULL FROM SYS.ALL_SEQUENCES S "+
    "WHERE SEQUENCE_OWNER = ? AND SEQUENCE_NAME = ?";
  // No cache, order, cycle or last number support


  static final String MVIEW_LOG_DEF_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MVIEW_LOG_DEF_QUERY*/\n"+
    "       UNIQUE MASTER, ROWIDS, PRIMARY_KEY, FILTER_COLUMNS FROM SYS.ALL_SNAPSHOT_LOGS "+
    "WHERE LOG_OWNER = ? AND LOG_TABLE = ?";

  /**
   * The NOT(...) filter drops recycle bin entries that can be neither purged nor undropped. The
   * bind matches the recycle bin's system-generated OBJECT_NAME, not the original name.
   */
  static final String RECYCLED_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.RECYCLED_OBJECT_QUERY*/\n"+
    "       ORIGINAL_NAME, OPERATION, TYPE, TS_NAME, CREATETIME, DROPTIME, " +
    " DROPSCN, PARTITION_NAME, CAN_UNDROP, CAN_PURGE, SPACE, RELATED, " +
    "BASE_OBJECT, PURGE_OBJECT FROM RECYCLEBIN "+
    "WHERE OBJECT_NAME = ? "+
    "AND NOT(CAN_PURGE = 'NO' AND CAN_UNDROP = 'NO')";

  /**
   * Same filter as RECYCLED_OBJECT_QUERY over DBA_RECYCLEBIN, with an extra owner bind after the
   * object name because the DBA view spans every schema.
   */
  static final String DBA_RECYCLED_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.DBA_RECYCLED_OBJECT_QUERY*/\n"+
    "       ORIGINAL_NAME, OPERATION, TYPE, TS_NAME, CREATETIME, DROPTIME, " +
    " DROPSCN, PARTITION_NAME, CAN_UNDROP, CAN_PURGE, SPACE, RELATED, " +
    "BASE_OBJECT, PURGE_OBJECT FROM DBA_RECYCLEBIN "+
    "WHERE OBJECT_NAME = ? AND OWNER = ? "+
    "AND NOT(CAN_PURGE = 'NO' AND CAN_UNDROP = 'NO')";

  /**
   * The <SCHEMA> marker is replaced with the session user name before use. The first bind, the
   * requested schema, is then compared with that literal. For example, with user SCOTT and schema
   * SCOTT the query lists SCOTT's recycle bin; asked for schema HR, it returns no rows.
   */
  static final String RECYCLEBIN_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_RECYCLEBIN_QUERY*/\n"+
    "       OBJECT_NAME, 'RECYCLEBIN', BASE_OBJECT FROM RECYCLEBIN " +
    "WHERE '<SCHEMA>' = ? AND OBJECT_NAME LIKE ?" +
    "AND NOT(CAN_PURGE = 'NO' AND CAN_UNDROP = 'NO')";

  /**
   * Lists recycle bin entries for any owner with the same purge and undrop filter.
   * getCustomListQuery selects it when the session holds SYSDBA.
   */
  static final String DBA_RECYCLEBIN_QUERY =
    "SELECT /*OracleDictionaryQueries.DBA_RECYCLEBIN_QUERY*/\n"+
    "       OBJECT_NAME, 'RECYCLEBIN', BASE_OBJECT FROM DBA_RECYCLEBIN " +
    "WHERE OWNER = ? AND OBJECT_NAME LIKE ?" +
    "AND NOT(CAN_PURGE = 'NO' AND CAN_UNDROP = 'NO')";

  //
  // List dependency on existence of global database name table
  //
  static final String DATABASE_LINK_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_DATABASE_LINK_QUERY*/ DB_LINK\n"+
    ",      'DATABASE LINK'\n"+
    ",      NULL \n"+
    "FROM   SYS.ALL_DB_LINKS \n"+
    ",      (SELECT SUBSTR(GLOBAL_NAME,INSTR(GLOBAL_NAME,'.')) GNAME_SUFFIX\n"+
    "       ,       ? NAME \n"+
    "       FROM    GLOBAL_NAME) GNAME\n"+
    "WHERE  OWNER = ? \n"+
    "AND   ( DB_LINK LIKE GNAME.NAME OR DB_LINK LIKE GNAME.NAME||GNAME.GNAME_SUFFIX )";


  /**
   * The WITH block binds the requested link name first and builds each visible link's XML through
   * DBMS_METADATA.GET_XML. The owner is bound second in the main query. AUTHUSR is the text
   * between <AUTHUSR> and </AUTHUSR>, where 9 is the length of the opening tag. For example, with
   * the tag at position 10 and the closing tag at 22, it takes 22-10-9 = 3 characters from
   * position 19. A link matches either by bare name or by name plus the suffix of the global name
   * that starts at its first dot.
   */
  static final String DATABASE_LINK_OBJECT_QUERY =
    "WITH API AS (SELECT ? NAME \n"+
    "             ,      (SELECT SUBSTR(GLOBAL_NAME,INSTR(GLOBAL_NAME,'.')) FROM GLOBAL_NAME) GNAME\n"+
    "             ,      DBL2.DB_LINK\n"+
    "             ,      DBL2.OWNER\n"+
    "             ,      TO_CHAR(DBMS_METADATA.GET_XML('DB_LINK',DBL2.DB_LINK,DBL2.OWNER)) XML\n"+
    "             FROM   ALL_DB_LINKS DBL2)\n"+
    "SELECT /*OracleDictionaryQueries.ALL_DATABASE_LINK_OBJECT_QUERY*/\n"+
    "       DBL.USERNAME, DBL.HOST, DBL.CREATED,\n"+
    "       DECODE(INSTR(A.XML,'<AUTHUSR>'),0,NULL,\n"+
    "              SUBSTR(A.XML,INSTR(A.XML,'<AUTHUSR>')+9,\n"+
    "              INSTR(A.XML,'</AUTHUSR>')-INSTR(A.XML,'<AUTHUSR>')-9)) AUTHUSR\n"+
    "FROM  API A\n"+
    ",     ALL_DB_LINKS DBL\n"+
    "WHERE DBL.OWNER = A.OWNER\n"+
    "AND   DBL.DB_LINK = A.DB_LINK\n"+
    "AND   DBL.OWNER = ?\n"+
    "AND   ( DBL.DB_LINK = A.NAME OR DBL.DB_LINK = A.NAME||A.GNAME )";


  static final String INDEX_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_TAB_QUERY*/\n"+
    "       TABLE_NAME, TABLE_OWNER, TABLE_TYPE FROM ALL_INDEXES "+
    "WHERE OWNER = ? AND INDEX_NAME = ? AND GENERATED = 'N'";
  // Do not return the name of system generated table
  // associated with a constraint


  static final String INDEX_OLITE_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_TAB_QUERY*/\n"+
    "       TABLE_NAME, TABLE_OWNER, TABLE_TYPE FROM ALL_INDEXES "+
    "WHERE OWNER = ? AND INDEX_NAME = ?";
  // OLite does not return GENERATED column


  static final String INDEX_PER_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_PER_TAB_QUERY*/\n"+
    "       i.INDEX_NAME, i.OWNER, "+
    "      (select object_id from all_objects where object_name = i.index_name and owner = i.owner and object_type = 'INDEX') OBJECT_ID, "+
    "      i.UNIQUENESS, i.INDEX_TYPE, i.ITYP_OWNER, i.ITYP_NAME, i.PARAMETERS, i.DOMIDX_OPSTATUS, i.DEGREE, i.PREFIX_LENGTH, "
    + "       i.TABLESPACE_NAME, i.PCT_FREE, null PCT_USED, i.INI_TRANS, i.MAX_TRANS,\n"
    + "       i.INITIAL_EXTENT, i.NEXT_EXTENT, i.MIN_EXTENTS, i.MAX_EXTENTS, i.PCT_INCREASE,\n"
    + "       i.FREELISTS, i.FREELIST_GROUPS, i.LOGGING, i.BUFFER_POOL\n"
    + "FROM ALL_INDEXES i "
    + "WHERE TABLE_OWNER = ? AND TABLE_TYPE = ? AND TABLE_NAME = ? AND GENERATED = 'N'";

  /**
   * Same 25-column layout and binds (table owner, table type, table name) as INDEX_PER_TAB_QUERY.
   * It skips the per-row ALL_OBJECTS lookup and returns a null OBJECT_ID instead.
   */
  static final String INDEX_PER_TAB_OTHER_USER_QUERY =
    " SELECT /*OracleDictionaryQueries.ALL_INDEX_PER_TAB_OTHER_USER_QUERY*/\n"+
    "       i.INDEX_NAME, i.OWNER, null OBJECT_ID, "+
    "      i.UNIQUENESS, i.INDEX_TYPE, i.ITYP_OWNER, i.ITYP_NAME, i.PARAMETERS, i.DOMIDX_OPSTATUS, i.DEGREE, i.PREFIX_LENGTH, "
    + "       i.TABLESPACE_NAME, i.PCT_FREE, null PCT_USED, i.INI_TRANS, i.MAX_TRANS,\n"
    + "       i.INITIAL_EXTENT, i.NEXT_EXTENT, i.MIN_EXTENTS, i.MAX_EXTENTS, i.PCT_INCREASE,\n"
    + "       i.FREELISTS, i.FREELIST_GROUPS, i.LOGGING, i.BUFFER_POOL\n"
    + " FROM ALL_INDEXES i "
    + " WHERE TABLE_OWNER = ? AND TABLE_TYPE = ? AND TABLE_NAME = ? AND GENERATED = 'N' ";

  /**
   * Keeps the 25-column index layout for Oracle Lite. UNIQUENESS and the names come from the
   * dictionary, the index type is always 'NORMAL', and every other column is null. There is no
   * GENERATED filter, so all indexes of the table are returned.
   */
  static final String INDEX_OLITE_PER_TAB_QUERY =
    " SELECT /*OracleDictionaryQueries.ALL_INDEX_OLITE_PER_TAB_QUERY*/\n"+
    "       i.INDEX_NAME, i.OWNER, null OBJECT_ID, "+
    "      i.UNIQUENESS, 'NORMAL', null, null, null, null, null, null, "
    + "       null TABLESPACE_NAME, null PCT_FREE, null PCT_USED, null INI_TRANS, null MAX_TRANS,\n"
    + "       null INITIAL_EXTENT, null NEXT_EXTENT, null MIN_EXTENTS, null MAX_EXTENTS, null PCT_INCREASE,\n"
    + "       null FREELISTS, null FREELIST_GROUPS, null LOGGING, null BUFFER_POOL\n"
    + " FROM ALL_INDEXES i "
    + " WHERE TABLE_OWNER = ? AND TABLE_TYPE = ? AND TABLE_NAME = ?";

  // Uses Column Name & Column Position
  static final String INDEX_COLUMN_PER_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_COLUMN_PER_TAB_QUERY*/\n"+
    "       c.index_name, c.column_name, c.column_position, c.descend, "+
      "  ( SELECT 1 " +
      "    FROM   sys.all_ind_expressions e " +
      "    WHERE  e.index_name  = c.index_name " +
      "    AND    e.index_owner = c.index_owner " +
      "    AND    e.column_position = c.column_position ) col_expr_exists "+
    "FROM sys.all_ind_columns c  WHERE c.table_owner = ? AND c.table_name  = ? ORDER BY c.index_name, c.column_position ";

  /**
   * Returns the expression text of function-based index columns keyed by index name and column
   * position. A caller can attach it to the column rows whose col_expr_exists is 1.
   */
  static final String INDEX_EXPRESSION_PER_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_EXPRESSION_PER_TAB_QUERY*/\n"+
    "       index_name, column_position, column_expression "+
    " FROM sys.all_ind_expressions WHERE table_owner = ? AND table_name = ? ";

  // No descend information; column name & column position only
  static final String INDEX_OLITE_COLUMN_PER_TAB_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDEX_OLITE_COLUMN_PER_TAB_QUERY*/\n"+
    "       INDEX_NAME, COLUMN_NAME, COLUMN_POSITION, NULL, 0 "+
    "FROM SYS.ALL_IND_COLUMNS "+
    "WHERE TABLE_OWNER = ? AND TABLE_NAME = ? "+
    "ORDER BY INDEX_NAME, COLUMN_POSITION";

  /**
   * Returns one row for a partitioned index: its partitioning and subpartitioning types, LOCAL or
   * GLOBAL locality, and partition count.
   */
  static final String INDEX_PARTITION_TYPE_QUERY =
    "select /*OracleDictionaryQueries.ALL_INDEX_PARTITION_TYPE_QUERY*/\n"+
    "       partitioning_type, subpartitioning_type, locality, partition_count\n"+
    "from   all_part_indexes api\n"+
    "where  api.owner = ?\n"+
    "and    api.index_name = ?\n";

  /**
   * Returns an index's partition key columns in key order. The object_type = 'INDEX' filter keeps
   * them apart from table key columns that share the name.
   */
  static final String INDEX_PARTITION_COLUMNS_QUERY =
    "select /*OracleDictionaryQueries.ALL_INDEX_PARTITION_COLUMNS_QUERY*/\n"+
    "       column_name\n"+
    "from   all_part_key_columns apk1\n"+
    "where  apk1.owner = ?\n"+
    "and    apk1.name = ?\n"+
    "and    apk1.object_type = 'INDEX'\n"+
    "order by apk1.column_position";

  /**
   * Returns index partitions in position order with the table-style storage columns, null
   * PCT_USED, and aliased extent counts. PARAMETERS is appended as the last column.
   */
  static final String INDEX_PARTITIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_INDEX_PARTITIONS_QUERY*/\n"+
    "       TABLESPACE_NAME, PCT_FREE, null PCT_USED, INI_TRANS, MAX_TRANS,\n"+
    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENT min_extents, MAX_EXTENT max_extents,\n"+
    "       PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL,\n"+
    "       COMPRESSION, PARTITION_NAME, HIGH_VALUE, PARAMETERS\n"+
    "from   all_ind_partitions aip\n"+
    "where  aip.index_owner = ?\n"+
    "and    aip.index_name  = ?\n"+
    "order by aip.partition_position";

  /**
   * Returns index subpartitions grouped by partition name and, within each partition, ordered by
   * subpartition position.
   */
  static final String INDEX_SUBPARTITIONS_QUERY =
    "select /*OracleDictionaryQueries.ALL_INDEX_SUBPARTITIONS_QUERY*/\n"+
    "       PARTITION_NAME, SUBPARTITION_NAME, TABLESPACE_NAME, HIGH_VALUE\n"+
    "from   ALL_IND_SUBPARTITIONS\n"+
    "where  INDEX_OWNER = ?\n"+
    "and    INDEX_NAME  = ?\n"+
    "order by PARTITION_NAME, SUBPARTITION_POSITION";

  /**
   * Returns the file system path of one directory object, bound by owner and directory name.
   */
  static final String DIRECTORY_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_DIRECTORY_QUERY*/\n"+
    "       DIRECTORY_PATH FROM ALL_DIRECTORIES "+
    "WHERE OWNER = ? AND DIRECTORY_NAME = ? ";

  /**
   * Lists XML schemas in the three-column list shape, with the schema URL as the name. The id is
   * taken from the XDB-owned object whose name is the schema's INT_OBJNAME, and it is null when no
   * such object is visible.
   */
  static final String XML_SCHEMA_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_XML_SCHEMA_QUERY*/\n"+
    "       X.SCHEMA_URL, 'XML SCHEMA', "+
    " ( SELECT O.OBJECT_ID FROM ALL_OBJECTS O "+
    "   WHERE O.OWNER = 'XDB' AND O.OBJECT_NAME = X.INT_OBJNAME ) "+
    "FROM ALL_XML_SCHEMAS X "+
    "WHERE X.OWNER = ? AND X.SCHEMA_URL LIKE ? ";

  /**
   * Reverses the link used by XML_SCHEMA_QUERY: from the id of the XDB-owned internal object back
   * to the schema's owner and URL.
   */
  static final String XML_SCHEMA_BY_ID_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_XML_SCHEMA_BY_ID_QUERY*/\n"+
    "       X.OWNER, X.SCHEMA_URL FROM ALL_XML_SCHEMAS X, "+
    "ALL_OBJECTS O WHERE O.OBJECT_ID = ? AND "+
    "O.OWNER='XDB' AND O.OBJECT_NAME = X.INT_OBJNAME ";

  /**
   * Returns one row per XMLType column of the table, with its schema owner, schema URL, root
   * element and storage type. ANYSCHEMA and NONSCHEMA are included as they appear in
   * ALL_XML_TAB_COLS.
   */
  static final String XMLTYPE_COLUMN_PROPERTIES_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_XMLTYPE_COLUMN_PROPERTIES_QUERY*/ \n"+
    "       XTC.COLUMN_NAME, XTC.SCHEMA_OWNER, XTC.XMLSCHEMA, XTC.ELEMENT_NAME \n" +
    ",      XTC.STORAGE_TYPE, XTC.ANYSCHEMA, XTC.NONSCHEMA \n" +
    "FROM   ALL_XML_TAB_COLS XTC \n" +
    "WHERE  XTC.OWNER = ? \n" +
    "AND    XTC.TABLE_NAME = ?";

  /**
   * Returns the schema document as a CLOB through xmltype.getClobVal, together with its internal
   * object name and LOCAL flag.
   */
  static final String XML_SCHEMA_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_XML_SCHEMA_OBJECT_QUERY*/\n"+
    "       sys.xmltype.getClobVal(SCHEMA), INT_OBJNAME, LOCAL FROM " +
      "ALL_XML_SCHEMAS WHERE OWNER = ? AND SCHEMA_URL = ? ";

  /**
   * Template for Oracle Lite listing. convertOLiteQuery turns it, for TABLE, into TABLE_NAME,
   * 'TABLE', NULL FROM SYS.ALL_TABLES WHERE OWNER = ? AND TABLE_NAME LIKE ?. That keeps the
   * three-column list shape with two binds.
   */
  static final String OLITE_OBJECT_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_OBJECT_QUERY*/\n"+
    "       <type>_NAME, '<type>', NULL FROM SYS.<table> WHERE <owner> = ? AND <type>_NAME LIKE ?";

  // Return LAST_DDL_TIME as the last modified timestamp
  static final String TIMESTAMP_BY_NAME_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TIMESTAMP_BY_NAME_QUERY*/\n"+
    "       LAST_DDL_TIME FROM SYS.ALL_OBJECTS WHERE "+
    "OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = ? ";

  /**
   * Used for versions below 100, which have no recycle bin to exclude. getTimestampQueryByID picks
   * the 10g form for versions 100 and above.
   */
  static final String TIMESTAMP_BY_ID_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TIMESTAMP_BY_ID_QUERY*/\n"+
    "       LAST_DDL_TIME FROM SYS.ALL_OBJECTS WHERE "+
    "OBJECT_ID = ? ";

  // Exclude timestamp of objects in the recycle bin
  static final String TIMESTAMP_BY_ID_10g_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TIMESTAMP_BY_ID_10g_QUERY*/\n"+
    "       AO.LAST_DDL_TIME FROM SYS.ALL_OBJECTS AO "+
    "WHERE AO.OBJECT_ID = ? AND NOT EXISTS "+
    "( SELECT 1 FROM RECYCLEBIN RB "+
    "WHERE RB.PURGE_OBJECT = AO.OBJECT_ID)";

  // Provide timestamp for a materialized view log as its underlying table
  static final String TIMESTAMP_BY_NAME_QUERY_MATERIALIZED_VIEW_LOG =
    "SELECT /*OracleDictionaryQueries.ALL_TIMESTAMP_BY_NAME_QUERY_MATERIALIZED_VIEW_LOG*/\n"+
    "       SAO.LAST_DDL_TIME FROM SYS.ALL_OBJECTS SAO "+
    "    ,ALL_SNAPSHOT_LOGS MVL\n" +
    "WHERE SAO.OWNER = MVL.LOG_OWNER AND SAO.OBJECT_NAME = MVL.LOG_TABLE " +
    "AND SAO.OBJECT_TYPE = 'TABLE' AND MVL.LOG_OWNER = ? AND MVL.MASTER = ? " +
    "AND 'MATERIALIZED VIEW LOG' = ? ";

  //-----------------------------------------------------------------
  // Private constants
  //-----------------------------------------------------------------

  private static final String CURR_USER_QUERY =
    "SELECT USER FROM DUAL";

  /**
   * Lists all users in the list shape of name, 'SCHEMA' and null id. It has a single LIKE bind,
   * which is why SCHEMA params are a single NAMEREF.
   */
  private static final String USERS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_USERS_QUERY*/ USERNAME, 'SCHEMA', NULL FROM SYS.ALL_USERS WHERE USERNAME LIKE ? ";

  /**
   * Lists only users that own at least one object visible to the session. ROWNUM < 2 lets the
   * EXISTS probe stop at the first such object.
   */
  private static final String VISIBLE_USERS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VISIBLE_USERS_QUERY*/ U.USERNAME, 'SCHEMA', NULL FROM SYS.ALL_USERS U " +
    "WHERE EXISTS ( SELECT 1 FROM SYS.ALL_OBJECTS O WHERE O.OWNER = U.USERNAME AND ROWNUM < 2 ) " +
    "AND U.USERNAME LIKE ? ";

  /**
   * Returns the system privileges active in the current session, one per row.
   */
  static final String PRIVS_QUERY =
    "SELECT /*OracleDatabaseImpl.ALL_PRIVS_QUERY*/\n"+
    "       PRIVILEGE FROM SESSION_PRIVS";

  /**
   * Returns the roles enabled in the current session, one per row.
   */
  static final String ROLES_QUERY =
    "SELECT /*OracleDatabaseImpl.ALL_ROLES_QUERY*/\n"+
    "       ROLE FROM SESSION_ROLES";

  /**
   * Returns a row when an object with that owner, exact name and type exists. An empty result
   * means it does not.
   */
  private static final String EXISTS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_EXISTS_QUERY*/\n"+
    "       OBJECT_NAME FROM SYS.ALL_OBJECTS WHERE OWNER = ? AND "+
    "OBJECT_NAME = ? AND OBJECT_TYPE = ?";

  /**
   * Like EXISTS_QUERY, but it matches the long Java name through the JAVASNM outer join. The type
   * is still the third bind.
   */
  private static final String EXISTS_JAVA_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_EXISTS_JAVA_QUERY*/\n"+
    "       OBJECT_NAME FROM JAVASNM, SYS.ALL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = SHORT(+) "+
    "AND NVL(LONGNAME,OBJECT_NAME) = ? AND OBJECT_TYPE = ?";

  /**
   * Returns 1 when the owner has an XML schema with exactly that URL.
   */
  private static final String EXISTS_XML_SCHEMA_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_EXISTS_XML_SCHEMA_QUERY*/\n"+
    "       1 FROM ALL_XML_SCHEMAS WHERE OWNER = ? AND SCHEMA_URL = ? ";

 /**
  * The name is bound first, inside the inline view, and the owner second. This is why
  * getExistsQueryParams returns NAMEREF before SCHEMA for database links. A link matches by bare
  * name or by name plus the global name suffix.
  */
 private static final String EXISTS_DBLINK_QUERY =
   "SELECT /*OracleDictionaryQueries.ALL_EXISTS_DBLINK_QUERY*/\n"+
   "       1 \n"+
   "FROM   SYS.ALL_DB_LINKS \n"+
   ",      (SELECT SUBSTR(GLOBAL_NAME,INSTR(GLOBAL_NAME,'.')) GNAME_SUFFIX\n"+
   "       ,       ? NAME \n"+
   "       FROM    GLOBAL_NAME) GNAME\n"+
   "WHERE OWNER = ? \n"+
   "AND   ( DB_LINK = GNAME.NAME OR DB_LINK = GNAME.NAME||GNAME.GNAME_SUFFIX )";

 /**
  * Checks USER_TABLESPACES by exact name. It has only one bind because tablespaces have no owner
  * column.
  */
 private static final String EXISTS_TABLESPACE_QUERY =
   "SELECT /*OracleDictionaryQueries.ALL_EXISTS_TABLESPACE_QUERY*/\n"+
   "       1 FROM USER_TABLESPACES\n"+
   "WHERE TABLESPACE_NAME = ? ";

  // Triggers and indexes have their own namespaces and are not
  // considered 'top' level objects
  private static final String MAIN_OBJECT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_MAIN_OBJECT_NAMESPACE_QUERY*/\n"+
    "       OBJECT_NAME FROM SYS.ALL_OBJECTS WHERE "+
    "OWNER = ? AND   OBJECT_NAME LIKE ? AND   OBJECT_TYPE NOT IN ( 'TRIGGER', 'INDEX' )";

  /**
   * Looks for name clashes within a single object type, with owner, name pattern and type binds.
   * It is used for indexes and triggers, which have their own namespaces.
   */
  private static final String INDIVIDUAL_OBJECT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_INDIVIDUAL_OBJECT_NAMESPACE_QUERY*/\n"+
    "       OBJECT_NAME FROM SYS.ALL_OBJECTS WHERE  "+
    "OWNER = ? AND OBJECT_NAME LIKE ? AND OBJECT_TYPE = ?";

  /**
   * Looks for constraint names like the given pattern within one owner.
   */
  private static final String CONSTRAINT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_CONSTRAINT_NAMESPACE_QUERY*/\n"+
    "       CONSTRAINT_NAME FROM   SYS.ALL_CONSTRAINTS WHERE  "+
    "OWNER = ? AND    CONSTRAINT_NAME LIKE ?";

  /**
   * Same name-first bind order and global name suffix match as EXISTS_DBLINK_QUERY, but it returns
   * the matching link names.
   */
  private static final String DATABASE_LINK_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_DATABASE_LINK_NAMESPACE_QUERY*/\n"+
    "       DB_LINK\n"+
    "FROM   SYS.ALL_DB_LINKS\n"+
    ",      (SELECT SUBSTR(GLOBAL_NAME,INSTR(GLOBAL_NAME,'.')) GNAME_SUFFIX\n"+
    "       ,       ? NAME \n"+
    "       FROM    GLOBAL_NAME) GNAME\n"+
    "WHERE OWNER = ? \n"+
    "AND   ( DB_LINK = GNAME.NAME OR DB_LINK = GNAME.NAME||GNAME.GNAME_SUFFIX )";

  /**
   * Looks for XML schema URLs like the given pattern within one owner.
   */
  private static final String XML_SCHEMA_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_XML_SCHEMA_NAMESPACE_QUERY*/\n"+
    "       SCHEMA_URL FROM   SYS.ALL_XML_SCHEMAS WHERE  "+
    "OWNER = ? AND    SCHEMA_URL LIKE ?";

  /**
   * Looks for tablespace names like the pattern, with one bind and no owner.
   */
  private static final String TABLESPACE_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_TABLESPACE_NAMESPACE_QUERY*/\n"+
    "       TABLESPACE_NAME FROM USER_TABLESPACES\n"+
    "WHERE TABLESPACE_NAME LIKE ? ";

  
  // Validates a materialized view rename
  private static final String MVIEW_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY*/\n"+
    "       OBJECT_NAME, OBJECT_TYPE FROM   SYS.ALL_OBJECTS WHERE  "+
    "OWNER = ? AND    OBJECT_NAME = ? "+
    "AND    OBJECT_TYPE NOT IN ( 'TRIGGER', 'INDEX', 'TABLE' )";

  /**
   * Returns the name and type of any object in the main namespace that already has exactly this
   * name, so a caller can report what clashes. Triggers and indexes are left out.
   */
  private static final String VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY*/\n"+
    "       OBJECT_NAME, OBJECT_TYPE FROM   SYS.ALL_OBJECTS WHERE  "+
    "OWNER = ? AND    OBJECT_NAME = ? "+
    "AND    OBJECT_TYPE NOT IN ( 'TRIGGER', 'INDEX' )";

  /**
   * Returns the table or view that already holds a constraint of this name. Each UNION ALL branch
   * takes its own owner and name pair, giving the four binds listed in
   * getValidateNamespaceQueryParams.
   */
  private static final String VALIDATE_CONSTRAINT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_CONSTRAINT_NAMESPACE_QUERY*/\n"+
    "       T.TABLE_NAME, 'TABLE' FROM   SYS.ALL_CONSTRAINTS C, SYS.ALL_TABLES T WHERE  "+
    "C.OWNER = T.OWNER AND    C.TABLE_NAME = T.TABLE_NAME "+
    "AND    C.OWNER = ? AND    C.CONSTRAINT_NAME = ? "+
    "UNION ALL "+
    "SELECT V.VIEW_NAME, 'VIEW' FROM   SYS.ALL_CONSTRAINTS C, SYS.ALL_VIEWS V WHERE  "+
    "C.OWNER = V.OWNER AND    C.TABLE_NAME = V.VIEW_NAME "+
    "AND    C.OWNER = ? AND    C.CONSTRAINT_NAME = ?";

  /**
   * Returns the table that owns an index already using this name. An empty result means the name
   * is free.
   */
  private static final String VALIDATE_INDEX_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_INDEX_NAMESPACE_QUERY*/\n"+
    "       TABLE_NAME, 'TABLE' FROM SYS.ALL_INDEXES WHERE  "+
    "OWNER = ? AND INDEX_NAME = ? ";

  /**
   * Unlike the other validate queries it compares with LIKE, so wildcard characters in the
   * proposed name act as patterns.
   */
  private static final String VALIDATE_TABLESPACE_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_TABLESPACE_NAMESPACE_QUERY*/\n"+
    "       TABLESPACE_NAME, 'TABLESPACE' FROM USER_TABLESPACES WHERE TABLESPACE_NAME LIKE ? ";

  /**
   * Returns the table that owns a trigger already using this name.
   */
  private static final String VALIDATE_TRIGGER_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_TRIGGER_NAMESPACE_QUERY*/\n"+
    "       TABLE_NAME, 'TABLE' FROM SYS.ALL_TRIGGERS WHERE  "+
    "OWNER = ? AND TRIGGER_NAME = ? ";

  /**
   * Compares the link name exactly, without the global name suffix match used by the list and
   * exists queries.
   */
  private static final String VALIDATE_DATABASE_LINK_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_DATABASE_LINK_NAMESPACE_QUERY*/\n"+
    "       DB_LINK, 'DATABASE LINK' FROM   SYS.ALL_DB_LINKS WHERE  "+
    "OWNER = ? AND    DB_LINK = ?";

  /**
   * Returns the URL when the owner already has an XML schema with exactly that URL.
   */
  private static final String VALIDATE_XML_SCHEMA_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_VALIDATE_XML_SCHEMA_NAMESPACE_QUERY*/\n"+
    "       SCHEMA_URL, 'XML SCHEMA' FROM   SYS.ALL_XML_SCHEMAS WHERE  "+
    "OWNER = ? AND    SCHEMA_URL = ?";
  
  /**
   * Returns the STATUS of one object identified by owner, name and type.
   */
  private static final String OBJECT_STATUS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OBJECT_STATUS_QUERY*/\n"+
    "       STATUS FROM SYS.ALL_OBJECTS WHERE  "+
    "OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = ?";

  // -------------------------- Oracle Lite Query -------------------------
  // Note: There is no OBJECT_TYPE column in the OLITE data dictionary

  private static final String EXISTS_OLITE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_EXISTS_OLITE_QUERY*/\n"+
    "       <type>_NAME FROM SYS.<table> WHERE  <owner> = ? "+
    "AND <type>_NAME = ?";

  /**
   * Per-type template for Oracle Lite name clash checks. buildOLiteQuery fills it once per type
   * and joins the copies with UNION ALL.
   */
  private static final String OLITE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE*/\n"+
    "       <type>_NAME FROM SYS.<table> WHERE  <owner> = ? "+
    "AND <type>_NAME LIKE ? ";

   /**
    * Same text as the main namespace template apart from trailing space. It is filled for a single
    * type only, so it takes just owner and name pattern.
    */
   private static final String OLITE_INDIVIDUAL_OBJECT_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_INDIVIDUAL_OBJECT_NAMESPACE_QUERY*/\n"+
    "       <type>_NAME FROM SYS.<table> WHERE  <owner> = ? "+
    "AND <type>_NAME LIKE ?";

  /**
   * Per-type validate template. Each filled copy returns the clashing name with its type as a
   * literal, and buildOLiteQuery joins the copies with UNION ALL.
   */
  private static final String OLITE_VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE*/\n"+
    "       <type>_NAME, '<type>' FROM SYS.<table> WHERE  <owner> = ? "+
    "AND <type>_NAME = ? ";

  /**
   * Oracle Lite form of the index clash check. It has the same binds as the enterprise form, owner
   * then index name.
   */
  private static final String OLITE_VALIDATE_INDEX_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_VALIDATE_INDEX_NAMESPACE_QUERY*/\n"+
    "       TABLE_NAME, 'TABLE' FROM SYS.ALL_INDEXES WHERE  "+
    "OWNER = ? AND INDEX_NAME = ?";

  /**
   * Oracle Lite form of the trigger clash check. It has the same binds as the enterprise form,
   * owner then trigger name.
   */
  private static final String OLITE_VALIDATE_TRIGGER_NAMESPACE_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_VALIDATE_TRIGGER_NAMESPACE_QUERY*/\n"+
    "       TABLE_NAME, 'TABLE' FROM SYS.ALL_TRIGGERS WHERE  "+
    "OWNER = ? AND TRIGGER_NAME = ? ";

  /**
   * Uses the <table>, <owner> and <type> markers of the Oracle Lite templates;
   * getObjectStatusQuery fills them for the object type.
   */
  private static final String OLITE_OBJECT_STATUS_QUERY =
    "SELECT /*OracleDictionaryQueries.ALL_OLITE_OBJECT_STATUS_QUERY*/\n"+
    "       STATUS FROM SYS.<table> WHERE <owner> = ? AND <type>_NAME = ?";

  /**
   * Returned by getAliveTestStatement. A single-row select from DUAL is enough to show the
   * connection still answers.
   */
  private static final String IS_ALIVE_STATEMENT =
    "/** TESTING CONNECTION IS ALIVE */ SELECT 1 FROM DUAL";

  //-----------------------------------------------------------------
  // Private members
  //-----------------------------------------------------------------

  // Abstracted database version
  private int m_type;

  // Database abstraction handle
  private BaseOracleDatabase m_db;
  
  /**
   * Starts false. Once disableDBAViews sets it, getQuery returns every query unchanged for the
   * life of this object, since nothing sets it back.
   */
  private boolean m_disableDBAViews = false;


  //-----------------------------------------------------------------
  // Construction
  //-----------------------------------------------------------------

  /**
   *  Creates the queries for the given database, taking the logical
   *  database version from it.
   */
  protected OracleDictionaryQueries(BaseOracleDatabase db)
  {
    // The version is read once here. Every version branch below compares against this stored
    // value, so a later change in the handle's version is not seen.
    m_db = db; m_type = db.getDatabaseVersion();
  } // constructor

  /**
   * Switches off the DBA_ view substitution in getQuery for this instance.
   */
  protected void disableDBAViews()
  {
      m_disableDBAViews = true;
  }
  
  // Uses the DBA_ views in place of ALL_ when the query contains ALL_ and
  // the user holds SELECT_CATALOG_ROLE or DBA. Otherwise the original
  // query is returned.
  public String getQuery(String query)
  {
      // The role checks exist only on OracleDatabaseImpl, so other BaseOracleDatabase handles
      // always get the query back unchanged.
      if (!m_disableDBAViews && m_db instanceof OracleDatabaseImpl)
      {
        // The pattern is compiled again on every call and ignores case, so lower-case all_ also
        // counts.
        Pattern p = Pattern.compile("ALL_", Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(query);
        if (matcher.find())
        {
            // The || stops after SELECT_CATALOG_ROLE when that role is held, so the DBA check runs
            // only when the first check fails.
            boolean canSeeDBA = 
                ((OracleDatabaseImpl)m_db).hasRole("SELECT_CATALOG_ROLE") ||
                ((OracleDatabaseImpl)m_db).hasRole("DBA");
            if (canSeeDBA)
            {
                return matcher.replaceAll("DBA_");
            }
        }
      }
    
      // Reached when substitution is disabled, the handle is not an OracleDatabaseImpl, there is
      // no match, or neither role is held.
      return query;
  }

  //-----------------------------------------------------------------
  // Public interfaces (See common documentation)
  //-----------------------------------------------------------------

  public String getAliveTestStatement()
  {
    // The same constant is returned for every version, Oracle Lite included.
    return IS_ALIVE_STATEMENT;
  }

  /**
   * Builds the generic list query for several object types at once. It takes one ? per type in the
   * IN list.
   */
  public String getStandardListQuery(String[] types)
  {
    String query = ORACLE_OBJECT_QUERY;
    // From version 100, stripping the "--10g" comment markers turns the DROPPED = 'NO' lines into
    // live filters. This hides dropped indexes and triggers on dropped tables. Below 100 they stay
    // SQL comments.
    if ( m_type >= 100 ) 
    {
        query = ORACLE_OBJECT_QUERY.replaceAll("--10g","");
    }
    // The number of binds comes from types.length, so the caller must pass the same types, in
    // order, when filling the ALL_TYPES parameter.
    return addTypeBinds(query, types.length);
  }

  /**
   * Replaces <types> with a comma-separated list of ? markers and tags the hint with the count.
   * For example, numbinds 3 gives "?, ?, ?" and the hint ALL_ORACLE_OBJECT_QUERY(3). Different
   * type counts thus produce differently marked statement texts.
   */
  private String addTypeBinds(String query, int numbinds)
  {
      StringBuffer binds = new StringBuffer();
      for (int i = 0; i < numbinds; i++)
      {
          binds.append("?");
          // Adds a separator after every marker except the last, so no trailing comma is left.
          if (i + 1 < numbinds)
          {
              binds.append(", ");
          }
      }
      // The hint replacement only changes text that already contains ALL_ORACLE_OBJECT_QUERY in
      // its hint, as ORACLE_OBJECT_QUERY does; other text passes through unchanged.
      return query.replace("<types>", binds.toString()).replace(
              "/*OracleDictionaryQueries.ALL_ORACLE_OBJECT_QUERY*/",
              "/*OracleDictionaryQueries.ALL_ORACLE_OBJECT_QUERY(" + Integer.toString(numbinds) + ")*/"
        );
  }

  public DictionaryQueries.Params[] getStandardListQueryParams()
  {
    // The order mirrors the ? markers of ORACLE_OBJECT_QUERY: owner, name pattern, then the IN
    // list of types.
    return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
      Params.ALL_TYPES};
  }

  /**
   * Decides whether a type needs its own list query instead of the shared ORACLE_OBJECT_QUERY.
   * getCustomListQuery must accept every type this returns true for.
   */
  public boolean isCustomListQuery(String type, boolean defaultSchema, DBObjectCriteria criteria)
  {
    // On Oracle Lite every list is custom, because its dictionary has no OBJECT_TYPE column for
    // the shared query to filter on.
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) return true; // Oracle Lite
    // A public synonym list is custom only when no name pattern is given, the schema is not the
    // default one, and the version is not 101. In every other synonym case the shared query is
    // used.
    if ("SYNONYM".equals(type))
      return "PUBLIC".equals(criteria.getSchemaName()) && !ModelUtil.hasLength(criteria.getNameLike()) && !defaultSchema && m_type != 101;
    else if ( "INDEX".equals(type) )
      return !defaultSchema; 
    else if ("MATERIALIZED VIEW".equals(type))
      return m_type < 91;
    // These types always take their own query. Any type not named here, or in the checks above,
    // goes through the shared query.
    return "MATERIALIZED VIEW LOG".equals(type) ||"JAVA SOURCE".equals(type) || "JAVA CLASS".equals(type) || "JAVA RESOURCE".equals(type) ||
        "DATABASE LINK".equals(type) || "TABLE".equals(type) ||
        "RECYCLEBIN".equals(type) || "XML SCHEMA".equals(type) ||
        "SCHEMA".equals(type) || "TABLESPACE".equals(type);
  }

  /**
   * Must be called only for a type that isCustomListQuery accepted, otherwise it throws
   * IllegalStateException. The chain is tested top to bottom, so TABLE is decided before the INDEX
   * and SYNONYM conditions.
   */
  public String getCustomListQuery(String type, boolean defaultSchema, DBObjectCriteria criteria) throws IllegalStateException
  {
      String query;
      // On Oracle Lite only schemas and the types OracleLite.isOLiteType accepts can be listed.
      // Each is converted from a template before being returned.
      if (m_type == OracleDatabaseDescriptor.VERSION_LITE)
      {
         if ( type.equals("SCHEMA") )
         {
           if (criteria.isUserOnly())
           {
               query = VISIBLE_USERS_QUERY;
           }
           else
           {
               query = USERS_QUERY;
           }
           // USERS_QUERY and VISIBLE_USERS_QUERY hold no template markers, so the conversion
           // returns their text unchanged.
           return convertOLiteQuery(query, type);
         }
         else if ( OracleLite.isOLiteType(type) )
         {
             // For INDEX the template becomes INDEX_NAME, 'INDEX', NULL FROM SYS.ALL_INDEXES WHERE
             // OWNER = ? AND INDEX_NAME LIKE ?.
             return convertOLiteQuery(OLITE_OBJECT_QUERY, type);
         }
         else
         {
             throw new IllegalStateException("OLite custom query requested for unsupported type : " + type);
         }
      }

      if ( type.equals("TABLE") )
      {
        query = TABLE_ORACLE_QUERY;
        if ( m_type >= 100 )
        {
            // The marker here includes the trailing space of "--10g ". From version 100 this
            // brings the DROPPED = 'NO' checks into both the ALL_TABLES and the ALL_OBJECT_TABLES
            // branches.
            query = query.replaceAll("--10g ","");
        }
      }
      else if ( !defaultSchema && "INDEX".equals(type))
      {
        query = INDEXES_OTHER_USER_QUERY;
      }
      else if ( "PUBLIC".equals(criteria.getSchemaName()) && "SYNONYM".equals(type) && !defaultSchema && m_type != 101)
      {
        // These conditions repeat those in isCustomListQuery and getCustomListQueryParams, so all
        // three must change together to keep the query and its empty params matched.
        query = ORACLE_NON_XE_PUBLIC_SYNONYM_QUERY;
      }
      else if ("MATERIALIZED VIEW LOG".equals(type))
      {
          query = MVIEW_LOG_QUERY;
      }
      else if ( "MATERIALIZED VIEW".equals(type))
      {
          // Reached only when isCustomListQuery allowed it, that is for versions below 91.
          query = MVIEW_ORACLE8i_QUERY;
      }
      else if ( "JAVA SOURCE".equals(type) || "JAVA CLASS".equals(type) || "JAVA RESOURCE".equals(type))
      {
        query = JAVA_QUERY;
      }
      else if ( "DATABASE LINK".equals(type))
      {
        query = DATABASE_LINK_QUERY;
      }
      else if ( "RECYCLEBIN".equals(type))
      {
          // Requires m_db to be an OracleDatabaseImpl, otherwise the cast throws
          // ClassCastException. With SYSDBA the DBA view lists any owner's recycle bin through the
          // owner bind.
          if (((OracleDatabaseImpl)m_db).hasPrivilege("SYSDBA"))
          {
              query = DBA_RECYCLEBIN_QUERY;
          }
          else
          {
              // Doubling quotes keeps the name inside the literal. For example, O'NEIL becomes
              // 'O''NEIL' in the SQL.
              query = RECYCLEBIN_QUERY;
              // the user name is placed inside a quoted literal
              query = query.replace("<SCHEMA>",m_db.getUserName().replace("'", "''"));
          }
      }
      else if ( "XML SCHEMA".equals(type))
      {
        query = XML_SCHEMA_QUERY;
      }
      else if ( "SCHEMA".equals(type))
      {
        // As on Oracle Lite, the user-only criteria limits the list to users who own visible
        // objects.
        if (criteria.isUserOnly())
        {
            query = VISIBLE_USERS_QUERY;
        }
        else
        {
            query = USERS_QUERY;
        }
      }
      else if ( "TABLESPACE".equals(type))
      {
        query = TABLESPACE_QUERY;
      }
      else
      {
        // Covers types isCustomListQuery never marks as custom.
        throw new IllegalStateException("Custom query requested for unsupported type : " + type);
      }

      return query;

  } // getCustomListQuery

  /**
   * Returns the bind kinds for getCustomListQuery, in the same order as its ? markers. Each branch
   * here must stay matched to the query that branch selects.
   */
  public DictionaryQueries.Params[] getCustomListQueryParams(String type,
          boolean defaultSchema, DBObjectCriteria criteria)
  {
      if ( "JAVA SOURCE".equals(type) || "JAVA CLASS".equals(type) || "JAVA RESOURCE".equals(type) )
      {
          // JAVA_QUERY binds owner, name pattern and object type, in that order.
          return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
                  Params.ALL_TYPES};
      }
      else if ( "PUBLIC".equals(criteria.getSchemaName()) && "SYNONYM".equals(type) && !defaultSchema && m_type != 101 && m_type != OracleDatabaseDescriptor.VERSION_LITE)
      {
          return EMPTY_PARAMS;  // the public synonym query takes no binds
      }
      else if ( "DATABASE LINK".equals(type) )
      {
          // DATABASE_LINK_QUERY binds the name in its inline view before the owner in its WHERE
          // clause.
          return new DictionaryQueries.Params[] {Params.NAMEREF,Params.SCHEMA};
      }
      else if ( "TABLE".equals(type) && m_type != OracleDatabaseDescriptor.VERSION_LITE)
      {
          // Matches the 11 markers of TABLE_ORACLE_QUERY: owner and pattern for the tables, queue
          // tables, materialized views and log tables, then the RUPD owner alone, then owner and
          // pattern for object tables. On Oracle Lite, TABLE falls to the default pair that fits
          // OLITE_OBJECT_QUERY.
          return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
                  Params.SCHEMA,Params.NAMEREF,
                  Params.SCHEMA,Params.NAMEREF,
                  Params.SCHEMA,Params.NAMEREF,
                  Params.SCHEMA,Params.SCHEMA,Params.NAMEREF};
      }
      // Schema and Tablespace: only one parameter (name like)
      else if ( "SCHEMA".equals(type) || "TABLESPACE".equals(type) )
      {
          return new DictionaryQueries.Params[] {Params.NAMEREF};
      }
      // The default covers owner-plus-pattern queries such as the index, materialized view, log,
      // recycle bin, XML schema and Oracle Lite template lists.
      return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
  }

  /**
   * Always true, so the list queries may be joined into one statement. This relies on every list
   * query returning the same name, type and id column shape.
   */
  public boolean canUnionListQueries()
  {
    return true;
  }

  /**
   * Always false, so the queries are treated as ? bind texts, not MessageFormat patterns.
   */
  public boolean useMessageFormat()
  {
    return false;
  }

  /**
   * Returns null for types without a timestamp, so callers must check for it. The materialized
   * view log form ends with 'MATERIALIZED VIEW LOG' = ?, so it takes the same owner, name and type
   * binds as TIMESTAMP_BY_NAME_QUERY while matching on the master table name.
   */
  public String getTimestampQueryByName(String type)
  {
    if ( "TABLE".equals(type) ||
            "VIEW".equals(type) ||
            "PACKAGE".equals(type) ||
            "FUNCTION".equals(type) ||
            "PROCEDURE".equals(type) ||
            "TYPE".equals(type) ||
            "TRIGGER".equals(type) ||
            "MATERIALIZED VIEW".equals(type) ||
            "JAVA SOURCE".equals(type) ||
            "PACKAGE BODY".equals(type) ||
            "TYPE BODY".equals(type) ||
            "INDEX".equals(type) ) // index are dependent objects but support timestamp for diff
      return TIMESTAMP_BY_NAME_QUERY;
    else if ( "MATERIALIZED VIEW LOG".equals(type) )
      return TIMESTAMP_BY_NAME_QUERY_MATERIALIZED_VIEW_LOG;
    else
      return null;
  }
  
  /**
   * The version picks the form: 1 gives null, below 100 the plain ALL_OBJECTS form, and 100 or
   * above the form that ignores objects still in the recycle bin.
   */
  public String getTimestampQueryByID()
  {
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE )
      return null; // No time stamp query for OLITE
    else if ( m_type < 100 )
      return TIMESTAMP_BY_ID_QUERY;
    else
      return TIMESTAMP_BY_ID_10g_QUERY;
  }

  /**
   * Always null. The user name query is not taken from this class.
   */
  public String getUserNameQuery()
  {
    return null;
  }

  @Deprecated
  public String getSchemasQuery()
  {
    // Returns the unfiltered user list with one LIKE bind, the same text as the non-user-only
    // SCHEMA list.
    return USERS_QUERY;
  }

  /**
   * The Oracle Lite branch is tested first and throws for unsupported types. Specific types come
   * before the extension check, so an extension type that shares one of those names still gets its
   * specific query. Null means no exists check for that type.
   */
  public String getExistsQuery( String type ) throws IllegalArgumentException
  {
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) 
    {
       if (OracleLite.isOLiteType(type))
       {
          return convertOLiteQuery(EXISTS_OLITE_QUERY, type);
       }
       else
       {
            throw new IllegalArgumentException("Invalid OLITE type " + type);
       }
    }
    else if ( type.equals("JAVA SOURCE") || type.equals("JAVA CLASS") || type.equals("JAVA RESOURCE") )
        return EXISTS_JAVA_QUERY;
    else if ( type.equals("XML SCHEMA") )
        return EXISTS_XML_SCHEMA_QUERY;
    else if ( type.equals("DATABASE LINK") )
        return EXISTS_DBLINK_QUERY;
    else if ( type.equals("SCHEMA") )
        return null; // No schema exists query
    else if ( type.equals("TABLESPACE") )
        return EXISTS_TABLESPACE_QUERY;
    else if ( isExtensionType(type) )
        return null; // skip extension objects from 'exists' check
    else
        return EXISTS_QUERY;
  }

  public DictionaryQueries.Params[] getExistsQueryParams(String type)
  {
    // XML schemas and Oracle Lite templates bind owner and name only. Database links bind name
    // first, tablespaces bind name alone, and everything else adds the type as a third bind, which
    // fits both EXISTS_QUERY and EXISTS_JAVA_QUERY.
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE || type.equals("XML SCHEMA") )
        return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
    else if ( type.equals("DATABASE LINK") )
        return new DictionaryQueries.Params[] {Params.NAMEREF,Params.SCHEMA};
    else if ( type.equals("TABLESPACE") )
        return new DictionaryQueries.Params[] {Params.NAMEREF};
    else
        return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
        Params.ALL_TYPES};
  }

  /**
   * Returns the query that lists existing names like a candidate, so a caller can check for
   * clashes. Oracle Lite rejects unsupported types before any branch is chosen.
   */
  public String getNamespaceQuery( String type ) throws IllegalArgumentException
  {
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE && !OracleLite.isOLiteType(type) )
      throw new IllegalArgumentException("Invalid OLITE type "+type);
    // Indexes and triggers are checked only within their own type. Every other type falls to the
    // main namespace, which excludes them.
    if ( "INDEX".equals(type) || "TRIGGER".equals(type) )
    {
       return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? 
                convertOLiteQuery(OLITE_INDIVIDUAL_OBJECT_NAMESPACE_QUERY, type) : INDIVIDUAL_OBJECT_NAMESPACE_QUERY;
    }
    else if ( "CONSTRAINT".equals(type) )
      return CONSTRAINT_NAMESPACE_QUERY;
    else if ( "XML SCHEMA".equals(type) )
      return XML_SCHEMA_NAMESPACE_QUERY;
    else if ( "DATABASE LINK".equals(type) )
      return DATABASE_LINK_NAMESPACE_QUERY;
    else if ( "TABLESPACE".equals(type) )
      return TABLESPACE_NAMESPACE_QUERY;
    else if ( "MATERIALIZED VIEW".equals(type))
    {
        return MVIEW_NAMESPACE_QUERY;
    }    
    else
    {
       // On Oracle Lite the main namespace is a UNION ALL of one branch per schema object type.
       // Its params come from getOLiteMainNamespaceParams, one owner/pattern pair per branch.
       return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? 
                buildOLiteQuery(OLITE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE,OracleLite.OLITE_SCHEMA_OBJECT_TYPES) : MAIN_OBJECT_NAMESPACE_QUERY;
    }
  }

  /**
   * Must stay in step with getNamespaceQuery. Its own branch order yields the same query choice
   * for each type.
   */
  public DictionaryQueries.Params[] getNamespaceQueryParams(String type)
	  throws IllegalArgumentException
  {
    // On Oracle Lite an index or trigger check has no type bind, while on other versions
    // INDIVIDUAL_OBJECT_NAMESPACE_QUERY needs the type as a third bind.
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE && !OracleLite.isOLiteType(type) )
      throw new IllegalArgumentException("Invalid OLITE type "+type);
    else if ( "INDEX".equals(type) || "TRIGGER".equals(type) )
      return ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) ? new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF}
      : new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,Params.ALL_TYPES};
    else if ( "CONSTRAINT".equals(type) || "XML SCHEMA".equals(type) )
      return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
    else if ( "DATABASE LINK".equals(type) )
      return new DictionaryQueries.Params[] {Params.NAMEREF,Params.SCHEMA};
    else if ( "TABLESPACE".equals(type) )
      return new DictionaryQueries.Params[] {Params.NAMEREF};
    else
      return ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) ? getOLiteMainNamespaceParams() 
                                                          :
            new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
  }


  /**
   * Returns the exact-name query whose rows name and type the object that already uses the name.
   * Oracle Lite accepts only supported types.
   */
  public String getValidateNamespaceQuery( String type )
	    throws IllegalArgumentException
  {
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE && !OracleLite.isOLiteType(type) )
      throw new IllegalArgumentException("Invalid OLITE type "+type);
    else if ( "INDEX".equals(type) )
    {
       // The Oracle Lite index and trigger queries contain no markers, so converting them returns
       // the text unchanged.
       return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? convertOLiteQuery(OLITE_VALIDATE_INDEX_NAMESPACE_QUERY, type)
               : VALIDATE_INDEX_NAMESPACE_QUERY;
    }
    else if ( "TRIGGER".equals(type) )
    {
       return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? convertOLiteQuery(OLITE_VALIDATE_TRIGGER_NAMESPACE_QUERY, type)
               : VALIDATE_TRIGGER_NAMESPACE_QUERY;
    }
    else if ( "CONSTRAINT".equals(type) )
    {
       // This query has two owner/name pairs, one per UNION ALL branch, and
       // getValidateNamespaceQueryParams returns four binds for it.
       return VALIDATE_CONSTRAINT_NAMESPACE_QUERY;
    }
    else if ( "DATABASE LINK".equals(type) )
    {
       return VALIDATE_DATABASE_LINK_NAMESPACE_QUERY;
    }
    else if ( "XML SCHEMA".equals(type))
    {
       return VALIDATE_XML_SCHEMA_NAMESPACE_QUERY;
    }
    else if ( "TABLESPACE".equals(type))
    {
       return VALIDATE_TABLESPACE_NAMESPACE_QUERY;
    }
    else if ( "MATERIALIZED VIEW".equals(type))
    {
       return MVIEW_NAMESPACE_QUERY;
    }
    else
    {
       // On Oracle Lite this builds one exact-match branch per schema object type, each binding
       // owner and name.
       return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? buildOLiteQuery(OLITE_VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY_TEMPLATE,
               OracleLite.OLITE_SCHEMA_OBJECT_TYPES) : VALIDATE_MAIN_OBJECT_NAMESPACE_QUERY;
    }
  }

  /**
   * Database links, XML schemas and materialized views fall to the default owner/name pair, which
   * matches their validate queries.
   */
  public DictionaryQueries.Params[] getValidateNamespaceQueryParams(String type)
	    throws IllegalArgumentException
  {
    if ( m_type == OracleDatabaseDescriptor.VERSION_LITE && !OracleLite.isOLiteType(type) )
      throw new IllegalArgumentException("Invalid OLITE type "+type);
    else if ( "CONSTRAINT".equals(type) )
      return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
      Params.SCHEMA,Params.NAMEREF};
    else if ( "INDEX".equals(type) || "TRIGGER".equals(type) )
      return new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
    else if ( "TABLESPACE".equals(type) )
      return new DictionaryQueries.Params[] {Params.NAMEREF};
    else
      return ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) ? getOLiteMainNamespaceParams()
          : new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF};
  }

  /**
   * Returns null for types that have no status in ALL_OBJECTS: database links, XML schemas,
   * tablespaces, anything Metadata does not treat as a schema object, and extension types.
   */
  public String getObjectStatusQuery( String objectType )
  {
      if ("DATABASE LINK".equals(objectType) || "XML SCHEMA".equals(objectType)
              || "TABLESPACE".equals(objectType)
              || !Metadata.getInstance().isSchemaObject(objectType)
              || isExtensionType(objectType))
      {
          return null; // Not suppported
      }
      // On Oracle Lite the template's <table>, <owner> and <type> markers are filled for the
      // object type.
      return (m_type == OracleDatabaseDescriptor.VERSION_LITE) ? 
        convertOLiteQuery(OLITE_OBJECT_STATUS_QUERY, objectType) : OBJECT_STATUS_QUERY;
  }

  public DictionaryQueries.Params[] getObjectStatusQueryParams( String type )
  {
    // Two binds on Oracle Lite (owner, name) and three elsewhere (owner, name, type), matching the
    // two status query forms.
    return ( m_type == OracleDatabaseDescriptor.VERSION_LITE ) ? new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF}
                                            :
                                            new DictionaryQueries.Params[] {Params.SCHEMA,Params.NAMEREF,
      Params.ALL_TYPES};
  }

  /**
   * Java types resolve through the JAVASNM long name and XML schemas through their XDB internal
   * object. Extension types get null. Other types use the version-chosen ALL_OBJECTS lookup,
   * recycle-bin-aware from 100.
   */
  public String getObjectQueryByID(String type)
  {
    if ( type.equals("JAVA SOURCE") || type.equals("JAVA CLASS") || type.equals("JAVA RESOURCE") )
        return JAVA_BY_ID_QUERY;
    else if ( "XML SCHEMA".equals(type) )
      return XML_SCHEMA_BY_ID_QUERY;
    else if ( isExtensionType(type) )
      return null; // Extension objects not supported
    else
      return ( m_type < 100 ) ? ORACLE_ID_QUERY : ORACLE_ID_10g_QUERY;
  }

  //-----------------------------------------------------------------
  // Internal implementation
  //-----------------------------------------------------------------
  
  private DictionaryQueries.Params[] getOLiteMainNamespaceParams()
  {
    // Allocates one SCHEMA/NAMEREF pair per Oracle Lite schema object type. For example, 3 types
    // give 6 entries, which is one pair for each UNION ALL branch of the built query.
    DictionaryQueries.Params[] params = new DictionaryQueries.Params[OracleLite.OLITE_SCHEMA_OBJECT_TYPES.length*2];
    // The loop advances i twice per pass, and the length is always even, so each pass fills
    // exactly one pair without running past the end.
    for (int i = 0; i < OracleLite.OLITE_SCHEMA_OBJECT_TYPES.length*2; )
    {
       params[i++] = Params.SCHEMA;
       params[i++] = Params.NAMEREF;
    }
    return params;  
  }

  /*
   * A method to build a query for Oracle Lite using a
   * query template.
   */
  private String buildOLiteQuery( String queryTemplate, String[] types )
  {
    // Starts empty. If no type in the list is a supported Oracle Lite type, the result stays the
    // empty string.
    String query = "";
    // Types that OracleLite.isOLiteType rejects are skipped, so the built query can have fewer
    // branches than the array has entries.
    for ( int i = 0; i < types.length; i++ )
    {
        if ( OracleLite.isOLiteType(types[i])) 
        {         
           // Adds UNION ALL only before the second and later branches. For types TABLE and VIEW
           // this gives branch(TABLE) UNION ALL branch(VIEW).
           query += (query.length() > 0 ? " UNION ALL " : "")
              + convertOLiteQuery(queryTemplate, types[i]);
        }
    }

    return query;
  } 

  /**
   * Fills the three template markers. <type> becomes the type, <table> becomes ALL_ plus the type
   * plus S, or ES for INDEX, and <owner> becomes SEQUENCE_OWNER for sequences and OWNER for every
   * other type. For example, SEQUENCE gives SYS.ALL_SEQUENCES with SEQUENCE_OWNER = ?. The values
   * go through replaceAll as regex replacements, so they must not contain $ or backslash.
   */
  private String convertOLiteQuery( String query, String type )
  {
    return query.replaceAll("<type>",type)
                .replaceAll("<table>","ALL_"+type+(type.equals("INDEX")?"ES":"S"))
                .replaceAll("<owner>",(type.equals("SEQUENCE")?"SEQUENCE_OWNER":"OWNER"));
  }

	/**
	 * Asks DBObjectRegistry whether the type is registered as an extension for the "Oracle
	 * Database" platform at this version. Several query getters return null for such types.
	 */
	private boolean isExtensionType(String objectType) {
		return DBObjectRegistry.isExtensionType(objectType, "Oracle Database", m_type);
	}
  
} // class
