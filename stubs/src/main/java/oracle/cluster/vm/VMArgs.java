/*
 * Stand-in for the cluster software's VMArgs (oracle.cluster.vm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.vm;

/** VMArgs. */
public class VMArgs
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    // generated-member
    public java.util.List<String> getVM()
    {
        Object v = m_values.get("VM");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }

    // generated-member
    public int getStopTimeout()
    {
        Object v = m_values.get("StopTimeout");
        return v == null ? 0 : (Integer) v;
    }

    // generated-member
    public int getCheckInterval()
    {
        Object v = m_values.get("CheckInterval");
        return v == null ? 0 : (Integer) v;
    }

    // generated-member
    public String getServerPool()
    {
        Object v = m_values.get("ServerPool");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public String getServerCategory()
    {
        Object v = m_values.get("ServerCategory");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public java.util.List<String> getNodes()
    {
        Object v = m_values.get("Nodes");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }

    // generated-member
    public boolean getRemoveVM()
    {
        Object v = m_values.get("RemoveVM");
        return v == null ? false : (Boolean) v;
    }
}
