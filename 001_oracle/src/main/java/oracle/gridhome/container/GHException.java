/*
 * GHException (oracle.gridhome.container): a gh failure, with its cause.
 */
package oracle.gridhome.container;

/** A gh failure. */
public class GHException extends RuntimeException
{
    public GHException(Throwable cause)
    {
        super(cause);
    }
}
