/*
 * A configuration of the cluster as the rules see it: the size of each server pool (by pool id),
 * the CPU count of each slice (by slice id) and the consumer group of each performance class.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Pool sizes, slice CPU counts and class consumer groups. */
public class Config implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Map<String, Integer> m_spMap;
    private final Map<String, Integer> m_configCpuMap;
    private final Map<String, Integer> m_cgMap;

    /** An empty configuration. */
    public Config()
    {
        this(new HashMap<String, Integer>(), new HashMap<String, Integer>(), new HashMap<String, Integer>());
    }

    /** A copy of another configuration. */
    public Config(Config other)
    {
        this(other.m_spMap, other.m_configCpuMap, other.m_cgMap);
    }

    /**
     * @param spMap        pool id to pool size
     * @param configCpuMap slice id to CPU count
     * @param cgMap        class name to consumer group number
     */
    public Config(Map<String, Integer> spMap, Map<String, Integer> configCpuMap, Map<String, Integer> cgMap)
    {
        m_spMap = new HashMap<String, Integer>(spMap);
        m_configCpuMap = new HashMap<String, Integer>(configCpuMap);
        m_cgMap = new HashMap<String, Integer>(cgMap);
    }

    public Map<String, Integer> getSpMap()
    {
        return m_spMap;
    }

    public Map<String, Integer> getConfigCpuMap()
    {
        return m_configCpuMap;
    }

    public Map<String, Integer> getCgMap()
    {
        return m_cgMap;
    }

    @Override
    public String toString()
    {
        return "Config[sp=" + m_spMap + ", cpus=" + m_configCpuMap + ", cg=" + m_cgMap + "]";
    }
}
