/*
 * Stand-in for the cluster software's RelocateException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** RelocateException. */
public class RelocateException extends RuntimeException
{
    public RelocateException(Throwable cause)
    {
        super(cause);
    }
}
