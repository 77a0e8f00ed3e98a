/*
 * Stand-in for the cluster software's NativeException (oracle.ops.mgmt.nativesystem): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.nativesystem;

/** NativeException. */
public class NativeException extends RuntimeException
{
}
