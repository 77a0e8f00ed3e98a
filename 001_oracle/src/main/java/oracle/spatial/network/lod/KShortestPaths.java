package oracle.spatial.network.lod;

/**
 * This interface is used to calculate K shortest paths between
 * one or more sources and one or more destinations.
 * @see NetworkAnalyst
 */ 

public interface KShortestPaths
{
    /**
     * Calculates K shortest paths from one or more sources to one or more destinations.
     * All of these paths are restricted by a network constraint.
     * @param sources The source points of the shortest paths.
     * @param destinations The destination points of the shortest paths.
     * @param constraint The constraint restricting the paths.
     * @param k The number of the shortest paths to be obtained.
     * @param linkLevel The level of the links which can be traversed by the paths.
     * @return A set of logical paths. 
     * @see LogicalPath
     * @see PointOnNet
     */
    public LogicalSubPath[] kShortestPaths(PointOnNet[] sources , PointOnNet[] destinations
                                        , int k
                                        , LODNetworkConstraint constraint
                                        , int linkLevel)
       throws LODNetworkException;

    /**
     * Sets a LinkLevelSelector object to the KShortestPaths object.
     * An appropriate LinkLevelSelector helps to give better performance.
     * @see LinkLevelSelector
     */ 
    public void setLinkLevelSelector(LinkLevelSelector linkLevelSelector);

    /**
     * This method will be called automatically by the NetworkAnalyst object which is associated
     * with the KShortestPaths object. Unless interested in its own implementation of
     * the the KShortestPaths interface, users should not call this method directly.
     * @param analyst A NetworkAnalyst object associated with the KShortestPaths object.
     * @see NetworkAnalyst
     */
    public void setNetworkAnalyst(NetworkAnalyst analyst);
}
