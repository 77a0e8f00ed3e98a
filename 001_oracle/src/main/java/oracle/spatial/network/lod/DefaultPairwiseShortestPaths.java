/*
 * Computes a matrix of shortest paths by calling a single-pair ShortestPath algorithm once for
 * every cell the caller asks for. Cell (i, j) holds the path from the point group starts[i] to the
 * point group ends[j]. A pair that throws is logged and left unset, so the remaining pairs still
 * run. The path algorithm comes from the constructor or from init. init either builds it from XML
 * or falls back to Dijkstra with this object's cost calculators.
 */
package oracle.spatial.network.lod;

import oracle.spatial.network.lod.util.XMLUtility;
import oracle.spatial.util.Logger;

/**
 * A default implementation of the <code>PairwiseShortestPaths</code> interface.
 * @see PairwiseShortestPaths
 * @see NetworkAnalyst
 * @see ShortestPath
 */ 

public class DefaultPairwiseShortestPaths implements PairwiseShortestPaths, XMLConfigurable
{
    private static final Logger logger
        = Logger.getLogger(DefaultPairwiseShortestPaths.class.getName());
    protected LinkCostCalculator[] lccs;
    protected NodeCostCalculator[] nccs;
    protected NetworkExplorer ne;
    protected LODAnalysisInfo initialAnalysisInfo;
    protected ShortestPath spAlgorithm;
    private NetworkAnalyst analyst;
    
    public DefaultPairwiseShortestPaths(NetworkExplorer ne
        , LinkCostCalculator[] lccs, NodeCostCalculator[] nccs
        , ShortestPath spAlgorithm)
    {
        this.ne = ne;
        this.lccs = lccs;
        this.nccs = nccs;
        this.spAlgorithm = spAlgorithm;
    }
    
    public void setInitialAnalysisInfo(LODAnalysisInfo initialAnalysisInfo)
    {
        this.initialAnalysisInfo = initialAnalysisInfo;
    }
    
    public Matrix<LogicalSubPath> shortestPaths(PointOnNet[][] starts , PointOnNet[][] ends
                                                , LODNetworkConstraint constraint
                                                , Matrix<Integer> needed)
       throws LODNetworkException
    {
        // Rows follow start groups and columns follow end groups. Cells for skipped, failed or
        // pathless pairs are never set.
        Matrix<LogicalSubPath> paths = new Matrix(starts.length, ends.length);
        PointOnNet[] _ss, _es;
        LogicalSubPath lsp;
        Integer calculate;
        for (int i=0; i<starts.length; i++)
        {
            for (int j=0; j<ends.length; j++)
            {
                // Only an explicit 0 in needed skips a pair; a null matrix or a null cell means
                // the pair is computed.
                if (needed != null)
                {
                    calculate = needed.get(i, j);
                    if (calculate != null)
                    {
                        if (calculate.intValue() == 0)
                            continue;
                    }
                }
                _ss = starts[i];
                _es = ends[j];
                // Each exception is caught per pair, so one failing pair does not abort the rest
                // of the matrix.
                try
                {
                    logger.debug("Begin calling shortestPath from " + i + " to " + j);
                    lsp = spAlgorithm.shortestPath(_ss, _es, constraint, 1);
                    logger.debug("End calling shortestPath from " + i + " to " + j);
                }
                catch (Exception e)
                {
                    logger.error("Exception caught when computing path from " + i + " to " + j);
                    logger.error(e.getMessage());
                    logger.debug(e);
                    lsp = null;
                }
                // A null result leaves the cell unset, the same as a skipped pair.
                if (lsp != null)
                {
                    paths.set(i, j, lsp);
                }
                logger.debug("Shortest path from " + i + " to " + j + " is set.");
            }
        }
        return paths;
    }
    
    public void setNetworkAnalyst(NetworkAnalyst analyst)
    {
        this.analyst = analyst;
    }
    
    public String getXMLSchema()
    {
        return null;
    }
    
    /**
     * setNetworkAnalyst must be called first, since both branches read the analyst.
     */
    public void init(org.w3c.dom.Element element)
    {
        org.w3c.dom.Element e = XMLUtility.getFirstChildElement(element,
                null, "shortestPathAlgorithm");
        if (e != null)
        {
            spAlgorithm = (ShortestPath)XMLUtility.parseJavaObject(e);
            spAlgorithm.setNetworkAnalyst(analyst);
            XMLUtility.initializeXMLConfigurable(spAlgorithm, e);
        }
        else
        {
            // With no configured algorithm, Dijkstra is built from the analyst's explorer and this
            // object's link and node cost calculators. A DummyLinkLevelSelector is used when the
            // analyst has no selector.
            LinkLevelSelector linkLevelSelector = analyst.getLinkLevelSelector();
            if (linkLevelSelector == null)
                linkLevelSelector = new DummyLinkLevelSelector(1);
            spAlgorithm = new Dijkstra(analyst.getNetworkExplorer()
                , lccs, nccs, linkLevelSelector);
        }
    }
}
