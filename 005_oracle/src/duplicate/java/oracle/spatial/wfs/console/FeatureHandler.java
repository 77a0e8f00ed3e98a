/*
 * Lists spatial tables and published WFS feature types from the database and drives the publishing
 * and unpublishing of features. Two queries feed one shared reader, queryFeaturesListFromDatabase,
 * which tells their results apart by column count and builds each Feature with the matching
 * constructor. getAvailableAndPublishedTablesAsList pairs the two lists by owner and table name,
 * marking matches as published and filling in their WFS fields. handleFeature parses a request
 * into PublishInfo, dispatches on its action and returns a status code that
 * Feature.getPublishStatus later turns into a message.
 */
package oracle.spatial.wfs.console;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.wfs.io.FileHandler;
import oracle.spatial.wfs.xml.XMLUtil;

public class FeatureHandler {

    private static Logger logger = Logger.getLogger(FeatureHandler.class.getName());
    
    private FeatureHandler() {
    }
    
    /**
     * Gets the list of available Features in the DB.
     */
    public static ArrayList<Feature> getAvailableTablesAsList() {
        // Overloads without a connection use DBUtil.getDBUserConnection; the others let the caller
        // supply one.
        return getAvailableTablesAsList(DBUtil.getDBUserConnection());
    }

    /**
     * Gets the list of available Features in the DB.
     */
    public static ArrayList<Feature> getAvailableTablesAsList(OracleConnection dbConnection) {
        /* Gets the list of tables/views with spatial geometries. */
        String query =
            "select distinct g.owner, g.table_name, g.srid, g.column_name, o.object_type" + 
            "    from all_sdo_geom_metadata g, all_tab_cols c, user_objects o" + 
            "    where c.owner = g.owner" + 
            "    and c.table_name = g.table_name" + 
            "    and c.column_name = g.column_name" + 
            "    and c.data_type = 'SDO_GEOMETRY'" + 
            "    and o.object_name = g.table_name" + 
            "    order by g.table_name";
        // The query returns exactly five columns, which is how the reader chooses the
        // available-table branch. Only the first row read for each owner and table is kept, so a
        // table with two geometry columns appears once.
        ArrayList<Feature> list = queryFeaturesListFromDatabase(dbConnection, query);
        return list;
    }

    /**
     * Gets the list of available Features in the DB.
     */
    public static String getAvailableTables( ){
            // Serializes the combined list, so each entry carries its published state and any
            // merged WFS fields.
            return XMLUtil.getXMLStringFromFeatures(getAvailableAndPublishedTablesAsList(), "available_features");
    }

    /**
     * Gets the list of available Features in the DB.
     * @return An Arraylist with all Features.
     */
    public static ArrayList<Feature> getAvailableAndPublishedTablesAsList( ) {
        return getAvailableAndPublishedTablesAsList(DBUtil.getDBUserConnection());
    }

    /**
     * Gets the list of available Features in the DB.
     * @return An Arraylist with all Features.
     */
    public static ArrayList<Feature> getAvailableAndPublishedTablesAsList(OracleConnection dbConnection) {
        // Both lists are read through the same connection.
        ArrayList<Feature> availableTables = getAvailableTablesAsList(dbConnection);
        ArrayList<Feature> publishedFeatures = getPublishedFeaturesAsList(dbConnection);
        for (Feature feature : availableTables) {
            // contains and indexOf rely on Feature.equals, so matching is by owner and table name,
            // and indexOf returns the first published row for that table.
            if (publishedFeatures.contains(feature)) {
                feature.setPublished(true);
                // Example: srid and geometry column stay as read from the metadata, while feature
                // type name, namespace and WFS version come from the published row.
                feature.merge(publishedFeatures.get(publishedFeatures.indexOf(feature)));
            }
        }
        return availableTables;
    }

    /**
     * Gets the list of published Features in the DB.
     * @return An ArrayList with all published Features.
     */
    public static ArrayList<Feature> getPublishedFeaturesAsList() {
        return getPublishedFeaturesAsList(DBUtil.getDBUserConnection());
    }

    /**
     * Gets the list of published Features in the DB.
     * @return An ArrayList with all published Features.
     */
    public static ArrayList<Feature> getPublishedFeaturesAsList(OracleConnection dbConnection) {
        String query =
            "select featureTypeId, featureTypeName, dataPointer, namespacePrefix, " + 
            "PRIMARYSPATIALCOL, WFS_VERSION, namespaceURL from mdsys.WFS_FeatureType$ order " + 
            " by featureTypeId";
        // Seven columns select the published branch, and each dataPointer must have the form
        // "OWNER.TABLE" so the Feature constructor can split it.
        ArrayList<Feature> list = queryFeaturesListFromDatabase(dbConnection, query);
        return list;
    }


    /**
     * Gets the list of published Features in the DB.
     * @return An XML String.
     */
    public static String getPublishedFeatures() {
        return XMLUtil.getXMLStringFromFeatures(getPublishedFeaturesAsList(), "published_features");
    }

    /**
     * Queries the DB to generate a list of Features based on the given
     * OracleConnection and query Strings.
     * @param dbConnection The connection to be used.
     * @param query The query which will generate the Feature list.
     * @return An ArrayList with suitable Features.
     */
    private static ArrayList<Feature> queryFeaturesListFromDatabase(OracleConnection dbConnection,
                                                                    String query) {
        ResultSet rs = null;
        ArrayList<Feature> list = new ArrayList<Feature>();
        try {
            rs = DBUtil.executeQuery(dbConnection, query, null);
            int columnCount = rs.getMetaData().getColumnCount();
            // Column count decides how each row is read; a result with any other count produces an
            // empty list.
            if (columnCount == 5) {
                while (rs.next()) {
                    String objectOwner = rs.getString(1);
                    String objectTableOrViewName = rs.getString(2);
                    String srid = rs.getString(3);
                    String spatialColName = rs.getString(4);
                    String objectType = rs.getString(5);
                    Feature f = new Feature(objectOwner, objectTableOrViewName, srid, spatialColName, objectType);
                    // Deduplicates by owner and table through equals; rows in the published branch
                    // are added without this check.
                    if (!list.contains(f)) list.add(f);

                }
            } else if (columnCount == 7) {
                while (rs.next()) {
                    String featureTypeId = rs.getString(1);
                    String featureTypeName = rs.getString(2);
                    String tableOrViewReference = rs.getString(3);
                    String namespaceAlias = rs.getString(4);
                    String spatialColumn = rs.getString(5);
                    String wfsVersion = rs.getString(6);
                    String namespaceURL = rs.getString(7);
                    Feature f = new Feature(featureTypeId, featureTypeName, tableOrViewReference, namespaceAlias, spatialColumn, wfsVersion, namespaceURL);
                    list.add(f);
                }
            }
        } catch (SQLException sqlE) {
            // Rows read before the failure stay in the returned list, and the error is logged
            // rather than rethrown.
            logger.log(Level.SEVERE, "Error querying database.", sqlE);
        } finally {
            try {
                // Closing the statement also closes its result set under JDBC; any exception here,
                // including one from a result set that was never assigned, is only logged.
                rs.getStatement().close();
            } catch (Exception e) {
                logger.severe("Error while closing result set.");
            }
        }
        return list;
    }

    /**
     * Sends a request to the DB to publish or unpublish the spatial Feature.
     * Upon completion, the action returns a suitable message for the client.
     * @param requestText The request text.
     * @return A String indicating the success or failure of the action requested.
     */
    public static String handleFeature(String requestText) {
        // An action other than the two known literals leaves this default, so nothing is sent to
        // the database and PUBLISH_SUCCESS is still returned.
        String path = "PUBLISH_SUCCESS";
        PublishInfo publishInfo = new PublishInfo(requestText);        
        if ("PublishFeature".equals(publishInfo.getAction())) {
            path = publishFeature(publishInfo);
        } else if ("UnpublishFeature".equals(publishInfo.getAction())) {
            path = unpublishFeature(publishInfo);
        }
        return path;
    }

    /**
     * Sends the Feature's metadata to the DB so it can be published.
     * Upon completion, the action returns a suitable message for the client.
     * @param publishInfo The Feature's metadata.
     * @return A String representing the status of the publication.
     */
    private static String publishFeature(PublishInfo publishInfo) {
        // Only SQLException maps to PUBLISH_FAIL; other exceptions propagate to the caller.
        String path = "PUBLISH_SUCCESS";
        try {
            String owner = publishInfo.getOwner();
            String tableName = publishInfo.getTableName();
            String namespaceURL = publishInfo.getNamespaceURL();
            String featureName = publishInfo.getFeatureName();
            String namespaceAlias = publishInfo.getNamespaceAlias();
            String constructorCallString = publishInfo.getCmStr();
            String columnMapping = DBUtil.getFeatureColumns(tableName, owner);
            String descriptionFile = null;
            // Exact, case-sensitive comparison with "TRUE": any other value, null included, uses
            // the description file supplied by the client.
            if ("TRUE".equals(publishInfo.getIsFeatureConstructor())) {
                descriptionFile =
                        getDefaultTableDescriptionFile(publishInfo);
            } else {
                descriptionFile = publishInfo.getDescriptionFile();
            }
            String primarySpatialCol = publishInfo.getSpatialColumnName();
            String columnNames = null;
            String columnValues = null;
            // Only views get column names and values; for tables both entries stay null in the
            // parameter array.
            if ("VIEW".equals(publishInfo.getObjectType())) {
                columnNames =
 DBUtil.getReferencedColumns(DBUtil.getDBUserConnection(), tableName);
                columnValues = columnMapping;
            }
            // The position of each entry is what DBUtil.publishFeature receives: qualified table,
            // namespace URL, feature name, alias, description file, column mapping, constructor
            // string, spatial column, column names, column values.
            String[] params =
            { 
               owner + "." + tableName, namespaceURL, featureName, namespaceAlias,
               descriptionFile, columnMapping, constructorCallString, primarySpatialCol, 
               columnNames, columnValues };
            DBUtil.publishFeature(params);
        } catch (SQLException e) {
            path = "PUBLISH_FAIL";
            logger.log(Level.INFO, "Error while publishing feature: ", e);
        }
        return path;
    }

    /**
     * Sends a message to the DB so the specified Feature can be unpublished.
     * Upon completion, the action returns a suitable message for the client.
     * @param publishInfo The Feature's metadata.
     * @return A String representing the status of the operation.
     */
    private static String unpublishFeature(PublishInfo publishInfo) {
        String path = "UNPUBLISH_SUCCESS";
        // The order here is namespace URL, feature name, owner, table, which differs from the
        // publish array and the qualified name used there.
        String[] params =
        { 
          publishInfo.getNamespaceURL(), publishInfo.getFeatureName(), publishInfo.getOwner(),
          publishInfo.getTableName() };
        try {
            DBUtil.unpublishFeature(params);
        } catch (SQLException e) {
            path = "UNPUBLISH_FAIL";
            logger.log(Level.INFO, "Error while unpublishing feature: ", e);
        }
        return path;
    }

    /**
     * Gets the default description file based on the table's metadata.
     * @param publishInfo The Feature's metadata.
     * @return A String representing the default Description file of
     *         the specified Feature.
     */
    private static String getDefaultTableDescriptionFile(PublishInfo publishInfo) {

        String descriptionFile = null;
        // The default file is built from namespace alias, namespace URL, feature name, table name
        // and srid; the owner is not passed.
        descriptionFile =
                FileHandler.getDefaultDescriptionFile(publishInfo.getNamespaceAlias(), 
                                                      publishInfo.getNamespaceURL(), 
                                                      publishInfo.getFeatureName(), 
                                                      publishInfo.getTableName(), 
                                                      publishInfo.getSrid());
        return descriptionFile;
    }

}
