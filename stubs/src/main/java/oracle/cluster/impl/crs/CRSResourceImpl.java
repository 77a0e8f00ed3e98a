/*
 * Stand-in for the cluster software's resource (oracle.cluster.impl.crs): a resource registered in
 * the cluster stand-in's registry (ResourceRegistry) with its profile attributes, including the
 * per-cardinality values (<attr>@CARDINALITYID(n)). Its instances are the cardinality slots 1..n;
 * a running instance records the node it runs on (attribute INSTANCE_NODE@CARDINALITYID(n)). An
 * instance id reads "<resource> <slot> 1".
 */
package oracle.cluster.impl.crs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.crs.CRSException;
import oracle.cluster.server.Node;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;

/** A registered cluster resource. */
public class CRSResourceImpl extends oracle.cluster.crs.CRSResource
{
    private static final String INSTANCE_NODE = "INSTANCE_NODE";

    private final String m_name;

    public CRSResourceImpl(String name)
    {
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    /** An attribute of the resource; CRSAttributeNotFoundException when it has none of that name. */
    public ResourceAttribute getAttribute(String name) throws CRSException
    {
        String v = ResourceRegistry.get(m_name, name);
        if (v == null)
            throw new CRSAttributeNotFoundException("resource " + m_name + " has no attribute " + name);
        return new ResourceAttribute(name, v);
    }

    /** Sets attributes of the resource. */
    public void update(ResourceAttribute... attrs) throws CRSException
    {
        for (ResourceAttribute a : attrs)
            ResourceRegistry.set(m_name, a.getName(), a.getValue());
    }

    /** Sets attributes of the resource (the flag forces the change on a running resource). */
    public void update(boolean force, ResourceAttribute[] attrs) throws CRSException
    {
        update(attrs);
    }

    /** Removes an attribute's value of one cardinality slot. */
    public void purgePerXCardinality(String cardinalityID, String attr) throws CRSException
    {
        ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(attr, cardinalityID), null);
    }

    private int cardinality()
    {
        String c = ResourceRegistry.get(m_name, ResourceType.VirtualMachine.CARDINALITY.name());
        return c == null ? 1 : Integer.parseInt(c);
    }

    private String nodeOf(int slot)
    {
        return ResourceRegistry.get(m_name, ResourceType.getPerXCardinalityName(INSTANCE_NODE, String.valueOf(slot)));
    }

    private String instanceId(int slot)
    {
        return m_name + " " + slot + " 1";
    }

    /** Whether an instance runs. */
    public boolean isRunning() throws CRSException
    {
        return !fetchRunningInstances().isEmpty();
    }

    /** The running instances: instance id to node. */
    public HashMap<String, String> fetchRunningInstances() throws CRSException
    {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 1; i <= cardinality(); i++)
            if (nodeOf(i) != null)
                m.put(instanceId(i), nodeOf(i));
        return m;
    }

    /** The nodes running an instance. */
    public List<Node> fetchRunningNodes()
    {
        List<Node> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String n : fetchRunningInstances().values())
            if (!seen.contains(n))
            {
                seen.add(n);
                l.add(() -> n);
            }
        return l;
    }

    /** The ids of the instances running on a node. */
    public String[] resourceInstanceIds(String node) throws CRSException
    {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= cardinality(); i++)
            if (node.equals(nodeOf(i)))
                l.add(instanceId(i));
        return l.toArray(new String[0]);
    }

    /** Starts the instance of a slot on the local node. */
    public void startInstance(int slot) throws CRSException, AlreadyRunningException
    {
        startInstance(slot, (Node) () -> localNode());
    }

    /** Starts the instance of a slot on a node. */
    public void startInstance(int slot, Node node) throws CRSException, AlreadyRunningException
    {
        if (nodeOf(slot) != null)
            throw new AlreadyRunningException("instance " + instanceId(slot) + " already runs on " + nodeOf(slot));
        ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(INSTANCE_NODE, String.valueOf(slot)), node.getName());
        ResourceRegistry.set(m_name, "STATE", "ONLINE");
    }

    /** Stops the instance of a slot. */
    public void stopInstance(int slot) throws CRSException, AlreadyStoppedException
    {
        if (nodeOf(slot) == null)
            throw new AlreadyStoppedException("instance " + instanceId(slot) + " is not running");
        ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(INSTANCE_NODE, String.valueOf(slot)), null);
        if (!isRunning())
            ResourceRegistry.set(m_name, "STATE", "OFFLINE");
    }

    /** Moves the instances running on one node to another. */
    public void relocate(Node src, Node dest) throws CRSException
    {
        for (int i = 1; i <= cardinality(); i++)
            if (src.getName().equals(nodeOf(i)))
                ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(INSTANCE_NODE, String.valueOf(i)),
                                     dest == null ? localNode() : dest.getName());
    }

    /** Enables the slot. */
    public void enable(int slot) throws CRSException
    {
        enableCardinality(java.util.Collections.singletonList(slot));
    }

    /** Disables the slot. */
    public void disable(int slot) throws CRSException
    {
        disableCardinality(java.util.Collections.singletonList(slot));
    }

    public void enableCardinality(List<Integer> slots) throws CRSException
    {
        for (int s : slots)
            ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.ENABLED.name(), String.valueOf(s)), "1");
    }

    public void disableCardinality(List<Integer> slots) throws CRSException
    {
        for (int s : slots)
            ResourceRegistry.set(m_name, ResourceType.getPerXCardinalityName(ResourceType.VirtualMachine.ENABLED.name(), String.valueOf(s)), "0");
    }

    static String localNode()
    {
        try
        {
            return oracle.ops.util.Utils.getLocalNodeName();
        }
        catch (java.net.UnknownHostException e)
        {
            return "localhost";
        }
    }
}
