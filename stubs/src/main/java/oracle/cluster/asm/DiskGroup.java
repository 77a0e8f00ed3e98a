/*
 * Stand-in for the cluster software's DiskGroup (oracle.cluster.asm): generated-type, members from what the callers use.
 */
package oracle.cluster.asm;

/** DiskGroup. */
public class DiskGroup
{


    private String m_name;

    /** The disk group resource of a name, registered (OFFLINE) when missing. */
    public DiskGroup(String name)
    {
        m_name = name.toUpperCase();
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(resourceName()))
        {
            oracle.cluster.impl.crs.ResourceRegistry.add(resourceName(), "diskgroup");
            oracle.cluster.impl.crs.ResourceRegistry.set(resourceName(), "STATE", "OFFLINE");
        }
    }

    /** The resource's registry name. */
    String resourceName()
    {
        return "ora." + m_name + ".dg";
    }

    private boolean online()
    {
        return "ONLINE".equals(oracle.cluster.impl.crs.ResourceRegistry.get(resourceName(), "STATE"));
    }

    /** Whether the resource runs on the node (this machine is the only node). */
    public boolean isRunning(oracle.cluster.server.Node node)
    {
        return online();
    }

    /** Starts the resource. */
    public void start()
    {
        if (online())
        {
            throw new oracle.cluster.util.AlreadyRunningException("disk group " + m_name + " is already running");
        }
        oracle.cluster.impl.crs.ResourceRegistry.set(resourceName(), "STATE", "ONLINE");
    }

    /** Stops the resource on the nodes. */
    public void stop(java.util.List nodes, boolean force)
    {
        if (!online())
        {
            throw new oracle.cluster.util.AlreadyStoppedException("disk group " + m_name + " is already stopped");
        }
        oracle.cluster.impl.crs.ResourceRegistry.set(resourceName(), "STATE", "OFFLINE");
    }

    /** The resource: its running nodes are this node while it is online. */
    public oracle.cluster.crs.CRSResource crsResource() throws ASMException
    {
        return new oracle.cluster.crs.CRSResource()
        {
            @Override
            public java.util.List<oracle.cluster.server.Node> fetchRunningNodes()
            {
                java.util.List<oracle.cluster.server.Node> r = new java.util.ArrayList<>();
                if (online())
                {
                    r.add(oracle.cluster.server.ServerFactory.getInstance().getNode(new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName()));
                }
                return r;
            }
        };
    }

    /** The disk group's name. */
    public String getUserAssignedName()
    {
        return m_name;
    }
}
