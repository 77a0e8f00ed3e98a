/*
 * ASMStatusInfo of package oracle.cluster.deployment: the mode the storage manager runs in on this
 * cluster ("legacy", "remote" or "client").
 */
package oracle.cluster.deployment;

/** The storage manager's mode. */
public class ASMStatusInfo
{
    private final String m_mode;

    /** The status of a storage manager running in the mode. */
    public ASMStatusInfo(String mode)
    {
        m_mode = mode;
    }

    /** The mode: legacy, remote or client. */
    public String getASMModeStr()
    {
        return m_mode;
    }
}
