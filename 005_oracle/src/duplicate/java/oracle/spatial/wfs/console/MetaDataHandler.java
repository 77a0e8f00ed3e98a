package oracle.spatial.wfs.console;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.wfs.xml.XMLUtil;

/**
 * Handles request for metadata.
 */
public class MetaDataHandler {
    private static Logger logger =
        Logger.getLogger(MetaDataHandler.class.getName());

    private MetaDataHandler() {
    }

    /**
     * Processes result set metadata for the DB user.
     * @return an XML document with the database user's metadata.
     */
    public static String getDatabaseTablesMetaData() {
        return getDatabaseTablesMetaData(DBUtil.getDBUserConnection());
    }

    /**
     * Processes result set metadata for a specific user.
     * @param conn database connection.
     * @return an XML document with the user's metadata.
     */
    public static String getDatabaseTablesMetaData(OracleConnection conn) {
        String result = null;
        // get all available and published tables
        List allFeatures =
            FeatureHandler.getAvailableAndPublishedTablesAsList(conn);
        for (Iterator iterator = allFeatures.iterator();
             iterator.hasNext(); ) {
            Feature feature = (Feature)iterator.next();
            ResultSetMetaData metaData = null;
            // for each feature, get metadata
            try {
                metaData = DBUtil.getMetaData(conn, feature.getTableName());
            } catch (SQLException e) {
                logger.log(Level.SEVERE, "Error while retrieving metadata information: ", e);
            }
            if (metaData != null) {
                try {
                    String[][] dbFieldList =
                        new String[metaData.getColumnCount()][];
                    int precision;
                    // loop over columns
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        precision = metaData.getPrecision(i);
                        dbFieldList[i - 1] =
                                new String[]{metaData.getColumnName(i),
                                             metaData.isNullable(i) == 0 ? "NOT NULL" : "",
                                             metaData.getColumnTypeName(i) +
                                             (precision > 0 ? "(" +
                                                              precision +
                                                              ")" : "")};
                    }
                    feature.setMetaData(dbFieldList);
                } catch (SQLException e) {
                    logger.log(Level.SEVERE, "Error setting metadata information!",
                               e);
                }
            }
        }
        result = XMLUtil.getXMLStringFromMetaData(allFeatures);
        return result;
    }
}
