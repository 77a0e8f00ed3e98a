/*
 * A rule a search applies to every link it is about to follow; a link whose analysis info does
 * not satisfy it is not followed.
 */
package oracle.spatial.network.lod;

/**
 * Constraint on the links and nodes a network search visits.
 */
public interface LODNetworkConstraint
{
    public boolean isSatisfied(LODAnalysisInfo analysisInfo);
    /** How many user objects the constraint reads per link. */
    public int getNumberOfUserObjects();
    /** True when the current node must be visited again (some of its links were refused). */
    public boolean isCurrentNodePartiallyExpanded(LODAnalysisInfo analysisInfo);
    /** The user data categories the constraint reads; the analyst loads them first. */
    public int[] getUserDataCategories();
    public void reset();
    public void setNetworkAnalyst(NetworkAnalyst networkAnalyst);
}
