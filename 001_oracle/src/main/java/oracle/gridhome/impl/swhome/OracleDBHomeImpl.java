/*
 * OracleDBHomeImpl of package oracle.gridhome.impl.swhome: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.swhome;

/** OracleDBHomeImpl. */
public class OracleDBHomeImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getIdPatches(String a0, oracle.ops.mgmt.cluster.Version a1, String a2)
    {
        return (T) m_values.get("IdPatches");
    }

    // generated-member
    public <T> T getBugNumbers(String a0, oracle.ops.mgmt.cluster.Version a1, String a2)
    {
        return (T) m_values.get("BugNumbers");
    }

    // generated-member
    public <T> T getPathPlatform(String a0)
    {
        return (T) m_values.get("PathPlatform");
    }

    // generated-member
    public void checkPrereqBugs(String a0, String a1, String a2, String a3)
    {
        m_values.put("checkPrereqBugs", new Object[] {a0, a1, a2, a3});
    }

    // generated-member
    public void createDir(String a0, String a1)
    {
        m_values.put("createDir", new Object[] {a0, a1});
    }

    // generated-member
    public java.util.List<String> getDatabaseNames(String a0)
    {
        Object v = m_values.get("DatabaseNames");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }

    // generated-member
    public String getIdPatches(String a0, oracle.ops.mgmt.cluster.Version a1, String a2, boolean a3)
    {
        Object v = m_values.get("IdPatches");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public String getBugNumbers(String a0, oracle.ops.mgmt.cluster.Version a1, String a2, boolean a3)
    {
        Object v = m_values.get("BugNumbers");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public boolean isDBBelongsToDBHome(String a0, String a1)
    {
        Object v = m_values.get("DBBelongsToDBHome");
        return v == null ? false : (Boolean) v;
    }
}
