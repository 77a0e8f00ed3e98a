/*
 * DynamicProperty of package oracle.wlm.servercommon.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.util;

/** DynamicProperty. */
public class DynamicProperty
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public String getPropertyName()
    {
        Object v = m_values.get("PropertyName");
        return v == null ? null : String.valueOf(v);
    }
}
