/*
 * The CPUs of one database instance as metrics collection last read them: the number of processors
 * of its server and the CPU count the instance is configured (caged) to, whether they are known,
 * and where the instance stands (database, server, server pool).
 */
package oracle.wlm.rulefacts;

import java.io.Serializable;

import oracle.wlm.dbwlm.servicemgmt.DbInstConf;

/** CPU data of a database instance. */
public class DbInstData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String m_instName;
    private final boolean m_cpusKnown;
    private final int m_physCpus;
    private final int m_configCpus;
    private final String m_dbName;
    private final String m_serverName;
    private final String m_spId;

    /** The data read from the instance, not yet placed in the topology. */
    public DbInstData(String instName, boolean cpusKnown, int physCpus, int configCpus)
    {
        m_instName = instName;
        m_cpusKnown = cpusKnown;
        m_physCpus = physCpus;
        m_configCpus = configCpus;
        m_dbName = null;
        m_serverName = null;
        m_spId = null;
    }

    /** The data read from the instance, placed by the instance's configuration. */
    public DbInstData(DbInstData read, DbInstConf instConf)
    {
        m_instName = read.m_instName;
        m_cpusKnown = read.m_cpusKnown;
        m_physCpus = read.m_physCpus;
        m_configCpus = read.m_configCpus;
        m_dbName = instConf.getSliceName();
        m_serverName = instConf.getMachineId();
        m_spId = instConf.getSpId();
    }

    public String getInstName()
    {
        return m_instName;
    }

    public boolean getCpusKnown()
    {
        return m_cpusKnown;
    }

    public int getPhysCpus()
    {
        return m_physCpus;
    }

    public int getConfigCpus()
    {
        return m_configCpus;
    }

    public String getDbName()
    {
        return m_dbName;
    }

    public String getServerName()
    {
        return m_serverName;
    }

    public String getSpId()
    {
        return m_spId;
    }

    @Override
    public String toString()
    {
        return "DbInstData[" + m_instName + "@" + m_serverName + ", db=" + m_dbName + ", sp=" + m_spId
            + (m_cpusKnown ? ", physCpus=" + m_physCpus + ", configCpus=" + m_configCpus : ", cpus unknown") + "]";
    }
}
