/*
 * A link level selector that always answers the same level.
 */
package oracle.spatial.network.lod;

/**
 * Fixed link level.
 */
public class DummyLinkLevelSelector implements LinkLevelSelector
{
    private final int linkLevel;

    public DummyLinkLevelSelector(int linkLevel)
    {
        this.linkLevel = linkLevel;
    }

    public int getLinkLevel(LODAnalysisInfo analysisInfo)
    {
        return linkLevel;
    }
}
