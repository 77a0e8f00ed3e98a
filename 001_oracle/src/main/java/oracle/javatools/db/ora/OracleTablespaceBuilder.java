/*
 * Loads an Oracle tablespace's settings from the data dictionary into a Tablespace object.
 * fillInObject runs a query chosen by database version and role in getTablespaceQuery. It hands
 * the single row to fillInTablespaceProps, which maps the columns by position into an
 * OracleTablespaceProperties. For dictionary-managed tablespaces it then calls fillInStorageProps.
 * Finally fillInDataFiles runs a second query that adds one FileSpecification per data or temp
 * file. The CONTENTS value is kept in m_tbspType between the first two steps, so
 * fillInTablespaceProps must always run before fillInStorageProps.
 */
package oracle.javatools.db.ora;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.AutoExtendProperties;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FileSpecification;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * Builder for Tablespace objects: createObject makes the bare named object and fillInObject
 * populates it from the dictionary queries below.
 */
public class OracleTablespaceBuilder extends OracleDBObjectBuilder<Tablespace>{

    /**
     * Literal values returned by the dictionary columns; every comparison below uses
     * case-sensitive equals, so a value with different case or spacing falls into the default
     * branch of each mapping.
     */
    private static final String ENABLED = "ENABLED";
    private static final String DIRECT_LOAD_OPERATIONS = "DIRECT LOAD ONLY";
    private static final String ALL_OPERATIONS = "FOR ALL OPERATIONS";
    private static final String OLTP = "OLTP";
    private static final String BASIC = "BASIC";
    private static final String QUERY_LOW = "QUERY LOW";
    private static final String QUERY_HIGH = "QUERY HIGH";
    private static final String ARCHIVE_LOW = "ARCHIVE LOW";
    private static final String ARCHIVE_HIGH = "ARCHIVE HIGH";
    private static final String AUTO = "AUTO";
    private static final String LOGGING = "LOGGING";
    private static final String NO = "NO";
    private static final String YES = "YES";
    private static final String ONLINE = "ONLINE";
    private static final String OFFLINE = "OFFLINE";
    private static final String NOGUARANTEE = "NOGUARANTEE";
    private static final String GUARANTEE = "GUARANTEE";
    private static final String UNIFORM = "UNIFORM";
    private static final String TEMPORARY = "TEMPORARY";
    private static final String UNDO = "UNDO";
    private static final String PERMANENT = "PERMANENT";
    private static final String DICTIONARY = "DICTIONARY";
    private static final String LOCAL = "LOCAL";
    
    /**
     * CONTENTS of the row most recently read, written by fillInTablespaceProps and read by
     * fillInStorageProps. It is instance state, so one builder filling several tablespaces sees
     * only the latest value.
     */
    private String m_tbspType = PERMANENT;

    public OracleTablespaceBuilder(BaseOracleDatabase db){
        super(db, "TABLESPACE");
    }

    @Override
    protected void fillInObject(final Tablespace tbsp) throws DBException{
        // The query has a single placeholder for the tablespace name, bound from tbsp.
        final QueryWrapper wrap = newQueryWrapper(getTablespaceQuery(), tbsp);
        QueryWrapper.QueryRunnable r=new QueryWrapper.QueryRunnable(){
            public void processResultSet(ResultSet rs) throws DBException{
                try{
                    // Only the first row is read; if no row matches, the tablespace is left
                    // unchanged and no data files are loaded.
                    if(rs.next()){
                        OracleTablespaceProperties otp = fillInTablespaceProps(rs, tbsp);
                        // Storage clause values are only meaningful for dictionary-managed
                        // tablespaces, so they are read only in that case, from the same row.
                        if(otp.getExtentManagementType().equals(OracleTablespaceProperties.ExtentManagementType.DICTIONARY))
                            fillInStorageProps(rs, otp);
                        
                        // Data files come from a separate query; a DBException there is caught and
                        // ignored, so the tablespace keeps the properties already set but may have
                        // no file specifications.
                        try{
                            fillInDataFiles(tbsp);
                        }
                        catch(DBException dbe){; }
                    }
                }
                catch(SQLException sqe){
                    // Converts the SQLException into a DBException tied to this tablespace.
                    wrap.throwDBException(tbsp, sqe);
                }
            }
        };
        wrap.executeQuery(r);
    }

    /**
     * Columns are read by position and must match the select lists in getTablespaceQuery: 1
     * BIGFILE, 2 CONTENTS, 3 block size, 4 minimum extent length, 5 default compression, 6
     * compress-for, 7 segment management, 8 logging, 9 force logging, 10 status, 11 retention, 12
     * group, 13 extent management, 14 allocation type, 15 to 19 storage values.
     */
    private OracleTablespaceProperties fillInTablespaceProps(ResultSet rs, Tablespace tbsp) throws SQLException{
        // Extent management is read first because both the minimum extent test and the final
        // extent type depend on it.
        String extentMgmt = rs.getString(13);
        // A null BIGFILE means SMALLFILE; the query of versions 81 to 92 selects NULL here, so
        // those tablespaces always come back as SMALLFILE.
        if(rs.getString(1) == null || rs.getString(1).equals(NO))
            tbsp.setFileType(Tablespace.FileType.SMALLFILE);
        else
            tbsp.setFileType(Tablespace.FileType.BIGFILE);
        
        m_tbspType = rs.getString(2);
        
        // TEMPORARY and UNDO map directly; any other CONTENTS value is treated as PERMANENT.
        if(m_tbspType.equals(TEMPORARY))
            tbsp.setProperty("tablespaceType", Tablespace.TablespaceType.TEMPORARY);
        else if(m_tbspType.equals(UNDO))
            tbsp.setProperty("tablespaceType", Tablespace.TablespaceType.UNDO);
        else
            tbsp.setProperty("tablespaceType", Tablespace.TablespaceType.PERMANENT);

        OracleTablespaceProperties otp = new OracleTablespaceProperties();

        // Block size, compression, segment management, logging and status are read only for
        // permanent tablespaces and stay unset for temporary and undo ones.
        if(m_tbspType.equals(PERMANENT)){
            // Numeric columns arrive as strings and are parsed with Integer; a non-numeric value
            // would throw NumberFormatException. The block size stays null when the version 81/82
            // query selects NULL for it.
            otp.setBlockSize(rs.getString(3) == null ? null : new Integer(rs.getString(3)));
            if(extentMgmt.equals(DICTIONARY))
                otp.setMinExtent(new Integer(rs.getString(4)));
            // When column 5 is not ENABLED, the tablespace gets NOCOMPRESS.
            String defTabComp = rs.getString(5);
            if(defTabComp.equals(ENABLED)){
                String compressFor = rs.getString(6);
                // A null compress-for maps to plain COMPRESS; every query except the default-case
                // ones selects NULL in column 6, so there ENABLED always means COMPRESS. Any
                // unrecognized value falls through to COMPRESS_FOR_ARCHIVE_HIGH.
                if(compressFor == null || compressFor.equals(BASIC))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS);
                else if(compressFor.equals(DIRECT_LOAD_OPERATIONS))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_DIRECT_LOAD_OPERATIONS);
                else if(compressFor.equals(ALL_OPERATIONS))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_ALL_OPERATIONS);
                else if(compressFor.equals(OLTP))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_OLTP);
                else if(compressFor.equals(QUERY_LOW))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_QUERY_LOW);
                else if(compressFor.equals(QUERY_HIGH))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_QUERY_HIGH);
                else if(compressFor.equals(ARCHIVE_LOW))
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_ARCHIVE_LOW);
                else
                    otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.COMPRESS_FOR_ARCHIVE_HIGH);                
            }
            else
                otp.setDefaultTableCompression(OracleTablespaceProperties.DefaultTableCompression.NOCOMPRESS);
            // Only AUTO gives automatic segment management; anything else is MANUAL.
            otp.setSegmentManagement(rs.getString(7).equals(AUTO) ? OracleTablespaceProperties.SegmentManagement.AUTO : OracleTablespaceProperties.SegmentManagement.MANUAL);
            // Only the exact value LOGGING gives LOGGING; anything else is NOLOGGING.
            otp.setLogging(rs.getString(8).equals(LOGGING) ? OracleTablespaceProperties.LoggingType.LOGGING : OracleTablespaceProperties.LoggingType.NOLOGGING);
            // Force logging is true for any value other than NO, for example YES.
            otp.setForceLogging(!rs.getString(9).equals(NO));
            // A status other than ONLINE or OFFLINE leaves the online status unset.
            String onlineStatus = rs.getString(10);
            if(onlineStatus.equals(ONLINE))
                otp.setOnlineStatus(OracleTablespaceProperties.OnlineStatus.ONLINE);
            else if(onlineStatus.equals(OFFLINE))
                otp.setOnlineStatus(OracleTablespaceProperties.OnlineStatus.OFFLINE);
        }
        
        if(m_tbspType.equals(UNDO)){
            // Retention is compared as NOGUARANTEE.equals(retention), so a null column, as
            // selected by the query of versions 81 to 92, leaves it unset instead of failing.
            String retention = rs.getString(11);
            if(NOGUARANTEE.equals(retention))
                otp.setRetention(OracleTablespaceProperties.RetentionType.NOGUARANTEE);
            else if(GUARANTEE.equals(retention))
                otp.setRetention(OracleTablespaceProperties.RetentionType.GUARANTEE);
        }
        if(m_tbspType.equals(TEMPORARY)){
            // The group name is null when the outer join finds no group or when the non-DBA
            // queries select NULL; the group is then left unset.
            String tbspGroup = rs.getString(12);
            if(tbspGroup != null)
                otp.setTablespaceGroup(tbspGroup);
        }
        // Only LOCAL gives local extent management; every other value, including DICTIONARY, is
        // treated as dictionary-managed.
        if(extentMgmt.equals(LOCAL))
            otp.setExtentManagementType(OracleTablespaceProperties.ExtentManagementType.LOCAL);
        else
            otp.setExtentManagementType(OracleTablespaceProperties.ExtentManagementType.DICTIONARY);
        // Any allocation type other than UNIFORM counts as auto-allocate.
        otp.setAutoAllocate(!rs.getString(14).equals(UNIFORM));
        // For uniform allocation the size is taken from column 16, which the queries fill with
        // NEXT_EXTENT; a null value gives a null uniform size.
        if(!otp.isAutoAllocate())
            otp.setUniformSize(rs.getString(16) == null ? null : new Integer (rs.getString(16)));
                
        // The properties object is attached under the key "OracleTablespaceProperties" and also
        // returned, so fillInObject can check its extent type.
        tbsp.setProperty("OracleTablespaceProperties", otp);
        return otp;            
    }

    /**
     * Reads the storage columns 15 to 19 from the row already positioned by fillInObject; it
     * relies on m_tbspType set by fillInTablespaceProps for that same row.
     */
    private void fillInStorageProps(ResultSet rs, OracleTablespaceProperties otp) throws SQLException{
        // Only permanent tablespaces get storage properties.
        if(m_tbspType.equals(PERMANENT)){
            OracleStorageProperties osp = new OracleStorageProperties();

            // Each storage value stays null when its column is null; otherwise it is parsed from
            // the string.
            osp.setInitialExtent(rs.getString(15) == null ? null : new Integer(rs.getString(15)));
            osp.setNextExtent(rs.getString(16) == null ? null : new Integer(rs.getString(16)));
            osp.setMinExtent(rs.getString(17) == null ? null : new Integer(rs.getString(17)));
            osp.setMaxExtent(rs.getString(18) == null ? null : new Integer(rs.getString(18)));
            osp.setPercentIncrease(rs.getString(19) == null ? null : new Integer(rs.getString(19)));
            
            // The storage properties hang off the tablespace properties, not directly off the
            // Tablespace.
            otp.setProperty("OracleStorageProperties", osp);
        }        
    }
    
    /**
     * Lists the files of the named tablespace from both the data file and temp file views, adding
     * one FileSpecification per row.
     */
    private void fillInDataFiles(final Tablespace tbsp) throws DBException {
        // The name is passed twice because each branch of the UNION has its own placeholder. UNION
        // also drops duplicate rows. The sixth column labels each file DATA or TEMP but is never
        // read.
        final QueryWrapper wrap = newQueryWrapper("SELECT \n"
                + "FILE_NAME, BYTES\n"
                + ",      MAXBYTES\n"
                + ",      AUTOEXTENSIBLE\n"
                + ",      INCREMENT_BY\n"
                + ",      'DATA'\n"
                + "FROM   DBA_DATA_FILES\n"
                + "WHERE  TABLESPACE_NAME = ?\n"
                + "UNION\n"
                + "SELECT FILE_NAME, BYTES\n"
                + ",      MAXBYTES\n"
                + ",      AUTOEXTENSIBLE\n"
                + ",      INCREMENT_BY\n"
                + ",      'TEMP' FILE_TYPE\n"
                + "FROM   DBA_TEMP_FILES\n"
                + "WHERE  TABLESPACE_NAME = ?", tbsp.getName(), tbsp.getName());

        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            @Override
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    // Every row is added, so a tablespace with several files gets several file
                    // specifications in result order.
                    while (rs.next()){
                        FileSpecification fileSpec = new FileSpecification();
                        
                        String fullPath = rs.getString(1);
                        if(fullPath.indexOf("\\") != -1){
                            fileSpec.setDirectory(fullPath.substring(0,fullPath.lastIndexOf("\\")));
                            fileSpec.setName(fullPath.substring(fullPath.lastIndexOf("\\") + 1, fullPath.length()));
                        }
                        else if(fullPath.indexOf("/") != -1){
                            // For /u01/ora/users01.dbf the split at the last slash gives directory
                            // /u01/ora and name users01.dbf.
                            fileSpec.setDirectory(fullPath.substring(0,fullPath.lastIndexOf("/")));
                            fileSpec.setName(fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.length()));                            
                        }
                        else
                            fileSpec.setName(fullPath);
                        
                        // Sizes use BigInteger because byte counts can exceed the int range.
                        fileSpec.setFileSize(rs.getString(2) == null ? null : new BigInteger(rs.getString(2)));
                        String autoExtend = rs.getString(4);
                        // Auto-extend settings are attached only when AUTOEXTENSIBLE is exactly
                        // YES. Column 3 is the maximum size and column 5 the increment; both may
                        // be null.
                        if(autoExtend != null && autoExtend.equals(YES)){
                            AutoExtendProperties aep = new AutoExtendProperties();
                            aep.setMaxSize(rs.getString(3) == null ? null : new BigInteger(rs.getString(3)));
                            aep.setNextSize(rs.getString(5) == null ? null : new BigInteger(rs.getString(5)));
                            fileSpec.setAutoExtendProperties(aep);
                        }
                        tbsp.addFileSpecification(fileSpec);
                    }    
                }
                catch (SQLException sqe) {
                    // Converts the SQLException into a DBException; fillInObject catches it, so a
                    // failure here does not stop the tablespace fill.
                    wrap.throwDBException(tbsp, sqe);
                }
            }
        };
        // Runs the file query; this happens while fillInObject's result set is still being
        // processed, so two queries are open at once.
        wrap.executeQuery(r);    
    }

    @Override
    public Tablespace createObject(String name, Schema schema, DBObjectID id){
        Tablespace tbsp = new Tablespace(name);
        tbsp.setID(id);
        return tbsp;
    }

    /**
     * Picks a select list whose column order matches the positions read in fillInTablespaceProps
     * and fillInStorageProps. Versions without some dictionary column select NULL (or the value
     * its absence stands for) in that position to keep the numbering stable.
     */
    protected String getTablespaceQuery(){
        String query = null;
        // The version value is matched against the listed codes; any value not listed uses the
        // default branch, which also reads COMPRESS_FOR.
        switch(getDatabase().getDatabaseVersion()){
            case 0:
            case OracleDatabaseDescriptor.VERSION_LITE:
            case 100:
            case 101:
            case 102:
                // With the DBA role, DBA_TABLESPACE_GROUPS is outer-joined so that column 12
                // carries the group name. The (+) join keeps the tablespace row when it belongs to
                // no group.
                if (isDBA()) {
                    query = "SELECT UT.BIGFILE\n"
                            + ",      UT.CONTENTS\n"
                            + ",      UT.BLOCK_SIZE\n"
                            + ",      UT.MIN_EXTLEN\n"
                            + ",      UT.DEF_TAB_COMPRESSION\n"
                            + ",      NULL\n"
                            + ",      UT.SEGMENT_SPACE_MANAGEMENT\n"
                            + ",      UT.LOGGING\n"
                            + ",      UT.FORCE_LOGGING\n"
                            + ",      UT.STATUS\n"
                            + ",      UT.RETENTION\n"
                            + ",      DTG.GROUP_NAME\n"
                            + "/* Extent Management Properties */\n"
                            + ",      UT.EXTENT_MANAGEMENT\n"
                            + ",      UT.ALLOCATION_TYPE\n"
                            + "/* Storage Properties */\n"
                            + ",      UT.INITIAL_EXTENT\n"
                            + ",      UT.NEXT_EXTENT\n"
                            + ",      UT.MIN_EXTENTS\n"
                            + ",      UT.MAX_EXTENTS\n"
                            + ",      UT.PCT_INCREASE\n"
                            + "FROM  USER_TABLESPACES UT, DBA_TABLESPACE_GROUPS DTG\n"
                            + "WHERE DTG.TABLESPACE_NAME(+) = UT.TABLESPACE_NAME\n"
                            + "AND   UT.TABLESPACE_NAME = ?";
                }
                else {
                    // Without the DBA role the group view is not queried and column 12 is NULL, so
                    // no tablespace group is ever set.
                    query = "SELECT UT.BIGFILE\n"
                            + ",      UT.CONTENTS\n"
                            + ",      UT.BLOCK_SIZE\n"
                            + ",      UT.MIN_EXTLEN\n"
                            + ",      UT.DEF_TAB_COMPRESSION\n"
                            + ",      NULL\n"
                            + ",      UT.SEGMENT_SPACE_MANAGEMENT\n"
                            + ",      UT.LOGGING\n"
                            + ",      UT.FORCE_LOGGING\n"
                            + ",      UT.STATUS\n"
                            + ",      UT.RETENTION\n"
                            + ",      NULL\n"
                            + "/* Extent Management Properties */\n"
                            + ",      UT.EXTENT_MANAGEMENT\n"
                            + ",      UT.ALLOCATION_TYPE\n"
                            + "/* Storage Properties */\n"
                            + ",      UT.INITIAL_EXTENT\n"
                            + ",      UT.NEXT_EXTENT\n"
                            + ",      UT.MIN_EXTENTS\n"
                            + ",      UT.MAX_EXTENTS\n"
                            + ",      UT.PCT_INCREASE\n"
                            + "FROM  USER_TABLESPACES UT\n"
                            + "WHERE UT.TABLESPACE_NAME = ?";
                }
                break;
            case 81:
            case 82:
            case 91:
            case 92:
                // This branch selects NULL for BIGFILE, compress-for, retention and group, so
                // these tablespaces read as SMALLFILE with no retention or group. It does not
                // check the DBA role. Below 92 the dictionary has no DEF_TAB_COMPRESSION, and below
                // 91 no BLOCK_SIZE, SEGMENT_SPACE_MANAGEMENT or FORCE_LOGGING either: those read as
                // no compression, no block size, manual segment management and no force logging.
                query = "SELECT NULL\n"
                        + ",      UT.CONTENTS\n"
                        + ",      UT.BLOCK_SIZE\n"
                        + ",      UT.MIN_EXTLEN\n"
                        + ",      UT.DEF_TAB_COMPRESSION\n"
                        + ",      NULL\n"
                        + ",      UT.SEGMENT_SPACE_MANAGEMENT\n"
                        + ",      UT.LOGGING\n"
                        + ",      UT.FORCE_LOGGING\n"
                        + ",      UT.STATUS\n"
                        + ",      NULL\n"
                        + ",      NULL"
                        + "/* Extent Management Properties */\n"
                        + ",      UT.EXTENT_MANAGEMENT\n"
                        + ",      UT.ALLOCATION_TYPE\n"
                        + "/* Storage Properties */\n"
                        + ",      UT.INITIAL_EXTENT\n"
                        + ",      UT.NEXT_EXTENT\n"
                        + ",      UT.MIN_EXTENTS\n"
                        + ",      UT.MAX_EXTENTS\n"
                        + ",      UT.PCT_INCREASE\n"
                        + "FROM  USER_TABLESPACES UT \n"
                        + "WHERE   UT.TABLESPACE_NAME = ?";    
                if(getDatabase().getDatabaseVersion() < 92)
                    query = query.replace("UT.DEF_TAB_COMPRESSION", "'DISABLED'");
                if(getDatabase().getDatabaseVersion() < 91)
                    query = query.replace("UT.BLOCK_SIZE", "NULL").replace("UT.SEGMENT_SPACE_MANAGEMENT", "'MANUAL'")
                                 .replace("UT.FORCE_LOGGING", "'NO'");
                break;
                
            default:
                // Same DBA split as the first branch, but column 6 is COMPRESS_FOR, so specific
                // compression kinds can be told apart.
                if (isDBA()) {
                    query = "SELECT UT.BIGFILE\n"
                            + ",      UT.CONTENTS\n"
                            + ",      UT.BLOCK_SIZE\n"
                            + ",      UT.MIN_EXTLEN\n"
                            + ",      UT.DEF_TAB_COMPRESSION\n"
                            + ",      UT.COMPRESS_FOR\n"
                            + ",      UT.SEGMENT_SPACE_MANAGEMENT\n"
                            + ",      UT.LOGGING\n"
                            + ",      UT.FORCE_LOGGING\n"
                            + ",      UT.STATUS\n"
                            + ",      UT.RETENTION\n"
                            + ",      DTG.GROUP_NAME\n"
                            + "/* Extent Management Properties */\n"
                            + ",      UT.EXTENT_MANAGEMENT\n"
                            + ",      UT.ALLOCATION_TYPE\n"
                            + "/* Storage Properties */\n"
                            + ",      UT.INITIAL_EXTENT\n"
                            + ",      UT.NEXT_EXTENT\n"
                            + ",      UT.MIN_EXTENTS\n"
                            + ",      UT.MAX_EXTENTS\n"
                            + ",      UT.PCT_INCREASE\n"
                            + "FROM  USER_TABLESPACES UT, DBA_TABLESPACE_GROUPS DTG\n"
                            + "WHERE DTG.TABLESPACE_NAME(+) = UT.TABLESPACE_NAME\n"
                            + "AND   UT.TABLESPACE_NAME = ?";
                }
                else {
                    query = "SELECT UT.BIGFILE\n"
                            + ",      UT.CONTENTS\n"
                            + ",      UT.BLOCK_SIZE\n"
                            + ",      UT.MIN_EXTLEN\n"
                            + ",      UT.DEF_TAB_COMPRESSION\n"
                            + ",      UT.COMPRESS_FOR\n"
                            + ",      UT.SEGMENT_SPACE_MANAGEMENT\n"
                            + ",      UT.LOGGING\n"
                            + ",      UT.FORCE_LOGGING\n"
                            + ",      UT.STATUS\n"
                            + ",      UT.RETENTION\n"
                            + ",      NULL"
                            + "/* Extent Management Properties */\n"
                            + ",      UT.EXTENT_MANAGEMENT\n"
                            + ",      UT.ALLOCATION_TYPE\n"
                            + "/* Storage Properties */\n"
                            + ",      UT.INITIAL_EXTENT\n"
                            + ",      UT.NEXT_EXTENT\n"
                            + ",      UT.MIN_EXTENTS\n"
                            + ",      UT.MAX_EXTENTS\n"
                            + ",      UT.PCT_INCREASE\n"
                            + "FROM  USER_TABLESPACES UT \n"
                            + "WHERE   UT.TABLESPACE_NAME = ?";
                }
                break;
        }
        // Every switch branch assigns the query, so the returned string is never null.
        return query;
    }
    
    /**
     * Only decides whether the group view is queried. The cast requires the database to be an
     * OracleDatabaseImpl, otherwise it throws ClassCastException.
     */
    private boolean isDBA(){
        return(((OracleDatabaseImpl)getDatabase()).hasRole("DBA"));
    }
}
