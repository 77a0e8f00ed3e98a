/*
 * Picks the link level a search follows from a node (hierarchical networks keep faster links on
 * higher levels).
 */
package oracle.spatial.network.lod;

/**
 * Chooses the link level used at each step.
 */
public interface LinkLevelSelector
{
    public int getLinkLevel(LODAnalysisInfo analysisInfo);
}
