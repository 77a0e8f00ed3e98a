/*
 * Stand-in for the cluster software's ServerPool (oracle.cluster.server): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.server;

/** ServerPool. */
public class ServerPool
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    /** The number of servers now in the pool. */
    public int getCurrentSize()
    {
        return getServers().size();
    }

    // generated-member
    public <T> T getUserAssignedName()
    {
        return (T) m_values.get("UserAssignedName");
    }

    // generated-member
    public void setImportance(int importance)
    {
        m_values.put("Importance", importance);
    }

    // generated-member
    public void modify(boolean a0, oracle.cluster.server.ServerPoolArgs a1)
    {
        m_values.put("modify", new Object[] {a0, a1});
    }

    // generated-member
    public String[] relocateServers(boolean a0, java.util.List<oracle.cluster.server.Server> a1)
    {
        return (String[]) m_values.get("relocateServers");
    }

    // generated-member
    public java.util.List<oracle.cluster.server.Server> getEligibleServers(oracle.cluster.server.Server a0)
    {
        Object v = m_values.get("EligibleServers");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.cluster.server.Server>) v;
    }

    // generated-member
    public void setMinSize(int minSize)
    {
        m_values.put("MinSize", minSize);
    }

    // generated-member
    public void setMaxSize(int maxSize)
    {
        m_values.put("MaxSize", maxSize);
    }

    // generated-member
    public <T> T serverCategory()
    {
        return (T) m_values.get("serverCategory");
    }

    // generated-member
    public java.util.List<oracle.cluster.server.Server> candidateServers()
    {
        Object v = m_values.get("candidateServers");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.cluster.server.Server>) v;
    }

    // generated-member
    public int getMaxSize()
    {
        Object v = m_values.get("MaxSize");
        return v == null ? 0 : (Integer) v;
    }

    /** The pool's importance (workload management reads it). */
    public int getImportance()
    {
        Object v = m_values.get("Importance");
        return v == null ? 0 : (Integer) v;
    }

    /** The pool's minimum size (workload management reads it). */
    public int getMinSize()
    {
        Object v = m_values.get("MinSize");
        return v == null ? 0 : (Integer) v;
    }

    /** The servers now in the pool (workload management reads them). */
    public java.util.List<oracle.cluster.server.Server> getServers()
    {
        Object v = m_values.get("Servers");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.cluster.server.Server>) v;
    }

    /** Names a pool made locally (ServerFactory.createLocalServerPool). */
    public void setName(String name)
    {
        m_values.put("Name", name);
        m_values.put("UserAssignedName", name);
    }
}
