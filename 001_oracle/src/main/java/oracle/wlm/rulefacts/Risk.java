/*
 * Risk of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** Risk. */
public class Risk
{
    public static final Risk GREEN = new Risk("GREEN", true);
    public static final Risk RED = new Risk("RED", true);
    public static final Risk YELLOW = new Risk("YELLOW", true);

    private String m_name;

    private Risk(String name, boolean constant)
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
    public boolean compareTo(Object a0)
    {
        Object v = m_values.get("compareTo");
        return v == null ? false : (Boolean) v;
    }
}
