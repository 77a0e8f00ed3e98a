/*
 * Rank of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** Rank. */
public class Rank
{
    public static final Rank Lowest = new Rank("Lowest", true);

    private String m_name;

    private Rank(String name, boolean constant)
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

}
