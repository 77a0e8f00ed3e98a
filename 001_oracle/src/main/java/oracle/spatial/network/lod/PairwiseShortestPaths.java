/*
 * Shortest paths between every start and every end of two lists.
 */
package oracle.spatial.network.lod;

/**
 * Pairwise shortest paths; needed marks with 0 the pairs to skip.
 */
public interface PairwiseShortestPaths
{
    public Matrix<LogicalSubPath> shortestPaths(PointOnNet[][] starts, PointOnNet[][] ends,
                                                LODNetworkConstraint constraint,
                                                Matrix<Integer> needed)
        throws LODNetworkException;
    public void setNetworkAnalyst(NetworkAnalyst analyst);
}
