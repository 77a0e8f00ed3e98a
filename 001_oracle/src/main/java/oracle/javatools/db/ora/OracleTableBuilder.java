/*
 * Loads the stored properties of an Oracle table into a Table model by running data dictionary
 * queries through QueryWrapper, each annotated builder method filling named properties on the
 * table. The PropertyBuilder annotations name what each method produces and what it depends on:
 * fillInTableType sets TableType and the OBJECT TABLE, NESTED TABLE and PARTITIONED TABLE flags,
 * and the storage, partition, index-organized and index builders read them back. Query text is
 * picked from the database version value, and rows become OracleStorageProperties, LOBDescriptor,
 * partition, index-organized and external table models attached to the table, its columns or its
 * partitions. Partition loading runs its queries in a fixed order, because later steps consume
 * maps built by earlier ones.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.ReferenceID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.util.Holder;
import oracle.javatools.util.ModelUtil;

/**
 * A builder for Oracle table properties.
 */

public class OracleTableBuilder<T extends Table> extends OracleRelationBuilder<T> {

    /**
     * Uses the builder type name "TABLE"; subclasses that build other relation kinds call the
     * two-argument constructor with their own type name.
     */
    protected OracleTableBuilder(BaseOracleDatabase db) {
        this(db, "TABLE");
    }

    protected OracleTableBuilder(BaseOracleDatabase db, String type) {
        super(db, type);
    }

    @Override
    public T createObject(String name,Schema schema,DBObjectID id) {
        // Builds a plain Table with the given name and schema and gives it the supplied ID before
        // returning it. The cast to T is unchecked, so a subclass whose T is narrower than Table
        // must override this method to create its own type.
        Table table = new Table(name, schema);
        table.setID(id);
        return (T)table;
    }

    @Override
    protected boolean canBuildComponents() {
        return true;
    }
    //////////////////////////////////////////////////////////////////
    // Top-level properties
    //////////////////////////////////////////////////////////////////

    @AbstractDBObjectBuilder.PropertyBuilder(value="indexes",depends={"TableType","constraints"})
    public void fillInIndexes(T table) throws DBException {
        // Index loading is handed to the builder registered for "INDEX" on the same database. The
        // annotation names TableType and constraints as the properties this builder depends on.
        OracleIndexBuilder ib = (OracleIndexBuilder)getDatabase().getBuilderForType("INDEX");
        ib.fillInIndexes(table);
    }

    @AbstractDBObjectBuilder.PropertyBuilder({"TableType","NESTED TABLE","OBJECT TABLE","PARTITIONED TABLE"})
    public void fillInTableType(final T table) throws DBException {
        // getTableTypeQuery returns null for version values 0 and 1. In that case the table is
        // taken as NORMAL and the three flags are cleared, so later builders see a plain,
        // non-partitioned, non-nested table.
        String query = getTableTypeQuery();
        if (query == null) {
            table.setProperty("TableType", Table.TableType.NORMAL);
            table.setProperty("NESTED TABLE", null);
            table.setProperty("PARTITIONED TABLE", null);
            table.setProperty("OBJECT TABLE", null);
        }
        else {
            // An anonymous runnable cannot assign a local variable, so this holder carries out
            // whether the ALL_TABLES query found no row. It starts true. Only a row in the first
            // result clears it, and while it stays true the same query is tried again against
            // ALL_OBJECT_TABLES.
            final Holder<Boolean> tryObjectQuery = new Holder<Boolean> (true);
            final QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), table);
            wrap.executeQuery(new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        // only 1 row
                        if (rs.next()) {
                            // A row in ALL_TABLES means the table is not an object table, so
                            // OBJECT TABLE is cleared before the type columns are read, and the
                            // second query is skipped.
                            tryObjectQuery.set(false);
                            table.setProperty("OBJECT TABLE", null);
                            setTableType(table, rs);
                        }
                    }
                    catch (SQLException ex) {
                        wrap.throwDBException(table, ex);
                    }
                }
            });

            // Second attempt: the same query text with ALL_TABLES swapped for ALL_OBJECT_TABLES. A
            // row there marks the table as an object table and sets its type. If neither query
            // returns a row, TableType and the flags keep whatever values they had before this
            // call.
            String objectQuery = convertToObjectQuery(query);
            if (tryObjectQuery.get().booleanValue() && objectQuery != null) {
                QueryWrapper wrap2 = newQueryWrapper(
                        objectQuery, table.getSchema(), table);
                wrap2.executeQuery(new QueryWrapper.QueryRunnable() {
                    public void processResultSet(ResultSet rs) throws DBException {
                        try {
                            // only 1 row
                            if (rs.next()) {
                                table.setProperty("OBJECT TABLE", Boolean.TRUE);
                                setTableType(table, rs);
                            }
                        }
                        catch (SQLException ex) {
                            wrap.throwDBException(table, ex);
                        }
                    }
                });
            }
        }
    }
    /**
     * Reads the result by position in the shape both table-type queries share: 1 TEMPORARY, 2
     * DURATION, 3 IOT_TYPE, 4 PARTITIONED, 5 NESTED, 6 EXTERNAL_TAB. The order of the checks sets
     * precedence: IOT before temporary, temporary before external. For example, IOT_TYPE "IOT"
     * with TEMPORARY "Y" gives INDEX_ORGANIZED, and a temporary table whose DURATION is neither
     * SYS$SESSION nor SYS$TRANSACTION stays NORMAL.
     */
    private void setTableType(Table table, ResultSet rs) throws SQLException {
        boolean isNestedTable = "YES".equals(rs.getString(5));
        boolean isPartitionedTable = "YES".equals(rs.getString(4));
        Table.TableType type = Table.TableType.NORMAL;

        if ("IOT".equals(rs.getString(3))) {
            type = Table.TableType.INDEX_ORGANIZED;
        }
        else if ("Y".equals(rs.getString(1))) {
            String s = rs.getString(2);
            if ("SYS$SESSION".equals(s)) {
                type = Table.TableType.SESSION_TEMP;
            } else if ("SYS$TRANSACTION".equals(s)) {
                type = Table.TableType.TRANSACTION_TEMP;
            }
        } else if (!isNestedTable && "1".equals(rs.getString(6))) {
            type = Table.TableType.EXTERNAL;
        }

        table.setProperty("TableType", type);
        // Flags are stored as Boolean.TRUE or null, never FALSE, which is why every reader tests
        // them with Boolean.TRUE.equals rather than a null check.
        table.setProperty("NESTED TABLE", isNestedTable ? Boolean.TRUE : null);
        table.setProperty("PARTITIONED TABLE", isPartitionedTable ? Boolean.TRUE : null);
    }

    @AbstractDBObjectBuilder.PropertyBuilder(value={"OracleStorageProperties","OracleExternalTableProperties","compression","parallel"},
        depends={"TableType","OBJECT TABLE","NESTED TABLE","PARTITIONED TABLE"})
    public void buildBaseProperties(final T table) throws DBException {

        // An object table's storage lives in ALL_OBJECT_TABLES, so the version-specific ALL_TABLES
        // query is rewritten the same way fillInTableType rewrote its query. This relies on the
        // OBJECT TABLE flag, which the annotation lists as a dependency.
        boolean isObjectTable = Boolean.TRUE.equals(table.getProperty("OBJECT TABLE"));
        String query = getTableQuery();
        if (isObjectTable) {
            query = convertToObjectQuery(query);
        }

        QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), table);
        wrap.executeQuery(new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs)  throws DBException {
                try {
                    // only 1 row
                    if (rs.next())
                        getBasePropertiesFromRS(table, rs);
                }
                catch (SQLException ex) {
                    wrap.throwDBException(table, ex);
                }
            }
        });
    }
    /**
     * Columns 15 (COMPRESSION) and 16 (DEGREE) are read by position, so every getTableQuery
     * variant must keep them in those places. DEGREE example: " DEFAULT " trims to "DEFAULT" and
     * is stored as parallel 0. "1" is dropped and sets no parallel property. "4" becomes Integer
     * 4.
     */
    private void getBasePropertiesFromRS(T table, ResultSet rs) throws SQLException, DBException {
        boolean isNestedTable = Boolean.TRUE.equals(table.getProperty("NESTED TABLE"));
        boolean isPartitionedTable = Boolean.TRUE.equals(table.getProperty("PARTITIONED TABLE"));
        Table.TableType type = (Table.TableType)table.getProperty("TableType");

        boolean compression = "ENABLED".equals(rs.getString(15));
        String degree = rs.getString(16);

        if (degree != null)
            degree = degree.trim();

        if (degree != null && degree.equals("DEFAULT")) {
            // DEFAULT degree is kept as 0
            degree = "0";
        } else if ("1".equals(degree))
            degree = null;  // degree 1 is not kept

        // Compression is recorded only for NORMAL tables. The queries for older versions select
        // null COMPRESSION, so for them it is never "ENABLED" and no compression property is set.
        if (Table.TableType.NORMAL.equals(type) && compression)
            table.setProperty("compression", Boolean.TRUE);

        if (degree != null)
            table.setProperty("parallel", Integer.valueOf(degree));

        // The storage source depends on the type. An IOT's storage is read from its index: a
        // partitioned IOT reads default storage from all_part_indexes, binding the primary key
        // constraint name from getQueryObject, and a non-partitioned IOT uses the IOT storage
        // query with the table name. A partitioned heap table reads defaults from all_part_tables.
        // Any other table takes storage straight from the current table-query row, which carries
        // all the labels getSegmentAttributeProperties needs.
        if (type == Table.TableType.INDEX_ORGANIZED) {
            if (isPartitionedTable)
                table.setProperty("OracleStorageProperties", getSegmentAttributeProperties(
                        "select /*OracleDictionaryQueries.ALL_PARTITIONED_IOT_DEFAULT_STORAGE_PROPERTIES_QUERY*/" +
                        "\n       def_tablespace_name TABLESPACE_NAME," +
                        "\n       def_pct_free PCT_FREE, null PCT_USED," +
                        "\n       def_ini_trans INI_TRANS, def_max_trans MAX_TRANS," +
                        "\n       decode(def_initial_extent, 'DEFAULT', null, def_initial_extent) INITIAL_EXTENT," +
                        "\n       decode(def_next_extent, 'DEFAULT', null, def_next_extent) NEXT_EXTENT," +
                        "\n       decode(def_min_extents, 'DEFAULT', null, def_min_extents) MIN_EXTENTS," +
                        "\n       decode(def_max_extents, 'DEFAULT', null, def_max_extents) MAX_EXTENTS," +
                        "\n       decode(def_pct_increase, 'DEFAULT', null, def_pct_increase) PCT_INCREASE," +
                        "\n       decode(def_freelists, 0, null, def_freelists) FREELISTS," +
                        "\n       decode(def_freelist_groups, 0, null, def_freelist_groups) FREELIST_GROUPS," +
                        "\n       decode(def_logging, 'NONE', null, def_logging) LOGGING," +
                        "\n       def_buffer_pool BUFFER_POOL" +
                        "\nfrom   all_part_indexes" +
                        "\nwhere  owner = ?" +
                        "\nand    index_name = ?" +
                        "\n",
                        table, getQueryObject(table).getName()));
            else
                table.setProperty("OracleStorageProperties", getSegmentAttributeProperties(
                    OracleDictionaryQueries.TABLE_IOT_STORAGE_PROPERTIES_QUERY, table,
                    table.getName()));
        }
        else if (type == Table.TableType.EXTERNAL) {
            // External tables get only external table properties here; OracleStorageProperties is
            // never set for them.
            table.setProperty("OracleExternalTableProperties",
                    getExternalTableProperties(table));
        }
        else if (isPartitionedTable)
            table.setProperty("OracleStorageProperties", getSegmentAttributeProperties(
                    "select /*OracleDictionaryQueries.ALL_PARTITIONED_TABLE_DEFAULT_STORAGE_PROPERTIES_QUERY*/" +
                    "\n       def_tablespace_name TABLESPACE_NAME," +
                    "\n       def_pct_free PCT_FREE, def_pct_used PCT_USED," +
                    "\n       def_ini_trans INI_TRANS, def_max_trans MAX_TRANS," +
                    "\n       decode(def_initial_extent, 'DEFAULT', null, def_initial_extent) INITIAL_EXTENT," +
                    "\n       decode(def_next_extent, 'DEFAULT', null, def_next_extent) NEXT_EXTENT," +
                    "\n       decode(def_min_extents, 'DEFAULT', null, def_min_extents) MIN_EXTENTS," +
                    "\n       decode(def_max_extents, 'DEFAULT', null, def_max_extents) MAX_EXTENTS," +
                    "\n       decode(def_pct_increase, 'DEFAULT', null, def_pct_increase) PCT_INCREASE," +
                    "\n       decode(def_freelists, 0, null, def_freelists) FREELISTS," +
                    "\n       decode(def_freelist_groups, 0, null, def_freelist_groups) FREELIST_GROUPS," +
                    "\n       decode(def_logging, 'NONE', null, def_logging) LOGGING," +
                    "\n       def_buffer_pool BUFFER_POOL" +
                    "\nfrom   all_part_tables" +
                    "\nwhere  owner = ?" +
                    "\nand    table_name = ?" +
                    "\n",
                    table, table.getName()));
        else
            table.setProperty("OracleStorageProperties", getSegmentAttributeProperties(rs,getDatabase()));

    }

    /**
     * Reads by column label, so any query that aliases its columns to these names can feed it.
     * getInt returns 0 for SQL NULL, so each read is paired with wasNull; without that, an unset
     * extent would become 0. BUFFER_POOL must equal a BufferModes constant name exactly or valueOf
     * throws IllegalArgumentException. A null or empty BUFFER_POOL leaves the buffer mode null.
     */
    private static OracleStorageProperties getStorageProperties(ResultSet rs) throws SQLException {
        OracleStorageProperties properties = new OracleStorageProperties();
        int value = rs.getInt("INITIAL_EXTENT");
        Integer boxed = rs.wasNull() ? null : new Integer(value);
        properties.setInitialExtent(boxed);

        value = rs.getInt("NEXT_EXTENT");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setNextExtent(boxed);

        value = rs.getInt("MIN_EXTENTS");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setMinExtent(boxed);

        value = rs.getInt("MAX_EXTENTS");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setMaxExtent(boxed);

        value = rs.getInt("PCT_INCREASE");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setPercentIncrease(boxed);

        value = rs.getInt("FREELISTS");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setFreelists(boxed);

        value = rs.getInt("FREELIST_GROUPS");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setFreelistGroups(boxed);

        String s = rs.getString("BUFFER_POOL");
        properties.setBufferMode(ModelUtil.hasLength(s)
                ? OracleStorageProperties.BufferModes.valueOf(s)
                : null);

        return properties;
    }
    
    // QueryObject may be table or constraint
    private OracleStorageProperties getSegmentAttributeProperties(String query, 
                    final T table, String objectName) throws DBException {
        // Runs a query expected to return at most one row, binding the schema and objectName, and
        // returns null when no row comes back. The holder carries the built properties out of the
        // runnable, and SQL errors are reported against the table rather than the named object.
        final Holder<OracleStorageProperties> osp = new Holder<OracleStorageProperties>();
        final QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), objectName);
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    // only 1 row
                    if (rs.next()) {
                        osp.set(getSegmentAttributeProperties(rs, getDatabase())) ;
                    }
                }
                catch (SQLException ex) {
                    wrap.throwDBException( table, ex);
                }
            }
        };
        wrap.executeQuery(r);
        return osp.get();
    }
    
    /**
     * Adds the segment attributes on top of the extent and freelist values from
     * getStorageProperties. The result set must be on a row and expose PCT_FREE, PCT_USED,
     * INI_TRANS, MAX_TRANS, TABLESPACE_NAME and LOGGING labels. That is why every partition and
     * default-storage query aliases its columns to these names, and why table rows, partition rows
     * and overflow rows can all use this one reader.
     */
    public static OracleStorageProperties getSegmentAttributeProperties(ResultSet rs, BaseOracleDatabase db) throws SQLException {
        OracleStorageProperties properties = getStorageProperties(rs);
        int value = rs.getInt("PCT_FREE");
        Integer boxed = rs.wasNull() ? null : new Integer(value);
        properties.setPercentFree(boxed);


        value = rs.getInt("PCT_USED");
        boxed = rs.wasNull() ? null : new Integer(value);
        properties.setPercentUsed(boxed);

        value = rs.getInt("INI_TRANS");
        // INI_TRANS of 0 is treated as unset, the same as SQL NULL. MAX_TRANS below gets the same
        // rule.
        boxed = (rs.wasNull() || value == 0) ? null : new Integer(value);
        properties.setInitrans(boxed);

        // MAX_TRANS is read only when the version value is exactly 92. For every other version
        // maxtrans stays unset, even if the row carries a value.
        if (db.getDatabaseVersion() == 92) {
            value = rs.getInt("MAX_TRANS");
            boxed = (rs.wasNull() || value == 0) ? null : new Integer(value);
            properties.setMaxtrans(boxed);
        }

        String tablespaceName = rs.getString("TABLESPACE_NAME");

        // The tablespace name is turned into an ID through OracleTablespaceUtil. A null or empty
        // name leaves the tablespace ID unset.
        if (ModelUtil.hasLength(tablespaceName))
            properties.setTablespaceID(OracleTablespaceUtil.getTablespaceID(db, tablespaceName));

        String s = rs.getString("LOGGING");

        // LOGGING "YES" in any case gives TRUE, and any other non-null text such as "NO" gives
        // FALSE. Null leaves logging unset; several queries decode 'NONE' to null, so NONE also
        // ends up unset.
        if (!rs.wasNull() && s != null) {
            properties.setLogging(
                    "YES".equalsIgnoreCase(s) ? Boolean.TRUE : Boolean.FALSE);
        }

        return properties;
    }

    @AbstractDBObjectBuilder.PropertyBuilder(value="OracleIndexOrganizedTableProperties",depends={"columns","constraints","TableType"})
    public void fillInIOTProperties(T table) throws DBException {
        // The property is built only for INDEX_ORGANIZED tables; other tables get nothing, not an
        // empty object.
        if (table.getProperty("TableType") == Table.TableType.INDEX_ORGANIZED)
            table.setProperty("OracleIndexOrganizedTableProperties", getIotProperties(table));
    }

    @AbstractDBObjectBuilder.PropertyBuilder(value="OracleTablePartitions",depends={"columns","constraints","TableType","PARTITIONED TABLE"})
    public void fillInTablePartitions(final T table) throws DBException {
        // Partitions are loaded only for partitioned tables that are not external, so an external
        // table keeps no OracleTablePartitions even when flagged partitioned.
        boolean isExternal = table.getProperty("TableType") == Table.TableType.EXTERNAL;
        boolean isPartitionedTable = Boolean.TRUE.equals(table.getProperty("PARTITIONED TABLE"));
        if (isPartitionedTable && !isExternal)
           table.setProperty("OracleTablePartitions", getOracleTablePartitions(table));
    }

    /**
     * Extends the standard column load with Oracle-specific column properties: LOB and VARRAY
     * storage first, then XMLType storage. The order matters, because the XMLType step adds to an
     * OracleColumnProperties left by the LOB step instead of replacing it.
     */
    @Override
    @AbstractDBObjectBuilder.PropertyBuilder("columns")
    public void fillInColumns(T table) throws DBException {
        // get the standard columns
        super.fillInColumns(table);

        boolean getLobParameters = false;
        // Version value 1 skips the LOB lookup. The scan stops at the first LOB or VARRAY column,
        // because one query returns the parameters of every such column at once.
        if (getDatabase().getDatabaseVersion() != OracleDatabaseDescriptor.VERSION_LITE) {
            // look for LOB or VARRAY columns
            for (Column col : table.getColumns()) {
                if (LOBDescriptor.isLOBColumn(col) || LOBDescriptor.isVARRAYColumn(col)) {
                    getLobParameters = true;
                    break;
                }
            }
        }

        if (getLobParameters) {

            // add LOB column parameters and storage attributes
            QueryWrapper wrap = newQueryWrapper(
                    getLobParametersQuery(getDatabase().getDatabaseVersion()),
                    table.getSchema(), table, table.getSchema(), table);

            // A final copy of the wrapper, so the anonymous runnable can report SQL errors through
            // it.
            final QueryWrapper fwrap = wrap;
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        // One row per LOB column of a non-partitioned table, since the query keeps
                        // only T.PARTITIONED = 'NO'. For partitioned tables no rows arrive here;
                        // their LOB storage is read per partition in getOracleTablePartitions.
                        while (rs.next()) {
                            LOBDescriptor lobDescriptor = new LOBDescriptor();
                            int chunk = rs.getInt("CHUNK");
                            lobDescriptor.setChunk(
                                rs.wasNull() ? null : Integer.valueOf(chunk));

                            lobDescriptor.setLOBSegName(rs.getString("SEGMENT_NAME"));

                            int pctVersion = rs.getInt("PCTVERSION");
                            lobDescriptor.setPctVersion(
                                rs.wasNull() ? null : Integer.valueOf(pctVersion));

                            lobDescriptor.setStorageEnabledInRow(
                                "YES".equalsIgnoreCase(rs.getString("IN_ROW")));

                            int freepools = rs.getInt("FREEPOOLS");
                            lobDescriptor.setFreepools(
                                rs.wasNull() ? null : Integer.valueOf(freepools));

                            // RETENTION is read only to test wasNull, so retention becomes true
                            // exactly when RETENTION is non-null and PCTVERSION is null. For
                            // example, PCTVERSION 10 leaves retention untouched, while PCTVERSION
                            // null with RETENTION 900 sets it true.
                            if (lobDescriptor.getPctVersion() == null) {
                                // retention only if pctVersion not specified
                                rs.getInt("RETENTION");
                                lobDescriptor.setRetention(
                                    !rs.wasNull());
                            }

                            // YES, NO or CACHEREADS
                            String cache = rs.getString("CACHE");
                            // YES maps to "CACHE", NO to "NOCACHE" and CACHEREADS to "CACHE
                            // READS". Any other non-null text sets the cache to null, and SQL NULL
                            // leaves it unset.
                            if (!rs.wasNull() && cache != null)
                                lobDescriptor.setCache((cache.equals("YES")
                                                    ? "CACHE" :
                                                        cache.equals("NO")
                                                            ? "NOCACHE" :
                                                                cache.equals("CACHEREADS")
                                                                    ? "CACHE READS"
                                                                            : null));

                            // finish lob descriptor by creating 
                            // storage properties for lob segment
                            OracleStorageProperties storage = getStorageProperties(rs);
                            lobDescriptor.setStorage(storage);

                            // getStorageProperties does not read tablespace or logging, so they
                            // are set here on the same storage object. The PS columns come from an
                            // outer join, so they may all be null when no LOB segment row matched.
                            String tablespaceName = rs.getString("TABLESPACE_NAME");

                            if (ModelUtil.hasLength(tablespaceName))
                                storage.setTablespaceID(OracleTablespaceUtil.getTablespaceID(getDatabase(), tablespaceName));

                            String logging = rs.getString("LOGGING");

                            if (!rs.wasNull() && logging != null) {
                                storage.setLogging(
                                        "YES".equalsIgnoreCase(logging) ? Boolean.TRUE : Boolean.FALSE);
                            }

                            // got lob description and storage for column, so add to column,

                            OracleColumnProperties ocp = new OracleColumnProperties();
                            // COLUMN_NAME is looked up among the model's columns; rows for names
                            // that are not there are dropped.
                            Column col = table.getColumn(rs.getString("COLUMN_NAME"));

                            if (col != null) {
                                // A new OracleColumnProperties replaces any already on the column.
                                // The descriptor goes in as LOB or VARRAY properties depending on
                                // the column's type, and a column that matches neither check still
                                // receives the empty object.
                                if (LOBDescriptor.isLOBColumn(col))
                                    ocp.setLOBProperties(lobDescriptor);
                                else if (LOBDescriptor.isVARRAYColumn(col))
                                    ocp.setVAProperties(lobDescriptor);
    
                                // add the new OracleColumnProperties to the column
                                col.setProperty("OracleColumnProperties", ocp);
                            }
                        }
                    }
                    catch (SQLException ex) {
                        fwrap.throwDBException( table, ex);
                    }
                }
            };
            wrap.executeQuery(r);
        }

        // do xmltype
        boolean getXMLTypeColumnProps = false;
        // XMLType storage is read only when the database descriptor reports the feature, and only
        // if some column is XMLType, so the column scan stops the query from running when it would
        // find nothing.
        if (getDatabase().getDescriptor().supportsFeature("XMLTYPE COLUMN STORAGE PROPERTIES")) {

            // we want to check whether we're supposed to do it before we hit database.
            for (Column col : table.getColumns()) {
                DataTypeUsage dtu = col.getDataTypeUsage();
                if (dtu != null) {
                    DataType dt = null;
                    try {
                        // A column whose type ID cannot be resolved is skipped rather than failing
                        // the column load. The first XMLType column found stops the scan.
                        dt = (DataType) dtu.getDataTypeID().resolveID();
                        if (DataTypeHelper.isXMLType(dt)) {
                            getXMLTypeColumnProps = true;
                            break;
                        }
                    } catch (DBException e) {
                        // ignore columns whose data type can't be resolved
                    }                                
                }
            }
        }

        if (getXMLTypeColumnProps) {

            // Two bind values: the schema and the table, for OWNER and TABLE_NAME.
            QueryWrapper wrap = newQueryWrapper(
                    "SELECT /*OracleDictionaryQueries.ALL_XMLTYPE_COLUMN_PROPERTIES_QUERY*/ " +
                    "\n       XTC.COLUMN_NAME, XTC.SCHEMA_OWNER, XTC.XMLSCHEMA, XTC.ELEMENT_NAME " +
                    "\n,      XTC.STORAGE_TYPE, XTC.ANYSCHEMA, XTC.NONSCHEMA " +
                    "\nFROM   ALL_XML_TAB_COLS XTC " +
                    "\nWHERE  XTC.OWNER = ? " +
                    "\nAND    XTC.TABLE_NAME = ?",
                    table.getSchema(), table);

            final QueryWrapper fwrap = wrap;
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        while (rs.next()) {
                            XMLTypeColumnProperties props = new XMLTypeColumnProperties();

                            XMLTypeColumnProperties.StoreAs storeAs = null;
                            // BINARY and OBJECT-RELATIONAL are not StoreAs constant names, so they
                            // are mapped by hand. Any other STORAGE_TYPE must be the exact name of
                            // a StoreAs constant, because it goes through valueOf.
                            String storeAsStr = rs.getString("STORAGE_TYPE");

                            // Some translation needs to occur
                            if ("BINARY".equals(storeAsStr)) {
                                storeAs = XMLTypeColumnProperties.StoreAs.BINARY_XML;
                            }
                            else if ("OBJECT-RELATIONAL".equals(storeAsStr)) {
                                storeAs = XMLTypeColumnProperties.StoreAs.OBJECT_RELATIONAL;
                            }
                            else {
                                storeAs = XMLTypeColumnProperties.StoreAs.valueOf(storeAsStr);
                            }

                            props.setStoreAs(storeAs);

                            String element = rs.getString("ELEMENT_NAME");
                            // When the column is tied to a schema element, the XML schema object
                            // is fetched through the provider by owner and name, and the element
                            // ID is built under that schema's ID. Otherwise the element ID is set
                            // to null.
                            if (ModelUtil.hasLength(element)) {
                                String xmlschemaOwner = rs.getString("SCHEMA_OWNER");
                                String xmlschemaName = rs.getString("XMLSCHEMA");

                                XMLSchema xmlschema = (XMLSchema) getProvider().getObject("XML SCHEMA",getSchema(xmlschemaOwner), xmlschemaName);

                                NameBasedID elemntid = new NameBasedID("XMLSchemaElement", element, xmlschema.getID());

                                props.setElementID(elemntid);
                            }
                            else {
                                props.setElementID(null);
                            }

                            props.setAllowAnySchema("YES".equals(rs.getString("ANYSCHEMA")));

                            props.setAllowNonSchema("YES".equals(rs.getString("NONSCHEMA")));

                            Column col = table.getColumn(rs.getString("COLUMN_NAME"));

                            if (col != null) {
                                LOBDescriptor ld = null;

                                // Reuses the OracleColumnProperties left by the LOB step so that
                                // LOB and XMLType settings both survive. A new one is created and
                                // attached only when the column has none.
                                OracleColumnProperties ocp2 = (OracleColumnProperties) col.getProperty("OracleColumnProperties");
                                
                                if (ocp2 == null) {
                                    ocp2 = new OracleColumnProperties();
                                    col.setProperty("OracleColumnProperties", ocp2);
                                }

                                ocp2.setXMLTypeColumnProperties(props);
                            }
                        }
                    }
                    catch (SQLException ex) {
                        fwrap.throwDBException( table, ex);
                    }
                }
            };
            wrap.executeQuery(r);
        }
    }

    ////////////
    // Table Partitions builder methods
    ////////////
    protected OracleTablePartitions getOracleTablePartitions(final T table)
    throws DBException {
        // The holder keeps the partition model made from the first usable row. It stays empty when
        // the partitioning type is not HASH, LIST or RANGE, and then the method returns null.
        final Holder<OracleTablePartitions> holder = new Holder<OracleTablePartitions>();

        // Returns one row per partition key column, each repeating the table's partitioning and
        // subpartitioning types. Ordering by column_position adds the partition columns in key
        // order.
        QueryWrapper wrap = newQueryWrapper(
                "select /*OracleDictionaryQueries.ALL_TABLE_PARTITIONS_TYPE_QUERY*/" +
                "\n       apt.partitioning_type, apt.subpartitioning_type, apkc.column_name" +
                "\nfrom   all_part_tables apt, all_part_key_columns apkc" +
                "\nwhere  apt.owner = ?" +
                "\nand    apt.table_name = ?" +
                "\nand    apkc.owner = apt.owner" +
                "\nand    apkc.name  = apt.table_name" +
                "\nand    apkc.object_type = 'TABLE'" +
                "\norder by apkc.column_position",
                table.getSchema(), table);

        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            @Override
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        OracleTablePartitions partitions = holder.get();
                        // The model is built once, from the first row, and later rows only add key
                        // columns. A subpartition model is attached only for HASH or LIST
                        // subpartitioning. Example: a RANGE table with HASH subpartitions gets a
                        // RANGE PARTITION model with a HASH SUBPARTITION child, whose ID is nested
                        // under the parent's ID.
                        if (partitions == null) {
                            String partitionType = rs.getString(1);
                            String subpartitionType = rs.getString(2);

                            if ("HASH".equals(partitionType) ||
                                "LIST".equals(partitionType) ||
                                "RANGE".equals(partitionType)) {

                                partitions = new OracleTablePartitions(
                                    OracleTablePartitions.PartitionType.valueOf(partitionType),
                                    OracleTablePartitions.ObjectType.PARTITION);

                                holder.set(partitions);

                                DBObjectID parid = new NameBasedID(partitions, table.getID());
                                partitions.setID(parid);

                                if ("HASH".equals(subpartitionType) ||
                                    "LIST".equals(subpartitionType)) {

                                    OracleTablePartitions subpartitionModel =
                                        new OracleTablePartitions(
                                            OracleTablePartitions.PartitionType.valueOf(subpartitionType),
                                                OracleTablePartitions.ObjectType.SUBPARTITION);

                                    subpartitionModel.setID(new NameBasedID(subpartitionModel, parid));
                                    partitions.setSubpartitionModel(subpartitionModel);
                                }
                            }
                        }

                        if (partitions != null) {
                            // Key column names that are not in the model's columns are skipped.
                            Column col = table.getColumn(rs.getString(3));

                            if (col != null)
                                partitions.addPartitionColumn(col.getID());
                        }
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);

        OracleTablePartitions partitions = holder.get();

        // The second phase runs only when a model was built. The LOB partition and partition-level
        // subpartition maps are loaded first, because initialisePartition reads from them as each
        // partition row arrives.
        if (partitions != null) {
            OracleTablePartitions subpartitionModel = partitions.getSubpartitionModel();
            // PARTITION_NAME is aliased to NAME and LOB_PARTITION_NAME to LOB_SEGMENT_NAME, the
            // labels getPartitionLOBs reads, so the map is keyed by partition name.
            Map<String, List<LOBDescriptor>> lobPartitions =
                getPartitionLOBs(table,
                    // partition components
                    "select /*OracleDictionaryQueries.ALL_TABLE_LOB_PARTITIONS_QUERY*/" +
                    "\n       COLUMN_NAME, PARTITION_NAME NAME, LOB_PARTITION_NAME LOB_SEGMENT_NAME, CHUNK," +
                    "\n       PCTVERSION, CACHE, IN_ROW, TABLESPACE_NAME, LOGGING, BUFFER_POOL," +
                    "\n       decode(INITIAL_EXTENT, 'DEFAULT', null, INITIAL_EXTENT) INITIAL_EXTENT," +
                    "\n       decode(NEXT_EXTENT, 'DEFAULT', null, NEXT_EXTENT) NEXT_EXTENT," +
                    "\n       decode(MIN_EXTENTS, 'DEFAULT', null, MIN_EXTENTS) MIN_EXTENTS," +
                    "\n       decode(MAX_EXTENTS, 'DEFAULT', null, MAX_EXTENTS) MAX_EXTENTS," +
                    "\n       decode(PCT_INCREASE, 'DEFAULT', null, PCT_INCREASE) PCT_INCREASE," +
                    "\n       decode(FREELISTS, 'DEFAULT', null, FREELISTS) FREELISTS," +
                    "\n       decode(FREELIST_GROUPS, 'DEFAULT', null, FREELIST_GROUPS) FREELIST_GROUPS" +
                    "\nfrom   ALL_LOB_PARTITIONS" +
                    "\nwhere  TABLE_OWNER = ?" +
                    "\nand    TABLE_NAME  = ?" +
                    "\norder by PARTITION_POSITION, COLUMN_NAME");

            // map of partition name to level subpartitions
            Map<String, OracleTablePartitions> partitionLevelSubpartitions =
                subpartitionModel != null
                  // the component subpartition tablespaces, if any
                  ? getPartitionLevelSubpartitions(table, subpartitionModel.getPartitionType())
                  : null;
 
            // Final copies, so the anonymous runnable below can capture the maps and the model.
            final Map<String, List<LOBDescriptor>> f_lobPartions = lobPartitions;
            final Map<String, OracleTablePartitions> f_partitionLevelSubpartitions = partitionLevelSubpartitions;
            final OracleTablePartitions f_partitions = partitions;
            // IOT partitions are read from all_ind_partitions and bound to the primary key
            // constraint name from getQueryObject; other tables read all_tab_partitions. Both
            // alias their columns to the labels getSegmentAttributeProperties expects, and
            // ordering by partition position means createPartition is called in definition order.
            final QueryWrapper wrap2 = newQueryWrapper(
                // top-level partitions
                Table.TableType.INDEX_ORGANIZED == table.getProperty("TableType")
                    ? "select /*OracleDictionaryQueries.ALL_INDEX_PARTITIONS_QUERY*/" +
                      "\n       TABLESPACE_NAME, PCT_FREE, null PCT_USED, INI_TRANS, MAX_TRANS," +
                      "\n       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENT min_extents, MAX_EXTENT max_extents," +
                      "\n       PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL," +
                      "\n       COMPRESSION, PARTITION_NAME, HIGH_VALUE, PARAMETERS" +
                      "\nfrom   all_ind_partitions aip" +
                      "\nwhere  aip.index_owner = ?" +
                      "\nand    aip.index_name  = ?" +
                      "\norder by aip.partition_position"
                    : "select /*OracleDictionaryQueries.ALL_TABLE_PARTITIONS_QUERY*/" +
                      "\n       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS," +
                      "\n       INITIAL_EXTENT, NEXT_EXTENT, min_extent MIN_EXTENTS, max_extent MAX_EXTENTS," +
                      "\n       PCT_INCREASE, FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL," +
                      "\n       COMPRESSION, PARTITION_NAME, HIGH_VALUE" +
                      "\nfrom   all_tab_partitions atp" +
                      "\nwhere  atp.table_owner = ?" +
                      "\nand    atp.table_name  = ?" +
                      "\norder by atp.partition_position",
                table.getSchema(), getQueryObject(table));

            QueryWrapper.QueryRunnable r2 = new QueryWrapper.QueryRunnable() {
                @Override
                public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        // Each partition gets its ID under the model's ID before
                        // initialisePartition runs, because that method builds LOB and
                        // subpartition IDs from partition.getID().
                        TablePartition partition = f_partitions.createPartition(
                            rs.getString("PARTITION_NAME"));
                        partition.setID(new NameBasedID(partition, f_partitions.getID()));
                        initialisePartition(partition, rs, 
                            f_lobPartions, f_partitionLevelSubpartitions);
                    }
                }
                catch (SQLException sqe) {
                    wrap2.throwDBException(table, sqe);
                }
            }
            };
            wrap2.executeQuery(r2);

            // Subpartition key columns and templates are loaded last. The template step may change
            // the subpartition model's object type to SUBPARTITION_TEMPLATE.
            if (subpartitionModel != null) {
                getSubpartitionColumns(table, subpartitionModel);
                getSubpartitionTemplates(table, subpartitionModel);
            }
        }

        return partitions;
    }

    /**
     * For an IOT this returns the first PKConstraint, whose name is bound in place of the table
     * name in the index-based queries. In every other case, including an IOT with no primary key
     * constraint in the model, it returns the table itself.
     */
    private DBObject getQueryObject(T table) {
        if (Table.TableType.INDEX_ORGANIZED == table.getProperty("TableType")) {
            for (Constraint constraint : table.getConstraints()) {
                if (constraint instanceof PKConstraint)
                    return constraint;
            }
        }
        return table;
    }

    // map of partition names to the lob descriptors of their columns
    private Map<String, List<LOBDescriptor>> getPartitionLOBs(final T table, String query)
    throws DBException {
        // Keyed by the NAME column, with one descriptor per row in row order. The query must
        // supply the labels COLUMN_NAME, NAME, LOB_SEGMENT_NAME, CHUNK, PCTVERSION, IN_ROW, CACHE,
        // TABLESPACE_NAME and LOGGING, plus the extent and freelist labels that
        // getStorageProperties reads. Rows naming a column that is not in the model are skipped.
        final Map<String, List<LOBDescriptor>> lobPartitions = new HashMap<String, List<LOBDescriptor>>();
        final QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), table);

        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        Column col = table.getColumn(rs.getString("COLUMN_NAME"));

                        if (col != null) {
                            String partitionName = rs.getString("NAME");
                            List<LOBDescriptor> lobItems;

                            // Groups rows by name. For example, rows (P1, C1), (P1, C2), (P2, C1)
                            // give P1 → [C1, C2] and P2 → [C1]. The descriptors have no ID yet;
                            // the caller assigns one once the owning partition's ID exists.
                            if (!lobPartitions.containsKey(partitionName)) {
                                lobItems = new ArrayList<LOBDescriptor>();
                                lobPartitions.put(partitionName, lobItems);
                            }
                            else
                                lobItems = lobPartitions.get(partitionName);

                            LOBDescriptor lobDescriptor = new LOBDescriptor();
                            lobItems.add(lobDescriptor);
                            lobDescriptor.addColumn(col.getID());

                            int chunk = rs.getInt("CHUNK");
                            lobDescriptor.setChunk(
                                rs.wasNull() ? null : Integer.valueOf(chunk));

                            lobDescriptor.setLOBSegName(rs.getString("LOB_SEGMENT_NAME"));

                            int pctVersion = rs.getInt("PCTVERSION");
                            lobDescriptor.setPctVersion(
                                rs.wasNull() ? null : Integer.valueOf(pctVersion));

                            lobDescriptor.setStorageEnabledInRow(
                                "YES".equalsIgnoreCase(rs.getString("IN_ROW")));

                            // YES, NO or CACHEREADS
                            String cache = rs.getString("CACHE");
                            if (!rs.wasNull() && cache != null)
                                lobDescriptor.setCache((cache.equals("YES")
                                                    ? "CACHE" :
                                                        cache.equals("NO")
                                                            ? "NOCACHE" :
                                                                cache.equals("CACHEREADS")
                                                                    ? "CACHE READS"
                                                                            : null));

                            // storage properties for the lob segment
                            OracleStorageProperties storage = getStorageProperties(rs);
                            lobDescriptor.setStorage(storage);

                            String tablespaceName = rs.getString("TABLESPACE_NAME");

                            if (ModelUtil.hasLength(tablespaceName))
                                storage.setTablespaceID(OracleTablespaceUtil.getTablespaceID(getDatabase(), tablespaceName));

                            String logging = rs.getString("LOGGING");

                            if (!rs.wasNull() && logging != null) {
                                storage.setLogging(
                                        "YES".equalsIgnoreCase(logging) ? Boolean.TRUE : Boolean.FALSE);
                            }
                        }
                    }
                }
                catch (SQLException sqe) {
                    wrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);

        return lobPartitions;
    }

    /**
     * HASH partitions take only their tablespace and LOB tablespaces. Other types take high
     * values, compression, full segment attributes and LOB descriptors, and RANGE partitions can
     * also take partition-level subpartitions from the map.
     */
    private void initialisePartition(
                    TablePartition partition, ResultSet rs,
                    Map<String, List<LOBDescriptor>> lobPartitions, 
                    Map<String, OracleTablePartitions> partitionLevelSubpartitions)
                    throws SQLException {

        if (partition != null && partition.getPartitionType() != null) {
            if (partition.getPartitionType() == OracleTablePartitions.PartitionType.HASH)
                initialiseHashPartition(partition, rs.getString("TABLESPACE_NAME"), lobPartitions);
            else {
                partition.setValues(rs.getString("HIGH_VALUE"));
                String compression = rs.getString("COMPRESSION");

                // ENABLED maps to "COMPRESS", and DISABLED or NONE to "NOCOMPRESS". A null or
                // other value leaves compression unset.
                if ("ENABLED".equals(compression))
                    partition.setCompression("COMPRESS");
                else if ("DISABLED".equals(compression) ||
                         "NONE".equals(compression))
                    partition.setCompression("NOCOMPRESS");

                partition.setSegmentAttributes(getSegmentAttributeProperties(rs, getDatabase()));

                // The descriptors from the map are attached directly, not copied, each given an ID
                // under this partition. A partition with no entry gets no LOB descriptors.
                if (lobPartitions != null && lobPartitions.containsKey(partition.getName())) {
                    List<LOBDescriptor> lobDescriptors = lobPartitions.get(partition.getName());

                    if (lobDescriptors != null) {
                        for (LOBDescriptor lob : lobDescriptors) {
                            lob.setID(new NameBasedID(lob, partition.getID()));
                            partition.addLOBDescriptor(lob);
                        }
                    }
                }

                // Only RANGE partitions take partition-level subpartitions. The map is keyed by
                // partition name, so a partition with no subpartition rows is left without them.
                if (partition.getPartitionType() == OracleTablePartitions.PartitionType.RANGE && 
                    partitionLevelSubpartitions != null &&
                    partitionLevelSubpartitions.containsKey(partition.getName())) {

                    // it has partition-level subpartitions
                    OracleTablePartitions plSubpartitions = 
                        partitionLevelSubpartitions.get(partition.getName());

                    if (plSubpartitions != null) {
                        // IDs are built top-down: the subpartition set under the partition, each
                        // subpartition under the set, and each subpartition LOB under its
                        // subpartition. That is why this runs only after the partition itself has
                        // an ID.
                        DBObjectID plsID = new NameBasedID(plSubpartitions, partition.getID());
                        plSubpartitions.setID(plsID);

                        // add ids to subpartitions and their segments
                        for (TablePartition subpartition : plSubpartitions.getPartitions()) {
                            DBObjectID subpartid = new NameBasedID(subpartition, plsID);
                            subpartition.setID(subpartid);

                            LOBDescriptor[] lobDescriptors = subpartition.getLOBDescriptors();
                            if (lobDescriptors != null)
                            for (LOBDescriptor lob : lobDescriptors) {
                                DBObjectID id = new NameBasedID(lob, subpartid);
                                lob.setID(id);
                            }
                        }
                        // add the subpartitions to the partition properties
                        partition.setPartitionLevelSubpartitions(plSubpartitions);
                    }
                }
            }
        }
        else {
            // Reached only for a null partition or one with no type. With assertions enabled this
            // throws AssertionError; otherwise the partition is left uninitialised.
            assert partition != null && partition.getPartitionType() != null;
        }
    }

    /**
     * For a hash partition only tablespaces are recorded. Each LOB in the map is copied into a
     * fresh descriptor that takes the source's columns and segment name, while its ID is built
     * from the source LOB under this partition. Only the LOB tablespace is carried across; chunk,
     * cache and the other storage values are not.
     */
    private void initialiseHashPartition(TablePartition partition, String tsName,
                                         Map<String, List<LOBDescriptor>> lobPartitions) {
        //set tablespace of partition
        addTablespace(partition, tsName);

        // if there are LOB attributes, create a LOBDescriptor for each of these to set the
        // tablespace on, will inherit the columns and names from the template
        if (lobPartitions != null && lobPartitions.containsKey(partition.getName())) {
            List<LOBDescriptor> lobDescriptors = lobPartitions.get(partition.getName());
            for (int i = 0; i < lobDescriptors.size(); i++) {
                LOBDescriptor partitionStorageLOB = new LOBDescriptor();
                partition.addLOBDescriptor(partitionStorageLOB);

                LOBDescriptor lob = lobDescriptors.get(i);

                DBObjectID id = new NameBasedID(lob, partition.getID());
                partitionStorageLOB.setID(id);
                partitionStorageLOB.setColumns(lob.getColumns());
                partitionStorageLOB.setLOBSegName(lob.getLOBSegName());

                if (lob.getStorage() != null && 
                    ModelUtil.hasLength(lob.getStorage().getTablespace()))
                    addTablespace(partitionStorageLOB, lob.getStorage().getTablespace());
            }
        }
    }

    /**
     * Subpartition key columns come back in COLUMN_POSITION order and are added in that order.
     * Names not in the model are skipped.
     */
    private void getSubpartitionColumns(final T table, final OracleTablePartitions subpartitions) throws DBException {
        QueryWrapper wrap = newQueryWrapper(
                "select /*OracleDictionaryQueries.ALL_TABLE_SUBPARTITION_COLUMNS_QUERY*/" +
                "\n       COLUMN_NAME" +
                "\nfrom   ALL_SUBPART_KEY_COLUMNS" +
                "\nwhere  OWNER = ?" +
                "\nand    NAME  = ?" +
                "\norder by COLUMN_POSITION",
                table.getSchema(), table);

        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        Column col = table.getColumn(rs.getString( 1));
                        if (col != null)
                            subpartitions.addPartitionColumn(col.getID());
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);
    }

    /**
     * Each template row creates a partition inside the subpartition model and marks the model
     * SUBPARTITION_TEMPLATE. With no rows the model keeps the SUBPARTITION type from
     * getOracleTablePartitions. LOB templates are attached afterwards, because they look up
     * templates by name.
     */
    private void getSubpartitionTemplates(final T table,
                    final OracleTablePartitions subpartitions) throws DBException {
        QueryWrapper wrap = newQueryWrapper(
                "select /*OracleDictionaryQueries.ALL_TABLE_SUBPARTITION_TEMPLATES_QUERY*/" +
                "\n       SUBPARTITION_NAME, TABLESPACE_NAME, HIGH_BOUND" +
                "\nfrom   ALL_SUBPARTITION_TEMPLATES" +
                "\nwhere  USER_NAME  = ?" +
                "\nand    TABLE_NAME = ?" +
                "\norder by SUBPARTITION_POSITION",
                table.getSchema(), table);

        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        subpartitions.setObjectType(OracleTablePartitions.ObjectType.SUBPARTITION_TEMPLATE);

                        String name = rs.getString("SUBPARTITION_NAME");

                        TablePartition template = subpartitions.createPartition(name);

                        template.setID(new NameBasedID(template, subpartitions.getID()));

                        String values = rs.getString("HIGH_BOUND");

                        // High bound and tablespace are applied only when non-null, so a template
                        // without them keeps null values and no segment attributes.
                        if (values != null && !rs.wasNull())
                            template.setValues(values);

                        String tablespaceName = rs.getString("TABLESPACE_NAME");

                        if (tablespaceName != null && !rs.wasNull())
                            addTablespace(template, tablespaceName);
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);

        // Passes the subpartition model's partitions, which include the templates just created, so
        // the LOB template rows can be matched to them by name.
        getSubpartitionLOBTemplates(table, subpartitions.getPartitions());
    }

    private void getSubpartitionLOBTemplates(final T table,
            final TablePartition[] subpartitionTemplates) throws DBException {
        // With no templates the LOB template query is skipped.
        if (subpartitionTemplates.length > 0) {
            QueryWrapper wrap = newQueryWrapper(
                    "select /*OracleDictionaryQueries.ALL_TABLE_LOB_TEMPLATES_QUERY*/" +
                    "\n       distinct SUBPARTITION_NAME, LOB_SEGMENT_NAME, TABLESPACE_NAME, LOB_COL_NAME" +
                    "\nfrom   ALL_LOB_TEMPLATES" +
                    "\nwhere  USER_NAME  = ?" +
                    "\nand    TABLE_NAME = ?" +
                    "\norder by SUBPARTITION_NAME",
                    table.getSchema(), table);

            final QueryWrapper fwrap = wrap;
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        while (rs.next()) {
                            String subpartitionName = rs.getString("SUBPARTITION_NAME");

                            // Each LOB template row is matched to a template by SUBPARTITION_NAME.
                            // A row with no matching template fails the assertion when assertions
                            // are enabled, and is otherwise ignored.
                            TablePartition template = findSubpartitionTemplate(
                                            subpartitionName, subpartitionTemplates);

                            assert(template != null);

                            if (template != null) {
                                LOBDescriptor lobDescriptor = new LOBDescriptor();
                                template.addLOBDescriptor(lobDescriptor);

                                lobDescriptor.setID(new NameBasedID(lobDescriptor,template.getID()));
                                // LOB_COL_NAME must name a column present in the model, because
                                // the column's ID is taken straight from the lookup.
                                lobDescriptor.addColumn(table.getColumn(rs.getString("LOB_COL_NAME")).getID());
                                lobDescriptor.setLOBSegName(rs.getString("LOB_SEGMENT_NAME"));
                                String tablespaceName = rs.getString("TABLESPACE_NAME");
                                if (tablespaceName != null && !rs.wasNull())
                                    addTablespace(lobDescriptor, tablespaceName);
                            }
                        }
                    }
                    catch (SQLException sqe) {
                        fwrap.throwDBException(table, sqe);
                    }
                }
            };
            wrap.executeQuery(r);
        }
    }

    /**
     * A linear, case-sensitive search by exact name that returns the first match or null. Each LOB
     * template row costs one pass over the templates.
     */
    private  TablePartition findSubpartitionTemplate(String name, 
                TablePartition[] subpartitions) {
        for (int i = 0; i < subpartitions.length; i++) {
            if (subpartitions[i].getName().equals(name))
                return subpartitions[i];
        }
        return null;
    }

    /**
     * Builds a map from partition name to a PARTITION_LEVEL_SUBPARTITION model, using the
     * subpartitioning type passed in. The LOB map, keyed by subpartition name, is loaded first so
     * descriptors can be attached as each subpartition is created. No IDs are set here;
     * initialisePartition assigns them once the owning partition has an ID.
     */
    private Map<String, OracleTablePartitions> getPartitionLevelSubpartitions(
            final T table, final OracleTablePartitions.PartitionType partitionType)
            throws DBException {
        final Map<String, OracleTablePartitions> subpartitionMap = new HashMap<String, OracleTablePartitions>();
        // map of subpartition names to their lob descriptors,
        // applied to their respective subpartitions as they're created
        final Map<String, List<LOBDescriptor>> lobSubpartitionMap =
            getPartitionLOBs(table,
                "select /*OracleDictionaryQueries.ALL_TABLE_PARTITION_LEVEL_SUBPARTITION_LOBS_QUERY*/" +
                "\n       LS.COLUMN_NAME" +
                "\n,      LS.SUBPARTITION_NAME NAME" +
                "\n,      LS.LOB_SUBPARTITION_NAME LOB_SEGMENT_NAME" +
                "\n,      LS.CHUNK" +
                "\n,      LS.PCTVERSION" +
                "\n,      LS.CACHE" +
                "\n,      LS.IN_ROW" +
                "\n,      LS.TABLESPACE_NAME" +
                "\n,      LS.LOGGING" +
                "\n,      LS.BUFFER_POOL" +
                "\n,      LS.INITIAL_EXTENT" +
                "\n,      LS.NEXT_EXTENT" +
                "\n,      LS.MIN_EXTENTS" +
                "\n,      LS.MAX_EXTENTS" +
                "\n,      LS.PCT_INCREASE" +
                "\n,      LS.FREELISTS" +
                "\n,      LS.FREELIST_GROUPS" +
                "\nfrom   ALL_LOB_SUBPARTITIONS LS" +
                "\n,      ALL_LOBS L" +
                "\nwhere  LS.TABLE_OWNER = :1" +
                "\nand    LS.TABLE_NAME  = :2" +
                "\nand    LS.TABLE_OWNER = L.OWNER" +
                "\nand    LS.TABLE_NAME = L.TABLE_NAME" +
                "\nand    LS.COLUMN_NAME = L.COLUMN_NAME" +
                "\norder by LS.SUBPARTITION_NAME");

        // Ordering by PARTITION_NAME keeps each partition's rows together, and ordering by
        // SUBPARTITION_POSITION creates the subpartitions in definition order.
        QueryWrapper wrap = newQueryWrapper(
                "select /*OracleDictionaryQueries.ALL_TABLE_PARTITION_LEVEL_SUBPARTITIONS_QUERY*/" +
                "\n       PARTITION_NAME, SUBPARTITION_NAME, TABLESPACE_NAME, HIGH_VALUE" +
                "\nfrom   ALL_TAB_SUBPARTITIONS" +
                "\nwhere  TABLE_OWNER = ?" +
                "\nand    TABLE_NAME  = ?" +
                "\norder by PARTITION_NAME, SUBPARTITION_POSITION",
                table.getSchema(), table);

        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    OracleTablePartitions subpartitions = null;

                    while (rs.next()) {
                        String partitionName = rs.getString("PARTITION_NAME");

                        // The local variable holds the current partition's set and is replaced
                        // only when a new partition name appears, so grouping depends on the ORDER
                        // BY. Example: rows (P1, S1), (P1, S2), (P2, S3) give P1 → {S1, S2} and P2
                        // → {S3}.
                        if (!subpartitionMap.containsKey(partitionName)) {
                            subpartitions =
                                new OracleTablePartitions(partitionType,
                                    OracleTablePartitions.ObjectType.PARTITION_LEVEL_SUBPARTITION);

                            subpartitionMap.put(partitionName, subpartitions);
                        }

                        String subpartitionName = rs.getString("SUBPARTITION_NAME");
                        TablePartition subpartition = 
                            subpartitions.createPartition(subpartitionName);
                        subpartition.setValues(rs.getString("HIGH_VALUE"));

                        String tablespaceName = rs.getString("TABLESPACE_NAME");
                        if (tablespaceName != null && !rs.wasNull())
                            addTablespace(subpartition, tablespaceName);

                        // add LOBs for subpartition
                        if (lobSubpartitionMap != null && 
                            lobSubpartitionMap.containsKey(subpartitionName)) {

                            List<LOBDescriptor> lobDescriptors =
                                lobSubpartitionMap.get(subpartitionName);
 
                            // The list is turned into an array that sets the subpartition's LOB
                            // descriptors, replacing any already there.
                            if (lobDescriptors != null)
                                subpartition.setLOBDescriptors(
                                    lobDescriptors.toArray(
                                        new LOBDescriptor[lobDescriptors.size()]));
                        }
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);

        return subpartitionMap;
    }

    /**
     * Builds a map from subpartition name to LOB descriptors holding only column, segment name and
     * tablespace. The list variable is refreshed only when a new name appears, so the ORDER BY
     * SUBPARTITION_NAME is what keeps one subpartition's rows together.
     */
    private Map<String, List<LOBDescriptor>> getPartitionLevelSubpartitionLOBs(
            final T table) throws DBException {
        final Map<String, List<LOBDescriptor>> lobDescriptorsMap = new HashMap<String, List<LOBDescriptor>>();
        QueryWrapper wrap = newQueryWrapper(
                "select /*OracleDictionaryQueries.ALL_TABLE_PARTITION_LEVEL_SUBPARTITION_LOBS_QUERY*/" +
                "\n       LS.COLUMN_NAME" +
                "\n,      LS.SUBPARTITION_NAME NAME" +
                "\n,      LS.LOB_SUBPARTITION_NAME LOB_SEGMENT_NAME" +
                "\n,      LS.CHUNK" +
                "\n,      LS.PCTVERSION" +
                "\n,      LS.CACHE" +
                "\n,      LS.IN_ROW" +
                "\n,      LS.TABLESPACE_NAME" +
                "\n,      LS.LOGGING" +
                "\n,      LS.BUFFER_POOL" +
                "\n,      LS.INITIAL_EXTENT" +
                "\n,      LS.NEXT_EXTENT" +
                "\n,      LS.MIN_EXTENTS" +
                "\n,      LS.MAX_EXTENTS" +
                "\n,      LS.PCT_INCREASE" +
                "\n,      LS.FREELISTS" +
                "\n,      LS.FREELIST_GROUPS" +
                "\nfrom   ALL_LOB_SUBPARTITIONS LS" +
                "\n,      ALL_LOBS L" +
                "\nwhere  LS.TABLE_OWNER = :1" +
                "\nand    LS.TABLE_NAME  = :2" +
                "\nand    LS.TABLE_OWNER = L.OWNER" +
                "\nand    LS.TABLE_NAME = L.TABLE_NAME" +
                "\nand    LS.COLUMN_NAME = L.COLUMN_NAME" +
                "\norder by LS.SUBPARTITION_NAME",
                table.getSchema(), table);

        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    List<LOBDescriptor> lobDescriptors = null;
                    while (rs.next()) {
                        String subpartitionName = rs.getString("SUBPARTITION_NAME");
                        if (!lobDescriptorsMap.containsKey(subpartitionName)) {
                            lobDescriptors = new ArrayList<LOBDescriptor>();
                            lobDescriptorsMap.put(subpartitionName, lobDescriptors);
                        }
                        LOBDescriptor lob = new LOBDescriptor();
                        lobDescriptors.add(lob);
                        lob.addColumn(table.getColumn(rs.getString("COLUMN_NAME")).getID());
                        lob.setLOBSegName(rs.getString("LOB_SUBPARTITION_NAME"));
                        addTablespace(lob, rs.getString("TABLESPACE_NAME"));
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);

        return lobDescriptorsMap;
    }

    /**
     * Creates the partition's segment attributes on demand and sets only the tablespace ID,
     * leaving any other attribute already there as it was.
     */
    private void addTablespace(TablePartition partition, String tablespaceName) {
        OracleStorageProperties segmentAttributes = getSegmentAttributes(partition);
        segmentAttributes.setTablespaceID(
                OracleTablespaceUtil.getTablespaceID(getDatabase(), tablespaceName) );
    }

    /**
     * Same as the partition overload but for a LOB descriptor's storage: storage is created if
     * missing and only its tablespace ID is set.
     */
    private void addTablespace(LOBDescriptor descriptor, String tablespaceName) {
        OracleStorageProperties storage = descriptor.getStorage();
        if (storage == null) {
            storage = new OracleStorageProperties();
            descriptor.setStorage(storage);
        }

        storage.setTablespaceID(
                OracleTablespaceUtil.getTablespaceID(getDatabase(), tablespaceName));
    }

    /**
     * Returns the partition's segment attributes, first creating and attaching an empty
     * OracleStorageProperties when there are none, so callers always receive a non-null object.
     */
    private OracleStorageProperties getSegmentAttributes(TablePartition partition) {
        OracleStorageProperties segmentAttributes = partition.getSegmentAttributes();

        if (segmentAttributes == null) {
            segmentAttributes = new OracleStorageProperties();
            partition.setSegmentAttributes(segmentAttributes);
        }
        return segmentAttributes;
    }


    /**
     * The ID is set under the table's ID. The index query fills threshold, key compression and
     * include column; the second query then marks the IOT as overflowable or mapped and reads
     * overflow storage.
     */
    private OracleIndexOrganizedTableProperties getIotProperties(final T table) throws DBException {
        OracleIndexOrganizedTableProperties properties = new OracleIndexOrganizedTableProperties();
        properties.setID(new NameBasedID(properties, table.getID()));
        populateIotPropsFromAllIndexes(table, properties);
        populateIotPropsFromAllTables(table, properties);
        return properties;
    }

    private void populateIotPropsFromAllIndexes(final T table, 
                                        final OracleIndexOrganizedTableProperties properties) 
                                        throws DBException {
        final QueryWrapper wrap = newQueryWrapper(OracleDictionaryQueries.TABLE_IOT_INDEX_QUERY, 
                        table.getSchema(), getQueryObject(table));
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            @Override
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    if (rs.next()) {
                        // Columns are read by position: 1 is the percent threshold, 2 the key
                        // compression and 3 the include column. The include column value is a
                        // 1-based position in getColumns(); for example 3 selects columns[2].
                        // Zero, negative or out-of-range values select no column.
                        int pctThreshold = rs.getInt(1);
                        properties.setPctThreshold(rs.wasNull() ? null : new Integer(pctThreshold));
    
                        int compression = rs.getInt(2);
                        properties.setKeyCompression(rs.wasNull() ? null : new Integer(compression));
    
                        int includeColumnId = rs.getInt(3);
                        Column includeColumn = null;
                        if (!rs.wasNull()) {
                            Column[] columns = table.getColumns();
                            includeColumn = includeColumnId <= 0 || includeColumnId > columns.length
                                              ? null : columns[includeColumnId - 1];
                        }
                        if (includeColumn != null)
                            properties.setIncludeColumn(includeColumn.getID());
                    }
                }
                catch (SQLException sqe) {
                    wrap.throwDBException(sqe);
                }
            }
        };
        wrap.executeQuery(r);
    }

    private void populateIotPropsFromAllTables(final T table, 
                                       final OracleIndexOrganizedTableProperties properties) 
                                       throws DBException { 
        final QueryWrapper wrap = newQueryWrapper(
                        OracleDictionaryQueries.TABLE_IOT_MAPPING_AND_OVERFLOW_QUERY,
                        table.getSchema(), table);
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            @Override
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    // A row whose IOT_TYPE is IOT_OVERFLOW makes the IOT overflowable. Overflow
                    // storage then comes from the all_part_tables defaults for the overflow table
                    // named in TABLE_NAME when the table is partitioned, or from the current row
                    // otherwise. A row with any other IOT_TYPE marks the IOT as mapped.
                    while (rs.next()) {
                        if (rs.getString("IOT_TYPE").equals("IOT_OVERFLOW")) {
                            properties.setOverflowable(true);
                            if (Boolean.TRUE.equals(table.getProperty("PARTITIONED TABLE")))
                                // apply properties from overflow table to overflow segment
                                { 
                                    String overflowTableName = rs.getString("TABLE_NAME");
                                    properties.setOverflowProperties(getSegmentAttributeProperties(
                                        "select /*OracleDictionaryQueries.ALL_PARTITIONED_TABLE_DEFAULT_STORAGE_PROPERTIES_QUERY*/" +
                                        "\n       def_tablespace_name TABLESPACE_NAME," +
                                        "\n       def_pct_free PCT_FREE, def_pct_used PCT_USED," +
                                        "\n       def_ini_trans INI_TRANS, def_max_trans MAX_TRANS," +
                                        "\n       decode(def_initial_extent, 'DEFAULT', null, def_initial_extent) INITIAL_EXTENT," +
                                        "\n       decode(def_next_extent, 'DEFAULT', null, def_next_extent) NEXT_EXTENT," +
                                        "\n       decode(def_min_extents, 'DEFAULT', null, def_min_extents) MIN_EXTENTS," +
                                        "\n       decode(def_max_extents, 'DEFAULT', null, def_max_extents) MAX_EXTENTS," +
                                        "\n       decode(def_pct_increase, 'DEFAULT', null, def_pct_increase) PCT_INCREASE," +
                                        "\n       decode(def_freelists, 0, null, def_freelists) FREELISTS," +
                                        "\n       decode(def_freelist_groups, 0, null, def_freelist_groups) FREELIST_GROUPS," +
                                        "\n       decode(def_logging, 'NONE', null, def_logging) LOGGING," +
                                        "\n       def_buffer_pool BUFFER_POOL" +
                                        "\nfrom   all_part_tables" +
                                        "\nwhere  owner = ?" +
                                        "\nand    table_name = ?" +
                                        "\n",
                                        table, overflowTableName));
                                }
                            else
                                properties.setOverflowProperties(getSegmentAttributeProperties(rs, getDatabase()));
                    }
                    else
                        properties.setMapped(true);
                }
                }
                catch (SQLException x) {
                    wrap.throwDBException(table,x);
                }
            }
        };
        wrap.executeQuery(r);

    }

    /**
     * Returns null when the version has no external-table query or no row is found. Location
     * specifiers are queried only after a row has produced properties.
     */
    private OracleExternalTableProperties getExternalTableProperties(final T table)
        throws DBException {
        final Holder<OracleExternalTableProperties> holder = new Holder<OracleExternalTableProperties>();

        BaseOracleDatabase db = getDatabase();

        int dbType = db.getDatabaseVersion();
        String query = getExternalTableQuery(dbType);

        if (query != null) {
            final QueryWrapper wrap = newQueryWrapper(query, table.getSchema(), table);
            QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
                public void processResultSet(ResultSet rs) throws DBException {
                    try {
                        // Columns are read by position: 1 is the access driver type, 2 the reject
                        // limit, 4 the access parameters (trimmed), 5 the project column, and 6
                        // and 7 the default directory owner and name. Column 3 is not read.
                        if (rs.next()) {
                            OracleExternalTableProperties properties = new OracleExternalTableProperties();
                            properties.setAccessDriverType(rs.getString(1));
                            properties.setRejectLimit(rs.getString(2));

                            // trim access parameters
                            if (rs.getString(4) != null)
                                properties.setAccessParameters(rs.getString(4).trim());
                            String pc = rs.getString(5);
                            // The literal text "null" is treated like SQL NULL. The 91/92 query
                            // selects null in this position, so the project column stays unset
                            // there. Any other value must be a ProjectColumn constant name.
                            if (pc != null && !pc.equals("null"))
                                properties.setProjectColumn(OracleExternalTableProperties.ProjectColumn.valueOf(pc));
                            properties.setDefaultDirectory(
                                getDirectory(rs.getString(6), rs.getString(7)));

                            holder.set(properties);
                        }
                    }
                    catch (SQLException sqe) {
                        wrap.throwDBException(table, sqe);
                    }
                }
            };
            wrap.executeQuery(r);

            OracleExternalTableProperties properties = holder.get();
            if (properties != null)
                populateLocAndDir(table, properties);
        }

        return holder.get();
    }
        
    /**
     * Each ALL_EXTERNAL_LOCATIONS row adds one location specifier, in row order, pairing a
     * directory reference with the location text. The directory is null when the row has no
     * directory name.
     */
    private void populateLocAndDir(final T table, 
                          final OracleExternalTableProperties properties) throws DBException {
        QueryWrapper wrap = newQueryWrapper(
                        "select /*OracleDictionaryQueries.ALL_TABLE_EXT_LOCATIONS_QUERY*/" +
                        "\n       LOCATION, DIRECTORY_OWNER, DIRECTORY_NAME " +
                        "\nfrom   SYS.ALL_EXTERNAL_LOCATIONS " +
                        "\nwhere  OWNER = ?" +
                        "\nand    TABLE_NAME = ?" +
                        "\n",
                        table.getSchema(), table);
                                                                             
        final QueryWrapper fwrap = wrap;
        QueryWrapper.QueryRunnable r = new QueryWrapper.QueryRunnable() {
            public void processResultSet(ResultSet rs) throws DBException {
                try {
                    while (rs.next()) {
                        properties.addLocationSpecifier( 
                            getDirectory(rs.getString(2),rs.getString(3)),
                            rs.getString(1));
                    }
                }
                catch (SQLException sqe) {
                    fwrap.throwDBException(table, sqe);
                }
            }
        };
        wrap.executeQuery(r);
    }

    /**
     * Only the name is checked; with a non-empty name a DIRECTORY reference is built even if the
     * owner is null.
     */
    private DBObjectID getDirectory(String owner, String name) {
        // name can be null if invalid or deleted
        if (ModelUtil.hasLength(name))
            return new ReferenceID("DIRECTORY", owner, name);
        return null;
    }

    /**
     * Every variant returns the six columns setTableType reads by position. The 81/82 query pads
     * the missing ones with constants ('N' TEMPORARY, null DURATION, null EXTERNAL_TAB), so those
     * versions never report temporary or external tables.
     */
    private String getTableTypeQuery() {
        String query = null;

        switch (getDatabase().getDatabaseVersion()) {
            case 0:
            case OracleDatabaseDescriptor.VERSION_LITE:
                // not supported
                break;

            case 81:
            case 82:
                query = "SELECT /*OracleDictionaryQueries.TABLE_TYPE_ORACLE8_QUERY(SYS.ALL_TABLES)*/\n" +
                        " 'N' TEMPORARY, null DURATION, IOT_TYPE, PARTITIONED, NESTED, null EXTERNAL_TAB\n" +
                        "FROM SYS.ALL_TABLES\n" +
                        "WHERE OWNER = ? AND TABLE_NAME = ?";
                break;

            default:
                query = "SELECT /*OracleDictionaryQueries.TABLE_TYPE_QUERY(SYS.ALL_TABLES)*/\n" +
                        " A.TEMPORARY, A.DURATION, A.IOT_TYPE, A.PARTITIONED, A.NESTED,\n" +
                        " ( SELECT 1 FROM SYS.ALL_EXTERNAL_TABLES E " +
                        "   WHERE E.OWNER = A.OWNER AND E.TABLE_NAME = A.TABLE_NAME ) EXTERNAL_TAB\n" +
                        "FROM SYS.ALL_TABLES A \n" +
                        "WHERE A.OWNER = ? AND A.TABLE_NAME = ?";

                break;
        }
        return query;
    }

    /**
     * Returns null for version values 0, 1, 81 and 82, so no external properties are built for
     * them. The 91/92 query selects null in place of PROPERTY, keeping the column positions that
     * the reader uses.
     */
    private static String getExternalTableQuery(int databaseType) {
        switch (databaseType) {
        case 0:
        case 81:
        case 82:
        case OracleDatabaseDescriptor.VERSION_LITE:
            // not supported
            return null;

        case 92:
        case 91:
            return "select /*OracleDictionaryQueries.ALL_TABLE_EXTERNAL_TAB_ORACLE9i_QUERY*/" +
                   "\n       TYPE_NAME, REJECT_LIMIT, ACCESS_TYPE, ACCESS_PARAMETERS, null, " +
                   "\n       DEFAULT_DIRECTORY_OWNER, DEFAULT_DIRECTORY_NAME " +
                   "\nfrom   SYS.ALL_EXTERNAL_TABLES " +
                   "\nwhere  OWNER = ? " +
                   "\nand    TABLE_NAME = ? " +
                   "\n";

        default:
            return "select /*OracleDictionaryQueries.ALL_TABLE_EXTERNAL_TAB_QUERY*/" +
                   "\n       TYPE_NAME, REJECT_LIMIT, ACCESS_TYPE, ACCESS_PARAMETERS, PROPERTY, " +
                   "\n       DEFAULT_DIRECTORY_OWNER, DEFAULT_DIRECTORY_NAME " +
                   "\nfrom   SYS.ALL_EXTERNAL_TABLES " +
                   "\nwhere  OWNER = ? " +
                   "\nand    TABLE_NAME = ? " +
                   "\n";
        }
    }

    /**
     * Every variant returns the same sixteen columns in the same order, padding with null or
     * constants where needed, because getBasePropertiesFromRS reads COMPRESSION and DEGREE by
     * position and the storage readers use the labels. For example, version 0 selects 1 DEGREE,
     * which yields no parallel property.
     */
    protected String getTableQuery() {
        String query = null;

        switch (getDatabase().getDatabaseVersion()) {
        case 81:
        case 82:
            query = "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE8_QUERY*/\n" +
                "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n" +
                "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n" +
                "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, null COMPRESSION, DEGREE\n" +
                "FROM  SYS.ALL_TABLES\n" +
                "WHERE OWNER = ? AND TABLE_NAME = ?";
            break;

        case 0:
            query = "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE7_QUERY*/\n" +
                "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n" +
                "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n" +
                "       FREELISTS, FREELIST_GROUPS, null LOGGING, null BUFFER_POOL, null COMPRESSION, 1 DEGREE\n" +
                "FROM  SYS.ALL_TABLES\n" +
                "WHERE OWNER = ? AND TABLE_NAME = ?";
            break;

        case OracleDatabaseDescriptor.VERSION_LITE:
            query = "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_OLITE_QUERY*/\n" +
                "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n" +
                "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n" +
                "       null FREELISTS, null FREELIST_GROUPS, null LOGGING,\n" +
                "       null BUFFER_POOL, null COMPRESSION, null DEGREE\n" +
                "FROM  SYS.ALL_TABLES\n" +
                "WHERE OWNER = ? AND TABLE_NAME = ?";
            break;

        case 92:
        case 91:
            query = "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_ORACLE9_QUERY(ALL_TABLES)*/\n" +
                "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n" +
                "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n" +
                "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, null COMPRESSION, DEGREE\n" +
                "FROM  SYS.ALL_TABLES\n" +
                "WHERE OWNER = ? AND TABLE_NAME = ?";
            break;

        default:
            query = "SELECT /*OracleDictionaryQueries.ALL_TABLE_PROPERTIES_QUERY(ALL_TABLES)*/\n" +
                    "       TABLESPACE_NAME, PCT_FREE, PCT_USED, INI_TRANS, MAX_TRANS,\n" +
                    "       INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE,\n" +
                    "       FREELISTS, FREELIST_GROUPS, LOGGING, BUFFER_POOL, COMPRESSION, DEGREE\n" +
                    "FROM  SYS.ALL_TABLES\n" +
                    "WHERE OWNER = ? AND TABLE_NAME = ?";

            break;
        }
        return query;
    }

    /**
     * Replaces every ALL_TABLES, in any case, with ALL_OBJECT_TABLES. For example, "FROM
     * SYS.ALL_TABLES A" becomes "FROM SYS.ALL_OBJECT_TABLES A", while "ALL_EXTERNAL_TABLES" is
     * left alone because it does not contain that text. Returns null for version values of 81 or
     * below.
     */
    private String convertToObjectQuery(String query) {
        String retval = null;

        if (getDatabase().getDatabaseVersion() > 81) {
            Pattern pattern = Pattern.compile("ALL_TABLES", Pattern.CASE_INSENSITIVE);
            retval = pattern.matcher(query).replaceAll("ALL_OBJECT_TABLES");
        }

        return retval;
    }


    /**
     * Versions above 82 get the full query. Otherwise the same text has its first AL.FREEPOOLS and
     * AL.RETENTION replaced by null columns under the same labels, so the reader still finds them
     * and gets freepools null and retention false. Both variants take four bind values, and the
     * (+) outer join keeps LOB rows with no segment match.
     */
    private static String getLobParametersQuery(int databaseType) {
        return databaseType > 82 ?
            "SELECT /*OracleDictionaryQueries.ALL_TABLE_LOB_PARMATERS_QUERY*/ " +
            "\n       AL.COLUMN_NAME" +
            "\n,      AL.SEGMENT_NAME" +
            "\n,      AL.PCTVERSION" +
            "\n,      AL.IN_ROW" +
            "\n,      AL.CHUNK" +
            "\n,      AL.FREEPOOLS" +
            "\n,      AL.RETENTION" +
            "\n,      PS.TABLESPACE_NAME" +
            "\n,      AL.CACHE" +
            "\n,      AL.LOGGING" +
            "\n,      PS.INITIAL_EXTENT" +
            "\n,      PS.NEXT_EXTENT" +
            "\n,      PS.MIN_EXTENTS" +
            "\n,      PS.MAX_EXTENTS" +
            "\n,      PS.PCT_INCREASE" +
            "\n,      PS.FREELISTS" +
            "\n,      PS.FREELIST_GROUPS" +
            "\n,      PS.BUFFER_POOL" +
            "\nFROM   ALL_LOBS AL" +
            "\n,      ALL_TABLES T" +
            "\n,     (SELECT US.SEGMENT_NAME" +
            "\n       ,      US.TABLESPACE_NAME" +
            "\n       ,      US.INITIAL_EXTENT" +
            "\n       ,      US.NEXT_EXTENT" +
            "\n       ,      US.MIN_EXTENTS" +
            "\n       ,      US.MAX_EXTENTS" +
            "\n       ,      US.PCT_INCREASE" +
            "\n       ,      US.FREELISTS" +
            "\n       ,      US.FREELIST_GROUPS" +
            "\n       ,      US.BUFFER_POOL" +
            "\n       ,      US.PARTITION_NAME" +
            "\n       FROM   USER_SEGMENTS US" +
            "\n       ,      USER_LOBS UL" +
            "\n       WHERE  US.SEGMENT_NAME = UL.SEGMENT_NAME" +
            "\n       AND    US.PARTITION_NAME IS NULL" +
            "\n       AND    US.SEGMENT_TYPE = 'LOBSEGMENT'" +
            "\n       AND    USER = ?" +
            "\n       AND    UL.TABLE_NAME = ?" +
            "\n      ) PS" +
            "\nWHERE AL.OWNER = ?" +
            "\nAND   AL.TABLE_NAME = ?" +
            "\nAND   AL.OWNER = T.OWNER" +
            "\nAND   AL.TABLE_NAME = T.TABLE_NAME" +
            "\nAND   T.PARTITIONED = 'NO'" +
            "\nAND   AL.SEGMENT_NAME = PS.SEGMENT_NAME (+)"

            // older versions have no FREEPOOLS or RETENTION columns
            :("SELECT /*OracleDictionaryQueries.ALL_TABLE_LOB_PARMATERS_QUERY*/ " +
            "\n       AL.COLUMN_NAME" +
            "\n,      AL.SEGMENT_NAME" +
            "\n,      AL.PCTVERSION" +
            "\n,      AL.IN_ROW" +
            "\n,      AL.CHUNK" +
            "\n,      AL.FREEPOOLS" +
            "\n,      AL.RETENTION" +
            "\n,      PS.TABLESPACE_NAME" +
            "\n,      AL.CACHE" +
            "\n,      AL.LOGGING" +
            "\n,      PS.INITIAL_EXTENT" +
            "\n,      PS.NEXT_EXTENT" +
            "\n,      PS.MIN_EXTENTS" +
            "\n,      PS.MAX_EXTENTS" +
            "\n,      PS.PCT_INCREASE" +
            "\n,      PS.FREELISTS" +
            "\n,      PS.FREELIST_GROUPS" +
            "\n,      PS.BUFFER_POOL" +
            "\nFROM   ALL_LOBS AL" +
            "\n,      ALL_TABLES T" +
            "\n,     (SELECT US.SEGMENT_NAME" +
            "\n       ,      US.TABLESPACE_NAME" +
            "\n       ,      US.INITIAL_EXTENT" +
            "\n       ,      US.NEXT_EXTENT" +
            "\n       ,      US.MIN_EXTENTS" +
            "\n       ,      US.MAX_EXTENTS" +
            "\n       ,      US.PCT_INCREASE" +
            "\n       ,      US.FREELISTS" +
            "\n       ,      US.FREELIST_GROUPS" +
            "\n       ,      US.BUFFER_POOL" +
            "\n       ,      US.PARTITION_NAME" +
            "\n       FROM   USER_SEGMENTS US" +
            "\n       ,      USER_LOBS UL" +
            "\n       WHERE  US.SEGMENT_NAME = UL.SEGMENT_NAME" +
            "\n       AND    US.PARTITION_NAME IS NULL" +
            "\n       AND    US.SEGMENT_TYPE = 'LOBSEGMENT'" +
            "\n       AND    USER = ?" +
            "\n       AND    UL.TABLE_NAME = ?" +
            "\n      ) PS" +
            "\nWHERE AL.OWNER = ?" +
            "\nAND   AL.TABLE_NAME = ?" +
            "\nAND   AL.OWNER = T.OWNER" +
            "\nAND   AL.TABLE_NAME = T.TABLE_NAME" +
            "\nAND   T.PARTITIONED = 'NO'" +
            "\nAND   AL.SEGMENT_NAME = PS.SEGMENT_NAME (+)"

          ).replaceFirst("AL.FREEPOOLS", "null FREEPOOLS").replaceFirst(
                         "AL.RETENTION", "null RETENTION");
    }

}
