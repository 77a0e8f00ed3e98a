/*
 * Loads the feature layer definitions of one network from the database once, in the constructor,
 * and afterwards answers lookups by layer id or name from memory. Each row becomes a
 * FeatureLayerMetadata stored in both an id map and a name map. The names array keeps the query's
 * name order and the ids array is sorted ascending; these back the two ordered listings. Any
 * database or conversion failure is rethrown as LODNetworkException.
 */
package oracle.spatial.network.lod;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Metadata of the feature layers in a network.
 */ 

public class FeatureMetadata
{
    private static final String FEATURE_METADATA_TABLE_NAME = "ALL_SDO_NETWORK_FEATURE";

    private LongHashMap<FeatureLayerMetadata> idToMetadataMap = new LongHashMap();
    private HashMap<String, FeatureLayerMetadata> nameToMetadataMap = new HashMap();
    private String[] featureLayerNames = null;
    private int[] featureLayerIds = null;

    public FeatureMetadata(Connection connection, String networkOwner, String networkName)
        throws LODNetworkException
    {
        ArrayList idList = new ArrayList();
        ArrayList nameList = new ArrayList();
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        // Rows come back ordered by layer name, and the names array and
        // getFeatureLayerMetadataOrderByName keep that order.
        String statement =
                "SELECT FEATURE_LAYER_NAME, FEATURE_LAYER_ID, FEATURE_LAYER_TYPE"
                + ",        FEATURE_TABLE_NAME"
                + ",        RELATION_TABLE_NAME, HIERARCHY_TABLE_NAME"

                + "  FROM " + FEATURE_METADATA_TABLE_NAME

                + " WHERE OWNER = ? AND NETWORK = ?"

                + " ORDER BY FEATURE_LAYER_NAME";
        
        try
        {
            ps = connection.prepareStatement(statement);
            ps.setString(1, networkOwner);
            ps.setString(2, networkName);
            rs = ps.executeQuery();
            int index;
            String featureLayerName, featureTableName, relationTableName, hierarchyTableName;
            int featureLayerId;
            FeatureLayerMetadata.FeatureLayerType featureLayerType;
            FeatureLayerMetadata metadata;
            while (rs.next())
            {
                // Columns are read by position, 1 to 6, so the read order must match the SELECT
                // list.
                index = 0;
                featureLayerName = rs.getString(++index);
                featureLayerId = rs.getInt(++index);
                featureLayerType = FeatureLayerMetadata.numberToFeatureLayerType(rs.getInt(++index));
                featureTableName = rs.getString(++index);
                relationTableName = rs.getString(++index);
                hierarchyTableName = rs.getString(++index);

                metadata = new FeatureLayerMetadata(networkName
                    , featureLayerId, featureLayerName, featureLayerType
                    , featureTableName, relationTableName, hierarchyTableName);

                // If two rows share an id or a name, the map keeps the later row while the lists
                // keep both entries.
                idToMetadataMap.put(featureLayerId, metadata);
                nameToMetadataMap.put(featureLayerName, metadata);
                
                // The int is boxed to Integer here, which is why the later cast to Integer works.
                idList.add(featureLayerId);
                nameList.add(featureLayerName);
            }
            
            featureLayerNames = (String[])nameList.toArray(new String[0]);
            int l = idList.size();
            featureLayerIds = new int[l];
            for (int i=0; i<l; i++)
            {
                featureLayerIds[i] = ((Integer)idList.get(i)).intValue();
            }
            // Sorting gives the ascending id order used by getFeatureLayerMetadataOrderById.
            Arrays.sort(featureLayerIds);
        }
        catch (Exception e)
        {
            throw new LODNetworkException(e);
        }
        finally
        {
            // Closing runs whether or not the query failed. Close errors are ignored so they do
            // not replace the exception already being thrown.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception ignore)
                {
                }
            }
            if (ps != null)
            {
                try
                {
                    ps.close();
                }
                catch (Exception ignore)
                {
                }
            }
        }
    }
    
    /**
     * If no rows matched, both arrays are empty and this returns 0.
     */
    public int getNumberOfFeatureLayers()
    {
        return featureLayerIds.length;
    }

    public int[] getFeatureLayerIds()
    {
        // Returns the internal array itself, so changing its contents changes what later calls
        // see; the same holds for the names array.
        return featureLayerIds;
    }
    
    public String[] getFeatureLayerNames()
    {
        return featureLayerNames;
    }

    public FeatureLayerMetadata getFeatureLayerMetadata(int featureLayerId)
    {
        return idToMetadataMap.get(featureLayerId);
    }

    public FeatureLayerMetadata getFeatureLayerMetadata(String featureLayerName)
    {
        // Returns null for a name that was not loaded.
        return nameToMetadataMap.get(featureLayerName);
    }
    
    public FeatureLayerMetadata[] getFeatureLayerMetadataOrderByName()
    {
        FeatureLayerMetadata[] metadatas = new FeatureLayerMetadata[featureLayerNames.length];
        for (int i=0; i<featureLayerNames.length; i++)
        {
            metadatas[i] = nameToMetadataMap.get(featureLayerNames[i]);
        }
        return metadatas;
    }
    
    public FeatureLayerMetadata[] getFeatureLayerMetadataOrderById()
    {
        FeatureLayerMetadata[] metadatas = new FeatureLayerMetadata[featureLayerIds.length];
        for (int i=0; i<featureLayerIds.length; i++)
        {
            metadatas[i] = idToMetadataMap.get(featureLayerIds[i]);
        }
        return metadatas;
    }
}
