/*
 * PoType of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PoType. */
public class PoType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean getMeasureOnly()
    {
        Object v = m_values.get("MeasureOnly");
        return v == null ? false : (Boolean) v;
    }
}
