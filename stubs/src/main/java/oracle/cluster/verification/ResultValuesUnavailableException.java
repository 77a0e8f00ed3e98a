/*
 * Stand-in for the cluster software's ResultValuesUnavailableException (oracle.cluster.verification): generated-type, members from what the callers use.
 */
package oracle.cluster.verification;

/** ResultValuesUnavailableException. */
public class ResultValuesUnavailableException extends RuntimeException
{
}
