/*
 * HelperUtil of package oracle.cluster.helper: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.helper;

/** HelperUtil. */
public class HelperUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public oracle.cluster.deployment.ASMStatusInfo getASMStatusInfo()
    {
        return (oracle.cluster.deployment.ASMStatusInfo) m_values.get("ASMStatusInfo");
    }
}
