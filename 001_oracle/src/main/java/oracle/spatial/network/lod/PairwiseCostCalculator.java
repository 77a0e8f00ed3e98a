/*
 * Costs between every start and every end of two lists, for tour and assignment analyses.
 */
package oracle.spatial.network.lod;

/**
 * Computes then serves pairwise costs.
 */
public interface PairwiseCostCalculator
{
    public boolean calculate(PointOnNet[][] starts, PointOnNet[][] ends,
                             LODNetworkConstraint constraint, Matrix<Integer> needed)
        throws LODNetworkException;
    public Matrix<double[]> getPairwiseCosts();
    public void setNetworkAnalyst(NetworkAnalyst analyst);
}
