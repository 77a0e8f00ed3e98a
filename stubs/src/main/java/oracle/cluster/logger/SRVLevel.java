/*
 * Stand-in for the cluster software's trace levels (oracle.cluster.logger).
 */
package oracle.cluster.logger;

/** A trace level with its number. */
public class SRVLevel
{
    public static final SRVLevel CRITICAL_LEVEL = new SRVLevel("CRITICAL", 1);
    public static final SRVLevel ENTRY_EXIT = new SRVLevel("ENTRY_EXIT", 16);

    private final String m_name;
    private final int m_value;

    private SRVLevel(String name, int value)
    {
        m_name = name;
        m_value = value;
    }

    public int intValue() { return m_value; }

    public String toString() { return m_name; }
}
