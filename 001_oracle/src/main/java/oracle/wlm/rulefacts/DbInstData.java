/*
 * DbInstData of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** DbInstData. */
public class DbInstData
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public DbInstData()
    {
    }

    public DbInstData(oracle.wlm.rulefacts.DbInstData a0, oracle.wlm.dbwlm.servicemgmt.DbInstConf a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    public DbInstData(String a0, boolean a1, int a2, int a3)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
    }

    // generated-member
    public String getSpId()
    {
        Object v = m_values.get("SpId");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public boolean getCpusKnown()
    {
        Object v = m_values.get("CpusKnown");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getPhysCpus()
    {
        return (T) m_values.get("PhysCpus");
    }

    // generated-member
    public <T> T getConfigCpus()
    {
        return (T) m_values.get("ConfigCpus");
    }

    // generated-member
    public String getInstName()
    {
        Object v = m_values.get("InstName");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public String getServerName()
    {
        Object v = m_values.get("ServerName");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T getDbName()
    {
        return (T) m_values.get("DbName");
    }
}
