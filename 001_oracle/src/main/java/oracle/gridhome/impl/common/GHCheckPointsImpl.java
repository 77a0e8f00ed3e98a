/*
 * GHCheckPointsImpl of package oracle.gridhome.impl.common: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.common;

/** GHCheckPointsImpl. */
public class GHCheckPointsImpl extends oracle.gridhome.common.GHCheckPoints
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public GHCheckPointsImpl()
    {
    }

    public GHCheckPointsImpl(String a0)
    {
        m_values.put("arg0", a0);
    }

}
