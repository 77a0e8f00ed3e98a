/*
 * Part of the cluster software stand-in (no counterpart in it): a server pool kept in the resource
 * registry of this machine (ResourceRegistry): the resource named as the pool, of type "serverpool",
 * with attributes IMPORTANCE, MIN_SIZE, MAX_SIZE and SERVERS (comma-separated server names).
 * Changing the pool writes the registry; moving servers takes them out of the other pools and stops
 * the database instances on them (type ora.instance.type, attribute NodeName), as the cluster does.
 */
package oracle.cluster.impl.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerPool;
import oracle.cluster.server.ServerPoolArgs;

/** A server pool of the resource registry. */
public class RegistryServerPool extends ServerPool
{
    /** Resource type of the server pools. */
    public static final String TYPE = "serverpool";

    private final String m_name;

    public RegistryServerPool(String name)
    {
        m_name = name;
    }

    /** The pools of the registry. */
    public static List<ServerPool> all()
    {
        List<ServerPool> pools = new ArrayList<>();
        for (String n : ResourceRegistry.names(TYPE)) {
            pools.add(new RegistryServerPool(n));
        }
        return pools;
    }

    private int attr(String a)
    {
        String v = ResourceRegistry.get(m_name, a);
        return v == null ? 0 : Integer.parseInt(v);
    }

    private static Set<String> servers(String pool)
    {
        String v = ResourceRegistry.get(pool, "SERVERS");
        Set<String> s = new LinkedHashSet<>();
        if (v != null && !v.isEmpty()) {
            s.addAll(Arrays.asList(v.split(",")));
        }
        return s;
    }

    @Override
    public String getName()
    {
        return m_name;
    }

    @Override
    public String getUserAssignedName()
    {
        return m_name;
    }

    @Override
    public int getImportance()
    {
        return attr("IMPORTANCE");
    }

    @Override
    public int getMinSize()
    {
        return attr("MIN_SIZE");
    }

    @Override
    public int getMaxSize()
    {
        return attr("MAX_SIZE");
    }

    @Override
    public void setImportance(int importance)
    {
        ResourceRegistry.set(m_name, "IMPORTANCE", String.valueOf(importance));
    }

    @Override
    public void setMinSize(int size)
    {
        ResourceRegistry.set(m_name, "MIN_SIZE", String.valueOf(size));
    }

    @Override
    public void setMaxSize(int size)
    {
        ResourceRegistry.set(m_name, "MAX_SIZE", String.valueOf(size));
    }

    @Override
    public void modify(boolean force, ServerPoolArgs args)
    {
        setMinSize(args.getMinSize());
        setMaxSize(args.getMaxSize());
        setImportance(args.getImportance());
    }

    @Override
    public List<Server> getServers()
    {
        List<Server> list = new ArrayList<>();
        for (String s : servers(m_name)) {
            list.add(new Server(s));
        }
        return list;
    }

    @Override
    public List<Server> getEligibleServers(Server state)
    {
        return getServers();
    }

    /** The candidate servers: those of the pool. */
    @Override
    public List<Server> candidateServers()
    {
        return getServers();
    }

    /** Moves the servers into this pool; returns the names of the servers moved. */
    @Override
    public String[] relocateServers(boolean force, List<Server> moved)
    {
        List<String> names = new ArrayList<>();
        for (Server s : moved) {
            names.add(s.getUserAssignedName());
        }
        for (String pool : ResourceRegistry.names(TYPE)) {
            Set<String> in = servers(pool);
            if (!pool.equals(m_name) && in.removeAll(names)) {
                ResourceRegistry.set(pool, "SERVERS", String.join(",", in));
            }
        }
        for (String inst : ResourceRegistry.names("ora.instance.type")) {
            if (names.contains(ResourceRegistry.get(inst, "NodeName"))) {
                ResourceRegistry.set(inst, "STATE", "OFFLINE");
            }
        }
        Set<String> mine = servers(m_name);
        mine.addAll(names);
        ResourceRegistry.set(m_name, "SERVERS", String.join(",", mine));
        return names.toArray(new String[0]);
    }

    @Override
    public String toString()
    {
        return m_name;
    }
}
