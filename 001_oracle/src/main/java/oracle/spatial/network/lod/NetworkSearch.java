/*
 * The search shared by the path algorithms: labels (VisitedNode) leave the priority queue in the
 * queue's order, each expanded node's out links are offered to the constraint, and the link and
 * node costs of each followed link are added to the label's costs. With a smallest-cost-first
 * queue this is Dijkstra's algorithm; other queues give other traversals. Points on links start
 * and end a path part way along the link, with the link's costs taken in proportion.
 */
package oracle.spatial.network.lod;

import java.util.ArrayList;
import java.util.Collections;

import oracle.spatial.util.Logger;

/**
 * Label-setting search over a NetworkExplorer.
 */
public class NetworkSearch implements XMLConfigurable
{
    private static final Logger logger = Logger.getLogger(NetworkSearch.class.getName());

    protected NetworkExplorer ne;
    protected LinkCostCalculator[] lccs;
    protected NodeCostCalculator[] nccs;
    protected LinkLevelSelector linkLevelSelector;
    protected PriorityQueue queue;
    protected NetworkAnalyst analyst;
    /** Under a constraint (which may expand a node only partly): the best label per node and incoming link. */
    private LongHashMap<VisitedNode> viaLink;

    public NetworkSearch()
    {
    }

    public NetworkSearch(NetworkExplorer ne, LinkCostCalculator[] lccs, NodeCostCalculator[] nccs,
                         LinkLevelSelector linkLevelSelector, PriorityQueue queue)
    {
        this.ne = ne;
        this.lccs = lccs;
        this.nccs = nccs;
        this.linkLevelSelector = linkLevelSelector;
        this.queue = queue;
    }

    public void setPriorityQueue(PriorityQueue queue) { this.queue = queue; }
    public void setLinkLevelSelector(LinkLevelSelector s) { linkLevelSelector = s; }

    /** Takes the explorer and cost calculators from the analyst where none were given. */
    public void setNetworkAnalyst(NetworkAnalyst analyst)
    {
        this.analyst = analyst;
        if (analyst == null)
            return;
        if (ne == null) ne = analyst.getNetworkExplorer();
        if (lccs == null) lccs = analyst.getLinkCostCalculators();
        if (nccs == null) nccs = analyst.getNodeCostCalculators();
        if (linkLevelSelector == null) linkLevelSelector = analyst.getLinkLevelSelector();
    }

    /** No parameters of its own; the analyst supplies the network. */
    public void init(org.w3c.dom.Element element)
    {
        setNetworkAnalyst(analyst);
    }

    private int numberOfCosts()
    {
        return lccs == null || lccs.length == 0 ? 1 : lccs.length;
    }

    private double[] linkCosts(LODAnalysisInfo info)
    {
        double[] c = new double[numberOfCosts()];
        if (lccs == null || lccs.length == 0)
            c[0] = info.getNextLink().getCost();
        else
            for (int i = 0; i < lccs.length; i++)
                c[i] = lccs[i].getLinkCost(info);
        return c;
    }

    private static double[] add(double[] a, double[] b, double factor)
    {
        double[] r = a.clone();
        for (int i = 0; i < r.length && i < b.length; i++)
            r[i] += b[i] * factor;
        return r;
    }

    /**
     * The cheapest path (by the first cost) from any start to any end, following links whose level
     * is at least the selected level; null when no end can be reached.
     */
    public LogicalSubPath shortestPath(PointOnNet[] starts, PointOnNet[] ends,
                                       LODNetworkConstraint constraint, int linkLevel)
        throws LODNetworkException
    {
        if (ne == null)
            throw new LODNetworkException("No network explorer");
        if (queue == null)
            queue = new IdentifiableBinaryHeap(1024);
        queue.clear();
        if (constraint != null)
            constraint.reset();
        viaLink = constraint != null ? new LongHashMap<VisitedNode>() : null;
        int n = numberOfCosts();
        LODAnalysisInfo info = new LODAnalysisInfo();

        // Ends: target node -> every end point there (the node, or a point on a link leaving it).
        LongHashMap<ArrayList<PointOnNet>> targetPoint = new LongHashMap<ArrayList<PointOnNet>>();
        for (PointOnNet e : ends)
        {
            long target;
            if (e.isNode())
                target = e.getNodeId();
            else
            {
                LogicalNetLink l = ne.getLink(e.getLinkId());
                if (l == null)
                    throw new LODNetworkException("Unknown link " + e.getLinkId());
                target = l.getStartNodeId();
            }
            if (targetPoint.get(target) == null)
                targetPoint.put(target, new ArrayList<PointOnNet>());
            targetPoint.get(target).add(e);
        }
        for (PointOnNet s : starts)
        {
            if (s.isNode())
            {
                if (ne.getNode(s.getNodeId()) == null)
                    throw new LODNetworkException("Unknown node " + s.getNodeId());
                offer(new VisitedNode(s.getNodeId(), new double[n], null, -1));
            }
            else
            {
                LogicalNetLink l = ne.getLink(s.getLinkId());
                if (l == null)
                    throw new LODNetworkException("Unknown link " + s.getLinkId());
                info.setNextLink(l);
                double[] c = add(new double[n], linkCosts(info), 1 - s.getPercentage());
                offer(new VisitedNode(l.getEndNodeId(), c, null, l.getId()));
            }
        }

        LongHashMap<VisitedNode> settled = new LongHashMap<VisitedNode>();
        VisitedNode best = null;
        double[] bestCosts = null;
        PointOnNet bestEnd = null;
        int steps = 0, maxSteps = 1000000;
        while (!queue.isEmpty() && steps++ < maxSteps)
        {
            VisitedNode v = (VisitedNode) queue.deleteMin();
            if (bestCosts != null && v.getCosts()[0] >= bestCosts[0] && queue instanceof IdentifiableBinaryHeap)
                break;
            if (settled.containsKey(v.getId()) || (viaLink != null && viaLink.get(linkKey(v)) != v))
                continue;
            LogicalNetNode node = ne.getNode(v.getId());
            ArrayList<PointOnNet> endsHere = targetPoint.get(v.getId());
            for (PointOnNet end : endsHere != null ? endsHere : Collections.<PointOnNet>emptyList())
            {
                double[] total = v.getCosts();
                if (!end.isNode())
                {
                    info.setNextLink(ne.getLink(end.getLinkId()));
                    total = add(total, linkCosts(info), end.getPercentage());
                }
                if (bestCosts == null || total[0] < bestCosts[0])
                {
                    best = v;
                    bestCosts = total;
                    bestEnd = end;
                }
            }
            info.setCurrentNode(node);
            info.setCurrentLink(v.getPrevLink() >= 0 ? ne.getLink(v.getPrevLink()) : null);
            info.setExpandedNode(v);
            info.setDirection(1);
            for (LogicalNetLink l : node.getOutLinks())
            {
                info.setNextLink(l);
                info.setNextNode(ne.getNode(l.getEndNodeId()));
                if (info.getNextNode() == null || settled.containsKey(l.getEndNodeId()))
                    continue;
                int level = linkLevelSelector != null ? linkLevelSelector.getLinkLevel(info) : linkLevel;
                if (l.getLevel() < level)
                    continue;
                if (constraint != null && !constraint.isSatisfied(info))
                    continue;
                double[] c = add(v.getCosts(), linkCosts(info), 1);
                if (nccs != null)
                {
                    info.setCurrentNode(info.getNextNode());
                    for (int i = 0; i < nccs.length && i < c.length; i++)
                        c[i] += nccs[i].getNodeCost(info);
                    info.setCurrentNode(node);
                }
                offer(new VisitedNode(l.getEndNodeId(), c, v, l.getId()));
            }
            if (constraint == null || !constraint.isCurrentNodePartiallyExpanded(info))
                settled.put(v.getId(), v);
        }
        if (best == null)
        {
            logger.debug("No path found");
            return null;
        }
        ArrayList<Long> nodeIds = new ArrayList<Long>(), linkIds = new ArrayList<Long>();
        for (VisitedNode p = best; p != null; p = p.getPrevNode())
        {
            nodeIds.add(p.getId());
            if (p.getPrevLink() >= 0)
                linkIds.add(p.getPrevLink());
        }
        Collections.reverse(nodeIds);
        Collections.reverse(linkIds);
        if (!bestEnd.isNode())
            linkIds.add(bestEnd.getLinkId());
        PointOnNet start = null;
        VisitedNode first = best;
        while (first.getPrevNode() != null)
            first = first.getPrevNode();
        for (PointOnNet s : starts)
            if ((s.isNode() && s.getNodeId() == first.getId()) || (!s.isNode() && s.getLinkId() == first.getPrevLink()))
                start = s;
        return new LogicalSubPath(start, bestEnd, toArray(nodeIds), toArray(linkIds), bestCosts);
    }

    private static long[] toArray(ArrayList<Long> l)
    {
        long[] a = new long[l.size()];
        for (int i = 0; i < a.length; i++)
            a[i] = l.get(i);
        return a;
    }

    /** The incoming link of a label, or (at a start node) a key of its own below -1. */
    private static long linkKey(VisitedNode v)
    {
        return v.getPrevLink() >= 0 ? v.getPrevLink() : -2 - v.getId();
    }

    /**
     * Queues a label, or lowers the queued label of the same node when this one is cheaper; under a
     * constraint, of the same node and incoming link, so a way in whose turn is refused leaves the others.
     */
    private void offer(VisitedNode v)
    {
        if (viaLink != null)
        {
            VisitedNode old = viaLink.get(linkKey(v));
            if (old == null || v.compareTo(old) < 0)
            {
                viaLink.put(linkKey(v), v);
                queue.insert(v);
            }
        }
        else if (queue instanceof IdentifiablePriorityQueue)
        {
            IdentifiablePriorityQueue q = (IdentifiablePriorityQueue) queue;
            IdentifiablePriorityQueue.Identifiable old = q.getElement(v.getId());
            if (old == null)
                q.insert(v);
            else if (v.compareTo(old) < 0)
                q.replaceElement(v.getId(), v);
        }
        else
            queue.insert(v);
    }
}
