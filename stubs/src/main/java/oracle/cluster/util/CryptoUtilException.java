/*
 * Stand-in for the cluster software's CryptoUtilException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** CryptoUtilException. */
public class CryptoUtilException extends RuntimeException
{
}
