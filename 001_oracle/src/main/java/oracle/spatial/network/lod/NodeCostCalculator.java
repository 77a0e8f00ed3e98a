/*
 * Gives the cost of passing through the current node of an analysis step.
 */
package oracle.spatial.network.lod;

/**
 * Cost of a node.
 */
public interface NodeCostCalculator
{
    public double getNodeCost(LODAnalysisInfo analysisInfo);
    public int[] getUserDataCategories();
}
