/*
 * Stand-in for the cluster software's InvalidPathException (oracle.cluster.verification): generated-type, members from what the callers use.
 */
package oracle.cluster.verification;

/** InvalidPathException. */
public class InvalidPathException extends RuntimeException
{
}
