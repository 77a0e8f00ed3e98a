/*
 * NoSuchNodeException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.cluster;

/** NoSuchNodeException. */
public class NoSuchNodeException extends RuntimeException
{
}
