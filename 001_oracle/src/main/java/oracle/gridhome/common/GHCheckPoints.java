/*
 * GHCheckPoints of package oracle.gridhome.common: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.common;

/** GHCheckPoints. */
public class GHCheckPoints
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public String getGHCkptfname()
    {
        Object v = m_values.get("GHCkptfname");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public void clearGHCkptCache()
    {
        m_values.put("clearGHCkptCache", Boolean.TRUE);
    }
}
