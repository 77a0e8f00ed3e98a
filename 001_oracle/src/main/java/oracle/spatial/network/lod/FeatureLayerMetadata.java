/*
 * One feature layer of a network as listed in the feature metadata view: its type and feature table
 * (its network, id, name, relation and hierarchy tables are given too, and not kept: nothing reads
 * them).
 */
package oracle.spatial.network.lod;

/**
 * Metadata of a feature layer.
 */
public class FeatureLayerMetadata
{
    /** Feature layer types by their stored numbers 1..4. */
    public enum FeatureLayerType { POINT_ON_NODE, POINT_ON_LINK, LINE, POLYGON }

    private final FeatureLayerType featureLayerType;
    private final String featureTableName;

    public FeatureLayerMetadata(String networkName, int featureLayerId, String featureLayerName,
                                FeatureLayerType featureLayerType, String featureTableName,
                                String relationTableName, String hierarchyTableName)
    {
        this.featureLayerType = featureLayerType;
        this.featureTableName = featureTableName;
    }

    /** 1..4 give the types in declaration order; other numbers give null. */
    public static FeatureLayerType numberToFeatureLayerType(int n)
    {
        FeatureLayerType[] v = FeatureLayerType.values();
        return n >= 1 && n <= v.length ? v[n - 1] : null;
    }

    public FeatureLayerType getFeatureLayerType() { return featureLayerType; }
    public String getFeatureTableName() { return featureTableName; }
}
