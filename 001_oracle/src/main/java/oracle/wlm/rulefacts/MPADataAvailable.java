/*
 * A static rules fact saying whether memory-pressure analysis is enabled, whether it has data from
 * the node monitor, and the free-memory threshold (kB) it rates nodes against.
 */
package oracle.wlm.rulefacts;

/** Whether memory-pressure data is available to the rules. */
public class MPADataAvailable
{
    private final boolean m_enabled;
    private final boolean m_dataAvailable;
    private final long m_freeMemThreshold;

    public MPADataAvailable(boolean enabled, boolean dataAvailable, long freeMemThreshold)
    {
        m_enabled = enabled;
        m_dataAvailable = dataAvailable;
        m_freeMemThreshold = freeMemThreshold;
    }

    public boolean getEnabled()
    {
        return m_enabled;
    }

    public boolean getDataAvailable()
    {
        return m_dataAvailable;
    }

    public long getFreeMemThreshold()
    {
        return m_freeMemThreshold;
    }

    @Override
    public String toString()
    {
        return "MPADataAvailable(enabled: " + m_enabled + ", dataAvailable: " + m_dataAvailable
            + ", freeMemThreshold: " + m_freeMemThreshold + ")";
    }
}
