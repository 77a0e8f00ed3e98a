/*
 * Stand-in for the cluster software's IPDOSTimeoutException (oracle.evc.client): generated-type, members from what the callers use.
 */
package oracle.evc.client;

/** IPDOSTimeoutException. */
public class IPDOSTimeoutException extends RuntimeException
{
}
