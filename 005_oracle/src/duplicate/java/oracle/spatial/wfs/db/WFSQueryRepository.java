/*
 * Holds, as public constants, the SQL text and stored-procedure call strings that the database
 * helpers run against dictionary views and the mdsys WFS package. Most use ? placeholders, which
 * are bound in order by position. SELECT_ALL_QUERY instead has a MessageFormat slot {0}, which
 * must be filled with an object name before the statement is prepared.
 */
package oracle.spatial.wfs.db;

import java.util.logging.Logger;

public class WFSQueryRepository {
    
    private static Logger logger = Logger.getLogger(WFSQueryRepository.class.getName());
    
    private WFSQueryRepository() {
    }

    /**
     * Lists each column of type SDO_GEOMETRY that has a spatial metadata entry, giving owner,
     * table, SRID, column and object type. The join to user_objects matches on object name only,
     * so the object type is taken from the current user's schema.
     */
    public static final String LIST_AVAILABLE_FEATURES_QUERY = "select distinct g.owner, g.table_name, g.srid, g.column_name, o.object_type " +
        "   from all_sdo_geom_metadata g, all_tab_cols c, user_objects o" +
        "    where c.owner = g.owner" +
        "    and c.table_name = g.table_name" +
        "    and c.column_name = g.column_name" +
        "    and c.data_type = 'SDO_GEOMETRY'" +
        "    and o.object_name = g.table_name" +
        "    order by g.table_name";

    /**
     * Returns seven columns for each registered feature type, ordered by featureTypeId.
     */
    public static final String PUBLISHED_FEATURES_QUERY = "select featureTypeId, featureTypeName, dataPointer, namespacePrefix, " +
        "PRIMARYSPATIALCOL, WFS_VERSION, namespaceURL from mdsys.WFS_FeatureType$ order " +
        " by featureTypeId";

    /****** Query to get the pKey for a specified table *******/
    public static final String PKEY_QUERY = "select cc.column_name from all_constraints c, all_cons_columns cc " +
        "where cc.table_name = ? and cc.owner = ? and c.constraint_type = 'P' and c.constraint_name = cc.constraint_name and c.owner = cc.owner " +
        "order by cc.position";

    /****** Query to PUBLISH a Table or a View ********/
    public static final String PUBLISH_FEATURES_CALL = "{CALL mdsys.SDO_WFS_PROCESS.publishFeatureType(?,?,?,?,xmltype(?),null,?,mdsys.StringList(?),?,null,null,null,null,?,?)}";

    /****** Query to get the metadata of a specfied Table *******/
    public static final String SELECT_ALL_QUERY = "SELECT * FROM {0} WHERE ROWNUM < 1"; // Returns no rows, only the column metadata is needed

    /****** Query to get a views referenced table *******/
    public static final String VIEW_REFERENCED_TABLE_QUERY = "select referenced_owner , referenced_name " +
        "from user_dependencies where name = ? and type = 'VIEW' and referenced_type = 'TABLE'";

    /****** Query to insert the Capabilities information for the newly published table *******/
    public static final String INSERT_CAPABILITIES_CALL = "{CALL MDSYS.SDO_WFS_PROCESS.insertCapabilitiesInfo(xmltype(?),?)}";
}
