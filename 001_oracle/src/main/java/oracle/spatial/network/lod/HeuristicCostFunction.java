/*
 * An estimate of the remaining cost from a node to the target, for goal-directed searches.
 */
package oracle.spatial.network.lod;

/**
 * Estimated cost between two nodes.
 */
public interface HeuristicCostFunction
{
    public double getHeuristicCost(LogicalNetNode from, LogicalNetNode to);
    public int[] getUserDataCategories();
}
