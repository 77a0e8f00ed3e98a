/*
 * Stand-in for the cluster software's WLMPolicySet (oracle.wlm.schemas.policyset): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.policyset;

/** WLMPolicySet. */
public class WLMPolicySet
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
