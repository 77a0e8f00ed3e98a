/*
 * Stand-in for the cluster software's ConfigPolicyException (oracle.cluster.policy): generated-type, members from what the callers use.
 */
package oracle.cluster.policy;

/** ConfigPolicyException. */
public class ConfigPolicyException extends RuntimeException
{
}
