/*
 * MountFSException of package oracle.cluster.hanfs: generated-type, members from what the callers use.
 */
package oracle.cluster.hanfs;

/** MountFSException. */
public class MountFSException extends RuntimeException
{
}
