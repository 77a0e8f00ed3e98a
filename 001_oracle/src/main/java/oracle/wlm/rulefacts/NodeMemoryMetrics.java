/*
 * The memory figures of one node (kB) as the node monitor reports them: physical memory, free
 * memory, swap, the data quality flag and, where the node reports details, the physical memory
 * free and the page and buffer caches (which the OS can free, so they count as free for the risk).
 * The figures are smoothed as an array (Smoothable); a time-stamped copy serves as a rules fact.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.dbwlm.mpa.Smoothable;

/** Memory figures of a node. */
public class NodeMemoryMetrics extends JtsImpl implements Smoothable<NodeMemoryMetrics>
{
    private static final long serialVersionUID = 1L;

    private final String m_serverName;
    private final double m_physicalMemory;
    private final double m_freeMemory;
    private final double m_swapTotal;
    private final double m_swapInUse;
    private final int m_dataQuality;
    private final boolean m_hasDetailedMemory;
    private final double m_physicalMemoryFree;
    private final double m_pageCache;
    private final double m_bufferCache;
    private final String m_collectionTimestamp;

    /** Figures with details. */
    public NodeMemoryMetrics(String serverName, double physicalMemory, double freeMemory, double swapTotal,
                             double swapInUse, int dataQuality, double physicalMemoryFree, double pageCache,
                             double bufferCache, String collectionTimestamp)
    {
        this(0, serverName, physicalMemory, freeMemory, swapTotal, swapInUse, dataQuality, true, physicalMemoryFree,
             pageCache, bufferCache, collectionTimestamp);
    }

    /** Figures without details. */
    public NodeMemoryMetrics(String serverName, double physicalMemory, double freeMemory, double swapTotal,
                             double swapInUse, int dataQuality, String collectionTimestamp)
    {
        this(0, serverName, physicalMemory, freeMemory, swapTotal, swapInUse, dataQuality, false, 0, 0, 0,
             collectionTimestamp);
    }

    /** A copy stamped with a rules time. */
    public NodeMemoryMetrics(int time, NodeMemoryMetrics o)
    {
        this(time, o.m_serverName, o.m_physicalMemory, o.m_freeMemory, o.m_swapTotal, o.m_swapInUse, o.m_dataQuality,
             o.m_hasDetailedMemory, o.m_physicalMemoryFree, o.m_pageCache, o.m_bufferCache, o.m_collectionTimestamp);
    }

    private NodeMemoryMetrics(int time, String serverName, double physicalMemory, double freeMemory, double swapTotal,
                              double swapInUse, int dataQuality, boolean detailed, double physicalMemoryFree,
                              double pageCache, double bufferCache, String collectionTimestamp)
    {
        super(time);
        m_serverName = serverName;
        m_physicalMemory = physicalMemory;
        m_freeMemory = freeMemory;
        m_swapTotal = swapTotal;
        m_swapInUse = swapInUse;
        m_dataQuality = dataQuality;
        m_hasDetailedMemory = detailed;
        m_physicalMemoryFree = physicalMemoryFree;
        m_pageCache = pageCache;
        m_bufferCache = bufferCache;
        m_collectionTimestamp = collectionTimestamp;
    }

    public String getServerName()
    {
        return m_serverName;
    }

    public boolean getHasDetailedMemory()
    {
        return m_hasDetailedMemory;
    }

    public double getFreeMemory()
    {
        return m_freeMemory;
    }

    /** @return the memory the OS can hand out: free plus page and buffer caches */
    public double getOsFreeMemory()
    {
        return m_physicalMemoryFree + m_pageCache + m_bufferCache;
    }

    /** @return how many figures are smoothed (7 with details, else 4) */
    public int getNumberOfSmoothableValues()
    {
        return m_hasDetailedMemory ? 7 : 4;
    }

    @Override
    public double[] marshalToArray()
    {
        return m_hasDetailedMemory
            ? new double[] {m_physicalMemory, m_freeMemory, m_swapTotal, m_swapInUse, m_physicalMemoryFree, m_pageCache, m_bufferCache}
            : new double[] {m_physicalMemory, m_freeMemory, m_swapTotal, m_swapInUse};
    }

    @Override
    public NodeMemoryMetrics getSmoothedObject(double[] v, double[] slopes)
    {
        return new NodeMemoryMetrics(m_time, m_serverName, v[0], v[1], v[2], v[3], m_dataQuality, m_hasDetailedMemory,
            m_hasDetailedMemory ? v[4] : 0, m_hasDetailedMemory ? v[5] : 0, m_hasDetailedMemory ? v[6] : 0,
            m_collectionTimestamp);
    }

    @Override
    public String toString()
    {
        return "NodeMemoryMetrics[" + m_serverName + ", time=" + m_time + ", free=" + m_freeMemory
            + (m_hasDetailedMemory ? ", osFree=" + getOsFreeMemory() : "") + ", physical=" + m_physicalMemory + "]";
    }
}
