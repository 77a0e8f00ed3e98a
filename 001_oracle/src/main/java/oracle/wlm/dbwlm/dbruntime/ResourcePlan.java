/*
 * The consumer-group mappings the server keeps for the cluster (in the cluster registry on a real
 * cluster; here with the runtime component): updates merge into them and raise their version, which
 * the connection pools compare with the version they pushed to their database.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Set;

/** The cluster's consumer-group mappings and their version. */
public class ResourcePlan
{
    private final ResourceSettings m_settings = new ResourceSettings();
    private int m_version = 0;

    /** Drops every mapping (a new version). */
    public synchronized void deleteResourceSettings()
    {
        m_settings.clear();
        m_version++;
    }

    /** Merges the changed mappings in ("NULL" removes a class's mapping) (a new version). */
    public synchronized void updateOcrResourceSettings(ResourceSettings diffSettings)
    {
        for (String pc : diffSettings.getPerformanceClasses()) {
            String cg = diffSettings.getMappingConsumerGroup(pc);
            if ("NULL".equals(cg)) {
                m_settings.remove(pc);
            } else {
                m_settings.addMapping(pc, cg);
            }
        }
        m_version++;
    }

    /** @return the version of the mappings */
    public synchronized int getPcToCgVersion()
    {
        return m_version;
    }

    /** @return the lowest and the highest consumer group number mapped ({0, 0} when none is) */
    public synchronized int[] getMinMaxCG()
    {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (String cg : m_settings.getConsumerGroups()) {
            int n = Integer.parseInt(cg);
            min = Math.min(min, n);
            max = Math.max(max, n);
        }
        return m_settings.isEmpty() ? new int[] {0, 0} : new int[] {min, max};
    }

    /** @return a copy of the mappings of the given classes */
    public synchronized ResourceSettings getOcrResourceSettings(Set<String> pcNames)
    {
        ResourceSettings rs = new ResourceSettings();
        for (String pc : pcNames) {
            if (m_settings.getMappingConsumerGroup(pc) != null) {
                rs.addMapping(pc, m_settings.getMappingConsumerGroup(pc));
            }
        }
        return rs;
    }
}
