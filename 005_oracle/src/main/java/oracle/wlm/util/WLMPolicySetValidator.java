/*
 * WLMPolicySetValidator of package oracle.wlm.util: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.util;

/** WLMPolicySetValidator. */
public class WLMPolicySetValidator
{
    public static final WLMPolicySetValidator BREAK_LINE = new WLMPolicySetValidator("BREAK_LINE", true);

    private String m_name;

    private WLMPolicySetValidator(String name, boolean constant)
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

    public WLMPolicySetValidator()
    {
    }

    // generated-member
    public void validatePolicySet(oracle.wlm.schemas.policyset.WLMPolicySet a0, oracle.wlm.common.log.WLMLogger a1, oracle.wlm.util.WLMSchemaHelper.WLMSchemaType a2)
    {
        m_values.put("validatePolicySet", new Object[] {a0, a1, a2});
    }
}
