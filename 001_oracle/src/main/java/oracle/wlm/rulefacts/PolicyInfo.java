/*
 * What the server needs to know of the current policy: its version, the performance classes with
 * their objectives and ranks, the services each class covers, the classifiers that map work to the
 * classes and the server pools of the policy. The strings pushed to the databases (the class info
 * string and one work-request-class string per class) are made from these.
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** The current policy as the server components read it. */
public class PolicyInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final long m_version;
    private final Map<String, PerfObj> m_perfObjectives;
    private final Map<String, Set<String>> m_pcServiceMap;
    private final Map<String, Integer> m_classifiers;
    private final Set<ServerPool> m_serverPools;

    /**
     * @param version        the policy version (grows with every new policy)
     * @param perfObjectives class name to its objective
     * @param pcServiceMap   class name to the services it covers
     * @param classifiers    classifier string to the number of the class it maps to
     * @param serverPools    the server pools of the policy
     */
    public PolicyInfo(long version, Map<String, PerfObj> perfObjectives, Map<String, Set<String>> pcServiceMap,
                      Map<String, Integer> classifiers, Set<ServerPool> serverPools)
    {
        m_version = version;
        m_perfObjectives = Collections.unmodifiableMap(new TreeMap<>(perfObjectives));
        m_pcServiceMap = Collections.unmodifiableMap(new TreeMap<>(pcServiceMap));
        m_classifiers = Collections.unmodifiableMap(new LinkedHashMap<>(classifiers));
        m_serverPools = Collections.unmodifiableSet(new LinkedHashSet<>(serverPools));
    }

    public long getVersion()
    {
        return m_version;
    }

    /** @return the names of the performance classes, sorted */
    public Set<String> getPCNames()
    {
        return new TreeSet<>(m_perfObjectives.keySet());
    }

    public Map<String, Set<String>> getPcServiceMap()
    {
        return m_pcServiceMap;
    }

    /** @return the classes whose objective is measure-only */
    public Set<String> getMoPcs()
    {
        Set<String> mo = new TreeSet<>();
        for (Map.Entry<String, PerfObj> e : m_perfObjectives.entrySet()) {
            if (e.getValue().getPoType().getMeasureOnly()) {
                mo.add(e.getKey());
            }
        }
        return mo;
    }

    /** @return "name:type:target" of each class, in name order, separated by ";" */
    public String getPcInfoStr()
    {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, PerfObj> e : m_perfObjectives.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            sb.append(e.getKey()).append(':').append(e.getValue().getPoType()).append(':')
              .append(e.getValue().getValue());
        }
        return sb.toString();
    }

    public int getNumClassifiers()
    {
        return m_classifiers.size();
    }

    public Map<String, Integer> getClassifiers()
    {
        return m_classifiers;
    }

    /** @return one "class:service,service" string per class, in name order */
    public List<String> getPcWRCs()
    {
        List<String> wrcs = new ArrayList<>();
        for (String pc : getPCNames()) {
            Set<String> servs = m_pcServiceMap.get(pc);
            wrcs.add(pc + ":" + (servs == null ? "" : String.join(",", new TreeSet<>(servs))));
        }
        return wrcs;
    }

    public int getNumPerfClasses()
    {
        return m_perfObjectives.size();
    }

    public Map<String, PerfObj> getPerfObjectives()
    {
        return m_perfObjectives;
    }

    /** @return the ids of the policy's database (RAC) server pools */
    public Set<String> getDbSpIds()
    {
        Set<String> ids = new TreeSet<>();
        for (ServerPool sp : m_serverPools) {
            if (sp.getSpType() == SpType.Rac) {
                ids.add(sp.getSpId());
            }
        }
        return ids;
    }

    /** @return class name to its rank (null where none is set) */
    public Map<String, Rank> getPcRankMap()
    {
        Map<String, Rank> ranks = new HashMap<>();
        for (Map.Entry<String, PerfObj> e : m_perfObjectives.entrySet()) {
            ranks.put(e.getKey(), e.getValue().getPoRank());
        }
        return ranks;
    }

    public Set<ServerPool> getServerPoolRFs()
    {
        return m_serverPools;
    }

    @Override
    public String toString()
    {
        return "PolicyInfo[version=" + m_version + ", pcs=" + m_perfObjectives + ", services=" + m_pcServiceMap
            + ", classifiers=" + m_classifiers + ", serverPools=" + m_serverPools + "]";
    }
}
