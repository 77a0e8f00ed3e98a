package oracle.spatial.wfs.console;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.spatial.util.Logger;
import oracle.spatial.wfs.beans.Feature;
import oracle.spatial.wfs.db.DBUtil;
import oracle.spatial.wfs.io.FileHandler;
import oracle.spatial.wfs.xml.XMLUtil;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.cache.CacheManager;

/**
 * FeatureHandler - class that handles Database processing related to
 * Availble/Published Features Manager page.
 * 
 */
public class FeatureHandler {

	private static Logger logger = Logger.getLogger("oracle.spatial.wfs.console.FeatureHandler");

	// Disabling instantiation.
	private FeatureHandler() {
	}

	/**
	 * Returns the SDO_GEOMETRY columns that have an entry in
	 * ALL_SDO_GEOM_METADATA.
	 * 
	 * @return
	 */
	public static ArrayList<Feature> getAvailableTablesAsList() {
		OracleConnection conn = null;
		try {
			conn = DBUtil.getDBUserConnection();
			return getAvailableTablesAsList(conn);
		}
		finally{
			DBUtil.close(conn);
		}
	}
	
	/**
	 * Returns the SDO_GEOMETRY columns that have an entry in
	 * ALL_SDO_GEOM_METADATA.
	 * 
	 * @return
	 */
	public static ArrayList<Feature> getAvailableTablesAsList(OracleConnection conn) {
		return queryFeaturesListFromDatabase(conn, "select distinct g.owner, g.table_name, g.srid, g.column_name, o.object_type " 
																					   + "   from all_sdo_geom_metadata g, all_tab_cols c, user_objects o "
																					   + "   where c.owner = g.owner "
																					   + "   and c.table_name = g.table_name "
																					   + "   and c.column_name = g.column_name "
																					   + "   and c.data_type = 'SDO_GEOMETRY' "
																					   + "   and o.object_name = g.table_name "
						 															   + "   order by g.table_name");
	}
	

	/**
	 * FeatureList to XML representation.
	 * 
	 * @return
	 */
	public static String getAvailableTables() {
		return XMLUtil.getXMLStringFromFeatures(getAvailableAndPublishedTablesAsList(), "available_features");
	}

	/**
	 * Get a list of avaliabled tables and mark the published ones.
	 * @return
	 */
	public static List<Feature> getAvailableAndPublishedTablesAsList() {
		OracleConnection conn = null;
		try {
			conn = DBUtil.getDBUserConnection();
			return getAvailableAndPublishedTablesAsList(conn);
		}
		finally {
			DBUtil.close(conn);
		}
		
	}
	
	/**
	 * Get a list of avaliabled tables and mark the published ones.
	 * @return
	 */
	public static List<Feature> getAvailableAndPublishedTablesAsList(OracleConnection conn) {
		ArrayList<Feature> availableFeatures = getAvailableTablesAsList(conn);
		ArrayList<Feature> publishedFeatures = getPublishedFeaturesAsList(conn);
		
		for (Feature feature : availableFeatures) {
			if (publishedFeatures.contains(feature)) {
				feature.setPublished(true);
				feature.merge(publishedFeatures.get(publishedFeatures.indexOf(feature)));
			}
		}
		
		return availableFeatures;
	}

	/**
	 * Get a list of published features.
	 * @return
	 */
	public static ArrayList<Feature> getPublishedFeaturesAsList() {
		OracleConnection conn = null;
		try {
			conn = DBUtil.getDBUserConnection();
			return getPublishedFeaturesAsList(conn);
		}
		finally {
			DBUtil.close(conn);
		}
	}
	
	/**
	 * Get a list of published features.
	 * @return
	 */
	public static ArrayList<Feature> getPublishedFeaturesAsList(OracleConnection conn) {
		return queryFeaturesListFromDatabase(conn, "select featureTypeId, featureTypeName, dataPointer, namespacePrefix, PRIMARYSPATIALCOL, WFS_VERSION, namespaceURL from mdsys.WFS_FeatureType$ order  by featureTypeId");
	}

	/**
	 * FeatureList to XML representation.
	 * 
	 * @return
	 */
	public static String getPublishedFeatures() {
		return XMLUtil.getXMLStringFromFeatures(getPublishedFeaturesAsList(), "published_features");
	}

	/**
	 * Execute query and return an ArrayList.
	 * 
	 * @param query
	 * @return
	 */
	private static ArrayList<Feature> queryFeaturesListFromDatabase(OracleConnection conn, String query) {
		ArrayList<Feature> features = new ArrayList<Feature>();
		ResultSet rs = null;
		try {
			rs = DBUtil.executeQuery(conn,  query, null);

			int columnCount = rs.getMetaData().getColumnCount();
			// Available features.
			if (columnCount == 5) {
				String owner;
				String tableName;
				String srid;
				String columnName;
				String objectType;
				Feature feature;
				while (rs.next()) {
					owner = rs.getString(1);
					tableName = rs.getString(2);
					srid = rs.getString(3);
					columnName = rs.getString(4);
					objectType = rs.getString(5);
					feature = new Feature(owner,tableName,srid,columnName,objectType);
					// Filtering out the duplicated data.
					if (!features.contains(feature)) {
						features.add(feature);
					}
				}
			}
			// Published features.
			else if (columnCount == 7) {
				String featureTypeId;
				String featureTypeName;
				String dataPointer;
				String namespacePrefix;
				String primarySpatialCol;
				String WFSVersion;
				String namespaceURL;
				while (rs.next()) {
					featureTypeId = rs.getString(1);
					featureTypeName = rs.getString(2);
					dataPointer = rs.getString(3);
					namespacePrefix = rs.getString(4);
					primarySpatialCol = rs.getString(5);
					WFSVersion = rs.getString(6);
					namespaceURL = rs.getString(7);
					Feature feature = new Feature(featureTypeId, featureTypeName, dataPointer, namespacePrefix, primarySpatialCol, WFSVersion,
							namespaceURL);
					features.add(feature);
				}
			}
		}
		catch (SQLException e) {
			logger.error("Error querying database.");
			logger.error(e);
			throw new RuntimeException("Error querying database.", e);
		}
		finally {
			try {
				rs.getStatement().close();
			}
			catch (Exception e) {
				logger.error("Error while closing result set.");
			}
		}
		return features;
	}

	/**
	 * Retrieves a feature and action from request and process it. Each
	 * PublishInfo is related to one feature.
	 * 
	 * @param xmlRequest
	 * @return status indicating result of operation.
	 */
	public static String handleFeature(String xmlRequest) {
		String status = "PUBLISH_SUCCESS";

		PublishInfo pubInfo = new PublishInfo(xmlRequest);
		String action = pubInfo.getAction();

		if ("PublishFeature".equals(action)) {
			status = publishFeature(pubInfo);
		}
		else if ("UnpublishFeature".equals(action)) {
			status = unpublishFeature(pubInfo);
		}

		return status;
	}

	/**
	 * Call publish.
	 * 
	 * @param pubInfo
	 * @return
	 */
	private static String publishFeature(PublishInfo pubInfo) {
		String status = "PUBLISH_SUCCESS";
		try {
			DBUtil.publishFeature(pubInfo);
		}
		catch (SQLException e) {
			status = "PUBLISH_FAIL";
			logger.info("Error while publishing feature: ");
			logger.info(e);
		}
		return status;
	}

	/**
	 * Call unpublish.
	 * 
	 * @param pubInfo
	 * @return
	 */
	private static String unpublishFeature(PublishInfo pubInfo) {
		String status = "UNPUBLISH_SUCCESS";

		String[] params = { pubInfo.getNamespaceURL(), pubInfo.getFeatureName(), pubInfo.getOwner(), pubInfo.getTableName() };
		try {
			DBUtil.unpublishFeature(params);
			
			//flush the cache for the unpublished featuretype.
			CacheManager cacheManager = CacheLoader.getCacheManager();
			cacheManager.unloadFeature(pubInfo.getOwner(), pubInfo.getTableName(), pubInfo.getFeatureName(), pubInfo.getNamespaceURL(), true);
			
			if( logger.getLevel() <= 3 ){
				logger.finest("Unload feature on WFS Admin Console:");
				logger.finest("Flushing the cache for the unpublished featureType on WFS Admin Console:" 
											+ pubInfo.getOwner() + " "  +pubInfo.getTableName() + " " +pubInfo.getFeatureName() +" " +pubInfo.getNamespaceURL());
			}
			
		}
		catch (SQLException e) {
			status = "UNPUBLISH_FAIL";
			logger.info("Error while unpublishing feature: ");
			logger.info(e);
		}
		catch (Exception e) {
			status = "UNPUBLISH_FAIL";
			logger.info("Error while unloading feature: ");
			logger.info(e);
		}
		
		return status;
	}

	/**
	 * Retrieves Default Table Description File (XML) content for a given
	 * PublishInfo.
	 * 
	 * @param pubInfo
	 * @return
	 */
	public static String getDefaultTableDescriptionFile(PublishInfo pubInfo) {
		return FileHandler.getDefaultDescriptionFile(pubInfo.getNamespaceAlias(), pubInfo.getNamespaceURL(), pubInfo.getFeatureName(),
				pubInfo.getTableName(), pubInfo.getSrid());
	}

}
