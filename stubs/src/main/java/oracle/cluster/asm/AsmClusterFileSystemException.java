/*
 * Stand-in for the cluster software's AsmClusterFileSystemException (oracle.cluster.asm): generated-type, members from what the callers use.
 */
package oracle.cluster.asm;

/** AsmClusterFileSystemException. */
public class AsmClusterFileSystemException extends RuntimeException
{
}
