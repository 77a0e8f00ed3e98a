/*
 * Stand-in for the cluster software's ConfigPolicySetException (oracle.cluster.policy): generated-type, members from what the callers use.
 */
package oracle.cluster.policy;

/** ConfigPolicySetException. */
public class ConfigPolicySetException extends RuntimeException
{
}
