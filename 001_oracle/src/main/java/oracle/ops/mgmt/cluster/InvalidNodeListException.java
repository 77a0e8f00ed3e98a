/*
 * InvalidNodeListException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.cluster;

/** InvalidNodeListException. */
public class InvalidNodeListException extends RuntimeException
{
}
