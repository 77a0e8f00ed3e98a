/*
 * Builds per-column descriptions of the available tables for the metadata viewer. It starts from
 * FeatureHandler's list of available tables, with the published ones marked. It reads each table's
 * ResultSetMetaData through DBUtil, turns it into rows of name, nullability and type text, and
 * stores those rows on the Feature. XMLUtil then serializes the list. The no-argument methods open
 * a user connection and close it themselves, while the overloads that take a connection leave it
 * open for the caller. A table whose metadata cannot be read is logged and stays in the list
 * without metadata.
 */
package oracle.spatial.wfs.console;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.wfs.xml.XMLUtil;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * MetaDataHandler - class to handles Meta Data Viewer processing.
 * 
 */
public class MetaDataHandler {

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.MetaDataHandler");

	// Disabling instantiation.
	private MetaDataHandler() {

	}

	/**
	 * Retrieves database table metadatas.
	 * 
	 * @return
	 */
	public static List<Feature> getDatabaseTablesMetaDataList() {
		// The finally block closes the connection even when building the list throws, for example
		// the RuntimeException from a failed feature query.
		OracleConnection conn = null;
		try{
			conn = DBUtil.getDBUserConnection();
			return getDatabaseTablesMetaDataList(conn);
		}
		finally{
			DBUtil.close(conn);
		}
	}

	/**
	 * Retrieves database table metadatas.
	 * 
	 * @return
	 */
	public static String getDatabaseTablesMetaData() {
		// The list is fully built and its connection closed before serialization starts.
		return XMLUtil.getXMLStringFromMetaData(getDatabaseTablesMetaDataList());
	}
	
	/**
	 * Retrieves database table metadatas.
	 * 
	 * @return
	 */
	public static List<Feature> getDatabaseTablesMetaDataList(OracleConnection conn) {

		// Includes unpublished available tables; published ones already carry the merged published
		// data.
		List<Feature> features = FeatureHandler.getAvailableAndPublishedTablesAsList(conn);

		ResultSetMetaData rsmd = null;
		for (Feature feature : features) {
			// Reset for each table so that a failed lookup cannot leave the previous table's
			// metadata in place.
			rsmd = null;
			try {
				rsmd = DBUtil.getMetaData(conn, feature.getTableName());
			}
			catch (SQLException e) {
				logger.error("Error while retrieving metadata information: ");
				logger.error(e);
			}

			if (rsmd != null) {
				// Set Metadata information.
				try {
					// One row per column. JDBC numbers columns from 1, so column col fills
					// data[col - 1].
					String[][] data = new String[rsmd.getColumnCount()][];

					String[] metadata;
					int precision;

					// Retrieves metadata information in an output-friendly
					// manner.
					for (int col = 1; col <= rsmd.getColumnCount(); col++) {
						precision = rsmd.getPrecision(col);
						metadata = new String[3];
						metadata[0] = rsmd.getColumnName(col);
						// isNullable returns columnNoNulls (0) only for NOT NULL columns; nullable
						// and unknown columns both get an empty string.
						metadata[1] = rsmd.isNullable(col) == 0 ? "NOT NULL" : "";
						// Example: a VARCHAR2 column with precision 30 gives "VARCHAR2(30)", and a
						// column reporting precision 0 shows only its type name.
						metadata[2] = rsmd.getColumnTypeName(col) + (precision > 0 ? "(" + precision + ")" : "");
						data[col - 1] = metadata;
					}
					// Reached only if every column was read, so an SQLException part way through
					// leaves the feature without partial rows.
					feature.setMetaData(data);
				}
				catch (SQLException e) {
					logger.error("Error setting metadata information!");
					logger.error(e);
				}
			}
		}
		return features;
	}

    /**
     * Processes result set metadata for a specific user.
     * @param conn database connection.
     * @return an XML document with the user's metadata.
     */
    public static String getDatabaseTablesMetaData(OracleConnection conn) {
        // Same steps as the list overload, but it uses the caller's connection and returns the
        // serialized XML.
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
        // Tables whose metadata failed are still serialized, without column rows.
        result = XMLUtil.getXMLStringFromMetaData(allFeatures);
        return result;
    }
}
