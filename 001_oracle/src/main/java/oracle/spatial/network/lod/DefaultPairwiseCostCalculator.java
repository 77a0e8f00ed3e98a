/*
 * Turns a matrix of pairwise shortest paths into a matrix of cost arrays. calculate asks the
 * PairwiseShortestPaths object for the paths, then copies each path's cost array into the matching
 * cell. Both matrices are kept and returned by the getters until the next calculate call. The path
 * algorithm comes from the constructor or from init, which reads an optional XML child element.
 * init uses the analyst, so setNetworkAnalyst must be called first.
 */
package oracle.spatial.network.lod;

import oracle.spatial.network.lod.util.XMLUtility;

/**
 * A default pairwise cost calculator. It is one of the building blocks 
 * of the Distance Matrix Analysis developed based on the Pairwise Cost 
 * Calculator Framework. This is a predefined pairwise cost calculator
 * that computes pairwise shortest paths using the <code>PairwiseShortestPaths</code>
 * interface and then computes pairwise costs based upon the shortest paths. 
 * It does not compute pairwise shortest paths or pairwise costs in parallel.
 * @see PairwiseCostCalculator
 * @see PairwiseShortestPaths
 */

public class DefaultPairwiseCostCalculator implements PairwiseCostCalculator, XMLConfigurable
{
    /**
     * Must be non-null before calculate is called, either passed to the constructor or set by
     * init.
     */
    private PairwiseShortestPaths pwsp = null;
    /**
     * Results of the latest calculate call; both are null until then.
     */
    private Matrix<LogicalSubPath> pairwisePaths = null;
    private Matrix<double[]> pairwiseCosts = null;
    private NetworkAnalyst analyst = null;

    public DefaultPairwiseCostCalculator()
    {
    }

    public DefaultPairwiseCostCalculator(PairwiseShortestPaths pwsp)
    {
        this.pwsp = pwsp;
    }

    public boolean calculate(PointOnNet[][] starts , PointOnNet[][] ends
                             , LODNetworkConstraint constraint
                             , Matrix<Integer> needed)
        throws LODNetworkException
    {
        pairwisePaths = pwsp.shortestPaths(starts, ends, constraint, needed);
        // The cost matrix has the same shape as the path matrix, so cell (i, j) of one matches
        // cell (i, j) of the other.
        pairwiseCosts = new Matrix(pairwisePaths.getRowDimension()
                                   , pairwisePaths.getColumnDimension());
        double[] costs;
        LogicalSubPath lsp;
        Integer calculate;
        for (int i=0; i<pairwiseCosts.getRowDimension(); i++)
        {
            for (int j=0; j<pairwiseCosts.getColumnDimension(); j++)
            {
                // A null needed matrix or a null cell means the pair is wanted; only an explicit 0
                // skips it. For example, needed.get(1, 2) equal to 0 leaves cell (1, 2) null even
                // when a path exists there. Cells with no path are also null.
                costs = null;
                // cells marked 0 in the needed matrix get no costs
                if (needed == null
                    || (calculate = needed.get(i, j)) == null
                    || calculate.intValue() != 0)
                {
                    lsp = pairwisePaths.get(i, j);
                    if (lsp != null)
                    {
                        costs = lsp.getCosts();
                    }
                }
                pairwiseCosts.set(i, j, costs);
            }
        }
        // Always reports success; failures reach the caller only as exceptions from the path
        // algorithm.
        return true;
    }

    public Matrix<LogicalSubPath> getPairwisePaths()
    {
        return pairwisePaths;
    }

    public Matrix<double[]> getPairwiseCosts()
    {
        return pairwiseCosts;
    }

    public void setNetworkAnalyst(NetworkAnalyst analyst)
    {
        this.analyst = analyst;
    }
    
    public String getXMLSchema()
    {
        // Describes the XML that init accepts: a parameters element with at most one
        // pairwiseShortestPathsAlgorithm child holding a Java object.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                + "\n<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\""
                + "\n            xmlns:ndm =\"http://xmlns.oracle.com/spatial/network\""
                + "\n            elementFormDefault=\"qualified\">"
                + "\n  <xsd:element name=\"parameters\" type=\"parameters\"/>"
                + "\n  <xsd:complexType name=\"parameters\">"
                + "\n    <xsd:sequence>"
                + "\n      <xsd:element name=\"pairwiseShortestPathsAlgorithm\" type=\"javaObject\""
                + "\n                   nillable=\"false\" minOccurs=\"0\" maxOccurs=\"1\"/>"
                + "\n    </xsd:sequence>"
                + "\n  </xsd:complexType>"
                + "\n</xsd:schema>";
    }
    
    public void init(org.w3c.dom.Element element)
    {
        org.w3c.dom.Element e = XMLUtility.getFirstChildElement(element,
                null, "pairwiseShortestPathsAlgorithm");
        // A configured child element wins: the object it names is created, given the analyst, and
        // then configured from that same element.
        if (e != null)
        {
            pwsp = (PairwiseShortestPaths)XMLUtility.parseJavaObject(e);
            pwsp.setNetworkAnalyst(analyst);
            XMLUtility.initializeXMLConfigurable(pwsp, e);
        }
        else if (analyst.getPairwiseShortestPathsAlgorithm() == null)
        {
            // Without a child element, a default path algorithm is built from the analyst's
            // explorer, cost calculators and shortest path algorithm. This happens only when the
            // analyst has no pairwise algorithm of its own; otherwise pwsp keeps whatever it
            // already held, or takes the analyst's when it holds none.
            pwsp = new DefaultPairwiseShortestPaths(analyst.getNetworkExplorer()
                , analyst.getLinkCostCalculators(), analyst.getNodeCostCalculators()
                , analyst.getShortestPathAlgorithm());
        }
        else if (pwsp == null)
            pwsp = analyst.getPairwiseShortestPathsAlgorithm();
    }
}
