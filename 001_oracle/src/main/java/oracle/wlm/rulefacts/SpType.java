/*
 * SpType of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** SpType. */
public class SpType
{
    public static final SpType Rac = new SpType("Rac", true);
    public static final SpType Generic = new SpType("Generic", true);

    private String m_name;

    private SpType(String name, boolean constant)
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
    public <T> T name()
    {
        return (T) m_values.get("name");
    }
}
