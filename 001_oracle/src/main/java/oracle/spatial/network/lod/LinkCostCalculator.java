/*
 * Gives the cost of following the next link of an analysis step.
 */
package oracle.spatial.network.lod;

/**
 * Cost of a link.
 */
public interface LinkCostCalculator
{
    public double getLinkCost(LODAnalysisInfo analysisInfo);
    public int[] getUserDataCategories();
}
