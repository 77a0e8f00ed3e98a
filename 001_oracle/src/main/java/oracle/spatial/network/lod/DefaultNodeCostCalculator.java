/*
 * Supplies a node cost by reading the cost of the analysis's current node, and shares one instance
 * through getNodeCostCalculator.
 */
package oracle.spatial.network.lod;

/**
 * @see NodeCostCalculator
 */ 

public class DefaultNodeCostCalculator implements NodeCostCalculator
{
    /**
     * The class has no instance fields, so this one object serves every caller.
     */
    private static NodeCostCalculator instance = new DefaultNodeCostCalculator();

    static public NodeCostCalculator getNodeCostCalculator()
    {
        return instance;
    }
    
    /**
     * This method returns the cost of the current node,
     * or 0 if there is no current node.
     */
    public double getNodeCost(LODAnalysisInfo analysisInfo)
    {
        double cost = 0.0;
        // analysisInfo must not be null, since it is dereferenced before any check.
        LogicalNode currentNode = analysisInfo.getCurrentNode();
        if (currentNode != null)
            cost = currentNode.getCost();
        return cost;
    }

    /**
     * Get the required user data categories. In this class
     * it returns null because it does not depend upon the
     * user data.
     */ 
    public int[] getUserDataCategories()
    {
        return null;
    }
}
