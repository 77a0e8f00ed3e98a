/*
 * Stand-in for the cluster software's IPAddressUtil (oracle.ops.mgmt.nodeapps): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.mgmt.nodeapps;

/** IPAddressUtil. */
public class IPAddressUtil
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T applyNetmaskOrPrefixLength(String a0, String a1)
    {
        return (T) s_values.get("applyNetmaskOrPrefixLength");
    }
}
