/*
 * PerfImpact of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PerfImpact. */
public class PerfImpact
{
    public static final PerfImpact NoChange = new PerfImpact("NoChange", true);

    private String m_name;

    private PerfImpact(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T and(oracle.wlm.rulefacts.PerfImpact a0)
    {
        return (T) m_values.get("and");
    }

    // generated-member
    public static <T> T larger(int a0, int a1)
    {
        return (T) s_values.get("larger");
    }

    // generated-member
    public static <T> T smaller(int a0, int a1)
    {
        return (T) s_values.get("smaller");
    }

    // generated-member
    public static <T> T smaller(double a0, double a1)
    {
        return (T) s_values.get("smaller");
    }
}
