/*
 * Stand-in for the cluster software's WLMPolicySet (oracle.wlm.schemas.policyset): generated-type, members from what the callers use.
 */
package oracle.wlm.schemas.policyset;

/** WLMPolicySet. */
public class WLMPolicySet
{
}
