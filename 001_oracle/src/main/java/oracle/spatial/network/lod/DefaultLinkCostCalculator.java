/*
 * The link cost stored in the link table.
 */
package oracle.spatial.network.lod;

/**
 * Link cost from the network's COST column.
 */
public class DefaultLinkCostCalculator implements LinkCostCalculator
{
    public double getLinkCost(LODAnalysisInfo analysisInfo)
    {
        LogicalNetLink link = analysisInfo.getNextLink();
        return link == null ? 0.0 : link.getCost();
    }

    public int[] getUserDataCategories()
    {
        return null;
    }
}
