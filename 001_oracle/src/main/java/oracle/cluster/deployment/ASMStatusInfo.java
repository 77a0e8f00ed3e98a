/*
 * ASMStatusInfo of package oracle.cluster.deployment: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.deployment;

/** ASMStatusInfo. */
public class ASMStatusInfo
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public String getASMModeStr()
    {
        Object v = m_values.get("ASMModeStr");
        return v == null ? null : String.valueOf(v);
    }
}
