/*
 * Stand-in for the cluster software's VM arguments (oracle.cluster.vm): what creating or modifying a
 * virtual-machine resource is given: its name, the VMs of the manager it keeps, the VMs to take
 * out, timeouts, and where it may run (server pool, server category or nodes). A value not given
 * stays null (timeouts: -1).
 */
package oracle.cluster.vm;

import java.util.List;

/** Arguments of a virtual-machine resource. */
public class VMArgs
{
    private final String m_name;
    private List<String> m_vm;
    private List<String> m_removeVM;
    private int m_stopTimeout = -1;
    private int m_checkInterval = -1;
    private String m_serverPool;
    private String m_serverCategory;
    private List<String> m_nodes;

    public VMArgs(String name)
    {
        m_name = name;
    }

    public String getName() { return m_name; }

    public List<String> getVM() { return m_vm; }

    public void setVM(List<String> vm) { m_vm = vm; }

    public List<String> getRemoveVM() { return m_removeVM; }

    public int getStopTimeout() { return m_stopTimeout; }

    public void setStopTimeout(int t) { m_stopTimeout = t; }

    public int getCheckInterval() { return m_checkInterval; }

    public void setCheckInterval(int t) { m_checkInterval = t; }

    public String getServerPool() { return m_serverPool; }

    public void setServerPool(String p) { m_serverPool = p; }

    public String getServerCategory() { return m_serverCategory; }

    public void setServerCategory(String c) { m_serverCategory = c; }

    public List<String> getNodes() { return m_nodes; }

    public void setNodes(List<String> nodes) { m_nodes = nodes; }
}
