/*
 * Stand-in for the cluster software's software-module base (oracle.cluster.impl.common): what the
 * modules that run as a cluster resource share: the resource (m_crsResource), its registered name
 * (m_name) and the name the user gave (m_displayName), and start, stop, enable, disable and remove
 * acting on the resource's instances.
 */
package oracle.cluster.impl.common;

import java.util.List;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.impl.crs.CRSResourceImpl;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.impl.crs.ResourceType;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;

/** A module kept as a cluster resource. */
public class SoftwareModuleImpl
{
    protected CRSResourceImpl m_crsResource;
    protected String m_name;
    protected String m_displayName;

    /** The module's resource; NotExistsException when it is not registered. */
    public CRSResource crsResource() throws NotExistsException
    {
        if (m_crsResource == null || !ResourceRegistry.exists(m_crsResource.getName()))
            throw new NotExistsException("resource " + m_name + " does not exist");
        return m_crsResource;
    }

    /** The name the user gave the module. */
    public String getUserAssignedName()
    {
        return m_displayName;
    }

    private int cardinality()
    {
        String c = ResourceRegistry.get(m_name, ResourceType.VirtualMachine.CARDINALITY.name());
        return c == null ? 1 : Integer.parseInt(c);
    }

    /** Starts every instance not running. */
    public void start() throws AlreadyRunningException
    {
        boolean started = false;
        for (int i = 1; i <= cardinality(); i++)
        {
            try
            {
                m_crsResource.startInstance(i);
                started = true;
            }
            catch (AlreadyRunningException e)
            {
                // already running: the others still start
            }
        }
        if (!started)
            throw new AlreadyRunningException("resource " + m_name + " is already running");
    }

    /** Starts the module on a node. */
    public void start(Node node) throws AlreadyRunningException
    {
        for (int i = 1; i <= cardinality(); i++)
        {
            try
            {
                m_crsResource.startInstance(i, node);
                return;
            }
            catch (AlreadyRunningException e)
            {
                // try the next slot
            }
        }
        throw new AlreadyRunningException("resource " + m_name + " is already running on " + node.getName());
    }

    /** Stops every running instance. */
    public void stop(boolean force) throws AlreadyStoppedException
    {
        if (!m_crsResource.isRunning())
            throw new AlreadyStoppedException("resource " + m_name + " is not running");
        for (int i = 1; i <= cardinality(); i++)
        {
            try
            {
                m_crsResource.stopInstance(i);
            }
            catch (AlreadyStoppedException e)
            {
                // not running there
            }
        }
    }

    /** Stops the instances running on a node. */
    public void stop(Node node, boolean force) throws AlreadyStoppedException
    {
        String[] ids = m_crsResource.resourceInstanceIds(node.getName());
        if (ids.length == 0)
            throw new AlreadyStoppedException("resource " + m_name + " is not running on " + node.getName());
        for (String id : ids)
            m_crsResource.stopInstance(Integer.parseInt(id.split(" ")[1]));
    }

    /** Enables the resource. */
    public void enable()
    {
        ResourceRegistry.set(m_name, "ENABLED", "1");
    }

    /** Disables the resource. */
    public void disable()
    {
        ResourceRegistry.set(m_name, "ENABLED", "0");
    }

    /** Enables the resource on the nodes. */
    public void enable(List<Node> nodes)
    {
        for (Node n : nodes)
            ResourceRegistry.set(m_name, ResourceType.getPerXName("ENABLED", n.getName()), "1");
    }

    /** Disables the resource on the nodes. */
    public void disable(List<Node> nodes)
    {
        for (Node n : nodes)
            ResourceRegistry.set(m_name, ResourceType.getPerXName("ENABLED", n.getName()), "0");
    }

    /** Removes the resource; without force only when it does not run. */
    public void remove(boolean force) throws AlreadyRunningException
    {
        if (!force && m_crsResource.isRunning())
            throw new AlreadyRunningException("resource " + m_name + " is running");
        ResourceRegistry.remove(m_name);
    }

    public boolean isRunning()
    {
        return m_crsResource != null && m_crsResource.isRunning();
    }
}
