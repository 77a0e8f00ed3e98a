/*
 * The cluster as the service manager last saw it: a version number that grows with every change,
 * the cluster name, its physical domains, the server pools found, the database instances and the
 * machines. The components read it to know which instances belong to which pools, which services
 * run where and how pools are named to the user. A time-stamped copy serves as a rules fact.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.PhysDomain;

/** A versioned snapshot of the cluster topology. */
public class TopologySnapshot extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final long m_version;
    private final String m_clusterName;
    private final Set<PhysDomain> m_physDomains;
    private final Set<ServerPoolFound> m_serverPools;
    /** instance name to its configuration */
    private final Map<String, InstanceConfig> m_instConfs;
    private final Set<Machine> m_machines;

    public TopologySnapshot(long version, String clusterName, Set<? extends PhysDomain> physDomains,
                            Set<ServerPoolFound> serverPools, Set<InstanceConfig> instConfs, Set<Machine> machines)
    {
        m_version = version;
        m_clusterName = clusterName;
        m_physDomains = Collections.unmodifiableSet(new LinkedHashSet<PhysDomain>(physDomains));
        m_serverPools = Collections.unmodifiableSet(new LinkedHashSet<>(serverPools));
        Map<String, InstanceConfig> confs = new TreeMap<>();
        for (InstanceConfig ic : instConfs) {
            confs.put(ic.getName(), ic);
        }
        m_instConfs = Collections.unmodifiableMap(confs);
        m_machines = Collections.unmodifiableSet(new LinkedHashSet<>(machines));
    }

    /** A copy of another snapshot stamped with a rules time. */
    public TopologySnapshot(int time, TopologySnapshot other)
    {
        super(time);
        m_version = other.m_version;
        m_clusterName = other.m_clusterName;
        m_physDomains = other.m_physDomains;
        m_serverPools = other.m_serverPools;
        m_instConfs = other.m_instConfs;
        m_machines = other.m_machines;
    }

    public long getVersionNumber()
    {
        return m_version;
    }

    public String getClusterName()
    {
        return m_clusterName;
    }

    public Set<ServerPoolFound> getServerPoolInfo()
    {
        return m_serverPools;
    }

    /** @return the names of all server pools found */
    public Set<String> getAllServerPoolNames()
    {
        Set<String> names = new TreeSet<>();
        for (ServerPoolFound spf : m_serverPools) {
            names.add(spf.getSpName());
        }
        return names;
    }

    /** @return the pool found with the given id, or null */
    public ServerPoolFound getSPFoundForSPId(String spId)
    {
        for (ServerPoolFound spf : m_serverPools) {
            if (spf.getId().equals(spId)) {
                return spf;
            }
        }
        return null;
    }

    /** @return pool id to display name of every pool found */
    public Map<String, String> getSpDisplayIdMap()
    {
        Map<String, String> ids = new TreeMap<>();
        for (ServerPoolFound spf : m_serverPools) {
            ids.put(spf.getId(), spf.getPhysDomain().getSpDisplayName(spf.getId()));
        }
        return ids;
    }

    /** @return pool id to display name of the pools found whose policy id is one of the given ones */
    public Map<String, String> getSpDisplayIdMap(Set<String> spPolicyIds)
    {
        Map<String, String> ids = new TreeMap<>();
        for (ServerPoolFound spf : m_serverPools) {
            if (spPolicyIds.contains(spf.getSpPolicyId())) {
                ids.put(spf.getId(), spf.getPhysDomain().getSpDisplayName(spf.getId()));
            }
        }
        return ids;
    }

    /** @return instance name to configuration of every instance */
    public Map<String, InstanceConfig> getInstConfMap()
    {
        return m_instConfs;
    }

    /** @return instance name to configuration of the instances in the given pools */
    public Map<String, InstanceConfig> getInstConfMap(Set<String> spIds)
    {
        Map<String, InstanceConfig> confs = new HashMap<>();
        for (Map.Entry<String, InstanceConfig> e : m_instConfs.entrySet()) {
            if (spIds.contains(e.getValue().getSpId())) {
                confs.put(e.getKey(), e.getValue());
            }
        }
        return confs;
    }

    /** @return the names of the instances in the given pools */
    public Set<String> getDbInstSetForSPs(Set<String> spIds)
    {
        return new TreeSet<>(getInstConfMap(spIds).keySet());
    }

    /** @return the configuration of the named instance, or null */
    public InstanceConfig getDbInstConfFromInst(String instName)
    {
        return m_instConfs.get(instName);
    }

    /** @return the running services ("database:service") of the named instance's database in its pool */
    public Set<String> getAllServiceNames(String instName)
    {
        Set<String> running = new HashSet<>();
        InstanceConfig ic = m_instConfs.get(instName);
        if (ic == null) {
            return running;
        }
        ServerPoolFound spf = getSPFoundForSPId(ic.getSpId());
        if (spf != null) {
            for (Map.Entry<String, Boolean> e : spf.getServices(ic.getSliceName()).entrySet()) {
                if (Boolean.TRUE.equals(e.getValue())) {
                    running.add(e.getKey());
                }
            }
        }
        return running;
    }

    /** @return the names of the machines (servers) in the named pool */
    public Set<String> getServerNodeNamesForSP(String spName)
    {
        Set<String> nodes = new TreeSet<>();
        for (ServerPoolFound spf : m_serverPools) {
            if (spf.getSpName().equals(spName)) {
                for (Machine m : m_machines) {
                    if (m.getSpId().equals(spf.getId())) {
                        nodes.add(m.getId());
                    }
                }
            }
        }
        return nodes;
    }

    /**
     * @return true when the other (older) snapshot differs from this one in its pools, instances or
     *         machines (the version and time do not count)
     */
    public boolean hasChanged(TopologySnapshot other)
    {
        if (other == null || !m_instConfs.keySet().equals(other.m_instConfs.keySet())
            || !machineKeys().equals(other.machineKeys()) || m_serverPools.size() != other.m_serverPools.size()) {
            return true;
        }
        for (InstanceConfig ic : m_instConfs.values()) {
            if (other.m_instConfs.get(ic.getName()).hasChanged(ic)) {
                return true;
            }
        }
        for (ServerPoolFound spf : m_serverPools) {
            ServerPoolFound old = other.getSPFoundForSPId(spf.getId());
            if (old == null || old.hasChanged(spf)) {
                return true;
            }
        }
        return false;
    }

    private Set<String> machineKeys()
    {
        Set<String> keys = new HashSet<>();
        for (Machine m : m_machines) {
            keys.add(m.getId() + "@" + m.getSpId());
        }
        return keys;
    }

    @Override
    public String toString()
    {
        return "TopologySnapshot[version=" + m_version + ", cluster=" + m_clusterName + ", time=" + m_time
            + ", serverPools=" + m_serverPools + ", instances=" + m_instConfs.values() + ", machines=" + m_machines + "]";
    }
}
