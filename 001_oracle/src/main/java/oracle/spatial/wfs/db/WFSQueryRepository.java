/*
 * Collects the SQL and PL/SQL call text that DBUtil prepares, as public string constants. JDBC
 * placeholders are positional, so DBUtil binds values in the order the question marks appear. For
 * example, PUBLISH_FEATURES_CALL uses named notation with fifteen placeholders, while the null
 * arguments are fixed in the text and take no bind position. Its dataSrc argument is position 1,
 * isGML3 is 9, viewTableName 10, mandatoryColumnInfo 12 and customSrsNamePrefixes 15, which must
 * stay in step with DBUtil.publishFeature whenever an argument is added or removed.
 */
package oracle.spatial.wfs.db;

import oracle.spatial.util.Logger;

/**
 * WFS query repository:
 * <p><ul>
 * <li><b>LIST_AVAILABLE_FEATURES_QUERY:</b>           return the set of available feature types.
 * <li><b>PUBLISHED_FEATURES_QUERY:</b>                return the set of published feature types.
 * <li><b>PKEY_QUERY:</b>                              the query used to get the primary key columns
 *                                                     for a feature type.
 * <li><b>PUBLISH_FEATURES_CALL:</b>                  the procedure used at the time of publishing a
 *                                                     feature type
 * <li><b>SELECT_ALL_QUERY:</b>                        select no records, used to read table metadata
 * <li><b>VIEW_REFERENCED_TABLE_QUERY:</b>             query to retrieve the tables referenced in a
 *                                                     view
 * <li><b>INSERT_CAPABILITIES_CALL:</b>                call to insert capabilities information
 * <li><b>NOTIFY_PUBLISH_TO_CACHE_THREAD:</b>          notify the cache about a published feature type
 * </ul><p>
 */
public class WFSQueryRepository {
    // Logger
    private static Logger logger = Logger.getLogger("oracle.spatial.wfs.db.WFSQueryRepository");
    // Select available feature types
    public static final String LIST_AVAILABLE_FEATURES_QUERY =
            "select distinct g.owner, g.table_name, g.srid, g.column_name, o.object_type " +
            "   from all_sdo_geom_metadata g, all_tab_cols c, user_objects o " +
            "   where c.owner = g.owner " +
            "   and c.table_name = g.table_name " +
            "   and c.column_name = g.column_name " +
            "   and c.data_type = 'SDO_GEOMETRY' " +
            "   and o.object_name = g.table_name " +
            "   order by g.table_name";
    // Select published feature types
    public static final String PUBLISHED_FEATURES_QUERY =
            "select featureTypeId, featureTypeName, dataPointer, namespacePrefix, PRIMARYSPATIALCOL, WFS_VERSION, namespaceURL from mdsys.WFS_FeatureType$ " +
            "order " +
            " by featureTypeId";
    // Get the keyColumns for a particular table
    public static final String PKEY_QUERY =
        "select cc.column_name from all_constraints c, all_cons_columns cc " +
        "where cc.table_name = ? and cc.owner = ? " +
        "and c.constraint_type = 'P' and c.constraint_name = cc.constraint_name " +
        "and c.owner = cc.owner order by cc.position";

    // Procedure to publish the feature
    public static final String PUBLISH_FEATURES_CALL =
        "{CALL mdsys.SDO_WFS_PROCESS.publishFeatureType(" +
        "dataSrc                 => ?," +
        "ftNsUrl                 => ?," +
        "ftName                  => ?," +
        "ftNsAlias               => ?," +
        "featureDesc             => ?," +
        "schemaLocation          => null," +
        "pkeyCol                 => ?," +
        "columnInfo              => ?," +
        "pSpatialCol             => ?," + //primarySpatialCol
        "featureMemberNs         => null," + //FM namespace
        "featureMemberName       => null," + //FM name
        "srsNs                   => null," + //srsNs
        "srsNsAlias              => null," + //srsNsAlias
        "featureCollectionNS     => null," + //fcNs
        "featureCollectionName   => null," + //fcName
        "isGML3                  => ?," + //isGml3
        "formattedkeyCols        => null," + //formattedKeyCols
        "viewTableName           => ?," + 
        "viewTablepkeyCol        => ?," +
        "viewTableFmtKeyCols     => null," +
        "mandatoryColumnInfo     => ?," +
        "wfs_version             => ?," +
        "ftXSD                   => ?," +
        "customSrsNamePrefixes   => ?)}";
    /**
     * {0} is a MessageFormat placeholder, not a JDBC bind; DBUtil fills it with a name already
     * checked by qualifiedSqlName. Because MessageFormat treats single quotes specially, this text
     * must not contain apostrophes. ROWNUM < 1 matches no row, so only column metadata comes back.
     */
    public static final String SELECT_ALL_QUERY =
        "SELECT * FROM {0} WHERE ROWNUM < 1";
    // get the table referenced in the view
    public static final String VIEW_REFERENCED_TABLE_QUERY =
             "select referenced_owner , referenced_name " +
             "from user_dependencies where name = ? and type = 'VIEW' and referenced_type = 'TABLE'";
    // Insert into the capabilities table
    public static final String INSERT_CAPABILITIES_CALL =
            "{CALL MDSYS.SDO_WFS_PROCESS.insertCapabilitiesInfo(xmltype(?),?)}";

    // notify the cache of an update to a feature type published via WFS
    public static final String NOTIFY_PUBLISH_TO_CACHE_THREAD =
        "{CALL MDSYS.SDO_WFS_PROCESS.insertFtMDUpdated(?,?,sysdate)}";
    /**
     * Takes no placeholders and is run by DBUtil.notifyCache right after the cache notification.
     * The procedure name is unqualified, so the database resolves it by the connected user's name
     * resolution.
     */
    public static final String GRANT_RIGHTS =
            "{CALL grant_rights ('spatialwsxmluser', 'true')}";

    /**
     * The class holds only constants, so it is never instantiated.
     */
    private WFSQueryRepository() {
    }
}
