/*
 * The entry point of network analysis: holds the network explorer, the cost calculators and the
 * path algorithms, loads the user data a constraint needs, and runs shortest path and pairwise
 * cost analyses. No link level selector is set on it, so the searches it builds use link level 1.
 */
package oracle.spatial.network.lod;

/**
 * Runs analyses on one network.
 */
public class NetworkAnalyst
{
    private final NetworkExplorer ne;
    private LinkCostCalculator[] lccs;
    private NodeCostCalculator[] nccs;
    private LinkLevelSelector linkLevelSelector;
    private ShortestPath shortestPathAlgorithm;
    private PairwiseShortestPaths pairwiseShortestPathsAlgorithm;

    public NetworkAnalyst(NetworkExplorer ne)
    {
        this(ne, new LinkCostCalculator[] {new DefaultLinkCostCalculator()},
             new NodeCostCalculator[] {DefaultNodeCostCalculator.getNodeCostCalculator()});
    }

    public NetworkAnalyst(NetworkExplorer ne, LinkCostCalculator[] lccs, NodeCostCalculator[] nccs)
    {
        this.ne = ne;
        this.lccs = lccs;
        this.nccs = nccs;
    }

    public NetworkExplorer getNetworkExplorer() { return ne; }
    public LinkCostCalculator[] getLinkCostCalculators() { return lccs; }
    public NodeCostCalculator[] getNodeCostCalculators() { return nccs; }
    /** Always null: nothing sets a selector on the analyst. */
    public LinkLevelSelector getLinkLevelSelector() { return linkLevelSelector; }
    public PairwiseShortestPaths getPairwiseShortestPathsAlgorithm() { return pairwiseShortestPathsAlgorithm; }

    /** The shortest path algorithm set, else Dijkstra over this analyst's network. */
    public ShortestPath getShortestPathAlgorithm()
    {
        if (shortestPathAlgorithm == null)
            shortestPathAlgorithm = new Dijkstra(ne, lccs, nccs,
                linkLevelSelector != null ? linkLevelSelector : new DummyLinkLevelSelector(1));
        return shortestPathAlgorithm;
    }

    private void prepare(LODNetworkConstraint constraint)
    {
        if (constraint == null)
            return;
        constraint.setNetworkAnalyst(this);
        ne.loadUserData(constraint.getUserDataCategories());
    }

    /** Shortest path between two points by Dijkstra's algorithm. */
    public LogicalSubPath shortestPathDijkstra(PointOnNet start, PointOnNet end, LODNetworkConstraint constraint)
        throws LODNetworkException
    {
        prepare(constraint);
        return getShortestPathAlgorithm().shortestPath(new PointOnNet[] {start}, new PointOnNet[] {end}, constraint, 1);
    }

    /** A path between two points found by depth first search (not necessarily the cheapest). */
    public LogicalSubPath pathDepthFirst(PointOnNet start, PointOnNet end, LODNetworkConstraint constraint)
        throws LODNetworkException
    {
        prepare(constraint);
        return new DepthFirstSearch(ne, lccs, nccs, new DummyLinkLevelSelector(1))
            .shortestPath(new PointOnNet[] {start}, new PointOnNet[] {end}, constraint, 1);
    }

    /** Costs between every start and every end. */
    public Matrix<double[]> pairwiseCosts(PointOnNet[][] starts, PointOnNet[][] ends, LODNetworkConstraint constraint)
        throws LODNetworkException
    {
        prepare(constraint);
        PairwiseShortestPaths pwsp = pairwiseShortestPathsAlgorithm != null ? pairwiseShortestPathsAlgorithm
            : new DefaultPairwiseShortestPaths(ne, lccs, nccs, getShortestPathAlgorithm());
        DefaultPairwiseCostCalculator calc = new DefaultPairwiseCostCalculator(pwsp);
        calc.setNetworkAnalyst(this);
        calc.calculate(starts, ends, constraint, null);
        return calc.getPairwiseCosts();
    }
}
