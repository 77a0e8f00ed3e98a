/*
 * GNSVIPException of package oracle.cluster.gns: generated-type, members from what the callers use.
 */
package oracle.cluster.gns;

/** GNSVIPException. */
public class GNSVIPException extends RuntimeException
{
}
