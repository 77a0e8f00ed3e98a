/*
 * BooleanDynamicProperty of package oracle.wlm.servercommon.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.servercommon.util;

/** BooleanDynamicProperty. */
public class BooleanDynamicProperty
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public BooleanDynamicProperty()
    {
    }

    public BooleanDynamicProperty(String a0, String a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public boolean value()
    {
        Object v = m_values.get("value");
        return v == null ? false : (Boolean) v;
    }
}
