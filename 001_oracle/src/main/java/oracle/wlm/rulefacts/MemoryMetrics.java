/*
 * One memory sample of the cluster's nodes: when it was taken and the memory figures of each node.
 * A copy with other (smoothed) node figures keeps the sample's time; the empty sample has none.
 * A copy stamped with a rules time is the fact the rules see for that cycle.
 */
package oracle.wlm.rulefacts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** A memory sample of the nodes. */
public class MemoryMetrics extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final Date m_timestamp;
    private final List<NodeMemoryMetrics> m_nodeMetrics;

    public MemoryMetrics(Date timestamp, Set<NodeMemoryMetrics> nodeMetrics)
    {
        m_timestamp = timestamp;
        m_nodeMetrics = new ArrayList<NodeMemoryMetrics>(nodeMetrics);
    }

    /** The sample's time with other node figures (the smoothed ones). */
    public MemoryMetrics(MemoryMetrics sample, Set<NodeMemoryMetrics> nodeMetrics)
    {
        super(sample.getTime());
        m_timestamp = sample.m_timestamp;
        m_nodeMetrics = new ArrayList<NodeMemoryMetrics>(nodeMetrics);
    }

    /** The sample as a fact of the given rules time. */
    public MemoryMetrics(int time, MemoryMetrics sample)
    {
        super(time);
        m_timestamp = sample.m_timestamp;
        m_nodeMetrics = new ArrayList<NodeMemoryMetrics>(sample.m_nodeMetrics);
    }

    /** @return a sample with no node figures, taken now */
    public static MemoryMetrics getEmptySample()
    {
        return new MemoryMetrics(new Date(), new java.util.HashSet<NodeMemoryMetrics>());
    }

    public List<NodeMemoryMetrics> getNodeMetrics()
    {
        return m_nodeMetrics;
    }

    public Date getTimestamp()
    {
        return m_timestamp;
    }

    @Override
    public String toString()
    {
        return "MemoryMetrics[" + m_timestamp + ", " + m_nodeMetrics + "]";
    }
}
