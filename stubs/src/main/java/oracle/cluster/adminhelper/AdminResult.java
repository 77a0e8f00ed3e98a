/*
 * Stand-in for the cluster software's AdminResult (oracle.cluster.adminhelper): what a root action
 * gave on one node: its status (0 success, 1 failure, 2 warnings), its output lines and its
 * message text.
 */
package oracle.cluster.adminhelper;

import java.util.List;

/** The result of a root action on one node. */
public class AdminResult
{
    private final int m_status;
    private final List<String> m_output;
    private final String m_msg;

    public AdminResult(int status, List<String> output, String msg)
    {
        m_status = status;
        m_output = output;
        m_msg = msg;
    }

    public List<String> getOutput()
    {
        return m_output;
    }

    public int getStatus()
    {
        return m_status;
    }

    public String getMsg()
    {
        return m_msg;
    }
}
