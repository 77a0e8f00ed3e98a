/*
 * Rules fact of one cycle: the consumer group a performance class is mapped to in the current
 * resource plan (MetricsFacts adds one per class), stamped with the cycle's time step.
 */
package oracle.wlm.rulefacts;

/** Mapping of a performance class to its consumer group. */
public class PcToCgMapping extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final String m_pcName;
    private final int m_cg;

    /**
     * @param pcName performance class
     * @param cg     consumer-group number
     * @param time   time step of the cycle
     */
    public PcToCgMapping(String pcName, int cg, int time)
    {
        super(time);
        m_pcName = pcName;
        m_cg = cg;
    }

    @Override
    public String toString()
    {
        return "PcToCgMapping[pc=" + m_pcName + ", cg=" + m_cg + ", time=" + m_time + "]";
    }
}
